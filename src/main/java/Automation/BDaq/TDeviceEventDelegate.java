package Automation.BDaq;

/**
 * Handed to TDeviceCtrl.addEventHandler; the native side calls OnNativeEvent with the event id.
 */
abstract class TDeviceEventDelegate
{
    public abstract void OnNativeEvent(int id);
}
