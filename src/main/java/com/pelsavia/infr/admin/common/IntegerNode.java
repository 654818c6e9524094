/*
 * Leaf holding a bounded int as text: checkInsert screens typed text, and setUserReadableValue
 * parses, clamps and stores it. When the maximum is ten characters long, as Integer.MAX_VALUE is,
 * digit strings too big for an int but valid as a long are accepted and stored as the maximum.
 */
package com.pelsavia.infr.admin.common;

public class IntegerNode extends StringLeaf 
{

	private int minimum;
	private int maximum;
	/**
	 * Character length of the maximum, for example 3 for 500; it stays 0 until setMaximum is
	 * called.
	 */
	private int maxDigits;
	
	// Method: Constructor
	// =========================================================================
	public IntegerNode()
	{
	}
	
	public IntegerNode(String strActualValue)
	{
		setActualValue(strActualValue);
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
		setMinimum(Integer.MIN_VALUE);
	}

	
	// Method: setMaximum
	// =========================================================================
	public void setMaximum(int iMaximum)
	{
		maximum = iMaximum;
		maxDigits = Integer.toString(maximum).length();
	}
	
	public void setMaximum(String str)
	{
		if (str != null)
		{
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

		// With maximum 500, "99" plus "9" gives "999", which passes because only its three digits
		// are compared with maxDigits; setUserReadableValue later clamps it to 500, and "9999" is
		// refused. The value test against maximum runs only while maxDigits is 0.
		String strTemp = strCurrent + strNew;
		int iValue = 0;
		try
		{
			iValue = Integer.parseInt(strTemp);
		}
		catch(java.lang.NumberFormatException nfe)
		{
			// Are we trying to insert a long
			if (maxDigits == 10 && strTemp.length() == maxDigits && parseLongValue(strTemp)!=-1)
				return true;
			// This is not a valid Integer
			return false;	
		}
		
		if (maxDigits != 0)
		{
			if (strTemp.length() > maxDigits)
				return false;
		}
		else
		{		
			// Check boundaries
			if (iValue> maximum)
				return false;
		}

		// This is valid!
		return true;
	}
	
	
	private int parseLongValue(String strTemp) {
		if (maxDigits == 10)
		{
			try
			{
			    // check to see it is a long
			    Long.parseLong(strTemp);
				// Returns the maximum rather than the parsed long, so any accepted long collapses
				// to it; for example, "3000000000" becomes 2147483647.
				return maximum;
			}
			catch(java.lang.NumberFormatException nfe) 
			{
			}
		}
		return -1;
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
		int iValue = 0;
		// Blank input takes the minimum directly, without clamping to the maximum.
		if (strValue.length() == 0)
		{
			// Value is blank - default to minimum
			iValue = minimum;
		}
		else
		{
			try
			{
				iValue = Integer.parseInt(strValue);
			}
			catch (NumberFormatException nfe)
			{
				if (maxDigits == 10)
				{
					iValue = parseLongValue(strValue);
					if (iValue != -1) {
						iValue = Math.max(iValue, minimum);
						iValue = Math.min(iValue, maximum);
						setActualValue(String.valueOf(iValue));
						return;
					}
				}
				// Text that is neither an int nor an accepted long is reported on standard output,
				// and the stored value is kept.
				System.out.println("Invalid string for Integer node: " + strValue);
				// Unknown failure - don't update value
				return;
			}

			iValue = Math.max(iValue, minimum);
			iValue = Math.min(iValue, maximum);
		}
		setActualValue(String.valueOf(iValue));
	}
	
}
