package Automation.BDaq;

/*
     Provides functions for up-down counter device.
     As one type control of Automation.BDaq, UdCounterCtrl object provides
     Read (present counter value) and ValueReset, as well as compare table and snap operations.
*/
public class UdCounterCtrl extends CntrCtrlBase
{
    // -------------fields--------------------
    private UdChannel[] m_channels = null;
    private UdCntrEventDelegate m_udCntrEvent;
    /**
     * This holds the key from addEventHandler. It is 0 while no native handler is registered.
     */
    private long m_keyUdCntrEvent;
    private TUdCntrEventDelegate m_nativeHandler;

    //------------ constructor ----------------
    /**
     * Initializes a new instance of the UdCounterCtrl class.
     */
    public UdCounterCtrl() {
        // create native object (8192 is the up-down counter control type).
        nativeCtrl(TDaqCtrlBase.Create(8192));

        // associates with EventHandle.
        m_udCntrEvent = new UdCntrEventDelegate();

        // create native event handler.
        m_nativeHandler = new TUdCntrEventDelegate() {
            public void OnNativeEvent(int id, int length) {
                EventId eventId;
                try{
                    // Unlike the timer control, any id that is a valid EventId index is forwarded.
                    // A negative or too large id throws here and the event is dropped.
                    eventId = EventId.values()[id];
                } catch(Exception exObj) {
                    return;
                }

                m_udCntrEvent.fireEvent(UdCounterCtrl.this,
                        new UdCntrEventArgs(eventId, length, Data));
            }
        };
    }

    //---- methods to access some properties and fields. --------------
    /**
     * Gets the UD channel collection of this controller.
     * @return UdChannel[] value.
     */
    public UdChannel[] getChannels() {
        // return Null if not initialized.
        if (!getInitialized()) return null;

        if (m_channels == null) {
            // The array is built once, sized by the device's maximum channel count, and cached
            // until DeinitializeControl clears it.
            m_channels = new UdChannel[getFeatures().getChannelCountMax()];
            long nativeArray = TUdCounterCtrl.getChannels(nativeCtrl());
            for (int i=0; i<m_channels.length; i++) {
                m_channels[i] = new UdChannel(TArray.getItem(nativeArray, i));
            }
        }
        // Callers get the cached array itself, not a copy.
        return m_channels;
    }

    /**
     * Indicates whether the CCP data counter control code is enabled.
     * @return boolean value
     */
    public boolean getCcpDatCtrlCodeEnabled() { return TUdCounterCtrl.getCcpDatCtrlCodeEnabled(nativeCtrl()); }

    /**
     * Enables or disables the CCP data counter control code.
     * @param value boolean value to set.
     * @throws DaqException if the value cannot be set.
     */
    public void setCcpDatCtrlCodeEnabled(boolean value) throws DaqException {
        DaqException.xthrow(TUdCounterCtrl.setCcpDatCtrlCodeEnabled(nativeCtrl(), value));
    }

    /**
     * Gets a value indicating the present 32-bit data.
     * @deprecated Please use Read() method instead.
     * @return int value.
     */
    @Deprecated
    public int getValue() {
        int[] value = new int[1];
        // The ErrorCode from Read is dropped, so a failed read and a read of 0 look the same.
        // Read(IntByRef) returns the code.
        Read(1, value);
        return value[0];
    }

    /**
     * Get one channel counting type.
     * @deprecated Please use getChannels() instead
     * @return CountingType value.
     */
    @Deprecated
    public CountingType getCountingType() {
        // If the control is not initialized or has no start channel, this returns CountingNone
        // instead of failing.
        if (!getInitialized() || getChannelStart() < 0) return CountingType.CountingNone;
        return getChannels()[ getChannelStart() ].getCountingType();
    }

    /**
     * Set one channel counting type.
     * @deprecated Please use getChannels() instead
     * @param value CountingType to set.
     * @throws DaqException if the control is not initialized or the value cannot be set.
     */
    @Deprecated
    public void setCountingType(CountingType value) throws DaqException {
        // This reports ErrorFuncNotInited before any channel is touched, so getChannels() is never
        // indexed with a negative start.
        if (!getInitialized() || getChannelStart() < 0) DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        getChannels()[ getChannelStart() ].setCountingType(value);
    }

    /**
     * Gets the current initial 32-bit value.
     * @deprecated Please use getChannels() instead
     * @return int value.
     */
    @Deprecated
    public int getInitialValue() {
        // If the control is not initialized or has no start channel, this reads as 0.
        if (!getInitialized() || getChannelStart() < 0) return 0;
        return getChannels()[ getChannelStart() ].getInitialValue();
    }

    /**
     * Sets the initial value of the counter.
     * @deprecated Please use getChannels() instead
     * @param value int value to set.
     * @throws DaqException if the control is not initialized or the value cannot be set.
     */
    @Deprecated
    public void setInitialValue(int value) throws DaqException {
        if (!getInitialized() || getChannelStart() < 0) DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        getChannels()[ getChannelStart() ].setInitialValue(value);
    }

    /**
     * Gets a value specifying how many times will one channel reset counter value.
     * @deprecated Please use getChannels() instead
     * @return int value
     */
    @Deprecated
    public int getResetTimesByIndex() {
        // If the control is not initialized or has no start channel, this reads as 0.
        if (!getInitialized() || getChannelStart() < 0) return 0;
        return getChannels()[ getChannelStart() ].getResetTimesByIndex();
    }

    /**
     * Sets how many times will one channel reset counter value.
     * @deprecated Please use getChannels() instead
     * @param value int value to set.
     * @throws DaqException if the control is not initialized or the value cannot be set.
     */
    @Deprecated
    public void setResetTimesByIndex(int value) throws DaqException {
        if (!getInitialized() || getChannelStart() < 0) DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        getChannels()[ getChannelStart() ].setResetTimesByIndex(value);
    }

    /**
     * Reads the counter's 32-bit data.
     * @param data On output, the method will store the counter data in it.
     * @return The ErrorCode value.
     */
    public ErrorCode Read(IntByRef data) {
        int[] value = new int[1];
        ErrorCode ret = Read(1, value);
        // data.value is overwritten even when ret is an error. A null data throws only after the
        // native read has run.
        data.value = value[0];
        return ret;
    }

    /**
     * Reads the counter's 32-bit data.
     * @param count The count of data.
     * @param buffer On output, the method will store the 32-bit data in it.
     * @return The ErrorCode value.
     */
    public ErrorCode Read(int count, int[] buffer) {
        // count and buffer go to the native call unchanged. Unlike the Compare methods, this does
        // not test getInitialized() first.
        return ErrorCode.lookup(TUdCounterCtrl.Read(nativeCtrl(), count, buffer));
    }

    /**
     * Starts the counter snap operation based on the specified source which the snap operation sensitives
     * @deprecated Please use SnapStart(EventId srcId) instead.
     * @param srcId The value indicating one or more sources which the snap operation sensitives.
     * @return The ErrorCode value.
     */
    @Deprecated
    public ErrorCode SnapStart(int srcId) {
        // The int form passes srcId through as is, so one call can name several sources.
        return ErrorCode.lookup(TUdCounterCtrl.SnapStart(nativeCtrl(), srcId));
    }

    /**
     * Starts the counter snap operation based on the specified source which the snap operation sensitives
     * @param srcId The value indicating one of the sources which the snap operation sensitives.
     * @return The ErrorCode value.
     */
    public ErrorCode SnapStart(EventId srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStart(nativeCtrl(), srcId.toInt()));
    }

    /**
     * Stops the counter snap operation based on the specified source which the snap operation sensitives
     * @deprecated Please use SnapStop(EventId srcId) instead.
     * @param srcId The value indicating one or more sources which the snap operation sensitives.
     * @return The ErrorCode value.
     */
    @Deprecated
    public ErrorCode SnapStop(int srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStop(nativeCtrl(), srcId));
    }

    /**
     * Stops the counter snap operation based on the specified source which the snap operation sensitives
     * @param srcId The value indicating one of the sources which the snap operation sensitives.
     * @return The ErrorCode value.
     */
    public ErrorCode SnapStop(EventId srcId) {
        return ErrorCode.lookup(TUdCounterCtrl.SnapStop(nativeCtrl(), srcId.toInt()));
    }

    /**
     * Adds a clusters of counter into counter matching table.
     * @param channel The channel number.
     * @param count Number of elements in data array.
     * @param table Table to store compare counter.
     * @return The ErrorCode value.
     */
    public ErrorCode CompareAppendTable(int channel, int count, int[] table) {
        // An uninitialized control yields an error code here, not an exception.
        if (!getInitialized()) return ErrorCode.ErrorFuncNotInited;

        return ErrorCode.lookup(TUdCounterCtrl.CompareAppendTable(nativeCtrl(), channel, count, table));
    }

    /**
     * Resets and loads a clusters of counter into counter matching table.
     * @deprecated Please use CompareSetTable(int channel, int count, int[] values) instead.
     * @param count Number of elements in data array.
     * @param table Table to store compare counter.
     * @return The ErrorCode value.
     */
    @Deprecated
    public ErrorCode CompareSetTable(int count, int[] table) {
        // Unlike the deprecated property accessors, a negative start channel is not filtered out.
        // It reaches the channel overload as is.
        return CompareSetTable(getChannelStart(), count, table);
    }

    /**
     * Resets and loads a clusters of counter into counter matching table.
     * @param channel The channel number.
     * @param count Number of elements in data array.
     * @param table Table to store compare counter.
     * @return The ErrorCode value.
     */
    public ErrorCode CompareSetTable(int channel, int count, int[] table) {
        if (!getInitialized()) return ErrorCode.ErrorFuncNotInited;

        return ErrorCode.lookup(TUdCounterCtrl.CompareSetTable(nativeCtrl(), channel, count, table));
    }

    /**
     * Appends a set of equidistant counter values into compare table.
     * @param channel The channel number.
     * @param start Value of first element of compare table.
     * @param increment Counter increment between compare table elements.
     * @param count Number of elements to compare.
     * @return The ErrorCode value.
     */
    public ErrorCode CompareAppendInterval(int channel, int start, int increment, int count) {
        if (!getInitialized()) return ErrorCode.ErrorFuncNotInited;

        // The appended values are equidistant. For example, start 100, increment 50 and count 3
        // give 100, 150 and 200.
        return ErrorCode.lookup(TUdCounterCtrl.CompareAppendInterval(nativeCtrl(), channel, start, increment, count));
    }

    /**
     * Resets and loads a set of equidistant counter values into compare table.
     * @deprecated Please use CompareSetInterval(int channel, int start, int increment, int count) instead.
     * @param start Value of first element of compare table.
     * @param increment Counter increment between compare table elements.
     * @param count Number of elements to compare.
     * @return The ErrorCode value.
     */
    @Deprecated
    public ErrorCode CompareSetInterval(int start, int increment, int count) {
        return CompareSetInterval(getChannelStart(), start, increment, count);
    }

    /**
     * Resets and loads a set of equidistant counter values into compare table.
     * @param channel The channel number.
     * @param start Value of first element of compare table.
     * @param increment Counter increment between compare table elements.
     * @param count Number of elements to compare.
     * @return The ErrorCode value.
     */
    public ErrorCode CompareSetInterval(int channel, int start, int increment, int count) {
        if (!getInitialized()) return ErrorCode.ErrorFuncNotInited;

        // This differs from CompareAppendInterval in that the table is reset before the interval
        // is loaded.
        return ErrorCode.lookup(TUdCounterCtrl.CompareSetInterval(nativeCtrl(), channel, start, increment, count));
    }

    /**
     * Resets and Clears all Compare counter values from compare table.
     * @deprecated Please use CompareClear(int channel) instead.
     * @return The ErrorCode value.
     */
    @Deprecated
    public ErrorCode CompareClear()
    {
        return CompareClear(getChannelStart());
    }

    /**
     * Resets and Clears all Compare counter values from compare table.
     * @param channel The channel number.
     * @return The ErrorCode value.
     */
    public ErrorCode CompareClear(int channel)
    {
        if (!getInitialized()) return ErrorCode.ErrorFuncNotInited;

        return ErrorCode.lookup(TUdCounterCtrl.CompareClear(nativeCtrl(), channel));
    }

    /**
     * Resets the present 32-bit data in UD counter to the given initial value.
     * @return The ErrorCode value.
     */
    public ErrorCode ValueReset() {
        // This is not guarded by getInitialized(). The native result code is returned as is.
        return ErrorCode.lookup(TUdCounterCtrl.ValueReset(nativeCtrl()));
    }

    /**
     * Add a listener to UdCntrEvent.
     * @param listener The UdCntrEvent-based listener.
     */
    public void addUdCntrEventListener(UdCntrEventListener listener) {
        if (listener == null) return;

        // This is checked before adding. The native handler is registered once, for the first
        // listener, under EvtUdIndex0, and it serves every later listener.
        boolean notifyNative = m_udCntrEvent.isEmpty();
        m_udCntrEvent.add(listener);

        if (notifyNative) {  // only if has been added the first EventListener.
            m_keyUdCntrEvent = TDaqCtrlBase.addEventHandler(nativeCtrl(),
                    EventId.EvtUdIndex0.toInt(), m_nativeHandler);
        }
    }

    /**
     * Remove a listener from UdCntrEvent.
     * @param listener The UdCntrEvent-based listener.
     */
    public void removeUdCntrEventListener(UdCntrEventListener listener) {
        // An empty list means no native handler is registered. Returning here avoids removing one
        // with a zero key.
        if (listener == null || m_udCntrEvent.isEmpty()) return;

        m_udCntrEvent.remove(listener);

        if (m_udCntrEvent.isEmpty()) {
            TDaqCtrlBase.removeEventHandler(nativeCtrl(),
                    EventId.EvtUdIndex0.toInt(), m_keyUdCntrEvent);
            // Resetting the key lets the next first listener register afresh.
            m_keyUdCntrEvent = 0L;  // reset
        }
    }

    //------------ methods --------------------------
    @Override
    protected boolean InitializeControl() {
        if (!super.InitializeControl()) return false;

        return true;
    }

    /**
     * The native control is disabled and the channel cache dropped before the base class
     * deinitializes, so wrappers are rebuilt after re-initialization.
     */
    @Override
    protected void DeinitializeControl() {
        TCntrCtrlBase.setEnabled(nativeCtrl(), false);
        m_channels = null;

        super.DeinitializeControl();
    }
}
