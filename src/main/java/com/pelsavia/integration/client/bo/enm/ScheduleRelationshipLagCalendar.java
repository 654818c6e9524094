/*
 * Converts the calendar codes that control relationship lag to four shared constants and back.
 * Each constant holds an index into the parallel values and descriptions arrays: getValue returns
 * the code and getDescription returns the label, which toString also uses. String lookup
 * lowercases its input and checks a map holding both forms. Integer lookup uses a switch. Both
 * fall back to NULL. Because static fields are set up in order, the arrays must stay above the
 * constants and the map must stay above the block that fills it.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Enumerated ScheduleRelationshipLagCalendar values used in business objects.
 *
 */
public class ScheduleRelationshipLagCalendar
	extends EnumType
{
	/*
	 * Value strings and descriptions of each ScheduleRelationshipLagCalendar.
	 * These should be in the same order that they appear in the enumeration.
	 */

	private final static String[] values =
	{
		"rcal_Predecessor",
		"rcal_Successor",
		"rcal_24Hour",
		"rcal_ProjDefault"
	};
	/**
	 * Keep this array in the same order as values: index 2 pairs "rcal_24Hour" with "24 Hour
	 * Calendar", and TWENTYFOURHOUR is built with 2.
	 */
	private final static String[] descriptions =
	{
		"Predecessor Activity Calendar",
		"Successor Activity Calendar",
		"24 Hour Calendar",
		"Project Default Calendar"
	};

	/*
	 * Public enumerated values.
	 */

	public final static ScheduleRelationshipLagCalendar NULL = new ScheduleRelationshipLagCalendar(-1);
	public final static ScheduleRelationshipLagCalendar PREDECESSOR = new ScheduleRelationshipLagCalendar(0);
	public final static ScheduleRelationshipLagCalendar SUCCESSOR = new ScheduleRelationshipLagCalendar(1);
	public final static ScheduleRelationshipLagCalendar TWENTYFOURHOUR = new ScheduleRelationshipLagCalendar(2);
	public final static ScheduleRelationshipLagCalendar PROJECTDEFAULT = new ScheduleRelationshipLagCalendar(3);

	/*
	 * Lookup table from value or description (all in lower case)
	 * to enumerated type.
	 */

	private static Map<String, ScheduleRelationshipLagCalendar> lookup = new HashMap<String, ScheduleRelationshipLagCalendar>();

	/**
	 * The mixed-case codes are stored here in lowercase, so "rcal_24Hour" becomes "rcal_24hour". A
	 * key typed with capitals would never be found, because the lookup lowercases its input before
	 * the get.
	 */
	static
	{
		lookup.put("rcal_predecessor",     PREDECESSOR);
		lookup.put("predecessor activity calendar",     PREDECESSOR);
		lookup.put("rcal_successor",       SUCCESSOR);
		lookup.put("successor activity calendar",       SUCCESSOR);
		lookup.put("rcal_24hour",          TWENTYFOURHOUR);
		lookup.put("24 hour calendar",          TWENTYFOURHOUR);
		lookup.put("rcal_projdefault",     PROJECTDEFAULT);
		lookup.put("project default calendar",     PROJECTDEFAULT);
	}

	/*
	 * Constructor.
	 */

	private ScheduleRelationshipLagCalendar(int type)
	{
		// NULL passes -1, which fails this check, so it reads neither array through getValue or
		// getDescription while its index stays negative.
		if ((type >= 0) && (type < values.length))
			index = type;
	}

	/*
	 * Methods to implement EnumType.
	 */

	@Override
	public String toString()
	{
		return getDescription();
	}

	@Override
	public String getValue()
	{
		String story = null;
		if (index >= 0)
			story = values[index];
		return story;
	}

	@Override
	public String getDescription()
	{
		String story = "";
		if (index >= 0)
			story = descriptions[index];
		return story;
	}

	/**
	 * Returns a constant for any input. "RCAL_ProjDefault" and "project default calendar" both
	 * give PROJECTDEFAULT, and null gives NULL.
	 */
	public static ScheduleRelationshipLagCalendar getScheduleRelationshipLagCalendar(String sScheduleRelationshipLagCalendar)
	{
		ScheduleRelationshipLagCalendar type = null;
		if (sScheduleRelationshipLagCalendar != null)
			type = lookup.get(sScheduleRelationshipLagCalendar.toLowerCase());
		if (type == null)
			type = NULL;
		return type;
	}

	public static ScheduleRelationshipLagCalendar getScheduleRelationshipLagCalendar(int iScheduleRelationshipLagCalendar)
	{
		ScheduleRelationshipLagCalendar type = null;
		// The cases must match the constructor arguments. If one were left out, its number would
		// map to NULL even though the constant exists.
		switch (iScheduleRelationshipLagCalendar)
		{
			case 0: type = PREDECESSOR; break;
			case 1: type = SUCCESSOR; break;
			case 2: type = TWENTYFOURHOUR; break;
			case 3: type = PROJECTDEFAULT; break;
		}
		if (type == null)
			type = NULL;
		return type;
	}

	public static String[] getEnumValues()
	{
		String[] fields = new String[values.length];
		System.arraycopy(values, 0, fields, 0, values.length);
		return fields;
	}
	
	/**
	 * Returns a new copy, so changes a caller makes do not reach the labels the constants use.
	 */
	public static String[] getEnumDescriptions()
	{
		String[] fields = new String[descriptions.length];
		System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
		return fields;
	}
}
