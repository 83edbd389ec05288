/*
 * Native operations on a control addressed by nptr. Read fills the caller's int array for count
 * values. The Compare calls take a channel's table either as a length plus an int array or as
 * start, increment and count, in a Set form and an Append form.
 */
package Automation.BDaq;

final class TUdCounterCtrl {

    public static native long getChannels(long nptr);

    public static native boolean getCcpDatCtrlCodeEnabled(long nptr);

    public static native int setCcpDatCtrlCodeEnabled(long nptr, boolean value);

    public static native int Read(long nptr, int count, int[] value);

    public static native int SnapStart(long nptr, int channel);

    public static native int SnapStop(long nptr, int channel);

    public static native int CompareAppendTable(long nptr, int channel, int length, int[] tbl);

    public static native int CompareSetTable(long nptr, int channel, int length, int[] tbl);

    public static native int CompareAppendInterval(long nptr, int channel, int start, int increment, int count);

    public static native int CompareSetInterval(long nptr, int channel, int start, int increment, int count);

    public static native int CompareClear(long nptr, int channel);

    public static native int ValueReset(long nptr);

}
