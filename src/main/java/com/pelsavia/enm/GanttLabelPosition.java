/*
 * Translates three label placements, plus a NULL fallback, between constants, indexes, code
 * strings and localized labels. The index picks the codeNames entry for printing and localization.
 * getGanttLabelPosition looks up lower-cased text in typesByCode, and the CSV methods use exact
 * constant names. Unknown input maps to NULL.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum GanttLabelPosition
{
	LEFT(0),
	ON(1),
	RIGHT(2),
	NULL(-1);
	
	private GanttLabelPosition(int type)
	{
		if(type >= 0
			&& type <= 2)
			index = type;
	}	

	/**
	 * Gives the code name, for example "ON" for ON, rather than a localized label. NULL returns
	 * null.
	 */
	public String toString()
	{
		if(index >= 0)
			return codeNames[index];
		return null;	
	}

	public String getDescription(StringLocalizer sl)
	{
		if(index >= 0)
			return(sl.getLocalString("enm.GanttLabelPosition." + codeNames[index]));
		else
			return("");
	}

	public static GanttLabelPosition getGanttLabelPosition(String ganttLabelPositionEnumeration)
	{
		GanttLabelPosition type = null;
		if(ganttLabelPositionEnumeration != null)
		{
			// " on" becomes "_on", which is not a key and yields NULL. "On" becomes "on" and
			// yields ON.
			ganttLabelPositionEnumeration = ganttLabelPositionEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(ganttLabelPositionEnumeration.toLowerCase(Locale.ENGLISH));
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
		// Keys such as "enm.GanttLabelPosition.LEFT" are built in index order, so element i
		// describes the constant whose rawValue is i. NULL has no entry.
		String[] fields = new String[codeNames.length];
		for(int i = 0; i < codeNames.length; i++)
			fields[i] = sl.getLocalString("enm.GanttLabelPosition." + codeNames[i]);
		return(fields);
	}
	
	public static GanttLabelPosition[] csvToGanttLabelPositionArray(String s)
	{
		String[] ss = s.split(",");
		GanttLabelPosition[] positions = new GanttLabelPosition[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				positions[i] = GanttLabelPosition.valueOf(GanttLabelPosition.class, ss[i]);
			} catch (IllegalArgumentException e) {
				positions[i] = NULL;
			}
		}
		return(positions);
	}

	public static String ganttLabelPositionArrayToCsv(GanttLabelPosition[] enms)
	{
		// Writes constant names joined by commas with no spaces, the form
		// csvToGanttLabelPositionArray reads back.
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (GanttLabelPosition ganttLabelPosition : enms) {
			csv.append(comma);
			csv.append(ganttLabelPosition.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	private static final String[] codeNames = { "LEFT", "ON", "RIGHT" };
	private static Map<String, GanttLabelPosition> typesByCode = new HashMap<String, GanttLabelPosition>();
	static
	{
		// This block runs after the constants are created, so the stored values are non-null. The
		// keys are lower-case because lookups lower-case their input first.
		typesByCode.put("left", LEFT);
		typesByCode.put("on", ON);
		typesByCode.put("right", RIGHT);
	}	
}
