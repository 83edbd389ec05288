package Automation.BDaq;

/**
 * Timer pulse channel bindings addressed by nptr.
 */
final class TTmrChannel {
    public static native double getFrequency(long nptr);

    public static native int setFrequency(long nptr, double value);
}
