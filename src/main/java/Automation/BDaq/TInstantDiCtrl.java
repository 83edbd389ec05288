package Automation.BDaq;

/**
 * Bindings of the digital input control, addressed by the control's nptr.
 */
final class TInstantDiCtrl {
    public static native long getDiintChannels(long nptr);

    public static native long getDiCosintPorts(long nptr);

    public static native long getDiPmintPorts(long nptr);
}
