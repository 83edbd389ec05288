package Automation.BDaq;

/** Specifies the direction of a programmable signal.
 */
public enum SignalDirection {
    SigInput,
    SigOutput;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
