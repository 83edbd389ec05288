/*
 * Analog input channel states whose int form is the declaration ordinal: ACSNormal 0, ACSOpen 1,
 * ACSShort 2.
 */
package Automation.BDaq;

public enum AiChannelState
{
		ACSNormal,ACSOpen,ACSShort;

		public final int toInt()
		{
			return ordinal();
		}

}
