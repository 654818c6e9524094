/*
 * Exports GlobalProfile records as XML to a PrintStream. The public export entry point hands its
 * arguments to a private routine. That routine checks the stream, validates the requested fields
 * against the writable GlobalProfile fields, writes the header, loads the matching profiles
 * through the session's enterprise load manager, writes them as one collection and closes the root
 * element, in that order. The exportSpecialFields override adds one profile's privilege flags as a
 * nested Privileges block of boolean elements. The stream is flushed whether the export succeeds
 * or throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * XMLExporter class for GlobalProfile objects.
 */
public abstract class GlobalProfileBaseExporter extends BusinessObjectExporter
{
  /**
   * Constructs an instance of this class.
   *
   * @param session The <code>Session</code> to associate with this exporter.
   * @param sc The shared <code>SpacingCache</code> to associate with this
   * exporter.
   */
  protected GlobalProfileBaseExporter(
    Session session,
    SpacingCache sc
    )
  {
    // Only forwards the session and the shared spacing cache to BusinessObjectExporter; m_session,
    // m_sLineSeparator and getSpacing used below come from that base class, not from this one.
    super(session, sc);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void exportByWhereClause(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Passes all four arguments through unchanged, so the null stream check and field validation
    // in processExportGlobalProfiles apply to every call made through this method.
    processExportGlobalProfiles(ps, fields, sWhereClause, sOrderBy);
  }

  /**
   * Exports the named GlobalProfiles.<p>
   *
   * null is permitted for the fields parameter to signify that all writable
   * fields should be exported, and for sWhereClause to signify no filtering.
   * <p>
   *
   * If fields do not contain values that are required for export, appropriate
   * exceptions will occur.
   *
   * @param ps The PrintStream to write the XML to.
   *
   * @param fields The list of fields to export for these global profiles.
   *
   * @param sWhereClause Specifies the filter criteria.
   *
   * @param sOrderBy Specifies the [comma separated] list of fields to order
   * the objects by.
   *
   * @throws BusinessObjectException If a <code>null</code> is provided for
   * the print stream.
   *
   */
  private void processExportGlobalProfiles(
    PrintStream ps,
    String[] fields,
    String sWhereClause,
    String sOrderBy
    )
    throws ServerException,
           NetworkException,
           BusinessObjectException
  {
    // Rejected before field validation or any output, so a null stream never reaches the flush in
    // the finally block, where it would throw NullPointerException instead of this
    // BusinessObjectException.
    if (ps == null)
    {
      throw new BusinessObjectException("PrintStream may not be null.");
    }

    // Validate fields
    Set<String> hsFields = this.validateFields(fields,
                                               this.getFieldsSet(),
                                               GlobalProfile.getWritableFields(),
                                               false,
                                               false);

    // The caller's array is replaced by the validated set, so the load request below asks the
    // server only for fields that passed validation; hsFields itself is kept for the export step,
    // which needs a Set.
    fields = hsFields.toArray(new String[hsFields.size()]);

    // There is no catch here: exceptions from the header, load or body propagate to the caller,
    // but the finally block flushes first, so any partial XML already written still reaches the
    // stream's destination.
    try
    {
      // The header goes out before the load call, so if loading fails the output holds a header
      // and no closing root tag.
      this.writeHeader(ps);

      // The validated field array, the filter and the ordering are sent in one load request;
      // sWhereClause and sOrderBy are passed on exactly as the caller gave them.
      BOIterator<GlobalProfile> boi = m_session.getEnterpriseLoadManager().loadGlobalProfiles(fields,
                                                                                       sWhereClause,
                                                                                       sOrderBy);


      // The 1 is the spacing multiple for each profile's element, one level beneath the root;
      // hsFields decides which fields are written for each profile.
      this.exportBusinessObjectCollection(ps, boi, 1, hsFields, null);

      // Reached only when the whole collection has been exported without an exception, so a
      // failure part way through leaves the root element unclosed.
      this.writeRootClosingTag(ps);
    }
    finally
    {
      // Runs on both success and failure; ps is known to be non-null here because of the check at
      // the start of the method.
      ps.flush();
    }
  }


  /**
   * {@inheritDoc}
   */
  @Override
  protected void exportSpecialFields(
    final PrintStream ps,
    final BusinessObject bo,
    final Set<String> fields,
    final int iSpacingMultiple
    )
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast is checked at run time only; an object of another type would throw
    // ClassCastException, which the FieldNotLoadedException handler below does not catch.
    GlobalProfile globalProfile = (GlobalProfile) bo;

    // Only FieldNotLoadedException is caught; any other exception thrown by hasPrivilege or a
    // write call propagates, possibly after part of the Privileges block has already been written.
    try
    {
      // Reading one privilege first throws before any output if the privilege data was not loaded.
      globalProfile.hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES);

      // Written at the profile's own spacing multiple, while each privilege element below is
      // indented one level deeper through sPadding.
      this.writeOpeningTag(ps, iSpacingMultiple, "Privileges");

      // Add more to the current spacing.
      String sPadding = this.getSpacing(iSpacingMultiple+1);

      // Each element name is paired by hand with one GlobalPrivilege constant and written as that
      // profile's boolean value; a new privilege needs its own line here, and nothing checks that
      // every constant is covered.
      this.writeElement(ps, sPadding, "AddAndDeleteSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddEditGlobalActivityLayoutsAndFilters", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddEditGlobalProjectAndWBSLayouts", globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_PROJECT_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AddResources", globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AdministerGlobalExternalApplications", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AdministerJobServices", globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_JOB_SERVICES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ApproveResourceTimesheets", globalProfile.hasPrivilege(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "AssignSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "CreateProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES), m_sLineSeparator);
      // Output order follows the order of these lines rather than any sort, so moving a line
      // changes the element order in the exported XML.
      this.writeElement(ps, sPadding, "DeleteGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "DeleteGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "DeleteProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_PROJECT_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "DeleteResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "DeleteResources", globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditActivityStepTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditAdminPreferencesAndCategories", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditCostAccounts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_COST_ACCOUNTS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditFinancialPeriodDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditFundingSources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FUNDING_SOURCES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalActivityCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalChangeDefinitions", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalDashboards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalIssueCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalPortfolios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalReports", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_REPORTS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalResourceAndRoleTeams", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalScenarios", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditGlobalTrackingLayouts", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditIssueForms", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ISSUE_FORMS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditMSPTemplates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_MSP_TEMPLATES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditOBS", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_OBS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditPersonalResourceCalendar", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditProjectCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditProjectRequestsAndProcesses", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditProjectsFromScorecards", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditResourceCalendars", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditResourceCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditResourceCurves", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CURVES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditResources", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditRoles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ROLES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditSecurityProfiles", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURITY_PROFILES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditTimesheetDates", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_TIMESHEET_DATES), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditUserDefinedFields", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditUserInterfaceViews", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "EditUsers", globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USERS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ImportProjectManagementData", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_PROJECT_MANAGEMENT_DATA), m_sLineSeparator);
      // ImportXML is written before ImportXLS, so the block is not strictly alphabetical; keep
      // this order if consumers depend on element position.
      this.writeElement(ps, sPadding, "ImportXML", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XML), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ImportXLS", globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XLS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "RunProjectArchitect", globalProfile.hasPrivilege(GlobalPrivilege.RUN_PROJECT_ARCHITECT), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ViewAllGlobalOrProjectDataViaSDK", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ViewResourceAndRoleCosts", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS), m_sLineSeparator);
      this.writeElement(ps, sPadding, "ViewResourceRoleProficiency", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY), m_sLineSeparator);
      // Last privilege element; every element from AddAndDeleteSecureCodes down to here shares the
      // same padding string computed once above.
      this.writeElement(ps, sPadding, "ViewSecureCodes", globalProfile.hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES), m_sLineSeparator);

      // Uses the same iSpacingMultiple as the opening tag so the closing tag lines up with it; it
      // is skipped when an exception escapes from any of the writes above.
      this.writeClosingTag(ps, iSpacingMultiple, "Privileges");
    }

    // If not loaded, just return.
    catch (FieldNotLoadedException e)
    {
      // Returns quietly when privilege data was not loaded. The check before the opening tag means
      // no Privileges element has been written in that case.
      return;
    }
  }

}
