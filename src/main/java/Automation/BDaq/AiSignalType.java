/*
 * Analog input connection types whose int form is the declaration ordinal, from SingleEnded 0 to
 * PseudoDifferential 2; toString defers to BDaqApi.AdxEnumToString.
 */
package Automation.BDaq;

public enum AiSignalType
{
        SingleEnded,
        Differential,
        PseudoDifferential;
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
