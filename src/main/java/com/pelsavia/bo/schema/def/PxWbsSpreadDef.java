/*
 * Describes the PxWbsSpread business object as one fixed, shared schema definition: 81 named
 * fields mapped onto columns of the WbsSpread table, all handed to StaticBusinessObjectDef through
 * the superclass constructor. Each field has an int ID_ constant and a String FLD_ constant, and
 * the fieldDefs array pairs each one with a column expression and a numeric code, listed in ID
 * order. Static fields are set up from top to bottom: the constants and arrays first, then the two
 * name lookup maps built from fieldDefs, and last the single PXWBSSPREAD_DEF instance, whose
 * private constructor passes all of them upward. Rows are keyed by WbsId together with StartDate.
 * The overrides at the end report that instances cannot be created and that no search indices,
 * display field or stored fields are set.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * <p>
 * Business object: PxWbsSpread
 * </p>
 */
public class PxWbsSpreadDef extends StaticBusinessObjectDef
{

    //////////////////////////////////////////////////////////
    //////////////////////// Constants
    //////////////////////////////////////////////////////////

    public static final String
    PXWBSSPREAD_BO_NAME = "PxWbsSpread";
    /**
     * Holds the same text as PXWBSSPREAD_BO_NAME but reaches the superclass as a separate
     * constructor argument, so changing one of the two constants leaves the other name unchanged.
     */
    public static final String
    PXWBSSPREAD_SERVER_BO_NAME = "PxWbsSpread";
    public static final String
    PXWBSSPREAD_INTEGRATION_BO_NAME = "";

    /**
     * Every column expression in fieldDefs names this same table, as in "=WbsSpread.ObjectId", so
     * renaming the table means editing each of those 81 expressions as well as this constant.
     */
    private static final String
    tableName = "WbsSpread";

    /**
     * Used only as the fifth superclass constructor argument, directly after tableName; nothing
     * else in the class reads it.
     */
    private static final String
    databaseName = "PMDB";

    /**
     * Both audit key values are null, and the class uses them only as the final two arguments of
     * the superclass constructor.
     */
    private static final String
    auditKeyPrefix = null;
    private static final String
    auditKeySuffix = null;

    //////////////////////////////////////////////////////////
    //////////////////////// Fields
    //////////////////////////////////////////////////////////

    public static final int
    ID_WbsId = 0;

    /**
     * The column behind this field is ObjectId, not a column named WbsId, so its FieldDef
     * expression is "=WbsSpread.ObjectId". ID 0 makes it the first fieldDefs entry, the first
     * primary key part and the first indexed name.
     */
    public static final String
    FLD_WbsId = "WbsId";

    public static final int
    ID_ProjectId = 1;

    /**
     * Maps to the ProjectObjectId column rather than to a column named ProjectId; the field name
     * and column name differ here and must be kept apart when the expression is edited.
     */
    public static final String
    FLD_ProjectId = "ProjectId";

    public static final int
    ID_WbsShortName = 2;

    /**
     * Reads the Code column; the field name WbsShortName does not appear in the column expression
     * at all, so a search for the column name will not find this constant.
     */
    public static final String
    FLD_WbsShortName = "WbsShortName";

    public static final int
    ID_WbsName = 3;

    /**
     * Reads the Name column. Like WbsShortName and ObsName, it carries code 4010 in fieldDefs, a
     * code used only by these three fields.
     */
    public static final String
    FLD_WbsName = "WbsName";

    public static final int
    ID_ParentWbsId = 4;

    /**
     * Maps to ParentObjectId in the same table. With joinedObjectDefs empty, this is only a stored
     * value, and no definition here links it to a parent row.
     */
    public static final String
    FLD_ParentWbsId = "ParentWbsId";

    public static final int
    ID_ObsId = 5;

    /**
     * Maps to ObsObjectId, while ObsName further down reads its own ObsName column directly,
     * because no join supplies it from another object.
     */
    public static final String
    FLD_ObsId = "ObsId";

    public static final int
    ID_ObsName = 6;

    public static final String
    FLD_ObsName = "ObsName";

    /**
     * Position 7 is the second element of primaryKeyIndices {0, 7}, so one WbsId value may appear
     * in many rows. For example, WbsId 5 with StartDate A and WbsId 5 with StartDate B are two
     * distinct keys.
     */
    public static final int
    ID_StartDate = 7;

    public static final String
    FLD_StartDate = "StartDate";

    public static final int
    ID_EndDate = 8;

    /**
     * EndDate appears in indexedFieldNames but not in either key array, so two rows with the same
     * WbsId and StartDate count as the same key even when their EndDate values differ.
     */
    public static final String
    FLD_EndDate = "EndDate";

    /**
     * Begins a run of unit fields, IDs 9 through 30. Every one of them carries code 4003 in
     * fieldDefs and reads a column with the same name as the field.
     */
    public static final int
    ID_ActualLaborUnits = 9;

    public static final String
    FLD_ActualLaborUnits = "ActualLaborUnits";

    public static final int
    ID_ActualNonLaborUnits = 10;

    public static final String
    FLD_ActualNonLaborUnits = "ActualNonLaborUnits";

    public static final int
    ID_AtCompletionLaborUnits = 11;

    public static final String
    FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";

    public static final int
    ID_AtCompletionNonLaborUnits = 12;

    public static final String
    FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";

    public static final int
    ID_BaselineActualLaborUnits = 13;

    public static final String
    FLD_BaselineActualLaborUnits = "BaselineActualLaborUnits";

    public static final int
    ID_BaselineActualNonLaborUnits = 14;

    public static final String
    FLD_BaselineActualNonLaborUnits = "BaselineActualNonLaborUnits";

    public static final int
    ID_BaselinePlannedLaborUnits = 15;

    public static final String
    FLD_BaselinePlannedLaborUnits = "BaselinePlannedLaborUnits";

    public static final int
    ID_BaselinePlannedNonLaborUnits = 16;

    public static final String
    FLD_BaselinePlannedNonLaborUnits = "BaselinePlannedNonLaborUnits";

    /**
     * The Baseline1 unit fields (IDs 17 to 20) are separate columns from the Baseline fields (IDs
     * 13 to 16); this class copies neither set from the other and computes neither.
     */
    public static final int
    ID_Baseline1ActualLaborUnits = 17;

    public static final String
    FLD_Baseline1ActualLaborUnits = "Baseline1ActualLaborUnits";

    public static final int
    ID_Baseline1ActualNonLaborUnits = 18;

    public static final String
    FLD_Baseline1ActualNonLaborUnits = "Baseline1ActualNonLaborUnits";

    public static final int
    ID_Baseline1PlannedLaborUnits = 19;

    public static final String
    FLD_Baseline1PlannedLaborUnits = "Baseline1PlannedLaborUnits";

    public static final int
    ID_Baseline1PlannedNonLaborUnits = 20;

    public static final String
    FLD_Baseline1PlannedNonLaborUnits = "Baseline1PlannedNonLaborUnits";

    public static final int
    ID_EarnedValueLaborUnits = 21;

    public static final String
    FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";

    public static final int
    ID_EstimateAtCompletionLaborUnits = 22;

    public static final String
    FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";

    public static final int
    ID_EstimateToCompleteLaborUnits = 23;

    public static final String
    FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";

    public static final int
    ID_PlannedLaborUnits = 24;

    public static final String
    FLD_PlannedLaborUnits = "PlannedLaborUnits";

    public static final int
    ID_PlannedNonLaborUnits = 25;

    public static final String
    FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";

    public static final int
    ID_PlannedValueLaborUnits = 26;

    public static final String
    FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";

    public static final int
    ID_RemainingLaborUnits = 27;

    public static final String
    FLD_RemainingLaborUnits = "RemainingLaborUnits";

    public static final int
    ID_RemainingLateLaborUnits = 28;

    public static final String
    FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";

    public static final int
    ID_RemainingLateNonLaborUnits = 29;

    public static final String
    FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";

    public static final int
    ID_RemainingNonLaborUnits = 30;

    public static final String
    FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";

    /**
     * Begins the cost run, IDs 31 through 80, each carrying code 4002 in fieldDefs. As with the
     * units, every column name here equals the field name.
     */
    public static final int
    ID_ActualCost = 31;

    /**
     * ActualCost and ActualTotalCost (ID 36) are two separate columns. This class adds no
     * component costs together, so any total is whatever the stored column holds.
     */
    public static final String
    FLD_ActualCost = "ActualCost";

    public static final int
    ID_ActualExpenseCost = 32;

    public static final String
    FLD_ActualExpenseCost = "ActualExpenseCost";

    public static final int
    ID_ActualLaborCost = 33;

    public static final String
    FLD_ActualLaborCost = "ActualLaborCost";

    public static final int
    ID_ActualMaterialCost = 34;

    public static final String
    FLD_ActualMaterialCost = "ActualMaterialCost";

    public static final int
    ID_ActualNonLaborCost = 35;

    public static final String
    FLD_ActualNonLaborCost = "ActualNonLaborCost";

    public static final int
    ID_ActualTotalCost = 36;

    public static final String
    FLD_ActualTotalCost = "ActualTotalCost";

    public static final int
    ID_AtCompletionExpenseCost = 37;

    public static final String
    FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";

    public static final int
    ID_AtCompletionLaborCost = 38;

    public static final String
    FLD_AtCompletionLaborCost = "AtCompletionLaborCost";

    public static final int
    ID_AtCompletionMaterialCost = 39;

    public static final String
    FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";

    public static final int
    ID_AtCompletionNonLaborCost = 40;

    public static final String
    FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";

    public static final int
    ID_AtCompletionTotalCost = 41;

    public static final String
    FLD_AtCompletionTotalCost = "AtCompletionTotalCost";

    public static final int
    ID_BaselinePlannedExpenseCost = 42;

    public static final String
    FLD_BaselinePlannedExpenseCost = "BaselinePlannedExpenseCost";

    public static final int
    ID_BaselinePlannedLaborCost = 43;

    public static final String
    FLD_BaselinePlannedLaborCost = "BaselinePlannedLaborCost";

    public static final int
    ID_BaselinePlannedMaterialCost = 44;

    public static final String
    FLD_BaselinePlannedMaterialCost = "BaselinePlannedMaterialCost";

    public static final int
    ID_BaselinePlannedNonLaborCost = 45;

    public static final String
    FLD_BaselinePlannedNonLaborCost = "BaselinePlannedNonLaborCost";

    public static final int
    ID_BaselinePlannedTotalCost = 46;

    public static final String
    FLD_BaselinePlannedTotalCost = "BaselinePlannedTotalCost";

    public static final int
    ID_BaselineActualExpenseCost = 47;

    public static final String
    FLD_BaselineActualExpenseCost = "BaselineActualExpenseCost";

    public static final int
    ID_BaselineActualLaborCost = 48;

    public static final String
    FLD_BaselineActualLaborCost = "BaselineActualLaborCost";

    public static final int
    ID_BaselineActualMaterialCost = 49;

    public static final String
    FLD_BaselineActualMaterialCost = "BaselineActualMaterialCost";

    public static final int
    ID_BaselineActualNonLaborCost = 50;

    public static final String
    FLD_BaselineActualNonLaborCost = "BaselineActualNonLaborCost";

    public static final int
    ID_BaselineActualTotalCost = 51;

    public static final String
    FLD_BaselineActualTotalCost = "BaselineActualTotalCost";

    public static final int
    ID_Baseline1ActualExpenseCost = 52;

    public static final String
    FLD_Baseline1ActualExpenseCost = "Baseline1ActualExpenseCost";

    public static final int
    ID_Baseline1ActualLaborCost = 53;

    public static final String
    FLD_Baseline1ActualLaborCost = "Baseline1ActualLaborCost";

    public static final int
    ID_Baseline1ActualMaterialCost = 54;

    public static final String
    FLD_Baseline1ActualMaterialCost = "Baseline1ActualMaterialCost";

    public static final int
    ID_Baseline1ActualNonLaborCost = 55;

    public static final String
    FLD_Baseline1ActualNonLaborCost = "Baseline1ActualNonLaborCost";

    public static final int
    ID_Baseline1ActualTotalCost = 56;

    public static final String
    FLD_Baseline1ActualTotalCost = "Baseline1ActualTotalCost";

    public static final int
    ID_Baseline1PlannedExpenseCost = 57;

    public static final String
    FLD_Baseline1PlannedExpenseCost = "Baseline1PlannedExpenseCost";

    public static final int
    ID_Baseline1PlannedLaborCost = 58;

    public static final String
    FLD_Baseline1PlannedLaborCost = "Baseline1PlannedLaborCost";

    public static final int
    ID_Baseline1PlannedMaterialCost = 59;

    public static final String
    FLD_Baseline1PlannedMaterialCost = "Baseline1PlannedMaterialCost";

    public static final int
    ID_Baseline1PlannedNonLaborCost = 60;

    public static final String
    FLD_Baseline1PlannedNonLaborCost = "Baseline1PlannedNonLaborCost";

    public static final int
    ID_Baseline1PlannedTotalCost = 61;

    public static final String
    FLD_Baseline1PlannedTotalCost = "Baseline1PlannedTotalCost";

    public static final int
    ID_EarnedValueCost = 62;

    public static final String
    FLD_EarnedValueCost = "EarnedValueCost";

    public static final int
    ID_EstimateAtCompletionCost = 63;

    public static final String
    FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";

    public static final int
    ID_EstimateToCompleteCost = 64;

    public static final String
    FLD_EstimateToCompleteCost = "EstimateToCompleteCost";

    public static final int
    ID_PlannedExpenseCost = 65;

    public static final String
    FLD_PlannedExpenseCost = "PlannedExpenseCost";

    public static final int
    ID_PlannedLaborCost = 66;

    public static final String
    FLD_PlannedLaborCost = "PlannedLaborCost";

    public static final int
    ID_PlannedMaterialCost = 67;

    public static final String
    FLD_PlannedMaterialCost = "PlannedMaterialCost";

    public static final int
    ID_PlannedNonLaborCost = 68;

    public static final String
    FLD_PlannedNonLaborCost = "PlannedNonLaborCost";

    public static final int
    ID_PlannedTotalCost = 69;

    public static final String
    FLD_PlannedTotalCost = "PlannedTotalCost";

    public static final int
    ID_PlannedValueCost = 70;

    public static final String
    FLD_PlannedValueCost = "PlannedValueCost";

    public static final int
    ID_RemainingExpenseCost = 71;

    public static final String
    FLD_RemainingExpenseCost = "RemainingExpenseCost";

    public static final int
    ID_RemainingLaborCost = 72;

    public static final String
    FLD_RemainingLaborCost = "RemainingLaborCost";

    public static final int
    ID_RemainingLateExpenseCost = 73;

    public static final String
    FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";

    public static final int
    ID_RemainingLateLaborCost = 74;

    public static final String
    FLD_RemainingLateLaborCost = "RemainingLateLaborCost";

    public static final int
    ID_RemainingLateMaterialCost = 75;

    public static final String
    FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";

    public static final int
    ID_RemainingLateNonLaborCost = 76;

    public static final String
    FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";

    public static final int
    ID_RemainingLateTotalCost = 77;

    public static final String
    FLD_RemainingLateTotalCost = "RemainingLateTotalCost";

    public static final int
    ID_RemainingMaterialCost = 78;

    public static final String
    FLD_RemainingMaterialCost = "RemainingMaterialCost";

    public static final int
    ID_RemainingNonLaborCost = 79;

    public static final String
    FLD_RemainingNonLaborCost = "RemainingNonLaborCost";

    /**
     * This is the highest ID, so fieldDefs holds 81 entries (0 to 80). A new field would take ID
     * 81 and must be appended as the last fieldDefs entry to keep positions and IDs aligned.
     */
    public static final int
    ID_RemainingTotalCost = 80;

    public static final String
    FLD_RemainingTotalCost = "RemainingTotalCost";

    //////////////////////////////////////////////////////////
    //////////////////////// Supporting data
    //////////////////////////////////////////////////////////

    private static final int[]
    primaryKeyIndices = {ID_WbsId, ID_StartDate};

    /**
     * Empty, so the superclass receives no unique key besides the two-part primary key above.
     */
    private static final int[]
    uniqueKeyIndices = {};

    /**
     * Unlike the key arrays, which hold ID_ numbers, this list holds FLD_ name strings. Each
     * string must match a field name in fieldDefs exactly, which using the constants guarantees.
     */
    private static final String[]
    indexedFieldNames = {
        FLD_WbsId, 
        FLD_StartDate, 
        FLD_EndDate
    };

    /**
     * Null is passed straight through to the superclass; this class sets no default sort order of
     * its own.
     */
    private static final String
    defaultSortExpression = null;

    /**
     * Empty, so every field expression reads straight from the WbsSpread table, with no column
     * supplied through a joined object definition.
     */
    private static final JoinedObjectDef[]
    joinedObjectDefs = {
    
    };

    /**
     * Each entry sits at the array position equal to its ID_ constant, so adding, removing or
     * reordering entries must keep the IDs and the positions in step. The third argument is "="
     * followed by table.column. The fourth is a code shared by each group: 4006 for the four id
     * fields, 4010 for the three name fields, 4001 for the two dates, 4003 for the units and 4002
     * for the costs. The remaining arguments are identical in all 81 entries.
     */
    private static final FieldDef[] fieldDefs = {
    
        new FieldDef(
            ID_WbsId, 
            FLD_WbsId, 
            "=WbsSpread.ObjectId",
            4006, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ProjectId, 
            FLD_ProjectId, 
            "=WbsSpread.ProjectObjectId",
            4006, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_WbsShortName, 
            FLD_WbsShortName, 
            "=WbsSpread.Code",
            4010, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_WbsName, 
            FLD_WbsName, 
            "=WbsSpread.Name",
            4010, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ParentWbsId, 
            FLD_ParentWbsId, 
            "=WbsSpread.ParentObjectId",
            4006, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ObsId, 
            FLD_ObsId, 
            "=WbsSpread.ObsObjectId",
            4006, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ObsName, 
            FLD_ObsName, 
            "=WbsSpread.ObsName",
            4010, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_StartDate, 
            FLD_StartDate, 
            "=WbsSpread.StartDate",
            4001, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EndDate, 
            FLD_EndDate, 
            "=WbsSpread.EndDate",
            4001, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualLaborUnits, 
            FLD_ActualLaborUnits, 
            "=WbsSpread.ActualLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualNonLaborUnits, 
            FLD_ActualNonLaborUnits, 
            "=WbsSpread.ActualNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionLaborUnits, 
            FLD_AtCompletionLaborUnits, 
            "=WbsSpread.AtCompletionLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionNonLaborUnits, 
            FLD_AtCompletionNonLaborUnits, 
            "=WbsSpread.AtCompletionNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualLaborUnits, 
            FLD_BaselineActualLaborUnits, 
            "=WbsSpread.BaselineActualLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualNonLaborUnits, 
            FLD_BaselineActualNonLaborUnits, 
            "=WbsSpread.BaselineActualNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedLaborUnits, 
            FLD_BaselinePlannedLaborUnits, 
            "=WbsSpread.BaselinePlannedLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedNonLaborUnits, 
            FLD_BaselinePlannedNonLaborUnits, 
            "=WbsSpread.BaselinePlannedNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualLaborUnits, 
            FLD_Baseline1ActualLaborUnits, 
            "=WbsSpread.Baseline1ActualLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualNonLaborUnits, 
            FLD_Baseline1ActualNonLaborUnits, 
            "=WbsSpread.Baseline1ActualNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedLaborUnits, 
            FLD_Baseline1PlannedLaborUnits, 
            "=WbsSpread.Baseline1PlannedLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedNonLaborUnits, 
            FLD_Baseline1PlannedNonLaborUnits, 
            "=WbsSpread.Baseline1PlannedNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EarnedValueLaborUnits, 
            FLD_EarnedValueLaborUnits, 
            "=WbsSpread.EarnedValueLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EstimateAtCompletionLaborUnits, 
            FLD_EstimateAtCompletionLaborUnits, 
            "=WbsSpread.EstimateAtCompletionLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EstimateToCompleteLaborUnits, 
            FLD_EstimateToCompleteLaborUnits, 
            "=WbsSpread.EstimateToCompleteLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedLaborUnits, 
            FLD_PlannedLaborUnits, 
            "=WbsSpread.PlannedLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedNonLaborUnits, 
            FLD_PlannedNonLaborUnits, 
            "=WbsSpread.PlannedNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedValueLaborUnits, 
            FLD_PlannedValueLaborUnits, 
            "=WbsSpread.PlannedValueLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLaborUnits, 
            FLD_RemainingLaborUnits, 
            "=WbsSpread.RemainingLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateLaborUnits, 
            FLD_RemainingLateLaborUnits, 
            "=WbsSpread.RemainingLateLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateNonLaborUnits, 
            FLD_RemainingLateNonLaborUnits, 
            "=WbsSpread.RemainingLateNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingNonLaborUnits, 
            FLD_RemainingNonLaborUnits, 
            "=WbsSpread.RemainingNonLaborUnits",
            4003, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualCost, 
            FLD_ActualCost, 
            "=WbsSpread.ActualCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualExpenseCost, 
            FLD_ActualExpenseCost, 
            "=WbsSpread.ActualExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualLaborCost, 
            FLD_ActualLaborCost, 
            "=WbsSpread.ActualLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualMaterialCost, 
            FLD_ActualMaterialCost, 
            "=WbsSpread.ActualMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualNonLaborCost, 
            FLD_ActualNonLaborCost, 
            "=WbsSpread.ActualNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_ActualTotalCost, 
            FLD_ActualTotalCost, 
            "=WbsSpread.ActualTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionExpenseCost, 
            FLD_AtCompletionExpenseCost, 
            "=WbsSpread.AtCompletionExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionLaborCost, 
            FLD_AtCompletionLaborCost, 
            "=WbsSpread.AtCompletionLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionMaterialCost, 
            FLD_AtCompletionMaterialCost, 
            "=WbsSpread.AtCompletionMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionNonLaborCost, 
            FLD_AtCompletionNonLaborCost, 
            "=WbsSpread.AtCompletionNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_AtCompletionTotalCost, 
            FLD_AtCompletionTotalCost, 
            "=WbsSpread.AtCompletionTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedExpenseCost, 
            FLD_BaselinePlannedExpenseCost, 
            "=WbsSpread.BaselinePlannedExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedLaborCost, 
            FLD_BaselinePlannedLaborCost, 
            "=WbsSpread.BaselinePlannedLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedMaterialCost, 
            FLD_BaselinePlannedMaterialCost, 
            "=WbsSpread.BaselinePlannedMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedNonLaborCost, 
            FLD_BaselinePlannedNonLaborCost, 
            "=WbsSpread.BaselinePlannedNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselinePlannedTotalCost, 
            FLD_BaselinePlannedTotalCost, 
            "=WbsSpread.BaselinePlannedTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualExpenseCost, 
            FLD_BaselineActualExpenseCost, 
            "=WbsSpread.BaselineActualExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualLaborCost, 
            FLD_BaselineActualLaborCost, 
            "=WbsSpread.BaselineActualLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualMaterialCost, 
            FLD_BaselineActualMaterialCost, 
            "=WbsSpread.BaselineActualMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualNonLaborCost, 
            FLD_BaselineActualNonLaborCost, 
            "=WbsSpread.BaselineActualNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_BaselineActualTotalCost, 
            FLD_BaselineActualTotalCost, 
            "=WbsSpread.BaselineActualTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualExpenseCost, 
            FLD_Baseline1ActualExpenseCost, 
            "=WbsSpread.Baseline1ActualExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualLaborCost, 
            FLD_Baseline1ActualLaborCost, 
            "=WbsSpread.Baseline1ActualLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualMaterialCost, 
            FLD_Baseline1ActualMaterialCost, 
            "=WbsSpread.Baseline1ActualMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualNonLaborCost, 
            FLD_Baseline1ActualNonLaborCost, 
            "=WbsSpread.Baseline1ActualNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1ActualTotalCost, 
            FLD_Baseline1ActualTotalCost, 
            "=WbsSpread.Baseline1ActualTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedExpenseCost, 
            FLD_Baseline1PlannedExpenseCost, 
            "=WbsSpread.Baseline1PlannedExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedLaborCost, 
            FLD_Baseline1PlannedLaborCost, 
            "=WbsSpread.Baseline1PlannedLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedMaterialCost, 
            FLD_Baseline1PlannedMaterialCost, 
            "=WbsSpread.Baseline1PlannedMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedNonLaborCost, 
            FLD_Baseline1PlannedNonLaborCost, 
            "=WbsSpread.Baseline1PlannedNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_Baseline1PlannedTotalCost, 
            FLD_Baseline1PlannedTotalCost, 
            "=WbsSpread.Baseline1PlannedTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EarnedValueCost, 
            FLD_EarnedValueCost, 
            "=WbsSpread.EarnedValueCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EstimateAtCompletionCost, 
            FLD_EstimateAtCompletionCost, 
            "=WbsSpread.EstimateAtCompletionCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_EstimateToCompleteCost, 
            FLD_EstimateToCompleteCost, 
            "=WbsSpread.EstimateToCompleteCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedExpenseCost, 
            FLD_PlannedExpenseCost, 
            "=WbsSpread.PlannedExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedLaborCost, 
            FLD_PlannedLaborCost, 
            "=WbsSpread.PlannedLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedMaterialCost, 
            FLD_PlannedMaterialCost, 
            "=WbsSpread.PlannedMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedNonLaborCost, 
            FLD_PlannedNonLaborCost, 
            "=WbsSpread.PlannedNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedTotalCost, 
            FLD_PlannedTotalCost, 
            "=WbsSpread.PlannedTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_PlannedValueCost, 
            FLD_PlannedValueCost, 
            "=WbsSpread.PlannedValueCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingExpenseCost, 
            FLD_RemainingExpenseCost, 
            "=WbsSpread.RemainingExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLaborCost, 
            FLD_RemainingLaborCost, 
            "=WbsSpread.RemainingLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateExpenseCost, 
            FLD_RemainingLateExpenseCost, 
            "=WbsSpread.RemainingLateExpenseCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateLaborCost, 
            FLD_RemainingLateLaborCost, 
            "=WbsSpread.RemainingLateLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateMaterialCost, 
            FLD_RemainingLateMaterialCost, 
            "=WbsSpread.RemainingLateMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateNonLaborCost, 
            FLD_RemainingLateNonLaborCost, 
            "=WbsSpread.RemainingLateNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingLateTotalCost, 
            FLD_RemainingLateTotalCost, 
            "=WbsSpread.RemainingLateTotalCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingMaterialCost, 
            FLD_RemainingMaterialCost, 
            "=WbsSpread.RemainingMaterialCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingNonLaborCost, 
            FLD_RemainingNonLaborCost, 
            "=WbsSpread.RemainingNonLaborCost",
            4002, FieldAccess.None, false, false, null, null),
        new FieldDef(
            ID_RemainingTotalCost, 
            FLD_RemainingTotalCost, 
            "=WbsSpread.RemainingTotalCost",
            4002, FieldAccess.None, false, false, null, null),
    };

    /**
     * Returns the one shared instance created at the end of static initialization. Code that calls
     * this during that initialization, before the last static field is assigned, gets null.
     */
    public static PxWbsSpreadDef getInstance()
    {
        // The returned object is the same on every call, since the constructor is private and only
        // the PXWBSSPREAD_DEF initializer invokes it.
        return PXWBSSPREAD_DEF;
    }
    
    /**
     * Empty and never reassigned in this class. getSearchIndices returns this array itself, so
     * every caller shares the same array object.
     */
    private static String []
    searchIndices = {
    
    };

    /**
     * Null, and getSearchDisplayField returns it unchanged, so callers of that method must handle
     * a null result.
     */
    private static String
    searchDisplayField = null;

    /**
     * Empty, and getSearchStoredFields returns this same array object to every caller rather than
     * a copy.
     */
    private static String []
    searchStoredFields = {
    
    };
    
    /**
     * Built once from fieldDefs during class initialization. fieldDefs is declared earlier in the
     * class, so it is already filled when this runs; moving this line above fieldDefs would hand
     * the helper a null array.
     */
    private static final Map<String, Integer> fieldIndexByName = 
        getFieldIndexByName(fieldDefs);
    /**
     * A second map built from the same fieldDefs array by the inherited
     * getFieldIndexByIntegrationName helper. It is passed to the superclass right after
     * fieldIndexByName, so the two must be given in this order.
     */
    private static final Map<String, Integer> fieldIdByName = 
        getFieldIndexByIntegrationName(fieldDefs);

    // Created last so the constructor sees the maps above already built
    public static final PxWbsSpreadDef PXWBSSPREAD_DEF = new PxWbsSpreadDef();

    //////////////////////////////////////////////////////////
    //////////////////////// Constructor
    //////////////////////////////////////////////////////////

    private PxWbsSpreadDef ()
    {
        // Arguments go by position. Several neighbours share a type (the three names, table and
        // database, the booleans, the two -1 values), so swapping two of them still compiles but
        // hands the superclass different settings. The key arrays hold ID_ numbers that index into
        // fieldDefs, which is passed further along.
        super(
            PXWBSSPREAD_BO_NAME,
            PXWBSSPREAD_SERVER_BO_NAME,
            PXWBSSPREAD_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIndices,
            uniqueKeyIndices,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIdByName,
            joinedObjectDefs,
            indexedFieldNames,
            defaultSortExpression,
            false,
            auditKeySuffix,
            auditKeyPrefix);
    }
    
    /**
     * Overrides the inherited text form with a fixed string that depends on no field values.
     */
    @Override
    public String
    toString()
    {
        // The name inside the brackets is written out literally rather than taken from
        // PXWBSSPREAD_BO_NAME, so renaming the object requires changing both places.
        return "BusinessObjectDef[PxWbsSpread]";
    }
    
    /**
     * Gives every caller of canCreate the same answer for this object, whatever the object's
     * state.
     */
    @Override
    public boolean
    canCreate()
    {
        // Unconditionally false, so any code that checks canCreate before making a new PxWbsSpread
        // instance will never go ahead for this definition.
        return false;
    }
    
    /**
     * Overrides the superclass method and returns the static searchIndices array, which is empty
     * here.
     */
    @Override
    public String[]
    getSearchIndices()
    {
        // Returns the field itself, not a copy, so a caller that writes into the array changes
        // what later callers see.
        return searchIndices;
    }
    
    /**
     * Supplies the search display field from the static value declared above.
     */
    @Override
    public String
    getSearchDisplayField()
    {
        // Returns null here, because searchDisplayField is initialized to null and this class
        // never changes it.
        return searchDisplayField;
    }
    
    /**
     * Supplies the stored search fields from the static array declared above.
     */
    @Override
    public String[]
    getSearchStoredFields()
    {
        // Returns the empty searchStoredFields array itself, the same object on every call.
        return searchStoredFields;
    }
}
