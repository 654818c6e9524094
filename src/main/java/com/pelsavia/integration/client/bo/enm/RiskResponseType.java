/*
 * Maps risk response type codes to constants, taking the code or the description in any case, so
 * "RP_Accept" and "ACCEPT" both give ACCEPT, while unknown or null text gives NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskResponseType values used in business objects (the codes of the web enum RiskResponseType).
 */
public class RiskResponseType
	extends EnumType
{
	private final static String[] values = { "RP_Accept" };
	private final static String[] descriptions = { "Accept" };

	/**
	 * NULL passes -1, which fails the constructor's range check, so the index stays at the base
	 * class default of -1 and getValue gives null for it.
	 */
	public final static RiskResponseType NULL = new RiskResponseType(-1);
	public final static RiskResponseType ACCEPT = new RiskResponseType(0);

	private static Map<String, RiskResponseType> lookup = new HashMap<String, RiskResponseType>();

	static
	{
		lookup.put("rp_accept", ACCEPT);
		lookup.put("accept", ACCEPT);
	}

	private RiskResponseType(int type)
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

	public static RiskResponseType getRiskResponseType(String s)
	{
		RiskResponseType type = (s == null) ? null : lookup.get(s.toLowerCase());
		return (type == null) ? NULL : type;
	}
	public static RiskResponseType getRiskResponseType(int iRiskResponseType)
	{
		for (RiskResponseType type : lookup.values())
			if (type.index == iRiskResponseType)
				return type;
		return NULL;
	}


	/**
	 * Copies are returned so callers cannot alter the arrays the constants index into.
	 */
	public static String[] getEnumValues()
	{
		return values.clone();
	}

	public static String[] getEnumDescriptions()
	{
		return descriptions.clone();
	}
}
