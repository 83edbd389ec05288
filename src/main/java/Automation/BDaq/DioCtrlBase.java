/*
 * Adds digital I/O features and port wrappers to DaqCtrlBase and caches both. Features are built
 * on first request and kept, and the port count they report sizes the port array. Ports are
 * available only after initialization, and DeinitializeControl drops the cached wrappers so the
 * next request rebuilds them from the native array.
 */
package Automation.BDaq;

class DioCtrlBase extends DaqCtrlBase
{
    private DioFeatures m_features;
    private DioPort[] m_ports;

    protected DioCtrlBase()
    {
    }

    public DioFeatures getFeatures()
    {
    	// Passes DioFeatures a flag for whether this control is an InstantDiCtrl.
    	if(null == m_features)
    		m_features = new DioFeatures(TDioCtrlBase.getFeatures(nativeCtrl())
    				,(this instanceof InstantDiCtrl)
    				);
    	return m_features;
    }

    public int getPortCount()
    {
        return getFeatures().getPortCount();
    }

    public DioPort[] getPorts()
    {
    	// Returns null until the control is initialized.
    	if (!getInitialized())
    		return null;
    	if (m_ports == null)
    	{
    		m_ports = new DioPort[getPortCount()];
    		long nativeArray = TDioCtrlBase.getPorts(nativeCtrl());
    		for (int i=0; i<m_ports.length; ++i)
    			m_ports[i] = new DioPort(TArray.getItem(nativeArray, i));
    	}
    	return m_ports;
    }

    /**
     * obsolete, use getPorts instead.
     */
    @Deprecated
    public PortDirection[] getPortDirection()
    {
        // Returns the DioPort wrappers themselves, typed as a PortDirection array.
        return getPorts();
    }

    @Override
    protected boolean InitializeControl()
    {
        if (!super.InitializeControl())
            return false;
        return true;
    }

    @Override
    protected void DeinitializeControl()
    {
        m_ports = null;
        super.DeinitializeControl();
    }
}
