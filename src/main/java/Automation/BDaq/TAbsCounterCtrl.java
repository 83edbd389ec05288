package Automation.BDaq;

/**Provide AbsCounterCtrl series device management functions to control the abs counter device. 
 */
final class TAbsCounterCtrl {

    //A value indicating the channels of the abscounter.
    public static native long getChannels(long pHandle);

    //read continuously counter values from AbsCounter channels.
    public static native int Read(long pHandle, int count, int[] buffer); 

    //get Status continuously from specific channels.
    public static native int StatusRead(long pHandle, int count, int[] buffer); 

}
