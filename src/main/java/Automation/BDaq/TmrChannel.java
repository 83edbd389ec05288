package Automation.BDaq;

/**
 * A timer pulse channel. Values are read and written through the native handle.
 */
public class TmrChannel
{
    private long m_nativeObj;

    protected TmrChannel(long nativeChannel)
    {
        m_nativeObj = nativeChannel;
    }

    public double getFrequency()
    {
        return TTmrChannel.getFrequency(m_nativeObj);
    }

    public void setFrequency(double value) throws DaqException
    {
        DaqException.xthrow(TTmrChannel.setFrequency(m_nativeObj, value));
    }
}
