/*
 * Translates two estimating methods, plus a NULL fallback, between constants, indexes, code
 * strings and localized labels. An index selects the codeNames entry used for printing and for the
 * localizer key. getEstimateType resolves codes case-insensitively, and the CSV methods use the
 * exact constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum EstimateType
{
	TOPDOWNFUNCTIONPOINT(0),
	TOPDOWNUSERDEFINED(1),
	NULL(-1);
	
	private EstimateType(int type)
	{
		if(type >= 0
			&& type <= 1)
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
		// TOPDOWNFUNCTIONPOINT asks for key "enm.EstimateType.PE_FP". NULL gets "" without
		// consulting the localizer.
		if(index >= 0)
			return(sl.getLocalString("enm.EstimateType." + codeNames[index]));
		else
			return("");
	}

	public static EstimateType getEstimateType(String estimateTypeEnumeration)
	{
		EstimateType type = null;
		if(estimateTypeEnumeration != null)
		{
			estimateTypeEnumeration = estimateTypeEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(estimateTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
			fields[i] = sl.getLocalString("enm.EstimateType." + codeNames[i]);
		return(fields);
	}
	
	public static EstimateType[] csvToEstimateTypeArray(String s)
	{
		// For example, "TOPDOWNUSERDEFINED,,X" yields three tokens, giving TOPDOWNUSERDEFINED,
		// NULL and NULL. Trailing empty tokens are dropped by split, and an empty string gives one
		// NULL. A null string throws NullPointerException.
		String[] ss = s.split(",");
		EstimateType[] types = new EstimateType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				types[i] = EstimateType.valueOf(EstimateType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return(types);
	}

	public static String estimateTypeArrayToCsv(EstimateType[] enms)
	{
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (EstimateType estimateType : enms) {
			csv.append(comma);
			csv.append(estimateType.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	/**
	 * Holds -1 for NULL and 0 to 1 otherwise; rawValue exposes it directly.
	 */
	private int index = -1;
	private static final String[] codeNames = { "PE_FP", "PE_UserDef" };
	private static Map<String, EstimateType> typesByCode = new HashMap<String, EstimateType>();
	static
	{
		typesByCode.put("pe_fp", TOPDOWNFUNCTIONPOINT);
		typesByCode.put("pe_userdef", TOPDOWNUSERDEFINED);
	}	
}
