package Automation.BDaq;

/** Specifies the IEPE excitation of an analog input channel.
 */
public enum IepeType {
    IepeNone,
    Iepe4mA,
    Iepe10mA;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
