/*
 * Wraps a native frequency-meter counter control. The constructor creates the native object and
 * hands it to nativeCtrl, getChannels lazily builds FmChannel wrappers over the native channel
 * array, and the deprecated accessors forward to the channel chosen by getChannelStart. Reads go
 * straight to the native Read, and deinitialization disables counting and drops the cached
 * channels.
 */
package Automation.BDaq;

/**
 * 该类继承于Automation.BDaq.CntrCtrlBase类
 * 用于频率计测量操作的类。
*/
public class FreqMeterCtrl extends CntrCtrlBase {
	private FmChannel[]	m_channels;

	public FreqMeterCtrl() {
		nativeCtrl(TDaqCtrlBase.Create(256));
	}
	/**
	 * 获取与频率计计数通道的管理功能相关的FmChannel数组
	*/
	public FmChannel[] getChannels() {
		// Before initialization there is no channel information, so null is returned instead of an
		// array.
		if (!getInitialized()) {
			return null;
		}
		// The wrappers are built once and cached. The array length is the feature's maximum
		// channel count, so a device reporting 8 gets 8 wrappers, each bound to item i of the
		// native array.
		if (m_channels == null) {
			m_channels = new FmChannel[getFeatures().getChannelCountMax()];
			long arr = TFreqMeterCtrl.getChannels(nativeCtrl());
			for (int i = 0; i < m_channels.length; ++i) {
				m_channels[i] = new FmChannel(TArray.getItem(arr, i));
			}
		}
		return m_channels;
	}

	/**
	 * 从某个频率计获得上一个测量频率值
	*/
	@Deprecated
	public double getValue()
	{
		double [] value = new double [1];
		value[0] = 0;
		Read(1, value);
		return value[0];
	}
	/**
	 * 获取当前的频率测量方法
	*/
	@Deprecated
	public FreqMeasureMethod getMethod() {
		// Falls back to AutoAdaptive when not initialized or when the start channel is negative,
		// rather than indexing the channel array.
		if (!getInitialized()||getChannelStart() < 0)
			return FreqMeasureMethod.AutoAdaptive;
		else
			return getChannels()[getChannelStart()].getFmMethod();
	}
	/**
	 * 设置当前的频率测量方法
	*/
	@Deprecated
	public void setMethod(FreqMeasureMethod value) throws DaqException {
		// The same guard as the getter, but an unusable state is reported through
		// DaqException.xthrow with ErrorFuncNotInited.
		if (!getInitialized()||getChannelStart() < 0)
			DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
		getChannels()[getChannelStart()].setFmMethod(value);
	}
	/**
	 * 获取测量的收集周期值（秒)。
	*/
	@Deprecated
	public double getCollectionPeriod() {
		if (!getInitialized())
			return 0.0;
		else if(getChannelStart() >= 0)
			return getChannels()[getChannelStart()].getCollectionPeriod();
		return 0.0;
	}
	/**
	 * 设置测量的收集周期值（秒）
	*/
	@Deprecated
	public void setCollectionPeriod(double value) throws DaqException {
		if (!getInitialized()||getChannelStart() < 0)
			DaqException.xthrow(ErrorCode.ErrorFuncNotInited);
		getChannels()[getChannelStart()].setCollectionPeriod(value);
	}
	/**
	 * 从某个频率计获得上一个测量频率值。
	 */
	public ErrorCode Read(DoubleByRef data) {
		double [] value = new double [1];
		value[0] = 0;
		// Uses the array form with a count of 1 and copies the single slot into data whatever the
		// return code is.
		ErrorCode retCode = Read(1, value);
		data.value = value[0];
		return retCode;
	}
	/**
	 * 从某个频率计获得上一个测量频率值。
	*/
	public ErrorCode Read(int count, double[] data) {
		return ErrorCode.lookup(TFreqMeterCtrl.Read(nativeCtrl(), count, data));
	}

	/**
	 * 初始化控制功能。
	*/
	@Override
	protected boolean InitializeControl() {
		if (!super.InitializeControl())
			return false;
		return true;
	}

	/**
	 * 停止操作并释放相关资源。
	*/
	@Override
	protected void DeinitializeControl() {
		// Counting is disabled in native code before the base class tears down. Clearing
		// m_channels makes getChannels rebuild its wrappers after reinitialization.
		TCntrCtrlBase.setEnabled(nativeCtrl(), false);
		m_channels = null;
		super.DeinitializeControl();
	}

}
