package Automation.BDaq;

/**
 * Digital I/O capability queries addressed by handle.
 */
final class TDioFeatures {
    public static native int getPortCount(long nptr, boolean isDi);
}
