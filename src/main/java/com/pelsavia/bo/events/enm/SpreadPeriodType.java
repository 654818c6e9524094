/*
 * Lists the period lengths a spread can be bucketed by, pairing each with an integer code, a label
 * and a stored code; fromString maps stored codes back to constants, with NULL as the no-match
 * result.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Period Type within Spread BO Data Area
 *
 */
public enum SpreadPeriodType {
	HOUR(0, "Hour", "Hour"),
	DAY(1, "Day", "Day"),
	WEEK(2, "Week", "Week"),
	MONTH(3, "Month", "Month"),
	QUARTER(4, "Quarter", "Quarter"),
	YEAR(5, "Year", "Year"),
	/**
	 * This is the only entry whose label and stored code differ, so fromString("FinancialPeriod")
	 * returns it but fromString("Financial Period") returns NULL.
	 */
	FINANCIALPERIOD(6, "Financial Period", "FinancialPeriod"),
	NULL(-1, "", "");
	
	private final int value;
	private final String description;
	private final String dbValue;

	private SpreadPeriodType(int value, String description, String dbValue){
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

	public static SpreadPeriodType fromString(String value) {
		SpreadPeriodType[] types = SpreadPeriodType.values();
		for(SpreadPeriodType type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return SpreadPeriodType.NULL;
	}
}
