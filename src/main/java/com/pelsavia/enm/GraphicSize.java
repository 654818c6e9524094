/*
 * Translates four size levels, plus a NULL fallback, between constants, indexes, code strings and
 * localized labels. The index selects the codeNames entry used for printing and as the localizer
 * key suffix. getGraphicSize resolves codes case-insensitively via typesByCode. The CSV methods
 * use exact constant names, with NULL for anything unmatched.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum GraphicSize
{
	SMALL(0),
	MEDIUM(1),
	LARGE(2),
	EXTRA_LARGE(3),
	NULL(-1);
	
	private GraphicSize(int type)
	{
		// Only 0 to 3 are stored, matching the four codeNames entries; NULL keeps -1.
		if(type >= 0
			&& type <= 3)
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
			return(sl.getLocalString("enm.GraphicSize." + codeNames[index]));
		else
			return("");
	}

	public static GraphicSize getGraphicSize(String graphicSizeEnumeration)
	{
		GraphicSize type = null;
		if(graphicSizeEnumeration != null)
		{
			// "ExtraLarge" in any case lower-cases to "extralarge" and resolves to EXTRA_LARGE.
			// "Extra Large" becomes "extra_large", which is not a key, so it yields NULL.
			graphicSizeEnumeration = graphicSizeEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(graphicSizeEnumeration.toLowerCase(Locale.ENGLISH));
		}
		
		if(type == null)
			type = NULL;
		return type;
	}
	
	/**
	 * Gives 0 to 3 for real sizes and -1 for NULL.
	 */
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
			fields[i] = sl.getLocalString("enm.GraphicSize." + codeNames[i]);
		return(fields);
	}
	
	public static GraphicSize[] csvToGraphicSizeArray(String s)
	{
		String[] ss = s.split(",");
		GraphicSize[] sizes = new GraphicSize[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				// Parses names like "EXTRA_LARGE" exactly. "ExtraLarge", a code, throws here and
				// becomes NULL.
				sizes[i] = GraphicSize.valueOf(GraphicSize.class, ss[i]);
			} catch (IllegalArgumentException e) {
				sizes[i] = NULL;
			}
		}
		return(sizes);
	}

	public static String graphicSizeArrayToCsv(GraphicSize[] enms)
	{
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (GraphicSize graphicSize : enms) {
			csv.append(comma);
			csv.append(graphicSize.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	private static final String[] codeNames = { "Small", "Medium", "Large", "ExtraLarge" };
	private static Map<String, GraphicSize> typesByCode = new HashMap<String, GraphicSize>();
	static
	{
		typesByCode.put("small", SMALL);
		typesByCode.put("medium", MEDIUM);
		typesByCode.put("large", LARGE);
		typesByCode.put("extralarge", EXTRA_LARGE);
	}	
}
