/*
 * Holds project statuses, each with an int value, a label and a stored code; fromString maps a
 * stored code back to its constant, or to NULL when none matches.
 */
package com.pelsavia.bo.events.enm;

public enum ProjectStatus {
	
	PLANNED(0, "Planned", "WS_Planned"),
	/**
	 * Labels and codes differ in wording here: ACTIVE is stored as "WS_Open" and INACTIVE as
	 * "WS_Closed". So fromString("WS_Open") returns ACTIVE, while fromString("Active") returns
	 * NULL.
	 */
	ACTIVE(1, "Active", "WS_Open"),
	INACTIVE(2, "Inactive", "WS_Closed"),
	WHAT_IF(3, "What-If", "WS_Whatif"),
	REQUESTED(4, "Requested", "WS_Requested"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private ProjectStatus(int value, String description, String dbValue) {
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
    
    public static ProjectStatus fromString(String value) {
    	ProjectStatus[] types = ProjectStatus.values();
    	for (ProjectStatus type : types) {
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return ProjectStatus.NULL;
    }
}
