package Automation.BDaq;

/** Specifies the coding(representation) type of absolute encoder counter data
 *  These enumerated constants are used by the CntrFeatures AbsCodingTypes property
 */
public enum CodingType {
    /** Binary code.
     */
    BinaryCode,
    /** Gray code.
     */
    GrayCode;

    /**
     * Uses the ordinal, so reordering or inserting constants changes the integer each constant
     * maps to.
     */
    public final int toInt() { return ordinal(); }
    @Override
    public String toString()
    {
        return BDaqApi.AdxEnumToString(this);
    }
}
