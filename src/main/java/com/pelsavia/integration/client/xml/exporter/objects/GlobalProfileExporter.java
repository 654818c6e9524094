package com.pelsavia.integration.client.xml.exporter.objects;

import com.pelsavia.ServerException;
import com.pelsavia.common.value.ObjectId;
import com.pelsavia.integration.client.Session;
import com.pelsavia.integration.client.bo.BOIterator;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;
import com.pelsavia.integration.client.bo.FieldNotLoadedException;
import com.pelsavia.integration.client.bo.enm.GlobalPrivilege;
import com.pelsavia.integration.client.bo.object.GlobalProfile;
import com.pelsavia.integration.client.xml.exporter.AbstractXMLExporter;
import com.pelsavia.integration.client.xml.exporter.SpacingCache;
import com.pelsavia.integration.network.NetworkException;

import java.io.PrintStream;
import java.util.Set;

/**
 * Base class for all GlobalProfileExporter implementations. 
 */
public abstract class GlobalProfileExporter
    extends AbstractXMLExporter 
{
    /**
     *************************************************************************
     * Constructs a <code>GlobalProfileExporter</code> object. 
     *
     * @param session A valid <code>Session</code> object referencing a session
     * object.
     *
     * @param spacingCache An internal object used by the exporter objects for
     * generating tag hierarchy indentation.
     *************************************************************************
     */
    protected GlobalProfileExporter(Session session,
                                    SpacingCache spacingCache)
    {
        // The session and spacing cache are kept by the base class.
        super(session, spacingCache);
    }



    /**
     *************************************************************************
     * Exports Global Profile objects into an XML document based the given
     * where clause. 
     * 
     * @param ps A valid <code>PrintStream</code> object where the XML Document
     * is stored.
     * 
     * @param parentBO Not used; Global Profiles are loaded globally.
     * 
     * @param fields An array of strings containing the names of the fields to
     * include in the XML document.
     * 
     * @param whereClause A String containing the where clause for the objects
     * to be exported. 
     * 
     * @param orderBy A String containing the order by clause for the specified
     * objects to be exported. 
     *
     * @throws BusinessObjectException If the PrintStream is null or a
     * BO-related exception has occured.
     *
     * @throws ServerException If a remote exception has occurred.
     * 
     * @throws NetworkException If a network-related exception occurs.
     *************************************************************************
     */
    @Override
    public void exportByWhereClause(java.io.PrintStream ps, 
                                    BusinessObject parentBO,
                                    String[] fields,
                                    String whereClause,
                                    String orderBy) 
        throws ServerException, NetworkException, 
               com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // parentBO is ignored; Global Profiles come from the global manager.
        exportGlobalProfiles(ps,
                             (com.pelsavia.common.value.ObjectId[])null,
                             fields,
                             whereClause,
                             orderBy);
    }



    /**
     *************************************************************************
     * Exports Global Profile objects into an XML document based the given
     * ObjectIds.
     * 
     * @param ps A valid <code>PrintStream</code> object where the XML
     * document is stored.
     * 
     * @param objIds An array of <code>ObjectId</code> objects referencing the
     * specified ones to be exported.
     * 
     * @param fields An array of strings containing the names of the fields to
     * include in the XML document.
     *
     * @throws BusinessObjectException If no ObjectId is given, the PrintStream
     * is null or a BO-related exception has occured.
     *
     * @throws ServerException If a remote exception has occurred.
     * 
     * @throws NetworkException If a network-related exception occurs.
     *************************************************************************
     */
    @Override
    public void exportByObjectIds(java.io.PrintStream ps, 
                                  String[] fields,
                                  ObjectId[] objIds)
        throws ServerException, NetworkException,
               com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // An empty array is refused because null would switch exportGlobalProfiles to the global
        // where-clause load.
        if(objIds == null || objIds.length == 0)
        {
            throw new BusinessObjectException(
                "At least one ObjectId must be specified.");
        }
        
        // The ObjectId path takes no clauses.
        exportGlobalProfiles(ps,
                             objIds,
                             fields,
                             (String)null,
                             (String)null);
    }



    /**
     *************************************************************************
     * Exports Global Profile objects into an XML document based the given
     * ObjectId list or where clause.
     * 
     * @param ps A valid <code>PrintStream</code> object where the XML
     * document is stored.
     * 
     * @param objIds An array of <code>ObjectId</code> objects referencing the
     * specified ones to be exported, or null to load by where clause.
     *
     * @param fields An array of strings containing the names of the fields to
     * include in the XML document.
     * 
     * @param whereClause A String containing the where clause for the objects
     * to be exported. 
     * 
     * @param orderBy A String containing the order by clause for the specified
     * objects to be exported.
     *
     * @throws BusinessObjectException If the PrintStream is null or a
     * BO-related exception has occured.
     *
     * @throws ServerException If a remote exception has occurred.
     * 
     * @throws NetworkException If a network-related exception occurs.
     *************************************************************************
     */
    private void exportGlobalProfiles(java.io.PrintStream ps, 
                                      ObjectId[] objIds,
                                      String[] fields,
                                      String whereClause,
                                      String orderBy)
        throws ServerException, NetworkException,
               com.pelsavia.integration.client.bo.BusinessObjectException
    {
        // Unlike the other exporters, a null stream raises BusinessObjectException, not
        // IllegalArgumentException, and the session is not checked here.
        if(ps == null)
        {
            // Callers that catch IllegalArgumentException for a null stream will not see this one.
            throw new BusinessObjectException(
                "PrintStream may not be null.");
        }
        
        // The requested fields are merged with the supported and default export fields before
        // loading.
        Set<String> hsFields = 
            selectFields(fields, getSupportedFields(),
                         GlobalProfile.getDefaultXMLExportFields(),
                         false, false);
        // The loader is given the merged set, so the loaded fields match what exportAll writes.
        fields = hsFields.toArray(new String[hsFields.size()]);
        
        
        // After the header, the finally block flushes partial output if loading or export throws.
        try
        {
            // write header tag 
            writeXmlHeader(ps);
            
            // A failed load leaves the header without a closing root tag.
            BOIterator<GlobalProfile> boi = null;
            // A non-null array takes precedence; the clauses are then unused.
            if(objIds != null)
            {
                boi = GlobalProfile.load(session, fields, objIds);
            }
            else
            {
                // A null session fails here with a NullPointerException, because it was not
                // checked earlier.
                boi = session.getGlobalObjectManager().loadGlobalProfiles(
                    fields, whereClause, orderBy);
            }
            
            // Elements are written one level below the root, and writeChildFields adds the
            // Privileges block for each profile.
            exportAll(ps, boi, 1, hsFields, null);
            
            // write closing root tag 
            writeRootClose(ps);
        }
        finally
        {
            // Flushes without closing; the caller owns the stream.
            ps.flush();
        }
    }



    /**
     *************************************************************************
     * Writes the Privileges element of the given Global Profile to the
     * given PrintStream.
     * 
     * @param ps A valid <code>PrintStream</code> object where the XML
     * document is stored.
     * 
     * @param bo A valid <code>BusinessObject</code> object referencing
     * a Global Profile.
     * 
     * @param fields The selected field names.
     * 
     * @param spacingMultiple The level of indentation for this level
     * of information.
     *************************************************************************
     */
    @Override
    protected void writeChildFields(PrintStream ps,
                                    BusinessObject bo,
                                    Set<String> fields,
                                    int spacingMultiple)
        throws ServerException, NetworkException, BusinessObjectException
    {
        // The cast holds because this exporter only loads GlobalProfile objects.
        GlobalProfile globalProfile = (GlobalProfile) bo;
        // If any privilege is not loaded, the catch below drops the rest of the block and closes
        // the Privileges tag after the privileges already written.
        try
        {
            // The block sits at the profile's child level, and each privilege element is one level
            // deeper.
            writeOpenTag(ps, spacingMultiple, "Privileges");
            // The padding is computed once and shared by every privilege element.
            String padding = padding(spacingMultiple + 1);
            // Element order is the output order; reordering these lines changes the exported XML.
            writeBooleanElement(ps, padding, "AddAndDeleteSecureCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_AND_DELETE_SECURE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "AddEditGlobalActivityLayoutsAndFilters",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_ACTIVITY_LAYOUTS_AND_FILTERS), lineSeparator);
            writeBooleanElement(ps, padding, "AddEditGlobalProjectAndWBSLayouts",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_EDIT_GLOBAL_PROJECT_AND_WBS_LAYOUTS), lineSeparator);
            writeBooleanElement(ps, padding, "AddGlobalActivityCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ACTIVITY_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "AddGlobalIssueCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_GLOBAL_ISSUE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "AddProjectCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_PROJECT_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "AddResourceCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "AddResources",
                globalProfile.hasPrivilege(GlobalPrivilege.ADD_RESOURCES), lineSeparator);
            writeBooleanElement(ps, padding, "AdministerGlobalExternalApplications",
                globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_GLOBAL_EXTERNAL_APPLICATIONS), lineSeparator);
            writeBooleanElement(ps, padding, "AdministerJobServices",
                globalProfile.hasPrivilege(GlobalPrivilege.ADMINISTER_JOB_SERVICES), lineSeparator);
            writeBooleanElement(ps, padding, "ApproveResourceTimesheets",
                globalProfile.hasPrivilege(GlobalPrivilege.APPROVE_RESOURCE_TIMESHEETS), lineSeparator);
            writeBooleanElement(ps, padding, "AssignSecureCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.ASSIGN_SECURE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "CreateProjectRequestsAndProcesses",
                globalProfile.hasPrivilege(GlobalPrivilege.CREATE_PROJECT_REQUESTS_AND_PROCESSES), lineSeparator);
            writeBooleanElement(ps, padding, "DeleteGlobalActivityCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ACTIVITY_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "DeleteGlobalIssueCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.DELETE_GLOBAL_ISSUE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "DeleteProjectCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.DELETE_PROJECT_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "DeleteResourceCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "DeleteResources",
                globalProfile.hasPrivilege(GlobalPrivilege.DELETE_RESOURCES), lineSeparator);
            writeBooleanElement(ps, padding, "EditActivityStepTemplates",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ACTIVITY_STEP_TEMPLATES), lineSeparator);
            writeBooleanElement(ps, padding, "EditAdminPreferencesAndCategories",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ADMIN_PREFERENCES_AND_CATEGORIES), lineSeparator);
            writeBooleanElement(ps, padding, "EditCostAccounts",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_COST_ACCOUNTS), lineSeparator);
            writeBooleanElement(ps, padding, "EditFinancialPeriodDates",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FINANCIAL_PERIOD_DATES), lineSeparator);
            writeBooleanElement(ps, padding, "EditFundingSources",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_FUNDING_SOURCES), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalActivityCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ACTIVITY_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalCalendars",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CALENDARS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalChangeDefinitions",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_CHANGE_DEFINITIONS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalDashboards",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_DASHBOARDS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalIssueCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_ISSUE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalPortfolios",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_PORTFOLIOS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalReports",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_REPORTS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalResourceAndRoleTeams",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_RESOURCE_AND_ROLE_TEAMS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalScenarios",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_SCENARIOS), lineSeparator);
            writeBooleanElement(ps, padding, "EditGlobalTrackingLayouts",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_GLOBAL_TRACKING_LAYOUTS), lineSeparator);
            writeBooleanElement(ps, padding, "EditIssueForms",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ISSUE_FORMS), lineSeparator);
            writeBooleanElement(ps, padding, "EditMSPTemplates",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_MSP_TEMPLATES), lineSeparator);
            // Element names are written exactly as given and differ in style from the enum
            // constants, so both sides must stay matched by hand.
            writeBooleanElement(ps, padding, "EditOBS",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_OBS), lineSeparator);
            writeBooleanElement(ps, padding, "EditPersonalResourceCalendar",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PERSONAL_RESOURCE_CALENDAR), lineSeparator);
            writeBooleanElement(ps, padding, "EditProjectCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "EditProjectRequestsAndProcesses",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECT_REQUESTS_AND_PROCESSES), lineSeparator);
            writeBooleanElement(ps, padding, "EditProjectsFromScorecards",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_PROJECTS_FROM_SCORECARDS), lineSeparator);
            writeBooleanElement(ps, padding, "EditResourceCalendars",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CALENDARS), lineSeparator);
            writeBooleanElement(ps, padding, "EditResourceCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "EditResourceCurves",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCE_CURVES), lineSeparator);
            writeBooleanElement(ps, padding, "EditResources",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_RESOURCES), lineSeparator);
            writeBooleanElement(ps, padding, "EditRoles",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_ROLES), lineSeparator);
            writeBooleanElement(ps, padding, "EditSecureCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURE_CODES), lineSeparator);
            writeBooleanElement(ps, padding, "EditSecurityProfiles",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_SECURITY_PROFILES), lineSeparator);
            writeBooleanElement(ps, padding, "EditTimesheetDates",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_TIMESHEET_DATES), lineSeparator);
            writeBooleanElement(ps, padding, "EditUserDefinedFields",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_DEFINED_FIELDS), lineSeparator);
            writeBooleanElement(ps, padding, "EditUserInterfaceViews",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USER_INTERFACE_VIEWS), lineSeparator);
            writeBooleanElement(ps, padding, "EditUsers",
                globalProfile.hasPrivilege(GlobalPrivilege.EDIT_USERS), lineSeparator);
            writeBooleanElement(ps, padding, "ImportProjectManagementData",
                globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_PROJECT_MANAGEMENT_DATA), lineSeparator);
            // ImportXML is written before ImportXLS, so the list is not strictly alphabetical.
            writeBooleanElement(ps, padding, "ImportXML",
                globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XML), lineSeparator);
            writeBooleanElement(ps, padding, "ImportXLS",
                globalProfile.hasPrivilege(GlobalPrivilege.IMPORT_XLS), lineSeparator);
            writeBooleanElement(ps, padding, "RunProjectArchitect",
                globalProfile.hasPrivilege(GlobalPrivilege.RUN_PROJECT_ARCHITECT), lineSeparator);
            writeBooleanElement(ps, padding, "ViewAllGlobalOrProjectDataViaSDK",
                globalProfile.hasPrivilege(GlobalPrivilege.VIEW_ALL_GLOBAL_OR_PROJECT_DATA_VIA_SDK), lineSeparator);
            writeBooleanElement(ps, padding, "ViewResourceAndRoleCosts",
                globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_AND_ROLE_COSTS), lineSeparator);
            writeBooleanElement(ps, padding, "ViewResourceRoleProficiency",
                globalProfile.hasPrivilege(GlobalPrivilege.VIEW_RESOURCE_ROLE_PROFICIENCY), lineSeparator);
            writeBooleanElement(ps, padding, "ViewSecureCodes",
                globalProfile.hasPrivilege(GlobalPrivilege.VIEW_SECURE_CODES), lineSeparator);
            // Reached only if every hasPrivilege call succeeded.
            writeCloseTag(ps, spacingMultiple, "Privileges");
        }
        catch(FieldNotLoadedException e)
        {
            // privileges not loaded; only the closing tag is written
            writeCloseTag(ps, spacingMultiple, "Privileges");
        }
    }
}
