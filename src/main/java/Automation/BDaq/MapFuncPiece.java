package Automation.BDaq;

/**
 * One piece of an analog scale table: for inputs up to UpperLimit, the output is
 * Gain * input + Offset.
 */
public class MapFuncPiece
{
    /** Bytes one piece takes in a scale table. */
    static final int SIZE = 24;

    public double UpperLimit;
    public double Gain;
    public double Offset;
}
