/*
 * Tests the analog input, analog output and digital input controls on the simulated boards. Each
 * test builds a control, binds it to a board with setSelectedDevice, works through the feature,
 * channel or port objects the control hands out, and ends with Dispose. Refused settings surface
 * as DaqException carrying ErrorParamOutOfRange, and a refused value leaves the old one in place.
 * The snap-event tests drive input levels through sim.Board.diLevel and assert right after each
 * call, so they rely on the matching listeners having been called by the time it returns.
 * setUpSnaps and tearDownSnaps bracket those tests.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import Automation.BDaq.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Analog input, analog output and digital I/O jobs on the stand-in boards. Clock and
 * trigger belong to their control; AO channels and DI ports of board 1 and the DI events of board 0
 * are set back as found.
 */
class IoJobsTest
{
    /**
     * The check passes only if the setter throws DaqException with ErrorParamOutOfRange. No throw,
     * or any other code, fails the test.
     */
    static void assertRefused(Executable set)
    {
        assertEquals(ErrorCode.ErrorParamOutOfRange, assertThrows(DaqException.class, set).getErrorCode());
    }

    /** Cleanup drops the cached wrappers; selecting the board again builds new ones. */
    static void assertRebuiltAfterCleanup(Supplier<Object[]> items, Runnable cleanup, Executable select)
        throws Throwable
    {
        // The order matters. The array is taken before Cleanup, must be null after it, and must be
        // a different array instance once the board is selected again.
        Object[] before = items.get();
        cleanup.run();
        assertNull(items.get());
        select.execute();
        assertNotSame(before, items.get());
    }

    @Test
    void readsAnalogInputFeaturesChannelsAndStates() throws Exception
    {
        WaveformAiCtrl ctrl = new WaveformAiCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(0));
        AiFeatures features = ctrl.getFeatures();
        // A 16-bit resolution matches the 2-byte data size and 0xFFFF mask checked below.
        assertEquals(16, features.getResolution());
        assertEquals(ValueRange.Bipolar10V, features.getValueRanges()[0]);
        assertEquals(List.of(AiSignalType.SingleEnded, AiSignalType.Differential),
            List.of(features.getConnectionTypes()));
        assertEquals(List.of(2, 0xFFFF, 1, 1, 65536), List.of(features.getDataSize(), features.getDataMask(),
            features.getChannelStartBase(), features.getChannelCountBase(), features.getScanCountMax()));
        assertEquals(1e-6, features.getTimestampResolution());
        assertEquals(AiChannelType.MixedSingleEndedDifferential, features.getChannelType());
        assertEquals(SamplingMethod.EqualTimeSwitch, features.getSamplingMethod());
        // The booleans are compared in the order listed; only retriggering is unsupported.
        assertEquals(List.of(true, true, true, true, true, true, false), List.of(features.getOverallValueRange(),
            features.getOverallConnection(), features.getBurnoutDetectSupported(), features.getThermoSupported(),
            features.getBufferedAiSupported(), features.getBurstScanSupported(), features.getRetriggerable()));
        assertEquals(BurnoutRetType.ReturnLowerLimit, features.getBurnoutReturnTypes()[2]);
        assertEquals(CouplingType.ACCoupling, features.getCouplingTypes()[1]);
        assertEquals(IepeType.Iepe4mA, features.getIepeTypes()[1]);
        assertEquals(ImpedanceType.Impedance1MOhm, features.getImpedanceTypes()[0]);
        assertEquals(FilterType.LowPass, features.getFilterTypes()[1]);
        assertArrayEquals(new int[] { 0 }, features.getCjcChannels());
        assertEquals(SignalDrop.SigExtAnaScanClock, features.getScanClockSources()[1]);
        assertEquals(100000.0, features.getFilterCutoffFreqRange().Max);
        assertEquals(0.0, features.getFilterCutoffFreq1Range().Max);
        assertEquals(31250.0, features.getScanClockRange().Max);
        // One channel object exists per channel up to the maximum, and repeated calls return the
        // same cached array.
        assertEquals(features.getChannelCountMax(), ctrl.getChannels().length);
        assertSame(ctrl.getChannels(), ctrl.getChannels());
        assertEquals(16, ctrl.getChannelCount());

        // Channels run from 0 to 15, so calibrating channel 15 works and channel 16 is out of
        // range.
        assertEquals(ErrorCode.Success, ctrl.runSensorCalibration(15));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.runSensorCalibration(16));
        int[] states = new int[16];
        // The first argument is how many channels to report. Each channel's state is written into
        // the int array as that state's toInt value.
        assertEquals(ErrorCode.Success, ctrl.getChannelState(16, states));
        assertEquals(AiChannelState.ACSNormal.toInt(), states[0]);
        assertEquals(AiChannelState.ACSOpen.toInt(), states[14]);
        assertEquals(AiChannelState.ACSShort.toInt(), states[15]);
        ctrl.Dispose();
    }

    @Test
    void analogInputNeedsSelectedBoardAndValidCounts() throws Exception
    {
        WaveformAiCtrl ctrl = new WaveformAiCtrl();
        // With no board selected, the features object still exists but reports zero channels.
        // There are no channel objects, clock settings are refused, and calibration returns
        // ErrorFuncNotInited.
        AiFeatures features = ctrl.getFeatures();
        assertNull(ctrl.getChannels());
        assertEquals(0, features.getChannelCountMax());
        assertRefused(() -> ctrl.getConversion().setRate(1000));
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.runSensorCalibration(0));

        ctrl.setSelectedDevice(new DeviceInformation(1));
        // This is the same features object fetched before selection. It now reports board 1's
        // values.
        assertEquals(16, features.getChannelCountMax());
        // Seventeen channels exceeds the sixteen available. Asking for four states with room for
        // two returns ErrorBufferTooSmall instead.
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.getChannelState(17, new int[17]));
        assertEquals(ErrorCode.ErrorBufferTooSmall, ctrl.getChannelState(4, new int[2]));
        assertTrue(features.getTriggerSupported());
        assertFalse(features.getTrigger1Supported());
        // Trigger 1 is unsupported, so it has no source list and its delay range has a maximum of
        // 0.
        assertNull(features.getTrigger1Sources());
        assertEquals(0, features.getTrigger1DelayRange().Max);
        ctrl.Dispose();
    }

    @Test
    void setsConversionClockAndTrigger() throws Exception
    {
        WaveformAiCtrl ctrl = new WaveformAiCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(0));
        AiFeatures features = ctrl.getFeatures();
        ConvertClock clock = ctrl.getConversion();
        // The clock takes its second listed source and the top of its range, 500000.
        clock.setSource(features.getConvertClockSources()[1]);
        clock.setRate(features.getConvertClockRange().Max);
        assertEquals(SignalDrop.SigExtAnaClock, clock.getSource());
        assertEquals(500000.0, clock.getRate());

        Trigger trigger = ctrl.getTrigger();
        trigger.setSource(SignalDrop.SigExtAnaTrigger0);
        trigger.setEdge(ActiveSignal.FallingEdge);
        trigger.setLevel(-2.5);
        trigger.setAction(TriggerAction.DelayToStop);
        // The range maximum is a double and is cast to the int delay count, 65535. One past that,
        // 65536, is refused below and the count stays at 65535.
        trigger.setDelayCount((int) features.getTriggerDelayRange().Max);
        trigger.setFilterType(FilterType.LowPass);
        trigger.setFilterCutoffFreq(5000);
        assertEquals(SignalDrop.SigExtAnaTrigger0, trigger.getSource());
        assertEquals(ActiveSignal.FallingEdge, trigger.getEdge());
        assertEquals(-2.5, trigger.getLevel());
        assertEquals(TriggerAction.DelayToStop, trigger.getAction());
        assertEquals(65535, trigger.getDelayCount());
        assertEquals(FilterType.LowPass, trigger.getFilterType());
        assertEquals(5000, trigger.getFilterCutoffFreq());

        assertRefused(() -> trigger.setDelayCount(65536));
        assertEquals(65535, trigger.getDelayCount());
        ctrl.Dispose();
    }

    /**
     * Piece i has upper limit i + 1, gain 0.5 * i and offset -i. For three pieces that gives (1,
     * 0, 0), (2, 0.5, -1) and (3, 1.0, -2).
     */
    static MapFuncPiece[] table(int pieces)
    {
        MapFuncPiece[] table = new MapFuncPiece[pieces];
        for (int i = 0; i < pieces; ++i)
        {
            table[i] = new MapFuncPiece();
            table[i].UpperLimit = i + 1;
            table[i].Gain = 0.5 * i;
            table[i].Offset = -i;
        }
        return table;
    }

    /**
     * Flattens a table into a list of three numbers per piece, so two tables compare equal when
     * every field of every piece matches in order.
     */
    static List<Double> values(MapFuncPiece[] table)
    {
        List<Double> values = new ArrayList<>();
        for (MapFuncPiece piece : table)
            values.addAll(List.of(piece.UpperLimit, piece.Gain, piece.Offset));
        return values;
    }

    @Test
    void setsAnalogOutputRangeReferencesAndScaleTable() throws Exception
    {
        InstantAoCtrl ctrl = new InstantAoCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(1));
        AnalogChannel channel = ctrl.getChannels()[1];
        assertEquals(1, channel.getChannel());
        // The external reference values are written after selecting ExternalRefBipolar. All three
        // values read back.
        channel.setValueRange(ValueRange.ExternalRefBipolar);
        channel.setExtRefBipolar(5);
        channel.setExtRefUnipolar(2.5);
        assertEquals(ValueRange.ExternalRefBipolar, channel.getValueRange());
        assertEquals(5, channel.getExtRefBipolar());
        assertEquals(2.5, channel.getExtRefUnipolar());

        // Both a short table and a 50-piece table must round-trip unchanged. An empty table reads
        // back with length zero.
        for (int pieces : new int[] { 3, 50 })
        {
            channel.setSensorScaleTable(table(pieces));
            assertEquals(values(table(pieces)), values(channel.getScaleTable()));
        }
        channel.setSensorScaleTable(new MapFuncPiece[0]);
        assertEquals(0, channel.getScaleTable().length);

        // Puts channel 1 back to Bipolar10V with both references at 10 for the tests that follow.
        channel.setValueRange(ValueRange.Bipolar10V);
        channel.setExtRefBipolar(10);
        channel.setExtRefUnipolar(10);
        ctrl.Dispose();
    }

    @Test
    void analogOutputChannelsNeedSelectedBoard() throws Throwable
    {
        InstantAoCtrl ctrl = new InstantAoCtrl();
        assertNull(ctrl.getChannels());
        ctrl.setSelectedDevice(new DeviceInformation(1));
        AnalogChannel channel = ctrl.getChannels()[0];
        // Channel 0 refuses the 4 to 20 mA range and keeps Bipolar10V.
        assertRefused(() -> channel.setValueRange(ValueRange.Current4To20mA));
        assertEquals(ValueRange.Bipolar10V, channel.getValueRange());

        assertRebuiltAfterCleanup(ctrl::getChannels, ctrl::Cleanup,
            () -> ctrl.setSelectedDevice(new DeviceInformation(1)));
        ctrl.Dispose();
    }

    @Test
    @SuppressWarnings("deprecation")
    void setsDigitalPorts() throws Throwable
    {
        InstantDiCtrl ctrl = new InstantDiCtrl();
        assertNull(ctrl.getPorts());
        ctrl.setSelectedDevice(new DeviceInformation(1));
        // Board 1 has four ports, and port objects are indexed by port number.
        assertEquals(4, ctrl.getPortCount());
        DioPort port = ctrl.getPorts()[3];
        assertEquals(3, port.getPort());
        port.setDirection(DioPortDir.Output);
        port.setDiInversePort((byte) 0x0F);
        port.setDiOpenState((byte) 0xFF);
        port.setDoPresetValue((byte) 0x55);
        port.setDoCircuitType(DoCircuitType.OpenCollector);
        // PortDirection objects give a second view of the settings just written through the
        // DioPort.
        PortDirection seen = ctrl.getPortDirection()[3];
        assertEquals(DioPortDir.Output, seen.getDirection());
        assertEquals(0x0F, seen.getDiInversePort());
        // The getters return byte. 0xFF as an int is 255, but as a byte it is -1, so the literal
        // must be cast to byte. 0x0F and 0x55 fit in a byte unchanged, so they need no cast.
        assertEquals((byte) 0xFF, seen.getDiOpenState());
        assertEquals(0x55, seen.getDoPresetValue());
        assertEquals(DoCircuitType.OpenCollector, seen.getDoCircuitType());
        // Relay output is refused, and OpenCollector stays in place.
        assertRefused(() -> port.setDoCircuitType(DoCircuitType.Relay));

        // Returns port 3 to input with every mask, preset and circuit setting cleared before the
        // cleanup check.
        port.setDirection(DioPortDir.Input);
        port.setDiInversePort((byte) 0);
        port.setDiOpenState((byte) 0);
        port.setDoPresetValue((byte) 0);
        port.setDoCircuitType(DoCircuitType.TTL);
        assertRebuiltAfterCleanup(ctrl::getDiPmintPorts, ctrl::Cleanup,
            () -> ctrl.setSelectedDevice(new DeviceInformation(1)));
        ctrl.Dispose();
    }

    /** The events an InstantDiCtrl hands its listeners. */
    static final class Events implements DiSnapEventListener
    {
        /**
         * Each delivery is recorded in arrival order, and the most recent sender is kept.
         */
        final List<DiSnapEventArgs> seen = new ArrayList<>();
        Object sender;

        @Override
        public void DiSnapEvent(Object sender, DiSnapEventArgs args)
        {
            this.sender = sender;
            seen.add(args);
        }
    }

    /**
     * Interrupt channel 1 on the rising edge, change of state on the low nibble of port 2, pattern
     * 0xA0 on the high nibble of port 3.
     */
    static InstantDiCtrl setUpSnaps(int device) throws DaqException
    {
        InstantDiCtrl ctrl = new InstantDiCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(device));
        // Interrupt channel 1 corresponds to bit 1 of port 0, as the port data in the event test
        // shows (0x02).
        ctrl.getDiintChannels()[1].setTrigEdge(ActiveSignal.RisingEdge);
        ctrl.getDiintChannels()[1].setEnabled(true);
        ctrl.getDiCosintPorts()[2].setMask((byte) 0x0F);
        // Port 3 matches when its level ANDed with 0xF0 equals 0xA0. For example, 0xA5 & 0xF0 =
        // 0xA0 matches, while 0xB0 does not.
        ctrl.getDiPmintPorts()[3].setMask((byte) 0xF0);
        ctrl.getDiPmintPorts()[3].setPattern((byte) 0xA0);
        return ctrl;
    }

    static void tearDownSnaps(InstantDiCtrl ctrl) throws DaqException
    {
        // Disables the interrupt and clears the masks and pattern set by setUpSnaps.
        ctrl.getDiintChannels()[1].setEnabled(false);
        ctrl.getDiCosintPorts()[2].setMask((byte) 0);
        ctrl.getDiPmintPorts()[3].setMask((byte) 0);
        ctrl.getDiPmintPorts()[3].setPattern((byte) 0);
        // Every port of board 0 goes back to 0, so the next test starts from all-low inputs and
        // its first rising edges count.
        for (int port = 0; port < 4; ++port)
            sim.Board.diLevel(0, port, 0);
        ctrl.Dispose();
    }

    @Test
    void raisesInterruptChangeOfStateAndPatternMatchEvents() throws Exception
    {
        InstantDiCtrl ctrl = setUpSnaps(0);
        Events interrupt = new Events(), changeOfState = new Events(), patternMatch = new Events();
        ctrl.addInterruptListener(interrupt);
        ctrl.addChangeOfStateListener(changeOfState);
        ctrl.addPatternMatchListener(patternMatch);
        // The first level raises bit 1 of port 0, a rising edge on channel 1. The second changes
        // masked bit 0 of port 2. The third brings port 3 to 0xA5, whose high nibble matches 0xA0.
        sim.Board.diLevel(0, 0, 0x02);
        sim.Board.diLevel(0, 2, 0x01);
        sim.Board.diLevel(0, 3, 0xA5);

        assertSame(ctrl, interrupt.sender);
        DiSnapEventArgs args = interrupt.seen.get(0);
        assertEquals(EventId.EvtDiintChannel001, args.Id);
        assertEquals(1, args.SrcNum);
        // Port data is a snapshot taken when the event fires. At the interrupt only port 0 had
        // been set. At the pattern match, all three levels were in place.
        assertArrayEquals(new byte[] { 0x02, 0, 0, 0 }, args.PortData);
        args = changeOfState.seen.get(0);
        assertEquals(EventId.EvtDiCosintPort002, args.Id);
        assertEquals(2, args.SrcNum);
        args = patternMatch.seen.get(0);
        assertEquals(EventId.EvtDiPmintPort003, args.Id);
        assertEquals(3, args.SrcNum);
        assertEquals(4, args.Length);
        assertArrayEquals(new byte[] { 0x02, 0, 0x01, (byte) 0xA5 }, args.PortData);

        ctrl.removeInterruptListener(interrupt);
        ctrl.removeChangeOfStateListener(changeOfState);
        ctrl.removePatternMatchListener(patternMatch);
        // Each step would raise its event again: port 0 falls and rises, masked bit 1 of port 2
        // flips (0x01 to 0x03), and port 3 leaves the match and returns to it. With the listeners
        // removed, every count stays at 1.
        sim.Board.diLevel(0, 0, 0);
        sim.Board.diLevel(0, 0, 0x02);
        sim.Board.diLevel(0, 2, 0x03);
        sim.Board.diLevel(0, 3, 0);
        sim.Board.diLevel(0, 3, 0xA0);
        assertEquals(List.of(1, 1, 1),
            List.of(interrupt.seen.size(), changeOfState.seen.size(), patternMatch.seen.size()));
        tearDownSnaps(ctrl);
    }

    @Test
    void snapEventsFollowEdgeMaskPatternAndBoard() throws Exception
    {
        InstantDiCtrl ctrl = setUpSnaps(0);
        // Board 1 has listeners too. Since levels change only on board 0, it must record nothing.
        InstantDiCtrl otherBoard = new InstantDiCtrl();
        otherBoard.setSelectedDevice(new DeviceInformation(1));
        Events events = new Events(), kept = new Events(), other = new Events();
        ctrl.addInterruptListener(events);
        ctrl.addInterruptListener(kept);
        ctrl.addChangeOfStateListener(events);
        ctrl.addPatternMatchListener(events);
        otherBoard.addInterruptListener(other);
        otherBoard.addChangeOfStateListener(other);
        otherBoard.addPatternMatchListener(other);

        sim.Board.diLevel(0, 0, 0x03);    // channel 1 rises: one interrupt
        sim.Board.diLevel(0, 0, 0x01);    // it falls: none
        sim.Board.diLevel(0, 2, 0x30);    // unmasked bits of the COS port: none
        sim.Board.diLevel(0, 3, 0xA1);    // comes to match: one
        sim.Board.diLevel(0, 3, 0xA3);    // stays matched: none
        ctrl.removeInterruptListener(events);
        // The trigger edge can change while listeners stay attached.
        ctrl.getDiintChannels()[1].setTrigEdge(ActiveSignal.FallingEdge);
        sim.Board.diLevel(0, 0, 0x03);    // rises: none on a falling edge
        sim.Board.diLevel(0, 0, 0x01);    // falls: one, to the listener still there

        List<EventId> ids = new ArrayList<>();
        events.seen.forEach(args -> ids.add(args.Id));
        assertEquals(List.of(EventId.EvtDiintChannel001, EventId.EvtDiPmintPort003), ids);
        // The listener kept on the interrupt sees both the rising edge and the later falling edge.
        assertEquals(2, kept.seen.size());
        assertTrue(other.seen.isEmpty());

        ctrl.getPorts()[2].setDiInversePort((byte) 0x0F);
        // The events listener already holds two records, so index 2 is whatever it receives next.
        // Its port 2 byte is the inverted reading: 0x3F XOR 0x0F = 0x30.
        sim.Board.diLevel(0, 2, 0x3F);    // the port reads its pins inverted: 0x30
        assertEquals(0x30, events.seen.get(2).PortData[2]);
        // Inversion is cleared before teardown so the next test starts from plain readings.
        ctrl.getPorts()[2].setDiInversePort((byte) 0);
        otherBoard.Dispose();
        tearDownSnaps(ctrl);
    }
}
