/*
 * Holds a device selection by number or description, with an access mode and a module index.
 */
package Automation.BDaq;

public class DeviceInformation 
{

    public int DeviceNumber;

    public int ModuleIndex; // module index for device module selections.

    public AccessMode DeviceMode;

    public String Description;

	/**
	 * Initial a device
	 * @param deviceNumber number of the device to select.
	 */
    public DeviceInformation(int deviceNumber)
    {
    	// Leaves the description null and defaults to write mode and module 0.
    	this(deviceNumber, null, AccessMode.ModeWrite, 0);
    }
    
    public DeviceInformation(String description)
    {
    	// Uses -1 as the device number when only a description is given, with the same mode and
    	// module defaults.
    	this(-1, description, AccessMode.ModeWrite, 0);
    }
    
    public DeviceInformation(int deviceNumber, String deviceDesc, AccessMode deviceMode, int moduleIndex)
    {
        DeviceNumber = deviceNumber;
    	DeviceMode = deviceMode;
    	ModuleIndex = moduleIndex;
        Description = deviceDesc;
    }

    /**
     * Builds a new object with the same four field values; the description string and mode are
     * shared.
     */
    protected DeviceInformation clone()
    {
        return new DeviceInformation(DeviceNumber, Description, DeviceMode, ModuleIndex);
    }

    public String toString()
    {
        // Falls back to "No device" when no description is set.
        return Description != null ? Description : "No device" ;
    }
}
