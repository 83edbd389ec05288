/*
 * Carries the id of the device event delivered to listeners; only package code or subclasses can
 * construct it.
 */
package Automation.BDaq;

public class DeviceEventArgs
{
    public EventId Id;

    protected DeviceEventArgs(EventId id)
    {
        Id = id;
    }
}
