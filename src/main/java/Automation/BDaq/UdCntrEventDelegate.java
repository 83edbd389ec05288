/*
 * Dispatches each up/down counter event to a listener's UdCntrEvent, passing the sender and
 * arguments unchanged.
 */
package Automation.BDaq;

class UdCntrEventDelegate extends EventDelegate<UdCntrEventListener, UdCntrEventArgs>
{
    @Override
    protected void invoke(UdCntrEventListener listener, Object sender, UdCntrEventArgs args)
    {
        listener.UdCntrEvent(sender, args);
    }
}
