/*
 * Wraps one analog channel handle and forwards each property to a TAoChannel native call; setters
 * report the native status code through DaqException.xthrow. The scale table travels as bytes.
 * Reading tries a fixed buffer, retries once at the size the native side reports, then converts
 * with Utils.toMapFuncPiece. Writing serializes the table with Utils.toByteArray.
 */
package Automation.BDaq;

public class AnalogChannel
{
	/**
	 * Native channel handle, set once in the constructor and used by every accessor.
	 */
	private long m_nativeObj;
	
	/*#region InnerFields*/
	protected AnalogChannel(long nativeChannel)
	{
		m_nativeObj=nativeChannel;
	}
    /*#endregion*/
	
	/*#region AnalogChannel*/
	public int getChannel()
	{
		return TAoChannel.getChannel(m_nativeObj);
	}
	
	public ValueRange getValueRange()
	{
		return Utils.toValueRange(TAoChannel.getValueRange(m_nativeObj));
	}

	public void setValueRange(ValueRange value) throws DaqException
	{
		// The enum is sent by its toInt value; a null value throws NullPointerException before the
		// native call.
		DaqException.xthrow(TAoChannel.setValueRange(m_nativeObj, value.toInt()));
	}

	public double getExtRefBipolar()
	{
		return TAoChannel.getExtRefBipolar(m_nativeObj);
	}

	public void setExtRefBipolar(double value) throws DaqException
	{
		DaqException.xthrow(TAoChannel.setExtRefBipolar(m_nativeObj, value));
	}
	
	public double getExtRefUnipolar()
	{
		return TAoChannel.getExtRefUnipolar(m_nativeObj);
	}

	public void setExtRefUnipolar(double value) throws DaqException
	{
		DaqException.xthrow(TAoChannel.setExtRefUnipolar(m_nativeObj, value));
	}
	
    public MapFuncPiece[] getScaleTable()
    {
   		// The first attempt uses 1024 bytes; size carries that length in, and the native call
   		// reports its byte count out through the same object.
   		byte[] buffer = new byte[1024];
   		IntByRef size = new IntByRef(1024);
        // Retry with a buffer of the reported size if the first one is too small.
        int err = TAoChannel.getScaleTable(m_nativeObj, size, buffer);
        if (err == ErrorCode.ErrorBufferTooSmall.toInt())
        {
            buffer = new byte[size.value];
            err = TAoChannel.getScaleTable(m_nativeObj, size, buffer);
        }
        // A failed read, first or retried, leaves the buffer unfilled and gives no table.
        if (err != ErrorCode.Success.toInt())
        {
            return null;
        }

        // The conversion uses the size reported by the last native call rather than buffer.length.
        return Utils.toMapFuncPiece(size.value, buffer);
    }

    public void setSensorScaleTable(MapFuncPiece[] table) throws DaqException
    {
        // The table is serialized to bytes first and the array length is sent as the size; this
        // writes the same native scale table that getScaleTable reads.
        byte[] buffer = Utils.toByteArray(table);
        DaqException.xthrow(TAoChannel.setScaleTable(m_nativeObj, buffer.length, buffer));
    }
	/*#endregion*/
}
