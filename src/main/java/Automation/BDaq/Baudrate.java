package Automation.BDaq;

/** Specifies the transmission rate of an absolute encoder channel.
 */
public enum Baudrate {
    Baud100KHz,
    Baud500KHz,
    Baud1MHz,
    Baud2MHz;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
