/*
 * Lists timesheet states, including separate submitted, resubmitted and approved states for
 * resource and project managers, each with an integer code, a label and a stored code. fromString
 * resolves a stored code to its constant and returns NULL for anything unknown.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Status within Timesheet BO Data Area
 *
 */
public enum TimesheetStatus {
	/**
	 * Stored codes do not follow the labels: SUBMITTED stores "TS_Review" and REOPENED stores
	 * "TS_ReActive", so map through getDbValue rather than building codes from names.
	 */
	SUBMITTED(0, "Submitted", "TS_Review"),
	APPROVED(1, "Approved", "TS_Approv"),
	RESOURCE_MANAGER_APPROVED(2, "Resource Manager Approved", "TS_RMApprov"),
	PROJECT_MANAGER_APPROVED(3, "Project Manager Approved", "TS_PMApprov"),
	ACTIVE(4, "Active", "TS_Active"),
	REJECTED(5, "Rejected", "TS_Reject"),
	NOTSTARTED(6, "Not Started", "TS_NotStarted"),
	RESUBMITTED(7, "Resubmitted", "TS_ReSubmit"),
	REOPENED(8, "Reopened", "TS_ReActive"),
	SUBMITTEDRM(9, "Submitted for RM", "TS_ReviewRM"),
	RESUBMITTEDRM(10, "Resubmitted for RM", "TS_ReSubmitRM"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private TimesheetStatus(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	public int getValue() {
		return this.value;
	}

	public String getDbValue() {
		return this.dbValue;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * Whole-string comparison keeps similar codes apart, so "TS_Active" gives ACTIVE and
	 * "TS_ReActive" gives REOPENED.
	 */
	public static TimesheetStatus fromString(String value) {
		TimesheetStatus[] types = TimesheetStatus.values();
		for(TimesheetStatus type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return TimesheetStatus.NULL;
	}
}
