/*
 * Maps server business-object classes and their name strings to each other and to their
 * BusinessObjectDef definitions, using four static HashMaps filled once when the class is
 * initialized. A class key yields its name or definition, and a name yields its class or
 * definition, each through one map lookup in the four static getters. Three tables are filled from
 * the same list of server classes. The name-to-definition table also holds names whose definitions
 * have no server class here. The maps are private and written only in the static block, and a
 * lookup with an unregistered key returns null.
 */
package com.pelsavia.bo.schema.manifest;

import com.pelsavia.bo.base.server.BusinessObject;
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
 * Holds only static state and static methods. Because no constructor is declared, Java supplies a
 * public no-argument one, but an instance adds nothing since the tables and getters are all
 * static. The tables are built when this class is first actively used, such as on the first getter
 * call, not when a server class or Def type is merely loaded.
 */
public class ServerBOManifest
{
    /**
     * Class-to-name table, built in its declaration rather than in the static block. Java runs
     * static field initializers and static blocks in textual order, and this declaration comes
     * first, so the HashMap exists before the block's first put. Class keys are compared by
     * identity, so only the exact registered class matches; a subclass of a registered type finds
     * nothing and the getter returns null.
     */
    private final static Map<Class<? extends BusinessObject>, String> s_classToBOName = new HashMap<Class<? extends BusinessObject>, String>();

    /**
     * Class-to-definition table, declared as a blank final. It has no initializer here, and the
     * compiler requires the static block to assign it exactly once before any use. Its HashMap is
     * created in the block just ahead of its puts, so moving a put above that assignment would not
     * compile. Its keys are the same server classes used for s_classToBOName, so one class answers
     * both tables.
     */
    private static final Map<Class<? extends BusinessObject>, BusinessObjectDef> s_classToBODef;

    /**
     * Name-to-class table, the inverse of s_classToBOName: each put there has a matching put here
     * with key and value swapped. String keys are compared with equals, so a lookup matches only
     * the exact text and case of the Def constant. If two Def constants ever held equal strings,
     * the later put would replace the earlier class, and the two class tables would no longer
     * invert each other.
     */
    private final static Map<String, Class<? extends BusinessObject>> s_nameToBOClass = new HashMap<String, Class<? extends BusinessObject>>();

    /**
     * Name-to-definition table, also a blank final created in the static block. It is the widest
     * table. Besides a name for each server class in the other blocks, it holds further names
     * whose definitions can be found by name even though no server class for them enters the three
     * class-based tables.
     */
    private static final Map<String, BusinessObjectDef> s_nameToBODef;
    
    /**
     * Runs once, under the JVM's class-initialization lock, when ServerBOManifest is first
     * actively used. Threads calling a getter wait until it completes, and the JVM's
     * initialization rules make the filled maps visible to them without further locking. Reading
     * each Def's _DEF field initializes that Def class if it is not yet initialized. An exception
     * thrown there surfaces as ExceptionInInitializerError on first use, and later uses of this
     * class then fail with NoClassDefFoundError.
     */
    static
    {
        // First block: server class to name. A class literal such as Account.class loads the class
        // but does not run its static initializer, so filling this table does not initialize the
        // server classes themselves. The value is the name constant from the matching Def type.
        // The same constant later keys s_nameToBOClass and s_nameToBODef, which lets a name read
        // from here resolve back to the class and the definition.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Account.class, AccountDef.ACCOUNT_BO_NAME);
        // The Activity types (Activity and the types whose names begin with Activity) are listed
        // together, in the same relative order used in the other three blocks. Keeping the four
        // lists aligned makes it easy to check that a type added to one block has also been added
        // to the others, which the compiler does not check.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Activity.class, ActivityDef.ACTIVITY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityActivityCode.class, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityCode.class, ActivityCodeDef.ACTIVITYCODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityCodeType.class, ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityDocument.class, ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityExpense.class, ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityNote.class, ActivityNoteDef.ACTIVITYNOTE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityOwner.class, ActivityOwnerDef.ACTIVITYOWNER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityPeriodActual.class, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityStep.class, ActivityStepDef.ACTIVITYSTEP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityStepTemplateGroup.class, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityStepTemplateItem.class, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityView.class, ActivityViewDef.ACTIVITYVIEW_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ActivityViewUsers.class, ActivityViewUsersDef.ACTIVITYVIEWUSERS_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Administration.class, AdministrationDef.ADMINISTRATION_BO_NAME);
        // Worked lookup: getBoNameForBOClass(Assignment.class) returns
        // AssignmentDef.ASSIGNMENT_BO_NAME from this entry. Passing that string to
        // getBOClassForName returns Assignment.class again. Passing it to getBODefForName returns
        // AssignmentDef.ASSIGNMENT_DEF, the same object getBoDefForBOClass(Assignment.class)
        // returns, provided no other Def constant holds an equal name string.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Assignment.class, AssignmentDef.ASSIGNMENT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.AssignmentPeriodActual.class, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.AssignmentSummary.class, AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME);
        // BaselineType has a server class and appears in all four blocks. BaselineProjectDef is
        // used only in the name-to-definition block. Its name therefore resolves to
        // BASELINEPROJECT_DEF through getBODefForName, while getBOClassForName returns null for it
        // and no class lookup can reach it.
        s_classToBOName.put(com.pelsavia.bo.schema.server.BaselineType.class, BaselineTypeDef.BASELINETYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.BatchReport.class, BatchReportDef.BATCHREPORT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.BOCalendar.class, BOCalendarDef.BOCALENDAR_BO_NAME);
        // BudgetChangeLog has a class in all four blocks, while EPSBudgetChangeLogDef appears only
        // in the name-to-definition block. A class key here therefore yields only
        // BudgetChangeLog's own name, never the EPS-prefixed one.
        s_classToBOName.put(com.pelsavia.bo.schema.server.BudgetChangeLog.class, BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME);
        // The key type Class<? extends BusinessObject> makes the compiler reject any class literal
        // here whose type is not a subtype of BusinessObject. Each class in this block is
        // therefore known at compile time to be a business object. The name constant is only
        // required to be a String and gets no such check.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Dashboard.class, DashboardDef.DASHBOARD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.DashboardUser.class, DashboardUserDef.DASHBOARDUSER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Dependency.class, DependencyDef.DEPENDENCY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.DictionaryView.class, DictionaryViewDef.DICTIONARYVIEW_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.EstimateHistory.class, EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME);
        // Entries are listed roughly alphabetically by class name, ignoring case, for example
        // BaselineType before BatchReport before BOCalendar. A HashMap keeps no order, and no code
        // here iterates these tables. The order affects only readability and the alignment between
        // blocks, never a lookup result.
        s_classToBOName.put(com.pelsavia.bo.schema.server.ExpeditionProject.class, ExpeditionProjectDef.EXPEDITIONPROJECT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ExpenseCategory.class, ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.FinancialPeriod.class, FinancialPeriodDef.FINANCIALPERIOD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.FormProject.class, FormProjectDef.FORMPROJECT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.FormTemplate.class, FormTemplateDef.FORMTEMPLATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.FormTemplateCategory.class, FormTemplateCategoryDef.FORMTEMPLATECATEGORY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.FundingSource.class, FundingSourceDef.FUNDINGSOURCE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.GlobalPreferences.class, GlobalPreferencesDef.GLOBALPREFERENCES_BO_NAME);
        // Names are taken from each Def's constant rather than written as literals here, so the
        // string entered for a class matches the one its Def declares. Changing a Def constant
        // also changes the key in the two name tables, and callers still holding the old string
        // then get null.
        s_classToBOName.put(com.pelsavia.bo.schema.server.HQData.class, HQDataDef.HQDATA_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.HQuery.class, HQueryDef.HQUERY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Initiation.class, InitiationDef.INITIATION_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.InitiationStageUser.class, InitiationStageUserDef.INITIATIONSTAGEUSER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.InvitedUser.class, InvitedUserDef.INVITEDUSER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.IssueHistory.class, IssueHistoryDef.ISSUEHISTORY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.JobLog.class, JobLogDef.JOBLOG_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.JobService.class, JobServiceDef.JOBSERVICE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Methodology.class, MethodologyDef.METHODOLOGY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.MethodologyWbs.class, MethodologyWbsDef.METHODOLOGYWBS_BO_NAME);
        // The MM-prefixed classes (MMNotebookTopic, MMResource, MMRoles, MMWbsNote) are keyed
        // separately from NotebookTopic, Resource, Roles and WbsNote further down. Each has its
        // own Def type and name constant, so a lookup by one class never yields the other's name
        // or definition.
        s_classToBOName.put(com.pelsavia.bo.schema.server.MMNotebookTopic.class, MMNotebookTopicDef.MMNOTEBOOKTOPIC_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.MMResource.class, MMResourceDef.MMRESOURCE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.MMRoles.class, MMRolesDef.MMROLES_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.MMWbsNote.class, MMWbsNoteDef.MMWBSNOTE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.MSPTemplate.class, MSPTemplateDef.MSPTEMPLATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.NonWorkType.class, NonWorkTypeDef.NONWORKTYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.NotebookTopic.class, NotebookTopicDef.NOTEBOOKTOPIC_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Notification.class, NotificationDef.NOTIFICATION_BO_NAME);
        // Obs and OBSDictionaryView are distinct classes with distinct Def constants. Class keys
        // match by identity and String keys by case-sensitive equals. Letter case in class names
        // therefore has no bearing on lookup, which depends only on the exact Class object or name
        // string passed in.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Obs.class, ObsDef.OBS_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.OBSDictionaryView.class, OBSDictionaryViewDef.OBSDICTIONARYVIEW_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.PeriodAssignmentSummary.class, PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.PeriodResourceRoleSummary.class, PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.PersonalWorkspace.class, PersonalWorkspaceDef.PERSONALWORKSPACE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Phase.class, PhaseDef.PHASE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.PortfolioViewPref.class, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.PrmCurrency.class, PrmCurrencyDef.PRMCURRENCY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Profile.class, ProfileDef.PROFILE_BO_NAME);
        // Project-prefixed types such as ProjectCode, ProjectCodeType and ProjectCodeUser are
        // keyed one by one. ProjectDef and ProjectProfileDef are not among the class entries, so
        // for their names only getBODefForName returns a result.
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectCode.class, ProjectCodeDef.PROJECTCODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectCodeType.class, ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectCodeUser.class, ProjectCodeUserDef.PROJECTCODEUSER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectFunding.class, ProjectFundingDef.PROJECTFUNDING_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectIssue.class, ProjectIssueDef.PROJECTISSUE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectPortfolio.class, ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectProjectCode.class, ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectProjectPortfolio.class, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectReport.class, ProjectReportDef.PROJECTREPORT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectRisk.class, ProjectRiskDef.PROJECTRISK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectSet.class, ProjectSetDef.PROJECTSET_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectSetData.class, ProjectSetDataDef.PROJECTSETDATA_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjectThreshold.class, ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjPortalSettings.class, ProjPortalSettingsDef.PROJPORTALSETTINGS_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ProjProp.class, ProjPropDef.PROJPROP_BO_NAME);
        // Projwbs is keyed by its own class and ProjwbsDef name. WBSDef enters only the
        // name-to-definition block and is a separate definition. A Projwbs lookup never returns
        // WBS_DEF, and a lookup of WBSDef.WBS_BO_NAME never returns Projwbs.class.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Projwbs.class, ProjwbsDef.PROJWBS_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ReferenceDelete.class, ReferenceDeleteDef.REFERENCEDELETE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RelateItem.class, RelateItemDef.RELATEITEM_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Report.class, ReportDef.REPORT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ReportGroup.class, ReportGroupDef.REPORTGROUP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ReportJob.class, ReportJobDef.REPORTJOB_BO_NAME);
        // Resource and the types whose names begin with Resource each have their own entry. A
        // caller holding a ResourceCode object must pass ResourceCode.class; passing
        // Resource.class returns Resource's name. An object's getClass() works as the key only
        // when it returns exactly the registered class.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Resource.class, ResourceDef.RESOURCE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceCode.class, ResourceCodeDef.RESOURCECODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceCodeType.class, ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceCurve.class, ResourceCurveDef.RESOURCECURVE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceHour.class, ResourceHourDef.RESOURCEHOUR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourcePortfolio.class, ResourcePortfolioDef.RESOURCEPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceRate.class, ResourceRateDef.RESOURCERATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceResourceCode.class, ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceResourcePortfolio.class, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceRole.class, ResourceRoleDef.RESOURCEROLE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ResourceSecurity.class, ResourceSecurityDef.RESOURCESECURITY_BO_NAME);
        // A null argument to getBoNameForBOClass or getBoDefForBOClass does not throw. HashMap
        // allows a null key, and since no put in these blocks uses null as a key, the getter
        // returns null, just as it does for any class left out of this list.
        s_classToBOName.put(com.pelsavia.bo.schema.server.RiskType.class, RiskTypeDef.RISKTYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RoleLimit.class, RoleLimitDef.ROLELIMIT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RolePortfolio.class, RolePortfolioDef.ROLEPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RoleRate.class, RoleRateDef.ROLERATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RoleRolePortfolio.class, RoleRolePortfolioDef.ROLEROLEPORTFOLIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Roles.class, RolesDef.ROLES_BO_NAME);
        // The RPSummary entries form the largest run of similar types. Each variant, such as
        // RPSummaryByProjRoleByWeek, has a class and Def of its own, and no shared entry covers
        // the group. Adding another variant needs its own line in each of the four blocks.
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByFP.class, RPSummaryByFPDef.RPSUMMARYBYFP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByMonth.class, RPSummaryByMonthDef.RPSUMMARYBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjByFP.class, RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjByMonth.class, RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjByQtr.class, RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjByWeek.class, RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjByYear.class, RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByFP.class, RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByMonth.class, RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByQtr.class, RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByWeek.class, RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByYear.class, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByFP.class, RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByMonth.class, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByQtr.class, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByWeek.class, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByYear.class, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByQtr.class, RPSummaryByQtrDef.RPSUMMARYBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByMonth.class, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByQtr.class, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByWeek.class, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByYear.class, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByMonth.class, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByQtr.class, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByWeek.class, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByYear.class, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByWeek.class, RPSummaryByWeekDef.RPSUMMARYBYWEEK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.RPSummaryByYear.class, RPSummaryByYearDef.RPSUMMARYBYYEAR_BO_NAME);
        // Scenario and the types whose names begin with Scenario are entered one by one, each
        // value coming from the Def named after the same type. Pairing a class with a constant
        // from a different Def would still compile, and only a lookup's result would show the
        // mismatch.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Scenario.class, ScenarioDef.SCENARIO_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ScenarioNote.class, ScenarioNoteDef.SCENARIONOTE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ScenarioProject.class, ScenarioProjectDef.SCENARIOPROJECT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ScenarioRole.class, ScenarioRoleDef.SCENARIOROLE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ScenarioUser.class, ScenarioUserDef.SCENARIOUSER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ScheduleOption.class, ScheduleOptionDef.SCHEDULEOPTION_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Shift.class, ShiftDef.SHIFT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ShiftPeriod.class, ShiftPeriodDef.SHIFTPERIOD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.Spw.class, SpwDef.SPW_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.StaffingAnalysisViewPref.class, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.SummaryTask.class, SummaryTaskDef.SUMMARYTASK_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.SummaryTaskData.class, SummaryTaskDataDef.SUMMARYTASKDATA_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.TemplateCategory.class, TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ThresholdParameter.class, ThresholdParameterDef.THRESHOLDPARAMETER_BO_NAME);
        // The Timesheet entries follow the same pattern. The class maps hold the class itself, not
        // an instance, so filling them creates no business object, and the tables keep the same
        // size for the life of the class.
        s_classToBOName.put(com.pelsavia.bo.schema.server.Timesheet.class, TimesheetDef.TIMESHEET_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.TimesheetAudit.class, TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.TimesheetDelegate.class, TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.TimesheetPeriod.class, TimesheetPeriodDef.TIMESHEETPERIOD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UIView.class, UIViewDef.UIVIEW_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UIViewDashboard.class, UIViewDashboardDef.UIVIEWDASHBOARD_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UnitMeasure.class, UnitMeasureDef.UNITMEASURE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UPK.class, UPKDef.UPK_BO_NAME);
        // User, UserColumn, UserDefinedCode and the other User-prefixed types are separate keys.
        // getBoNameForBOClass(User.class) returns UserDef.USER_BO_NAME, and getBOClassForName on
        // that string returns User.class, closing the round trip through the inverse table.
        s_classToBOName.put(com.pelsavia.bo.schema.server.User.class, UserDef.USER_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserColumn.class, UserColumnDef.USERCOLUMN_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserDefinedCode.class, UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserDefinedFieldType.class, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserDefinedFieldValue.class, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserEngine.class, UserEngineDef.USERENGINE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.UserObs.class, UserObsDef.USEROBS_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.ViewProp.class, ViewPropDef.VIEWPROP_BO_NAME);
        // The Wbs-prefixed types (WbsBudget, WbsNote, WbsResource and the rest) have server
        // classes. WBSDef is entered only by name, in the last block.
        // getBODefForName(WBSDef.WBS_BO_NAME) yields WBS_DEF, while the class-keyed lookups and
        // getBOClassForName have nothing for it.
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsBudget.class, WbsBudgetDef.WBSBUDGET_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsNote.class, WbsNoteDef.WBSNOTE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsResource.class, WbsResourceDef.WBSRESOURCE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsResourceCatg.class, WbsResourceCatgDef.WBSRESOURCECATG_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsResourceQty.class, WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WbsStep.class, WbsStepDef.WBSSTEP_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WorkflowTemplate.class, WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WorkspaceActivity.class, WorkspaceActivityDef.WORKSPACEACTIVITY_BO_NAME);
        // WPDocument and its two related types close the list after WorkspaceActivity, following
        // the case-insensitive order in which "wp" sorts after "wo". The same three entries end
        // each of the three class-based blocks.
        s_classToBOName.put(com.pelsavia.bo.schema.server.WPDocument.class, WPDocumentDef.WPDOCUMENT_BO_NAME);
        s_classToBOName.put(com.pelsavia.bo.schema.server.WPDocumentCategory.class, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_BO_NAME);
        // Last class-to-name entry, making 170 put calls in this block. A repeated class literal
        // would replace its earlier value rather than add an entry, so the table holds one entry
        // per distinct class listed.
        s_classToBOName.put(com.pelsavia.bo.schema.server.WPDocumentStatus.class, WPDocumentStatusDef.WPDOCUMENTSTATUS_BO_NAME);

        // s_classToBODef is assigned only after s_classToBOName is filled. Neither table reads the
        // other, so this order does not affect lookup, but the assignment must come before this
        // table's own puts.
        s_classToBODef = new HashMap<Class<? extends BusinessObject>, BusinessObjectDef>();
        // Second block: server class to definition object. Each _DEF field read here is the object
        // callers receive from getBoDefForBOClass. The map stores that reference, so every caller
        // asking for Account.class gets the same AccountDef.ACCOUNT_DEF object.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Account.class, AccountDef.ACCOUNT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Activity.class, ActivityDef.ACTIVITY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityActivityCode.class, ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityCode.class, ActivityCodeDef.ACTIVITYCODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityCodeType.class, ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityDocument.class, ActivityDocumentDef.ACTIVITYDOCUMENT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityExpense.class, ActivityExpenseDef.ACTIVITYEXPENSE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityNote.class, ActivityNoteDef.ACTIVITYNOTE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityOwner.class, ActivityOwnerDef.ACTIVITYOWNER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityPeriodActual.class, ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityStep.class, ActivityStepDef.ACTIVITYSTEP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityStepTemplateGroup.class, ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityStepTemplateItem.class, ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityView.class, ActivityViewDef.ACTIVITYVIEW_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ActivityViewUsers.class, ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Administration.class, AdministrationDef.ADMINISTRATION_DEF);
        // HashMap accepts null values. A _DEF field read as null would be stored and later
        // returned as null, which callers cannot tell apart from an unregistered class, since none
        // of the getters calls containsKey.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Assignment.class, AssignmentDef.ASSIGNMENT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.AssignmentPeriodActual.class, AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.AssignmentSummary.class, AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.BaselineType.class, BaselineTypeDef.BASELINETYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.BatchReport.class, BatchReportDef.BATCHREPORT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.BOCalendar.class, BOCalendarDef.BOCALENDAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.BudgetChangeLog.class, BudgetChangeLogDef.BUDGETCHANGELOG_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Dashboard.class, DashboardDef.DASHBOARD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.DashboardUser.class, DashboardUserDef.DASHBOARDUSER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Dependency.class, DependencyDef.DEPENDENCY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.DictionaryView.class, DictionaryViewDef.DICTIONARYVIEW_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.EstimateHistory.class, EstimateHistoryDef.ESTIMATEHISTORY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ExpeditionProject.class, ExpeditionProjectDef.EXPEDITIONPROJECT_DEF);
        // This table and s_nameToBODef are filled from the same _DEF constants.
        // getBoDefForBOClass(ExpenseCategory.class) is therefore the same reference as
        // getBODefForName(ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME), so callers get one object
        // whichever route they use.
        s_classToBODef.put(com.pelsavia.bo.schema.server.ExpenseCategory.class, ExpenseCategoryDef.EXPENSECATEGORY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.FinancialPeriod.class, FinancialPeriodDef.FINANCIALPERIOD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.FormProject.class, FormProjectDef.FORMPROJECT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.FormTemplate.class, FormTemplateDef.FORMTEMPLATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.FormTemplateCategory.class, FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.FundingSource.class, FundingSourceDef.FUNDINGSOURCE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.GlobalPreferences.class, GlobalPreferencesDef.GLOBALPREFERENCES_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.HQData.class, HQDataDef.HQDATA_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.HQuery.class, HQueryDef.HQUERY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Initiation.class, InitiationDef.INITIATION_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.InitiationStageUser.class, InitiationStageUserDef.INITIATIONSTAGEUSER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.InvitedUser.class, InvitedUserDef.INVITEDUSER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.IssueHistory.class, IssueHistoryDef.ISSUEHISTORY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.JobLog.class, JobLogDef.JOBLOG_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.JobService.class, JobServiceDef.JOBSERVICE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Methodology.class, MethodologyDef.METHODOLOGY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MethodologyWbs.class, MethodologyWbsDef.METHODOLOGYWBS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MMNotebookTopic.class, MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MMResource.class, MMResourceDef.MMRESOURCE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MMRoles.class, MMRolesDef.MMROLES_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MMWbsNote.class, MMWbsNoteDef.MMWBSNOTE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.MSPTemplate.class, MSPTemplateDef.MSPTEMPLATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.NonWorkType.class, NonWorkTypeDef.NONWORKTYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.NotebookTopic.class, NotebookTopicDef.NOTEBOOKTOPIC_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Notification.class, NotificationDef.NOTIFICATION_DEF);
        // The definition for Obs is ObsDef.OBS_DEF, and OBSDictionaryView has its own
        // OBSDICTIONARYVIEW_DEF. The class table never falls back from one type to a related one:
        // a class absent from this block returns null even when a related definition exists under
        // some name in s_nameToBODef.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Obs.class, ObsDef.OBS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.OBSDictionaryView.class, OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.PeriodAssignmentSummary.class, PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.PeriodResourceRoleSummary.class, PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.PersonalWorkspace.class, PersonalWorkspaceDef.PERSONALWORKSPACE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Phase.class, PhaseDef.PHASE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.PortfolioViewPref.class, PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.PrmCurrency.class, PrmCurrencyDef.PRMCURRENCY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Profile.class, ProfileDef.PROFILE_DEF);
        // ProjectCode maps to PROJECTCODE_DEF. No entry in this block leads to
        // ProjectDef.PROJECT_DEF or ProjectProfileDef.PROJECTPROFILE_DEF, so code holding only a
        // class can reach those two definitions only through their names.
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectCode.class, ProjectCodeDef.PROJECTCODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectCodeType.class, ProjectCodeTypeDef.PROJECTCODETYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectCodeUser.class, ProjectCodeUserDef.PROJECTCODEUSER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectFunding.class, ProjectFundingDef.PROJECTFUNDING_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectIssue.class, ProjectIssueDef.PROJECTISSUE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectPortfolio.class, ProjectPortfolioDef.PROJECTPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectProjectCode.class, ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectProjectPortfolio.class, ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectReport.class, ProjectReportDef.PROJECTREPORT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectRisk.class, ProjectRiskDef.PROJECTRISK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectSet.class, ProjectSetDef.PROJECTSET_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectSetData.class, ProjectSetDataDef.PROJECTSETDATA_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjectThreshold.class, ProjectThresholdDef.PROJECTTHRESHOLD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjPortalSettings.class, ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ProjProp.class, ProjPropDef.PROJPROP_DEF);
        // Projwbs maps to PROJWBS_DEF. Each put replaces any value already stored under an equal
        // key. Placing the same class twice in this block with different definitions would keep
        // only the later one, and HashMap raises no error for the repeat.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Projwbs.class, ProjwbsDef.PROJWBS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ReferenceDelete.class, ReferenceDeleteDef.REFERENCEDELETE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RelateItem.class, RelateItemDef.RELATEITEM_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Report.class, ReportDef.REPORT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ReportGroup.class, ReportGroupDef.REPORTGROUP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ReportJob.class, ReportJobDef.REPORTJOB_DEF);
        // Resource.class maps to RESOURCE_DEF. Class identity also depends on the class loader, so
        // a server class loaded again by a different loader is a different key and finds nothing
        // here, even though its name is the same.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Resource.class, ResourceDef.RESOURCE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceCode.class, ResourceCodeDef.RESOURCECODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceCodeType.class, ResourceCodeTypeDef.RESOURCECODETYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceCurve.class, ResourceCurveDef.RESOURCECURVE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceHour.class, ResourceHourDef.RESOURCEHOUR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourcePortfolio.class, ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceRate.class, ResourceRateDef.RESOURCERATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceResourceCode.class, ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceResourcePortfolio.class, ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceRole.class, ResourceRoleDef.RESOURCEROLE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ResourceSecurity.class, ResourceSecurityDef.RESOURCESECURITY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RiskType.class, RiskTypeDef.RISKTYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RoleLimit.class, RoleLimitDef.ROLELIMIT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RolePortfolio.class, RolePortfolioDef.ROLEPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RoleRate.class, RoleRateDef.ROLERATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RoleRolePortfolio.class, RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Roles.class, RolesDef.ROLES_DEF);
        // First of the RPSummary definitions. Each variant's value is read from its own Def type,
        // for example RPSummaryByMonth.class to RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF, so
        // getting a variant's definition needs that exact variant's class.
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByFP.class, RPSummaryByFPDef.RPSUMMARYBYFP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByMonth.class, RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjByFP.class, RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjByMonth.class, RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjByQtr.class, RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjByWeek.class, RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjByYear.class, RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByFP.class, RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByMonth.class, RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByQtr.class, RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByWeek.class, RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRoleByYear.class, RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByFP.class, RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByMonth.class, RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByQtr.class, RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByWeek.class, RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByYear.class, RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByQtr.class, RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByMonth.class, RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByQtr.class, RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByWeek.class, RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByResourceByYear.class, RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByMonth.class, RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByQtr.class, RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByWeek.class, RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByRoleByYear.class, RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByWeek.class, RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.RPSummaryByYear.class, RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF);
        // The value type is BusinessObjectDef, so each _DEF constant must be assignable to it for
        // this line to compile. The compiler checks that type, but not that the definition belongs
        // to the class on the key side.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Scenario.class, ScenarioDef.SCENARIO_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ScenarioNote.class, ScenarioNoteDef.SCENARIONOTE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ScenarioProject.class, ScenarioProjectDef.SCENARIOPROJECT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ScenarioRole.class, ScenarioRoleDef.SCENARIOROLE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ScenarioUser.class, ScenarioUserDef.SCENARIOUSER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ScheduleOption.class, ScheduleOptionDef.SCHEDULEOPTION_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Shift.class, ShiftDef.SHIFT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ShiftPeriod.class, ShiftPeriodDef.SHIFTPERIOD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.Spw.class, SpwDef.SPW_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.StaffingAnalysisViewPref.class, StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.SummaryTask.class, SummaryTaskDef.SUMMARYTASK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.SummaryTaskData.class, SummaryTaskDataDef.SUMMARYTASKDATA_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.TemplateCategory.class, TemplateCategoryDef.TEMPLATECATEGORY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ThresholdParameter.class, ThresholdParameterDef.THRESHOLDPARAMETER_DEF);
        // The four tables share no code. A lookup here does not depend on the matching name
        // entries being present, so a class can still resolve to its definition even if the name
        // blocks were edited separately.
        s_classToBODef.put(com.pelsavia.bo.schema.server.Timesheet.class, TimesheetDef.TIMESHEET_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.TimesheetAudit.class, TimesheetAuditDef.TIMESHEETAUDIT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.TimesheetDelegate.class, TimesheetDelegateDef.TIMESHEETDELEGATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.TimesheetPeriod.class, TimesheetPeriodDef.TIMESHEETPERIOD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UIView.class, UIViewDef.UIVIEW_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UIViewDashboard.class, UIViewDashboardDef.UIVIEWDASHBOARD_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UnitMeasure.class, UnitMeasureDef.UNITMEASURE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UPK.class, UPKDef.UPK_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.User.class, UserDef.USER_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserColumn.class, UserColumnDef.USERCOLUMN_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserDefinedCode.class, UserDefinedCodeDef.USERDEFINEDCODE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserDefinedFieldType.class, UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserDefinedFieldValue.class, UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserEngine.class, UserEngineDef.USERENGINE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.UserObs.class, UserObsDef.USEROBS_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.ViewProp.class, ViewPropDef.VIEWPROP_DEF);
        // WbsBudget maps to WBSBUDGET_DEF. WBSDef.WBS_DEF has no class key in this block, so
        // getBoDefForBOClass cannot return it for any argument.
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsBudget.class, WbsBudgetDef.WBSBUDGET_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsNote.class, WbsNoteDef.WBSNOTE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsResource.class, WbsResourceDef.WBSRESOURCE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsResourceCatg.class, WbsResourceCatgDef.WBSRESOURCECATG_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsResourceQty.class, WbsResourceQtyDef.WBSRESOURCEQTY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WbsStep.class, WbsStepDef.WBSSTEP_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WorkflowTemplate.class, WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WorkspaceActivity.class, WorkspaceActivityDef.WORKSPACEACTIVITY_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WPDocument.class, WPDocumentDef.WPDOCUMENT_DEF);
        s_classToBODef.put(com.pelsavia.bo.schema.server.WPDocumentCategory.class, WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF);
        // Last class-to-definition entry. This block makes 170 put calls in the same order as the
        // class-to-name block, so the two class tables have the same key set as long as each list
        // names each class once.
        s_classToBODef.put(com.pelsavia.bo.schema.server.WPDocumentStatus.class, WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF);
        

        // Third block: name to server class, the inverse of the first block. It is filled after
        // the two class-keyed tables, but no table reads another, so block order matters only in
        // that each blank final is assigned before its puts. Each key is the same _BO_NAME
        // constant the first block used as a value.
        s_nameToBOClass.put(AccountDef.ACCOUNT_BO_NAME , com.pelsavia.bo.schema.server.Account.class );
        s_nameToBOClass.put(ActivityDef.ACTIVITY_BO_NAME , com.pelsavia.bo.schema.server.Activity.class );
        s_nameToBOClass.put(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME , com.pelsavia.bo.schema.server.ActivityActivityCode.class );
        s_nameToBOClass.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME , com.pelsavia.bo.schema.server.ActivityCode.class );
        s_nameToBOClass.put(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME , com.pelsavia.bo.schema.server.ActivityCodeType.class );
        s_nameToBOClass.put(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME , com.pelsavia.bo.schema.server.ActivityDocument.class );
        s_nameToBOClass.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME , com.pelsavia.bo.schema.server.ActivityExpense.class );
        s_nameToBOClass.put(ActivityNoteDef.ACTIVITYNOTE_BO_NAME , com.pelsavia.bo.schema.server.ActivityNote.class );
        // Worked round trip for ActivityOwner:
        // getBOClassForName(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME) returns ActivityOwner.class
        // from this entry. getBoNameForBOClass(ActivityOwner.class) returns the same constant from
        // the first block, so class to name and back yields the original class.
        s_nameToBOClass.put(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME , com.pelsavia.bo.schema.server.ActivityOwner.class );
        s_nameToBOClass.put(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME , com.pelsavia.bo.schema.server.ActivityPeriodActual.class );
        s_nameToBOClass.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME , com.pelsavia.bo.schema.server.ActivityStep.class );
        s_nameToBOClass.put(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME , com.pelsavia.bo.schema.server.ActivityStepTemplateGroup.class );
        s_nameToBOClass.put(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME , com.pelsavia.bo.schema.server.ActivityStepTemplateItem.class );
        s_nameToBOClass.put(ActivityViewDef.ACTIVITYVIEW_BO_NAME , com.pelsavia.bo.schema.server.ActivityView.class );
        s_nameToBOClass.put(ActivityViewUsersDef.ACTIVITYVIEWUSERS_BO_NAME , com.pelsavia.bo.schema.server.ActivityViewUsers.class );
        s_nameToBOClass.put(AdministrationDef.ADMINISTRATION_BO_NAME , com.pelsavia.bo.schema.server.Administration.class );
        s_nameToBOClass.put(AssignmentDef.ASSIGNMENT_BO_NAME , com.pelsavia.bo.schema.server.Assignment.class );
        s_nameToBOClass.put(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME , com.pelsavia.bo.schema.server.AssignmentPeriodActual.class );
        s_nameToBOClass.put(AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME , com.pelsavia.bo.schema.server.AssignmentSummary.class );
        // BaselineType has an entry here, but BaselineProject does not. Asking for the class of
        // BaselineProjectDef.BASELINEPROJECT_BO_NAME returns null even though getBODefForName
        // returns its definition, so callers that resolve a name to both must handle a null class
        // separately.
        s_nameToBOClass.put(BaselineTypeDef.BASELINETYPE_BO_NAME , com.pelsavia.bo.schema.server.BaselineType.class );
        s_nameToBOClass.put(BatchReportDef.BATCHREPORT_BO_NAME , com.pelsavia.bo.schema.server.BatchReport.class );
        s_nameToBOClass.put(BOCalendarDef.BOCALENDAR_BO_NAME , com.pelsavia.bo.schema.server.BOCalendar.class );
        s_nameToBOClass.put(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME , com.pelsavia.bo.schema.server.BudgetChangeLog.class );
        s_nameToBOClass.put(DashboardDef.DASHBOARD_BO_NAME , com.pelsavia.bo.schema.server.Dashboard.class );
        s_nameToBOClass.put(DashboardUserDef.DASHBOARDUSER_BO_NAME , com.pelsavia.bo.schema.server.DashboardUser.class );
        s_nameToBOClass.put(DependencyDef.DEPENDENCY_BO_NAME , com.pelsavia.bo.schema.server.Dependency.class );
        s_nameToBOClass.put(DictionaryViewDef.DICTIONARYVIEW_BO_NAME , com.pelsavia.bo.schema.server.DictionaryView.class );
        s_nameToBOClass.put(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME , com.pelsavia.bo.schema.server.EstimateHistory.class );
        s_nameToBOClass.put(ExpeditionProjectDef.EXPEDITIONPROJECT_BO_NAME , com.pelsavia.bo.schema.server.ExpeditionProject.class );
        s_nameToBOClass.put(ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME , com.pelsavia.bo.schema.server.ExpenseCategory.class );
        s_nameToBOClass.put(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME , com.pelsavia.bo.schema.server.FinancialPeriod.class );
        s_nameToBOClass.put(FormProjectDef.FORMPROJECT_BO_NAME , com.pelsavia.bo.schema.server.FormProject.class );
        s_nameToBOClass.put(FormTemplateDef.FORMTEMPLATE_BO_NAME , com.pelsavia.bo.schema.server.FormTemplate.class );
        s_nameToBOClass.put(FormTemplateCategoryDef.FORMTEMPLATECATEGORY_BO_NAME , com.pelsavia.bo.schema.server.FormTemplateCategory.class );
        s_nameToBOClass.put(FundingSourceDef.FUNDINGSOURCE_BO_NAME , com.pelsavia.bo.schema.server.FundingSource.class );
        s_nameToBOClass.put(GlobalPreferencesDef.GLOBALPREFERENCES_BO_NAME , com.pelsavia.bo.schema.server.GlobalPreferences.class );
        s_nameToBOClass.put(HQDataDef.HQDATA_BO_NAME , com.pelsavia.bo.schema.server.HQData.class );
        s_nameToBOClass.put(HQueryDef.HQUERY_BO_NAME , com.pelsavia.bo.schema.server.HQuery.class );
        s_nameToBOClass.put(InitiationDef.INITIATION_BO_NAME , com.pelsavia.bo.schema.server.Initiation.class );
        s_nameToBOClass.put(InitiationStageUserDef.INITIATIONSTAGEUSER_BO_NAME , com.pelsavia.bo.schema.server.InitiationStageUser.class );
        s_nameToBOClass.put(InvitedUserDef.INVITEDUSER_BO_NAME , com.pelsavia.bo.schema.server.InvitedUser.class );
        s_nameToBOClass.put(IssueHistoryDef.ISSUEHISTORY_BO_NAME , com.pelsavia.bo.schema.server.IssueHistory.class );
        s_nameToBOClass.put(JobLogDef.JOBLOG_BO_NAME , com.pelsavia.bo.schema.server.JobLog.class );
        s_nameToBOClass.put(JobServiceDef.JOBSERVICE_BO_NAME , com.pelsavia.bo.schema.server.JobService.class );
        s_nameToBOClass.put(MethodologyDef.METHODOLOGY_BO_NAME , com.pelsavia.bo.schema.server.Methodology.class );
        s_nameToBOClass.put(MethodologyWbsDef.METHODOLOGYWBS_BO_NAME , com.pelsavia.bo.schema.server.MethodologyWbs.class );
        s_nameToBOClass.put(MMNotebookTopicDef.MMNOTEBOOKTOPIC_BO_NAME , com.pelsavia.bo.schema.server.MMNotebookTopic.class );
        s_nameToBOClass.put(MMResourceDef.MMRESOURCE_BO_NAME , com.pelsavia.bo.schema.server.MMResource.class );
        s_nameToBOClass.put(MMRolesDef.MMROLES_BO_NAME , com.pelsavia.bo.schema.server.MMRoles.class );
        s_nameToBOClass.put(MMWbsNoteDef.MMWBSNOTE_BO_NAME , com.pelsavia.bo.schema.server.MMWbsNote.class );
        s_nameToBOClass.put(MSPTemplateDef.MSPTEMPLATE_BO_NAME , com.pelsavia.bo.schema.server.MSPTemplate.class );
        s_nameToBOClass.put(NonWorkTypeDef.NONWORKTYPE_BO_NAME , com.pelsavia.bo.schema.server.NonWorkType.class );
        s_nameToBOClass.put(NotebookTopicDef.NOTEBOOKTOPIC_BO_NAME , com.pelsavia.bo.schema.server.NotebookTopic.class );
        s_nameToBOClass.put(NotificationDef.NOTIFICATION_BO_NAME , com.pelsavia.bo.schema.server.Notification.class );
        // Keys are compared with String.equals, so OBSDictionaryViewDef.OBSDICTIONARYVIEW_BO_NAME
        // and ObsDef.OBS_BO_NAME are separate keys unless their texts are equal. A caller passing
        // a name in another letter case gets null, because the argument is not case-folded or
        // trimmed.
        s_nameToBOClass.put(ObsDef.OBS_BO_NAME , com.pelsavia.bo.schema.server.Obs.class );
        s_nameToBOClass.put(OBSDictionaryViewDef.OBSDICTIONARYVIEW_BO_NAME , com.pelsavia.bo.schema.server.OBSDictionaryView.class );
        s_nameToBOClass.put(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_BO_NAME , com.pelsavia.bo.schema.server.PeriodAssignmentSummary.class );
        s_nameToBOClass.put(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_BO_NAME , com.pelsavia.bo.schema.server.PeriodResourceRoleSummary.class );
        s_nameToBOClass.put(PersonalWorkspaceDef.PERSONALWORKSPACE_BO_NAME , com.pelsavia.bo.schema.server.PersonalWorkspace.class );
        s_nameToBOClass.put(PhaseDef.PHASE_BO_NAME , com.pelsavia.bo.schema.server.Phase.class );
        s_nameToBOClass.put(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME , com.pelsavia.bo.schema.server.PortfolioViewPref.class );
        s_nameToBOClass.put(PrmCurrencyDef.PRMCURRENCY_BO_NAME , com.pelsavia.bo.schema.server.PrmCurrency.class );
        s_nameToBOClass.put(ProfileDef.PROFILE_BO_NAME , com.pelsavia.bo.schema.server.Profile.class );
        // Name lookups are exact, not by prefix.
        // getBOClassForName(ProjectCodeDef.PROJECTCODE_BO_NAME) finds ProjectCode.class, while a
        // longer string that merely begins with that name finds nothing.
        s_nameToBOClass.put(ProjectCodeDef.PROJECTCODE_BO_NAME , com.pelsavia.bo.schema.server.ProjectCode.class );
        s_nameToBOClass.put(ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME , com.pelsavia.bo.schema.server.ProjectCodeType.class );
        s_nameToBOClass.put(ProjectCodeUserDef.PROJECTCODEUSER_BO_NAME , com.pelsavia.bo.schema.server.ProjectCodeUser.class );
        s_nameToBOClass.put(ProjectFundingDef.PROJECTFUNDING_BO_NAME , com.pelsavia.bo.schema.server.ProjectFunding.class );
        s_nameToBOClass.put(ProjectIssueDef.PROJECTISSUE_BO_NAME , com.pelsavia.bo.schema.server.ProjectIssue.class );
        s_nameToBOClass.put(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.ProjectPortfolio.class );
        s_nameToBOClass.put(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME , com.pelsavia.bo.schema.server.ProjectProjectCode.class );
        s_nameToBOClass.put(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.ProjectProjectPortfolio.class );
        s_nameToBOClass.put(ProjectReportDef.PROJECTREPORT_BO_NAME , com.pelsavia.bo.schema.server.ProjectReport.class );
        s_nameToBOClass.put(ProjectRiskDef.PROJECTRISK_BO_NAME , com.pelsavia.bo.schema.server.ProjectRisk.class );
        s_nameToBOClass.put(ProjectSetDef.PROJECTSET_BO_NAME , com.pelsavia.bo.schema.server.ProjectSet.class );
        s_nameToBOClass.put(ProjectSetDataDef.PROJECTSETDATA_BO_NAME , com.pelsavia.bo.schema.server.ProjectSetData.class );
        s_nameToBOClass.put(ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME , com.pelsavia.bo.schema.server.ProjectThreshold.class );
        s_nameToBOClass.put(ProjPortalSettingsDef.PROJPORTALSETTINGS_BO_NAME , com.pelsavia.bo.schema.server.ProjPortalSettings.class );
        s_nameToBOClass.put(ProjPropDef.PROJPROP_BO_NAME , com.pelsavia.bo.schema.server.ProjProp.class );
        // Projwbs maps back to its class. The result is typed Class<? extends BusinessObject>, so
        // callers can use it wherever a business-object class is expected without an unchecked
        // cast.
        s_nameToBOClass.put(ProjwbsDef.PROJWBS_BO_NAME , com.pelsavia.bo.schema.server.Projwbs.class );
        s_nameToBOClass.put(ReferenceDeleteDef.REFERENCEDELETE_BO_NAME , com.pelsavia.bo.schema.server.ReferenceDelete.class );
        s_nameToBOClass.put(RelateItemDef.RELATEITEM_BO_NAME , com.pelsavia.bo.schema.server.RelateItem.class );
        s_nameToBOClass.put(ReportDef.REPORT_BO_NAME , com.pelsavia.bo.schema.server.Report.class );
        s_nameToBOClass.put(ReportGroupDef.REPORTGROUP_BO_NAME , com.pelsavia.bo.schema.server.ReportGroup.class );
        s_nameToBOClass.put(ReportJobDef.REPORTJOB_BO_NAME , com.pelsavia.bo.schema.server.ReportJob.class );
        s_nameToBOClass.put(ResourceDef.RESOURCE_BO_NAME , com.pelsavia.bo.schema.server.Resource.class );
        s_nameToBOClass.put(ResourceCodeDef.RESOURCECODE_BO_NAME , com.pelsavia.bo.schema.server.ResourceCode.class );
        s_nameToBOClass.put(ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME , com.pelsavia.bo.schema.server.ResourceCodeType.class );
        s_nameToBOClass.put(ResourceCurveDef.RESOURCECURVE_BO_NAME , com.pelsavia.bo.schema.server.ResourceCurve.class );
        s_nameToBOClass.put(ResourceHourDef.RESOURCEHOUR_BO_NAME , com.pelsavia.bo.schema.server.ResourceHour.class );
        s_nameToBOClass.put(ResourcePortfolioDef.RESOURCEPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.ResourcePortfolio.class );
        s_nameToBOClass.put(ResourceRateDef.RESOURCERATE_BO_NAME , com.pelsavia.bo.schema.server.ResourceRate.class );
        s_nameToBOClass.put(ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME , com.pelsavia.bo.schema.server.ResourceResourceCode.class );
        s_nameToBOClass.put(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.ResourceResourcePortfolio.class );
        s_nameToBOClass.put(ResourceRoleDef.RESOURCEROLE_BO_NAME , com.pelsavia.bo.schema.server.ResourceRole.class );
        s_nameToBOClass.put(ResourceSecurityDef.RESOURCESECURITY_BO_NAME , com.pelsavia.bo.schema.server.ResourceSecurity.class );
        s_nameToBOClass.put(RiskTypeDef.RISKTYPE_BO_NAME , com.pelsavia.bo.schema.server.RiskType.class );
        s_nameToBOClass.put(RoleLimitDef.ROLELIMIT_BO_NAME , com.pelsavia.bo.schema.server.RoleLimit.class );
        s_nameToBOClass.put(RolePortfolioDef.ROLEPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.RolePortfolio.class );
        s_nameToBOClass.put(RoleRateDef.ROLERATE_BO_NAME , com.pelsavia.bo.schema.server.RoleRate.class );
        s_nameToBOClass.put(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_BO_NAME , com.pelsavia.bo.schema.server.RoleRolePortfolio.class );
        s_nameToBOClass.put(RolesDef.ROLES_BO_NAME , com.pelsavia.bo.schema.server.Roles.class );
        // RPSummary names map to their classes one by one. A string built at run time gets a class
        // only if it equals one of these Def constants exactly.
        s_nameToBOClass.put(RPSummaryByFPDef.RPSUMMARYBYFP_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByFP.class );
        s_nameToBOClass.put(RPSummaryByMonthDef.RPSUMMARYBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByMonth.class );
        s_nameToBOClass.put(RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjByFP.class );
        s_nameToBOClass.put(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjByMonth.class );
        s_nameToBOClass.put(RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjByQtr.class );
        s_nameToBOClass.put(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjByWeek.class );
        s_nameToBOClass.put(RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjByYear.class );
        s_nameToBOClass.put(RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRoleByFP.class );
        s_nameToBOClass.put(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRoleByMonth.class );
        s_nameToBOClass.put(RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRoleByQtr.class );
        s_nameToBOClass.put(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRoleByWeek.class );
        s_nameToBOClass.put(RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRoleByYear.class );
        s_nameToBOClass.put(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByFP.class );
        s_nameToBOClass.put(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByMonth.class );
        s_nameToBOClass.put(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByQtr.class );
        s_nameToBOClass.put(RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByWeek.class );
        s_nameToBOClass.put(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByProjRsrcByYear.class );
        s_nameToBOClass.put(RPSummaryByQtrDef.RPSUMMARYBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByQtr.class );
        s_nameToBOClass.put(RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByResourceByMonth.class );
        s_nameToBOClass.put(RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByResourceByQtr.class );
        s_nameToBOClass.put(RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByResourceByWeek.class );
        s_nameToBOClass.put(RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByResourceByYear.class );
        s_nameToBOClass.put(RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByRoleByMonth.class );
        s_nameToBOClass.put(RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByRoleByQtr.class );
        s_nameToBOClass.put(RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByRoleByWeek.class );
        s_nameToBOClass.put(RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByRoleByYear.class );
        s_nameToBOClass.put(RPSummaryByWeekDef.RPSUMMARYBYWEEK_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByWeek.class );
        s_nameToBOClass.put(RPSummaryByYearDef.RPSUMMARYBYYEAR_BO_NAME , com.pelsavia.bo.schema.server.RPSummaryByYear.class );
        s_nameToBOClass.put(ScenarioDef.SCENARIO_BO_NAME , com.pelsavia.bo.schema.server.Scenario.class );
        s_nameToBOClass.put(ScenarioNoteDef.SCENARIONOTE_BO_NAME , com.pelsavia.bo.schema.server.ScenarioNote.class );
        s_nameToBOClass.put(ScenarioProjectDef.SCENARIOPROJECT_BO_NAME , com.pelsavia.bo.schema.server.ScenarioProject.class );
        s_nameToBOClass.put(ScenarioRoleDef.SCENARIOROLE_BO_NAME , com.pelsavia.bo.schema.server.ScenarioRole.class );
        s_nameToBOClass.put(ScenarioUserDef.SCENARIOUSER_BO_NAME , com.pelsavia.bo.schema.server.ScenarioUser.class );
        s_nameToBOClass.put(ScheduleOptionDef.SCHEDULEOPTION_BO_NAME , com.pelsavia.bo.schema.server.ScheduleOption.class );
        // Shift and ShiftPeriod are separate keys. A lookup with ShiftDef.SHIFT_BO_NAME returns
        // Shift.class and never ShiftPeriod.class, whatever text the two names share, because
        // HashMap matches whole strings.
        s_nameToBOClass.put(ShiftDef.SHIFT_BO_NAME , com.pelsavia.bo.schema.server.Shift.class );
        s_nameToBOClass.put(ShiftPeriodDef.SHIFTPERIOD_BO_NAME , com.pelsavia.bo.schema.server.ShiftPeriod.class );
        s_nameToBOClass.put(SpwDef.SPW_BO_NAME , com.pelsavia.bo.schema.server.Spw.class );
        s_nameToBOClass.put(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME , com.pelsavia.bo.schema.server.StaffingAnalysisViewPref.class );
        s_nameToBOClass.put(SummaryTaskDef.SUMMARYTASK_BO_NAME , com.pelsavia.bo.schema.server.SummaryTask.class );
        s_nameToBOClass.put(SummaryTaskDataDef.SUMMARYTASKDATA_BO_NAME , com.pelsavia.bo.schema.server.SummaryTaskData.class );
        s_nameToBOClass.put(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME , com.pelsavia.bo.schema.server.TemplateCategory.class );
        s_nameToBOClass.put(ThresholdParameterDef.THRESHOLDPARAMETER_BO_NAME , com.pelsavia.bo.schema.server.ThresholdParameter.class );
        s_nameToBOClass.put(TimesheetDef.TIMESHEET_BO_NAME , com.pelsavia.bo.schema.server.Timesheet.class );
        s_nameToBOClass.put(TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME , com.pelsavia.bo.schema.server.TimesheetAudit.class );
        s_nameToBOClass.put(TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME , com.pelsavia.bo.schema.server.TimesheetDelegate.class );
        s_nameToBOClass.put(TimesheetPeriodDef.TIMESHEETPERIOD_BO_NAME , com.pelsavia.bo.schema.server.TimesheetPeriod.class );
        s_nameToBOClass.put(UIViewDef.UIVIEW_BO_NAME , com.pelsavia.bo.schema.server.UIView.class );
        s_nameToBOClass.put(UIViewDashboardDef.UIVIEWDASHBOARD_BO_NAME , com.pelsavia.bo.schema.server.UIViewDashboard.class );
        s_nameToBOClass.put(UnitMeasureDef.UNITMEASURE_BO_NAME , com.pelsavia.bo.schema.server.UnitMeasure.class );
        s_nameToBOClass.put(UPKDef.UPK_BO_NAME , com.pelsavia.bo.schema.server.UPK.class );
        // The User name maps to User.class. A null name passed to getBOClassForName returns null
        // instead of throwing, because HashMap permits a null key and none of the keys put here is
        // null unless a Def constant itself is.
        s_nameToBOClass.put(UserDef.USER_BO_NAME , com.pelsavia.bo.schema.server.User.class );
        s_nameToBOClass.put(UserColumnDef.USERCOLUMN_BO_NAME , com.pelsavia.bo.schema.server.UserColumn.class );
        s_nameToBOClass.put(UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME , com.pelsavia.bo.schema.server.UserDefinedCode.class );
        s_nameToBOClass.put(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME , com.pelsavia.bo.schema.server.UserDefinedFieldType.class );
        s_nameToBOClass.put(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME , com.pelsavia.bo.schema.server.UserDefinedFieldValue.class );
        s_nameToBOClass.put(UserEngineDef.USERENGINE_BO_NAME , com.pelsavia.bo.schema.server.UserEngine.class );
        s_nameToBOClass.put(UserObsDef.USEROBS_BO_NAME , com.pelsavia.bo.schema.server.UserObs.class );
        s_nameToBOClass.put(ViewPropDef.VIEWPROP_BO_NAME , com.pelsavia.bo.schema.server.ViewProp.class );
        s_nameToBOClass.put(WbsBudgetDef.WBSBUDGET_BO_NAME , com.pelsavia.bo.schema.server.WbsBudget.class );
        s_nameToBOClass.put(WbsNoteDef.WBSNOTE_BO_NAME , com.pelsavia.bo.schema.server.WbsNote.class );
        s_nameToBOClass.put(WbsResourceDef.WBSRESOURCE_BO_NAME , com.pelsavia.bo.schema.server.WbsResource.class );
        s_nameToBOClass.put(WbsResourceCatgDef.WBSRESOURCECATG_BO_NAME , com.pelsavia.bo.schema.server.WbsResourceCatg.class );
        s_nameToBOClass.put(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME , com.pelsavia.bo.schema.server.WbsResourceQty.class );
        s_nameToBOClass.put(WbsStepDef.WBSSTEP_BO_NAME , com.pelsavia.bo.schema.server.WbsStep.class );
        s_nameToBOClass.put(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME , com.pelsavia.bo.schema.server.WorkflowTemplate.class );
        s_nameToBOClass.put(WorkspaceActivityDef.WORKSPACEACTIVITY_BO_NAME , com.pelsavia.bo.schema.server.WorkspaceActivity.class );
        s_nameToBOClass.put(WPDocumentDef.WPDOCUMENT_BO_NAME , com.pelsavia.bo.schema.server.WPDocument.class );
        s_nameToBOClass.put(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_BO_NAME , com.pelsavia.bo.schema.server.WPDocumentCategory.class );
        // Last name-to-class entry, making 170 put calls that mirror the first block. For names
        // given by those constants, getBOClassForName and getBoNameForBOClass invert each other,
        // as long as the name constants are pairwise distinct.
        s_nameToBOClass.put(WPDocumentStatusDef.WPDOCUMENTSTATUS_BO_NAME , com.pelsavia.bo.schema.server.WPDocumentStatus.class );


        // Fourth block: name to definition. It is the only table whose entries go beyond the
        // server-class list: it repeats the names from the other blocks and adds names whose
        // definitions are resolved by name alone.
        s_nameToBODef = new HashMap<String, BusinessObjectDef>();
        // The Account name maps to ACCOUNT_DEF, the same object the class table holds for
        // Account.class. Name and class lookups therefore agree on the definition for every type
        // present in both tables.
        s_nameToBODef.put(AccountDef.ACCOUNT_BO_NAME , AccountDef.ACCOUNT_DEF );
        s_nameToBODef.put(ActivityDef.ACTIVITY_BO_NAME , ActivityDef.ACTIVITY_DEF );
        s_nameToBODef.put(ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_BO_NAME , ActivityActivityCodeDef.ACTIVITYACTIVITYCODE_DEF );
        s_nameToBODef.put(ActivityCodeDef.ACTIVITYCODE_BO_NAME , ActivityCodeDef.ACTIVITYCODE_DEF );
        s_nameToBODef.put(ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME , ActivityCodeTypeDef.ACTIVITYCODETYPE_DEF );
        s_nameToBODef.put(ActivityDocumentDef.ACTIVITYDOCUMENT_BO_NAME , ActivityDocumentDef.ACTIVITYDOCUMENT_DEF );
        s_nameToBODef.put(ActivityExpenseDef.ACTIVITYEXPENSE_BO_NAME , ActivityExpenseDef.ACTIVITYEXPENSE_DEF );
        s_nameToBODef.put(ActivityNoteDef.ACTIVITYNOTE_BO_NAME , ActivityNoteDef.ACTIVITYNOTE_DEF );
        s_nameToBODef.put(ActivityOwnerDef.ACTIVITYOWNER_BO_NAME , ActivityOwnerDef.ACTIVITYOWNER_DEF );
        s_nameToBODef.put(ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_BO_NAME , ActivityPeriodActualDef.ACTIVITYPERIODACTUAL_DEF );
        s_nameToBODef.put(ActivityStepDef.ACTIVITYSTEP_BO_NAME , ActivityStepDef.ACTIVITYSTEP_DEF );
        s_nameToBODef.put(ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_BO_NAME , ActivityStepTemplateGroupDef.ACTIVITYSTEPTEMPLATEGROUP_DEF );
        s_nameToBODef.put(ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_BO_NAME , ActivityStepTemplateItemDef.ACTIVITYSTEPTEMPLATEITEM_DEF );
        s_nameToBODef.put(ActivityViewDef.ACTIVITYVIEW_BO_NAME , ActivityViewDef.ACTIVITYVIEW_DEF );
        s_nameToBODef.put(ActivityViewUsersDef.ACTIVITYVIEWUSERS_BO_NAME , ActivityViewUsersDef.ACTIVITYVIEWUSERS_DEF );
        s_nameToBODef.put(AdministrationDef.ADMINISTRATION_BO_NAME , AdministrationDef.ADMINISTRATION_DEF );
        s_nameToBODef.put(AssignmentDef.ASSIGNMENT_BO_NAME , AssignmentDef.ASSIGNMENT_DEF );
        s_nameToBODef.put(AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_BO_NAME , AssignmentPeriodActualDef.ASSIGNMENTPERIODACTUAL_DEF );
        s_nameToBODef.put(AssignmentSummaryDef.ASSIGNMENTSUMMARY_BO_NAME , AssignmentSummaryDef.ASSIGNMENTSUMMARY_DEF );
        // BaselineProjectDef enters only this table.
        // getBODefForName(BaselineProjectDef.BASELINEPROJECT_BO_NAME) returns BASELINEPROJECT_DEF,
        // while getBOClassForName on the same name returns null. Code that needs a class for every
        // name it resolves must handle this and the other definition-only names.
        s_nameToBODef.put(BaselineProjectDef.BASELINEPROJECT_BO_NAME , BaselineProjectDef.BASELINEPROJECT_DEF );
        s_nameToBODef.put(BaselineTypeDef.BASELINETYPE_BO_NAME , BaselineTypeDef.BASELINETYPE_DEF );
        s_nameToBODef.put(BatchReportDef.BATCHREPORT_BO_NAME , BatchReportDef.BATCHREPORT_DEF );
        s_nameToBODef.put(BOCalendarDef.BOCALENDAR_BO_NAME , BOCalendarDef.BOCALENDAR_DEF );
        s_nameToBODef.put(BudgetChangeLogDef.BUDGETCHANGELOG_BO_NAME , BudgetChangeLogDef.BUDGETCHANGELOG_DEF );
        // ContractDef and CwbsDef, on these two lines, are definition-only in the same way, and
        // this block is the only place this class refers to them.
        s_nameToBODef.put(ContractDef.CONTRACT_BO_NAME , ContractDef.CONTRACT_DEF );
        s_nameToBODef.put(CwbsDef.CWBS_BO_NAME , CwbsDef.CWBS_DEF );
        s_nameToBODef.put(DashboardDef.DASHBOARD_BO_NAME , DashboardDef.DASHBOARD_DEF );
        s_nameToBODef.put(DashboardUserDef.DASHBOARDUSER_BO_NAME , DashboardUserDef.DASHBOARDUSER_DEF );
        s_nameToBODef.put(DependencyDef.DEPENDENCY_BO_NAME , DependencyDef.DEPENDENCY_DEF );
        s_nameToBODef.put(DictionaryViewDef.DICTIONARYVIEW_BO_NAME , DictionaryViewDef.DICTIONARYVIEW_DEF );
        // EPSDef and the four EPS-prefixed definitions after it are entered only here.
        // getBODefForName answers for all five names, and getBOClassForName returns null for each.
        s_nameToBODef.put(EPSDef.EPS_BO_NAME , EPSDef.EPS_DEF );
        s_nameToBODef.put(EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_BO_NAME , EPSBudgetChangeLogDef.EPSBUDGETCHANGELOG_DEF );
        s_nameToBODef.put(EPSFundingDef.EPSFUNDING_BO_NAME , EPSFundingDef.EPSFUNDING_DEF );
        s_nameToBODef.put(EPSNoteDef.EPSNOTE_BO_NAME , EPSNoteDef.EPSNOTE_DEF );
        s_nameToBODef.put(EPSSpendingPlanDef.EPSSPENDINGPLAN_BO_NAME , EPSSpendingPlanDef.EPSSPENDINGPLAN_DEF );
        s_nameToBODef.put(EstimateHistoryDef.ESTIMATEHISTORY_BO_NAME , EstimateHistoryDef.ESTIMATEHISTORY_DEF );
        s_nameToBODef.put(ExpeditionProjectDef.EXPEDITIONPROJECT_BO_NAME , ExpeditionProjectDef.EXPEDITIONPROJECT_DEF );
        s_nameToBODef.put(ExpenseCategoryDef.EXPENSECATEGORY_BO_NAME , ExpenseCategoryDef.EXPENSECATEGORY_DEF );
        s_nameToBODef.put(FinancialPeriodDef.FINANCIALPERIOD_BO_NAME , FinancialPeriodDef.FINANCIALPERIOD_DEF );
        s_nameToBODef.put(FormProjectDef.FORMPROJECT_BO_NAME , FormProjectDef.FORMPROJECT_DEF );
        s_nameToBODef.put(FormTemplateDef.FORMTEMPLATE_BO_NAME , FormTemplateDef.FORMTEMPLATE_DEF );
        s_nameToBODef.put(FormTemplateCategoryDef.FORMTEMPLATECATEGORY_BO_NAME , FormTemplateCategoryDef.FORMTEMPLATECATEGORY_DEF );
        s_nameToBODef.put(FundingSourceDef.FUNDINGSOURCE_BO_NAME , FundingSourceDef.FUNDINGSOURCE_DEF );
        s_nameToBODef.put(GlobalPreferencesDef.GLOBALPREFERENCES_BO_NAME , GlobalPreferencesDef.GLOBALPREFERENCES_DEF );
        // GlobalProfileDef is definition-only, while GlobalPreferences just above has a class and
        // appears in every block. The two are therefore resolved differently despite sharing a
        // prefix.
        s_nameToBODef.put(GlobalProfileDef.GLOBALPROFILE_BO_NAME , GlobalProfileDef.GLOBALPROFILE_DEF );
        s_nameToBODef.put(HQDataDef.HQDATA_BO_NAME , HQDataDef.HQDATA_DEF );
        s_nameToBODef.put(HQueryDef.HQUERY_BO_NAME , HQueryDef.HQUERY_DEF );
        s_nameToBODef.put(InitiationDef.INITIATION_BO_NAME , InitiationDef.INITIATION_DEF );
        s_nameToBODef.put(InitiationStageUserDef.INITIATIONSTAGEUSER_BO_NAME , InitiationStageUserDef.INITIATIONSTAGEUSER_DEF );
        s_nameToBODef.put(InvitedUserDef.INVITEDUSER_BO_NAME , InvitedUserDef.INVITEDUSER_DEF );
        s_nameToBODef.put(IssueHistoryDef.ISSUEHISTORY_BO_NAME , IssueHistoryDef.ISSUEHISTORY_DEF );
        s_nameToBODef.put(JobLogDef.JOBLOG_BO_NAME , JobLogDef.JOBLOG_DEF );
        s_nameToBODef.put(JobServiceDef.JOBSERVICE_BO_NAME , JobServiceDef.JOBSERVICE_DEF );
        s_nameToBODef.put(MethodologyDef.METHODOLOGY_BO_NAME , MethodologyDef.METHODOLOGY_DEF );
        s_nameToBODef.put(MethodologyWbsDef.METHODOLOGYWBS_BO_NAME , MethodologyWbsDef.METHODOLOGYWBS_DEF );
        s_nameToBODef.put(MMNotebookTopicDef.MMNOTEBOOKTOPIC_BO_NAME , MMNotebookTopicDef.MMNOTEBOOKTOPIC_DEF );
        s_nameToBODef.put(MMResourceDef.MMRESOURCE_BO_NAME , MMResourceDef.MMRESOURCE_DEF );
        s_nameToBODef.put(MMRolesDef.MMROLES_BO_NAME , MMRolesDef.MMROLES_DEF );
        s_nameToBODef.put(MMWbsNoteDef.MMWBSNOTE_BO_NAME , MMWbsNoteDef.MMWBSNOTE_DEF );
        s_nameToBODef.put(MSPTemplateDef.MSPTEMPLATE_BO_NAME , MSPTemplateDef.MSPTEMPLATE_DEF );
        s_nameToBODef.put(NonWorkTypeDef.NONWORKTYPE_BO_NAME , NonWorkTypeDef.NONWORKTYPE_DEF );
        s_nameToBODef.put(NotebookTopicDef.NOTEBOOKTOPIC_BO_NAME , NotebookTopicDef.NOTEBOOKTOPIC_DEF );
        s_nameToBODef.put(NotificationDef.NOTIFICATION_BO_NAME , NotificationDef.NOTIFICATION_DEF );
        s_nameToBODef.put(ObsDef.OBS_BO_NAME , ObsDef.OBS_DEF );
        s_nameToBODef.put(OBSDictionaryViewDef.OBSDICTIONARYVIEW_BO_NAME , OBSDictionaryViewDef.OBSDICTIONARYVIEW_DEF );
        s_nameToBODef.put(PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_BO_NAME , PeriodAssignmentSummaryDef.PERIODASSIGNMENTSUMMARY_DEF );
        s_nameToBODef.put(PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_BO_NAME , PeriodResourceRoleSummaryDef.PERIODRESOURCEROLESUMMARY_DEF );
        s_nameToBODef.put(PersonalWorkspaceDef.PERSONALWORKSPACE_BO_NAME , PersonalWorkspaceDef.PERSONALWORKSPACE_DEF );
        s_nameToBODef.put(PhaseDef.PHASE_BO_NAME , PhaseDef.PHASE_DEF );
        s_nameToBODef.put(PortfolioViewPrefDef.PORTFOLIOVIEWPREF_BO_NAME , PortfolioViewPrefDef.PORTFOLIOVIEWPREF_DEF );
        s_nameToBODef.put(PrmCurrencyDef.PRMCURRENCY_BO_NAME , PrmCurrencyDef.PRMCURRENCY_DEF );
        s_nameToBODef.put(ProfileDef.PROFILE_BO_NAME , ProfileDef.PROFILE_DEF );
        // ProjectDef is definition-only: getBODefForName(ProjectDef.PROJECT_BO_NAME) returns
        // PROJECT_DEF, getBOClassForName returns null, and no class key leads to PROJECT_DEF.
        s_nameToBODef.put(ProjectDef.PROJECT_BO_NAME , ProjectDef.PROJECT_DEF );
        s_nameToBODef.put(ProjectCodeDef.PROJECTCODE_BO_NAME , ProjectCodeDef.PROJECTCODE_DEF );
        s_nameToBODef.put(ProjectCodeTypeDef.PROJECTCODETYPE_BO_NAME , ProjectCodeTypeDef.PROJECTCODETYPE_DEF );
        s_nameToBODef.put(ProjectCodeUserDef.PROJECTCODEUSER_BO_NAME , ProjectCodeUserDef.PROJECTCODEUSER_DEF );
        s_nameToBODef.put(ProjectFundingDef.PROJECTFUNDING_BO_NAME , ProjectFundingDef.PROJECTFUNDING_DEF );
        s_nameToBODef.put(ProjectIssueDef.PROJECTISSUE_BO_NAME , ProjectIssueDef.PROJECTISSUE_DEF );
        s_nameToBODef.put(ProjectPortfolioDef.PROJECTPORTFOLIO_BO_NAME , ProjectPortfolioDef.PROJECTPORTFOLIO_DEF );
        // ProjectProfileDef is definition-only in the same way. It sits between ProjectPortfolio
        // and ProjectProjectCode to keep this block's alphabetical order, which has no effect on
        // lookup.
        s_nameToBODef.put(ProjectProfileDef.PROJECTPROFILE_BO_NAME , ProjectProfileDef.PROJECTPROFILE_DEF );
        s_nameToBODef.put(ProjectProjectCodeDef.PROJECTPROJECTCODE_BO_NAME , ProjectProjectCodeDef.PROJECTPROJECTCODE_DEF );
        s_nameToBODef.put(ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_BO_NAME , ProjectProjectPortfolioDef.PROJECTPROJECTPORTFOLIO_DEF );
        s_nameToBODef.put(ProjectReportDef.PROJECTREPORT_BO_NAME , ProjectReportDef.PROJECTREPORT_DEF );
        s_nameToBODef.put(ProjectRiskDef.PROJECTRISK_BO_NAME , ProjectRiskDef.PROJECTRISK_DEF );
        s_nameToBODef.put(ProjectSetDef.PROJECTSET_BO_NAME , ProjectSetDef.PROJECTSET_DEF );
        s_nameToBODef.put(ProjectSetDataDef.PROJECTSETDATA_BO_NAME , ProjectSetDataDef.PROJECTSETDATA_DEF );
        s_nameToBODef.put(ProjectThresholdDef.PROJECTTHRESHOLD_BO_NAME , ProjectThresholdDef.PROJECTTHRESHOLD_DEF );
        s_nameToBODef.put(ProjPortalSettingsDef.PROJPORTALSETTINGS_BO_NAME , ProjPortalSettingsDef.PROJPORTALSETTINGS_DEF );
        s_nameToBODef.put(ProjPropDef.PROJPROP_BO_NAME , ProjPropDef.PROJPROP_DEF );
        // Projwbs keeps its own definition here. WBSDef below is a separate key, so
        // ProjwbsDef.PROJWBS_BO_NAME and WBSDef.WBS_BO_NAME resolve to PROJWBS_DEF and WBS_DEF
        // respectively.
        s_nameToBODef.put(ProjwbsDef.PROJWBS_BO_NAME , ProjwbsDef.PROJWBS_DEF );
        s_nameToBODef.put(ReferenceDeleteDef.REFERENCEDELETE_BO_NAME , ReferenceDeleteDef.REFERENCEDELETE_DEF );
        s_nameToBODef.put(RelateItemDef.RELATEITEM_BO_NAME , RelateItemDef.RELATEITEM_DEF );
        s_nameToBODef.put(ReportDef.REPORT_BO_NAME , ReportDef.REPORT_DEF );
        s_nameToBODef.put(ReportGroupDef.REPORTGROUP_BO_NAME , ReportGroupDef.REPORTGROUP_DEF );
        s_nameToBODef.put(ReportJobDef.REPORTJOB_BO_NAME , ReportJobDef.REPORTJOB_DEF );
        s_nameToBODef.put(ResourceDef.RESOURCE_BO_NAME , ResourceDef.RESOURCE_DEF );
        s_nameToBODef.put(ResourceCodeDef.RESOURCECODE_BO_NAME , ResourceCodeDef.RESOURCECODE_DEF );
        s_nameToBODef.put(ResourceCodeTypeDef.RESOURCECODETYPE_BO_NAME , ResourceCodeTypeDef.RESOURCECODETYPE_DEF );
        s_nameToBODef.put(ResourceCurveDef.RESOURCECURVE_BO_NAME , ResourceCurveDef.RESOURCECURVE_DEF );
        s_nameToBODef.put(ResourceHourDef.RESOURCEHOUR_BO_NAME , ResourceHourDef.RESOURCEHOUR_DEF );
        s_nameToBODef.put(ResourcePortfolioDef.RESOURCEPORTFOLIO_BO_NAME , ResourcePortfolioDef.RESOURCEPORTFOLIO_DEF );
        s_nameToBODef.put(ResourceRateDef.RESOURCERATE_BO_NAME , ResourceRateDef.RESOURCERATE_DEF );
        s_nameToBODef.put(ResourceResourceCodeDef.RESOURCERESOURCECODE_BO_NAME , ResourceResourceCodeDef.RESOURCERESOURCECODE_DEF );
        s_nameToBODef.put(ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_BO_NAME , ResourceResourcePortfolioDef.RESOURCERESOURCEPORTFOLIO_DEF );
        s_nameToBODef.put(ResourceRoleDef.RESOURCEROLE_BO_NAME , ResourceRoleDef.RESOURCEROLE_DEF );
        s_nameToBODef.put(ResourceSecurityDef.RESOURCESECURITY_BO_NAME , ResourceSecurityDef.RESOURCESECURITY_DEF );
        s_nameToBODef.put(RiskTypeDef.RISKTYPE_BO_NAME , RiskTypeDef.RISKTYPE_DEF );
        s_nameToBODef.put(RoleLimitDef.ROLELIMIT_BO_NAME , RoleLimitDef.ROLELIMIT_DEF );
        s_nameToBODef.put(RolePortfolioDef.ROLEPORTFOLIO_BO_NAME , RolePortfolioDef.ROLEPORTFOLIO_DEF );
        s_nameToBODef.put(RoleRateDef.ROLERATE_BO_NAME , RoleRateDef.ROLERATE_DEF );
        s_nameToBODef.put(RoleRolePortfolioDef.ROLEROLEPORTFOLIO_BO_NAME , RoleRolePortfolioDef.ROLEROLEPORTFOLIO_DEF );
        s_nameToBODef.put(RolesDef.ROLES_BO_NAME , RolesDef.ROLES_DEF );
        // RPSummary names map to their definitions. The values are the same _DEF objects placed in
        // the class-to-definition table, so the two routes give the same reference for each
        // variant.
        s_nameToBODef.put(RPSummaryByFPDef.RPSUMMARYBYFP_BO_NAME , RPSummaryByFPDef.RPSUMMARYBYFP_DEF );
        s_nameToBODef.put(RPSummaryByMonthDef.RPSUMMARYBYMONTH_BO_NAME , RPSummaryByMonthDef.RPSUMMARYBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_BO_NAME , RPSummaryByProjByFPDef.RPSUMMARYBYPROJBYFP_DEF );
        s_nameToBODef.put(RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_BO_NAME , RPSummaryByProjByMonthDef.RPSUMMARYBYPROJBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_BO_NAME , RPSummaryByProjByQtrDef.RPSUMMARYBYPROJBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_BO_NAME , RPSummaryByProjByWeekDef.RPSUMMARYBYPROJBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_BO_NAME , RPSummaryByProjByYearDef.RPSUMMARYBYPROJBYYEAR_DEF );
        s_nameToBODef.put(RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_BO_NAME , RPSummaryByProjRoleByFPDef.RPSUMMARYBYPROJROLEBYFP_DEF );
        s_nameToBODef.put(RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_BO_NAME , RPSummaryByProjRoleByMonthDef.RPSUMMARYBYPROJROLEBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_BO_NAME , RPSummaryByProjRoleByQtrDef.RPSUMMARYBYPROJROLEBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_BO_NAME , RPSummaryByProjRoleByWeekDef.RPSUMMARYBYPROJROLEBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_BO_NAME , RPSummaryByProjRoleByYearDef.RPSUMMARYBYPROJROLEBYYEAR_DEF );
        s_nameToBODef.put(RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_BO_NAME , RPSummaryByProjRsrcByFPDef.RPSUMMARYBYPROJRSRCBYFP_DEF );
        s_nameToBODef.put(RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_BO_NAME , RPSummaryByProjRsrcByMonthDef.RPSUMMARYBYPROJRSRCBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_BO_NAME , RPSummaryByProjRsrcByQtrDef.RPSUMMARYBYPROJRSRCBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_BO_NAME , RPSummaryByProjRsrcByWeekDef.RPSUMMARYBYPROJRSRCBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_BO_NAME , RPSummaryByProjRsrcByYearDef.RPSUMMARYBYPROJRSRCBYYEAR_DEF );
        s_nameToBODef.put(RPSummaryByQtrDef.RPSUMMARYBYQTR_BO_NAME , RPSummaryByQtrDef.RPSUMMARYBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_BO_NAME , RPSummaryByResourceByMonthDef.RPSUMMARYBYRESOURCEBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_BO_NAME , RPSummaryByResourceByQtrDef.RPSUMMARYBYRESOURCEBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_BO_NAME , RPSummaryByResourceByWeekDef.RPSUMMARYBYRESOURCEBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_BO_NAME , RPSummaryByResourceByYearDef.RPSUMMARYBYRESOURCEBYYEAR_DEF );
        s_nameToBODef.put(RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_BO_NAME , RPSummaryByRoleByMonthDef.RPSUMMARYBYROLEBYMONTH_DEF );
        s_nameToBODef.put(RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_BO_NAME , RPSummaryByRoleByQtrDef.RPSUMMARYBYROLEBYQTR_DEF );
        s_nameToBODef.put(RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_BO_NAME , RPSummaryByRoleByWeekDef.RPSUMMARYBYROLEBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_BO_NAME , RPSummaryByRoleByYearDef.RPSUMMARYBYROLEBYYEAR_DEF );
        s_nameToBODef.put(RPSummaryByWeekDef.RPSUMMARYBYWEEK_BO_NAME , RPSummaryByWeekDef.RPSUMMARYBYWEEK_DEF );
        s_nameToBODef.put(RPSummaryByYearDef.RPSUMMARYBYYEAR_BO_NAME , RPSummaryByYearDef.RPSUMMARYBYYEAR_DEF );
        s_nameToBODef.put(ScenarioDef.SCENARIO_BO_NAME , ScenarioDef.SCENARIO_DEF );
        s_nameToBODef.put(ScenarioNoteDef.SCENARIONOTE_BO_NAME , ScenarioNoteDef.SCENARIONOTE_DEF );
        s_nameToBODef.put(ScenarioProjectDef.SCENARIOPROJECT_BO_NAME , ScenarioProjectDef.SCENARIOPROJECT_DEF );
        s_nameToBODef.put(ScenarioRoleDef.SCENARIOROLE_BO_NAME , ScenarioRoleDef.SCENARIOROLE_DEF );
        s_nameToBODef.put(ScenarioUserDef.SCENARIOUSER_BO_NAME , ScenarioUserDef.SCENARIOUSER_DEF );
        s_nameToBODef.put(ScheduleOptionDef.SCHEDULEOPTION_BO_NAME , ScheduleOptionDef.SCHEDULEOPTION_DEF );
        s_nameToBODef.put(ShiftDef.SHIFT_BO_NAME , ShiftDef.SHIFT_DEF );
        s_nameToBODef.put(ShiftPeriodDef.SHIFTPERIOD_BO_NAME , ShiftPeriodDef.SHIFTPERIOD_DEF );
        s_nameToBODef.put(SpwDef.SPW_BO_NAME , SpwDef.SPW_DEF );
        s_nameToBODef.put(StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_BO_NAME , StaffingAnalysisViewPrefDef.STAFFINGANALYSISVIEWPREF_DEF );
        s_nameToBODef.put(SummaryTaskDef.SUMMARYTASK_BO_NAME , SummaryTaskDef.SUMMARYTASK_DEF );
        s_nameToBODef.put(SummaryTaskDataDef.SUMMARYTASKDATA_BO_NAME , SummaryTaskDataDef.SUMMARYTASKDATA_DEF );
        s_nameToBODef.put(TemplateCategoryDef.TEMPLATECATEGORY_BO_NAME , TemplateCategoryDef.TEMPLATECATEGORY_DEF );
        s_nameToBODef.put(ThresholdParameterDef.THRESHOLDPARAMETER_BO_NAME , ThresholdParameterDef.THRESHOLDPARAMETER_DEF );
        // Within this block the order of puts matters only for a repeated key, where the later put
        // wins. Each name appears once here, so no key is written twice unless two constants share
        // the same text.
        s_nameToBODef.put(TimesheetDef.TIMESHEET_BO_NAME , TimesheetDef.TIMESHEET_DEF );
        s_nameToBODef.put(TimesheetAuditDef.TIMESHEETAUDIT_BO_NAME , TimesheetAuditDef.TIMESHEETAUDIT_DEF );
        s_nameToBODef.put(TimesheetDelegateDef.TIMESHEETDELEGATE_BO_NAME , TimesheetDelegateDef.TIMESHEETDELEGATE_DEF );
        s_nameToBODef.put(TimesheetPeriodDef.TIMESHEETPERIOD_BO_NAME , TimesheetPeriodDef.TIMESHEETPERIOD_DEF );
        s_nameToBODef.put(UIViewDef.UIVIEW_BO_NAME , UIViewDef.UIVIEW_DEF );
        s_nameToBODef.put(UIViewDashboardDef.UIVIEWDASHBOARD_BO_NAME , UIViewDashboardDef.UIVIEWDASHBOARD_DEF );
        s_nameToBODef.put(UnitMeasureDef.UNITMEASURE_BO_NAME , UnitMeasureDef.UNITMEASURE_DEF );
        s_nameToBODef.put(UPKDef.UPK_BO_NAME , UPKDef.UPK_DEF );
        s_nameToBODef.put(UserDef.USER_BO_NAME , UserDef.USER_DEF );
        s_nameToBODef.put(UserColumnDef.USERCOLUMN_BO_NAME , UserColumnDef.USERCOLUMN_DEF );
        s_nameToBODef.put(UserDefinedCodeDef.USERDEFINEDCODE_BO_NAME , UserDefinedCodeDef.USERDEFINEDCODE_DEF );
        s_nameToBODef.put(UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_BO_NAME , UserDefinedFieldTypeDef.USERDEFINEDFIELDTYPE_DEF );
        s_nameToBODef.put(UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_BO_NAME , UserDefinedFieldValueDef.USERDEFINEDFIELDVALUE_DEF );
        s_nameToBODef.put(UserEngineDef.USERENGINE_BO_NAME , UserEngineDef.USERENGINE_DEF );
        s_nameToBODef.put(UserObsDef.USEROBS_BO_NAME , UserObsDef.USEROBS_DEF );
        s_nameToBODef.put(ViewPropDef.VIEWPROP_BO_NAME , ViewPropDef.VIEWPROP_DEF );
        // WBSDef is the last definition-only name: getBODefForName(WBSDef.WBS_BO_NAME) returns
        // WBS_DEF. WbsBudget and the other Wbs-prefixed types are separate keys, and none of them
        // stands in for it.
        s_nameToBODef.put(WBSDef.WBS_BO_NAME , WBSDef.WBS_DEF );
        s_nameToBODef.put(WbsBudgetDef.WBSBUDGET_BO_NAME , WbsBudgetDef.WBSBUDGET_DEF );
        s_nameToBODef.put(WbsNoteDef.WBSNOTE_BO_NAME , WbsNoteDef.WBSNOTE_DEF );
        s_nameToBODef.put(WbsResourceDef.WBSRESOURCE_BO_NAME , WbsResourceDef.WBSRESOURCE_DEF );
        s_nameToBODef.put(WbsResourceCatgDef.WBSRESOURCECATG_BO_NAME , WbsResourceCatgDef.WBSRESOURCECATG_DEF );
        s_nameToBODef.put(WbsResourceQtyDef.WBSRESOURCEQTY_BO_NAME , WbsResourceQtyDef.WBSRESOURCEQTY_DEF );
        s_nameToBODef.put(WbsStepDef.WBSSTEP_BO_NAME , WbsStepDef.WBSSTEP_DEF );
        s_nameToBODef.put(WorkflowTemplateDef.WORKFLOWTEMPLATE_BO_NAME , WorkflowTemplateDef.WORKFLOWTEMPLATE_DEF );
        s_nameToBODef.put(WorkspaceActivityDef.WORKSPACEACTIVITY_BO_NAME , WorkspaceActivityDef.WORKSPACEACTIVITY_DEF );
        s_nameToBODef.put(WPDocumentDef.WPDOCUMENT_BO_NAME , WPDocumentDef.WPDOCUMENT_DEF );
        s_nameToBODef.put(WPDocumentCategoryDef.WPDOCUMENTCATEGORY_BO_NAME , WPDocumentCategoryDef.WPDOCUMENTCATEGORY_DEF );
        // Last entry, making 182 put calls in this block: the 170 names of the class-based blocks
        // plus 12 definition-only names. So getBODefForName can answer for names that
        // getBOClassForName does not.
        s_nameToBODef.put(WPDocumentStatusDef.WPDOCUMENTSTATUS_BO_NAME , WPDocumentStatusDef.WPDOCUMENTSTATUS_DEF );
        
    }
    
    /**
     * Returns the name for an exact server class, or null when the class is not among the keys (a
     * subclass, a class from another loader, or null). Example: getBoNameForBOClass(Account.class)
     * returns AccountDef.ACCOUNT_BO_NAME. The map is read-only after class initialization, so
     * concurrent callers need no locking.
     */
    public static String getBoNameForBOClass(Class<? extends BusinessObject> bo)
    {
        // One HashMap.get keyed on Class identity, with no walk up the superclasses. Passing an
        // object's runtime class works only when that class is itself the one registered.
        return s_classToBOName.get(bo);
    }

    /**
     * Returns the definition for an exact server class, or null otherwise. For classes present in
     * both class tables, it returns the same object getBODefForName gives for
     * getBoNameForBOClass(bo). Definition-only types such as ProjectDef cannot be reached here,
     * because no class key leads to them.
     */
    public static BusinessObjectDef getBoDefForBOClass(
            Class<? extends BusinessObject> bo)
    {
        // One HashMap.get returning the shared object stored in the table. If BusinessObjectDef
        // allows changes, a change made through the result is seen by every later caller of either
        // definition getter.
        return s_classToBODef.get(bo);
    }

    /**
     * Returns the server class for a name, or null for an unknown name, a name in another letter
     * case, null, or a definition-only name such as ProjectDef.PROJECT_BO_NAME.
     */
    public static Class<? extends BusinessObject> getBOClassForName(
            String boName)
    {
        // An unknown name gives no error, only null. Callers resolving a name taken from outside
        // should therefore check the result for null before using the class.
        return s_nameToBOClass.get(boName);
    }

    /**
     * Returns the definition for a name, or null. This is the widest getter: it answers for every
     * name getBOClassForName knows and also for the definition-only names. So getBODefForName(n)
     * != null does not imply getBOClassForName(n) != null.
     */
    public static BusinessObjectDef getBODefForName(String boName)
    {
        // One HashMap.get on a String key compared with equals. For example,
        // getBODefForName(WBSDef.WBS_BO_NAME) returns WBS_DEF, while getBODefForName(null) returns
        // null rather than throwing.
        return s_nameToBODef.get(boName);
    }
    
    
}
