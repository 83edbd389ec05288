package Automation.BDaq;

/**
 * Wraps a native analog input channel handle given by the owning control.
 */
public class AiChannel
{
    private long m_nativeObj;

    protected AiChannel(long nativeChannel)
    {
        m_nativeObj = nativeChannel;
    }
}
