/*
 * Wraps one native trigger object, reached through a stored pointer, in Java getters and setters.
 * Every property read or write goes straight to a static TTrigger call with that pointer, and
 * nothing is cached, so each read returns the native value at that moment. Enum properties cross
 * as ints: getters convert with the matching Utils helper, and setters send the value's toInt().
 * Each setter hands the native status code to DaqException.xthrow.
 */
package Automation.BDaq;

public class Trigger {
    private long m_nativeObj;

    //------------ constructor --------------
    /**
     * Initializes a new instance of the Trigger class.
     * @param nativeObject a native Trigger object pointer. It contains the address data of the C++ object.
     */
    protected Trigger(long nativeObject) {
        // The pointer is kept as given for the object's lifetime; no check is made on it here.
        m_nativeObj = nativeObject;
    }

    //---------------- properties --------------------------------------
    public SignalDrop getSource() {
        return Utils.toSignalDrop(TTrigger.getSource(m_nativeObj));
    }

    public void setSource(SignalDrop value) throws DaqException {
        // A null value throws NullPointerException at toInt() before any native call is made.
        DaqException.xthrow(TTrigger.setSource(m_nativeObj, value.toInt()));
    }

    public ActiveSignal getEdge() {
        return Utils.toActiveSignal(TTrigger.getEdge(m_nativeObj));
    }

    public void setEdge(ActiveSignal value) throws DaqException {
        DaqException.xthrow(TTrigger.setEdge(m_nativeObj, value.toInt()));
    }

    /**
     * Level and the other numeric properties pass through unconverted in both directions.
     */
    public double getLevel() {
        return TTrigger.getLevel(m_nativeObj);
    }

    public void setLevel(double value) throws DaqException {
        DaqException.xthrow(TTrigger.setLevel(m_nativeObj, value));
    }

    public TriggerAction getAction() {
        return Utils.toTriggerAction(TTrigger.getAction(m_nativeObj));
    }

    public void setAction(TriggerAction value) throws DaqException {
        DaqException.xthrow(TTrigger.setAction(m_nativeObj, value.toInt()));
    }

    public int getDelayCount() {
        return TTrigger.getDelayCount(m_nativeObj);
    }

    public void setDelayCount(int value) throws DaqException {
        DaqException.xthrow(TTrigger.setDelayCount(m_nativeObj, value));
    }

    public double getHysteresisIndex() {
        return TTrigger.getHysteresisIndex(m_nativeObj);
    }

    public void setHysteresisIndex(double value) throws DaqException {
        DaqException.xthrow(TTrigger.setHysteresisIndex(m_nativeObj, value));
    }

    public FilterType getFilterType() {
        return Utils.toFilterType(TTrigger.getFilterType(m_nativeObj));
    }

    public void setFilterType(FilterType value) throws DaqException {
        DaqException.xthrow(TTrigger.setFilterType(m_nativeObj, value.toInt()));
    }

    public double getFilterCutoffFreq() {
        return TTrigger.getFilterCutoffFreq(m_nativeObj);
    }

    public void setFilterCutoffFreq(double value) throws DaqException {
        DaqException.xthrow(TTrigger.setFilterCutoffFreq(m_nativeObj, value));
    }
}
