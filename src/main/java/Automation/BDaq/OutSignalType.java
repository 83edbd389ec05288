package Automation.BDaq;

/** Specifies the signal a counter drives on its output.
 */
public enum OutSignalType {
    OutNone,
    PositivePulse,
    NegativePulse,
    ToggleFromLow,
    ToggleFromHigh;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
