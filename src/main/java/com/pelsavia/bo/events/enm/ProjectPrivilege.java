/*
 * Enumerates 55 project-level privileges with int values 0 to 54 in declaration order, plus a NULL
 * placeholder valued -1. Each constant also keeps a display description and a stored code.
 * fromString converts a stored code back into its constant by scanning values() in order. The int
 * value, the description and the code are three separate keys, and each getter returns one of them
 * unchanged. Any code that matches no constant resolves to NULL rather than throwing.
 */
package com.pelsavia.bo.events.enm;

public enum ProjectPrivilege {
	
	EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS(0, "Edit Project Details Except Financials", "P_PROP"),
	ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS(1, "Administer Project External Applications", "P_ADMIN_EXT_APP"),
	SCHEDULE_PROJECT(2, "Schedule Project", "P_SCHED"),
	MAINTAIN_PROJECT_BASELINES(3, "Maintain Project Baselines", "P_BASE"),
	EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS(4, "Edit Project Work Products and Documents", "P_WPS_DOCS"),
	VIEW_PROJECT_COSTS_OR_FINANCIALS(5, "View Project Costs or Financials", "P_COST"),
	EDIT_PROJECT_WBS_EXCEPT_FINANCIALS(6, "Edit Project WBS Except Financials", "P_WBS_NO_FIN"),
	PROJECT_TOP_DOWN_ESTIMATION(7, "Project Top-Down Estimation", "P_EST"),
	APPROVE_TIMESHEETS_AS_PROJECT_MANAGER(8, "Approve Timesheets as Project Manager", "P_TSHT"),
	EDIT_PROJECT_EXPENSES(9, "Edit Project Expenses", "P_EXPENSE"),
	EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS(10, "Edit Project Thresholds, Issues and Risks", "P_RISK"),
	EDIT_PROJECT_ACTIVITY_RELATIONSHIPS(11, "Edit Project Activity Relationships", "P_PRED"),
	ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS(12, "Add or Edit Project Activities Except Relationships", "P_TASKNOPRED"),
	EDIT_PROJECT_WBS_FINANCIALS(13, "Edit Project WBS Financials", "P_WBS_FIN"),
	EDIT_EPS_FINANCIALS(14, "Edit EPS Financials", "P_EPS_FIN"),
	EDIT_PROJECT_ACTIVITY_CODES(15, "Edit Project Activity Codes", "P_ACTCODES"),
	MONITOR_PROJECT_THRESHOLDS(16, "Monitor Project Thresholds", "P_MONITOR"),
	PUBLISH_PROJECT_WEBSITE(17, "Publish Project Website", "P_PUBLISH"),
	EDIT_PROJECT_REPORTS(18, "Edit Project Reports", "P_EDREPORT"),
	EDIT_PROJECT_CALENDARS(19, "Edit Project Calendars", "P_CALENDAR"),
	RUN_GLOBAL_CHANGE(20, "Run Global Change", "P_RUN_GLOBALCHANGE"),
	CHECK_IN_OR_CHECK_OUT_PROJECT(21, "Check In or Check Out Project", "P_CHECKINOUT"),
	SUMMARIZE_PROJECT(22, "Summarize Project", "P_SUM_PROJ"),
	EDIT_EPS_EXCEPT_FINANCIALS(23, "Edit EPS Except Financials", "P_EPS_NO_FIN"),
	IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA(24, "Import or View Contract Manager Data", "P_VIEW_EXPEDITION"),
	EDIT_CONTRACT_MANAGER_PROJECT_LINK(25, "Edit Contract Manager Project Link", "P_EDIT_EXPEDITION_PROJLINK"),
	CREATE_PROJECT_WITHIN_EPS(26, "Create Project within EPS", "P_CREATE_PROJ"),
	/**
	 * Several codes share prefixes ("P_DELETE_PROJ", "P_DELETE_PROJ_ACTS",
	 * "P_DELETE_PROJ_ACTS_TS"). fromString uses full equality, so each resolves to its own
	 * constant and a shorter code never captures a longer one.
	 */
	DELETE_PROJECT_WITHIN_EPS(27, "Delete Project within EPS", "P_DELETE_PROJ"),
	DELETE_PROJECT_ACTIVITIES(28, "Delete Project Activities", "P_DELETE_PROJ_ACTS"),
	DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS(29, "Delete Project Data with Timesheet Actuals", "P_DELETE_PROJ_ACTS_TS"),
	PERFORM_ACTIVITY_RESOURCE_REQUESTS(30, "Perform Activity Resource Requests", "P_RESOURCE_REQUEST"),
	/**
	 * Stored codes do not always follow the constant names. STORE_PERIOD_PERFORMANCE is stored as
	 * "P_CLOSE_OUT_PERIOD" and LEVEL_RESOURCES as "P_LEVEL_PROJECT", so a lookup by stored code
	 * must go through fromString rather than valueOf.
	 */
	STORE_PERIOD_PERFORMANCE(31, "Store Period Performance", "P_CLOSE_OUT_PERIOD"),
	ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS(32, "Add or Edit Project Template Documents", "P_EDIT_TEMPLATE"),
	CREATE_WORKGROUPS(33, "Create Workgroups", "P_CREATE_WORKGROUP"),
	DELETE_WORKGROUPS(34, "Delete Workgroups", "P_DELETE_WORKGROUP"),
	MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES(35, "Modify Project Workspace and Workgroup Preferences", "P_WORKSPACE"),
	EDIT_PERIOD_PERFORMANCE(36, "Edit Period Performance", "P_EDIT_PERIOD_PERF"),
	LEVEL_RESOURCES(37, "Level Resources", "P_LEVEL_PROJECT"),
	APPLY_ACTUALS(38, "Apply Actuals", "P_APPLY_ACTUALS"),
	RUN_BASELINE_UPDATE(39, "Run Baseline Update", "P_UPDATE_BASELINES"),
	ADD_PROJECT_ACTIVITY_CODES(40, "Add Project Activity Codes", "P_ADD_PROJECT_ACTIVITY_CODES"),
	DELETE_PROJECT_ACTIVITY_CODES(41, "Delete Project Activity Codes", "P_DELETE_PROJECT_ACTIVITY_CODES"),
	EDIT_EPS_ACTIVITY_CODES(42, "Edit EPS Activity Codes", "P_EDIT_EPS_ACTIVITY_CODES"),
	ADD_EPS_ACTIVITY_CODES(43, "Add EPS Activity Codes", "P_ADD_EPS_ACTIVITY_CODES"),
	DELETE_EPS_ACTIVITY_CODES(44, "Delete EPS Activity Codes", "P_DELETE_EPS_ACTIVITY_CODES"),
	ASSIGN_PROJECT_BASELINE(45, "Assign Project Baseline", "P_ASSIGN_BASELINES"),
	ASSIGN_ISSUE_FORMS(46, "Assign Issue Forms", "P_ASSIGN_ISSUE_FORMS"),
	EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING(47, "Edit Resource Assignments for Resource Planning", "P_EDIT_ASSIGN_RESOURCE_PLANNING"),
	EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING(48, "Edit Role Assignments for Resource Planning", "P_EDIT_ROLE_ASSIGNMENT_FOR_RESOURCE_PLANNING"),
	EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING(49, "Edit Committed Flag for Resource Planning", "P_EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING"),
	EDIT_ACTIVITY_ID(50, "Edit Activity Id", "P_EDIT_ACTIVITY_ID"),
	VIEW_TIMESHEETS_IN_REPORTS(51, "View Timesheets in Reports", "P_VIEW_TIMESHT"),
	EDIT_FUTURE_PERIODS(52, "Edit Future Periods", "P_EDIT_FUTURE_PERIODS"),
	ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS(53, "Add or Edit Project Level Layouts", "P_ADDEDIT_PROJECT_LAYOUT"),
	ALLOW_INTEGRATION_WITH_ERP_SYSTEM(54, "Allow Integration with ERP System", "P_ALLOW_ERP_INTEGRATION"),
	/**
	 * NULL is the fallback for unmatched codes. Its value -1 lies outside the 0 to 54 range, and
	 * its ordinal (55) differs from its value, while every other constant's value equals its
	 * ordinal.
	 */
	NULL(-1, "", "");
	
    /**
     * Set once in the constructor and final, so each constant's three keys stay fixed once the
     * enum is loaded.
     */
    private final int    value;
    private final String description;
    private final String dbValue;

    private ProjectPrivilege(int value, String description, String dbValue) {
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
     * Linear scan over all 56 constants in declaration order. The first constant whose stored code
     * equals the argument wins, so a later constant reusing an existing code would never be
     * returned.
     */
    public static ProjectPrivilege fromString(String value) {
    	ProjectPrivilege[] types = ProjectPrivilege.values();
    	for (ProjectPrivilege type : types) {
    		// The comparison is case-sensitive and is called on the constant's code, so a null
    		// argument fails every equals call and reaches the NULL fallback.
    		if (type.getDbValue().equals(value))
    			return type;
    	}
    	// Also reached when a description is passed in place of a code, such as "Schedule Project"
    	// instead of "P_SCHED".
    	return ProjectPrivilege.NULL;
    }
}
