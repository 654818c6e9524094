/*
 * Distinguishes open and closed risk statuses, plus a NULL fallback valued -1, and fromString
 * matches a stored code to one of them.
 */
package com.pelsavia.bo.events.enm;

public enum RiskStatus {
	
	OPEN(0, "Open", "RS_Open"),
	CLOSED(1, "Closed", "RS_Closed"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RiskStatus(int value, String description, String dbValue) {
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
    
    public static RiskStatus fromString(String value) {
    	RiskStatus[] types = RiskStatus.values();
    	// Only "RS_Open" and "RS_Closed" resolve to real statuses; every other string, null
    	// included, yields NULL.
    	for (RiskStatus type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RiskStatus.NULL;
    }
}
