package Automation.BDaq;

/**Define the parameters associated with absolute encoder position measurement.
 */
final class TAbsChannel {
    /**Gets a value indicating the identifier of an abs-encoder channel.*/
    public static native int getChannel(long pHandle);

    /**Gets a value indicating whether the noise of the channel is filtered.*/
    public static native boolean getNoiseFiltered(long pHandle);

    /**Sets a value indicating whether the noise of the channel is filtered.*/
    public static native int setNoiseFiltered(long pHandle, boolean value);

    /**Gets a value indicating the coding type used by the channel.*/
    public static native int /*CodingType*/  getCodingType(long pHandle);

    /**Sets the type of information coding used by the channel.*/
    public static native int setCodingType(long pHandle, int codingType);

    /**Gets a value indicating the maximum transmission rate between peripheral device and PC.*/
    public static native int getBaudrate(long pHandle);

    /**Sets a value indicating the maximum transmission rate between peripheral device and PC.*/
    public static native int setBaudrate(long pHandle, int value);

    /**Gets a value indicating the error retransmission type of this channel.*/
    public static native int /*ErrorRetType*/ getErrorRetType(long pHandle);

    /**Sets a value indicating the error retransmission type of this channel.*/
    public static native int setErrorRetType(long pHandle, int errorRetType);

    /**Gets a value indicating the error retransmission value of this channel.*/
    public static native int getErrorRetValue(long pHandle);

    /**Sets a value indicating the error retransmission value of this channel.*/
    public static native int setErrorRetValue(long pHandle, int value);

    /**Gets a value indicating the latch signal edge.*/
    public static native int /*ActiveSignal*/ getLatchSigEdge(long pHandle);

    /**Sets a value indicating the latch signal edge.*/
    public static native int setLatchSigEdge(long pHandle, int value);

    /**Gets a value indicating the output control signal of the channel.*/
    public static native int /*SignalDrop*/ getOutSignal(long pHandle);

    /**Sets a value indicating the output control signal of the channel.*/
    public static native int setOutSignal(long pHandle, int value);

    /**Gets a value indicating CompareValue0.  CompareValue0 is for setting the compare value.*/
    public static native int getCompareValue0(long pHandle);

    /**Sets a value indicating CompareValue0.  CompareValue0 is for setting the compare value.*/
    public static native int setCompareValue0(long pHandle, int value);

    /**Gets a value indicating if Compare0Enabled.  Compare0Enabled is for setting the on/off of the compare value.*/
    public static native boolean getCompare0Enabled(long pHandle);

    /**Sets a value indicating if Compare0Enabled.  Compare0Enabled is for setting the on/off of the compare value.*/

    public static native int setCompare0Enabled(long pHandle, boolean value);

    /**Gets a value indicating CompareValue1.  CompareValue1 is for setting the compare value.*/
    public static native int getCompareValue1(long pHandle);

    /**Sets a value indicating CompareValue1.  CompareValue1 is for setting the compare value.*/
    public static native int setCompareValue1(long pHandle, int value);

    /**Gets a value indicating if Compare1Enabled.  Compare1Enabled is for setting the on/off of the compare value.*/
    public static native boolean getCompare1Enabled(long pHandle);

    /**Sets a value indicating if Compare1Enabled.  Compare1Enabled is for setting the on/off of the compare value.*/
    public static native int setCompare1Enabled(long pHandle, boolean value);

    /**Gets a value indicating  the encoder latches current counter value status.  LatchedValue keeps the encoder values.*/
    public static native int getLatchedValue(long pHandle);

}
