package Automation.BDaq;

/**
 * Entry to the native driver library: loads it once, and gives the text of an enum constant.
 */
public final class BDaqApi
{
    private static boolean s_loaded;

    private BDaqApi()
    {
    }

    /**
     * Loads the native library "bdaq" on the first call; later calls do nothing.
     */
    public static synchronized void init()
    {
        if (!s_loaded)
        {
            System.loadLibrary("bdaq");
            s_loaded = true;
        }
    }

    /**
     * The text of an enum constant is its name.
     */
    public static String AdxEnumToString(Enum<?> value)
    {
        return value.name();
    }
}
