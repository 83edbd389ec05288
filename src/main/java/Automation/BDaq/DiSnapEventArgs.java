/*
 * Carries a snapshot event's id, source number, data length and port bytes; the array is kept by
 * reference.
 */
package Automation.BDaq;

public class DiSnapEventArgs
{
    public EventId Id;
    public int SrcNum;
    public int Length;
    public byte[] PortData;

    protected DiSnapEventArgs(EventId id, int srcNum, int length, byte[] portData)
    {
        Id = id;
        SrcNum = srcNum;
        Length = length;
        PortData = portData;
    }
}
