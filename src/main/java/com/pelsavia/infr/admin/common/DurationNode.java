/*
 * Leaf that stores a duration as milliseconds while accepting and showing a compact form such as
 * "1d2h30m5s250", where a trailing bare number means milliseconds. Input is parsed by
 * parseDuration, clamped to the minimum and maximum, stored as the actual value and shown through
 * an override built by formatDuration.
 */
package com.pelsavia.infr.admin.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationNode extends StringLeaf 
{

	/**
	 * Both bounds start at 0, so setMaximum must be called before setUserReadableValue, or
	 * Math.min pins every value to 0.
	 */
	private long minimum;
	private long maximum;
	private final Pattern pattern = Pattern.compile("(\\d*d)?(\\d*h)?(\\d*m)?(\\d*s)?(\\d*)?",Pattern.CASE_INSENSITIVE );
	
	// Method: Constructor
	// =========================================================================
	public DurationNode()
	{
	}
	
	public DurationNode(String strActualValue)
	{
		setActualValue(strActualValue);
		// This runs before any bounds are set, so an unparseable value displays as "0", the
		// starting minimum.
		setOverrideValue(toDisplayString(strActualValue));
	}

	
	// Method: setMinimum
	// =========================================================================
	public void setMinimum(int iMinimum)
	{
		minimum = iMinimum;
	}
	
	public void setMinimum(String str)
	{
		if (str != null)
		{
			try
			{
				setMinimum(Integer.parseInt(str));
				return;
			}
			catch (NumberFormatException nfe)
			{
			}
		}
		// Null or non-numeric text leaves the minimum unbounded at Integer.MIN_VALUE.
		setMinimum(Integer.MIN_VALUE);
	}

	
	// Method: setMaximum
	// =========================================================================
	public void setMaximum(int iMaximum)
	{
		maximum = iMaximum;
	}
	
	public void setMaximum(String str)
	{
		if (str != null)
		{
			// "MAX_INT" in any case, null, or text that does not parse all give Integer.MAX_VALUE.
			if (str.compareToIgnoreCase("MAX_INT") == 0)
			{
				setMaximum(Integer.MAX_VALUE);
				return;
			}

			try
			{
				setMaximum(Integer.parseInt(str));
				return;
			}
			catch (NumberFormatException nfe)
			{
			}
		}
		setMaximum(Integer.MAX_VALUE);
	}

	
	// Method: checkInsert
	// =========================================================================
	public boolean checkInsert(String strCurrent, String strNew)
	{
		// Perform superclass checks
		if (!super.checkInsert(strCurrent, strNew))
			return false;

		// Validates the text as it would read with strNew appended; only the maximum is tested
		// here.
		String strTemp = strCurrent + strNew;
		long lValue = 0;
		try
		{
			lValue = parseDuration(strTemp);
		}
		catch(java.lang.NumberFormatException nfe)
		{
			return false;	
		}
		
		// Check boundaries
		if (lValue > maximum)
			return false;

		// This is valid!
		return true;
	}
	

	
	// Method: clone
	// =========================================================================
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}
	
	// Method: setUserReadableValue
	// =========================================================================
	public void setUserReadableValue(String strValue)
	{
		long lValue;

		try
		{
			lValue = parseDuration(strValue);
		}
		catch (NumberFormatException nfe)
		{
			lValue = 0;
		}

		// Unparseable input becomes 0 and is then clamped like any value, so a positive minimum
		// replaces it.
		lValue = Math.max(lValue, minimum);
		lValue = Math.min(lValue, maximum);

		setActualValue(String.valueOf(lValue));
		setOverrideValue(formatDuration(lValue));
	}

	private long parseDuration(final String humanValue) {
		long lValue = 0;
		// Only an empty string is refused here. Whitespace-only input is trimmed to empty, matches
		// with every group empty and yields 0. A unit with no digits, such as "d", reaches
		// Integer.parseInt("") and throws NumberFormatException.
		if (humanValue.length() == 0) {
			throw new NumberFormatException("Duration value of '" + humanValue + "' is not valid");
		}
		Matcher m = pattern.matcher(humanValue.trim().toLowerCase());
		if (m.matches()) {
			lValue = 0;
			String subPart;
			for (int i = 1; i <= m.groupCount(); i++) {
				subPart = m.group(i);
				if (subPart != null && subPart.length() > 0) {
					// For example, "1h30m" adds 1*3600000 and 30*60000 for a total of 5400000 ms.
					if (subPart.endsWith("d"))
						lValue += Integer.parseInt(subPart.substring(0,subPart.length()-1))*24L*60L*60L*1000L;
					else if (subPart.endsWith("h"))
						lValue += Integer.parseInt(subPart.substring(0,subPart.length()-1))*60L*60L*1000L;
					else if (subPart.endsWith("m"))
						lValue += Integer.parseInt(subPart.substring(0,subPart.length()-1))*60L*1000L;
					else if (subPart.endsWith("s"))
						lValue += Integer.parseInt(subPart.substring(0,subPart.length()-1))*1000L;
					else {
						long millis = Long.parseLong(subPart);
						// A bare millisecond part above Integer.MAX_VALUE replaces the whole total
						// with Integer.MAX_VALUE instead of adding to it.
						if (millis > Integer.MAX_VALUE)
							lValue = Integer.MAX_VALUE;
						else
							lValue += Integer.parseInt(subPart);
					}
				}
			}
			return lValue;
		}
		throw new NumberFormatException("Duration value of '" + humanValue + "' is not valid");
	}

	private String toDisplayString(final String strValue) {
		long lValue;
		try
		{
			// Values outside int range fall back to the minimum, as non-numbers do.
			lValue = Integer.parseInt(strValue);
		}
		catch (NumberFormatException nfe)
		{
			// Value can't be parsed - default to minimum
			lValue = minimum;
		}
		return formatDuration(lValue);
	}

	private String formatDuration(long value) {
		StringBuilder sb = new StringBuilder();
		// Splits the value by repeated division: 5400000 gives 0 ms, then 5400 s gives 0 s, then
		// 90 min gives 30 min, and 1 h remains, so the result is "1h30m". Zero parts are left out,
		// and an all-zero value prints "0".
		long millis = value%1000;
		value = value/1000;
		long seconds = value%60;
		value = value/60;
		long minutes = value%60;
		value = value/60;
		long hours = value%24;
		value = value/24;
		long days = value;
		if (days != 0) {
			sb.append(String.valueOf(days));
			sb.append("d");
		}
		if (hours != 0) {
			sb.append(String.valueOf(hours));
			sb.append("h");
		}
		if (minutes != 0) {
			sb.append(String.valueOf(minutes));
			sb.append("m");
		}
		if (seconds != 0) {
			sb.append(String.valueOf(seconds));
			sb.append("s");
		}
		if (millis != 0) {
			sb.append(String.valueOf(millis));
		}
		if (sb.length() == 0)
			return "0"; // 0 msecs
		return sb.toString();
	}
}
