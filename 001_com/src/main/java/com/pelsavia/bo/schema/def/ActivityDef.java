package com.pelsavia.bo.schema.def;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

/**
 * Schema definition for the activity business object. It pairs each field's int ID with its
 * field-name String. The IDs run without gaps from 0 to 163, one per field, in declaration order.
 * Adding a field means taking the next unused number rather than renumbering, because existing
 * numbers may already be compiled into other classes.
 */
public class ActivityDef
    extends StaticBusinessObjectDef
{
    /**
     * This and the other blank static finals must be assigned exactly once in this class's static
     * initialization. Reading one before that completes yields null.
     */
    public static final String ACTIVITY_BO_NAME;
    
    /**
     * This is a separate name constant from ACTIVITY_BO_NAME. Code that looks up the definition by
     * name must use the variant that matches its context.
     */
    public static final String ACTIVITY_SERVER_BO_NAME;

    /**
     * This is a third name constant, distinct from the plain and server names. The three are not
     * interchangeable.
     */
    public static final String ACTIVITY_INTEGRATION_BO_NAME;

    /**
     * This is private and static final, so only this class's own static initialization can set it.
     * Any value built from it must be assigned after it, in textual order.
     */
    private static final String boNamePrefix;
    /**
     * This is private like boNamePrefix. It is visible to the FLD_ assignments in this class and
     * to nothing outside it. Those assignments must come after this one in textual order, or they
     * will read null.
     */
    private static final String fieldNamePrefix;

    //
    // Field IDs
    //
    public static final int ID_ActivityId = 0;
    /**
     * Each FLD_ String is a blank final rather than a literal, so it is not a compile-time
     * constant. Callers read it at run time, and changing its value does not require recompiling
     * them. The matching ID_ ints are compile-time constants, so javac copies their values into
     * every class that uses them. Renumbering an ID without recompiling all callers would leave
     * those callers using the old number.
     */
    public static final String FLD_ActivityId;
    /**
     * Every ID_ constant sits directly above the FLD_ String it pairs with. Keep each new pair
     * together so the number and the name stay in step.
     */
    public static final int ID_WbsId = 1;
    public static final String FLD_WbsId;
    public static final int ID_WbsName = 2;
    public static final String FLD_WbsName;
    public static final int ID_WbsShortName = 3;
    public static final String FLD_WbsShortName;
    public static final int ID_ProjectId = 4;
    public static final String FLD_ProjectId;
    public static final int ID_ProjectIdName = 5;
    public static final String FLD_ProjectIdName;
    public static final int ID_ProjectName = 6;
    public static final String FLD_ProjectName;
    public static final int ID_ProjectStatusCode = 7;
    public static final String FLD_ProjectStatusCode;
    public static final int ID_WbsPhase = 8;
    public static final String FLD_WbsPhase;
    public static final int ID_CostAccountIDNamesList = 9;
    public static final String FLD_CostAccountIDNamesList;
    public static final int ID_CostAccountNamesList = 10;
    public static final String FLD_CostAccountNamesList;
    public static final int ID_ObsId = 11;
    public static final String FLD_ObsId;
    public static final int ID_ResponsibleManager = 12;
    public static final String FLD_ResponsibleManager;
    public static final int ID_ProjectSummaryBLProjectId = 13;
    public static final String FLD_ProjectSummaryBLProjectId;
    public static final int ID_ProjectWbsId = 14;
    public static final String FLD_ProjectWbsId;
    public static final int ID_CalendarId = 15;
    public static final String FLD_CalendarId;
    public static final int ID_ProjectCalendarId = 16;
    public static final String FLD_ProjectCalendarId;
    public static final int ID_CalendarName = 17;
    public static final String FLD_CalendarName;
    public static final int ID_PrimaryResourceId = 18;
    public static final String FLD_PrimaryResourceId;
    public static final int ID_PrimaryResourceName = 19;
    public static final String FLD_PrimaryResourceName;
    public static final int ID_PrimaryResourceShortName = 20;
    public static final String FLD_PrimaryResourceShortName;
    public static final int ID_PrimaryResourceUserId = 21;
    public static final String FLD_PrimaryResourceUserId;
    public static final int ID_PrimaryResourceEmailAddress = 22;
    public static final String FLD_PrimaryResourceEmailAddress;
    public static final int ID_ActivityCodeTypeId = 23;
    public static final String FLD_ActivityCodeTypeId;
    public static final int ID_ActivityCodeId = 24;
    public static final String FLD_ActivityCodeId;
    public static final int ID_ActivityName = 25;
    public static final String FLD_ActivityName;
    public static final int ID_ActivityType = 26;
    public static final String FLD_ActivityType;
    /**
     * This is a separate field at its own index. It is not an alias for ActivityType, and each one
     * needs its own name assignment.
     */
    public static final int ID_SortActivityType = 27;
    public static final String FLD_SortActivityType;
    public static final int ID_ActivityCode = 28;
    public static final String FLD_ActivityCode;
    public static final int ID_EstimatedWeight = 29;
    public static final String FLD_EstimatedWeight;
    public static final int ID_AutoComputeActualFlag = 30;
    public static final String FLD_AutoComputeActualFlag;
    public static final int ID_LockPlanFlag = 31;
    public static final String FLD_LockPlanFlag;
    public static final int ID_ActivityPriority = 32;
    public static final String FLD_ActivityPriority;
    /**
     * This is a separate field at its own index, just as SortActivityType is distinct from
     * ActivityType.
     */
    public static final int ID_SortActivityPriority = 33;
    public static final String FLD_SortActivityPriority;
    public static final int ID_ReviewStatus = 34;
    public static final String FLD_ReviewStatus;
    public static final int ID_ReviewFinishDate = 35;
    public static final String FLD_ReviewFinishDate;
    public static final int ID_ReviewFeedback = 36;
    public static final String FLD_ReviewFeedback;
    public static final int ID_ProjectPhysicalPctCptUseSteps = 37;
    public static final String FLD_ProjectPhysicalPctCptUseSteps;
    public static final int ID_DefaultPricePerTime = 38;
    public static final String FLD_DefaultPricePerTime;
    public static final int ID_ProjectPlannedStart = 39;
    public static final String FLD_ProjectPlannedStart;
    public static final int ID_ProjectRemainingStart = 40;
    public static final String FLD_ProjectRemainingStart;
    public static final int ID_ProjectAddActualToRemaining = 41;
    public static final String FLD_ProjectAddActualToRemaining;
    public static final int ID_ProjectSetPlannedToRemaining = 42;
    public static final String FLD_ProjectSetPlannedToRemaining;
    public static final int ID_ProjectLinkRemainingToPlanned = 43;
    public static final String FLD_ProjectLinkRemainingToPlanned;
    public static final int ID_ProjectLinkActualThisPeriod = 44;
    public static final String FLD_ProjectLinkActualThisPeriod;
    public static final int ID_UseProjectBaselineForEV = 45;
    public static final String FLD_UseProjectBaselineForEV;
    public static final int ID_DataDate = 46;
    public static final String FLD_DataDate;
    public static final int ID_HasManualCurveAssignment = 47;
    public static final String FLD_HasManualCurveAssignment;
    public static final int ID_PlannedStart = 48;
    public static final String FLD_PlannedStart;
    /**
     * AtCompletionExpenseCost comes last in the AtCompletion group. The group runs from 110 to 118
     * with no gaps.
     */
    public static final int ID_PlannedFinish = 49;
    public static final String FLD_PlannedFinish;
    public static final int ID_PlannedDuration = 50;
    public static final String FLD_PlannedDuration;
    public static final int ID_PlannedLaborUnits = 51;
    public static final String FLD_PlannedLaborUnits;
    public static final int ID_PlannedNonLaborUnits = 52;
    public static final String FLD_PlannedNonLaborUnits;
    public static final int ID_PlannedUnits = 53;
    public static final String FLD_PlannedUnits;
    public static final int ID_Costs = 54;
    public static final String FLD_Costs;
    /**
     * This is a separate field from PhysicalPercentComplete at 129. Each has its own ID and its
     * own name.
     */
    public static final int ID_PlannedLaborCost = 55;
    public static final String FLD_PlannedLaborCost;
    public static final int ID_PlannedNonLaborCost = 56;
    public static final String FLD_PlannedNonLaborCost;
    public static final int ID_PlannedMaterialCost = 57;
    public static final String FLD_PlannedMaterialCost;
    public static final int ID_PlannedCost = 58;
    public static final String FLD_PlannedCost;
    public static final int ID_ActualStart = 59;
    public static final String FLD_ActualStart;
    public static final int ID_ActualFinish = 60;
    public static final String FLD_ActualFinish;
    public static final int ID_ActualProgressDate = 61;
    public static final String FLD_ActualProgressDate;
    public static final int ID_ActualDuration = 62;
    public static final String FLD_ActualDuration;
    public static final int ID_ActualLaborUnits = 63;
    public static final String FLD_ActualLaborUnits;
    public static final int ID_ActualNonLaborUnits = 64;
    public static final String FLD_ActualNonLaborUnits;
    public static final int ID_ActualUnits = 65;
    public static final String FLD_ActualUnits;
    /**
     * The SortBy fields take their own IDs from 152 to 154. Each is distinct from the StartDate,
     * FinishDate and PercentComplete fields it is named after.
     */
    public static final int ID_ActualLaborCost = 66;
    public static final String FLD_ActualLaborCost;
    public static final int ID_ActualNonLaborCost = 67;
    public static final String FLD_ActualNonLaborCost;
    public static final int ID_ActualMaterialCost = 68;
    /**
     * BaselineFinish1 and BaselineFinish2 take consecutive IDs, 157 and 158.
     * SortByFinishDateVariance1 and SortByFinishDateVariance2 follow in the same order, at 159 and
     * 160.
     */
    public static final String FLD_ActualMaterialCost;
    public static final int ID_ActualCost = 69;
    public static final String FLD_ActualCost;
    public static final int ID_ActualThisPeriodLaborCost = 70;
    public static final String FLD_ActualThisPeriodLaborCost;
    public static final int ID_ActualThisPeriodNonLaborCost = 71;
    public static final String FLD_ActualThisPeriodNonLaborCost;
    public static final int ID_ActualThisPeriodMaterialCost = 72;
    public static final String FLD_ActualThisPeriodMaterialCost;
    public static final int ID_RemainingStart = 73;
    public static final String FLD_RemainingStart;
    public static final int ID_RemainingFinish = 74;
    public static final String FLD_RemainingFinish;
    public static final int ID_RemainingLateStart = 75;
    public static final String FLD_RemainingLateStart;
    public static final int ID_RemainingLateFinish = 76;
    public static final String FLD_RemainingLateFinish;
    public static final int ID_RemainingDuration = 77;
    public static final String FLD_RemainingDuration;
    public static final int ID_RemainingLateDuration = 78;
    public static final String FLD_RemainingLateDuration;
    public static final int ID_RemainingLaborUnits = 79;
    public static final String FLD_RemainingLaborUnits;
    public static final int ID_RemainingLateLaborUnits = 80;
    public static final String FLD_RemainingLateLaborUnits;
    public static final int ID_RemainingNonLaborUnits = 81;
    public static final String FLD_RemainingNonLaborUnits;
    public static final int ID_RemainingLateNonLaborUnits = 82;
    public static final String FLD_RemainingLateNonLaborUnits;
    public static final int ID_RemainingUnits = 83;
    public static final String FLD_RemainingUnits;
    public static final int ID_RemainingLaborCost = 84;
    public static final String FLD_RemainingLaborCost;
    public static final int ID_RemainingLateLaborCost = 85;
    public static final String FLD_RemainingLateLaborCost;
    public static final int ID_RemainingNonLaborCost = 86;
    public static final String FLD_RemainingNonLaborCost;
    public static final int ID_RemainingLateNonLaborCost = 87;
    public static final String FLD_RemainingLateNonLaborCost;
    public static final int ID_RemainingMaterialCost = 88;
    public static final String FLD_RemainingMaterialCost;
    public static final int ID_RemainingLateMaterialCost = 89;
    public static final String FLD_RemainingLateMaterialCost;
    public static final int ID_RemainingCost = 90;
    public static final String FLD_RemainingCost;
    public static final int ID_RemainingLateCost = 91;
    public static final String FLD_RemainingLateCost;
    public static final int ID_ExpenseCosts = 92;
    public static final String FLD_ExpenseCosts;
    public static final int ID_PlannedExpenseCost = 93;
    public static final String FLD_PlannedExpenseCost;
    public static final int ID_ActualExpenseCost = 94;
    public static final String FLD_ActualExpenseCost;
    public static final int ID_RemainingExpenseCost = 95;
    public static final String FLD_RemainingExpenseCost;
    public static final int ID_RemainingLateExpenseCost = 96;
    public static final String FLD_RemainingLateExpenseCost;
    public static final int ID_LaborUnitsCompletePercent = 97;
    public static final String FLD_LaborUnitsCompletePercent;
    public static final int ID_NonLaborUnitsCompletePercent = 98;
    public static final String FLD_NonLaborUnitsCompletePercent;
    public static final int ID_LateStart = 99;
    public static final String FLD_LateStart;
    public static final int ID_LateFinish = 100;
    public static final String FLD_LateFinish;
    public static final int ID_EarlyStart = 101;
    public static final String FLD_EarlyStart;
    public static final int ID_EarlyFinish = 102;
    public static final String FLD_EarlyFinish;
    public static final int ID_StartDate = 103;
    public static final String FLD_StartDate;
    public static final int ID_FinishDate = 104;
    public static final String FLD_FinishDate;
    public static final int ID_AnticipatedStart = 105;
    public static final String FLD_AnticipatedStart;
    public static final int ID_AnticipatedFinish = 106;
    public static final String FLD_AnticipatedFinish;
    public static final int ID_ExpectFinishDate = 107;
    public static final String FLD_ExpectFinishDate;
    public static final int ID_SuspendDate = 108;
    public static final String FLD_SuspendDate;
    public static final int ID_ResumeDate = 109;
    public static final String FLD_ResumeDate;
    public static final int ID_AtCompletionDuration = 110;
    public static final String FLD_AtCompletionDuration;
    public static final int ID_AtCompletionLaborUnits = 111;
    public static final String FLD_AtCompletionLaborUnits;
    public static final int ID_AtCompletionNonLaborUnits = 112;
    public static final String FLD_AtCompletionNonLaborUnits;
    public static final int ID_AtCompletionUnits = 113;
    public static final String FLD_AtCompletionUnits;
    public static final int ID_AtCompletionLaborCost = 114;
    public static final String FLD_AtCompletionLaborCost;
    public static final int ID_AtCompletionNonLaborCost = 115;
    public static final String FLD_AtCompletionNonLaborCost;
    public static final int ID_AtCompletionMaterialCost = 116;
    public static final String FLD_AtCompletionMaterialCost;
    public static final int ID_AtCompletionCost = 117;
    public static final String FLD_AtCompletionCost;
    public static final int ID_AtCompletionExpenseCost = 118;
    public static final String FLD_AtCompletionExpenseCost;
    public static final int ID_ActivityStatus = 119;
    public static final String FLD_ActivityStatus;
    public static final int ID_SortActivityStatus = 120;
    public static final String FLD_SortActivityStatus;
    public static final int ID_DurationType = 121;
    public static final String FLD_DurationType;
    public static final int ID_SortDurationType = 122;
    public static final String FLD_SortDurationType;
    public static final int ID_DurationTypeAssigned = 123;
    public static final String FLD_DurationTypeAssigned;
    public static final int ID_ConstraintType = 124;
    public static final String FLD_ConstraintType;
    public static final int ID_ConstraintDate = 125;
    public static final String FLD_ConstraintDate;
    public static final int ID_ExternalEarlyStartDate = 126;
    public static final String FLD_ExternalEarlyStartDate;
    public static final int ID_ExternalLateFinishDate = 127;
    public static final String FLD_ExternalLateFinishDate;
    public static final int ID_PercentCompleteType = 128;
    public static final String FLD_PercentCompleteType;
    public static final int ID_PhysicalPercentComplete = 129;
    public static final String FLD_PhysicalPercentComplete;
    public static final int ID_DBPhysicalPercentComplete = 130;
    public static final String FLD_DBPhysicalPercentComplete;
    public static final int ID_DurationPercentComplete = 131;
    public static final String FLD_DurationPercentComplete;
    public static final int ID_UnitsPercentComplete = 132;
    public static final String FLD_UnitsPercentComplete;
    public static final int ID_PercentComplete = 133;
    public static final String FLD_PercentComplete;
    public static final int ID_Guid = 134;
    public static final String FLD_Guid;
    public static final int ID_TotalFloat = 135;
    public static final String FLD_TotalFloat;
    public static final int ID_FreeFloat = 136;
    public static final String FLD_FreeFloat;
    public static final int ID_DaysLate = 137;
    public static final String FLD_DaysLate;
    public static final int ID_TimesheetActuals = 138;
    public static final String FLD_TimesheetActuals;
    public static final int ID_HasTimesheetActuals = 139;
    public static final String FLD_HasTimesheetActuals;
    public static final int ID_ResourceIDList = 140;
    public static final String FLD_ResourceIDList;
    public static final int ID_ResourceList = 141;
    public static final String FLD_ResourceList;
    public static final int ID_RoleIDList = 142;
    public static final String FLD_RoleIDList;
    public static final int ID_RoleList = 143;
    public static final String FLD_RoleList;
    public static final int ID_PreviousActivities = 144;
    public static final String FLD_PreviousActivities;
    public static final int ID_NextActivities = 145;
    public static final String FLD_NextActivities;
    public static final int ID_StepList = 146;
    public static final String FLD_StepList;
    public static final int ID_NotebookList = 147;
    public static final String FLD_NotebookList;
    public static final int ID_ExpenseList = 148;
    public static final String FLD_ExpenseList;
    public static final int ID_SuccessorActivityShortNames = 149;
    public static final String FLD_SuccessorActivityShortNames;
    public static final int ID_PredecessorActivityShortNames = 150;
    public static final String FLD_PredecessorActivityShortNames;
    public static final int ID_AssignmentChanged = 151;
    public static final String FLD_AssignmentChanged;
    public static final int ID_SortByStartDate = 152;
    public static final String FLD_SortByStartDate;
    public static final int ID_SortByFinishDate = 153;
    public static final String FLD_SortByFinishDate;
    public static final int ID_SortByPercentComplete = 154;
    public static final String FLD_SortByPercentComplete;
    public static final int ID_ProjectCriticalDrtnHrCnt = 155;
    public static final String FLD_ProjectCriticalDrtnHrCnt;
    public static final int ID_SelfFinish = 156;
    public static final String FLD_SelfFinish;
    public static final int ID_BaselineFinish1 = 157;
    public static final String FLD_BaselineFinish1;
    public static final int ID_BaselineFinish2 = 158;
    public static final String FLD_BaselineFinish2;
    public static final int ID_SortByFinishDateVariance1 = 159;
    public static final String FLD_SortByFinishDateVariance1;
    public static final int ID_SortByFinishDateVariance2 = 160;
    public static final String FLD_SortByFinishDateVariance2;
    public static final int ID_DrivingPathFlag = 161;
    public static final String FLD_DrivingPathFlag;
    public static final int ID_Critical = 162;
    public static final String FLD_Critical;
    /**
     * This is the highest ID, 163, so 164 fields are declared in all. A new field should take 164
     * and keep the sequence free of gaps.
     */
    public static final int ID_ActualThisPeriodLaborUnits = 163;
    /**
     * This is the last name constant. Its assignment must happen in the same static initialization
     * as the others before any code reads it.
     */
    public static final String FLD_ActualThisPeriodLaborUnits;
}
