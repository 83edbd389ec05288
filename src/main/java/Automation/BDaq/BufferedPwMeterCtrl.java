package Automation.BDaq;

/**
 * The buffered pulse-width meter control: hands on its pulse-width input channels.
 */
public class BufferedPwMeterCtrl extends CntrCtrlBase
{
    private PiChannel[] m_channels;

    public BufferedPwMeterCtrl()
    {
        // create native object (2048 is the buffered pulse-width meter control type).
        nativeCtrl(TDaqCtrlBase.Create(2048));
    }

    /**
     * The pulse-width input channels; null before a device is selected. Built once and cached
     * until DeinitializeControl clears it.
     */
    public PiChannel[] getChannels()
    {
        if (!getInitialized())
            return null;

        if (m_channels == null)
        {
            m_channels = new PiChannel[getFeatures().getChannelCountMax()];
            long nativeArray = TBfdPwMeterCtrl.getChannels(nativeCtrl());
            for (int i = 0; i < m_channels.length; ++i)
            {
                m_channels[i] = new PiChannel(TArray.getItem(nativeArray, i));
            }
        }
        return m_channels;
    }

    @Override
    protected void DeinitializeControl()
    {
        TCntrCtrlBase.setEnabled(nativeCtrl(), false);
        m_channels = null;
        super.DeinitializeControl();
    }
}
