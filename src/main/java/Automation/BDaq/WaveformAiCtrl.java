package Automation.BDaq;

/**
 * Waveform analog input control: the analog input base with its conversion clock and trigger.
 */
public class WaveformAiCtrl extends AiCtrlBase
{
    private ConvertClock m_conversion;
    private Trigger m_trigger;

    public WaveformAiCtrl()
    {
        // 2 is the waveform analog input control type.
        nativeCtrl(TDaqCtrlBase.Create(2));
    }

    /**
     * Built once from the native clock, which lives as long as the control, and kept.
     */
    public ConvertClock getConversion()
    {
        if (m_conversion == null)
            m_conversion = new ConvertClock(TWaveformAiCtrl.getConversion(nativeCtrl()));
        return m_conversion;
    }

    /**
     * Built once from the native trigger, which lives as long as the control, and kept.
     */
    public Trigger getTrigger()
    {
        if (m_trigger == null)
            m_trigger = new Trigger(TWaveformAiCtrl.getTrigger(nativeCtrl()));
        return m_trigger;
    }
}
