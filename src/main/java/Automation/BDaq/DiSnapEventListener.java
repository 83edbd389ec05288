/*
 * Receives digital input snap events; InstantDiCtrl passes itself as sender.
 */
package Automation.BDaq;

public interface DiSnapEventListener
{
    void DiSnapEvent(Object sender, DiSnapEventArgs args);
}
