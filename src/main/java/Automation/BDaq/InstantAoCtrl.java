package Automation.BDaq;

/**
 * Analog output control.
 */
public class InstantAoCtrl extends DaqCtrlBase
{
    private AnalogChannel[] m_channels;

    public InstantAoCtrl()
    {
        // 4 is the analog output control type.
        nativeCtrl(TDaqCtrlBase.Create(4));
    }

    public AnalogChannel[] getChannels()
    {
        // Null before initialization. Built once, one wrapper per item of the native array, and
        // cached until DeinitializeControl resets it.
        if (!getInitialized())
            return null;

        if (m_channels == null)
            m_channels = Utils.toItems(TInstantAoCtrl.getChannels(nativeCtrl()), AnalogChannel[]::new,
                AnalogChannel::new);
        return m_channels;
    }

    @Override
    protected void DeinitializeControl()
    {
        m_channels = null;
        super.DeinitializeControl();
    }
}
