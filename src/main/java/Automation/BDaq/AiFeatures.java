/*
 * Read-only view of an analog input device's capabilities; each accessor queries a native features
 * handle through TAiFeatures. Scalar values are returned directly. List-valued features come back
 * as a native array handle that a TArray helper converts, and ranges are filled into a new
 * MathInterval by the native call. Per-trigger queries go through package-private helpers that
 * take a trigger index, and the Trigger, Trigger1, Trigger2 and Trigger3 accessors call them with
 * indexes 0 to 3.
 */
package Automation.BDaq;

public final class AiFeatures
{
    /**
     * Native features handle supplied by the owning control; this class keeps no other state.
     */
    private long m_nativeObj;

    /*#region InnerFields*/
    protected AiFeatures(long nativeFeatures)
    {
        m_nativeObj = nativeFeatures;
   }
    /*#endregion*/

	/*#region General*/
    public int getResolution()
    {
        return TAiFeatures.getResolution(m_nativeObj);
    }

    public int getDataSize()
    {
        return TAiFeatures.getDataSize(m_nativeObj);
    }

    public int getDataMask()
    {
        return TAiFeatures.getDataMask(m_nativeObj);
    }

    public double getTimestampResolution()
    {
        return TAiFeatures.getTimestampResolution(m_nativeObj);
    }

    public int getChannelCountMax()
    {
        return TAiFeatures.getChannelCountMax(m_nativeObj);
    }

    @Deprecated
    public AiChannelType getChannelType()
    {
        return Utils.toAiChannelType(TAiFeatures.getChannelType(m_nativeObj));
    }

    public boolean getOverallValueRange()
    {
        return TAiFeatures.getOverallValueRange(m_nativeObj);
    }

    public ValueRange[] getValueRanges()
    {
        long nativeArray = TAiFeatures.getValueRanges(m_nativeObj);
        // Each call queries native code again and converts through TArray with the flag set to
        // true, as every list accessor here does; no handle is kept afterwards.
        return TArray.ToValueRange(nativeArray, true);
    }

    /*#endregion*/

    /*#region Burnout*/
    public boolean getBurnoutDetectSupported()
    {
        // Support is judged only by whether the native query returns a non-zero array handle; the
        // contents are never examined.
        long nativeArray = TAiFeatures.getBurnoutReturnTypes(m_nativeObj);
        if (nativeArray != 0)
            TArray.Dispose(nativeArray);

        if (nativeArray != 0)
            return true;
        else
            return false;
    }

    public BurnoutRetType[] getBurnoutReturnTypes()
    {
        long nativeArray = TAiFeatures.getBurnoutReturnTypes(m_nativeObj);
        return TArray.ToBurnoutRetType(nativeArray, true);
    }
    /*#endregion*/

    /*#region Connection*/
    public AiSignalType[] getConnectionTypes()
    {
        long nativeArray = TAiFeatures.getConnectionTypes(m_nativeObj);
        return TArray.ToAiSignalType(nativeArray, true);
    }

    public boolean getOverallConnection()
    {
        return TAiFeatures.getOverallConnection(m_nativeObj);
    }

    public CouplingType[] getCouplingTypes()
    {
        long nativeArray = TAiFeatures.getCouplingTypes(m_nativeObj);
        return TArray.ToCouplingType(nativeArray, true);
    }

    public IepeType[] getIepeTypes()
    {
        long nativeArray = TAiFeatures.getIepeTypes(m_nativeObj);
        return TArray.ToIepeType(nativeArray, true);
    }

    public ImpedanceType[] getImpedanceTypes()
    {
        long nativeArray = TAiFeatures.getImpedanceTypes(m_nativeObj);
        return TArray.ToImpedanceType(nativeArray, true);
    }
    /*#endregion*/

    /*#region Filter*/
    public FilterType[] getFilterTypes()
    {
        long nativeArray = TAiFeatures.getFilterTypes(m_nativeObj);
        return TArray.ToFilterType(nativeArray, true);
    }

    public MathInterval getFilterCutoffFreqRange()
    {
        // The native side fills a fresh MathInterval on each call, so callers can change the
        // returned object without affecting later reads.
        MathInterval range = new MathInterval();
        TAiFeatures.getFilterCutoffFreqRange(m_nativeObj, range);
        return range;
    }

    public MathInterval getFilterCutoffFreq1Range()
    {
        MathInterval range = new MathInterval();
        TAiFeatures.getFilterCutoffFreq1Range(m_nativeObj, range);
        return range;
    }
    /*#endregion*/

    /*#region Thermocouple*/
    public boolean getThermoSupported()
    {
        return TAiFeatures.getThermoSupported(m_nativeObj);
    }

    /**
     * Get the indexes of cold-junction sensors' channels.
     */
    public int[] getCjcChannels()
    {
        long nativeArray = TAiFeatures.getCjcChannels(m_nativeObj);
        // Converted with TArray.ToInt32, so the cold-junction channel indexes come back as plain
        // ints.
        return TArray.ToInt32(nativeArray, true);
    }
    /*#endregion*/

    /*#region Instant AI*/
    public SamplingMethod getSamplingMethod()
    {
        // Utils.toSamplingMethod maps the native int to the enum.
        return Utils.toSamplingMethod(TAiFeatures.getSamplingMethod(m_nativeObj));
    }
    /*#endregion*/

    /*#region Buffered AI*/
    public boolean getBufferedAiSupported()
    {
    	return TAiFeatures.getBufferedAiSupported(m_nativeObj);
    }

    public int getChannelStartBase()
    {
        return TAiFeatures.getChannelStartBase(m_nativeObj);
    }

    public int getChannelCountBase()
    {
        return TAiFeatures.getChannelCountBase(m_nativeObj);
    }

    public SignalDrop[] getConvertClockSources()
    {
        long nativeArray = TAiFeatures.getConvertClockSources(m_nativeObj);
        return TArray.ToSignalDrop(nativeArray, true);
    }

    public MathInterval getConvertClockRange()
    {
        // As with every range accessor here, the native call fills range in place and its return
        // value is not used.
        MathInterval range = new MathInterval();
        TAiFeatures.getConvertClockRange(m_nativeObj, range);
        return range;
    }

    public boolean getBurstScanSupported()
    {
        return TAiFeatures.getBurstScanSupported(m_nativeObj);
    }

    public SignalDrop[] getScanClockSources()
    {
        long nativeArray = TAiFeatures.getScanClockSources(m_nativeObj);
        return TArray.ToSignalDrop(nativeArray, true);
    }

    public MathInterval getScanClockRange()
    {
        MathInterval range = new MathInterval();
        TAiFeatures.getScanClockRange(m_nativeObj, range);
        return range;
    }

    public int getScanCountMax()
    {
    	return TAiFeatures.getScanCountMax(m_nativeObj);
    }
    /*#endregion*/

    /*#region Buffered AI Trigger Property*/
    public int getTriggerCount()
    {
        return TAiFeatures.getTriggerCount(m_nativeObj);
    }
    
    public boolean getRetriggerable()
    {
    	return TAiFeatures.getRetriggerable(m_nativeObj);
    }

    public FilterType[] getTriggerFilterTypes()
    {
        // Only trigger 0 is queried for filter types and cutoff frequency; there are no variants
        // for trigger indexes 1 to 3.
        long nativeArray = TAiFeatures.getTriggerFilterTypes(m_nativeObj, 0);
        return TArray.ToFilterType(nativeArray, true);
    }

    public MathInterval getTriggerFilterCutoffFreq()
    {
        MathInterval range = new MathInterval();
        TAiFeatures.getTriggerFilterCutoffFreq(m_nativeObj, 0, range);
        return range;
    }

    public boolean getTriggerSupported()
    {
        // Any non-zero trigger count means trigger 0 exists; a count of 3, for example, makes both
        // this and getTrigger1Supported true.
        if (getTriggerCount() != 0)
            return true;
        else
            return false;
    }

    public TriggerAction[] getTriggerActions()
    {
        // Trigger 0 accessors delegate to the indexed helpers below with index 0.
        return getTriggerActions(0);
    }

    public MathInterval getTriggerDelayRange()
    {
        return getTriggerDelayRange(0);
    }

    public SignalDrop[] getTriggerSources()
    {
        return getTriggerSources(0);
    }

    public ValueRange getTriggerSourceVrg()
    {
        return getTriggerSourceVrg(0);
    }

    public double getTriggerHysteresisIndexMax()
    {
        return getTriggerHysteresisIndexMax(0);
    }

    public int getTriggerHysteresisIndexStep()
    {
        return getTriggerHysteresisIndexStep(0);
    }
    
    public boolean getTrigger1Supported()
    {
        // Trigger 1 is index 1, so it needs at least two triggers: a count of 1 gives true for
        // trigger 0 but false here.
        if (getTriggerCount() > 1)
            return true;
        else
            return false;
    }

    public TriggerAction[] getTrigger1Actions()
    {
        return getTriggerActions(1);
    }
    
    public MathInterval getTrigger1DelayRange()
    {
        return getTriggerDelayRange(1);
    }

    public SignalDrop[] getTrigger1Sources()
    {
        return getTriggerSources(1);
    }

    public ValueRange getTrigger1SourceVrg()
    {
        return getTriggerSourceVrg(1);
    }

    public double getTrigger1HysteresisIndexMax()
    {
        return getTriggerHysteresisIndexMax(1);
    }

    public int getTrigger1HysteresisIndexStep()
    {
        return getTriggerHysteresisIndexStep(1);
    }


    public TriggerAction[] getTrigger2Actions()
    {
        // Trigger 2 and 3 accessors pass indexes 2 and 3 and have no supported check of their own;
        // comparing getTriggerCount with the index, as getTrigger1Supported does for 1, tells
        // whether the index exists.
        return getTriggerActions(2);
    }

    public MathInterval getTrigger2DelayRange()
    {
        return getTriggerDelayRange(2);
    }

    public SignalDrop[] getTrigger2Sources()
    {
        return getTriggerSources(2);
    }

    public ValueRange getTrigger2SourceVrg()
    {
        return getTriggerSourceVrg(2);
    }

    public double getTrigger2HysteresisIndexMax()
    {
        return getTriggerHysteresisIndexMax(2);
    }

    public int getTrigger2HysteresisIndexStep()
    {
        return getTriggerHysteresisIndexStep(2);
    }


    public TriggerAction[] getTrigger3Actions()
    {
        return getTriggerActions(3);
    }

    public MathInterval getTrigger3DelayRange()
    {
        return getTriggerDelayRange(3);
    }

    public SignalDrop[] getTrigger3Sources()
    {
      return getTriggerSources(3);
    }

    public ValueRange getTrigger3SourceVrg()
    {
        return getTriggerSourceVrg(3);
    }

    public double getTrigger3HysteresisIndexMax()
    {
        return getTriggerHysteresisIndexMax(3);
    }

    public int getTrigger3HysteresisIndexStep()
    {
        return getTriggerHysteresisIndexStep(3);
    }

    /*#endregion*/

	/*#region Methods*/
    TriggerAction[] getTriggerActions(int trigger)
    {
        // Shared by all per-trigger accessors; trigger is a zero-based index passed straight to
        // native code with no range check here.
        long nativeArray = TAiFeatures.getTriggerActions(m_nativeObj, trigger);
        return TArray.ToTriggerAction(nativeArray, true);
    }

    MathInterval getTriggerDelayRange(int trigger)
    {
        MathInterval range = new MathInterval();
        TAiFeatures.getTriggerDelayRange(m_nativeObj, trigger, range);
        return range;
    }

    SignalDrop[] getTriggerSources(int trigger)
    {
        long nativeArray = TAiFeatures.getTriggerSources(m_nativeObj, trigger);
        return TArray.ToSignalDrop(nativeArray, true);
    }

    ValueRange getTriggerSourceVrg(int trigger)
    {
        // Unlike the list helpers, the trigger source range comes back as a single int, which
        // Utils.toValueRange maps to the enum.
        return Utils.toValueRange(TAiFeatures.getTriggerSourceVrg(m_nativeObj, trigger));
    }

    double getTriggerHysteresisIndexMax(int trigger)
    {
        return TAiFeatures.getTriggerHysteresisIndexMax(m_nativeObj, trigger);
    }

    int getTriggerHysteresisIndexStep(int trigger)
    {
        return TAiFeatures.getTriggerHysteresisIndexStep(m_nativeObj, trigger);
    }
    /*#endregion*/
}
