package Automation.BDaq;

/**
 * A per-channel list of values. The native indexer is an array whose items are the arrays of
 * each channel, owned by the indexer.
 */
public class CounterIndexer<T>
{
    private long m_nativeObj;
    private Class<T[]> m_clazz;
    private Converter<T> m_converter;

    protected CounterIndexer(long nativeIndexer, Class<T[]> clazz, Converter<T> converter)
    {
        m_nativeObj = nativeIndexer;
        m_clazz = clazz;
        m_converter = converter;
    }

    /**
     * The values of one channel; null for a channel the indexer does not hold.
     */
    public T[] get(int channel)
    {
        if (m_nativeObj == 0)
            return null;
        return TArray.ToEnum(TArray.getItem(m_nativeObj, channel), false, m_clazz, m_converter);
    }
}
