/*
 * Converts five estimate-to-complete options, plus a NULL fallback, between enum constants,
 * integer indexes, short code strings and localized labels. Each constant's index selects its
 * entry in codeNames. getEarnedValueETCComputeType reverses that through the lower-cased keys of
 * typesByCode. The CSV pair works on constant names instead. Lookup by code never returns null,
 * while the CSV methods need non-null arguments.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum EarnedValueETCComputeType
{
	REMAINING_COST_FOR_ACTIVITY(0),
	PF_1(1),
	PF_CUSTOM(2),
	PF_CPI(3),
	PF_CPI_SPI(4),
	NULL(-1);
	
	/**
	 * Only 0 to 4 are stored; NULL passes -1, which leaves index at its initializer value of -1.
	 * When a constant is added, this upper bound, codeNames and typesByCode must all change
	 * together.
	 */
	private EarnedValueETCComputeType(int type)
	{
		if(type >= 0
			&& type <= 4)
			index = type;
	}	

	public String toString()
	{
		if(index >= 0)
			return codeNames[index];
		return null;	
	}

	public String getDescription(StringLocalizer sl)
	{
		if(index >= 0)
			return(sl.getLocalString("enm.EarnedValueETCComputeType." + codeNames[index]));
		else
			return("");
	}

	public static EarnedValueETCComputeType getEarnedValueETCComputeType(String earnedValueETCComputeTypeEnumeration)
	{
		EarnedValueETCComputeType type = null;
		if(earnedValueETCComputeTypeEnumeration != null)
		{
			// Spaces become underscores before the English-locale lower-casing, so "EE PF 1"
			// becomes "ee_pf_1" and resolves to PF_1. The fixed locale keeps the result
			// independent of the default locale.
			earnedValueETCComputeTypeEnumeration = earnedValueETCComputeTypeEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(earnedValueETCComputeTypeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		
		if(type == null)
			type = NULL;
		return type;
	}
	
	public int rawValue()
	{
		return(index);
	}
	
	public static String[] getEnumValues()
	{
		String[] fields = new String[codeNames.length];
		System.arraycopy(codeNames, 0, fields, 0, codeNames.length);
		return(fields);
	}
	
	public static String[] getEnumDescriptions(StringLocalizer sl)
	{
		String[] fields = new String[codeNames.length];
		for(int i = 0; i < codeNames.length; i++)
			fields[i] = sl.getLocalString("enm.EarnedValueETCComputeType." + codeNames[i]);
		return(fields);
	}
	
	public static EarnedValueETCComputeType[] csvToEarnedValueETCComputeTypeArray(String s)
	{
		String[] ss = s.split(",");
		EarnedValueETCComputeType[] types = new EarnedValueETCComputeType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				// This matches the exact, case-sensitive constant name such as "PF_CPI", not a
				// code like "EE_PF_cpi". An untrimmed " PF_CPI" or an empty token lands in the
				// catch and becomes NULL.
				types[i] = EarnedValueETCComputeType.valueOf(EarnedValueETCComputeType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return(types);
	}

	public static String earnedValueETCComputeTypeArrayToCsv(EarnedValueETCComputeType[] enms)
	{
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (EarnedValueETCComputeType earnedValueETCComputeType : enms) {
			csv.append(comma);
			csv.append(earnedValueETCComputeType.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	private static final String[] codeNames = { "EE_Rem_hr", "EE_PF_1", "EE_PF_user", "EE_PF_cpi", "EE_PF_cpi_spi" };
	private static Map<String, EarnedValueETCComputeType> typesByCode = new HashMap<String, EarnedValueETCComputeType>();
	static
	{
		typesByCode.put("ee_rem_hr", REMAINING_COST_FOR_ACTIVITY);
		typesByCode.put("ee_pf_1", PF_1);
		typesByCode.put("ee_pf_user", PF_CUSTOM);
		typesByCode.put("ee_pf_cpi", PF_CPI);
		typesByCode.put("ee_pf_cpi_spi", PF_CPI_SPI);
	}	
}
