package Automation.BDaq;

/**
 * Frequency meter control bindings addressed by the control's nptr.
 */
final class TFreqMeterCtrl {
    public static native long getChannels(long nptr);

    public static native int Read(long nptr, int count, double[] data);
}
