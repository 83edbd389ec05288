/*
 * Counter control whose channels are AbsChannel wrappers over a native array; Read and StatusRead
 * fill caller-supplied int buffers from native calls. The channel array is built lazily on first
 * access after initialization and dropped in DeinitializeControl, which also disables the native
 * control before the base class tears down.
 */
package Automation.BDaq;

public class AbsCounterCtrl extends CntrCtrlBase
{
    private AbsChannel[] m_channels;

    public AbsCounterCtrl()
	{
        // The native control comes from TDaqCtrlBase.Create with a fixed argument and is
        // registered through nativeCtrl before any other member can use it.
        nativeCtrl(TDaqCtrlBase.Create(8192));
	}
	/*#region Properties*/
    public AbsChannel[] getChannels()
    {
        // Before initialization there is no native channel array to wrap, so callers get null
        // rather than an empty array.
        if (!getInitialized())
            return null;

        if (m_channels == null)
        {
            // The length comes from getFeatures().getChannelCountMax(), and wrapper i holds native
            // item i, so channel positions match the native array.
            m_channels = new AbsChannel[getFeatures().getChannelCountMax()];
            long nativeArray = TAbsCounterCtrl.getChannels(nativeCtrl());
            for (int i = 0; i < m_channels.length; ++i)
            {
                m_channels[i] = new AbsChannel(TArray.getItem(nativeArray, i));
            }
        }
        return m_channels;
    }
	/*#endregion*/
	/*#region Methods*/
    public ErrorCode Read(IntByRef data)
    {
        // Single-value form: reads a count of 1 into a one-element buffer and copies it to data
        // even when the returned code is an error.
        int[] value = new int[1];
        ErrorCode ret = Read(1, value);
        data.value = value[0];
        return ret;
    }
	
	public ErrorCode Read(int count, int[] buffer)
	{
	    return ErrorCode.lookup(TAbsCounterCtrl.Read(nativeCtrl(), count, buffer));
	}
	
    public ErrorCode StatusRead(IntByRef data)
    {
        int[] value = new int[1];
        ErrorCode ret = StatusRead(1, value);
        data.value = value[0];
        return ret;
    }

	public ErrorCode StatusRead(int count, int[] buffer)
	{
	    return ErrorCode.lookup(TAbsCounterCtrl.StatusRead(nativeCtrl(), count, buffer));
	}
	/*#endregion*/
	
	protected boolean InitializeControl()
	{
	    if (!super.InitializeControl())
	    	return false;
		
	    return true;
	}

    protected void DeinitializeControl()
    {
        // The control is disabled first; clearing the cached channels makes a later getChannels
        // after re-initialization build fresh wrappers.
        TCntrCtrlBase.setEnabled(nativeCtrl(), false);
        m_channels = null;
        super.DeinitializeControl();
    }
}
