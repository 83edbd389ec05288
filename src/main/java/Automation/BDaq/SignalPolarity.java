package Automation.BDaq;

/** Specifies the polarity of a signal.
 */
public enum SignalPolarity {
    Negative,
    Positive;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
