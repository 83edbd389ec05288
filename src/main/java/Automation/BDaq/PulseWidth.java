package Automation.BDaq;

/**
 * The high and low periods of a pulse, in seconds.
 */
public class PulseWidth
{
    public double HiPeriod;
    public double LoPeriod;
}
