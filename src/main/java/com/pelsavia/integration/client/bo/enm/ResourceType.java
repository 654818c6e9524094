package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ResourceType values used in business objects.
 *
 */
public class ResourceType
	extends EnumType
{
	/*
	 * Value strings and descriptions of each ResourceType.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"RT_Labor",
		"RT_Equip",
		"RT_Mat"
	};
	/**
	 * Index 1 is described as "Nonlabor" while its value string is "RT_Equip"; both keys map to
	 * NONLABOR.
	 */
	private final static String[] descriptions =
	{
		"Labor",
		"Nonlabor",
		"Material"
	};

	/*
	 * Public enumerated values.
	 */

	public final static ResourceType NULL = new ResourceType(-1);
	public final static ResourceType LABOR = new ResourceType(0);
	public final static ResourceType NONLABOR = new ResourceType(1);
	public final static ResourceType MATERIAL = new ResourceType(2);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, ResourceType> lookup = new HashMap<String, ResourceType>();

	static
	{
		// Keys are lower case because the string lookup lower-cases its input first.
		lookup.put("rt_labor", LABOR);
		lookup.put("labor", LABOR);
		lookup.put("rt_equip", NONLABOR);
		lookup.put("nonlabor", NONLABOR);
		lookup.put("rt_mat", MATERIAL);
		lookup.put("material", MATERIAL);
	}

	/*
	 * Constructor.
	 */

	private ResourceType(int type)
	{
		// Out-of-range numbers such as -1 leave index unset, marking the NULL instance.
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
		// NULL gives a null value but an empty description.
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
	 * Accepts value string or description in any case; null or unknown input gives NULL, never
	 * null.
	 */
	public static ResourceType getResourceType(String sResourceType)
	{
		ResourceType type = null;
		if (sResourceType != null)
			type = lookup.get(sResourceType.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * Numbers outside 0 to 2 give NULL.
	 */
	public static ResourceType getResourceType(int iResourceType)
	{
		ResourceType type = null;
		switch (iResourceType)
		{
			case 0: type = LABOR; break;
			case 1: type = NONLABOR; break;
			case 2: type = MATERIAL; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	public static String[] getEnumValues()
	{
		// A copy is returned so the private array stays unchanged.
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
