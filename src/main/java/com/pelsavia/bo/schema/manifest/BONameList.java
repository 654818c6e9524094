/*
 * Keeps a fixed table of business object names in one private static array and exposes it only
 * through a static getter that returns a fresh copy on each call. Because callers only receive
 * copies, nothing they do to their result reaches the shared array, so every caller sees the same
 * names in the same order. The class holds no per-instance state, so nothing has to be created or
 * set up before calling the getter.
 */
package com.pelsavia.bo.schema.manifest;

/**
 * The BONameList object provides read-only (static) information
 * related to the Business Objects.
 */

public class BONameList
{
    /**
     * The final modifier only stops the reference from being reassigned; the array's elements
     * could still be overwritten, which is why the getter hands out copies instead of this array.
     * The order written here is the order callers receive.
     */
    private static final String[] boNames = {"Account", "Activity", "ActivityActivityCode", "ActivityCode", "ActivityCodeType", "ActivityDocument",
               "ActivityExpense", "ActivityNote", "ActivityOwner", "ActivityPeriodActual", "ActivityStep", "ActivityStepTemplateGroup",
               "ActivityStepTemplateItem", "ActivityView", "ActivityViewUsers", "Administration", "Assignment", "AssignmentPeriodActual",
               "AssignmentSummary", "BaselineType", "BatchReport", "BOCalendar", "BudgetChangeLog", "Dashboard", "DashboardUser",
               "Dependency", "DictionaryView", "EstimateHistory", "ExpeditionProject", "ExpenseCategory", "FinancialPeriod",
               "FormProject", "FormTemplate", "FormTemplateCategory", "FundingSource", "GlobalPreferences", "HQData", 
               "HQuery", "Initiation", "InitiationStageUser", "InvitedUser", "IssueHistory", "JobLog", "JobService", 
               "Methodology", "MethodologyWbs", "MMNotebookTopic", "MMResource", "MMRoles", "MMWbsNote",
               "NonWorkType", "NotebookTopic", "Notification", "Obs", "PeriodAssignmentSummary", "PeriodResourceRoleSummary",
               "PersonalWorkspace", "Phase", "PortfolioViewPref", "PrmCurrency", "Profile", "ProjectCode", "ProjectCodeType",
               "ProjectCodeUser", "ProjectFunding", "ProjectIssue", "ProjectPortfolio", "ProjectProjectCode", "ProjectProjectPortfolio",
               "ProjectReport", "ProjectRisk", "ProjectSet", "ProjectSetData", "ProjectThreshold", "ProjPortalSettings", "ProjProp",
               "Projwbs", "ReferenceDelete", "RelateItem", "Report", "ReportGroup", "ReportJob", "Resource", "ResourceCode", 
               "ResourceCodeType", "ResourceCurve", "ResourceHour", "ResourcePortfolio", "ResourceRate", "ResourceResourceCode", 
               "ResourceResourcePortfolio", "ResourceRole", "ResourceSecurity", "RiskType", "RoleLimit", "RolePortfolio", "RoleRate", 
               "RoleRolePortfolio", "Roles", "RPSummaryByFP", "RPSummaryByMonth", "RPSummaryByProjByFP", "RPSummaryByProjByMonth", 
               "RPSummaryByProjByQtr", "RPSummaryByProjByWeek", "RPSummaryByProjByYear", "RPSummaryByProjRoleByFP", 
               "RPSummaryByProjRoleByMonth", "RPSummaryByProjRoleByQtr", "RPSummaryByProjRoleByWeek", "RPSummaryByProjRoleByYear", 
               "RPSummaryByProjRsrcByFP", "RPSummaryByProjRsrcByMonth", "RPSummaryByProjRsrcByQtr", "RPSummaryByProjRsrcByWeek", 
               "RPSummaryByProjRsrcByYear", "RPSummaryByQtr", "RPSummaryByResourceByMonth", "RPSummaryByResourceByQtr", 
               "RPSummaryByResourceByWeek", "RPSummaryByResourceByYear", "RPSummaryByRoleByMonth", "RPSummaryByRoleByQtr", 
               "RPSummaryByRoleByWeek", "RPSummaryByRoleByYear", 
               "RPSummaryByWeek", "RPSummaryByYear", "Scenario", "ScenarioNote", "ScenarioProject", "ScenarioRole", 
               "ScenarioUser", "ScheduleOption", "Shift", "ShiftPeriod", "Spw", "StaffingAnalysisViewPref", "TemplateCategory", 
               "ThresholdParameter", "Timesheet", "TimesheetAudit", "TimesheetDelegate", "TimesheetPeriod", "UIView", 
               "UIViewDashboard", "UnitMeasure", "UPK", "User", "UserColumn", "UserDefinedCode", "UserDefinedFieldType", 
               "UserDefinedFieldValue", "UserEngine", "UserObs", "WbsBudget", "WbsNote", "WbsResource", "WbsResourceCatg", 
               "WbsResourceQty", "WbsStep", "WorkflowTemplate", "WorkspaceActivity", "WPDocument", "WPDocumentCategory", 
               "WPDocumentStatus"}; 

    /**
     * Builds a new array of the same length and fills it with the table's entries in their
     * original order. A caller may sort, trim or overwrite the returned array without affecting
     * the table or any later call.
     */
    public static String[] getBONames()
    {
      // Sized from the table's length so the copy holds every entry and has no trailing null
      // slots.
      String[] names = new String[boNames.length];
      // Copies the element references from index 0 through the last index; because strings are
      // immutable, copying the references is enough to keep the table unchanged.
      System.arraycopy(boNames, 0, names, 0, boNames.length);
      return names;
    }
}
