/*
 * Describes the ActivitySpread table of the PMDB database as a business-object definition with 79
 * fields. Each field is an int ID paired with a String name, and each becomes a FieldDef in a
 * static array whose slot numbers equal those IDs. Java runs static blocks top to bottom. So the
 * key, index and joined-object arrays and the field array are all filled before the name and key
 * lookup maps are built from fieldDefs, and only then is the single instance constructed and
 * handed everything through the superclass constructor. Callers reach that one instance through
 * getInstance or the public constant. It answers false to canCreate, and its search lists are
 * empty with a null display field.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Declares no instance fields of its own; everything passed upward is static, so the one instance
 * built in the last static block fully describes the table. IDs double as positions: keyFieldIds,
 * the fieldDefs slots and each FieldDef's first argument all use the same 0 to 78 numbering.
 * Renumbering one field therefore means changing the ID constant, its literal in keyFieldIds if it
 * is a key, and both the slot and the first argument of its FieldDef.
 */
public class PxActivitySpreadDef extends StaticBusinessObjectDef
{
    // PxActivitySpread BO name
    public static final String PXACTIVITYSPREAD_BO_NAME = "PxActivitySpread";

    //PxActivitySpread Server BO Name
    public static final String PXACTIVITYSPREAD_SERVER_BO_NAME = "PxActivitySpread";

    // PxActivitySpread database name
    private static final String databaseName = "PMDB";
    
    // PxActivitySpread table name
    private static final String tableName = "ActivitySpread";

    // PxActivitySpread parent table name
    private static final String parentTableName = null;

    // PxActivitySpread link table name
    private static final String linkTableName = null;

    // PxActivitySpread fields
    
    // Field name for ActivityObjectId
    public static final int ID_ActivityObjectId = 0;
    /**
     * ID 0 appears in keyFieldIds as the literal 0, and this name heads indexFieldNames, so
     * ActivityObjectId is both the first key entry and the first index entry. Together with
     * WbsObjectId and ProjectObjectId it is one of only three fields given type code 4006 in
     * fieldDefs.
     */
    public static final String FLD_ActivityObjectId = "ActivityObjectId";
    // Field name for ActivityCode
    public static final int ID_ActivityCode = 1;
    /**
     * ActivityCode and ActivityName (IDs 1 and 2) are the only two fields whose FieldDef carries
     * code 4010. Neither appears in keyFieldIds or indexFieldNames.
     */
    public static final String FLD_ActivityCode = "ActivityCode";
    // Field name for ActivityName
    public static final int ID_ActivityName = 2;
    public static final String FLD_ActivityName = "ActivityName";
    // Field name for WbsObjectId
    public static final int ID_WbsObjectId = 3;
    /**
     * WbsObjectId and ProjectObjectId (IDs 3 and 4) share code 4006 with ID 0, but neither is in
     * keyFieldIds or indexFieldNames.
     */
    public static final String FLD_WbsObjectId = "WbsObjectId";
    // Field name for ProjectObjectId
    public static final int ID_ProjectObjectId = 4;
    public static final String FLD_ProjectObjectId = "ProjectObjectId";
    // Field name for StartDate
    public static final int ID_StartDate = 5;
    /**
     * StartDate is the second entry of keyFieldIds, written there as the literal 5. Tracing {0, 5}
     * through fieldDefs[0] and fieldDefs[5] yields exactly ActivityObjectId and StartDate, so
     * these two columns form the key set.
     */
    public static final String FLD_StartDate = "StartDate";
    // Field name for EndDate
    public static final int ID_EndDate = 6;
    /**
     * EndDate shares code 4001 with StartDate and is the third entry of indexFieldNames, but it is
     * not in keyFieldIds. Of the two date fields, only StartDate is part of the key set.
     */
    public static final String FLD_EndDate = "EndDate";
    // Field name for ActualLaborUnits
    public static final int ID_ActualLaborUnits = 7;
    /**
     * IDs 7 through 28, starting here, are the 22 unit fields, and every one is given code 4003 in
     * fieldDefs. Inserting a new unit field mid-range would shift every later ID and every later
     * cost-field slot.
     */
    public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
    // Field name for ActualNonLaborUnits
    public static final int ID_ActualNonLaborUnits = 8;
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    // Field name for AtCompletionLaborUnits
    public static final int ID_AtCompletionLaborUnits = 9;
    public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    // Field name for AtCompletionNonLaborUnits
    public static final int ID_AtCompletionNonLaborUnits = 10;
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    // Field name for BaselineActualLaborUnits
    public static final int ID_BaselineActualLaborUnits = 11;
    /**
     * The baseline unit fields at IDs 11 to 14 and the Baseline1 unit fields at 15 to 18 both list
     * Actual before Planned. Within each, Labor comes before NonLabor, for example 11
     * BaselineActualLaborUnits, then 12 BaselineActualNonLaborUnits.
     */
    public static final String FLD_BaselineActualLaborUnits = "BaselineActualLaborUnits";
    // Field name for BaselineActualNonLaborUnits
    public static final int ID_BaselineActualNonLaborUnits = 12;
    public static final String FLD_BaselineActualNonLaborUnits = "BaselineActualNonLaborUnits";
    // Field name for BaselinePlannedLaborUnits
    public static final int ID_BaselinePlannedLaborUnits = 13;
    public static final String FLD_BaselinePlannedLaborUnits = "BaselinePlannedLaborUnits";
    // Field name for BaselinePlannedNonLaborUnits
    public static final int ID_BaselinePlannedNonLaborUnits = 14;
    public static final String FLD_BaselinePlannedNonLaborUnits = "BaselinePlannedNonLaborUnits";
    // Field name for Baseline1ActualLaborUnits
    public static final int ID_Baseline1ActualLaborUnits = 15;
    public static final String FLD_Baseline1ActualLaborUnits = "Baseline1ActualLaborUnits";
    // Field name for Baseline1ActualNonLaborUnits
    public static final int ID_Baseline1ActualNonLaborUnits = 16;
    public static final String FLD_Baseline1ActualNonLaborUnits = "Baseline1ActualNonLaborUnits";
    // Field name for Baseline1PlannedLaborUnits
    public static final int ID_Baseline1PlannedLaborUnits = 17;
    public static final String FLD_Baseline1PlannedLaborUnits = "Baseline1PlannedLaborUnits";
    // Field name for Baseline1PlannedNonLaborUnits
    public static final int ID_Baseline1PlannedNonLaborUnits = 18;
    public static final String FLD_Baseline1PlannedNonLaborUnits = "Baseline1PlannedNonLaborUnits";
    // Field name for EarnedValueLaborUnits
    public static final int ID_EarnedValueLaborUnits = 19;
    /**
     * EarnedValueLaborUnits, EstimateAtCompletionLaborUnits and EstimateToCompleteLaborUnits (IDs
     * 19 to 21) have no NonLabor partner, and neither does PlannedValueLaborUnits at 24. The unit
     * range is therefore not an even pairing of labor and nonlabor fields.
     */
    public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    // Field name for EstimateAtCompletionLaborUnits
    public static final int ID_EstimateAtCompletionLaborUnits = 20;
    public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    // Field name for EstimateToCompleteLaborUnits
    public static final int ID_EstimateToCompleteLaborUnits = 21;
    public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
    // Field name for PlannedLaborUnits
    public static final int ID_PlannedLaborUnits = 22;
    public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
    // Field name for PlannedNonLaborUnits
    public static final int ID_PlannedNonLaborUnits = 23;
    public static final String FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";
    // Field name for PlannedValueLaborUnits
    public static final int ID_PlannedValueLaborUnits = 24;
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    // Field name for RemainingLaborUnits
    public static final int ID_RemainingLaborUnits = 25;
    public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
    // Field name for RemainingLateLaborUnits
    public static final int ID_RemainingLateLaborUnits = 26;
    /**
     * RemainingLateLaborUnits and RemainingLateNonLaborUnits (26 and 27) sit between
     * RemainingLaborUnits (25) and RemainingNonLaborUnits (28). The Remaining unit IDs are
     * therefore not contiguous by labor kind.
     */
    public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
    // Field name for RemainingLateNonLaborUnits
    public static final int ID_RemainingLateNonLaborUnits = 27;
    public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
    // Field name for RemainingNonLaborUnits
    public static final int ID_RemainingNonLaborUnits = 28;
    /**
     * ID 28 is the last unit field; ID 29 starts the cost fields. In fieldDefs, code 4003 stops
     * after slot 28 and code 4002 begins at slot 29.
     */
    public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
    // Field name for ActualCost
    public static final int ID_ActualCost = 29;
    /**
     * IDs 29 through 78, from ActualCost onward, are the 50 cost fields, and all carry code 4002.
     * ActualCost has its own column, separate from ActualTotalCost at ID 34.
     */
    public static final String FLD_ActualCost = "ActualCost";
    // Field name for ActualExpenseCost
    public static final int ID_ActualExpenseCost = 30;
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    // Field name for ActualLaborCost
    public static final int ID_ActualLaborCost = 31;
    public static final String FLD_ActualLaborCost = "ActualLaborCost";
    // Field name for ActualMaterialCost
    public static final int ID_ActualMaterialCost = 32;
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    // Field name for ActualNonLaborCost
    public static final int ID_ActualNonLaborCost = 33;
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    // Field name for ActualTotalCost
    public static final int ID_ActualTotalCost = 34;
    /**
     * ActualTotalCost (34) ends the six Actual cost fields, 29 to 34. The AtCompletion group that
     * follows (35 to 39) has five parts and no plain AtCompletionCost field.
     */
    public static final String FLD_ActualTotalCost = "ActualTotalCost";
    // Field name for AtCompletionExpenseCost
    public static final int ID_AtCompletionExpenseCost = 35;
    public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    // Field name for AtCompletionLaborCost
    public static final int ID_AtCompletionLaborCost = 36;
    public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    // Field name for AtCompletionMaterialCost
    public static final int ID_AtCompletionMaterialCost = 37;
    public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    // Field name for AtCompletionNonLaborCost
    public static final int ID_AtCompletionNonLaborCost = 38;
    public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    // Field name for AtCompletionTotalCost
    public static final int ID_AtCompletionTotalCost = 39;
    public static final String FLD_AtCompletionTotalCost = "AtCompletionTotalCost";
    // Field name for BaselinePlannedExpenseCost
    public static final int ID_BaselinePlannedExpenseCost = 40;
    /**
     * BaselinePlannedExpenseCost (40) starts the baseline cost fields, which put Planned (40 to
     * 44) before Actual (45 to 49). That is the reverse of the baseline unit fields at 11 to 14.
     */
    public static final String FLD_BaselinePlannedExpenseCost = "BaselinePlannedExpenseCost";
    // Field name for BaselinePlannedLaborCost
    public static final int ID_BaselinePlannedLaborCost = 41;
    public static final String FLD_BaselinePlannedLaborCost = "BaselinePlannedLaborCost";
    // Field name for BaselinePlannedMaterialCost
    public static final int ID_BaselinePlannedMaterialCost = 42;
    public static final String FLD_BaselinePlannedMaterialCost = "BaselinePlannedMaterialCost";
    // Field name for BaselinePlannedNonLaborCost
    public static final int ID_BaselinePlannedNonLaborCost = 43;
    public static final String FLD_BaselinePlannedNonLaborCost = "BaselinePlannedNonLaborCost";
    // Field name for BaselinePlannedTotalCost
    public static final int ID_BaselinePlannedTotalCost = 44;
    public static final String FLD_BaselinePlannedTotalCost = "BaselinePlannedTotalCost";
    // Field name for BaselineActualExpenseCost
    public static final int ID_BaselineActualExpenseCost = 45;
    public static final String FLD_BaselineActualExpenseCost = "BaselineActualExpenseCost";
    // Field name for BaselineActualLaborCost
    public static final int ID_BaselineActualLaborCost = 46;
    public static final String FLD_BaselineActualLaborCost = "BaselineActualLaborCost";
    // Field name for BaselineActualMaterialCost
    public static final int ID_BaselineActualMaterialCost = 47;
    public static final String FLD_BaselineActualMaterialCost = "BaselineActualMaterialCost";
    // Field name for BaselineActualNonLaborCost
    public static final int ID_BaselineActualNonLaborCost = 48;
    public static final String FLD_BaselineActualNonLaborCost = "BaselineActualNonLaborCost";
    // Field name for BaselineActualTotalCost
    public static final int ID_BaselineActualTotalCost = 49;
    public static final String FLD_BaselineActualTotalCost = "BaselineActualTotalCost";
    // Field name for Baseline1ActualExpenseCost
    public static final int ID_Baseline1ActualExpenseCost = 50;
    /**
     * The Baseline1 cost group lists Actual (50 to 54) before Planned (55 to 59), the opposite of
     * the Baseline cost group at 40 to 49. Only the numeric ID fixes position, so either order
     * works as long as each FieldDef uses the same ID as its constant.
     */
    public static final String FLD_Baseline1ActualExpenseCost = "Baseline1ActualExpenseCost";
    // Field name for Baseline1ActualLaborCost
    public static final int ID_Baseline1ActualLaborCost = 51;
    public static final String FLD_Baseline1ActualLaborCost = "Baseline1ActualLaborCost";
    // Field name for Baseline1ActualMaterialCost
    public static final int ID_Baseline1ActualMaterialCost = 52;
    public static final String FLD_Baseline1ActualMaterialCost = "Baseline1ActualMaterialCost";
    // Field name for Baseline1ActualNonLaborCost
    public static final int ID_Baseline1ActualNonLaborCost = 53;
    public static final String FLD_Baseline1ActualNonLaborCost = "Baseline1ActualNonLaborCost";
    // Field name for Baseline1ActualTotalCost
    public static final int ID_Baseline1ActualTotalCost = 54;
    public static final String FLD_Baseline1ActualTotalCost = "Baseline1ActualTotalCost";
    // Field name for Baseline1PlannedExpenseCost
    public static final int ID_Baseline1PlannedExpenseCost = 55;
    public static final String FLD_Baseline1PlannedExpenseCost = "Baseline1PlannedExpenseCost";
    // Field name for Baseline1PlannedLaborCost
    public static final int ID_Baseline1PlannedLaborCost = 56;
    public static final String FLD_Baseline1PlannedLaborCost = "Baseline1PlannedLaborCost";
    // Field name for Baseline1PlannedMaterialCost
    public static final int ID_Baseline1PlannedMaterialCost = 57;
    public static final String FLD_Baseline1PlannedMaterialCost = "Baseline1PlannedMaterialCost";
    // Field name for Baseline1PlannedNonLaborCost
    public static final int ID_Baseline1PlannedNonLaborCost = 58;
    public static final String FLD_Baseline1PlannedNonLaborCost = "Baseline1PlannedNonLaborCost";
    // Field name for Baseline1PlannedTotalCost
    public static final int ID_Baseline1PlannedTotalCost = 59;
    public static final String FLD_Baseline1PlannedTotalCost = "Baseline1PlannedTotalCost";
    // Field name for EarnedValueCost
    public static final int ID_EarnedValueCost = 60;
    /**
     * EarnedValueCost, EstimateAtCompletionCost and EstimateToCompleteCost (60 to 62) are single
     * cost fields with no Labor, Material, Expense or NonLabor breakdown, much like unit IDs 19 to
     * 21.
     */
    public static final String FLD_EarnedValueCost = "EarnedValueCost";
    // Field name for EstimateAtCompletionCost
    public static final int ID_EstimateAtCompletionCost = 61;
    public static final String FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
    // Field name for EstimateToCompleteCost
    public static final int ID_EstimateToCompleteCost = 62;
    public static final String FLD_EstimateToCompleteCost = "EstimateToCompleteCost";
    // Field name for PlannedExpenseCost
    public static final int ID_PlannedExpenseCost = 63;
    public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
    // Field name for PlannedLaborCost
    public static final int ID_PlannedLaborCost = 64;
    public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
    // Field name for PlannedMaterialCost
    public static final int ID_PlannedMaterialCost = 65;
    public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
    // Field name for PlannedNonLaborCost
    public static final int ID_PlannedNonLaborCost = 66;
    public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
    // Field name for PlannedTotalCost
    public static final int ID_PlannedTotalCost = 67;
    public static final String FLD_PlannedTotalCost = "PlannedTotalCost";
    // Field name for PlannedValueCost
    public static final int ID_PlannedValueCost = 68;
    /**
     * PlannedValueCost (68) follows the five Planned cost parts at 63 to 67 and has no breakdown
     * of its own.
     */
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    // Field name for RemainingExpenseCost
    public static final int ID_RemainingExpenseCost = 69;
    public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
    // Field name for RemainingLaborCost
    public static final int ID_RemainingLaborCost = 70;
    public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
    // Field name for RemainingLateExpenseCost
    public static final int ID_RemainingLateExpenseCost = 71;
    public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    // Field name for RemainingLateLaborCost
    public static final int ID_RemainingLateLaborCost = 72;
    public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
    // Field name for RemainingLateMaterialCost
    public static final int ID_RemainingLateMaterialCost = 73;
    public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
    // Field name for RemainingLateNonLaborCost
    public static final int ID_RemainingLateNonLaborCost = 74;
    public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
    // Field name for RemainingLateTotalCost
    public static final int ID_RemainingLateTotalCost = 75;
    /**
     * RemainingLateTotalCost (75) closes the RemainingLate group, 71 to 75. RemainingMaterialCost
     * through RemainingTotalCost (76 to 78) then finish the Remaining group that began at 69 and
     * 70, so that group's IDs are split around the RemainingLate block.
     */
    public static final String FLD_RemainingLateTotalCost = "RemainingLateTotalCost";
    // Field name for RemainingMaterialCost
    public static final int ID_RemainingMaterialCost = 76;
    public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
    // Field name for RemainingNonLaborCost
    public static final int ID_RemainingNonLaborCost = 77;
    public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
    // Field name for RemainingTotalCost
    public static final int ID_RemainingTotalCost = 78;
    /**
     * ID 78 is the highest, which is why fieldDefs is sized 79. A field added after it needs ID
     * 79, a matching FieldDef as the 80th statement, and the array size raised to 80.
     */
    public static final String FLD_RemainingTotalCost = "RemainingTotalCost";

    /**
     * Holds field IDs, here {0, 5}. Because fieldDefs slot n holds the field with ID n, these IDs
     * also index fieldDefs directly.
     */
    private static final int[] keyFieldIds;
    /**
     * Gets a zero-length array rather than null, so the superclass receives an empty list of
     * optional fields.
     */
    private static final int[] optionalFieldIds;
    /**
     * Holds names, not IDs, unlike the two arrays above. The entries are taken from the FLD_
     * constants, so renaming a field's string updates this list as well.
     */
    private static final String[] indexFieldNames;
    /**
     * Passed unchanged to the superclass constructor as the sort expression.
     */
    private static final String sortExpression;
    
    /**
     * Comes first in the source, so Java runs it before the other static blocks. The constructor
     * call at the end of the last block reads all four values set here.
     */
    static
    {
        // The literals 0 and 5 match ID_ActivityObjectId and ID_StartDate. Because they are
        // numbers rather than the constants, renumbering either field would not update this array.
        keyFieldIds = new int[]
        {
              0, 5};
        optionalFieldIds = new int[]
        {
        };
        // Three entries. The trailing comma after FLD_EndDate is legal in a Java array initializer
        // and adds no element.
        indexFieldNames = new String[]
        {
            FLD_ActivityObjectId,
            FLD_StartDate,
            FLD_EndDate,
        };

        // Assigned here rather than at the declaration because a blank static final must be set
        // exactly once, in a static initializer.
        sortExpression = null;
    }

    /**
     * Ends up an empty array, so the superclass gets no joined object definitions for this table.
     */
    private static final JoinedObjectDef[] joinedObjectDefs;

    static
    {
        // Assigned before the last static block runs, so the constructor receives an empty array
        // here, never null.
        joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[]
        {
        };
    }

    /**
     * After its static block finishes, every slot from 0 to 78 holds a FieldDef.
     */
    private static final FieldDef[] fieldDefs;

    /**
     * Stores each FieldDef at fieldDefs[index++], so slot order follows statement order. Each
     * FieldDef's first argument repeats its ID, so ID and position must agree: the sixth statement
     * runs with index 5, stores at fieldDefs[5] and passes ID 5 for StartDate. Every entry passes
     * the text "=ActivitySpread." plus the field name, whose table part matches tableName. It also
     * passes a type code, FieldAccess.None, two false flags and two nulls.
     */
    static
    {
        // Counts entries as they are stored; after the 79th statement it equals 79, the array
        // length.
        int index = 0;
        // The size must equal the number of statements below. One statement too many throws
        // ArrayIndexOutOfBoundsException during class initialisation, which reaches the first user
        // of the class as ExceptionInInitializerError. One too few leaves the last slot null.
        fieldDefs = new FieldDef[79];

        // Init fieldInfo for ActivityObjectId
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(0, FLD_ActivityObjectId, 
        "=ActivitySpread.ActivityObjectId", 
        
        4006, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActivityCode
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(1, FLD_ActivityCode, 
        "=ActivitySpread.ActivityCode", 
        
        4010, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActivityName
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(2, FLD_ActivityName, 
        "=ActivitySpread.ActivityName", 
        
        4010, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for WbsObjectId
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(3, FLD_WbsObjectId, 
        "=ActivitySpread.WbsObjectId", 
        
        4006, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ProjectObjectId
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(4, FLD_ProjectObjectId, 
        "=ActivitySpread.ProjectObjectId", 
        
        4006, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for StartDate
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(5, FLD_StartDate, 
        "=ActivitySpread.StartDate", 
        
        4001, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EndDate
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(6, FLD_EndDate, 
        "=ActivitySpread.EndDate", 
        
        4001, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(7, FLD_ActualLaborUnits, 
        "=ActivitySpread.ActualLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(8, FLD_ActualNonLaborUnits, 
        "=ActivitySpread.ActualNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(9, FLD_AtCompletionLaborUnits, 
        "=ActivitySpread.AtCompletionLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(10, FLD_AtCompletionNonLaborUnits, 
        "=ActivitySpread.AtCompletionNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(11, FLD_BaselineActualLaborUnits, 
        "=ActivitySpread.BaselineActualLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(12, FLD_BaselineActualNonLaborUnits, 
        "=ActivitySpread.BaselineActualNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(13, FLD_BaselinePlannedLaborUnits, 
        "=ActivitySpread.BaselinePlannedLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(14, FLD_BaselinePlannedNonLaborUnits, 
        "=ActivitySpread.BaselinePlannedNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(15, FLD_Baseline1ActualLaborUnits, 
        "=ActivitySpread.Baseline1ActualLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(16, FLD_Baseline1ActualNonLaborUnits, 
        "=ActivitySpread.Baseline1ActualNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(17, FLD_Baseline1PlannedLaborUnits, 
        "=ActivitySpread.Baseline1PlannedLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(18, FLD_Baseline1PlannedNonLaborUnits, 
        "=ActivitySpread.Baseline1PlannedNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EarnedValueLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(19, FLD_EarnedValueLaborUnits, 
        "=ActivitySpread.EarnedValueLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EstimateAtCompletionLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(20, FLD_EstimateAtCompletionLaborUnits, 
        "=ActivitySpread.EstimateAtCompletionLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EstimateToCompleteLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(21, FLD_EstimateToCompleteLaborUnits, 
        "=ActivitySpread.EstimateToCompleteLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(22, FLD_PlannedLaborUnits, 
        "=ActivitySpread.PlannedLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(23, FLD_PlannedNonLaborUnits, 
        "=ActivitySpread.PlannedNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedValueLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(24, FLD_PlannedValueLaborUnits, 
        "=ActivitySpread.PlannedValueLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(25, FLD_RemainingLaborUnits, 
        "=ActivitySpread.RemainingLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(26, FLD_RemainingLateLaborUnits, 
        "=ActivitySpread.RemainingLateLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(27, FLD_RemainingLateNonLaborUnits, 
        "=ActivitySpread.RemainingLateNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingNonLaborUnits
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(28, FLD_RemainingNonLaborUnits, 
        "=ActivitySpread.RemainingNonLaborUnits", 
        
        4003, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(29, FLD_ActualCost, 
        "=ActivitySpread.ActualCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(30, FLD_ActualExpenseCost, 
        "=ActivitySpread.ActualExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(31, FLD_ActualLaborCost, 
        "=ActivitySpread.ActualLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(32, FLD_ActualMaterialCost, 
        "=ActivitySpread.ActualMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(33, FLD_ActualNonLaborCost, 
        "=ActivitySpread.ActualNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for ActualTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(34, FLD_ActualTotalCost, 
        "=ActivitySpread.ActualTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(35, FLD_AtCompletionExpenseCost, 
        "=ActivitySpread.AtCompletionExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(36, FLD_AtCompletionLaborCost, 
        "=ActivitySpread.AtCompletionLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(37, FLD_AtCompletionMaterialCost, 
        "=ActivitySpread.AtCompletionMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(38, FLD_AtCompletionNonLaborCost, 
        "=ActivitySpread.AtCompletionNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for AtCompletionTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(39, FLD_AtCompletionTotalCost, 
        "=ActivitySpread.AtCompletionTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(40, FLD_BaselinePlannedExpenseCost, 
        "=ActivitySpread.BaselinePlannedExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(41, FLD_BaselinePlannedLaborCost, 
        "=ActivitySpread.BaselinePlannedLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(42, FLD_BaselinePlannedMaterialCost, 
        "=ActivitySpread.BaselinePlannedMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(43, FLD_BaselinePlannedNonLaborCost, 
        "=ActivitySpread.BaselinePlannedNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselinePlannedTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(44, FLD_BaselinePlannedTotalCost, 
        "=ActivitySpread.BaselinePlannedTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(45, FLD_BaselineActualExpenseCost, 
        "=ActivitySpread.BaselineActualExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(46, FLD_BaselineActualLaborCost, 
        "=ActivitySpread.BaselineActualLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(47, FLD_BaselineActualMaterialCost, 
        "=ActivitySpread.BaselineActualMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(48, FLD_BaselineActualNonLaborCost, 
        "=ActivitySpread.BaselineActualNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for BaselineActualTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(49, FLD_BaselineActualTotalCost, 
        "=ActivitySpread.BaselineActualTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(50, FLD_Baseline1ActualExpenseCost, 
        "=ActivitySpread.Baseline1ActualExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(51, FLD_Baseline1ActualLaborCost, 
        "=ActivitySpread.Baseline1ActualLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(52, FLD_Baseline1ActualMaterialCost, 
        "=ActivitySpread.Baseline1ActualMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(53, FLD_Baseline1ActualNonLaborCost, 
        "=ActivitySpread.Baseline1ActualNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1ActualTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(54, FLD_Baseline1ActualTotalCost, 
        "=ActivitySpread.Baseline1ActualTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(55, FLD_Baseline1PlannedExpenseCost, 
        "=ActivitySpread.Baseline1PlannedExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(56, FLD_Baseline1PlannedLaborCost, 
        "=ActivitySpread.Baseline1PlannedLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(57, FLD_Baseline1PlannedMaterialCost, 
        "=ActivitySpread.Baseline1PlannedMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(58, FLD_Baseline1PlannedNonLaborCost, 
        "=ActivitySpread.Baseline1PlannedNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for Baseline1PlannedTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(59, FLD_Baseline1PlannedTotalCost, 
        "=ActivitySpread.Baseline1PlannedTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EarnedValueCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(60, FLD_EarnedValueCost, 
        "=ActivitySpread.EarnedValueCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EstimateAtCompletionCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(61, FLD_EstimateAtCompletionCost, 
        "=ActivitySpread.EstimateAtCompletionCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for EstimateToCompleteCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(62, FLD_EstimateToCompleteCost, 
        "=ActivitySpread.EstimateToCompleteCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(63, FLD_PlannedExpenseCost, 
        "=ActivitySpread.PlannedExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(64, FLD_PlannedLaborCost, 
        "=ActivitySpread.PlannedLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(65, FLD_PlannedMaterialCost, 
        "=ActivitySpread.PlannedMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(66, FLD_PlannedNonLaborCost, 
        "=ActivitySpread.PlannedNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(67, FLD_PlannedTotalCost, 
        "=ActivitySpread.PlannedTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for PlannedValueCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(68, FLD_PlannedValueCost, 
        "=ActivitySpread.PlannedValueCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(69, FLD_RemainingExpenseCost, 
        "=ActivitySpread.RemainingExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(70, FLD_RemainingLaborCost, 
        "=ActivitySpread.RemainingLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateExpenseCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(71, FLD_RemainingLateExpenseCost, 
        "=ActivitySpread.RemainingLateExpenseCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(72, FLD_RemainingLateLaborCost, 
        "=ActivitySpread.RemainingLateLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(73, FLD_RemainingLateMaterialCost, 
        "=ActivitySpread.RemainingLateMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(74, FLD_RemainingLateNonLaborCost, 
        "=ActivitySpread.RemainingLateNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingLateTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(75, FLD_RemainingLateTotalCost, 
        "=ActivitySpread.RemainingLateTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingMaterialCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(76, FLD_RemainingMaterialCost, 
        "=ActivitySpread.RemainingMaterialCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingNonLaborCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(77, FLD_RemainingNonLaborCost, 
        "=ActivitySpread.RemainingNonLaborCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
        // Init fieldInfo for RemainingTotalCost
        fieldDefs[index++] 
        = new com.pelsavia.bo.defs.FieldDef(78, FLD_RemainingTotalCost, 
        "=ActivitySpread.RemainingTotalCost", 
        
        4002, com.pelsavia.bo.support.FieldAccess.None, false, false,
        null, null);
    }

    /**
     * Empty and returned as the same array object by getSearchIndices, not as a copy.
     */
    private static String[] searchIndexNames = new String[]
    {
    };

    /**
     * Null, and returned as is by getSearchDisplayField, so callers get null for the display
     * field.
     */
    private static String searchDisplayFieldName = null;
    
    /**
     * Empty and returned directly by getSearchStoredFields. These three search fields are set
     * before the instance is built, but the constructor does not pass them upward.
     */
    private static String[] searchStoredFieldNames = new String[]
    {
    };

    /**
     * Assigned in the last static block, after fieldIdsByName and fieldIdsByKey, which the
     * constructor needs. getInstance returns this same object.
     */
    public static final PxActivitySpreadDef PXACTIVITYSPREAD_DEF;

    /**
     * Built by the inherited helper getFieldIndexByName from fieldDefs, so it can only be computed
     * after the fieldDefs block has run; the source order guarantees this.
     */
    private static final Map<String,Integer> fieldIdsByName;
    /**
     * Built by getFieldIndexByIntegrationName from the same array. Like fieldIdsByName, it is
     * handed to the superclass constructor.
     */
    private static final Map<String,Integer> fieldIdsByKey;

    /**
     * The two maps are built first because the constructor call below passes them. Putting the
     * constructor call above them would pass null for both maps.
     */
    static
    {
        fieldIdsByName = getFieldIndexByName(fieldDefs);
        fieldIdsByKey = getFieldIndexByIntegrationName(fieldDefs);

        // Creating the instance here keeps it after every static field it reads. Moving this
        // assignment above the fieldDefs block would hand the constructor a null field array.
        PXACTIVITYSPREAD_DEF = new PxActivitySpreadDef();
    }

    /**
     * A compile-time constant, because it is static final and initialised with a literal. So
     * although it is declared after the instance is created, the constructor already sees this
     * value. Changing it to a computed expression would make the constructor receive null.
     */
    public static final String PXACTIVITYSPREAD_INTEGRATION_BO_NAME = "";

    /**
     * Private, so only the static initializer of this class creates an instance. It takes no
     * arguments and forwards only static values.
     */
    private PxActivitySpreadDef()
    {
        // Arguments in order: BO name, server BO name, integration BO name, table, database, two
        // false flags, key IDs, optional IDs, two -1 values, the field array, the two maps, joined
        // objects, index names, sort expression, another false, then link table and parent table.
        // Link comes before parent here although the fields are declared parent first. Both are
        // null now, but exchanging those two positions would silently swap them once either has a
        // value.
        super(
            PXACTIVITYSPREAD_BO_NAME,
            PXACTIVITYSPREAD_SERVER_BO_NAME,
            PXACTIVITYSPREAD_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            keyFieldIds,
            optionalFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByKey,
            joinedObjectDefs,
            indexFieldNames,
            sortExpression,
            false,
            linkTableName,
            parentTableName);
    }

    @Override
    public String toString()
    {
        // The name is written into the literal, not built from PXACTIVITYSPREAD_BO_NAME, so
        // renaming that constant would not change this text.
        return "BusinessObjectDef[PxActivitySpread]";
    }

    public static PxActivitySpreadDef getInstance()
    {
        // Calling this static method triggers class initialisation if it has not yet run, so every
        // static block completes before the single instance is returned.
        return PXACTIVITYSPREAD_DEF;
    }

    @Override
    public boolean canCreate()
    {

        // Returns false on every call, with no check of state.
        return false;
    }

    // searchable Index Names
    @Override
    public String[] getSearchIndices()
    {

        // Returns the shared empty array, so callers iterating it see no indices.
        return searchIndexNames;
    }

    // searchable display Field
    @Override
    public String getSearchDisplayField()
    {

        // Returns null; callers must handle a null display field.
        return searchDisplayFieldName;
    }

    // searchable storage Fields
    @Override
    public String[] getSearchStoredFields() 
    {

      // Returns the shared empty array object for stored fields, not a copy.
      return searchStoredFieldNames;
    }

    
}
