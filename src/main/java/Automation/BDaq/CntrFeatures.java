/*
 * Gives read-only access to a counter device's feature set, which lives in a native object reached
 * through one handle passed to static TCntrFeatures calls. Each non-deprecated getter follows one
 * of four patterns. Scalars and booleans come straight from the native call. Lists come back as a
 * native array handle that a TArray converter turns into a typed Java array. Ranges are written by
 * the native call into a freshly allocated MathInterval. Source lists are wrapped in indexer
 * objects built around the returned handle. Most deprecated getters forward to a current getter,
 * and three return a fixed false.
 */
package Automation.BDaq;

/** Represent NAPI counter features
 */
public class CntrFeatures {
    
    /**
     * Set only by the constructor and passed as the first argument of every TCntrFeatures call, so
     * all values come from the same native feature object.
     */
    private long m_nativeObj;
    
    /**
     * Protected, so only package code or subclasses can wrap a handle; it is stored as given, with
     * no check for zero.
     */
    protected CntrFeatures(long nativeFeatures)
    {
        m_nativeObj = nativeFeatures;
    }
    
    public int getChannelCountMax()
    {
        // Nothing is cached on the Java side: each call goes to native code again and returns
        // whatever the native object reports at that moment.
        return TCntrFeatures.getChannelCountMax(m_nativeObj);
    }
    
    public int getResolution()
    {
        return TCntrFeatures.getResolution(m_nativeObj);
    }
    
    public int getDataSize()
    {
        return TCntrFeatures.getDataSize(m_nativeObj);
    }
    
    public CounterCapabilityIndexer getCapabilities()
    {
        // A new CounterCapabilityIndexer is built on every call; its converter maps each int entry
        // to a CounterCapability through Utils.toCounterCapability.
        return new CounterCapabilityIndexer(TCntrFeatures.getCapabilities(m_nativeObj));
    }
    
    public boolean getNoiseFilterSupported()
    {
        return TCntrFeatures.getNoiseFilterSupported(m_nativeObj);
    }
    
    public byte[] getNoiseFilterOfChannels()
    {
        // The native call returns an array handle rather than the data. TArray.ToByte turns it
        // into a Java array, and every array getter below uses this two-step shape with a
        // converter chosen for its element type.
        long nativeArray = TCntrFeatures.getNoiseFilterOfChannels(m_nativeObj);
        return TArray.ToByte(nativeArray, true);
    }
    
    public MathInterval getMeasurementTimeoutRange()
    {
        // A new MathInterval is allocated on every call and filled in place by the native call, so
        // an interval a caller kept is not overwritten by a later call.
        MathInterval range = new MathInterval();
        TCntrFeatures.getMeasurementTimeoutRange(m_nativeObj, range);
        return range;
    }
    
    public CounterClockSourceIndexer getEcClockSources()
    {
        // Each call wraps the native handle in a new indexer, so two calls give distinct Java
        // objects.
        return new CounterClockSourceIndexer(TCntrFeatures.getEcClockSources(m_nativeObj));
    }
    
    public SignalPolarity[] getEcClockPolarities()
    {
        long nativeArray = TCntrFeatures.getEcClockPolarities(m_nativeObj);
        // The converter yields SignalPolarity constants rather than raw ints.
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public int[] getEcGateControlOfChannels()
    {
        long nativeArray = TCntrFeatures.getEcGateControlOfChannels(m_nativeObj);
        // Returned as plain int values, because ToInt32 applies no enum mapping.
        return TArray.ToInt32(nativeArray, true);
    }
    
    public SignalPolarity[] getEcGatePolarities()
    {
        long nativeArray = TCntrFeatures.getEcGatePolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public FreqMeasureMethod[] getFmMethods()
    {
        long nativeArray = TCntrFeatures.getFmMethods(m_nativeObj);
        // Elements become FreqMeasureMethod constants through the matching TArray converter.
        return TArray.ToFreqMeasureMethod(nativeArray, true);
    }
    
    public CounterClockSourceIndexer getOsClockSources()
    {
        return new CounterClockSourceIndexer(TCntrFeatures.getOsClockSources(m_nativeObj));
    }
    
    public SignalPolarity[] getOsClockPolarities()
    {
        long nativeArray = TCntrFeatures.getOsClockPolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public CounterGateSourceIndexer getOsGateSources()
    {
        return new CounterGateSourceIndexer(TCntrFeatures.getOsGateSources(m_nativeObj));
    }
    
    public SignalPolarity[] getOsGatePolarities()
    {
        long nativeArray = TCntrFeatures.getOsGatePolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public OutSignalType[] getOsOutSignals()
    {
        long nativeArray = TCntrFeatures.getOsOutSignals(m_nativeObj);
        // Elements become OutSignalType constants, the same converter the other out-signal getters
        // use.
        return TArray.ToOutSignalType(nativeArray, true);
    }
    
    public MathInterval getOsDelayCountRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getOsDelayCountRange(m_nativeObj, range);
        return range;
    }
    
    public int[] getTmrGateControlOfChannels()
    {
        long nativeArray = TCntrFeatures.getTmrGateControlOfChannels(m_nativeObj);
        return TArray.ToInt32(nativeArray, true);
    }
    
    public SignalPolarity[] getTmrGatePolarities()
    {
        long nativeArray = TCntrFeatures.getTmrGatePolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public OutSignalType[] getTmrOutSignals()
    {
        long nativeArray = TCntrFeatures.getTmrOutSignals(m_nativeObj);
        return TArray.ToOutSignalType(nativeArray, true);
    }
    
    public MathInterval getTmrFrequencyRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getTmrFrequencyRange(m_nativeObj, range);
        return range;
    }
    
    public CounterCascadeGroup[] getPiCascadeGroup()
    {
        long nativeArray = TCntrFeatures.getPiCascadeGroup(m_nativeObj);
        // The deprecated getPwmCascadeGroup returns exactly this result.
        return TArray.ToCounterCascadeGroup(nativeArray, true);
    }
    
    public int[] getPoGateControlOfChannels()
    {
        long nativeArray = TCntrFeatures.getPoGateControlOfChannels(m_nativeObj);
        return TArray.ToInt32(nativeArray, true);
    }
    
    public SignalPolarity[] getPoGatePolarities()
    {
        long nativeArray = TCntrFeatures.getPoGatePolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public OutSignalType[] getPoOutSignals()
    {
        long nativeArray = TCntrFeatures.getPoOutSignals(m_nativeObj);
        return TArray.ToOutSignalType(nativeArray, true);
    }
    
    public MathInterval getPoHiPeriodRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getPoHiPeriodRange(m_nativeObj, range);
        return range;
    }
    
    public MathInterval getPoLoPeriodRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getPoLoPeriodRange(m_nativeObj, range);
        return range;
    }
    
    public MathInterval getPoOutCountRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getPoOutCountRange(m_nativeObj, range);
        return range;
    }
    
    public int getPoTriggerCount()
    {
        // Unlike the general getTriggerCount further down, this count is read through its own
        // native getter.
        return TCntrFeatures.getPoTriggerCount(m_nativeObj);
    }
    
    public CounterTriggerSourceIndexer getPoTriggerSources()
    {
        // Wraps the native handle in a new CounterTriggerSourceIndexer on every call.
        return new CounterTriggerSourceIndexer(TCntrFeatures.getPoTriggerSources(m_nativeObj));
    }
    
    public TriggerAction[] getPoTriggerActions()
    {
        long nativeArray = TCntrFeatures.getPoTriggerActions(m_nativeObj);
        return TArray.ToTriggerAction(nativeArray, true);
    }
    
    public MathInterval getPoTriggerDelayRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getPoTriggerDelayRange(m_nativeObj, range);
        return range;
    }
    
    public CountingType[] getUdCountingTypes()
    {
        long nativeArray = TCntrFeatures.getUdCountingTypes(m_nativeObj);
        // The deprecated getCountingTypes forwards here.
        return TArray.ToCountingType(nativeArray, true);
    }
    
    public int[] getUdInitialValues()
    {
        long nativeArray = TCntrFeatures.getUdInitialValues(m_nativeObj);
        // The deprecated getInitialValues forwards here.
        return TArray.ToInt32(nativeArray, true);
    }
    
    public EventId[] getUdSnapEventSources()
    {
        long nativeArray = TCntrFeatures.getUdSnapEventSources(m_nativeObj);
        // Elements become EventId constants; the deprecated getSnapEventSources reads the same
        // native array but converts it with ToInt32, so it returns raw ints instead.
        return TArray.ToEventId(nativeArray, true);
    }
    
    public MathInterval getUdValueResetTimes()
    {
        MathInterval range = new MathInterval();
        // Uses the same allocate-then-fill pattern as the range getters, with its own native call.
        TCntrFeatures.getUdValueResetTimes(m_nativeObj, range);
        return range;
    }
    
    public int[] getCcpGateControlOfChannels()
    {
        long nativeArray = TCntrFeatures.getCcpGateControlOfChannels(m_nativeObj);
        return TArray.ToInt32(nativeArray, true);
    }
    
    public SignalPolarity[] getCcpGatePolarities()
    {
        long nativeArray = TCntrFeatures.getCcpGatePolarities(m_nativeObj);
        return TArray.ToSignalPolarity(nativeArray, true);
    }
    
    public OutSignalType[] getCcpOutSignals()
    {
        long nativeArray = TCntrFeatures.getCcpOutSignals(m_nativeObj);
        return TArray.ToOutSignalType(nativeArray, true);
    }
    
    public MathInterval getCcpHiPeriodRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getCcpHiPeriodRange(m_nativeObj, range);
        return range;
    }
    
    public MathInterval getCcpLoPeriodRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getCcpLoPeriodRange(m_nativeObj, range);
        return range;
    }
    
    public MathInterval getCcpOutCountRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getCcpOutCountRange(m_nativeObj, range);
        return range;
    }
    
    public boolean getCcpDataCtrlCodeSupported()
    {
        // A boolean read straight from native code, with no conversion step.
        return TCntrFeatures.getCcpDataCtrlCodeSupported(m_nativeObj);
    }
    
    public CodingType[] getAbsCodingTypes()
    {
        long nativeArray = TCntrFeatures.getAbsCodingTypes(m_nativeObj);
        // Elements become CodingType constants.
        return TArray.ToCodingType(nativeArray, true);
    }
    
    public Baudrate[] getAbsBaudrates()
    {
        long nativeArray = TCntrFeatures.getAbsBaudrates(m_nativeObj);
        // Elements become Baudrate constants.
        return TArray.ToBaudrate(nativeArray, true);
    }
    
    public ErrorRetType[] getAbsErrorRetTypes()
    {
        long nativeArray = TCntrFeatures.getAbsErrorRetTypes(m_nativeObj);
        return TArray.ToErrorRetType(nativeArray, true);
    }
    
    public OutSignalType[] getAbsOutSignals()
    {
        long nativeArray = TCntrFeatures.getAbsOutSignals(m_nativeObj);
        return TArray.ToOutSignalType(nativeArray, true);
    }
    
    public ActiveSignal[] getAbsLatchSignalEdges()
    {
        long nativeArray = TCntrFeatures.getAbsLatchSignalEdges(m_nativeObj);
        // Elements become ActiveSignal constants.
        return TArray.ToActiveSignal(nativeArray, true);
    }
    
    public int getTriggerCount()
    {
        return TCntrFeatures.getTriggerCount(m_nativeObj);
    }
    
    public SignalDrop[] getTriggerSources(int trigger)
    {
        // The trigger index is passed to native code unchanged; nothing on the Java side compares
        // it with getTriggerCount, and the three per-trigger methods all do the same.
        long nativeArray = TCntrFeatures.getTriggerSources(m_nativeObj, trigger);
        return TArray.ToSignalDrop(nativeArray, true);
    }
    
    public TriggerAction[] getTriggerActions(int trigger)
    {
        long nativeArray = TCntrFeatures.getTriggerActions(m_nativeObj, trigger);
        return TArray.ToTriggerAction(nativeArray, true);
    }
    
    public MathInterval getTriggerDelayRange(int trigger)
    {
        MathInterval range = new MathInterval();
        // In this native call the trigger index sits between the handle and the interval it fills.
        TCntrFeatures.getTriggerDelayRange(m_nativeObj, trigger, range);
        return range;
    }

    public CounterClockSourceIndexer getEcSampleClockSources()
    {
        // Each of the four sample-clock getters wraps its own native handle in a new
        // CounterClockSourceIndexer.
        return new CounterClockSourceIndexer(TCntrFeatures.getEcSampleClockSources(m_nativeObj));
    }

    public CounterClockSourceIndexer getPiSampleClockSources()
    {
        return new CounterClockSourceIndexer(TCntrFeatures.getPiSampleClockSources(m_nativeObj));
    }

    public CounterClockSourceIndexer getPoSampleClockSources()
    {
        return new CounterClockSourceIndexer(TCntrFeatures.getPoSampleClockSources(m_nativeObj));
    }

    public CounterClockSourceIndexer getUdSampleClockSources()
    {
        return new CounterClockSourceIndexer(TCntrFeatures.getUdSampleClockSources(m_nativeObj));
    }
    
    public MathInterval getSampleClockRange()
    {
        MathInterval range = new MathInterval();
        TCntrFeatures.getSampleClockRange(m_nativeObj, range);
        return range;
    }

    @Deprecated
    public MathInterval getNoiseFilterBlockTimeRange()
    {
        MathInterval range = new MathInterval();
        // Still makes its own native call rather than forwarding to a newer getter.
        TCntrFeatures.getNoiseFilterBlockTimeRange(m_nativeObj, range);
        return range;
    }
    
    @Deprecated
    public MathInterval getDelayCountRange()
    {
        // Forwards, so it returns a new interval exactly as getOsDelayCountRange does.
        return getOsDelayCountRange();
    }
    
    @Deprecated
    public MathInterval getTimerFrequencyRange()
    {
        return getTmrFrequencyRange();
    }
    
    @Deprecated
    public CounterCascadeGroup[] getPwmCascadeGroup()
    {
        return getPiCascadeGroup();
    }
    
    @Deprecated
    public MathInterval getHiPeriodRange()
    {
        return getPoHiPeriodRange();
    }
    
    @Deprecated
    public MathInterval getLoPeriodRange()
    {
        return getPoLoPeriodRange();
    }

    @Deprecated
    public CountingType[] getCountingTypes()
    {
        return getUdCountingTypes();
    }

    @Deprecated
    public int[] getInitialValues()
    {
        return getUdInitialValues();
    }
    
    @Deprecated
    public int[] getSnapEventSources()
    {
        long nativeArray = TCntrFeatures.getUdSnapEventSources(m_nativeObj);
        // Uses the same native array as getUdSnapEventSources, converted to int instead of
        // EventId.
        return TArray.ToInt32(nativeArray, true);
    }
    
    @Deprecated
    public boolean getOneShotEventSupported()
    {
        // Returns false unconditionally and makes no native call.
        return false;
    }
    
    @Deprecated
    public boolean getTimerEventSupported()
    {
        // Fixed false, with no native query.
        return false;
    }
    
    @Deprecated
    public boolean getOverflowEventSupported()
    {
        // Fixed false, with no native query.
        return false;
    }
}
