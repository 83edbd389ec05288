import Automation.BDaq.*;

/**
 * Lists the installed devices, opens board 0 and prints what it is, then selects it on a
 * control and prints the control's state.
 */
public class ListDevices
{
    public static void main(String[] args) throws DaqException
    {
        for (DeviceTreeNode node : DeviceCtrl.getInstalledDevices())
            System.out.println("Device " + node.DeviceNumber + ": " + node.Description);

        DeviceCtrl device = new DeviceCtrl(0, "", AccessMode.ModeWrite);
        System.out.println("Board 0: " + device.getDescription() + ", product " + device.getProductId());
        device.Cleanup();

        UdCounterCtrl ctrl = new UdCounterCtrl();
        ctrl.setSelectedDevice(new DeviceInformation(0));
        System.out.println("Control on board 0: " + ctrl.getState());
        ctrl.Dispose();
    }
}
