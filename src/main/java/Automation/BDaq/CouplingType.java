package Automation.BDaq;

/** Specifies the input coupling of an analog input channel.
 */
public enum CouplingType {
    DCCoupling,
    ACCoupling;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
