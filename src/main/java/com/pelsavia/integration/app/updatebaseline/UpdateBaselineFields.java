/*
 * Supplies fixed lists of field names in two forms, and keeps no state, so its methods can be
 * called in any order. The get methods build a String array and return it; most are short key sets
 * that start with ObjectId, followed by the link and naming fields of one kind of record. The add
 * methods instead put a longer, detailed list into a Set that the caller owns. Several add calls
 * can therefore fill one set, and a name that is already present is not stored twice.
 */
package com.pelsavia.integration.app.updatebaseline;

import java.util.Set;

/**
 * Has only static methods and no fields, so no instance is needed and nothing is shared between
 * callers.
 */
public class UpdateBaselineFields
{
   /**
    * Each call builds a new array from the literal, so a caller may sort or overwrite its copy
    * without changing what later calls of any get method return.
    */
   public static String[] getCodeTypeFields()
   {
      return new String[] { "ObjectId", "ParentObjectId", "Code" };
   }

   /**
    * Ties the WBS element to its project by ProjectObjectId, with WBSObjectId and Name beside it.
    */
   public static String[] getWbsFields()
   {
      return new String[] { "ObjectId", "ProjectObjectId", "WBSObjectId", "Name" };
   }

   /**
    * Same link ids as getActivityNotebookFields, except that WBSObjectId stands where that list
    * has ActivityObjectId.
    */
   public static String[] getWbsNotebookFields()
   {
      return new String[] { "ObjectId", "NotebookTopicObjectId", "ProjectObjectId", "WBSObjectId" };
   }

   public static String[] getTypeFields()
   {
      return new String[] { "ObjectId", "Id", "Type" };
   }

   public static String[] getActivityStepFields()
   {
      return new String[] { "ObjectId", "ActivityObjectId", "Name" };
   }

   public static String[] getExpenseFields()
   {
      return new String[] { "ObjectId", "ActivityObjectId", "ExpenseItem" };
   }

   public static String[] getActivityNotebookFields()
   {
      return new String[] { "ObjectId", "NotebookTopicObjectId", "ProjectObjectId", "ActivityObjectId" };
   }

   /**
    * Gathers the links an assignment can carry (activity, resource, role, cost account) with
    * PricePerUnit, in the order the array returns them.
    */
   public static String[] getResourceAssignmentFields()
   {
      return new String[] { "ObjectId", "ActivityObjectId", "ResourceObjectId", "RoleObjectId", "CostAccountObjectId", "PricePerUnit" };
   }

   public static String[] getDocumentFields()
   {
      return new String[] { "ObjectId", "Title", "Version" };
   }

   /**
    * Smallest key pair here; getNameFields follows the same shape, with Name in place of Id.
    */
   public static String[] getIdFields()
   {
      return new String[] { "ObjectId", "Id" };
   }

   public static String[] getWbsNameFields()
   {
      return new String[] { "ObjectId", "WBSObjectId", "Name" };
   }

   /**
    * Carries the monitored detail and both bounds as well as the ids, so a caller can compare
    * LowerThreshold and UpperThreshold without a second lookup.
    */
   public static String[] getThresholdFields()
   {
      return new String[] { "ObjectId", "ThresholdParameterObjectId", "WBSObjectId", "DetailToMonitor",
                            "LowerThreshold", "UpperThreshold" };
   }

   public static String[] getNotebookTopicFields()
   {
      return new String[] { "ObjectId", "NotebookTopicObjectId" };
   }

   public static String[] getNameFields()
   {
      return new String[] { "ObjectId", "Name" };
   }

   /**
    * Unlike most get lists here, this one has no ObjectId; the UDF type is named by
    * UDFTypeObjectId, together with its data type, subject area and ForeignObjectId.
    */
   public static String[] getUdfTypeFields()
   {
      return new String[] { "UDFTypeObjectId", "UDFTypeDataType", "UDFTypeSubjectArea", "ForeignObjectId" };
   }

   /**
    * Also has no ObjectId; the three ids, project, code type and code, are the whole list.
    */
   public static String[] getProjectCodeFields()
   {
      return new String[] { "ProjectObjectId", "ProjectCodeTypeObjectId", "ProjectCodeObjectId" };
   }

   public static String[] getProjectCodeTypeFields()
   {
      return new String[] { "ObjectId", "ProjectObjectId", "Name", "Length", "IsSecureCode" };
   }

   /**
    * Holds ParentObjectId and CodeTypeObjectId together, so a value carries both its parent value
    * and the type it belongs to.
    */
   public static String[] getCodeValueFields()
   {
      return new String[] { "ObjectId", "ParentObjectId", "CodeTypeObjectId", "CodeValue", "Description" };
   }

   /**
    * Third list without ObjectId; ActivityCodeTypeScope is returned along with the activity, code
    * type and code ids.
    */
   public static String[] getActivityCodeAssignmentFields()
   {
      return new String[] { "ActivityObjectId", "ActivityCodeTypeObjectId", "ActivityCodeObjectId",
                            "ActivityCodeTypeScope" };
   }

   /**
    * Mutates the caller's set, so a null set fails with a NullPointerException. With
    * addObjectIdField false, an empty set becomes {LastUpdateDate}; with true it becomes
    * {ObjectId, LastUpdateDate}. Among the add methods, only this one with true and addRiskFields
    * put ObjectId in the set.
    */
   public static void addLastUpdateDateField(Set<String> fieldSet, boolean addObjectIdField)
   {
      if (addObjectIdField)
         fieldSet.add("ObjectId");
      fieldSet.add("LastUpdateDate");
   }

   /**
    * Adds display names (ProjectName, ResourceName, CategoryName) beside the ids they belong to.
    * It also adds probability, schedule impact and cost impact twice, once before the response and
    * once after it.
    */
   public static void addRiskFields(Set<String> fieldSet)
   {
      fieldSet.add("ObjectId");
      fieldSet.add("ProjectName");
      fieldSet.add("ResourceId");
      fieldSet.add("ResourceName");
      fieldSet.add("ProjectObjectId");
      fieldSet.add("RiskCategoryObjectId");
      fieldSet.add("Id");
      fieldSet.add("Name");
      fieldSet.add("CategoryName");
      fieldSet.add("Status");
      fieldSet.add("Type");
      fieldSet.add("Description");
      fieldSet.add("IdentifiedByResourceObjectId");
      fieldSet.add("ResponseType");
      fieldSet.add("ResponseDescription");
      fieldSet.add("PreResponseProbability");
      fieldSet.add("PreResponseScheduleImpact");
      fieldSet.add("PreResponseCostImpact");
      fieldSet.add("PostResponseProbability");
      fieldSet.add("PostResponseScheduleImpact");
      fieldSet.add("PostResponseCostImpact");
      fieldSet.add("Cause");
      fieldSet.add("Effect");
      fieldSet.add("Note");
      fieldSet.add("IdentifiedDate");
   }

   /**
    * Only the two ids that link a risk to an activity; add other methods' fields to the same set
    * for more detail.
    */
   public static void addRiskLinkFields(Set<String> fieldSet)
   {
      fieldSet.add("ActivityObjectId");
      fieldSet.add("RiskObjectId");
   }

   /**
    * Hours are requested for four periods (day, week, month, year), together with
    * BaseCalendarObjectId, Name and Type.
    */
   public static void addCalendarFields(Set<String> fieldSet)
   {
      fieldSet.add("BaseCalendarObjectId");
      fieldSet.add("Name");
      fieldSet.add("Type");
      fieldSet.add("HoursPerDay");
      fieldSet.add("HoursPerWeek");
      fieldSet.add("HoursPerMonth");
      fieldSet.add("HoursPerYear");
   }

   /**
    * First group: identity, dates, budget and status fields of the project, including its OBS and
    * parent EPS links.
    */
   public static void addProjectFields(Set<String> fieldSet)
   {
      fieldSet.add("Id");
      fieldSet.add("Name");
      fieldSet.add("AnticipatedStartDate");
      fieldSet.add("AnticipatedFinishDate");
      fieldSet.add("DataDate");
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

      // Second group: project-level flags and defaults for costs, units and percent complete, not
      // schedule data.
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
    * Includes both ProjectObjectId and ParentObjectId, so the caller gets the project and the
    * parent link of each WBS element, along with earned value settings and budget figures.
    */
   public static void addWbsFields(Set<String> fieldSet)
   {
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
      fieldSet.add("IndependentETCLaborUnits");
      fieldSet.add("IndependentETCTotalCost");
      fieldSet.add("OriginalBudget");
      fieldSet.add("Status");
   }

   /**
    * Carries WBSCode and WBSName beside WBSObjectId, so a milestone can be shown without reading
    * the WBS element itself.
    */
   public static void addWbsMilestoneFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
      fieldSet.add("WBSObjectId");
      fieldSet.add("WBSCode");
      fieldSet.add("WBSName");
      fieldSet.add("Name");
      fieldSet.add("Weight");
      fieldSet.add("IsCompleted");
   }

   /**
    * Same note-plus-labels pattern as addActivityNotebookFields, with WBS code and name in place
    * of activity id and name.
    */
   public static void addWbsNotebookFields(Set<String> fieldSet)
   {
      fieldSet.add("NotebookTopicObjectId");
      fieldSet.add("ProjectObjectId");
      fieldSet.add("WBSObjectId");
      fieldSet.add("Note");
      fieldSet.add("WBSCode");
      fieldSet.add("WBSName");
   }

   /**
    * Largest list here: GUID and the links to project, WBS, primary resource and calendar, then
    * duration, labor and nonlabor units and costs under actual, actual this period, at completion,
    * planned and remaining. Start and finish dates, both constraints, percent complete settings,
    * early and late dates and IsLongestPath follow.
    */
   public static void addActivityFields(Set<String> fieldSet)
   {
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
    * Besides the note, adds ActivityId and ActivityName, so each entry carries readable labels as
    * well as ActivityObjectId.
    */
   public static void addActivityNotebookFields(Set<String> fieldSet)
   {
      fieldSet.add("NotebookTopicObjectId");
      fieldSet.add("ProjectObjectId");
      fieldSet.add("ActivityObjectId");
      fieldSet.add("Note");
      fieldSet.add("ActivityId");
      fieldSet.add("ActivityName");
   }

   /**
    * Steps carry IsCompleted, PercentComplete and Weight, next to the activity labels.
    */
   public static void addActivityStepFields(Set<String> fieldSet)
   {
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
    * Covers one assignment in full: GUID, resource and role ids with their names, units and costs
    * under planned, actual, pending, remaining and at completion, the dates, durations, lags and
    * rate settings, and the planned, remaining and actual curves.
    */
   public static void addResourceAssignmentFields(Set<String> fieldSet)
   {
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
    * Adds ProjectObjectId and ParentObjectId, plus category, status code and resource links, both
    * locations, and version and revision data.
    */
   public static void addDocumentFields(Set<String> fieldSet)
   {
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
    * Holds the links to activity, category and cost account with the planned, actual and remaining
    * cost and unit fields, plus ActivityId and ActivityName for display.
    */
   public static void addExpenseFields(Set<String> fieldSet)
   {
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
    * Besides the bounds, covers the monitored period both as FromDate/ToDate and as
    * FromDateExpression/ToDateExpression, and the IssuePriority field.
    */
   public static void addThresholdFields(Set<String> fieldSet)
   {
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
    * Uses ProjectId, ActivityId and ResourceId rather than ObjectId links for project, activity
    * and resource, while the threshold and OBS are still given by object id.
    */
   public static void addIssueFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectId");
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
    * Four fields: the project, the funding source, Amount and FundShare.
    */
   public static void addFundingFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
      fieldSet.add("FundingSourceObjectId");
      fieldSet.add("Amount");
      fieldSet.add("FundShare");
   }

   /**
    * Carries WBS code and name beside WBSObjectId, as the spending plan and work product lists
    * below also do.
    */
   public static void addChangeOrderFields(Set<String> fieldSet)
   {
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

   public static void addSpendingPlanFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
      fieldSet.add("WBSObjectId");
      fieldSet.add("WBSCode");
      fieldSet.add("WBSName");
      fieldSet.add("Date");
      fieldSet.add("SpendingPlan");
      fieldSet.add("BenefitPlan");
   }

   /**
    * Links a document to a project and to a WBS element or activity, and adds the display labels
    * of both.
    */
   public static void addWorkProductFields(Set<String> fieldSet)
   {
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
    * Only the topic id and the note text, with no project, WBS or activity link.
    */
   public static void addNotebookTopicFields(Set<String> fieldSet)
   {
      fieldSet.add("NotebookTopicObjectId");
      fieldSet.add("Note");
   }

   /**
    * Puts every value column named here (Cost, Double, StartDate, FinishDate, Indicator, Integer,
    * Text) in the set at once, together with UDFTypeDataType and UDFTypeSubjectArea.
    */
   public static void addUdfValueFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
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
    * Adds the code type name and code value text to the three ids that getProjectCodeFields
    * returns.
    */
   public static void addProjectCodeFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
      fieldSet.add("ProjectCodeTypeObjectId");
      fieldSet.add("ProjectCodeTypeName");
      fieldSet.add("ProjectCodeObjectId");
      fieldSet.add("ProjectCodeValue");
   }

   /**
    * Same as getProjectCodeTypeFields, minus ObjectId.
    */
   public static void addProjectCodeTypeFields(Set<String> fieldSet)
   {
      fieldSet.add("ProjectObjectId");
      fieldSet.add("Name");
      fieldSet.add("Length");
      fieldSet.add("IsSecureCode");
   }

   /**
    * Adds CodeTypeName, which getCodeValueFields does not carry, on top of its link and value
    * fields.
    */
   public static void addCodeValueFields(Set<String> fieldSet)
   {
      fieldSet.add("ParentObjectId");
      fieldSet.add("CodeTypeName");
      fieldSet.add("CodeTypeObjectId");
      fieldSet.add("CodeValue");
      fieldSet.add("Description");
   }

   /**
    * Same names as getActivityCodeAssignmentFields, but added to a set instead of returned as an
    * array.
    */
   public static void addActivityCodeFields(Set<String> fieldSet)
   {
      fieldSet.add("ActivityObjectId");
      fieldSet.add("ActivityCodeTypeObjectId");
      fieldSet.add("ActivityCodeObjectId");
      fieldSet.add("ActivityCodeTypeScope");
   }
}
