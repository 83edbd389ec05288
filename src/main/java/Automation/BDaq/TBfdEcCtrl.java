/*
 * Static native bindings for a control addressed by a long handle; the class keeps no Java-side
 * state, so each call depends only on that handle. Setters and Prepare return an int. GetData
 * fills the caller's int dataBuf for channelCount channels starting at channelStart and gives back
 * two more results through IntByRef and DoubleByRef out-parameters.
 */
package Automation.BDaq;

final class TBfdEcCtrl {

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

    public static native int GetData(long handle, int channelStart, int channelCount, int[] dataBuf, int countPerChan, IntByRef returnedCount, DoubleByRef startTime);

}
