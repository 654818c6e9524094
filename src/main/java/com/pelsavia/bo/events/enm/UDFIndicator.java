package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for User Defined Data Indicators within those BO Data Areas
 * that have UDF's and an Indicator Data Type
 *
 */
public enum UDFIndicator{
	/**
	 * NONE is stored as the empty string, the same as NULL's stored string.
	 */
	NONE(0, "None", ""), 												
	RED(1, "Red", "UDF_G1"), 									 
	YELLOW(2, "Yellow", "UDF_G2"), 									 
	GREEN(3, "Green", "UDF_G3"),      												
	BLUE(4, "Blue", "UDF_G4"),										 
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private UDFIndicator(int value, String description, String dbValue){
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
	 * NONE is declared first, so an empty input matches NONE, never NULL; null or any other
	 * unmatched input returns NULL.
	 */
	public static UDFIndicator fromString(String value) {
		UDFIndicator[] types = UDFIndicator.values();
		for(UDFIndicator type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return UDFIndicator.NULL;
	}
}
