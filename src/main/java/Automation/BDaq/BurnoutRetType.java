package Automation.BDaq;

/** Specifies the value an analog input channel returns when its sensor burns out.
 */
public enum BurnoutRetType {
    ReturnCurrentValue,
    ReturnUpperLimit,
    ReturnLowerLimit,
    ReturnLastValid;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
