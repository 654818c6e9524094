/*
 * Describes the SummaryTaskSpread business object as a fixed schema over the sumtaskspread table.
 * The schema has 77 fields, and each has an int ID constant, a String name constant, and a
 * FieldDef that maps it to a column expression; the numeric measures also get a SUM rollup. Two
 * JoinedObjectDefs link the table to project and projwbs, so two fields can read columns from
 * those tables. At class initialization the arrays, the name and alias index maps, and then the
 * single instance are built in textual order. The private constructor hands all of them to
 * StaticBusinessObjectDef, and callers reach the result through SUMMARYTASKSPREAD_DEF or
 * getInstance.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * The class adds no instance state: every piece of schema is a static value handed to the
 * superclass, and the private constructor means the static field holds the only instance.
 */
public class SummaryTaskSpreadDef extends StaticBusinessObjectDef
{

  /**
   * Both JoinedObjectDefs pass this constant as their third argument, and the constructor passes
   * it first to the superclass, so renaming it changes all three places together.
   */
  public static final String              SUMMARYTASKSPREAD_BO_NAME              = "SummaryTaskSpread";
  /**
   * Holds the same text as SUMMARYTASKSPREAD_BO_NAME but is a separate constant in the second
   * constructor slot, so the two can be changed independently.
   */
  public static final String              SUMMARYTASKSPREAD_SERVER_BO_NAME       = "SummaryTaskSpread";
  public static final String              SUMMARYTASKSPREAD_INTEGRATION_BO_NAME  = "";
  /**
   * This is a compile-time constant, so the concatenations in joinedObjectDefs and fieldDefs that
   * use it are folded by the compiler and do not depend on static initialization order. Every
   * column expression prefixed with it reads from this table.
   */
  private static final String             tableName                              = "sumtaskspread";
  /**
   * Passed to the superclass as the database identifier, right after the table name.
   */
  private static final String             databaseId                             = "PMDB";
  /**
   * Both secondaryName and aliasName are null and reach the last two constructor arguments
   * unchanged.
   */
  private static final String             secondaryName                          = null;
  private static final String             aliasName                              = null;
  
  /**
   * IDs run from 0 to 76 without gaps, and each FieldDef in fieldDefs sits at the array index
   * equal to its ID. A new field should take the next free ID and be appended at that position to
   * keep this alignment. ParentWbsId is read from projwbs.parent_wbs_id rather than from this
   * table, so it depends on the Projwbs join.
   */
  public static final int                 ID_ParentWbsId                         = 0;
  public static final String              FLD_ParentWbsId                        = "ParentWbsId";

  /**
   * WbsId and ProjectId together form the primary key (see primaryKeyIds), and both read this
   * table's own columns, wbs_id and proj_id.
   */
  public static final int                 ID_WbsId                               = 1;
  public static final String              FLD_WbsId                              = "WbsId";

  public static final int                 ID_ProjectId                           = 2;
  public static final String              FLD_ProjectId                          = "ProjectId";

  /**
   * ProjectOriginalId comes from project.orig_proj_id, which this object reaches only through the
   * Project join on proj_id.
   */
  public static final int                 ID_ProjectOriginalId                   = 3;
  public static final String              FLD_ProjectOriginalId                  = "ProjectOriginalId";

  /**
   * StartDate and FinishDate map to start_date and end_date; note that the finish field reads a
   * column named end_date. Both are in uniqueFieldNames, so rows sharing a WbsId and ProjectId can
   * differ in these values within the unique field set.
   */
  public static final int                 ID_StartDate                           = 4;
  public static final String              FLD_StartDate                          = "StartDate";

  public static final int                 ID_FinishDate                          = 5;
  public static final String              FLD_FinishDate                         = "FinishDate";

  /**
   * SpreadType reads spread_type and is the only field whose last FieldDef argument is not null;
   * that argument names SpreadPeriodType. It closes the group of fields 0 to 6, none of which
   * carries rollup information.
   */
  public static final int                 ID_SpreadType                          = 6;
  public static final String              FLD_SpreadType                         = "SpreadType";

  /**
   * From this ID through 76 every field is defined with setRollupInfo(FieldRollupType.SUM, null).
   * Fields whose names end in Units use type code 4003 and map to _qty columns, while the Cost
   * fields use 4002. Actual fields read act_ columns, and NonLabor names map to equip columns, for
   * example act_equip_qty here at ID 9.
   */
  public static final int                 ID_ActualLaborUnits                    = 7;
  public static final String              FLD_ActualLaborUnits                   = "ActualLaborUnits";

  public static final int                 ID_ActualLaborCost                     = 8;
  public static final String              FLD_ActualLaborCost                    = "ActualLaborCost";

  public static final int                 ID_ActualNonLaborUnits                 = 9;
  public static final String              FLD_ActualNonLaborUnits                = "ActualNonLaborUnits";

  public static final int                 ID_ActualNonLaborCost                  = 10;
  public static final String              FLD_ActualNonLaborCost                 = "ActualNonLaborCost";

  public static final int                 ID_ActualMaterialCost                  = 11;
  public static final String              FLD_ActualMaterialCost                 = "ActualMaterialCost";

  public static final int                 ID_ActualExpenseCost                   = 12;
  public static final String              FLD_ActualExpenseCost                  = "ActualExpenseCost";

  /**
   * AtCompletion fields read the total_ columns of this table; for example, AtCompletionLaborUnits
   * reads total_work_qty and AtCompletionTotalCost reads total_cost.
   */
  public static final int                 ID_AtCompletionLaborUnits              = 13;
  public static final String              FLD_AtCompletionLaborUnits             = "AtCompletionLaborUnits";

  public static final int                 ID_AtCompletionLaborCost               = 14;
  public static final String              FLD_AtCompletionLaborCost              = "AtCompletionLaborCost";

  public static final int                 ID_AtCompletionNonLaborUnits           = 15;
  public static final String              FLD_AtCompletionNonLaborUnits          = "AtCompletionNonLaborUnits";

  public static final int                 ID_AtCompletionNonLaborCost            = 16;
  public static final String              FLD_AtCompletionNonLaborCost           = "AtCompletionNonLaborCost";

  public static final int                 ID_AtCompletionMaterialCost            = 17;
  public static final String              FLD_AtCompletionMaterialCost           = "AtCompletionMaterialCost";

  public static final int                 ID_AtCompletionExpenseCost             = 18;
  public static final String              FLD_AtCompletionExpenseCost            = "AtCompletionExpenseCost";

  public static final int                 ID_AtCompletionTotalCost               = 19;
  public static final String              FLD_AtCompletionTotalCost              = "AtCompletionTotalCost";

  /**
   * ActualTotalCost reads act_cost. Its ID comes after the AtCompletion group, even though its
   * name belongs with the Actual fields at 7 to 12, so any code that collects Actual values by ID
   * range must add 20 separately.
   */
  public static final int                 ID_ActualTotalCost                     = 20;
  public static final String              FLD_ActualTotalCost                    = "ActualTotalCost";

  /**
   * EarnedValueCost reads bcwp and EarnedValueLaborUnits reads perfm_work_qty.
   */
  public static final int                 ID_EarnedValueCost                     = 21;
  public static final String              FLD_EarnedValueCost                    = "EarnedValueCost";

  public static final int                 ID_EarnedValueLaborUnits               = 22;
  public static final String              FLD_EarnedValueLaborUnits              = "EarnedValueLaborUnits";

  /**
   * The estimate fields read etc, etc_work_qty, eac and eac_work_qty, pairing each Cost field with
   * a LaborUnits field of the same measure.
   */
  public static final int                 ID_EstimateToCompleteCost              = 23;
  public static final String              FLD_EstimateToCompleteCost             = "EstimateToCompleteCost";

  public static final int                 ID_EstimateToCompleteLaborUnits        = 24;
  public static final String              FLD_EstimateToCompleteLaborUnits       = "EstimateToCompleteLaborUnits";

  public static final int                 ID_EstimateAtCompletionCost            = 25;
  public static final String              FLD_EstimateAtCompletionCost           = "EstimateAtCompletionCost";

  public static final int                 ID_EstimateAtCompletionLaborUnits      = 26;
  public static final String              FLD_EstimateAtCompletionLaborUnits     = "EstimateAtCompletionLaborUnits";

  /**
   * PlannedValueCost reads bcws and PlannedValueLaborUnits reads sched_work_qty. These differ from
   * the Planned fields at 50 to 56, which read target_ columns.
   */
  public static final int                 ID_PlannedValueCost                    = 27;
  public static final String              FLD_PlannedValueCost                   = "PlannedValueCost";

  public static final int                 ID_PlannedValueLaborUnits              = 28;
  public static final String              FLD_PlannedValueLaborUnits             = "PlannedValueLaborUnits";

  /**
   * Baseline fields read base_ columns. BaselineCost reads base_cost, and unlike the Remaining and
   * Planned groups there is no field named BaselineTotalCost.
   */
  public static final int                 ID_BaselineLaborUnits                  = 29;
  public static final String              FLD_BaselineLaborUnits                 = "BaselineLaborUnits";

  public static final int                 ID_BaselineLaborCost                   = 30;
  public static final String              FLD_BaselineLaborCost                  = "BaselineLaborCost";

  public static final int                 ID_BaselineMaterialCost                = 31;
  public static final String              FLD_BaselineMaterialCost               = "BaselineMaterialCost";

  public static final int                 ID_BaselineCost                        = 32;
  public static final String              FLD_BaselineCost                       = "BaselineCost";

  public static final int                 ID_BaselineNonLaborCost                = 33;
  public static final String              FLD_BaselineNonLaborCost               = "BaselineNonLaborCost";

  public static final int                 ID_BaselineNonLaborUnits               = 34;
  public static final String              FLD_BaselineNonLaborUnits              = "BaselineNonLaborUnits";

  public static final int                 ID_BaselineExpenseCost                 = 35;
  public static final String              FLD_BaselineExpenseCost                = "BaselineExpenseCost";

  /**
   * Remaining fields read remain_ columns, with the NonLabor names mapped to remain_equip_cost and
   * remain_equip_qty.
   */
  public static final int                 ID_RemainingLaborUnits                 = 36;
  public static final String              FLD_RemainingLaborUnits                = "RemainingLaborUnits";

  public static final int                 ID_RemainingLaborCost                  = 37;
  public static final String              FLD_RemainingLaborCost                 = "RemainingLaborCost";

  public static final int                 ID_RemainingMaterialCost               = 38;
  public static final String              FLD_RemainingMaterialCost              = "RemainingMaterialCost";

  public static final int                 ID_RemainingTotalCost                  = 39;
  public static final String              FLD_RemainingTotalCost                 = "RemainingTotalCost";

  public static final int                 ID_RemainingNonLaborCost               = 40;
  public static final String              FLD_RemainingNonLaborCost              = "RemainingNonLaborCost";

  public static final int                 ID_RemainingNonLaborUnits              = 41;
  public static final String              FLD_RemainingNonLaborUnits             = "RemainingNonLaborUnits";

  public static final int                 ID_RemainingExpenseCost                = 42;
  public static final String              FLD_RemainingExpenseCost               = "RemainingExpenseCost";

  /**
   * This group mirrors the Remaining group at 36 to 42 member for member, offset by 7, and reads
   * late_remain_ columns; for example, RemainingLaborCost at 37 pairs with RemainingLateLaborCost
   * at 44.
   */
  public static final int                 ID_RemainingLateLaborUnits             = 43;
  public static final String              FLD_RemainingLateLaborUnits            = "RemainingLateLaborUnits";

  public static final int                 ID_RemainingLateLaborCost              = 44;
  public static final String              FLD_RemainingLateLaborCost             = "RemainingLateLaborCost";

  public static final int                 ID_RemainingLateMaterialCost           = 45;
  public static final String              FLD_RemainingLateMaterialCost          = "RemainingLateMaterialCost";

  public static final int                 ID_RemainingLateTotalCost              = 46;
  public static final String              FLD_RemainingLateTotalCost             = "RemainingLateTotalCost";

  public static final int                 ID_RemainingLateNonLaborCost           = 47;
  public static final String              FLD_RemainingLateNonLaborCost          = "RemainingLateNonLaborCost";

  public static final int                 ID_RemainingLateNonLaborUnits          = 48;
  public static final String              FLD_RemainingLateNonLaborUnits         = "RemainingLateNonLaborUnits";

  public static final int                 ID_RemainingLateExpenseCost            = 49;
  public static final String              FLD_RemainingLateExpenseCost           = "RemainingLateExpenseCost";

  /**
   * Planned fields read target_ columns in the same member order as the Remaining groups, so
   * PlannedLaborCost at 51 lines up with RemainingLaborCost at 37 plus 14.
   */
  public static final int                 ID_PlannedLaborUnits                   = 50;
  public static final String              FLD_PlannedLaborUnits                  = "PlannedLaborUnits";

  public static final int                 ID_PlannedLaborCost                    = 51;
  public static final String              FLD_PlannedLaborCost                   = "PlannedLaborCost";

  public static final int                 ID_PlannedMaterialCost                 = 52;
  public static final String              FLD_PlannedMaterialCost                = "PlannedMaterialCost";

  public static final int                 ID_PlannedTotalCost                    = 53;
  public static final String              FLD_PlannedTotalCost                   = "PlannedTotalCost";

  public static final int                 ID_PlannedNonLaborCost                 = 54;
  public static final String              FLD_PlannedNonLaborCost                = "PlannedNonLaborCost";

  public static final int                 ID_PlannedNonLaborUnits                = 55;
  public static final String              FLD_PlannedNonLaborUnits               = "PlannedNonLaborUnits";

  public static final int                 ID_PlannedExpenseCost                  = 56;
  public static final String              FLD_PlannedExpenseCost                 = "PlannedExpenseCost";

  /**
   * Period fields read fin_period_ columns. PeriodActual follows the Actual order at 7 to 12 and
   * adds PeriodActualTotalCost at 63, whose non-period counterpart sits apart at 20.
   */
  public static final int                 ID_PeriodActualLaborUnits              = 57;
  public static final String              FLD_PeriodActualLaborUnits             = "PeriodActualLaborUnits";

  public static final int                 ID_PeriodActualLaborCost               = 58;
  public static final String              FLD_PeriodActualLaborCost              = "PeriodActualLaborCost";

  public static final int                 ID_PeriodActualNonLaborUnits           = 59;
  public static final String              FLD_PeriodActualNonLaborUnits          = "PeriodActualNonLaborUnits";

  public static final int                 ID_PeriodActualNonLaborCost            = 60;
  public static final String              FLD_PeriodActualNonLaborCost           = "PeriodActualNonLaborCost";

  public static final int                 ID_PeriodActualMaterialCost            = 61;
  public static final String              FLD_PeriodActualMaterialCost           = "PeriodActualMaterialCost";

  public static final int                 ID_PeriodActualExpenseCost             = 62;
  public static final String              FLD_PeriodActualExpenseCost            = "PeriodActualExpenseCost";

  public static final int                 ID_PeriodActualTotalCost               = 63;
  public static final String              FLD_PeriodActualTotalCost              = "PeriodActualTotalCost";

  /**
   * PeriodAtCompletion fields follow the AtCompletion order at 13 to 19, offset by 51, and read
   * fin_period_total_ columns; for example, 19 plus 51 gives 70 for the total cost.
   */
  public static final int                 ID_PeriodAtCompletionLaborUnits        = 64;
  public static final String              FLD_PeriodAtCompletionLaborUnits       = "PeriodAtCompletionLaborUnits";

  public static final int                 ID_PeriodAtCompletionLaborCost         = 65;
  public static final String              FLD_PeriodAtCompletionLaborCost        = "PeriodAtCompletionLaborCost";

  /**
   * This name is shortened to AtCompl, unlike its neighbours, so lookups by name must use this
   * exact spelling.
   */
  public static final int                 ID_PeriodAtComplNonLaborUnits          = 66;
  public static final String              FLD_PeriodAtComplNonLaborUnits         = "PeriodAtComplNonLaborUnits";

  public static final int                 ID_PeriodAtCompletionNonLaborCost      = 67;
  public static final String              FLD_PeriodAtCompletionNonLaborCost     = "PeriodAtCompletionNonLaborCost";

  public static final int                 ID_PeriodAtCompletionMaterialCost      = 68;
  public static final String              FLD_PeriodAtCompletionMaterialCost     = "PeriodAtCompletionMaterialCost";

  public static final int                 ID_PeriodAtCompletionExpenseCost       = 69;
  public static final String              FLD_PeriodAtCompletionExpenseCost      = "PeriodAtCompletionExpenseCost";

  public static final int                 ID_PeriodAtCompletionTotalCost         = 70;
  public static final String              FLD_PeriodAtCompletionTotalCost        = "PeriodAtCompletionTotalCost";

  /**
   * PeriodEarnedValue fields read fin_period_bcwp and fin_period_perfm_work_qty.
   */
  public static final int                 ID_PeriodEarnedValueCost               = 71;
  public static final String              FLD_PeriodEarnedValueCost              = "PeriodEarnedValueCost";

  public static final int                 ID_PeriodEarnedValueLaborUnits         = 72;
  public static final String              FLD_PeriodEarnedValueLaborUnits        = "PeriodEarnedValueLaborUnits";

  public static final int                 ID_PeriodEstimateAtCompletionCost      = 73;
  public static final String              FLD_PeriodEstimateAtCompletionCost     = "PeriodEstimateAtCompletionCost";

  /**
   * Like ID 66, this name is abbreviated (EstAtCompl) and must be matched exactly. There is no
   * period counterpart of the estimate-to-complete fields at 23 and 24.
   */
  public static final int                 ID_PeriodEstAtComplLaborUnits          = 74;
  public static final String              FLD_PeriodEstAtComplLaborUnits         = "PeriodEstAtComplLaborUnits";

  /**
   * The last two fields read fin_period_bcws and fin_period_sched_work_qty. Since 76 is the
   * highest ID, fieldDefs holds 77 entries.
   */
  public static final int                 ID_PeriodPlannedValueCost              = 75;
  public static final String              FLD_PeriodPlannedValueCost             = "PeriodPlannedValueCost";

  public static final int                 ID_PeriodPlannedValueLaborUnits        = 76;
  public static final String              FLD_PeriodPlannedValueLaborUnits       = "PeriodPlannedValueLaborUnits";

  /**
   * The primary key is given by field ID rather than by name; the constants resolve at compile
   * time to 1 and 2.
   */
  private static final int[] primaryKeyIds = { ID_WbsId, ID_ProjectId };
  /**
   * There is no secondary key, and the superclass receives an empty array rather than null.
   */
  private static final int[] secondaryKeyIds = { };

  /**
   * Unlike the key arrays, this list uses field names. It extends the two primary key fields with
   * StartDate, FinishDate and SpreadType, and each entry is an FLD_ constant, so renaming a
   * field's name constant updates it here too.
   */
  private static final String[] uniqueFieldNames = { FLD_WbsId, FLD_ProjectId, FLD_StartDate,
    FLD_FinishDate, FLD_SpreadType };

  /**
   * No extra filter clause is supplied; the null goes straight to the superclass.
   */
  private static final String filterClause = null;
  
  /**
   * Both joins are keyed on ID_ProjectId and pass DeleteMethod.Nothing. The Project join matches
   * sumtaskspread.proj_id to project.proj_id and serves ProjectOriginalId. The Projwbs join
   * matches proj_id to projwbs.proj_id but keeps only projwbs rows with proj_node_flag = 'Y', and
   * serves ParentWbsId. The join clauses begin with tableName, so they follow the table name if it
   * changes.
   */
  private static final JoinedObjectDef[] joinedObjectDefs = {
    
    
    new JoinedObjectDef( "Project", new String[] {
      tableName + ".proj_id=project.proj_id"
    },
    SummaryTaskSpreadDef.SUMMARYTASKSPREAD_BO_NAME,
    new int[] {SummaryTaskSpreadDef.ID_ProjectId},
    "Projwbs",
    new int[] { 35 }, DeleteMethod.Nothing, false, "1"),
    
    
    new JoinedObjectDef( "Projwbs", new String[] {
        tableName + ".proj_id=projwbs.proj_id" +
        " and projwbs.proj_node_flag = 'Y'"
      },
      SummaryTaskSpreadDef.SUMMARYTASKSPREAD_BO_NAME,
      new int[] {SummaryTaskSpreadDef.ID_ProjectId},
      "Projwbs",
      new int[] { 1 }, DeleteMethod.Nothing, false, "1"),
  };
  
  /**
   * Each entry passes its ID, its name, a column expression made of '=' followed by table.column,
   * a type code, FieldAccess.None and further flags. Every entry reads sumtaskspread columns
   * except ParentWbsId and ProjectOriginalId, which read projwbs and project through the joins.
   * ParentWbsId is the only entry whose second boolean argument is true. The chained setRollupInfo
   * calls yield a value assignable to FieldDef, which is why they can sit inside the initializer.
   */
  private static final FieldDef[] fieldDefs = {
    new FieldDef(ID_ParentWbsId, FLD_ParentWbsId, "=projwbs.parent_wbs_id",4006, FieldAccess.None, false, true,null, null),
    new FieldDef(ID_WbsId, FLD_WbsId, "="+tableName+".wbs_id",4006, FieldAccess.None, false, false,null, null),
    new FieldDef(ID_ProjectId, FLD_ProjectId, "="+tableName+".proj_id",4006, FieldAccess.None, false, false,null, null),
    new FieldDef(ID_ProjectOriginalId, FLD_ProjectOriginalId, "=project.orig_proj_id",4006, FieldAccess.None, false, false,null, null),
    new FieldDef(ID_StartDate, FLD_StartDate, "="+tableName+".start_date",4015, FieldAccess.None, false, false,null, null),
    new FieldDef(ID_FinishDate, FLD_FinishDate, "="+tableName+".end_date",4016, FieldAccess.None, false, false,null, null),
    new FieldDef(ID_SpreadType, FLD_SpreadType, "="+tableName+".spread_type",4011, FieldAccess.None, false, false,null, "SpreadPeriodType"),
    new FieldDef(ID_ActualLaborUnits, FLD_ActualLaborUnits, "="+tableName+".act_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualLaborCost, FLD_ActualLaborCost, "="+tableName+".act_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualNonLaborUnits, FLD_ActualNonLaborUnits, "="+tableName+".act_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualNonLaborCost, FLD_ActualNonLaborCost, "="+tableName+".act_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualMaterialCost, FLD_ActualMaterialCost, "="+tableName+".act_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualExpenseCost, FLD_ActualExpenseCost, "="+tableName+".act_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionLaborUnits, FLD_AtCompletionLaborUnits, "="+tableName+".total_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionLaborCost, FLD_AtCompletionLaborCost, "="+tableName+".total_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionNonLaborUnits, FLD_AtCompletionNonLaborUnits, "="+tableName+".total_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionNonLaborCost, FLD_AtCompletionNonLaborCost, "="+tableName+".total_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionMaterialCost, FLD_AtCompletionMaterialCost, "="+tableName+".total_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionExpenseCost, FLD_AtCompletionExpenseCost, "="+tableName+".total_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_AtCompletionTotalCost, FLD_AtCompletionTotalCost, "="+tableName+".total_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_ActualTotalCost, FLD_ActualTotalCost, "="+tableName+".act_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EarnedValueCost, FLD_EarnedValueCost, "="+tableName+".bcwp",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EarnedValueLaborUnits, FLD_EarnedValueLaborUnits, "="+tableName+".perfm_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EstimateToCompleteCost, FLD_EstimateToCompleteCost, "="+tableName+".etc",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EstimateToCompleteLaborUnits, FLD_EstimateToCompleteLaborUnits, "="+tableName+".etc_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EstimateAtCompletionCost, FLD_EstimateAtCompletionCost, "="+tableName+".eac",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_EstimateAtCompletionLaborUnits, FLD_EstimateAtCompletionLaborUnits, "="+tableName+".eac_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedValueCost, FLD_PlannedValueCost, "="+tableName+".bcws",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedValueLaborUnits, FLD_PlannedValueLaborUnits, "="+tableName+".sched_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineLaborUnits, FLD_BaselineLaborUnits, "="+tableName+".base_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineLaborCost, FLD_BaselineLaborCost, "="+tableName+".base_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineMaterialCost, FLD_BaselineMaterialCost, "="+tableName+".base_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineCost, FLD_BaselineCost, "="+tableName+".base_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineNonLaborCost, FLD_BaselineNonLaborCost, "="+tableName+".base_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineNonLaborUnits, FLD_BaselineNonLaborUnits, "="+tableName+".base_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_BaselineExpenseCost, FLD_BaselineExpenseCost, "="+tableName+".base_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLaborUnits, FLD_RemainingLaborUnits, "="+tableName+".remain_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLaborCost, FLD_RemainingLaborCost, "="+tableName+".remain_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingMaterialCost, FLD_RemainingMaterialCost, "="+tableName+".remain_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingTotalCost, FLD_RemainingTotalCost, "="+tableName+".remain_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingNonLaborCost, FLD_RemainingNonLaborCost, "="+tableName+".remain_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingNonLaborUnits, FLD_RemainingNonLaborUnits, "="+tableName+".remain_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingExpenseCost, FLD_RemainingExpenseCost, "="+tableName+".remain_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateLaborUnits, FLD_RemainingLateLaborUnits, "="+tableName+".late_remain_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateLaborCost, FLD_RemainingLateLaborCost, "="+tableName+".late_remain_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateMaterialCost, FLD_RemainingLateMaterialCost, "="+tableName+".late_remain_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateTotalCost, FLD_RemainingLateTotalCost, "="+tableName+".late_remain_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateNonLaborCost, FLD_RemainingLateNonLaborCost, "="+tableName+".late_remain_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateNonLaborUnits, FLD_RemainingLateNonLaborUnits, "="+tableName+".late_remain_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_RemainingLateExpenseCost, FLD_RemainingLateExpenseCost, "="+tableName+".late_remain_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedLaborUnits, FLD_PlannedLaborUnits, "="+tableName+".target_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedLaborCost, FLD_PlannedLaborCost, "="+tableName+".target_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedMaterialCost, FLD_PlannedMaterialCost, "="+tableName+".target_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedTotalCost, FLD_PlannedTotalCost, "="+tableName+".target_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedNonLaborCost, FLD_PlannedNonLaborCost, "="+tableName+".target_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedNonLaborUnits, FLD_PlannedNonLaborUnits, "="+tableName+".target_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PlannedExpenseCost, FLD_PlannedExpenseCost, "="+tableName+".target_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualLaborUnits, FLD_PeriodActualLaborUnits, "="+tableName+".fin_period_act_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualLaborCost, FLD_PeriodActualLaborCost, "="+tableName+".fin_period_act_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualNonLaborUnits, FLD_PeriodActualNonLaborUnits, "="+tableName+".fin_period_act_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualNonLaborCost, FLD_PeriodActualNonLaborCost, "="+tableName+".fin_period_act_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualMaterialCost, FLD_PeriodActualMaterialCost, "="+tableName+".fin_period_act_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualExpenseCost, FLD_PeriodActualExpenseCost, "="+tableName+".fin_period_act_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodActualTotalCost, FLD_PeriodActualTotalCost, "="+tableName+".fin_period_act_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionLaborUnits, FLD_PeriodAtCompletionLaborUnits, "="+tableName+".fin_period_total_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionLaborCost, FLD_PeriodAtCompletionLaborCost, "="+tableName+".fin_period_total_work_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtComplNonLaborUnits, FLD_PeriodAtComplNonLaborUnits, "="+tableName+".fin_period_total_equip_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionNonLaborCost, FLD_PeriodAtCompletionNonLaborCost, "="+tableName+".fin_period_total_equip_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionMaterialCost, FLD_PeriodAtCompletionMaterialCost, "="+tableName+".fin_period_total_mat_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionExpenseCost, FLD_PeriodAtCompletionExpenseCost, "="+tableName+".fin_period_total_expense_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodAtCompletionTotalCost, FLD_PeriodAtCompletionTotalCost, "="+tableName+".fin_period_total_cost",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodEarnedValueCost, FLD_PeriodEarnedValueCost, "="+tableName+".fin_period_bcwp",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodEarnedValueLaborUnits, FLD_PeriodEarnedValueLaborUnits, "="+tableName+".fin_period_perfm_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodEstimateAtCompletionCost, FLD_PeriodEstimateAtCompletionCost, "="+tableName+".fin_period_eac",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodEstAtComplLaborUnits, FLD_PeriodEstAtComplLaborUnits, "="+tableName+".fin_period_eac_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodPlannedValueCost, FLD_PeriodPlannedValueCost, "="+tableName+".fin_period_bcws",4002, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
    new FieldDef(ID_PeriodPlannedValueLaborUnits, FLD_PeriodPlannedValueLaborUnits, "="+tableName+".fin_period_sched_work_qty",4003, FieldAccess.None, false, false,null, null).setRollupInfo(FieldRollupType.SUM, null),
  };

  /**
   * No search indices are defined; getSearchIndices returns this empty array.
   */
  private static String[] searchIndices = {

  };
  /**
   * Null, and getSearchDisplayField returns it as is.
   */
  private static String searchDisplayField = null;

  /**
   * Empty, so getSearchStoredFields hands back an array of length zero.
   */
  private static String[]      searchStoredFields = {

  };
  /**
   * Both maps are derived from fieldDefs once, during static initialization, right after that
   * array is built. Adding, removing or renaming a FieldDef is therefore reflected here without
   * further edits.
   */
  private static final Map<String, Integer>       fieldIndexByName      = fieldIndexByName(fieldDefs);
  /**
   * Built by fieldIndexByIntegrationName over the same array, and passed to the superclass right
   * after the name map.
   */
  private static final Map<String, Integer>       fieldIndexByAlias     = fieldIndexByIntegrationName(fieldDefs);

  /**
   * This must stay after every other non-constant static field. The constructor reads the static
   * arrays and maps, and Java runs static initializers in textual order, so an instance created
   * earlier would pass null for fieldDefs, the maps, joinedObjectDefs and the key arrays.
   */
  public static final SummaryTaskSpreadDef
                                        SUMMARYTASKSPREAD_DEF      = new SummaryTaskSpreadDef();

  /**
   * Returns the same instance each time. No lazy creation is involved, because
   * SUMMARYTASKSPREAD_DEF already exists once the class is initialized.
   */
  public static SummaryTaskSpreadDef getInstance()
  {
    return SUMMARYTASKSPREAD_DEF;
  }

  /**
   * Private, so that SUMMARYTASKSPREAD_DEF stays the only instance.
   */
  private SummaryTaskSpreadDef()
  {
    // The argument order is fixed by the superclass constructor. It runs: names, table, database,
    // two false flags, primary and secondary key IDs, two -1 values, the field array and its two
    // index maps, joins, unique names, filter, a false flag, and then aliasName before
    // secondaryName.
    super(SUMMARYTASKSPREAD_BO_NAME,
          SUMMARYTASKSPREAD_SERVER_BO_NAME,
          SUMMARYTASKSPREAD_INTEGRATION_BO_NAME,
          tableName,
          databaseId,
          false,
          false,
          primaryKeyIds,
          secondaryKeyIds,
          -1,
          -1,
          fieldDefs,
          fieldIndexByName,
          fieldIndexByAlias,
          joinedObjectDefs,
          uniqueFieldNames,
          filterClause,
          false,
          aliasName,
          secondaryName);
  }

  /**
   * Fixed text naming the business object; it does not list fields or keys.
   */
  @Override
  public String toString() {
    return ("BusinessObjectDef[SummaryTaskSpread]");
  }

  /**
   * Returns true with no check of the caller or of any field value.
   */
  @Override
  public boolean canCreate() {
    return true;
  }

  /**
   * Returns the shared static array itself rather than a copy.
   */
  @Override
  public String[] getSearchIndices() {
    return searchIndices;
  }

  /**
   * Returns null here, since searchDisplayField is null, so callers must handle a missing display
   * field.
   */
  @Override
  public String getSearchDisplayField() {
    return searchDisplayField;
  }

  /**
   * Returns the shared empty array itself rather than a copy.
   */
  @Override
  public String[] getSearchStoredFields() {
    return searchStoredFields;
  }
}
