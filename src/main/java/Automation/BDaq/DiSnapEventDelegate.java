/*
 * Lets the shared listener list fire digital input snap events by calling DiSnapEvent on each
 * listener.
 */
package Automation.BDaq;

class DiSnapEventDelegate extends EventDelegate<DiSnapEventListener, DiSnapEventArgs>
{
    @Override
    protected void invoke(DiSnapEventListener listener, Object sender, DiSnapEventArgs args)
    {
        listener.DiSnapEvent(sender, args);
    }
}
