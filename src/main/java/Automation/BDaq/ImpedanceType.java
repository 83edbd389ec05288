package Automation.BDaq;

/** Specifies the input impedance of an analog input channel.
 */
public enum ImpedanceType {
    Impedance1MOhm,
    Impedance50Ohm;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
