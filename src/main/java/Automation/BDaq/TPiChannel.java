/*
 * Native getters and setters on a channel addressed by nptr; each setter returns an int rather
 * than void.
 */
package Automation.BDaq;

final class TPiChannel {

    public static native int getChannel(long nptr);

    public static native boolean getNoiseFiltered(long nptr);

    public static native int setNoiseFiltered(long nptr, boolean value);

    public static native double getTimeup(long nptr);

    public static native int setTimeup(long nptr, double value);
}
