package Automation.BDaq;

/**
 * A digital I/O port, wrapping a native port handle given by the owning control.
 */
@SuppressWarnings("deprecation")
public class DioPort extends PortDirection
{
    protected DioPort(long nativePort)
    {
        super(nativePort);
    }
}
