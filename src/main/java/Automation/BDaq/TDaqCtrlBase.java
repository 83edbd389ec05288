/*
 * Native calls on a control object addressed by nptr: Create makes one from an int type and
 * Dispose ends it. The other calls load profiles, log in and out, select devices and add or remove
 * event handlers.
 */
package Automation.BDaq;

final class TDaqCtrlBase {
    
    static {
        // Runs at class initialization, which the JVM performs before the first static native call
        // here, so BDaqApi.init has run before any method below is used.
        BDaqApi.init();
    }

    public static native long addEventHandler(long nptr, int eventId, Object cb);

    public static native void removeEventHandler(long nptr, int eventId, long code);

    public static native int LoadProfile(long nptr, String filePath);

    public static native void Cleanup(long nptr);

    public static native int Login(long nptr, String edgeName, String account, String password, int timeout);

    public static native int Logout(long nptr);

    public static native int getEthdaqEdge(long nptr, int length, StringBuffer edgeName);

    public static native void getSelectedDevice(long nptr, DeviceInformation value);

    public static native int setSelectedDevice(long nptr, DeviceInformation value);

    public static native int getState(long nptr);

    public static native long getDevice(long nptr);

    public static native long getSupportedDevices(long nptr);

    public static native long getSupportedModes(long nptr);

    public static native long getModule(long nptr);

    public static native void Dispose(long nptr);

    public static native long Create(int type);
}
