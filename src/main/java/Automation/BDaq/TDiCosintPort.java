package Automation.BDaq;

/**
 * Change-of-state port bindings addressed by nptr.
 */
final class TDiCosintPort {
    public static native int getPort(long nptr);

    public static native byte getMask(long nptr);

    public static native int setMask(long nptr, byte value);
}
