package com.pelsavia.bo.schema.server;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.server.BusinessObject;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.common.value.ObjectId;

import java.sql.Date;

/**
 * Data object class for BOType UIVIEW from Schema table
 */
public class UIView extends BusinessObject
{
 /**
  * Constructs a new data object with no initialized BOID
  * @throws PhoenixException
  */
  public UIView() throws PhoenixException
  {
    // Passing null leaves the BOID unset, so this object has no identity until one is assigned.
    // The field indices used below are positions within UIViewDef.UIVIEW_DEF, so the definition
    // and this class must change together.
    super(UIViewDef.UIVIEW_DEF,null);
  }

  /**
   * Constructs a data object with specified ObjectId.
   *
   * @param objID the ObjectId specifying the BOId for this object
   * @throws PhoenixException
   */
  public UIView(ObjectId objID) throws PhoenixException
  {
    // The ObjectId given here becomes this object's BOID. Every accessor reads and writes by a
    // fixed position in UIVIEW_DEF, so reordering the definition silently remaps every getter and
    // setter.
    super(UIViewDef.UIVIEW_DEF,objID);
  }

  /**
   * Implements setting method for UIVIEWID fields.
   *
   * @param value the value of UIVIEWID being set
   * @throws PhoenixException
   */
  public void setUIViewId(ObjectId value) throws PhoenixException
  {
    // Index 0 holds UIVIEWID. This class writes no field at index 3, and only reads indices 2, 5,
    // 6, 99 and 100.
    setIdField(UIViewDef.ID_UIViewId,value);
  }


  /**
   * Implements setting method for UINAME fields.
   *
   * @param value the value of UINAME being set
   * @throws PhoenixException
   */
  public void setUIViewName(String value) throws PhoenixException
  {
    // Index 1 holds UINAME. Index 2 (UPPERUINAME) has a getter but no setter in this class, so
    // nothing here keeps it in step with the name set here.
    setStringField(UIViewDef.ID_UIViewName,value);
  }


  /**
   * Implements setting method for USERID fields.
   *
   * @param value the value of USERID being set
   * @throws PhoenixException
   */
  public void setUserId(ObjectId value) throws PhoenixException
  {
    // USERID is at index 4, not 3; index 3 has no accessor in this class, so the numbering is not
    // contiguous.
    setIdField(UIViewDef.ID_UserId,value);
  }


  /**
   * Implements setting method for USERS fields.
   *
   * @param value the value of USERS being set
   * @throws PhoenixException
   */
  public void setUsers(String value) throws PhoenixException
  {
    // Indices 7 to 9 are free-form String fields. This class does not parse or check their
    // contents.
    setStringField(UIViewDef.ID_Users,value);
  }


  /**
   * Implements setting method for DASHBOARDS fields.
   *
   * @param value the value of DASHBOARDS being set
   * @throws PhoenixException
   */
  public void setDashboards(String value) throws PhoenixException
  {
    // Stored as a plain String; any structure inside it is not interpreted here.
    setStringField(UIViewDef.ID_Dashboards,value);
  }


  /**
   * Implements setting method for GROUPCALC fields.
   *
   * @param value the value of GROUPCALC being set
   * @throws PhoenixException
   */
  public void setGroupCalc(String value) throws PhoenixException
  {
    // Stored as a plain String at index 9, the last String field before the boolean/sequence block
    // starts.
    setStringField(UIViewDef.ID_GroupCalc,value);
  }


  /**
   * Implements setting method for ISDEFAULT fields.
   *
   * @param value the value of ISDEFAULT being set
   * @throws PhoenixException
   */
  public void setIsDefault(boolean value) throws PhoenixException
  {
    // Index 10 is a standalone flag with no paired sequence field, unlike the flags from index 12
    // onward.
    setBooleanField(UIViewDef.ID_IsDefault,value);
  }


  /**
   * Implements setting method for ORIGUIVIEWID fields.
   *
   * @param value the value of ORIGUIVIEWID being set
   * @throws PhoenixException
   */
  public void setOrigUIViewId(ObjectId value) throws PhoenixException
  {
    // Index 11 holds a second ObjectId, kept separately from this view's own UIVIEWID at index 0.
    setIdField(UIViewDef.ID_OrigUIViewId,value);
  }


  /**
   * Implements setting method for MANAGEDASHBOARDS fields.
   *
   * @param value the value of MANAGEDASHBOARDS being set
   * @throws PhoenixException
   */
  public void setManageDashboards(boolean value) throws PhoenixException
  {
    // From index 12 to 97 the fields come in pairs: an even index holds a boolean flag and the
    // next odd index holds its int sequence. For example, MANAGEDASHBOARDS is at 12 and
    // MANAGEDASHBOARDSSEQ at 13.
    setBooleanField(UIViewDef.ID_ManageDashboards,value);
  }


  /**
   * Implements setting method for MANAGEDASHBOARDSSEQ fields.
   *
   * @param value the value of MANAGEDASHBOARDSSEQ being set
   * @throws PhoenixException
   */
  public void setManageDashboardsSeq(int value) throws PhoenixException
  {
    // This is the sequence partner of index 12. Each flag and its sequence are set by separate
    // calls, so this class does not tie one to the other.
    setInt(UIViewDef.ID_ManageDashboardsSeq,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOS fields.
   *
   * @param value the value of MANAGEPORTFOLIOS being set
   * @throws PhoenixException
   */
  public void setManagePortfolios(boolean value) throws PhoenixException
  {
    // Even index, so this is a flag; its sequence is at 15.
    setBooleanField(UIViewDef.ID_ManagePortfolios,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOSSEQ fields.
   *
   * @param value the value of MANAGEPORTFOLIOSSEQ being set
   * @throws PhoenixException
   */
  public void setManagePortfoliosSeq(int value) throws PhoenixException
  {
    // Odd index, so this is the sequence for the flag at 14.
    setInt(UIViewDef.ID_ManagePortfoliosSeq,value);
  }


  /**
   * Implements setting method for IMPORTAPPOINTMENTS fields.
   *
   * @param value the value of IMPORTAPPOINTMENTS being set
   * @throws PhoenixException
   */
  public void setImportAppointments(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ImportAppointments,value);
  }


  /**
   * Implements setting method for IMPORTAPPOINTMENTSSEQ fields.
   *
   * @param value the value of IMPORTAPPOINTMENTSSEQ being set
   * @throws PhoenixException
   */
  public void setImportAppointmentsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ImportAppointmentsSeq,value);
  }


  /**
   * Implements setting method for TIMESHEETAPPROVAL fields.
   *
   * @param value the value of TIMESHEETAPPROVAL being set
   * @throws PhoenixException
   */
  public void setTimesheetApproval(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_TimesheetApproval,value);
  }


  /**
   * Implements setting method for TIMESHEETAPPROVALSEQ fields.
   *
   * @param value the value of TIMESHEETAPPROVALSEQ being set
   * @throws PhoenixException
   */
  public void setTimesheetApprovalSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_TimesheetApprovalSeq,value);
  }


  /**
   * Implements setting method for OPENPORTFOLIOS fields.
   *
   * @param value the value of OPENPORTFOLIOS being set
   * @throws PhoenixException
   */
  public void setOpenPortfolios(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_OpenPortfolios,value);
  }


  /**
   * Implements setting method for OPENPORTFOLIOSSEQ fields.
   *
   * @param value the value of OPENPORTFOLIOSSEQ being set
   * @throws PhoenixException
   */
  public void setOpenPortfoliosSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_OpenPortfoliosSeq,value);
  }


  /**
   * Implements setting method for MANAGEPORTS fields.
   *
   * @param value the value of MANAGEPORTS being set
   * @throws PhoenixException
   */
  public void setManagePortfoliosPort(boolean value) throws PhoenixException
  {
    // The method name differs from the MANAGEPORTS field it writes. The index (22), not the name,
    // decides which column is set.
    setBooleanField(UIViewDef.ID_ManagePortfoliosPort,value);
  }


  /**
   * Implements setting method for MANAGEPORTSSEQ fields.
   *
   * @param value the value of MANAGEPORTSSEQ being set
   * @throws PhoenixException
   */
  public void setManagePortfoliosPortSeq(int value) throws PhoenixException
  {
    // Writes MANAGEPORTSSEQ at 23, paired with the flag at 22.
    setInt(UIViewDef.ID_ManagePortfoliosPortSeq,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOVIEWS fields.
   *
   * @param value the value of MANAGEPORTFOLIOVIEWS being set
   * @throws PhoenixException
   */
  public void setManagePortfolioViews(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ManagePortfolioViews,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOVIEWSSEQ fields.
   *
   * @param value the value of MANAGEPORTFOLIOVIEWSSEQ being set
   * @throws PhoenixException
   */
  public void setManagePortfolioViewsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ManagePortfolioViewsSeq,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOSCENARIOS fields.
   *
   * @param value the value of MANAGEPORTFOLIOSCENARIOS being set
   * @throws PhoenixException
   */
  public void setManagePortfolioScenarios(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ManagePortfolioScenarios,value);
  }


  /**
   * Implements setting method for MANAGEPORTFOLIOSCENARIOSSEQ fields.
   *
   * @param value the value of MANAGEPORTFOLIOSCENARIOSSEQ being set
   * @throws PhoenixException
   */
  public void setManagePortfolioScenariosSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ManagePortfolioScenariosSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOANALYSIS fields.
   *
   * @param value the value of PORTFOLIOANALYSIS being set
   * @throws PhoenixException
   */
  public void setPortfolioAnalysis(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioAnalysis,value);
  }


  /**
   * Implements setting method for PORTFOLIOANALYSISSEQ fields.
   *
   * @param value the value of PORTFOLIOANALYSISSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioAnalysisSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioAnalysisSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOSTAFFINGANALYSIS fields.
   *
   * @param value the value of PORTFOLIOSTAFFINGANALYSIS being set
   * @throws PhoenixException
   */
  public void setPortfolioStaffingAnalysis(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioStaffingAnalysis,value);
  }


  /**
   * Implements setting method for PORTFOLIOSTAFFINGANALYSISSEQ fields.
   *
   * @param value the value of PORTFOLIOSTAFFINGANALYSISSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioStaffingAnalysisSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioStaffingAnalysisSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOEXECUTIVESUMMARY fields.
   *
   * @param value the value of PORTFOLIOEXECUTIVESUMMARY being set
   * @throws PhoenixException
   */
  public void setPortfolioExecutiveSummary(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioExecutiveSummary,value);
  }


  /**
   * Implements setting method for PORTFOLIOEXECUTIVESUMMARYSEQ fields.
   *
   * @param value the value of PORTFOLIOEXECUTIVESUMMARYSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioExecutiveSummarySeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioExecutiveSummarySeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOPERFORMANCESTATUS fields.
   *
   * @param value the value of PORTFOLIOPERFORMANCESTATUS being set
   * @throws PhoenixException
   */
  public void setPortfolioPerformanceStatus(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioPerformanceStatus,value);
  }


  /**
   * Implements setting method for PORTFOLIOPERFORMANCESTATUSSEQ fields.
   *
   * @param value the value of PORTFOLIOPERFORMANCESTATUSSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioPerformanceStatusSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioPerformanceStatusSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOISSUES fields.
   *
   * @param value the value of PORTFOLIOISSUES being set
   * @throws PhoenixException
   */
  public void setPortfolioIssues(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioIssues,value);
  }


  /**
   * Implements setting method for PORTFOLIOISSUESSEQ fields.
   *
   * @param value the value of PORTFOLIOISSUESSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioIssuesSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioIssuesSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIORISKS fields.
   *
   * @param value the value of PORTFOLIORISKS being set
   * @throws PhoenixException
   */
  public void setPortfolioRisks(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioRisks,value);
  }


  /**
   * Implements setting method for PORTFOLIORISKSSEQ fields.
   *
   * @param value the value of PORTFOLIORISKSSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioRisksSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioRisksSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOGANTTCHART fields.
   *
   * @param value the value of PORTFOLIOGANTTCHART being set
   * @throws PhoenixException
   */
  public void setPortfolioGanttChart(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioGanttChart,value);
  }


  /**
   * Implements setting method for PORTFOLIOGANTTCHARTSEQ fields.
   *
   * @param value the value of PORTFOLIOGANTTCHARTSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioGanttChartSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioGanttChartSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIOROI fields.
   *
   * @param value the value of PORTFOLIOROI being set
   * @throws PhoenixException
   */
  public void setPortfolioROI(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioROI,value);
  }


  /**
   * Implements setting method for PORTFOLIOROISEQ fields.
   *
   * @param value the value of PORTFOLIOROISEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioROISeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioROISeq,value);
  }


  /**
   * Implements setting method for PORTFOLIONOTEBOOK fields.
   *
   * @param value the value of PORTFOLIONOTEBOOK being set
   * @throws PhoenixException
   */
  public void setPortfolioNoteBook(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioNoteBook,value);
  }


  /**
   * Implements setting method for PORTFOLIONOTEBOOKSEQ fields.
   *
   * @param value the value of PORTFOLIONOTEBOOKSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioNoteBookSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioNoteBookSeq,value);
  }


  /**
   * Implements setting method for PORTFOLIODETAILS fields.
   *
   * @param value the value of PORTFOLIODETAILS being set
   * @throws PhoenixException
   */
  public void setPortfolioDetails(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PortfolioDetails,value);
  }


  /**
   * Implements setting method for PORTFOLIODETAILSSEQ fields.
   *
   * @param value the value of PORTFOLIODETAILSSEQ being set
   * @throws PhoenixException
   */
  public void setPortfolioDetailsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PortfolioDetailsSeq,value);
  }


  /**
   * Implements setting method for OPENPROJECT fields.
   *
   * @param value the value of OPENPROJECT being set
   * @throws PhoenixException
   */
  public void setOpenProject(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_OpenProject,value);
  }


  /**
   * Implements setting method for OPENPROJECTSEQ fields.
   *
   * @param value the value of OPENPROJECTSEQ being set
   * @throws PhoenixException
   */
  public void setOpenProjectSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_OpenProjectSeq,value);
  }


  /**
   * Implements setting method for CREATEPROJECT fields.
   *
   * @param value the value of CREATEPROJECT being set
   * @throws PhoenixException
   */
  public void setCreateProject(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_CreateProject,value);
  }


  /**
   * Implements setting method for CREATEPROJECTSEQ fields.
   *
   * @param value the value of CREATEPROJECTSEQ being set
   * @throws PhoenixException
   */
  public void setCreateProjectSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_CreateProjectSeq,value);
  }


  /**
   * Implements setting method for MANAGEACTIVITYVIEW fields.
   *
   * @param value the value of MANAGEACTIVITYVIEW being set
   * @throws PhoenixException
   */
  public void setManageActivityViews(boolean value) throws PhoenixException
  {
    // Writes the MANAGEACTIVITYVIEW field at 52 despite the plural method name; its sequence is at
    // 53.
    setBooleanField(UIViewDef.ID_ManageActivityViews,value);
  }


  /**
   * Implements setting method for MANAGEACTIVITYVIEWSEQ fields.
   *
   * @param value the value of MANAGEACTIVITYVIEWSEQ being set
   * @throws PhoenixException
   */
  public void setManageActivityViewsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ManageActivityViewsSeq,value);
  }


  /**
   * Implements setting method for DELETEPROJECT fields.
   *
   * @param value the value of DELETEPROJECT being set
   * @throws PhoenixException
   */
  public void setDeleteProject(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_DeleteProject,value);
  }


  /**
   * Implements setting method for DELETEPROJECTSEQ fields.
   *
   * @param value the value of DELETEPROJECTSEQ being set
   * @throws PhoenixException
   */
  public void setDeleteProjectSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_DeleteProjectSeq,value);
  }


  /**
   * Implements setting method for INITIATEPROJECTREQUEST fields.
   *
   * @param value the value of INITIATEPROJECTREQUEST being set
   * @throws PhoenixException
   */
  public void setInitiateProjectRequest(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_InitiateProjectRequest,value);
  }


  /**
   * Implements setting method for INITIATEPROJECTREQUESTSEQ fields.
   *
   * @param value the value of INITIATEPROJECTREQUESTSEQ being set
   * @throws PhoenixException
   */
  public void setInitiateProjectRequestSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_InitiateProjectRequestSeq,value);
  }


  /**
   * Implements setting method for IMPORTEXPORTPROJECT fields.
   *
   * @param value the value of IMPORTEXPORTPROJECT being set
   * @throws PhoenixException
   */
  public void setImportExportProject(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ImportExportProject,value);
  }


  /**
   * Implements setting method for IMPORTEXPORTPROJECTSEQ fields.
   *
   * @param value the value of IMPORTEXPORTPROJECTSEQ being set
   * @throws PhoenixException
   */
  public void setImportExportProjectSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ImportExportProjectSeq,value);
  }


  /**
   * Implements setting method for PROJECTACTIVITIES fields.
   *
   * @param value the value of PROJECTACTIVITIES being set
   * @throws PhoenixException
   */
  public void setProjectActivities(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectActivities,value);
  }


  /**
   * Implements setting method for PROJECTACTIVITIESSEQ fields.
   *
   * @param value the value of PROJECTACTIVITIESSEQ being set
   * @throws PhoenixException
   */
  public void setProjectActivitiesSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectActivitiesSeq,value);
  }


  /**
   * Implements setting method for PROJECTWORKSPACE fields.
   *
   * @param value the value of PROJECTWORKSPACE being set
   * @throws PhoenixException
   */
  public void setProjectWorkspace(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectWorkspace,value);
  }


  /**
   * Implements setting method for PROJECTWORKSPACESEQ fields.
   *
   * @param value the value of PROJECTWORKSPACESEQ being set
   * @throws PhoenixException
   */
  public void setProjectWorkspaceSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectWorkspaceSeq,value);
  }


  /**
   * Implements setting method for PROJECTTEAMUSAGE fields.
   *
   * @param value the value of PROJECTTEAMUSAGE being set
   * @throws PhoenixException
   */
  public void setProjectTeamUsage(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectTeamUsage,value);
  }


  /**
   * Implements setting method for PROJECTTEAMUSAGESEQ fields.
   *
   * @param value the value of PROJECTTEAMUSAGESEQ being set
   * @throws PhoenixException
   */
  public void setProjectTeamUsageSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectTeamUsageSeq,value);
  }


  /**
   * Implements setting method for PROJECTDETAILS fields.
   *
   * @param value the value of PROJECTDETAILS being set
   * @throws PhoenixException
   */
  public void setProjectDetails(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectDetails,value);
  }


  /**
   * Implements setting method for PROJECTDETAILSSEQ fields.
   *
   * @param value the value of PROJECTDETAILSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectDetailsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectDetailsSeq,value);
  }


  /**
   * Implements setting method for PROJECTBASELINES fields.
   *
   * @param value the value of PROJECTBASELINES being set
   * @throws PhoenixException
   */
  public void setProjectBaselines(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectBaselines,value);
  }


  /**
   * Implements setting method for PROJECTBASELINESSEQ fields.
   *
   * @param value the value of PROJECTBASELINESSEQ being set
   * @throws PhoenixException
   */
  public void setProjectBaselinesSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectBaselinesSeq,value);
  }


  /**
   * Implements setting method for PROJECTTOOLS fields.
   *
   * @param value the value of PROJECTTOOLS being set
   * @throws PhoenixException
   */
  public void setProjectTools(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectTools,value);
  }


  /**
   * Implements setting method for PROJECTTOOLSSEQ fields.
   *
   * @param value the value of PROJECTTOOLSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectToolsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectToolsSeq,value);
  }


  /**
   * Implements setting method for PROJECTISSUES fields.
   *
   * @param value the value of PROJECTISSUES being set
   * @throws PhoenixException
   */
  public void setProjectIssues(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectIssues,value);
  }


  /**
   * Implements setting method for PROJECTISSUESSEQ fields.
   *
   * @param value the value of PROJECTISSUESSEQ being set
   * @throws PhoenixException
   */
  public void setProjectIssuesSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectIssuesSeq,value);
  }


  /**
   * Implements setting method for PROJECTRISKS fields.
   *
   * @param value the value of PROJECTRISKS being set
   * @throws PhoenixException
   */
  public void setProjectRisks(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectRisks,value);
  }


  /**
   * Implements setting method for PROJECTRISKSSEQ fields.
   *
   * @param value the value of PROJECTRISKSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectRisksSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectRisksSeq,value);
  }


  /**
   * Implements setting method for PROJECTDOCUMENTS fields.
   *
   * @param value the value of PROJECTDOCUMENTS being set
   * @throws PhoenixException
   */
  public void setProjectDocuments(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectDocuments,value);
  }


  /**
   * Implements setting method for PROJECTDOCUMENTSSEQ fields.
   *
   * @param value the value of PROJECTDOCUMENTSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectDocumentsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectDocumentsSeq,value);
  }


  /**
   * Implements setting method for PROJECTINVITEDUSERS fields.
   *
   * @param value the value of PROJECTINVITEDUSERS being set
   * @throws PhoenixException
   */
  public void setProjectInvitedUsers(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectInvitedUsers,value);
  }


  /**
   * Implements setting method for PROJECTINVITEDUSERSSEQ fields.
   *
   * @param value the value of PROJECTINVITEDUSERSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectInvitedUsersSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectInvitedUsersSeq,value);
  }


  /**
   * Implements setting method for PROJECTISSUEFORMS fields.
   *
   * @param value the value of PROJECTISSUEFORMS being set
   * @throws PhoenixException
   */
  public void setProjectIssueForms(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ProjectIssueForms,value);
  }


  /**
   * Implements setting method for PROJECTISSUEFORMSSEQ fields.
   *
   * @param value the value of PROJECTISSUEFORMSSEQ being set
   * @throws PhoenixException
   */
  public void setProjectIssueFormsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ProjectIssueFormsSeq,value);
  }


  /**
   * Implements setting method for ADDRESOURCE fields.
   *
   * @param value the value of ADDRESOURCE being set
   * @throws PhoenixException
   */
  public void setAddResource(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_AddResource,value);
  }


  /**
   * Implements setting method for ADDRESOURCESEQ fields.
   *
   * @param value the value of ADDRESOURCESEQ being set
   * @throws PhoenixException
   */
  public void setAddResourceSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_AddResourceSeq,value);
  }


  /**
   * Implements setting method for CREATERESOURCETEAM fields.
   *
   * @param value the value of CREATERESOURCETEAM being set
   * @throws PhoenixException
   */
  public void setCreateResourceTeam(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_CreateResourceTeam,value);
  }


  /**
   * Implements setting method for CREATERESOURCETEAMSEQ fields.
   *
   * @param value the value of CREATERESOURCETEAMSEQ being set
   * @throws PhoenixException
   */
  public void setCreateResourceTeamSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_CreateResourceTeamSeq,value);
  }


  /**
   * Implements setting method for PLANRESOURCES fields.
   *
   * @param value the value of PLANRESOURCES being set
   * @throws PhoenixException
   */
  public void setPlanResources(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_PlanResources,value);
  }


  /**
   * Implements setting method for PLANRESOURCESSEQ fields.
   *
   * @param value the value of PLANRESOURCESSEQ being set
   * @throws PhoenixException
   */
  public void setPlanResourcesSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_PlanResourcesSeq,value);
  }


  /**
   * Implements setting method for VIEWROLEUSAGE fields.
   *
   * @param value the value of VIEWROLEUSAGE being set
   * @throws PhoenixException
   */
  public void setViewRoleUsage(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ViewRoleUsage,value);
  }


  /**
   * Implements setting method for VIEWROLEUSAGESEQ fields.
   *
   * @param value the value of VIEWROLEUSAGESEQ being set
   * @throws PhoenixException
   */
  public void setViewRoleUsageSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ViewRoleUsageSeq,value);
  }


  /**
   * Implements setting method for MANAGEROLETEAMS fields.
   *
   * @param value the value of MANAGEROLETEAMS being set
   * @throws PhoenixException
   */
  public void setManageRoleTeams(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ManageRoleTeams,value);
  }


  /**
   * Implements setting method for MANAGEROLETEAMSSEQ fields.
   *
   * @param value the value of MANAGEROLETEAMSSEQ being set
   * @throws PhoenixException
   */
  public void setManageRoleTeamsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ManageRoleTeamsSeq,value);
  }


  /**
   * Implements setting method for RESOURCEDETAILS fields.
   *
   * @param value the value of RESOURCEDETAILS being set
   * @throws PhoenixException
   */
  public void setResourceDetails(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ResourceDetails,value);
  }


  /**
   * Implements setting method for RESOURCEDETAILSSEQ fields.
   *
   * @param value the value of RESOURCEDETAILSSEQ being set
   * @throws PhoenixException
   */
  public void setResourceDetailsSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ResourceDetailsSeq,value);
  }


  /**
   * Implements setting method for RESOURCEANALYSIS fields.
   *
   * @param value the value of RESOURCEANALYSIS being set
   * @throws PhoenixException
   */
  public void setResourceAnalysis(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ResourceAnalysis,value);
  }


  /**
   * Implements setting method for RESOURCEANALYSISSEQ fields.
   *
   * @param value the value of RESOURCEANALYSISSEQ being set
   * @throws PhoenixException
   */
  public void setResourceAnalysisSeq(int value) throws PhoenixException
  {
    setInt(UIViewDef.ID_ResourceAnalysisSeq,value);
  }


  /**
   * Implements setting method for RESOURCEUSAGE fields.
   *
   * @param value the value of RESOURCEUSAGE being set
   * @throws PhoenixException
   */
  public void setResourceUsage(boolean value) throws PhoenixException
  {
    setBooleanField(UIViewDef.ID_ResourceUsage,value);
  }


  /**
   * Implements setting method for RESOURCEUSAGESEQ fields.
   *
   * @param value the value of RESOURCEUSAGESEQ being set
   * @throws PhoenixException
   */
  public void setResourceUsageSeq(int value) throws PhoenixException
  {
    // Index 97 ends the flag/sequence pairs. The last pair is RESOURCEUSAGE at 96 and its sequence
    // at 97.
    setInt(UIViewDef.ID_ResourceUsageSeq,value);
  }


  /**
   * Implements setting method for ACTIVITYNOTEDITABLEFIELDS fields.
   *
   * @param value the value of ACTIVITYNOTEDITABLEFIELDS being set
   * @throws PhoenixException
   */
  public void setActivityNotEditableFields(String value) throws PhoenixException
  {
    // Index 98 returns to a String field. It is the highest index this class can write; 99 and 100
    // are only read.
    setStringField(UIViewDef.ID_ActivityNotEditableFields,value);
  }


  /**
   * Implements getting method for UIVIEWID fields.
   *
   * @return UIVIEWID
   * @throws PhoenixException
   */
  public ObjectId getUIViewId() throws PhoenixException
  {
    // Same index 0 that setUIViewId writes.
    return getIdField(UIViewDef.ID_UIViewId);
  }


  /**
   * Implements getting method for UINAME fields.
   *
   * @return UINAME
   * @throws PhoenixException
   */
  public String getUIViewName() throws PhoenixException
  {
    return getString(UIViewDef.ID_UIViewName);
  }


  /**
   * Implements getting method for UPPERUINAME fields.
   *
   * @return UPPERUINAME
   * @throws PhoenixException
   */
  public String getUpperUIName() throws PhoenixException
  {
    // Read-only here. No method in this class sets index 2.
    return getString(UIViewDef.ID_UpperUIName);
  }


  /**
   * Implements getting method for USERID fields.
   *
   * @return USERID
   * @throws PhoenixException
   */
  public ObjectId getUserId() throws PhoenixException
  {
    return getIdField(UIViewDef.ID_UserId);
  }


  /**
   * Implements getting method for CREATEDATE fields.
   *
   * @return CREATEDATE
   * @throws PhoenixException
   */
  public Date getCreateDate() throws PhoenixException
  {
    // Indices 5 and 6 are read-only in this class. The value comes back as java.sql.Date, so any
    // time-of-day part depends on how that type was filled.
    return getDate(UIViewDef.ID_CreateDate);
  }


  /**
   * Implements getting method for CREATEUSER fields.
   *
   * @return CREATEUSER
   * @throws PhoenixException
   */
  public String getCreateUser() throws PhoenixException
  {
    // Read-only creator field at index 6.
    return getString(UIViewDef.ID_CreateUser);
  }


  /**
   * Implements getting method for USERS fields.
   *
   * @return USERS
   * @throws PhoenixException
   */
  public String getUsers() throws PhoenixException
  {
    return getString(UIViewDef.ID_Users);
  }


  /**
   * Implements getting method for DASHBOARDS fields.
   *
   * @return DASHBOARDS
   * @throws PhoenixException
   */
  public String getDashboards() throws PhoenixException
  {
    return getString(UIViewDef.ID_Dashboards);
  }


  /**
   * Implements getting method for GROUPCALC fields.
   *
   * @return GROUPCALC
   * @throws PhoenixException
   */
  public String getGroupCalc() throws PhoenixException
  {
    return getString(UIViewDef.ID_GroupCalc);
  }


  /**
   * Implements getting method for ISDEFAULT fields.
   *
   * @return ISDEFAULT
   * @throws PhoenixException
   */
  public boolean getIsDefault() throws PhoenixException
  {
    // Reads the same index 10 that setIsDefault writes.
    return getBooleanField(UIViewDef.ID_IsDefault);
  }


  /**
   * Implements getting method for ORIGUIVIEWID fields.
   *
   * @return ORIGUIVIEWID
   * @throws PhoenixException
   */
  public ObjectId getOrigUIViewId() throws PhoenixException
  {
    return getIdField(UIViewDef.ID_OrigUIViewId);
  }


  /**
   * Implements getting method for MANAGEDASHBOARDS fields.
   *
   * @return MANAGEDASHBOARDS
   * @throws PhoenixException
   */
  public boolean getManageDashboards() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManageDashboards);
  }


  /**
   * Implements getting method for MANAGEDASHBOARDSSEQ fields.
   *
   * @return MANAGEDASHBOARDSSEQ
   * @throws PhoenixException
   */
  public int getManageDashboardsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManageDashboardsSeq);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOS fields.
   *
   * @return MANAGEPORTFOLIOS
   * @throws PhoenixException
   */
  public boolean getManagePortfolios() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManagePortfolios);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOSSEQ fields.
   *
   * @return MANAGEPORTFOLIOSSEQ
   * @throws PhoenixException
   */
  public int getManagePortfoliosSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManagePortfoliosSeq);
  }


  /**
   * Implements getting method for IMPORTAPPOINTMENTS fields.
   *
   * @return IMPORTAPPOINTMENTS
   * @throws PhoenixException
   */
  public boolean getImportAppointments() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ImportAppointments);
  }


  /**
   * Implements getting method for IMPORTAPPOINTMENTSSEQ fields.
   *
   * @return IMPORTAPPOINTMENTSSEQ
   * @throws PhoenixException
   */
  public int getImportAppointmentsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ImportAppointmentsSeq);
  }


  /**
   * Implements getting method for TIMESHEETAPPROVAL fields.
   *
   * @return TIMESHEETAPPROVAL
   * @throws PhoenixException
   */
  public boolean getTimesheetApproval() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_TimesheetApproval);
  }


  /**
   * Implements getting method for TIMESHEETAPPROVALSEQ fields.
   *
   * @return TIMESHEETAPPROVALSEQ
   * @throws PhoenixException
   */
  public int getTimesheetApprovalSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_TimesheetApprovalSeq);
  }


  /**
   * Implements getting method for OPENPORTFOLIOS fields.
   *
   * @return OPENPORTFOLIOS
   * @throws PhoenixException
   */
  public boolean getOpenPortfolios() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_OpenPortfolios);
  }


  /**
   * Implements getting method for OPENPORTFOLIOSSEQ fields.
   *
   * @return OPENPORTFOLIOSSEQ
   * @throws PhoenixException
   */
  public int getOpenPortfoliosSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_OpenPortfoliosSeq);
  }


  /**
   * Implements getting method for MANAGEPORTS fields.
   *
   * @return MANAGEPORTS
   * @throws PhoenixException
   */
  public boolean getManagePortfoliosPort() throws PhoenixException
  {
    // Reads index 22, the MANAGEPORTS field, whatever the getter name suggests.
    return getBooleanField(UIViewDef.ID_ManagePortfoliosPort);
  }


  /**
   * Implements getting method for MANAGEPORTSSEQ fields.
   *
   * @return MANAGEPORTSSEQ
   * @throws PhoenixException
   */
  public int getManagePortfoliosPortSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManagePortfoliosPortSeq);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOVIEWS fields.
   *
   * @return MANAGEPORTFOLIOVIEWS
   * @throws PhoenixException
   */
  public boolean getManagePortfolioViews() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManagePortfolioViews);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOVIEWSSEQ fields.
   *
   * @return MANAGEPORTFOLIOVIEWSSEQ
   * @throws PhoenixException
   */
  public int getManagePortfolioViewsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManagePortfolioViewsSeq);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOSCENARIOS fields.
   *
   * @return MANAGEPORTFOLIOSCENARIOS
   * @throws PhoenixException
   */
  public boolean getManagePortfolioScenarios() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManagePortfolioScenarios);
  }


  /**
   * Implements getting method for MANAGEPORTFOLIOSCENARIOSSEQ fields.
   *
   * @return MANAGEPORTFOLIOSCENARIOSSEQ
   * @throws PhoenixException
   */
  public int getManagePortfolioScenariosSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManagePortfolioScenariosSeq);
  }


  /**
   * Implements getting method for PORTFOLIOANALYSIS fields.
   *
   * @return PORTFOLIOANALYSIS
   * @throws PhoenixException
   */
  public boolean getPortfolioAnalysis() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioAnalysis);
  }


  /**
   * Implements getting method for PORTFOLIOANALYSISSEQ fields.
   *
   * @return PORTFOLIOANALYSISSEQ
   * @throws PhoenixException
   */
  public int getPortfolioAnalysisSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioAnalysisSeq);
  }


  /**
   * Implements getting method for PORTFOLIOSTAFFINGANALYSIS fields.
   *
   * @return PORTFOLIOSTAFFINGANALYSIS
   * @throws PhoenixException
   */
  public boolean getPortfolioStaffingAnalysis() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioStaffingAnalysis);
  }


  /**
   * Implements getting method for PORTFOLIOSTAFFINGANALYSISSEQ fields.
   *
   * @return PORTFOLIOSTAFFINGANALYSISSEQ
   * @throws PhoenixException
   */
  public int getPortfolioStaffingAnalysisSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioStaffingAnalysisSeq);
  }


  /**
   * Implements getting method for PORTFOLIOEXECUTIVESUMMARY fields.
   *
   * @return PORTFOLIOEXECUTIVESUMMARY
   * @throws PhoenixException
   */
  public boolean getPortfolioExecutiveSummary() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioExecutiveSummary);
  }


  /**
   * Implements getting method for PORTFOLIOEXECUTIVESUMMARYSEQ fields.
   *
   * @return PORTFOLIOEXECUTIVESUMMARYSEQ
   * @throws PhoenixException
   */
  public int getPortfolioExecutiveSummarySeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioExecutiveSummarySeq);
  }


  /**
   * Implements getting method for PORTFOLIOPERFORMANCESTATUS fields.
   *
   * @return PORTFOLIOPERFORMANCESTATUS
   * @throws PhoenixException
   */
  public boolean getPortfolioPerformanceStatus() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioPerformanceStatus);
  }


  /**
   * Implements getting method for PORTFOLIOPERFORMANCESTATUSSEQ fields.
   *
   * @return PORTFOLIOPERFORMANCESTATUSSEQ
   * @throws PhoenixException
   */
  public int getPortfolioPerformanceStatusSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioPerformanceStatusSeq);
  }


  /**
   * Implements getting method for PORTFOLIOISSUES fields.
   *
   * @return PORTFOLIOISSUES
   * @throws PhoenixException
   */
  public boolean getPortfolioIssues() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioIssues);
  }


  /**
   * Implements getting method for PORTFOLIOISSUESSEQ fields.
   *
   * @return PORTFOLIOISSUESSEQ
   * @throws PhoenixException
   */
  public int getPortfolioIssuesSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioIssuesSeq);
  }


  /**
   * Implements getting method for PORTFOLIORISKS fields.
   *
   * @return PORTFOLIORISKS
   * @throws PhoenixException
   */
  public boolean getPortfolioRisks() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioRisks);
  }


  /**
   * Implements getting method for PORTFOLIORISKSSEQ fields.
   *
   * @return PORTFOLIORISKSSEQ
   * @throws PhoenixException
   */
  public int getPortfolioRisksSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioRisksSeq);
  }


  /**
   * Implements getting method for PORTFOLIOGANTTCHART fields.
   *
   * @return PORTFOLIOGANTTCHART
   * @throws PhoenixException
   */
  public boolean getPortfolioGanttChart() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioGanttChart);
  }


  /**
   * Implements getting method for PORTFOLIOGANTTCHARTSEQ fields.
   *
   * @return PORTFOLIOGANTTCHARTSEQ
   * @throws PhoenixException
   */
  public int getPortfolioGanttChartSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioGanttChartSeq);
  }


  /**
   * Implements getting method for PORTFOLIOROI fields.
   *
   * @return PORTFOLIOROI
   * @throws PhoenixException
   */
  public boolean getPortfolioROI() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioROI);
  }


  /**
   * Implements getting method for PORTFOLIOROISEQ fields.
   *
   * @return PORTFOLIOROISEQ
   * @throws PhoenixException
   */
  public int getPortfolioROISeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioROISeq);
  }


  /**
   * Implements getting method for PORTFOLIONOTEBOOK fields.
   *
   * @return PORTFOLIONOTEBOOK
   * @throws PhoenixException
   */
  public boolean getPortfolioNoteBook() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioNoteBook);
  }


  /**
   * Implements getting method for PORTFOLIONOTEBOOKSEQ fields.
   *
   * @return PORTFOLIONOTEBOOKSEQ
   * @throws PhoenixException
   */
  public int getPortfolioNoteBookSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioNoteBookSeq);
  }


  /**
   * Implements getting method for PORTFOLIODETAILS fields.
   *
   * @return PORTFOLIODETAILS
   * @throws PhoenixException
   */
  public boolean getPortfolioDetails() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PortfolioDetails);
  }


  /**
   * Implements getting method for PORTFOLIODETAILSSEQ fields.
   *
   * @return PORTFOLIODETAILSSEQ
   * @throws PhoenixException
   */
  public int getPortfolioDetailsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PortfolioDetailsSeq);
  }


  /**
   * Implements getting method for OPENPROJECT fields.
   *
   * @return OPENPROJECT
   * @throws PhoenixException
   */
  public boolean getOpenProject() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_OpenProject);
  }


  /**
   * Implements getting method for OPENPROJECTSEQ fields.
   *
   * @return OPENPROJECTSEQ
   * @throws PhoenixException
   */
  public int getOpenProjectSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_OpenProjectSeq);
  }


  /**
   * Implements getting method for CREATEPROJECT fields.
   *
   * @return CREATEPROJECT
   * @throws PhoenixException
   */
  public boolean getCreateProject() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_CreateProject);
  }


  /**
   * Implements getting method for CREATEPROJECTSEQ fields.
   *
   * @return CREATEPROJECTSEQ
   * @throws PhoenixException
   */
  public int getCreateProjectSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_CreateProjectSeq);
  }


  /**
   * Implements getting method for MANAGEACTIVITYVIEW fields.
   *
   * @return MANAGEACTIVITYVIEW
   * @throws PhoenixException
   */
  public boolean getManageActivityViews() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManageActivityViews);
  }


  /**
   * Implements getting method for MANAGEACTIVITYVIEWSEQ fields.
   *
   * @return MANAGEACTIVITYVIEWSEQ
   * @throws PhoenixException
   */
  public int getManageActivityViewsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManageActivityViewsSeq);
  }


  /**
   * Implements getting method for DELETEPROJECT fields.
   *
   * @return DELETEPROJECT
   * @throws PhoenixException
   */
  public boolean getDeleteProject() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_DeleteProject);
  }


  /**
   * Implements getting method for DELETEPROJECTSEQ fields.
   *
   * @return DELETEPROJECTSEQ
   * @throws PhoenixException
   */
  public int getDeleteProjectSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_DeleteProjectSeq);
  }


  /**
   * Implements getting method for INITIATEPROJECTREQUEST fields.
   *
   * @return INITIATEPROJECTREQUEST
   * @throws PhoenixException
   */
  public boolean getInitiateProjectRequest() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_InitiateProjectRequest);
  }


  /**
   * Implements getting method for INITIATEPROJECTREQUESTSEQ fields.
   *
   * @return INITIATEPROJECTREQUESTSEQ
   * @throws PhoenixException
   */
  public int getInitiateProjectRequestSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_InitiateProjectRequestSeq);
  }


  /**
   * Implements getting method for IMPORTEXPORTPROJECT fields.
   *
   * @return IMPORTEXPORTPROJECT
   * @throws PhoenixException
   */
  public boolean getImportExportProject() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ImportExportProject);
  }


  /**
   * Implements getting method for IMPORTEXPORTPROJECTSEQ fields.
   *
   * @return IMPORTEXPORTPROJECTSEQ
   * @throws PhoenixException
   */
  public int getImportExportProjectSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ImportExportProjectSeq);
  }


  /**
   * Implements getting method for PROJECTACTIVITIES fields.
   *
   * @return PROJECTACTIVITIES
   * @throws PhoenixException
   */
  public boolean getProjectActivities() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectActivities);
  }


  /**
   * Implements getting method for PROJECTACTIVITIESSEQ fields.
   *
   * @return PROJECTACTIVITIESSEQ
   * @throws PhoenixException
   */
  public int getProjectActivitiesSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectActivitiesSeq);
  }


  /**
   * Implements getting method for PROJECTWORKSPACE fields.
   *
   * @return PROJECTWORKSPACE
   * @throws PhoenixException
   */
  public boolean getProjectWorkspace() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectWorkspace);
  }


  /**
   * Implements getting method for PROJECTWORKSPACESEQ fields.
   *
   * @return PROJECTWORKSPACESEQ
   * @throws PhoenixException
   */
  public int getProjectWorkspaceSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectWorkspaceSeq);
  }


  /**
   * Implements getting method for PROJECTTEAMUSAGE fields.
   *
   * @return PROJECTTEAMUSAGE
   * @throws PhoenixException
   */
  public boolean getProjectTeamUsage() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectTeamUsage);
  }


  /**
   * Implements getting method for PROJECTTEAMUSAGESEQ fields.
   *
   * @return PROJECTTEAMUSAGESEQ
   * @throws PhoenixException
   */
  public int getProjectTeamUsageSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectTeamUsageSeq);
  }


  /**
   * Implements getting method for PROJECTDETAILS fields.
   *
   * @return PROJECTDETAILS
   * @throws PhoenixException
   */
  public boolean getProjectDetails() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectDetails);
  }


  /**
   * Implements getting method for PROJECTDETAILSSEQ fields.
   *
   * @return PROJECTDETAILSSEQ
   * @throws PhoenixException
   */
  public int getProjectDetailsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectDetailsSeq);
  }


  /**
   * Implements getting method for PROJECTBASELINES fields.
   *
   * @return PROJECTBASELINES
   * @throws PhoenixException
   */
  public boolean getProjectBaselines() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectBaselines);
  }


  /**
   * Implements getting method for PROJECTBASELINESSEQ fields.
   *
   * @return PROJECTBASELINESSEQ
   * @throws PhoenixException
   */
  public int getProjectBaselinesSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectBaselinesSeq);
  }


  /**
   * Implements getting method for PROJECTTOOLS fields.
   *
   * @return PROJECTTOOLS
   * @throws PhoenixException
   */
  public boolean getProjectTools() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectTools);
  }


  /**
   * Implements getting method for PROJECTTOOLSSEQ fields.
   *
   * @return PROJECTTOOLSSEQ
   * @throws PhoenixException
   */
  public int getProjectToolsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectToolsSeq);
  }


  /**
   * Implements getting method for PROJECTISSUES fields.
   *
   * @return PROJECTISSUES
   * @throws PhoenixException
   */
  public boolean getProjectIssues() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectIssues);
  }


  /**
   * Implements getting method for PROJECTISSUESSEQ fields.
   *
   * @return PROJECTISSUESSEQ
   * @throws PhoenixException
   */
  public int getProjectIssuesSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectIssuesSeq);
  }


  /**
   * Implements getting method for PROJECTRISKS fields.
   *
   * @return PROJECTRISKS
   * @throws PhoenixException
   */
  public boolean getProjectRisks() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectRisks);
  }


  /**
   * Implements getting method for PROJECTRISKSSEQ fields.
   *
   * @return PROJECTRISKSSEQ
   * @throws PhoenixException
   */
  public int getProjectRisksSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectRisksSeq);
  }


  /**
   * Implements getting method for PROJECTDOCUMENTS fields.
   *
   * @return PROJECTDOCUMENTS
   * @throws PhoenixException
   */
  public boolean getProjectDocuments() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectDocuments);
  }


  /**
   * Implements getting method for PROJECTDOCUMENTSSEQ fields.
   *
   * @return PROJECTDOCUMENTSSEQ
   * @throws PhoenixException
   */
  public int getProjectDocumentsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectDocumentsSeq);
  }


  /**
   * Implements getting method for PROJECTINVITEDUSERS fields.
   *
   * @return PROJECTINVITEDUSERS
   * @throws PhoenixException
   */
  public boolean getProjectInvitedUsers() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectInvitedUsers);
  }


  /**
   * Implements getting method for PROJECTINVITEDUSERSSEQ fields.
   *
   * @return PROJECTINVITEDUSERSSEQ
   * @throws PhoenixException
   */
  public int getProjectInvitedUsersSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectInvitedUsersSeq);
  }


  /**
   * Implements getting method for PROJECTISSUEFORMS fields.
   *
   * @return PROJECTISSUEFORMS
   * @throws PhoenixException
   */
  public boolean getProjectIssueForms() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ProjectIssueForms);
  }


  /**
   * Implements getting method for PROJECTISSUEFORMSSEQ fields.
   *
   * @return PROJECTISSUEFORMSSEQ
   * @throws PhoenixException
   */
  public int getProjectIssueFormsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ProjectIssueFormsSeq);
  }


  /**
   * Implements getting method for ADDRESOURCE fields.
   *
   * @return ADDRESOURCE
   * @throws PhoenixException
   */
  public boolean getAddResource() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_AddResource);
  }


  /**
   * Implements getting method for ADDRESOURCESEQ fields.
   *
   * @return ADDRESOURCESEQ
   * @throws PhoenixException
   */
  public int getAddResourceSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_AddResourceSeq);
  }


  /**
   * Implements getting method for CREATERESOURCETEAM fields.
   *
   * @return CREATERESOURCETEAM
   * @throws PhoenixException
   */
  public boolean getCreateResourceTeam() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_CreateResourceTeam);
  }


  /**
   * Implements getting method for CREATERESOURCETEAMSEQ fields.
   *
   * @return CREATERESOURCETEAMSEQ
   * @throws PhoenixException
   */
  public int getCreateResourceTeamSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_CreateResourceTeamSeq);
  }


  /**
   * Implements getting method for PLANRESOURCES fields.
   *
   * @return PLANRESOURCES
   * @throws PhoenixException
   */
  public boolean getPlanResources() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_PlanResources);
  }


  /**
   * Implements getting method for PLANRESOURCESSEQ fields.
   *
   * @return PLANRESOURCESSEQ
   * @throws PhoenixException
   */
  public int getPlanResourcesSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_PlanResourcesSeq);
  }


  /**
   * Implements getting method for VIEWROLEUSAGE fields.
   *
   * @return VIEWROLEUSAGE
   * @throws PhoenixException
   */
  public boolean getViewRoleUsage() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ViewRoleUsage);
  }


  /**
   * Implements getting method for VIEWROLEUSAGESEQ fields.
   *
   * @return VIEWROLEUSAGESEQ
   * @throws PhoenixException
   */
  public int getViewRoleUsageSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ViewRoleUsageSeq);
  }


  /**
   * Implements getting method for MANAGEROLETEAMS fields.
   *
   * @return MANAGEROLETEAMS
   * @throws PhoenixException
   */
  public boolean getManageRoleTeams() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ManageRoleTeams);
  }


  /**
   * Implements getting method for MANAGEROLETEAMSSEQ fields.
   *
   * @return MANAGEROLETEAMSSEQ
   * @throws PhoenixException
   */
  public int getManageRoleTeamsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ManageRoleTeamsSeq);
  }


  /**
   * Implements getting method for RESOURCEDETAILS fields.
   *
   * @return RESOURCEDETAILS
   * @throws PhoenixException
   */
  public boolean getResourceDetails() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ResourceDetails);
  }


  /**
   * Implements getting method for RESOURCEDETAILSSEQ fields.
   *
   * @return RESOURCEDETAILSSEQ
   * @throws PhoenixException
   */
  public int getResourceDetailsSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ResourceDetailsSeq);
  }


  /**
   * Implements getting method for RESOURCEANALYSIS fields.
   *
   * @return RESOURCEANALYSIS
   * @throws PhoenixException
   */
  public boolean getResourceAnalysis() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ResourceAnalysis);
  }


  /**
   * Implements getting method for RESOURCEANALYSISSEQ fields.
   *
   * @return RESOURCEANALYSISSEQ
   * @throws PhoenixException
   */
  public int getResourceAnalysisSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ResourceAnalysisSeq);
  }


  /**
   * Implements getting method for RESOURCEUSAGE fields.
   *
   * @return RESOURCEUSAGE
   * @throws PhoenixException
   */
  public boolean getResourceUsage() throws PhoenixException
  {
    return getBooleanField(UIViewDef.ID_ResourceUsage);
  }


  /**
   * Implements getting method for RESOURCEUSAGESEQ fields.
   *
   * @return RESOURCEUSAGESEQ
   * @throws PhoenixException
   */
  public int getResourceUsageSeq() throws PhoenixException
  {
    return getInt(UIViewDef.ID_ResourceUsageSeq);
  }


  /**
   * Implements getting method for ACTIVITYNOTEDITABLEFIELDS fields.
   *
   * @return ACTIVITYNOTEDITABLEFIELDS
   * @throws PhoenixException
   */
  public String getActivityNotEditableFields() throws PhoenixException
  {
    // Reads index 98, the last field this class can also write.
    return getString(UIViewDef.ID_ActivityNotEditableFields);
  }


  /**
   * Implements getting method for LASTUPDATEDATE fields.
   *
   * @return LASTUPDATEDATE
   * @throws PhoenixException
   */
  public Date getLastUpdateDate() throws PhoenixException
  {
    // Indices 99 and 100 have getters only. This class never writes them.
    return getDate(UIViewDef.ID_LastUpdateDate);
  }


  /**
   * Implements getting method for LASTUPDATEUSER fields.
   *
   * @return LASTUPDATEUSER
   * @throws PhoenixException
   */
  public String getLastUpdateUser() throws PhoenixException
  {
    // Highest index in use. The def must hold at least 101 fields for this read to line up.
    return getString(UIViewDef.ID_LastUpdateUser);
  }


}
