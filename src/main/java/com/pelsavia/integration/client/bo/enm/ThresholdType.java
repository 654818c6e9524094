/*
 * Maps threshold score type codes to constants: "ST_Prob" or "Probability", in any case, give
 * PROBABILITY, and other or null text gives NULL.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ThresholdType values used in business objects (the codes of the web enum ScoreType).
 */
public class ThresholdType
	extends EnumType
{
	/**
	 * The two arrays are parallel: an index picks the stored code from values and the display text
	 * from descriptions. They are declared before the constants because the constructor reads
	 * values.length.
	 */
	private final static String[] values = { "ST_Prob" };
	private final static String[] descriptions = { "Probability" };

	public final static ThresholdType NULL = new ThresholdType(-1);
	public final static ThresholdType PROBABILITY = new ThresholdType(0);

	private static Map<String, ThresholdType> lookup = new HashMap<String, ThresholdType>();

	static
	{
		lookup.put("st_prob", PROBABILITY);
		lookup.put("probability", PROBABILITY);
	}

	private ThresholdType(int type)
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

	public static ThresholdType getThresholdType(String s)
	{
		ThresholdType type = (s == null) ? null : lookup.get(s.toLowerCase());
		return (type == null) ? NULL : type;
	}
	/**
	 * Returns NULL for any index without a registered constant, including -1.
	 */
	public static ThresholdType getThresholdType(int iThresholdType)
	{
		for (ThresholdType type : lookup.values())
			if (type.index == iThresholdType)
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
