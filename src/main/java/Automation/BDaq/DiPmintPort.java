/*
 * Wraps a native port handle and exposes its port number, mask and pattern. Each setter hands the
 * native result code to DaqException.xthrow, which may raise DaqException.
 */
package Automation.BDaq;

public final class DiPmintPort
{
    private long m_nativeObj;

    protected DiPmintPort(long nativePort)
    {
        m_nativeObj = nativePort;
    }

    public int getPort()
    {
        return TDiPmintPort.getPort(m_nativeObj);
    }

    public byte getMask()
    {
        return TDiPmintPort.getMask(m_nativeObj);
    }

    public void setMask(byte value) throws DaqException
    {
        DaqException.xthrow(TDiPmintPort.setMask(m_nativeObj, value));
    }

    public byte getPattern()
    {
        return TDiPmintPort.getPattern(m_nativeObj);
    }

    /**
     * Mask and pattern are set by separate native calls, and each result is checked on its own.
     */
    public void setPattern(byte value) throws DaqException
    {
        DaqException.xthrow(TDiPmintPort.setPattern(m_nativeObj, value));
    }
}
