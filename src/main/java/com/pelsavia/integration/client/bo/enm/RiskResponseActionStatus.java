/*
 * Maps risk response action status codes to constants, accepting either the stored code or its
 * description in any case, so both "MS_Propose" and "proposed" give PROPOSED; unknown or null
 * input gives NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskResponseActionStatus values used in business objects (the codes of the web enum RiskMitigationStatus).
 */
public class RiskResponseActionStatus
	extends EnumType
{
	private final static String[] values = { "MS_Propose" };
	private final static String[] descriptions = { "Proposed" };

	public final static RiskResponseActionStatus NULL = new RiskResponseActionStatus(-1);
	public final static RiskResponseActionStatus PROPOSED = new RiskResponseActionStatus(0);

	private static Map<String, RiskResponseActionStatus> lookup = new HashMap<String, RiskResponseActionStatus>();

	static
	{
		// Each constant is registered under its code and under its description, both lowercased to
		// match the lowercasing done in the string lookup.
		lookup.put("ms_propose", PROPOSED);
		lookup.put("proposed", PROPOSED);
	}

	private RiskResponseActionStatus(int type)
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

	public static RiskResponseActionStatus getRiskResponseActionStatus(String s)
	{
		RiskResponseActionStatus type = (s == null) ? null : lookup.get(s.toLowerCase());
		return (type == null) ? NULL : type;
	}
	public static RiskResponseActionStatus getRiskResponseActionStatus(int iRiskResponseActionStatus)
	{
		// Scans the lookup values, which hold PROPOSED twice, and returns the first with a
		// matching index; -1 is never among them, so it reaches the NULL fallback.
		for (RiskResponseActionStatus type : lookup.values())
			if (type.index == iRiskResponseActionStatus)
				return type;
		return NULL;
	}


	public static String[] getEnumValues()
	{
		return values.clone();
	}

	public static String[] getEnumDescriptions()
	{
		return descriptions.clone();
	}
}
