package Automation.BDaq;

/** Specifies the value range of an analog channel. Codes are explicit, not ordinals: voltage
 *  ranges from 1, current ranges from 0x100, external references from 0x200.
 */
public enum ValueRange {
    Bipolar10V(1),
    Bipolar5V(2),
    Bipolar1V(3),
    Unipolar10V(4),
    Unipolar5V(5),
    Current0To20mA(0x100),
    Current4To20mA(0x101),
    ExternalRefBipolar(0x200),
    ExternalRefUnipolar(0x201);

    private final int value;

    private ValueRange(int value) {
        this.value = value;
    }

    public final int toInt() { return value; }

    /**
     * The range whose code is value, or null when none has it.
     */
    public static ValueRange lookup(int value) {
        ValueRange[] ranges = values();
        for (int i = 0; i < ranges.length; ++i)
            if (ranges[i].toInt() == value)
                return ranges[i];
        return null;
    }

    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
