package Automation.BDaq;

/** Specifies what an absolute encoder channel returns after a transmission error.
 */
public enum ErrorRetType {
    RetLastValue,
    RetParticularValue,
    RetZero;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
