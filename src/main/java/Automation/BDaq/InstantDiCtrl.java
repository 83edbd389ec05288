package Automation.BDaq;

/**
 * Digital input control.
 */
public class InstantDiCtrl extends DioCtrlBase
{
    public InstantDiCtrl()
    {
        // 16 is the digital input control type.
        nativeCtrl(TDaqCtrlBase.Create(16));
    }
}
