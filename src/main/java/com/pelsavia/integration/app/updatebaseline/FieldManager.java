/*
 * Holds fixed lists of field names for each kind of project record, in two forms. The matching
 * methods each build and return a new String array. Most of these arrays start with ObjectId. The
 * UDF value, project code assignment and activity code assignment lists have no ObjectId and use
 * several ids and types instead. The update methods and addCommonFields add names to a Set the
 * caller passes in, so one set can collect names from several calls, and a name added more than
 * once is kept once. No update method adds ObjectId or LastUpdateDate; only addCommonFields adds
 * them. All members are static and the class keeps no state between calls.
 */
package com.pelsavia.integration.app.updatebaseline;

import java.util.Set;

/**
 * Every method here either returns a freshly built array or writes into the caller's set. A caller
 * may change a returned array without affecting later calls. A null set makes any update method
 * throw NullPointerException on its first add.
 */
public class FieldManager {

	/**
	 * A WBS element is matched on its own ObjectId, its ParentObjectId and its Code, so the
	 * position in the tree is part of the key.
	 */
	public static String[] getWbsMatchingFields() {
		return new String[] { "ObjectId", "ParentObjectId", "Code" };
	}

	/**
	 * A milestone's key ties it to both its project and its WBS element by id, plus its Name.
	 */
	public static String[] getWbsMilestoneMatchingFields() {
		return new String[] { "ObjectId", "ProjectObjectId", "WBSObjectId",
				"Name" };
	}

	/**
	 * Only the note's own ObjectId and its three links are listed; the note text itself is not
	 * part of the key.
	 */
	public static String[] getWbsNoteMatchingFields() {
		return new String[] { "ObjectId", "NotebookTopicObjectId", "ProjectObjectId",
				"WBSObjectId" };
	}

	/**
	 * The activity key holds no project or WBS link, only ObjectId, Id and Type.
	 */
	public static String[] getActivityMatchingFields() {
		return new String[] { "ObjectId", "Id", "Type" };
	}

	/**
	 * Steps are keyed to their parent activity by ActivityObjectId together with the step Name.
	 */
	public static String[] getStepMatchingFields() {
		return new String[] { "ObjectId", "ActivityObjectId", "Name" };
	}

	/**
	 * Expenses are keyed by their activity and the ExpenseItem text.
	 */
	public static String[] getExpenseMatchingFields() {
		return new String[] { "ObjectId", "ActivityObjectId",
				"ExpenseItem" };
	}

	/**
	 * This follows the same four-name pattern as the WBS note key, with ActivityObjectId in place
	 * of WBSObjectId.
	 */
	public static String[] getActivityNoteMatchingFields() {
		return new String[] { "ObjectId", "NotebookTopicObjectId",
				"ProjectObjectId", "ActivityObjectId" };
	}

	/**
	 * Six names make up the key: four object ids, then PricePerUnit. Two assignments that differ
	 * only in price therefore give different key values.
	 */
	public static String[] getAssignmentMatchingFields() {
		return new String[] { "ObjectId", "ActivityObjectId",
				"ResourceObjectId", "RoleObjectId",
				"CostAccountObjectId", "PricePerUnit" };
	}

	/**
	 * Documents carry no project or parent link in their key, only ObjectId, Title and Version.
	 */
	public static String[] getDocumentMatchingFields() {
		return new String[] { "ObjectId", "Title", "Version" };
	}

	/**
	 * The risk key has the same three names as the issue key below. Each method still builds its
	 * own array.
	 */
	public static String[] getRiskMatchingFields() {
		return new String[] { "ObjectId", "WBSObjectId", "Name" };
	}

	public static String[] getIssueMatchingFields() {
		return new String[] { "ObjectId", "WBSObjectId", "Name" };
	}

	/**
	 * The two numeric bounds are part of the key, so changing LowerThreshold or UpperThreshold
	 * changes the threshold's key values.
	 */
	public static String[] getThresholdMatchingFields() {
		return new String[] { "ObjectId",
				"ThresholdParameterObjectId", "WBSObjectId",
				"DetailToMonitor", "LowerThreshold",
				"UpperThreshold" };
	}

	/**
	 * Project notes are keyed only by ObjectId and topic. The update list below adds just the Note
	 * text.
	 */
	public static String[] getProjectNoteMatchingFields() {
		return new String[] { "ObjectId", "NotebookTopicObjectId" };
	}

	/**
	 * Calendars are keyed by ObjectId and Name only.
	 */
	public static String[] getProjectCalendarMatchingFields() {
		return new String[] { "ObjectId", "Name" };
	}

	/**
	 * There is no ObjectId here. A value is identified by its UDF type, the type's data type and
	 * subject area, and the id of the object it belongs to.
	 */
	public static String[] getUdfValueMatchingFields() {
		return new String[] { "UDFTypeObjectId", "UDFTypeDataType", "UDFTypeSubjectArea",
				"ForeignObjectId" };
	}

	/**
	 * This key is three ids with no ObjectId. The update list below holds these same ids plus the
	 * type name and code value.
	 */
	public static String[] getProjectCodeAssignmentMatchingFields() {
		return new String[] { "ProjectObjectId", "ProjectCodeTypeObjectId",
				"ProjectCodeObjectId" };
	}

	/**
	 * The key covers ObjectId and every name in getActivityCodeTypeUpdateFields.
	 */
	public static String[] getActivityCodeTypeMatchingFields() {
		return new String[] { "ObjectId", "ProjectObjectId", "Name",
				"Length", "IsSecureCode" };
	}

	/**
	 * This is the update list for activity codes with ObjectId in place of CodeTypeName.
	 */
	public static String[] getActivityCodeMatchingFields() {
		return new String[] { "ObjectId", "ParentObjectId", "CodeTypeObjectId",
				"CodeValue", "Description" };
	}

	/**
	 * The four names here are exactly the ones getActivityCodeAssignmentUpdateFields adds.
	 */
	public static String[] getActivityCodeAssignmentMatchingFields() {
		return new String[] { "ActivityObjectId",
				"ActivityCodeTypeObjectId", "ActivityCodeObjectId",
				"ActivityCodeTypeScope" };
	}

	/**
	 * LastUpdateDate is added on every call, and ObjectId only when the flag is true. For example,
	 * starting from an empty set, passing false leaves {LastUpdateDate} and passing true leaves
	 * {ObjectId, LastUpdateDate}.
	 */
	public static void addCommonFields(Set<String> fieldSet, boolean addObjectIdField) {
		if (addObjectIdField)
			fieldSet.add("ObjectId");
		fieldSet.add("LastUpdateDate");
	}

	/**
	 * Adds seven names: the base calendar link, Name, Type and four hours-per-period figures.
	 */
	public static void getCalendarUpdateFields(Set<String> fieldSet) {
		fieldSet.add("BaseCalendarObjectId");
		fieldSet.add("Name");
		fieldSet.add("Type");
		fieldSet.add("HoursPerDay");
		fieldSet.add("HoursPerWeek");
		fieldSet.add("HoursPerMonth");
		fieldSet.add("HoursPerYear");
	}

	/**
	 * There are twenty-six add calls here but at most 25 distinct names.
	 * ActivityDefaultPricePerUnit is added at both the start and the end of the option flags, and
	 * the set keeps it once.
	 */
	public static void getProjectUpdateFields(Set<String> fieldSet) {
		fieldSet.add("Id");
		fieldSet.add("Name");
		fieldSet.add("AnticipatedStartDate");
		fieldSet.add("AnticipatedFinishDate");
		fieldSet.add("DataDate");
		fieldSet.add("EstimatedWeight");
		fieldSet.add("IndependentETCLaborUnits");
		fieldSet.add("IndependentETCTotalCost");
		fieldSet.add("MustFinishByDate");
		fieldSet.add("OBSObjectId");
		fieldSet.add("OriginalBudget");
		fieldSet.add("ParentEPSObjectId");
		fieldSet.add("PlannedStartDate");
		fieldSet.add("ProjectForecastStartDate");
		fieldSet.add("ScheduledFinishDate");
		fieldSet.add("Status");
		fieldSet.add("ResourceCanBeAssignedToSameActivityMoreThanOnce");
		fieldSet.add("ActivityDefaultPricePerUnit");
		fieldSet.add("ActivityPercentCompleteBasedOnActivitySteps");
		fieldSet.add("AddActualToRemaining");
		fieldSet.add("CostQuantityRecalculateFlag");
		fieldSet.add("LinkActualToActualThisPeriod");
		fieldSet.add("LinkPercentCompleteWithActual");
		fieldSet.add("LinkPlannedAndAtCompletionFlag");
		fieldSet.add("ResetPlannedToRemainingFlag");
		fieldSet.add("ActivityDefaultPricePerUnit");

	}

	/**
	 * Adds sixteen names. These cover the project and parent links, Code, Name, dates, the earned
	 * value settings, the budget and estimate figures, and Status.
	 */
	public static void getWbsUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("ParentObjectId");
		fieldSet.add("OBSObjectId");
		fieldSet.add("Code");
		fieldSet.add("Name");
		fieldSet.add("AnticipatedStartDate");
		fieldSet.add("AnticipatedFinishDate");
		fieldSet.add("EarnedValueComputeType");
		fieldSet.add("EarnedValueETCComputeType");
		fieldSet.add("EarnedValueETCUserValue");
		fieldSet.add("EarnedValueUserPercent");
		fieldSet.add("EstimatedWeight");
		fieldSet.add("IndependentETCLaborUnits");
		fieldSet.add("IndependentETCTotalCost");
		fieldSet.add("OriginalBudget");
		fieldSet.add("Status");
	}

	/**
	 * WBSCode and WBSName are read next to WBSObjectId, so the parent element's code and name come
	 * with the milestone.
	 */
	public static void getWbsMilestoneUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
		fieldSet.add("Name");
		fieldSet.add("Weight");
		fieldSet.add("IsCompleted");
	}

	/**
	 * Adds the note's links plus the Note text and the parent element's WBSCode and WBSName.
	 */
	public static void getWbsNoteUpdateFields(Set<String> fieldSet) {
		fieldSet.add("NotebookTopicObjectId");
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("Note");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
	}

	/**
	 * The names fall into actual, actual-this-period, at-completion, planned and remaining groups,
	 * each with cost and units for labor and nonlabor. Constraint, late and remaining date fields
	 * plus status and type settings follow.
	 */
	public static void getActivityUpdateFields(Set<String> fieldSet) {
		fieldSet.add("GUID");
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("PrimaryResourceObjectId");
		fieldSet.add("Id");
		fieldSet.add("Name");
		fieldSet.add("CalendarObjectId");
		fieldSet.add("ActualDuration");
		fieldSet.add("ActualStartDate");
		fieldSet.add("ActualFinishDate");
		fieldSet.add("ActualLaborCost");
		fieldSet.add("ActualLaborUnits");
		fieldSet.add("ActualNonLaborCost");
		fieldSet.add("ActualNonLaborUnits");
		fieldSet.add("ActualThisPeriodLaborCost");
		fieldSet.add("ActualThisPeriodLaborUnits");
		fieldSet.add("ActualThisPeriodNonLaborCost");
		fieldSet.add("ActualThisPeriodNonLaborUnits");
		fieldSet.add("AtCompletionDuration");
		fieldSet.add("AtCompletionLaborCost");
		fieldSet.add("AtCompletionLaborUnits");
		fieldSet.add("AtCompletionNonLaborCost");
		fieldSet.add("AtCompletionNonLaborUnits");
		fieldSet.add("AutoComputeActuals");
		fieldSet.add("DurationPercentComplete");
		fieldSet.add("DurationType");
		fieldSet.add("EstimatedWeight");
		fieldSet.add("ExpectedFinishDate");
		fieldSet.add("Feedback");
		fieldSet.add("IsNewFeedback");
		fieldSet.add("StartDate");
		fieldSet.add("FinishDate");
		fieldSet.add("SuspendDate");
		fieldSet.add("ResumeDate");
		fieldSet.add("LevelingPriority");
		fieldSet.add("NonLaborUnitsPercentComplete");
		fieldSet.add("NotesToResources");
		fieldSet.add("PercentComplete");
		fieldSet.add("PercentCompleteType");
		fieldSet.add("PlannedDuration");
		fieldSet.add("PlannedStartDate");
		fieldSet.add("PlannedFinishDate");
		fieldSet.add("PlannedLaborCost");
		fieldSet.add("PlannedLaborUnits");
		fieldSet.add("PlannedNonLaborCost");
		fieldSet.add("PlannedNonLaborUnits");
		fieldSet.add("PrimaryConstraintType");
		fieldSet.add("PrimaryConstraintDate");
		fieldSet.add("RemainingDuration");
		fieldSet.add("RemainingEarlyStartDate");
		fieldSet.add("RemainingEarlyFinishDate");
		fieldSet.add("RemainingLaborCost");
		fieldSet.add("RemainingLaborUnits");
		fieldSet.add("RemainingNonLaborCost");
		fieldSet.add("RemainingNonLaborUnits");
		fieldSet.add("RemainingLateStartDate");
		fieldSet.add("RemainingLateFinishDate");
		fieldSet.add("SecondaryConstraintType");
		fieldSet.add("SecondaryConstraintDate");
		fieldSet.add("Status");
		fieldSet.add("Type");
		fieldSet.add("UnitsPercentComplete");
		fieldSet.add("LateStartDate");
		fieldSet.add("LateFinishDate");
		fieldSet.add("IsLongestPath");
	}

	/**
	 * Compared with the activity note key, ObjectId is dropped and the Note text, ActivityId and
	 * ActivityName are added.
	 */
	public static void getActivityNoteUpdateFields(Set<String> fieldSet) {
		fieldSet.add("NotebookTopicObjectId");
		fieldSet.add("ProjectObjectId");
		fieldSet.add("ActivityObjectId");
		fieldSet.add("Note");
		fieldSet.add("ActivityId");
		fieldSet.add("ActivityName");
	}

	/**
	 * Besides the step values, the parent's ActivityId and ActivityName are added next to
	 * ActivityObjectId.
	 */
	public static void getActivityStepUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ActivityObjectId");
		fieldSet.add("Name");
		fieldSet.add("Description");
		fieldSet.add("IsCompleted");
		fieldSet.add("PercentComplete");
		fieldSet.add("Weight");
		fieldSet.add("ActivityId");
		fieldSet.add("ActivityName");
	}

	/**
	 * Covers the resource, role, cost account and curve links with their names, then units, costs,
	 * dates, durations, lags and rate settings. The planned, remaining and actual curves come
	 * last.
	 */
	public static void getActivityAssignmentUpdateFields(Set<String> fieldSet) {
		fieldSet.add("GUID");
		fieldSet.add("ActivityObjectId");
		fieldSet.add("ResourceObjectId");
		fieldSet.add("ResourceName");
		fieldSet.add("RoleObjectId");
		fieldSet.add("RoleName");
		fieldSet.add("CostAccountObjectId");
		fieldSet.add("ResourceCurveObjectId");
		fieldSet.add("IsPrimaryResource");
		fieldSet.add("PlannedUnitsPerTime");
		fieldSet.add("RemainingUnitsPerTime");
		fieldSet.add("PlannedUnits");
		fieldSet.add("RemainingUnits");
		fieldSet.add("ActualOvertimeUnits");
		fieldSet.add("ActualRegularUnits");
		fieldSet.add("ActualThisPeriodUnits");
		fieldSet.add("ActualUnits");
		fieldSet.add("AtCompletionUnits");
		fieldSet.add("PendingActualOvertimeUnits");
		fieldSet.add("PendingActualRegularUnits");
		fieldSet.add("PendingRemainingUnits");
		fieldSet.add("PricePerUnit");
		fieldSet.add("PlannedCost");
		fieldSet.add("ActualCost");
		fieldSet.add("ActualOvertimeCost");
		fieldSet.add("ActualRegularCost");
		fieldSet.add("ActualThisPeriodCost");
		fieldSet.add("AtCompletionCost");
		fieldSet.add("RemainingCost");
		fieldSet.add("PlannedStartDate");
		fieldSet.add("PlannedFinishDate");
		fieldSet.add("StartDate");
		fieldSet.add("FinishDate");
		fieldSet.add("RemainingStartDate");
		fieldSet.add("RemainingFinishDate");
		fieldSet.add("ActualStartDate");
		fieldSet.add("ActualFinishDate");
		fieldSet.add("PlannedDuration");
		fieldSet.add("RemainingDuration");
		fieldSet.add("PlannedLag");
		fieldSet.add("RemainingLag");
		fieldSet.add("PendingPercentComplete");
		fieldSet.add("OvertimeFactor");
		fieldSet.add("Proficiency");
		fieldSet.add("RateSource");
		fieldSet.add("RateType");
		fieldSet.add("ResourceType");
		fieldSet.add("IsCostUnitsLinked");
		fieldSet.add("DrivingActivityDatesFlag");
		fieldSet.add("ActivityId");
		fieldSet.add("ActivityName");
		fieldSet.add("HasFutureBucketData");
		fieldSet.add("PlannedCurve");
		fieldSet.add("RemainingCurve");
		fieldSet.add("ActualCurve");
	}

	/**
	 * ParentObjectId and ProjectObjectId are both added, along with the category, status code and
	 * resource links and the descriptive and revision fields.
	 */
	public static void getWorkProductAndDocumentUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ParentObjectId");
		fieldSet.add("ProjectObjectId");
		fieldSet.add("DocumentCategoryObjectId");
		fieldSet.add("DocumentStatusCodeObjectId");
		fieldSet.add("ResourceObjectId");
		fieldSet.add("DocumentType");
		fieldSet.add("Title");
		fieldSet.add("Description");
		fieldSet.add("PrivateLocation");
		fieldSet.add("PublicLocation");
		fieldSet.add("Author");
		fieldSet.add("Deliverable");
		fieldSet.add("ReferenceNumber");
		fieldSet.add("Version");
		fieldSet.add("RevisionDate");
	}

	/**
	 * Expenses get both the ActivityObjectId link and the readable ActivityId and ActivityName.
	 */
	public static void getExpenseUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("ActivityObjectId");
		fieldSet.add("ExpenseCategoryObjectId");
		fieldSet.add("CostAccountObjectId");
		fieldSet.add("ExpenseItem");
		fieldSet.add("AccrualType");
		fieldSet.add("ActualCost");
		fieldSet.add("ActualUnits");
		fieldSet.add("AutoComputeActuals");
		fieldSet.add("DocumentNumber");
		fieldSet.add("ExpenseDescription");
		fieldSet.add("ExpensePercentComplete");
		fieldSet.add("PlannedCost");
		fieldSet.add("PlannedUnits");
		fieldSet.add("PricePerUnit");
		fieldSet.add("RemainingCost");
		fieldSet.add("RemainingUnits");
		fieldSet.add("UnitOfMeasure");
		fieldSet.add("Vendor");
		fieldSet.add("ActivityId");
		fieldSet.add("ActivityName");
	}

	/**
	 * Both the fixed FromDate and ToDate and the FromDateExpression and ToDateExpression forms are
	 * added.
	 */
	public static void getThresholdUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("ThresholdParameterObjectId");
		fieldSet.add("OBSObjectId");
		fieldSet.add("DetailToMonitor");
		fieldSet.add("FromDate");
		fieldSet.add("ToDate");
		fieldSet.add("FromDateExpression");
		fieldSet.add("ToDateExpression");
		fieldSet.add("IssuePriority");
		fieldSet.add("LowerThreshold");
		fieldSet.add("UpperThreshold");
		fieldSet.add("Status");
	}

	/**
	 * Adds the project, WBS, OBS, risk type and resource links, then the risk's Name, status,
	 * priority and dates. The five impact figures come last.
	 */
	public static void getRiskUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("OBSObjectId");
		fieldSet.add("RiskTypeObjectId");
		fieldSet.add("ResourceObjectId");
		fieldSet.add("Name");
		fieldSet.add("RiskControlPlan");
		fieldSet.add("Status");
		fieldSet.add("Priority");
		fieldSet.add("DateIdentified");
		fieldSet.add("Description");
		fieldSet.add("ImpactDate");
		fieldSet.add("ImpactExpenses");
		fieldSet.add("ImpactLaborUnits");
		fieldSet.add("ImpactMaterialUnits");
		fieldSet.add("ImpactNonLaborUnits");
		fieldSet.add("ImpactProbability");
	}

	/**
	 * Issues are read by ActivityId and ResourceId rather than by their ObjectId forms, and by both ProjectId and ProjectObjectId.
	 * The threshold link still uses ThresholdParameterObjectId.
	 */
	public static void getIssueUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectId");
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("ActivityId");
		fieldSet.add("ResourceId");
		fieldSet.add("ThresholdParameterObjectId");
		fieldSet.add("Name");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
		fieldSet.add("ActualValue");
		fieldSet.add("DateIdentified");
		fieldSet.add("IdentifiedBy");
		fieldSet.add("LowerThreshold");
		fieldSet.add("UpperThreshold");
		fieldSet.add("Notes");
		fieldSet.add("OBSObjectId");
		fieldSet.add("Priority");
		fieldSet.add("ResolutionDate");
		fieldSet.add("Status");
	}

	/**
	 * Adds only four names: the project link, the funding source link, Amount and FundShare.
	 */
	public static void getFundingSourceUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("FundingSourceObjectId");
		fieldSet.add("Amount");
		fieldSet.add("FundShare");
	}

	/**
	 * Budget changes are tied to a WBS element by id and also by WBSCode and WBSName.
	 */
	public static void getBudgetChangeLogUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
		fieldSet.add("ChangeNumber");
		fieldSet.add("Amount");
		fieldSet.add("Date");
		fieldSet.add("Reason");
		fieldSet.add("Responsible");
		fieldSet.add("Status");
	}

	/**
	 * Like the budget change log, this adds the element's id, code and name. Here they come with a
	 * Date and the spending and benefit figures.
	 */
	public static void getSpendingPlanUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("WBSObjectId");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
		fieldSet.add("Date");
		fieldSet.add("SpendingPlan");
		fieldSet.add("BenefitPlan");
	}

	/**
	 * A document assignment can point at a WBS element and an activity at once. Each gets its id
	 * plus readable code or id and name.
	 */
	public static void getDocumentAssignmentUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("DocumentObjectId");
		fieldSet.add("IsWorkProduct");
		fieldSet.add("WBSObjectId");
		fieldSet.add("ActivityObjectId");
		fieldSet.add("WBSCode");
		fieldSet.add("WBSName");
		fieldSet.add("ActivityId");
		fieldSet.add("ActivityName");
	}

	/**
	 * This is the project note key without ObjectId, plus the Note text.
	 */
	public static void getProjectNoteUpdateFields(Set<String> fieldSet) {
		fieldSet.add("NotebookTopicObjectId");
		fieldSet.add("Note");
	}

	/**
	 * A name is added for each kind of value (code id, Cost, Double, dates, Indicator, Integer,
	 * Text) whatever the UDFTypeDataType is. The set therefore holds all of them for every subject
	 * area.
	 */
	public static void getUdfValueUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("UDFTypeObjectId");
		fieldSet.add("ForeignObjectId");
		fieldSet.add("UDFTypeDataType");
		fieldSet.add("UDFTypeSubjectArea");
		fieldSet.add("UDFCodeObjectId");
		fieldSet.add("Cost");
		fieldSet.add("Double");
		fieldSet.add("StartDate");
		fieldSet.add("FinishDate");
		fieldSet.add("Indicator");
		fieldSet.add("Integer");
		fieldSet.add("Text");
	}

	/**
	 * The project code assignment key plus the readable ProjectCodeTypeName and ProjectCodeValue.
	 */
	public static void getProjectCodeAssignmentUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("ProjectCodeTypeObjectId");
		fieldSet.add("ProjectCodeTypeName");
		fieldSet.add("ProjectCodeObjectId");
		fieldSet.add("ProjectCodeValue");
	}

	/**
	 * This is the activity code type key with ObjectId removed.
	 */
	public static void getActivityCodeTypeUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ProjectObjectId");
		fieldSet.add("Name");
		fieldSet.add("Length");
		fieldSet.add("IsSecureCode");
	}

	/**
	 * This is the activity code key with ObjectId removed and CodeTypeName added.
	 */
	public static void getActivityCodeUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ParentObjectId");
		fieldSet.add("CodeTypeName");
		fieldSet.add("CodeTypeObjectId");
		fieldSet.add("CodeValue");
		fieldSet.add("Description");
	}

	/**
	 * Adds exactly the four names of the activity code assignment key.
	 */
	public static void getActivityCodeAssignmentUpdateFields(Set<String> fieldSet) {
		fieldSet.add("ActivityObjectId");
		fieldSet.add("ActivityCodeTypeObjectId");
		fieldSet.add("ActivityCodeObjectId");
		fieldSet.add("ActivityCodeTypeScope");
	}

}
