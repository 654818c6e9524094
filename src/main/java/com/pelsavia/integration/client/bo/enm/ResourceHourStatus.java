/*
 * Converts resource-hour status codes and their display texts to shared constants and back. Each
 * constant holds an index into two parallel arrays, so getValue reads the code and getDescription
 * (also used by toString) reads the label at the same position. String lookup lowercases the input
 * and checks a map that holds both the codes and the labels. Integer lookup goes through a switch.
 * Both lookups fall back to NULL instead of returning null. Static fields are set up in the order
 * they appear, so the arrays must stay above the constants.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ResourceHourStatus values used in business objects.
 *
 */
public class ResourceHourStatus
	extends EnumType
{
	/*
	 * Value strings and descriptions of each ResourceHourStatus.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"TS_Review",
		"TS_Approv",
		"TS_RMApprov",
		"TS_PMApprov",
		"TS_Active",
		"TS_Reject",
		"TS_ReSubmit",
		"TS_ReActive",
		"TS_ReviewRM",
		"TS_ReSubmitRM"
	};
	/**
	 * Must stay parallel to values: index 8 here ("Submitted for RM") labels index 8 there
	 * ("TS_ReviewRM"). A new status needs an entry in both arrays, a constant, two lookup keys and
	 * a switch case.
	 */
	private final static String[] descriptions =
	{
		"Submitted",
		"Approved",
		"Resource Manager Approved",
		"Project Manager Approved",
		"Active",
		"Rejected",
		"Resubmitted",
		"Reopened",
		"Submitted for RM",
		"Resubmitted for RM"
	};

	/*
	 * Public enumerated values.
	 */

	public final static ResourceHourStatus NULL = new ResourceHourStatus(-1);
	/**
	 * The constructor checks each argument against values.length, which works only because the
	 * arrays above are already set up when these run.
	 */
	public final static ResourceHourStatus SUBMITTED = new ResourceHourStatus(0);
	public final static ResourceHourStatus APPROVED = new ResourceHourStatus(1);
	public final static ResourceHourStatus RESOURCE_MANAGER_APPROVED = new ResourceHourStatus(2);
	public final static ResourceHourStatus PROJECT_MANAGER_APPROVED = new ResourceHourStatus(3);
	public final static ResourceHourStatus ACTIVE = new ResourceHourStatus(4);
	public final static ResourceHourStatus REJECTED = new ResourceHourStatus(5);
	public final static ResourceHourStatus RESUBMITTED = new ResourceHourStatus(6);
	public final static ResourceHourStatus REOPENED = new ResourceHourStatus(7);
	public final static ResourceHourStatus SUBMITTEDRM = new ResourceHourStatus(8);
	public final static ResourceHourStatus RESUBMITTEDRM = new ResourceHourStatus(9);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, ResourceHourStatus> lookup = new HashMap<String, ResourceHourStatus>();

	/**
	 * Keys must be lowercase because the string lookup lowercases its input first. A mixed-case
	 * key here could never match.
	 */
	static
	{
		lookup.put("ts_review",        SUBMITTED);
		lookup.put("submitted",        SUBMITTED);
		lookup.put("ts_approv",        APPROVED);
		lookup.put("approved",         APPROVED);
		lookup.put("ts_rmapprov",      RESOURCE_MANAGER_APPROVED);
		lookup.put("resource manager approved", RESOURCE_MANAGER_APPROVED);
		lookup.put("ts_pmapprov",      PROJECT_MANAGER_APPROVED);
		lookup.put("project manager approved", PROJECT_MANAGER_APPROVED);
		lookup.put("ts_active",        ACTIVE);
		lookup.put("active",           ACTIVE);
		lookup.put("ts_reject",        REJECTED);
		lookup.put("rejected",         REJECTED);
		lookup.put("ts_resubmit",      RESUBMITTED);
		lookup.put("resubmitted",      RESUBMITTED);
		lookup.put("ts_reactive",      REOPENED);
		lookup.put("reopened",         REOPENED);
		lookup.put("ts_reviewrm",      SUBMITTEDRM);
		lookup.put("submitted for rm", SUBMITTEDRM);
		lookup.put("ts_resubmitrm",    RESUBMITTEDRM);
		lookup.put("resubmitted for rm", RESUBMITTEDRM);
	}

	/*
	 * Constructor.
	 */

	private ResourceHourStatus(int type)
	{
		// An argument out of range, such as -1 for NULL, leaves the inherited index as it was
		// instead of pointing past the arrays.
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	/*
	 * Methods to implement EnumType.
	 */

	@Override
	public String toString()
	{
		// Printing a constant shows its label, not its code, so call getValue when the code string
		// is needed.
		return getDescription();
	}

	@Override
	public String getValue()
	{
		String story = null;
		if (index >= 0)
			story = values[index];
		return story;
	}

	@Override
	public String getDescription()
	{
		String story = "";
		if (index >= 0)
			story = descriptions[index];
		return story;
	}

	public static ResourceHourStatus getResourceHourStatus(String sResourceHourStatus)
	{
		ResourceHourStatus type = null;
		// "TS_APPROV", "ts_approv" and "Approved" all give APPROVED. Null, or text with extra
		// spaces, matches nothing and gives NULL.
		if (sResourceHourStatus != null)
			type = lookup.get(sResourceHourStatus.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	public static ResourceHourStatus getResourceHourStatus(int iResourceHourStatus)
	{
		ResourceHourStatus type = null;
		// The case numbers repeat the constructor arguments, so 10 or -1 falls through to NULL.
		switch (iResourceHourStatus)
		{
			case 0: type = SUBMITTED; break;
			case 1: type = APPROVED; break;
			case 2: type = RESOURCE_MANAGER_APPROVED; break;
			case 3: type = PROJECT_MANAGER_APPROVED; break;
			case 4: type = ACTIVE; break;
			case 5: type = REJECTED; break;
			case 6: type = RESUBMITTED; break;
			case 7: type = REOPENED; break;
			case 8: type = SUBMITTEDRM; break;
			case 9: type = RESUBMITTEDRM; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	public static String[] getEnumValues()
	{
		// A new copy is made on each call, so a caller that changes it cannot alter the table the
		// constants read from.
		String[] fields = new String[values.length];
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}
	
	public static String[] getEnumDescriptions()
	{
		String[] fields = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}
}
