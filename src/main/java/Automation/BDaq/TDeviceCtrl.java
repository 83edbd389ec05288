/*
 * Native calls on a device object addressed by nptr, from Create or CreateEx through to Dispose.
 * Text properties are read by passing a length and a StringBuffer for the native side to fill.
 * Byte and int data moves through caller arrays sized by a length or a count, and list-like
 * properties come back as a long. getInstalledDevices takes no handle, so it can be called before
 * any device is created.
 */
package Automation.BDaq;

final class TDeviceCtrl {

    static {
        // Same static-initializer rule as in TDaqCtrlBase: BDaqApi.init runs before the first
        // native call of this class.
        BDaqApi.init();
    }

    /**
     * Takes a TDeviceEventDelegate where TDaqCtrlBase takes a plain Object; removal takes a long
     * code, the same type this method returns.
     */
    public static native long addEventHandler(long nptr, int eventId, TDeviceEventDelegate cb);

    public static native void removeEventHandler(long nptr, int eventId, long code);

    public static native int Refresh(long nptr);

    /**
     * Register access takes a space number on top of offset and length, while the private-region
     * calls below take only offset and length.
     */
    public static native int ReadRegister(long nptr, int space, int offset, int length, byte[] values);

    public static native int WriteRegister(long nptr, int space, int offset, int length, byte[] values);

    public static native int ReadPrivateRegion(long nptr, int offset, int length, byte[] values);

    public static native int WritePrivateRegion(long nptr, int offset, int length, byte[] values);

    public static native int getDeviceNumber(long nptr);

    public static native int getDescription(long nptr, int length, StringBuffer value);

    /**
     * The setter takes a String plus an explicit length, while getDescription fills a StringBuffer
     * bounded by length.
     */
    public static native int setDescription(long nptr, int length, String value);

    public static native int getAccessMode(long nptr);

    public static native int getProductId(long nptr);

    public static native int getBoardId(long nptr);

    public static native int setBoardId(long nptr, int value);

    public static native int getBoardVersion(long nptr, int length, StringBuffer value);

    public static native int getDriverVersion(long nptr, int length, StringBuffer value);

    public static native int getDllVersion(long nptr, int length, StringBuffer value);

    public static native int getLocation(long nptr, int length, StringBuffer value);

    public static native int getPrivateRegionLength(long nptr);

    public static native int getHotResetPreventable(long nptr);

    public static native long getBaseAddresses(long nptr);

    public static native long getInterrupts(long nptr);

    public static native long getSupportedTerminalBoard(long nptr);

    public static native long getSupportedEvents(long nptr);

    public static native int getTerminalBoard(long nptr);

    public static native int setTerminalBoard(long nptr, int value);

    public static native int setLocateEnabled(long nptr, int enabled);

    public static native int getSupportedScenarios(long nptr);

    public static native long getDevice(long nptr);

    /**
     * length is an IntByRef here, unlike the int length of setHwSpecific, so the native side can
     * return a value through it alongside data.
     */
    public static native int getHwSpecific(long nptr, String name, IntByRef length, byte[] data);

    public static native int setHwSpecific(long nptr, String name, int length, byte[] data);

    public static native int SynchronizeTimebase(long nptr);

    /**
     * Returns a double directly rather than an int.
     */
    public static native double CalculateAbsoluteTime(long nptr, double relativeTime);

    public static native long getSupportedFusionTypes(long nptr);

    public static native long getProgrammableSignals(long nptr);

    /**
     * count and the int array are passed together, both for reading the directions and for setting
     * them.
     */
    public static native int getProgrammableSignalsDirection(long nptr, int count, int[] value);

    public static native int setProgrammableSignalsDirection(long nptr, int count, int[] value);

    public static native double getSignalNoiseFilterBlockTime(long nptr);

    public static native int setSignalNoiseFilterBlockTime(long nptr, double value);

    public static native long getRtSignalEndpoints(long nptr);

    /**
     * The endpoint argument picks which endpoint the supported-source list and the source getter
     * and setter refer to.
     */
    public static native long getRtEndpointXSupportedSources(long nptr, int endpoint);

    public static native int getRtEndpointXSource(long nptr, int endpoint);

    public static native int setRtEndpointXSource(long nptr, int endpoint, int source);

    public static native void Dispose(long nptr);

    public static native long Create(int deviceNumber, String description, int accessMode);

    /**
     * Adds edge, account, password and timeout to the Create arguments, the same set Login takes in
     * TDaqCtrlBase.
     */
    public static native long CreateEx(int deviceNumber, String description, int accessMode,
        String edgeName, String account, String password, int timeout);

    public static native long getInstalledDevices();
}
