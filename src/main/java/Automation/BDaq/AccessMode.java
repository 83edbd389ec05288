/*
 * Access modes whose int form is the declaration ordinal, so reordering the constants changes the
 * values sent to native code; toString defers to BDaqApi.AdxEnumToString.
 */
package Automation.BDaq;

public enum AccessMode
{
        ModeRead,
        ModeWrite,
        ModeWriteWithReset,
        ModeWriteShared;
        public final int toInt()
        {
        	return ordinal();
        }
        @Override
        public String toString()
        {
            return (BDaqApi.AdxEnumToString(this));
        }
}
