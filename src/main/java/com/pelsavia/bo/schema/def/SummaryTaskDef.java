/*
 * Defines the fixed, single-instance description of the SummaryTask business object. Its two-part
 * key is WbsId plus ProjectId, read from the sumtskwbs table in PMDB. It also carries a
 * completed-activity count from that table and 44 cost and unit measures taken through a join to
 * sumtsk. All field IDs, names, column expressions, key lists, the join and the lookup maps are
 * static and built at class load. The private constructor passes them to StaticBusinessObjectDef
 * and then adds a unique constraint on the key pair. Because static initialisers run top to
 * bottom, the shared instance is declared after everything it reads.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Holds no per-record data, only metadata. The constructor is private, so SUMMARYTASK_DEF is the
 * one instance code outside this class can reach. The search accessors return static values that
 * this class never reassigns.
 */
public class SummaryTaskDef extends StaticBusinessObjectDef {
    /**
     * Used three times: as the logical name given to the base constructor, as the owning object
     * name in the join definition, and inside toString.
     */
    public static final String SUMMARYTASK_BO_NAME             = "SummaryTask";
    /**
     * Holds the same text as SUMMARYTASK_BO_NAME but is a separate constant, so the two can differ
     * without touching other uses; it is only passed to the base constructor.
     */
    public static final String SUMMARYTASK_SERVER_BO_NAME      = "SummaryTask";
    /**
     * Passed to the base constructor as the integration name and read nowhere else in this class.
     */
    public static final String SUMMARYTASK_INTEGRATION_BO_NAME = "";

    /**
     * Matches the sumtskwbs prefix in the column expressions of WbsId, ProjectId and
     * ActivityCompletedCount. Every other field reads from sumtsk through the join instead.
     */
    private static final String tableName = "sumtskwbs";
    /**
     * Only handed to the base constructor together with tableName.
     */
    private static final String databaseName = "PMDB";

    /*------------------ BEGIN field name constants -----------------*/
    public static final int    ID_WbsId                    = 0;
    /**
     * The IDs run 0 to 46 in exactly the order of the entries in fieldDefs, so each ID equals its
     * FieldDef's position in that array. Each FLD string is the same text given as the name of the
     * matching FieldDef. A new field appended as ID 47, with its FieldDef placed last, keeps both
     * matches.
     */
    public static final String FLD_WbsId                   = "WbsId";

    /**
     * Second half of the composite key. It is read from sumtskwbs.proj_id, but the join to sumtsk
     * matches on wbs_id only.
     */
    public static final int    ID_ProjectId                    = 1;
    public static final String FLD_ProjectId                   = "ProjectId";

    /**
     * The only measure read from sumtskwbs rather than sumtsk. It is also the only summed field
     * declared with FieldAccess.None instead of ReadOnly.
     */
    public static final int    ID_ActivityCompletedCount                    = 2;
    public static final String FLD_ActivityCompletedCount                   = "ActivityCompletedCount";

    /**
     * First of the 44 fields (IDs 3 to 46) read from the joined sumtsk table. Every one of them is
     * ReadOnly and rolls up with FieldRollupType.SUM.
     */
    public static final int    ID_ActualLaborUnits                    = 3;
    public static final String FLD_ActualLaborUnits                   = "ActualLaborUnits";

    public static final int    ID_ActualLaborCost                    = 4;
    public static final String FLD_ActualLaborCost                   = "ActualLaborCost";

    /**
     * Spelled with a lower-case "l" in "Nonlabor", unlike ActualNonLaborCost below. The string is
     * used as given, so lookups by name must use this exact spelling.
     */
    public static final int    ID_ActualNonlaborUnits                    = 5;
    public static final String FLD_ActualNonlaborUnits                   = "ActualNonlaborUnits";

    public static final int    ID_ActualNonLaborCost                    = 6;
    public static final String FLD_ActualNonLaborCost                   = "ActualNonLaborCost";

    public static final int    ID_ActualMaterialCost                    = 7;
    public static final String FLD_ActualMaterialCost                   = "ActualMaterialCost";

    public static final int    ID_ActualExpenseCost                    = 8;
    public static final String FLD_ActualExpenseCost                   = "ActualExpenseCost";

    /**
     * The AtCompletion group (IDs 9 to 14) reads the sumtsk total_ columns. For example,
     * AtCompletionLaborCost reads total_work_cost.
     */
    public static final int    ID_AtCompletionLaborUnits                    = 9;
    public static final String FLD_AtCompletionLaborUnits                   = "AtCompletionLaborUnits";

    public static final int    ID_AtCompletionLaborCost                    = 10;
    public static final String FLD_AtCompletionLaborCost                   = "AtCompletionLaborCost";

    public static final int    ID_AtCompletionNonLaborUnits                    = 11;
    public static final String FLD_AtCompletionNonLaborUnits                   = "AtCompletionNonLaborUnits";

    public static final int    ID_AtCompletionNonLaborCost                    = 12;
    public static final String FLD_AtCompletionNonLaborCost                   = "AtCompletionNonLaborCost";

    public static final int    ID_AtCompletionMaterialCost                    = 13;
    public static final String FLD_AtCompletionMaterialCost                   = "AtCompletionMaterialCost";

    public static final int    ID_AtCompletionExpenseCost                    = 14;
    public static final String FLD_AtCompletionExpenseCost                   = "AtCompletionExpenseCost";

    /**
     * Reads sumtsk.total_cost, the same total_ family as the AtCompletion fields, despite a name
     * outside that group.
     */
    public static final int    ID_EstimatedTotalCostAC                    = 15;
    public static final String FLD_EstimatedTotalCostAC                   = "EstimatedTotalCostAC";

    /**
     * Reads sumtsk.act_cost. ActualCost (ID 19) is a different field that reads sumtsk.acwp, so
     * the two similar names point at different columns.
     */
    public static final int    ID_ActualTotalCost                    = 16;
    public static final String FLD_ActualTotalCost                   = "ActualTotalCost";

    /**
     * Reads sumtsk.bcwp. The earned-value labor units next to it read perfm_work_qty.
     */
    public static final int    ID_EarnedValueCostBCWP                    = 17;
    public static final String FLD_EarnedValueCostBCWP                   = "EarnedValueCostBCWP";

    public static final int    ID_EarnedValueLaborUnits                    = 18;
    public static final String FLD_EarnedValueLaborUnits                   = "EarnedValueLaborUnits";

    /**
     * Reads sumtsk.acwp, not act_cost. See ActualTotalCost for that column.
     */
    public static final int    ID_ActualCost                    = 19;
    public static final String FLD_ActualCost                   = "ActualCost";

    /**
     * The estimate fields (IDs 20 to 23) read etc, etc_work_qty, eac and eac_work from sumtsk.
     */
    public static final int    ID_EstimateToCompletion                    = 20;
    public static final String FLD_EstimateToCompletion                   = "EstimateToCompletion";

    public static final int    ID_EstimateToCompletionLaborUnits                    = 21;
    public static final String FLD_EstimateToCompletionLaborUnits                   = "EstimateToCompletionLaborUnits";

    public static final int    ID_EstimateAtCompletion                    = 22;
    public static final String FLD_EstimateAtCompletion                   = "EstimateAtCompletion";

    public static final int    ID_EstimateAtCompletionLaborUnits                    = 23;
    public static final String FLD_EstimateAtCompletionLaborUnits                   = "EstimateAtCompletionLaborUnits";

    /**
     * Reads sumtsk.bcws. PlannedValueLaborUnits reads sched_work_qty, not the target_ columns used
     * by the Planned group further down.
     */
    public static final int    ID_PlannedValueCostBCWS                    = 24;
    public static final String FLD_PlannedValueCostBCWS                   = "PlannedValueCostBCWS";

    public static final int    ID_PlannedValueLaborUnits                    = 25;
    public static final String FLD_PlannedValueLaborUnits                   = "PlannedValueLaborUnits";

    /**
     * The Base group (IDs 26 to 32) reads the sumtsk base_ columns. Units map to _qty columns and
     * costs to _cost columns; BaseTotalCost reads base_cost.
     */
    public static final int    ID_BaseLaborUnits                    = 26;
    public static final String FLD_BaseLaborUnits                   = "BaseLaborUnits";

    public static final int    ID_BaseLaborCost                    = 27;
    public static final String FLD_BaseLaborCost                   = "BaseLaborCost";

    public static final int    ID_BaseMaterialCost                    = 28;
    public static final String FLD_BaseMaterialCost                   = "BaseMaterialCost";

    public static final int    ID_BaseTotalCost                    = 29;
    public static final String FLD_BaseTotalCost                   = "BaseTotalCost";

    public static final int    ID_BaseNonLaborCost                    = 30;
    public static final String FLD_BaseNonLaborCost                   = "BaseNonLaborCost";

    public static final int    ID_BaseNonLaborUnits                    = 31;
    public static final String FLD_BaseNonLaborUnits                   = "BaseNonLaborUnits";

    public static final int    ID_BaseExpenseCost                    = 32;
    public static final String FLD_BaseExpenseCost                   = "BaseExpenseCost";

    /**
     * The Remaining group (IDs 33 to 39) reads the sumtsk remain_ columns. RemainingTotalCost
     * reads remain_cost.
     */
    public static final int    ID_RemainingLaborUnits                    = 33;
    public static final String FLD_RemainingLaborUnits                   = "RemainingLaborUnits";

    public static final int    ID_RemainingLaborCost                    = 34;
    public static final String FLD_RemainingLaborCost                   = "RemainingLaborCost";

    public static final int    ID_RemainingMaterialCost                    = 35;
    public static final String FLD_RemainingMaterialCost                   = "RemainingMaterialCost";

    public static final int    ID_RemainingTotalCost                    = 36;
    public static final String FLD_RemainingTotalCost                   = "RemainingTotalCost";

    public static final int    ID_RemainingNonLaborCost                    = 37;
    public static final String FLD_RemainingNonLaborCost                   = "RemainingNonLaborCost";

    public static final int    ID_RemainingNonLaborUnits                    = 38;
    public static final String FLD_RemainingNonLaborUnits                   = "RemainingNonLaborUnits";

    public static final int    ID_RemainingExpenseCost                    = 39;
    public static final String FLD_RemainingExpenseCost                   = "RemainingExpenseCost";

    /**
     * The Planned group (IDs 40 to 46) reads the sumtsk target_ columns, for example
     * target_work_qty here. These are not the planned-value fields above.
     */
    public static final int    ID_PlannedLaborUnits                    = 40;
    public static final String FLD_PlannedLaborUnits                   = "PlannedLaborUnits";

    public static final int    ID_PlannedLaborCost                    = 41;
    public static final String FLD_PlannedLaborCost                   = "PlannedLaborCost";

    public static final int    ID_PlannedMaterialCost                    = 42;
    public static final String FLD_PlannedMaterialCost                   = "PlannedMaterialCost";

    public static final int    ID_PlannedTotalCost                    = 43;
    public static final String FLD_PlannedTotalCost                   = "PlannedTotalCost";

    public static final int    ID_PlannedNonLaborCost                    = 44;
    public static final String FLD_PlannedNonLaborCost                   = "PlannedNonLaborCost";

    public static final int    ID_PlannedNonLaborUnits                    = 45;
    public static final String FLD_PlannedNonLaborUnits                   = "PlannedNonLaborUnits";

    /**
     * Highest ID, matching the last entry of fieldDefs; fieldDefs therefore has 47 entries.
     */
    public static final int    ID_PlannedExpenseCost                    = 46;
    public static final String FLD_PlannedExpenseCost                   = "PlannedExpenseCost";


    /*------------------ END field names constants -------------------*/

    private static final int[] keyFieldIds =
        new int[] { ID_WbsId,
                    ID_ProjectId};


    /**
     * Empty, so only the primary key identifies a row. The key ID and key name arrays above list
     * WbsId then ProjectId in the same order, and the unique constraint in the constructor repeats
     * that pair.
     */
    private static final int[] secondaryKeyFieldIds = new int[] { };

    //PK field names
    private static final String[] keyFieldNames =
                                        new String[] { FLD_WbsId,
                                                       FLD_ProjectId};


    /**
     * Passed as null to the base constructor; this class sets no default sort of its own.
     */
    private static final String defaultSortField = null;

    /**
     * A single join named SummaryTaskData. Its condition links sumtskwbs to sumtsk on wbs_id and
     * keeps only sumtsk rows whose sum_spread_id is null. The two int arrays give ID_WbsId on this
     * object's side and 0 on the other, and deletion is passed as DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
      new JoinedObjectDef[] {
        new JoinedObjectDef("SummaryTaskData",
                            "sumtskwbs.wbs_id=sumtsk.wbs_id and sumtsk.sum_spread_id is null",
                            SUMMARYTASK_BO_NAME,
                            new int[]{SummaryTaskDef.ID_WbsId},
                            "SummaryTaskData",
                            new int[]{0},
                            DeleteMethod.Nothing, false)

     };

    /**
     * One FieldDef per ID, in ID order. The third argument is the column expression, written with
     * a leading "=" and a table prefix: sumtskwbs for IDs 0 to 2 and sumtsk for the rest. The key
     * fields use FieldRollupType.NONE and every other field uses SUM. The numeric codes are shared
     * by fields of the same kind: the two key fields share one, the count has its own, and costs
     * and units each share another. Copy them from a similar field when adding one.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]       {
      new FieldDef(SummaryTaskDef.ID_WbsId,"WbsId","=sumtskwbs.wbs_id","","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ProjectId,"ProjectId","=sumtskwbs.proj_id","","",4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActivityCompletedCount,"ActivityCompletedCount","=sumtskwbs.complete_cnt","","",4007, FieldAccess.None, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualLaborUnits,"ActualLaborUnits","=sumtsk.act_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualLaborCost,"ActualLaborCost","=sumtsk.act_work_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualNonlaborUnits,"ActualNonlaborUnits","=sumtsk.act_equip_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualNonLaborCost,"ActualNonLaborCost","=sumtsk.act_equip_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualMaterialCost,"ActualMaterialCost","=sumtsk.act_mat_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualExpenseCost,"ActualExpenseCost","=sumtsk.act_expense_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionLaborUnits,"AtCompletionLaborUnits","=sumtsk.total_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionLaborCost,"AtCompletionLaborCost","=sumtsk.total_work_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionNonLaborUnits,"AtCompletionNonLaborUnits","=sumtsk.total_equip_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionNonLaborCost,"AtCompletionNonLaborCost","=sumtsk.total_equip_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionMaterialCost,"AtCompletionMaterialCost","=sumtsk.total_mat_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_AtCompletionExpenseCost,"AtCompletionExpenseCost","=sumtsk.total_expense_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EstimatedTotalCostAC,"EstimatedTotalCostAC","=sumtsk.total_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualTotalCost,"ActualTotalCost","=sumtsk.act_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EarnedValueCostBCWP,"EarnedValueCostBCWP","=sumtsk.bcwp","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EarnedValueLaborUnits,"EarnedValueLaborUnits","=sumtsk.perfm_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_ActualCost,"ActualCost","=sumtsk.acwp","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EstimateToCompletion,"EstimateToCompletion","=sumtsk.etc","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EstimateToCompletionLaborUnits,"EstimateToCompletionLaborUnits","=sumtsk.etc_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EstimateAtCompletion,"EstimateAtCompletion","=sumtsk.eac","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_EstimateAtCompletionLaborUnits,"EstimateAtCompletionLaborUnits","=sumtsk.eac_work","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedValueCostBCWS,"PlannedValueCostBCWS","=sumtsk.bcws","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedValueLaborUnits,"PlannedValueLaborUnits","=sumtsk.sched_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseLaborUnits,"BaseLaborUnits","=sumtsk.base_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseLaborCost,"BaseLaborCost","=sumtsk.base_work_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseMaterialCost,"BaseMaterialCost","=sumtsk.base_mat_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseTotalCost,"BaseTotalCost","=sumtsk.base_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseNonLaborCost,"BaseNonLaborCost","=sumtsk.base_equip_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseNonLaborUnits,"BaseNonLaborUnits","=sumtsk.base_equip_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_BaseExpenseCost,"BaseExpenseCost","=sumtsk.base_expense_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingLaborUnits,"RemainingLaborUnits","=sumtsk.remain_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingLaborCost,"RemainingLaborCost","=sumtsk.remain_work_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingMaterialCost,"RemainingMaterialCost","=sumtsk.remain_mat_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingTotalCost,"RemainingTotalCost","=sumtsk.remain_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingNonLaborCost,"RemainingNonLaborCost","=sumtsk.remain_equip_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingNonLaborUnits,"RemainingNonLaborUnits","=sumtsk.remain_equip_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_RemainingExpenseCost,"RemainingExpenseCost","=sumtsk.remain_expense_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedLaborUnits,"PlannedLaborUnits","=sumtsk.target_work_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedLaborCost,"PlannedLaborCost","=sumtsk.target_work_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedMaterialCost,"PlannedMaterialCost","=sumtsk.target_mat_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedTotalCost,"PlannedTotalCost","=sumtsk.target_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedNonLaborCost,"PlannedNonLaborCost","=sumtsk.target_equip_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedNonLaborUnits,"PlannedNonLaborUnits","=sumtsk.target_equip_qty","","",4003, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null),
      new FieldDef(SummaryTaskDef.ID_PlannedExpenseCost,"PlannedExpenseCost","=sumtsk.target_expense_cost","","",4002, FieldAccess.ReadOnly, null, null, FieldRollupType.SUM, null, null, 1111, null,false,false,false,false, null, null, null, null, null, null, null, null) };

    /**
     * An empty array, not null, so callers of getSearchIndices can loop over it without a null
     * check.
     */
    private static String[] searchIndices = new String[0];

    /**
     * Left null; getSearchDisplayField returns it unchanged.
     */
    private static String searchDisplayField = null;

    /**
     * An empty array like searchIndices, returned as the same static array on every call.
     */
    private static String[] searchStoredFields = new String[0];

    /**
     * Built from fieldDefs during class initialisation. It must stay declared after fieldDefs, or
     * the array would still be null when this runs.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    /**
     * Built from the same fieldDefs by the integration-name helper and passed to the base
     * constructor as the column lookup. The same rule on declaration order applies.
     */
    private static final Map<String, Integer> fieldIdsByColumn  = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Private, and only called once, by the SUMMARYTASK_DEF initialiser. By that time every static
     * array and map above has already been built.
     */
    private SummaryTaskDef() {
        // The order of arguments must follow the base constructor's parameter list. The two false
        // flags, the -1 pair and the final false are positional, so a swap would compile but
        // change the meaning.
        super(SUMMARYTASK_BO_NAME,
                SUMMARYTASK_SERVER_BO_NAME,
                SUMMARYTASK_INTEGRATION_BO_NAME,
                tableName,
                databaseName,
                false,
                false,
                keyFieldIds,
                secondaryKeyFieldIds,
                -1, -1,
                fieldDefs,
                fieldIdsByName,
                fieldIdsByColumn,
                joinedObjectDefs,
                keyFieldNames,
                defaultSortField,
                 false);

        // Set after super returns, so the field holds the constraint only once the base
        // constructor has finished.
        this.uniqueConstraints = new UniqueConstraintDef[1];

        // Covers the same two fields as the primary key, WbsId and ProjectId. Its third argument
        // is the four-letter string "null", not a null reference.
        this.uniqueConstraints[0] = new UniqueConstraintDef(this,
                                                            new int[] {ID_WbsId, ID_ProjectId},
                                                            "null");
    }

    /**
     * Must stay below every static field it uses. Java runs static initialisers in text order, so
     * moving this line higher would run the constructor while fieldDefs, the maps and the key
     * arrays are still null.
     */
    public static final SummaryTaskDef SUMMARYTASK_DEF = new SummaryTaskDef();

    /**
     * Builds the text from the constant rather than from any base-class field. For example, it
     * returns "BusinessObjectDef[SummaryTask]".
     */
    public String toString() {
        return "BusinessObjectDef[" + SUMMARYTASK_BO_NAME + "]";
    }


    /**
     * Always returns true, whatever the field access flags say about individual fields.
     */
    public boolean canCreate() { return true; }

        /**
         * Returns the shared static array itself rather than a copy.
         */
        public String[] getSearchIndices() { return searchIndices; }
        /**
         * Returns null, since searchDisplayField is never assigned anything else.
         */
        public String getSearchDisplayField() { return searchDisplayField; }
        /**
         * Returns the shared empty array held in searchStoredFields.
         */
        public String[] getSearchStoredFields() { return searchStoredFields; }

}
