/*
 * Gets a pattern-match port's number and gets or sets its byte mask and byte pattern natively;
 * each setter returns an int result.
 */
package Automation.BDaq;

/**
 * Pattern-match port bindings addressed by nptr.
 */
final class TDiPmintPort {
    public static native int getPort(long nptr);

    public static native byte getMask(long nptr);

    public static native int setMask(long nptr, byte value);

    public static native byte getPattern(long nptr);

    public static native int setPattern(long nptr, byte value);
}
