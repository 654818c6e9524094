/*
 * Lists the time units a quantity can be expressed in, each with an integer code, a label and a
 * stored code; fromString maps a stored code back to a constant, with NULL for no match.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Unit Type values
 *
 */
public enum UnitType {
	HOUR(0, "Hour", "QT_Hour"),     
	DAY(1, "Day", "QT_Day"),          
	WEEK(2, "Week", "QT_Week"),                
	MONTH(3, "Month", "QT_Month"),     
	YEAR(4, "Year", "QT_Year"),
	NULL(-1, "", "");
	
	private final int value;
	private final String description;
	private final String dbValue;

	private UnitType(int value, String description, String dbValue){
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
	 * For example, "QT_Day" yields DAY with value 1, while "Day", which is SpreadPeriodType's
	 * stored code, yields NULL here.
	 */
	public static UnitType fromString(String value) {
		UnitType[] types = UnitType.values();
		for(UnitType type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return UnitType.NULL;
	}
}
