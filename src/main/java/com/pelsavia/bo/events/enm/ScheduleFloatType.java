/*
 * Maps each kind of schedule float to an integer code, a readable formula text and a stored code,
 * and resolves a stored code back to its constant through fromString, falling back to NULL when
 * nothing matches.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Float Type values
 *
 */
public enum ScheduleFloatType {
	START(0, "Start Float = Late Start - Early Start", "FT_SS"),       		  
	FINISH(1, "Finish Float = Late Finish - Early Finish", "FT_FF"),   	       
	MINIMUM(2, "Smallest of Start Float and Finish Float", "FT_Min"), 		  
	NULL(-1, "", "");
	
	private final int value;
	private final String description;
	private final String dbValue;

	private ScheduleFloatType(int value, String description, String dbValue){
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
	 * Compares the argument with each stored code in declaration order using case-sensitive
	 * equals, so "FT_Min" gives MINIMUM, while "ft_min" or null gives NULL.
	 */
	public static ScheduleFloatType fromString(String value) {
		ScheduleFloatType[] types = ScheduleFloatType.values();
		for(ScheduleFloatType type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return ScheduleFloatType.NULL;
	}
}
