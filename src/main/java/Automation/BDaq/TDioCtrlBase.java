package Automation.BDaq;

/**
 * Bindings shared by the digital I/O controls, addressed by the control's nptr.
 */
final class TDioCtrlBase {
    public static native long getFeatures(long nptr);

    public static native long getPorts(long nptr);
}
