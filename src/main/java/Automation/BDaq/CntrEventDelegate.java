/*
 * Lets the shared listener list fire counter events by calling CntrEvent on each listener.
 */
package Automation.BDaq;

class CntrEventDelegate extends EventDelegate<CntrEventListener, CntrEventArgs>
{
    @Override
    protected void invoke(CntrEventListener listener, Object sender, CntrEventArgs args)
    {
        listener.CntrEvent(sender, args);
    }
}
