/*
 * Translates two mail kinds, plus a NULL fallback, between constants, indexes, code strings and
 * localized labels. The index links each constant to its codeNames entry, which also builds the
 * localizer key. Code lookup goes through lower-cased map keys, and the CSV methods use constant
 * names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum EmailType
{
	INTERNET_MAIL(0),
	MAPI_MAIL(1),
	NULL(-1);
	
	private EmailType(int type)
	{
		if(type >= 0
			&& type <= 1)
			index = type;
	}	

	public String toString()
	{
		// NULL has no code name, so it prints as null, and string concatenation shows it as
		// "null".
		if(index >= 0)
			return codeNames[index];
		return null;	
	}

	public String getDescription(StringLocalizer sl)
	{
		if(index >= 0)
			return(sl.getLocalString("enm.EmailType." + codeNames[index]));
		else
			return("");
	}

	public static EmailType getEmailType(String emailTypeEnumeration)
	{
		EmailType type = null;
		if(emailTypeEnumeration != null)
		{
			// For example, "ET MAPI" becomes "ET_MAPI" and then "et_mapi", which maps to
			// MAPI_MAIL. A null or unmatched argument falls through to NULL.
			emailTypeEnumeration = emailTypeEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(emailTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
		// A copy is returned so callers cannot change the shared array. NULL has no entry here, so
		// the length is 2, in index order.
		System.arraycopy(codeNames, 0, fields, 0, codeNames.length);
		return(fields);
	}
	
	public static String[] getEnumDescriptions(StringLocalizer sl)
	{
		String[] fields = new String[codeNames.length];
		for(int i = 0; i < codeNames.length; i++)
			fields[i] = sl.getLocalString("enm.EmailType." + codeNames[i]);
		return(fields);
	}
	
	public static EmailType[] csvToEmailTypeArray(String s)
	{
		String[] ss = s.split(",");
		EmailType[] types = new EmailType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				types[i] = EmailType.valueOf(EmailType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return(types);
	}

	public static String emailTypeArrayToCsv(EmailType[] enms)
	{
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (EmailType emailType : enms) {
			csv.append(comma);
			csv.append(emailType.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	private static final String[] codeNames = { "ET_Internet", "ET_MAPI" };
	private static Map<String, EmailType> typesByCode = new HashMap<String, EmailType>();
	static
	{
		typesByCode.put("et_internet", INTERNET_MAIL);
		typesByCode.put("et_mapi", MAPI_MAIL);
	}	
}
