package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

import java.util.Map;

/**
 * Schema definition for the Activity business object: pairs each field's numeric ID with its FLD_
 * name constant and holds the per-class lookup tables shared by every use of the type.
 */
public class ActivityDef extends StaticBusinessObjectDef {
    /**
     * Field IDs here run without gaps from 164 up to 311, one per field, in the order the fields
     * are declared; a new field takes the next free number after the last one in use.
     */
    public static final int ID_ActualThisPeriodNonLaborUnits = 164;
    /**
     * The FLD_ constants are blank finals, so each must be assigned exactly once in static
     * initialization before the class is usable; leaving one unassigned is a compile error.
     */
    public static final String FLD_ActualThisPeriodNonLaborUnits;

    /**
     * IDs in this range are the ones this class declares; because the first value is 164, lower
     * IDs are outside this class's own declarations.
     */
    public static final int ID_BLCommon = 165;
    public static final String FLD_BLCommon;

    public static final int ID_BLActivityId = 166;
    public static final String FLD_BLActivityId;

    /**
     * BL and BL1 fields come in parallel sets, so a field added to one set usually needs a
     * matching field in the other to keep the two sets aligned.
     */
    public static final int ID_BL1ActivityId = 167;
    public static final String FLD_BL1ActivityId;

    public static final int ID_BLCalendarId = 168;
    public static final String FLD_BLCalendarId;

    public static final int ID_BL1CalendarId = 169;
    public static final String FLD_BL1CalendarId;

    public static final int ID_BLSuspendDate = 170;
    public static final String FLD_BLSuspendDate;

    public static final int ID_BLResumeDate = 171;
    public static final String FLD_BLResumeDate;

    public static final int ID_BL1SuspendDate = 172;
    public static final String FLD_BL1SuspendDate;

    public static final int ID_BL1ResumeDate = 173;
    public static final String FLD_BL1ResumeDate;

    public static final int ID_BLStartDate = 174;
    public static final String FLD_BLStartDate;

    public static final int ID_BLFinishDate = 175;
    public static final String FLD_BLFinishDate;

    public static final int ID_BLDuration = 176;
    public static final String FLD_BLDuration;

    public static final int ID_MilestoneDueDate = 177;
    public static final String FLD_MilestoneDueDate;

    public static final int ID_BLPlannedExpenseCost = 178;
    public static final String FLD_BLPlannedExpenseCost;

    public static final int ID_BLPlannedLaborCost = 179;
    public static final String FLD_BLPlannedLaborCost;

    public static final int ID_BLPlannedNonLaborCost = 180;
    public static final String FLD_BLPlannedNonLaborCost;

    public static final int ID_BLPlannedMaterialCost = 181;
    public static final String FLD_BLPlannedMaterialCost;

    public static final int ID_BLPlannedCost = 182;
    public static final String FLD_BLPlannedCost;

    public static final int ID_BLPlannedLaborUnits = 183;
    public static final String FLD_BLPlannedLaborUnits;

    public static final int ID_BLPlannedNonLaborUnits = 184;
    public static final String FLD_BLPlannedNonLaborUnits;

    public static final int ID_BLPlannedDuration = 185;
    public static final String FLD_BLPlannedDuration;

    /**
     * Var fields pair with the BL fields by suffix, such as VarLaborCost with BLPlannedLaborCost;
     * Var1 fields pair with BL1 fields the same way.
     */
    public static final int ID_VarExpenseCost = 186;
    public static final String FLD_VarExpenseCost;

    public static final int ID_VarLaborCost = 187;
    public static final String FLD_VarLaborCost;

    public static final int ID_VarNonLaborCost = 188;
    public static final String FLD_VarNonLaborCost;

    public static final int ID_VarMaterialCost = 189;
    public static final String FLD_VarMaterialCost;

    public static final int ID_VarCost = 190;
    public static final String FLD_VarCost;

    public static final int ID_VarLaborUnits = 191;
    public static final String FLD_VarLaborUnits;

    public static final int ID_VarNonLaborUnits = 192;
    public static final String FLD_VarNonLaborUnits;

    public static final int ID_VarDuration = 193;
    public static final String FLD_VarDuration;

    public static final int ID_VarStartDate = 194;
    public static final String FLD_VarStartDate;

    public static final int ID_VarFinishDate = 195;
    public static final String FLD_VarFinishDate;

    public static final int ID_EarnedValueComputeType = 196;
    public static final String FLD_EarnedValueComputeType;

    public static final int ID_EarnedValueUserPercent = 197;
    public static final String FLD_EarnedValueUserPercent;

    public static final int ID_EarnedValueETCComputeType = 198;
    public static final String FLD_EarnedValueETCComputeType;

    public static final int ID_EarnedValueETCUserValue = 199;
    public static final String FLD_EarnedValueETCUserValue;

    public static final int ID_RemainingFloat = 200;
    public static final String FLD_RemainingFloat;

    public static final int ID_PlannedValueLaborUnits = 201;
    public static final String FLD_PlannedValueLaborUnits;

    public static final int ID_PlannedValueCost = 202;
    public static final String FLD_PlannedValueCost;

    public static final int ID_PerformancePercentComplete = 203;
    public static final String FLD_PerformancePercentComplete;

    public static final int ID_AccountingVariance = 204;
    public static final String FLD_AccountingVariance;

    public static final int ID_AccountingVarianceLaborUnits = 205;
    public static final String FLD_AccountingVarianceLaborUnits;

    public static final int ID_ActivityPercentComplete = 206;
    public static final String FLD_ActivityPercentComplete;

    public static final int ID_BudgetAtCompletion = 207;
    public static final String FLD_BudgetAtCompletion;

    public static final int ID_BudgetAtCompletionLaborUnits = 208;
    public static final String FLD_BudgetAtCompletionLaborUnits;

    public static final int ID_CostPercentComplete = 209;
    public static final String FLD_CostPercentComplete;

    public static final int ID_LaborCostPercentComplete = 210;
    public static final String FLD_LaborCostPercentComplete;

    public static final int ID_NonLaborCostPercentComplete = 211;
    public static final String FLD_NonLaborCostPercentComplete;

    public static final int ID_MaterialCostPercentComplete = 212;
    public static final String FLD_MaterialCostPercentComplete;

    public static final int ID_ExpenseCostPercentComplete = 213;
    public static final String FLD_ExpenseCostPercentComplete;

    public static final int ID_CostPerformanceIndex = 214;
    public static final String FLD_CostPerformanceIndex;

    public static final int ID_CostPerformanceIndexLaborUnits = 215;
    public static final String FLD_CostPerformanceIndexLaborUnits;

    public static final int ID_CostVariance = 216;
    public static final String FLD_CostVariance;

    public static final int ID_CostVarianceLaborUnits = 217;
    public static final String FLD_CostVarianceLaborUnits;

    public static final int ID_CostVarianceIndex = 218;
    public static final String FLD_CostVarianceIndex;

    public static final int ID_CostVarianceIndexLaborUnits = 219;
    public static final String FLD_CostVarianceIndexLaborUnits;

    public static final int ID_CostPercentOfPlanned = 220;
    public static final String FLD_CostPercentOfPlanned;

    public static final int ID_DurationPercentOfPlanned = 221;
    public static final String FLD_DurationPercentOfPlanned;

    public static final int ID_EarnedValueCost = 222;
    public static final String FLD_EarnedValueCost;

    public static final int ID_EarnedValueLaborUnits = 223;
    public static final String FLD_EarnedValueLaborUnits;

    public static final int ID_EstimateAtCompletionCost = 224;
    public static final String FLD_EstimateAtCompletionCost;

    public static final int ID_EstimateAtCompletionLaborUnits = 225;
    public static final String FLD_EstimateAtCompletionLaborUnits;

    public static final int ID_EstimateToComplete = 226;
    public static final String FLD_EstimateToComplete;

    public static final int ID_EstimateToCompletionLaborUnits = 227;
    public static final String FLD_EstimateToCompletionLaborUnits;

    public static final int ID_SchedulePercentComplete = 228;
    public static final String FLD_SchedulePercentComplete;

    public static final int ID_ScheduleVariance = 229;
    public static final String FLD_ScheduleVariance;

    public static final int ID_ScheduleVarianceLaborUnits = 230;
    public static final String FLD_ScheduleVarianceLaborUnits;

    public static final int ID_ScheduleVarianceIndex = 231;
    public static final String FLD_ScheduleVarianceIndex;

    public static final int ID_ScheduleVarianceIndexLaborUnits = 232;
    public static final String FLD_ScheduleVarianceIndexLaborUnits;

    public static final int ID_SchedulePerformanceIndex = 233;
    public static final String FLD_SchedulePerformanceIndex;

    public static final int ID_SchedulePerformanceIndexLaborUnits = 234;
    public static final String FLD_SchedulePerformanceIndexLaborUnits;

    public static final int ID_ToCompletePerformanceIndex = 235;
    public static final String FLD_ToCompletePerformanceIndex;

    public static final int ID_VarianceAtCompletion = 236;
    public static final String FLD_VarianceAtCompletion;

    public static final int ID_VarianceAtCompletionLaborUnits = 237;
    public static final String FLD_VarianceAtCompletionLaborUnits;

    /**
     * Constraint date and type are separate fields and are meant to be read together.
     */
    public static final int ID_ConstraintDate2 = 238;
    public static final String FLD_ConstraintDate2;

    public static final int ID_ConstraintType2 = 239;
    public static final String FLD_ConstraintType2;

    public static final int ID_NotesToResources = 240;
    public static final String FLD_NotesToResources;

    /**
     * Each related object here is referenced by two fields, an id and a project id, so a join on
     * it has to set both.
     */
    public static final int ID_TaskNotesToResourcesId = 241;
    public static final String FLD_TaskNotesToResourcesId;

    public static final int ID_TaskNotesToResourcesProjectId = 242;
    public static final String FLD_TaskNotesToResourcesProjectId;

    /**
     * These count fields, together with the BL and BL1 count fields, split one total into
     * completed, in progress and not started.
     */
    public static final int ID_ActivityCodeTypesAssigned = 243;
    public static final String FLD_ActivityCodeTypesAssigned;

    public static final int ID_UDFTypesAssigned = 244;
    public static final String FLD_UDFTypesAssigned;

    public static final int ID_Feedback = 245;
    public static final String FLD_Feedback;

    public static final int ID_TaskFeedbackId = 246;
    public static final String FLD_TaskFeedbackId;

    public static final int ID_TaskFeedbackProjectId = 247;
    public static final String FLD_TaskFeedbackProjectId;

    public static final int ID_ActivityCount = 248;
    public static final String FLD_ActivityCount;

    public static final int ID_ActivityCompletedCount = 249;
    public static final String FLD_ActivityCompletedCount;

    public static final int ID_ActivityInProgressCount = 250;
    public static final String FLD_ActivityInProgressCount;

    public static final int ID_ActivityNotStartedCount = 251;
    public static final String FLD_ActivityNotStartedCount;

    public static final int ID_BLActivityCompletedCount = 252;
    public static final String FLD_BLActivityCompletedCount;

    public static final int ID_BLActivityInProgressCount = 253;
    public static final String FLD_BLActivityInProgressCount;

    public static final int ID_BLActivityNotStartedCount = 254;
    public static final String FLD_BLActivityNotStartedCount;

    public static final int ID_AssignmentCount = 255;
    public static final String FLD_AssignmentCount;

    public static final int ID_StepCount = 256;
    public static final String FLD_StepCount;

    public static final int ID_StepsCompleted = 257;
    public static final String FLD_StepsCompleted;

    public static final int ID_StepsInProgress = 258;
    public static final String FLD_StepsInProgress;

    public static final int ID_StepsNotStarted = 259;
    public static final String FLD_StepsNotStarted;

    public static final int ID_FloatPath = 260;
    public static final String FLD_FloatPath;

    public static final int ID_FloatPathOrder = 261;
    public static final String FLD_FloatPathOrder;

    public static final int ID_ActualThisPeriodExpenseCost = 262;
    public static final String FLD_ActualThisPeriodExpenseCost;

    public static final int ID_ThisPeriodEarnedValueLaborUnits = 263;
    public static final String FLD_ThisPeriodEarnedValueLaborUnits;

    public static final int ID_ThisPeriodEarnedValueCost = 264;
    public static final String FLD_ThisPeriodEarnedValueCost;

    public static final int ID_ThisPeriodPlannedValueLaborUnits = 265;
    public static final String FLD_ThisPeriodPlannedValueLaborUnits;

    public static final int ID_ThisPeriodPlannedValueCost = 266;
    public static final String FLD_ThisPeriodPlannedValueCost;

    public static final int ID_PeriodBasedThisPeriodValues = 267;
    public static final String FLD_PeriodBasedThisPeriodValues;

    public static final int ID_TotalPastPeriodLaborUnits = 268;
    public static final String FLD_TotalPastPeriodLaborUnits;

    public static final int ID_TotalPastPeriodNonLaborUnits = 269;
    public static final String FLD_TotalPastPeriodNonLaborUnits;

    public static final int ID_TotalPastPeriodLaborCost = 270;
    public static final String FLD_TotalPastPeriodLaborCost;

    public static final int ID_TotalPastPeriodNonLaborCost = 271;
    public static final String FLD_TotalPastPeriodNonLaborCost;

    public static final int ID_TotalPastPeriodMaterialCost = 272;
    public static final String FLD_TotalPastPeriodMaterialCost;

    public static final int ID_TotalPastPeriodExpenseCost = 273;
    public static final String FLD_TotalPastPeriodExpenseCost;

    public static final int ID_TotalPastPeriodPlannedValueLaborUnits = 274;
    public static final String FLD_TotalPastPeriodPlannedValueLaborUnits;

    public static final int ID_TotalPastPeriodPlannedValueCost = 275;
    public static final String FLD_TotalPastPeriodPlannedValueCost;

    public static final int ID_TotalPastPeriodEarnedValueLaborUnits = 276;
    public static final String FLD_TotalPastPeriodEarnedValueLaborUnits;

    /**
     * The one name in this group with a suffix; it must be used exactly as spelled, since lookups
     * go by exact name.
     */
    public static final int ID_TotalPastPeriodEarnedValueCostBCWP = 277;
    public static final String FLD_TotalPastPeriodEarnedValueCostBCWP;

    public static final int ID_TotalPastPeriodValues = 278;
    public static final String FLD_TotalPastPeriodValues;

    public static final int ID_CreateDate = 279;
    public static final String FLD_CreateDate;

    public static final int ID_LastUpdateDate = 280;
    public static final String FLD_LastUpdateDate;

    public static final int ID_CreateUser = 281;
    public static final String FLD_CreateUser;

    public static final int ID_LastUpdateUser = 282;
    public static final String FLD_LastUpdateUser;

    public static final int ID_BL1StartDate = 283;
    public static final String FLD_BL1StartDate;

    public static final int ID_BL1FinishDate = 284;
    public static final String FLD_BL1FinishDate;

    public static final int ID_BL1Duration = 285;
    public static final String FLD_BL1Duration;

    public static final int ID_Var1ExpenseCost = 286;
    public static final String FLD_Var1ExpenseCost;

    public static final int ID_Var1LaborCost = 287;
    public static final String FLD_Var1LaborCost;

    public static final int ID_Var1NonLaborCost = 288;
    public static final String FLD_Var1NonLaborCost;

    public static final int ID_Var1MaterialCost = 289;
    public static final String FLD_Var1MaterialCost;

    public static final int ID_Var1Cost = 290;
    public static final String FLD_Var1Cost;

    public static final int ID_Var1LaborUnits = 291;
    public static final String FLD_Var1LaborUnits;

    public static final int ID_Var1NonLaborUnits = 292;
    public static final String FLD_Var1NonLaborUnits;

    public static final int ID_Var1Duration = 293;
    public static final String FLD_Var1Duration;

    public static final int ID_Var1StartDate = 294;
    public static final String FLD_Var1StartDate;

    public static final int ID_Var1FinishDate = 295;
    public static final String FLD_Var1FinishDate;

    public static final int ID_BL1PlannedExpenseCost = 296;
    public static final String FLD_BL1PlannedExpenseCost;

    public static final int ID_BL1PlannedLaborCost = 297;
    public static final String FLD_BL1PlannedLaborCost;

    public static final int ID_BL1PlannedNonLaborCost = 298;
    public static final String FLD_BL1PlannedNonLaborCost;

    public static final int ID_BL1PlannedMaterialCost = 299;
    public static final String FLD_BL1PlannedMaterialCost;

    public static final int ID_BL1PlannedCost = 300;
    public static final String FLD_BL1PlannedCost;

    public static final int ID_BL1PlannedLaborUnits = 301;
    public static final String FLD_BL1PlannedLaborUnits;

    public static final int ID_BL1PlannedNonLaborUnits = 302;
    public static final String FLD_BL1PlannedNonLaborUnits;

    public static final int ID_BL1PlannedDuration = 303;
    public static final String FLD_BL1PlannedDuration;

    /**
     * Flags whether a row holds baseline data, as opposed to current data.
     */
    public static final int ID_IsBaseline = 304;
    public static final String FLD_IsBaseline;

    public static final int ID_BL1ActivityCompletedCount = 305;
    public static final String FLD_BL1ActivityCompletedCount;

    public static final int ID_BL1ActivityInProgressCount = 306;
    public static final String FLD_BL1ActivityInProgressCount;

    public static final int ID_BL1ActivityNotStartedCount = 307;
    public static final String FLD_BL1ActivityNotStartedCount;

    public static final int ID_ParentWbsId = 308;
    public static final String FLD_ParentWbsId;

    public static final int ID_SequenceNum = 309;
    public static final String FLD_SequenceNum;

    public static final int ID_OwnerNamesArray = 310;
    public static final String FLD_OwnerNamesArray;

    /**
     * The last declared ID is 311, so a new field starts at 312 and must also be added to the
     * lookup tables below.
     */
    public static final int ID_ActivitySpread = 311;
    public static final String FLD_ActivitySpread;

    /**
     * fieldIds, fieldNames and fieldDefs are final arrays; they are taken to be parallel and
     * indexed the same way, so the entry at each position must refer to the same field in all
     * three.
     */
    private static final int[] fieldIds;
    /**
     * Holds positions into the field tables, in addition to the main key field, for fields that
     * are also treated as part of the key.
     */
    private static final int[] extraKeyIndexes;
    private static final String[] fieldNames;
    /**
     * Name of the primary key field; it should match one of the entries in fieldNames.
     */
    private static final String keyFieldName;
    private static final JoinedObjectDef[] joinedObjectDefs;
    private static final FieldDef[] fieldDefs;
    /**
     * Unlike the arrays above, this one is not final, so it can be reassigned after class
     * initialization, and code that reads it may see either value.
     */
    private static String[] fieldAliases;
    /**
     * Not final, so a later assignment can change which field is shown in search results.
     */
    private static String searchDisplayField;
    /**
     * Names of fields that come from the joined objects in joinedObjectDefs; this array is not
     * final either.
     */
    private static String[] joinedFieldNames;
    /**
     * Maps a field name to its position in the field tables; a name that is not present gives a
     * null lookup, so callers must check the result before unboxing it to an int.
     */
    private static final Map<String,Integer> fieldIndexByName;
    /**
     * Works the same way as fieldIndexByName, keyed by alias instead of name; a given alias should
     * map to only one field.
     */
    private static final Map<String,Integer> fieldIndexByAlias;

    /**
     * The single shared instance of this definition; it is fully usable only once static
     * initialization has filled every table above.
     */
    public static final ActivityDef ACTIVITY_DEF;
}
