/*
 * Gets and sets a frequency meter channel's measuring method and collection period. Getters return
 * the native value directly. Setters pass the native result code to DaqException.xthrow, so a
 * rejected value throws.
 */
package Automation.BDaq;

/**
 * A frequency meter channel. Values are read and written through the native handle.
 */
public class FmChannel
{
    private long m_nativeObj;

    protected FmChannel(long nativeChannel)
    {
        m_nativeObj = nativeChannel;
    }

    public FreqMeasureMethod getFmMethod()
    {
        // The native int is converted back into a FreqMeasureMethod constant.
        return Utils.toFreqMeasureMethod(TFmChannel.getFmMethod(m_nativeObj));
    }

    public void setFmMethod(FreqMeasureMethod value) throws DaqException
    {
        // Sends the enum's ordinal as the native method code.
        DaqException.xthrow(TFmChannel.setFmMethod(m_nativeObj, value.toInt()));
    }

    public double getCollectionPeriod()
    {
        return TFmChannel.getCollectionPeriod(m_nativeObj);
    }

    public void setCollectionPeriod(double value) throws DaqException
    {
        DaqException.xthrow(TFmChannel.setCollectionPeriod(m_nativeObj, value));
    }
}
