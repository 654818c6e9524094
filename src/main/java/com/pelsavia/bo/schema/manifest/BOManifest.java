/*
 * Builds, once at class initialization, a fixed registry of business object definitions held in
 * three static structures: an array of definition constants, a separately written array of name
 * strings, and a HashMap from each definition class's name constant to its definition. The static
 * block fills the map only after the field initializers above it have created the arrays and the
 * empty map, since Java runs static initializers in textual order. Callers use three static
 * methods that only read: two return fresh copies of the arrays and one looks a definition up by
 * name in the map. No instance state exists, so no call order is required.
 */
package com.pelsavia.bo.schema.manifest;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.def.AccountDef;
import com.pelsavia.bo.schema.def.ActivityActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeDef;
import com.pelsavia.bo.schema.def.ActivityCodeTypeDef;
import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.ActivityDocumentDef;
import com.pelsavia.bo.schema.def.ActivityExpenseDef;
import com.pelsavia.bo.schema.def.ActivityNoteDef;
import com.pelsavia.bo.schema.def.ActivityOwnerDef;
import com.pelsavia.bo.schema.def.ActivityPeriodActualDef;
import com.pelsavia.bo.schema.def.ActivityStepDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateGroupDef;
import com.pelsavia.bo.schema.def.ActivityStepTemplateItemDef;
import com.pelsavia.bo.schema.def.ActivityViewDef;
import com.pelsavia.bo.schema.def.ActivityViewUsersDef;
import com.pelsavia.bo.schema.def.AdministrationDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.bo.schema.def.AssignmentPeriodActualDef;
import com.pelsavia.bo.schema.def.AssignmentSummaryDef;
import com.pelsavia.bo.schema.def.BOCalendarDef;
import com.pelsavia.bo.schema.def.BaselineProjectDef;
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.ContractDef;
import com.pelsavia.bo.schema.def.CwbsDef;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.bo.schema.def.DashboardUserDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.DictionaryViewDef;
import com.pelsavia.bo.schema.def.EPSBudgetChangeLogDef;
import com.pelsavia.bo.schema.def.EPSDef;
import com.pelsavia.bo.schema.def.EPSFundingDef;
import com.pelsavia.bo.schema.def.EPSNoteDef;
import com.pelsavia.bo.schema.def.EPSSpendingPlanDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.ExpeditionProjectDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.FormProjectDef;
import com.pelsavia.bo.schema.def.FormTemplateCategoryDef;
import com.pelsavia.bo.schema.def.FormTemplateDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.GlobalProfileDef;
import com.pelsavia.bo.schema.def.HQDataDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.InitiationStageUserDef;
import com.pelsavia.bo.schema.def.InvitedUserDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.JobLogDef;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.bo.schema.def.MMNotebookTopicDef;
import com.pelsavia.bo.schema.def.MMResourceDef;
import com.pelsavia.bo.schema.def.MMRolesDef;
import com.pelsavia.bo.schema.def.MMWbsNoteDef;
import com.pelsavia.bo.schema.def.MSPTemplateDef;
import com.pelsavia.bo.schema.def.MethodologyDef;
import com.pelsavia.bo.schema.def.MethodologyWbsDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.def.OBSDictionaryViewDef;
import com.pelsavia.bo.schema.def.ObsDef;
import com.pelsavia.bo.schema.def.PeriodAssignmentSummaryDef;
import com.pelsavia.bo.schema.def.PeriodResourceRoleSummaryDef;
import com.pelsavia.bo.schema.def.PersonalWorkspaceDef;
import com.pelsavia.bo.schema.def.PhaseDef;
import com.pelsavia.bo.schema.def.PortfolioViewPrefDef;
import com.pelsavia.bo.schema.def.PrmCurrencyDef;
import com.pelsavia.bo.schema.def.ProfileDef;
import com.pelsavia.bo.schema.def.ProjPortalSettingsDef;
import com.pelsavia.bo.schema.def.ProjPropDef;
import com.pelsavia.bo.schema.def.ProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectCodeTypeDef;
import com.pelsavia.bo.schema.def.ProjectCodeUserDef;
import com.pelsavia.bo.schema.def.ProjectDef;
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProfileDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectSetDataDef;
import com.pelsavia.bo.schema.def.ProjectSetDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.RPSummaryByFPDef;
import com.pelsavia.bo.schema.def.RPSummaryByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByFPDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByFPDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByFPDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRsrcByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByResourceByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByRoleByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByYearDef;
import com.pelsavia.bo.schema.def.ReferenceDeleteDef;
import com.pelsavia.bo.schema.def.RelateItemDef;
import com.pelsavia.bo.schema.def.ReportDef;
import com.pelsavia.bo.schema.def.ReportGroupDef;
import com.pelsavia.bo.schema.def.ReportJobDef;
import com.pelsavia.bo.schema.def.ResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceCodeTypeDef;
import com.pelsavia.bo.schema.def.ResourceCurveDef;
import com.pelsavia.bo.schema.def.ResourceDef;
import com.pelsavia.bo.schema.def.ResourceHourDef;
import com.pelsavia.bo.schema.def.ResourcePortfolioDef;
import com.pelsavia.bo.schema.def.ResourceRateDef;
import com.pelsavia.bo.schema.def.ResourceResourceCodeDef;
import com.pelsavia.bo.schema.def.ResourceResourcePortfolioDef;
import com.pelsavia.bo.schema.def.ResourceRoleDef;
import com.pelsavia.bo.schema.def.ResourceSecurityDef;
import com.pelsavia.bo.schema.def.RiskTypeDef;
import com.pelsavia.bo.schema.def.RoleLimitDef;
import com.pelsavia.bo.schema.def.RolePortfolioDef;
import com.pelsavia.bo.schema.def.RoleRateDef;
import com.pelsavia.bo.schema.def.RoleRolePortfolioDef;
import com.pelsavia.bo.schema.def.RolesDef;
import com.pelsavia.bo.schema.def.ScenarioDef;
import com.pelsavia.bo.schema.def.ScenarioNoteDef;
import com.pelsavia.bo.schema.def.ScenarioProjectDef;
import com.pelsavia.bo.schema.def.ScenarioRoleDef;
import com.pelsavia.bo.schema.def.ScenarioUserDef;
import com.pelsavia.bo.schema.def.ScheduleOptionDef;
import com.pelsavia.bo.schema.def.ShiftDef;
import com.pelsavia.bo.schema.def.ShiftPeriodDef;
import com.pelsavia.bo.schema.def.SpwDef;
import com.pelsavia.bo.schema.def.StaffingAnalysisViewPrefDef;
import com.pelsavia.bo.schema.def.SummaryTaskDataDef;
import com.pelsavia.bo.schema.def.SummaryTaskDef;
import com.pelsavia.bo.schema.def.TemplateCategoryDef;
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.bo.schema.def.TimesheetAuditDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetDelegateDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UIViewDashboardDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.UPKDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.def.ViewPropDef;
import com.pelsavia.bo.schema.def.WBSDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.bo.schema.def.WorkflowTemplateDef;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;

import java.util.HashMap;
import java.util.Map;

/**
 * The BOManifest class is the definitive list of all of the Business Objects
 * supported by a particular version of the Schema. 
 */
@SuppressWarnings("all")
public class BOManifest
{

  // ***** PRIVATE MEMBERS ***** //

  private static final BusinessObjectDef[] businessObjectDefs = {
    AccountDef.ACCOUNT_DEF,
    ActivityDef.ACTIVITY_DEF,
    ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF,
    ActivityCodeDef.ACTIVITYCODE_DEF,
    ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF,
    ActivityDocumentDef.ACTIVITYDOCUMENT_DEF,
    ActivityExpenseDef.ACTIVITYEXPENSE_DEF,
    ActivityNoteDef.ACTIVITYNOTE_DEF,
    ActivityOwnerDef.ACTIVITYOWNER_DEF,
    ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF,
    ActivityStepDef.ACTIVITYSTEP_DEF,
    ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF,
    ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF,
    ActivityViewDef.ACTIVITYVIEW_DEF,
    ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF,
    AdministrationDef.ADMINISTRATION_DEF,
    AssignmentDef.ASSIGNMENT_DEF,
    AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF,
    AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF,
    BaselineProjectDef.BASELINEPROJECT_DEF,
    BaselineTypeDef.BASELINETYPE_DEF,
    BatchReportDef.BATCHREPORT_DEF,
    BOCalendarDef.BOCALENDAR_DEF,
    BudgetChangeLogDef.BUDGETCHANGELOG_DEF,
    ContractDef.CONTRACT_DEF,
    CwbsDef.CWBS_DEF,
    DashboardDef.DASHBOARD_DEF,
    DashboardUserDef.DASHBOARDUSER_DEF,
    DependencyDef.DEPENDENCY_DEF,
    DictionaryViewDef.DICTIONARYVIEW_DEF,
    EPSDef.EPS_DEF,
    EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF,
    EPSFundingDef.EPSFUNDING_DEF,
    EPSNoteDef.EPSNOTE_DEF,
    EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF,
    EstimateHistoryDef.ESTIMATEHISTORY_DEF,
    ExpeditionProjectDef.EXPEDITIONPROJECT_DEF,
    ExpenseCategoryDef.EXPENSECATEGORY_DEF,
    FinancialPeriodDef.FINANCIALPERIOD_DEF,
    FormProjectDef.FORMPROJECT_DEF,
    FormTemplateDef.FORMTEMPLATE_DEF,
    FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF,
    FundingSourceDef.FUNDINGSOURCE_DEF,
    GlobalPreferencesDef.GLOBALPREFERENCES_DEF,
    GlobalProfileDef.GLOBALPROFILE_DEF,
    HQDataDef.HQDATA_DEF,
    HQueryDef.HQUERY_DEF,
    InitiationDef.INITIATION_DEF,
    InitiationStageUserDef.INITIATIONSTAGEUSER_DEF,
    InvitedUserDef.INVITEDUSER_DEF,
    IssueHistoryDef.ISSUEHISTORY_DEF,
    JobLogDef.JOBLOG_DEF,
    JobServiceDef.JOBSERVICE_DEF,
    MethodologyDef.METHODOLOGY_DEF,
    MethodologyWbsDef.METHODOLOGYWBS_DEF,
    MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF,
    MMResourceDef.MMRESOURCE_DEF,
    MMRolesDef.MMROLES_DEF,
    MMWbsNoteDef.MMWBSNOTE_DEF,
    MSPTemplateDef.MSPTEMPLATE_DEF,
    NonWorkTypeDef.NONWORKTYPE_DEF,
    NotebookTopicDef.NOTEBOOKTOPIC_DEF,
    NotificationDef.NOTIFICATION_DEF,
    ObsDef.OBS_DEF,
    OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF,
    PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF,
    PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF,
    PersonalWorkspaceDef.PERSONALWORKSPACE_DEF,
    PhaseDef.PHASE_DEF,
    PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF,
    PrmCurrencyDef.PRMCURRENCY_DEF,
    ProfileDef.PROFILE_DEF,
    ProjectDef.PROJECT_DEF,
    ProjectCodeDef.PROJECTCODE_DEF,
    ProjectCodeTypeDef.PROJECTCODETYPE_DEF,
    ProjectCodeUserDef.PROJECTCODEUSER_DEF,
    ProjectFundingDef.PROJECTFUNDING_DEF,
    ProjectIssueDef.PROJECTISSUE_DEF,
    ProjectPortfolioDef.PROJECTPORTFOLIO_DEF,
    ProjectProfileDef.PROJECTPROFILE_DEF,
    ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF,
    ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF,
    ProjectReportDef.PROJECTREPORT_DEF,
    ProjectRiskDef.PROJECTRISK_DEF,
    ProjectSetDef.PROJECTSET_DEF,
    ProjectSetDataDef.PROJECTSETDATA_DEF,
    ProjectThresholdDef.PROJECTTHRESHOLD_DEF,
    ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF,
    ProjPropDef.PROJPROP_DEF,
    ProjwbsDef.PROJWBS_DEF,
    ReferenceDeleteDef.REFERENCEDELETE_DEF,
    RelateItemDef.RELATEITEM_DEF,
    ReportDef.REPORT_DEF,
    ReportGroupDef.REPORTGROUP_DEF,
    ReportJobDef.REPORTJOB_DEF,
    ResourceDef.RESOURCE_DEF,
    ResourceCodeDef.RESOURCECODE_DEF,
    ResourceCodeTypeDef.RESOURCECODETYPE_DEF,
    ResourceCurveDef.RESOURCECURVE_DEF,
    ResourceHourDef.RESOURCEHOUR_DEF,
    ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF,
    ResourceRateDef.RESOURCERATE_DEF,
    ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF,
    ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF,
    ResourceRoleDef.RESOURCEROLE_DEF,
    ResourceSecurityDef.RESOURCESECURITY_DEF,
    RiskTypeDef.RISKTYPE_DEF,
    RoleLimitDef.ROLELIMIT_DEF,
    RolePortfolioDef.ROLEPORTFOLIO_DEF,
    RoleRateDef.ROLERATE_DEF,
    RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF,
    RolesDef.ROLES_DEF,
    RPSummaryByFPDef.RPSUMMARYBYFP_DEF,
    RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF,
    RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF,
    RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF,
    RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF,
    RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF,
    RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF,
    RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF,
    RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF,
    RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF,
    RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF,
    RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF,
    RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF,
    RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF,
    RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF,
    RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF,
    RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF,
    RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF,
    RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF,
    RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF,
    RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF,
    RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF,
    RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF,
    RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF,
    RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF,
    RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF,
    RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF,
    RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF,
    ScenarioDef.SCENARIO_DEF,
    ScenarioNoteDef.SCENARIONOTE_DEF,
    ScenarioProjectDef.SCENARIOPROJECT_DEF,
    ScenarioRoleDef.SCENARIOROLE_DEF,
    ScenarioUserDef.SCENARIOUSER_DEF,
    ScheduleOptionDef.SCHEDULEOPTION_DEF,
    ShiftDef.SHIFT_DEF,
    ShiftPeriodDef.SHIFTPERIOD_DEF,
    SpwDef.SPW_DEF,
    StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF,
    SummaryTaskDef.SUMMARYTASK_DEF,
    SummaryTaskDataDef.SUMMARYTASKDATA_DEF,
    TemplateCategoryDef.TEMPLATECATEGORY_DEF,
    ThresholdParameterDef.THRESHOLDPARAMETER_DEF,
    TimesheetDef.TIMESHEET_DEF,
    TimesheetAuditDef.TIMESHEETAUDIT_DEF,
    TimesheetDelegateDef.TIMESHEETDELEGATE_DEF,
    TimesheetPeriodDef.TIMESHEETPERIOD_DEF,
    UIViewDef.UIVIEW_DEF,
    UIViewDashboardDef.UIVIEWDASHBOARD_DEF,
    UnitMeasureDef.UNITMEASURE_DEF,
    UPKDef.UPK_DEF,
    UserDef.USER_DEF,
    UserColumnDef.USERCOLUMN_DEF,
    UserDefinedCodeDef.USERDEFINEDCODE_DEF,
    UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF,
    UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF,
    UserEngineDef.USERENGINE_DEF,
    UserObsDef.USEROBS_DEF,
    ViewPropDef.VIEWPROP_DEF,
    WBSDef.WBS_DEF,
    WbsBudgetDef.WBSBUDGET_DEF,
    WbsNoteDef.WBSNOTE_DEF,
    WbsResourceDef.WBSRESOURCE_DEF,
    WbsResourceCatgDef.WBSRESOURCECATG_DEF,
    WbsResourceQtyDef.WBSRESOURCEQTY_DEF,
    WbsStepDef.WBSSTEP_DEF,
    WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF,
    WorkspaceActivityDef.WORKSPACEACTIVITY_DEF,
    WPDocumentDef.WPDOCUMENT_DEF,
    WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF,
    WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF
  };

  /**
   * Holds the names handed out by getBONames. They are written as string literals rather than read
   * from the _BO_NAME constants or the map's keys, so nothing in this class ties an entry here to
   * an entry in businessObjectDefs or boDefsByName. The literals run in case-sensitive ascending
   * order, the order String.compareTo gives. For example, "BOCalendar" comes before "BaselineType"
   * because 'O' (79) sorts before 'a' (97), and "WPDocument" comes before "WbsBudget" for the same
   * reason. A business object added elsewhere in this class needs its name added here by hand, in
   * that order.
   */
  private static final String[] boNames = {
    "Account", "Activity", "ActivityActivityCode", "ActivityCode", "ActivityCodeType", 
    "ActivityDocument", "ActivityExpense", "ActivityNote", "ActivityOwner", "ActivityPeriodActual", 
    "ActivityStep", "ActivityStepTemplateGroup", "ActivityStepTemplateItem", "ActivityView", "ActivityViewUsers", 
    "Administration", "Assignment", "AssignmentPeriodActual", "AssignmentSummary", "BOCalendar", 
    "BaselineType", "BatchReport", "BudgetChangeLog", "Dashboard", "DashboardUser", 
    "Dependency", "DictionaryView", "EstimateHistory", "ExpeditionProject", "ExpenseCategory", 
    "FinancialPeriod", "FormProject", "FormTemplate", "FormTemplateCategory", "FundingSource", 
    "GlobalPreferences", "HQData", "HQuery", "Initiation", "InitiationStageUser", 
    "InvitedUser", "IssueHistory", "JobLog", "JobService", "MMNotebookTopic", 
    "MMResource", "MMRoles", "MMWbsNote", "MSPTemplate", "Methodology", 
    "MethodologyWbs", "NonWorkType", "NotebookTopic", "Notification", "OBSDictionaryView", 
    "Obs", "PeriodAssignmentSummary", "PeriodResourceRoleSummary", "PersonalWorkspace", "Phase", 
    "PortfolioViewPref", "PrmCurrency", "Profile", "ProjPortalSettings", "ProjProp", 
    "ProjectCode", "ProjectCodeType", "ProjectCodeUser", "ProjectFunding", "ProjectIssue", 
    "ProjectPortfolio", "ProjectProjectCode", "ProjectProjectPortfolio", "ProjectReport", "ProjectRisk", 
    "ProjectSet", "ProjectSetData", "ProjectThreshold", "Projwbs", "RPSummaryByFP", 
    "RPSummaryByMonth", "RPSummaryByProjByFP", "RPSummaryByProjByMonth", "RPSummaryByProjByQtr", "RPSummaryByProjByWeek", 
    "RPSummaryByProjByYear", "RPSummaryByProjRoleByFP", "RPSummaryByProjRoleByMonth", "RPSummaryByProjRoleByQtr", "RPSummaryByProjRoleByWeek", 
    "RPSummaryByProjRoleByYear", "RPSummaryByProjRsrcByFP", "RPSummaryByProjRsrcByMonth", "RPSummaryByProjRsrcByQtr", "RPSummaryByProjRsrcByWeek", 
    "RPSummaryByProjRsrcByYear", "RPSummaryByQtr", "RPSummaryByResourceByMonth", "RPSummaryByResourceByQtr", "RPSummaryByResourceByWeek", 
    "RPSummaryByResourceByYear", "RPSummaryByRoleByMonth", "RPSummaryByRoleByQtr", "RPSummaryByRoleByWeek", "RPSummaryByRoleByYear", 
    "RPSummaryByWeek", "RPSummaryByYear", "ReferenceDelete", "RelateItem", "Report", 
    "ReportGroup", "ReportJob", "Resource", "ResourceCode", "ResourceCodeType", 
    "ResourceCurve", "ResourceHour", "ResourcePortfolio", "ResourceRate", "ResourceResourceCode", 
    "ResourceResourcePortfolio", "ResourceRole", "ResourceSecurity", "RiskType", "RoleLimit", 
    "RolePortfolio", "RoleRate", "RoleRolePortfolio", "Roles", "Scenario", 
    "ScenarioNote", "ScenarioProject", "ScenarioRole", "ScenarioUser", "ScheduleOption", 
    "Shift", "ShiftPeriod", "Spw", "StaffingAnalysisViewPref", "SummaryTask", 
    "SummaryTaskData", "TemplateCategory", "ThresholdParameter", "Timesheet", "TimesheetAudit", 
    "TimesheetDelegate", "TimesheetPeriod", "UIView", "UIViewDashboard", "UPK", 
    "UnitMeasure", "User", "UserColumn", "UserDefinedCode", "UserDefinedFieldType", 
    "UserDefinedFieldValue", "UserEngine", "UserObs", "ViewProp", "WPDocument", 
    "WPDocumentCategory", "WPDocumentStatus", "WbsBudget", "WbsNote", "WbsResource", 
    "WbsResourceCatg", "WbsResourceQty", "WbsStep", "WorkflowTemplate", "WorkspaceActivity"
  };
    
  /**
   * Maps a business object name to its BusinessObjectDef. It is declared with raw types, so it
   * stores keys and values as plain Object and every read needs the cast done in getBODefForName.
   * It is created empty here and filled only by the static block below, which has to come after
   * this declaration because static initializers run top to bottom. A HashMap keeps no ordering,
   * so anything that needs names or definitions in a stable sequence should use the two arrays
   * rather than iterate this map.
   */
  private static final Map boDefsByName = new HashMap();

  
  // ***** STATIC INITIALIZER ***** //
  
  static
  {
    // Each put pairs two constants from one definition class: the key is that class's _BO_NAME
    // string and the value is its _DEF object. That value is the same instance that sits in
    // businessObjectDefs. The keys are therefore whatever those constants hold, not the literals
    // in boNames, and getBODefForName answers only for a string equal to one of them.
    boDefsByName.put(AccountDef.ACCOUNT_BO_NAME,AccountDef.ACCOUNT_DEF);
    // Both constants on a line must come from the same class. A put that paired one class's name
    // with another class's definition would still compile, because the raw map accepts any Object.
    // getBODefForName would then return the wrong definition for that name without raising an
    // error. For example, a line pairing ACTIVITY_BO_NAME with ACCOUNT_DEF would make a lookup of
    // the Activity name return the Account definition.
    boDefsByName.put(ActivityDef.ACTIVITY_BO_NAME,ActivityDef.ACTIVITY_DEF);
    boDefsByName.put(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME,ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
    boDefsByName.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME,ActivityCodeDef.ACTIVITYCODE_DEF);
    boDefsByName.put(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME,ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF);
    boDefsByName.put(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME,ActivityDocumentDef.ACTIVITYDOCUMENT_DEF);
    boDefsByName.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME,ActivityExpenseDef.ACTIVITYEXPENSE_DEF);
    boDefsByName.put(ActivityNoteDef.ACTIVITYNOTE_BO_NAME,ActivityNoteDef.ACTIVITYNOTE_DEF);
    boDefsByName.put(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME,ActivityOwnerDef.ACTIVITYOWNER_DEF);
    boDefsByName.put(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME,ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
    boDefsByName.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME,ActivityStepDef.ACTIVITYSTEP_DEF);
    boDefsByName.put(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME,ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF);
    boDefsByName.put(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME,ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF);
    boDefsByName.put(ActivityViewDef.ACTIVITYVIEW_BO_NAME,ActivityViewDef.ACTIVITYVIEW_DEF);
    boDefsByName.put(ActivityViewUsersDef.ACTIVITYVIEWUSERS_BO_NAME,ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF);
    // Adding a business object takes three separate edits in this class: its _DEF in
    // businessObjectDefs, a put in this block, and its name literal in boNames. None of the three
    // is derived from another. Leaving one out makes the object appear through one accessor and
    // not the others, for example returned by getBODefs yet unknown to getBODefForName.
    boDefsByName.put(AdministrationDef.ADMINISTRATION_BO_NAME,AdministrationDef.ADMINISTRATION_DEF);
    boDefsByName.put(AssignmentDef.ASSIGNMENT_BO_NAME,AssignmentDef.ASSIGNMENT_DEF);
    boDefsByName.put(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME,AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
    boDefsByName.put(AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME,AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF);
    boDefsByName.put(BaselineProjectDef.BASELINEPROJECT_BO_NAME,BaselineProjectDef.BASELINEPROJECT_DEF);
    boDefsByName.put(BaselineTypeDef.BASELINETYPE_BO_NAME,BaselineTypeDef.BASELINETYPE_DEF);
    boDefsByName.put(BatchReportDef.BATCHREPORT_BO_NAME,BatchReportDef.BATCHREPORT_DEF);
    // The puts follow the same sequence as businessObjectDefs, which is alphabetical without
    // regard to letter case (BaselineType, BatchReport, then BOCalendar), whereas boNames puts
    // BOCalendar first. Keeping this block line for line in step with the array makes a missing or
    // extra entry easy to spot when the two are compared. The sequence itself has no effect on
    // lookups.
    boDefsByName.put(BOCalendarDef.BOCALENDAR_BO_NAME,BOCalendarDef.BOCALENDAR_DEF);
    boDefsByName.put(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME,BudgetChangeLogDef.BUDGETCHANGELOG_DEF);
    boDefsByName.put(ContractDef.CONTRACT_BO_NAME,ContractDef.CONTRACT_DEF);
    boDefsByName.put(CwbsDef.CWBS_BO_NAME,CwbsDef.CWBS_DEF);
    boDefsByName.put(DashboardDef.DASHBOARD_BO_NAME,DashboardDef.DASHBOARD_DEF);
    boDefsByName.put(DashboardUserDef.DASHBOARDUSER_BO_NAME,DashboardUserDef.DASHBOARDUSER_DEF);
    boDefsByName.put(DependencyDef.DEPENDENCY_BO_NAME,DependencyDef.DEPENDENCY_DEF);
    boDefsByName.put(DictionaryViewDef.DICTIONARYVIEW_BO_NAME,DictionaryViewDef.DICTIONARYVIEW_DEF);
    // Lookups match keys with String.hashCode and String.equals, and both are case-sensitive. A
    // name that differs from the stored constant only in letter case, or that carries extra
    // whitespace, therefore makes getBODefForName return null. Any case folding or trimming of
    // input has to happen before the call, because the map holds exactly one spelling per business
    // object.
    boDefsByName.put(EPSDef.EPS_BO_NAME,EPSDef.EPS_DEF);
    boDefsByName.put(EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_BO_NAME,EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF);
    boDefsByName.put(EPSFundingDef.EPSFUNDING_BO_NAME,EPSFundingDef.EPSFUNDING_DEF);
    boDefsByName.put(EPSNoteDef.EPSNOTE_BO_NAME,EPSNoteDef.EPSNOTE_DEF);
    boDefsByName.put(EPSSpendingPlanDef.EPSSPENDINGPLAN_BO_NAME,EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF);
    boDefsByName.put(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME,EstimateHistoryDef.ESTIMATEHISTORY_DEF);
    boDefsByName.put(ExpeditionProjectDef.EXPEDITIONPROJECT_BO_NAME,ExpeditionProjectDef.EXPEDITIONPROJECT_DEF);
    boDefsByName.put(ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME,ExpenseCategoryDef.EXPENSECATEGORY_DEF);
    boDefsByName.put(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME,FinancialPeriodDef.FINANCIALPERIOD_DEF);
    boDefsByName.put(FormProjectDef.FORMPROJECT_BO_NAME,FormProjectDef.FORMPROJECT_DEF);
    boDefsByName.put(FormTemplateDef.FORMTEMPLATE_BO_NAME,FormTemplateDef.FORMTEMPLATE_DEF);
    boDefsByName.put(FormTemplateCategoryDef.FORMTEMPLATECATEGORY_BO_NAME,FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF);
    boDefsByName.put(FundingSourceDef.FUNDINGSOURCE_BO_NAME,FundingSourceDef.FUNDINGSOURCE_DEF);
    boDefsByName.put(GlobalPreferencesDef.GLOBALPREFERENCES_BO_NAME,GlobalPreferencesDef.GLOBALPREFERENCES_DEF);
    boDefsByName.put(GlobalProfileDef.GLOBALPROFILE_BO_NAME,GlobalProfileDef.GLOBALPROFILE_DEF);
    boDefsByName.put(HQDataDef.HQDATA_BO_NAME,HQDataDef.HQDATA_DEF);
    boDefsByName.put(HQueryDef.HQUERY_BO_NAME,HQueryDef.HQUERY_DEF);
    boDefsByName.put(InitiationDef.INITIATION_BO_NAME,InitiationDef.INITIATION_DEF);
    boDefsByName.put(InitiationStageUserDef.INITIATIONSTAGEUSER_BO_NAME,InitiationStageUserDef.INITIATIONSTAGEUSER_DEF);
    boDefsByName.put(InvitedUserDef.INVITEDUSER_BO_NAME,InvitedUserDef.INVITEDUSER_DEF);
    boDefsByName.put(IssueHistoryDef.ISSUEHISTORY_BO_NAME,IssueHistoryDef.ISSUEHISTORY_DEF);
    boDefsByName.put(JobLogDef.JOBLOG_BO_NAME,JobLogDef.JOBLOG_DEF);
    boDefsByName.put(JobServiceDef.JOBSERVICE_BO_NAME,JobServiceDef.JOBSERVICE_DEF);
    // getBODefForName finds an entry by hashing its key rather than by scanning
    // businessObjectDefs, so a lookup costs about the same however many puts this block holds. The
    // cost of that is that the map and the array are two separate records of the same definitions
    // and must both be updated. Reordering these puts changes nothing observable as long as all
    // keys are distinct, since the map is never iterated here.
    boDefsByName.put(MethodologyDef.METHODOLOGY_BO_NAME,MethodologyDef.METHODOLOGY_DEF);
    boDefsByName.put(MethodologyWbsDef.METHODOLOGYWBS_BO_NAME,MethodologyWbsDef.METHODOLOGYWBS_DEF);
    boDefsByName.put(MMNotebookTopicDef.MMNOTEBOOKTOPIC_BO_NAME,MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF);
    boDefsByName.put(MMResourceDef.MMRESOURCE_BO_NAME,MMResourceDef.MMRESOURCE_DEF);
    boDefsByName.put(MMRolesDef.MMROLES_BO_NAME,MMRolesDef.MMROLES_DEF);
    boDefsByName.put(MMWbsNoteDef.MMWBSNOTE_BO_NAME,MMWbsNoteDef.MMWBSNOTE_DEF);
    boDefsByName.put(MSPTemplateDef.MSPTEMPLATE_BO_NAME,MSPTemplateDef.MSPTEMPLATE_DEF);
    boDefsByName.put(NonWorkTypeDef.NONWORKTYPE_BO_NAME,NonWorkTypeDef.NONWORKTYPE_DEF);
    boDefsByName.put(NotebookTopicDef.NOTEBOOKTOPIC_BO_NAME,NotebookTopicDef.NOTEBOOKTOPIC_DEF);
    boDefsByName.put(NotificationDef.NOTIFICATION_BO_NAME,NotificationDef.NOTIFICATION_DEF);
    boDefsByName.put(ObsDef.OBS_BO_NAME,ObsDef.OBS_DEF);
    boDefsByName.put(OBSDictionaryViewDef.OBSDICTIONARYVIEW_BO_NAME,OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF);
    boDefsByName.put(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_BO_NAME,PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF);
    boDefsByName.put(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_BO_NAME,PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF);
    boDefsByName.put(PersonalWorkspaceDef.PERSONALWORKSPACE_BO_NAME,PersonalWorkspaceDef.PERSONALWORKSPACE_DEF);
    boDefsByName.put(PhaseDef.PHASE_BO_NAME,PhaseDef.PHASE_DEF);
    boDefsByName.put(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME,PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF);
    boDefsByName.put(PrmCurrencyDef.PRMCURRENCY_BO_NAME,PrmCurrencyDef.PRMCURRENCY_DEF);
    boDefsByName.put(ProfileDef.PROFILE_BO_NAME,ProfileDef.PROFILE_DEF);
    // Worked lookup: after this put, getBODefForName(ProjectDef.PROJECT_BO_NAME) returns
    // ProjectDef.PROJECT_DEF. That is the very object getBODefs places in its result, because the
    // array and the map both hold references to the one constant rather than copies. Definitions
    // taken from either accessor can therefore be compared with == and give true for the same
    // business object.
    boDefsByName.put(ProjectDef.PROJECT_BO_NAME,ProjectDef.PROJECT_DEF);
    boDefsByName.put(ProjectCodeDef.PROJECTCODE_BO_NAME,ProjectCodeDef.PROJECTCODE_DEF);
    boDefsByName.put(ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME,ProjectCodeTypeDef.PROJECTCODETYPE_DEF);
    boDefsByName.put(ProjectCodeUserDef.PROJECTCODEUSER_BO_NAME,ProjectCodeUserDef.PROJECTCODEUSER_DEF);
    boDefsByName.put(ProjectFundingDef.PROJECTFUNDING_BO_NAME,ProjectFundingDef.PROJECTFUNDING_DEF);
    boDefsByName.put(ProjectIssueDef.PROJECTISSUE_BO_NAME,ProjectIssueDef.PROJECTISSUE_DEF);
    boDefsByName.put(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME,ProjectPortfolioDef.PROJECTPORTFOLIO_DEF);
    boDefsByName.put(ProjectProfileDef.PROJECTPROFILE_BO_NAME,ProjectProfileDef.PROJECTPROFILE_DEF);
    boDefsByName.put(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME,ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);
    boDefsByName.put(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME,ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF);
    boDefsByName.put(ProjectReportDef.PROJECTREPORT_BO_NAME,ProjectReportDef.PROJECTREPORT_DEF);
    boDefsByName.put(ProjectRiskDef.PROJECTRISK_BO_NAME,ProjectRiskDef.PROJECTRISK_DEF);
    boDefsByName.put(ProjectSetDef.PROJECTSET_BO_NAME,ProjectSetDef.PROJECTSET_DEF);
    boDefsByName.put(ProjectSetDataDef.PROJECTSETDATA_BO_NAME,ProjectSetDataDef.PROJECTSETDATA_DEF);
    boDefsByName.put(ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME,ProjectThresholdDef.PROJECTTHRESHOLD_DEF);
    boDefsByName.put(ProjPortalSettingsDef.PROJPORTALSETTINGS_BO_NAME,ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF);
    boDefsByName.put(ProjPropDef.PROJPROP_BO_NAME,ProjPropDef.PROJPROP_DEF);
    boDefsByName.put(ProjwbsDef.PROJWBS_BO_NAME,ProjwbsDef.PROJWBS_DEF);
    boDefsByName.put(ReferenceDeleteDef.REFERENCEDELETE_BO_NAME,ReferenceDeleteDef.REFERENCEDELETE_DEF);
    boDefsByName.put(RelateItemDef.RELATEITEM_BO_NAME,RelateItemDef.RELATEITEM_DEF);
    boDefsByName.put(ReportDef.REPORT_BO_NAME,ReportDef.REPORT_DEF);
    boDefsByName.put(ReportGroupDef.REPORTGROUP_BO_NAME,ReportGroupDef.REPORTGROUP_DEF);
    boDefsByName.put(ReportJobDef.REPORTJOB_BO_NAME,ReportJobDef.REPORTJOB_DEF);
    // Keys that share a prefix, such as Resource, ResourceCode and ResourceCodeType, are still
    // matched on the whole string. getBODefForName does no prefix or partial matching: asking for
    // a shorter name returns only the entry whose key equals it exactly, never a longer one that
    // starts with it.
    boDefsByName.put(ResourceDef.RESOURCE_BO_NAME,ResourceDef.RESOURCE_DEF);
    boDefsByName.put(ResourceCodeDef.RESOURCECODE_BO_NAME,ResourceCodeDef.RESOURCECODE_DEF);
    boDefsByName.put(ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME,ResourceCodeTypeDef.RESOURCECODETYPE_DEF);
    boDefsByName.put(ResourceCurveDef.RESOURCECURVE_BO_NAME,ResourceCurveDef.RESOURCECURVE_DEF);
    boDefsByName.put(ResourceHourDef.RESOURCEHOUR_BO_NAME,ResourceHourDef.RESOURCEHOUR_DEF);
    boDefsByName.put(ResourcePortfolioDef.RESOURCEPORTFOLIO_BO_NAME,ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF);
    boDefsByName.put(ResourceRateDef.RESOURCERATE_BO_NAME,ResourceRateDef.RESOURCERATE_DEF);
    boDefsByName.put(ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME,ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);
    boDefsByName.put(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_BO_NAME,ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF);
    boDefsByName.put(ResourceRoleDef.RESOURCEROLE_BO_NAME,ResourceRoleDef.RESOURCEROLE_DEF);
    boDefsByName.put(ResourceSecurityDef.RESOURCESECURITY_BO_NAME,ResourceSecurityDef.RESOURCESECURITY_DEF);
    boDefsByName.put(RiskTypeDef.RISKTYPE_BO_NAME,RiskTypeDef.RISKTYPE_DEF);
    boDefsByName.put(RoleLimitDef.ROLELIMIT_BO_NAME,RoleLimitDef.ROLELIMIT_DEF);
    boDefsByName.put(RolePortfolioDef.ROLEPORTFOLIO_BO_NAME,RolePortfolioDef.ROLEPORTFOLIO_DEF);
    boDefsByName.put(RoleRateDef.ROLERATE_BO_NAME,RoleRateDef.ROLERATE_DEF);
    boDefsByName.put(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_BO_NAME,RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF);
    boDefsByName.put(RolesDef.ROLES_BO_NAME,RolesDef.ROLES_DEF);
    // The RPSummary entries differ only in the words after RPSummaryBy in their class names, so
    // distinct key strings matter most here. HashMap.put with a key equal to an existing one
    // replaces the earlier value. The map then keeps only the later definition and ends up with
    // fewer entries than there are puts. If two of these constants held the same string, looking
    // that string up would always return whichever definition was put last.
    boDefsByName.put(RPSummaryByFPDef.RPSUMMARYBYFP_BO_NAME,RPSummaryByFPDef.RPSUMMARYBYFP_DEF);
    boDefsByName.put(RPSummaryByMonthDef.RPSUMMARYBYMONTH_BO_NAME,RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF);
    boDefsByName.put(RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_BO_NAME,RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF);
    boDefsByName.put(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_BO_NAME,RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF);
    boDefsByName.put(RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_BO_NAME,RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF);
    boDefsByName.put(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_BO_NAME,RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF);
    boDefsByName.put(RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_BO_NAME,RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF);
    boDefsByName.put(RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_BO_NAME,RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF);
    boDefsByName.put(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_BO_NAME,RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF);
    boDefsByName.put(RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_BO_NAME,RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF);
    boDefsByName.put(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_BO_NAME,RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF);
    boDefsByName.put(RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_BO_NAME,RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF);
    boDefsByName.put(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_BO_NAME,RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF);
    boDefsByName.put(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_BO_NAME,RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF);
    boDefsByName.put(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_BO_NAME,RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF);
    boDefsByName.put(RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_BO_NAME,RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF);
    boDefsByName.put(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME,RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF);
    boDefsByName.put(RPSummaryByQtrDef.RPSUMMARYBYQTR_BO_NAME,RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF);
    boDefsByName.put(RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_BO_NAME,RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF);
    boDefsByName.put(RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_BO_NAME,RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF);
    boDefsByName.put(RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_BO_NAME,RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF);
    boDefsByName.put(RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_BO_NAME,RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF);
    boDefsByName.put(RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_BO_NAME,RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF);
    boDefsByName.put(RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_BO_NAME,RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF);
    boDefsByName.put(RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_BO_NAME,RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF);
    boDefsByName.put(RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_BO_NAME,RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF);
    boDefsByName.put(RPSummaryByWeekDef.RPSUMMARYBYWEEK_BO_NAME,RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF);
    boDefsByName.put(RPSummaryByYearDef.RPSUMMARYBYYEAR_BO_NAME,RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF);
    boDefsByName.put(ScenarioDef.SCENARIO_BO_NAME,ScenarioDef.SCENARIO_DEF);
    boDefsByName.put(ScenarioNoteDef.SCENARIONOTE_BO_NAME,ScenarioNoteDef.SCENARIONOTE_DEF);
    boDefsByName.put(ScenarioProjectDef.SCENARIOPROJECT_BO_NAME,ScenarioProjectDef.SCENARIOPROJECT_DEF);
    boDefsByName.put(ScenarioRoleDef.SCENARIOROLE_BO_NAME,ScenarioRoleDef.SCENARIOROLE_DEF);
    boDefsByName.put(ScenarioUserDef.SCENARIOUSER_BO_NAME,ScenarioUserDef.SCENARIOUSER_DEF);
    boDefsByName.put(ScheduleOptionDef.SCHEDULEOPTION_BO_NAME,ScheduleOptionDef.SCHEDULEOPTION_DEF);
    boDefsByName.put(ShiftDef.SHIFT_BO_NAME,ShiftDef.SHIFT_DEF);
    boDefsByName.put(ShiftPeriodDef.SHIFTPERIOD_BO_NAME,ShiftPeriodDef.SHIFTPERIOD_DEF);
    boDefsByName.put(SpwDef.SPW_BO_NAME,SpwDef.SPW_DEF);
    boDefsByName.put(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME,StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF);
    boDefsByName.put(SummaryTaskDef.SUMMARYTASK_BO_NAME,SummaryTaskDef.SUMMARYTASK_DEF);
    boDefsByName.put(SummaryTaskDataDef.SUMMARYTASKDATA_BO_NAME,SummaryTaskDataDef.SUMMARYTASKDATA_DEF);
    boDefsByName.put(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME,TemplateCategoryDef.TEMPLATECATEGORY_DEF);
    boDefsByName.put(ThresholdParameterDef.THRESHOLDPARAMETER_BO_NAME,ThresholdParameterDef.THRESHOLDPARAMETER_DEF);
    boDefsByName.put(TimesheetDef.TIMESHEET_BO_NAME,TimesheetDef.TIMESHEET_DEF);
    boDefsByName.put(TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME,TimesheetAuditDef.TIMESHEETAUDIT_DEF);
    boDefsByName.put(TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME,TimesheetDelegateDef.TIMESHEETDELEGATE_DEF);
    boDefsByName.put(TimesheetPeriodDef.TIMESHEETPERIOD_BO_NAME,TimesheetPeriodDef.TIMESHEETPERIOD_DEF);
    boDefsByName.put(UIViewDef.UIVIEW_BO_NAME,UIViewDef.UIVIEW_DEF);
    boDefsByName.put(UIViewDashboardDef.UIVIEWDASHBOARD_BO_NAME,UIViewDashboardDef.UIVIEWDASHBOARD_DEF);
    boDefsByName.put(UnitMeasureDef.UNITMEASURE_BO_NAME,UnitMeasureDef.UNITMEASURE_DEF);
    boDefsByName.put(UPKDef.UPK_BO_NAME,UPKDef.UPK_DEF);
    boDefsByName.put(UserDef.USER_BO_NAME,UserDef.USER_DEF);
    boDefsByName.put(UserColumnDef.USERCOLUMN_BO_NAME,UserColumnDef.USERCOLUMN_DEF);
    boDefsByName.put(UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME,UserDefinedCodeDef.USERDEFINEDCODE_DEF);
    boDefsByName.put(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME,UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);
    boDefsByName.put(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME,UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
    boDefsByName.put(UserEngineDef.USERENGINE_BO_NAME,UserEngineDef.USERENGINE_DEF);
    boDefsByName.put(UserObsDef.USEROBS_BO_NAME,UserObsDef.USEROBS_DEF);
    boDefsByName.put(ViewPropDef.VIEWPROP_BO_NAME,ViewPropDef.VIEWPROP_DEF);
    boDefsByName.put(WBSDef.WBS_BO_NAME,WBSDef.WBS_DEF);
    boDefsByName.put(WbsBudgetDef.WBSBUDGET_BO_NAME,WbsBudgetDef.WBSBUDGET_DEF);
    boDefsByName.put(WbsNoteDef.WBSNOTE_BO_NAME,WbsNoteDef.WBSNOTE_DEF);
    boDefsByName.put(WbsResourceDef.WBSRESOURCE_BO_NAME,WbsResourceDef.WBSRESOURCE_DEF);
    boDefsByName.put(WbsResourceCatgDef.WBSRESOURCECATG_BO_NAME,WbsResourceCatgDef.WBSRESOURCECATG_DEF);
    boDefsByName.put(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME,WbsResourceQtyDef.WBSRESOURCEQTY_DEF);
    boDefsByName.put(WbsStepDef.WBSSTEP_BO_NAME,WbsStepDef.WBSSTEP_DEF);
    boDefsByName.put(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME,WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF);
    boDefsByName.put(WorkspaceActivityDef.WORKSPACEACTIVITY_BO_NAME,WorkspaceActivityDef.WORKSPACEACTIVITY_DEF);
    boDefsByName.put(WPDocumentDef.WPDOCUMENT_BO_NAME,WPDocumentDef.WPDOCUMENT_DEF);
    boDefsByName.put(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_BO_NAME,WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF);
    // This is the last write to the map. After the static block finishes, no code in this class
    // calls put or remove. The JVM completes class initialization before any thread can run the
    // public methods, so every later access is a read of the fully built map.
    boDefsByName.put(WPDocumentStatusDef.WPDOCUMENTSTATUS_BO_NAME,WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF);
  }

  // ***** PUBLIC STATIC METHODS ***** //
  
   /**
   * Returns an array that lists the names of all Business Objects that are
   * supported by this Schema.
   * @return the array of supported BO names
   */
  public static String[] getBONames()
    { String[] newBONames = new String[boNames.length];
      // Allocates a new array of the same length and copies every reference from boNames into it.
      // A caller that sorts or overwrites the result therefore cannot change what later calls
      // return. Each call pays for a fresh allocation, so a caller that needs the list many times
      // can keep its own copy. The String elements are shared rather than duplicated, and since
      // String is immutable no caller can alter them through the copy.
      System.arraycopy(boNames, 0, newBONames, 0, boNames.length);
      // The result keeps boNames' case-sensitive order, so its indexes do not line up with those
      // of getBODefs. For example, BOCalendar is at index 19 in boNames, but BOCalendarDef is at
      // index 22 in businessObjectDefs. Names and definitions should be paired by looking each
      // name up rather than by position.
      return newBONames;    }

  /**
   * Returns an array that lists the <code>BusinessObjectDef</code>s of all
   * Business Objects that are supported by this Schema. 
   * @return the array of supported <code>BusinessObjectDef</code>s
   */
  public static BusinessObjectDef[] getBODefs()
    { BusinessObjectDef[] newBODefs = new BusinessObjectDef[businessObjectDefs.length];
      // Copies into a new array, but only the references are copied, not the definitions.
      // Replacing or nulling an element of the result leaves the manifest untouched. Any change
      // made through a definition object's own methods, however, is seen by every caller and by
      // getBODefForName, because all copies point at the same constants.
      System.arraycopy(businessObjectDefs, 0, newBODefs, 0, businessObjectDefs.length);
      // The returned order is the literal order of businessObjectDefs, alphabetical without regard
      // to letter case. Its length equals that array's length, which is fixed once class
      // initialization ends, so every call returns an array of the same size and content.
      return newBODefs;    }

  /**
   * Takes a Business Object name as input and returns the 
   * <code>BusinessObjectDef</code> representing the Business Object with that
   * name. 
   * @param name the name of a Business Object
   * @return <code>BusinessObjectDef</code> representing the Business Object with
   * this name 
   */
  public static BusinessObjectDef getBODefForName(String name)
    {
      // HashMap.get returns null for a name that is not a key, so callers must check the result
      // before using it. A null argument does not throw, because HashMap accepts null keys; it
      // returns null unless one of the _BO_NAME constants is itself null. The cast cannot fail,
      // because each value put in the static block is also an element of the BusinessObjectDef[]
      // array and so is a BusinessObjectDef.
      return (BusinessObjectDef)boDefsByName.get(name);
    }

}
