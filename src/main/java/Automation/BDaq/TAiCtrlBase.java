package Automation.BDaq;

/**Provide AiCtrlBase series device management functions to control the analog
 * input device.
 */
final class TAiCtrlBase {

    /**Gets a value indicating the main features of this
    instance. */
    public static native long getFeatures(long pHandle);

    /**Gets a collection that contains all analog input channels.*/
    public static native long getChannels(long pHandle);

     /**Gets the number of analog input channels.*/
    public static native int getChannelCount(long pHandle);

    /**Run the sensor calibration.*/
    public static native int runSensorCalibration(long pHandle, int channel);

    /**Gets the state of a channel.*/ 
    public static native int getChannelState(long pHandle, int count, int[] stateList);

}
