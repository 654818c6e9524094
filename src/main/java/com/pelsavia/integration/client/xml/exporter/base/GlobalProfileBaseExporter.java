package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports GlobalProfile objects.
 */
public abstract class GlobalProfileBaseExporter extends BusinessObjectExporter
{
  /**
   * Sole constructor.
   *
   * @param session the session object
   */
  protected GlobalProfileBaseExporter(Session session, SpacingCache sc)
  {
    super(session, sc);
  }

  /**
   * Performs the export.
   *
   * @param ps the PrintStream to write to
   * @param parent the parent-object
   * @param fields the name of the fields for the exported object
   * @param sWhereClause the where-clause to filter out the results
   * @param sOrderBy the order-by clause to determine the order of the results
   * @exception ServerException if an error occurred on the server
   * @exception NetworkException if a network error occurred
   * @exception BusinessObjectException if an error occurred in the Integration
   *            API client
   * @see GlobalPrivilege
   * @see GlobalProfile
   */
  public void exportByWhereClause(
    PrintStream ps,
    BusinessObject parent,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The parent is ignored because global profiles are not children of another object; a null
    // ObjectId array selects the where-clause path.
    processExportGlobalProfiles(ps, null, fields, sWhereClause, sOrderBy);
  }

  /**
   * Performs the export.
   *
   * @param ps the PrintStream to write to
   * @param fields the name of the fields for the exported object
   * @param objIds array of ObjectId objects to export
   * @exception ServerException if an error occurred on the server
   * @exception NetworkException if a network error occurred
   * @exception BusinessObjectException if an error occurred in the Integration
   *            API client
   * @see GlobalPrivilege
   * @see GlobalProfile
   */
  public void exportByObjectId(
    PrintStream ps,
    String[] fields,
    ObjectId[] objIds)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // An empty array is rejected here because a null array in the shared helper means "use the
    // where-clause", so passing one through would export by filter instead.
    if (objIds == null || objIds.length == 0)
      throw new BusinessObjectException(
        "At least one ObjectId must be specified.");

    processExportGlobalProfiles(ps, objIds, fields, null, null);
  }

  /**
   * Performs the core export.
   *
   * @param ps the PrintStream to write to
   * @param objIds the ObjectIds to export, or null to use the where-clause
   * @param fields the name of the fields for the exported object
   * @param sWhereClause the where-clause
   * @param sOrderBy the order-by clause
   * @exception ServerException if an error occurred on the server
   * @exception NetworkException if a network error occurred
   * @exception BusinessObjectException if an error occurred in the Integration
   * API client
   */
  private void processExportGlobalProfiles(
    PrintStream ps,
    ObjectId[] objIds,
    String[] fields,
    String sWhereClause,
    String sOrderBy)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Unlike the other exporters, a null stream raises BusinessObjectException rather than
    // IllegalArgumentException, and the session is not checked here.
    if (ps == null)
      throw new BusinessObjectException("PrintStream may not be null.");

    // Validate fields and reinitialize array with valid fields if necessary
    Set<String> hsFields =
      validateFields(fields,getFieldsSet(),
                     GlobalProfile.getDefaultXMLExportFields(),
                     false, false);
    // The array passed to the loaders must hold exactly the validated names so the loaded fields
    // match the set used when writing.
    fields = hsFields.toArray(new String[hsFields.size()]);

    try
    {
      // The header must go out before the collection and the root closing tag after it; an empty
      // iterator still yields a complete document.
      writeHeader(ps);

      BOIterator<GlobalProfile> boi;

      // ObjectIds take precedence; the where-clause and order-by arrive as null on that path and
      // are only used when loading through the global object manager.
      if (objIds != null)
        boi = GlobalProfile.load(m_session, fields, objIds);
      else
        boi = m_session.getGlobalObjectManager().
              loadGlobalProfiles(fields, sWhereClause, sOrderBy);

      // Nesting level 1 places each profile directly under the root element.
      exportBusinessObjectCollection(ps, boi, 1, hsFields, /*parent*/ null);
      writeRootClosingTag(ps);
    }
    finally
    {
      // Flushed in every case so partial output is not held in the buffer after an exception;
      // closing is left to the caller.
      ps.flush();
    }
  }

  /**
   * Export special fields that are handled in a special
   * manner by this exporter.
   */
  protected void exportSpecialFields(
    PrintStream ps,
    BusinessObject bo,
    Set<String>  fields,
    int iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast holds because this exporter only receives GlobalProfile objects from its own
    // collection export.
    GlobalProfile globalProfile = (GlobalProfile)bo;
    // Privileges are not ordinary fields; they are written as one nested element holding one
    // boolean child per GlobalPrivilege value.
    try
    {
      // If a privilege read below throws FieldNotLoadedException after this tag is written, the
      // remaining privileges are skipped and the catch writes the closing tag, so the export goes
      // on with a well-formed Privileges element.
      writeOpeningTag(ps, iSpacingMultiple, "Privileges");
      {
        // Children are indented one level deeper than the Privileges element itself.
        String sPadding = getSpacing(iSpacingMultiple+1);
        // Element names and their order form the XML layout of this element; adding a
        // GlobalPrivilege value does nothing here until a matching line is added.
        writeElement(ps, sPadding, "AddAndDeleteSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "AddEditGlobalActivityLayoutsAndFilters", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS), m_sLineSeparator);
        writeElement(ps, sPadding, "AddEditGlobalProjectAndWBSLayouts", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS), m_sLineSeparator);
        writeElement(ps, sPadding, "AddGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "AddGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "AddProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_PROJECT_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "AddResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "AddResources", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCES), m_sLineSeparator);
        writeElement(ps, sPadding, "AdministerGlobalExternalApplications", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS), m_sLineSeparator);
        writeElement(ps, sPadding, "AdministerJobServices", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_JOB_SERVICES), m_sLineSeparator);
        writeElement(ps, sPadding, "ApproveResourceTimesheets", globalProfile.hasPrivilege(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS), m_sLineSeparator);
        writeElement(ps, sPadding, "AssignSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "CreateProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES), m_sLineSeparator);
        writeElement(ps, sPadding, "DeleteGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "DeleteGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "DeleteProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_PROJECT_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "DeleteResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "DeleteResources", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditActivityStepTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditAdminPreferencesAndCategories", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditCostAccounts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_COST_ACCOUNTS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditFinancialPeriodDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditFundingSources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FUNDING_SOURCES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalChangeDefinitions", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalDashboards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalPortfolios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalReports", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_REPORTS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalResourceAndRoleTeams", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalScenarios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditGlobalTrackingLayouts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditIssueForms", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ISSUE_FORMS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditMSPTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_MSP_TEMPLATES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditOBS", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_OBS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditPersonalResourceCalendar", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR), m_sLineSeparator);
        writeElement(ps, sPadding, "EditProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditProjectsFromScorecards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditResourceCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditResourceCurves", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CURVES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditResources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditRoles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ROLES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditSecurityProfiles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURITY_PROFILES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditTimesheetDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_TIMESHEET_DATES), m_sLineSeparator);
        writeElement(ps, sPadding, "EditUserDefinedFields", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditUserInterfaceViews", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS), m_sLineSeparator);
        writeElement(ps, sPadding, "EditUsers", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USERS), m_sLineSeparator);
        writeElement(ps, sPadding, "ImportProjectManagementData", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_PROJECT_MANAGEMENT_DATA), m_sLineSeparator);
        writeElement(ps, sPadding, "ImportXML", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XML), m_sLineSeparator);
        writeElement(ps, sPadding, "ImportXLS", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XLS), m_sLineSeparator);
        writeElement(ps, sPadding, "RunProjectArchitect", globalProfile.hasPrivilege(GlobalPrivilege.RUN_PROJECT_ARCHITECT), m_sLineSeparator);
        writeElement(ps, sPadding, "ViewAllGlobalOrProjectDataViaSDK", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK), m_sLineSeparator);
        writeElement(ps, sPadding, "ViewResourceAndRoleCosts", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS), m_sLineSeparator);
        writeElement(ps, sPadding, "ViewResourceRoleProficiency", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY), m_sLineSeparator);
        writeElement(ps, sPadding, "ViewSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES), m_sLineSeparator);
      }
      // Reached only when every privilege was read without FieldNotLoadedException.
      writeClosingTag(ps, iSpacingMultiple, "Privileges");
    }
    catch(FieldNotLoadedException fnle)
    {
      writeClosingTag(ps, iSpacingMultiple, "Privileges");
    }
  }
}
