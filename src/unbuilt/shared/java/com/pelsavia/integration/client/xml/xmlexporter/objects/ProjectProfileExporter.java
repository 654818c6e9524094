/*
 * Writes project profiles to a PrintStream as XML. The where and order by clauses pick the
 * profiles, which are loaded through the session's enterprise load manager with a resolved field
 * set and written one by one between a header and a root end. For each profile, writeExtras adds a
 * Privileges block holding one boolean element per project privilege, with each value taken from
 * hasPrivilege. The export path matches the document status code exporter; only the load call, the
 * writable field source and the privilege block differ.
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
import com.pelsavia.integration.client.xml.xmlexporter.ExportContext;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

public abstract class ProjectProfileExporter extends BusinessObjectXmlExporter
{
    /**
     * Subclasses supply the session and export context; the session is checked only when an export
     * runs, not here.
     */
    protected ProjectProfileExporter(Session session, ExportContext context)
    {
        super(session, context);
    }

    /**
     * Where-clause exports delegate to exportProfiles, which validates the session and stream
     * before writing anything.
     */
    @Override
    public void exportByWhereClause(PrintStream out, String[] columnNames,
        String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        exportProfiles(out, columnNames, whereClause, orderByClause);
    }

    /**
     * Same flow as the document status code export: validate, resolve fields, write header, load,
     * write records, write root end, flush.
     */
    private void exportProfiles(PrintStream out, String[] columnNames,
        String whereClause, String orderByClause)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Both checks run before the header is written, so a null session or stream fails with
        // IllegalArgumentException and leaves the output untouched.
        if (this.session == null)
        {
            throw new IllegalArgumentException(
                "Session may not be null.");
        }

        if (out == null)
        {
            throw new IllegalArgumentException(
                "PrintStream may not be null.");
        }

        // The resolved set does double duty: as an array it names the fields to load, and as a set
        // it tells the writer which fields to emit, so loaded and written fields cannot drift
        // apart.
        Set fields = resolveExportFields(columnNames, getDefaultFields(),
            ProjectProfile.getWritableFields(), false, false);

        // toArray with a presized array returns that array filled, and an empty field set yields
        // an empty array.
        String[] loadFields = (String[]) fields.toArray(new String[fields
            .size()]);

        try
        {
            // The header must come before the profiles and writeRootEnd after them; the iterator
            // export sits between the two.
            this.writeHeader(out);

            // Profiles are loaded with only the resolved fields, and the where and order by
            // clauses are passed through unchanged, so their syntax is whatever the load manager
            // accepts.
            BOIterator profiles = session.getEnterpriseLoadManager()
                .loadProjectProfiles(loadFields, whereClause, orderByClause);

            // Writes the loaded profiles using the same field set that limited the load, at depth
            // 1 and with no callback.
            exportIteratorWithCallback(out, profiles, 1,
                fields, null);

            this.writeRootEnd(out);
        }
        finally
        {
            // Flushing in finally pushes out any buffered XML even when loading or writing throws;
            // on that path writeRootEnd is skipped, so the output ends without a root end.
            out.flush();
        }
    }

    /**
     * Writes the Privileges block for one profile at the given depth, with its elements one level
     * deeper.
     */
    @Override
    protected void writeExtras(PrintStream out, BusinessObject bo, Set<String> fields,
        int depth)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast assumes every object reaching this method is a ProjectProfile; any other type
        // raises ClassCastException.
        ProjectProfile profile = (ProjectProfile) bo;

        // Each hasPrivilege call can throw FieldNotLoadedException. When one does, the elements
        // already written stay in the output and the rest are skipped, so the block may be partial
        // but is still closed.
        try
        {
            writeStartTag(out, depth, "Privileges");

            // Computed once and shared by all elements. For example, with depth 2 the start and
            // end tags use depth 2, while every privilege element is indented by indent(3).
            String ind = indent(depth + 1);

            // Each line reads one privilege from the profile and writes it as a boolean element
            // with the given name, using the shared indent and the inherited newline value. The
            // order of elements in the XML follows the order of these lines. Element names are
            // fixed strings here rather than derived from the enum constants, so renaming a
            // constant does not change the output.
            writeBooleanElement(out, ind, "AddEPSActivityCodes", profile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "AddOrEditProjectActivitiesExceptRelationships", profile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS), newline);
            writeBooleanElement(out, ind, "AddOrEditProjectLevelLayouts", profile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS), newline);
            writeBooleanElement(out, ind, "AddOrEditProjectTemplateDocuments", profile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS), newline);
            writeBooleanElement(out, ind, "AddProjectActivityCodes", profile.hasPrivilege(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "AdministerProjectExternalApplications", profile.hasPrivilege(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS), newline);
            writeBooleanElement(out, ind, "ApplyActuals", profile.hasPrivilege(ProjectPrivilege.APPLY_ACTUALS), newline);
            writeBooleanElement(out, ind, "ApproveTimesheetsAsProjectManager", profile.hasPrivilege(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER), newline);
            writeBooleanElement(out, ind, "AssignIssueForms", profile.hasPrivilege(ProjectPrivilege.ASSIGN_ISSUE_FORMS), newline);
            writeBooleanElement(out, ind, "AssignProjectBaseline", profile.hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE), newline);
            writeBooleanElement(out, ind, "CheckInOrCheckOutProject", profile.hasPrivilege(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT), newline);
            writeBooleanElement(out, ind, "CreateProjectWithinEPS", profile.hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS), newline);
            writeBooleanElement(out, ind, "CreateWorkgroups", profile.hasPrivilege(ProjectPrivilege.CREATE_WORKGROUPS), newline);
            writeBooleanElement(out, ind, "DeleteEPSActivityCodes", profile.hasPrivilege(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "DeleteProjectActivities", profile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES), newline);
            writeBooleanElement(out, ind, "DeleteProjectActivityCodes", profile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "DeleteProjectDataWithTimesheetActuals", profile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS), newline);
            writeBooleanElement(out, ind, "DeleteProjectWithinEPS", profile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS), newline);
            writeBooleanElement(out, ind, "DeleteWorkgroups", profile.hasPrivilege(ProjectPrivilege.DELETE_WORKGROUPS), newline);
            writeBooleanElement(out, ind, "EditActivityId", profile.hasPrivilege(ProjectPrivilege.EDIT_ACTIVITY_ID), newline);
            writeBooleanElement(out, ind, "EditCommittedFlagForResourcePlanning", profile.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING), newline);
            writeBooleanElement(out, ind, "EditEPSActivityCodes", profile.hasPrivilege(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "EditEPSExceptFinancials", profile.hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS), newline);
            writeBooleanElement(out, ind, "EditEPSFinancials", profile.hasPrivilege(ProjectPrivilege.EDIT_EPS_FINANCIALS), newline);
            writeBooleanElement(out, ind, "EditFuturePeriods", profile.hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS), newline);
            writeBooleanElement(out, ind, "EditPeriodPerformance", profile.hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE), newline);
            writeBooleanElement(out, ind, "EditProjectActivityCodes", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES), newline);
            writeBooleanElement(out, ind, "EditProjectActivityRelationships", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS), newline);
            writeBooleanElement(out, ind, "EditProjectCalendars", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_CALENDARS), newline);
            writeBooleanElement(out, ind, "EditContractManagerProjectLink", profile.hasPrivilege(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK), newline);
            writeBooleanElement(out, ind, "EditProjectDetailsExceptFinancials", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS), newline);
            writeBooleanElement(out, ind, "EditProjectExpenses", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_EXPENSES), newline);
            writeBooleanElement(out, ind, "EditProjectReports", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_REPORTS), newline);
            writeBooleanElement(out, ind, "EditProjectThresholdsIssuesAndRisks", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS), newline);
            writeBooleanElement(out, ind, "EditProjectWBSExceptFinancials", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS), newline);
            writeBooleanElement(out, ind, "EditProjectWBSFinancials", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS), newline);
            writeBooleanElement(out, ind, "EditProjectWorkProductsAndDocuments", profile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS), newline);
            writeBooleanElement(out, ind, "EditResourceAssignmentsForResourcePlanning", profile.hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), newline);
            writeBooleanElement(out, ind, "EditRoleAssignmentsForResourcePlanning", profile.hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), newline);
            writeBooleanElement(out, ind, "ImportOrViewContractManagerData", profile.hasPrivilege(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA), newline);
            writeBooleanElement(out, ind, "LevelResources", profile.hasPrivilege(ProjectPrivilege.LEVEL_RESOURCES), newline);
            writeBooleanElement(out, ind, "MaintainProjectBaselines", profile.hasPrivilege(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES), newline);
            writeBooleanElement(out, ind, "ModifyProjectWorkspaceAndWorkgroupPreferences", profile.hasPrivilege(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES), newline);
            writeBooleanElement(out, ind, "MonitorProjectThresholds", profile.hasPrivilege(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS), newline);
            writeBooleanElement(out, ind, "PerformActivityResourceRequests", profile.hasPrivilege(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS), newline);
            writeBooleanElement(out, ind, "ProjectTopDownEstimation", profile.hasPrivilege(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION), newline);
            writeBooleanElement(out, ind, "PublishProjectWebsite", profile.hasPrivilege(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE), newline);
            writeBooleanElement(out, ind, "RunBaselineUpdate", profile.hasPrivilege(ProjectPrivilege.RUN_BASELINE_UPDATE), newline);
            writeBooleanElement(out, ind, "RunGlobalChange", profile.hasPrivilege(ProjectPrivilege.RUN_GLOBAL_CHANGE), newline);
            writeBooleanElement(out, ind, "ScheduleProject", profile.hasPrivilege(ProjectPrivilege.SCHEDULE_PROJECT), newline);
            writeBooleanElement(out, ind, "StorePeriodPerformance", profile.hasPrivilege(ProjectPrivilege.STORE_PERIOD_PERFORMANCE), newline);
            writeBooleanElement(out, ind, "SummarizeProject", profile.hasPrivilege(ProjectPrivilege.SUMMARIZE_PROJECT), newline);
            writeBooleanElement(out, ind, "ViewProjectCostsOrFinancials", profile.hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS), newline);
            // To export another privilege, add a line in this form before the end tag, with its
            // own element name and enum constant.
            writeBooleanElement(out, ind, "ViewTimesheetsInReports", profile.hasPrivilege(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS), newline);

            // Closes the block on the normal path; the catch below writes the same end tag when a
            // privilege lookup fails, so both paths leave the XML balanced.
            writeEndTag(out, depth, "Privileges");
        }
        catch (FieldNotLoadedException fnle)
        {
            // Privilege data was not among the loaded fields; close the block so the XML stays well formed.
            writeEndTag(out, depth, "Privileges");
        }
    }
}
