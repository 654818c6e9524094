package com.pelsavia.bo.events.enm;

/**
 * unique global privilege identifier
 */
public enum GlobalPrivilege {
	/**
	 * Each constant holds three keys: an int value, a display description and the string stored in
	 * the database; fromString matches on the database string only.
	 */
	EDIT_ADMIN_PREFERENCES_AND_CATEGORIES(0, "Edit Admin Preferences and Categories", "G_ADMIN_PREF"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The int values run from 0 in declaration order with no gaps, so a new privilege should take
	 * the next free number rather than reuse one.
	 */
	EDIT_RESOURCES(1, "Edit Resources", "G_RSRC"), //$NON-NLS-1$ //$NON-NLS-2$
	APPROVE_RESOURCE_TIMESHEETS(2, "Approve Resource Timesheets", "G_TSHT"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_COST_ACCOUNTS(3, "Edit Cost Accounts",	"G_ACCT"), //$NON-NLS-1$ //$NON-NLS-2$
	IMPORT_PROJECT_MANAGEMENT_DATA(4, "Import Project Management Data",	"G_IMPORT"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_REPORTS(5, "Edit Global Reports", "G_EDREPORT"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_TRACKING_LAYOUTS(6,	"Edit Global Tracking Layouts",	"G_EDTRAKVIEWS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_ROLES(7, "Edit Roles",	"G_ROLE"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_ACTIVITY_CODES(8, "Edit Global Activity Codes",	"G_ACTCODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_CALENDARS(9, "Edit Global Calendars", "G_CALENDAR"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_SECURITY_PROFILES(10, "Edit Security Profiles", "G_SECURITY_PROFILE"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_USERS(11, "Edit Users", "G_USERS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_TIMESHEET_DATES(12, "Edit Timesheet Dates", "G_TIMESHEET_DATES"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS(13, "Add and Edit Global Activity Layouts and Filters", "G_EDACTVVIEWS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_OBS(14, "Edit OBS", "G_OBS"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * The database string differs from the constant name here, so lookups must use this exact
	 * text.
	 */
	EDIT_PROJECT_CODES(15, "Edit Project Codes", "G_EDIT_GLOBAL_PROJECT_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_PORTFOLIOS(16, "Edit Global Portfolios", "G_PORTFOLIOS"), //$NON-NLS-1$ //$NON-NLS-2$
	ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS(17, "Administer Global External Applications", "G_ADMIN_EXT_APP"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_FUNDING_SOURCES(18, "Edit Funding Sources", "G_FUND_SRCS"), //$NON-NLS-1$ //$NON-NLS-2$
	ADMINISTER_JOB_SERVICES(19, "Administer Job Services", "G_RUN_JOB_SERVICES"), //$NON-NLS-1$ //$NON-NLS-2$
	RUN_PROJECT_ARCHITECT(20, "Run Project Architect",	"G_PROJ_ARCH"), //$NON-NLS-1$ //$NON-NLS-2$
	VIEW_RESOURCE_AND_ROLE_COSTS(21, "View Resource and Role Costs", "G_RSRC_COSTS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS(22, "Edit Global Resource and Role Teams", "G_EDIT_RSRC_TEAM"), //$NON-NLS-1$ //$NON-NLS-2$
	VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK(23, "View All Global or Project Data via SDK", "G_READONLY_SDK"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_CHANGE_DEFINITIONS(24, "Edit Global Change Definitions", "G_EDIT_GLOBAL_CHANGE"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_RESOURCE_CURVES(25, "Edit Resource Curves", "G_EDIT_RSRC_CURVE"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_USER_DEFINED_FIELDS(26, "Edit User Defined Fields", "G_EDIT_UDF"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_PERSONAL_RESOURCE_CALENDAR(27, "Edit Personal Resource Calendar", "G_RSRC_PER_CLNDR"), //$NON-NLS-1$ //$NON-NLS-2$
	CREATE_PROJECT_REQUESTS_AND_PROCESSES(28, "Create Project Requests and Processes", "G_RQST_PROJ"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_PROJECT_REQUESTS_AND_PROCESSES(29, "Edit Project Requests and Processes", "G_EDIT_WF_TEMPLATE"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_AND_DELETE_SECURE_CODES(30, "Add and Delete Secure Codes", "G_ADD_DEL_SECURE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_SECURE_CODES(31, "Edit Secure Codes", "G_EDIT_SECURE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	ASSIGN_SECURE_CODES(32, "Assign Secure Codes", "G_ASSIGN_SECURE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	VIEW_SECURE_CODES(33, "View Secure Codes", "G_VIEW_SECURE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	VIEW_RESOURCE_ROLE_PROFICIENCY(34, "View Resource Role Proficiency", "G_VIEW_ROLE_PROFICIENCY"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS(35, "Add and Edit Global Project and WBS Layouts", "G_EDIT_PROJ_WBS_LAYOUT"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_MSP_TEMPLATES(36, "Edit MSP Templates", "G_EDIT_MSP_TEMPLATES"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_GLOBAL_ISSUE_CODES(37, "Add Global Issue Codes", "G_ADD_ISSUE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_ISSUE_CODES(38, "Edit Global Issue Codes", "G_EDIT_ISSUE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_GLOBAL_ISSUE_CODES(39, "Delete Global Issue Codes", "G_DELETE_ISSUE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_ACTIVITY_STEP_TEMPLATES(40, "Edit Activity Step Templates", "G_EDIT_ACT_STEP_TEMP"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_FINANCIAL_PERIOD_DATES(41, "Edit Financial Period Dates", "G_EDIT_FIN_PERIOD_DATES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_RESOURCE_CALENDARS(42, "Edit Resource Calendars", "G_RESOURCE_CALENDAR"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_RESOURCES(43, "Add Resources", "G_ADD_RESOURCE"), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_RESOURCES(44, "Delete Resources", "G_DELETE_RESOURCE"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_GLOBAL_ACTIVITY_CODES(45, "Add Global Activity Codes", "G_ADD_GLOBAL_ACTIVITY_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_GLOBAL_ACTIVITY_CODES(46, "Delete Global Activity Codes", "G_DELETE_GLOBAL_ACTIVITY_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_PROJECT_CODES(47, "Add Project Codes", "G_ADD_PROJECT_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_PROJECT_CODES(48, "Delete Project Codes", "G_DELETE_PROJECT_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_RESOURCE_CODES(49, "Edit Resource Codes", "G_EDIT_RESOURCE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	ADD_RESOURCE_CODES(50, "Add Resource Codes", "G_ADD_RESOURCE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	DELETE_RESOURCE_CODES(51, "Delete Resource Codes", "G_DELETE_RESOURCE_CODES"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_ISSUE_FORMS(52, "Edit Issue Forms", "G_EDIT_ISSUE_FORMS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_SCENARIOS(53, "Edit Global Scenarios", "G_EDIT_GLOBAL_SCENARIOS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_GLOBAL_DASHBOARDS(54, "Edit Global Dashboards", "G_EDIT_GLOBAL_DASHBOARDS"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_USER_INTERFACE_VIEWS(55, "Edit User Interface Views", "G_EDIT_NAVIGATION_VIEW"), //$NON-NLS-1$ //$NON-NLS-2$
	IMPORT_XML(56, "Import XML", "G_IMPORT_XML"), //$NON-NLS-1$ //$NON-NLS-2$
	EDIT_PROJECTS_FROM_SCORECARDS(57, "Edit Projects from Scorecards", "G_EDIT_PROJECT_FROM_SCORECARD"), //$NON-NLS-1$ //$NON-NLS-2$
	IMPORT_XLS(58, "Import XLS", "G_IMPORT_XLS"), //$NON-NLS-1$ //$NON-NLS-2$
	/**
	 * NULL is the fallback that fromString returns when nothing matches; its empty database string
	 * means an empty input also resolves to NULL.
	 */
	NULL(-1, "", ""); //$NON-NLS-1$ //$NON-NLS-2$

	private final int value;
	private final String description;
	private final String dbValue;

	GlobalPrivilege(int value, String description, String dbValue) {
		this.value = value;
		this.description = description;
		this.dbValue = dbValue;
	}

	/**
	 * get global privilege value
	 * 
	 * @return int
	 */
	public int getValue() {
		return value;
	}

	/**
	 * get database value
	 * 
	 * @return String
	 */
	public String getDbValue() {
		return dbValue;
	}

	/**
	 * get global privilege description
	 * 
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * get GlobalPrivilege enum by String value
	 * 
	 * @param value String
	 * @return GlobalPrivilege
	 */
	public static GlobalPrivilege fromString(String value) {
		// A linear scan over about sixty constants; the first constant whose database string
		// matches wins, so database strings must stay unique.
		GlobalPrivilege[] types = GlobalPrivilege.values();
		for (GlobalPrivilege type : types) {
			// The comparison is case sensitive, and a null argument matches no constant, so null
			// input returns NULL rather than throwing.
			if (type.getDbValue().equals(value)) {
				return type;
			}
		}
		
		// Unknown database strings never raise an error; callers must check for NULL to tell a
		// miss from a real privilege.
		return NULL;
	}
}
