/*
 * Maps each global and project privilege enum constant to a numeric code held as a string, and
 * back again. A static initializer fills two forward maps by hand. It then derives each reverse
 * map by walking the forward map's keys, so lookups in either direction read from tables built
 * once when the class is first loaded. The four static getters are plain map lookups with no
 * fallback: an unmapped constant or an unknown code yields null. Global and project codes live in
 * separate maps, so a code must be looked up with the method for its own level.
 */
package com.pelsavia.integration.common;

import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides useful functions to translate GlobalPrivilege and ProjectPrivilege
 * enumerated constants into their corresponding privilege numbers.  Additional
 * functions translate privilege numbers into the corresponding enumerated
 * constants.
 *
 */
public class PrivilegeHelper
{
  /**
   * Created at its declaration rather than inside the static block. Static field initializers and
   * static blocks run in textual order, so this map must be declared and created before the block
   * that fills it.
   */
  private static Map<GlobalPrivilege, String> s_globalPrivilegeMap =
    new HashMap<GlobalPrivilege, String>();

  /**
   * Reverse of s_globalPrivilegeMap, keyed by code string. It is created and filled in the static
   * block only after every forward entry has been put, so it never holds a code missing from the
   * forward map.
   */
  private static Map<String, GlobalPrivilege> s_globalPrivnumMap;

  /**
   * Left null until the static block creates it just before the project entries are added; unlike
   * the global forward map, it is not created at its declaration.
   */
  private static Map<ProjectPrivilege, String> s_projectPrivilegeMap;

  /**
   * Reverse of s_projectPrivilegeMap, built the same way as s_globalPrivnumMap once all project
   * entries are in place.
   */
  private static Map<String, ProjectPrivilege> s_projectPrivnumMap;

  /**
   * Runs once when the class is initialized, before any getter can run, and is the only place the
   * four maps are written; after it finishes, the getters only read them.
   */
  static
  {
    // Codes are decimal strings matched with String equality in the reverse lookup, so "22"
    // matches but "022" or " 22" does not. Entries are not in numeric order (EDIT_ISSUE_FORMS with
    // "131" comes after "138"), which does not matter because HashMap keeps no order.
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES, "22");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_RESOURCES, "26");
    s_globalPrivilegeMap.put(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS, "27");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_COST_ACCOUNTS, "28");
    s_globalPrivilegeMap.put(GlobalPrivilege.IMPORT_PROJECT_MANAGEMENT_DATA, "29");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_REPORTS, "31");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS, "32");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_ROLES, "36");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES, "37");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_CALENDARS, "38");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_SECURITY_PROFILES, "43");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_USERS, "44");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_TIMESHEET_DATES, "45");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS, "49");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_OBS, "51");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_PROJECT_CODES, "52");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS, "53");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS, "55");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_FUNDING_SOURCES, "56");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADMINISTER_JOB_SERVICES, "58");
    s_globalPrivilegeMap.put(GlobalPrivilege.RUN_PROJECT_ARCHITECT, "61");
    s_globalPrivilegeMap.put(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS, "62");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS, "68");
    s_globalPrivilegeMap.put(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK, "69");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS, "70");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_RESOURCE_CURVES, "71");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS, "72");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR, "100");
    s_globalPrivilegeMap.put(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES, "101");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES, "102");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES, "103");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_SECURE_CODES, "104");
    s_globalPrivilegeMap.put(GlobalPrivilege.ASSIGN_SECURE_CODES, "105");
    s_globalPrivilegeMap.put(GlobalPrivilege.VIEW_SECURE_CODES, "106");
    s_globalPrivilegeMap.put(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY, "108");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS, "113");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_MSP_TEMPLATES, "114");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES, "115");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES, "116");
    s_globalPrivilegeMap.put(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES, "117");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES, "118");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES, "119");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_RESOURCE_CALENDARS, "125");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_RESOURCES, "126");
    s_globalPrivilegeMap.put(GlobalPrivilege.DELETE_RESOURCES, "127");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES, "129");
    s_globalPrivilegeMap.put(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES, "130");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_PROJECT_CODES, "134");
    s_globalPrivilegeMap.put(GlobalPrivilege.DELETE_PROJECT_CODES, "135");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_RESOURCE_CODES, "136");
    s_globalPrivilegeMap.put(GlobalPrivilege.ADD_RESOURCE_CODES, "137");
    s_globalPrivilegeMap.put(GlobalPrivilege.DELETE_RESOURCE_CODES, "138");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_ISSUE_FORMS, "131");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS, "149");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS, "150");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS, "152");
    s_globalPrivilegeMap.put(GlobalPrivilege.IMPORT_XML, "153");
    s_globalPrivilegeMap.put(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS, "155");

    // Built after the last global put. The loop copies whatever the forward map holds at this
    // point, so an entry added below this line would be missing from the reverse map.
    s_globalPrivnumMap = new HashMap<String, GlobalPrivilege>();

    // Each global code string above appears once, so no reverse entry overwrites another and both
    // maps end with the same number of entries. If two constants shared a code, whichever came
    // later in HashMap iteration order would win, and that order is not predictable.
    for (GlobalPrivilege key : s_globalPrivilegeMap.keySet())
    {
      // Swaps key and value: for example, EDIT_USERS -> "44" becomes "44" -> EDIT_USERS.
      s_globalPrivnumMap.put(
        s_globalPrivilegeMap.get(key), key);
    }

    // Project-level Privileges

    s_projectPrivilegeMap = new HashMap<ProjectPrivilege, String>();
    // Project codes form a second, separate table; the project reverse lookup never consults the
    // global codes, and the global lookup never consults these.
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS, "4");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS, "5");
    s_projectPrivilegeMap.put(ProjectPrivilege.SCHEDULE_PROJECT, "6");
    s_projectPrivilegeMap.put(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES, "7");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS, "8");
    s_projectPrivilegeMap.put(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS, "12");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS, "14");
    s_projectPrivilegeMap.put(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION, "15");
    s_projectPrivilegeMap.put(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER, "16");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_EXPENSES, "17");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS, "18");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS, "19");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS, "20");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS, "21");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_EPS_FINANCIALS, "23");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES, "39");
    s_projectPrivilegeMap.put(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS, "40");
    s_projectPrivilegeMap.put(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE, "41");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_REPORTS, "46");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PROJECT_CALENDARS, "47");
    s_projectPrivilegeMap.put(ProjectPrivilege.RUN_GLOBAL_CHANGE, "48");
    s_projectPrivilegeMap.put(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT, "50");
    s_projectPrivilegeMap.put(ProjectPrivilege.SUMMARIZE_PROJECT, "57");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS, "59");
    s_projectPrivilegeMap.put(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA, "63");
    s_projectPrivilegeMap.put(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS, "64");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS, "65");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES, "66");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS, "67");
    s_projectPrivilegeMap.put(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS, "73");
    s_projectPrivilegeMap.put(ProjectPrivilege.STORE_PERIOD_PERFORMANCE, "107");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS, "109");
    s_projectPrivilegeMap.put(ProjectPrivilege.CREATE_WORKGROUPS, "110");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_WORKGROUPS, "111");
    s_projectPrivilegeMap.put(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES, "112");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE, "120");
    s_projectPrivilegeMap.put(ProjectPrivilege.LEVEL_RESOURCES, "122");
    s_projectPrivilegeMap.put(ProjectPrivilege.APPLY_ACTUALS, "123");
    s_projectPrivilegeMap.put(ProjectPrivilege.RUN_BASELINE_UPDATE, "128");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES, "132");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES, "133");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES, "139");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES, "140");
    s_projectPrivilegeMap.put(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES, "141");
    // Again out of numeric order: "124" sits among the 140s and "148" follows "151"; this does not
    // matter because HashMap keeps no order.
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING, "124");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING, "146");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING, "147");
    s_projectPrivilegeMap.put(ProjectPrivilege.ASSIGN_PROJECT_BASELINE, "142");
    s_projectPrivilegeMap.put(ProjectPrivilege.ASSIGN_ISSUE_FORMS, "143");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK, "144");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_ACTIVITY_ID, "145");
    s_projectPrivilegeMap.put(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS, "151");
    s_projectPrivilegeMap.put(ProjectPrivilege.EDIT_FUTURE_PERIODS, "148");
    s_projectPrivilegeMap.put(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS, "154");

    // Created only after all project entries are put, mirroring the global reverse map so the loop
    // sees the complete table.
    s_projectPrivnumMap = new HashMap<String, ProjectPrivilege>();

    for (ProjectPrivilege key : s_projectPrivilegeMap.keySet())
    {
      // Each project code above is distinct, so this inversion loses nothing; EDIT_PROJECT_REPORTS
      // -> "46" yields "46" -> EDIT_PROJECT_REPORTS.
      s_projectPrivnumMap.put(s_projectPrivilegeMap.get(key), key);
    }
  }

  /**
   * Returns the privilege number corresponding to a GlobalPrivilege
   * enumerated constant.
   *
   * @param   gp  enumerated constant.
   */

  public static String getGlobalPrivilegePrivnum(GlobalPrivilege gp)
  {
    // A direct HashMap lookup: a null argument, or any constant not put in the static block,
    // returns null rather than throwing, so callers must check before using the code. For example,
    // EDIT_OBS returns "51".
    return s_globalPrivilegeMap.get(gp);
  }

  /**
   * Returns the GlobalPrivilege corresponding to a privilege number.
   *
   * @param   privnum  privilege number.
   */

  public static GlobalPrivilege getGlobalPrivilegeByPrivnum(
    String privnum)
  {
    // Exact string match against the global reverse table; "44" returns EDIT_USERS, while a
    // project code such as "4", or any unknown string, returns null.
    return s_globalPrivnumMap.get(privnum);
  }

  /**
   * Returns the privilege number corresponding to a ProjectPrivilege
   * enumerated constant.
   *
   * @param   pp  enumerated constant.
   */

  public static String getProjectPrivilegePrivnum(ProjectPrivilege pp)
  {
    // Returns null for a null argument or for any constant not put in the static block;
    // SCHEDULE_PROJECT gives "6".
    return s_projectPrivilegeMap.get(pp);
  }

  /**
   * Returns the ProjectPrivilege corresponding to a privilege number.

   * @param privnum  privilege number.
   */

  public static ProjectPrivilege getProjectPrivilegeByPrivnum(String privnum)
  {
    // Looks only in the project reverse table, so a global code such as "44" returns null here
    // even though getGlobalPrivilegeByPrivnum resolves it; "6" returns SCHEDULE_PROJECT.
    return s_projectPrivnumMap.get(privnum);
  }
}
