/*
 * Names the role under which a timesheet approval is made, manager or delegate for project or
 * resource, with integer codes, labels and stored codes; fromString maps a stored code back and
 * returns NULL when none matches.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for Approving As within Timesheet BO Data Area
 *
 */
public enum TimesheetApprovingAs {
	PROJECT_MANAGER(0, "Project Manager", "ApproveAsPM"),
	RESOURCE_MANAGER(1, "Resource Manager", "ApproveAsRM"),
	/**
	 * Delegate roles are separate constants, so a comparison against PROJECT_MANAGER does not
	 * match PROJECT_MANAGER_DELEGATE.
	 */
	PROJECT_MANAGER_DELEGATE(2, "Project Manager Delegate", "ApproveAsPMDelegate"),
	RESOURCE_MANAGER_DELEGATE(3, "Resource Manager Delegate", "ApproveAsRMDelegate"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private TimesheetApprovingAs(int value, String description, String dbValue) {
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
	 * Matching is exact, so "ApproveAsRM" gives RESOURCE_MANAGER and "ApproveAsRMDelegate" gives
	 * RESOURCE_MANAGER_DELEGATE, and a prefix never matches.
	 */
	public static TimesheetApprovingAs fromString(String value) {
		TimesheetApprovingAs[] types = TimesheetApprovingAs.values();
		for(TimesheetApprovingAs type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return TimesheetApprovingAs.NULL;
	}
}
