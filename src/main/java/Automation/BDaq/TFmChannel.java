package Automation.BDaq;

/**
 * Frequency meter channel bindings addressed by nptr.
 */
final class TFmChannel {
    public static native int getFmMethod(long nptr);

    public static native int setFmMethod(long nptr, int value);

    public static native double getCollectionPeriod(long nptr);

    public static native int setCollectionPeriod(long nptr, double value);
}
