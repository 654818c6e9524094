/*
 * Enumerates rate sources, each carrying an int value, a label and a stored code; fromString
 * converts a stored code back and defaults to NULL.
 */
package com.pelsavia.bo.events.enm;

public enum RateSource {
	
	RESOURCE(0, "Resource", "ST_Rsrc"),
	ROLE(1, "Role", "ST_Role"),
	/**
	 * OVERRIDE is stored as "ST_Custom", so fromString expects the code, not the constant name or
	 * the label.
	 */
	OVERRIDE(2, "Override", "ST_Custom"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private RateSource(int value, String description, String dbValue) {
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
    
    public static RateSource fromString(String value) {
    	RateSource[] types = RateSource.values();
    	for (RateSource type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return RateSource.NULL;
    }
}
