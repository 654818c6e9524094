/*
 * Maps percent-complete kinds to and from stored codes. Each constant carries an int value, a
 * display description and a stored code. fromString turns a code back into a constant and falls
 * back to NULL when nothing matches.
 */
package com.pelsavia.bo.events.enm;

public enum PercentCompleteType {
	
	PHYSICAL(0, "Physical", "CP_Phys"),
	DURATION(1, "Duration", "CP_Drtn"),
	UNITS(2, "Units", "CP_Units"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private PercentCompleteType(int value, String description, String dbValue) {
        this.value = value;
        this.description = description;
        this.dbValue = dbValue;
    }

    public int getValue() {
        return value;
    }

    public String getDbValue() {
        return dbValue;
    }

    public String getDescription() {
        return description;
    }
    
    public static PercentCompleteType fromString(String value) {
    	PercentCompleteType[] types = PercentCompleteType.values();
    	for (PercentCompleteType type : types) {
    		// The match is exact and case-sensitive on the stored code only, so "CP_Drtn" gives
    		// DURATION while "Duration" or "DURATION" gives NULL.
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return PercentCompleteType.NULL;
    }
}
