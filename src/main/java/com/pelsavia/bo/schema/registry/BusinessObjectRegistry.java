/*
 * Maps each business object's client class and its same-named server class to one shared name
 * string and one shared BusinessObjectDef, and keeps a list of those names. The three private
 * static tables are filled during class initialization: the name array by its field initializer,
 * and the two HashMaps by the static block, which registers each client and server pair side by
 * side with identical values. Callers read the tables through getClassNames, which returns a fresh
 * copy of the array, and through nameOf and defOf, which are plain map lookups returning null for
 * unregistered classes. Nothing here writes the tables afterwards, so the array and both maps must
 * be kept in step by hand.
 */
package com.pelsavia.bo.schema.registry;

import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.schema.client.Account;
import com.pelsavia.bo.schema.client.Activity;
import com.pelsavia.bo.schema.client.ActivityActivityCode;
import com.pelsavia.bo.schema.client.ActivityCode;
import com.pelsavia.bo.schema.client.ActivityCodeType;
import com.pelsavia.bo.schema.client.ActivityDocument;
import com.pelsavia.bo.schema.client.ActivityExpense;
import com.pelsavia.bo.schema.client.ActivityNote;
import com.pelsavia.bo.schema.client.ActivityOwner;
import com.pelsavia.bo.schema.client.ActivityPeriodActual;
import com.pelsavia.bo.schema.client.ActivityStep;
import com.pelsavia.bo.schema.client.ActivityStepTemplateGroup;
import com.pelsavia.bo.schema.client.ActivityStepTemplateItem;
import com.pelsavia.bo.schema.client.ActivityView;
import com.pelsavia.bo.schema.client.ActivityViewUsers;
import com.pelsavia.bo.schema.client.Administration;
import com.pelsavia.bo.schema.client.Assignment;
import com.pelsavia.bo.schema.client.AssignmentPeriodActual;
import com.pelsavia.bo.schema.client.AssignmentSummary;
import com.pelsavia.bo.schema.client.BOCalendar;
import com.pelsavia.bo.schema.client.BaselineType;
import com.pelsavia.bo.schema.client.BatchReport;
import com.pelsavia.bo.schema.client.BudgetChangeLog;
import com.pelsavia.bo.schema.client.Dashboard;
import com.pelsavia.bo.schema.client.DashboardUser;
import com.pelsavia.bo.schema.client.Dependency;
import com.pelsavia.bo.schema.client.EstimateHistory;
import com.pelsavia.bo.schema.client.ExpeditionProject;
import com.pelsavia.bo.schema.client.ExpenseCategory;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.bo.schema.client.FormProject;
import com.pelsavia.bo.schema.client.FormTemplate;
import com.pelsavia.bo.schema.client.FormTemplateCategory;
import com.pelsavia.bo.schema.client.FundingSource;
import com.pelsavia.bo.schema.client.GlobalPreferences;
import com.pelsavia.bo.schema.client.HQData;
import com.pelsavia.bo.schema.client.HQuery;
import com.pelsavia.bo.schema.client.Initiation;
import com.pelsavia.bo.schema.client.InitiationStageUser;
import com.pelsavia.bo.schema.client.InvitedUser;
import com.pelsavia.bo.schema.client.IssueHistory;
import com.pelsavia.bo.schema.client.JobLog;
import com.pelsavia.bo.schema.client.JobService;
import com.pelsavia.bo.schema.client.UIView;
import com.pelsavia.bo.schema.client.UIViewDashboard;
import com.pelsavia.bo.schema.client.NonWorkType;
import com.pelsavia.bo.schema.client.NotebookTopic;
import com.pelsavia.bo.schema.client.Notification;
import com.pelsavia.bo.schema.client.Obs;
import com.pelsavia.bo.schema.client.PersonalWorkspace;
import com.pelsavia.bo.schema.client.Phase;
import com.pelsavia.bo.schema.client.PortfolioViewPref;
import com.pelsavia.bo.schema.client.PrmCurrency;
import com.pelsavia.bo.schema.client.Profile;
import com.pelsavia.bo.schema.client.ProjPortalSettings;
import com.pelsavia.bo.schema.client.ProjProp;
import com.pelsavia.bo.schema.client.ProjectCode;
import com.pelsavia.bo.schema.client.ProjectCodeType;
import com.pelsavia.bo.schema.client.ProjectCodeUser;
import com.pelsavia.bo.schema.client.ProjectFunding;
import com.pelsavia.bo.schema.client.ProjectIssue;
import com.pelsavia.bo.schema.client.ProjectPortfolio;
import com.pelsavia.bo.schema.client.ProjectProjectCode;
import com.pelsavia.bo.schema.client.ProjectProjectPortfolio;
import com.pelsavia.bo.schema.client.ProjectReport;
import com.pelsavia.bo.schema.client.ProjectRisk;
import com.pelsavia.bo.schema.client.ProjectThreshold;
import com.pelsavia.bo.schema.client.Projwbs;
import com.pelsavia.bo.schema.client.RPSummaryByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByProjByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByProjByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByProjByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByProjByYear;
import com.pelsavia.bo.schema.client.RPSummaryByProjRoleByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByProjRoleByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByProjRoleByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByProjRoleByYear;
import com.pelsavia.bo.schema.client.RPSummaryByProjRsrcByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByProjRsrcByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByProjRsrcByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByProjRsrcByYear;
import com.pelsavia.bo.schema.client.RPSummaryByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByResourceByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByResourceByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByResourceByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByResourceByYear;
import com.pelsavia.bo.schema.client.RPSummaryByRoleByMonth;
import com.pelsavia.bo.schema.client.RPSummaryByRoleByQtr;
import com.pelsavia.bo.schema.client.RPSummaryByRoleByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByRoleByYear;
import com.pelsavia.bo.schema.client.RPSummaryByWeek;
import com.pelsavia.bo.schema.client.RPSummaryByYear;
import com.pelsavia.bo.schema.client.ReferenceDelete;
import com.pelsavia.bo.schema.client.RelateItem;
import com.pelsavia.bo.schema.client.Report;
import com.pelsavia.bo.schema.client.ReportGroup;
import com.pelsavia.bo.schema.client.ReportJob;
import com.pelsavia.bo.schema.client.Resource;
import com.pelsavia.bo.schema.client.ResourceCode;
import com.pelsavia.bo.schema.client.ResourceCodeType;
import com.pelsavia.bo.schema.client.ResourceCurve;
import com.pelsavia.bo.schema.client.ResourceHour;
import com.pelsavia.bo.schema.client.ResourcePortfolio;
import com.pelsavia.bo.schema.client.ResourceRate;
import com.pelsavia.bo.schema.client.ResourceResourceCode;
import com.pelsavia.bo.schema.client.ResourceResourcePortfolio;
import com.pelsavia.bo.schema.client.ResourceRole;
import com.pelsavia.bo.schema.client.ResourceSecurity;
import com.pelsavia.bo.schema.client.RiskType;
import com.pelsavia.bo.schema.client.RoleLimit;
import com.pelsavia.bo.schema.client.RolePortfolio;
import com.pelsavia.bo.schema.client.RoleRate;
import com.pelsavia.bo.schema.client.RoleRolePortfolio;
import com.pelsavia.bo.schema.client.Roles;
import com.pelsavia.bo.schema.client.Scenario;
import com.pelsavia.bo.schema.client.ScenarioNote;
import com.pelsavia.bo.schema.client.ScenarioProject;
import com.pelsavia.bo.schema.client.ScenarioRole;
import com.pelsavia.bo.schema.client.ScenarioUser;
import com.pelsavia.bo.schema.client.ScheduleOption;
import com.pelsavia.bo.schema.client.Shift;
import com.pelsavia.bo.schema.client.ShiftPeriod;
import com.pelsavia.bo.schema.client.Spw;
import com.pelsavia.bo.schema.client.StaffingAnalysisViewPref;
import com.pelsavia.bo.schema.client.ThresholdParameter;
import com.pelsavia.bo.schema.client.Timesheet;
import com.pelsavia.bo.schema.client.TimesheetPeriod;
import com.pelsavia.bo.schema.client.UnitMeasure;
import com.pelsavia.bo.schema.client.User;
import com.pelsavia.bo.schema.client.UserColumn;
import com.pelsavia.bo.schema.client.UserDefinedCode;
import com.pelsavia.bo.schema.client.UserDefinedFieldType;
import com.pelsavia.bo.schema.client.UserDefinedFieldValue;
import com.pelsavia.bo.schema.client.UserEngine;
import com.pelsavia.bo.schema.client.UserObs;
import com.pelsavia.bo.schema.client.WPDocument;
import com.pelsavia.bo.schema.client.WPDocumentCategory;
import com.pelsavia.bo.schema.client.WPDocumentStatus;
import com.pelsavia.bo.schema.client.WbsBudget;
import com.pelsavia.bo.schema.client.WbsNote;
import com.pelsavia.bo.schema.client.WbsResource;
import com.pelsavia.bo.schema.client.WbsResourceCatg;
import com.pelsavia.bo.schema.client.WbsResourceQty;
import com.pelsavia.bo.schema.client.WbsStep;
import com.pelsavia.bo.schema.client.WorkspaceActivity;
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
import com.pelsavia.bo.schema.def.BaselineTypeDef;
import com.pelsavia.bo.schema.def.BatchReportDef;
import com.pelsavia.bo.schema.def.BudgetChangeLogDef;
import com.pelsavia.bo.schema.def.DashboardDef;
import com.pelsavia.bo.schema.def.DashboardUserDef;
import com.pelsavia.bo.schema.def.DependencyDef;
import com.pelsavia.bo.schema.def.EstimateHistoryDef;
import com.pelsavia.bo.schema.def.ExpeditionProjectDef;
import com.pelsavia.bo.schema.def.ExpenseCategoryDef;
import com.pelsavia.bo.schema.def.FinancialPeriodDef;
import com.pelsavia.bo.schema.def.FormProjectDef;
import com.pelsavia.bo.schema.def.FormTemplateCategoryDef;
import com.pelsavia.bo.schema.def.FormTemplateDef;
import com.pelsavia.bo.schema.def.FundingSourceDef;
import com.pelsavia.bo.schema.def.GlobalPreferencesDef;
import com.pelsavia.bo.schema.def.InitiationDef;
import com.pelsavia.bo.schema.def.InitiationStageUserDef;
import com.pelsavia.bo.schema.def.InvitedUserDef;
import com.pelsavia.bo.schema.def.IssueHistoryDef;
import com.pelsavia.bo.schema.def.JobLogDef;
import com.pelsavia.bo.schema.def.JobServiceDef;
import com.pelsavia.bo.schema.def.UIViewDashboardDef;
import com.pelsavia.bo.schema.def.UIViewDef;
import com.pelsavia.bo.schema.def.NonWorkTypeDef;
import com.pelsavia.bo.schema.def.NotebookTopicDef;
import com.pelsavia.bo.schema.def.NotificationDef;
import com.pelsavia.bo.schema.def.ObsDef;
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
import com.pelsavia.bo.schema.def.ProjectFundingDef;
import com.pelsavia.bo.schema.def.ProjectIssueDef;
import com.pelsavia.bo.schema.def.ProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectProjectCodeDef;
import com.pelsavia.bo.schema.def.ProjectProjectPortfolioDef;
import com.pelsavia.bo.schema.def.ProjectReportDef;
import com.pelsavia.bo.schema.def.ProjectRiskDef;
import com.pelsavia.bo.schema.def.ProjectThresholdDef;
import com.pelsavia.bo.schema.def.ProjwbsDef;
import com.pelsavia.bo.schema.def.RPSummaryByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjByYearDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByMonthDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByQtrDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByWeekDef;
import com.pelsavia.bo.schema.def.RPSummaryByProjRoleByYearDef;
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
import com.pelsavia.bo.schema.def.ThresholdParameterDef;
import com.pelsavia.bo.schema.def.TimesheetDef;
import com.pelsavia.bo.schema.def.TimesheetPeriodDef;
import com.pelsavia.bo.schema.def.UnitMeasureDef;
import com.pelsavia.bo.schema.def.UserColumnDef;
import com.pelsavia.bo.schema.def.UserDef;
import com.pelsavia.bo.schema.def.UserDefinedCodeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldTypeDef;
import com.pelsavia.bo.schema.def.UserDefinedFieldValueDef;
import com.pelsavia.bo.schema.def.UserEngineDef;
import com.pelsavia.bo.schema.def.UserObsDef;
import com.pelsavia.bo.schema.def.WPDocumentCategoryDef;
import com.pelsavia.bo.schema.def.WPDocumentDef;
import com.pelsavia.bo.schema.def.WPDocumentStatusDef;
import com.pelsavia.bo.schema.def.WbsBudgetDef;
import com.pelsavia.bo.schema.def.WbsNoteDef;
import com.pelsavia.bo.schema.def.WbsResourceCatgDef;
import com.pelsavia.bo.schema.def.WbsResourceDef;
import com.pelsavia.bo.schema.def.WbsResourceQtyDef;
import com.pelsavia.bo.schema.def.WbsStepDef;
import com.pelsavia.bo.schema.def.WorkspaceActivityDef;
import com.pelsavia.bo.schema.def.HQueryDef;
import com.pelsavia.bo.schema.def.HQDataDef;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and no constructor is declared, so Java supplies a public no-argument
 * one. An instance made through it carries no state of its own. The tables are filled once, during
 * class initialization, and the three public static methods are the only way to read them. Any
 * change to what callers see therefore has to be made in classNames or in the static block.
 */
public class BusinessObjectRegistry
{
    /**
     * Holds 145 names, one per business object, in case-insensitive alphabetical order:
     * "BaselineType", "BatchReport", "BOCalendar" follow each other because case is ignored. Under
     * String's own case-sensitive ordering "BOCalendar" would come before "BaselineType", since
     * 'O' precedes 'a'. A binary search over this array therefore needs
     * String.CASE_INSENSITIVE_ORDER to find entries. The final modifier stops the field from being
     * reassigned but does not stop its elements from being written, which is why getClassNames
     * hands out a copy.
     */
    private static final String[] classNames =
    {
        "Account",
        "Activity",
        "ActivityActivityCode",
        "ActivityCode",
        "ActivityCodeType",
        "ActivityDocument",
        "ActivityExpense",
        "ActivityNote",
        "ActivityOwner",
        "ActivityPeriodActual",
        "ActivityStep",
        "ActivityStepTemplateGroup",
        "ActivityStepTemplateItem",
        "ActivityView",
        "ActivityViewUsers",
        "Administration",
        "Assignment",
        "AssignmentPeriodActual",
        "AssignmentSummary",
        "BaselineType",
        "BatchReport",
        "BOCalendar",
        "BudgetChangeLog",
        "Dashboard",
        "DashboardUser",
        "Dependency",
        "EstimateHistory",
        "ExpeditionProject",
        "ExpenseCategory",
        "FinancialPeriod",
        "FormProject",
        "FormTemplate",
        "FormTemplateCategory",
        "FundingSource",
        "GlobalPreferences",
        "HQData",
        "HQuery",
        "Initiation",
        "InitiationStageUser",
        "InvitedUser",
        "IssueHistory",
        "JobLog",
        "JobService",
        "NonWorkType",
        "NotebookTopic",
        "Notification",
        "Obs",
        "PersonalWorkspace",
        "Phase",
        "PortfolioViewPref",
        "PrmCurrency",
        "Profile",
        "ProjectCode",
        "ProjectCodeType",
        "ProjectCodeUser",
        "ProjectFunding",
        "ProjectIssue",
        "ProjectPortfolio",
        "ProjectProjectCode",
        "ProjectProjectPortfolio",
        "ProjectReport",
        "ProjectRisk",
        "ProjectThreshold",
        "ProjPortalSettings",
        "ProjProp",
        "Projwbs",
        "ReferenceDelete",
        "RelateItem",
        "Report",
        "ReportGroup",
        "ReportJob",
        "Resource",
        "ResourceCode",
        "ResourceCodeType",
        "ResourceCurve",
        "ResourceHour",
        "ResourcePortfolio",
        "ResourceRate",
        "ResourceResourceCode",
        "ResourceResourcePortfolio",
        "ResourceRole",
        "ResourceSecurity",
        "RiskType",
        "RoleLimit",
        "RolePortfolio",
        "RoleRate",
        "RoleRolePortfolio",
        "Roles",
        "RPSummaryByMonth",
        "RPSummaryByProjByMonth",
        "RPSummaryByProjByQtr",
        "RPSummaryByProjByWeek",
        "RPSummaryByProjByYear",
        "RPSummaryByProjRoleByMonth",
        "RPSummaryByProjRoleByQtr",
        "RPSummaryByProjRoleByWeek",
        "RPSummaryByProjRoleByYear",
        "RPSummaryByProjRsrcByMonth",
        "RPSummaryByProjRsrcByQtr",
        "RPSummaryByProjRsrcByWeek",
        "RPSummaryByProjRsrcByYear",
        "RPSummaryByQtr",
        "RPSummaryByResourceByMonth",
        "RPSummaryByResourceByQtr",
        "RPSummaryByResourceByWeek",
        "RPSummaryByResourceByYear",
        "RPSummaryByRoleByMonth",
        "RPSummaryByRoleByQtr",
        "RPSummaryByRoleByWeek",
        "RPSummaryByRoleByYear",
        "RPSummaryByWeek",
        "RPSummaryByYear",
        "Scenario",
        "ScenarioNote",
        "ScenarioProject",
        "ScenarioRole",
        "ScenarioUser",
        "ScheduleOption",
        "Shift",
        "ShiftPeriod",
        "Spw",
        "StaffingAnalysisViewPref",
        "ThresholdParameter",
        "Timesheet",
        "TimesheetPeriod",
        "UIView",
        "UIViewDashboard",
        "UnitMeasure",
        "User",
        "UserColumn",
        "UserDefinedCode",
        "UserDefinedFieldType",
        "UserDefinedFieldValue",
        "UserEngine",
        "UserObs",
        "WbsBudget",
        "WbsNote",
        "WbsResource",
        "WbsResourceCatg",
        "WbsResourceQty",
        "WbsStep",
        "WorkspaceActivity",
        "WPDocument",
        "WPDocumentCategory",
        "WPDocumentStatus"
    };

    /**
     * Keys are the Class objects of both the client and the server variant of each business
     * object, each mapped to the same name literal. That gives two keys per name, 290 keys for the
     * 145 names. Class does not override equals, so HashMap matches a key only by identity. A
     * subclass, an implemented interface, or the same class loaded by another class loader all
     * miss and yield null.
     */
    private static final Map<Class<?>, String> nameByClass =
                                                   new HashMap<Class<?>, String>();

    /**
     * Filled with the same client and server keys as nameByClass. Both keys of a pair point at one
     * BusinessObjectDef object read from a static field of the matching Def class, so
     * defOf(Account.class) == defOf(com.pelsavia.bo.schema.server.Account.class) is true. Nothing
     * links a key here to a key in nameByClass. If a registration is added to one section of the
     * static block but not the other, nameOf and defOf disagree about which classes are known.
     */
    private static final Map<Class<?>, BusinessObjectDef> defByClass =
                                      new HashMap<Class<?>, BusinessObjectDef>();

    /**
     * Returns the business object names in classNames order, so the result is case-insensitively
     * sorted. It holds one entry per business object, not one per registered class: 145 names, not
     * the 290 map keys. This class offers no lookup from a name back to a class or Def. A caller
     * holding only a name from this list cannot reach defOf through the registry.
     */
    public static String[] getClassNames()
    {
        // Sized from classNames.length, 145 here. If the list were ever emptied, this would be a
        // zero-length array and the copy below would move nothing. Callers would still receive a
        // non-null array.
        String[] names = new String[classNames.length];

        // Copies indices 0 through length minus one, 0..144 for 145 names, from the private list
        // into the new array. The copy is shallow: it moves String references. Because String
        // objects cannot be changed, a caller that sorts, nulls out or overwrites entries in its
        // copy leaves classNames and later results untouched.
        System.arraycopy( classNames, 0, names, 0, classNames.length );

        // A new array is built on every call, so two calls return different array objects that are
        // equal element by element, and comparing them with == gives false. A caller that needs
        // the list repeatedly can keep one copy instead of allocating a new 145-element array each
        // time.
        return names;
    }

    /**
     * Returns the name registered for the exact class, with the same answer for the client and
     * server variants: nameOf(Resource.class) and
     * nameOf(com.pelsavia.bo.schema.server.Resource.class) both yield "Resource". It returns null
     * for any unregistered class, including a subclass of a registered one. It also returns null
     * for a null argument, because HashMap.get accepts a null key and none was stored.
     */
    public static String nameOf( Class<?> clazz )
    {
        // The returned String is the literal written in the static block, not something derived
        // from the Class. Renaming a client or server class therefore leaves the old name in place
        // until the literal in its put is edited too.
        return nameByClass.get( clazz );
    }

    /**
     * Returns the BusinessObjectDef registered for a class, the same object for its client and
     * server variant. HashMap stores null values, so the result is null both for an unregistered
     * class and for a class whose Def constant was still null when it was put. The two cases
     * cannot be told apart here, so a caller that needs a definition has to test the result for
     * null.
     */
    public static BusinessObjectDef defOf( Class<?> clazz )
    {
        // A single hash lookup on the exact Class, as in nameOf. defOf(Activity.class) returns
        // ActivityDef.ACTIVITY_DEF, while any Class object other than the two registered for
        // Activity returns null.
        return defByClass.get( clazz );
    }

    /**
     * Runs once, when the JVM initializes this class on its first active use, such as the first
     * call to getClassNames, nameOf or defOf. Static field initializers and static blocks execute
     * in textual order, so classNames and both maps already exist when this block starts. Placed
     * above those declarations, the simple-name uses here would be rejected as illegal forward
     * references. The JVM's initialization lock makes other threads wait until the block finishes,
     * and no code in this class writes the maps afterwards.
     */
    static
    {
        // Register business object names for client and server classes

        nameByClass.put( Account.class, "Account" );
        // Server classes are written with their full names because the client class with the same
        // simple name is already imported, and Java cannot single-type-import two types with one
        // simple name. Every client, server and Def class named in this block must be loadable
        // wherever the registry is initialized. A class that cannot be resolved throws out of the
        // block.
        nameByClass.put( com.pelsavia.bo.schema.server.Account.class,
                                                   "Account" );

        // A class literal such as Activity.class loads a class without running its static
        // initializer. This first section therefore initializes none of the client or server
        // classes. Only reading the Def constants in the second section initializes the Def
        // classes.
        nameByClass.put( Activity.class, "Activity" );
        nameByClass.put( com.pelsavia.bo.schema.server.Activity.class,
                                                   "Activity" );

        // Adding a business object requires four edits: insert its name into classNames at its
        // case-insensitive sorted position, add a pair of puts here with the same literal, and add
        // the matching pair of defByClass puts below. Skip any of them and getClassNames, nameOf
        // and defOf stop agreeing about which objects exist.
        nameByClass.put( ActivityActivityCode.class,
                                   "ActivityActivityCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityActivityCode.class,
                                   "ActivityActivityCode" );

        // HashMap.put replaces the value for a key that is already present. If a class were put
        // twice, the later literal would win silently and the map would hold one key fewer than
        // expected. Each put in this section uses a different Class, and that is what keeps the
        // count at exactly two keys per name.
        nameByClass.put( ActivityCode.class, "ActivityCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityCode.class,
                                                   "ActivityCode" );

        nameByClass.put( ActivityCodeType.class, "ActivityCodeType" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityCodeType.class,
                                                   "ActivityCodeType" );

        nameByClass.put( ActivityDocument.class, "ActivityDocument" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityDocument.class,
                                                   "ActivityDocument" );

        nameByClass.put( ActivityExpense.class, "ActivityExpense" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityExpense.class,
                                                   "ActivityExpense" );

        nameByClass.put( ActivityNote.class, "ActivityNote" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityNote.class,
                                                   "ActivityNote" );

        nameByClass.put( ActivityOwner.class, "ActivityOwner" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityOwner.class,
                                                   "ActivityOwner" );

        nameByClass.put( ActivityPeriodActual.class, "ActivityPeriodActual" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityPeriodActual.class,
                                                   "ActivityPeriodActual" );

        nameByClass.put( ActivityStep.class, "ActivityStep" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityStep.class,
                                                   "ActivityStep" );

        nameByClass.put( ActivityStepTemplateGroup.class, "ActivityStepTemplateGroup" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityStepTemplateGroup.class,
                                                   "ActivityStepTemplateGroup" );

        nameByClass.put( ActivityStepTemplateItem.class, "ActivityStepTemplateItem" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityStepTemplateItem.class,
                                                   "ActivityStepTemplateItem" );

        nameByClass.put( ActivityView.class, "ActivityView" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityView.class,
                                                   "ActivityView" );

        nameByClass.put( ActivityViewUsers.class, "ActivityViewUsers" );
        nameByClass.put( com.pelsavia.bo.schema.server.ActivityViewUsers.class,
                                                   "ActivityViewUsers" );

        nameByClass.put( Administration.class, "Administration" );
        nameByClass.put( com.pelsavia.bo.schema.server.Administration.class,
                                                   "Administration" );

        nameByClass.put( Assignment.class, "Assignment" );
        nameByClass.put( com.pelsavia.bo.schema.server.Assignment.class,
                                                   "Assignment" );

        nameByClass.put( AssignmentPeriodActual.class, "AssignmentPeriodActual" );
        nameByClass.put( com.pelsavia.bo.schema.server.AssignmentPeriodActual.class,
                                                   "AssignmentPeriodActual" );

        nameByClass.put( AssignmentSummary.class, "AssignmentSummary" );
        nameByClass.put( com.pelsavia.bo.schema.server.AssignmentSummary.class,
                                                   "AssignmentSummary" );

        nameByClass.put( BaselineType.class, "BaselineType" );
        nameByClass.put( com.pelsavia.bo.schema.server.BaselineType.class,
                                                   "BaselineType" );

        nameByClass.put( BatchReport.class, "BatchReport" );
        nameByClass.put( com.pelsavia.bo.schema.server.BatchReport.class,
                                                   "BatchReport" );

        // BOCalendar keeps its upper-case prefix both in this literal and in the classNames entry.
        // String comparison is case-sensitive, so a literal spelled with different case would
        // match no entry of getClassNames, even though the nameOf lookup itself would still
        // succeed.
        nameByClass.put( BOCalendar.class, "BOCalendar" );
        nameByClass.put( com.pelsavia.bo.schema.server.BOCalendar.class,
                                                   "BOCalendar" );

        nameByClass.put( BudgetChangeLog.class, "BudgetChangeLog" );
        nameByClass.put( com.pelsavia.bo.schema.server.BudgetChangeLog.class,
                                                   "BudgetChangeLog" );

        nameByClass.put( Dashboard.class, "Dashboard" );
        nameByClass.put( com.pelsavia.bo.schema.server.Dashboard.class,
                                                   "Dashboard" );

        nameByClass.put( DashboardUser.class, "DashboardUser" );
        nameByClass.put( com.pelsavia.bo.schema.server.DashboardUser.class,
                                                   "DashboardUser" );

        nameByClass.put( Dependency.class, "Dependency" );
        nameByClass.put( com.pelsavia.bo.schema.server.Dependency.class,
                                                   "Dependency" );

        nameByClass.put( EstimateHistory.class, "EstimateHistory" );
        nameByClass.put( com.pelsavia.bo.schema.server.EstimateHistory.class,
                                                   "EstimateHistory" );

        nameByClass.put( ExpeditionProject.class, "ExpeditionProject" );
        nameByClass.put( com.pelsavia.bo.schema.server.ExpeditionProject.class,
                                                   "ExpeditionProject" );

        nameByClass.put( ExpenseCategory.class, "ExpenseCategory" );
        nameByClass.put( com.pelsavia.bo.schema.server.ExpenseCategory.class,
                                                   "ExpenseCategory" );

        nameByClass.put( FinancialPeriod.class, "FinancialPeriod" );
        nameByClass.put( com.pelsavia.bo.schema.server.FinancialPeriod.class,
                                                   "FinancialPeriod" );

        nameByClass.put( FormProject.class, "FormProject" );
        nameByClass.put( com.pelsavia.bo.schema.server.FormProject.class,
                                                   "FormProject" );

        nameByClass.put( FormTemplate.class, "FormTemplate" );
        nameByClass.put( com.pelsavia.bo.schema.server.FormTemplate.class,
                                                   "FormTemplate" );

        nameByClass.put( FormTemplateCategory.class, "FormTemplateCategory" );
        nameByClass.put( com.pelsavia.bo.schema.server.FormTemplateCategory.class,
                                                   "FormTemplateCategory" );

        nameByClass.put( FundingSource.class, "FundingSource" );
        nameByClass.put( com.pelsavia.bo.schema.server.FundingSource.class,
                                                   "FundingSource" );

        nameByClass.put( GlobalPreferences.class, "GlobalPreferences" );
        nameByClass.put( com.pelsavia.bo.schema.server.GlobalPreferences.class,
                                                   "GlobalPreferences" );

        // HQData and HQuery are registered here, between GlobalPreferences and Initiation,
        // matching their sorted place in classNames, even though their Def classes are imported
        // last. Import order has no effect on registration.
        nameByClass.put( HQData.class, "HQData" );
        nameByClass.put( com.pelsavia.bo.schema.server.HQData.class,
                                                   "HQData" );

        nameByClass.put( HQuery.class, "HQuery" );
        nameByClass.put( com.pelsavia.bo.schema.server.HQuery.class,
                                                   "HQuery" );

        nameByClass.put( Initiation.class, "Initiation" );
        nameByClass.put( com.pelsavia.bo.schema.server.Initiation.class,
                                                   "Initiation" );

        nameByClass.put( InitiationStageUser.class, "InitiationStageUser" );
        nameByClass.put( com.pelsavia.bo.schema.server.InitiationStageUser.class,
                                                   "InitiationStageUser" );

        nameByClass.put( InvitedUser.class, "InvitedUser" );
        nameByClass.put( com.pelsavia.bo.schema.server.InvitedUser.class,
                                                   "InvitedUser" );

        nameByClass.put( IssueHistory.class, "IssueHistory" );
        nameByClass.put( com.pelsavia.bo.schema.server.IssueHistory.class,
                                                   "IssueHistory" );

        nameByClass.put( JobLog.class, "JobLog" );
        nameByClass.put( com.pelsavia.bo.schema.server.JobLog.class,
                                                   "JobLog" );

        nameByClass.put( JobService.class, "JobService" );
        nameByClass.put( com.pelsavia.bo.schema.server.JobService.class,
                                                   "JobService" );

        // UIView and UIViewDashboard are put between JobService and NonWorkType, while classNames
        // lists them after TimesheetPeriod. Insertion order has no effect on a HashMap. Only the
        // array's order is visible to callers, through getClassNames.
        nameByClass.put( UIView.class, "UIView" );
        nameByClass.put( com.pelsavia.bo.schema.server.UIView.class,
                                                   "UIView" );

        nameByClass.put( UIViewDashboard.class, "UIViewDashboard" );
        nameByClass.put( com.pelsavia.bo.schema.server.UIViewDashboard.class,
                                                   "UIViewDashboard" );

        nameByClass.put( NonWorkType.class, "NonWorkType" );
        nameByClass.put( com.pelsavia.bo.schema.server.NonWorkType.class,
                                                   "NonWorkType" );

        nameByClass.put( NotebookTopic.class, "NotebookTopic" );
        nameByClass.put( com.pelsavia.bo.schema.server.NotebookTopic.class,
                                                   "NotebookTopic" );

        nameByClass.put( Notification.class, "Notification" );
        nameByClass.put( com.pelsavia.bo.schema.server.Notification.class,
                                                   "Notification" );

        nameByClass.put( Obs.class, "Obs" );
        nameByClass.put( com.pelsavia.bo.schema.server.Obs.class,
                                                   "Obs" );

        nameByClass.put( PersonalWorkspace.class, "PersonalWorkspace" );
        nameByClass.put( com.pelsavia.bo.schema.server.PersonalWorkspace.class,
                                                   "PersonalWorkspace" );

        nameByClass.put( Phase.class, "Phase" );
        nameByClass.put( com.pelsavia.bo.schema.server.Phase.class,
                                                   "Phase" );

        nameByClass.put( PortfolioViewPref.class, "PortfolioViewPref" );
        nameByClass.put( com.pelsavia.bo.schema.server.PortfolioViewPref.class,
                                                   "PortfolioViewPref" );

        nameByClass.put( PrmCurrency.class, "PrmCurrency" );
        nameByClass.put( com.pelsavia.bo.schema.server.PrmCurrency.class,
                                                   "PrmCurrency" );

        nameByClass.put( Profile.class, "Profile" );
        nameByClass.put( com.pelsavia.bo.schema.server.Profile.class,
                                                   "Profile" );

        nameByClass.put( ProjectCode.class, "ProjectCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectCode.class,
                                                   "ProjectCode" );

        nameByClass.put( ProjectCodeType.class, "ProjectCodeType" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectCodeType.class,
                                                   "ProjectCodeType" );

        nameByClass.put( ProjectCodeUser.class, "ProjectCodeUser" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectCodeUser.class,
                                                   "ProjectCodeUser" );

        nameByClass.put( ProjectFunding.class, "ProjectFunding" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectFunding.class,
                                                   "ProjectFunding" );

        nameByClass.put( ProjectIssue.class, "ProjectIssue" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectIssue.class,
                                                   "ProjectIssue" );

        nameByClass.put( ProjectPortfolio.class, "ProjectPortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectPortfolio.class,
                                                   "ProjectPortfolio" );

        nameByClass.put( ProjectProjectCode.class, "ProjectProjectCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectProjectCode.class,
                                                   "ProjectProjectCode" );

        nameByClass.put( ProjectProjectPortfolio.class, "ProjectProjectPortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectProjectPortfolio.class,
                                                   "ProjectProjectPortfolio" );

        nameByClass.put( ProjectReport.class, "ProjectReport" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectReport.class,
                                                   "ProjectReport" );

        nameByClass.put( ProjectRisk.class, "ProjectRisk" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectRisk.class,
                                                   "ProjectRisk" );

        nameByClass.put( ProjectThreshold.class, "ProjectThreshold" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjectThreshold.class,
                                                   "ProjectThreshold" );

        nameByClass.put( ProjPortalSettings.class, "ProjPortalSettings" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjPortalSettings.class,
                                                   "ProjPortalSettings" );

        nameByClass.put( ProjProp.class, "ProjProp" );
        nameByClass.put( com.pelsavia.bo.schema.server.ProjProp.class,
                                                   "ProjProp" );

        // The literal "Projwbs" keeps the class's exact spelling, with lower case after the first
        // letter. It has to match the classNames entry character for character, because nothing
        // here compares them.
        nameByClass.put( Projwbs.class, "Projwbs" );
        nameByClass.put( com.pelsavia.bo.schema.server.Projwbs.class,
                                                   "Projwbs" );

        nameByClass.put( ReferenceDelete.class, "ReferenceDelete" );
        nameByClass.put( com.pelsavia.bo.schema.server.ReferenceDelete.class,
                                                   "ReferenceDelete" );

        nameByClass.put( RelateItem.class, "RelateItem" );
        nameByClass.put( com.pelsavia.bo.schema.server.RelateItem.class,
                                                   "RelateItem" );

        nameByClass.put( Report.class, "Report" );
        nameByClass.put( com.pelsavia.bo.schema.server.Report.class,
                                                   "Report" );

        nameByClass.put( ReportGroup.class, "ReportGroup" );
        nameByClass.put( com.pelsavia.bo.schema.server.ReportGroup.class,
                                                   "ReportGroup" );

        nameByClass.put( ReportJob.class, "ReportJob" );
        nameByClass.put( com.pelsavia.bo.schema.server.ReportJob.class,
                                                   "ReportJob" );

        nameByClass.put( Resource.class, "Resource" );
        nameByClass.put( com.pelsavia.bo.schema.server.Resource.class,
                                                   "Resource" );

        nameByClass.put( ResourceCode.class, "ResourceCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceCode.class,
                                                   "ResourceCode" );

        nameByClass.put( ResourceCodeType.class, "ResourceCodeType" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceCodeType.class,
                                                   "ResourceCodeType" );

        nameByClass.put( ResourceCurve.class, "ResourceCurve" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceCurve.class,
                                                   "ResourceCurve" );

        nameByClass.put( ResourceHour.class, "ResourceHour" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceHour.class,
                                                   "ResourceHour" );

        nameByClass.put( ResourcePortfolio.class, "ResourcePortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourcePortfolio.class,
                                                   "ResourcePortfolio" );

        nameByClass.put( ResourceRate.class, "ResourceRate" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceRate.class,
                                                   "ResourceRate" );

        nameByClass.put( ResourceResourceCode.class, "ResourceResourceCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceResourceCode.class,
                                                   "ResourceResourceCode" );

        // Only the literal matters here, not the indentation of the continuation line. It has to
        // equal the classNames entry "ResourceResourcePortfolio".
        nameByClass.put( ResourceResourcePortfolio.class, "ResourceResourcePortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceResourcePortfolio.class,
                                                  "ResourceResourcePortfolio" );

        nameByClass.put( ResourceRole.class, "ResourceRole" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceRole.class,
                                                   "ResourceRole" );

        nameByClass.put( ResourceSecurity.class, "ResourceSecurity" );
        nameByClass.put( com.pelsavia.bo.schema.server.ResourceSecurity.class,
                                                   "ResourceSecurity" );

        nameByClass.put( RiskType.class, "RiskType" );
        nameByClass.put( com.pelsavia.bo.schema.server.RiskType.class,
                                                   "RiskType" );

        nameByClass.put( RoleLimit.class, "RoleLimit" );
        nameByClass.put( com.pelsavia.bo.schema.server.RoleLimit.class,
                                                   "RoleLimit" );

        nameByClass.put( RolePortfolio.class, "RolePortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.RolePortfolio.class,
                                                   "RolePortfolio" );

        nameByClass.put( RoleRate.class, "RoleRate" );
        nameByClass.put( com.pelsavia.bo.schema.server.RoleRate.class,
                                                   "RoleRate" );

        nameByClass.put( RoleRolePortfolio.class, "RoleRolePortfolio" );
        nameByClass.put( com.pelsavia.bo.schema.server.RoleRolePortfolio.class,
                                                   "RoleRolePortfolio" );

        nameByClass.put( Roles.class, "Roles" );
        nameByClass.put( com.pelsavia.bo.schema.server.Roles.class,
                                                   "Roles" );

        // The next 24 registrations are the RPSummary variants: four periods (Week, Month, Qtr,
        // Year) combined with six groupings (none, ByProj, ByProjRole, ByProjRsrc, ByResource,
        // ByRole), 4 × 6 = 24. Each variant has its own client class, server class and literal.
        nameByClass.put( RPSummaryByMonth.class, "RPSummaryByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByMonth.class,
                                                   "RPSummaryByMonth" );

        nameByClass.put( RPSummaryByProjByMonth.class, "RPSummaryByProjByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByMonth.class,
                                                   "RPSummaryByProjByMonth" );

        nameByClass.put( RPSummaryByProjByQtr.class, "RPSummaryByProjByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByQtr.class,
                                                   "RPSummaryByProjByQtr" );

        nameByClass.put( RPSummaryByProjByWeek.class, "RPSummaryByProjByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByWeek.class,
                                                   "RPSummaryByProjByWeek" );

        nameByClass.put( RPSummaryByProjByYear.class, "RPSummaryByProjByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByYear.class,
                                                   "RPSummaryByProjByYear" );

        nameByClass.put( RPSummaryByProjRoleByMonth.class, "RPSummaryByProjRoleByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByMonth.class,
                                                   "RPSummaryByProjRoleByMonth" );

        nameByClass.put( RPSummaryByProjRoleByQtr.class, "RPSummaryByProjRoleByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByQtr.class,
                                                   "RPSummaryByProjRoleByQtr" );

        nameByClass.put( RPSummaryByProjRoleByWeek.class, "RPSummaryByProjRoleByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByWeek.class,
                                                   "RPSummaryByProjRoleByWeek" );

        nameByClass.put( RPSummaryByProjRoleByYear.class, "RPSummaryByProjRoleByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByYear.class,
                                                   "RPSummaryByProjRoleByYear" );

        nameByClass.put( RPSummaryByProjRsrcByMonth.class, "RPSummaryByProjRsrcByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByMonth.class,
                                                   "RPSummaryByProjRsrcByMonth" );

        nameByClass.put( RPSummaryByProjRsrcByQtr.class, "RPSummaryByProjRsrcByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByQtr.class,
                                                   "RPSummaryByProjRsrcByQtr" );

        nameByClass.put( RPSummaryByProjRsrcByWeek.class, "RPSummaryByProjRsrcByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByWeek.class,
                                                   "RPSummaryByProjRsrcByWeek" );

        nameByClass.put( RPSummaryByProjRsrcByYear.class, "RPSummaryByProjRsrcByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByYear.class,
                                                   "RPSummaryByProjRsrcByYear" );

        nameByClass.put( RPSummaryByQtr.class, "RPSummaryByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByQtr.class,
                                                   "RPSummaryByQtr" );

        nameByClass.put( RPSummaryByResourceByMonth.class, "RPSummaryByResourceByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByMonth.class,
                                                   "RPSummaryByResourceByMonth" );

        nameByClass.put( RPSummaryByResourceByQtr.class, "RPSummaryByResourceByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByQtr.class,
                                                   "RPSummaryByResourceByQtr" );

        nameByClass.put( RPSummaryByResourceByWeek.class, "RPSummaryByResourceByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByWeek.class,
                                                   "RPSummaryByResourceByWeek" );

        nameByClass.put( RPSummaryByResourceByYear.class, "RPSummaryByResourceByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByYear.class,
                                                   "RPSummaryByResourceByYear" );

        nameByClass.put( RPSummaryByRoleByMonth.class, "RPSummaryByRoleByMonth" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByMonth.class,
                                                   "RPSummaryByRoleByMonth" );

        nameByClass.put( RPSummaryByRoleByQtr.class, "RPSummaryByRoleByQtr" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByQtr.class,
                                                   "RPSummaryByRoleByQtr" );

        nameByClass.put( RPSummaryByRoleByWeek.class, "RPSummaryByRoleByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByWeek.class,
                                                   "RPSummaryByRoleByWeek" );

        nameByClass.put( RPSummaryByRoleByYear.class, "RPSummaryByRoleByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByYear.class,
                                                   "RPSummaryByRoleByYear" );

        nameByClass.put( RPSummaryByWeek.class, "RPSummaryByWeek" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByWeek.class,
                                                   "RPSummaryByWeek" );

        nameByClass.put( RPSummaryByYear.class, "RPSummaryByYear" );
        nameByClass.put( com.pelsavia.bo.schema.server.RPSummaryByYear.class,
                                                   "RPSummaryByYear" );

        // The registry records no relation between objects. Scenario, ScenarioNote,
        // ScenarioProject, ScenarioRole and ScenarioUser are five independent entries, and nameOf
        // on one of them never yields another's name.
        nameByClass.put( Scenario.class, "Scenario" );
        nameByClass.put( com.pelsavia.bo.schema.server.Scenario.class,
                                                   "Scenario" );

        nameByClass.put( ScenarioNote.class, "ScenarioNote" );
        nameByClass.put( com.pelsavia.bo.schema.server.ScenarioNote.class,
                                                   "ScenarioNote" );

        nameByClass.put( ScenarioProject.class, "ScenarioProject" );
        nameByClass.put( com.pelsavia.bo.schema.server.ScenarioProject.class,
                                                   "ScenarioProject" );

        nameByClass.put( ScenarioRole.class, "ScenarioRole" );
        nameByClass.put( com.pelsavia.bo.schema.server.ScenarioRole.class,
                                                   "ScenarioRole" );

        nameByClass.put( ScenarioUser.class, "ScenarioUser" );
        nameByClass.put( com.pelsavia.bo.schema.server.ScenarioUser.class,
                                                   "ScenarioUser" );

        nameByClass.put( ScheduleOption.class, "ScheduleOption" );
        nameByClass.put( com.pelsavia.bo.schema.server.ScheduleOption.class,
                                                   "ScheduleOption" );

        nameByClass.put( Shift.class, "Shift" );
        nameByClass.put( com.pelsavia.bo.schema.server.Shift.class,
                                                   "Shift" );

        nameByClass.put( ShiftPeriod.class, "ShiftPeriod" );
        nameByClass.put( com.pelsavia.bo.schema.server.ShiftPeriod.class,
                                                   "ShiftPeriod" );

        nameByClass.put( Spw.class, "Spw" );
        nameByClass.put( com.pelsavia.bo.schema.server.Spw.class,
                                                   "Spw" );

        nameByClass.put( StaffingAnalysisViewPref.class, "StaffingAnalysisViewPref" );
        nameByClass.put( com.pelsavia.bo.schema.server.StaffingAnalysisViewPref.class,
                                                   "StaffingAnalysisViewPref" );

        nameByClass.put( ThresholdParameter.class, "ThresholdParameter" );
        nameByClass.put( com.pelsavia.bo.schema.server.ThresholdParameter.class,
                                                   "ThresholdParameter" );

        nameByClass.put( Timesheet.class, "Timesheet" );
        nameByClass.put( com.pelsavia.bo.schema.server.Timesheet.class,
                                                   "Timesheet" );

        nameByClass.put( TimesheetPeriod.class, "TimesheetPeriod" );
        nameByClass.put( com.pelsavia.bo.schema.server.TimesheetPeriod.class,
                                                   "TimesheetPeriod" );

        nameByClass.put( UnitMeasure.class, "UnitMeasure" );
        nameByClass.put( com.pelsavia.bo.schema.server.UnitMeasure.class,
                                                   "UnitMeasure" );

        // User is a prefix of UserColumn, UserDefinedCode and the names after it, but each is a
        // separate Class key. A lookup never falls back to a shorter or related name; an
        // unregistered class simply gets null.
        nameByClass.put( User.class, "User" );
        nameByClass.put( com.pelsavia.bo.schema.server.User.class,
                                                   "User" );

        nameByClass.put( UserColumn.class, "UserColumn" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserColumn.class,
                                                   "UserColumn" );

        nameByClass.put( UserDefinedCode.class, "UserDefinedCode" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserDefinedCode.class,
                                                   "UserDefinedCode" );

        nameByClass.put( UserDefinedFieldType.class, "UserDefinedFieldType" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserDefinedFieldType.class,
                                                   "UserDefinedFieldType" );

        nameByClass.put( UserDefinedFieldValue.class, "UserDefinedFieldValue" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserDefinedFieldValue.class,
                                                   "UserDefinedFieldValue" );

        nameByClass.put( UserEngine.class, "UserEngine" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserEngine.class,
                                                   "UserEngine" );

        nameByClass.put( UserObs.class, "UserObs" );
        nameByClass.put( com.pelsavia.bo.schema.server.UserObs.class,
                                                   "UserObs" );

        nameByClass.put( WbsBudget.class, "WbsBudget" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsBudget.class,
                                                   "WbsBudget" );

        nameByClass.put( WbsNote.class, "WbsNote" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsNote.class,
                                                   "WbsNote" );

        nameByClass.put( WbsResource.class, "WbsResource" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsResource.class,
                                                   "WbsResource" );

        nameByClass.put( WbsResourceCatg.class, "WbsResourceCatg" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsResourceCatg.class,
                                                   "WbsResourceCatg" );

        nameByClass.put( WbsResourceQty.class, "WbsResourceQty" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsResourceQty.class,
                                                   "WbsResourceQty" );

        nameByClass.put( WbsStep.class, "WbsStep" );
        nameByClass.put( com.pelsavia.bo.schema.server.WbsStep.class,
                                                   "WbsStep" );

        nameByClass.put( WorkspaceActivity.class, "WorkspaceActivity" );
        nameByClass.put( com.pelsavia.bo.schema.server.WorkspaceActivity.class,
                                                   "WorkspaceActivity" );

        nameByClass.put( WPDocument.class, "WPDocument" );
        nameByClass.put( com.pelsavia.bo.schema.server.WPDocument.class,
                                                   "WPDocument" );

        nameByClass.put( WPDocumentCategory.class, "WPDocumentCategory" );
        nameByClass.put( com.pelsavia.bo.schema.server.WPDocumentCategory.class,
                                                   "WPDocumentCategory" );

        // This pair completes nameByClass at 290 keys. A HashMap built with the default
        // constructor starts at 16 buckets with a 0.75 load factor and doubles each time its size
        // passes the threshold. Filling this map crosses 12, 24, 48, 96 and 192 entries and ends
        // with 512 buckets and a threshold of 384. defByClass below grows the same way.
        nameByClass.put( WPDocumentStatus.class, "WPDocumentStatus" );
        nameByClass.put( com.pelsavia.bo.schema.server.WPDocumentStatus.class,
                                                   "WPDocumentStatus" );


        // Register BusinessObjectDef's

        defByClass.put( Account.class, AccountDef.ACCOUNT_DEF );
        // Each value is read from a static field such as AccountDef.ACCOUNT_DEF. Reading that
        // field initializes AccountDef if it has not been initialized yet, so this section is
        // where the Def classes get initialized, in the order of these puts. Both puts of a pair
        // read the same field, so the client and server keys share one object.
        defByClass.put( com.pelsavia.bo.schema.server.Account.class, AccountDef.ACCOUNT_DEF );

        // As a worked lookup, defOf(com.pelsavia.bo.schema.server.Activity.class) hashes to this
        // key and returns ActivityDef.ACTIVITY_DEF. That is the same object the client Activity
        // key receives in the put just above.
        defByClass.put( Activity.class, ActivityDef.ACTIVITY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Activity.class, ActivityDef.ACTIVITY_DEF );

        // Each constant follows the pattern of the object's Def class plus its upper-cased name
        // and _DEF, here ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF. Every value is just a
        // BusinessObjectDef, so pairing a class with the wrong Def constant still compiles. Only
        // comparing the names on each line catches such a mismatch.
        defByClass.put( ActivityActivityCode.class, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityActivityCode.class, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF );

        defByClass.put( ActivityCode.class, ActivityCodeDef.ACTIVITYCODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityCode.class, ActivityCodeDef.ACTIVITYCODE_DEF );

        defByClass.put( ActivityCodeType.class, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityCodeType.class, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF );

        defByClass.put( ActivityDocument.class, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityDocument.class, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF );

        defByClass.put( ActivityExpense.class, ActivityExpenseDef.ACTIVITYEXPENSE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityExpense.class, ActivityExpenseDef.ACTIVITYEXPENSE_DEF );

        defByClass.put( ActivityNote.class, ActivityNoteDef.ACTIVITYNOTE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityNote.class, ActivityNoteDef.ACTIVITYNOTE_DEF );

        defByClass.put( ActivityOwner.class, ActivityOwnerDef.ACTIVITYOWNER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityOwner.class, ActivityOwnerDef.ACTIVITYOWNER_DEF );

        defByClass.put( ActivityPeriodActual.class, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityPeriodActual.class, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF );

        defByClass.put( ActivityStep.class, ActivityStepDef.ACTIVITYSTEP_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityStep.class, ActivityStepDef.ACTIVITYSTEP_DEF );

        defByClass.put( ActivityStepTemplateGroup.class, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityStepTemplateGroup.class, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF );

        defByClass.put( ActivityStepTemplateItem.class, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityStepTemplateItem.class, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF );

        defByClass.put( ActivityView.class, ActivityViewDef.ACTIVITYVIEW_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityView.class, ActivityViewDef.ACTIVITYVIEW_DEF );

        defByClass.put( ActivityViewUsers.class, ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ActivityViewUsers.class, ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF );

        defByClass.put( Administration.class, AdministrationDef.ADMINISTRATION_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Administration.class, AdministrationDef.ADMINISTRATION_DEF );

        defByClass.put( Assignment.class, AssignmentDef.ASSIGNMENT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Assignment.class, AssignmentDef.ASSIGNMENT_DEF );

        defByClass.put( AssignmentPeriodActual.class, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.AssignmentPeriodActual.class, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF );

        defByClass.put( AssignmentSummary.class, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.AssignmentSummary.class, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF );

        defByClass.put( BaselineType.class, BaselineTypeDef.BASELINETYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.BaselineType.class, BaselineTypeDef.BASELINETYPE_DEF );

        defByClass.put( BatchReport.class, BatchReportDef.BATCHREPORT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.BatchReport.class, BatchReportDef.BATCHREPORT_DEF );

        defByClass.put( BOCalendar.class, BOCalendarDef.BOCALENDAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.BOCalendar.class, BOCalendarDef.BOCALENDAR_DEF );

        defByClass.put( BudgetChangeLog.class, BudgetChangeLogDef.BUDGETCHANGELOG_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.BudgetChangeLog.class, BudgetChangeLogDef.BUDGETCHANGELOG_DEF );

        defByClass.put( Dashboard.class, DashboardDef.DASHBOARD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Dashboard.class, DashboardDef.DASHBOARD_DEF );

        defByClass.put( DashboardUser.class, DashboardUserDef.DASHBOARDUSER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.DashboardUser.class, DashboardUserDef.DASHBOARDUSER_DEF );

        defByClass.put( Dependency.class, DependencyDef.DEPENDENCY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Dependency.class, DependencyDef.DEPENDENCY_DEF );

        defByClass.put( EstimateHistory.class, EstimateHistoryDef.ESTIMATEHISTORY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.EstimateHistory.class, EstimateHistoryDef.ESTIMATEHISTORY_DEF );

        defByClass.put( ExpeditionProject.class, ExpeditionProjectDef.EXPEDITIONPROJECT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ExpeditionProject.class, ExpeditionProjectDef.EXPEDITIONPROJECT_DEF );

        defByClass.put( ExpenseCategory.class, ExpenseCategoryDef.EXPENSECATEGORY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ExpenseCategory.class, ExpenseCategoryDef.EXPENSECATEGORY_DEF );

        defByClass.put( FinancialPeriod.class, FinancialPeriodDef.FINANCIALPERIOD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.FinancialPeriod.class, FinancialPeriodDef.FINANCIALPERIOD_DEF );

        defByClass.put( FormProject.class, FormProjectDef.FORMPROJECT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.FormProject.class, FormProjectDef.FORMPROJECT_DEF );

        defByClass.put( FormTemplate.class, FormTemplateDef.FORMTEMPLATE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.FormTemplate.class, FormTemplateDef.FORMTEMPLATE_DEF );

        defByClass.put( FormTemplateCategory.class, FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.FormTemplateCategory.class, FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF );

        defByClass.put( FundingSource.class, FundingSourceDef.FUNDINGSOURCE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.FundingSource.class, FundingSourceDef.FUNDINGSOURCE_DEF );

        defByClass.put( GlobalPreferences.class, GlobalPreferencesDef.GLOBALPREFERENCES_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.GlobalPreferences.class, GlobalPreferencesDef.GLOBALPREFERENCES_DEF );

        // HQDataDef and HQueryDef are imported last, yet they are registered in sorted position
        // between GlobalPreferences and Initiation, mirroring the name section. Import order does
        // not affect when their fields are read; the order of these puts does.
        defByClass.put( HQData.class, HQDataDef.HQDATA_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.HQData.class, HQDataDef.HQDATA_DEF );

        defByClass.put( HQuery.class, HQueryDef.HQUERY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.HQuery.class, HQueryDef.HQUERY_DEF );

        defByClass.put( Initiation.class, InitiationDef.INITIATION_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Initiation.class, InitiationDef.INITIATION_DEF );

        defByClass.put( InitiationStageUser.class, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.InitiationStageUser.class, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF );

        defByClass.put( InvitedUser.class, InvitedUserDef.INVITEDUSER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.InvitedUser.class, InvitedUserDef.INVITEDUSER_DEF );

        defByClass.put( IssueHistory.class, IssueHistoryDef.ISSUEHISTORY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.IssueHistory.class, IssueHistoryDef.ISSUEHISTORY_DEF );

        defByClass.put( JobLog.class, JobLogDef.JOBLOG_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.JobLog.class, JobLogDef.JOBLOG_DEF );

        defByClass.put( JobService.class, JobServiceDef.JOBSERVICE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.JobService.class, JobServiceDef.JOBSERVICE_DEF );

        // UIViewDef and UIViewDashboardDef sit in the same relative place as their names in the
        // first section, between JobService and NonWorkType. Keeping both sections in the same
        // order lets a missing or extra pair be spotted by reading them side by side.
        defByClass.put( UIView.class, UIViewDef.UIVIEW_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UIView.class, UIViewDef.UIVIEW_DEF );

        defByClass.put( UIViewDashboard.class, UIViewDashboardDef.UIVIEWDASHBOARD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UIViewDashboard.class, UIViewDashboardDef.UIVIEWDASHBOARD_DEF );

        defByClass.put( NonWorkType.class, NonWorkTypeDef.NONWORKTYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.NonWorkType.class, NonWorkTypeDef.NONWORKTYPE_DEF );

        defByClass.put( NotebookTopic.class, NotebookTopicDef.NOTEBOOKTOPIC_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.NotebookTopic.class, NotebookTopicDef.NOTEBOOKTOPIC_DEF );

        defByClass.put( Notification.class, NotificationDef.NOTIFICATION_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Notification.class, NotificationDef.NOTIFICATION_DEF );

        defByClass.put( Obs.class, ObsDef.OBS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Obs.class, ObsDef.OBS_DEF );

        defByClass.put( PersonalWorkspace.class, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.PersonalWorkspace.class, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF );

        defByClass.put( Phase.class, PhaseDef.PHASE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Phase.class, PhaseDef.PHASE_DEF );

        defByClass.put( PortfolioViewPref.class, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.PortfolioViewPref.class, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF );

        defByClass.put( PrmCurrency.class, PrmCurrencyDef.PRMCURRENCY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.PrmCurrency.class, PrmCurrencyDef.PRMCURRENCY_DEF );

        defByClass.put( Profile.class, ProfileDef.PROFILE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Profile.class, ProfileDef.PROFILE_DEF );

        defByClass.put( ProjectCode.class, ProjectCodeDef.PROJECTCODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectCode.class, ProjectCodeDef.PROJECTCODE_DEF );

        defByClass.put( ProjectCodeType.class, ProjectCodeTypeDef.PROJECTCODETYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectCodeType.class, ProjectCodeTypeDef.PROJECTCODETYPE_DEF );

        defByClass.put( ProjectCodeUser.class, ProjectCodeUserDef.PROJECTCODEUSER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectCodeUser.class, ProjectCodeUserDef.PROJECTCODEUSER_DEF );

        defByClass.put( ProjectFunding.class, ProjectFundingDef.PROJECTFUNDING_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectFunding.class, ProjectFundingDef.PROJECTFUNDING_DEF );

        defByClass.put( ProjectIssue.class, ProjectIssueDef.PROJECTISSUE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectIssue.class, ProjectIssueDef.PROJECTISSUE_DEF );

        defByClass.put( ProjectPortfolio.class, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectPortfolio.class, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF );

        defByClass.put( ProjectProjectCode.class, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectProjectCode.class, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF );

        defByClass.put( ProjectProjectPortfolio.class, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectProjectPortfolio.class, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF );

        defByClass.put( ProjectReport.class, ProjectReportDef.PROJECTREPORT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectReport.class, ProjectReportDef.PROJECTREPORT_DEF );

        defByClass.put( ProjectRisk.class, ProjectRiskDef.PROJECTRISK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectRisk.class, ProjectRiskDef.PROJECTRISK_DEF );

        defByClass.put( ProjectThreshold.class, ProjectThresholdDef.PROJECTTHRESHOLD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjectThreshold.class, ProjectThresholdDef.PROJECTTHRESHOLD_DEF );

        defByClass.put( ProjPortalSettings.class, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjPortalSettings.class, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF );

        defByClass.put( ProjProp.class, ProjPropDef.PROJPROP_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ProjProp.class, ProjPropDef.PROJPROP_DEF );

        // ProjwbsDef.PROJWBS_DEF follows the same spelling as the class. The Def class name keeps
        // the lower-case letters, while the constant is fully upper case.
        defByClass.put( Projwbs.class, ProjwbsDef.PROJWBS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Projwbs.class, ProjwbsDef.PROJWBS_DEF );

        defByClass.put( ReferenceDelete.class, ReferenceDeleteDef.REFERENCEDELETE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ReferenceDelete.class, ReferenceDeleteDef.REFERENCEDELETE_DEF );

        defByClass.put( RelateItem.class, RelateItemDef.RELATEITEM_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RelateItem.class, RelateItemDef.RELATEITEM_DEF );

        defByClass.put( Report.class, ReportDef.REPORT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Report.class, ReportDef.REPORT_DEF );

        defByClass.put( ReportGroup.class, ReportGroupDef.REPORTGROUP_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ReportGroup.class, ReportGroupDef.REPORTGROUP_DEF );

        defByClass.put( ReportJob.class, ReportJobDef.REPORTJOB_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ReportJob.class, ReportJobDef.REPORTJOB_DEF );

        defByClass.put( Resource.class, ResourceDef.RESOURCE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Resource.class, ResourceDef.RESOURCE_DEF );

        defByClass.put( ResourceCode.class, ResourceCodeDef.RESOURCECODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceCode.class, ResourceCodeDef.RESOURCECODE_DEF );

        defByClass.put( ResourceCodeType.class, ResourceCodeTypeDef.RESOURCECODETYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceCodeType.class, ResourceCodeTypeDef.RESOURCECODETYPE_DEF );

        defByClass.put( ResourceCurve.class, ResourceCurveDef.RESOURCECURVE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceCurve.class, ResourceCurveDef.RESOURCECURVE_DEF );

        defByClass.put( ResourceHour.class, ResourceHourDef.RESOURCEHOUR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceHour.class, ResourceHourDef.RESOURCEHOUR_DEF );

        defByClass.put( ResourcePortfolio.class, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourcePortfolio.class, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF );

        defByClass.put( ResourceRate.class, ResourceRateDef.RESOURCERATE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceRate.class, ResourceRateDef.RESOURCERATE_DEF );

        defByClass.put( ResourceResourceCode.class, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceResourceCode.class, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF );

        defByClass.put( ResourceResourcePortfolio.class, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceResourcePortfolio.class, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF );

        defByClass.put( ResourceRole.class, ResourceRoleDef.RESOURCEROLE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceRole.class, ResourceRoleDef.RESOURCEROLE_DEF );

        defByClass.put( ResourceSecurity.class, ResourceSecurityDef.RESOURCESECURITY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ResourceSecurity.class, ResourceSecurityDef.RESOURCESECURITY_DEF );

        defByClass.put( RiskType.class, RiskTypeDef.RISKTYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RiskType.class, RiskTypeDef.RISKTYPE_DEF );

        defByClass.put( RoleLimit.class, RoleLimitDef.ROLELIMIT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RoleLimit.class, RoleLimitDef.ROLELIMIT_DEF );

        defByClass.put( RolePortfolio.class, RolePortfolioDef.ROLEPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RolePortfolio.class, RolePortfolioDef.ROLEPORTFOLIO_DEF );

        defByClass.put( RoleRate.class, RoleRateDef.ROLERATE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RoleRate.class, RoleRateDef.ROLERATE_DEF );

        defByClass.put( RoleRolePortfolio.class, RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RoleRolePortfolio.class, RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF );

        defByClass.put( Roles.class, RolesDef.ROLES_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Roles.class, RolesDef.ROLES_DEF );

        // Twenty-four RPSummary registrations follow, one client and server pair for each variant
        // registered in the name section. Each pair reads the constant of its own Def class, so a
        // change to one variant's Def class does not touch the others' entries here.
        defByClass.put( RPSummaryByMonth.class, RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByMonth.class, RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF );

        defByClass.put( RPSummaryByProjByMonth.class, RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByMonth.class, RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF );

        defByClass.put( RPSummaryByProjByQtr.class, RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByQtr.class, RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF );

        defByClass.put( RPSummaryByProjByWeek.class, RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByWeek.class, RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF );

        defByClass.put( RPSummaryByProjByYear.class, RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjByYear.class, RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF );

        defByClass.put( RPSummaryByProjRoleByMonth.class, RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByMonth.class, RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF );

        defByClass.put( RPSummaryByProjRoleByQtr.class, RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByQtr.class, RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF );

        defByClass.put( RPSummaryByProjRoleByWeek.class, RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByWeek.class, RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF );

        defByClass.put( RPSummaryByProjRoleByYear.class, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRoleByYear.class, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF );

        defByClass.put( RPSummaryByProjRsrcByMonth.class, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByMonth.class, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF );

        defByClass.put( RPSummaryByProjRsrcByQtr.class, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByQtr.class, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF );

        defByClass.put( RPSummaryByProjRsrcByWeek.class, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByWeek.class, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF );

        defByClass.put( RPSummaryByProjRsrcByYear.class, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByYear.class, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF );

        defByClass.put( RPSummaryByQtr.class, RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByQtr.class, RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF );

        defByClass.put( RPSummaryByResourceByMonth.class, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByMonth.class, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF );

        defByClass.put( RPSummaryByResourceByQtr.class, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByQtr.class, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF );

        defByClass.put( RPSummaryByResourceByWeek.class, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByWeek.class, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF );

        defByClass.put( RPSummaryByResourceByYear.class, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByResourceByYear.class, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF );

        defByClass.put( RPSummaryByRoleByMonth.class, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByMonth.class, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF );

        defByClass.put( RPSummaryByRoleByQtr.class, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByQtr.class, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF );

        defByClass.put( RPSummaryByRoleByWeek.class, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByWeek.class, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF );

        defByClass.put( RPSummaryByRoleByYear.class, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByRoleByYear.class, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF );

        defByClass.put( RPSummaryByWeek.class, RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByWeek.class, RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF );

        defByClass.put( RPSummaryByYear.class, RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.RPSummaryByYear.class, RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF );

        defByClass.put( Scenario.class, ScenarioDef.SCENARIO_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Scenario.class, ScenarioDef.SCENARIO_DEF );

        defByClass.put( ScenarioNote.class, ScenarioNoteDef.SCENARIONOTE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ScenarioNote.class, ScenarioNoteDef.SCENARIONOTE_DEF );

        defByClass.put( ScenarioProject.class, ScenarioProjectDef.SCENARIOPROJECT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ScenarioProject.class, ScenarioProjectDef.SCENARIOPROJECT_DEF );

        defByClass.put( ScenarioRole.class, ScenarioRoleDef.SCENARIOROLE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ScenarioRole.class, ScenarioRoleDef.SCENARIOROLE_DEF );

        defByClass.put( ScenarioUser.class, ScenarioUserDef.SCENARIOUSER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ScenarioUser.class, ScenarioUserDef.SCENARIOUSER_DEF );

        defByClass.put( ScheduleOption.class, ScheduleOptionDef.SCHEDULEOPTION_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ScheduleOption.class, ScheduleOptionDef.SCHEDULEOPTION_DEF );

        defByClass.put( Shift.class, ShiftDef.SHIFT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Shift.class, ShiftDef.SHIFT_DEF );

        defByClass.put( ShiftPeriod.class, ShiftPeriodDef.SHIFTPERIOD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ShiftPeriod.class, ShiftPeriodDef.SHIFTPERIOD_DEF );

        // Spw is registered under the same names in both sections: "Spw" as the literal and
        // SpwDef.SPW_DEF as the definition. As elsewhere, both keys of the pair share the one
        // object.
        defByClass.put( Spw.class, SpwDef.SPW_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Spw.class, SpwDef.SPW_DEF );

        defByClass.put( StaffingAnalysisViewPref.class, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.StaffingAnalysisViewPref.class, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF );

        defByClass.put( ThresholdParameter.class, ThresholdParameterDef.THRESHOLDPARAMETER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.ThresholdParameter.class, ThresholdParameterDef.THRESHOLDPARAMETER_DEF );

        defByClass.put( Timesheet.class, TimesheetDef.TIMESHEET_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.Timesheet.class, TimesheetDef.TIMESHEET_DEF );

        defByClass.put( TimesheetPeriod.class, TimesheetPeriodDef.TIMESHEETPERIOD_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.TimesheetPeriod.class, TimesheetPeriodDef.TIMESHEETPERIOD_DEF );

        defByClass.put( UnitMeasure.class, UnitMeasureDef.UNITMEASURE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UnitMeasure.class, UnitMeasureDef.UNITMEASURE_DEF );

        // UserDef.USER_DEF serves only the User pair. UserColumn, UserDefinedCode and the other
        // objects below read constants from their own Def classes, even though their names share
        // the User prefix and their Def class names start with "UserDef".
        defByClass.put( User.class, UserDef.USER_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.User.class, UserDef.USER_DEF );

        defByClass.put( UserColumn.class, UserColumnDef.USERCOLUMN_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserColumn.class, UserColumnDef.USERCOLUMN_DEF );

        defByClass.put( UserDefinedCode.class, UserDefinedCodeDef.USERDEFINEDCODE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserDefinedCode.class, UserDefinedCodeDef.USERDEFINEDCODE_DEF );

        defByClass.put( UserDefinedFieldType.class, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserDefinedFieldType.class, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF );

        defByClass.put( UserDefinedFieldValue.class, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserDefinedFieldValue.class, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF );

        defByClass.put( UserEngine.class, UserEngineDef.USERENGINE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserEngine.class, UserEngineDef.USERENGINE_DEF );

        defByClass.put( UserObs.class, UserObsDef.USEROBS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.UserObs.class, UserObsDef.USEROBS_DEF );

        defByClass.put( WbsBudget.class, WbsBudgetDef.WBSBUDGET_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsBudget.class, WbsBudgetDef.WBSBUDGET_DEF );

        defByClass.put( WbsNote.class, WbsNoteDef.WBSNOTE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsNote.class, WbsNoteDef.WBSNOTE_DEF );

        defByClass.put( WbsResource.class, WbsResourceDef.WBSRESOURCE_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsResource.class, WbsResourceDef.WBSRESOURCE_DEF );

        defByClass.put( WbsResourceCatg.class, WbsResourceCatgDef.WBSRESOURCECATG_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsResourceCatg.class, WbsResourceCatgDef.WBSRESOURCECATG_DEF );

        defByClass.put( WbsResourceQty.class, WbsResourceQtyDef.WBSRESOURCEQTY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsResourceQty.class, WbsResourceQtyDef.WBSRESOURCEQTY_DEF );

        defByClass.put( WbsStep.class, WbsStepDef.WBSSTEP_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WbsStep.class, WbsStepDef.WBSSTEP_DEF );

        defByClass.put( WorkspaceActivity.class, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WorkspaceActivity.class, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF );

        defByClass.put( WPDocument.class, WPDocumentDef.WPDOCUMENT_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WPDocument.class, WPDocumentDef.WPDOCUMENT_DEF );

        defByClass.put( WPDocumentCategory.class, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WPDocumentCategory.class, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF );

        // This pair completes defByClass, and with it class initialization. If anything in this
        // block throws, including a Def class's own initialization, the JVM marks this class's
        // initialization as failed. Every later use of BusinessObjectRegistry then throws
        // NoClassDefFoundError instead of returning partial results.
        defByClass.put( WPDocumentStatus.class, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF );
        defByClass.put( com.pelsavia.bo.schema.server.WPDocumentStatus.class, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF );

    }
}
