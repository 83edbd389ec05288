/*
 * Wraps a native digital I/O port handle and forwards each property to TDioPort. Enum properties
 * are converted: getters map native integers through Utils, and setters send the enum's toInt
 * value. Byte properties pass through unchanged. Setters hand the native result code to
 * DaqException.xthrow, so a failing write surfaces there.
 */
package Automation.BDaq;

/**
 * 用于存储端口的方向信息。
*/
@Deprecated
public class PortDirection {
	/**
	 * Protected so that subclasses can reach the same native port handle.
	 */
	protected long m_nativeObj;

	protected PortDirection(long nativePort)
	{
		m_nativeObj = nativePort;
	}
	/**
	 * 获取指定端口的（从零开始）索引。
	*/
	public int getPort() {
		return TDioPort.getPort(m_nativeObj);
	}
	/**
	 * 获取或设置指定端口的方向。
	*/
	public DioPortDir getDirection(){
		return Utils.toDioPortDir(TDioPort.getDirection(m_nativeObj));
	}
	public void setDirection(DioPortDir value) throws DaqException {
		// value must be non-null, since toInt is called on it directly.
		DaqException.xthrow(TDioPort.setDirection(m_nativeObj,value.toInt()));
	}
	/**
	 * 获取或设置一个Di端口的逻辑电平极性。
	*/
	public byte getDiInversePort(){
		return TDioPort.getDiInversePort(m_nativeObj);
	}
	public void setDiInversePort(byte value)  throws DaqException {
		DaqException.xthrow(TDioPort.setDiInversePort(m_nativeObj,value));
	}
	/**
	 * 获取或设置一个端口在输入端未连接且悬空时的状态。
	*/
	public byte getDiOpenState(){
		return TDioPort.getDiOpenState(m_nativeObj);
	}
	public void setDiOpenState(byte value)  throws DaqException {
		DaqException.xthrow(TDioPort.setDiOpenState(m_nativeObj,value));
	}
	/**
	 * 获取或设置Do端口的预置输出。
	*/
	public byte getDoPresetValue(){
		return TDioPort.getDoPresetValue(m_nativeObj);
	}
	public void setDoPresetValue(byte value)  throws DaqException {
		DaqException.xthrow(TDioPort.setDoPresetValue(m_nativeObj,value));
	}

	/**
	 * 获取或设置Do端口的电路类型。
	*/
	public DoCircuitType getDoCircuitType(){
		return Utils.toDoCircuitType(TDioPort.getDoCircuitType(m_nativeObj));
	}
	public void setDoCircuitType(DoCircuitType value)  throws DaqException {
		// As with setDirection, a null value fails on toInt before any native call is made.
		DaqException.xthrow(TDioPort.setDoCircuitType(m_nativeObj,value.toInt()));
	}
}
