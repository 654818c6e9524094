/*
 * Maps score matrix method codes to constants: "SM_High" or "High", in any case, give HIGH, and
 * any other or null text gives NULL, whose value is null and whose description is empty.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated RiskScoreMatrixMethod values used in business objects (the codes of the web enum RiskScoreMatrixMethod).
 */
public class RiskScoreMatrixMethod
	extends EnumType
{
	private final static String[] values = { "SM_High" };
	private final static String[] descriptions = { "High" };

	public final static RiskScoreMatrixMethod NULL = new RiskScoreMatrixMethod(-1);
	public final static RiskScoreMatrixMethod HIGH = new RiskScoreMatrixMethod(0);

	private static Map<String, RiskScoreMatrixMethod> lookup = new HashMap<String, RiskScoreMatrixMethod>();

	static
	{
		lookup.put("sm_high", HIGH);
		lookup.put("high", HIGH);
	}

	/**
	 * Only indexes within the values array are stored; anything else, such as -1 for NULL or 5,
	 * keeps the index at -1, so getValue and getDescription never read past the arrays.
	 */
	private RiskScoreMatrixMethod(int type)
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

	public static RiskScoreMatrixMethod getRiskScoreMatrixMethod(String s)
	{
		RiskScoreMatrixMethod type = (s == null) ? null : lookup.get(s.toLowerCase());
		return (type == null) ? NULL : type;
	}
	/**
	 * An index with no registered constant, such as 3, ends at NULL rather than null.
	 */
	public static RiskScoreMatrixMethod getRiskScoreMatrixMethod(int iRiskScoreMatrixMethod)
	{
		for (RiskScoreMatrixMethod type : lookup.values())
			if (type.index == iRiskScoreMatrixMethod)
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
