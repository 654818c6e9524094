/*
 * Writes ProjectProfile business objects as an XML document to a PrintStream the caller supplies.
 * The public exportByWhereClause passes its arguments to a private routine. That routine rejects a
 * null session or stream and narrows the requested field names with the inherited validateFields,
 * checked against the exporter's field set and ProjectProfile's writable fields. It then writes a
 * header, every profile the enterprise load manager returns for the where and order-by clauses,
 * and the root closing tag, flushing the stream once writing has begun, even on failure. The
 * inherited collection export does the work for each object, while exportSpecialFields adds the
 * profile's privileges as a nested Privileges block of boolean elements. Output goes to the stream
 * as it is produced, so anything written before an exception stays there.
 */
package com.pelsavia.integration.client.xml.xmlexporter.base;

import com.pelsavia.ServerException;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.ProjectPrivilege;
import com.pelsavia.integration.client.bo.object.ProjectProfile;
import com.pelsavia.integration.client.xml.xmlexporter.BusinessObjectExporter;
import com.pelsavia.integration.client.xml.xmlexporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Exports an instance of <b>ProjectProfile</b> or <B>ProjectProfile</B>
 * in XML format to a user specified output stream that should normally be 
 * <b>System.out</b> or <b>FileOutputStream</b>.
 *
 */
public abstract class ProjectProfileBaseExporter extends BusinessObjectExporter
{
    /**
     * Protected because the class is abstract: a concrete subclass passes its session and spacing
     * cache straight to the BusinessObjectExporter constructor, and nothing else is set up here.
     */
    protected ProjectProfileBaseExporter(Session session, SpacingCache sc)
    {
        super(session, sc);
    }

    /**
    * Exports an instance of <b>ProjectProfile</b> or <B>ProjectProfile</B>
    * in XML format to a user specified output stream that should normally be 
    * <b>System.out</b> or <b>FileOutputStream</b>.
    * @param ps determines where the exported XML will be written
    * @param fields fields to export
    * @param sWhereClause one line statement for selecting instances to export
    * @param sOrderBy one line statement for ordering the exported instances
    **/
    public void exportByWhereClause(PrintStream ps, String[] fields, String sWhereClause, String sOrderBy)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // Adds no logic of its own: the where clause and order-by text reach the load manager
        // unchanged, while the caller's field array is replaced by the validated set before
        // anything is loaded.
        processExportProjectProfiles(
            ps,
            fields,
            sWhereClause,
            sOrderBy);
    }

    /**
     * Exports <B>ProjectProfile</B> objects specified by
     * <i>sWhereClause<i> to the XML stream.
     *
     * @param ps                The XML stream.
     * @param fields            List of fields to be output in XML.
     * @param sWhereClause      Used to specify which ProjectProfile objects to export
     * @param sOrderBy          OrderBy clause.
     *
     * @throws ServerException .
     * @throws NetworkException .
     * @throws BusinessObjectException .
     */
    private void processExportProjectProfiles(
        final PrintStream   ps,
        String[]            fields,
        String              sWhereClause,
        String              sOrderBy)
    throws                                    ServerException,
                                              NetworkException,
                                              BusinessObjectException
    {
        //
        // Validate input.
        //
        
        if(m_session == null)
            throw new IllegalArgumentException(
            "Session may not be null.");

        // This check has to stay ahead of the try block: the finally block calls flush on ps, so a
        // null stream must be rejected here, where it raises IllegalArgumentException before
        // anything has been written.
        if(ps == null)
            throw new IllegalArgumentException(
            "PrintStream may not be null.");

        //
        // Set up the fields to load.
        //
        
        Set hsFields = validateFields( fields,
                                       getFieldsSet(),
                                       ProjectProfile.getWritableFields(),
                                       false,
                                       false );
        // The array is rebuilt from the validated set so that the loader requests the same field
        // list the exporter later writes from hsFields. The set's iteration order decides the
        // array order, and a name can appear only once because a Set holds each element a single
        // time.
        fields = (String[]) hsFields.toArray(new String[hsFields.size()]);
        
        //
        // Read and export.
        //
    
        try
        {
            //
            // Export the XML file header.
            //
            
            writeHeader(ps);
            
            //
            // Export the ProjectProfile objects.
            //
            
             BOIterator boi = null;
                // Loading happens only after writeHeader. An exception from the load manager
                // therefore leaves the header on the stream without a root closing tag, and the
                // finally block still flushes that partial output before the exception propagates.
                boi = 
                    m_session.getEnterpriseLoadManager().loadProjectProfiles(
                        fields, 
                        sWhereClause, 
                        sOrderBy);

            // Spacing multiple 1 nests each exported profile one level inside the root element.
            // The set passed here is the same hsFields the load array was built from, so loading
            // and export work from one field list.
            exportBusinessObjectCollection(
                ps, 
                boi, 
                1, 
                hsFields,
                null);

            //
            // Write the root closing tag.
            //
            
            writeRootClosingTag(ps);
        }
        finally
        {
            //
            // Always make sure the buffer is flushed.
            //
            
            ps.flush();
        }
    }

    /**
     * Export the special fields of this business object.
     *
     * @param ps                the PrintStream to write to
     * @param bo                the BusinessObject to export
     * @param fields            the set of fields to be exported
     * @param iSpacingMultiple  number of spacing multiples to use on the front of
     *                          all output lines.
     *
     * @throws ServerException
     * @throws NetworkException
     * @throws BusinessObjectException
     */
    protected void exportSpecialFields(
        final PrintStream   ps,
        final BusinessObject         bo,
        final Set           fields,
        final int           iSpacingMultiple)
        throws ServerException,
               NetworkException,
               BusinessObjectException
    {
        // The cast expects the collection export to hand this exporter only ProjectProfile
        // instances; any other BusinessObject subtype throws ClassCastException here, before
        // anything is written for it.
        ProjectProfile projectProfile = (ProjectProfile) bo;

        // A FieldNotLoadedException from a privilege lookup ends the whole block. The first lookup
        // is made before the Privileges opening tag, so nothing is written when the field is not
        // loaded.
        try
        {
            //
            // Export the Privileges
            // if they have been loaded.
            //
        
            projectProfile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES);
            // Written only after the probe above has returned, at the caller's spacing level; the
            // privilege elements inside it sit one level deeper.
            writeOpeningTag( ps, iSpacingMultiple, "Privileges");
            
            // Computed once and reused for every element. For example, with iSpacingMultiple 2 the
            // Privileges tags use the spacing for level 2, and each privilege line uses the
            // spacing for level 3.
            String sPadding = getSpacing(iSpacingMultiple + 1);
            
            // Each element carries the boolean result of hasPrivilege for one ProjectPrivilege
            // constant, and the string is the tag name written to the XML. This first lookup
            // repeats the probe made before the opening tag.
            writeElement(
                ps,
                sPadding,
                "AddEPSActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.ADD_EPS_ACTIVITY_CODES),
                m_sLineSeparator);
                
            // Nothing here iterates over ProjectPrivilege. Each privilege that should appear in
            // the XML needs its own call in this list, and the tag name and constant of each call
            // must be kept paired by hand.
            writeElement(
                ps,
                sPadding,
                "AddOrEditProjectActivitiesExceptRelationships",
                projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_ACTIVITIES_EXCEPT_RELATIONSHIPS),
                m_sLineSeparator);
                
            // An element is written whether the lookup returns true or false, so every profile
            // that reaches this block emits the same tags in the same order; only their values
            // differ.
            writeElement(
                ps,
                sPadding,
                "AddOrEditProjectLevelLayouts",
                projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_LEVEL_LAYOUTS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "AddOrEditProjectTemplateDocuments",
                projectProfile.hasPrivilege(ProjectPrivilege.ADD_OR_EDIT_PROJECT_TEMPLATE_DOCUMENTS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "AddProjectActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.ADD_PROJECT_ACTIVITY_CODES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "AdministerProjectExternalApplications",
                projectProfile.hasPrivilege(ProjectPrivilege.ADMINISTER_PROJECT_EXTERNAL_APPLICATIONS),
                m_sLineSeparator);
                
            // Every element ends with the inherited m_sLineSeparator, so the line endings follow
            // whatever that field holds rather than being fixed in this method.
            writeElement(
                ps,
                sPadding,
                "ApplyActuals",
                projectProfile.hasPrivilege(ProjectPrivilege.APPLY_ACTUALS),
                m_sLineSeparator);
                
            // Only FieldNotLoadedException is caught below; any other exception raised by a lookup
            // or a write leaves this method and stops the export of the current collection.
            writeElement(
                ps,
                sPadding,
                "ApproveTimesheetsAsProjectManager",
                projectProfile.hasPrivilege(ProjectPrivilege.APPROVE_TIMESHEETS_AS_PROJECT_MANAGER),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "AssignIssueForms",
                projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_ISSUE_FORMS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "AssignProjectBaseline",
                projectProfile.hasPrivilege(ProjectPrivilege.ASSIGN_PROJECT_BASELINE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "CheckInOrCheckOutProject",
                projectProfile.hasPrivilege(ProjectPrivilege.CHECK_IN_OR_CHECK_OUT_PROJECT),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "CreateProjectWithinEPS",
                projectProfile.hasPrivilege(ProjectPrivilege.CREATE_PROJECT_WITHIN_EPS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "CreateWorkgroups",
                projectProfile.hasPrivilege(ProjectPrivilege.CREATE_WORKGROUPS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteEPSActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_EPS_ACTIVITY_CODES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteProjectActivities",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITIES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteProjectActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_ACTIVITY_CODES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteProjectDataWithTimesheetActuals",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_DATA_WITH_TIMESHEET_ACTUALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteProjectWithinEPS",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_PROJECT_WITHIN_EPS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "DeleteWorkgroups",
                projectProfile.hasPrivilege(ProjectPrivilege.DELETE_WORKGROUPS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditActivityId",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ACTIVITY_ID),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditCommittedFlagForResourcePlanning",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_COMMITTED_FLAG_FOR_RESOURCE_PLANNING),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditEPSActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_ACTIVITY_CODES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditEPSExceptFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_EXCEPT_FINANCIALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditEPSFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_EPS_FINANCIALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditFuturePeriods",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_FUTURE_PERIODS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditPeriodPerformance",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PERIOD_PERFORMANCE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectActivityCodes",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_CODES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectActivityRelationships",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_ACTIVITY_RELATIONSHIPS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectCalendars",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_CALENDARS),
                m_sLineSeparator);
                
            // This pair sits between EditProjectCalendars and EditProjectDetailsExceptFinancials,
            // which breaks the otherwise alphabetical tag order at this one point; moving the call
            // changes where the element appears in the output.
            writeElement(
                ps,
                sPadding,
                "EditContractManagerProjectLink",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_CONTRACT_MANAGER_PROJECT_LINK),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectDetailsExceptFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_DETAILS_EXCEPT_FINANCIALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectExpenses",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_EXPENSES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectReports",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_REPORTS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectThresholdsIssuesAndRisks",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_THRESHOLDS_ISSUES_AND_RISKS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectWBSExceptFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_EXCEPT_FINANCIALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectWBSFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WBS_FINANCIALS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditProjectWorkProductsAndDocuments",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_PROJECT_WORK_PRODUCTS_AND_DOCUMENTS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditResourceAssignmentsForResourcePlanning",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_RESOURCE_ASSIGNMENTS_FOR_RESOURCE_PLANNING),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "EditRoleAssignmentsForResourcePlanning",
                projectProfile.hasPrivilege(ProjectPrivilege.EDIT_ROLE_ASSIGNMENTS_FOR_RESOURCE_PLANNING),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "ImportOrViewContractManagerData",
                projectProfile.hasPrivilege(ProjectPrivilege.IMPORT_OR_VIEW_CONTRACT_MANAGER_DATA),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "LevelResources",
                projectProfile.hasPrivilege(ProjectPrivilege.LEVEL_RESOURCES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "MaintainProjectBaselines",
                projectProfile.hasPrivilege(ProjectPrivilege.MAINTAIN_PROJECT_BASELINES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "ModifyProjectWorkspaceAndWorkgroupPreferences",
                projectProfile.hasPrivilege(ProjectPrivilege.MODIFY_PROJECT_WORKSPACE_AND_WORKGROUP_PREFERENCES),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "MonitorProjectThresholds",
                projectProfile.hasPrivilege(ProjectPrivilege.MONITOR_PROJECT_THRESHOLDS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "PerformActivityResourceRequests",
                projectProfile.hasPrivilege(ProjectPrivilege.PERFORM_ACTIVITY_RESOURCE_REQUESTS),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "ProjectTopDownEstimation",
                projectProfile.hasPrivilege(ProjectPrivilege.PROJECT_TOP_DOWN_ESTIMATION),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "PublishProjectWebsite",
                projectProfile.hasPrivilege(ProjectPrivilege.PUBLISH_PROJECT_WEBSITE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "RunBaselineUpdate",
                projectProfile.hasPrivilege(ProjectPrivilege.RUN_BASELINE_UPDATE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "RunGlobalChange",
                projectProfile.hasPrivilege(ProjectPrivilege.RUN_GLOBAL_CHANGE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "ScheduleProject",
                projectProfile.hasPrivilege(ProjectPrivilege.SCHEDULE_PROJECT),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "StorePeriodPerformance",
                projectProfile.hasPrivilege(ProjectPrivilege.STORE_PERIOD_PERFORMANCE),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "SummarizeProject",
                projectProfile.hasPrivilege(ProjectPrivilege.SUMMARIZE_PROJECT),
                m_sLineSeparator);
                
            writeElement(
                ps,
                sPadding,
                "ViewProjectCostsOrFinancials",
                projectProfile.hasPrivilege(ProjectPrivilege.VIEW_PROJECT_COSTS_OR_FINANCIALS),
                m_sLineSeparator);
                
            // Last of the 54 privilege elements. A new call added after this one still lands
            // inside the Privileges block, as long as it comes before writeClosingTag.
            writeElement(
                ps,
                sPadding,
                "ViewTimesheetsInReports",
                projectProfile.hasPrivilege(ProjectPrivilege.VIEW_TIMESHEETS_IN_REPORTS),
                m_sLineSeparator);
                
            // Uses the same spacing multiple as the opening tag so the two tags line up. It is
            // reached only when every hasPrivilege call above has returned; a
            // FieldNotLoadedException from any of them skips it and is swallowed by the catch
            // below.
            writeClosingTag( ps, iSpacingMultiple, "Privileges");
        }
        catch(FieldNotLoadedException e)
        {
            //
            // Do nothing. It is not necessary to output 
            // this field.
            //
        }
    }
}
