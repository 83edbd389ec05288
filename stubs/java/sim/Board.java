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
}
