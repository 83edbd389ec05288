/*
 * Native feature queries that only read, each taking the handle and keeping no Java-side state.
 * Scalar features come back directly as an int or a boolean. Range features are written into a
 * MathInterval the caller supplies, and list-like features come back as a long. The getters are
 * grouped by the prefixes Ec, Fm, Os, Tmr, Pi, Po, Ud, Ccp and Abs, with general trigger and
 * sample-clock queries near the end.
 */
package Automation.BDaq;

final class TCntrFeatures {

    public static native int getChannelCountMax(long handle);

    public static native int getResolution(long handle);

    public static native int getDataSize(long handle);

    public static native long getCapabilities(long handle);

    public static native boolean getNoiseFilterSupported(long handle);

    public static native long getNoiseFilterOfChannels(long handle);

    /**
     * Range getters return nothing: the caller creates the MathInterval and the native side fills
     * it, so reusing one instance for several calls replaces its earlier contents.
     */
    public static native void getNoiseFilterBlockTimeRange(long handle, MathInterval result);

    public static native void getMeasurementTimeoutRange(long handle, MathInterval result);

    public static native long getEcClockSources(long handle);

    public static native long getEcClockPolarities(long handle);

    public static native long getEcGatePolarities(long handle);

    public static native long getEcGateControlOfChannels(long handle);

    public static native long getFmMethods(long handle);

    public static native long getOsClockSources(long handle);

    public static native long getOsClockPolarities(long handle);

    public static native long getOsGateSources(long handle);

    public static native long getOsGatePolarities(long handle);

    public static native long getOsOutSignals(long handle);

    public static native void getOsDelayCountRange(long handle, MathInterval result);

    public static native long getTmrGateControlOfChannels(long handle);

    public static native long getTmrGatePolarities(long handle);

    public static native long getTmrOutSignals(long handle);

    public static native void getTmrFrequencyRange(long handle, MathInterval result);

    public static native long getPiCascadeGroup(long handle);

    public static native long getPoGateControlOfChannels(long handle);

    public static native long getPoGatePolarities(long handle);

    public static native long getPoOutSignals(long handle);

    public static native void getPoHiPeriodRange(long handle, MathInterval result);

    public static native void getPoLoPeriodRange(long handle, MathInterval result);

    public static native void getPoOutCountRange(long handle, MathInterval result);

    /**
     * The Po trigger group has its own count, sources, actions and delay range, separate from the
     * indexed trigger queries further down.
     */
    public static native int getPoTriggerCount(long handle);

    public static native long getPoTriggerSources(long handle);

    public static native long getPoTriggerActions(long handle);

    public static native void getPoTriggerDelayRange(long handle, MathInterval result);

    public static native long getUdCountingTypes(long handle);

    public static native long getUdInitialValues(long handle);

    public static native long getUdSnapEventSources(long handle);

    public static native void getUdValueResetTimes(long handle, MathInterval result);

    public static native long getCcpGateControlOfChannels(long handle);

    public static native long getCcpGatePolarities(long handle);

    public static native long getCcpOutSignals(long handle);

    public static native void getCcpHiPeriodRange(long handle, MathInterval result);

    public static native void getCcpLoPeriodRange(long handle, MathInterval result);

    public static native void getCcpOutCountRange(long handle, MathInterval result);

    public static native boolean getCcpDataCtrlCodeSupported(long handle);

    public static native int getTriggerCount(long handle);

    /**
     * These three take an index alongside the handle, and getTriggerDelayRange writes into a
     * caller's MathInterval like the other range getters; getTriggerCount sits just above them.
     */
    public static native long getTriggerSources(long handle, int index);

    public static native long getTriggerActions(long handle, int index);

    public static native void getTriggerDelayRange(long handle, int index, MathInterval result);

    /**
     * Sample-clock sources are queried separately for the Ec, Pi, Po and Ud groups, while
     * getSampleClockRange gives one range for all of them.
     */
    public static native long getEcSampleClockSources(long handle);

    public static native long getPiSampleClockSources(long handle);

    public static native long getPoSampleClockSources(long handle);

    public static native long getUdSampleClockSources(long handle);

    public static native void getSampleClockRange(long handle, MathInterval result);

    /**
     * The Abs queries all return a long and take only the handle.
     */
    public static native long getAbsCodingTypes(long handle);

    public static native long getAbsBaudrates(long handle);

    public static native long getAbsErrorRetTypes(long handle);

    public static native long getAbsOutSignals(long handle);

    public static native long getAbsLatchSignalEdges(long handle);

}
