/*
 * Builds two static lookup tables at class load and answers lookups against them. Each helper is
 * constructed once in the static initializer and stored under its unqualified class name in one
 * map. For all but the RiskCategory helper, it is also stored under an internal entity name in the
 * other map, so either key yields the same instance. getClassNameSet and getClassNames expose the
 * class-name keys as a copied set or a sorted array; the two getBOHelper overloads resolve a name
 * string or a Class, and getBOHelperFromInternalName resolves an internal key. Unknown keys give
 * null, and nothing writes the maps after the initializer.
 */
package com.pelsavia.integration.client.bo.helper;

import com.pelsavia.integration.client.bo.BOHelper;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.BusinessObjectException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 *  Get the class helper from the instance class name.
 *
 */
public class BOHelperMap {
	
	
	/**
	 * Keyed by the unqualified Java class name, for example "CostAccount". It is filled only by
	 * the static initializer and read by getClassNameSet, getClassNames and both getBOHelper
	 * overloads. As a plain HashMap it keeps no key order, which is why getClassNames copies the
	 * keys into a TreeSet before returning them.
	 */
	private static Map<String, BOHelper<? extends BusinessObject>> helpersByClassName =
			new HashMap<String, BOHelper<? extends BusinessObject>>();
	
	/**
	 * Keyed by the internal entity name, which often differs from the class name; CostAccount, for
	 * instance, is stored here as "Account". It is read only by getBOHelperFromInternalName. Its
	 * values are the same helper references put into helpersByClassName, so any state a helper
	 * keeps is shared by both lookup paths.
	 */
	private static Map<String, BOHelper<? extends BusinessObject>> helpersByInternalName =
			new HashMap<String, BOHelper<? extends BusinessObject>>();
	
	static {
		// One try covers every registration below. If any helper constructor throws
		// BusinessObjectException, the remaining blocks are skipped and both maps keep only the
		// entries put before the failure. The catch then lets class initialization complete, so
		// callers get null for the missing names rather than an initialization error.
		try {
		
			// CostAccount
			CostAccountHelper costAccountHelper = new CostAccountHelper();
			// Each block follows the same pattern: create one helper, then register it under its
			// class name and then its internal name. Both puts use the same local variable, so a
			// replacement helper must be assigned to both keys or the two maps will hand out
			// different objects for the same entity.
			helpersByClassName.put("CostAccount", costAccountHelper);
			// The internal key is "Account", not "CostAccount":
			// getBOHelperFromInternalName("CostAccount") returns null, while
			// getBOHelper("CostAccount") returns this helper.
			helpersByInternalName.put("Account", costAccountHelper);

			// Activity
			ActivityHelper activityHelper = new ActivityHelper();
			helpersByClassName.put("Activity", activityHelper);
			// Where the internal name equals the class name, as with "Activity", the same string
			// resolves through either lookup method to the same helper.
			helpersByInternalName.put("Activity", activityHelper);

			// ActivityCodeAssignment
			ActivityCodeAssignmentHelper activityCodeAssignmentHelper = new ActivityCodeAssignmentHelper();
			helpersByClassName.put("ActivityCodeAssignment", activityCodeAssignmentHelper);
			// The internal key "ActivityActivityCode" differs from the class name, so callers
			// holding only the class name must go through getBOHelper, not
			// getBOHelperFromInternalName.
			helpersByInternalName.put("ActivityActivityCode", activityCodeAssignmentHelper);

			// ActivityCode
			ActivityCodeHelper activityCodeHelper = new ActivityCodeHelper();
			helpersByClassName.put("ActivityCode", activityCodeHelper);
			helpersByInternalName.put("ActivityCode", activityCodeHelper);

			// ActivityCodeType
			ActivityCodeTypeHelper activityCodeTypeHelper = new ActivityCodeTypeHelper();
			helpersByClassName.put("ActivityCodeType", activityCodeTypeHelper);
			helpersByInternalName.put("ActivityCodeType", activityCodeTypeHelper);

			// ProjectDocument
			ProjectDocumentHelper projectDocumentHelper = new ProjectDocumentHelper();
			helpersByClassName.put("ProjectDocument", projectDocumentHelper);
			// The two keys share no stem here: "ProjectDocument" is found by class name and
			// "ActivityDocument" by internal name, and both return this one helper.
			helpersByInternalName.put("ActivityDocument", projectDocumentHelper);

			// ActivityExpense
			ActivityExpenseHelper activityExpenseHelper = new ActivityExpenseHelper();
			helpersByClassName.put("ActivityExpense", activityExpenseHelper);
			helpersByInternalName.put("ActivityExpense", activityExpenseHelper);

			// ActivityNote
			ActivityNoteHelper activityNoteHelper = new ActivityNoteHelper();
			helpersByClassName.put("ActivityNote", activityNoteHelper);
			helpersByInternalName.put("ActivityNote", activityNoteHelper);

			// ActivityOwner
			ActivityOwnerHelper activityOwnerHelper = new ActivityOwnerHelper();
			helpersByClassName.put("ActivityOwner", activityOwnerHelper);
			helpersByInternalName.put("ActivityOwner", activityOwnerHelper);

			// ActivityPeriodActual
			ActivityPeriodActualHelper activityPeriodActualHelper = new ActivityPeriodActualHelper();
			helpersByClassName.put("ActivityPeriodActual", activityPeriodActualHelper);
			helpersByInternalName.put("ActivityPeriodActual", activityPeriodActualHelper);

			// ActivityStep
			ActivityStepHelper activityStepHelper = new ActivityStepHelper();
			helpersByClassName.put("ActivityStep", activityStepHelper);
			helpersByInternalName.put("ActivityStep", activityStepHelper);

			// ActivityStepTemplate
			ActivityStepTemplateHelper activityStepTemplateHelper = new ActivityStepTemplateHelper();
			helpersByClassName.put("ActivityStepTemplate", activityStepTemplateHelper);
			// Only the internal key carries the "Group" suffix, so "ActivityStepTemplate" passed
			// to the internal lookup returns null.
			helpersByInternalName.put("ActivityStepTemplateGroup", activityStepTemplateHelper);

			// ActivityStepTemplateItem
			ActivityStepTemplateItemHelper activityStepTemplateItemHelper = new ActivityStepTemplateItemHelper();
			helpersByClassName.put("ActivityStepTemplateItem", activityStepTemplateItemHelper);
			helpersByInternalName.put("ActivityStepTemplateItem", activityStepTemplateItemHelper);

			// ResourceAssignment
			ResourceAssignmentHelper resourceAssignmentHelper = new ResourceAssignmentHelper();
			helpersByClassName.put("ResourceAssignment", resourceAssignmentHelper);
			// The internal key drops the "Resource" prefix to "Assignment".
			// "AssignmentPeriodActual" and "AssignmentUpdate" in later blocks follow the same
			// shortening for their Resource-prefixed class names.
			helpersByInternalName.put("Assignment", resourceAssignmentHelper);

			// ResourceAssignmentPeriodActual
			ResourceAssignmentPeriodActualHelper resourceAssignmentPeriodActualHelper = new ResourceAssignmentPeriodActualHelper();
			helpersByClassName.put("ResourceAssignmentPeriodActual", resourceAssignmentPeriodActualHelper);
			helpersByInternalName.put("AssignmentPeriodActual", resourceAssignmentPeriodActualHelper);

			// BaselineProject
			BaselineProjectHelper baselineProjectHelper = new BaselineProjectHelper();
			helpersByClassName.put("BaselineProject", baselineProjectHelper);
			helpersByInternalName.put("BaselineProject", baselineProjectHelper);

			// BaselineType
			BaselineTypeHelper baselineTypeHelper = new BaselineTypeHelper();
			helpersByClassName.put("BaselineType", baselineTypeHelper);
			helpersByInternalName.put("BaselineType", baselineTypeHelper);

			// BatchReport
			BatchReportHelper batchReportHelper = new BatchReportHelper();
			helpersByClassName.put("BatchReport", batchReportHelper);
			helpersByInternalName.put("BatchReport", batchReportHelper);

			// Calendar
			CalendarHelper calendarHelper = new CalendarHelper();
			helpersByClassName.put("Calendar", calendarHelper);
			// The internal key carries a "BO" prefix, so getBOHelperFromInternalName("Calendar")
			// returns null and only "BOCalendar" finds this helper that way.
			helpersByInternalName.put("BOCalendar", calendarHelper);

			// ProjectBudgetChangeLog
			ProjectBudgetChangeLogHelper projectBudgetChangeLogHelper = new ProjectBudgetChangeLogHelper();
			helpersByClassName.put("ProjectBudgetChangeLog", projectBudgetChangeLogHelper);
			// The class name has a "Project" prefix that the internal key "BudgetChangeLog" lacks,
			// whereas the EPS variant below uses "EPSBudgetChangeLog" for both keys.
			helpersByInternalName.put("BudgetChangeLog", projectBudgetChangeLogHelper);

			// Relationship
			RelationshipHelper relationshipHelper = new RelationshipHelper();
			helpersByClassName.put("Relationship", relationshipHelper);
			// Stored internally as "Dependency", so an internal lookup of "Relationship" yields
			// null.
			helpersByInternalName.put("Dependency", relationshipHelper);

			// EPS
			EPSHelper epsHelper = new EPSHelper();
			helpersByClassName.put("EPS", epsHelper);
			helpersByInternalName.put("EPS", epsHelper);

			// EPSBudgetChangeLog
			EPSBudgetChangeLogHelper epsBudgetChangeLogHelper = new EPSBudgetChangeLogHelper();
			helpersByClassName.put("EPSBudgetChangeLog", epsBudgetChangeLogHelper);
			helpersByInternalName.put("EPSBudgetChangeLog", epsBudgetChangeLogHelper);

			// EPSFunding
			EPSFundingHelper epsFundingHelper = new EPSFundingHelper();
			helpersByClassName.put("EPSFunding", epsFundingHelper);
			helpersByInternalName.put("EPSFunding", epsFundingHelper);

			// EPSNote
			EPSNoteHelper epsNoteHelper = new EPSNoteHelper();
			helpersByClassName.put("EPSNote", epsNoteHelper);
			helpersByInternalName.put("EPSNote", epsNoteHelper);

			// EPSSpendingPlan
			EPSSpendingPlanHelper epsSpendingPlanHelper = new EPSSpendingPlanHelper();
			helpersByClassName.put("EPSSpendingPlan", epsSpendingPlanHelper);
			helpersByInternalName.put("EPSSpendingPlan", epsSpendingPlanHelper);

			// ProjectEstimate
			ProjectEstimateHelper projectEstimateHelper = new ProjectEstimateHelper();
			helpersByClassName.put("ProjectEstimate", projectEstimateHelper);
			// The internal key "EstimateHistory" shares no word with the class name
			// "ProjectEstimate".
			helpersByInternalName.put("EstimateHistory", projectEstimateHelper);

			// ExpenseCategory
			ExpenseCategoryHelper expenseCategoryHelper = new ExpenseCategoryHelper();
			helpersByClassName.put("ExpenseCategory", expenseCategoryHelper);
			helpersByInternalName.put("ExpenseCategory", expenseCategoryHelper);

			// FinancialPeriod
			FinancialPeriodHelper financialPeriodHelper = new FinancialPeriodHelper();
			helpersByClassName.put("FinancialPeriod", financialPeriodHelper);
			helpersByInternalName.put("FinancialPeriod", financialPeriodHelper);

			// FundingSource
			FundingSourceHelper fundingSourceHelper = new FundingSourceHelper();
			helpersByClassName.put("FundingSource", fundingSourceHelper);
			helpersByInternalName.put("FundingSource", fundingSourceHelper);

			// GlobalPreferences
			GlobalPreferencesHelper globalPreferencesHelper = new GlobalPreferencesHelper();
			helpersByClassName.put("GlobalPreferences", globalPreferencesHelper);
			helpersByInternalName.put("GlobalPreferences", globalPreferencesHelper);

			// GlobalProfile
			GlobalProfileHelper globalProfileHelper = new GlobalProfileHelper();
			helpersByClassName.put("GlobalProfile", globalProfileHelper);
			helpersByInternalName.put("GlobalProfile", globalProfileHelper);

			// Initiation
			InitiationHelper initiationHelper = new InitiationHelper();
			helpersByClassName.put("Initiation", initiationHelper);
			helpersByInternalName.put("Initiation", initiationHelper);

			// IssueHistory
			IssueHistoryHelper issueHistoryHelper = new IssueHistoryHelper();
			helpersByClassName.put("IssueHistory", issueHistoryHelper);
			helpersByInternalName.put("IssueHistory", issueHistoryHelper);

			// Methodology
			MethodologyHelper methodologyHelper = new MethodologyHelper();
			helpersByClassName.put("Methodology", methodologyHelper);
			helpersByInternalName.put("Methodology", methodologyHelper);

			// OverheadCode
			OverheadCodeHelper overheadCodeHelper = new OverheadCodeHelper();
			helpersByClassName.put("OverheadCode", overheadCodeHelper);
			// The internal key "NonWorkType" shares no word with the class name "OverheadCode".
			helpersByInternalName.put("NonWorkType", overheadCodeHelper);

			// NotebookTopic
			NotebookTopicHelper notebookTopicHelper = new NotebookTopicHelper();
			helpersByClassName.put("NotebookTopic", notebookTopicHelper);
			helpersByInternalName.put("NotebookTopic", notebookTopicHelper);

			// OBS
			OBSHelper obsHelper = new OBSHelper();
			helpersByClassName.put("OBS", obsHelper);
			// Keys are case-sensitive. The class key is "OBS" but the internal key is "Obs", so
			// getBOHelperFromInternalName("OBS") returns null. The same case split recurs for
			// "UserOBS" and "UserObs" below.
			helpersByInternalName.put("Obs", obsHelper);

			// WBSCategory
			WBSCategoryHelper wbsCategoryHelper = new WBSCategoryHelper();
			helpersByClassName.put("WBSCategory", wbsCategoryHelper);
			// The class key "WBSCategory" is registered internally as "Phase".
			helpersByInternalName.put("Phase", wbsCategoryHelper);

			// Currency
			CurrencyHelper currencyHelper = new CurrencyHelper();
			helpersByClassName.put("Currency", currencyHelper);
			// The internal key adds a "Prm" prefix to the class name "Currency".
			helpersByInternalName.put("PrmCurrency", currencyHelper);

			// Project
			ProjectHelper projectHelper = new ProjectHelper();
			helpersByClassName.put("Project", projectHelper);
			helpersByInternalName.put("Project", projectHelper);

			// ProjectCode
			ProjectCodeHelper projectCodeHelper = new ProjectCodeHelper();
			helpersByClassName.put("ProjectCode", projectCodeHelper);
			helpersByInternalName.put("ProjectCode", projectCodeHelper);

			// ProjectCodeType
			ProjectCodeTypeHelper projectCodeTypeHelper = new ProjectCodeTypeHelper();
			helpersByClassName.put("ProjectCodeType", projectCodeTypeHelper);
			helpersByInternalName.put("ProjectCodeType", projectCodeTypeHelper);

			// ProjectCodeUser
			ProjectCodeUserHelper projectCodeUserHelper = new ProjectCodeUserHelper();
			helpersByClassName.put("ProjectCodeUser", projectCodeUserHelper);
			helpersByInternalName.put("ProjectCodeUser", projectCodeUserHelper);

			// ProjectFunding
			ProjectFundingHelper projectFundingHelper = new ProjectFundingHelper();
			helpersByClassName.put("ProjectFunding", projectFundingHelper);
			helpersByInternalName.put("ProjectFunding", projectFundingHelper);

			// ProjectIssue
			ProjectIssueHelper projectIssueHelper = new ProjectIssueHelper();
			helpersByClassName.put("ProjectIssue", projectIssueHelper);
			helpersByInternalName.put("ProjectIssue", projectIssueHelper);

			// ProjectPortfolio
			ProjectPortfolioHelper projectPortfolioHelper = new ProjectPortfolioHelper();
			helpersByClassName.put("ProjectPortfolio", projectPortfolioHelper);
			helpersByInternalName.put("ProjectPortfolio", projectPortfolioHelper);

			// ProjectProfile
			ProjectProfileHelper projectProfileHelper = new ProjectProfileHelper();
			helpersByClassName.put("ProjectProfile", projectProfileHelper);
			helpersByInternalName.put("ProjectProfile", projectProfileHelper);

			// ProjectCodeAssignment
			ProjectCodeAssignmentHelper projectCodeAssignmentHelper = new ProjectCodeAssignmentHelper();
			helpersByClassName.put("ProjectCodeAssignment", projectCodeAssignmentHelper);
			// The internal key "ProjectProjectCode" uses the doubled-name form also seen in
			// "ActivityActivityCode" above and "ResourceResourceCode" below.
			helpersByInternalName.put("ProjectProjectCode", projectCodeAssignmentHelper);

			// ProjectRisk
			ProjectRiskHelper projectRiskHelper = new ProjectRiskHelper();
			helpersByClassName.put("ProjectRisk", projectRiskHelper);
			helpersByInternalName.put("ProjectRisk", projectRiskHelper);
			
			// ProjectThreshold
			ProjectThresholdHelper projectThresholdHelper = new ProjectThresholdHelper();
			helpersByClassName.put("ProjectThreshold", projectThresholdHelper);
			helpersByInternalName.put("ProjectThreshold", projectThresholdHelper);

			// Resource
			ResourceHelper resourceHelper = new ResourceHelper();
			helpersByClassName.put("Resource", resourceHelper);
			helpersByInternalName.put("Resource", resourceHelper);

			// ResourceCode
			ResourceCodeHelper resourceCodeHelper = new ResourceCodeHelper();
			helpersByClassName.put("ResourceCode", resourceCodeHelper);
			helpersByInternalName.put("ResourceCode", resourceCodeHelper);

			// ResourceCodeType
			ResourceCodeTypeHelper resourceCodeTypeHelper = new ResourceCodeTypeHelper();
			helpersByClassName.put("ResourceCodeType", resourceCodeTypeHelper);
			helpersByInternalName.put("ResourceCodeType", resourceCodeTypeHelper);

			// ResourceCurve
			ResourceCurveHelper resourceCurveHelper = new ResourceCurveHelper();
			helpersByClassName.put("ResourceCurve", resourceCurveHelper);
			helpersByInternalName.put("ResourceCurve", resourceCurveHelper);

			// ResourceHour
			ResourceHourHelper resourceHourHelper = new ResourceHourHelper();
			helpersByClassName.put("ResourceHour", resourceHourHelper);
			helpersByInternalName.put("ResourceHour", resourceHourHelper);

			// ResourceTeam
			ResourceTeamHelper resourceTeamHelper = new ResourceTeamHelper();
			helpersByClassName.put("ResourceTeam", resourceTeamHelper);
			// The class name ends in "Team" while the internal key ends in "Portfolio"; RoleTeam
			// and "RolePortfolio" below repeat this split.
			helpersByInternalName.put("ResourcePortfolio", resourceTeamHelper);

			// ResourceRate
			ResourceRateHelper resourceRateHelper = new ResourceRateHelper();
			helpersByClassName.put("ResourceRate", resourceRateHelper);
			helpersByInternalName.put("ResourceRate", resourceRateHelper);

			// ResourceCodeAssignment
			ResourceCodeAssignmentHelper resourceCodeAssignmentHelper = new ResourceCodeAssignmentHelper();
			helpersByClassName.put("ResourceCodeAssignment", resourceCodeAssignmentHelper);
			helpersByInternalName.put("ResourceResourceCode", resourceCodeAssignmentHelper);

			// ResourceRole
			ResourceRoleHelper resourceRoleHelper = new ResourceRoleHelper();
			helpersByClassName.put("ResourceRole", resourceRoleHelper);
			helpersByInternalName.put("ResourceRole", resourceRoleHelper);

			// ResourceAccess
			ResourceAccessHelper resourceAccessHelper = new ResourceAccessHelper();
			helpersByClassName.put("ResourceAccess", resourceAccessHelper);
			// The class name "ResourceAccess" is stored internally as "ResourceSecurity".
			helpersByInternalName.put("ResourceSecurity", resourceAccessHelper);

			// RiskType
			RiskTypeHelper riskTypeHelper = new RiskTypeHelper();
			helpersByClassName.put("RiskType", riskTypeHelper);
			// This helper owns the internal key "RiskType". The RiskCategory block later registers
			// only a class name, so no later put replaces this entry.
			helpersByInternalName.put("RiskType", riskTypeHelper);

			// RoleLimit
			RoleLimitHelper roleLimitHelper = new RoleLimitHelper();
			helpersByClassName.put("RoleLimit", roleLimitHelper);
			helpersByInternalName.put("RoleLimit", roleLimitHelper);

			// RoleTeam
			RoleTeamHelper roleTeamHelper = new RoleTeamHelper();
			helpersByClassName.put("RoleTeam", roleTeamHelper);
			helpersByInternalName.put("RolePortfolio", roleTeamHelper);

			// RoleRate
			RoleRateHelper roleRateHelper = new RoleRateHelper();
			helpersByClassName.put("RoleRate", roleRateHelper);
			helpersByInternalName.put("RoleRate", roleRateHelper);

			// Role
			RoleHelper roleHelper = new RoleHelper();
			helpersByClassName.put("Role", roleHelper);
			// The class key is singular, "Role", but the internal key is plural, "Roles"; the next
			// block has the opposite case, with class "ScheduleOptions" and internal
			// "ScheduleOption".
			helpersByInternalName.put("Roles", roleHelper);

			// ScheduleOptions
			ScheduleOptionsHelper scheduleOptionsHelper = new ScheduleOptionsHelper();
			helpersByClassName.put("ScheduleOptions", scheduleOptionsHelper);
			helpersByInternalName.put("ScheduleOption", scheduleOptionsHelper);

			// Shift
			ShiftHelper shiftHelper = new ShiftHelper();
			helpersByClassName.put("Shift", shiftHelper);
			helpersByInternalName.put("Shift", shiftHelper);

			// ShiftPeriod
			ShiftPeriodHelper shiftPeriodHelper = new ShiftPeriodHelper();
			helpersByClassName.put("ShiftPeriod", shiftPeriodHelper);
			helpersByInternalName.put("ShiftPeriod", shiftPeriodHelper);

			// ThresholdParameter
			ThresholdParameterHelper thresholdParameterHelper = new ThresholdParameterHelper();
			helpersByClassName.put("ThresholdParameter", thresholdParameterHelper);
			helpersByInternalName.put("ThresholdParameter", thresholdParameterHelper);

			// Timesheet
			TimesheetHelper timesheetHelper = new TimesheetHelper();
			helpersByClassName.put("Timesheet", timesheetHelper);
			helpersByInternalName.put("Timesheet", timesheetHelper);

			// TimesheetAudit
			TimesheetAuditHelper timesheetAuditHelper = new TimesheetAuditHelper();
			helpersByClassName.put("TimesheetAudit", timesheetAuditHelper);
			helpersByInternalName.put("TimesheetAudit", timesheetAuditHelper);

			// TimesheetDelegate
			TimesheetDelegateHelper timesheetDelegateHelper = new TimesheetDelegateHelper();
			helpersByClassName.put("TimesheetDelegate", timesheetDelegateHelper);
			helpersByInternalName.put("TimesheetDelegate", timesheetDelegateHelper);

			// TimesheetPeriod
			TimesheetPeriodHelper timesheetPeriodHelper = new TimesheetPeriodHelper();
			helpersByClassName.put("TimesheetPeriod", timesheetPeriodHelper);
			helpersByInternalName.put("TimesheetPeriod", timesheetPeriodHelper);

			// UserInterfaceView
			UserInterfaceViewHelper userInterfaceViewHelper = new UserInterfaceViewHelper();
			helpersByClassName.put("UserInterfaceView", userInterfaceViewHelper);
			// The internal key is the shortened "UIView"; the next two blocks shorten
			// "UnitOfMeasure" to "UnitMeasure" and rename "UserFieldTitle" to "UserColumn".
			helpersByInternalName.put("UIView", userInterfaceViewHelper);

			// UnitOfMeasure
			UnitOfMeasureHelper unitOfMeasureHelper = new UnitOfMeasureHelper();
			helpersByClassName.put("UnitOfMeasure", unitOfMeasureHelper);
			helpersByInternalName.put("UnitMeasure", unitOfMeasureHelper);

			// User
			UserHelper userHelper = new UserHelper();
			helpersByClassName.put("User", userHelper);
			helpersByInternalName.put("User", userHelper);

			// UserFieldTitle
			UserFieldTitleHelper userFieldTitleHelper = new UserFieldTitleHelper();
			helpersByClassName.put("UserFieldTitle", userFieldTitleHelper);
			helpersByInternalName.put("UserColumn", userFieldTitleHelper);

			// UDFCode
			UDFCodeHelper udfCodeHelper = new UDFCodeHelper();
			helpersByClassName.put("UDFCode", udfCodeHelper);
			// The three UDF helpers keep the "UDF" prefix in their class keys. Internally they are
			// stored under the spelled-out names "UserDefinedCode", "UserDefinedFieldType" and
			// "UserDefinedFieldValue".
			helpersByInternalName.put("UserDefinedCode", udfCodeHelper);

			// UDFType
			UDFTypeHelper udfTypeHelper = new UDFTypeHelper();
			helpersByClassName.put("UDFType", udfTypeHelper);
			helpersByInternalName.put("UserDefinedFieldType", udfTypeHelper);

			// UDFValue
			UDFValueHelper udfValueHelper = new UDFValueHelper();
			helpersByClassName.put("UDFValue", udfValueHelper);
			helpersByInternalName.put("UserDefinedFieldValue", udfValueHelper);

			// UserLicense
			UserLicenseHelper userLicenseHelper = new UserLicenseHelper();
			helpersByClassName.put("UserLicense", userLicenseHelper);
			// The internal key "UserEngine" is unrelated in wording to the class name
			// "UserLicense".
			helpersByInternalName.put("UserEngine", userLicenseHelper);

			// UserOBS
			UserOBSHelper userOBSHelper = new UserOBSHelper();
			helpersByClassName.put("UserOBS", userOBSHelper);
			helpersByInternalName.put("UserObs", userOBSHelper);

			// WBS
			WBSHelper wbsHelper = new WBSHelper();
			helpersByClassName.put("WBS", wbsHelper);
			helpersByInternalName.put("WBS", wbsHelper);

			// ProjectSpendingPlan
			ProjectSpendingPlanHelper projectSpendingPlanHelper = new ProjectSpendingPlanHelper();
			helpersByClassName.put("ProjectSpendingPlan", projectSpendingPlanHelper);
			// This and the next four blocks register Project-prefixed class names under
			// "Wbs"-prefixed internal keys; for example, "ProjectNote" is stored internally as
			// "WbsNote". These internal keys are written "Wbs", while the WBS class key is "WBS",
			// and lookups do not fold case.
			helpersByInternalName.put("WbsBudget", projectSpendingPlanHelper);

			// ProjectNote
			ProjectNoteHelper projectNoteHelper = new ProjectNoteHelper();
			helpersByClassName.put("ProjectNote", projectNoteHelper);
			helpersByInternalName.put("WbsNote", projectNoteHelper);

			// ProjectResource
			ProjectResourceHelper projectResourceHelper = new ProjectResourceHelper();
			helpersByClassName.put("ProjectResource", projectResourceHelper);
			helpersByInternalName.put("WbsResource", projectResourceHelper);

			// ProjectResourceCategory
			ProjectResourceCategoryHelper projectResourceCategoryHelper = new ProjectResourceCategoryHelper();
			helpersByClassName.put("ProjectResourceCategory", projectResourceCategoryHelper);
			helpersByInternalName.put("WbsResourceCatg", projectResourceCategoryHelper);

			// ProjectResourceQuantity
			ProjectResourceQuantityHelper projectResourceQuantityHelper = new ProjectResourceQuantityHelper();
			helpersByClassName.put("ProjectResourceQuantity", projectResourceQuantityHelper);
			helpersByInternalName.put("WbsResourceQty", projectResourceQuantityHelper);

			// WBSMilestone
			WBSMilestoneHelper wbsMilestoneHelper = new WBSMilestoneHelper();
			helpersByClassName.put("WBSMilestone", wbsMilestoneHelper);
			// The class key "WBSMilestone" maps to the internal key "WbsStep", again with the
			// lower-case "Wbs" spelling.
			helpersByInternalName.put("WbsStep", wbsMilestoneHelper);

			// Document
			DocumentHelper documentHelper = new DocumentHelper();
			helpersByClassName.put("Document", documentHelper);
			// Document helpers use a "WP" prefix on the internal side only. "Document" becomes
			// "WPDocument", "DocumentCategory" becomes "WPDocumentCategory", and
			// "DocumentStatusCode" becomes the shorter "WPDocumentStatus".
			helpersByInternalName.put("WPDocument", documentHelper);

			// DocumentCategory
			DocumentCategoryHelper documentCategoryHelper = new DocumentCategoryHelper();
			helpersByClassName.put("DocumentCategory", documentCategoryHelper);
			helpersByInternalName.put("WPDocumentCategory", documentCategoryHelper);

			// Document Status Code
			DocumentStatusCodeHelper documentStatusCodeHelper = new DocumentStatusCodeHelper();
			helpersByClassName.put("DocumentStatusCode", documentStatusCodeHelper);
			helpersByInternalName.put("WPDocumentStatus", documentStatusCodeHelper);

			// Risk
			RiskHelper riskHelper = new RiskHelper();
			helpersByClassName.put("Risk", riskHelper);
			helpersByInternalName.put("Risk", riskHelper);

			// ActivityRisk
			ActivityRiskHelper activityRiskHelper = new ActivityRiskHelper();
			helpersByClassName.put("ActivityRisk", activityRiskHelper);
			helpersByInternalName.put("ActivityRisk", activityRiskHelper);

			// RiskCategory
			RiskCategoryHelper riskCategoryHelper = new RiskCategoryHelper();
			// Registered in the class-name map only. This helper is reachable through
			// getBOHelper("RiskCategory") or a Class whose simple name is RiskCategory, but
			// through no key of getBOHelperFromInternalName.
			helpersByClassName.put("RiskCategory", riskCategoryHelper);
			// Its internal name "RiskType" stays with the RiskType helper (both use RiskTypeDef).

			// RiskImpact
			RiskImpactHelper riskImpactHelper = new RiskImpactHelper();
			helpersByClassName.put("RiskImpact", riskImpactHelper);
			helpersByInternalName.put("RiskImpact", riskImpactHelper);

			// RiskMatrix
			RiskMatrixHelper riskMatrixHelper = new RiskMatrixHelper();
			helpersByClassName.put("RiskMatrix", riskMatrixHelper);
			// Several risk classes map to differently worded internal keys: "RiskMatrix" to
			// "RiskScoreMatrix", "RiskMatrixThreshold" to "RiskMatrixScoreType", "RiskThreshold"
			// to "RiskScoreType" and "RiskThresholdLevel" to "RiskScoreThreshold". Mixing up the
			// two vocabularies returns null rather than the wrong helper, unless the string
			// happens to be a key in the map being searched.
			helpersByInternalName.put("RiskScoreMatrix", riskMatrixHelper);

			// RiskMatrixScore
			RiskMatrixScoreHelper riskMatrixScoreHelper = new RiskMatrixScoreHelper();
			helpersByClassName.put("RiskMatrixScore", riskMatrixScoreHelper);
			helpersByInternalName.put("RiskMatrixScore", riskMatrixScoreHelper);

			// RiskMatrixThreshold
			RiskMatrixThresholdHelper riskMatrixThresholdHelper = new RiskMatrixThresholdHelper();
			helpersByClassName.put("RiskMatrixThreshold", riskMatrixThresholdHelper);
			helpersByInternalName.put("RiskMatrixScoreType", riskMatrixThresholdHelper);

			// RiskResponseAction
			RiskResponseActionHelper riskResponseActionHelper = new RiskResponseActionHelper();
			helpersByClassName.put("RiskResponseAction", riskResponseActionHelper);
			// "RiskResponseAction" is stored internally as "RiskMitigation", and its impact helper
			// in the next block follows as "RiskMitigationImpact".
			helpersByInternalName.put("RiskMitigation", riskResponseActionHelper);

			// RiskResponseActionImpact
			RiskResponseActionImpactHelper riskResponseActionImpactHelper = new RiskResponseActionImpactHelper();
			helpersByClassName.put("RiskResponseActionImpact", riskResponseActionImpactHelper);
			helpersByInternalName.put("RiskMitigationImpact", riskResponseActionImpactHelper);

			// RiskResponsePlan
			RiskResponsePlanHelper riskResponsePlanHelper = new RiskResponsePlanHelper();
			helpersByClassName.put("RiskResponsePlan", riskResponsePlanHelper);
			helpersByInternalName.put("RiskResponsePlan", riskResponsePlanHelper);

			// RiskThreshold
			RiskThresholdHelper riskThresholdHelper = new RiskThresholdHelper();
			helpersByClassName.put("RiskThreshold", riskThresholdHelper);
			helpersByInternalName.put("RiskScoreType", riskThresholdHelper);

			// RiskThresholdLevel
			RiskThresholdLevelHelper riskThresholdLevelHelper = new RiskThresholdLevelHelper();
			helpersByClassName.put("RiskThresholdLevel", riskThresholdLevelHelper);
			helpersByInternalName.put("RiskScoreThreshold", riskThresholdLevelHelper);

			// ActivityCodeUpdate
			ActivityCodeUpdateHelper activityCodeUpdateHelper = new ActivityCodeUpdateHelper();
			helpersByClassName.put("ActivityCodeUpdate", activityCodeUpdateHelper);
			helpersByInternalName.put("ActivityCodeUpdate", activityCodeUpdateHelper);

			// ActivityComment
			ActivityCommentHelper activityCommentHelper = new ActivityCommentHelper();
			helpersByClassName.put("ActivityComment", activityCommentHelper);
			helpersByInternalName.put("ActivityComment", activityCommentHelper);

			// ActivityNoteUpdate
			ActivityNoteUpdateHelper activityNoteUpdateHelper = new ActivityNoteUpdateHelper();
			helpersByClassName.put("ActivityNoteUpdate", activityNoteUpdateHelper);
			helpersByInternalName.put("ActivityNoteUpdate", activityNoteUpdateHelper);

			// ActivityUpdate
			ActivityUpdateHelper activityUpdateHelper = new ActivityUpdateHelper();
			helpersByClassName.put("ActivityUpdate", activityUpdateHelper);
			helpersByInternalName.put("ActivityUpdate", activityUpdateHelper);

			// ActivityStepCreate
			ActivityStepCreateHelper activityStepCreateHelper = new ActivityStepCreateHelper();
			helpersByClassName.put("ActivityStepCreate", activityStepCreateHelper);
			// The three activity-step operation helpers drop the "Activity" prefix internally,
			// becoming "StepCreate", "StepDelete" and "StepUpdate".
			helpersByInternalName.put("StepCreate", activityStepCreateHelper);

			// ActivityStepDelete
			ActivityStepDeleteHelper activityStepDeleteHelper = new ActivityStepDeleteHelper();
			helpersByClassName.put("ActivityStepDelete", activityStepDeleteHelper);
			helpersByInternalName.put("StepDelete", activityStepDeleteHelper);

			// ActivityStepUpdate
			ActivityStepUpdateHelper activityStepUpdateHelper = new ActivityStepUpdateHelper();
			helpersByClassName.put("ActivityStepUpdate", activityStepUpdateHelper);
			helpersByInternalName.put("StepUpdate", activityStepUpdateHelper);

			// ResourceAssignmentUpdate
			ResourceAssignmentUpdateHelper resourceAssignmentUpdateHelper = new ResourceAssignmentUpdateHelper();
			helpersByClassName.put("ResourceAssignmentUpdate", resourceAssignmentUpdateHelper);
			helpersByInternalName.put("AssignmentUpdate", resourceAssignmentUpdateHelper);

			// UserDefinedValueUpdate
			UserDefinedValueUpdateHelper userDefinedValueUpdateHelper = new UserDefinedValueUpdateHelper();
			helpersByClassName.put("UserDefinedValueUpdate", userDefinedValueUpdateHelper);
			helpersByInternalName.put("UserDefinedValueUpdate", userDefinedValueUpdateHelper);

			// ChangeSet
			ChangeSetHelper changeSetHelper = new ChangeSetHelper();
			helpersByClassName.put("ChangeSet", changeSetHelper);
			helpersByInternalName.put("ChangeSet", changeSetHelper);

			// JobService
			JobServiceHelper jobServiceHelper = new JobServiceHelper();
			helpersByClassName.put("JobService", jobServiceHelper);
			helpersByInternalName.put("JobService", jobServiceHelper);

			// Location
			LocationHelper locationHelper = new LocationHelper();
			helpersByClassName.put("Location", locationHelper);
			helpersByInternalName.put("Location", locationHelper);

			// ResourceLocation
			ResourceLocationHelper resourceLocationHelper = new ResourceLocationHelper();
			helpersByClassName.put("ResourceLocation", resourceLocationHelper);
			helpersByInternalName.put("ResourceLocation", resourceLocationHelper);

			// UpdateBaselineOption
			UpdateBaselineOptionHelper updateBaselineOptionHelper = new UpdateBaselineOptionHelper();
			helpersByClassName.put("UpdateBaselineOption", updateBaselineOptionHelper);
			helpersByInternalName.put("UpdateBaselineOption", updateBaselineOptionHelper);

			// CBS
			CBSHelper cbsHelper = new CBSHelper();
			helpersByClassName.put("CBS", cbsHelper);
			helpersByInternalName.put("CBS", cbsHelper);

			// CBSDurationSummary
			CBSDurationSummaryHelper cbsDurationSummaryHelper = new CBSDurationSummaryHelper();
			helpersByClassName.put("CBSDurationSummary", cbsDurationSummaryHelper);
			// The internal key "PxDurationCBS" shares only "CBS" with the class name. A block
			// added after this one is still inside the try, so it would also be skipped if an
			// earlier constructor throws.
			helpersByInternalName.put("PxDurationCBS", cbsDurationSummaryHelper);

			

		} catch (BusinessObjectException boe) {
			// Printing the trace is the only handling. The exception is not rethrown, so class
			// loading succeeds with partly filled maps, and the failure shows only on standard
			// error.
			boe.printStackTrace();
		}
	}

	/**
	 * Get the set of class names that have a registered helper.
	 * @return an unordered set of class names.
	 */
	public static Set<String> getClassNameSet() {
		// Copies each key into a new HashSet instead of returning keySet() itself, so callers can
		// add or remove names without changing the registry. An empty map yields an empty set,
		// never null.
		Set<String> classNameSet = new HashSet<String>();
		Iterator<String> keys = helpersByClassName.keySet().iterator();
		while (keys.hasNext()) {
			String className = keys.next();
			classNameSet.add(className);
			
		}
		return classNameSet;
	}
	
	/**
	 * Get the clients valid list of class names.
	 * @return a string array of class names.  Empty sets to return of length 0.
	 */
	public static String[] getClassNames() {
		// TreeSet uses String natural ordering, which compares UTF-16 code units and is
		// case-sensitive. For example, "CBS" sorts before "Calendar" because 'B' (66) is less than
		// 'a' (97).
		Set<String> classNameSet = new TreeSet<String>(); // Order alphabetically for this
		Iterator<String> keys = helpersByClassName.keySet().iterator();
		while (keys.hasNext()) {
			String className = keys.next();
			classNameSet.add(className);
		}
		// Passing an array already sized to the set lets toArray fill it in place in the TreeSet's
		// sorted order; an empty registry yields a length-0 array.
		return classNameSet.toArray(new String[classNameSet.size()]);
	}
	
	/**
	 * Get the helper from the unqualified class name. Only the map of
	 * helpersByClassName is searched. If nothing is found, return null.
	 * 
	 * @param sClassName The class name to get the BOHelper.
	 * @return The BOHelper for the class that was found. Or null if none.
	 */
	static public BOHelper<? extends BusinessObject> getBOHelper(String sClassName) {
		// A direct map read. Matching is exact and case-sensitive, so "activity" returns null
		// while "Activity" returns the Activity helper. A null name also returns null, since every
		// key put by the initializer is a non-null literal.
		return (BOHelper<? extends BusinessObject>) 
			helpersByClassName.get(sClassName);
	}

	/**
	 * Get the helper from the classInstance class name.
	 * @param classInstance The class to find the helper for.
	 * @return The BOHelper for the class that was found. Or null if none.
	 */
	static public <T extends BusinessObject> BOHelper<T> getBOHelper(Class<T> classInstance) {
		// getName returns the binary name, which includes the package and, for a nested class, the
		// enclosing class joined by '$'.
		String classPath = classInstance.getName();
		
		// Only use the final name part.
		int index = classPath.lastIndexOf('.');
		// Worked example: for a class named a.b.Activity, lastIndexOf('.') is 3 and substring(4)
		// yields "Activity". In the default package there is no dot, so the index is -1 and
		// substring(0) keeps the whole name. A nested class such as a.b.Outer$Activity becomes
		// "Outer$Activity", which matches no key.
		String className = classPath.substring(index+1);
		// The cast to BOHelper<T> is unchecked. The only link between T and the returned helper is
		// that the simple class name equals the map key, and nothing here checks the helper's type
		// parameter.
		return (BOHelper<T>)helpersByClassName.get(className);
	}
	
	/**
	 * Get the helper from the internal entity name.
	 * 
	 * @param sClassName The internal entity name to use
	 * @return The BOHelper for the entity name that was found. Or null if none.
	 */
	static public BOHelper<? extends BusinessObject> getBOHelperFromInternalName(String sClassName) {
		// The argument is an internal entity name despite the parameter's name. For example,
		// "Account" returns the CostAccount helper, while "CostAccount" returns null because that
		// string is only a class-name key.
		return (BOHelper<? extends BusinessObject>) 
			helpersByInternalName.get(sClassName);
	}
}
