/*
 * Translates three grouping orders, plus a NULL fallback, between constants, indexes, code strings
 * and localized labels. codeNames, indexed by each constant's index, supplies the printed code and
 * localizer key. getGroupSortOrder reverses this through lower-cased map keys, and the CSV methods
 * work on constant names.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum GroupSortOrder
{
	ASCENDING(0),
	DESCENDING(1),
	HIERARCHY(2),
	NULL(-1);
	
	private GroupSortOrder(int type)
	{
		if(type >= 0
			&& type <= 2)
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
		// DESCENDING asks the localizer for "enm.GroupSortOrder.SO_DESC". NULL returns "" rather
		// than a looked-up label.
		if(index >= 0)
			return(sl.getLocalString("enm.GroupSortOrder." + codeNames[index]));
		else
			return("");
	}

	public static GroupSortOrder getGroupSortOrder(String groupSortOrderEnumeration)
	{
		GroupSortOrder type = null;
		if(groupSortOrderEnumeration != null)
		{
			// "SO SEQ" becomes "SO_SEQ" and then "so_seq", which maps to HIERARCHY. A null
			// argument skips the lookup and yields NULL.
			groupSortOrderEnumeration = groupSortOrderEnumeration.replace('\u0020', '\u005f');
			type = typesByCode.get(groupSortOrderEnumeration.toLowerCase(Locale.ENGLISH));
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
			fields[i] = sl.getLocalString("enm.GroupSortOrder." + codeNames[i]);
		return(fields);
	}
	
	public static GroupSortOrder[] csvToGroupSortOrderArray(String s)
	{
		// Tokens are not trimmed. "ASCENDING, HIERARCHY" yields ASCENDING and then NULL, because "
		// HIERARCHY" fails valueOf.
		String[] ss = s.split(",");
		GroupSortOrder[] orders = new GroupSortOrder[ss.length];
		for(int i = 0; i < ss.length; i++)
		{
			try {
				orders[i] = GroupSortOrder.valueOf(GroupSortOrder.class, ss[i]);
			} catch (IllegalArgumentException e) {
				orders[i] = NULL;
			}
		}
		return(orders);
	}

	public static String groupSortOrderArrayToCsv(GroupSortOrder[] enms)
	{
		StringBuilder csv = new StringBuilder(enms.length*10);
		String comma = "";
		for (GroupSortOrder groupSortOrder : enms) {
			csv.append(comma);
			csv.append(groupSortOrder.name());
			comma = ",";
		}
		return(csv.toString());
	}
	
	/**
	 * Index order matters: SO_SEQ at position 2 is HIERARCHY's code.
	 */
	private int index = -1;
	private static final String[] codeNames = { "SO_ASC", "SO_DESC", "SO_SEQ" };
	private static Map<String, GroupSortOrder> typesByCode = new HashMap<String, GroupSortOrder>();
	static
	{
		typesByCode.put("so_asc", ASCENDING);
		typesByCode.put("so_desc", DESCENDING);
		typesByCode.put("so_seq", HIERARCHY);
	}	
}
