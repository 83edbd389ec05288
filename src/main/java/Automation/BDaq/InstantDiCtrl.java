package Automation.BDaq;

/**
 * Digital input control.
 */
public class InstantDiCtrl extends DioCtrlBase
{
    private DiintChannel[] m_diintChannels;
    private DiCosintPort[] m_diCosintPorts;
    private DiPmintPort[] m_diPmintPorts;

    private DiSnapEventDelegate m_interrupt = new DiSnapEventDelegate();
    private DiSnapEventDelegate m_changeOfState = new DiSnapEventDelegate();
    private DiSnapEventDelegate m_patternMatch = new DiSnapEventDelegate();
    /**
     * The keys from addEventHandler; 0 while no native handler is registered for that event.
     */
    private long m_keyInterrupt;
    private long m_keyChangeOfState;
    private long m_keyPatternMatch;

    public InstantDiCtrl()
    {
        // 16 is the digital input control type.
        nativeCtrl(TDaqCtrlBase.Create(16));
    }

    /**
     * These three give null before initialization. Each is built once, one wrapper per item of
     * the native array, and cached until DeinitializeControl resets it.
     */
    public DiintChannel[] getDiintChannels()
    {
        if (!getInitialized())
            return null;
        if (m_diintChannels == null)
        {
            long nativeArray = TInstantDiCtrl.getDiintChannels(nativeCtrl());
            m_diintChannels = new DiintChannel[TArray.getLength(nativeArray)];
            for (int i = 0; i < m_diintChannels.length; ++i)
                m_diintChannels[i] = new DiintChannel(TArray.getItem(nativeArray, i));
        }
        return m_diintChannels;
    }

    public DiCosintPort[] getDiCosintPorts()
    {
        if (!getInitialized())
            return null;
        if (m_diCosintPorts == null)
        {
            long nativeArray = TInstantDiCtrl.getDiCosintPorts(nativeCtrl());
            m_diCosintPorts = new DiCosintPort[TArray.getLength(nativeArray)];
            for (int i = 0; i < m_diCosintPorts.length; ++i)
                m_diCosintPorts[i] = new DiCosintPort(TArray.getItem(nativeArray, i));
        }
        return m_diCosintPorts;
    }

    public DiPmintPort[] getDiPmintPorts()
    {
        if (!getInitialized())
            return null;
        if (m_diPmintPorts == null)
        {
            long nativeArray = TInstantDiCtrl.getDiPmintPorts(nativeCtrl());
            m_diPmintPorts = new DiPmintPort[TArray.getLength(nativeArray)];
            for (int i = 0; i < m_diPmintPorts.length; ++i)
                m_diPmintPorts[i] = new DiPmintPort(TArray.getItem(nativeArray, i));
        }
        return m_diPmintPorts;
    }

    public void addInterruptListener(DiSnapEventListener listener)
    {
        m_keyInterrupt = addEventHandler(EventId.EvtDiintChannel000, m_interrupt, listener,
            m_keyInterrupt);
    }

    public void removeInterruptListener(DiSnapEventListener listener)
    {
        m_keyInterrupt = removeEventHandler(EventId.EvtDiintChannel000, m_interrupt, listener,
            m_keyInterrupt);
    }

    public void addChangeOfStateListener(DiSnapEventListener listener)
    {
        m_keyChangeOfState = addEventHandler(EventId.EvtDiCosintPort000, m_changeOfState, listener,
            m_keyChangeOfState);
    }

    public void removeChangeOfStateListener(DiSnapEventListener listener)
    {
        m_keyChangeOfState = removeEventHandler(EventId.EvtDiCosintPort000, m_changeOfState, listener,
            m_keyChangeOfState);
    }

    public void addPatternMatchListener(DiSnapEventListener listener)
    {
        m_keyPatternMatch = addEventHandler(EventId.EvtDiPmintPort000, m_patternMatch, listener,
            m_keyPatternMatch);
    }

    public void removePatternMatchListener(DiSnapEventListener listener)
    {
        m_keyPatternMatch = removeEventHandler(EventId.EvtDiPmintPort000, m_patternMatch, listener,
            m_keyPatternMatch);
    }

    /**
     * One callback serves the three events, registered under the first id of each; the event id
     * names the channel or port (EvtDiintChannel000 + channel, EvtDiCosintPort000 + port,
     * EvtDiPmintPort000 + port), and its range picks the listeners.
     */
    private TDiSnapEventDelegate m_nativeHandler = new TDiSnapEventDelegate()
    {
        public void OnNativeEvent(int id, int srcNum, int length)
        {
            DiSnapEventDelegate d = id >= EventId.EvtDiPmintPort000.toInt() ? m_patternMatch
                : id >= EventId.EvtDiCosintPort000.toInt() ? m_changeOfState : m_interrupt;
            d.fireEvent(InstantDiCtrl.this,
                new DiSnapEventArgs(Utils.toEventId(id), srcNum, length, PortData));
        }
    };

    /**
     * Registers with the native layer only when the first listener is added; a null listener
     * leaves the key unchanged.
     */
    private long addEventHandler(EventId id, DiSnapEventDelegate d, DiSnapEventListener listener, long key)
    {
        if (listener == null)
            return key;

        boolean notifyNative = d.isEmpty();
        d.add(listener);
        if (notifyNative)
            key = TDaqCtrlBase.addEventHandler(nativeCtrl(), id.toInt(), m_nativeHandler);
        return key;
    }

    /**
     * Unregisters natively when the last listener is removed and resets the key; removing from an
     * empty delegate keeps the key.
     */
    private long removeEventHandler(EventId id, DiSnapEventDelegate d, DiSnapEventListener listener, long key)
    {
        if (listener == null || d.isEmpty())
            return key;

        d.remove(listener);
        if (d.isEmpty())
        {
            TDaqCtrlBase.removeEventHandler(nativeCtrl(), id.toInt(), key);
            key = 0;
        }
        return key;
    }

    @Override
    protected void DeinitializeControl()
    {
        m_diintChannels = null;
        m_diCosintPorts = null;
        m_diPmintPorts = null;
        super.DeinitializeControl();
    }
}
