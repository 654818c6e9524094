/*
 * Lists the data types a user-defined field can have, pairing each with an integer code, a label
 * and a stored code; fromString turns a stored code back into a constant and returns NULL when
 * nothing matches.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for User Defined Data Types within those BO Data Areas
 * that have UDF's.
 *
 */
public enum UDFDataType {
	TEXT(0, "Text", "FT_TEXT"), 												
	START_DATE(1, "Start Date", "FT_START_DATE"), 									 
	/**
	 * FINISH_DATE stores "FT_END_DATE", not a code built from its name.
	 */
	FINISH_DATE(2, "Finish Date", "FT_END_DATE"), 									 
	COST(3, "Cost", "FT_MONEY"),      												
	/**
	 * The stored code is "FT_FLOAT_2_DECIMALS", so fromString("FT_FLOAT") returns NULL.
	 */
	DOUBLE(4, "Double", "FT_FLOAT_2_DECIMALS"),  												
	INTEGER(5, "Integer", "FT_INT"),										 
	INDICATOR(6, "Indicator", "FT_STATICTYPE"),     										 
	CODE(7, "Code", "FT_CODE"),    									
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private UDFDataType(int value, String description, String dbValue){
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
	 * For example, "FT_MONEY" yields COST with value 3.
	 */
	public static UDFDataType fromString(String value) {
		UDFDataType[] types = UDFDataType.values();
		for(UDFDataType type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return UDFDataType.NULL;
	}
}
