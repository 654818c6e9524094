/*
 * Orders issue priorities from TOP at index 0 down to LOWEST at index 4, each a shared constant
 * that reads its code and label from parallel arrays by that index. String lookup lowercases its
 * argument and consults an alias map holding both codes and labels. Integer lookup switches on the
 * index, and either lookup returns NULL when nothing matches.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class IssuePriority extends EnumType
{
	private static final String[] valueNames =
	{
		"PT_Top",
		"PT_High",
		"PT_Normal",
		"PT_Low",
		"PT_Lowest"
	};

	private static final String[] descriptionTexts =
	{
		"Top",
		"High",
		"Normal",
		"Low",
		"Lowest"
	};

	/**
	 * Positions follow the labels from Top down to Lowest, so the integer 2 selects NORMAL.
	 */
	public static final IssuePriority NULL = new IssuePriority(-1);
	public static final IssuePriority TOP = new IssuePriority(0);
	public static final IssuePriority HIGH = new IssuePriority(1);
	public static final IssuePriority NORMAL = new IssuePriority(2);
	public static final IssuePriority LOW = new IssuePriority(3);
	public static final IssuePriority LOWEST = new IssuePriority(4);

	/**
	 * Both "pt_low" and "low" map to LOW, while "lowest" is a separate key, so whole-string
	 * matching keeps LOW and LOWEST apart.
	 */
	private static Map<String, IssuePriority> typesByAlias = new HashMap<String, IssuePriority>();
	static
	{
		typesByAlias.put("pt_top", TOP);
		typesByAlias.put("top", TOP);

		typesByAlias.put("pt_high", HIGH);
		typesByAlias.put("high", HIGH);

		typesByAlias.put("pt_normal", NORMAL);
		typesByAlias.put("normal", NORMAL);

		typesByAlias.put("pt_low", LOW);
		typesByAlias.put("low", LOW);

		typesByAlias.put("pt_lowest", LOWEST);
		typesByAlias.put("lowest", LOWEST);
	}

	private IssuePriority(int type)
	{
		if (type >= 0 && type < valueNames.length)
			index = type;
	}

	public String toString()
	{
		return getDescription();
	}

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

	public static IssuePriority getIssuePriority(String sIssuePriority)
	{
		IssuePriority type = null;
		
		// The null check avoids calling toLowerCase on null; such input, like an unknown word such
		// as "urgent", returns NULL.
		if (sIssuePriority != null)
			type = typesByAlias.get(sIssuePriority.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	public static IssuePriority getIssuePriority(int iIssuePriority)
	{
		IssuePriority type = null;
		
		switch (iIssuePriority)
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
		// The labels are copied so the shared array stays fixed for every constant.
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
