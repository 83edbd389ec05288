/*
 * Gets and sets a conversion clock's source code and rate on the native side, by clock handle.
 */
package Automation.BDaq;

/**
 * Conversion clock bindings addressed by nptr.
 */
final class TConvertClock {
    public static native int getSource(long nptr);

    public static native int setSource(long nptr, int value);

    public static native double getRate(long nptr);

    public static native int setRate(long nptr, double value);
}
