package Automation.BDaq;

/** Specifies which counters are cascaded into one.
 */
public enum CounterCascadeGroup {
    CascadeNone,
    Cascade01,
    Cascade23,
    Cascade45,
    Cascade67;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
