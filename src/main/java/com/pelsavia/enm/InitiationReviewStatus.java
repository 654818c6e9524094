/*
 * Translates two review outcomes, plus a NULL fallback, between constants, indexes, code strings
 * and localized labels. Each constant's index picks its codeNames entry for printing and the
 * localizer key. getInitiationReviewStatus maps codes back case-insensitively. The CSV methods
 * parse and write exact constant names, using NULL for unmatched tokens.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum InitiationReviewStatus
{
	APPROVED(0),
	REJECTED(1),
	NULL(-1);
	
	/**
	 * Accepts 0 and 1; NULL's -1 falls outside the range, so index keeps its initializer value of
	 * -1.
	 */
	private InitiationReviewStatus(int type)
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
		if(index >= 0)
			return(sl.getLocalString("enm.InitiationReviewStatus." + codeNames[index]));
		else
			return("");
	}

	public static InitiationReviewStatus getInitiationReviewStatus(String initiationReviewStatusEnumeration)
	{
		InitiationReviewStatus type = null;
		if(initiationReviewStatusEnumeration != null)
		{
			// "IRS Completed" becomes "irs_completed", which maps to APPROVED. The code text
			// differs from the constant name.
			initiationReviewStatusEnumeration = initiationReviewStatusEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(initiationReviewStatusEnumeration.toLowerCase(Locale.ENGLISH));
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
			fields[i] = sl.getLocalString("enm.InitiationReviewStatus." + codeNames[i]);
		return(fields);
	}
	
	public static InitiationReviewStatus[] csvToInitiationReviewStatusArray(String s)
	{
		// "APPROVED,Rejected" yields APPROVED and NULL, because valueOf is case-sensitive. A null
		// argument throws NullPointerException at split.
		String[] statuss = s.split(",");
		InitiationReviewStatus[] types = new InitiationReviewStatus[statuss.length];
		for(int i = 0; i < statuss.length; i++)
		{
			try {
				types[i] = InitiationReviewStatus.valueOf(InitiationReviewStatus.class, statuss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return(types);
	}

	public static String initiationReviewStatusArrayToCsv(InitiationReviewStatus[] enms)
	{
		// The output uses constant names, such as "APPROVED,REJECTED", not codes like
		// "IRS_Completed". Only csvToInitiationReviewStatusArray reads it back.
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (InitiationReviewStatus initiationReviewStatus : enms) {
			csv.append(comma);
			csv.append(initiationReviewStatus.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	/**
	 * Entry 0, "IRS_Completed", is APPROVED's code and localizer key suffix. Entry 1 belongs to
	 * REJECTED.
	 */
	private static final String[] codeNames = { "IRS_Completed", "IRS_Rejected" };
	private static Map<String, InitiationReviewStatus> typesByCode = new HashMap<String, InitiationReviewStatus>();
	static
	{
		typesByCode.put("irs_completed", APPROVED);
		typesByCode.put("irs_rejected", REJECTED);
	}	
}
