/*
 * Exposes one channel of the counter control in AbsCounterCtrl as typed properties backed by a
 * native channel handle held from construction. Every getter passes the handle to a TAbsChannel
 * native call and returns the result, mapping enum-valued settings from their int form through a
 * Utils helper. Every setter sends the value (enums via toInt) and hands the native status code to
 * DaqException.xthrow. The object caches no values, so each read goes back to the native side.
 */
package Automation.BDaq;

public class AbsChannel
{
	/**
	 * Native handle supplied by the owning control; it is set once in the constructor and is not
	 * released here.
	 */
	private long m_nativeObj;
	
	/*#region InnerFields*/
	protected AbsChannel(long nativeChannel)
	{
		m_nativeObj=nativeChannel;
	}
    /*#endregion*/
	/*#region Properties*/
	public int getChannel()
	{
		return TAbsChannel.getChannel(m_nativeObj);
	}

	public boolean getNoiseFiltered()
	{
		return TAbsChannel.getNoiseFiltered(m_nativeObj);
	}
	
	public void setNoiseFiltered(boolean value) throws DaqException
	{
		// The native setter returns a status code instead of throwing, so it goes through
		// DaqException.xthrow; getters make no such check and return whatever the native side
		// reports.
		DaqException.xthrow(TAbsChannel.setNoiseFiltered(m_nativeObj, value));
	}

    public CodingType getCodingType()
    {
        // Utils.toCodingType maps the native int to the Java enum, and the setter sends
        // value.toInt(), so the two conversions must agree for a value to read back as written.
        return Utils.toCodingType(TAbsChannel.getCodingType(m_nativeObj));
    }
	
	public void setCodingType(CodingType value) throws DaqException
	{
		// A null value throws NullPointerException here, before any native call is made.
		DaqException.xthrow(TAbsChannel.setCodingType(m_nativeObj, value.toInt()));
	}

    public Baudrate getBaudrate()
    {
        return Utils.toBaudrate(TAbsChannel.getBaudrate(m_nativeObj));
    }
	
	public void setBaudrate(Baudrate value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setBaudrate(m_nativeObj, value.toInt()));
	}

    public ErrorRetType getErrorRetType()
    {
        return Utils.toErrorRetType(TAbsChannel.getErrorRetType(m_nativeObj));
    }
	
	public void setErrorRetType(ErrorRetType value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setErrorRetType(m_nativeObj, value.toInt()));
	}

	public int getErrorRetValue()
	{
		// Returns the raw int with no enum mapping, unlike getErrorRetType.
		return TAbsChannel.getErrorRetValue(m_nativeObj);
	}
	
	public void setErrorRetValue(int value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setErrorRetValue(m_nativeObj, value));
	}

    public ActiveSignal getLatchSigEdge()
    {
        return Utils.toActiveSignal(TAbsChannel.getLatchSigEdge(m_nativeObj));
    }
	
	public void setLatchSigEdge(ActiveSignal value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setLatchSigEdge(m_nativeObj, value.toInt()));
	}

    public OutSignalType getOutSignal()
    {
        return Utils.toOutSignalType(TAbsChannel.getOutSignal(m_nativeObj));
    }
	
	public void setOutSignal(OutSignalType value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setOutSignal(m_nativeObj, value.toInt()));
	}

	public int getCompareValue0()
	{
		return TAbsChannel.getCompareValue0(m_nativeObj);
	}
	
	public void setCompareValue0(int value) throws DaqException
	{
		// Compare value 0 and its enable flag are separate native settings with separate calls.
		DaqException.xthrow(TAbsChannel.setCompareValue0(m_nativeObj, value));
	}

	public boolean getCompare0Enabled()
	{
		return TAbsChannel.getCompare0Enabled(m_nativeObj);
	}
	
	public void setCompare0Enabled(boolean value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setCompare0Enabled(m_nativeObj, value));	
	}

	public int getCompareValue1()
	{
		return TAbsChannel.getCompareValue1(m_nativeObj);
	}
	
	public void setCompareValue1(int value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setCompareValue1(m_nativeObj, value));
	}

	public boolean getCompare1Enabled()
	{
		return TAbsChannel.getCompare1Enabled(m_nativeObj);
	}
	
	public void setCompare1Enabled(boolean value) throws DaqException
	{
		DaqException.xthrow(TAbsChannel.setCompare1Enabled(m_nativeObj, value));
	}

	public int getLatchedValue()
	{
		// Read-only: no setter exists for the latched value.
		return TAbsChannel.getLatchedValue(m_nativeObj);
	}
	/*#endregion*/
}
