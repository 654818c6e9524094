/*
 * Writes project profiles as an XML document, chosen either by ObjectIds or by a global query with
 * a where clause and order. For each profile it adds a Privileges element that holds one boolean
 * element per listed project privilege. Both entry points reach exportProjects, which checks the
 * session and stream and resolves fields using ProjectProfile's default export fields. It then
 * writes the header, loads through ProjectProfile.load or the session's global object manager,
 * runs the inherited exportAll and closes the root. The writeChildFields override asks
 * hasPrivilege for each privilege in a fixed list and closes the Privileges element even when
 * privileges are not loaded.
 */
package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Class used to export ProjectProfile objects in XML format.
 */
public abstract class ProjectProfileExporter extends AbstractXMLExporter {

  /**
   * Creates a new instance.
   * 
   * @param session
   *          the Session object to use
   */
  protected ProjectProfileExporter(Session session, SpacingCache sc) {

    super(session, sc);
  }

  /**
   * The parent argument is not passed on: profiles are loaded globally, so any parent, null
   * included, gives the same result and raises no type error.
   */
  @Override
  public void exportByWhereClause(PrintStream ps, BusinessObject parent,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException {

    exportProjects(ps, null, fields, sWhereClause, sOrderBy);
  }

  @Override
  public void exportByObjectIds(PrintStream ps, String[] fields,
      ObjectId[] objIds) throws ServerException, NetworkException,
      BusinessObjectException {

    // Null or empty ids are rejected here, before exportProjects checks the session and stream, so
    // this error wins when several inputs are bad.
    if ((objIds == null) || (objIds.length == 0)) {
      throw new BusinessObjectException(
          "At least one ObjectId must be specified.");
    }

    // Non-null ids steer exportProjects to ProjectProfile.load; the where clause and order are
    // passed as null and never reach a loader.
    exportProjects(ps, objIds, fields, null, null);
  }

  private void exportProjects(PrintStream ps, ObjectId[] objIds,
      String[] fields, String sWhereClause, String sOrderBy)
      throws ServerException, NetworkException, BusinessObjectException {

    // Session and stream are checked before field resolution and output, so an
    // IllegalArgumentException leaves the stream untouched.
    if (session == null) {
      throw new IllegalArgumentException("Session may not be null.");
    }

    if (ps == null) {
      throw new IllegalArgumentException("PrintStream may not be null.");
    }

    // Resolves the requested fields against the supported ones using ProjectProfile's default
    // export fields; the resulting Set is the one handed to exportAll.
    Set<String> hsFields = this.selectFields(fields, getSupportedFields(),
        ProjectProfile.getDefaultXMLExportFields(), false, false);
    fields = hsFields.toArray(new String[hsFields.size()]); // fields strings for bo_iterator

    // call API
    try {
      // The header is written before loading, so a load failure leaves a header without a closing
      // root, which the finally still flushes.
      writeXmlHeader(ps);

      BOIterator<ProjectProfile> boi;
      // Ids take precedence; otherwise the where clause and order go to the global object manager,
      // with no parent restricting the query.
      if (objIds != null) {
        boi = ProjectProfile.load(session, fields, objIds);
      } else {
        boi = session.getGlobalObjectManager().loadProjectProfiles(fields, sWhereClause, sOrderBy);
      }

      // Both loaders yield a BOIterator of ProjectProfile, so one export call serves both
      // branches; the root is closed only after every profile was written.
      exportAll(ps, boi, 1, hsFields, null);
      writeRootClose(ps);
    }

    finally {
      // Runs on success and failure alike so partial output reaches the stream; the stream is
      // flushed but not closed here.
      ps.flush();
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see
   * com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter
   * #writeChildFields(java.io.PrintStream, com.pelsavia.integration.client.bo.BusinessObject, java.util.Set, int)
   */
  @Override
  protected void writeChildFields(PrintStream ps, BusinessObject bo,
      Set<String> fields, int iSpacingMultiple) throws ServerException,
      NetworkException, BusinessObjectException {

    // Any object that is not a ProjectProfile raises ClassCastException before the Privileges tag
    // is opened, so nothing is written for it.
    ProjectProfile projectProfile = (ProjectProfile) bo; // cast BO

    try {

      // The tag is opened inside the try so the catch can close it. The children use padding one
      // step deeper, so with a multiple of 2 the tag is written with 2 and each privilege with
      // padding(3).
      writeOpenTag(ps, iSpacingMultiple, "Privileges");
      // The padding is computed once and shared by every privilege element, so they all line up at
      // the same depth.
      final String sPadding = padding(iSpacingMultiple + 1);

      // Each line pairs a literal element name with a ProjectPrivilege constant. The name is not
      // derived from the constant, so renaming one does not change the other, and the output order
      // follows the order of these lines.
      writeBooleanElement(ps, sPadding, "AddEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddOrEditProjectActivitiesExceptRelationships", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddOrEditProjectLevelLayouts", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddOrEditProjectTemplateDocuments", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AddProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "AdministerProjectExternalApplications", projectProfile.hasPrivilege(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS), lineSeparator);
      writeBooleanElement(ps, sPadding, "ApplyActuals", projectProfile.hasPrivilege(ProjectPrivilege.APPLY_ACTUALS), lineSeparator);
      // hasPrivilege is evaluated before writeBooleanElement is called, so a
      // FieldNotLoadedException stops the list at that privilege with nothing written for it.
      writeBooleanElement(ps, sPadding, "ApproveTimesheetsAsProjectManager", projectProfile.hasPrivilege(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER), lineSeparator);
      writeBooleanElement(ps, sPadding, "AssignIssueForms", projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_ISSUE_FORMS), lineSeparator);
      writeBooleanElement(ps, sPadding, "AssignProjectBaseline", projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE), lineSeparator);
      writeBooleanElement(ps, sPadding, "CheckInOrCheckOutProject", projectProfile.hasPrivilege(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT), lineSeparator);
      writeBooleanElement(ps, sPadding, "CreateProjectWithinEPS", projectProfile.hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS), lineSeparator);
      writeBooleanElement(ps, sPadding, "CreateWorkgroups", projectProfile.hasPrivilege(ProjectPrivilege.CREATE_WORKGROUPS), lineSeparator);
      // If the exception comes at the very first hasPrivilege call, the result is an opening and a
      // closing Privileges tag with nothing between them.
      writeBooleanElement(ps, sPadding, "DeleteEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteProjectActivities", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteProjectDataWithTimesheetActuals", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteProjectWithinEPS", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS), lineSeparator);
      writeBooleanElement(ps, sPadding, "DeleteWorkgroups", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_WORKGROUPS), lineSeparator);
      // Adding a privilege to the export means adding one line here with its element name and
      // constant; a constant without a line is not written by this method.
      writeBooleanElement(ps, sPadding, "EditActivityId", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ACTIVITY_ID), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditCommittedFlagForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditEPSFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_FINANCIALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditFuturePeriods", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditPeriodPerformance", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectActivityRelationships", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectCalendars", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_CALENDARS), lineSeparator);
      // EditContractManagerProjectLink sits among the EditProject names, out of name order; moving
      // the line changes where the element appears in the output.
      writeBooleanElement(ps, sPadding, "EditContractManagerProjectLink", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectDetailsExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectExpenses", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_EXPENSES), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectReports", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_REPORTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectThresholdsIssuesAndRisks", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectWBSExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectWBSFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditProjectWorkProductsAndDocuments", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditResourceAssignmentsForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), lineSeparator);
      writeBooleanElement(ps, sPadding, "EditRoleAssignmentsForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), lineSeparator);
      // Every element uses the same lineSeparator field, so each privilege ends up on its own line
      // in the output.
      writeBooleanElement(ps, sPadding, "ImportOrViewContractManagerData", projectProfile.hasPrivilege(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA), lineSeparator);
      writeBooleanElement(ps, sPadding, "LevelResources", projectProfile.hasPrivilege(ProjectPrivilege.LEVEL_RESOURCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "MaintainProjectBaselines", projectProfile.hasPrivilege(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES), lineSeparator);
      writeBooleanElement(ps, sPadding, "ModifyProjectWorkspaceAndWorkgroupPreferences", projectProfile.hasPrivilege(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES), lineSeparator);
      writeBooleanElement(ps, sPadding, "MonitorProjectThresholds", projectProfile.hasPrivilege(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS), lineSeparator);
      writeBooleanElement(ps, sPadding, "PerformActivityResourceRequests", projectProfile.hasPrivilege(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS), lineSeparator);
      writeBooleanElement(ps, sPadding, "ProjectTopDownEstimation", projectProfile.hasPrivilege(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION), lineSeparator);
      writeBooleanElement(ps, sPadding, "PublishProjectWebsite", projectProfile.hasPrivilege(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE), lineSeparator);
      writeBooleanElement(ps, sPadding, "RunBaselineUpdate", projectProfile.hasPrivilege(ProjectPrivilege.RUN_BASELINE_UPDATE), lineSeparator);
      writeBooleanElement(ps, sPadding, "RunGlobalChange", projectProfile.hasPrivilege(ProjectPrivilege.RUN_GLOBAL_CHANGE), lineSeparator);
      // The remaining lines follow the same pattern: one hasPrivilege query and one boolean
      // element, with no other state between calls.
      writeBooleanElement(ps, sPadding, "ScheduleProject", projectProfile.hasPrivilege(ProjectPrivilege.SCHEDULE_PROJECT), lineSeparator);
      writeBooleanElement(ps, sPadding, "StorePeriodPerformance", projectProfile.hasPrivilege(ProjectPrivilege.STORE_PERIOD_PERFORMANCE), lineSeparator);
      writeBooleanElement(ps, sPadding, "SummarizeProject", projectProfile.hasPrivilege(ProjectPrivilege.SUMMARIZE_PROJECT), lineSeparator);
      writeBooleanElement(ps, sPadding, "ViewProjectCostsOrFinancials", projectProfile.hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS), lineSeparator);
      // This is the last privilege element; the close tag below is reached only when every
      // hasPrivilege call has returned normally.
      writeBooleanElement(ps, sPadding, "ViewTimesheetsInReports", projectProfile.hasPrivilege(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS), lineSeparator);

      // This is the normal close of the element opened above; the catch writes the same close, so
      // the element is closed whether or not the privileges are loaded, and elements written
      // before a failure are kept.
      writeCloseTag(ps, iSpacingMultiple, "Privileges");

    } catch (FieldNotLoadedException e) {

      // privileges not loaded: the remaining privilege elements are not written, but the
      // Privileges element is still closed
      writeCloseTag(ps, iSpacingMultiple, "Privileges");
    }
  }
}
