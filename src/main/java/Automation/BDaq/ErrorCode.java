package Automation.BDaq;

/**
 * Result codes of the native calls. Codes are explicit values, not ordinals.
 */
public enum ErrorCode
{
    Success(0),
    ErrorHandleNotValid(1),
    ErrorParamOutOfRange(2),
    ErrorPropNotSupported(3),
    ErrorBufferIsNull(4),
    ErrorBufferTooSmall(5),
    ErrorDeviceNotExist(6),
    ErrorFuncNotInited(7),
    ErrorFileOpenFailed(8),
    /** Any code this enum does not name. */
    ErrorUndefined(9);

    private final int value;

    private ErrorCode(int value)
    {
        this.value = value;
    }

    public final int toInt()
    {
        return value;
    }

    /**
     * Maps a native code to its constant; an unknown code gives ErrorUndefined.
     */
    public static ErrorCode lookup(int value)
    {
        ErrorCode[] codes = values();
        for (int i = 0; i < codes.length; ++i)
            if (codes[i].toInt() == value)
                return codes[i];
        return ErrorUndefined;
    }

    @Override
    public String toString()
    {
        return BDaqApi.AdxEnumToString(this);
    }
}
