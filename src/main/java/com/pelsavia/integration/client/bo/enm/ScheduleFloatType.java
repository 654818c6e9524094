/*
 * Converts schedule float-type codes and labels to three shared constants and back. Each constant
 * holds an index into the parallel values and descriptions arrays. String lookup lowercases the
 * input and checks a map keyed by both the codes and the full labels. Integer lookup uses a
 * switch. Either lookup gives NULL when nothing matches. The arrays must be declared before the
 * constants, because the constructor checks against their length.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ScheduleFloatType values used in business objects.
 *
 */
public class ScheduleFloatType
	extends EnumType
{
	/*
	 * Value strings and descriptions of each ScheduleFloatType.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"FT_SS",
		"FT_FF",
		"FT_Min"
	};
	/**
	 * These labels are stored as plain text; nothing here computes float from them. Each label is
	 * also a lookup key in full, so it must match the lowercased map entry exactly, including
	 * spaces and the "=" and "-".
	 */
	private final static String[] descriptions =
	{
		"Start Float = Late Start - Early Start",
		"Finish Float = Late Finish - Early Finish",
		"Smallest of Start Float and Finish Float"
	};

	/*
	 * Public enumerated values.
	 */

	public final static ScheduleFloatType NULL = new ScheduleFloatType(-1);
	public final static ScheduleFloatType START = new ScheduleFloatType(0);
	public final static ScheduleFloatType FINISH = new ScheduleFloatType(1);
	public final static ScheduleFloatType MINIMUM = new ScheduleFloatType(2);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, ScheduleFloatType> lookup = new HashMap<String, ScheduleFloatType>();

	/**
	 * Entries at the same index must map to the same constant. "FT_Min" lowercases to "ft_min" and
	 * gives MINIMUM, as does "Smallest of Start Float and Finish Float".
	 */
	static
	{
		lookup.put("ft_ss",       START);
		lookup.put("start float = late start - early start",     START);
		lookup.put("ft_ff",       FINISH);
		lookup.put("finish float = late finish - early finish",  FINISH);
		lookup.put("ft_min",      MINIMUM);
		lookup.put("smallest of start float and finish float",  MINIMUM);
	}

	/*
	 * Constructor.
	 */

	private ScheduleFloatType(int type)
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

	/**
	 * A shortened label such as "Start Float" is not a key, so it gives NULL.
	 */
	public static ScheduleFloatType getScheduleFloatType(String sScheduleFloatType)
	{
		ScheduleFloatType type = null;
		if (sScheduleFloatType != null)
			type = lookup.get(sScheduleFloatType.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Only 0, 1 and 2 are accepted, matching START, FINISH and MINIMUM. Anything else gives NULL.
	 */
	public static ScheduleFloatType getScheduleFloatType(int iScheduleFloatType)
	{
		ScheduleFloatType type = null;
		switch (iScheduleFloatType)
		{
			case 0: type = START; break;
			case 1: type = FINISH; break;
			case 2: type = MINIMUM; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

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
