/*
 * Exports ProjectProfile objects as XML. The export method hands its arguments to
 * writeProjectProfiles, which checks the session and stream and resolves the requested fields
 * against the supported and writable field sets. It then loads the matching profiles through the
 * session's enterprise load manager and writes them between the XML header and footer. The
 * writeDetails override writes a Privileges element for a profile, with one boolean child per
 * project privilege. The stream is flushed whether the export succeeds or throws.
 */
package com.pelsavia.integration.client.xml.xmlexporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectXmlExporter;
import com.pelsavia.integration.client.xml.xmlexporter.XMLFormatter;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * The <code>ProjectProfileBaseExporter</code> is responsible for exporting the XML
 * representation of ProjectProfile objects.
 */

public abstract class ProjectProfileBaseExporter extends BusinessObjectXmlExporter
{
  /**
   * The session is stored without a check here; a null session is rejected only when an export is
   * run.
   */
  protected ProjectProfileBaseExporter(final Session session, final XMLFormatter sc)
  {
    super(session, sc);
  }


  /**
   * Exports all ProjectProfile instances that match the specified <code>where clause</code>
   * and <code>order by</code> to the given <code>PrintStream</code>.
   */
  @Override
  public void export(final PrintStream   ps,
                            final String[]    fields,
                            final String      sWhereClause,
                            final String      sOrderByClause)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // Passes every argument through unchanged; unlike activity exports, there is no parent object
    // and there are no spread options for profiles.
    writeProjectProfiles(ps, fields, sWhereClause, sOrderByClause);
  }

  /**
   * Validates the inputs, turns the requested field names into a resolved set, loads the matching
   * profiles and writes them to the stream. ServerException, NetworkException and
   * BusinessObjectException from loading or writing propagate to the caller after the stream is
   * flushed.
   */
  private void writeProjectProfiles(final PrintStream ps,
                                     final String[] fields,
                                     final String   sWhereClause,
                                     final String   sOrderByClause)
    throws ServerException,
    NetworkException,
    BusinessObjectException
  {
    // Checked at export time, so a null session surfaces as IllegalArgumentException before
    // anything is written to the stream.
    if (session == null) {
      throw new IllegalArgumentException("Session may not be null.");
    }
    // This check runs before the try block, so the flush in the finally clause is only reached
    // once the stream is known to be non-null; without it, a null stream would fail inside the
    // finally clause instead.
    if (ps == null) {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }
    /*
     * Validate that we have a list of fields to load.
     */
    Set<String> hsFields = resolveFields(fields, getSupportedFields(),
                              ProjectProfile.getWritableFields(), false, false);
    // The array form of the resolved set goes to the load manager, while the set itself is handed
    // to writeObjects. Both therefore carry the same field names, and the array's order follows
    // the set's iteration order.
    String[] theFields = hsFields.toArray(new String[hsFields.size()]);
    // The try starts only after validation and field resolution. A failure in the header, the load
    // or the object writes still flushes whatever output was produced before the exception
    // propagates.
    try {
      /*
       * Print everything out.
       */
      writeXmlHeader(ps);

      // The where and order-by clauses are passed to the load manager exactly as the caller
      // supplied them; this method does not check or alter them.
      BOIterator<ProjectProfile> boi = session.getEnterpriseLoadManager().
        loadProjectProfiles(theFields, sWhereClause, sOrderByClause);

      // Objects are written at spacing multiple 1, one level inside the document's outer element;
      // the resolved field set is passed along with them.
      writeObjects(ps, boi, 1, hsFields, null);
      // The footer is written only after writeObjects returns normally. If loading or writing
      // throws, the stream ends without a footer, and only the flush in the finally clause still
      // runs.
      writeXmlFooter(ps);
    }
    finally {
      // Flushing in finally pushes partial output to the underlying stream even on failure. The
      // stream is not closed here, so the caller keeps ownership of it.
      ps.flush();
    }
  }



  /**
   * Writes the details of the specified <code>ProjectProfile</code> to the given <code>PrintStream</code>.
   */
  @Override
  protected void writeDetails(final PrintStream ps,
                              final BusinessObject bo,
                              final Set<String>    hsFields,
                              final int            iSpacingMultiple)
    throws ServerException, NetworkException, BusinessObjectException
  {
    // The cast requires bo to be a ProjectProfile. Any other business object throws
    // ClassCastException before the Privileges tag is opened.
    final ProjectProfile projectProfile = (ProjectProfile) bo;
    // All privilege reads share one try block. If any hasPrivilege call throws
    // FieldNotLoadedException, the remaining elements are skipped and the handler closes the tag.
    // For example, if the third read fails, Privileges holds only the first two children. The
    // argument is evaluated before writeBooleanElement runs, so the failing element itself is
    // never written.
    try {
      /*
       * Privileges
       */
      writeOpenTag(ps, iSpacingMultiple, "Privileges");
      // The children are indented one level deeper than the Privileges tag. For example, with
      // iSpacingMultiple 2, the tag uses level 2 and each child uses the padding for level 3.
      String sPadding = getPadding((iSpacingMultiple + 1));
      // The order of the calls below fixes the order of the child elements in the output. Each
      // element name is paired with its own privilege constant; the name is not derived from the
      // constant.
      writeBooleanElement(ps, sPadding,
        "AddEPSActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "AddOrEditProjectActivitiesExceptRelationships",
        projectProfile.hasPrivilege(ProjectPrivilege.
                                      ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "AddOrEditProjectLevelLayouts",
        projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "AddOrEditProjectTemplateDocuments",
        projectProfile.hasPrivilege(ProjectPrivilege.
                                     ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "AddProjectActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "AdministerProjectExternalApplications",
        projectProfile.hasPrivilege(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "ApplyActuals",
        projectProfile.hasPrivilege(ProjectPrivilege.APPLY_ACTUALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "ApproveTimesheetsAsProjectManager",
        projectProfile.hasPrivilege(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "AssignIssueForms",
        projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_ISSUE_FORMS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "AssignProjectBaseline",
        projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE),
        lineSeparator);
      // Like each privilege element, this is written with whatever boolean hasPrivilege returns;
      // the code never omits an element because its value is false.
      writeBooleanElement(ps, sPadding,
        "CheckInOrCheckOutProject",
        projectProfile.hasPrivilege(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "CreateProjectWithinEPS",
        projectProfile.hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "CreateWorkgroups",
        projectProfile.hasPrivilege(ProjectPrivilege.CREATE_WORKGROUPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "DeleteEPSActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "DeleteProjectActivities",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "DeleteProjectActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES),
        lineSeparator);
      // An element's name can differ in wording from its constant's name, so renaming either side
      // must be done here by hand.
      writeBooleanElement(ps, sPadding,
        "DeleteProjectDataWithTimesheetActuals",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "DeleteProjectWithinEPS",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteWorkgroups",
        projectProfile.hasPrivilege(ProjectPrivilege.DELETE_WORKGROUPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditActivityId",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ACTIVITY_ID),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditCommittedFlagForResourcePlanning",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSExceptFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_FINANCIALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditFuturePeriods",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditPeriodPerformance",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectActivityCodes",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectActivityRelationships",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectCalendars",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_CALENDARS),
        lineSeparator);
      // This element breaks the otherwise alphabetical order of the names, sitting between
      // EditProjectCalendars and EditProjectDetailsExceptFinancials. A consumer that depends on
      // element order sees it in this position.
      writeBooleanElement(ps, sPadding,
        "EditContractManagerProjectLink",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectDetailsExceptFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectExpenses",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_EXPENSES),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectReports",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_REPORTS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectThresholdsIssuesAndRisks",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectWBSExceptFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectWBSFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditProjectWorkProductsAndDocuments",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditResourceAssignmentsForResourcePlanning",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "EditRoleAssignmentsForResourcePlanning",
        projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING),
        lineSeparator);
      // The boolean comes straight from hasPrivilege on the cast profile. No defaulting happens
      // here; a failed read goes to the FieldNotLoadedException handler instead.
      writeBooleanElement(ps, sPadding,
        "ImportOrViewContractManagerData",
        projectProfile.hasPrivilege(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "LevelResources",
        projectProfile.hasPrivilege(ProjectPrivilege.LEVEL_RESOURCES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "MaintainProjectBaselines",
        projectProfile.hasPrivilege(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "ModifyProjectWorkspaceAndWorkgroupPreferences",
        projectProfile.hasPrivilege(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "MonitorProjectThresholds",
        projectProfile.hasPrivilege(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "PerformActivityResourceRequests",
        projectProfile.hasPrivilege(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "ProjectTopDownEstimation",
        projectProfile.hasPrivilege(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "PublishProjectWebsite",
        projectProfile.hasPrivilege(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "RunBaselineUpdate",
        projectProfile.hasPrivilege(ProjectPrivilege.RUN_BASELINE_UPDATE),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "RunGlobalChange",
        projectProfile.hasPrivilege(ProjectPrivilege.RUN_GLOBAL_CHANGE),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "ScheduleProject",
        projectProfile.hasPrivilege(ProjectPrivilege.SCHEDULE_PROJECT),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "StorePeriodPerformance",
        projectProfile.hasPrivilege(ProjectPrivilege.STORE_PERIOD_PERFORMANCE),
        lineSeparator);
      writeBooleanElement(ps, sPadding, "SummarizeProject",
        projectProfile.hasPrivilege(ProjectPrivilege.SUMMARIZE_PROJECT),
        lineSeparator);
      writeBooleanElement(ps, sPadding,
        "ViewProjectCostsOrFinancials",
        projectProfile.hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS),
        lineSeparator);
      // This is the last privilege written before the closing tag. A new privilege must be added
      // inside the try block so that a FieldNotLoadedException from it still leaves the Privileges
      // element closed.
      writeBooleanElement(ps, sPadding,
        "ViewTimesheetsInReports",
        projectProfile.hasPrivilege(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS),
        lineSeparator);
      // The closing tag is written here, or in the handler below when a privilege could not be read.
      writeCloseTag(ps, iSpacingMultiple, "Privileges");
    }
    catch (final FieldNotLoadedException fnle)
    {
      // do not fail when the privileges were not loaded
      writeCloseTag(ps, iSpacingMultiple, "Privileges");
    }
  }


}
