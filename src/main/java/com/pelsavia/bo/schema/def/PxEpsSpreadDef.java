/*
 * Describes a business object named PxEpsSpread, read from table EpsSpread in database PMDB, as
 * fixed static data handed to StaticBusinessObjectDef through one instance. Each of its 74 fields
 * has an int ID and a name, declared as a constant pair, and one FieldDef per field ties that pair
 * to a column expression on the table and a numeric code. Static initialization fills the field
 * array first, then builds the name and alias lookup maps from it, and then constructs the
 * singleton, whose private constructor passes all of this to the superclass. The overrides answer
 * false to canCreate and report no search indices, no display field and no stored fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static definition for the PxEpsSpread class.
 */
public class PxEpsSpreadDef extends StaticBusinessObjectDef
{
    /**
     * Business object name, passed first to the superclass constructor; toString below spells out
     * the same text literally instead of using this constant, so a rename has to touch both
     * places.
     */
    public static final String PXEPSSPREAD_BO_NAME = "PxEpsSpread"; 
    /**
     * Declared second but passed third: the constructor hands the superclass the business object
     * name, then the server name, then this integration name.
     */
    public static final String PXEPSSPREAD_INTEGRATION_BO_NAME = ""; 
    /**
     * Holds the same text as the business object name and reaches the superclass as its second
     * argument.
     */
    public static final String PXEPSSPREAD_SERVER_BO_NAME = "PxEpsSpread"; 
    /**
     * Table the definition is tied to; each column expression in fieldDefs repeats this name
     * literally, e.g. "=EpsSpread.StartDate", so changing it here alone would leave all 74
     * expressions naming the old table.
     */
    private static final String tableName = "EpsSpread";
    /**
     * Database identifier; the constructor passes it right after tableName.
     */
    private static final String databaseId = "PMDB";
    /**
     * Null, like keyField and orderField; because null is not a compile-time constant, this is an
     * ordinary static assigned during class initialization. The constructor passes it as its very
     * last argument, after keyField.
     */
    private static final String sortField = null;
    /**
     * No single key field name is given; the key fields are listed by ID in keyFieldIds instead.
     */
    private static final String keyField = null;
    /**
     * Field constants come in pairs of an int ID and the field name, with IDs running from 0 to 73
     * in declaration order and no gaps; each FieldDef takes both, for example ID_StartDate 7 with
     * "StartDate". keyFieldIds uses the IDs, while indexedFieldNames and the name lookup map use
     * the names. WbsId, the first field, reads the table's ObjectId column and carries code 4006.
     */
    public static final int ID_WbsId = 0;
    public static final String FLD_WbsId = "WbsId";
    /**
     * ProjectId (ID 1) is the first of the two key fields and the first indexed name; its FieldDef
     * reads column ProjectObjectId, not a column called ProjectId.
     */
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * Its FieldDef reads the column spelled lowercase id, while every other column name in
     * fieldDefs starts with a capital; it and WbsName carry code 4010.
     */
    public static final int ID_WbsShortName = 2;
    public static final String FLD_WbsShortName = "WbsShortName";
    public static final int ID_WbsName = 3;
    public static final String FLD_WbsName = "WbsName";
    /**
     * Reads column ParentObjectId; like WbsId and ProjectId it carries code 4006.
     */
    public static final int ID_ParentWbsId = 4;
    public static final String FLD_ParentWbsId = "ParentWbsId";
    /**
     * Reads column ObsObjectId with code 4006, while ObsName, the next field, reads a column of
     * its own name with code 4010.
     */
    public static final int ID_ObsId = 5;
    public static final String FLD_ObsId = "ObsId";
    public static final int ID_ObsName = 6;
    public static final String FLD_ObsName = "ObsName";
    /**
     * StartDate (ID 7) is the second key field and an indexed name; it and EndDate are the only
     * fields with code 4001.
     */
    public static final int ID_StartDate = 7;
    public static final String FLD_StartDate = "StartDate";
    /**
     * EndDate is indexed by name but is not in keyFieldIds, so the index list holds one field more
     * than the key.
     */
    public static final int ID_EndDate = 8;
    public static final String FLD_EndDate = "EndDate";
    /**
     * IDs 9 through 28 are the unit fields; each of their FieldDefs reads the column of the same
     * name and carries code 4003. The order is not alphabetical, since RemainingNonLaborUnits (28)
     * comes after the two RemainingLate entries, and fieldDefs repeats exactly this order.
     */
    public static final int ID_ActualLaborUnits = 9;
    public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
    public static final int ID_ActualNonLaborUnits = 10;
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    public static final int ID_AtCompletionLaborUnits = 11;
    public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    public static final int ID_AtCompletionNonLaborUnits = 12;
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    public static final int ID_BaselineActualLaborUnits = 13;
    public static final String FLD_BaselineActualLaborUnits = "BaselineActualLaborUnits";
    public static final int ID_BaselineActualNonLaborUnits = 14;
    public static final String FLD_BaselineActualNonLaborUnits = "BaselineActualNonLaborUnits";
    public static final int ID_BaselinePlannedLaborUnits = 15;
    public static final String FLD_BaselinePlannedLaborUnits = "BaselinePlannedLaborUnits";
    public static final int ID_BaselinePlannedNonLaborUnits = 16;
    public static final String FLD_BaselinePlannedNonLaborUnits = "BaselinePlannedNonLaborUnits";
    public static final int ID_Baseline1ActualLaborUnits = 17;
    public static final String FLD_Baseline1ActualLaborUnits = "Baseline1ActualLaborUnits";
    public static final int ID_Baseline1ActualNonLaborUnits = 18;
    public static final String FLD_Baseline1ActualNonLaborUnits = "Baseline1ActualNonLaborUnits";
    public static final int ID_Baseline1PlannedLaborUnits = 19;
    public static final String FLD_Baseline1PlannedLaborUnits = "Baseline1PlannedLaborUnits";
    public static final int ID_Baseline1PlannedNonLaborUnits = 20;
    public static final String FLD_Baseline1PlannedNonLaborUnits = "Baseline1PlannedNonLaborUnits";
    public static final int ID_EarnedValueLaborUnits = 21;
    public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    public static final int ID_EstimateAtCompletionLaborUnits = 22;
    public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    public static final int ID_EstimateToCompleteLaborUnits = 23;
    public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
    public static final int ID_PlannedValueLaborUnits = 24;
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    public static final int ID_RemainingLaborUnits = 25;
    public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
    public static final int ID_RemainingLateLaborUnits = 26;
    public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
    public static final int ID_RemainingLateNonLaborUnits = 27;
    public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
    public static final int ID_RemainingNonLaborUnits = 28;
    public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
    /**
     * IDs 29 through 73 are the cost fields, all with code 4002 and a column of the same name;
     * with the unit fields they make up 65 of the 74 fields, leaving IDs 0 to 8 for identifiers,
     * names and dates.
     */
    public static final int ID_ActualCost = 29;
    public static final String FLD_ActualCost = "ActualCost";
    public static final int ID_ActualExpenseCost = 30;
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    public static final int ID_ActualLaborCost = 31;
    public static final String FLD_ActualLaborCost = "ActualLaborCost";
    public static final int ID_ActualMaterialCost = 32;
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    public static final int ID_ActualNonLaborCost = 33;
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    public static final int ID_ActualTotalCost = 34;
    public static final String FLD_ActualTotalCost = "ActualTotalCost";
    public static final int ID_AtCompletionExpenseCost = 35;
    public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    public static final int ID_AtCompletionLaborCost = 36;
    public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    public static final int ID_AtCompletionMaterialCost = 37;
    public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    public static final int ID_AtCompletionNonLaborCost = 38;
    public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    public static final int ID_AtCompletionTotalCost = 39;
    public static final String FLD_AtCompletionTotalCost = "AtCompletionTotalCost";
    /**
     * Baseline planned costs (40 to 44) come before baseline actual costs (45 to 49), whereas for
     * Baseline1 the actual group (50 to 54) comes before the planned one (55 to 59); fieldDefs
     * follows the IDs, not a shared pattern.
     */
    public static final int ID_BaselinePlannedExpenseCost = 40;
    public static final String FLD_BaselinePlannedExpenseCost = "BaselinePlannedExpenseCost";
    public static final int ID_BaselinePlannedLaborCost = 41;
    public static final String FLD_BaselinePlannedLaborCost = "BaselinePlannedLaborCost";
    public static final int ID_BaselinePlannedMaterialCost = 42;
    public static final String FLD_BaselinePlannedMaterialCost = "BaselinePlannedMaterialCost";
    public static final int ID_BaselinePlannedNonLaborCost = 43;
    public static final String FLD_BaselinePlannedNonLaborCost = "BaselinePlannedNonLaborCost";
    public static final int ID_BaselinePlannedTotalCost = 44;
    public static final String FLD_BaselinePlannedTotalCost = "BaselinePlannedTotalCost";
    public static final int ID_BaselineActualExpenseCost = 45;
    public static final String FLD_BaselineActualExpenseCost = "BaselineActualExpenseCost";
    public static final int ID_BaselineActualLaborCost = 46;
    public static final String FLD_BaselineActualLaborCost = "BaselineActualLaborCost";
    public static final int ID_BaselineActualMaterialCost = 47;
    public static final String FLD_BaselineActualMaterialCost = "BaselineActualMaterialCost";
    public static final int ID_BaselineActualNonLaborCost = 48;
    public static final String FLD_BaselineActualNonLaborCost = "BaselineActualNonLaborCost";
    public static final int ID_BaselineActualTotalCost = 49;
    public static final String FLD_BaselineActualTotalCost = "BaselineActualTotalCost";
    public static final int ID_Baseline1ActualExpenseCost = 50;
    public static final String FLD_Baseline1ActualExpenseCost = "Baseline1ActualExpenseCost";
    public static final int ID_Baseline1ActualLaborCost = 51;
    public static final String FLD_Baseline1ActualLaborCost = "Baseline1ActualLaborCost";
    public static final int ID_Baseline1ActualMaterialCost = 52;
    public static final String FLD_Baseline1ActualMaterialCost = "Baseline1ActualMaterialCost";
    public static final int ID_Baseline1ActualNonLaborCost = 53;
    public static final String FLD_Baseline1ActualNonLaborCost = "Baseline1ActualNonLaborCost";
    public static final int ID_Baseline1ActualTotalCost = 54;
    public static final String FLD_Baseline1ActualTotalCost = "Baseline1ActualTotalCost";
    public static final int ID_Baseline1PlannedExpenseCost = 55;
    public static final String FLD_Baseline1PlannedExpenseCost = "Baseline1PlannedExpenseCost";
    public static final int ID_Baseline1PlannedLaborCost = 56;
    public static final String FLD_Baseline1PlannedLaborCost = "Baseline1PlannedLaborCost";
    public static final int ID_Baseline1PlannedMaterialCost = 57;
    public static final String FLD_Baseline1PlannedMaterialCost = "Baseline1PlannedMaterialCost";
    public static final int ID_Baseline1PlannedNonLaborCost = 58;
    public static final String FLD_Baseline1PlannedNonLaborCost = "Baseline1PlannedNonLaborCost";
    public static final int ID_Baseline1PlannedTotalCost = 59;
    public static final String FLD_Baseline1PlannedTotalCost = "Baseline1PlannedTotalCost";
    public static final int ID_EarnedValueCost = 60;
    public static final String FLD_EarnedValueCost = "EarnedValueCost";
    public static final int ID_EstimateAtCompletionCost = 61;
    public static final String FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
    public static final int ID_EstimateToCompleteCost = 62;
    public static final String FLD_EstimateToCompleteCost = "EstimateToCompleteCost";
    public static final int ID_PlannedValueCost = 63;
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    public static final int ID_RemainingExpenseCost = 64;
    public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
    public static final int ID_RemainingLaborCost = 65;
    public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
    public static final int ID_RemainingLateExpenseCost = 66;
    public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    public static final int ID_RemainingLateLaborCost = 67;
    public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
    public static final int ID_RemainingLateMaterialCost = 68;
    public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
    public static final int ID_RemainingLateNonLaborCost = 69;
    public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
    public static final int ID_RemainingLateTotalCost = 70;
    public static final String FLD_RemainingLateTotalCost = "RemainingLateTotalCost";
    public static final int ID_RemainingMaterialCost = 71;
    public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
    public static final int ID_RemainingNonLaborCost = 72;
    public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
    /**
     * Last ID, 73; a new field would take 74 and need its FieldDef appended at the end of
     * fieldDefs so that index and ID stay equal.
     */
    public static final int ID_RemainingTotalCost = 73;
    public static final String FLD_RemainingTotalCost = "RemainingTotalCost";
    /**
     * Key fields by ID: ProjectId (1) then StartDate (7). WbsId, though it reads the table's
     * ObjectId column, is not among them.
     */
    private static final int[] keyFieldIds = new int[]
	{  
	    ID_ProjectId,  
	    ID_StartDate,  
	};
    /**
     * Empty, so no field is marked optional by ID.
     */
    private static final int[] optionalFieldIds = new int[]
	{
	};
    /**
     * Listed by name rather than ID: the two key fields plus EndDate. Because these are the FLD_
     * constants, renaming a field's name constant also changes what is listed here.
     */
    private static final String[] indexedFieldNames = new String[]
	{
	    FLD_ProjectId, 
	    FLD_StartDate, 
	    FLD_EndDate, 
	};
    /**
     * Null ordering field; the constructor passes it right after indexedFieldNames.
     */
    private static final String orderField = null;
    /**
     * No joined definitions; every column expression in fieldDefs names only the EpsSpread table.
     */
    private static final JoinedObjectDef joinedDefs[] = new JoinedObjectDef[] 
	{
	};
    /**
     * One entry per field in ID order, so the entry at index n carries ID n, from 0 to 73. Each
     * takes the ID, the name, an expression of the form "=EpsSpread.<column>" and a numeric code,
     * followed by FieldAccess.None, two false flags and two nulls, which are the same in every
     * entry. The name and alias lookup maps are built from this array, so a field left out here is
     * missing from both lookups too.
     */
    private static final FieldDef fieldDefs[] = new FieldDef[]
	{
	    new FieldDef (ID_WbsId, FLD_WbsId, 
		"=EpsSpread.ObjectId",
		4006, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ProjectId, FLD_ProjectId, 
		"=EpsSpread.ProjectObjectId",
		4006, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_WbsShortName, FLD_WbsShortName, 
		"=EpsSpread.id",
		4010, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_WbsName, FLD_WbsName, 
		"=EpsSpread.Name",
		4010, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ParentWbsId, FLD_ParentWbsId, 
		"=EpsSpread.ParentObjectId",
		4006, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ObsId, FLD_ObsId, 
		"=EpsSpread.ObsObjectId",
		4006, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ObsName, FLD_ObsName, 
		"=EpsSpread.ObsName",
		4010, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_StartDate, FLD_StartDate, 
		"=EpsSpread.StartDate",
		4001, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EndDate, FLD_EndDate, 
		"=EpsSpread.EndDate",
		4001, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualLaborUnits, FLD_ActualLaborUnits, 
		"=EpsSpread.ActualLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualNonLaborUnits, FLD_ActualNonLaborUnits, 
		"=EpsSpread.ActualNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionLaborUnits, FLD_AtCompletionLaborUnits, 
		"=EpsSpread.AtCompletionLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionNonLaborUnits, FLD_AtCompletionNonLaborUnits, 
		"=EpsSpread.AtCompletionNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualLaborUnits, FLD_BaselineActualLaborUnits, 
		"=EpsSpread.BaselineActualLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualNonLaborUnits, FLD_BaselineActualNonLaborUnits, 
		"=EpsSpread.BaselineActualNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedLaborUnits, FLD_BaselinePlannedLaborUnits, 
		"=EpsSpread.BaselinePlannedLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedNonLaborUnits, FLD_BaselinePlannedNonLaborUnits, 
		"=EpsSpread.BaselinePlannedNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualLaborUnits, FLD_Baseline1ActualLaborUnits, 
		"=EpsSpread.Baseline1ActualLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualNonLaborUnits, FLD_Baseline1ActualNonLaborUnits, 
		"=EpsSpread.Baseline1ActualNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedLaborUnits, FLD_Baseline1PlannedLaborUnits, 
		"=EpsSpread.Baseline1PlannedLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedNonLaborUnits, FLD_Baseline1PlannedNonLaborUnits, 
		"=EpsSpread.Baseline1PlannedNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EarnedValueLaborUnits, FLD_EarnedValueLaborUnits, 
		"=EpsSpread.EarnedValueLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EstimateAtCompletionLaborUnits, FLD_EstimateAtCompletionLaborUnits, 
		"=EpsSpread.EstimateAtCompletionLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EstimateToCompleteLaborUnits, FLD_EstimateToCompleteLaborUnits, 
		"=EpsSpread.EstimateToCompleteLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_PlannedValueLaborUnits, FLD_PlannedValueLaborUnits, 
		"=EpsSpread.PlannedValueLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLaborUnits, FLD_RemainingLaborUnits, 
		"=EpsSpread.RemainingLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateLaborUnits, FLD_RemainingLateLaborUnits, 
		"=EpsSpread.RemainingLateLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateNonLaborUnits, FLD_RemainingLateNonLaborUnits, 
		"=EpsSpread.RemainingLateNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingNonLaborUnits, FLD_RemainingNonLaborUnits, 
		"=EpsSpread.RemainingNonLaborUnits",
		4003, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualCost, FLD_ActualCost, 
		"=EpsSpread.ActualCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualExpenseCost, FLD_ActualExpenseCost, 
		"=EpsSpread.ActualExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualLaborCost, FLD_ActualLaborCost, 
		"=EpsSpread.ActualLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualMaterialCost, FLD_ActualMaterialCost, 
		"=EpsSpread.ActualMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualNonLaborCost, FLD_ActualNonLaborCost, 
		"=EpsSpread.ActualNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_ActualTotalCost, FLD_ActualTotalCost, 
		"=EpsSpread.ActualTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionExpenseCost, FLD_AtCompletionExpenseCost, 
		"=EpsSpread.AtCompletionExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionLaborCost, FLD_AtCompletionLaborCost, 
		"=EpsSpread.AtCompletionLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionMaterialCost, FLD_AtCompletionMaterialCost, 
		"=EpsSpread.AtCompletionMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionNonLaborCost, FLD_AtCompletionNonLaborCost, 
		"=EpsSpread.AtCompletionNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_AtCompletionTotalCost, FLD_AtCompletionTotalCost, 
		"=EpsSpread.AtCompletionTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedExpenseCost, FLD_BaselinePlannedExpenseCost, 
		"=EpsSpread.BaselinePlannedExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedLaborCost, FLD_BaselinePlannedLaborCost, 
		"=EpsSpread.BaselinePlannedLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedMaterialCost, FLD_BaselinePlannedMaterialCost, 
		"=EpsSpread.BaselinePlannedMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedNonLaborCost, FLD_BaselinePlannedNonLaborCost, 
		"=EpsSpread.BaselinePlannedNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselinePlannedTotalCost, FLD_BaselinePlannedTotalCost, 
		"=EpsSpread.BaselinePlannedTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualExpenseCost, FLD_BaselineActualExpenseCost, 
		"=EpsSpread.BaselineActualExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualLaborCost, FLD_BaselineActualLaborCost, 
		"=EpsSpread.BaselineActualLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualMaterialCost, FLD_BaselineActualMaterialCost, 
		"=EpsSpread.BaselineActualMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualNonLaborCost, FLD_BaselineActualNonLaborCost, 
		"=EpsSpread.BaselineActualNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_BaselineActualTotalCost, FLD_BaselineActualTotalCost, 
		"=EpsSpread.BaselineActualTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualExpenseCost, FLD_Baseline1ActualExpenseCost, 
		"=EpsSpread.Baseline1ActualExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualLaborCost, FLD_Baseline1ActualLaborCost, 
		"=EpsSpread.Baseline1ActualLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualMaterialCost, FLD_Baseline1ActualMaterialCost, 
		"=EpsSpread.Baseline1ActualMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualNonLaborCost, FLD_Baseline1ActualNonLaborCost, 
		"=EpsSpread.Baseline1ActualNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1ActualTotalCost, FLD_Baseline1ActualTotalCost, 
		"=EpsSpread.Baseline1ActualTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedExpenseCost, FLD_Baseline1PlannedExpenseCost, 
		"=EpsSpread.Baseline1PlannedExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedLaborCost, FLD_Baseline1PlannedLaborCost, 
		"=EpsSpread.Baseline1PlannedLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedMaterialCost, FLD_Baseline1PlannedMaterialCost, 
		"=EpsSpread.Baseline1PlannedMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedNonLaborCost, FLD_Baseline1PlannedNonLaborCost, 
		"=EpsSpread.Baseline1PlannedNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_Baseline1PlannedTotalCost, FLD_Baseline1PlannedTotalCost, 
		"=EpsSpread.Baseline1PlannedTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EarnedValueCost, FLD_EarnedValueCost, 
		"=EpsSpread.EarnedValueCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EstimateAtCompletionCost, FLD_EstimateAtCompletionCost, 
		"=EpsSpread.EstimateAtCompletionCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_EstimateToCompleteCost, FLD_EstimateToCompleteCost, 
		"=EpsSpread.EstimateToCompleteCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_PlannedValueCost, FLD_PlannedValueCost, 
		"=EpsSpread.PlannedValueCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingExpenseCost, FLD_RemainingExpenseCost, 
		"=EpsSpread.RemainingExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLaborCost, FLD_RemainingLaborCost, 
		"=EpsSpread.RemainingLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateExpenseCost, FLD_RemainingLateExpenseCost, 
		"=EpsSpread.RemainingLateExpenseCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateLaborCost, FLD_RemainingLateLaborCost, 
		"=EpsSpread.RemainingLateLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateMaterialCost, FLD_RemainingLateMaterialCost, 
		"=EpsSpread.RemainingLateMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateNonLaborCost, FLD_RemainingLateNonLaborCost, 
		"=EpsSpread.RemainingLateNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingLateTotalCost, FLD_RemainingLateTotalCost, 
		"=EpsSpread.RemainingLateTotalCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingMaterialCost, FLD_RemainingMaterialCost, 
		"=EpsSpread.RemainingMaterialCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingNonLaborCost, FLD_RemainingNonLaborCost, 
		"=EpsSpread.RemainingNonLaborCost",
		4002, FieldAccess.None, false, false, null, null),
	    new FieldDef (ID_RemainingTotalCost, FLD_RemainingTotalCost, 
		"=EpsSpread.RemainingTotalCost",
		4002, FieldAccess.None, false, false, null, null)
	};
    /**
     * Empty, so getSearchIndices returns a zero-length array, never null.
     */
    private static String[] searchIndices = new String[]
		{
		};
    /**
     * No search display field; getSearchDisplayField returns this null directly.
     */
    private static String searchDisplayField = null;
    /**
     * Empty list of stored search fields, returned as-is by getSearchStoredFields.
     */
    private static String[] searchStoredFields = new String[]
	{
	};
    /**
     * Mapping of field names to field IDs.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    
    /**
     * Mapping of field aliases to field IDs.
     */
    private static final Map<String, Integer> fieldIdsByAlias = fieldIndexByIntegrationName(fieldDefs);
    
    /**
     * The singleton PxEpsSpreadDef instance.
     */
    public static final PxEpsSpreadDef PXEPSSPREAD_DEF = new PxEpsSpreadDef();

    
    /**
     * Returns the singleton PxEpsSpreadDef instance.
     */
    public static PxEpsSpreadDef getInstance() {
	// Returns the instance created while the class initialized; with the constructor private it is
	// the only one, and since the class declares no instance fields, all its data is the shared
	// static definition.
	return PXEPSSPREAD_DEF;
    }
    /**
     * Constructs the PxEpsSpreadDef.
     */
    private PxEpsSpreadDef() {
	// Arguments are positional and several are bare literals, so the order must match the
	// superclass constructor: BO, server and integration names, table and database, keyFieldIds
	// and optionalFieldIds, the field array with both maps built from it, joinedDefs,
	// indexedFieldNames, orderField, then keyField and sortField last. This runs while the class
	// is still initializing, so every static read here that is not a compile-time constant (the
	// arrays, the maps, the null Strings) must be declared above the singleton field, or it would
	// still be null at this point.
	super(PXEPSSPREAD_BO_NAME, PXEPSSPREAD_SERVER_BO_NAME, PXEPSSPREAD_INTEGRATION_BO_NAME, tableName, databaseId, false, false, keyFieldIds, optionalFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedDefs, indexedFieldNames, orderField, false, keyField, sortField);
    }

    @Override
    public String toString() {
	// Fixed label built from no field or constant, identical on every call.
	return "BusinessObjectDef[PxEpsSpread]";
    }
    @Override
    public boolean canCreate() {
	// False unconditionally; no field or argument is consulted.
	return false;
    }
    @Override
    public String[] getSearchIndices() {
	// Returns the shared static array itself, not a copy, so every call yields the same
	// zero-length instance.
	return searchIndices;
    }
    @Override
    public String getSearchDisplayField() {
	// Returns null, not an empty string, so callers need a null check before using the value.
	return searchDisplayField;
    }
    @Override
    public String[] getSearchStoredFields() {
	// Like getSearchIndices, hands back the one shared empty array rather than a new one per call.
	return searchStoredFields;
    }
}
