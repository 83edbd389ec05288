package Automation.BDaq;

/** Specifies how analog input channels are sampled.
 */
public enum SamplingMethod {
    EqualTimeSwitch,
    Simultaneous;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
