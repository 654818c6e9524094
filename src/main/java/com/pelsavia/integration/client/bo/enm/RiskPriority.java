/*
 * Converts risk priority codes and labels to shared constants and back. Each constant holds an
 * index into the parallel values and descriptions arrays. String lookup lowercases the input and
 * checks a map that accepts either form, and integer lookup uses a switch. Both return NULL
 * instead of null when nothing matches. The arrays must stay declared above the constants, because
 * the constructor reads values.length while they are being built.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskPriority values used in business objects.
 *
 */
public class RiskPriority
	extends EnumType
{
	/*
	 * Value strings and descriptions of each RiskPriority.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"PT_Top",
		"PT_High",
		"PT_Normal",
		"PT_Low",
		"PT_Lowest"
	};
	private final static String[] descriptions =
	{
		"Top",
		"High",
		"Normal",
		"Low",
		"Lowest"
	};

	/*
	 * Public enumerated values.
	 */

	public final static RiskPriority NULL = new RiskPriority(-1);
	/**
	 * The indices run from 0 for TOP to 4 for LOWEST, which matches the order of both arrays. For
	 * example, LOW(3) reads "PT_Low" and "Low".
	 */
	public final static RiskPriority TOP = new RiskPriority(0);
	public final static RiskPriority HIGH = new RiskPriority(1);
	public final static RiskPriority NORMAL = new RiskPriority(2);
	public final static RiskPriority LOW = new RiskPriority(3);
	public final static RiskPriority LOWEST = new RiskPriority(4);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, RiskPriority> lookup = new HashMap<String, RiskPriority>();

	/**
	 * Each constant has two keys here: its code and its label, both in lowercase.
	 * getRiskPriority("PT_Normal") lowercases to "pt_normal" and finds NORMAL.
	 */
	static
	{
		lookup.put("pt_top",    TOP);
		lookup.put("top",       TOP);
		lookup.put("pt_high",   HIGH);
		lookup.put("high",      HIGH);
		lookup.put("pt_normal", NORMAL);
		lookup.put("normal",    NORMAL);
		lookup.put("pt_low",    LOW);
		lookup.put("low",       LOW);
		lookup.put("pt_lowest", LOWEST);
		lookup.put("lowest",    LOWEST);
	}

	/*
	 * Constructor.
	 */

	private RiskPriority(int type)
	{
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

	public static RiskPriority getRiskPriority(String sRiskPriority)
	{
		RiskPriority type = null;
		if (sRiskPriority != null)
			type = lookup.get(sRiskPriority.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Accepts only 0 through 4, the same numbers passed to the constructors. Any other number
	 * gives NULL.
	 */
	public static RiskPriority getRiskPriority(int iRiskPriority)
	{
		RiskPriority type = null;
		switch (iRiskPriority)
		{
			case 0: type = TOP; break;
			case 1: type = HIGH; break;
			case 2: type = NORMAL; break;
			case 3: type = LOW; break;
			case 4: type = LOWEST; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Copies the array, so callers cannot change the shared table.
	 */
	public static String[] getEnumValues()
	{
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
