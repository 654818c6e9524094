/*
 * Pairs portfolio kinds with an int value, a display label and a stored code; fromString resolves
 * a stored code back to its constant and returns NULL for any code it does not know.
 */
package com.pelsavia.bo.events.enm;

public enum PortfolioType {
	
	MANUAL(0, "Manual", "PT_MAN"),
	AUTOMAINTAINED(1, "Auto-Maintained", "PT_AUTO"),
	FILTERED(2, "Filtered", "PT_FLT"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private PortfolioType(int value, String description, String dbValue) {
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
    
    public static PortfolioType fromString(String value) {
    	PortfolioType[] types = PortfolioType.values();
    	for (PortfolioType type : types) {
    		// A null argument does not throw here: every constant's code is a non-null literal, so
    		// equals(null) is false for each, the scan ends and NULL is returned.
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return PortfolioType.NULL;
    }
}
