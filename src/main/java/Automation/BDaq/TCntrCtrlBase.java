package Automation.BDaq;

/**
 * Bindings shared by the counter controls, addressed by the control's nptr.
 */
final class TCntrCtrlBase {
    public static native long getFeatures(long nptr);

    public static native int getChannelStart(long nptr);

    public static native int setEnabled(long nptr, boolean enabled);
}
