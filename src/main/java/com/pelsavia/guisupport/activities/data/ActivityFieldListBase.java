package com.pelsavia.guisupport.activities.data;

import com.pelsavia.bo.schema.def.ActivityDef;

/**
 * Defines the basic field list groups for Activity business objects along with a few other convenience definitions.
 */
public class ActivityFieldListBase {
    /**
     * This pattern can be used to check if a field name is either global, EPS or a project activity code.
     */
    public static final String ACTIVITY_CODE_FIELD_PATTERN = "((ActivityCodeType)|(EPSActivityCodeType)|(ProjectActivityCodeType))(Id)?:[0-9]+";

    /**
     * This pattern can be used to check if a field name is a UDF Code field.
     */
    public static final String UDF_PATTERN = "((UDF)|(UdfTypeId)):[0-9]+";

    /**
     * Work products and Documents
     */
    public static final String WORK_PRODUCTS_AND_DOCUMENTS = "WorkProductsAndDocuments";

    /**
     * Resources and Roles
     */
    public static final String RESOURCE_AND_ROLES = "ResourceAndRoles";

    /**
     * Start Actual Start
     */
    public static final String START_ACTUAL_START = "StartActualStart";

    /**
     * Finish Actual Finish
     */
    public static final String FINISH_ACTUAL_FINISH = "FinishActualFinish";

    /**
     * List of fields related to activity counts
     */
    public static final String[] ACTIVITY_COUNT_FIELDS = new String[] {
        ActivityDef.FLD_ActivityCount,
        ActivityDef.FLD_ActivityCompletedCount,
        ActivityDef.FLD_ActivityInProgressCount,
        ActivityDef.FLD_ActivityNotStartedCount,
        ActivityDef.FLD_AssignmentCount,
        ActivityDef.FLD_BLActivityCompletedCount,
        ActivityDef.FLD_BL1ActivityCompletedCount,
        ActivityDef.FLD_BLActivityInProgressCount,
        ActivityDef.FLD_BL1ActivityInProgressCount,
        ActivityDef.FLD_BLActivityNotStartedCount,
        ActivityDef.FLD_BL1ActivityNotStartedCount
    };

    /**
     * List of cost related fields
     */
    public static final String[] COST_FIELDS = new String[] {
        ActivityDef.FLD_ActualExpenseCost,
        ActivityDef.FLD_ActualLaborCost,
        ActivityDef.FLD_ActualNonLaborCost,
        ActivityDef.FLD_ActualMaterialCost,
        ActivityDef.FLD_ActualCost,
        ActivityDef.FLD_ActualThisPeriodLaborCost,
        ActivityDef.FLD_ActualThisPeriodNonLaborCost,
        ActivityDef.FLD_ActualThisPeriodMaterialCost,
        ActivityDef.FLD_AtCompletionLaborCost,
        ActivityDef.FLD_AtCompletionNonLaborCost,
        ActivityDef.FLD_AtCompletionMaterialCost,
        ActivityDef.FLD_AtCompletionExpenseCost,
        ActivityDef.FLD_AtCompletionCost,
        ActivityDef.FLD_BLPlannedExpenseCost,
        ActivityDef.FLD_BL1PlannedExpenseCost,
        ActivityDef.FLD_BLPlannedLaborCost,
        ActivityDef.FLD_BL1PlannedLaborCost,
        ActivityDef.FLD_BLPlannedNonLaborCost,
        ActivityDef.FLD_BL1PlannedNonLaborCost,
        ActivityDef.FLD_BLPlannedMaterialCost,
        ActivityDef.FLD_BL1PlannedMaterialCost,
        ActivityDef.FLD_BLPlannedCost,
        ActivityDef.FLD_BL1PlannedCost,
        ActivityDef.FLD_PlannedExpenseCost,
        ActivityDef.FLD_PlannedLaborCost,
        ActivityDef.FLD_PlannedNonLaborCost,
        ActivityDef.FLD_PlannedMaterialCost,
        ActivityDef.FLD_PlannedCost,
        ActivityDef.FLD_RemainingExpenseCost,
        ActivityDef.FLD_RemainingLaborCost,
        ActivityDef.FLD_RemainingNonLaborCost,
        ActivityDef.FLD_RemainingMaterialCost,
        ActivityDef.FLD_RemainingCost,
        ActivityDef.FLD_VarExpenseCost,
        ActivityDef.FLD_Var1ExpenseCost,
        ActivityDef.FLD_VarLaborCost,
        ActivityDef.FLD_Var1LaborCost,
        ActivityDef.FLD_VarNonLaborCost,
        ActivityDef.FLD_Var1NonLaborCost,
        ActivityDef.FLD_VarMaterialCost,
        ActivityDef.FLD_Var1MaterialCost,
        ActivityDef.FLD_VarCost,
        ActivityDef.FLD_Var1Cost
    };

    /**
     * List of date fields
     */
    public static final String[] DATE_FIELDS = new String[] {
        ActivityDef.FLD_ActualStart,
        ActivityDef.FLD_ActualFinish,
        ActivityDef.FLD_BLStartDate,
        ActivityDef.FLD_BL1StartDate,
        ActivityDef.FLD_BLFinishDate,
        ActivityDef.FLD_BL1FinishDate,
        ActivityDef.FLD_EarlyStart,
        ActivityDef.FLD_EarlyFinish,
        ActivityDef.FLD_LateStart,
        ActivityDef.FLD_LateFinish,
        ActivityDef.FLD_StartDate,
        ActivityDef.FLD_FinishDate,
        ActivityDef.FLD_SuspendDate,
        ActivityDef.FLD_ResumeDate,
        ActivityDef.FLD_ConstraintDate,
        ActivityDef.FLD_ConstraintDate2,
        ActivityDef.FLD_ExpectFinishDate,
        ActivityDef.FLD_PlannedFinish,
        ActivityDef.FLD_PlannedStart,
        ActivityDef.FLD_RemainingStart,
        ActivityDef.FLD_RemainingFinish,
        ActivityDef.FLD_RemainingLateStart,
        ActivityDef.FLD_RemainingLateFinish,
        ActivityDef.FLD_ExternalEarlyStartDate,
        ActivityDef.FLD_ExternalLateFinishDate,
        ActivityDef.FLD_AnticipatedStart,
        ActivityDef.FLD_AnticipatedFinish
    };

    /**
     * List of duration and float fields
     */
    public static final String[] DURATION_FIELDS = new String[] {
        ActivityDef.FLD_ActualDuration,
        ActivityDef.FLD_AtCompletionDuration,
        ActivityDef.FLD_BLDuration,
        ActivityDef.FLD_BL1Duration,
        ActivityDef.FLD_PlannedDuration,
        ActivityDef.FLD_RemainingDuration,
        ActivityDef.FLD_FreeFloat,
        ActivityDef.FLD_RemainingFloat,
        ActivityDef.FLD_TotalFloat,
        ActivityDef.FLD_VarFinishDate,
        ActivityDef.FLD_Var1FinishDate,
        ActivityDef.FLD_VarStartDate,
        ActivityDef.FLD_Var1StartDate,
        ActivityDef.FLD_VarDuration,
        ActivityDef.FLD_Var1Duration
    };

    /**
     * List of Earned Value fields.
     */
    public static final String[] EARNED_VALUE_FIELDS = new String[] {
        ActivityDef.FLD_AccountingVariance,
        ActivityDef.FLD_AccountingVarianceLaborUnits,
        ActivityDef.FLD_BudgetAtCompletion,
        ActivityDef.FLD_BudgetAtCompletionLaborUnits,
        ActivityDef.FLD_CostPerformanceIndex,
        ActivityDef.FLD_CostPerformanceIndexLaborUnits,
        ActivityDef.FLD_CostVariance,
        ActivityDef.FLD_CostVarianceLaborUnits,
        ActivityDef.FLD_CostVarianceIndex,
        ActivityDef.FLD_CostVarianceIndexLaborUnits,
        ActivityDef.FLD_EarnedValueCost,
        ActivityDef.FLD_EarnedValueLaborUnits,
        ActivityDef.FLD_EstimateAtCompletionLaborUnits,
        ActivityDef.FLD_EstimateAtCompletionCost,
        ActivityDef.FLD_EstimateToComplete,
        ActivityDef.FLD_EstimateToCompletionLaborUnits,
        ActivityDef.FLD_PlannedValueCost,
        ActivityDef.FLD_PlannedValueLaborUnits,
        ActivityDef.FLD_SchedulePerformanceIndex,
        ActivityDef.FLD_SchedulePerformanceIndexLaborUnits,
        ActivityDef.FLD_ScheduleVariance,
        ActivityDef.FLD_ScheduleVarianceLaborUnits,
        ActivityDef.FLD_ScheduleVarianceIndex,
        ActivityDef.FLD_ScheduleVarianceIndexLaborUnits,
        ActivityDef.FLD_ToCompletePerformanceIndex,
        ActivityDef.FLD_VarianceAtCompletion,
        ActivityDef.FLD_VarianceAtCompletionLaborUnits,
    };

    /**
     * List of general fields
     */
    public static final String[] GENERAL_FIELDS = new String[] {
        ActivityDef.FLD_ActivityCode,
        ActivityDef.FLD_ActivityName,
        ActivityDef.FLD_ActivityPriority,
        ActivityDef.FLD_ActivityStatus,
        ActivityDef.FLD_ActivityType,
        ActivityDef.FLD_AutoComputeActualFlag,
        ActivityDef.FLD_CalendarId,
        ActivityDef.FLD_ConstraintType,
        ActivityDef.FLD_ConstraintType2,
        ActivityDef.FLD_Critical,
        ActivityDef.FLD_DurationType,
        ActivityDef.FLD_EstimatedWeight,
        ActivityDef.FLD_DrivingPathFlag,
        ActivityDef.FLD_PrimaryResourceId,
        ActivityDef.FLD_WbsId,
        ActivityDef.FLD_WbsShortName,
        ActivityDef.FLD_CreateUser,
        ActivityDef.FLD_CreateDate,
        ActivityDef.FLD_LastUpdateUser,
        ActivityDef.FLD_LastUpdateDate,
        ActivityDef.FLD_ProjectIdName,
        ActivityDef.FLD_ProjectName,
        ActivityDef.FLD_ProjectStatusCode,
        ActivityDef.FLD_WbsPhase,
        ActivityDef.FLD_CostAccountIDNamesList,
        ActivityDef.FLD_CostAccountNamesList,
        ActivityDef.FLD_OwnerNamesArray,
        ActivityDef.FLD_ReviewFeedback
    };

    /**
     * List of list type fields
     */
    public static final String[] LIST_FIELDS = new String[] {
        ActivityDef.FLD_ResourceIDList,
        ActivityDef.FLD_ResourceList,
        ActivityDef.FLD_RoleIDList,
        ActivityDef.FLD_RoleList,
        ActivityDef.FLD_PreviousActivities,
        ActivityDef.FLD_NextActivities,
        ActivityDef.FLD_StepList,
        ActivityDef.FLD_NotebookList,
        ActivityDef.FLD_ExpenseList,
        ActivityDef.FLD_Feedback
    };

    /**
     * List of float path fields
     */
    public static final String[] FLOAT_PATH_FIELDS = new String[] {
        ActivityDef.FLD_FloatPath,
        ActivityDef.FLD_FloatPathOrder
    };

    /**
     * List of percent complete fields
     */
    public static final String[] PERCENT_COMPLETE_FIELDS = new String[] {
        ActivityDef.FLD_CostPercentComplete,
        ActivityDef.FLD_CostPercentOfPlanned,
        ActivityDef.FLD_DurationPercentOfPlanned,
        ActivityDef.FLD_ExpenseCostPercentComplete,
        ActivityDef.FLD_LaborCostPercentComplete,
        ActivityDef.FLD_LaborUnitsCompletePercent,
        ActivityDef.FLD_MaterialCostPercentComplete,
        ActivityDef.FLD_NonLaborCostPercentComplete,
        ActivityDef.FLD_NonLaborUnitsCompletePercent,
        ActivityDef.FLD_PercentComplete,
        ActivityDef.FLD_PercentCompleteType,
        ActivityDef.FLD_PerformancePercentComplete,
        ActivityDef.FLD_DurationPercentComplete,
        ActivityDef.FLD_PhysicalPercentComplete,
        ActivityDef.FLD_SchedulePercentComplete,
        ActivityDef.FLD_UnitsPercentComplete
    };

    /**
     * List of step fields
     */
    public static final String[] STEP_FIELDS = new String[] {
        ActivityDef.FLD_StepCount,
        ActivityDef.FLD_StepsCompleted,
        ActivityDef.FLD_StepsInProgress,
        ActivityDef.FLD_StepsNotStarted
    };

    /**
     * List of units fields
     */
    public static final String[] UNIT_FIELDS = new String[] {
        ActivityDef.FLD_ActualLaborUnits,
        ActivityDef.FLD_ActualNonLaborUnits,
        ActivityDef.FLD_ActualThisPeriodLaborUnits,
        ActivityDef.FLD_ActualThisPeriodNonLaborUnits,
        ActivityDef.FLD_AtCompletionLaborUnits,
        ActivityDef.FLD_AtCompletionNonLaborUnits,
        ActivityDef.FLD_BLPlannedLaborUnits,
        ActivityDef.FLD_BL1PlannedLaborUnits,
        ActivityDef.FLD_BLPlannedNonLaborUnits,
        ActivityDef.FLD_BL1PlannedNonLaborUnits,
        ActivityDef.FLD_PlannedLaborUnits,
        ActivityDef.FLD_PlannedNonLaborUnits,
        ActivityDef.FLD_RemainingLaborUnits,
        ActivityDef.FLD_RemainingNonLaborUnits,
        ActivityDef.FLD_VarLaborUnits,
        ActivityDef.FLD_Var1LaborUnits,
        ActivityDef.FLD_VarNonLaborUnits,
        ActivityDef.FLD_Var1NonLaborUnits
    };
}
