package Automation.BDaq;

/**
 * Shared base of the counter controls. The features are built once from the native control.
 */
class CntrCtrlBase extends DaqCtrlBase
{
    private CntrFeatures m_features;

    protected CntrCtrlBase()
    {
    }

    public CntrFeatures getFeatures()
    {
        if (m_features == null)
            m_features = new CntrFeatures(TCntrCtrlBase.getFeatures(nativeCtrl()));
        return m_features;
    }

    /**
     * The first channel the control works on; negative when it has none.
     */
    public int getChannelStart()
    {
        return TCntrCtrlBase.getChannelStart(nativeCtrl());
    }

    /**
     * Starts or stops counting, and the pulses of a timer; needs a selected device to start.
     */
    public void setEnabled(boolean enabled) throws DaqException
    {
        DaqException.xthrow(TCntrCtrlBase.setEnabled(nativeCtrl(), enabled));
    }
}
