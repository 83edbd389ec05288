package Automation.BDaq;

/**  Specifies some constants defining the control state of a device
 */
public enum ControlState {
    /** Device control is ready.
     */
    Idle(0),
    /** A control operation is done successfully.
     */
    Ready(1),
    /** A control object is running an operation.
     */
    Running(2),
    /** A control object is stopped.
     */
    Stopped(3),
    /** A control object is not initialized or invalid (but, not Disposed). 
     */
    Uninited(-1);

    /**
     * Explicit codes, not ordinals. Uninited is -1, and DaqCtrlBase.getInitialized treats every
     * other state as initialized.
     */
    private int value;
    private ControlState(int value)
    {
        this.value = value;
    }

    public final int toInt() { return value; }
}
