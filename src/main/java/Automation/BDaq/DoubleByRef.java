package Automation.BDaq;

/**
 * A double passed by reference: the native side writes value.
 */
public class DoubleByRef
{
    public double value;

    public DoubleByRef()
    {
    }

    public DoubleByRef(double value)
    {
        this.value = value;
    }
}
