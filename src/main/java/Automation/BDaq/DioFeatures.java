package Automation.BDaq;

/**
 * Read-only view over a native digital I/O feature handle, for the input or the output side.
 */
public class DioFeatures
{
    private long m_nativeObj;
    private boolean m_isDi;

    protected DioFeatures(long nativeFeatures, boolean isDi)
    {
        m_nativeObj = nativeFeatures;
        m_isDi = isDi;
    }

    public int getPortCount()
    {
        return TDioFeatures.getPortCount(m_nativeObj, m_isDi);
    }
}
