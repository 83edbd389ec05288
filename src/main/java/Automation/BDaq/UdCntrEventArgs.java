package Automation.BDaq;

/*
        Provides property and method for a UdCntr event.
 */
public class UdCntrEventArgs
{
    /**
     * Gets the event identity code.
     */
    public EventId Id;

    /**
     * Gets the length of the data array.
     */
    public int Length;

    /**
     * Gets the data array of the event.
     */
    public int[] Data;

    /**
     * Gets the matched counter value.
     *
     * @return the first element of the data array.
     */
    public int getMatchedCount(){
        // This needs a non-null Data with at least one element; an empty array throws
        // ArrayIndexOutOfBoundsException.
        return Data[0];
    }

    /**
     * Gets the match setting counter value.
     *
     * @return the second element of the data array.
     */
    public int getMatchValue(){
        // This needs at least two elements in Data.
        return Data[1];
    }

    protected UdCntrEventArgs(EventId id, int length, int[] data){
        Id =  id;
        Length = length;
        // The array reference is kept, not copied.
        Data = data;
    }
}
