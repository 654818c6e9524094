/*
 * Gives the two summary spread intervals, month and week, with integer codes, labels and stored
 * codes; fromString maps a stored code to its constant or to NULL.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Interval within Spread BO Data Area
 *
 */
public enum SummarySpreadInterval {
	/**
	 * Here month comes first with value 0, while in SpreadPeriodType WEEK is 2 and MONTH is 3, so
	 * the codes of the two enums are not interchangeable.
	 */
	MONTH(0, "Month", "SP_Month"),     
	WEEK(1, "Week", "SP_Week"),          
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private SummarySpreadInterval(int value, String description, String dbValue){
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
	 * "SP_Week" yields WEEK, and null, "Week" or any other text yields NULL.
	 */
	public static SummarySpreadInterval fromString(String value) {
		SummarySpreadInterval[] types = SummarySpreadInterval.values();
		for(SummarySpreadInterval type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return SummarySpreadInterval.NULL;
	}
}
