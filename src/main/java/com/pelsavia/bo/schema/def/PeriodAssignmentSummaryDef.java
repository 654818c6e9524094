/*
 * Holds the fixed metadata for a business object whose rows come from the tasksumfin table. Each
 * of its 56 fields gets a numeric ID, a name constant and a FieldDef that names its tasksumfin
 * column, alongside key, join and search settings. Static initialisation runs top to bottom:
 * fieldDefs is built first, the name and alias maps are then derived from it, and only then is the
 * single instance created and given everything through the superclass constructor. The five
 * identifier fields (IDs 0 to 4) carry FieldRollupType.NONE, and the other 51 numeric unit and
 * cost fields carry FieldRollupType.SUM. The private constructor leaves
 * PERIODASSIGNMENTSUMMARY_DEF as the only instance, and canCreate reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Schema definition for the PeriodAssignmentSummary business object.
 */
public class PeriodAssignmentSummaryDef
  extends StaticBusinessObjectDef
{
  /**
   * Logical object name, passed first to the superclass constructor; toString spells the same text
   * as its own literal, so renaming this constant would not change toString output.
   */
  public static final String PERIODASSIGNMENTSUMMARY_BO_NAME = "PeriodAssignmentSummary";
  /**
   * Server-side name, currently the same string as PERIODASSIGNMENTSUMMARY_BO_NAME but passed as a
   * separate constructor argument, so the two can differ without touching anything else here.
   */
  public static final String PERIODASSIGNMENTSUMMARY_SERVER_BO_NAME = "PeriodAssignmentSummary";
  /**
   * Integration name, handed to the superclass constructor in third position after the object and
   * server names.
   */
  public static final String PERIODASSIGNMENTSUMMARY_INTEGRATION_BO_NAME = "";

  /**
   * Table that every field's column expression points into; each FieldDef writes "tasksumfin." out
   * in full rather than reading this constant, so renaming the table also means editing all 56
   * expressions.
   */
  private static final String tableName = "tasksumfin";
  /**
   * Database name, passed to the superclass constructor immediately after the table name.
   */
  private static final String databaseName = "PMDB";
  
  // The unique identifier for the PeriodAssignmentSummary object.
  public static final int ID_PeriodAssignmentSummaryId = 0;
  /**
   * Name of field ID 0, which reads column tasksumfin.task_sum_fin_id and is the only entry in
   * primaryKeyIds.
   */
  public static final String FLD_PeriodAssignmentSummaryId = "PeriodAssignmentSummaryId";
  
  /**
   * Each ID equals the index of its FieldDef in fieldDefs, running 0 through 55 in declaration
   * order; a field appended at the end of the array would line up with ID 56.
   */
  public static final int ID_FinancialPeriodId = 1;
  /**
   * Reads tasksumfin.fin_dates_id; like the other identifier fields (IDs 0 to 4) it uses
   * FieldRollupType.NONE and the numeric code 4006.
   */
  public static final String FLD_FinancialPeriodId = "FinancialPeriodId";
  
  public static final int ID_WbsId = 2;
  /**
   * Reads tasksumfin.wbs_id, with no rollup and code 4006, like the other identifier columns.
   */
  public static final String FLD_WbsId = "WbsId";
  
  public static final int ID_ProjectId = 3;
  /**
   * Reads tasksumfin.proj_id, with no rollup and code 4006.
   */
  public static final String FLD_ProjectId = "ProjectId";
  
  /**
   * Last of the five identifier fields; from ID 5 onwards every field is a numeric measure
   * declared with FieldRollupType.SUM.
   */
  public static final int ID_AssignmentSummaryId = 4;
  /**
   * Reads tasksumfin.task_sum_id, a different column from the primary-key column task_sum_fin_id;
   * no rollup.
   */
  public static final String FLD_AssignmentSummaryId = "AssignmentSummaryId";
  
  /**
   * First measure field, and first of the six Actual fields (IDs 5 to 10), all of which read act_
   * columns.
   */
  public static final int ID_ActualLaborUnits = 5;
  /**
   * Reads tasksumfin.act_work_qty with SUM rollup; quantity fields such as this one share code
   * 4003, while cost fields share 4002.
   */
  public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
  
  public static final int ID_ActualLaborCost = 6;
  /**
   * Reads tasksumfin.act_work_cost; throughout this class the Labor fields read work_ columns.
   */
  public static final String FLD_ActualLaborCost = "ActualLaborCost";
  
  public static final int ID_ActualNonlaborUnits = 7;
  /**
   * Reads tasksumfin.act_equip_qty; every Nonlabor or NonLabor field reads an equip_ column, and
   * both capitalisations of the name occur, so check the exact case before referring to one of
   * these constants.
   */
  public static final String FLD_ActualNonlaborUnits = "ActualNonlaborUnits";
  
  public static final int ID_ActualNonLaborCost = 8;
  /**
   * Reads tasksumfin.act_equip_cost with code 4002; note the capital L here against the lowercase
   * l in ActualNonlaborUnits.
   */
  public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
  
  public static final int ID_ActualMaterialCost = 9;
  /**
   * Reads tasksumfin.act_mat_cost; material appears only as cost fields, with no material-units
   * field in any group.
   */
  public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
  
  public static final int ID_ActualExpenseCost = 10;
  /**
   * Reads tasksumfin.act_expense_cost; expense, like material, appears only as cost fields.
   */
  public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
  
  /**
   * First of the six AtCompletion fields (IDs 11 to 16), which keep the Actual group's order:
   * labor units, labor cost, nonlabor units, nonlabor cost, material, expense.
   */
  public static final int ID_AtCompletionLaborUnits = 11;
  /**
   * Reads tasksumfin.total_work_qty; all AtCompletion fields read total_ columns.
   */
  public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
  
  public static final int ID_AtCompletionLaborCost = 12;
  /**
   * Reads tasksumfin.total_work_cost with code 4002.
   */
  public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
  
  public static final int ID_AtCompletionNonlaborUnits = 13;
  /**
   * Reads tasksumfin.total_equip_qty with code 4003.
   */
  public static final String FLD_AtCompletionNonlaborUnits = "AtCompletionNonlaborUnits";
  
  public static final int ID_AtCompletionNonlaborCost = 14;
  /**
   * Reads tasksumfin.total_equip_cost; this constant uses the lowercase Nonlabor spelling even
   * though it holds a cost, unlike ActualNonLaborCost.
   */
  public static final String FLD_AtCompletionNonlaborCost = "AtCompletionNonlaborCost";
  
  public static final int ID_AtCompletionMaterialCost = 15;
  /**
   * Reads tasksumfin.total_mat_cost.
   */
  public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
  
  public static final int ID_AtCompletionExpenseCost = 16;
  /**
   * Reads tasksumfin.total_expense_cost; its FieldDef is one of only two declared
   * FieldAccess.ReadOnly (the other is ActualTotalCost), while every other field uses
   * FieldAccess.None.
   */
  public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
  
  /**
   * Sits after the AtCompletion group but outside its naming pattern.
   */
  public static final int ID_EstimatedTotalCostAC = 17;
  /**
   * Reads tasksumfin.total_cost, from the same total_ column family as the AtCompletion fields
   * despite its different name.
   */
  public static final String FLD_EstimatedTotalCostAC = "EstimatedTotalCostAC";
  
  public static final int ID_ActualTotalCost = 18;
  /**
   * Reads tasksumfin.act_cost and is declared FieldAccess.ReadOnly; keep it apart from ActualCost
   * (ID 21), which reads a different column, acwp.
   */
  public static final String FLD_ActualTotalCost = "ActualTotalCost";
  
  public static final int ID_EarnedValueCostBCWP = 19;
  /**
   * Reads tasksumfin.bcwp with code 4002 and SUM rollup.
   */
  public static final String FLD_EarnedValueCostBCWP = "EarnedValueCostBCWP";
  
  public static final int ID_EarnedValueLaborUnits = 20;
  /**
   * Reads tasksumfin.perfm_work_qty and carries code 4003 like the other quantity fields, even
   * though its name sits next to a cost field.
   */
  public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
  
  public static final int ID_ActualCost = 21;
  /**
   * Reads tasksumfin.acwp rather than act_cost, which belongs to ActualTotalCost at ID 18.
   */
  public static final String FLD_ActualCost = "ActualCost";
  
  public static final int ID_EstimateToCompletion = 22;
  /**
   * Reads tasksumfin.etc with code 4002.
   */
  public static final String FLD_EstimateToCompletion = "EstimateToCompletion";
  
  public static final int ID_EstimateToCompletionLaborUnits = 23;
  /**
   * Reads tasksumfin.etc_work_qty with code 4003.
   */
  public static final String FLD_EstimateToCompletionLaborUnits = "EstimateToCompletionLaborUnits";
  
  public static final int ID_EstimateAtCompletion = 24;
  /**
   * Reads tasksumfin.eac with code 4002.
   */
  public static final String FLD_EstimateAtCompletion = "EstimateAtCompletion";
  
  public static final int ID_EstimateAtCompletionLaborUnits = 25;
  /**
   * Reads tasksumfin.eac_work, the one labor-units column here without a _qty suffix.
   */
  public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
  
  public static final int ID_PlannedValueCostBCWS = 26;
  /**
   * Reads tasksumfin.bcws with code 4002.
   */
  public static final String FLD_PlannedValueCostBCWS = "PlannedValueCostBCWS";
  
  public static final int ID_PlannedValueLaborUnits = 27;
  /**
   * Reads tasksumfin.sched_work_qty, so PlannedValueLaborUnits and PlannedLaborUnits (ID 42,
   * target_work_qty) come from different columns.
   */
  public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
  
  /**
   * First of the seven Base fields (IDs 28 to 34), all reading base_ columns; the Base, Remaining,
   * Planned and RemainingLate groups share one order: labor units, labor cost, material, total,
   * nonlabor cost, nonlabor units, expense.
   */
  public static final int ID_BaseLaborUnits = 28;
  /**
   * Reads tasksumfin.base_work_qty with code 4003.
   */
  public static final String FLD_BaseLaborUnits = "BaseLaborUnits";
  
  public static final int ID_BaseLaborCost = 29;
  /**
   * Reads tasksumfin.base_work_cost with code 4002.
   */
  public static final String FLD_BaseLaborCost = "BaseLaborCost";
  
  public static final int ID_BaseMaterialCost = 30;
  /**
   * Reads tasksumfin.base_mat_cost.
   */
  public static final String FLD_BaseMaterialCost = "BaseMaterialCost";
  
  /**
   * The Base group's total sits between its material and nonlabor entries, as the totals do in the
   * three groups that follow.
   */
  public static final int ID_BaseTotalCost = 31;
  /**
   * Reads tasksumfin.base_cost, the group's total column without a further segment.
   */
  public static final String FLD_BaseTotalCost = "BaseTotalCost";
  
  public static final int ID_BaseNonLaborCost = 32;
  /**
   * Reads tasksumfin.base_equip_cost; here the cost comes before the units, the reverse of the
   * Actual and AtCompletion groups.
   */
  public static final String FLD_BaseNonLaborCost = "BaseNonLaborCost";
  
  public static final int ID_BaseNonlaborUnits = 33;
  /**
   * Reads tasksumfin.base_equip_qty with code 4003.
   */
  public static final String FLD_BaseNonlaborUnits = "BaseNonlaborUnits";
  
  public static final int ID_BaseExpenseCost = 34;
  /**
   * Reads tasksumfin.base_expense_cost, the last Base field.
   */
  public static final String FLD_BaseExpenseCost = "BaseExpenseCost";
  
  /**
   * First of the seven Remaining fields (IDs 35 to 41), all reading remain_ columns and following
   * the Base group's order.
   */
  public static final int ID_RemainingLaborUnits = 35;
  /**
   * Reads tasksumfin.remain_work_qty with code 4003.
   */
  public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
  
  public static final int ID_RemainingLaborCost = 36;
  /**
   * Reads tasksumfin.remain_work_cost with code 4002.
   */
  public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
  
  public static final int ID_RemainingMaterialCost = 37;
  /**
   * Reads tasksumfin.remain_mat_cost.
   */
  public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
  
  public static final int ID_RemainingTotalCost = 38;
  /**
   * Reads tasksumfin.remain_cost.
   */
  public static final String FLD_RemainingTotalCost = "RemainingTotalCost";
  
  public static final int ID_RemainingNonLaborCost = 39;
  /**
   * Reads tasksumfin.remain_equip_cost.
   */
  public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
  
  public static final int ID_RemainingNonlaborUnits = 40;
  /**
   * Reads tasksumfin.remain_equip_qty with code 4003.
   */
  public static final String FLD_RemainingNonlaborUnits = "RemainingNonlaborUnits";
  
  public static final int ID_RemainingExpenseCost = 41;
  /**
   * Reads tasksumfin.remain_expense_cost, the last Remaining field.
   */
  public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
  
  /**
   * First of the seven Planned fields (IDs 42 to 48), which read target_ columns despite the
   * Planned prefix and follow the Base group's order.
   */
  public static final int ID_PlannedLaborUnits = 42;
  /**
   * Reads tasksumfin.target_work_qty, not the sched_work_qty column used by
   * PlannedValueLaborUnits.
   */
  public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
  
  public static final int ID_PlannedLaborCost = 43;
  /**
   * Reads tasksumfin.target_work_cost with code 4002.
   */
  public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
  
  public static final int ID_PlannedMaterialCost = 44;
  /**
   * Reads tasksumfin.target_mat_cost.
   */
  public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
  
  public static final int ID_PlannedTotalCost = 45;
  /**
   * Reads tasksumfin.target_cost.
   */
  public static final String FLD_PlannedTotalCost = "PlannedTotalCost";
  
  public static final int ID_PlannedNonLaborCost = 46;
  /**
   * Reads tasksumfin.target_equip_cost.
   */
  public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
  
  public static final int ID_PlannedNonlaborUnits = 47;
  /**
   * Reads tasksumfin.target_equip_qty with code 4003.
   */
  public static final String FLD_PlannedNonlaborUnits = "PlannedNonlaborUnits";
  
  public static final int ID_PlannedExpenseCost = 48;
  /**
   * Reads tasksumfin.target_expense_cost, the last Planned field.
   */
  public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
  
  /**
   * First of the seven RemainingLate fields (IDs 49 to 55), all reading late_remain_ columns in
   * the Base group's order.
   */
  public static final int ID_RemainingLateLaborUnits = 49;
  /**
   * Reads tasksumfin.late_remain_work_qty with code 4003.
   */
  public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
  
  public static final int ID_RemainingLateLaborCost = 50;
  /**
   * Reads tasksumfin.late_remain_work_cost with code 4002.
   */
  public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
  
  public static final int ID_RemainingLateMaterialCost = 51;
  /**
   * Reads tasksumfin.late_remain_mat_cost.
   */
  public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
  
  public static final int ID_RemainingLateTotalCost = 52;
  /**
   * Reads tasksumfin.late_remain_cost.
   */
  public static final String FLD_RemainingLateTotalCost = "RemainingLateTotalCost";

  public static final int ID_RemainingLateNonLaborCost = 53;
  /**
   * Reads tasksumfin.late_remain_equip_cost.
   */
  public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
  
  public static final int ID_RemainingLateNonlaborUnits = 54;
  /**
   * Reads tasksumfin.late_remain_equip_qty with code 4003.
   */
  public static final String FLD_RemainingLateNonlaborUnits = "RemainingLateNonlaborUnits";
  
  /**
   * Highest ID in use; fieldDefs ends with this field's FieldDef, so the array holds 56 entries.
   */
  public static final int ID_RemainingLateExpenseCost = 55;
  /**
   * Reads tasksumfin.late_remain_expense_cost with SUM rollup.
   */
  public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
  

  /**
   * Single-field primary key made of ID 0 alone; the period, WBS, project and assignment-summary
   * identifiers are ordinary fields, not part of the declared key.
   */
  private static final int[] primaryKeyIds = {
      ID_PeriodAssignmentSummaryId,
      };

  /**
   * No alternate key is declared, but an empty array rather than null is passed to the superclass
   * constructor.
   */
  private static final int[] alternateKeyIds = {
      };

  /**
   * Passed to the superclass constructor as null rather than as an empty array, unlike
   * alternateKeyIds and joinedObjects.
   */
  private static final String[] lookupKeys = null;

  /**
   * No default sort field; null goes straight through to the superclass constructor.
   */
  private static final String defaultSortField = null;

  /**
   * Empty, so no joined objects are declared and every field expression refers to tasksumfin
   * alone.
   */
  private static final JoinedObjectDef[] joinedObjects = {
      
    };

  // Field Definitions for the PeriodAssignmentSummary object
  private static final FieldDef[] fieldDefs = {
     // The unique identifier for the PeriodAssignmentSummary object.
     new FieldDef(
       ID_PeriodAssignmentSummaryId,
       FLD_PeriodAssignmentSummaryId,
       "=tasksumfin.task_sum_fin_id",
       "",
       "",
       4006,
       FieldAccess.None,
       null,
       null,
       FieldRollupType.NONE,
       null,
       null,
       1111,
       null,
       false,
       false,
       false,
       false,
       null,
       null,
       null,
       null,
       null,
       null,
       null,
       null),
    
     new FieldDef(
       ID_FinancialPeriodId,
       FLD_FinancialPeriodId,
       "=tasksumfin.fin_dates_id",
       "",
       "",
       4006,
       FieldAccess.None,
       null,
       null,
       FieldRollupType.NONE,
       null,
       null,
       1111,
       null,
       false,
       false,
       false,
       false,
       null,
       null,
       null,
       null,
       null,
       null,
       null,
       null),
    
     new FieldDef(
       ID_WbsId,
       FLD_WbsId,
       "=tasksumfin.wbs_id",
       "",
       "",
       4006,
       FieldAccess.None,
       null,
       null,
       FieldRollupType.NONE,
       null,
       null,
       1111,
       null,
       false,
       false,
       false,
       false,
       null,
       null,
       null,
       null,
       null,
       null,
       null,
       null),
    
     new FieldDef(
       ID_ProjectId,
       FLD_ProjectId,
       "=tasksumfin.proj_id",
       "",
       "",
       4006,
       FieldAccess.None,
       null,
       null,
       FieldRollupType.NONE,
       null,
       null,
       1111,
       null,
       false,
       false,
       false,
       false,
       null,
       null,
       null,
       null,
       null,
       null,
       null,
       null),
    
     new FieldDef(
       ID_AssignmentSummaryId,
       FLD_AssignmentSummaryId,
       "=tasksumfin.task_sum_id",
       "",
       "",
       4006,
       FieldAccess.None,
       null,
       null,
       FieldRollupType.NONE,
       null,
       null,
       1111,
       null,
       false,
       false,
       false,
       false,
       null,
       null,
       null,
       null,
       null,
       null,
       null,
       null),
    
    new FieldDef(
            ID_ActualLaborUnits,
            FLD_ActualLaborUnits,
            "=tasksumfin.act_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualLaborCost,
            FLD_ActualLaborCost,
            "=tasksumfin.act_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualNonlaborUnits,
            FLD_ActualNonlaborUnits,
            "=tasksumfin.act_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualNonLaborCost,
            FLD_ActualNonLaborCost,
            "=tasksumfin.act_equip_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualMaterialCost,
            FLD_ActualMaterialCost,
            "=tasksumfin.act_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualExpenseCost,
            FLD_ActualExpenseCost,
            "=tasksumfin.act_expense_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_AtCompletionLaborUnits,
            FLD_AtCompletionLaborUnits,
            "=tasksumfin.total_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_AtCompletionLaborCost,
            FLD_AtCompletionLaborCost,
            "=tasksumfin.total_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_AtCompletionNonlaborUnits,
            FLD_AtCompletionNonlaborUnits,
            "=tasksumfin.total_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
   new FieldDef(
           ID_AtCompletionNonlaborCost,
           FLD_AtCompletionNonlaborCost,
           "=tasksumfin.total_equip_cost",
           "",
           "",
           4002,
           FieldAccess.None,
           null,
           null,
           FieldRollupType.SUM,
           null,
           null,
           1111,
           null,
           false,
           false,
           false,
           false,
           null,
           null,
           null,
           null,
           null,
           null,
           null,
           null),
    
    new FieldDef(
            ID_AtCompletionMaterialCost,
            FLD_AtCompletionMaterialCost,
            "=tasksumfin.total_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_AtCompletionExpenseCost,
            FLD_AtCompletionExpenseCost,
            "=tasksumfin.total_expense_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EstimatedTotalCostAC,
            FLD_EstimatedTotalCostAC,
            "=tasksumfin.total_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualTotalCost,
            FLD_ActualTotalCost,
            "=tasksumfin.act_cost",
            "",
            "",
            4002,
            FieldAccess.ReadOnly,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EarnedValueCostBCWP,
            FLD_EarnedValueCostBCWP,
            "=tasksumfin.bcwp",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EarnedValueLaborUnits,
            FLD_EarnedValueLaborUnits,
            "=tasksumfin.perfm_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_ActualCost,
            FLD_ActualCost,
            "=tasksumfin.acwp",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EstimateToCompletion,
            FLD_EstimateToCompletion,
            "=tasksumfin.etc",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EstimateToCompletionLaborUnits,
            FLD_EstimateToCompletionLaborUnits,
            "=tasksumfin.etc_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EstimateAtCompletion,
            FLD_EstimateAtCompletion,
            "=tasksumfin.eac",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_EstimateAtCompletionLaborUnits,
            FLD_EstimateAtCompletionLaborUnits,
            "=tasksumfin.eac_work",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedValueCostBCWS,
            FLD_PlannedValueCostBCWS,
            "=tasksumfin.bcws",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedValueLaborUnits,
            FLD_PlannedValueLaborUnits,
            "=tasksumfin.sched_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseLaborUnits,
            FLD_BaseLaborUnits,
            "=tasksumfin.base_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseLaborCost,
            FLD_BaseLaborCost,
            "=tasksumfin.base_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseMaterialCost,
            FLD_BaseMaterialCost,
            "=tasksumfin.base_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseTotalCost,
            FLD_BaseTotalCost,
            "=tasksumfin.base_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseNonLaborCost,
            FLD_BaseNonLaborCost,
            "=tasksumfin.base_equip_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseNonlaborUnits,
            FLD_BaseNonlaborUnits,
            "=tasksumfin.base_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_BaseExpenseCost,
            FLD_BaseExpenseCost,
            "=tasksumfin.base_expense_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLaborUnits,
            FLD_RemainingLaborUnits,
            "=tasksumfin.remain_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLaborCost,
            FLD_RemainingLaborCost,
            "=tasksumfin.remain_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingMaterialCost,
            FLD_RemainingMaterialCost,
            "=tasksumfin.remain_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingTotalCost,
            FLD_RemainingTotalCost,
            "=tasksumfin.remain_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingNonLaborCost,
            FLD_RemainingNonLaborCost,
            "=tasksumfin.remain_equip_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingNonlaborUnits,
            FLD_RemainingNonlaborUnits,
            "=tasksumfin.remain_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingExpenseCost,
            FLD_RemainingExpenseCost,
            "=tasksumfin.remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedLaborUnits,
            FLD_PlannedLaborUnits,
            "=tasksumfin.target_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedLaborCost,
            FLD_PlannedLaborCost,
            "=tasksumfin.target_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedMaterialCost,
            FLD_PlannedMaterialCost,
            "=tasksumfin.target_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedTotalCost,
            FLD_PlannedTotalCost,
            "=tasksumfin.target_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedNonLaborCost,
            FLD_PlannedNonLaborCost,
            "=tasksumfin.target_equip_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedNonlaborUnits,
            FLD_PlannedNonlaborUnits,
            "=tasksumfin.target_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_PlannedExpenseCost,
            FLD_PlannedExpenseCost,
            "=tasksumfin.target_expense_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateLaborUnits,
            FLD_RemainingLateLaborUnits,
            "=tasksumfin.late_remain_work_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateLaborCost,
            FLD_RemainingLateLaborCost,
            "=tasksumfin.late_remain_work_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateMaterialCost,
            FLD_RemainingLateMaterialCost,
            "=tasksumfin.late_remain_mat_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateTotalCost,
            FLD_RemainingLateTotalCost,
            "=tasksumfin.late_remain_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateNonLaborCost,
            FLD_RemainingLateNonLaborCost,
            "=tasksumfin.late_remain_equip_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateNonlaborUnits,
            FLD_RemainingLateNonlaborUnits,
            "=tasksumfin.late_remain_equip_qty",
            "",
            "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null),
    
    new FieldDef(
            ID_RemainingLateExpenseCost,
            FLD_RemainingLateExpenseCost,
            "=tasksumfin.late_remain_expense_cost",
            "",
            "",
            4002,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.SUM,
            null,
            null,
            1111,
            null,
            false,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null)
    
    };
    
    /**
     * Empty list of search indices; unlike the other statics it is not final, and getSearchIndices
     * hands back this same array object.
     */
    private static String[] searchIndices = {}; 
    
    /**
     * No search display field is set; getSearchDisplayField returns this null as is.
     */
    private static String searchDisplayField = null; 
    
    /**
     * Empty list of stored search fields, returned as the same array object by
     * getSearchStoredFields.
     */
    private static String[] searchStoredFields =  {}; 

  // Field ids of the PeriodAssignmentSummary object, keyed by field name.
  private static final Map<String,Integer> fieldIdsByName;
  /**
   * Static initialisers run in textual order, so fieldDefs above is already fully populated when
   * this block runs.
   */
  static
  {
    // Builds the name-to-ID map from fieldDefs with a static helper reached through the superclass
    // hierarchy; the constructor passes it on as the fieldIdsByName argument.
    fieldIdsByName = fieldIndexByName(fieldDefs);
  }

  // Field ids of the PeriodAssignmentSummary object, keyed by field alias.
  private static final Map<String,Integer> fieldIdsByAlias;
  /**
   * Second static block, for the alias map; like the first it relies on fieldDefs being
   * initialised earlier and must run before the singleton below is constructed.
   */
  static
  {
    // Builds the alias map with fieldIndexByIntegrationName over the same fieldDefs array used for
    // the name map.
    fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);
  }

  /**
   * The singleton instance of this class.
   */
  public static final PeriodAssignmentSummaryDef PERIODASSIGNMENTSUMMARY_DEF = new PeriodAssignmentSummaryDef();

  /**
   * Creates a new PeriodAssignmentSummaryDef.
   */
  private PeriodAssignmentSummaryDef()
  {
    // Hands every static table to the superclass. This works because PERIODASSIGNMENTSUMMARY_DEF
    // is declared after fieldDefs, the key arrays and both maps. Static fields initialise in
    // textual order, so moving that declaration above them would run this call while those arrays
    // and maps are still null; the String constants would still arrive, because they are
    // compile-time constants. The argument order is names, table, database, keys, field
    // definitions, both maps, joins, lookup keys and sort field, with literal flags and -1 values
    // in between.
    super(
      PERIODASSIGNMENTSUMMARY_BO_NAME,
      PERIODASSIGNMENTSUMMARY_SERVER_BO_NAME,
      PERIODASSIGNMENTSUMMARY_INTEGRATION_BO_NAME,
      tableName,
      databaseName,
      false,
      false,
      primaryKeyIds,
      alternateKeyIds,
      -1,
      -1,
      fieldDefs,
      fieldIdsByName,
      fieldIdsByAlias,
      joinedObjects,
      lookupKeys,
      defaultSortField,
      false
      );
  }

  /**
   * Identifies the definition by a fixed label rather than by any per-instance state.
   */
  @Override
  public String toString()
  {
    // Built from a literal, not from PERIODASSIGNMENTSUMMARY_BO_NAME, so it stays the same if that
    // constant changes.
    return "BusinessObjectDef[PeriodAssignmentSummary]";
  }
  
  /**
   * Reports on creation for this object type without looking at any field, argument or state.
   */
  @Override
  public boolean canCreate()
  {
     // Always false, for every call.
     return false;
  }

  /**
   * Exposes the search index list held in the static searchIndices field.
   */
  @Override
  public String[] getSearchIndices()
  {
    // Returns the same static array object on every call, currently of length zero.
    return searchIndices;
  }

  /**
   * Exposes the search display field, which is not set for this object.
   */
  @Override
  public String getSearchDisplayField()
  {
    // Always null as declared, so callers must cope with a null display field.
    return searchDisplayField;
  }

  /**
   * Exposes the list of stored search fields.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    // Returns the same static array object on every call, currently of length zero.
    return searchStoredFields;
  }

  
}
