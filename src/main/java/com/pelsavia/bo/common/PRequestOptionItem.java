package com.pelsavia.bo.common;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * A list of constants to be used for the options using <code>PRequestOptions</code>.
 */

public enum PRequestOptionItem implements Serializable {
	
	// The respect duration type flag
	RESPECT_ACTIVITY_DURATION_TYPE,
	
	// Has the user confirmed the deletion of all but the last assignment
	// on an activity that's unit per period?
	KEEP_ACTIVITY_UNITS_ON_DELETING_LAST_ASSIGNMENT,
	
	// Activity Spread Parameter
	SPREAD_PARAM,
	
	// Paging Parameter
	PAGING_PARAM,
	
	// SQL Bind Param
	BIND_PARAM,
	
	// ROI Timescale
	ROI_TIMESCALE,
	
	// ProjectWBSID (target wbs id for importing a file)
	PROJECT_WBS_ID,
	
	// Keep Assignment Section in Summary, for use in security check
	KEEP_ASSIGNMENT_SUMMARY_SECURITY_CHECK,
	
	// Portfolio Manager Layer User Session ID
	PM_USESSION_ID,
	
	// PMDB OS parameters
	SCORE_USESELECTED,
	SCORE_CODELIST,
	
	// The flag for bypassing security check on DAO level.
	BYPASS_SECURITY_CHECK_ON_LOAD,
	BYPASS_SECURITY_CHECK_ON_DELETE,
	
	// The flag for bypassing issue security check on load
	BYPASS_ISSUE_CODE_SECURITY,
	
	// for picker which includes requested status projects
	PROJWBS_DONT_HIDE_REQUESTED_PROJECTS,
	
	// flag for bypass financial period columns 
	// (PlannedUnits, RemainingUnits, ActualUnits, StartDate and FinishDate by time periods) 
	// on read or write
	BYPASS_FINANCIAL_COLS_SECURITY_CHECK,
	
	// When set to false, will filter out baseline projects
	PROJWBS_DONT_HIDE_BASELINE,
	
	IMPORT_OPTION,
	
	// flag for batch process all records
	BATCH_PROCESS_ALL_RECORDS,
	
	// Relates to two resource picker options.
	RESOURCE_CURRENT_PROJECTS,

	// Flag to indicate whether or not the flag 'RESOURCE_CURRENT_PROJECTS' needs to be joined or not
    RESOURCE_CURRENT_PROJECTS_PROJSHAR,
	
	// for deferred group/filter processing, important object ids
	GROUPING_CONTEXT_ID,
	GROUPING_FILTER_ID,
	GROUPING_FILTER_TYPE, // targeted activities, projects, WBSs, or all
	
	// bypass resource resource security check on an on demand load
	BYPASS_RESOURCE_SECURITY_ONLOAD,
	RESOURCE_SECURITY_FILTER_TYPE,
    
    // bypass resource resource security check on an on demand load, particular to ResourceResourceCode
    // since ResourceResourceCode has two ResourceId columns
    RESOURCERESOURCECODE_BYPASS_RESOURCE_SECURITY_ONLOAD,
    
    // reload user project and user resource info post-access grants
    RESOURCE_RELOAD_UPKLIST,
    
    // group/filter hierarchy id used for filtering WBS hierarchy
    GROUPING_HIERARCHY_FILTER,

    // Rolling up WBS and expand to activity by project code in WBS upgradable pane.
    ROLLING_UP_PROJWBS_BY_PROJCODE,

    // Preserve rate source and rate for activities, or not,  when modifying the wbs, i.e., moving
    PRESERVE_RATE_SOURCE_AND_COSTS,
    
    // keep existing Activity#OvertimeUnitsPerTime after roles/resource assignments are added
    KEEP_EXISTING_OVERTIME_FACTOR_AND_UNITS_PER_TIME,
    
    // set to true to not check for user security when updating a UserPref DataBlob
    BYPASS_USER_SECURITY_ON_BLOB_UPDATE,
    
    // set to true to bypass security check on create
    BYPASS_SECURITY_CHECK_ON_CREATE,
    
    // check to not load unwanted projtypeid object
    PROJECT_PORTFOLIO_LOAD_ALL_TYPES,
    
    // flag to check whether to rollup the project values for the selected date range over the breakdown
    PORTFOLIO_CHART_ROLLUP,
    
    // flag to check whether request is coming from portlet and refresh the data
    PORLET_REFRESH,

    // flag to check whether to include requested projects
    SCORECARD_INCLUDE_REQUESTED_PROJECTS,
    
    // flag to indicate whether inner sql statements should be processed
    PROCESS_INNER_SQL,
    
    // If set to true, an uncommitted long transaction will be created
    USE_LONG_RUNNING_TRANSACTION,

    // set to true to bypass project security check when executing dashboard refresh
    BYPASS_SECURITY_CHECK_ON_DASHBOARD_REFRESH,
    
    // set to true to always show calculated udf value
    ALWAYS_SHOW_CALCULATED_UDF_VALUE,
    
    // if the request is from the API, need to skip basic security check
    API,
    
    IMPORTER_MATCH_MAKING,

    SKIP_UNIQUENESS_CHECKING,

    REPLACE_HOLIDAY_OR_EXCEPTIONS,
    
    LOAD_FROM_WBS_HIERARCHY_STARTING_WITH_THIS_WBS,
    
    CHECK_UNIQUE_PROJ_SHORT_NAME,
    
    // deep copying object
    DUPLICATING_OBJECT,
    
    // To be used internally by importer for output the sql statements
	OUTPUT_UDFFIELDDEFS,
	
	// financial period mode
	FINANCIAL_PERIOD_MODE,
	
	USE_OPTION_HINT,
	
	FIXTURE,
	
	TSDELEGATE_USERID,

	// For import option, if the only WBS column imported is ProjectId, import only project node data
	PROJWBS_IS_PROJFLAG_ONLY,

	// retain temporary calculation fields on activities
	RETAIN_TEMPORARY_CALCULATION_FIELDS,

	// For setting default ProjectId when inserting Activity Relationships
	// or Wbs Milestones.
	DEFAULT_PROJECT_ID_FOR_LAG,
    
    // client with turned off events being processed
    EVENTS_DISABLED,

    // To be used internally to identify sync service call
    SYNC_SERVICE,

    LOAD_DEPENDENCIES_BY_PROJID;
    
	/**
	 * Enum serialization writes only the constant name, so this value has no effect. Renaming a
	 * constant still breaks already serialized data.
	 */
	static final long serialVersionUID = 0L;
	
	/**
	 * These are public static fields of the enum type's class but are not constants of it;
	 * toString() never matches them, because it compares by identity against this.
	 */
	public final static Integer RSRC_FILTER_PROJECT_RSRC_ONLY = 8881;
	public final static Integer RSRC_FILTER_PROJECT_RSRC_OR_USER_RSRC = 8882;
	
    @Override
	public String toString() {
    	// Looks up this constant's own field name, which gives the same text as name(). Constants
    	// must stay public for getFields() to see them.
    	Field[] fields = PRequestOptionItem.class.getFields();
    	for (Field f : fields) {
    		try {
    			// Fields that cannot be read are skipped, and the search goes on.
    			if (f.get(null) != this) { continue; }
    			return f.getName();
    		}
    		catch (IllegalAccessException iae) {
    			// intentionally ignored if not accessible
    		}
    	}
    	// Reached only if no public field holds this constant.
    	return "Unknown Option";
    }
}
