/*
 * Callback that receives up/down counter events with their sender and arguments.
 */
package Automation.BDaq;

public interface UdCntrEventListener
{
    void UdCntrEvent(Object sender, UdCntrEventArgs args);
}
