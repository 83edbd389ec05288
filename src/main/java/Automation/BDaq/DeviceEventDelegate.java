/*
 * Lets the shared listener list fire device events by calling DeviceEvent on each listener.
 */
package Automation.BDaq;

class DeviceEventDelegate extends EventDelegate<DeviceEventListener, DeviceEventArgs>
{
    @Override
    protected void invoke(DeviceEventListener listener, Object sender, DeviceEventArgs args)
    {
        listener.DeviceEvent(sender, args);
    }
}
