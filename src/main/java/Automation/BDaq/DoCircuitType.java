package Automation.BDaq;

/** Specifies the output circuit of a digital output port.
 */
public enum DoCircuitType {
    TTL,
    OpenCollector,
    Relay;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
