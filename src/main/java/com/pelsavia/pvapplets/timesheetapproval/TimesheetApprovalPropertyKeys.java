package com.pelsavia.pvapplets.timesheetapproval;

/**
 * Property keys that can be used to get or set property information and
 * classes that use this information.
 *
 */
public class TimesheetApprovalPropertyKeys {

	/**
	 * Boolean property which is set to true if approver is currently approving
	 * activities as the resource manager that imported the resources
	 * timesheets.
	 */
	public static final String APPROVING_AS_RM = "isRm";

	/**
	 * Boolean property which is set to true if approver is currently approving
	 * activities as a PM.
	 */
	public static final String APPROVING_AS_PM = "isPm";

	/**
	 * Boolean property which is set to true if approver has permission to
	 * approve timesheets as a resource manager.
	 */
	public static final String CAN_APPROVE_AS_RM = "canApproveAsRM";

	/**
	 * Boolean property which is set to true if approver has permission to
	 * approve timesheets as a PM.
	 */
	public static final String CAN_APPROVE_AS_PM = "canApproveAsPM";

	/**
	 * Boolean property which is set to true if approver has permission to
	 * approve timesheets as a Delegate.
	 */
	public static final String CAN_APPROVE_AS_DELEGATE = "canApproveAsDelegate";

	/**
	 * Navigation Panel: Property values for user selections on Nav Bars.
	 */
	public static final String TIMESHEET_FILTER_ALL = "allTimesheets";
	/**
	 * Filter values from the navigation bar; TimesheetApprovalGroupingRules uses them as map keys
	 * and in saved pipe strings, so changing a value breaks saved settings.
	 */
	public static final String TIMESHEET_FILTER_APPROVED = "approvedTimesheets";
	public static final String TIMESHEET_FILTER_NOT_SUBMITTED = "notSubmittedTimesheets";
	public static final String TIMESHEET_FILTER_SUBMITTED = "submittedTimesheets";
	public static final String TIMESHEET_FILTER_REJECTED = "rejectedTimesheets";
	public static final String TIMESHEET_FILTER_RESUBMITTED = "resubmittedTimesheets";
	public static final String TIMESHEET_FILTER_ACTION_REQUIRED = "actionRequiredTimesheets";

	/**
	 * Group-by values paired with the filters in saved settings. They must not contain "|", which
	 * is the pair separator.
	 */
	public static final String TIMESHEET_GROUP_STATUS = "timesheetStatus";
	public static final String TIMESHEET_GROUP_RM_REVIEWER = "rmReviewer";
	public static final String TIMESHEET_GROUP_REVIEW_DATE = "reviewDate";
	public static final String TIMESHEET_GROUP_PERIOD = "timesheetPeriod";
	public static final String TIMESHEET_GROUP_NONE = "timesheetGroupNone";

	/**
	 * Boolean property which is set to true if resource needs PM approval of
	 * timesheets.
	 */
	public static final String RESOURCE_PM_APPROVAL_REQUIRED = "resourcePmApprovalRequired";

	/**
	 * The resource id set when retrieving timesheet details.
	 */
	public static final String TIMESHEET_DETAILS_RESOURCE_ID = "timesheet_details_resource_id";

	/**
	 * Names of timesheet operations and of the keys for their parameters.
	 */
	public static final String LOAD_TIMESHEET_COLUMNS = "loadTimesheetColumns";

	public static final String APPROVE_TIMESHEETS = "approveTimesheets";
	public static final String REJECT_TIMESHEETS = "rejectTimesheets";
	public static final String UPDATE_NOTES = "updateNotes";

	public static final String TIMESHEET_NOTE = "timesheetNote";
	public static final String TIMESHEET_APPROVE_REJECT_NOTES_ACTION = "timesheetApproveRejectNotesAction";
	public static final String TIMESHEET_PERIOD_RESOURCE_MAP = "timesheetPeriodResourceMap";
	/**
	 * Resource ids that are notified about approval or rejection.
	 */
	public static final String RESOURCE_IDS_APPROVE_REJECT_NOTIFY = "resourceIdsApproveRejectNotify";
	public static final String CUSTOM_TIMESHEET_REJECTION_NOTE = "customTimesheetRejectionNote";

	/**
	 * Filters for actvities section.
	 *
	 * ACTIVITY_FILTER_ALL: No filters
	 * ACTIVITY_FILTER_REGULAR: Visible and Selectable activities (no summary, wbs or milestones)
	 * ACTIVITY_FILTER_OVERHEAD: Actvities with mark as overhead form flag.
	 */
	public static final String ACTIVITY_FILTER_ALL = "allActivities";
	public static final String ACTIVITY_FILTER_REGULAR = "regularActivities";
	public static final String ACTIVITY_FILTER_OVERHEAD = "overheadActivities";

	/**
	 * Group-by choices for the activities section.
	 */
	public static final String ACTIVITY_GROUP_PROJECT = "activitiesByProject";
	public static final String ACTIVITY_GROUP_ROLE = "activitiesByRole";
	public static final String ACTIVITY_GROUP_STATUS = "activitiesByStatus";
	public static final String ACTIVITY_GROUP_WBS = "activitiesByWBS";
	public static final String ACTIVITY_GROUP_NONE = "noActivityGrouping";

	/**
	 * Keys for the custom report list and for cancelling report jobs.
	 */
	public static final String TIMESHEET_CUSTOM_REPORTS_LIST = "timesheetCustomReportsList";
	public static final String TIMESHEET_CANCEL_REPORTS_JOBS = "timesheetCancelReportsJobs";

	public static final String USER_EMAIL_ADDRESS = "userEmailAddress";

	/**
	 * Keys for delegate lookups and whether active delegates are available.
	 */
	public static final String PM_DELEGATE_NODES = "pmDelegateNodes";
	public static final String ACTIVE_PM_DELEGATES_AVAILABLE = "activePmDelegatesAvailable";
	public static final String ACTIVE_RM_DELEGATES_AVAILABLE = "activeRmDelegatesAvailable";
	public static final String EMAIL_RESOURCE_IDS = "emailResourceIds";
	/**
	 * Unlike the other keys, this one is declared as Object.
	 */
	public static final Object PM_DELEGATE_SEARCH_STRING = "pmDelegateSearchString";

	/**
	 * Set when resubmitted timesheets are present; they are grouped by period by default.
	 */
	public static final String RESUBMITTED_TIMESHEET_PERIOD_ID = "resubmitted_timesheet_period_id";
	public static final String RESUBMITTED_TIMESHEETS_AVAILABLE = "resubmittedTimesheetAvailable";

	/**
	 * Flag marking unsaved changes.
	 */
	public static final String DIRTYFLAG = "dirty";
	public static final String RMDELEGATE_USERNAME = "rmDelegateUserName";

	/**
	 * Key for the period id to label map kept in TimesheetApprovalContext.
	 */
	public static final String TIMESHEET_PERIOD_LABELS = "timesheetPeriodLabels";
}
