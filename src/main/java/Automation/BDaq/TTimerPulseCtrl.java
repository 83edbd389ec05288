package Automation.BDaq;

/**
 * Timer pulse control bindings addressed by the control's nptr.
 */
final class TTimerPulseCtrl {
    public static native long getChannels(long nptr);
}
