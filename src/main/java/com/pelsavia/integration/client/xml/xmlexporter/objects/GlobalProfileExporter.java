/*
 * Exports global security profiles as XML. export hands off to a private routine that settles the
 * field list, writes the header, passes profiles loaded through the session's enterprise load
 * manager to the inherited writeObjects, writes the footer and flushes in a finally block.
 * writeDetails overrides the base class method to add, under each profile, a Privileges block
 * holding one boolean element per privilege. The class is abstract, so only a concrete subclass
 * can be created. It relies on the session and lineSeparator held by the base exporter.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * getSupportedFields, used below, is not defined in this class, so it comes from the base exporter
 * or from a subclass.
 */
public abstract class GlobalProfileExporter extends BusinessObjectXmlExporter
{
  /**
   * Protected, so only subclasses call it; both arguments are passed straight to the base
   * exporter.
   */
  protected GlobalProfileExporter(Session session, XMLFormatter spacingCache)
  {
    super(session, spacingCache);
  }

  @Override
  public void export(PrintStream ps,
                            String[] fields,
                            String sWhereClause,
                            String sOrderBy) throws ServerException, NetworkException, 
                                                    BusinessObjectException
  {
    // All work is done in exportGlobalProfiles, which receives the where clause and order-by
    // string unchanged.
    exportGlobalProfiles(ps, fields, sWhereClause, sOrderBy);
  }
  
  /**
   * @param ps PrintStream to which the file will be written.
   * @param fields Array of field names to include in export.
   * @param sWhereClause where clause to filter data
   * @param sOrderBy sort criteria
   */
  private void exportGlobalProfiles(PrintStream ps,
                                    String[] fields,
                                    String sWhereClause,
                                    String sOrderBy) throws ServerException, NetworkException, 
                                                            BusinessObjectException
  {
    // The stream is checked first, so a null stream fails with BusinessObjectException before any
    // fields are resolved or data is loaded.
    if (ps == null)
      throw new BusinessObjectException("PrintStream may not be null.");

    //ensure required fields
    Set<String> hsFields = resolveFields(fields, getSupportedFields(), GlobalProfile.getWritableFields(), false, false);
    // The resolved set replaces the caller's array. The loader is therefore asked for exactly the
    // fields in hsFields, and writeObjects receives the same set, which keeps the loaded fields
    // and the written fields the same.
    fields = hsFields.toArray(new String[hsFields.size()]);
        
    // If the load or any write throws inside this block, the footer is skipped, but the finally
    // still flushes whatever was already written.
    try
    {
      // The header goes out before the load call, so a failing load still leaves a header in the
      // stream.
      writeXmlHeader(ps);

      //load objects from database
      BOIterator<GlobalProfile> boi = session.getEnterpriseLoadManager().loadGlobalProfiles(fields, sWhereClause, sOrderBy);      
      // Profiles are written starting at spacing multiple 1, with no ObjectWriter.
      writeObjects(ps, boi, 1, hsFields, null);

      writeXmlFooter(ps);
    }
    finally
    {
      // Runs whether or not the try completes. It flushes ps but does not close it, so the stream
      // stays with the caller.
      ps.flush();
    }    
  }
  
  /**
   * Writes the Privileges block for one profile. Any privilege read can throw
   * FieldNotLoadedException, which the catch below turns into a closed, shortened block.
   */
  @Override
  protected void writeDetails(PrintStream ps,
                              BusinessObject bo,
                              Set<String> fields,
                              int iSpacingMultiple) throws ServerException, NetworkException, 
                                                           BusinessObjectException
  {
    // A BusinessObject that is not a GlobalProfile fails here with ClassCastException, before any
    // Privileges output is written.
    GlobalProfile globalProfile = (GlobalProfile)bo;

    // Only FieldNotLoadedException is caught. Any other exception thrown in this block propagates
    // without the closing Privileges tag being written.
    try
    {
      // The open tag is written before the first privilege is read. If a read then throws
      // FieldNotLoadedException, the catch below closes the Privileges tag after the elements
      // already written.
      writeOpenTag(ps, iSpacingMultiple, "Privileges");

      // Privilege elements sit one level deeper than the Privileges tags, and this padding is
      // computed once and reused for every element. For example, with iSpacingMultiple 2 the tags
      // use level 2 and each privilege element uses the padding for level 3.
      String sPadding = getPadding(iSpacingMultiple + 1);
      // Each line pairs an element name with one GlobalPrivilege constant, and hasPrivilege
      // supplies the boolean that is written. Elements appear in the output in the order of these
      // lines, so a new privilege needs a line placed where its element should appear.
      writeBooleanElement(ps, sPadding, "AddAndDeleteSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddEditGlobalActivityLayoutsAndFilters", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddEditGlobalProjectAndWBSLayouts", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_PROJECT_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddResources", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AdministerGlobalExternalApplications", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AdministerJobServices", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_JOB_SERVICES), lineSeparator);
      writeBooleanElement(ps, sPadding, "ApproveResourceTimesheets", globalProfile.hasPrivilege(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AssignSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "CreateProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_PROJECT_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteResources", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditActivityStepTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditAdminPreferencesAndCategories", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES), lineSeparator);
      // If this read throws FieldNotLoadedException, the twenty elements written above stay in the
      // output, and the catch closes the block without this element or any after it.
      writeBooleanElement(ps, sPadding, "EditCostAccounts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_COST_ACCOUNTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditFinancialPeriodDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditFundingSources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FUNDING_SOURCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalChangeDefinitions", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalDashboards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalPortfolios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalReports", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_REPORTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalResourceAndRoleTeams", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalScenarios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditGlobalTrackingLayouts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditIssueForms", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ISSUE_FORMS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditMSPTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_MSP_TEMPLATES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditOBS", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_OBS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditPersonalResourceCalendar", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectsFromScorecards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditResourceCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditResourceCurves", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CURVES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditResources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditRoles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ROLES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditSecurityProfiles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURITY_PROFILES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditTimesheetDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_TIMESHEET_DATES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditUserDefinedFields", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditUserInterfaceViews", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditUsers", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USERS), lineSeparator);
      writeBooleanElement(ps, sPadding, "ImportProjectManagementData", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_PROJECT_MANAGEMENT_DATA), lineSeparator);
      writeBooleanElement(ps, sPadding, "ImportXML", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XML), lineSeparator);
      writeBooleanElement(ps, sPadding, "ImportXLS", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XLS), lineSeparator);
      writeBooleanElement(ps, sPadding, "RunProjectArchitect", globalProfile.hasPrivilege(GlobalPrivilege.RUN_PROJECT_ARCHITECT), lineSeparator);
      writeBooleanElement(ps, sPadding, "ViewAllGlobalOrProjectDataViaSDK", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK), lineSeparator);
      writeBooleanElement(ps, sPadding, "ViewResourceAndRoleCosts", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "ViewResourceRoleProficiency", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY), lineSeparator);
      writeBooleanElement(ps, sPadding, "ViewSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES), lineSeparator);
      
      // Closing at the same iSpacingMultiple used for the open tag keeps the block balanced on the
      // normal path. The catch makes the same call for the shortened path.
      writeCloseTag(ps, iSpacingMultiple, "Privileges");
    }
    catch (FieldNotLoadedException e)
    {
      // Privileges were not loaded; the remaining ones are left out of the export.
      writeCloseTag(ps, iSpacingMultiple, "Privileges");
    }
  }  
}
