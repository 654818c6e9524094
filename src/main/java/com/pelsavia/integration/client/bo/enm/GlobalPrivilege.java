/*
 * Models the fixed set of global privileges a role can hold as singleton instances of an EnumType
 * subclass. Each instance carries an index into two parallel arrays: one of wire codes and one of
 * display descriptions. Callers resolve a privilege either by integer index through a switch, or
 * by code or description through a case-insensitive map. Unknown input returns the shared NULL
 * instance instead of Java null. Static initialization must run in this order: the arrays, then
 * the constants, then the map and the block that fills it.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * This enumeration contains the global privileges associated with a role.
 */
public class GlobalPrivilege extends EnumType
{
  /**
   * Wire codes, one per privilege, in index order. Entry i is what getValue returns for the
   * constant built with i, and what getEnumValues returns at position i. This array must be
   * declared above the constants because static fields initialize in textual order. The
   * constructor reads its length, so if the array were moved below the constants it would still be
   * null while they are built, and class loading would fail with a NullPointerException.
   */
  private static final String[] privilegeCodes =
  {
    "G_ADMIN_PREF", // EDIT_ADMIN_PREFERENCES_AND_CATEGORIES
    "G_RSRC", // EDIT_RESOURCES
    "G_TSHT", // APPROVE_RESOURCE_TIMESHEETS
    "G_ACCT", // EDIT_COST_ACCOUNTS
    "G_IMPORT", // IMPORT_PROJECT_MANAGEMENT_DATA
    "G_EDREPORT", // EDIT_GLOBAL_REPORTS
    "G_EDTRAKVIEWS", // EDIT_GLOBAL_TRACKING_LAYOUTS
    "G_ROLE", // EDIT_ROLES
    "G_ACTCODES", // EDIT_GLOBAL_ACTIVITY_CODES
    "G_CALENDAR", // EDIT_GLOBAL_CALENDARS
    "G_SECURITY_PROFILE", // EDIT_SECURITY_PROFILES
    "G_USERS", // EDIT_USERS
    "G_TIMESHEET_DATES", // EDIT_TIMESHEET_DATES
    "G_EDACTVVIEWS", // ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS
    "G_OBS", // EDIT_OBS
    "G_EDIT_GLOBAL_PROJECT_CODES", // EDIT_PROJECT_CODES
    "G_PORTFOLIOS", // EDIT_GLOBAL_PORTFOLIOS
    "G_ADMIN_EXT_APP", // ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS
    "G_FUND_SRCS", // EDIT_FUNDING_SOURCES
    "G_RUN_JOB_SERVICES", // ADMINISTER_JOB_SERVICES
    "G_PROJ_ARCH", // RUN_PROJECT_ARCHITECT
    "G_RSRC_COSTS", // VIEW_RESOURCE_AND_ROLE_COSTS
    "G_EDIT_RSRC_TEAM", // EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS
    "G_READONLY_SDK", // VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK
    "G_EDIT_GLOBAL_CHANGE", // EDIT_GLOBAL_CHANGE_DEFINITIONS
    "G_EDIT_RSRC_CURVE", // EDIT_RESOURCE_CURVES
    "G_EDIT_UDF", // EDIT_USER_DEFINED_FIELDS
    "G_RSRC_PER_CLNDR", // EDIT_PERSONAL_RESOURCE_CALENDAR
    "G_RQST_PROJ", // CREATE_PROJECT_REQUESTS_AND_PROCESSES
    "G_EDIT_WF_TEMPLATE", // EDIT_PROJECT_REQUESTS_AND_PROCESSES
    "G_ADD_DEL_SECURE_CODES", // ADD_AND_DELETE_SECURE_CODES
    "G_EDIT_SECURE_CODES", // EDIT_SECURE_CODES
    "G_ASSIGN_SECURE_CODES", // ASSIGN_SECURE_CODES
    "G_VIEW_SECURE_CODES", // VIEW_SECURE_CODES
    "G_VIEW_ROLE_PROFICIENCY", // VIEW_RESOURCE_ROLE_PROFICIENCY
    "G_EDIT_PROJ_WBS_LAYOUT", // ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS
    "G_EDIT_MSP_TEMPLATES", // EDIT_MSP_TEMPLATES
    "G_ADD_ISSUE_CODES", // ADD_GLOBAL_ISSUE_CODES
    "G_EDIT_ISSUE_CODES", // EDIT_GLOBAL_ISSUE_CODES
    "G_DELETE_ISSUE_CODES", // DELETE_GLOBAL_ISSUE_CODES
    "G_EDIT_ACT_STEP_TEMP", // EDIT_ACTIVITY_STEP_TEMPLATES
    "G_EDIT_FIN_PERIOD_DATES", // EDIT_FINANCIAL_PERIOD_DATES
    "G_RESOURCE_CALENDAR", // EDIT_RESOURCE_CALENDARS
    "G_ADD_RESOURCE", // ADD_RESOURCES
    "G_DELETE_RESOURCE", // DELETE_RESOURCES
    "G_ADD_GLOBAL_ACTIVITY_CODES", // ADD_GLOBAL_ACTIVITY_CODES
    "G_DELETE_GLOBAL_ACTIVITY_CODES", // DELETE_GLOBAL_ACTIVITY_CODES
    "G_ADD_PROJECT_CODES", // ADD_PROJECT_CODES
    "G_DELETE_PROJECT_CODES", // DELETE_PROJECT_CODES
    "G_EDIT_RESOURCE_CODES", // EDIT_RESOURCE_CODES
    "G_ADD_RESOURCE_CODES", // ADD_RESOURCE_CODES
    "G_DELETE_RESOURCE_CODES", // DELETE_RESOURCE_CODES
    "G_EDIT_ISSUE_FORMS", // EDIT_ISSUE_FORMS
    "G_EDIT_GLOBAL_SCENARIOS", // EDIT_GLOBAL_SCENARIOS
    "G_EDIT_GLOBAL_DASHBOARDS", // EDIT_GLOBAL_DASHBOARDS
    "G_EDIT_NAVIGATION_VIEW", // EDIT_USER_INTERFACE_VIEWS
    "G_IMPORT_XML", // IMPORT_XML
    "G_EDIT_PROJECT_FROM_SCORECARD", // EDIT_PROJECTS_FROM_SCORECARDS
    "G_IMPORT_XLS" // IMPORT_XLS
  };

  /**
   * Display text parallel to privilegeCodes. It must keep the same length and order, because
   * getDescription reads it with the same index that getValue uses on the codes array. To add a
   * privilege, append to both arrays, declare a constant with the next index, add a switch case,
   * and add two map entries.
   */
  private static final String[] privilegeDescriptions =
  {
    "Edit Admin Preferences and Categories",
    "Edit Resources",
    "Approve Resource Timesheets",
    "Edit Cost Accounts",
    "Import Project Management Data",
    "Edit Global Reports",
    "Edit Global Tracking Layouts",
    "Edit Roles",
    "Edit Global Activity Codes",
    "Edit Global Calendars",
    "Edit Security Profiles",
    "Edit Users",
    "Edit Timesheet Dates",
    "Add and Edit Global Activity Layouts and Filters",
    "Edit OBS",
    "Edit Project Codes",
    "Edit Global Portfolios",
    "Administer Global External Applications",
    "Edit Funding Sources",
    "Administer Job Services",
    "Run Project Architect",
    "View Resource and Role Costs",
    "Edit Global Resource and Role Teams",
    "View All Global or Project Data via SDK",
    "Edit Global Change Definitions",
    "Edit Resource Curves",
    "Edit User Defined Fields",
    "Edit Personal Resource Calendar",
    "Create Project Requests and Processes",
    "Edit Project Requests and Processes",
    "Add and Delete Secure Codes",
    "Edit Secure Codes",
    "Assign Secure Codes",
    "View Secure Codes",
    "View Resource Role Proficiency",
    "Add and Edit Global Project and WBS Layouts",
    "Edit MSP Templates",
    "Add Global Issue Codes",
    "Edit Global Issue Codes",
    "Delete Global Issue Codes",
    "Edit Activity Step Templates",
    "Edit Financial Period Dates",
    "Edit Resource Calendars",
    "Add Resources",
    "Delete Resources",
    "Add Global Activity Codes",
    "Delete Global Activity Codes",
    "Add Project Codes",
    "Delete Project Codes",
    "Edit Resource Codes",
    "Add Resource Codes",
    "Delete Resource Codes",
    "Edit Issue Forms",
    "Edit Global Scenarios",
    "Edit Global Dashboards",
    "Edit User Interface Views",
    "Import XML",
    "Edit Projects from Scorecards",
    "Import XLS"
  };

  /**
   * Sentinel returned by both lookup methods when nothing matches. Its -1 fails the constructor's
   * range check, so no index is assigned and the accessors see the index the base class starts
   * with. getValue and getDescription treat any negative index as no privilege, which yields null
   * and an empty string.
   */
  public static final GlobalPrivilege NULL = new GlobalPrivilege(-1);
  /**
   * Each constant's argument is its position in both arrays, and the arguments run from 0 to 58
   * without gaps. For example, EDIT_RESOURCES is built with 1 and so reports "G_RSRC" and "Edit
   * Resources". The constructor is private and the class creates no other instances, so these
   * constants can be compared by identity with ==.
   */
  public static final GlobalPrivilege EDIT_ADMIN_PREFERENCES_AND_CATEGORIES = new GlobalPrivilege(0);
  public static final GlobalPrivilege EDIT_RESOURCES = new GlobalPrivilege(1);
  public static final GlobalPrivilege APPROVE_RESOURCE_TIMESHEETS = new GlobalPrivilege(2);
  public static final GlobalPrivilege EDIT_COST_ACCOUNTS = new GlobalPrivilege(3);
  public static final GlobalPrivilege IMPORT_PROJECT_MANAGEMENT_DATA = new GlobalPrivilege(4);
  public static final GlobalPrivilege EDIT_GLOBAL_REPORTS = new GlobalPrivilege(5);
  public static final GlobalPrivilege EDIT_GLOBAL_TRACKING_LAYOUTS = new GlobalPrivilege(6);
  public static final GlobalPrivilege EDIT_ROLES = new GlobalPrivilege(7);
  public static final GlobalPrivilege EDIT_GLOBAL_ACTIVITY_CODES = new GlobalPrivilege(8);
  public static final GlobalPrivilege EDIT_GLOBAL_CALENDARS = new GlobalPrivilege(9);
  public static final GlobalPrivilege EDIT_SECURITY_PROFILES = new GlobalPrivilege(10);
  public static final GlobalPrivilege EDIT_USERS = new GlobalPrivilege(11);
  public static final GlobalPrivilege EDIT_TIMESHEET_DATES = new GlobalPrivilege(12);
  public static final GlobalPrivilege ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS = new GlobalPrivilege(13);
  public static final GlobalPrivilege EDIT_OBS = new GlobalPrivilege(14);
  public static final GlobalPrivilege EDIT_PROJECT_CODES = new GlobalPrivilege(15);
  public static final GlobalPrivilege EDIT_GLOBAL_PORTFOLIOS = new GlobalPrivilege(16);
  public static final GlobalPrivilege ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS = new GlobalPrivilege(17);
  public static final GlobalPrivilege EDIT_FUNDING_SOURCES = new GlobalPrivilege(18);
  public static final GlobalPrivilege ADMINISTER_JOB_SERVICES = new GlobalPrivilege(19);
  public static final GlobalPrivilege RUN_PROJECT_ARCHITECT = new GlobalPrivilege(20);
  public static final GlobalPrivilege VIEW_RESOURCE_AND_ROLE_COSTS = new GlobalPrivilege(21);
  public static final GlobalPrivilege EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS = new GlobalPrivilege(22);
  public static final GlobalPrivilege VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK = new GlobalPrivilege(23);
  public static final GlobalPrivilege EDIT_GLOBAL_CHANGE_DEFINITIONS = new GlobalPrivilege(24);
  public static final GlobalPrivilege EDIT_RESOURCE_CURVES = new GlobalPrivilege(25);
  public static final GlobalPrivilege EDIT_USER_DEFINED_FIELDS = new GlobalPrivilege(26);
  public static final GlobalPrivilege EDIT_PERSONAL_RESOURCE_CALENDAR = new GlobalPrivilege(27);
  public static final GlobalPrivilege CREATE_PROJECT_REQUESTS_AND_PROCESSES = new GlobalPrivilege(28);
  public static final GlobalPrivilege EDIT_PROJECT_REQUESTS_AND_PROCESSES = new GlobalPrivilege(29);
  public static final GlobalPrivilege ADD_AND_DELETE_SECURE_CODES = new GlobalPrivilege(30);
  public static final GlobalPrivilege EDIT_SECURE_CODES = new GlobalPrivilege(31);
  public static final GlobalPrivilege ASSIGN_SECURE_CODES = new GlobalPrivilege(32);
  public static final GlobalPrivilege VIEW_SECURE_CODES = new GlobalPrivilege(33);
  public static final GlobalPrivilege VIEW_RESOURCE_ROLE_PROFICIENCY = new GlobalPrivilege(34);
  public static final GlobalPrivilege ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS = new GlobalPrivilege(35);
  public static final GlobalPrivilege EDIT_MSP_TEMPLATES = new GlobalPrivilege(36);
  public static final GlobalPrivilege ADD_GLOBAL_ISSUE_CODES = new GlobalPrivilege(37);
  public static final GlobalPrivilege EDIT_GLOBAL_ISSUE_CODES = new GlobalPrivilege(38);
  public static final GlobalPrivilege DELETE_GLOBAL_ISSUE_CODES = new GlobalPrivilege(39);
  public static final GlobalPrivilege EDIT_ACTIVITY_STEP_TEMPLATES = new GlobalPrivilege(40);
  public static final GlobalPrivilege EDIT_FINANCIAL_PERIOD_DATES = new GlobalPrivilege(41);
  public static final GlobalPrivilege EDIT_RESOURCE_CALENDARS = new GlobalPrivilege(42);
  public static final GlobalPrivilege ADD_RESOURCES = new GlobalPrivilege(43);
  public static final GlobalPrivilege DELETE_RESOURCES = new GlobalPrivilege(44);
  public static final GlobalPrivilege ADD_GLOBAL_ACTIVITY_CODES = new GlobalPrivilege(45);
  public static final GlobalPrivilege DELETE_GLOBAL_ACTIVITY_CODES = new GlobalPrivilege(46);
  public static final GlobalPrivilege ADD_PROJECT_CODES = new GlobalPrivilege(47);
  public static final GlobalPrivilege DELETE_PROJECT_CODES = new GlobalPrivilege(48);
  public static final GlobalPrivilege EDIT_RESOURCE_CODES = new GlobalPrivilege(49);
  public static final GlobalPrivilege ADD_RESOURCE_CODES = new GlobalPrivilege(50);
  public static final GlobalPrivilege DELETE_RESOURCE_CODES = new GlobalPrivilege(51);
  public static final GlobalPrivilege EDIT_ISSUE_FORMS = new GlobalPrivilege(52);
  public static final GlobalPrivilege EDIT_GLOBAL_SCENARIOS = new GlobalPrivilege(53);
  public static final GlobalPrivilege EDIT_GLOBAL_DASHBOARDS = new GlobalPrivilege(54);
  public static final GlobalPrivilege EDIT_USER_INTERFACE_VIEWS = new GlobalPrivilege(55);
  public static final GlobalPrivilege IMPORT_XML = new GlobalPrivilege(56);
  public static final GlobalPrivilege EDIT_PROJECTS_FROM_SCORECARDS = new GlobalPrivilege(57);
  /**
   * 58 is the last valid index, privilegeCodes.length minus one. A new constant given 59 without
   * growing both arrays would be silently rejected by the constructor's range check and would
   * behave like NULL.
   */
  public static final GlobalPrivilege IMPORT_XLS = new GlobalPrivilege(58);

  /**
   * Lookup table for the string overload of getGlobalPrivilege. All keys are lowercase, and the
   * lookup lowercases its argument, so matching ignores case. The map is declared after the
   * constants and before the static block, so the block stores instances that are already built.
   */
  private static Map<String, GlobalPrivilege> privilegesByName =
    new HashMap<String, GlobalPrivilege>();
  /**
   * Registers two keys per privilege: the lowercased code and the lowercased description. Both
   * "G_TSHT" and "Approve Resource Timesheets" therefore resolve to APPROVE_RESOURCE_TIMESHEETS.
   * These keys are written by hand, not derived from the arrays, so they must be kept in step with
   * them. A key containing an uppercase letter could never be found. If two privileges shared a
   * key, the later put would replace the earlier mapping.
   */
  static
  {
    privilegesByName.put("g_admin_pref", EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    privilegesByName.put("edit admin preferences and categories", EDIT_ADMIN_PREFERENCES_AND_CATEGORIES);
    privilegesByName.put("g_rsrc", EDIT_RESOURCES);
    privilegesByName.put("edit resources", EDIT_RESOURCES);
    privilegesByName.put("g_tsht", APPROVE_RESOURCE_TIMESHEETS);
    privilegesByName.put("approve resource timesheets", APPROVE_RESOURCE_TIMESHEETS);
    privilegesByName.put("g_acct", EDIT_COST_ACCOUNTS);
    privilegesByName.put("edit cost accounts", EDIT_COST_ACCOUNTS);
    privilegesByName.put("g_import", IMPORT_PROJECT_MANAGEMENT_DATA);
    privilegesByName.put("import project management data", IMPORT_PROJECT_MANAGEMENT_DATA);
    privilegesByName.put("g_edreport", EDIT_GLOBAL_REPORTS);
    privilegesByName.put("edit global reports", EDIT_GLOBAL_REPORTS);
    privilegesByName.put("g_edtrakviews", EDIT_GLOBAL_TRACKING_LAYOUTS);
    privilegesByName.put("edit global tracking layouts", EDIT_GLOBAL_TRACKING_LAYOUTS);
    privilegesByName.put("g_role", EDIT_ROLES);
    privilegesByName.put("edit roles", EDIT_ROLES);
    privilegesByName.put("g_actcodes", EDIT_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("edit global activity codes", EDIT_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("g_calendar", EDIT_GLOBAL_CALENDARS);
    privilegesByName.put("edit global calendars", EDIT_GLOBAL_CALENDARS);
    privilegesByName.put("g_security_profile", EDIT_SECURITY_PROFILES);
    privilegesByName.put("edit security profiles", EDIT_SECURITY_PROFILES);
    privilegesByName.put("g_users", EDIT_USERS);
    privilegesByName.put("edit users", EDIT_USERS);
    privilegesByName.put("g_timesheet_dates", EDIT_TIMESHEET_DATES);
    privilegesByName.put("edit timesheet dates", EDIT_TIMESHEET_DATES);
    privilegesByName.put("g_edactvviews", ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS);
    privilegesByName.put("add and edit global activity layouts and filters", ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS);
    privilegesByName.put("g_obs", EDIT_OBS);
    privilegesByName.put("edit obs", EDIT_OBS);
    // The code key comes from privilegeCodes, not from the constant name. EDIT_PROJECT_CODES is
    // reached through "g_edit_global_project_codes", while "edit project codes" is its
    // description.
    privilegesByName.put("g_edit_global_project_codes", EDIT_PROJECT_CODES);
    privilegesByName.put("edit project codes", EDIT_PROJECT_CODES);
    privilegesByName.put("g_portfolios", EDIT_GLOBAL_PORTFOLIOS);
    privilegesByName.put("edit global portfolios", EDIT_GLOBAL_PORTFOLIOS);
    privilegesByName.put("g_admin_ext_app", ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS);
    privilegesByName.put("administer global external applications", ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS);
    privilegesByName.put("g_fund_srcs", EDIT_FUNDING_SOURCES);
    privilegesByName.put("edit funding sources", EDIT_FUNDING_SOURCES);
    privilegesByName.put("g_run_job_services", ADMINISTER_JOB_SERVICES);
    privilegesByName.put("administer job services", ADMINISTER_JOB_SERVICES);
    privilegesByName.put("g_proj_arch", RUN_PROJECT_ARCHITECT);
    privilegesByName.put("run project architect", RUN_PROJECT_ARCHITECT);
    privilegesByName.put("g_rsrc_costs", VIEW_RESOURCE_AND_ROLE_COSTS);
    privilegesByName.put("view resource and role costs", VIEW_RESOURCE_AND_ROLE_COSTS);
    privilegesByName.put("g_edit_rsrc_team", EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS);
    privilegesByName.put("edit global resource and role teams", EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS);
    privilegesByName.put("g_readonly_sdk", VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK);
    privilegesByName.put("view all global or project data via sdk", VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK);
    privilegesByName.put("g_edit_global_change", EDIT_GLOBAL_CHANGE_DEFINITIONS);
    privilegesByName.put("edit global change definitions", EDIT_GLOBAL_CHANGE_DEFINITIONS);
    privilegesByName.put("g_edit_rsrc_curve", EDIT_RESOURCE_CURVES);
    privilegesByName.put("edit resource curves", EDIT_RESOURCE_CURVES);
    privilegesByName.put("g_edit_udf", EDIT_USER_DEFINED_FIELDS);
    privilegesByName.put("edit user defined fields", EDIT_USER_DEFINED_FIELDS);
    privilegesByName.put("g_rsrc_per_clndr", EDIT_PERSONAL_RESOURCE_CALENDAR);
    privilegesByName.put("edit personal resource calendar", EDIT_PERSONAL_RESOURCE_CALENDAR);
    privilegesByName.put("g_rqst_proj", CREATE_PROJECT_REQUESTS_AND_PROCESSES);
    privilegesByName.put("create project requests and processes", CREATE_PROJECT_REQUESTS_AND_PROCESSES);
    privilegesByName.put("g_edit_wf_template", EDIT_PROJECT_REQUESTS_AND_PROCESSES);
    privilegesByName.put("edit project requests and processes", EDIT_PROJECT_REQUESTS_AND_PROCESSES);
    privilegesByName.put("g_add_del_secure_codes", ADD_AND_DELETE_SECURE_CODES);
    privilegesByName.put("add and delete secure codes", ADD_AND_DELETE_SECURE_CODES);
    privilegesByName.put("g_edit_secure_codes", EDIT_SECURE_CODES);
    privilegesByName.put("edit secure codes", EDIT_SECURE_CODES);
    privilegesByName.put("g_assign_secure_codes", ASSIGN_SECURE_CODES);
    privilegesByName.put("assign secure codes", ASSIGN_SECURE_CODES);
    privilegesByName.put("g_view_secure_codes", VIEW_SECURE_CODES);
    privilegesByName.put("view secure codes", VIEW_SECURE_CODES);
    privilegesByName.put("g_view_role_proficiency", VIEW_RESOURCE_ROLE_PROFICIENCY);
    privilegesByName.put("view resource role proficiency", VIEW_RESOURCE_ROLE_PROFICIENCY);
    privilegesByName.put("g_edit_proj_wbs_layout", ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS);
    privilegesByName.put("add and edit global project and wbs layouts", ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS);
    privilegesByName.put("g_edit_msp_templates", EDIT_MSP_TEMPLATES);
    privilegesByName.put("edit msp templates", EDIT_MSP_TEMPLATES);
    privilegesByName.put("g_add_issue_codes", ADD_GLOBAL_ISSUE_CODES);
    privilegesByName.put("add global issue codes", ADD_GLOBAL_ISSUE_CODES);
    privilegesByName.put("g_edit_issue_codes", EDIT_GLOBAL_ISSUE_CODES);
    privilegesByName.put("edit global issue codes", EDIT_GLOBAL_ISSUE_CODES);
    privilegesByName.put("g_delete_issue_codes", DELETE_GLOBAL_ISSUE_CODES);
    privilegesByName.put("delete global issue codes", DELETE_GLOBAL_ISSUE_CODES);
    privilegesByName.put("g_edit_act_step_temp", EDIT_ACTIVITY_STEP_TEMPLATES);
    privilegesByName.put("edit activity step templates", EDIT_ACTIVITY_STEP_TEMPLATES);
    privilegesByName.put("g_edit_fin_period_dates", EDIT_FINANCIAL_PERIOD_DATES);
    privilegesByName.put("edit financial period dates", EDIT_FINANCIAL_PERIOD_DATES);
    privilegesByName.put("g_resource_calendar", EDIT_RESOURCE_CALENDARS);
    privilegesByName.put("edit resource calendars", EDIT_RESOURCE_CALENDARS);
    privilegesByName.put("g_add_resource", ADD_RESOURCES);
    privilegesByName.put("add resources", ADD_RESOURCES);
    privilegesByName.put("g_delete_resource", DELETE_RESOURCES);
    privilegesByName.put("delete resources", DELETE_RESOURCES);
    privilegesByName.put("g_add_global_activity_codes", ADD_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("add global activity codes", ADD_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("g_delete_global_activity_codes", DELETE_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("delete global activity codes", DELETE_GLOBAL_ACTIVITY_CODES);
    privilegesByName.put("g_add_project_codes", ADD_PROJECT_CODES);
    privilegesByName.put("add project codes", ADD_PROJECT_CODES);
    privilegesByName.put("g_delete_project_codes", DELETE_PROJECT_CODES);
    privilegesByName.put("delete project codes", DELETE_PROJECT_CODES);
    privilegesByName.put("g_edit_resource_codes", EDIT_RESOURCE_CODES);
    privilegesByName.put("edit resource codes", EDIT_RESOURCE_CODES);
    privilegesByName.put("g_add_resource_codes", ADD_RESOURCE_CODES);
    privilegesByName.put("add resource codes", ADD_RESOURCE_CODES);
    privilegesByName.put("g_delete_resource_codes", DELETE_RESOURCE_CODES);
    privilegesByName.put("delete resource codes", DELETE_RESOURCE_CODES);
    privilegesByName.put("g_edit_issue_forms", EDIT_ISSUE_FORMS);
    privilegesByName.put("edit issue forms", EDIT_ISSUE_FORMS);
    privilegesByName.put("g_edit_global_scenarios", EDIT_GLOBAL_SCENARIOS);
    privilegesByName.put("edit global scenarios", EDIT_GLOBAL_SCENARIOS);
    privilegesByName.put("g_edit_global_dashboards", EDIT_GLOBAL_DASHBOARDS);
    privilegesByName.put("edit global dashboards", EDIT_GLOBAL_DASHBOARDS);
    // Here too the code differs from the constant name. EDIT_USER_INTERFACE_VIEWS answers to
    // "g_edit_navigation_view" and to its description "edit user interface views".
    privilegesByName.put("g_edit_navigation_view", EDIT_USER_INTERFACE_VIEWS);
    privilegesByName.put("edit user interface views", EDIT_USER_INTERFACE_VIEWS);
    privilegesByName.put("g_import_xml", IMPORT_XML);
    privilegesByName.put("import xml", IMPORT_XML);
    privilegesByName.put("g_edit_project_from_scorecard", EDIT_PROJECTS_FROM_SCORECARDS);
    privilegesByName.put("edit projects from scorecards", EDIT_PROJECTS_FROM_SCORECARDS);
    privilegesByName.put("g_import_xls", IMPORT_XLS);
    privilegesByName.put("import xls", IMPORT_XLS);
  }

  /*
   * Private constructor.
   */
  private GlobalPrivilege(int type)
  {
    // Only indexes inside privilegeCodes are stored. Any other value, including NULL's -1, leaves
    // index unchanged. The bound reads privilegeCodes.length, which is why that array must be
    // initialized before any constant.
    if (type >= 0 && type < privilegeCodes.length)
    {
      // index is inherited from EnumType. The accessors below use it to read both arrays, so a
      // stored value is always a valid position in each.
      index = type;
    }
  }

  @Override
  public String toString()
  {
    // A privilege prints as its display text, for example "Edit Users" for EDIT_USERS. NULL prints
    // as an empty string rather than "null", because getDescription returns "" for it.
    return getDescription();
  }

  @Override
  public String getValue()
  {
    // Returns the wire code, for example "G_TSHT" for index 2. For NULL it returns Java null, so
    // callers that write the value out must handle that case.
    return index >= 0 ? privilegeCodes[index] : null;
  }

  @Override
  public String getDescription()
  {
    // Returns "" instead of null for a negative index, unlike getValue. This lets toString and
    // display code use the result without a null check.
    return index >= 0 ? privilegeDescriptions[index] : "";
  }

  /**
   * Return a {@link GlobalPrivilege} enumeration contant given the
   * global privilege's string identifier.
   *
   * @param sGlobalPrivilege The string identifier of the
   *                         {@link GlobalPrivilege} constant to
   *                         return.
   * @return The {@link GlobalPrivilege} constant or
   *         {@link GlobalPrivilege#NULL} if the string identifier
   *         is invalid.
   */
  public static GlobalPrivilege getGlobalPrivilege(String sGlobalPrivilege)
  {
    GlobalPrivilege type = null;
    // A null argument skips the map, so type stays null and falls through to the NULL fallback
    // below.
    if (sGlobalPrivilege != null)
    {
      // The argument is lowercased to match the lowercase keys, so "Edit Users", "EDIT USERS" and
      // "g_users" all reach EDIT_USERS. Surrounding whitespace is not trimmed, and partial text is
      // not matched, so " G_USERS" or "Edit User" yield NULL.
      type = privilegesByName.get(sGlobalPrivilege.toLowerCase());
    }

    // Map.get returns null on a miss. Replacing it with NULL means this method never returns Java
    // null, so callers test for the sentinel with == NULL rather than a null check.
    if (type == null)
    {
      type = NULL;
    }

    return type;
  }

  /**
   * Return a {@link GlobalPrivilege} enumeration contant given the
   * global privilege's integer identifier.
   *
   * @param iGlobalPrivilege The integer identifier of the
   *                         {@link GlobalPrivilege} constant to
   *                         return.
   * @return The {@link GlobalPrivilege} constant or
   *         {@link GlobalPrivilege#NULL} if the integer identifier
   *         is invalid.
   * @see GlobalPrivilege#getEnumValues()
   */
  public static GlobalPrivilege getGlobalPrivilege(int iGlobalPrivilege)
  {
    GlobalPrivilege type = null;
    // Each case n returns the constant built with n, so getGlobalPrivilege(i).getValue() equals
    // getEnumValues()[i] for every i from 0 to 58. The switch is written by hand, so a new
    // constant also needs a case here or this overload will return NULL for it.
    switch (iGlobalPrivilege)
    {
      case 0: type = EDIT_ADMIN_PREFERENCES_AND_CATEGORIES; break;
      case 1: type = EDIT_RESOURCES; break;
      case 2: type = APPROVE_RESOURCE_TIMESHEETS; break;
      case 3: type = EDIT_COST_ACCOUNTS; break;
      case 4: type = IMPORT_PROJECT_MANAGEMENT_DATA; break;
      case 5: type = EDIT_GLOBAL_REPORTS; break;
      case 6: type = EDIT_GLOBAL_TRACKING_LAYOUTS; break;
      case 7: type = EDIT_ROLES; break;
      case 8: type = EDIT_GLOBAL_ACTIVITY_CODES; break;
      case 9: type = EDIT_GLOBAL_CALENDARS; break;
      case 10: type = EDIT_SECURITY_PROFILES; break;
      case 11: type = EDIT_USERS; break;
      case 12: type = EDIT_TIMESHEET_DATES; break;
      case 13: type = ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS; break;
      case 14: type = EDIT_OBS; break;
      case 15: type = EDIT_PROJECT_CODES; break;
      case 16: type = EDIT_GLOBAL_PORTFOLIOS; break;
      case 17: type = ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS; break;
      case 18: type = EDIT_FUNDING_SOURCES; break;
      case 19: type = ADMINISTER_JOB_SERVICES; break;
      case 20: type = RUN_PROJECT_ARCHITECT; break;
      case 21: type = VIEW_RESOURCE_AND_ROLE_COSTS; break;
      case 22: type = EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS; break;
      case 23: type = VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK; break;
      case 24: type = EDIT_GLOBAL_CHANGE_DEFINITIONS; break;
      case 25: type = EDIT_RESOURCE_CURVES; break;
      case 26: type = EDIT_USER_DEFINED_FIELDS; break;
      case 27: type = EDIT_PERSONAL_RESOURCE_CALENDAR; break;
      case 28: type = CREATE_PROJECT_REQUESTS_AND_PROCESSES; break;
      case 29: type = EDIT_PROJECT_REQUESTS_AND_PROCESSES; break;
      case 30: type = ADD_AND_DELETE_SECURE_CODES; break;
      case 31: type = EDIT_SECURE_CODES; break;
      case 32: type = ASSIGN_SECURE_CODES; break;
      case 33: type = VIEW_SECURE_CODES; break;
      case 34: type = VIEW_RESOURCE_ROLE_PROFICIENCY; break;
      case 35: type = ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS; break;
      case 36: type = EDIT_MSP_TEMPLATES; break;
      case 37: type = ADD_GLOBAL_ISSUE_CODES; break;
      case 38: type = EDIT_GLOBAL_ISSUE_CODES; break;
      case 39: type = DELETE_GLOBAL_ISSUE_CODES; break;
      case 40: type = EDIT_ACTIVITY_STEP_TEMPLATES; break;
      case 41: type = EDIT_FINANCIAL_PERIOD_DATES; break;
      case 42: type = EDIT_RESOURCE_CALENDARS; break;
      case 43: type = ADD_RESOURCES; break;
      case 44: type = DELETE_RESOURCES; break;
      case 45: type = ADD_GLOBAL_ACTIVITY_CODES; break;
      case 46: type = DELETE_GLOBAL_ACTIVITY_CODES; break;
      case 47: type = ADD_PROJECT_CODES; break;
      case 48: type = DELETE_PROJECT_CODES; break;
      case 49: type = EDIT_RESOURCE_CODES; break;
      case 50: type = ADD_RESOURCE_CODES; break;
      case 51: type = DELETE_RESOURCE_CODES; break;
      case 52: type = EDIT_ISSUE_FORMS; break;
      case 53: type = EDIT_GLOBAL_SCENARIOS; break;
      case 54: type = EDIT_GLOBAL_DASHBOARDS; break;
      case 55: type = EDIT_USER_INTERFACE_VIEWS; break;
      case 56: type = IMPORT_XML; break;
      case 57: type = EDIT_PROJECTS_FROM_SCORECARDS; break;
      case 58: type = IMPORT_XLS; break;

      // Negative values and values above 58 match no case and leave type null. This includes -1,
      // so passing NULL's own index still returns the NULL instance, through the fallback below.
      default:
    }

    // This is the same sentinel fallback as the string overload: an unmatched integer yields NULL
    // rather than Java null.
    if (type == null)
    {
      type = NULL;
    }

    return type;
  }

  /**
   * Returns a list of all the {@link GlobalPrivilege} enumeration
   * values. These are the same string values as returned by
   * {@link EnumType#getValue()}.
   */
  public static String[] getEnumValues()
  {
    // Returns a fresh copy, so callers can sort or overwrite the result without changing the
    // shared array that getValue reads. Position i holds the code of the constant built with i. A
    // shallow copy is enough because the elements are immutable Strings.
    String[] fields = new String[privilegeCodes.length];
    System.arraycopy(privilegeCodes, 0, fields, 0, privilegeCodes.length);
    return fields;
  }

  /**
   * Returns a list of all the {@link GlobalPrivilege} enumeration's
   * descriptions. This methods will not return the same string
   * values as calling
   * {@link EnumType#getValue()}.
   */
  public static String[] getEnumDescriptions()
  {
    // This is the same copying scheme applied to descriptions, so position i here pairs with
    // position i of getEnumValues. For example, position 1 holds "Edit Resources" where
    // getEnumValues holds "G_RSRC".
    String[] fields = new String[privilegeDescriptions.length];
    System.arraycopy(privilegeDescriptions, 0, fields, 0, privilegeDescriptions.length);
    return fields;
  }
}
