/*
 * Native get/set pairs for an up/down counter channel's counting type code, initial value and
 * ResetTimesByIndex; each setter returns an int result code.
 */
package Automation.BDaq;

/**
 * Up/down counter channel bindings addressed by nptr.
 */
final class TUdChannel {
    public static native int getCountingType(long nptr);

    public static native int setCountingType(long nptr, int value);

    public static native int getInitialValue(long nptr);

    public static native int setInitialValue(long nptr, int value);

    public static native int getResetTimesByIndex(long nptr);

    public static native int setResetTimesByIndex(long nptr, int value);
}
