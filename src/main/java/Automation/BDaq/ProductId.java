package Automation.BDaq;

/** Identifies the kind of board a device is.
 */
public enum ProductId {
    UnknownProduct,
    MultifunctionBoard,
    DigitalIoBoard,
    CounterBoard,
    AnalogOutputBoard;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
