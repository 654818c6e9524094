/*
 * Holds review outcomes as constants, each with an int value, a label and a stored code;
 * fromString maps a stored code back and falls back to NULL.
 */
package com.pelsavia.bo.events.enm;

public enum ReviewStatus {
	
	OK(0, "OK", "RV_OK"),
	REVIEW(1, "For Review", "RV_Review"),
	/**
	 * REJECT's label reads "Rejected", but its code is "RV_Reject", and only the code is matched
	 * by fromString.
	 */
	REJECT(2, "Rejected", "RV_Reject"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private ReviewStatus(int value, String description, String dbValue) {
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
    
    public static ReviewStatus fromString(String value) {
    	ReviewStatus[] types = ReviewStatus.values();
    	for (ReviewStatus type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return ReviewStatus.NULL;
    }
}
