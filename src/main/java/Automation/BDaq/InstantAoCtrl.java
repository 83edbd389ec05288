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
        {
            long nativeArray = TInstantAoCtrl.getChannels(nativeCtrl());
            m_channels = new AnalogChannel[TArray.getLength(nativeArray)];
            for (int i = 0; i < m_channels.length; ++i)
                m_channels[i] = new AnalogChannel(TArray.getItem(nativeArray, i));
        }
        return m_channels;
    }

    @Override
    protected void DeinitializeControl()
    {
        m_channels = null;
        super.DeinitializeControl();
    }
}
