/*
 * Receives a counter event with the object that fired it and its arguments.
 */
package Automation.BDaq;

public interface CntrEventListener
{
    void CntrEvent(Object sender, CntrEventArgs args);
}
