/*
 * Wraps a native device handle and exposes its properties, registers, hardware-specific values and
 * signal routing. Each call passes the handle to a TDeviceCtrl native method and converts the
 * result through ErrorCode, Utils or TArray. A control either creates its own handle and owns it,
 * so Cleanup, finalize or forceDispose release it, or wraps a caller's handle and leaves it alone.
 * Device events flow from one native callback object into three per-event listener delegates. The
 * native registration for an event exists only while its delegate has listeners, and its key is
 * kept so dispose can unregister it before the handle is released.
 */
package Automation.BDaq;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;

public final class DeviceCtrl
{
    /**
     * Native handle; set to 0 once dispose has run.
     */
    private long m_nativeDev;
    /**
     * True when this control created its handle or forceDispose was called; Cleanup and finalize
     * act only when it is set.
     */
    private boolean m_disposable;
    /**
     * Set at the end of dispose so a second disposal does nothing.
     */
    private boolean m_disposed;

    private DeviceEventDelegate m_removed = new DeviceEventDelegate(); // for device removed event.
    private DeviceEventDelegate m_recnnted = new DeviceEventDelegate(); // for device reconnected event.
    private DeviceEventDelegate m_propChged = new DeviceEventDelegate(); // for property changed event.
    /**
     * Keys returned by native registration for each event kind; 0 means no native handler is
     * registered for that event.
     */
    private long m_keyRemoved;
    private long m_keyRecnnted;
    private long m_keyPropChged;

    /**
     * Wraps an existing handle without taking ownership, so Cleanup and finalize will not dispose
     * it.
     */
    public DeviceCtrl(long nativeDevice)
    {	
    	m_nativeDev = nativeDevice;
    }
    
    /**
     * Creates a new native device and owns it; the access mode is sent as its integer code.
     */
    public DeviceCtrl(int deviceNumber, String description, AccessMode mode)
    {
    	m_disposable = true;
    	m_nativeDev = TDeviceCtrl.Create(deviceNumber, description, mode.toInt());
    }
    
    /**
     * Owns its handle like the constructor above, but goes through the extended native create
     * call, which also takes an edge name, credentials and a timeout.
     */
    public DeviceCtrl(int deviceNumber, String description, AccessMode mode, String edgeName, String account, String password, int timeout)
    {
    	m_disposable = true;
    	m_nativeDev = TDeviceCtrl.CreateEx(deviceNumber, description, mode.toInt(), edgeName, account, password, timeout);
    }

    protected long nativeCtrl()
    {
    	return m_nativeDev;
    }

    // called by GC, only when the object referernced by self are not reachable. A handle created
    // elsewhere is left to its owner, as in Cleanup.
    @Override
    protected void finalize()
    {
        if (m_disposable)
            dispose(false);
    }
    
    /**
     * Does nothing on a wrapped handle; an owned handle is disposed at most once.
     */
    public void Cleanup()
    {
    	if(!m_disposable)
    		return;
        dispose(true);
    }
    
    /**
     * Marks the control as owner first, so even a wrapped handle is released.
     */
    void forceDispose()
    {
    	m_disposable = true; // make sure this control can be disposed.	
    	dispose(true);
    }

 
    /**
     * Native event registrations are removed first, while the handle is still valid, then the
     * handle is disposed. Each key is reset to 0 as it is removed so nothing is unregistered
     * twice.
     */
    private void dispose(boolean disposing)
    {
        if (!m_disposed)
        {
            // remove registered event handler.
            if (m_keyRemoved != 0)
            {
                TDeviceCtrl.removeEventHandler(nativeCtrl(), EventId.EvtDeviceRemoved.toInt(), m_keyRemoved);
                m_keyRemoved = 0;
            }
            if (m_keyRecnnted != 0)
            {
                TDeviceCtrl.removeEventHandler(nativeCtrl(), EventId.EvtDeviceReconnected.toInt(), m_keyRecnnted);
                m_keyRecnnted = 0;
            }
            if (m_keyPropChged != 0)
            {
                TDeviceCtrl.removeEventHandler(nativeCtrl(), EventId.EvtPropertyChanged.toInt(), m_keyPropChged);
                m_keyPropChged = 0;
            }

            TDeviceCtrl.Dispose(m_nativeDev);
            m_nativeDev = 0;
            m_disposed = true;
        }
    }

    // public interface defines here.

    public ErrorCode Refresh()
    {
        return ErrorCode.lookup(TDeviceCtrl.Refresh(nativeCtrl()));
    }

    /**
     * The length and the array go to the native call as given, with no check here; the register
     * write and the private-region calls follow the same pattern.
     */
    public ErrorCode ReadRegister(int space, int offset, int length, byte[] data)
    {
        return ErrorCode.lookup(TDeviceCtrl.ReadRegister(nativeCtrl(), space, offset, length, data));
    }

    public ErrorCode WriteRegister(int space, int offset, int length, byte[] data)
    {
        return ErrorCode.lookup(TDeviceCtrl.WriteRegister(nativeCtrl(), space, offset, length, data));
    }

    public ErrorCode ReadPrivateRegion(int signature, int length, byte[] data)
    {
        return ErrorCode.lookup(TDeviceCtrl.ReadPrivateRegion(nativeCtrl(), signature, length, data));
    }

    public ErrorCode WritePrivateRegion(int signature, int length, byte[] data)
    {
        return ErrorCode.lookup(TDeviceCtrl.WritePrivateRegion(nativeCtrl(), signature, length, data));
    }

    public ErrorCode SynchronizeTimebase()
    {
        return ErrorCode.lookup(TDeviceCtrl.SynchronizeTimebase(nativeCtrl()));
    }

    /**
     * Returns the native result directly, with no error code to inspect.
     */
    public double CalculateAbsoluteTime(double relativeTime)
    {
        return TDeviceCtrl.CalculateAbsoluteTime(nativeCtrl(), relativeTime);
    }


    /**
     * Each add/remove pair below stores the key returned by the shared helper back into its field,
     * which is how native registration state carries over between calls.
     */
    public void addRemovedListener(DeviceEventListener listener)
	{
        m_keyRemoved = addEventHandler(EventId.EvtDeviceRemoved, m_removed, listener, m_keyRemoved); 
	}

    public void removeRemovedListener(DeviceEventListener listener)
	{
        m_keyRemoved = removeEventHandler(EventId.EvtDeviceRemoved, m_removed, listener, m_keyRemoved); 
	}

    public void addReconnectedListener(DeviceEventListener listener)
	{
        m_keyRecnnted = addEventHandler(EventId.EvtDeviceReconnected, m_recnnted, listener, m_keyRecnnted); 
	}

    public void removeReconnectedListener(DeviceEventListener listener)
	{
        m_keyRecnnted = removeEventHandler( EventId.EvtDeviceReconnected, m_recnnted, listener, m_keyRecnnted);
	}

    public void addPropertyChangedListener(DeviceEventListener listener)
	{
        m_keyPropChged = addEventHandler(EventId.EvtPropertyChanged, m_propChged, listener, m_keyPropChged); 
	}

    public void removePropertyChangedListener(DeviceEventListener listener)
	{
          m_keyPropChged = removeEventHandler(EventId.EvtPropertyChanged, m_propChged, listener,m_keyPropChged);  
	}

     /**
      * One callback instance is registered for all three event kinds. It maps the native id back
      * to the matching delegate and EventId, ignores ids it does not know, and fires with this
      * control as the sender.
      */
     private TDeviceEventDelegate m_nativeHandler = new TDeviceEventDelegate()
       {
        public void OnNativeEvent(int id)
        {
        	DeviceEventDelegate d = null;
        	EventId eventId = null;
            if (id == EventId.EvtDeviceRemoved.toInt())
            {
            	d = m_removed;
            	eventId = EventId.EvtDeviceRemoved;
            }
            else if (id == EventId.EvtDeviceReconnected.toInt())
            {
            	d = m_recnnted;
            	eventId = EventId.EvtDeviceReconnected;
            }
            else if (id == EventId.EvtPropertyChanged.toInt())
            {
                d = m_propChged;
                eventId = EventId.EvtPropertyChanged;
            }
            else
            	return;

          // fire the registered event.
          d.fireEvent(DeviceCtrl.this, new DeviceEventArgs(eventId));
        	
        }
       };
    
    /**
     * Registers natively only when the delegate was empty before the add, so the first listener
     * creates the registration and later ones keep the existing key. Example: empty delegate, add
     * A gives a native registration and a new key; add B returns that key unchanged. A null
     * delegate or listener also returns the key unchanged.
     */
    private long addEventHandler(EventId id, DeviceEventDelegate d, DeviceEventListener listener, long key)
    {
        if(d == null || listener == null)
            return key;

        // does native event registered.
        boolean notifyNative = d.isEmpty();
        // register event.
        d.add(listener);
        if (notifyNative)
            key = TDeviceCtrl.addEventHandler(this.nativeCtrl(), id.toInt(), m_nativeHandler);

        return key;
    }
    
    /**
     * A null argument or an already empty delegate returns the key untouched. Otherwise the
     * listener is removed, and if that empties the delegate the native registration is dropped and
     * 0 is returned, so dispose will not unregister it again.
     */
    private long removeEventHandler(EventId id, DeviceEventDelegate d, DeviceEventListener listener, long key)
    {
        if(d == null || listener == null || d.isEmpty())
            return key;

        // unregister specified instance,
        d.remove(listener);
        // remove native event when all handler are removed.
         if (d.isEmpty())
                {
                    TDeviceCtrl.removeEventHandler(this.nativeCtrl(), id.toInt(), key);
                    key = 0;
                }
        return key;

    }


    public int getDeviceNumber()
    {
        return TDeviceCtrl.getDeviceNumber(this.nativeCtrl());
    }

    public String getDescription()
    {
        // The native call fills the buffer and is told its capacity of 256; the version and
        // location getters below use the same pattern.
        StringBuffer desc = new StringBuffer(256);
        TDeviceCtrl.getDescription(this.nativeCtrl(), 256, desc);
        return desc.toString();
    }

    public void setDescription(String value) throws DaqException
    {
        // A null value throws NullPointerException on length() before any native call; the native
        // result code is handed to DaqException.xthrow.
        DaqException.xthrow(TDeviceCtrl.setDescription(this.nativeCtrl(), value.length(), value));
    }

    public AccessMode getAccessMode()
    {
        return Utils.toAccessMode(TDeviceCtrl.getAccessMode(this.nativeCtrl()));
    }

    public ProductId getProductId()
    {
        return Utils.toProductId(TDeviceCtrl.getProductId(this.nativeCtrl()));
    }

    public int getBoardId()
    {
        return TDeviceCtrl.getBoardId(this.nativeCtrl());
    }

    public void setBoardId(int value) throws DaqException
    {
        DaqException.xthrow(TDeviceCtrl.setBoardId(this.nativeCtrl(), value));
    }

    public String getBoardVersion()
    {
        StringBuffer ver = new StringBuffer(256);
        TDeviceCtrl.getBoardVersion(this.nativeCtrl(), 256, ver);
        return ver.toString();
    }

    public String getDriverVersion()
    {
        StringBuffer ver = new StringBuffer(256);
        TDeviceCtrl.getDriverVersion(this.nativeCtrl(), 256, ver);
        return ver.toString();
    }

    public String getDllVersion()
    {
        StringBuffer ver = new StringBuffer(256);
        TDeviceCtrl.getDllVersion(this.nativeCtrl(), 256, ver);
        return ver.toString();
    }

    public String getLocation()
    {
        StringBuffer loc = new StringBuffer(256);
        TDeviceCtrl.getLocation(this.nativeCtrl(), 256, loc);
        return loc.toString();
    }

    public int getPrivateRegionLength()
    {
        return TDeviceCtrl.getPrivateRegionLength(this.nativeCtrl());
    }


    public int getHotResetPreventable()
    {
        return TDeviceCtrl.getHotResetPreventable(this.nativeCtrl());
    }

    // return copy of origin arrays.
    public long[] getBaseAddresses()
    {
        long nativeArray = TDeviceCtrl.getBaseAddresses(this.nativeCtrl());
        return TArray.ToInt64(nativeArray, true);
    }

    // return copy of origin arrays.
    public int[] getInterrupts()
    {
        long nativeArray = TDeviceCtrl.getInterrupts(this.nativeCtrl());
        return TArray.ToInt32(nativeArray, true);
    }

    public TerminalBoard[] getSupportedTerminalBoard()
    {
        long nativeArray = TDeviceCtrl.getSupportedTerminalBoard(this.nativeCtrl());
        return TArray.ToTerminalBoard(nativeArray, true);
    }

    public EventId[] getSupportedEvents()
    {
        long nativeArray = TDeviceCtrl.getSupportedEvents(this .nativeCtrl());
        return TArray.ToEventId(nativeArray, true);
    }

    public int getSupportedScenarios()
    {
        return TDeviceCtrl.getSupportedScenarios(this.nativeCtrl());
    }

    public TerminalBoard getTerminalBoard()
    {
        return Utils.toTerminalBoard(TDeviceCtrl.getTerminalBoard(this.nativeCtrl()));
    }

    public void setTerminalBoard(TerminalBoard value) throws DaqException
    {
    	DaqException.xthrow(TDeviceCtrl.setTerminalBoard(this.nativeCtrl(), value.toInt()));
    }

    public void setLocateEnabled(boolean value) throws DaqException
    {
        // The native setter takes an int, so the flag is sent as 1 or 0.
        DaqException.xthrow(TDeviceCtrl.setLocateEnabled(this.nativeCtrl(), value?1:0));
    }

    /**
     * Static, so it needs no device handle. Returns null when the conversion yields null,
     * otherwise a new mutable ArrayList holding the nodes.
     */
    public static ArrayList<DeviceTreeNode> getInstalledDevices()
    {
        long nativeArray = TDeviceCtrl.getInstalledDevices();
        DeviceTreeNode[] arr = TArray.ToDeviceTreeNode(nativeArray, true);

        return arr != null ? new ArrayList<DeviceTreeNode>(Arrays.asList(arr)) : null;
    }

    /**
     * A null value returns ErrorBufferIsNull without a native call. size starts at 4, and the
     * 4-byte buffer is decoded in ByteBuffer's default big-endian order, so bytes 00 00 01 02 give
     * 258. value is written only on success.
     */
    public ErrorCode getHwSpecific(String name, IntByRef value)
    {
    	 if(value == null)
             return ErrorCode.ErrorBufferIsNull;

        IntByRef size = new IntByRef(4);
        byte[] xbuf = new byte[4];

        int ret = TDeviceCtrl.getHwSpecific(this.nativeCtrl(), name, size, xbuf);

        if(ret == ErrorCode.Success.toInt())
        {
            value.value = ByteBuffer.wrap(xbuf).getInt();
            return ErrorCode.Success;
        }
        else
            return ErrorCode.lookup(ret);
    }

    public ErrorCode setHwSpecific(String name, int value)
    {
        byte[] xbuf = new byte[4];
        // Encodes in big-endian order, so 258 becomes 00 00 01 02.
        ByteBuffer.wrap(xbuf).putInt(value);

        return ErrorCode.lookup(TDeviceCtrl.setHwSpecific(this.nativeCtrl(), name, 4, xbuf));
    }

    /**
     * Follows the int overload, with 8 bytes decoded as a double.
     */
    public ErrorCode getHwSpecific(String name, DoubleByRef value)
    {
        if(value == null)
            return ErrorCode.ErrorBufferIsNull;

        // a double takes 8 bytes.
        IntByRef size = new IntByRef(8);
        byte[] xbuf = new byte[8];

        int ret = TDeviceCtrl.getHwSpecific(this.nativeCtrl(), name, size, xbuf);

        if(ret == ErrorCode.Success.toInt())
        {
            value.value = ByteBuffer.wrap(xbuf).getDouble();
            return ErrorCode.Success;
        }
        else
            return ErrorCode.lookup(ret);
    }

    public ErrorCode setHwSpecific(String name, double value)
    {
        // a double takes 8 bytes.
        byte[] xbuf = new byte[8];
        ByteBuffer.wrap(xbuf).putDouble(value);

        return ErrorCode.lookup(TDeviceCtrl.setHwSpecific(this.nativeCtrl(), name, 8, xbuf));
    }

    /**
     * Raw overload: only null checks are made, and the caller's buffer and size holder go to
     * native code unchanged.
     */
    public ErrorCode getHwSpecific(String name, IntByRef size, byte[] value)
    {
        if(value == null || size == null)
            return ErrorCode.ErrorBufferIsNull;

        return ErrorCode.lookup(TDeviceCtrl.getHwSpecific(this.nativeCtrl(), name, size, value));
    }

    public ErrorCode setHwSpecific(String name, int size, byte[] value)
    {
        return ErrorCode.lookup(TDeviceCtrl.setHwSpecific(this.nativeCtrl(), name, size, value));
    }

    public ProductId[] getSupportedFusionTypes()
    {
        long nativeArray = TDeviceCtrl.getSupportedFusionTypes(this.nativeCtrl());
        return TArray.ToProductId(nativeArray, true);
    }

    public SignalDrop[] getProgrammableSignals()
    {
        long nativeArray = TDeviceCtrl.getProgrammableSignals(this.nativeCtrl());
        return TArray.ToSignalDrop(nativeArray, true);
    }

    /**
     * The buffer is sized from the programmable signal list, so a null list returns null before
     * any native call, and a native error also returns null. Any code other than SigInput's maps
     * to SigOutput; for example, codes {SigInput, other} become {SigInput, SigOutput}.
     */
    public SignalDirection[] getProgrammableSignalsDirection()
    {
        SignalDrop[] sigs = getProgrammableSignals();
        if(sigs == null)
            return null;
        int[] xbuf = new int[sigs.length];
        int err = TDeviceCtrl.getProgrammableSignalsDirection(this.nativeCtrl(), xbuf.length, xbuf);

        if(err != ErrorCode.Success.toInt())
            return null;

        SignalDirection[] dirs = new SignalDirection[xbuf.length];
        for(int i = 0; i < xbuf.length; ++i)
            if( xbuf[i] == SignalDirection.SigInput.toInt())
                dirs[i] = SignalDirection.SigInput;
            else
                dirs[i] = SignalDirection.SigOutput;
        return dirs;
    }

    /**
     * A null array returns ErrorBufferIsNull, while a null element throws NullPointerException
     * when it is converted to its code.
     */
    public ErrorCode setProgrammableSignalsDirection(SignalDirection[] dir)
    {
        if(dir == null)
            return ErrorCode.ErrorBufferIsNull;

        int[] xbuf = new int[dir.length];

        for(int i = 0; i < dir.length; ++i)
            xbuf[i] = dir[i].toInt();

        return ErrorCode.lookup(TDeviceCtrl.setProgrammableSignalsDirection(this.nativeCtrl(), xbuf.length, xbuf));
    }

    public double getSignalNoiseFilterBlockTime()
    {
        return TDeviceCtrl.getSignalNoiseFilterBlockTime(this.nativeCtrl());
    }

    public ErrorCode getSignalNoiseFilterBlockTime(double blkTime)
    {
        return ErrorCode.lookup(TDeviceCtrl.setSignalNoiseFilterBlockTime(this.nativeCtrl(), blkTime));
    }

    public SignalDrop[] getRtSignalEndpoints()
    {
        long nativeArray = TDeviceCtrl.getRtSignalEndpoints(this.nativeCtrl());
        return TArray.ToSignalDrop(nativeArray, true);
    }

    public SignalDrop[] getRtEndpointXSupportedSources(SignalDrop rep)
    {
        // A null rep throws NullPointerException on toInt before any native call; the endpoint
        // source methods below work the same way.
        long nativeArray = TDeviceCtrl.getRtEndpointXSupportedSources(this.nativeCtrl(), rep.toInt());
        return TArray.ToSignalDrop(nativeArray, true);
    }

    public SignalDrop getRtEndpointXSource(SignalDrop rep)
    {
        return Utils.toSignalDrop(TDeviceCtrl.getRtEndpointXSource(this.nativeCtrl(), rep.toInt()));
    }

    public ErrorCode setRtEndpointXSource(SignalDrop rep, SignalDrop source)
    {
        return ErrorCode.lookup(TDeviceCtrl.setRtEndpointXSource(this.nativeCtrl(), rep.toInt(), source.toInt()));
    }
    
}
