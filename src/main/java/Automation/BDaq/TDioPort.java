/*
 * Native accessors for one digital I/O port: its number, its direction and output circuit type as
 * int codes, and byte values for input inversion, input open state and output preset. Setters
 * return an int result code.
 */
package Automation.BDaq;

/**
 * Digital I/O port bindings addressed by nptr.
 */
final class TDioPort {
    public static native int getPort(long nptr);

    public static native int getDirection(long nptr);

    public static native int setDirection(long nptr, int value);

    public static native byte getDiInversePort(long nptr);

    public static native int setDiInversePort(long nptr, byte value);

    public static native byte getDiOpenState(long nptr);

    public static native int setDiOpenState(long nptr, byte value);

    public static native byte getDoPresetValue(long nptr);

    public static native int setDoPresetValue(long nptr, byte value);

    public static native int getDoCircuitType(long nptr);

    public static native int setDoCircuitType(long nptr, int value);
}
