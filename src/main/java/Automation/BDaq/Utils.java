/*
 * Converts native int codes into enum constants, and converts scale tables between MapFuncPiece
 * arrays and bytes. Ordinal-coded enums map back by array position and throw on a code outside
 * that range. Enums with explicit codes are searched by toInt() and give null when no constant
 * matches. Each table piece travels as three big-endian doubles. Loading the class also fetches
 * the sun.misc.Unsafe instance into unsafe.
 */
package Automation.BDaq;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;

/**
 * Helpers for the native bindings: raw memory access, native int to enum conversion, and the
 * byte form of a scale table.
 */
final class Utils
{
    static final sun.misc.Unsafe unsafe;

    static
    {
        try
        {
            // The instance is read from Unsafe's private static field theUnsafe: setAccessible
            // lifts the private check, and get(null) works because the field is static.
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            unsafe = (sun.misc.Unsafe) field.get(null);
        }
        catch (ReflectiveOperationException e)
        {
            // Any reflective failure becomes ExceptionInInitializerError, so Utils fails to load
            // and later uses of it throw NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    private Utils()
    {
    }

    /*
     * Enums whose code is their ordinal map back by position, as SignalDrop describes; the
     * ones with explicit codes map back by toInt().
     */

    static AccessMode toAccessMode(int value)
    {
        // values() returns a fresh array on each call. A code below 0, or at or past the constant
        // count, throws ArrayIndexOutOfBoundsException rather than returning null.
        return AccessMode.values()[value];
    }

    static ActiveSignal toActiveSignal(int value)
    {
        return ActiveSignal.values()[value];
    }

    static AiChannelType toAiChannelType(int value)
    {
        return AiChannelType.values()[value];
    }

    static AiSignalType toAiSignalType(int value)
    {
        return AiSignalType.values()[value];
    }

    static Baudrate toBaudrate(int value)
    {
        return Baudrate.values()[value];
    }

    static BurnoutRetType toBurnoutRetType(int value)
    {
        return BurnoutRetType.values()[value];
    }

    static CodingType toCodingType(int value)
    {
        return CodingType.values()[value];
    }

    static CounterCascadeGroup toCounterCascadeGroup(int value)
    {
        return CounterCascadeGroup.values()[value];
    }

    static CountingType toCountingType(int value)
    {
        return CountingType.values()[value];
    }

    static CouplingType toCouplingType(int value)
    {
        return CouplingType.values()[value];
    }

    static DioPortDir toDioPortDir(int value)
    {
        return DioPortDir.values()[value];
    }

    static DoCircuitType toDoCircuitType(int value)
    {
        return DoCircuitType.values()[value];
    }

    static ErrorRetType toErrorRetType(int value)
    {
        return ErrorRetType.values()[value];
    }

    static EventId toEventId(int value)
    {
        return EventId.values()[value];
    }

    static FilterType toFilterType(int value)
    {
        return FilterType.values()[value];
    }

    static FreqMeasureMethod toFreqMeasureMethod(int value)
    {
        return FreqMeasureMethod.values()[value];
    }

    static IepeType toIepeType(int value)
    {
        return IepeType.values()[value];
    }

    static ImpedanceType toImpedanceType(int value)
    {
        return ImpedanceType.values()[value];
    }

    static OutSignalType toOutSignalType(int value)
    {
        return OutSignalType.values()[value];
    }

    static ProductId toProductId(int value)
    {
        return ProductId.values()[value];
    }

    static SamplingMethod toSamplingMethod(int value)
    {
        return SamplingMethod.values()[value];
    }

    static SignalDrop toSignalDrop(int value)
    {
        return SignalDrop.values()[value];
    }

    static SignalPolarity toSignalPolarity(int value)
    {
        return SignalPolarity.values()[value];
    }

    static TerminalBoard toTerminalBoard(int value)
    {
        // By position: 3 gives BncTerminal, the fourth constant, and 4 throws.
        return TerminalBoard.values()[value];
    }

    static TriggerAction toTriggerAction(int value)
    {
        return TriggerAction.values()[value];
    }

    /**
     * The constant whose code is value, or null when none has it.
     */
    static ControlState toControlState(int value)
    {
        // Codes are explicit here, so the constants are searched for a matching toInt() and the
        // first match wins. An unknown code gives null, which callers must handle.
        ControlState[] states = ControlState.values();
        for (int i = 0; i < states.length; ++i)
            if (states[i].toInt() == value)
                return states[i];
        return null;
    }

    static CounterCapability toCounterCapability(int value)
    {
        CounterCapability[] capabilities = CounterCapability.values();
        for (int i = 0; i < capabilities.length; ++i)
            if (capabilities[i].toInt() == value)
                return capabilities[i];
        return null;
    }

    static ValueRange toValueRange(int value)
    {
        // Same search inside ValueRange: 0x101 gives Current4To20mA, while 6, which no range uses,
        // gives null.
        return ValueRange.lookup(value);
    }

    /**
     * Each piece takes MapFuncPiece.SIZE bytes: UpperLimit, Gain and Offset in that order.
     */
    static byte[] toByteArray(MapFuncPiece[] table)
    {
        // Capacity is table.length * MapFuncPiece.SIZE. Each piece writes three 8-byte doubles in
        // ByteBuffer's default big-endian order, and an empty table gives an empty array.
        ByteBuffer buffer = ByteBuffer.allocate(table.length * MapFuncPiece.SIZE);
        for (MapFuncPiece piece : table)
            buffer.putDouble(piece.UpperLimit).putDouble(piece.Gain).putDouble(piece.Offset);
        return buffer.array();
    }

    /**
     * Reads the pieces held in the first size bytes of data; the inverse of toByteArray.
     */
    static MapFuncPiece[] toMapFuncPiece(int size, byte[] data)
    {
        // wrap shares data without copying it and starts reading at index 0, big-endian like
        // toByteArray.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // Integer division drops a trailing partial piece: a size of 2 * MapFuncPiece.SIZE + 5
        // gives two pieces, and a size of 0 gives an empty array.
        MapFuncPiece[] table = new MapFuncPiece[size / MapFuncPiece.SIZE];
        for (int i = 0; i < table.length; ++i)
        {
            table[i] = new MapFuncPiece();
            // Fields are read in the order toByteArray wrote them; data holding fewer than 24
            // bytes per piece throws BufferUnderflowException.
            table[i].UpperLimit = buffer.getDouble();
            table[i].Gain = buffer.getDouble();
            table[i].Offset = buffer.getDouble();
        }
        return table;
    }
}
