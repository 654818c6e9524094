/*
 * Converts role-limit display codes and labels to two shared constants and back. Each constant
 * holds an index into the parallel values and descriptions arrays, and getValue and getDescription
 * read from them. Lookup by string lowercases the input and checks one map that holds codes and
 * labels. Lookup by integer uses a switch. Unknown input gives NULL instead of null. The arrays
 * are declared before the constants so that the range check in the constructor can read
 * values.length.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RoleLimitDisplayOption values used in business objects.
 *
 */
public class RoleLimitDisplayOption
	extends EnumType
{
	/*
	 * Value strings and descriptions of each RoleLimitDisplayOption.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"Custom",
		"PrimaryRole"
	};
	private final static String[] descriptions =
	{
		"Custom Role Limit",
		"Calculated Primary Resources Limit",
	};

	/*
	 * Public enumerated values.
	 */

	public final static RoleLimitDisplayOption NULL = new RoleLimitDisplayOption(-1);
	public final static RoleLimitDisplayOption CUSTOM = new RoleLimitDisplayOption(0);
	public final static RoleLimitDisplayOption PRIMARY_ROLE = new RoleLimitDisplayOption(1);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, RoleLimitDisplayOption> lookup = new HashMap<String, RoleLimitDisplayOption>();

	/**
	 * "PrimaryRole" must appear here in lowercase as "primaryrole", because the lookup lowercases
	 * its input. The full label is a key too, so "Calculated Primary Resources Limit" also gives
	 * PRIMARY_ROLE.
	 */
	static
	{
		lookup.put("custom",                        CUSTOM);
		lookup.put("custom role limit",             CUSTOM);
		lookup.put("primaryrole",                   PRIMARY_ROLE);
		lookup.put("calculated primary resources limit",   PRIMARY_ROLE);
	}

	/*
	 * Constructor.
	 */

	private RoleLimitDisplayOption(int type)
	{
		// A value outside 0 to 1, such as the -1 passed for NULL, leaves the inherited index
		// unchanged.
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
	 * Matching is on the whole string after lowercasing. "custom" and "Custom Role Limit" both
	 * give CUSTOM, while "custom role" or null gives NULL.
	 */
	public static RoleLimitDisplayOption getRoleLimitDisplayOption(String sRoleLimitDisplayOption)
	{
		RoleLimitDisplayOption type = null;
		if (sRoleLimitDisplayOption != null)
			type = lookup.get(sRoleLimitDisplayOption.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	public static RoleLimitDisplayOption getRoleLimitDisplayOption(int iRoleLimitDisplayOption)
	{
		RoleLimitDisplayOption type = null;
		switch (iRoleLimitDisplayOption)
		{
			case 0: type = CUSTOM; break;
			case 1: type = PRIMARY_ROLE; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	/**
	 * A copy is returned on each call to protect the shared array.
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
