/*
 * Unlike TBfdEcCtrl, data here goes from Java to native code: SetData passes a PulseWidth[] filled
 * by the caller for channelCount channels from channelStart, and there is no GetData or getRecord.
 * The class shares TBfdEcCtrl's buffer, channel-map, trigger, clock and Prepare/Release calls, and
 * adds Samples, IntervalCount and Streaming settings. Each setter returns an int.
 */
package Automation.BDaq;

final class TBfdPwModulatorCtrl {

    public static native int getBufferCapacity(long handle);

    public static native void getChannelMap(long handle, int index, boolean[] mapped);

    public static native int setChannelMap(long handle, int index, boolean[] mapped);

    public static native long getTrigger(long handle, int index);

    public static native int getSamples(long handle);

    public static native int setSamples(long handle, int value);

    public static native int getIntervalCount(long handle);

    public static native int setIntervalCount(long handle, int value);

    public static native boolean getStreaming(long handle);

    public static native int setStreaming(long handle, boolean value);

    public static native int getSampleClkSrc(long handle);

    public static native int setSampleClkSrc(long handle, int value);

    public static native double getSampleClkRate(long handle);

    public static native int setSampleClkRate(long handle, double value);

    public static native long getChannels(long handle);

    public static native int Prepare(long handle);

    public static native void Release(long handle);

    public static native int SetData(long handle, int channelStart, int channelCount, PulseWidth[] dataBuf);
}
