/*
 * A thin wrapper over a native pulse-input channel handle. Each getter reads through TPiChannel,
 * and each setter passes the native result code to DaqException.xthrow.
 */
package Automation.BDaq;

/**
 * 使用PwInput通道的某些方法和属性。
*/
 public class PiChannel
{
	private long	m_nativeObj;

	protected PiChannel(long nativeChannel)
	{
		// The handle is kept as given and used for every property call.
		m_nativeObj = nativeChannel;
	}
	/**
	 * 获取该通道的逻辑通道编号。
	*/
	public int getChannel(){
		return TPiChannel.getChannel(m_nativeObj);
	}

	/**
	 * 获取或设置用于过滤干扰的布尔值。
	*/
	public boolean getNoiseFiltered() {
		return TPiChannel.getNoiseFiltered(m_nativeObj);
	}

	public void setNoiseFiltered(boolean value)  throws DaqException {
		DaqException.xthrow(TPiChannel.setNoiseFiltered(m_nativeObj,value));
	}
	/**
	 * 获取或设置一个Double类型的超时值。
	*/
	public double getTimeup() {
		return TPiChannel.getTimeup(m_nativeObj);
	}

	public void setTimeup(double value) throws DaqException {
		DaqException.xthrow(TPiChannel.setTimeup(m_nativeObj,value));
	}
}
