/*
 * Wraps a native conversion-clock handle, letting callers read and set its signal source and rate.
 * Getters return the native values directly, and each setter passes the native status code to
 * DaqException.xthrow.
 */
package Automation.BDaq;

/** This represents an AI or AO conversion clock
 */
public class ConvertClock {

    private long m_nativeObj;

    protected ConvertClock(long nativeObject)
    {
        m_nativeObj = nativeObject;
    }

    public SignalDrop getSource()
    {
        return Utils.toSignalDrop(TConvertClock.getSource(m_nativeObj));
    }

    public void setSource(SignalDrop value) throws DaqException
    {
        // A null value fails at toInt() before any native call is made.
        DaqException.xthrow(TConvertClock.setSource(m_nativeObj, value.toInt()));
    }

    @Deprecated
    public void Source(SignalDrop value) throws DaqException
    {
        setSource(value);
    }

    public double getRate()
    {
        return TConvertClock.getRate(m_nativeObj);
    }

    public void setRate(double value) throws DaqException
    {
        DaqException.xthrow(TConvertClock.setRate(m_nativeObj, value));
    }
}
