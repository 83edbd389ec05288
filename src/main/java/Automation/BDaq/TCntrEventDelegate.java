package Automation.BDaq;

/**
 * Handed to TDaqCtrlBase.addEventHandler; the native side calls OnNativeEvent with the event id
 * and the channel.
 */
abstract class TCntrEventDelegate
{
    public abstract void OnNativeEvent(int id, int channel);
}
