package Automation.BDaq;

/** Specifies the edge or level a signal is active on.
 */
public enum ActiveSignal {
    ActiveNone,
    RisingEdge,
    FallingEdge,
    BothEdge,
    HighLevel,
    LowLevel;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
