/*
 * Turns native result codes into exceptions. The int overload maps the code through
 * ErrorCode.lookup, and the single-constant overload uses the constant's name as the message. Only
 * a code other than Success throws; Success returns silently.
 */
package Automation.BDaq;

/**
 * Thrown when a native call reports a code other than Success.
 */
public class DaqException extends Exception
{
    private final ErrorCode m_errorCode;

    protected DaqException(ErrorCode errorCode, String message)
    {
        super(message);
        m_errorCode = errorCode;
    }

    public ErrorCode getErrorCode()
    {
        return m_errorCode;
    }

    /**
     * An int with no named constant becomes ErrorUndefined, so it still throws.
     */
    public static void xthrow(int errorCode) throws DaqException
    {
        xthrow(ErrorCode.lookup(errorCode));
    }

    public static void xthrow(ErrorCode errorCode) throws DaqException
    {
        xthrow(errorCode, errorCode.toString());
    }

    public static void xthrow(ErrorCode errorCode, String message) throws DaqException
    {
        if (errorCode != ErrorCode.Success)
            throw new DaqException(errorCode, message);
    }
}
