package Automation.BDaq;

import java.util.function.IntFunction;
import java.util.function.LongFunction;
import java.util.function.LongUnaryOperator;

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

    public DiintChannel[] getDiintChannels()
    {
        m_diintChannels = items(m_diintChannels, TInstantDiCtrl::getDiintChannels,
            DiintChannel[]::new, DiintChannel::new);
        return m_diintChannels;
    }

    public DiCosintPort[] getDiCosintPorts()
    {
        m_diCosintPorts = items(m_diCosintPorts, TInstantDiCtrl::getDiCosintPorts,
            DiCosintPort[]::new, DiCosintPort::new);
        return m_diCosintPorts;
    }

    public DiPmintPort[] getDiPmintPorts()
    {
        m_diPmintPorts = items(m_diPmintPorts, TInstantDiCtrl::getDiPmintPorts,
            DiPmintPort[]::new, DiPmintPort::new);
        return m_diPmintPorts;
    }

    /**
     * Null before initialization. Otherwise the cached wrappers, or, once after each
     * initialization, one wrapper per item of the native array the binding hands out;
     * DeinitializeControl resets the caches.
     */
    private <T> T[] items(T[] cached, LongUnaryOperator binding, IntFunction<T[]> newArray,
        LongFunction<T> newItem)
    {
        if (!getInitialized())
            return null;
        if (cached != null)
            return cached;
        return Utils.toItems(binding.applyAsLong(nativeCtrl()), newArray, newItem);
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
    private long addEventHandler(EventId id, DiSnapEventDelegate d, DiSnapEventListener x, long key)
    {
        if (x == null)
            return key;

        boolean notifyNative = d.isEmpty();
        d.add(x);
        if (notifyNative)
            key = TDaqCtrlBase.addEventHandler(nativeCtrl(), id.toInt(), m_nativeHandler);
        return key;
    }

    /**
     * Unregisters natively when the last listener is removed and resets the key; removing from an
     * empty delegate keeps the key.
     */
    private long removeEventHandler(EventId id, DiSnapEventDelegate d, DiSnapEventListener x, long key)
    {
        if (x == null || d.isEmpty())
            return key;

        d.remove(x);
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
