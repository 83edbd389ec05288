package Automation.BDaq;

/**
 * Bindings of the analog output control, addressed by the control's nptr.
 */
final class TInstantAoCtrl {
    public static native long getChannels(long nptr);
}
