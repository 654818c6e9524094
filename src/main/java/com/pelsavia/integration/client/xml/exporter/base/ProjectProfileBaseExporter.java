package com.pelsavia.integration.client.xml.exporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.exporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base exporter that writes ProjectProfile objects as XML.
 * 
 */
public abstract class ProjectProfileBaseExporter extends BusinessObjectExporter
{
    /**
     * Constructor.
     * 
     * @param session the session that will be used to make Web Service calls
     *     to the integration API server to retrieve data.
     *     
     * @param sc the SpacingCache to use for caching whitespace strings used
     *     to format XML attributes
     */
    protected ProjectProfileBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }
    
    /**
     * Write the ProjectProfile objects to the specified stream.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param parent this parameter is ignored when exporting ProjectProfile
     *     objects.
     * @param fields the fields to export
     * @param sWhereClause the where clause to use
     * @param sOrderBy the order by clause to use
     * 
     * @throws ServerException thrown if a server-side error occurs
     * @throws NetworkException thrown if a error occurs while making a Web
     *     Service call
     * @throws BusinessObjectException thrown if an internal error occurs 
     */
    @Override
    public void exportByWhereClause(
            PrintStream ps,
            BusinessObject parent,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        // The parent is ignored; profiles are always loaded through the global object manager.
        processExportProjectProfiles(ps, null, fields, sWhereClause, sOrderBy);
    }
    
    /**
     * Write the ProjectProfile objects specified by the ObjectIds to the specified
     * stream. Only the fields specified will be exported.
     * 
     * @param ps the PrintStream to write the XML to.
     * @param fields specifies which fields are to be exported.
     * @param objIds the ObjectIds of the ProjectProfile objects to export.
     * 
     * @throws ServerException thrown if a server-side error occurs
     * @throws NetworkException thrown if a error occurs while making a Web
     *     Service call
     * @throws BusinessObjectException thrown if an internal error occurs 
     */
    @Override
    public void exportByObjectId(
            PrintStream ps,
            String[] fields,
            ObjectId[] objIds)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        // An empty array is rejected as well as null, because processExportProjectProfiles treats
        // a null ObjectId array as the signal to export by where clause instead.
        if (objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException("At least one ObjectId must be specified.");
        }
        
        processExportProjectProfiles(ps, objIds, fields, null, null);
    }
    
    /**
     * Process the request to export the ProjectProfiles.
     */
    private void processExportProjectProfiles(
            PrintStream ps,
            ObjectId[] objIds,
            String[] fields,
            String sWhereClause,
            String sOrderBy)
    throws
            ServerException, NetworkException, BusinessObjectException
    {
        if (m_session == null)
        {
            throw new IllegalArgumentException("Session may not be null.");
        }
        if (ps == null)
        {
            throw new IllegalArgumentException("PrintStream may not be null.");
        }
        
        // The requested fields are checked against this exporter's field set, with the
        // ProjectProfile XML defaults as the fallback; the same set drives both loading and
        // writing.
        Set<String> hsFields = validateFields(fields,
                                              getFieldsSet(),
                                              ProjectProfile.getDefaultXMLExportFields(),
                                              false,
                                              false);
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        try
        {
        	// The header is written before loading, so a failed load leaves a header with no root
        	// closing tag, though the flush still runs.
        	writeHeader(ps);

            BOIterator<ProjectProfile> boi;
            if (objIds != null)
            {
            	// Exporting by ObjectId.
       			boi = ProjectProfile.load(m_session, fields, objIds);
            }
            else
            {
            	// Exporting by WhereClause.
                boi = m_session.getGlobalObjectManager().loadProjectProfiles(fields, sWhereClause, sOrderBy); 
            }
            
            // There are no descendants of ProjectProfile objects, so pass in null for the Set of
            // descendants to export.
            exportBusinessObjectCollection(ps, boi, 1, hsFields, null);
            
            // Write closing tag for root BusinessObjects.
            writeRootClosingTag(ps);
        }
        finally
        {
            ps.flush();
        }
    }

    /**
     * Writes the Privileges element with one flag per project privilege.
     */
    @Override
    protected void exportSpecialFields(PrintStream ps, BusinessObject bo,
            Set<String> fields, int iSpacingMultiple)
            throws ServerException, NetworkException, BusinessObjectException
    {
        ProjectProfile projectProfile = (ProjectProfile)bo;
        // All privilege flags share one try block, so the first FieldNotLoadedException abandons
        // the rest of the list. When that happens after the opening tag, Privileges is closed
        // in the catch block.
        try 
        {
            // Privileges is written as a nested element here, apart from the ordinary field output
            // for the profile.
            writeOpeningTag(ps, iSpacingMultiple, "Privileges");
            // Each privilege flag is indented one level below the Privileges tag.
            String sPadding = getSpacing(iSpacingMultiple + 1);
            // One element is written per ProjectPrivilege constant, in this fixed order. A new
            // privilege has to be added here by hand, or it will never appear in the export.
            writeElement(ps, sPadding, "AddEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "AddOrEditProjectActivitiesExceptRelationships", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS), m_sLineSeparator);
            writeElement(ps, sPadding, "AddOrEditProjectLevelLayouts", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS), m_sLineSeparator);
            writeElement(ps, sPadding, "AddOrEditProjectTemplateDocuments", projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS), m_sLineSeparator);
            writeElement(ps, sPadding, "AddProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "AdministerProjectExternalApplications", projectProfile.hasPrivilege(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS), m_sLineSeparator);
            writeElement(ps, sPadding, "ApplyActuals", projectProfile.hasPrivilege(ProjectPrivilege.APPLY_ACTUALS), m_sLineSeparator);
            writeElement(ps, sPadding, "ApproveTimesheetsAsProjectManager", projectProfile.hasPrivilege(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER), m_sLineSeparator);
            writeElement(ps, sPadding, "AssignIssueForms", projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_ISSUE_FORMS), m_sLineSeparator);
            writeElement(ps, sPadding, "AssignProjectBaseline", projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE), m_sLineSeparator);
            writeElement(ps, sPadding, "CheckInOrCheckOutProject", projectProfile.hasPrivilege(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT), m_sLineSeparator);
            writeElement(ps, sPadding, "CreateProjectWithinEPS", projectProfile.hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS), m_sLineSeparator);
            writeElement(ps, sPadding, "CreateWorkgroups", projectProfile.hasPrivilege(ProjectPrivilege.CREATE_WORKGROUPS), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteProjectActivities", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteProjectDataWithTimesheetActuals", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteProjectWithinEPS", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS), m_sLineSeparator);
            writeElement(ps, sPadding, "DeleteWorkgroups", projectProfile.hasPrivilege(ProjectPrivilege.DELETE_WORKGROUPS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditActivityId", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ACTIVITY_ID), m_sLineSeparator);
            writeElement(ps, sPadding, "EditCommittedFlagForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING), m_sLineSeparator);
            writeElement(ps, sPadding, "EditEPSActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "EditEPSExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditEPSFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditFuturePeriods", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditPeriodPerformance", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectActivityCodes", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectActivityRelationships", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectCalendars", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_CALENDARS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditContractManagerProjectLink", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectDetailsExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectExpenses", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_EXPENSES), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectReports", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_REPORTS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectThresholdsIssuesAndRisks", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectWBSExceptFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectWBSFinancials", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditProjectWorkProductsAndDocuments", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS), m_sLineSeparator);
            writeElement(ps, sPadding, "EditResourceAssignmentsForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), m_sLineSeparator);
            writeElement(ps, sPadding, "EditRoleAssignmentsForResourcePlanning", projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING), m_sLineSeparator);
            writeElement(ps, sPadding, "ImportOrViewContractManagerData", projectProfile.hasPrivilege(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA), m_sLineSeparator);
            writeElement(ps, sPadding, "LevelResources", projectProfile.hasPrivilege(ProjectPrivilege.LEVEL_RESOURCES), m_sLineSeparator);
            writeElement(ps, sPadding, "MaintainProjectBaselines", projectProfile.hasPrivilege(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES), m_sLineSeparator);
            writeElement(ps, sPadding, "ModifyProjectWorkspaceAndWorkgroupPreferences", projectProfile.hasPrivilege(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES), m_sLineSeparator);
            writeElement(ps, sPadding, "MonitorProjectThresholds", projectProfile.hasPrivilege(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS), m_sLineSeparator);
            writeElement(ps, sPadding, "PerformActivityResourceRequests", projectProfile.hasPrivilege(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS), m_sLineSeparator);
            writeElement(ps, sPadding, "ProjectTopDownEstimation", projectProfile.hasPrivilege(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION), m_sLineSeparator);
            writeElement(ps, sPadding, "PublishProjectWebsite", projectProfile.hasPrivilege(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE), m_sLineSeparator);
            writeElement(ps, sPadding, "RunBaselineUpdate", projectProfile.hasPrivilege(ProjectPrivilege.RUN_BASELINE_UPDATE), m_sLineSeparator);
            writeElement(ps, sPadding, "RunGlobalChange", projectProfile.hasPrivilege(ProjectPrivilege.RUN_GLOBAL_CHANGE), m_sLineSeparator);
            writeElement(ps, sPadding, "ScheduleProject", projectProfile.hasPrivilege(ProjectPrivilege.SCHEDULE_PROJECT), m_sLineSeparator);
            writeElement(ps, sPadding, "StorePeriodPerformance", projectProfile.hasPrivilege(ProjectPrivilege.STORE_PERIOD_PERFORMANCE), m_sLineSeparator);
            writeElement(ps, sPadding, "SummarizeProject", projectProfile.hasPrivilege(ProjectPrivilege.SUMMARIZE_PROJECT), m_sLineSeparator);
            writeElement(ps, sPadding, "ViewProjectCostsOrFinancials", projectProfile.hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS), m_sLineSeparator);
            writeElement(ps, sPadding, "ViewTimesheetsInReports", projectProfile.hasPrivilege(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS), m_sLineSeparator);
            // This is reached only when every hasPrivilege call succeeds.
            writeClosingTag(ps, iSpacingMultiple, "Privileges");
        }
        catch (FieldNotLoadedException e)
        {
            // Close the element so the document stays well formed.
            writeClosingTag(ps, iSpacingMultiple, "Privileges");
        }
    }
}
