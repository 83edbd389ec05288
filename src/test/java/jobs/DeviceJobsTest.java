/*
 * Exercises DeviceCtrl on the simulated boards, from listing and opening devices through settings,
 * register and private-region access, hardware-specific values, device events and signal routing.
 * Each test opens its own DeviceCtrl and ends with Cleanup. Failures are checked in two forms: as
 * the ErrorCode a call returns, or as the code carried by a thrown DaqException. The event test
 * depends on raiseDeviceEvents producing events in the order listed in DEVICE_EVENTS.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import Automation.BDaq.*;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

/** Device jobs on the stand-in boards. Board 1 takes the changes; board 0 stays as it starts. */
class DeviceJobsTest
{
    /**
     * Expected events in the order raiseDeviceEvents causes them. Comparing whole lists checks
     * both that order and that each event arrives exactly once.
     */
    static final List<EventId> DEVICE_EVENTS =
        List.of(EventId.EvtDeviceRemoved, EventId.EvtDeviceReconnected, EventId.EvtPropertyChanged);

    /** Unplugs board 0, plugs it back and sets a property of it through device. */
    static void raiseDeviceEvents(DeviceCtrl device) throws DaqException
    {
        // Unplug has to come before replug, or the removed and reconnected events would arrive out
        // of the order DEVICE_EVENTS expects.
        sim.Board.unplug(0);
        sim.Board.replug(0);
        // Setting the board ID is the step that raises EvtPropertyChanged. It can throw
        // DaqException, which is why callers declare it.
        device.setBoardId(0);
    }

    @Test
    void listsInstalledDevices()
    {
        // The list comes back ordered by device number here: index 1 holds device 1, and a node's
        // toString gives the board's description.
        ArrayList<DeviceTreeNode> devices = DeviceCtrl.getInstalledDevices();
        assertEquals(2, devices.size());
        assertEquals(1, devices.get(1).DeviceNumber);
        assertEquals("Multifunction board #0", devices.get(0).toString());
    }

    @Test
    void opensDeviceAndReadsIdentity()
    {
        // Opening is done by device number, on board 0 in write mode. Every getter below reads
        // identity straight from the driver.
        DeviceCtrl device = new DeviceCtrl(0, "", AccessMode.ModeWrite);
        assertEquals(0, device.getDeviceNumber());
        assertEquals("Multifunction board #0", device.getDescription());
        assertEquals(ProductId.MultifunctionBoard, device.getProductId());
        assertEquals(AccessMode.ModeWrite, device.getAccessMode());
        assertEquals("Bus 1, slot 0", device.getLocation());
        assertFalse(device.getDriverVersion().isEmpty());
        assertEquals(2, device.getBaseAddresses().length);
        assertArrayEquals(new int[] { 16 }, device.getInterrupts());
        assertEquals(3, device.getSupportedTerminalBoard().length);
        assertTrue(List.of(device.getSupportedEvents()).contains(EventId.EvtPropertyChanged));
        assertEquals(64, device.getPrivateRegionLength());
        // Cleanup releases the device, so the description reads back empty afterwards.
        device.Cleanup();
        assertEquals("", device.getDescription());
    }

    @Test
    void unknownBoardFailsWithErrorCode()
    {
        // Board 7 is not installed, yet the constructor does not throw. The failure only shows in
        // Refresh's return code, an empty description, and setters throwing DaqException with the
        // same code.
        DeviceCtrl device = new DeviceCtrl(7, "", AccessMode.ModeWrite);
        assertEquals(ErrorCode.ErrorDeviceNotExist, device.Refresh());
        assertEquals("", device.getDescription());
        assertEquals(ErrorCode.ErrorDeviceNotExist, assertThrows(DaqException.class, () -> device.setBoardId(1)).getErrorCode());
        device.Cleanup();
    }

    @Test
    void opensDeviceOnRemoteEdge()
    {
        // The seven-argument form opens the device through a named edge host with a user, a
        // password and a timeout. With no host name the device is not found.
        DeviceCtrl remote = new DeviceCtrl(1, "", AccessMode.ModeWrite, "edge-local", "user", "secret", 1000);
        assertEquals(1, remote.getDeviceNumber());
        assertEquals(ErrorCode.Success, remote.Refresh());
        remote.Cleanup();
        DeviceCtrl noEdge = new DeviceCtrl(1, "", AccessMode.ModeWrite, "", "user", "secret", 1000);
        assertEquals(ErrorCode.ErrorDeviceNotExist, noEdge.Refresh());
        noEdge.Cleanup();
    }

    @Test
    void changesDeviceSettings() throws Exception
    {
        DeviceCtrl device = new DeviceCtrl(1, "", AccessMode.ModeWrite);
        // The description is saved first so it can be written back once the lookup by description
        // has been checked.
        String description = device.getDescription();
        device.setDescription("Bench board");
        // With number -1 the device is found by its description. A second control that reads
        // "Bench board" proves the new description reached the driver.
        assertEquals("Bench board", new DeviceCtrl(-1, "Bench board", AccessMode.ModeRead).getDescription());
        device.setDescription(description);
        device.setBoardId(5);
        assertEquals(5, device.getBoardId());
        // Board ID 16 is refused while 5 is taken. The refusal leaves the earlier value, 5, in
        // place.
        assertEquals(ErrorCode.ErrorParamOutOfRange, assertThrows(DaqException.class, () -> device.setBoardId(16)).getErrorCode());
        assertEquals(5, device.getBoardId());
        device.setTerminalBoard(TerminalBoard.SpringTerminal);
        assertEquals(TerminalBoard.SpringTerminal, device.getTerminalBoard());
        // BncTerminal is not among the terminal boards this board accepts, so it is refused and
        // SpringTerminal stays.
        assertEquals(ErrorCode.ErrorParamOutOfRange,
            assertThrows(DaqException.class, () -> device.setTerminalBoard(TerminalBoard.BncTerminal)).getErrorCode());
        device.setLocateEnabled(true);
        assertEquals(ErrorCode.Success, device.Refresh());
        device.Cleanup();
    }

    @Test
    void registersAndPrivateRegionReadBack()
    {
        DeviceCtrl device = new DeviceCtrl(1, "", AccessMode.ModeWrite);
        byte[] written = { 1, 2, 3, 4 }, read = new byte[4];
        // Register access takes a base-address index, a byte offset, a length and a buffer. Four
        // bytes written at offset 8 of window 1 read back unchanged.
        assertEquals(ErrorCode.Success, device.WriteRegister(1, 8, 4, written));
        assertEquals(ErrorCode.Success, device.ReadRegister(1, 8, 4, read));
        assertArrayEquals(written, read);
        // Offset 254 plus 4 bytes runs past the end of window 1. Window 2 is refused, and board 0
        // reports only two base addresses.
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.ReadRegister(1, 254, 4, read));
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.ReadRegister(2, 0, 4, read));
        // Offset Integer.MAX_VALUE plus 1 would wrap to a negative int if added naively. The
        // expected refusal shows the range check still holds at that extreme.
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.ReadRegister(0, Integer.MAX_VALUE, 1, read));
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.WriteRegister(-1, 0, 4, written));

        byte[] region = { 9, 8, 7 }, back = new byte[3];
        // Offsets 60 + 3 = 63 fit within a 64-byte region like the one board 0 reports. Offsets 62
        // + 3 = 65 do not, and are refused below.
        assertEquals(ErrorCode.Success, device.WritePrivateRegion(60, 3, region));
        assertEquals(ErrorCode.Success, device.ReadPrivateRegion(60, 3, back));
        assertArrayEquals(region, back);
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.WritePrivateRegion(62, 3, region));
        device.Cleanup();
    }

    @Test
    void hardwareSpecificValuesRoundTrip()
    {
        DeviceCtrl device = new DeviceCtrl(1, "", AccessMode.ModeWrite);
        IntByRef trim = new IntByRef();
        // The overload is chosen by value type: int, double, or a byte buffer with a length.
        assertEquals(ErrorCode.Success, device.setHwSpecific("ClockTrim", 258));
        assertEquals(ErrorCode.Success, device.getHwSpecific("ClockTrim", trim));
        assertEquals(258, trim.value);

        DoubleByRef reference = new DoubleByRef();
        assertEquals(ErrorCode.Success, device.setHwSpecific("ReferenceVoltage", 9.75));
        assertEquals(ErrorCode.Success, device.getHwSpecific("ReferenceVoltage", reference));
        assertEquals(9.75, reference.value);

        byte[] data = { 5, 6, 7, 8, 9 };
        assertEquals(ErrorCode.Success, device.setHwSpecific("UserData", 5, data));
        // The size is an in/out value. Passed in as 2, it is too small for the five stored bytes,
        // so the call returns ErrorBufferTooSmall and leaves the needed length in size.value. That
        // length then sizes the buffer for the second call.
        IntByRef size = new IntByRef(2);
        assertEquals(ErrorCode.ErrorBufferTooSmall, device.getHwSpecific("UserData", size, new byte[2]));
        byte[] back = new byte[size.value];
        assertEquals(ErrorCode.Success, device.getHwSpecific("UserData", size, back));
        assertArrayEquals(data, back);

        // A value stored as a double does not fit an IntByRef, so the driver reports the target as
        // too small. An unknown name is reported as unsupported.
        assertEquals(ErrorCode.ErrorBufferTooSmall, device.getHwSpecific("ReferenceVoltage", trim));
        assertEquals(ErrorCode.ErrorPropNotSupported, device.getHwSpecific("NoSuchValue", trim));
        // The cast picks the IntByRef overload, so the null reaches the driver and is reported as
        // ErrorBufferIsNull.
        assertEquals(ErrorCode.ErrorBufferIsNull, device.getHwSpecific("ClockTrim", (IntByRef) null));
        device.Cleanup();
    }

    @Test
    void deviceEventsFireOnceAndStopAfterRemoval() throws Exception
    {
        DeviceCtrl device = new DeviceCtrl(0, "", AccessMode.ModeWrite);
        List<EventId> seen = new ArrayList<>();
        DeviceEventListener listener = (sender, args) -> {
            // Each callback must name this very control as its sender.
            assertSame(device, sender);
            seen.add(args.Id);
        };
        device.addRemovedListener(listener);
        device.addReconnectedListener(listener);
        device.addPropertyChangedListener(listener);
        raiseDeviceEvents(device);
        assertEquals(DEVICE_EVENTS, seen);

        // Once the listeners are removed, raising the same three events leaves seen at three
        // entries.
        device.removeRemovedListener(listener);
        device.removeReconnectedListener(listener);
        device.removePropertyChangedListener(listener);
        raiseDeviceEvents(device);
        assertEquals(3, seen.size());
        device.Cleanup();
    }

    @Test
    void signalRoutingAndTiming()
    {
        DeviceCtrl device = new DeviceCtrl(1, "", AccessMode.ModeWrite);
        SignalDrop[] signals = device.getProgrammableSignals();
        assertEquals(SignalDrop.SigDio0, signals[0]);
        SignalDirection[] dirs = { SignalDirection.SigOutput, SignalDirection.SigInput,
                                   SignalDirection.SigOutput, SignalDirection.SigInput };
        // The four-element direction array is taken and read back, while the one-element array
        // below is refused.
        assertEquals(ErrorCode.Success, device.setProgrammableSignalsDirection(dirs));
        assertArrayEquals(dirs, device.getProgrammableSignalsDirection());
        assertEquals(ErrorCode.ErrorParamOutOfRange,
            device.setProgrammableSignalsDirection(new SignalDirection[] { SignalDirection.SigOutput }));

        SignalDrop endpoint = device.getRtSignalEndpoints()[1];
        SignalDrop[] sources = device.getRtEndpointXSupportedSources(endpoint);
        // Only sources listed for an endpoint are accepted. SigDio0 is not one of them, and a
        // signal that is not an endpoint has no source list at all (null).
        assertEquals(ErrorCode.Success, device.setRtEndpointXSource(endpoint, sources[2]));
        assertEquals(sources[2], device.getRtEndpointXSource(endpoint));
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.setRtEndpointXSource(endpoint, SignalDrop.SigDio0));
        assertNull(device.getRtEndpointXSupportedSources(SignalDrop.SigDio0));

        // The one-argument form sets the block time and returns an ErrorCode. The no-argument form
        // reads it back. A block time of 1.0 s is out of range.
        assertEquals(ErrorCode.Success, device.getSignalNoiseFilterBlockTime(0.005));
        assertEquals(0.005, device.getSignalNoiseFilterBlockTime());
        assertEquals(ErrorCode.ErrorParamOutOfRange, device.getSignalNoiseFilterBlockTime(1.0));

        // After SynchronizeTimebase, a relative time converts to wall-clock seconds. If before is
        // 1000.0, a result in [1001.5, 1003.0) passes, which allows up to 1.5 s of delay.
        double before = System.currentTimeMillis() / 1000.0;
        assertEquals(ErrorCode.Success, device.SynchronizeTimebase());
        double absolute = device.CalculateAbsoluteTime(1.5);
        assertTrue(absolute >= before + 1.5 && absolute < before + 3.0);
        device.Cleanup();
    }

    @Test
    void enumsAsText()
    {
        assertEquals("SigDio0", SignalDrop.SigDio0.toString());
        assertEquals("ErrorDeviceNotExist", ErrorCode.ErrorDeviceNotExist.toString());
        // A number with no matching constant maps to ErrorUndefined rather than throwing.
        assertEquals(ErrorCode.ErrorUndefined, ErrorCode.lookup(12345));
    }
}
