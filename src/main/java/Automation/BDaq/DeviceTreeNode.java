package Automation.BDaq;

public class DeviceTreeNode
{

	 public int DeviceNumber;
   public int[] ModulesIndex;  // The module indexes of the device's function modules.
   public String Description;

    public String toString()
    {
        // Returns null when Description was never set.
        return Description;
    }
}
