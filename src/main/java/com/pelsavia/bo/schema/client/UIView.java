/*
 * Exposes one user-interface view record as typed setters and string getters over the generic
 * field storage inherited from BusinessObject, with UIViewDef supplying the definition and every
 * field key. Writes take a String and hand it, with a UIViewDef.ID_ key, to the base-class writer
 * for that field's kind: object id, plain string, boolean or integer. Reads fetch by a
 * UIViewDef.FLD_ key and return the base class's formatted String. Most fields come in pairs, a
 * feature flag plus an integer Seq. The class keeps no fields of its own, so it shares no state
 * beyond what the base object holds.
 */
package com.pelsavia.bo.schema.client;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.BusinessObject;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * The class declares no fields, so all record data lives in the inherited BusinessObject state,
 * reached only through the UIViewDef constants. Adding a field means adding both its ID_ and FLD_
 * constants to UIViewDef and then a setter and getter here, because the two directions use
 * different key families.
 */
public class UIView extends BusinessObject implements Serializable
{
    /**
     * Passes null as the object id, so the base object is built from the UIVIEW_DEF definition
     * alone, with no existing id. Any PhoenixException raised by the base constructor propagates
     * unchanged.
     */
    public UIView(PSessionCommands session) throws PhoenixException
    {
        super(session, UIViewDef.UIVIEW_DEF, null);
    }

    /**
     * Same as the no-id constructor, except objID is passed through to the base class, so the base
     * object is tied to that id. The id is not checked here, and a null objID behaves exactly like
     * the other constructor.
     */
    public UIView(PSessionCommands session, ObjectId objID) throws PhoenixException
    {
        super(session, UIViewDef.UIVIEW_DEF, objID);
    }

    /**
     * Static helper that needs no instance or session: it forwards namesCSV to the inherited
     * static overload, fixing the definition to UIVIEW_DEF so callers need not name it.
     */
    public static String addIconFieldNames(String namesCSV) throws PhoenixException
    {
        return addIconFieldNames(UIViewDef.UIVIEW_DEF, namesCSV);
    }

    /**
     * Id fields are written as strings through setObjectId but read back through formatIntAsString
     * (see getUIViewId). A round trip therefore goes string, then object id, then a formatted
     * integer string, and the text read back is not guaranteed to match the text written.
     */
    public void setUIViewId(String val) throws PhoenixException
    {
        setObjectId(UIViewDef.ID_UIViewId, val);
    }

    /**
     * Only the display name is writable here; the related UpperUIName field has a getter but no
     * setter in this class.
     */
    public void setUIViewName(String val) throws PhoenixException
    {
        setStringValue(UIViewDef.ID_UIViewName, val);
    }

    /**
     * Written through setObjectId like the view's own id, and read back as a formatted integer
     * string by getUserId.
     */
    public void setUserId(String val) throws PhoenixException
    {
        setObjectId(UIViewDef.ID_UserId, val);
    }

    /**
     * Users and Dashboards are stored as opaque strings: no splitting, validation or
     * de-duplication happens here, so whatever structure the caller encodes is kept as given.
     */
    public void setUsers(String val) throws PhoenixException
    {
        setStringValue(UIViewDef.ID_Users, val);
    }

    public void setDashboards(String val) throws PhoenixException
    {
        setStringValue(UIViewDef.ID_Dashboards, val);
    }

    /**
     * Boolean fields are set from a String, and turning the text into a boolean is left entirely
     * to the inherited setBoolean. The matching getter reads the value through formatEnum instead,
     * so the read-back text comes from the base class's enum formatting rather than echoing the
     * input.
     */
    public void setIsDefault(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_IsDefault, val);
    }

    /**
     * Set through setObjectId, the same path as the other id fields, and read back by
     * getOrigUIViewId as a formatted integer string.
     */
    public void setOrigUIViewId(String val) throws PhoenixException
    {
        setObjectId(UIViewDef.ID_OrigUIViewId, val);
    }

    /**
     * Begins the feature pairs. Each feature has a boolean flag set here and an integer Seq set by
     * the method that follows. The two setters are independent: setting the flag never touches its
     * Seq or the reverse, so a caller must set both.
     */
    public void setManageDashboards(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManageDashboards, val);
    }

    /**
     * Seq values arrive as strings and are converted by the inherited setIntValue. Nothing here
     * checks range, sign or uniqueness across features, so two features may be given the same Seq.
     */
    public void setManageDashboardsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManageDashboardsSeq, val);
    }

    /**
     * The portfolio flag/Seq pairs run from here through PortfolioDetailsSeq. Every pair follows
     * the same setBoolean then setIntValue pattern with matching ID_ and ID_...Seq keys.
     */
    public void setManagePortfolios(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManagePortfolios, val);
    }

    public void setManagePortfoliosSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManagePortfoliosSeq, val);
    }

    public void setImportAppointments(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ImportAppointments, val);
    }

    public void setImportAppointmentsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ImportAppointmentsSeq, val);
    }

    public void setTimesheetApproval(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_TimesheetApproval, val);
    }

    public void setTimesheetApprovalSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_TimesheetApprovalSeq, val);
    }

    public void setOpenPortfolios(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_OpenPortfolios, val);
    }

    public void setOpenPortfoliosSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_OpenPortfoliosSeq, val);
    }

    /**
     * Names differ from ManagePortfolios only by the Port suffix, yet the keys are separate,
     * ID_ManagePortfoliosPort and ID_ManagePortfolios, so the two flags are stored independently.
     */
    public void setManagePortfoliosPort(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManagePortfoliosPort, val);
    }

    public void setManagePortfoliosPortSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManagePortfoliosPortSeq, val);
    }

    public void setManagePortfolioViews(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManagePortfolioViews, val);
    }

    public void setManagePortfolioViewsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManagePortfolioViewsSeq, val);
    }

    public void setManagePortfolioScenarios(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManagePortfolioScenarios, val);
    }

    public void setManagePortfolioScenariosSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManagePortfolioScenariosSeq, val);
    }

    public void setPortfolioAnalysis(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioAnalysis, val);
    }

    public void setPortfolioAnalysisSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioAnalysisSeq, val);
    }

    public void setPortfolioStaffingAnalysis(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioStaffingAnalysis, val);
    }

    public void setPortfolioStaffingAnalysisSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioStaffingAnalysisSeq, val);
    }

    /**
     * Like every setter here, any PhoenixException from the base writer propagates directly,
     * because nothing is caught locally.
     */
    public void setPortfolioExecutiveSummary(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioExecutiveSummary, val);
    }

    public void setPortfolioExecutiveSummarySeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioExecutiveSummarySeq, val);
    }

    public void setPortfolioPerformanceStatus(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioPerformanceStatus, val);
    }

    public void setPortfolioPerformanceStatusSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioPerformanceStatusSeq, val);
    }

    public void setPortfolioIssues(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioIssues, val);
    }

    public void setPortfolioIssuesSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioIssuesSeq, val);
    }

    public void setPortfolioRisks(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioRisks, val);
    }

    public void setPortfolioRisksSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioRisksSeq, val);
    }

    public void setPortfolioGanttChart(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioGanttChart, val);
    }

    public void setPortfolioGanttChartSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioGanttChartSeq, val);
    }

    public void setPortfolioROI(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioROI, val);
    }

    public void setPortfolioROISeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioROISeq, val);
    }

    public void setPortfolioNoteBook(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioNoteBook, val);
    }

    public void setPortfolioNoteBookSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioNoteBookSeq, val);
    }

    public void setPortfolioDetails(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PortfolioDetails, val);
    }

    public void setPortfolioDetailsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PortfolioDetailsSeq, val);
    }

    /**
     * The project flag/Seq pairs start here and run through ProjectIssueFormsSeq, using the same
     * two-setter pattern as the portfolio group.
     */
    public void setOpenProject(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_OpenProject, val);
    }

    public void setOpenProjectSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_OpenProjectSeq, val);
    }

    public void setCreateProject(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_CreateProject, val);
    }

    public void setCreateProjectSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_CreateProjectSeq, val);
    }

    public void setManageActivityViews(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManageActivityViews, val);
    }

    public void setManageActivityViewsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManageActivityViewsSeq, val);
    }

    public void setDeleteProject(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_DeleteProject, val);
    }

    public void setDeleteProjectSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_DeleteProjectSeq, val);
    }

    public void setInitiateProjectRequest(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_InitiateProjectRequest, val);
    }

    public void setInitiateProjectRequestSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_InitiateProjectRequestSeq, val);
    }

    /**
     * The flag and its Seq use distinct keys, ID_ImportExportProject and
     * ID_ImportExportProjectSeq. Pasting the wrong constant into either setter would silently
     * overwrite the other feature's value, since nothing here cross-checks the key.
     */
    public void setImportExportProject(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ImportExportProject, val);
    }

    public void setImportExportProjectSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ImportExportProjectSeq, val);
    }

    public void setProjectActivities(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectActivities, val);
    }

    public void setProjectActivitiesSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectActivitiesSeq, val);
    }

    public void setProjectWorkspace(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectWorkspace, val);
    }

    public void setProjectWorkspaceSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectWorkspaceSeq, val);
    }

    public void setProjectTeamUsage(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectTeamUsage, val);
    }

    public void setProjectTeamUsageSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectTeamUsageSeq, val);
    }

    public void setProjectDetails(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectDetails, val);
    }

    public void setProjectDetailsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectDetailsSeq, val);
    }

    public void setProjectBaselines(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectBaselines, val);
    }

    public void setProjectBaselinesSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectBaselinesSeq, val);
    }

    public void setProjectTools(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectTools, val);
    }

    public void setProjectToolsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectToolsSeq, val);
    }

    /**
     * ProjectIssues and PortfolioIssues, like ProjectRisks and PortfolioRisks, are separate fields
     * with separate keys, so setting one leaves the other as it was.
     */
    public void setProjectIssues(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectIssues, val);
    }

    public void setProjectIssuesSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectIssuesSeq, val);
    }

    public void setProjectRisks(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectRisks, val);
    }

    public void setProjectRisksSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectRisksSeq, val);
    }

    public void setProjectDocuments(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectDocuments, val);
    }

    public void setProjectDocumentsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectDocumentsSeq, val);
    }

    public void setProjectInvitedUsers(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectInvitedUsers, val);
    }

    public void setProjectInvitedUsersSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectInvitedUsersSeq, val);
    }

    public void setProjectIssueForms(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ProjectIssueForms, val);
    }

    public void setProjectIssueFormsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ProjectIssueFormsSeq, val);
    }

    /**
     * The resource and role flag/Seq pairs start here and run through ResourceUsageSeq, which
     * closes out the feature pairs.
     */
    public void setAddResource(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_AddResource, val);
    }

    public void setAddResourceSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_AddResourceSeq, val);
    }

    public void setCreateResourceTeam(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_CreateResourceTeam, val);
    }

    public void setCreateResourceTeamSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_CreateResourceTeamSeq, val);
    }

    public void setPlanResources(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_PlanResources, val);
    }

    public void setPlanResourcesSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_PlanResourcesSeq, val);
    }

    public void setViewRoleUsage(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ViewRoleUsage, val);
    }

    public void setViewRoleUsageSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ViewRoleUsageSeq, val);
    }

    public void setManageRoleTeams(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ManageRoleTeams, val);
    }

    public void setManageRoleTeamsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ManageRoleTeamsSeq, val);
    }

    public void setResourceDetails(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ResourceDetails, val);
    }

    public void setResourceDetailsSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ResourceDetailsSeq, val);
    }

    public void setResourceAnalysis(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ResourceAnalysis, val);
    }

    public void setResourceAnalysisSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ResourceAnalysisSeq, val);
    }

    public void setResourceUsage(String val) throws PhoenixException
    {
        setBoolean(UIViewDef.ID_ResourceUsage, val);
    }

    public void setResourceUsageSeq(String val) throws PhoenixException
    {
        setIntValue(UIViewDef.ID_ResourceUsageSeq, val);
    }

    /**
     * Stored as one plain string through setStringValue, with no parsing of the field names it may
     * contain. The getter returns it through getStringArray.
     */
    public void setActivityNotEditableFields(String val) throws PhoenixException
    {
        setStringValue(UIViewDef.ID_ActivityNotEditableFields, val);
    }

    /**
     * Reads begin here. Every getter uses the FLD_ constants, whereas the setters above use ID_
     * constants, so a read and a write of the same field go through different members of
     * UIViewDef.
     */
    public String getUIViewId() throws PhoenixException
    {
        return formatIntAsString(UIViewDef.FLD_UIViewId);
    }

    /**
     * getStringArray is the reader for all string-valued fields in this class, and its result is
     * returned directly as a String.
     */
    public String getUIViewName() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_UIViewName);
    }

    /**
     * Read-only from this class: no setter writes FLD_UpperUIName, so its value comes only from
     * whatever the base object already holds.
     */
    public String getUpperUIName() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_UpperUIName);
    }

    public String getUserId() throws PhoenixException
    {
        return formatIntAsString(UIViewDef.FLD_UserId);
    }

    /**
     * CreateDate and CreateUser, like the LastUpdate pair at the end, have getters but no setters
     * here. Dates are rendered by the inherited formatDate, so the text format is set in the base
     * class.
     */
    public String getCreateDate() throws PhoenixException
    {
        return formatDate(UIViewDef.FLD_CreateDate);
    }

    public String getCreateUser() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_CreateUser);
    }

    public String getUsers() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_Users);
    }

    public String getDashboards() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_Dashboards);
    }

    /**
     * Flag getters return the formatEnum text, not a Java boolean. Callers that test the flag must
     * compare against that formatted text.
     */
    public String getIsDefault() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_IsDefault);
    }

    public String getOrigUIViewId() throws PhoenixException
    {
        return formatIntAsString(UIViewDef.FLD_OrigUIViewId);
    }

    public String getManageDashboards() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManageDashboards);
    }

    /**
     * Seq fields are read through formatInt, whereas id fields use formatIntAsString. Both return
     * strings, but they call different base-class formatters, so their output for the same number
     * need not be identical.
     */
    public String getManageDashboardsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManageDashboardsSeq);
    }

    /**
     * The portfolio getter pairs start here and mirror the setters in the same order, with
     * formatEnum for each flag and formatInt for each Seq.
     */
    public String getManagePortfolios() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManagePortfolios);
    }

    public String getManagePortfoliosSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManagePortfoliosSeq);
    }

    public String getImportAppointments() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ImportAppointments);
    }

    public String getImportAppointmentsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ImportAppointmentsSeq);
    }

    public String getTimesheetApproval() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_TimesheetApproval);
    }

    public String getTimesheetApprovalSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_TimesheetApprovalSeq);
    }

    public String getOpenPortfolios() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_OpenPortfolios);
    }

    public String getOpenPortfoliosSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_OpenPortfoliosSeq);
    }

    /**
     * Reads FLD_ManagePortfoliosPort, not FLD_ManagePortfolios. The two flags are independent, so
     * each getter reports only its own field.
     */
    public String getManagePortfoliosPort() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManagePortfoliosPort);
    }

    public String getManagePortfoliosPortSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManagePortfoliosPortSeq);
    }

    public String getManagePortfolioViews() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManagePortfolioViews);
    }

    public String getManagePortfolioViewsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManagePortfolioViewsSeq);
    }

    public String getManagePortfolioScenarios() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManagePortfolioScenarios);
    }

    public String getManagePortfolioScenariosSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManagePortfolioScenariosSeq);
    }

    public String getPortfolioAnalysis() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioAnalysis);
    }

    public String getPortfolioAnalysisSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioAnalysisSeq);
    }

    public String getPortfolioStaffingAnalysis() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioStaffingAnalysis);
    }

    public String getPortfolioStaffingAnalysisSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioStaffingAnalysisSeq);
    }

    public String getPortfolioExecutiveSummary() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioExecutiveSummary);
    }

    public String getPortfolioExecutiveSummarySeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioExecutiveSummarySeq);
    }

    public String getPortfolioPerformanceStatus() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioPerformanceStatus);
    }

    public String getPortfolioPerformanceStatusSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioPerformanceStatusSeq);
    }

    public String getPortfolioIssues() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioIssues);
    }

    public String getPortfolioIssuesSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioIssuesSeq);
    }

    public String getPortfolioRisks() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioRisks);
    }

    public String getPortfolioRisksSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioRisksSeq);
    }

    public String getPortfolioGanttChart() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioGanttChart);
    }

    public String getPortfolioGanttChartSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioGanttChartSeq);
    }

    public String getPortfolioROI() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioROI);
    }

    public String getPortfolioROISeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioROISeq);
    }

    public String getPortfolioNoteBook() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioNoteBook);
    }

    public String getPortfolioNoteBookSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioNoteBookSeq);
    }

    public String getPortfolioDetails() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PortfolioDetails);
    }

    public String getPortfolioDetailsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PortfolioDetailsSeq);
    }

    /**
     * The project getter pairs start here, still in setter order, with flags read by formatEnum
     * and Seq values by formatInt.
     */
    public String getOpenProject() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_OpenProject);
    }

    public String getOpenProjectSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_OpenProjectSeq);
    }

    public String getCreateProject() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_CreateProject);
    }

    public String getCreateProjectSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_CreateProjectSeq);
    }

    public String getManageActivityViews() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManageActivityViews);
    }

    public String getManageActivityViewsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManageActivityViewsSeq);
    }

    public String getDeleteProject() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_DeleteProject);
    }

    public String getDeleteProjectSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_DeleteProjectSeq);
    }

    public String getInitiateProjectRequest() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_InitiateProjectRequest);
    }

    public String getInitiateProjectRequestSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_InitiateProjectRequestSeq);
    }

    /**
     * Returns only the flag text for ImportExportProject. Its Seq must be read separately, since
     * no getter here combines a flag with its Seq.
     */
    public String getImportExportProject() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ImportExportProject);
    }

    public String getImportExportProjectSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ImportExportProjectSeq);
    }

    public String getProjectActivities() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectActivities);
    }

    public String getProjectActivitiesSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectActivitiesSeq);
    }

    public String getProjectWorkspace() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectWorkspace);
    }

    public String getProjectWorkspaceSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectWorkspaceSeq);
    }

    public String getProjectTeamUsage() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectTeamUsage);
    }

    public String getProjectTeamUsageSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectTeamUsageSeq);
    }

    public String getProjectDetails() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectDetails);
    }

    public String getProjectDetailsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectDetailsSeq);
    }

    public String getProjectBaselines() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectBaselines);
    }

    public String getProjectBaselinesSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectBaselinesSeq);
    }

    public String getProjectTools() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectTools);
    }

    public String getProjectToolsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectToolsSeq);
    }

    public String getProjectIssues() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectIssues);
    }

    public String getProjectIssuesSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectIssuesSeq);
    }

    public String getProjectRisks() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectRisks);
    }

    public String getProjectRisksSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectRisksSeq);
    }

    public String getProjectDocuments() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectDocuments);
    }

    public String getProjectDocumentsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectDocumentsSeq);
    }

    public String getProjectInvitedUsers() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectInvitedUsers);
    }

    public String getProjectInvitedUsersSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectInvitedUsersSeq);
    }

    public String getProjectIssueForms() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ProjectIssueForms);
    }

    public String getProjectIssueFormsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ProjectIssueFormsSeq);
    }

    /**
     * The resource and role getter pairs start here, ending with ResourceUsageSeq.
     */
    public String getAddResource() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_AddResource);
    }

    public String getAddResourceSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_AddResourceSeq);
    }

    public String getCreateResourceTeam() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_CreateResourceTeam);
    }

    public String getCreateResourceTeamSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_CreateResourceTeamSeq);
    }

    public String getPlanResources() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_PlanResources);
    }

    public String getPlanResourcesSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_PlanResourcesSeq);
    }

    public String getViewRoleUsage() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ViewRoleUsage);
    }

    public String getViewRoleUsageSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ViewRoleUsageSeq);
    }

    public String getManageRoleTeams() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ManageRoleTeams);
    }

    public String getManageRoleTeamsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ManageRoleTeamsSeq);
    }

    public String getResourceDetails() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ResourceDetails);
    }

    public String getResourceDetailsSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ResourceDetailsSeq);
    }

    public String getResourceAnalysis() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ResourceAnalysis);
    }

    public String getResourceAnalysisSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ResourceAnalysisSeq);
    }

    public String getResourceUsage() throws PhoenixException
    {
        return formatEnum(UIViewDef.FLD_ResourceUsage);
    }

    public String getResourceUsageSeq() throws PhoenixException
    {
        return formatInt(UIViewDef.FLD_ResourceUsageSeq);
    }

    /**
     * Read back through getStringArray as a single String, matching the plain setStringValue write
     * in setActivityNotEditableFields.
     */
    public String getActivityNotEditableFields() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_ActivityNotEditableFields);
    }

    /**
     * Like CreateDate, this is read-only here and rendered by formatDate.
     */
    public String getLastUpdateDate() throws PhoenixException
    {
        return formatDate(UIViewDef.FLD_LastUpdateDate);
    }

    /**
     * Read-only like CreateUser, since no setter in this class writes it. It is returned through
     * the same getStringArray path as the other string fields.
     */
    public String getLastUpdateUser() throws PhoenixException
    {
        return getStringArray(UIViewDef.FLD_LastUpdateUser);
    }

}
