package sim;

import Automation.BDaq.BDaqApi;

/**
 * Stand-in for what happens at the pins of the board maker's boards: the simulated boards of the
 * stand-in driver library (stubs/*.c) take these calls as if a board were unplugged or a signal
 * arrived at an input.
 */
public final class Board
{
    static
    {
        BDaqApi.init();
    }

    private Board()
    {
    }

    /** Unplugs board number device: its devices raise EvtDeviceRemoved. */
    public static native void unplug(int device);

    /** Plugs board number device back: its devices raise EvtDeviceReconnected. */
    public static native void replug(int device);

    /**
     * Applies count pulses at frequency (Hz) to the input of counter channel of board device:
     * up/down and absolute counters advance, a frequency meter reads that frequency.
     */
    public static native void pulses(int device, int channel, int count, double frequency);

    /**
     * A latch signal arrives at the input of counter channel of board device: while the board
     * counts, an absolute counter channel with a latch edge keeps its count as its latched value.
     */
    public static native void latch(int device, int channel);

    /**
     * Sets the level of digital input port of board device (one bit a line): the interrupt,
     * change-of-state and pattern-match events the board is set up for are raised.
     */
    public static native void diLevel(int device, int port, int level);
}
