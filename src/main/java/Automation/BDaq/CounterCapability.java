package Automation.BDaq;

/** This enumerates some counter operation capability.
 */
public enum CounterCapability {

    Primary(1),/**< The primary capability.*/
    InstantEventCount(2),/**< The instant event counting capability.*/
    OneShot(3),/**< The one-shot counting capability.*/
    TimerPulse(4),/**< The timer pulse capability.*/
    InstantFreqMeter(5),/**< The instant frequency measurement capability.*/
    InstantPwmIn(6),/**< The none-buffered PWM input (measurement) capability.*/
    InstantPwmOut(7),/**< The none-buffered PWM output (generation) capability.*/
    UpDownCount(8),/**< The none-buffered up/down counting capability.*/
    BufferedEventCount(9),/**< The buffered event counting capability.*/
    BufferedPwmIn(10),/**< The buffered PWM input (measurement) capability.*/
    BufferedPwmOut(11),/**< The buffered PWM output (generation) capability.*/
    BufferedUpDownCount(12),/**< The buffered up/down counting capability.*/
    InstantEdgeSeparation(13),/**< The instant edge separation measurement capability.*/
    AbsoluteCount(14);/**< The absolute counting capability.*/

    /**
     * Codes start at 1, not 0, so toInt is not the ordinal. Native ints are mapped back through
     * Utils.toCounterCapability in CounterCapabilityIndexer, not by indexing values().
     */
    private final int value;

    private CounterCapability(int value) {
        this.value = value;
    }

    public final int toInt() { return value; }    
}
