/*
 * Names the signal filters; toInt gives a constant's position and toString gives its name.
 */
package Automation.BDaq;

/** Specifies a signal filter.
 */
public enum FilterType {
    FilterNone,
    LowPass,
    HighPass,
    BandPass,
    BandStop;

    /**
     * Reordering the constants changes every toInt value after the moved one.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
