/*
 * Wraps one native up/down counter channel handle and forwards each property to TUdChannel.
 * Getters return the native value, with the counting type mapped back to CountingType by ordinal.
 * Setters pass the result code to DaqException.xthrow, so a rejected value surfaces as a
 * DaqException, as the tests expect for an initial value of 5.
 */
package Automation.BDaq;

/**
 * An up/down counter channel. Values are read and written through the native handle.
 */
public class UdChannel
{
    private long m_nativeObj;

    protected UdChannel(long nativeChannel)
    {
        m_nativeObj = nativeChannel;
    }

    public CountingType getCountingType()
    {
        return Utils.toCountingType(TUdChannel.getCountingType(m_nativeObj));
    }

    public void setCountingType(CountingType value) throws DaqException
    {
        // A null value fails with NullPointerException at toInt, before any native call.
        DaqException.xthrow(TUdChannel.setCountingType(m_nativeObj, value.toInt()));
    }

    public int getInitialValue()
    {
        return TUdChannel.getInitialValue(m_nativeObj);
    }

    public void setInitialValue(int value) throws DaqException
    {
        DaqException.xthrow(TUdChannel.setInitialValue(m_nativeObj, value));
    }

    public int getResetTimesByIndex()
    {
        return TUdChannel.getResetTimesByIndex(m_nativeObj);
    }

    public void setResetTimesByIndex(int value) throws DaqException
    {
        DaqException.xthrow(TUdChannel.setResetTimesByIndex(m_nativeObj, value));
    }
}
