package Automation.BDaq;

/**
 * Analog output channel bindings addressed by nptr. Values live only on the native side.
 */
final class TAoChannel {
    public static native int getChannel(long nptr);

    public static native int getValueRange(long nptr);

    public static native int setValueRange(long nptr, int value);

    public static native double getExtRefBipolar(long nptr);

    public static native int setExtRefBipolar(long nptr, double value);

    public static native double getExtRefUnipolar(long nptr);

    public static native int setExtRefUnipolar(long nptr, double value);

    public static native int getScaleTable(long nptr, IntByRef size, byte[] data);

    public static native int setScaleTable(long nptr, int size, byte[] data);
}
