package Automation.BDaq;

/**
 * Handed to TDaqCtrlBase.addEventHandler; the native side sets PortData, then calls OnNativeEvent
 * with the event id, the source channel or port and the length of PortData.
 */
abstract class TDiSnapEventDelegate
{
    public byte[] PortData;

    public abstract void OnNativeEvent(int id, int srcNum, int length);
}
