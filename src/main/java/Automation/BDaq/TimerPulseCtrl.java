package Automation.BDaq;

/*
    Represents the timer pulse controller.
    Class TimerPulseCtrl wraps up the TimerTick event of a series of timer pulse device in giving you a more convenient
    and more powerful way for timer pulse manipulation. Through the class you can
    1. Add/Remove the TimerTick event listener;
    2. Configure the pulse frequency(Hz), etc.
 */
public class TimerPulseCtrl extends CntrCtrlBase
{
    //------------ fields --------------
    private TmrChannel[] m_channels = null;

    //------- internal fields ----------
    private CntrEventDelegate m_timerTick;
    /**
     * This holds the key from addEventHandler. It is 0 while no native TimerTick handler is
     * registered.
     */
    private long m_keyTimerTick;
    private TCntrEventDelegate m_nativeHandler;
    //--------------- end ---------------

    /**
     * Initializes a new instance of the TimerPulseCtrl.
     */
    public TimerPulseCtrl() {
        // create native object (1024 is the timer pulse control type).
        nativeCtrl(TDaqCtrlBase.Create(1024));

        // associates with EventHandle.
        m_timerTick = new CntrEventDelegate();

        // create native event handler.
        m_nativeHandler = new TCntrEventDelegate() {
            public void OnNativeEvent(int id, int channel) {
                // Only ids from EvtCntTimer0 through EvtCntTimer7 are forwarded; any other native
                // event is dropped here.
                if(id < EventId.EvtCntTimer0.toInt() || id > EventId.EvtCntTimer7.toInt()) return;

                // The id is mapped back by declaration order, so this is right only while
                // EventId.toInt() equals ordinal() for the timer ids.
                EventId eventId = EventId.values()[id];

                m_timerTick.fireEvent(TimerPulseCtrl.this,
                        new CntrEventArgs(eventId, channel));
            }
        };
    }

    //---- methods to access some properties and fields. --------------

    /**
     * Gets the Timer channel collection of this controller.
     * @return TmrChannel[] value.
     */
    public TmrChannel[] getChannels() {
        // return Null if not initialized.
        if (!getInitialized()) return null;

        if (m_channels == null) {
            // The array is built once, sized by the device's maximum channel count, and cached
            // until DeinitializeControl clears it.
            m_channels = new TmrChannel[getFeatures().getChannelCountMax()];
            long nativeArray = TTimerPulseCtrl.getChannels(nativeCtrl());
            for (int i = 0; i < m_channels.length; i++) {
                m_channels[i] = new TmrChannel(TArray.getItem(nativeArray, i));
            }
        }
        // Callers get the cached array itself, not a copy.
        return m_channels;
    }

    /**
     * Gets the current pulse frequency of the control.
     * @deprecated Please use getChannels() instead.
     * @return double value
     */
    @Deprecated
    public double getFrequency() {
        // A negative start channel is treated like an uninitialized control, so the frequency
        // reads as 0.
        if (!getInitialized() || getChannelStart() < 0) return 0;
        return getChannels()[ getChannelStart() ].getFrequency();
    }

    /**
     * Sets the current pulse frequency of the control.
     * @deprecated Please use getChannels() instead.
     * @param value The value of pulse frequency in Hz.
     * @throws DaqException if the control is not initialized or the value cannot be set.
     */
    @Deprecated
    public void setFrequency(double value) throws DaqException {
        if (!getInitialized() || getChannelStart() < 0) DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
        getChannels()[ getChannelStart() ].setFrequency(value);
    }

    /**
     * Add a listener to the TimerTick event.
     * @param listener The CntrEvent-based event handler.
     */
    public void addTimerTickListener(CntrEventListener listener) {
        if (listener == null) return;

        // This is checked before adding. The native handler is registered once, when the first
        // listener arrives, and it serves every later listener.
        boolean notifyNative = m_timerTick.isEmpty();
        m_timerTick.add(listener);
        if (notifyNative) {  // only if it is added the first CntrEventListener.
            // The returned key is kept so removeTimerTickListener can unregister exactly this
            // handler.
            m_keyTimerTick = TDaqCtrlBase.addEventHandler(nativeCtrl(),
                    EventId.EvtCntTimer0.toInt(), m_nativeHandler);
        }
    }

    /**
     * Remove a listener from the TimerTick event.
     * @param listener The CntrEvent-based event.
     */
    public void removeTimerTickListener(CntrEventListener listener) {
        // An empty list means no native handler is registered. Returning here avoids a second
        // removal with a zero key.
        if (listener == null || m_timerTick.isEmpty()) return;

        m_timerTick.remove(listener);
        if (m_timerTick.isEmpty()) {
            TDaqCtrlBase.removeEventHandler(nativeCtrl(),
                    EventId.EvtCntTimer0.toInt(), m_keyTimerTick);
            m_keyTimerTick = 0L;  // reset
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
     * deinitializes. The next getChannels call after re-initialization rebuilds the wrappers from
     * the native array.
     */
    @Override
    protected void DeinitializeControl() {
        // disable the controller.
        TCntrCtrlBase.setEnabled(nativeCtrl(), false);
        m_channels = null;

        super.DeinitializeControl();
    }
}
