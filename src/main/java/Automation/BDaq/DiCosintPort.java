/*
 * Wraps a native digital-input port handle; it reads the port number and mask and sets the mask,
 * handing the result code to DaqException.xthrow.
 */
package Automation.BDaq;

public class DiCosintPort
{
    private long m_nativeObj; 

    protected DiCosintPort(long nativePort)
    {
        m_nativeObj = nativePort;
    }

    public int getPort()
    {
        return TDiCosintPort.getPort(m_nativeObj);
    }

    public byte getMask()
    {
        return TDiCosintPort.getMask(m_nativeObj);
    }
    public void setMask(byte value) throws DaqException
    {
        DaqException.xthrow(TDiCosintPort.setMask(m_nativeObj, value));
    }
}
