package Automation.BDaq;

/** Specifies how an up/down counter counts its inputs.
 */
public enum CountingType {
    CountingNone,
    DownCount,
    UpCount,
    PulseDirection,
    TwoPulse,
    AbPhaseX1,
    AbPhaseX2,
    AbPhaseX4;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
