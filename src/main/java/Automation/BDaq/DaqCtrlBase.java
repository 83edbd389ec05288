/*
 * Base for device control objects, keeping a native control handle, the selected device's
 * information and a lazily created DeviceCtrl. Selecting a device tears down any earlier
 * initialization, stores a copy of the information and asks native code to initialize; if that
 * fails, the control is torn down again and an exception is thrown. Dispose force-disposes the
 * cached device, deinitializes, then frees the native handle. Device events reach three listener
 * lists through one shared handler, which is registered with the device when a list gains its
 * first listener and removed when the list empties.
 */
package Automation.BDaq;

import java.util.ArrayList;
import java.util.Arrays;

class DaqCtrlBase {

    /**
     * The same placeholder that DeinitializeControl restores, so it marks "no device selected".
     */
    private DeviceInformation m_selectedDevice = new DeviceInformation(-1);
    private DeviceCtrl m_deviceCtrl = null;
    /**
     * Zero means there is no native control; Dispose uses it to return early.
     */
    private long m_nativeCtrl = 0L;

    protected DaqCtrlBase()
    {
    }

    @Override
    protected void finalize()
    {
        // Releases the native control at finalization if Dispose has not already zeroed the
        // handle.
        Dispose();
    }

    protected long nativeCtrl()
    {
        return m_nativeCtrl;
    }

    protected void nativeCtrl(long nativeHandle)
    {
        m_nativeCtrl = nativeHandle;
    }

    public DeviceInformation getSelectedDevice()
    {
        return m_selectedDevice.clone();
    }
    /**
     * On failure, DeinitializeControl resets the selection to the placeholder before
     * ErrorDeviceNotExist is thrown, so a failed call never leaves the rejected device selected.
     */
    public void setSelectedDevice(DeviceInformation deviceInfo) throws DaqException
    {
        if (getInitialized())
        {
            DeinitializeControl();
        }
        m_selectedDevice = deviceInfo.clone();
        if (!InitializeControl())
        {
            DeinitializeControl();
            DaqException.xthrow(ErrorCode.ErrorDeviceNotExist, "The device is not available");
        }
    }

    public boolean getInitialized() {
        // Initialized means the native state is anything other than Uninited.
        if (getState() != ControlState.Uninited) {
            return true;
        }

        return false;
    }

    public boolean CanEditProperty() {
        // Editing needs an initialized control and a selected device whose mode is not ModeRead.
        if (getInitialized() && m_selectedDevice.DeviceMode != AccessMode.ModeRead) {
            return true;
        }

        return false;
    }

    public ControlState getState() {
        return Utils.toControlState(TDaqCtrlBase.getState(nativeCtrl()));
    }

    public DeviceCtrl getDevice() {
        //Cache the DeviceCtrl instance instead of creating a new one with the same handle every time.
        if (m_deviceCtrl == null) {
                // Created on first use and reused afterwards, so all listener registrations below
                // go to the same object.
                m_deviceCtrl = new DeviceCtrl(TDaqCtrlBase.getDevice(nativeCtrl()));
        }

        return m_deviceCtrl;
    }

    public ArrayList<DeviceTreeNode> getSupportedDevices()
    {
        long nativeArray = TDaqCtrlBase.getSupportedDevices(nativeCtrl());
        DeviceTreeNode[] arr = TArray.ToDeviceTreeNode(nativeArray, true);
        // A null converted array gives null, not an empty list.
        return arr!=null ? new ArrayList<DeviceTreeNode>(Arrays.asList(arr)) : null;
    }

    public AccessMode[] getSupportedModes() {
        long nativeArray = TDaqCtrlBase.getSupportedModes(nativeCtrl());
        return TArray.ToAccessMode(nativeArray, true);
    }

    public ErrorCode LoadProfile(String fileName) {
        return ErrorCode.lookup(TDaqCtrlBase.LoadProfile(nativeCtrl(), fileName));
    }


    public void Cleanup() {
        DeinitializeControl();
    }

    public void Dispose() {
        // Zeroing the handle at the end makes a second call, including the one from finalize,
        // return here.
        if (nativeCtrl() == 0) return;
        
        //Force dispose reference to its host
        if (m_deviceCtrl != null) {
            m_deviceCtrl.forceDispose();
        }

        DeinitializeControl();

        TDaqCtrlBase.Dispose(nativeCtrl());
        m_nativeCtrl = 0;
    }

    public ErrorCode Login(String edgeName) {
        // Defaults to an empty account and password and a timeout of 3000.
        return Login(edgeName, "", "", 3000);
    }

    public ErrorCode Login(String edgeName, String account, String password, int timeout) {
        // Logout calls Cleanup first, so any selected device is deinitialized before the new
        // login.
        Logout();
        return ErrorCode.lookup(TDaqCtrlBase.Login(nativeCtrl(), edgeName, account, password, timeout));
    }

    public ErrorCode Logout() {
        Cleanup();
        return ErrorCode.lookup(TDaqCtrlBase.Logout(nativeCtrl()));
    }

    public String getEthdaqEdge() {
        // The capacity of 256 is passed to native code; any non-success return yields an empty
        // string.
        int count = 256;
        StringBuffer buf = new StringBuffer(count);
        int ret = TDaqCtrlBase.getEthdaqEdge(nativeCtrl(), count, buf);
        if (ret == ErrorCode.Success.toInt())
            return buf.toString();
        else
            return "";
    }

    @Deprecated
    public ErrorCode UpdateProperties() {
        return getDevice().Refresh();
    }


    private DeviceEventDelegate m_removed = new DeviceEventDelegate();
    private DeviceEventDelegate m_recnnted = new DeviceEventDelegate();
    private DeviceEventDelegate m_propChged = new DeviceEventDelegate();

    private DeviceEventListener m_deviceHandler = new DeviceEventListener() {

        @Override
        public void DeviceEvent(Object sender, DeviceEventArgs args)
        {
            // Events are re-raised with this control as sender; ids other than these three are
            // ignored.
            if (args.Id == EventId.EvtDeviceRemoved)
            {
                m_removed.fireEvent(DaqCtrlBase.this, args);
            }
            else if (args.Id == EventId.EvtDeviceReconnected)
            {
                m_recnnted.fireEvent(DaqCtrlBase.this, args);
            }
            else if (args.Id == EventId.EvtPropertyChanged)
            {
                m_propChged.fireEvent(DaqCtrlBase.this, args);
            }
        }
    };

    @Deprecated
    public void addRemovedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        // Checked before adding, so the shared handler is registered with the device only when the
        // list goes from empty to one listener.
        boolean notifyDevice = m_removed.isEmpty();

        m_removed.add(listener);

        if (notifyDevice)
            getDevice().addRemovedListener(m_deviceHandler);
    }

    @Deprecated
    public void removeRemovedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        m_removed.remove(listener);

        // The shared handler is removed from the device once the last listener is gone.
        if (m_removed.isEmpty())
            getDevice().removeRemovedListener(m_deviceHandler);
    }
    @Deprecated
    public void addReconnectedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        boolean notifyDevice = m_recnnted.isEmpty();

        m_recnnted.add(listener);

        if (notifyDevice)
            getDevice().addReconnectedListener(m_deviceHandler);
    }
    @Deprecated
    public void removeReconnectedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        m_recnnted.remove(listener);

        if (m_recnnted.isEmpty())
            getDevice().removeReconnectedListener(m_deviceHandler);
    }
    @Deprecated
    public void addPropertyChangedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        boolean notifyDevice = m_propChged.isEmpty();

        m_propChged.add(listener);

        if (notifyDevice)
            getDevice().addPropertyChangedListener(m_deviceHandler);
    }
    @Deprecated
    public void removePropertyChangedListener(DeviceEventListener listener)
    {
        if (listener == null) return;

        m_propChged.remove(listener);

        if (m_propChged.isEmpty())
            getDevice().removePropertyChangedListener(m_deviceHandler);
    }



    protected boolean InitializeControl() {

        // On success the native view is read back into the same object, so getSelectedDevice
        // reflects what native code accepted.
        int ret = TDaqCtrlBase.setSelectedDevice(nativeCtrl(), m_selectedDevice);

        if( ret == ErrorCode.Success.toInt()) {
            TDaqCtrlBase.getSelectedDevice(nativeCtrl(), m_selectedDevice);
            return true;
        }

        return false;
    }

    protected void DeinitializeControl() {
        TDaqCtrlBase.Cleanup(nativeCtrl());
        // Reset after native cleanup; getInitialized still goes by native state, not by this
        // field.
        m_selectedDevice = new DeviceInformation(-1);
    }



}
