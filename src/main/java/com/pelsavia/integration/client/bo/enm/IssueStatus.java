/*
 * Defines the issue states Open, On Hold and Closed as shared constants plus a NULL fallback, each
 * holding an index into a code array and a label array. The static lookups turn a case-insensitive
 * code or label, or an integer position, into a constant. They return NULL for anything unmatched.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class IssueStatus extends EnumType
{
	private static final String[] valueNames =
	{
		"IS_Open",
		"IS_On_Hold",
		"IS_Closed"
	};

	private static final String[] descriptionTexts =
	{
		"Open",
		"On Hold",
		"Closed"
	};

	public static final IssueStatus NULL = new IssueStatus(-1);
	public static final IssueStatus OPEN = new IssueStatus(0);
	public static final IssueStatus ON_HOLD = new IssueStatus(1);
	public static final IssueStatus CLOSED = new IssueStatus(2);

	/**
	 * The code key keeps its underscores ("is_on_hold") and the label key has a space ("on hold"),
	 * so input such as "On_Hold" matches neither and gives NULL.
	 */
	private static Map<String, IssueStatus> typesByAlias = new HashMap<String, IssueStatus>();
	static
	{
		typesByAlias.put("is_open", OPEN);
		typesByAlias.put("open", OPEN);

		typesByAlias.put("is_on_hold", ON_HOLD);
		typesByAlias.put("on hold", ON_HOLD);

		typesByAlias.put("is_closed", CLOSED);
		typesByAlias.put("closed", CLOSED);
	}

	private IssueStatus(int type)
	{
		if (type >= 0 && type < valueNames.length)
			index = type;
	}

	public String toString()
	{
		return getDescription();
	}

	/**
	 * Returns the stored code, for example "IS_Closed" for CLOSED, and null when the index is
	 * negative.
	 */
	public String getValue()
	{
		if (index >= 0)
			return valueNames[index];

		return null;
	}

	public String getDescription()
	{
		if (index >= 0)
			return descriptionTexts[index];

		return "";
	}

	public static IssueStatus getIssueStatus(String sIssueStatus)
	{
		IssueStatus type = null;
		
		if (sIssueStatus != null)
			type = typesByAlias.get(sIssueStatus.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	/**
	 * 1 maps to ON_HOLD; 3 is past the end and maps to NULL.
	 */
	public static IssueStatus getIssueStatus(int iIssueStatus)
	{
		IssueStatus type = null;
		
		switch (iIssueStatus)
		{
			case 0: type = OPEN; break;
			case 1: type = ON_HOLD; break;
			case 2: type = CLOSED; break;
		}

		if (type == null)
			type = NULL;
		
		return type;
	}

	/**
	 * Returns a copy of the enum values.
	 */
	public static String[] getEnumValues()
	{
		String[] fields = new String[valueNames.length];
		System.arraycopy(valueNames, 0, fields, 0, valueNames.length);

		return fields;
	}

	/**
	 * Returns a copy of the enum descriptions.
	 */
	public static String[] getEnumDescriptions()
	{
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
