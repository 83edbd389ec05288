/*
 * Receives a device event with the object that fired it and its arguments.
 */
package Automation.BDaq;

public interface DeviceEventListener
{
    void DeviceEvent(Object sender, DeviceEventArgs args);
}
