/*
 * Maps each constant to a fixed integer code returned by toInt.
 */
package Automation.BDaq;

public enum DiOpenState
{
    PullHigh(0),
    PullLow(0x11),
    TriState(0x33);

    private final int value;

    private DiOpenState(int value)
    {
        this.value = value;
    }

    public final int toInt()
    {
        return this.value;
    }
}
