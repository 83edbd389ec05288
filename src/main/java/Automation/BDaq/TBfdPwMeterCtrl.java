/*
 * Declares the same native calls as TBfdEcCtrl, one for one, except that GetData fills a
 * PulseWidth[] rather than an int[]. It still returns its count and start time through IntByRef
 * and DoubleByRef. All calls take the long handle, and the class holds no state of its own.
 */
package Automation.BDaq;

final class TBfdPwMeterCtrl {

    public static native int getBufferCapacity(long handle);

    public static native void getChannelMap(long handle, int index, boolean[] mapped);

    public static native int setChannelMap(long handle, int index, boolean[] mapped);

    public static native long getTrigger(long handle, int index);

    public static native long getRecord(long handle);

    public static native int getSampleClkSrc(long handle);

    public static native int setSampleClkSrc(long handle, int value);

    public static native double getSampleClkRate(long handle);

    public static native int setSampleClkRate(long handle, double value);

    public static native long getChannels(long handle);

    public static native int Prepare(long handle);

    public static native void Release(long handle);

    public static native int GetData(long handle, int channelStart, int channelCount, PulseWidth[] dataBuf, int countPerChan, IntByRef returnedCount, DoubleByRef startTime);
}
