/*
 * Lists the channel measurement types. toInt returns the declaration position, VoltageType 0
 * through QuadBridge 4, so reordering the constants changes those values.
 */
package Automation.BDaq;

/**
 * 指定通道的测量类型。
 */
public enum MeasureType
{
    /**电压测量类型*/    
    VoltageType,
     /**电流测量类型*/   
    CurrentType,
    /**全桥测量类型*/
    FullBridge,
    /**半桥测量类型*/  
    HalfBridge,
    /**四桥测量类型*/   
    QuadBridge;
	/**
	 * 获取与MeasureType相关的整型值。
	 */
    public final int toInt()
    {
        return ordinal();
    }
	/**
	 * 与MeasureType相关的字符串的重写方法。
	 */
    @Override
    public String toString()
    {
        return BDaqApi.AdxEnumToString(this);
    }
}
