/*
 * Exercises the life cycle that controls share. Selecting a device by number or by description
 * moves a UdCounterCtrl from Uninited to Idle, a read-only access mode blocks property edits, and
 * a missing board throws and leaves the control Uninited. Later tests cover edge login on a
 * TimerPulseCtrl and check that the deprecated device-event listeners on a FreqMeterCtrl see the
 * control itself as sender, keep firing after a second wrapper of the same handle is collected,
 * and stop once removed.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import Automation.BDaq.*;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The life cycle every control shares and its deprecated device-event forwarders. */
class ControlJobsTest
{
    @Test
    void selectsDeviceAndFollowsLifeCycle(@TempDir Path dir) throws Exception
    {
        UdCounterCtrl ctrl = new UdCounterCtrl();
        assertFalse(ctrl.getInitialized());
        assertEquals(ControlState.Uninited, ctrl.getState());
        assertFalse(ctrl.CanEditProperty());

        ctrl.setSelectedDevice(new DeviceInformation(0));
        assertEquals(ControlState.Idle, ctrl.getState());
        assertTrue(ctrl.CanEditProperty());
        // Selected by number alone, the description still comes back filled in.
        assertEquals("Multifunction board #0", ctrl.getSelectedDevice().Description);
        assertEquals(0, ctrl.getDevice().getDeviceNumber());
        assertEquals(ErrorCode.Success, ctrl.UpdateProperties());

        // Selected by description with number -1, the board resolves to number 1, so the
        // description decides which board is used.
        ctrl.setSelectedDevice(new DeviceInformation(-1, "Multifunction board #1", AccessMode.ModeRead, 0));
        assertEquals(1, ctrl.getSelectedDevice().DeviceNumber);
        assertEquals(AccessMode.ModeRead, ctrl.getSelectedDevice().DeviceMode);
        // ModeRead access turns property editing off even though a device is selected.
        assertFalse(ctrl.CanEditProperty());
        assertEquals(1, ctrl.getDevice().getDeviceNumber());

        // An unknown board number throws ErrorDeviceNotExist and resets the control to state
        // Uninited and number -1.
        DaqException missing = assertThrows(DaqException.class,
            () -> ctrl.setSelectedDevice(new DeviceInformation(9)));
        assertEquals(ErrorCode.ErrorDeviceNotExist, missing.getErrorCode());
        assertEquals(ControlState.Uninited, ctrl.getState());
        assertEquals(-1, ctrl.getSelectedDevice().DeviceNumber);

        assertEquals(2, ctrl.getSupportedDevices().size());
        assertEquals(List.of(AccessMode.ModeRead, AccessMode.ModeWrite, AccessMode.ModeWriteWithReset),
            List.of(ctrl.getSupportedModes()));

        Path profile = Files.writeString(dir.resolve("profile.xml"), "<profile/>");
        assertEquals(ErrorCode.Success, ctrl.LoadProfile(profile.toString()));
        assertEquals(ErrorCode.ErrorFileOpenFailed, ctrl.LoadProfile(dir.resolve("none.xml").toString()));

        ctrl.setSelectedDevice(new DeviceInformation(0));
        // Cleanup and Dispose each return the control to Uninited; a fresh selection precedes each
        // one so there is state to drop.
        ctrl.Cleanup();
        assertEquals(ControlState.Uninited, ctrl.getState());
        ctrl.setSelectedDevice(new DeviceInformation(0));
        ctrl.Dispose();
        assertEquals(ControlState.Uninited, ctrl.getState());
        assertEquals(ErrorCode.ErrorDeviceNotExist, ctrl.getDevice().Refresh());
    }

    @Test
    void logsInAndOutOfEdge() throws Exception
    {
        TimerPulseCtrl ctrl = new TimerPulseCtrl();
        assertEquals("", ctrl.getEthdaqEdge());
        assertEquals(ErrorCode.Success, ctrl.Login("edge-local"));
        assertEquals("edge-local", ctrl.getEthdaqEdge());
        ctrl.setSelectedDevice(new DeviceInformation(0));
        // Logout clears the edge name and drops the device selected after Login, leaving the
        // control Uninited.
        assertEquals(ErrorCode.Success, ctrl.Logout());
        assertEquals("", ctrl.getEthdaqEdge());
        assertEquals(ControlState.Uninited, ctrl.getState());
        assertNotEquals(ErrorCode.Success, ctrl.Login(""));
        ctrl.Dispose();
    }

    @Test
    @SuppressWarnings("deprecation")
    void forwardsDeviceEventsWithControlAsSender() throws Exception
    {
        FreqMeterCtrl ctrl = new FreqMeterCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(0));
        List<EventId> seen = new ArrayList<>();
        // The listener asserts that the sender is the control, not the device that raised the
        // event.
        DeviceEventListener listener = (sender, args) -> {
            assertSame(ctrl, sender);
            seen.add(args.Id);
        };
        ctrl.addRemovedListener(listener);
        ctrl.addReconnectedListener(listener);
        ctrl.addPropertyChangedListener(listener);
        DeviceJobsTest.raiseDeviceEvents(ctrl.getDevice());
        assertEquals(DeviceJobsTest.DEVICE_EVENTS, seen);

        // Another wrapper of the control's device handle is collected without releasing it.
        Method handle = DeviceCtrl.class.getDeclaredMethod("nativeCtrl");
        // setAccessible lets the reflective call reach nativeCtrl whatever its access level; the
        // raw handle then builds a second DeviceCtrl.
        handle.setAccessible(true);
        // The wrapper is held only weakly, so System.gc is called until it is collected, and
        // runFinalization then runs any pending finalizer before events are raised again.
        WeakReference<DeviceCtrl> wrapper = new WeakReference<>(new DeviceCtrl((Long) handle.invoke(ctrl.getDevice())));
        while (wrapper.get() != null)
            System.gc();
        System.runFinalization();
        DeviceJobsTest.raiseDeviceEvents(ctrl.getDevice());
        // Reaching 6 after the second raise shows the listeners still fire after the extra wrapper
        // is collected.
        assertEquals(6, seen.size());

        ctrl.removeRemovedListener(listener);
        ctrl.removeReconnectedListener(listener);
        ctrl.removePropertyChangedListener(listener);
        DeviceJobsTest.raiseDeviceEvents(ctrl.getDevice());
        assertEquals(6, seen.size());
        ctrl.Dispose();
    }
}
