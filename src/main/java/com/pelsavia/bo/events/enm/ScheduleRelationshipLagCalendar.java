/*
 * Names the calendars a relationship lag can be measured on, each with an integer code, a label
 * and a stored code; fromString turns a stored code back into a constant and returns NULL for
 * anything unknown.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Lag Calendar within Schedule BO Data Area
 *
 */
public enum ScheduleRelationshipLagCalendar {
	PREDECESSOR(0, "Predecessor Activity Calendar", "rcal_Predecessor"),     
	SUCCESSOR(1, "Successor Activity Calendar", "rcal_Successor"),          
	TWENTYFOURHOUR(2, "24 Hour Calendar", "rcal_24Hour"),             
	PROJECTDEFAULT(3, "Project Default Calendar", "rcal_ProjDefault"),        
	/**
	 * NULL carries -1, so callers can detect a failed lookup by value as well as by identity; its
	 * ordinal is 4, so for this constant getValue and ordinal differ.
	 */
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private ScheduleRelationshipLagCalendar(int value, String description, String dbValue){
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	public int getValue(){
		return this.value;
	}

	public String getDbValue(){
		return this.dbValue;
	}

	public String getDescription(){
		return this.description;
	}

	/**
	 * Matching is exact, so "rcal_24Hour" yields TWENTYFOURHOUR but "rcal_24hour" yields NULL.
	 */
	public static ScheduleRelationshipLagCalendar fromString(String value) {
		ScheduleRelationshipLagCalendar[] types = ScheduleRelationshipLagCalendar.values();
		for(ScheduleRelationshipLagCalendar type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return ScheduleRelationshipLagCalendar.NULL;
	}
}
