package Automation.BDaq;

/**
 * Bindings of the waveform analog input control, addressed by the control's nptr.
 */
final class TWaveformAiCtrl {
    public static native long getConversion(long nptr);

    public static native long getTrigger(long nptr);
}
