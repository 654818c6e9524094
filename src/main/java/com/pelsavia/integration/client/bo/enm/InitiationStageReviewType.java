/*
 * Defines a fixed set of shared review-mode constants, each holding one position into two parallel
 * string arrays, one of stored value codes and one of display descriptions. Callers reach a
 * constant by its field, by case-insensitive string lookup through an alias map, or by its integer
 * position. Any input that matches nothing resolves to the NULL constant rather than to a Java
 * null.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class InitiationStageReviewType extends EnumType
{
	/**
	 * This array is declared before the constants because the constructor reads its length during
	 * static initialisation; placed after them, it would still be null and the constructor would
	 * throw. Position i matches descriptionTexts[i] and the integer given to each constant.
	 */
	private static final String[] valueNames =
	{
		"RT_Anyone",
		"RT_Everyone",
		"RT_Sequential"
	};

	private static final String[] descriptionTexts =
	{
		"Anyone May Review",
		"Everyone Must Review",
		"Everyone Must Review In Sequence"
	};

	public static final InitiationStageReviewType NULL = new InitiationStageReviewType(-1);
	public static final InitiationStageReviewType ANYONE = new InitiationStageReviewType(0);
	public static final InitiationStageReviewType EVERYONE = new InitiationStageReviewType(1);
	public static final InitiationStageReviewType SEQUENTIAL = new InitiationStageReviewType(2);

	private static Map<String, InitiationStageReviewType> typesByAlias = new HashMap<String, InitiationStageReviewType>();
	/**
	 * This block fills the map after the constants exist, since static initialisers run in text
	 * order.
	 */
	static
	{
		typesByAlias.put("rt_anyone", ANYONE);
		typesByAlias.put("anyone may review", ANYONE);

		typesByAlias.put("rt_everyone", EVERYONE);
		typesByAlias.put("everyone must review", EVERYONE);

		typesByAlias.put("rt_sequential", SEQUENTIAL);
		typesByAlias.put("everyone must review in sequence", SEQUENTIAL);
	}

	private InitiationStageReviewType(int type)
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

	public static InitiationStageReviewType getInitiationStageReviewType(String sInitiationStageReviewType)
	{
		InitiationStageReviewType type = null;
		
		// Lowercasing the input lets "EVERYONE MUST REVIEW" or "rt_everyone" both find EVERYONE;
		// null or unmatched text falls through to NULL.
		if (sInitiationStageReviewType != null)
			type = typesByAlias.get(sInitiationStageReviewType.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	public static InitiationStageReviewType getInitiationStageReviewType(int iInitiationStageReviewType)
	{
		InitiationStageReviewType type = null;
		
		switch (iInitiationStageReviewType)
		{
			case 0: type = ANYONE; break;
			case 1: type = EVERYONE; break;
			case 2: type = SEQUENTIAL; break;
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
