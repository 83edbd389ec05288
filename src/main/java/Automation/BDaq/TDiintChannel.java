/*
 * Native accessors for one digital input interrupt channel: its number, an int trigger edge code,
 * and gated and enabled flags as booleans. Setters return an int result code.
 */
package Automation.BDaq;

/**
 * Digital input interrupt channel bindings addressed by nptr.
 */
final class TDiintChannel {
    public static native int getChannel(long nptr);

    public static native int getTrigEdge(long nptr);

    public static native int setTrigEdge(long nptr, int value);

    public static native boolean getGated(long nptr);

    public static native int setGated(long nptr, boolean value);

    public static native boolean getEnabled(long nptr);

    public static native int setEnabled(long nptr, boolean value);
}
