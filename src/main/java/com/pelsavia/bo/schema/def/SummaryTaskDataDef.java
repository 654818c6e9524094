/*
 * Describes the SummaryTaskData business object as static metadata: 47 fields, each mapped to a
 * column of the sumtsk table in the PMDB database, with two key fields, no joins and one unique
 * constraint. Each field has an integer ID, a name constant and a FieldDef entry, and the three
 * must stay aligned by position. At class initialisation the FieldDef array is turned into two
 * lookup maps, and the private constructor passes the arrays and maps to StaticBusinessObjectDef.
 * The single shared instance is SUMMARYTASKDATA_DEF, created only after everything it reads has
 * been initialised; the search hooks return empty or null settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * All of the definition data is held in static fields of this class, and the only instance is the
 * one built into SUMMARYTASKDATA_DEF. Instance state is whatever the superclass constructor
 * stores, plus the uniqueConstraints array set in the constructor.
 */
public class SummaryTaskDataDef
    extends StaticBusinessObjectDef
{
    /**
     * Used as the object name passed to the superclass and in toString, which therefore yields
     * "BusinessObjectDef[SummaryTaskData]".
     */
    public static final String SUMMARYTASKDATA_BO_NAME                            = "SummaryTaskData";
    /**
     * The constructor passes this as the third name argument, after the server name, even though
     * it is declared second here; keep that argument order if the super call is edited.
     */
    public static final String SUMMARYTASKDATA_INTEGRATION_BO_NAME                = "";
    /**
     * Holds the same text as SUMMARYTASKDATA_BO_NAME, but it is a separate constant passed in its
     * own constructor slot, so changing one does not change the other.
     */
    public static final String SUMMARYTASKDATA_SERVER_BO_NAME                     = "SummaryTaskData";

    /**
     * Every column expression in fieldDefs starts with "sumtsk.", so renaming the table means
     * updating this value and all 47 expressions together.
     */
    private static final String tableName = "sumtsk";
    /**
     * Passed to the superclass next to tableName; nothing else in this class reads it.
     */
    private static final String databaseName = "PMDB";

    /**
     * Each ID equals the first FieldDef argument and the position of that entry in fieldDefs. For
     * example, ID_ActualLaborCost = 4 selects fieldDefs[4], which maps FLD_ActualLaborCost to
     * sumtsk.act_work_cost. A new field therefore needs the next free number (47), a matching name
     * constant and a FieldDef appended at the end. Inserting one in the middle would shift every
     * later index.
     */
    public static final int    ID_WbsId                      = 0;
    public static final String FLD_WbsId                     = "WbsId";
    public static final int    ID_ProjectId                  = 1;
    public static final String FLD_ProjectId                 = "ProjectId";
    public static final int    ID_SummarySpreadId            = 2;
    public static final String FLD_SummarySpreadId           = "SummarySpreadId";
    public static final int    ID_ActualLaborUnits           = 3;
    public static final String FLD_ActualLaborUnits          = "ActualLaborUnits";
    public static final int    ID_ActualLaborCost            = 4;
    public static final String FLD_ActualLaborCost           = "ActualLaborCost";
    public static final int    ID_ActualNonLaborUnits        = 5;
    public static final String FLD_ActualNonLaborUnits       = "ActualNonLaborUnits";
    public static final int    ID_ActualNonLaborCost         = 6;
    public static final String FLD_ActualNonLaborCost        = "ActualNonLaborCost";
    public static final int    ID_ActualMaterialCost         = 7;
    public static final String FLD_ActualMaterialCost        = "ActualMaterialCost";
    public static final int    ID_ActualExpenseCost          = 8;
    public static final String FLD_ActualExpenseCost         = "ActualExpenseCost";
    public static final int    ID_AtCompletionLaborUnits     = 9;
    public static final String FLD_AtCompletionLaborUnits    = "AtCompletionLaborUnits";
    public static final int    ID_AtCompletionLaborCost      = 10;
    public static final String FLD_AtCompletionLaborCost     = "AtCompletionLaborCost";
    public static final int    ID_AtCompletionNonLaborUnits  = 11;
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    public static final int    ID_AtCompletionNonLaborCost   = 12;
    public static final String FLD_AtCompletionNonLaborCost  = "AtCompletionNonLaborCost";
    public static final int    ID_AtCompletionMaterialCost   = 13;
    public static final String FLD_AtCompletionMaterialCost  = "AtCompletionMaterialCost";
    public static final int    ID_AtCompletionExpenseCost    = 14;
    public static final String FLD_AtCompletionExpenseCost   = "AtCompletionExpenseCost";
    public static final int    ID_EstimatedTotalCostAC       = 15;
    public static final String FLD_EstimatedTotalCostAC      = "EstimatedTotalCostAC";
    public static final int    ID_ActualTotalCost            = 16;
    public static final String FLD_ActualTotalCost           = "ActualTotalCost";
    public static final int    ID_EarnedValueCostBCWP        = 17;
    public static final String FLD_EarnedValueCostBCWP       = "EarnedValueCostBCWP";
    public static final int    ID_EarnedValueLaborUnits      = 18;
    public static final String FLD_EarnedValueLaborUnits     = "EarnedValueLaborUnits";
    public static final int    ID_ActualCost                 = 19;
    public static final String FLD_ActualCost                = "ActualCost";
    public static final int    ID_EstimateToCompletion       = 20;
    public static final String FLD_EstimateToCompletion      = "EstimateToCompletion";
    public static final int    ID_EstimateToCompletionLaborUnits = 21;
    public static final String FLD_EstimateToCompletionLaborUnits = "EstimateToCompletionLaborUnits";
    public static final int    ID_EstimateAtCompletion       = 22;
    public static final String FLD_EstimateAtCompletion      = "EstimateAtCompletion";
    public static final int    ID_EstimateAtCompletionLaborUnits = 23;
    public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    public static final int    ID_PlannedValueCostBCWS       = 24;
    public static final String FLD_PlannedValueCostBCWS      = "PlannedValueCostBCWS";
    public static final int    ID_PlannedValueLaborUnits     = 25;
    public static final String FLD_PlannedValueLaborUnits    = "PlannedValueLaborUnits";
    public static final int    ID_BaseLaborUnits             = 26;
    public static final String FLD_BaseLaborUnits            = "BaseLaborUnits";
    public static final int    ID_BaseLaborCost              = 27;
    public static final String FLD_BaseLaborCost             = "BaseLaborCost";
    public static final int    ID_BaseMaterialCost           = 28;
    public static final String FLD_BaseMaterialCost          = "BaseMaterialCost";
    public static final int    ID_BaseTotalCost              = 29;
    public static final String FLD_BaseTotalCost             = "BaseTotalCost";
    public static final int    ID_BaseNonLaborCost           = 30;
    public static final String FLD_BaseNonLaborCost          = "BaseNonLaborCost";
    public static final int    ID_BaseNonLaborUnits          = 31;
    public static final String FLD_BaseNonLaborUnits         = "BaseNonLaborUnits";
    public static final int    ID_BaseExpenseCost            = 32;
    public static final String FLD_BaseExpenseCost           = "BaseExpenseCost";
    public static final int    ID_RemainingLaborUnits        = 33;
    public static final String FLD_RemainingLaborUnits       = "RemainingLaborUnits";
    public static final int    ID_RemainingLaborCost         = 34;
    public static final String FLD_RemainingLaborCost        = "RemainingLaborCost";
    public static final int    ID_RemainingMaterialCost      = 35;
    public static final String FLD_RemainingMaterialCost     = "RemainingMaterialCost";
    public static final int    ID_RemainingTotalCost         = 36;
    public static final String FLD_RemainingTotalCost        = "RemainingTotalCost";
    public static final int    ID_RemainingNonLaborCost      = 37;
    public static final String FLD_RemainingNonLaborCost     = "RemainingNonLaborCost";
    public static final int    ID_RemainingNonLaborUnits     = 38;
    public static final String FLD_RemainingNonLaborUnits    = "RemainingNonLaborUnits";
    public static final int    ID_RemainingExpenseCost       = 39;
    public static final String FLD_RemainingExpenseCost      = "RemainingExpenseCost";
    public static final int    ID_PlannedLaborUnits          = 40;
    public static final String FLD_PlannedLaborUnits         = "PlannedLaborUnits";
    public static final int    ID_PlannedLaborCost           = 41;
    public static final String FLD_PlannedLaborCost          = "PlannedLaborCost";
    public static final int    ID_PlannedMaterialCost        = 42;
    public static final String FLD_PlannedMaterialCost       = "PlannedMaterialCost";
    public static final int    ID_PlannedTotalCost           = 43;
    public static final String FLD_PlannedTotalCost          = "PlannedTotalCost";
    public static final int    ID_PlannedNonLaborCost        = 44;
    public static final String FLD_PlannedNonLaborCost       = "PlannedNonLaborCost";
    public static final int    ID_PlannedNonLaborUnits       = 45;
    public static final String FLD_PlannedNonLaborUnits      = "PlannedNonLaborUnits";
    public static final int    ID_PlannedExpenseCost         = 46;
    /**
     * ID 46 is the last entry, so fieldDefs holds 47 elements. IDs 0 to 2 are identifier fields
     * with rollup NONE. IDs 3 to 46 are units or cost fields with rollup SUM. Of those, only
     * AtCompletionExpenseCost (14) and ActualTotalCost (16) are FieldAccess.ReadOnly; all the
     * others use FieldAccess.None.
     */
    public static final String FLD_PlannedExpenseCost        = "PlannedExpenseCost";

    /**
     * The key is WbsId then ProjectId (IDs 0 and 1). This array and keyFieldNames are passed to
     * the superclass separately, so they must list the same fields in the same order.
     */
    private static final int[] keyFieldIds = { ID_WbsId, ID_ProjectId };
    /**
     * No index fields are declared; the superclass receives an empty array rather than null.
     */
    private static final int[] indexFieldIds = {};

    /**
     * Parallel to keyFieldIds by position: FLD_WbsId goes with ID 0 and FLD_ProjectId with ID 1.
     */
    private static final String   keyFieldNames[]   =
    {
         FLD_WbsId,  FLD_ProjectId
    };

    /**
     * No display field is named, so the superclass gets null in that slot.
     */
    private static final String displayFieldName = null;

    /**
     * There are no joins, so every field resolves to a column of sumtsk alone, as the "=sumtsk."
     * prefix on each expression shows.
     */
    private static final JoinedObjectDef joinedObjectDefs[] = {};

    // Type codes: 4006 = id, 4003 = units, 4002 = cost
    private static final FieldDef fieldDefs[] =
    {
        new FieldDef( 0, FLD_WbsId, "=sumtsk.wbs_id", "", "",
                      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 1, FLD_ProjectId, "=sumtsk.proj_id", "", "",
                      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 2, FLD_SummarySpreadId, "=sumtsk.sum_spread_id", "", "",
                      4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 3, FLD_ActualLaborUnits, "=sumtsk.act_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 4, FLD_ActualLaborCost, "=sumtsk.act_work_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 5, FLD_ActualNonLaborUnits, "=sumtsk.act_equip_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 6, FLD_ActualNonLaborCost, "=sumtsk.act_equip_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 7, FLD_ActualMaterialCost, "=sumtsk.act_mat_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 8, FLD_ActualExpenseCost, "=sumtsk.act_expense_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 9, FLD_AtCompletionLaborUnits, "=sumtsk.total_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 10, FLD_AtCompletionLaborCost, "=sumtsk.total_work_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 11, FLD_AtCompletionNonLaborUnits, "=sumtsk.total_equip_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 12, FLD_AtCompletionNonLaborCost, "=sumtsk.total_equip_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 13, FLD_AtCompletionMaterialCost, "=sumtsk.total_mat_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 14, FLD_AtCompletionExpenseCost, "=sumtsk.total_expense_cost", "", "",
                      4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 15, FLD_EstimatedTotalCostAC, "=sumtsk.total_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 16, FLD_ActualTotalCost, "=sumtsk.act_cost", "", "",
                      4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 17, FLD_EarnedValueCostBCWP, "=sumtsk.bcwp", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 18, FLD_EarnedValueLaborUnits, "=sumtsk.perfm_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 19, FLD_ActualCost, "=sumtsk.acwp", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 20, FLD_EstimateToCompletion, "=sumtsk.etc", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 21, FLD_EstimateToCompletionLaborUnits, "=sumtsk.etc_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 22, FLD_EstimateAtCompletion, "=sumtsk.eac", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 23, FLD_EstimateAtCompletionLaborUnits, "=sumtsk.eac_work", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 24, FLD_PlannedValueCostBCWS, "=sumtsk.bcws", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 25, FLD_PlannedValueLaborUnits, "=sumtsk.sched_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 26, FLD_BaseLaborUnits, "=sumtsk.base_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 27, FLD_BaseLaborCost, "=sumtsk.base_work_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 28, FLD_BaseMaterialCost, "=sumtsk.base_mat_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 29, FLD_BaseTotalCost, "=sumtsk.base_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 30, FLD_BaseNonLaborCost, "=sumtsk.base_equip_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 31, FLD_BaseNonLaborUnits, "=sumtsk.base_equip_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 32, FLD_BaseExpenseCost, "=sumtsk.base_expense_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 33, FLD_RemainingLaborUnits, "=sumtsk.remain_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 34, FLD_RemainingLaborCost, "=sumtsk.remain_work_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 35, FLD_RemainingMaterialCost, "=sumtsk.remain_mat_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 36, FLD_RemainingTotalCost, "=sumtsk.remain_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 37, FLD_RemainingNonLaborCost, "=sumtsk.remain_equip_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 38, FLD_RemainingNonLaborUnits, "=sumtsk.remain_equip_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 39, FLD_RemainingExpenseCost, "=sumtsk.remain_expense_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 40, FLD_PlannedLaborUnits, "=sumtsk.target_work_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 41, FLD_PlannedLaborCost, "=sumtsk.target_work_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 42, FLD_PlannedMaterialCost, "=sumtsk.target_mat_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 43, FLD_PlannedTotalCost, "=sumtsk.target_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 44, FLD_PlannedNonLaborCost, "=sumtsk.target_equip_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 45, FLD_PlannedNonLaborUnits, "=sumtsk.target_equip_qty", "", "",
                      4003, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
        new FieldDef( 46, FLD_PlannedExpenseCost, "=sumtsk.target_expense_cost", "", "",
                      4002, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null )
    };

    /**
     * These three search settings are not final. The getters return the same array instance on
     * every call, so a change made through one caller's reference is seen by every caller.
     */
    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};

    /**
     * Built by an inherited helper from fieldDefs. This works only because the declaration comes
     * after fieldDefs: static initialisers run in text order, so fieldDefs is already filled when
     * the helper runs.
     */
    private static final Map<String, Integer> fieldIdsByName         = fieldIndexByName(fieldDefs);
    /**
     * Built from the same fieldDefs array by a second inherited helper. Both maps are computed
     * once at class load and handed to the superclass constructor as they are.
     */
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Private, so the only instance is the one created for SUMMARYTASKDATA_DEF.
     */
    private SummaryTaskDataDef()
    {
        // The arrays and maps declared above are passed as they are, so all of them must already
        // be initialised when this runs. uniqueConstraints is assigned after super returns,
        // because the constraint needs `this`, which cannot be referenced before the superclass
        // constructor completes. The constraint lists WbsId, ProjectId and SummarySpreadId: the
        // two key fields plus the spread ID.
        super( SUMMARYTASKDATA_BO_NAME, SUMMARYTASKDATA_SERVER_BO_NAME, SUMMARYTASKDATA_INTEGRATION_BO_NAME,
             tableName, databaseName, false, false, keyFieldIds, indexFieldIds, -1, -1, fieldDefs,
             fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, keyFieldNames, displayFieldName, false );

        // inherited from StaticBusinessObjectDef
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef( this, new int[] { ID_WbsId, ID_ProjectId, ID_SummarySpreadId }, "null") };
    }

    /**
     * Builds the label from the BO name constant only, so every call returns the same text.
     */
    @Override
    public String toString()
    {
        // With the current constant this yields "BusinessObjectDef[SummaryTaskData]".
        return "BusinessObjectDef[" + SUMMARYTASKDATA_BO_NAME + "]";
    }

    /**
     * This must stay below every static field it depends on. Static initialisers run top to
     * bottom, and if this line moved above fieldDefs, keyFieldIds or the two maps, the constructor
     * would receive null for them. The string constants are compile-time constants and would still
     * be filled in; the arrays and maps would not.
     */
    public static final SummaryTaskDataDef SUMMARYTASKDATA_DEF = new SummaryTaskDataDef();

    /**
     * Overrides the superclass answer so that creation of this object type is always allowed.
     */
    @Override
    public boolean canCreate()
    {
        // The result is fixed and does not depend on any field or argument.
        return true;
    }

    /**
     * Returns the shared empty searchIndices array, so callers see a length-zero array, not null.
     */
    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    /**
     * Returns searchDisplayField, which is null here, so callers must handle a null result.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    /**
     * Returns the shared empty searchStoredFields array, the same instance on every call.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
}
