package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskStatus values used in business objects.
 *
 */
public class RiskStatus
	extends EnumType
{
	/*
	 * Value strings and descriptions of each RiskStatus.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"RS_Open",
		"RS_Closed"
	};
	/**
	 * Same order as values; one index reads both arrays.
	 */
	private final static String[] descriptions =
	{
		"Open",
		"Closed"
	};

	/*
	 * Public enumerated values.
	 */

	public final static RiskStatus NULL = new RiskStatus(-1);
	public final static RiskStatus OPEN = new RiskStatus(0);
	public final static RiskStatus CLOSED = new RiskStatus(1);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, RiskStatus> lookup = new HashMap<String, RiskStatus>();

	static
	{
		// Lower-case keys, since the string lookup lower-cases its input.
		lookup.put("rs_open",   OPEN);
		lookup.put("open",      OPEN);
		lookup.put("rs_closed", CLOSED);
		lookup.put("closed",    CLOSED);
	}

	/*
	 * Constructor.
	 */

	private RiskStatus(int type)
	{
		// Out-of-range numbers leave index unset, which marks NULL.
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	/*
	 * Methods to implement EnumType.
	 */

	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		// NULL gives a null value string and an empty description.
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

	/**
	 * Value or description in any case; null or unknown input returns NULL.
	 */
	public static RiskStatus getRiskStatus(String sRiskStatus)
	{
		RiskStatus type = null;
		if (sRiskStatus != null)
			type = lookup.get(sRiskStatus.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Anything other than 0 or 1 returns NULL.
	 */
	public static RiskStatus getRiskStatus(int iRiskStatus)
	{
		RiskStatus type = null;
		switch (iRiskStatus)
		{
			case 0: type = OPEN; break;
			case 1: type = CLOSED; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	public static String[] getEnumValues()
	{
		// A copy is returned to keep the private array unchanged.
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
