/*
 * Orders project risk levels from VERY_HIGH to VERY_LOW, giving each a zero-based int value, a
 * label and a one-digit stored code; fromString resolves stored codes to constants.
 */
package com.pelsavia.bo.events.enm;

public enum ProjectRiskLevel {
	
	VERY_HIGH(0, "Very High", "1"),
	HIGH(1, "High", "2"),
	MEDIUM(2, "Medium", "3"),
	LOW(3, "Low", "4"),
	VERY_LOW(4, "Very Low", "5"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private ProjectRiskLevel(int value, String description, String dbValue) {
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
    
    /**
     * The stored code is the value plus one: "1" yields VERY_HIGH (value 0) and "5" yields
     * VERY_LOW (value 4). Anything else, including null, yields NULL.
     */
    public static ProjectRiskLevel fromString(String value) {
    	ProjectRiskLevel[] types = ProjectRiskLevel.values();
    	for (ProjectRiskLevel type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return ProjectRiskLevel.NULL;
    }
    
}
