/*
 * Package-private base for analog input controls that adds a cached feature set and a lazily built
 * channel array on top of DaqCtrlBase. Features are fetched once and kept for the life of the
 * object. Channels are built after initialization and dropped on deinitialization. Initialization
 * fails when the device reports no channels.
 */
package Automation.BDaq;

class AiCtrlBase extends DaqCtrlBase
{
	private AiFeatures m_features;
	private AiChannel[] m_channels;

	protected AiCtrlBase()
	{
	}
	/*#region Properties*/
    public AiFeatures getFeatures()
    {
        // Cached on first call and not cleared in DeinitializeControl, so the same AiFeatures
        // wrapper is returned across re-initialization.
        if (m_features == null)
        	m_features = new AiFeatures(TAiCtrlBase.getFeatures(nativeCtrl()));
        return m_features;
    }
	public int getChannelCount()
	{
		return TAiCtrlBase.getChannelCount(nativeCtrl());
	}

    public AiChannel[] getChannels()
    {
        if (!getInitialized())
            return null;

        if (m_channels == null)
        {
            // The array length follows the maximum channel count, not getChannelCount, which is
            // read from native code on each call.
            int count = getFeatures().getChannelCountMax();
            m_channels = new AiChannel[count];
            long nativeArray = TAiCtrlBase.getChannels(nativeCtrl());
            for (int i = 0; i < count; ++i)
            {
                m_channels[i] = new AiChannel(TArray.getItem(nativeArray, i));
            }
        }
        return m_channels;
    }
	/*#endregion*/

	/*#region Methods*/
	public ErrorCode runSensorCalibration(int ch)
	{
		return ErrorCode.lookup(TAiCtrlBase.runSensorCalibration(nativeCtrl(), ch));
	}
	
    public ErrorCode getChannelState(int count, int[] stateList)
    {
    	return ErrorCode.lookup(TAiCtrlBase.getChannelState(nativeCtrl(), count, stateList));
    }
	/*#endregion*/
	
	protected boolean InitializeControl()
	{
		if (!super.InitializeControl())
			return false;
		
		// A device reporting zero channels makes initialization fail even though the base class
		// has already succeeded.
		if (getFeatures().getChannelCountMax() == 0)
		{
			return false;
		}
	
		return true;
	}
	
    protected void DeinitializeControl()
    {
        // Clearing the cache forces getChannels to rebuild the wrappers from the native array
        // after the next initialization.
        m_channels = null;
        super.DeinitializeControl();
    }
}
