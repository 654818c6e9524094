/*
 * Models a fixed set of project privileges as singleton constants. Each constant is tied by its
 * position to one code string and one description string, held in two parallel arrays. Static
 * fields initialize in textual order: first the arrays are filled, then each constant is built
 * with its position, then a map is filled that links lower-cased codes and lower-cased
 * descriptions to those same constants. Callers turn text or an integer back into a constant
 * through the two getProjectPrivilege overloads, which fall back to the NULL constant instead of
 * returning null. getValue, getDescription and toString read the arrays through the position kept
 * in the inherited index field.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Project-level privileges, each with a code value and a description.
 * Lookups by code or description are case-insensitive.
 */
public class ProjectPrivilege extends EnumType
{
    /**
     * Position i in this array is the code of the constant built with new ProjectPrivilege(i).
     * Entries must not be reordered or removed without also renumbering the constants, the lookup
     * keys and the integer switch. The array is declared above the constants because static
     * initializers run in textual order and the constructor reads codes.length. If it were
     * declared below, the field would still be null when the constants are built.
     */
    private final static String[] codes =
    {
        "P_PROP",
        "P_ADMIN_EXT_APP",
        "P_SCHED",
        "P_BASE",
        "P_WPS_DOCS",
        "P_COST",
        "P_WBS_NO_FIN",
        "P_EST",
        "P_TSHT",
        "P_EXPENSE",
        "P_RISK",
        "P_PRED",
        "P_TASKNOPRED",
        "P_WBS_FIN",
        "P_EPS_FIN",
        "P_ACTCODES",
        "P_MONITOR",
        "P_PUBLISH",
        "P_EDREPORT",
        "P_CALENDAR",
        "P_RUN_GLOBALCHANGE",
        "P_CHECKINOUT",
        "P_SUM_PROJ",
        "P_EPS_NO_FIN",
        "P_VIEW_EXPEDITION",
        "P_EDIT_EXPEDITION_PROJLINK",
        "P_CREATE_PROJ",
        "P_DELETE_PROJ",
        "P_DELETE_PROJ_ACTS",
        "P_DELETE_PROJ_ACTS_TS",
        "P_RESOURCE_REQUEST",
        "P_CLOSE_OUT_PERIOD",
        "P_EDIT_TEMPLATE",
        "P_CREATE_WORKGROUP",
        "P_DELETE_WORKGROUP",
        "P_WORKSPACE",
        "P_EDIT_PERIOD_PERF",
        "P_LEVEL_PROJECT",
        "P_APPLY_ACTUALS",
        "P_UPDATE_BASELINES",
        "P_ADD_PROJECT_ACTIVITY_CODES",
        "P_DELETE_PROJECT_ACTIVITY_CODES",
        "P_EDIT_EPS_ACTIVITY_CODES",
        "P_ADD_EPS_ACTIVITY_CODES",
        "P_DELETE_EPS_ACTIVITY_CODES",
        "P_ASSIGN_BASELINES",
        "P_ASSIGN_ISSUE_FORMS",
        "P_EDIT_ASSIGN_RESOURCE_PLANNING",
        "P_EDIT_ROLE_ASSIGNMENT_FOR_RESOURCE_PLANNING",
        "P_EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING",
        "P_EDIT_ACTIVITY_ID",
        "P_VIEW_TIMESHT",
        "P_EDIT_FUTURE_PERIODS",
        "P_ADDEDIT_PROJECT_LAYOUT",
        "P_ALLOW_ERP_INTEGRATION"
    };
    
    /**
     * Parallel to codes: descriptions[i] belongs to the same constant as codes[i], so a new
     * privilege needs an entry at the same position in both arrays. For example, position 31 pairs
     * the code P_CLOSE_OUT_PERIOD with "Store Period Performance", so a code and its description
     * need not share any words.
     */
    private final static String[] descriptions =
    {
        "Edit Project Details Except Financials",
        "Administer Project External Applications",
        "Schedule Project",
        "Maintain Project Baselines",
        "Edit Project Work Products and Documents",
        "View Project Costs or Financials",
        "Edit Project WBS Except Financials",
        "Project Top-Down Estimation",
        "Approve Timesheets as Project Manager",
        "Edit Project Expenses",
        "Edit Project Thresholds, Issues and Risks",
        "Edit Project Activity Relationships",
        "Add or Edit Project Activities Except Relationships",
        "Edit Project WBS Financials",
        "Edit EPS Financials",
        "Edit Project Activity Codes",
        "Monitor Project Thresholds",
        "Publish Project Website",
        "Edit Project Reports",
        "Edit Project Calendars",
        "Run Global Change",
        "Check In or Check Out Project",
        "Summarize Project",
        "Edit EPS Except Financials",
        "Import or View Contract Manager Data",
        "Edit Contract Manager Project Link",
        "Create Project within EPS",
        "Delete Project within EPS",
        "Delete Project Activities",
        "Delete Project Data with Timesheet Actuals",
        "Perform Activity Resource Requests",
        "Store Period Performance",
        "Add or Edit Project Template Documents",
        "Create Workgroups",
        "Delete Workgroups",
        "Modify Project Workspace and Workgroup Preferences",
        "Edit Period Performance",
        "Level Resources",
        "Apply Actuals",
        "Run Baseline Update",
        "Add Project Activity Codes",
        "Delete Project Activity Codes",
        "Edit EPS Activity Codes",
        "Add EPS Activity Codes",
        "Delete EPS Activity Codes",
        "Assign Project Baseline",
        "Assign Issue Forms", 
        "Edit Resource Assignments for Resource Planning",
        "Edit Role Assignments for Resource Planning",
        "Edit Committed Flag for Resource Planning",
        "Edit Activity Id",
        "View Timesheets in Reports",
        "Edit Future Periods",
        "Add or Edit Project Level Layouts",
        "Allow Integration with ERP System"
    };

    /** 
     * Returned when no privilege matches a lookup.
     */
    public static final ProjectPrivilege NULL  = new ProjectPrivilege(-1);
    /**
     * The argument is the array position this constant reads from, and constants 0 through 54
     * match the cases of getProjectPrivilege(int) one to one. NULL above is built with -1, which
     * the constructor rejects, so its index keeps whatever starting value it has from EnumType.
     */
    public static final ProjectPrivilege EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS    = new ProjectPrivilege(0);
    public static final ProjectPrivilege ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS  = new ProjectPrivilege(1);
    public static final ProjectPrivilege SCHEDULE_PROJECT                          = new ProjectPrivilege(2);
    public static final ProjectPrivilege MAINTAIN_PROJECT_BASELINES                = new ProjectPrivilege(3);
    public static final ProjectPrivilege EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS  = new ProjectPrivilege(4);
    public static final ProjectPrivilege VIEW_PROJECT_COSTS_OR_FINANCIALS          = new ProjectPrivilege(5);
    public static final ProjectPrivilege EDIT_PROJECT_WBS_EXCEPT_FINANCIALS        = new ProjectPrivilege(6);
    public static final ProjectPrivilege PROJECT_TOP_DOWN_ESTIMATION               = new ProjectPrivilege(7);
    public static final ProjectPrivilege APPROVE_TIMESHEETS_AS_PROJECT_MANAGER     = new ProjectPrivilege(8);
    public static final ProjectPrivilege EDIT_PROJECT_EXPENSES                     = new ProjectPrivilege(9);
    public static final ProjectPrivilege EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS  = new ProjectPrivilege(10);
    public static final ProjectPrivilege EDIT_PROJECT_ACTIVITY_RELATIONSHIPS       = new ProjectPrivilege(11);
    public static final ProjectPrivilege ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS =
        new ProjectPrivilege(12);
    public static final ProjectPrivilege EDIT_PROJECT_WBS_FINANCIALS               = new ProjectPrivilege(13);
    public static final ProjectPrivilege EDIT_EPS_FINANCIALS                       = new ProjectPrivilege(14);
    public static final ProjectPrivilege EDIT_PROJECT_ACTIVITY_CODES               = new ProjectPrivilege(15);
    public static final ProjectPrivilege MONITOR_PROJECT_THRESHOLDS                = new ProjectPrivilege(16);
    public static final ProjectPrivilege PUBLISH_PROJECT_WEBSITE                   = new ProjectPrivilege(17);
    public static final ProjectPrivilege EDIT_PROJECT_REPORTS                      = new ProjectPrivilege(18);
    public static final ProjectPrivilege EDIT_PROJECT_CALENDARS                    = new ProjectPrivilege(19);
    public static final ProjectPrivilege RUN_GLOBAL_CHANGE                         = new ProjectPrivilege(20);
    public static final ProjectPrivilege CHECK_IN_OR_CHECK_OUT_PROJECT             = new ProjectPrivilege(21);
    public static final ProjectPrivilege SUMMARIZE_PROJECT                         = new ProjectPrivilege(22);
    public static final ProjectPrivilege EDIT_EPS_EXCEPT_FINANCIALS                = new ProjectPrivilege(23);
    public static final ProjectPrivilege IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA      = new ProjectPrivilege(24);
    public static final ProjectPrivilege EDIT_CONTRACT_MANAGER_PROJECT_LINK        = new ProjectPrivilege(25);
    public static final ProjectPrivilege CREATE_PROJECT_WITHIN_EPS                 = new ProjectPrivilege(26);
    public static final ProjectPrivilege DELETE_PROJECT_WITHIN_EPS                 = new ProjectPrivilege(27);
    public static final ProjectPrivilege DELETE_PROJECT_ACTIVITIES                 = new ProjectPrivilege(28);
    public static final ProjectPrivilege DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS= new ProjectPrivilege(29);
    public static final ProjectPrivilege PERFORM_ACTIVITY_RESOURCE_REQUESTS        = new ProjectPrivilege(30);
    public static final ProjectPrivilege STORE_PERIOD_PERFORMANCE                  = new ProjectPrivilege(31);
    public static final ProjectPrivilege ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS    = new ProjectPrivilege(32);
    public static final ProjectPrivilege CREATE_WORKGROUPS                         = new ProjectPrivilege(33);
    public static final ProjectPrivilege DELETE_WORKGROUPS                         = new ProjectPrivilege(34);
    public static final ProjectPrivilege MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES =
        new ProjectPrivilege(35);
    public static final ProjectPrivilege EDIT_PERIOD_PERFORMANCE                   = new ProjectPrivilege(36);
    public static final ProjectPrivilege LEVEL_RESOURCES                           = new ProjectPrivilege(37);
    public static final ProjectPrivilege APPLY_ACTUALS                             = new ProjectPrivilege(38);
    public static final ProjectPrivilege RUN_BASELINE_UPDATE                       = new ProjectPrivilege(39);
    public static final ProjectPrivilege ADD_PROJECT_ACTIVITY_CODES                = new ProjectPrivilege(40);
    public static final ProjectPrivilege DELETE_PROJECT_ACTIVITY_CODES             = new ProjectPrivilege(41);
    public static final ProjectPrivilege EDIT_EPS_ACTIVITY_CODES                   = new ProjectPrivilege(42);
    public static final ProjectPrivilege ADD_EPS_ACTIVITY_CODES                    = new ProjectPrivilege(43);
    public static final ProjectPrivilege DELETE_EPS_ACTIVITY_CODES                 = new ProjectPrivilege(44);
    public static final ProjectPrivilege ASSIGN_PROJECT_BASELINE                   = new ProjectPrivilege(45);
    public static final ProjectPrivilege ASSIGN_ISSUE_FORMS                        = new ProjectPrivilege(46);
    public static final ProjectPrivilege EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING =
        new ProjectPrivilege(47);
    public static final ProjectPrivilege EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING =
        new ProjectPrivilege(48);
    public static final ProjectPrivilege EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING =
        new ProjectPrivilege(49);
    public static final ProjectPrivilege EDIT_ACTIVITY_ID                          =
        new ProjectPrivilege(50);    
    public static final ProjectPrivilege VIEW_TIMESHEETS_IN_REPORTS                = new ProjectPrivilege(51);
    public static final ProjectPrivilege EDIT_FUTURE_PERIODS                       = new ProjectPrivilege(52);
    public static final ProjectPrivilege ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS         = new ProjectPrivilege(53);
    /**
     * This is the last position, 54. Adding a privilege means position 55, a new entry at the end
     * of both arrays, two new lookup keys and a new switch case.
     */
    public static final ProjectPrivilege ALLOW_INTEGRATION_WITH_ERP_SYSTEM         = new ProjectPrivilege(54);

    /**
     * Maps each lower-cased code and each lower-cased description to its constant, so one map
     * serves both kinds of text lookup. It is filled once in the static block below and read only
     * by getProjectPrivilege(String). It must be declared after the constants and before the
     * block. If the block came first it would call put on a null field, and if the constants came
     * later the block would store null values, so every lookup would fall through to NULL.
     */
    private static Map<String, ProjectPrivilege> lookup =
        new HashMap<String, ProjectPrivilege>();

    // Lower-case value codes
    static 
    {
        // Keys are stored already lower-cased because getProjectPrivilege lower-cases its argument
        // before calling get, so a key written with capitals here could never be found. For
        // example, "P_SCHED" and "p_Sched" both become "p_sched" and reach SCHEDULE_PROJECT.
        lookup.put("p_prop", EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        lookup.put("p_admin_ext_app", ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS);
        lookup.put("p_sched", SCHEDULE_PROJECT );
        lookup.put("p_base", MAINTAIN_PROJECT_BASELINES );
        lookup.put("p_wps_docs", EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS);
        lookup.put("p_cost", VIEW_PROJECT_COSTS_OR_FINANCIALS);
        lookup.put("p_wbs_no_fin", EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        lookup.put("p_est", PROJECT_TOP_DOWN_ESTIMATION);
        lookup.put("p_tsht", APPROVE_TIMESHEETS_AS_PROJECT_MANAGER);
        lookup.put("p_expense", EDIT_PROJECT_EXPENSES);
        lookup.put("p_risk", EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        lookup.put("p_pred", EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
        lookup.put("p_tasknopred", ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        lookup.put("p_wbs_fin", EDIT_PROJECT_WBS_FINANCIALS);
        lookup.put("p_eps_fin", EDIT_EPS_FINANCIALS);
        lookup.put("p_actcodes", EDIT_PROJECT_ACTIVITY_CODES);     
        lookup.put("p_monitor", MONITOR_PROJECT_THRESHOLDS);
        lookup.put("p_publish", PUBLISH_PROJECT_WEBSITE);
        lookup.put("p_edreport", EDIT_PROJECT_REPORTS);
        lookup.put("p_calendar", EDIT_PROJECT_CALENDARS);     
        lookup.put("p_run_globalchange", RUN_GLOBAL_CHANGE);
        lookup.put("p_checkinout",CHECK_IN_OR_CHECK_OUT_PROJECT );
        lookup.put("p_sum_proj",SUMMARIZE_PROJECT);
        lookup.put("p_eps_no_fin", EDIT_EPS_EXCEPT_FINANCIALS);
        lookup.put("p_view_expedition", IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA);
        lookup.put("p_edit_expedition_projlink",EDIT_CONTRACT_MANAGER_PROJECT_LINK);
        lookup.put("p_create_proj",CREATE_PROJECT_WITHIN_EPS);
        lookup.put("p_delete_proj",DELETE_PROJECT_WITHIN_EPS);
        lookup.put("p_delete_proj_acts", DELETE_PROJECT_ACTIVITIES);
        lookup.put("p_delete_proj_acts_ts", DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS);
        lookup.put("p_resource_request",PERFORM_ACTIVITY_RESOURCE_REQUESTS);
        lookup.put("p_close_out_period", STORE_PERIOD_PERFORMANCE);
        lookup.put("p_edit_template", ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS);
        lookup.put("p_create_workgroup", CREATE_WORKGROUPS);
        lookup.put("p_delete_workgroup", DELETE_WORKGROUPS);
        lookup.put("p_workspace", MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES);
        lookup.put("p_edit_period_perf", EDIT_PERIOD_PERFORMANCE);
        // Keys follow the code text, not the constant name: "p_level_project" leads to
        // LEVEL_RESOURCES at position 37. Each code key must equal codes[i] lower-cased for the
        // constant at position i, or a lookup by that code returns NULL.
        lookup.put("p_level_project", LEVEL_RESOURCES);
        lookup.put("p_apply_actuals", APPLY_ACTUALS);
        lookup.put("p_update_baselines", RUN_BASELINE_UPDATE);
        lookup.put("p_add_project_activity_codes", ADD_PROJECT_ACTIVITY_CODES);
        lookup.put("p_delete_project_activity_codes", DELETE_PROJECT_ACTIVITY_CODES); 
        lookup.put("p_edit_eps_activity_codes", EDIT_EPS_ACTIVITY_CODES);
        lookup.put("p_add_eps_activity_codes" ,ADD_EPS_ACTIVITY_CODES); 
        lookup.put("p_delete_eps_activity_codes", DELETE_EPS_ACTIVITY_CODES);
        lookup.put("p_assign_baselines", ASSIGN_PROJECT_BASELINE);
        lookup.put("p_assign_issue_forms", ASSIGN_ISSUE_FORMS);
        lookup.put("p_edit_assign_resource_planning", EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
        lookup.put("p_edit_role_assignment_for_resource_planning",
                EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
        lookup.put("p_edit_committed_flag_for_resource_planning", 
                EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING);
        
        lookup.put("p_edit_activity_id", EDIT_ACTIVITY_ID);
        lookup.put("p_view_timesht", VIEW_TIMESHEETS_IN_REPORTS);
        lookup.put("p_edit_future_periods", EDIT_FUTURE_PERIODS); 
        lookup.put("p_addedit_project_layout", ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS);                
        lookup.put("p_allow_erp_integration", ALLOW_INTEGRATION_WITH_ERP_SYSTEM);
        
        // Lower-case descriptions
        lookup.put("edit project details except financials", EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS);
        // Description keys share the map with code keys. If a code and a description had the same
        // lower-cased text, the later put would replace the earlier mapping. With the present
        // texts the two sets cannot meet, because every code uses underscores and every
        // description uses spaces.
        lookup.put("administer project external applications", ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS);
        lookup.put("schedule project", SCHEDULE_PROJECT );
        lookup.put("maintain project baselines", MAINTAIN_PROJECT_BASELINES );
        lookup.put("edit project work products and documents", EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS);
        lookup.put("view project costs or financials", VIEW_PROJECT_COSTS_OR_FINANCIALS);
        lookup.put("edit project wbs except financials", EDIT_PROJECT_WBS_EXCEPT_FINANCIALS);
        lookup.put("project top-down estimation", PROJECT_TOP_DOWN_ESTIMATION);
        lookup.put("approve timesheets as project manager", APPROVE_TIMESHEETS_AS_PROJECT_MANAGER);
        lookup.put("edit project expenses", EDIT_PROJECT_EXPENSES);
        // Description keys keep their punctuation. "Edit Project Thresholds, Issues and Risks" is
        // found, but the same words without the comma give NULL, because no trimming or
        // normalizing is done beyond lower-casing.
        lookup.put("edit project thresholds, issues and risks", EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS);
        lookup.put("edit project activity relationships", EDIT_PROJECT_ACTIVITY_RELATIONSHIPS);
        lookup.put("add or edit project activities except relationships", ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS);
        lookup.put("edit project wbs financials", EDIT_PROJECT_WBS_FINANCIALS);
        lookup.put("edit eps financials", EDIT_EPS_FINANCIALS);
        lookup.put("edit project activity codes", EDIT_PROJECT_ACTIVITY_CODES);     
        lookup.put("monitor project thresholds", MONITOR_PROJECT_THRESHOLDS);
        lookup.put("publish project website", PUBLISH_PROJECT_WEBSITE);
        lookup.put("edit project reports", EDIT_PROJECT_REPORTS);
        lookup.put("edit project calendars", EDIT_PROJECT_CALENDARS);     
        lookup.put("run global change", RUN_GLOBAL_CHANGE);
        lookup.put("check in or check out project",CHECK_IN_OR_CHECK_OUT_PROJECT );
        lookup.put("summarize project",SUMMARIZE_PROJECT);
        lookup.put("edit eps except financials", EDIT_EPS_EXCEPT_FINANCIALS);
        lookup.put("import or view contract manager data", IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA);
        lookup.put("edit contract manager project link",EDIT_CONTRACT_MANAGER_PROJECT_LINK);
        lookup.put("create project within eps",CREATE_PROJECT_WITHIN_EPS);
        lookup.put("delete project within eps",DELETE_PROJECT_WITHIN_EPS);
        lookup.put("delete project activities", DELETE_PROJECT_ACTIVITIES);
        lookup.put("delete project data with timesheet actuals", DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS);
        lookup.put("perform activity resource requests",PERFORM_ACTIVITY_RESOURCE_REQUESTS);
        lookup.put("store period performance", STORE_PERIOD_PERFORMANCE);
        lookup.put("add or edit project template documents", ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS);
        lookup.put("create workgroups", CREATE_WORKGROUPS);
        lookup.put("delete workgroups", DELETE_WORKGROUPS);
        lookup.put("modify project workspace and workgroup preferences", MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES);
        lookup.put("edit period performance", EDIT_PERIOD_PERFORMANCE);
        lookup.put("level resources", LEVEL_RESOURCES);
        lookup.put("apply actuals", APPLY_ACTUALS);
        lookup.put("run baseline update", RUN_BASELINE_UPDATE);
        lookup.put("add project activity codes", ADD_PROJECT_ACTIVITY_CODES);
        lookup.put("delete project activity codes", DELETE_PROJECT_ACTIVITY_CODES); 
        lookup.put("edit eps activity codes", EDIT_EPS_ACTIVITY_CODES);
        lookup.put("add eps activity codes" ,ADD_EPS_ACTIVITY_CODES); 
        lookup.put("delete eps activity codes", DELETE_EPS_ACTIVITY_CODES);
        lookup.put("assign project baseline", ASSIGN_PROJECT_BASELINE);
        lookup.put("assign issue forms", ASSIGN_ISSUE_FORMS);
        lookup.put("edit resource assignments for resource planning", EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
        lookup.put("edit role assignments for resource planning",
                EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING);
        lookup.put("edit committed flag for resource planning", 
                EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING);
        
        lookup.put("edit activity id", EDIT_ACTIVITY_ID);
        lookup.put("view timesheets in reports", VIEW_TIMESHEETS_IN_REPORTS);
        lookup.put("edit future periods", EDIT_FUTURE_PERIODS);               
        lookup.put("add or edit project level layouts", ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS); 
        lookup.put("allow integration with erp system", ALLOW_INTEGRATION_WITH_ERP_SYSTEM);
    }
    
    /**
     * Private, so the static fields above are the only instances this class creates. Callers
     * obtain privileges through those fields or the lookup methods.
     */
    private ProjectPrivilege(int type)
    { 
        // A type outside 0 to codes.length - 1 leaves index at its starting value, which is how
        // NULL, built with -1, gets no position of its own. getValue and getDescription only test
        // index >= 0, so this bounds check is what keeps any non-negative index inside the arrays.
        if (type >= 0 && type < codes.length)
        {
            index = type;
        }
    }

    /**
     * Get a string representation of this ProjectPrivilege.
     * 
     * @return A string representation of this ProjectPrivilege.
     */
    @Override
    public String toString()
    {
        // Returns the description, not the code, so concatenation or logging shows "Schedule
        // Project" for SCHEDULE_PROJECT. Use getValue for the code text "P_SCHED". A negative
        // index gives an empty string here.
        return getDescription();
    }

    /**
     * Get the value of this ProjectPrivilege.
     * 
     * @return The value of this ProjectPrivilege.
     */
    @Override
    public String getValue()
    {
        // For a negative index this returns null, while getDescription returns an empty string in
        // the same case. Callers that may hold NULL must therefore null-check this result but not
        // the description.
        if (index >= 0)
        {
            return codes[index];
        }
        else
        {
            return null;
        }
    }

    /**
     * Get the description of this ProjectPrivilege.
     * 
     * @return The description of this ProjectPrivilege.
     */
    @Override
    public String getDescription()
    {
        // Reads descriptions at the same position that getValue reads codes. For example, index 2
        // gives "Schedule Project" here and "P_SCHED" there.
        if (index >= 0)
        {
            return descriptions[index];
        }
        else
        {
            return "";
        }
    }    

    /**
     * Accepts either a code or a description in any letter case and never returns null. "Schedule
     * Project", "SCHEDULE PROJECT" and "P_SCHED" all give SCHEDULE_PROJECT, while "Schedule", "
     * P_SCHED" with a leading space, or a null argument all give NULL.
     */
    public static ProjectPrivilege getProjectPrivilege(String sProjectPrivilege)
    {
        ProjectPrivilege  type = null;

        // Skipping the lookup for null avoids calling toLowerCase on a null reference. A null
        // argument then falls through to NULL below, like any unknown text.
        if (sProjectPrivilege != null)
        {
            // Lower-casing the input matches the all-lower-case keys filled in the static block,
            // and that is what makes the match case-insensitive.
            type = lookup.get(sProjectPrivilege.toLowerCase());
        }

        // Replacing a failed lookup with NULL gives callers a constant to test against instead of
        // a null reference.
        if (type == null)
        {
            type = NULL;
        }

        return type;
    }

    /**
     * Maps a position straight to its constant: each case i returns the constant built with new
     * ProjectPrivilege(i), so getProjectPrivilege(i).getValue() equals codes[i] for i from 0 to
     * 54. Any other value, negative or 55 and above, matches no case and returns NULL.
     */
    public static ProjectPrivilege getProjectPrivilege(int iProjectPrivilege)
    {
        ProjectPrivilege  type = null;

        // The switch has no default branch. An unmatched value leaves type null, and the check
        // after the switch turns it into NULL.
        switch (iProjectPrivilege)
        {

            case 0 : type = EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS;
                break;
            case 1 : type = ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS;
                break;   
            case 2 : type = SCHEDULE_PROJECT;
                break;
            case 3 : type = MAINTAIN_PROJECT_BASELINES;
                break;
            case 4 : type = EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS;
                break;
            case 5 : type = VIEW_PROJECT_COSTS_OR_FINANCIALS;
                break;
            case 6 : type = EDIT_PROJECT_WBS_EXCEPT_FINANCIALS;
                break;
            case 7 : type = PROJECT_TOP_DOWN_ESTIMATION;
                break;
            case 8 : type = APPROVE_TIMESHEETS_AS_PROJECT_MANAGER;
                break;
            case 9 : type = EDIT_PROJECT_EXPENSES;
                break;
            case 10 : type = EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS;
                break;
            case 11 : type = EDIT_PROJECT_ACTIVITY_RELATIONSHIPS;
                break;
            case 12 : type = ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS;
                break;
            case 13 : type = EDIT_PROJECT_WBS_FINANCIALS;
                break;
            case 14 : type = EDIT_EPS_FINANCIALS;
                break;
            case 15 : type = EDIT_PROJECT_ACTIVITY_CODES;
                break;
            case 16 : type = MONITOR_PROJECT_THRESHOLDS;
                break;
            case 17 : type = PUBLISH_PROJECT_WEBSITE;
                break;
            case 18 : type = EDIT_PROJECT_REPORTS;
                break;
            case 19 : type = EDIT_PROJECT_CALENDARS;
                break;
            case 20 : type = RUN_GLOBAL_CHANGE;
                break;
            case 21 : type = CHECK_IN_OR_CHECK_OUT_PROJECT;
                break;
            case 22 : type = SUMMARIZE_PROJECT;
                break;
            case 23 : type = EDIT_EPS_EXCEPT_FINANCIALS;
                break;
            case 24 : type = IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA;
                break;
            case 25 : type = EDIT_CONTRACT_MANAGER_PROJECT_LINK;
                break;
            case 26 : type = CREATE_PROJECT_WITHIN_EPS;
                break;
            case 27 : type = DELETE_PROJECT_WITHIN_EPS;
                break;
            case 28 : type = DELETE_PROJECT_ACTIVITIES;
                break;    
            case 29 : type = DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS;
                break;    
            case 30 : type = PERFORM_ACTIVITY_RESOURCE_REQUESTS;
                break;    
            case 31 : type = STORE_PERIOD_PERFORMANCE;
                break;   
            case 32 : type = ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS;
                break;    
            case 33 : type = CREATE_WORKGROUPS;
                break;    
            case 34 : type = DELETE_WORKGROUPS;
                break;   
            case 35 : type = MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES;
                break;    
            case 36 : type = EDIT_PERIOD_PERFORMANCE;
                break;    
            case 37 : type = LEVEL_RESOURCES;
                break;            
            case 38 : type = APPLY_ACTUALS;
                break; 
            case 39 : type = RUN_BASELINE_UPDATE;
                break; 
            case 40 : type = ADD_PROJECT_ACTIVITY_CODES;
                break;
            case 41 : type = DELETE_PROJECT_ACTIVITY_CODES;
                break; 
            case 42 : type = EDIT_EPS_ACTIVITY_CODES;
                break;
            case 43 : type = ADD_EPS_ACTIVITY_CODES;
                break;
            case 44 : type = DELETE_EPS_ACTIVITY_CODES;
                break;
            case 45 : type = ASSIGN_PROJECT_BASELINE;
                break;
            case 46 : type = ASSIGN_ISSUE_FORMS;
                break;
            case 47 : type = EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING;
                break;
            case 48 : type = EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING;
                break;
            case 49 : type = EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING;
                break;
            case 50 : type = EDIT_ACTIVITY_ID;
                break;
            case 51 : type = VIEW_TIMESHEETS_IN_REPORTS;
                break;
            case 52 : type = EDIT_FUTURE_PERIODS;
                break;
            case 53 : type = ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS;
                break;
            // This is the highest case. A new constant needs its own case here, or a lookup by its
            // position would return NULL even though lookups by its code or description succeed.
            case 54 : type = ALLOW_INTEGRATION_WITH_ERP_SYSTEM;
                break;
        }

        if (type == null)
        {
            type = NULL;
        }

        return type;
    }

    /**
     * Get the defined enum values.
     */
    public static String[] getEnumValues()
    {
        // Returns a fresh copy of the codes in position order, so a caller that writes into the
        // result cannot change the private array that getValue reads. Each call allocates a new
        // array, and element i is the code of the constant at position i.
        String[] fields = new String[codes.length];
        System.arraycopy(codes, 0, fields, 0, codes.length);
        return fields;
    }

    /**
     * Get the defined enum descriptions.
     */
    public static String[] getEnumDescriptions()
    {
        // Copies the descriptions the same way. Element i matches element i of getEnumValues, so
        // the two results can be paired by index to match each code with its description.
        String[] fields = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }
}
