/*
 * Drives each counter control against the boards in sim.Board; as the counts below show,
 * pulses(board, channel, n, rate) feeds n pulses at that rate to one channel. Each test first
 * checks behavior before any device is selected, which is either an ErrorFuncNotInited code or
 * exception or an empty default. It then selects a board, sets channel properties, confirms that
 * out-of-range values are rejected, and checks counts, events and reads after pulses.
 */
package jobs;

import static org.junit.jupiter.api.Assertions.*;

import Automation.BDaq.*;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Counter jobs on the stand-in boards. Each test keeps to counter channels no other test
 * reads: timer channel 2 of board 1 and 0 of board 0, frequency meter channel 0 of board 1,
 * up/down channel 1 of board 0, absolute channel 3 of board 1, pulse-width channel 1 of board 0.
 */
class CounterJobsTest
{
    /**
     * Requires call to throw DaqException and compares its error code. Methods that return an
     * ErrorCode instead of throwing are checked with assertEquals.
     */
    static void assertFails(ErrorCode code, Executable call)
    {
        assertEquals(code, assertThrows(DaqException.class, call).getErrorCode());
    }

    @Test
    void readsFeaturesOfTheSelectedBoard() throws Exception
    {
        // Features are readable before selection: zero channels and no capability list for channel
        // 0.
        AbsCounterCtrl ctrl = new AbsCounterCtrl();
        CntrFeatures features = ctrl.getFeatures();
        assertEquals(0, features.getChannelCountMax());
        assertNull(features.getCapabilities().get(0));

        ctrl.setSelectedDevice(new DeviceInformation(1));
        // The same features object now reports board 1, so it is not a snapshot taken when the
        // control was made.
        assertSame(features, ctrl.getFeatures());
        assertEquals(4, features.getChannelCountMax());
        assertTrue(List.of(features.getCapabilities().get(2)).contains(CounterCapability.UpDownCount));
        assertEquals(SignalDrop.SigCntClk1, features.getEcClockSources().get(1)[0]);
        assertEquals(SignalDrop.SigCntGate3, features.getOsGateSources().get(3)[1]);
        assertTrue(List.of(features.getPoTriggerSources().get(0)).contains(SignalDrop.SigExtDigTrigger1));
        assertNull(features.getUdSampleClockSources().get(4));
        assertEquals(1000, features.getTmrFrequencyRange().Max);
        assertArrayEquals(new int[] { 414, 415, 416, 417 }, features.getSnapEventSources());
        assertEquals(EventId.EvtCntPatternMatch2, features.getUdSnapEventSources()[2]);
        assertEquals(3, features.getFmMethods().length);
        assertEquals(3, features.getTriggerSources(0).length);
        assertNull(features.getTriggerSources(1));
        ctrl.Dispose();
    }

    @Test
    @SuppressWarnings("deprecation")
    void timerTicksAtItsFrequencyUntilDisabled() throws Exception
    {
        // Before selection the frequency reads 0, and both setters throw ErrorFuncNotInited rather
        // than returning it.
        TimerPulseCtrl timer = new TimerPulseCtrl();
        assertEquals(0, timer.getFrequency());
        assertFails(ErrorCode.ErrorFuncNotInited, () -> timer.setFrequency(10));
        assertFails(ErrorCode.ErrorFuncNotInited, () -> timer.setEnabled(true));

        timer.setSelectedDevice(new DeviceInformation(1));
        TmrChannel channel = timer.getChannels()[2];
        channel.setFrequency(200);
        assertFails(ErrorCode.ErrorParamOutOfRange, () -> channel.setFrequency(1e6));
        assertEquals(200, channel.getFrequency());

        int ticks = 5;
        CountDownLatch ticked = new CountDownLatch(ticks);
        AtomicInteger seen = new AtomicInteger();
        timer.addTimerTickListener((sender, args) -> {
            // Only channel 2's timer event from this control counts toward the latch. seen counts
            // every event, so the check after disabling catches any late one.
            if (args.Id == EventId.EvtCntTimer2 && args.Channel == 2 && sender == timer)
                ticked.countDown();
            seen.incrementAndGet();
        });
        long start = System.nanoTime();
        timer.setEnabled(true);
        assertEquals(ControlState.Running, timer.getState());
        assertTrue(ticked.await(5, TimeUnit.SECONDS));
        // At 200 Hz ticks come every 5 ms, so 5 ticks span at least 4 periods: 4 * 5_000_000 ns =
        // 20 ms.
        assertTrue(System.nanoTime() - start >= (ticks - 1) * 5_000_000L, "ticks come at 200 Hz");
        timer.setEnabled(false);
        assertEquals(ControlState.Idle, timer.getState());
        // setEnabled(false) must stop delivery before returning: after a 50 ms wait, which is 10
        // periods, the count has not moved.
        int stopped = seen.get();
        assertTrue(stopped >= ticks);
        Thread.sleep(50);
        assertEquals(stopped, seen.get());

        timer.setSelectedDevice(new DeviceInformation(0));
        // Board 0's control-level frequency is the value channel 0 reads back.
        timer.setFrequency(50);
        assertEquals(50, timer.getFrequency());
        assertEquals(50, timer.getChannels()[0].getFrequency());
        timer.setEnabled(true);
        timer.Dispose();
        assertEquals(ControlState.Uninited, timer.getState());

        // A listener that disposes its own control at its first tick.
        TimerPulseCtrl disposed = new TimerPulseCtrl();
        disposed.setSelectedDevice(new DeviceInformation(1));
        disposed.getChannels()[2].setFrequency(500);
        // At 500 Hz a tick comes every 2 ms, so about 50 would arrive in 100 ms. A count of
        // exactly 1 shows that disposing inside the listener stops further ticks.
        AtomicInteger disposedTicks = new AtomicInteger();
        disposed.addTimerTickListener(new CntrEventListener() {
            public void CntrEvent(Object sender, CntrEventArgs args)
            {
                disposedTicks.incrementAndGet();
                disposed.Dispose();
            }
        });
        disposed.setEnabled(true);
        Thread.sleep(100);
        assertEquals(1, disposedTicks.get());
        // A second Dispose returns quietly; afterwards a setter throws ErrorHandleNotValid instead
        // of ErrorFuncNotInited.
        disposed.Dispose();
        assertFails(ErrorCode.ErrorHandleNotValid, () -> disposed.setEnabled(false));
        assertEquals(ControlState.Uninited, disposed.getState());
    }

    @Test
    @SuppressWarnings("deprecation")
    void freqMeterReadsTheFrequencyAtThePin() throws Exception
    {
        FreqMeterCtrl meter = new FreqMeterCtrl();
        DoubleByRef frequency = new DoubleByRef();
        // Before selection Read returns ErrorFuncNotInited as a code, the method getter reports
        // AutoAdaptive, and the period setter throws.
        assertEquals(ErrorCode.ErrorFuncNotInited, meter.Read(frequency));
        assertEquals(FreqMeasureMethod.AutoAdaptive, meter.getMethod());
        assertFails(ErrorCode.ErrorFuncNotInited, () -> meter.setCollectionPeriod(1));

        meter.setSelectedDevice(new DeviceInformation(1));
        // 100 pulses at 1234.5 Hz on board 1, channel 0; the default method reports that rate
        // exactly.
        sim.Board.pulses(1, 0, 100, 1234.5);
        assertEquals(ErrorCode.Success, meter.Read(frequency));
        assertEquals(1234.5, frequency.value);
        assertEquals(1234.5, meter.getValue());
        // A count of 5 exceeds the board's channels and is out of range, and a count of 2 with a
        // one-slot buffer is too small; both come back as codes.
        assertEquals(ErrorCode.ErrorParamOutOfRange, meter.Read(5, new double[5]));
        assertEquals(ErrorCode.ErrorBufferTooSmall, meter.Read(2, new double[1]));

        meter.setMethod(FreqMeasureMethod.PulseCounting);
        meter.setCollectionPeriod(0.1);
        assertEquals(FreqMeasureMethod.PulseCounting, meter.getMethod());
        assertEquals(0.1, meter.getCollectionPeriod());
        // Pulse counting over 0.1 s sees 1234.5 * 0.1 = 123.45 pulses, keeps the whole 123 and
        // divides by 0.1, giving 1230 Hz.
        assertEquals(1230, meter.getValue(), 1e-9, "whole pulses over the collection period");
        assertFails(ErrorCode.ErrorParamOutOfRange, () -> meter.setCollectionPeriod(-1));
        meter.Dispose();
    }

    @Test
    void upDownCounterCountsComparesAndSnaps() throws Exception
    {
        UdCounterCtrl ctrl = new UdCounterCtrl();
        // Before selection these return ErrorFuncNotInited as codes rather than throwing.
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.CompareSetTable(1, 1, new int[] { 5 }));
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.CompareClear(1));
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.ValueReset());

        ctrl.setSelectedDevice(new DeviceInformation(0));
        UdChannel channel = ctrl.getChannels()[1];
        channel.setInitialValue(1000);
        assertFails(ErrorCode.ErrorParamOutOfRange, () -> channel.setInitialValue(5));
        // AbPhaseX4 adds 4 per pulse, so the 10 pulses after enabling raise the count from 1000 to
        // 1040.
        channel.setCountingType(CountingType.AbPhaseX4);
        assertEquals(ErrorCode.Success, ctrl.ValueReset());
        int[] counts = new int[4];
        sim.Board.pulses(0, 1, 10, 1000);
        assertEquals(ErrorCode.Success, ctrl.Read(4, counts));
        assertEquals(1000, counts[1], "no counting before setEnabled(true)");

        BlockingQueue<UdCntrEventArgs> events = new LinkedBlockingQueue<>();
        UdCntrEventListener listener = (sender, args) -> events.add(args);
        ctrl.addUdCntrEventListener(listener);
        ctrl.setEnabled(true);
        // Only the first 2 table entries are used. Counting in steps of 4 from 1000 passes 1010 at
        // 1012 and 1030 at 1032, while 1036, which the count also hits, never fires.
        assertEquals(ErrorCode.Success, ctrl.CompareSetTable(1, 2, new int[] { 1010, 1030, 1036 }));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.CompareSetTable(4, 1, new int[] { 1 }));
        sim.Board.pulses(0, 1, 10, 1000);
        assertEquals(ErrorCode.Success, ctrl.Read(4, counts));
        assertEquals(1040, counts[1]);
        assertEvent(events.poll(), EventId.EvtCntPatternMatch1, 1012, 1010);
        assertEvent(events.poll(), EventId.EvtCntPatternMatch1, 1032, 1030);
        assertNull(events.poll());

        // Snaps follow the compare event; a timer event is not a valid snap source here.
        assertEquals(ErrorCode.Success, ctrl.SnapStart(EventId.EvtCntPatternMatch1));
        assertEquals(ErrorCode.ErrorParamOutOfRange, ctrl.SnapStart(EventId.EvtCntTimer0));
        // Matches 1050 and then every 100 above it. Five pulses take the count from 1040 to 1060,
        // first passing 1050 at 1052, and a snap event holding all 4 channels' counts follows the
        // match.
        assertEquals(ErrorCode.Success, ctrl.CompareSetInterval(1, 1050, 100, 3));
        sim.Board.pulses(0, 1, 5, 1000);
        assertEvent(events.poll(), EventId.EvtCntPatternMatch1, 1052, 1050);
        UdCntrEventArgs snap = events.poll();
        assertEquals(EventId.EvtCntPatternMatch1, snap.Id);
        assertEquals(4, snap.Length);
        assertEquals(1052, snap.Data[1]);
        assertNull(events.poll());

        // With snapping stopped, 25 more pulses take 1060 to 1160 and give only the compare event
        // at 1152, the first step of 4 at or past 1150.
        assertEquals(ErrorCode.Success, ctrl.SnapStop(EventId.EvtCntPatternMatch1));
        sim.Board.pulses(0, 1, 25, 1000);
        assertEvent(events.poll(), EventId.EvtCntPatternMatch1, 1152, 1150);
        assertNull(events.poll());
        // After CompareClear, 25 pulses take 1160 to 1260 and cross 1250 without any event.
        assertEquals(ErrorCode.Success, ctrl.CompareClear(1));
        sim.Board.pulses(0, 1, 25, 1000);
        assertNull(events.poll());

        ctrl.removeUdCntrEventListener(listener);
        // 15 pulses pass a compare at 1300 (1260 to 1320), but with the listener removed nothing
        // is queued.
        assertEquals(ErrorCode.Success, ctrl.CompareSetInterval(1, 1300, 1, 1));
        sim.Board.pulses(0, 1, 15, 1000);
        assertNull(events.poll());
        IntByRef first = new IntByRef();
        assertEquals(ErrorCode.Success, ctrl.Read(first));
        assertEquals(counts[0], first.value, "channel 0 took none of channel 1's pulses");
        assertEquals(ErrorCode.Success, ctrl.ValueReset());
        assertEquals(ErrorCode.Success, ctrl.Read(4, counts));
        assertEquals(1000, counts[1]);
        ctrl.Dispose();
    }

    /**
     * Compare events carry two values: the count at which the match was seen and the compare value
     * it matched, for example 1012 and 1010.
     */
    static void assertEvent(UdCntrEventArgs args, EventId id, int matchedCount, int matchValue)
    {
        assertEquals(id, args.Id);
        assertEquals(2, args.Length);
        assertEquals(matchedCount, args.getMatchedCount());
        assertEquals(matchValue, args.getMatchValue());
    }

    @Test
    void absoluteCounterKeepsSettingsAndCounts() throws Exception
    {
        AbsCounterCtrl ctrl = new AbsCounterCtrl();
        assertEquals(ErrorCode.ErrorFuncNotInited, ctrl.Read(new IntByRef()));
        ctrl.setSelectedDevice(new DeviceInformation(1));
        AbsChannel channel = ctrl.getChannels()[3];
        channel.setCodingType(CodingType.GrayCode);
        channel.setBaudrate(Baudrate.Baud1MHz);
        channel.setErrorRetType(ErrorRetType.RetParticularValue);
        channel.setErrorRetValue(-7);
        channel.setLatchSigEdge(ActiveSignal.FallingEdge);
        channel.setOutSignal(OutSignalType.NegativePulse);
        channel.setNoiseFiltered(true);
        channel.setCompareValue0(50);
        channel.setCompare0Enabled(true);
        channel.setCompareValue1(500);
        channel.setCompare1Enabled(true);
        // Baud2MHz is rejected; the readback below still shows Baud1MHz.
        assertFails(ErrorCode.ErrorParamOutOfRange, () -> channel.setBaudrate(Baudrate.Baud2MHz));
        assertEquals(List.of(3, CodingType.GrayCode, Baudrate.Baud1MHz, ErrorRetType.RetParticularValue, -7,
                ActiveSignal.FallingEdge, OutSignalType.NegativePulse, true, 50, true, 500, true),
            List.of(channel.getChannel(), channel.getCodingType(), channel.getBaudrate(), channel.getErrorRetType(),
                channel.getErrorRetValue(), channel.getLatchSigEdge(), channel.getOutSignal(),
                channel.getNoiseFiltered(), channel.getCompareValue0(), channel.getCompare0Enabled(),
                channel.getCompareValue1(), channel.getCompare1Enabled()));

        ctrl.setEnabled(true);
        int[] counts = new int[4];
        assertEquals(ErrorCode.Success, ctrl.Read(4, counts));
        // Counts are compared with before rather than a fixed number; unlike AbPhaseX4 above, 60
        // pulses here add exactly 60.
        int before = counts[3];
        sim.Board.pulses(1, 3, 60, 500);
        assertEquals(ErrorCode.Success, ctrl.Read(4, counts));
        assertEquals(before + 60, counts[3]);
        // The latch holds the count at the moment of latching: the 5 pulses after it leave the
        // latched value at before + 60.
        sim.Board.latch(1, 3);
        sim.Board.pulses(1, 3, 5, 500);
        assertEquals(before + 60, channel.getLatchedValue());
        int[] status = new int[4];
        assertEquals(ErrorCode.Success, ctrl.StatusRead(4, status));
        assertEquals(1, status[3], "compare 0 reached, compare 1 not");
        // A null buffer gives ErrorBufferIsNull as a code, not an exception.
        assertEquals(ErrorCode.ErrorBufferIsNull, ctrl.StatusRead(1, null));
        ctrl.Dispose();
    }

    @Test
    void pulseWidthMeterHandsOnItsChannels() throws Exception
    {
        BufferedPwMeterCtrl ctrl = new BufferedPwMeterCtrl();
        assertNull(ctrl.getChannels());
        ctrl.setSelectedDevice(new DeviceInformation(0));
        PiChannel[] channels = ctrl.getChannels();
        assertEquals(4, channels.length);
        // The channel array is built once and returned again on later calls.
        assertSame(channels, ctrl.getChannels());
        PiChannel channel = channels[1];
        channel.setNoiseFiltered(true);
        channel.setTimeup(2.5);
        assertFails(ErrorCode.ErrorParamOutOfRange, () -> channel.setTimeup(100));
        assertEquals(1, channel.getChannel());
        assertTrue(channel.getNoiseFiltered());
        assertEquals(2.5, channel.getTimeup());
        ctrl.Cleanup();
        assertNull(ctrl.getChannels());
        ctrl.Dispose();
    }
}
