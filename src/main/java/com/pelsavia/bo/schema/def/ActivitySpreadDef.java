/*
 * Defines the ActivitySpread business object as a fixed, read-only schema: one key field tied to
 * the task table's task_id column plus 79 cost and unit figures, all handed once to the
 * StaticBusinessObjectDef constructor. Each field has an int ID and a String name constant, and
 * the IDs also match the positions of the entries in the fieldDefs array. Two name-to-Integer maps
 * are built from that array during class initialization. Static initialization runs top to bottom,
 * so the key arrays, field definitions and maps all exist before the single ACTIVITYSPREAD_DEF
 * instance is built near the end. Callers reach that instance through getInstance or the public
 * constant; the overrides refuse creation and report no search indices, display field or stored
 * fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Singleton schema definition: the constructor is private, and only the static ACTIVITYSPREAD_DEF
 * field creates an instance. Every caller therefore shares one object whose whole configuration is
 * fixed when the class loads.
 */
public class ActivitySpreadDef extends StaticBusinessObjectDef
{
  /**
   * Holds the same text as ACTIVITYSPREAD_SERVER_BO_NAME. The two are passed as the first and
   * second constructor arguments, so changing one without the other makes the names differ.
   */
  public static final String ACTIVITYSPREAD_BO_NAME = "ActivitySpread";
  public static final String ACTIVITYSPREAD_INTEGRATION_BO_NAME = "";
  /**
   * Passed second to the superclass constructor, ahead of the integration name, even though it is
   * declared after it; the order in the super call, not the order here, decides which parameter
   * receives it.
   */
  public static final String ACTIVITYSPREAD_SERVER_BO_NAME = "ActivitySpread";

  /**
   * Table and database names are the fourth and fifth constructor arguments. The ActivityId entry
   * in fieldDefs also spells out the task table, so renaming the table here alone leaves that
   * entry naming the old table.
   */
  private static final String tableName = "task";
  private static final String databaseName = "PMDB";
  /**
   * Both names are null and travel as the last two constructor arguments, with primaryName before
   * secondaryName even though they are declared in the opposite order.
   */
  private static final String secondaryName = null;
  private static final String primaryName = null;

    // Field ID and name constants 
    public static final int ID_ActivityId = 0;
    /**
     * Each field has a paired int ID and String name. The IDs run from 0 to 79 with no gaps and
     * follow the order of entries in fieldDefs, so a new field needs the next free ID, a name
     * constant and a fieldDefs entry at the matching position.
     */
    public static final String FLD_ActivityId = "ActivityId";
    /**
     * From ID 1 onward every constant names a cost or unit figure. In fieldDefs, every name ending
     * in Cost gets type code 4002 and every name ending in Units gets 4003, so a new figure should
     * follow that split.
     */
    public static final int ID_RemainingCost = 1;
    public static final String FLD_RemainingCost = "RemainingCost";
    public static final int ID_RemainingLateCost = 2;
    public static final String FLD_RemainingLateCost = "RemainingLateCost";
    public static final int ID_PlannedCost = 3;
    public static final String FLD_PlannedCost = "PlannedCost";
    public static final int ID_RemainingUnits = 4;
    public static final String FLD_RemainingUnits = "RemainingUnits";
    public static final int ID_RemainingLateUnits = 5;
    public static final String FLD_RemainingLateUnits = "RemainingLateUnits";
    public static final int ID_ActualUnits = 6;
    public static final String FLD_ActualUnits = "ActualUnits";
    public static final int ID_PlannedUnits = 7;
    public static final String FLD_PlannedUnits = "PlannedUnits";
    /**
     * The Baseline and Baseline1 groups repeat the same Total, Expense, Material, NonLabor and
     * Labor breakdown, but their IDs are interleaved with other groups rather than grouped
     * together, so find an ID by reading the constant, not by counting from a pattern.
     */
    public static final int ID_Baseline1ActualTotalCost = 8;
    public static final String FLD_Baseline1ActualTotalCost = "Baseline1ActualTotalCost";
    public static final int ID_Baseline1PlannedTotalCost = 9;
    public static final String FLD_Baseline1PlannedTotalCost = "Baseline1PlannedTotalCost";
    public static final int ID_BaselineActualTotalCost = 10;
    public static final String FLD_BaselineActualTotalCost = "BaselineActualTotalCost";
    public static final int ID_BaselinePlannedTotalCost = 11;
    public static final String FLD_BaselinePlannedTotalCost = "BaselinePlannedTotalCost";
    public static final int ID_AtCompletionTotalCost = 12;
    public static final String FLD_AtCompletionTotalCost = "AtCompletionTotalCost";
    public static final int ID_RemainingTotalCost = 13;
    public static final String FLD_RemainingTotalCost = "RemainingTotalCost";
    public static final int ID_ActualTotalCost = 14;
    public static final String FLD_ActualTotalCost = "ActualTotalCost";
    public static final int ID_PlannedTotalCost = 15;
    public static final String FLD_PlannedTotalCost = "PlannedTotalCost";
    public static final int ID_AtCompletionExpenseCost = 16;
    public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    public static final int ID_AtCompletionMaterialCost = 17;
    public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    public static final int ID_AtCompletionNonLaborCost = 18;
    public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    public static final int ID_AtCompletionLaborCost = 19;
    public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    public static final int ID_Baseline1PlannedExpenseCost = 20;
    public static final String FLD_Baseline1PlannedExpenseCost = "Baseline1PlannedExpenseCost";
    public static final int ID_Baseline1PlannedMaterialCost = 21;
    public static final String FLD_Baseline1PlannedMaterialCost = "Baseline1PlannedMaterialCost";
    public static final int ID_Baseline1PlannedNonLaborCost = 22;
    public static final String FLD_Baseline1PlannedNonLaborCost = "Baseline1PlannedNonLaborCost";
    public static final int ID_Baseline1PlannedLaborCost = 23;
    public static final String FLD_Baseline1PlannedLaborCost = "Baseline1PlannedLaborCost";
    public static final int ID_BaselineActualExpenseCost = 24;
    public static final String FLD_BaselineActualExpenseCost = "BaselineActualExpenseCost";
    public static final int ID_BaselineActualMaterialCost = 25;
    public static final String FLD_BaselineActualMaterialCost = "BaselineActualMaterialCost";
    public static final int ID_BaselineActualNonLaborCost = 26;
    public static final String FLD_BaselineActualNonLaborCost = "BaselineActualNonLaborCost";
    public static final int ID_BaselineActualLaborCost = 27;
    public static final String FLD_BaselineActualLaborCost = "BaselineActualLaborCost";
    public static final int ID_PlannedExpenseCost = 28;
    public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
    public static final int ID_PlannedMaterialCost = 29;
    public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
    public static final int ID_PlannedNonLaborCost = 30;
    public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
    public static final int ID_PlannedLaborCost = 31;
    public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
    public static final int ID_Baseline1ActualExpenseCost = 32;
    public static final String FLD_Baseline1ActualExpenseCost = "Baseline1ActualExpenseCost";
    public static final int ID_Baseline1ActualMaterialCost = 33;
    public static final String FLD_Baseline1ActualMaterialCost = "Baseline1ActualMaterialCost";
    public static final int ID_Baseline1ActualNonLaborCost = 34;
    public static final String FLD_Baseline1ActualNonLaborCost = "Baseline1ActualNonLaborCost";
    public static final int ID_Baseline1ActualLaborCost = 35;
    public static final String FLD_Baseline1ActualLaborCost = "Baseline1ActualLaborCost";
    /**
     * Units figures are mixed in among cost figures here (IDs 36, 43, 49 and 55), so any code that
     * assumes a contiguous ID range per type would be wrong for this block.
     */
    public static final int ID_EstimateAtCompletionLaborUnits = 36;
    public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    public static final int ID_EstimateAtCompletionCost = 37;
    public static final String FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
    public static final int ID_ActualExpenseCost = 38;
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    public static final int ID_ActualMaterialCost = 39;
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    public static final int ID_ActualNonLaborCost = 40;
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    public static final int ID_ActualLaborCost = 41;
    public static final String FLD_ActualLaborCost = "ActualLaborCost";
    public static final int ID_ActualCost = 42;
    public static final String FLD_ActualCost = "ActualCost";
    public static final int ID_PlannedValueLaborUnits = 43;
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    public static final int ID_BaselinePlannedExpenseCost = 44;
    public static final String FLD_BaselinePlannedExpenseCost = "BaselinePlannedExpenseCost";
    public static final int ID_BaselinePlannedMaterialCost = 45;
    public static final String FLD_BaselinePlannedMaterialCost = "BaselinePlannedMaterialCost";
    public static final int ID_BaselinePlannedNonLaborCost = 46;
    public static final String FLD_BaselinePlannedNonLaborCost = "BaselinePlannedNonLaborCost";
    public static final int ID_BaselinePlannedLaborCost = 47;
    public static final String FLD_BaselinePlannedLaborCost = "BaselinePlannedLaborCost";
    public static final int ID_PlannedValueCost = 48;
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    public static final int ID_EstimateToCompleteLaborUnits = 49;
    public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
    public static final int ID_RemainingExpenseCost = 50;
    public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
    public static final int ID_RemainingMaterialCost = 51;
    public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
    public static final int ID_RemainingNonLaborCost = 52;
    public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
    public static final int ID_RemainingLaborCost = 53;
    public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
    public static final int ID_EstimateToCompleteCost = 54;
    public static final String FLD_EstimateToCompleteCost = "EstimateToCompleteCost";
    public static final int ID_EarnedValueLaborUnits = 55;
    public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    public static final int ID_EarnedValueCost = 56;
    public static final String FLD_EarnedValueCost = "EarnedValueCost";
    /**
     * IDs 57 through 74 are all Units figures and carry type code 4003 in fieldDefs; the five IDs
     * after them return to Cost.
     */
    public static final int ID_Baseline1ActualNonLaborUnits = 57;
    public static final String FLD_Baseline1ActualNonLaborUnits = "Baseline1ActualNonLaborUnits";
    public static final int ID_Baseline1ActualLaborUnits = 58;
    public static final String FLD_Baseline1ActualLaborUnits = "Baseline1ActualLaborUnits";
    public static final int ID_Baseline1PlannedNonLaborUnits = 59;
    public static final String FLD_Baseline1PlannedNonLaborUnits = "Baseline1PlannedNonLaborUnits";
    public static final int ID_Baseline1PlannedLaborUnits = 60;
    public static final String FLD_Baseline1PlannedLaborUnits = "Baseline1PlannedLaborUnits";
    public static final int ID_BaselineActualNonLaborUnits = 61;
    public static final String FLD_BaselineActualNonLaborUnits = "BaselineActualNonLaborUnits";
    public static final int ID_BaselineActualLaborUnits = 62;
    public static final String FLD_BaselineActualLaborUnits = "BaselineActualLaborUnits";
    public static final int ID_BaselinePlannedNonLaborUnits = 63;
    public static final String FLD_BaselinePlannedNonLaborUnits = "BaselinePlannedNonLaborUnits";
    public static final int ID_BaselinePlannedLaborUnits = 64;
    public static final String FLD_BaselinePlannedLaborUnits = "BaselinePlannedLaborUnits";
    public static final int ID_AtCompletionNonLaborUnits = 65;
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    public static final int ID_AtCompletionLaborUnits = 66;
    public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    public static final int ID_RemainingNonLaborUnits = 67;
    public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
    public static final int ID_RemainingLaborUnits = 68;
    public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
    public static final int ID_ActualNonLaborUnits = 69;
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    public static final int ID_ActualLaborUnits = 70;
    public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
    public static final int ID_PlannedNonLaborUnits = 71;
    public static final String FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";
    public static final int ID_PlannedLaborUnits = 72;
    public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
    public static final int ID_RemainingLateNonLaborUnits = 73;
    public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
    public static final int ID_RemainingLateLaborUnits = 74;
    public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
    public static final int ID_RemainingLateExpenseCost = 75;
    public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    public static final int ID_RemainingLateMaterialCost = 76;
    public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
    public static final int ID_RemainingLateNonLaborCost = 77;
    public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
    public static final int ID_RemainingLateLaborCost = 78;
    public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
    /**
     * ID 79 is the last one, and the fieldDefs array ends with its entry, which keeps the array
     * length at 80, one past the highest ID.
     */
    public static final int ID_RemainingLateTotalCost = 79;
    public static final String FLD_RemainingLateTotalCost = "RemainingLateTotalCost";
  /**
   * These static final fields have no initializer on their declaration and are assigned exactly
   * once in the static block below. Java rejects any path that leaves one unassigned or assigns it
   * twice.
   */
  private static final int[] keyFieldIds;
  private static final int[] indexFieldIds;
  private static final String[] aliasNames;
  private static final String keyFieldName;

  /**
   * Static initializers run in textual order, so this block finishes before fieldDefs, the maps
   * and ACTIVITYSPREAD_DEF are set up. That is why the constructor call later receives these
   * values instead of null.
   */
  static
  {
    // ActivityId is the only key field, so a single ActivityId value is the whole key. The
    // trailing comma in the array literal is legal Java and adds no element.
    keyFieldIds = new int[] { ID_ActivityId, };

    // Empty rather than null: no index fields are declared, and a loop over this array runs zero
    // times.
    indexFieldIds = new int[] { };

    // Both are set to null rather than to an empty array or string, so the superclass receives
    // null for the alias list and the key field name. The key itself is stated only through
    // keyFieldIds.
    aliasNames = null;
    keyFieldName = null;

  }

  /**
   * An empty array, not null: no joined object definitions are declared, yet the constructor still
   * gets a real array of length zero.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  {
  };

  /**
   * Field definitions in ID order: each entry's array position equals its ID constant, from
   * ActivityId at 0 to RemainingLateTotalCost at 79. Only ActivityId's third argument refers to
   * the task table's task_id column, while every other entry puts ActivitySpread in that slot. All
   * 80 entries pass FieldAccess.None, false, true, null, null as their last five arguments, so
   * they differ only in ID, name, that third slot and the type code (4006 for the key, 4002 for
   * costs, 4003 for units).
   */
  private static final FieldDef[] fieldDefs =
  {
        new FieldDef(ID_ActivityId, FLD_ActivityId, "=task.task_id", 4006, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingCost, FLD_RemainingCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateCost, FLD_RemainingLateCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedCost, FLD_PlannedCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingUnits, FLD_RemainingUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateUnits, FLD_RemainingLateUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualUnits, FLD_ActualUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedUnits, FLD_PlannedUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualTotalCost, FLD_Baseline1ActualTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedTotalCost, FLD_Baseline1PlannedTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualTotalCost, FLD_BaselineActualTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedTotalCost, FLD_BaselinePlannedTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionTotalCost, FLD_AtCompletionTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingTotalCost, FLD_RemainingTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualTotalCost, FLD_ActualTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedTotalCost, FLD_PlannedTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionExpenseCost, FLD_AtCompletionExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionMaterialCost, FLD_AtCompletionMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionNonLaborCost, FLD_AtCompletionNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionLaborCost, FLD_AtCompletionLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedExpenseCost, FLD_Baseline1PlannedExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedMaterialCost, FLD_Baseline1PlannedMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedNonLaborCost, FLD_Baseline1PlannedNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedLaborCost, FLD_Baseline1PlannedLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualExpenseCost, FLD_BaselineActualExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualMaterialCost, FLD_BaselineActualMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualNonLaborCost, FLD_BaselineActualNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualLaborCost, FLD_BaselineActualLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedExpenseCost, FLD_PlannedExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedMaterialCost, FLD_PlannedMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedNonLaborCost, FLD_PlannedNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedLaborCost, FLD_PlannedLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualExpenseCost, FLD_Baseline1ActualExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualMaterialCost, FLD_Baseline1ActualMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualNonLaborCost, FLD_Baseline1ActualNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualLaborCost, FLD_Baseline1ActualLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EstimateAtCompletionLaborUnits, FLD_EstimateAtCompletionLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EstimateAtCompletionCost, FLD_EstimateAtCompletionCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualExpenseCost, FLD_ActualExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualMaterialCost, FLD_ActualMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualNonLaborCost, FLD_ActualNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualLaborCost, FLD_ActualLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualCost, FLD_ActualCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedValueLaborUnits, FLD_PlannedValueLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedExpenseCost, FLD_BaselinePlannedExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedMaterialCost, FLD_BaselinePlannedMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedNonLaborCost, FLD_BaselinePlannedNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedLaborCost, FLD_BaselinePlannedLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedValueCost, FLD_PlannedValueCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EstimateToCompleteLaborUnits, FLD_EstimateToCompleteLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingExpenseCost, FLD_RemainingExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingMaterialCost, FLD_RemainingMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingNonLaborCost, FLD_RemainingNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLaborCost, FLD_RemainingLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EstimateToCompleteCost, FLD_EstimateToCompleteCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EarnedValueLaborUnits, FLD_EarnedValueLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_EarnedValueCost, FLD_EarnedValueCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualNonLaborUnits, FLD_Baseline1ActualNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1ActualLaborUnits, FLD_Baseline1ActualLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedNonLaborUnits, FLD_Baseline1PlannedNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_Baseline1PlannedLaborUnits, FLD_Baseline1PlannedLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualNonLaborUnits, FLD_BaselineActualNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselineActualLaborUnits, FLD_BaselineActualLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedNonLaborUnits, FLD_BaselinePlannedNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_BaselinePlannedLaborUnits, FLD_BaselinePlannedLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionNonLaborUnits, FLD_AtCompletionNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_AtCompletionLaborUnits, FLD_AtCompletionLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingNonLaborUnits, FLD_RemainingNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLaborUnits, FLD_RemainingLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualNonLaborUnits, FLD_ActualNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_ActualLaborUnits, FLD_ActualLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedNonLaborUnits, FLD_PlannedNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_PlannedLaborUnits, FLD_PlannedLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateNonLaborUnits, FLD_RemainingLateNonLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateLaborUnits, FLD_RemainingLateLaborUnits, "ActivitySpread", 4003, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateExpenseCost, FLD_RemainingLateExpenseCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateMaterialCost, FLD_RemainingLateMaterialCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateNonLaborCost, FLD_RemainingLateNonLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateLaborCost, FLD_RemainingLateLaborCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
        new FieldDef(ID_RemainingLateTotalCost, FLD_RemainingLateTotalCost, "ActivitySpread", 4002, FieldAccess.None, false, true, null, null),
  };

  /**
   * Search settings returned by the three getter overrides. Both arrays are empty and the display
   * field is null, so this definition declares no search indices, no display field and no stored
   * fields.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  /**
   * getFieldIndexByName builds the name-to-Integer map from fieldDefs, so this line has to stay
   * below the fieldDefs declaration; moved above it, fieldDefs would still be null when the call
   * runs. Because each entry's position equals its ID, a map built from either one yields the same
   * numbers.
   */
  private static final Map<String, Integer>fieldIdsByName = getFieldIndexByName(fieldDefs);
  /**
   * A second lookup map built from the same array by getFieldIndexByIntegrationName. It is passed
   * to the constructor right after the name map, and like that map it depends on fieldDefs already
   * being assigned.
   */
  private static final Map<String, Integer>fieldIdsByKey = getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared after every static field the constructor reads, so all arrays and maps passed to
   * super are already assigned. If this line were moved higher, class initialization would hand
   * nulls for the not-yet-assigned fields to the constructor.
   */
  public static final ActivitySpreadDef ACTIVITYSPREAD_DEF = new ActivitySpreadDef();

  /**
   * Returns the shared instance, exactly as reading ACTIVITYSPREAD_DEF does; once class
   * initialization completes, the value is never null.
   */
  public static ActivitySpreadDef getInstance()
  {
    return ACTIVITYSPREAD_DEF;
  }

  /**
   * Private, so no code outside this class can build a second definition. Its only work is to
   * forward the static configuration to StaticBusinessObjectDef.
   */
  private ActivitySpreadDef()
  {
    // Arguments are positional: three names, table, database, two false flags, key and index field
    // IDs, two -1 values, the field array, both maps, joins, aliases, key field name, a third
    // false flag, then primaryName before secondaryName. The literals carry no names here, so
    // their meaning comes from the superclass constructor; keep this exact order when editing.
    super(ACTIVITYSPREAD_BO_NAME,
          ACTIVITYSPREAD_SERVER_BO_NAME,
          ACTIVITYSPREAD_INTEGRATION_BO_NAME,
          tableName,
          databaseName,
          false,
          false,
          keyFieldIds,
          indexFieldIds,
          -1,
          -1,
          fieldDefs,
          fieldIdsByName,
          fieldIdsByKey,
          joinedObjectDefs,
          aliasNames,
          keyFieldName,
          false,
          primaryName,
          secondaryName);
  }


  /**
   * Returns a fixed label with the object name and no field or key details, so it looks the same
   * however the definition is used.
   */
  @Override
  public String toString()
  {
    return "BusinessObjectDef[ActivitySpread]";
  }

  /**
   * Returns false whatever the state or caller, replacing whatever the superclass would report
   * about creating this business object.
   */
  @Override
  public boolean canCreate()
  {
    return false;
  }

  /**
   * Returns the shared empty array itself, not a copy. With zero length, callers have no elements
   * they could change.
   */
  @Override
  public String[] getSearchIndices()
  {
    return searchIndices;
  }

  /**
   * Returns null, not an empty string, so callers have to handle the case where no display field
   * exists.
   */
  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayField;
  }

  /**
   * Returns the same shared empty array on every call, matching getSearchIndices.
   */
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }

}
