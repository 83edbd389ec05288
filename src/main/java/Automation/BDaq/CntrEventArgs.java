package Automation.BDaq;

/**
 * Identifies a counter event and the channel it came from.
 */
public class CntrEventArgs
{
    public EventId Id;
    public int Channel;

    protected CntrEventArgs(EventId id, int channel)
    {
        Id = id;
        Channel = channel;
    }
}
