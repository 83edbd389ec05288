/*
 * Wraps a native channel handle to get or set its channel number, trigger edge, gating and enabled
 * state. Getters return native values directly, with the edge code converted through Utils.
 * Setters hand the native result code to DaqException.xthrow.
 */
package Automation.BDaq;

public class DiintChannel
{
    private long m_nativeObj; 

    protected DiintChannel(long nativeChannel)
    {
        m_nativeObj = nativeChannel;
    }

    public int getChannel()
    {
        return TDiintChannel.getChannel(m_nativeObj);
    }

    public ActiveSignal getTrigEdge()
    {
        return Utils.toActiveSignal(TDiintChannel.getTrigEdge(m_nativeObj));
    }
    public void setTrigEdge(ActiveSignal value) throws DaqException
    {
        // A null edge throws NullPointerException on toInt before the native call.
        DaqException.xthrow(TDiintChannel.setTrigEdge(m_nativeObj, value.toInt()));
    }

    public boolean getGated()
    {
        return TDiintChannel.getGated(m_nativeObj);
    }
    public void setGated(boolean value) throws DaqException
    {
        DaqException.xthrow(TDiintChannel.setGated(m_nativeObj, value));
    }

    public boolean getEnabled()
    {
        return TDiintChannel.getEnabled(m_nativeObj);
    }
    public void setEnabled(boolean value) throws DaqException
    {
        DaqException.xthrow(TDiintChannel.setEnabled(m_nativeObj, value));
    }
}
