package Automation.BDaq;

/** Identifies the terminal board wired to a device.
 */
public enum TerminalBoard {
    NoTerminalBoard,
    ScrewTerminal,
    SpringTerminal,
    BncTerminal;

    /**
     * The native code is the ordinal, so reordering or inserting constants changes the values
     * sent.
     */
    public final int toInt() { return this.ordinal(); }
    @Override
    public String toString() { return BDaqApi.AdxEnumToString(this); }
}
