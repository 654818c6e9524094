/*
 * Enumerates statuses for resource hours, covering submission, approval, rejection and reopening.
 * Each constant has an int value, a label and a stored code, and fromString turns a stored code
 * back into its constant.
 */
package com.pelsavia.bo.events.enm;

public enum ResourceHourStatus {
	
	/**
	 * Labels and codes do not share wording: SUBMITTED is stored as "TS_Review" and REOPENED as
	 * "TS_ReActive".
	 */
	SUBMITTED(0, "Submitted", "TS_Review"),
	APPROVED(1, "Approved", "TS_Approv"),
	RESOURCE_MANAGER_APPROVED(2, "Resource Manager Approved", "TS_RMApprov"),
	PROJECT_MANAGER_APPROVED(3, "Project Manager Approved", "TS_PMApprov"),
	ACTIVE(4, "Active", "TS_Active"),
	REJECTED(5, "Rejected", "TS_Reject"),
	RESUBMITTED(6, "Resubmitted", "TS_ReSubmit"),
	REOPENED(7, "Reopened", "TS_ReActive"),
	SUBMITTEDRM(8, "Submitted for RM", "TS_ReviewRM"),
	RESUBMITTEDRM(9, "Resubmitted for RM", "TS_ReSubmitRM"),
	NULL(-1, "", "");
	
    private final int    value;
    private final String description;
    private final String dbValue;

    private ResourceHourStatus(int value, String description, String dbValue) {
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
    
    public static ResourceHourStatus fromString(String value) {
    	ResourceHourStatus[] types = ResourceHourStatus.values();
    	for (ResourceHourStatus type : types) {
    		// Whole-string equality keeps related codes apart: "TS_Review" gives SUBMITTED, while
    		// "TS_ReviewRM" gives SUBMITTEDRM (value 8). Case also counts, so "ts_review" gives
    		// NULL.
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	return ResourceHourStatus.NULL;
    }
}
