package Automation.BDaq;

/**
 * A range of values, filled by the native side.
 */
public class MathInterval
{
    public double Min;
    public double Max;
}
