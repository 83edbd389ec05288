package Automation.BDaq;

/**
 * Handed to TDaqCtrlBase.addEventHandler; the native side sets Data, then calls OnNativeEvent
 * with the event id and the length of Data.
 */
abstract class TUdCntrEventDelegate
{
    public int[] Data;

    public abstract void OnNativeEvent(int id, int length);
}
