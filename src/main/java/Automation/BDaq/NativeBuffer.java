package Automation.BDaq;

/**
 * Reads one native record field by field, in order, through Utils.unsafe. A read past the
 * record's size gives 0.
 */
final class NativeBuffer
{
    private final long m_address;
    private final int m_size;
    private int m_offset;

    NativeBuffer(long address, int size)
    {
        m_address = address;
        m_size = size;
    }

    int getInt()
    {
        if (m_offset + 4 > m_size)
            return 0;
        int value = Utils.unsafe.getInt(m_address + m_offset);
        m_offset += 4;
        return value;
    }

    char getChar()
    {
        if (m_offset + 2 > m_size)
            return '\0';
        char value = Utils.unsafe.getChar(m_address + m_offset);
        m_offset += 2;
        return value;
    }
}
