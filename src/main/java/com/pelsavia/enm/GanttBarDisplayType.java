/*
 * Translates eight bar styles, plus a NULL fallback, between constants, indexes, code strings and
 * localized labels. Here each code string equals its constant name. getGanttBarDisplayType
 * therefore accepts names in any case, with spaces for underscores. The CSV methods still require
 * the exact upper-case name.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum GanttBarDisplayType
{
	NORMAL_BAR(0),
	LATE_BAR(1),
	PROJECT_BASELINE_BAR(2),
	PRIMARY_BASELINE_BAR(3),
	FLOAT_BAR(4),
	FREE_FLOAT_BAR(5),
	PLAN_BAR(6),
	PERCENT_COMPLETE_BAR(7),
	NULL(-1);
	
	/**
	 * Bounds 0 to 7 match the eight codeNames entries; NULL's -1 is not stored, so index keeps its
	 * default of -1.
	 */
	private GanttBarDisplayType(int type)
	{
		if(type >= 0
			&& type <= 7)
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
			return(sl.getLocalString("enm.GanttBarDisplayType." + codeNames[index]));
		else
			return("");
	}

	public static GanttBarDisplayType getGanttBarDisplayType(String ganttBarDisplayTypeEnumeration)
	{
		GanttBarDisplayType type = null;
		if(ganttBarDisplayTypeEnumeration != null)
		{
			// "Late Bar" becomes "Late_Bar" and then "late_bar", which resolves to LATE_BAR. The
			// English locale keeps lower-casing independent of the default locale.
			ganttBarDisplayTypeEnumeration = ganttBarDisplayTypeEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(ganttBarDisplayTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
			fields[i] = sl.getLocalString("enm.GanttBarDisplayType." + codeNames[i]);
		return(fields);
	}
	
	public static GanttBarDisplayType[] csvToGanttBarDisplayTypeArray(String s)
	{
		String[] ss = s.split(",");
		GanttBarDisplayType[] types = new GanttBarDisplayType[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				types[i] = GanttBarDisplayType.valueOf(GanttBarDisplayType.class, ss[i]);
			} catch (IllegalArgumentException e) {
				types[i] = NULL;
			}
		}
		return(types);
	}

	public static String ganttBarDisplayTypeArrayToCsv(GanttBarDisplayType[] enms)
	{
		// The capacity is only an initial size guess. {LATE_BAR, PLAN_BAR} gives
		// "LATE_BAR,PLAN_BAR", and an empty array gives "". Each element must be non-null, since
		// name() is called on it.
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (GanttBarDisplayType ganttBarDisplayType : enms) {
			csv.append(comma);
			csv.append(ganttBarDisplayType.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	private int index = -1;
	/**
	 * Positions must match the constructor indexes: PLAN_BAR, index 6, reads the seventh entry.
	 */
	private static final String[] codeNames = { "NORMAL_BAR", "LATE_BAR", "PROJECT_BASELINE_BAR", "PRIMARY_BASELINE_BAR", "FLOAT_BAR", "FREE_FLOAT_BAR", "PLAN_BAR", "PERCENT_COMPLETE_BAR" };
	private static Map<String, GanttBarDisplayType> typesByCode = new HashMap<String, GanttBarDisplayType>();
	static
	{
		typesByCode.put("normal_bar", NORMAL_BAR);
		typesByCode.put("late_bar", LATE_BAR);
		typesByCode.put("project_baseline_bar", PROJECT_BASELINE_BAR);
		typesByCode.put("primary_baseline_bar", PRIMARY_BASELINE_BAR);
		typesByCode.put("float_bar", FLOAT_BAR);
		typesByCode.put("free_float_bar", FREE_FLOAT_BAR);
		typesByCode.put("plan_bar", PLAN_BAR);
		typesByCode.put("percent_complete_bar", PERCENT_COMPLETE_BAR);
	}	
}
