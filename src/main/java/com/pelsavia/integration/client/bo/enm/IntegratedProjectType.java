/*
 * Lists the two integrated project kinds, ERP and Fusion, as shared constants whose code and label
 * are the same text. Callers resolve a kind by case-insensitive string through typesByAlias or by
 * integer through a switch. Both routes return the NULL constant when the input matches nothing.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

public class IntegratedProjectType extends EnumType
{
	private static final String[] valueNames =
	{
		"ERP",
		"Fusion"
	};

	private static final String[] descriptionTexts =
	{
		"ERP",
		"Fusion"
	};

	public static final IntegratedProjectType NULL = new IntegratedProjectType(-1);
	public static final IntegratedProjectType ERP = new IntegratedProjectType(0);
	public static final IntegratedProjectType FUSION = new IntegratedProjectType(1);

	/**
	 * Only the lower-case keys "erp" and "fusion" exist, so "ERP" and "Fusion" resolve after
	 * lowercasing, while longer text such as "erp project" yields NULL.
	 */
	private static Map<String, IntegratedProjectType> typesByAlias = new HashMap<String, IntegratedProjectType>();
	static
	{
		typesByAlias.put("erp", ERP);
		typesByAlias.put("erp", ERP);

		typesByAlias.put("fusion", FUSION);
		typesByAlias.put("fusion", FUSION);
	}

	private IntegratedProjectType(int type)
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

	public static IntegratedProjectType getIntegratedProjectType(String sIntegratedProjectType)
	{
		IntegratedProjectType type = null;
		
		if (sIntegratedProjectType != null)
			type = typesByAlias.get(sIntegratedProjectType.toLowerCase());

		if (type == null)
			type = NULL;

		return type;
	}

	/**
	 * 0 gives ERP and 1 gives FUSION; any other integer, negative or large, yields NULL.
	 */
	public static IntegratedProjectType getIntegratedProjectType(int iIntegratedProjectType)
	{
		IntegratedProjectType type = null;
		
		switch (iIntegratedProjectType)
		{
			case 0: type = ERP; break;
			case 1: type = FUSION; break;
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
		// Copies the labels so that a caller editing the result leaves descriptionTexts unchanged.
		String[] fields = new String[descriptionTexts.length];
		System.arraycopy(descriptionTexts, 0, fields, 0, descriptionTexts.length);

		return fields;
	}
}
