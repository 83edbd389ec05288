package Automation.BDaq;

/**
 * An int passed by reference: the native side writes value.
 */
public class IntByRef
{
    public int value;

    public IntByRef()
    {
    }

    public IntByRef(int value)
    {
        this.value = value;
    }
}
