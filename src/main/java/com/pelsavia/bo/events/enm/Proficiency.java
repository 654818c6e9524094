/*
 * Ranks proficiency levels, each with a zero-based int value, a numbered label and a one-digit
 * stored code; fromString converts stored codes back to constants.
 */
package com.pelsavia.bo.events.enm;

public enum Proficiency {
	
	MASTER(0, "1 - Master", "1"),
	EXPERT(1, "2 - Expert", "2"),
	SKILLED(2, "3 - Skilled", "3"),
	PROFICIENT(3, "4 - Proficient", "4"),
	INEXPERIENCED(4, "5 - Inexperienced", "5"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private Proficiency(int value, String description, String dbValue) {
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
     * The stored code runs one above the int value: fromString("3") returns SKILLED, whose
     * getValue() is 2, while "0" or "6" match nothing and give NULL.
     */
    public static Proficiency fromString(String value) {
    	Proficiency[] types = Proficiency.values();
    	for (Proficiency type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return Proficiency.NULL;
    }
}
