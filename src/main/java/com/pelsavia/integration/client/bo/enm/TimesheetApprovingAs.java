package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Timesheet approval role constants, indexed 0..3. Unmatched input resolves to NULL.
 */
public class TimesheetApprovingAs extends EnumType 
{
	/**
	 * Position is the constant's int value. Entry i pairs with descriptionNames[i] and case i. For
	 * example, index 2 is "ApproveAsPMDelegate", which pairs with "Project Manager Delegate".
	 */
	private static final  String valueNames [] = {
		"ApproveAsPM" ,
		"ApproveAsRM" ,
		"ApproveAsPMDelegate" ,
		"ApproveAsRMDelegate" ,
	};
	private static final  String descriptionNames [] = {
		"Project Manager" ,
		"Resource Manager" ,
		"Project Manager Delegate" ,
		"Resource Manager Delegate" ,
	};

	public static final TimesheetApprovingAs NULL = new TimesheetApprovingAs(-1);
	public static final TimesheetApprovingAs PROJECT_MANAGER = new TimesheetApprovingAs(0);
	public static final TimesheetApprovingAs RESOURCE_MANAGER = new TimesheetApprovingAs(1);
	public static final TimesheetApprovingAs PROJECT_MANAGER_DELEGATE = new TimesheetApprovingAs(2);
	public static final TimesheetApprovingAs RESOURCE_MANAGER_DELEGATE = new TimesheetApprovingAs(3);

	private static Map<String, TimesheetApprovingAs> lookupMap = new HashMap<String, TimesheetApprovingAs>();

	/**
	 * Keys are the lower-cased value names and descriptions. "project manager" and "project
	 * manager delegate" are separate exact keys, so no prefix matching occurs between them.
	 */
	static
	{
		lookupMap.put("approveaspm", PROJECT_MANAGER);
		lookupMap.put("project manager", PROJECT_MANAGER);

		lookupMap.put("approveasrm", RESOURCE_MANAGER);
		lookupMap.put("resource manager", RESOURCE_MANAGER);

		lookupMap.put("approveaspmdelegate", PROJECT_MANAGER_DELEGATE);
		lookupMap.put("project manager delegate", PROJECT_MANAGER_DELEGATE);

		lookupMap.put("approveasrmdelegate", RESOURCE_MANAGER_DELEGATE);
		lookupMap.put("resource manager delegate", RESOURCE_MANAGER_DELEGATE);

	}

	private TimesheetApprovingAs(int i)
	{
		// Only 0..3 is stored. NULL's -1 leaves type as inherited, so NULL's getValue returns null
		// and its getDescription returns "".
		if(i >= 0 && i < valueNames.length)
			index = i;
	}

	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		if(index >= 0)
			return valueNames[index];
		return null;
	}

	@Override
	public String getDescription()
	{
		if(index >= 0)
			return descriptionNames[index];
		return "";
	}

	/**
	 * Converts an object string value into a TimesheetApprovingAs object
	 * 
	 * @param sTimesheetApprovingAs An object field string value
	 * @return A TimesheetApprovingAs object that matches the object string value
	 */
	public static TimesheetApprovingAs getTimesheetApprovingAs(String sTimesheetApprovingAs)
	{
		TimesheetApprovingAs theTimesheetApprovingAs = null;
		if (sTimesheetApprovingAs != null)
		{
			// The input is lower-cased before the lookup. For example, "ApproveAsRM" becomes
			// "approveasrm", which maps to RESOURCE_MANAGER.
			theTimesheetApprovingAs = lookupMap.get(sTimesheetApprovingAs.toLowerCase());
		}

		// Null and unmatched strings both become NULL, so callers never get a Java null.
		if (theTimesheetApprovingAs == null)
		{
			theTimesheetApprovingAs = NULL;
		}

		return theTimesheetApprovingAs;

	}
	
	/**
	 * Converts an object constant value into a TimesheetApprovingAs object
	 * 
	 * @param iTimesheetApprovingAs An object constant value
	 * @return A TimesheetApprovingAs object that matches the object constant value
	 */
	public static TimesheetApprovingAs getTimesheetApprovingAs(int iTimesheetApprovingAs)
	{
		TimesheetApprovingAs theTimesheetApprovingAs = null;
		// Case numbers must equal the indexes passed to the constructors above.
		switch(iTimesheetApprovingAs)
		{ 
			case 0 : 
				theTimesheetApprovingAs = PROJECT_MANAGER;
				break;

			case 1 : 
				theTimesheetApprovingAs = RESOURCE_MANAGER;
				break;

			case 2 : 
				theTimesheetApprovingAs = PROJECT_MANAGER_DELEGATE;
				break;

			case 3 : 
				theTimesheetApprovingAs = RESOURCE_MANAGER_DELEGATE;
				break;

		}
		// Ints outside 0..3 produce NULL.
		if (theTimesheetApprovingAs == null)
		{
			theTimesheetApprovingAs = NULL;
		}

		return theTimesheetApprovingAs;

	}

	/**
	* Returns a String[] array that represents all enumerated values,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumValues()
	{
		// Returns a copy so the private table stays unchanged.
		String fields[] = new String[valueNames.length];

		System.arraycopy(valueNames, 0, fields, 0, valueNames.length);

		return fields;
	}

	/**
	* Returns a String[] array that represents all enumerated descriptions,
	* ordered in the same order as they are defined in code.
	*/
	public static String [] getEnumDescriptions()
	{
		String fields[] = new String[descriptionNames.length];

		System.arraycopy(descriptionNames, 0, fields, 0, descriptionNames.length);

		return fields;
	}
}
