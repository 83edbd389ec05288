/*
 * Native get/set pairs for one trigger, addressed by its handle. Source, edge, action and filter
 * type travel as int codes; level, hysteresis index and cutoff frequency travel as doubles; the
 * delay travels as an int count. Getters return the value itself, while each setter returns an int
 * result code.
 */
package Automation.BDaq;

/**
 * Trigger bindings addressed by nptr.
 */
final class TTrigger {
    public static native int getSource(long nptr);

    public static native int setSource(long nptr, int value);

    public static native int getEdge(long nptr);

    public static native int setEdge(long nptr, int value);

    public static native double getLevel(long nptr);

    public static native int setLevel(long nptr, double value);

    public static native int getAction(long nptr);

    public static native int setAction(long nptr, int value);

    public static native int getDelayCount(long nptr);

    public static native int setDelayCount(long nptr, int value);

    public static native double getHysteresisIndex(long nptr);

    public static native int setHysteresisIndex(long nptr, double value);

    public static native int getFilterType(long nptr);

    public static native int setFilterType(long nptr, int value);

    public static native double getFilterCutoffFreq(long nptr);

    public static native int setFilterCutoffFreq(long nptr, double value);
}
