/*
 * Lists trigger actions; each constant's int code is its ordinal, so declaration order matters.
 */
package Automation.BDaq;

/*
    Specifies trigger action values.
 */
public enum TriggerAction {
    ActionNone,
    DelayToStart,
    DelayToStop,
    Mark;

    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
