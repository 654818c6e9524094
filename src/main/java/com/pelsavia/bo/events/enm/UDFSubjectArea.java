/*
 * Names the record kinds that can carry user-defined fields, such as activities, projects,
 * resources and WBS elements, each with an integer code, a label and a stored code. fromString
 * maps a stored code to its constant and returns NULL for unknown or null input.
 */
package com.pelsavia.bo.events.enm;

/**
 * Enumeration class for User Defined Data Subject Areas within those BO Data Areas
 * that have UDF's.
 *
 */
public enum UDFSubjectArea {
	ACTIVITY(0, "Activity", "TASK"), 												
	/**
	 * Stored codes differ from labels, for example ACTIVITY_EXPENSE stores "PROJCOST", so lookups
	 * must use the stored form.
	 */
	ACTIVITY_EXPENSE(1, "Activity Expense", "PROJCOST"), 									 
	ACTIVITY_STEP(2, "Activity Step", "TASKPROC"), 									 
	PROJECT(3, "Project", "PROJECT"),      												
	PROJECT_ISSUE(4, "Project Issue", "PROJISSU"),  												
	PROJECT_RISK(5, "Project Risk", "PROJRISK"),										 
	RESOURCE(6, "Resource", "RSRC"),     										 
	RESOURCE_ASSIGNMENT(7, "Resource Assignment", "TASKRSRC"),    									
	WBS(8, "WBS", "PROJWBS"),
	WORK_PRODUCTS_AND_DOCUMENTS(9, "Work Products and Documents", "DOCUMENT"),
	/**
	 * Value 10 is the highest; NULL keeps -1 although its ordinal is 11.
	 */
	ACTIVITY_STEP_TEMPLATE_ITEM(10, "Activity Step Template Item", "PROCITEM"),
	NULL(-1, "", "");

	private final int value;
	private final String description;
	private final String dbValue;

	private UDFSubjectArea(int value, String description, String dbValue){
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	public int getValue(){
		return this.value;
	}

	public String getDbValue(){
		return this.dbValue;
	}

	public String getDescription(){
		return this.description;
	}

	/**
	 * "TASKRSRC" yields RESOURCE_ASSIGNMENT, while the label "Resource Assignment" yields NULL.
	 */
	public static UDFSubjectArea fromString(String value) {
		UDFSubjectArea[] types = UDFSubjectArea.values();
		for(UDFSubjectArea type : types) {
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		return UDFSubjectArea.NULL;
	}
}
