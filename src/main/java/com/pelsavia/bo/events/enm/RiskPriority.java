/*
 * Ranks risk priorities from TOP (value 0) to LOWEST (value 4), each with a label and a stored
 * code; fromString converts stored codes back to constants.
 */
package com.pelsavia.bo.events.enm;

public enum RiskPriority {
	
	TOP(0, "Top", "PT_Top"),
	HIGH(1, "High", "PT_High"),
	NORMAL(2, "Normal", "PT_Normal"),
	LOW(3, "Low", "PT_Low"),
	LOWEST(4, "Lowest", "PT_Lowest"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RiskPriority(int value, String description, String dbValue) {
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
    
    public static RiskPriority fromString(String value) {
    	RiskPriority[] types = RiskPriority.values();
    	// Codes carry the label after "PT_": "PT_Normal" gives NORMAL with value 2, while a
    	// different case such as "PT_NORMAL" gives NULL.
    	for (RiskPriority type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RiskPriority.NULL;
    }
}
