/*
 * Declares the native analog input feature queries. Each static method reads one capability from
 * the feature handle nptr. The class holds no fields, so no state is kept on the Java side.
 */
package Automation.BDaq;

/**
 * Analog input capability queries addressed by handle.
 */
final class TAiFeatures {
    public static native int getResolution(long nptr);

    public static native int getDataSize(long nptr);

    public static native int getDataMask(long nptr);

    public static native double getTimestampResolution(long nptr);

    public static native int getChannelCountMax(long nptr);

    /**
     * Returns a raw int code rather than an AiChannelType constant.
     */
    public static native int getChannelType(long nptr);

    public static native boolean getOverallValueRange(long nptr);

    /**
     * Long results such as this are native handles, not Java arrays or objects.
     */
    public static native long getValueRanges(long nptr);

    public static native long getBurnoutReturnTypes(long nptr);

    public static native long getConnectionTypes(long nptr);

    public static native boolean getOverallConnection(long nptr);

    public static native long getCouplingTypes(long nptr);

    public static native long getIepeTypes(long nptr);

    public static native long getImpedanceTypes(long nptr);

    public static native long getFilterTypes(long nptr);

    /**
     * Range queries return nothing and fill the caller's MathInterval instead. The caller creates
     * result beforehand and reads Min and Max afterwards.
     */
    public static native void getFilterCutoffFreqRange(long nptr, MathInterval result);

    public static native void getFilterCutoffFreq1Range(long nptr, MathInterval result);

    public static native boolean getThermoSupported(long nptr);

    public static native long getCjcChannels(long nptr);

    /**
     * Returns a raw int code rather than a SamplingMethod constant.
     */
    public static native int getSamplingMethod(long nptr);

    public static native boolean getBufferedAiSupported(long nptr);

    public static native int getChannelStartBase(long nptr);

    public static native int getChannelCountBase(long nptr);

    public static native long getConvertClockSources(long nptr);

    public static native void getConvertClockRange(long nptr, MathInterval result);

    public static native boolean getBurstScanSupported(long nptr);

    public static native long getScanClockSources(long nptr);

    public static native void getScanClockRange(long nptr, MathInterval result);

    public static native int getScanCountMax(long nptr);

    public static native int getTriggerCount(long nptr);

    public static native boolean getRetriggerable(long nptr);

    /**
     * Trigger queries take an extra index that chooses which trigger is asked about. Their
     * handle-valued and range results follow the same rules as the queries above.
     */
    public static native long getTriggerFilterTypes(long nptr, int trigger);

    public static native void getTriggerFilterCutoffFreq(long nptr, int trigger, MathInterval result);

    public static native long getTriggerActions(long nptr, int trigger);

    public static native void getTriggerDelayRange(long nptr, int trigger, MathInterval result);

    public static native long getTriggerSources(long nptr, int trigger);

    public static native int getTriggerSourceVrg(long nptr, int trigger);

    public static native double getTriggerHysteresisIndexMax(long nptr, int trigger);

    public static native int getTriggerHysteresisIndexStep(long nptr, int trigger);
}
