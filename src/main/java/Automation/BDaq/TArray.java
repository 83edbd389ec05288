/*
 * Copies native arrays, addressed by a long handle, into Java arrays and can free them afterwards.
 * Every converter asks the native side for the element count with getLength and gets each
 * element's location with getItem. It then decodes each element through Utils.unsafe or a
 * NativeBuffer. When autoFree is true, it calls Dispose on the handle after that. The numeric
 * converters read one primitive per item, and the struct converters parse fixed fields and
 * NUL-ended character runs. The many enum converters all go through the generic ToEnum, each with
 * a Converter that maps one raw int to one value.
 */
package Automation.BDaq;

import java.lang.reflect.Array;

/**
 * Holds no state: every method is static and works only on the handle passed in, so the caller
 * owns that handle until a converter frees it through autoFree.
 */
final class TArray {
    
    /**********************************************************************************************
     * Native functions used to manipulate the native array buffer.
     **********************************************************************************************/

    public static native void Dispose(long nptr);

    /**
     * Element count of the native array; each converter sizes its Java result from it.
     */
    public static native int getLength(long nptr);

    /**
     * Returns a location for element index that the converters read from directly; every converter
     * finishes all its getItem reads before it calls Dispose on the same handle.
     */
    public static native long getItem(long nptr, int index);

    /**********************************************************************************************
     * Array conversion functions
     **********************************************************************************************/

    public static int[] ToInt32(long nptr, boolean autoFree) {
        
        // A zero handle or an empty native array gives null, not an empty Java array, so callers
        // of the numeric converters must test for null. An empty array is still freed on autoFree.
        if (nptr == 0 || getLength(nptr) == 0) {
            // With autoFree false, a nonzero empty handle is left untouched, so the caller must
            // still free it.
            if (nptr != 0 && autoFree) {
                Dispose(nptr);
            }
            return null;
        }

        // getLength is asked again here; arr is sized from this value and the loop reads exactly
        // count items.
        int count = getLength(nptr);
        int[] arr = new int[count];

        for (int i = 0; i < count; ++i) {
            // Each item is read as an int at the location getItem returns; for example, a length
            // of 3 makes getItem calls for indices 0, 1 and 2.
            arr[i] = Utils.unsafe.getInt(getItem(nptr, i));
        }

        // Freed only after the loop, because every read above goes through nptr.
        if (autoFree) {
            Dispose(nptr);
        }

        return arr;
    }

    /**
     * Same flow as ToInt32, with each item read as a long; a zero handle or an empty array gives
     * null.
     */
    public static long[] ToInt64(long nptr, boolean autoFree) {
        
        if (nptr == 0 || getLength(nptr) == 0) {
            if (nptr != 0 && autoFree) {
                Dispose(nptr);
            }
            return null;
        }

        int count = getLength(nptr);
        long[] arr = new long[count];

        for (int i = 0; i < count; ++i) {
            arr[i] = Utils.unsafe.getLong(getItem(nptr, i));
        }

        if (autoFree) {
            Dispose(nptr);
        }

        return arr;
    }

    /**
     * Same flow as ToInt32, with one byte per item.
     */
    public static byte[] ToByte(long nptr, boolean autoFree) {
        
        if (nptr == 0 || getLength(nptr) == 0) {
            if (nptr != 0 && autoFree) {
                Dispose(nptr);
            }
            return null;
        }

        int count = getLength(nptr);
        byte[] arr = new byte[count];

        for (int i = 0; i < count; ++i) {
            arr[i] = Utils.unsafe.getByte(getItem(nptr, i));
        }

        if (autoFree) {
            Dispose(nptr);
        }

        return arr;
    }

    /**
     * Unlike the numeric converters, a nonzero handle with length 0 gives an empty array rather
     * than null, and that handle is still disposed when autoFree is true.
     */
    public static DeviceTreeNode[] ToDeviceTreeNode(long nptr, boolean autoFree) {
        
        if (nptr == 0) {
            return null;
        }

        // Passed to NativeBuffer as the size of one node.
        final int sizeofNode = 164;
        int count = getLength(nptr);
        DeviceTreeNode[] arr = new DeviceTreeNode[count];
        NativeBuffer nativeBuf;

        StringBuffer descBuf = new StringBuffer(256);

        for (int i = 0; i < count; ++i) {

            arr[i] = new DeviceTreeNode();
            // A new NativeBuffer is made for each item, so each node's reads start at its own item
            // location instead of continuing from the previous node.
            nativeBuf = new NativeBuffer(getItem(nptr, i), sizeofNode);
            // DeviceNumber comes first, then eight ints for ModulesIndex, then the description
            // characters, all from successive reads of the same nativeBuf.
            arr[i].DeviceNumber = nativeBuf.getInt();
            arr[i].ModulesIndex = new int[8];

            for (int j = 0; j < 8; ++j) {
                arr[i].ModulesIndex[j] = nativeBuf.getInt();
            }

            // j counts the characters consumed and c holds the last one; descBuf is reused for
            // every node, so setLength(0) clears the previous node's text.
            int j = 0; char c = '\0';
            descBuf.setLength(0);

            // Reads characters until a NUL or until 256 have been read; the NUL is consumed but
            // not appended. Example: A, B, NUL gives "AB" after three reads, and 256 non-NUL
            // characters give a 256-character string.
            do {
                c = nativeBuf.getChar();
                if (c != '\0') descBuf.append(c);
            } while (++j < 256 && c != '\0');

            // toString copies the current contents, so clearing descBuf for the next node leaves
            // this Description unchanged.
            arr[i].Description = descBuf.toString();
        }

        // Dispose runs only after every node has been parsed.
        if (autoFree) {
            Dispose(nptr);
        }
        
        return arr;
    }

    /**
     * Parses three strings per item, EdgeName, Account and Access, each with the same loop as the
     * description in ToDeviceTreeNode. As in that method, a nonzero empty handle gives an empty
     * array.
     */
    public static EthManagedEdge[] ToEthEdgeList(long nptr, boolean autoFree) {
        
        if (nptr == 0) {
            return null;
        }

        // Size passed to NativeBuffer for one item.
        final int sizeofNode = 1536;
        int count = getLength(nptr);
        EthManagedEdge[] arr = new EthManagedEdge[count];
        NativeBuffer nativeBuf;

        StringBuffer buf = new StringBuffer(256);

        for (int i = 0; i < count; ++i) {

            arr[i] = new EthManagedEdge();
            nativeBuf = new NativeBuffer(getItem(nptr, i), sizeofNode);

            int j = 0; char c = '\0';
            buf.setLength(0);

            do {
                c = nativeBuf.getChar();
                if (c != '\0') buf.append(c);
            } while (++j < 256 && c != '\0');

            arr[i].EdgeName = buf.toString();

            // Account is read from the same nativeBuf, so it starts where the EdgeName loop
            // stopped: just after EdgeName's NUL, or after its 256th character.
            j = 0; c = '\0';
            buf.setLength(0);

            do {
                c = nativeBuf.getChar();
                if (c != '\0') buf.append(c);
            } while (++j < 256 && c != '\0');

            arr[i].Account = buf.toString();

            // Access likewise continues right after the Account run.
            j = 0; c = '\0';
            buf.setLength(0);

            do {
                c = nativeBuf.getChar();
                if (c != '\0') buf.append(c);
            } while (++j < 256 && c != '\0');

            arr[i].Access = buf.toString();
        }

        if (autoFree) {
            Dispose(nptr);
        }
        
        return arr;
    }

    /**
     * Reads each item as an int and stores converter's result for it. clazz supplies the array
     * type, because a T[] cannot be created from a type parameter alone. A nonzero handle with
     * length 0 gives an empty array. If converter throws, the exception leaves the method before
     * Dispose is reached.
     */
    public static <T> T[] ToEnum(long nptr, boolean autoFree, Class<T[]> clazz, Converter<T> converter) {

        if (nptr == 0) {
            return null;
        }

        int count = getLength(nptr);
        // Array.newInstance builds an array of clazz's component type with count elements; for
        // example, TerminalBoard[].class with count 4 gives a TerminalBoard[4]. clazz.cast then
        // types the Object result as T[].
        T[] arr = clazz.cast(Array.newInstance(clazz.getComponentType(), count));

        for (int i = 0; i < count; ++i) {
            // Whatever converter returns for a raw value is stored as it is, so the converter
            // decides how an unmatched value is represented.
            arr[i] = converter.convert(Utils.unsafe.getInt(getItem(nptr, i)));
        }

        if (autoFree) {
            Dispose(nptr);
        }

        return arr;
    }

    /**
     * Each enum converter from here to the end is this same call to ToEnum, with its own array
     * class and an anonymous Converter that calls a Utils mapping method.
     */
    public static TerminalBoard[] ToTerminalBoard(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, TerminalBoard[].class, new Converter<TerminalBoard>() {
            public TerminalBoard convert(int input) {
                return Utils.toTerminalBoard(input);
            }
        });
    }

    public static EventId[] ToEventId(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, EventId[].class, new Converter<EventId>() {
            public EventId convert(int input) {
                return Utils.toEventId(input);
            }
        });
    }

    public static AccessMode[] ToAccessMode(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, AccessMode[].class, new Converter<AccessMode>() {
            public AccessMode convert(int input) {
                return Utils.toAccessMode(input);
            }
        });
    }

    public static ValueRange[] ToValueRange(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, ValueRange[].class, new Converter<ValueRange>() {
            public ValueRange convert(int input) {
                // ValueRange is the one wrapper here that maps through its own lookup method
                // instead of a Utils method.
                return ValueRange.lookup(input);
            }
        });
    }

    public static AiSignalType[] ToAiSignalType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, AiSignalType[].class, new Converter<AiSignalType>() {
            @Override
            public AiSignalType convert(int value) {
                return Utils.toAiSignalType(value);
            }
        });
    }

    public static BurnoutRetType[] ToBurnoutRetType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, BurnoutRetType[].class, new Converter<BurnoutRetType>() {
            @Override
            public BurnoutRetType convert(int value) {
                return Utils.toBurnoutRetType(value);
            }
        });
    }

    public static FilterType[] ToFilterType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, FilterType[].class, new Converter<FilterType>() {
            @Override
            public FilterType convert(int value) {
                return Utils.toFilterType(value);
            }
        });
    }

    public static SignalDrop[] ToSignalDrop(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, SignalDrop[].class, new Converter<SignalDrop>() {
            @Override
            public SignalDrop convert(int value) {
                return Utils.toSignalDrop(value);
            }
        });
    }

    public static ActiveSignal[] ToActiveSignal(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, ActiveSignal[].class, new Converter<ActiveSignal>() {
            @Override
            public ActiveSignal convert(int value) {
                return Utils.toActiveSignal(value);
            }
        });
    }

    public static TriggerAction[] ToTriggerAction(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, TriggerAction[].class, new Converter<TriggerAction>() {
            @Override
            public TriggerAction convert(int value) {
                return Utils.toTriggerAction(value);
            }
        });
    }

    public static CounterCapability[] ToCounterCapability(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, CounterCapability[].class, new Converter<CounterCapability>() {
            @Override
            public CounterCapability convert(int value) {
                return Utils.toCounterCapability(value);
            }
        });
    }

    public static SignalPolarity[] ToSignalPolarity(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, SignalPolarity[].class, new Converter<SignalPolarity>() {
            @Override
            public SignalPolarity convert(int value) {
                return Utils.toSignalPolarity(value);
            }
        });
    }

    public static OutSignalType[] ToOutSignalType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, OutSignalType[].class, new Converter<OutSignalType>() {
            @Override
            public OutSignalType convert(int value) {
                return Utils.toOutSignalType(value);
            }
        });
    }

    public static FreqMeasureMethod[] ToFreqMeasureMethod(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, FreqMeasureMethod[].class, new Converter<FreqMeasureMethod>() {
            @Override
            public FreqMeasureMethod convert(int value) {
                return Utils.toFreqMeasureMethod(value);
            }
        });
    }

    public static CounterCascadeGroup[] ToCounterCascadeGroup(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, CounterCascadeGroup[].class, new Converter<CounterCascadeGroup>() {
            @Override
            public CounterCascadeGroup convert(int value) {
                return Utils.toCounterCascadeGroup(value);
            }
        });
    }

    public static CountingType[] ToCountingType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, CountingType[].class, new Converter<CountingType>() {
            @Override
            public CountingType convert(int value) {
                return Utils.toCountingType(value);
            }
        });
    }

    public static CouplingType[] ToCouplingType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, CouplingType[].class, new Converter<CouplingType>() {
            @Override
            public CouplingType convert(int value) {
                return Utils.toCouplingType(value);
            }
        });
    }

    public static IepeType[] ToIepeType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, IepeType[].class, new Converter<IepeType>() {
            @Override
            public IepeType convert(int value) {
                return Utils.toIepeType(value);
            }
        });
    }

    public static ImpedanceType[] ToImpedanceType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, ImpedanceType[].class, new Converter<ImpedanceType>() {
            @Override
            public ImpedanceType convert(int value) {
                return Utils.toImpedanceType(value);
            }
        });
    }

    public static DoCircuitType[] ToDoCircuitType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, DoCircuitType[].class, new Converter<DoCircuitType>() {
            @Override
            public DoCircuitType convert(int value) {
                return Utils.toDoCircuitType(value);
            }
        });
    }

    public static ProductId[] ToProductId(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, ProductId[].class, new Converter<ProductId>() {
            @Override
            public ProductId convert(int value) {
                return Utils.toProductId(value);
            }
        });
    }

    public static CodingType[] ToCodingType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, CodingType[].class, new Converter<CodingType>() {
            @Override
            public CodingType convert(int value) {
                return Utils.toCodingType(value);
            }
        });
    }

    public static Baudrate[] ToBaudrate(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, Baudrate[].class, new Converter<Baudrate>() {
            @Override
            public Baudrate convert(int value) {
                return Utils.toBaudrate(value);
            }
        });
    }

    public static ErrorRetType[] ToErrorRetType(long nptr, boolean autoFree) {
        return ToEnum(nptr, autoFree, ErrorRetType[].class, new Converter<ErrorRetType>() {
            @Override
            public ErrorRetType convert(int value) {
                return Utils.toErrorRetType(value);
            }
        });
    }
}
