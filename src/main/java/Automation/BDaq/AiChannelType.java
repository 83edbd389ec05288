package Automation.BDaq;

/** Specifies how the analog input channels of a device are wired.
 */
public enum AiChannelType {
    AllSingleEnded,
    AllDifferential,
    MixedSingleEndedDifferential;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
