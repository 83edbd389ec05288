package Automation.BDaq;

/** Specifies how a frequency meter measures.
 */
public enum FreqMeasureMethod {
    AutoAdaptive,
    PulseCounting,
    PeriodInverse;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
