/*
 * Maps risk type codes to constants, accepting the code "RT_Threat" or the description "Threat" in
 * any case; null or unrecognised text yields NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskType values used in business objects (the codes of the web enum RiskTypeWeb).
 */
public class RiskType
	extends EnumType
{
	private final static String[] values = { "RT_Threat" };
	private final static String[] descriptions = { "Threat" };

	public final static RiskType NULL = new RiskType(-1);
	public final static RiskType THREAT = new RiskType(0);

	private static Map<String, RiskType> lookup = new HashMap<String, RiskType>();

	static
	{
		lookup.put("rt_threat", THREAT);
		lookup.put("threat",    THREAT);
	}

	private RiskType(int type)
	{
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	@Override
	public String getValue()
	{
		return (index >= 0) ? values[index] : null;
	}

	@Override
	public String getDescription()
	{
		return (index >= 0) ? descriptions[index] : "";
	}

	/**
	 * Lowercasing the input before the lookup is what lets "THREAT" or "rt_threat" match the
	 * lowercased keys; null input or a missing match falls back to NULL, so callers never receive
	 * null.
	 */
	public static RiskType getRiskType(String sRiskType)
	{
		RiskType type = (sRiskType == null) ? null : lookup.get(sRiskType.toLowerCase());
		return (type == null) ? NULL : type;
	}
	public static RiskType getRiskType(int iRiskType)
	{
		for (RiskType type : lookup.values())
			if (type.index == iRiskType)
				return type;
		return NULL;
	}


	public static String[] getEnumValues()
	{
		// Returns a copy, so changes made by callers do not reach the shared array.
		return values.clone();
	}

	public static String[] getEnumDescriptions()
	{
		return descriptions.clone();
	}
}
