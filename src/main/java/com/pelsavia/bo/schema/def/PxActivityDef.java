/*
 * Describes the PxActivity business object as a single shared definition: 119 numbered fields,
 * each tied to a column of table taskx in schema PMDB, with field 0 as the only key. Three things
 * must stay in step for every field: its ID_ constant, its FLD_ name constant and its entry in
 * fieldDefs. An ID_ value is both the entry's array position and the FieldDef's first argument.
 * During class initialisation the field array is built first, then two lookup maps are derived
 * from it, and only then is the sole instance constructed. That instance hands all of this to the
 * StaticBusinessObjectDef constructor, and its overrides report that creation is not allowed and
 * that no search settings exist.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Holds no instance fields of its own: every value it passes to the superclass is a static
 * constant, and every caller of getInstance shares the one object built at class load.
 */
public class PxActivityDef extends StaticBusinessObjectDef
{
	/**
	 * Logical object name, passed as the first constructor argument; toString repeats the same
	 * text as a literal instead of reading this constant, so a rename has to touch both places.
	 */
	public static final String PXACTIVITY_BO_NAME = "PxActivity";
	/**
	 * Passed third to the super constructor, after the server name, although it is declared before
	 * that name here; keep that order in mind when editing the call.
	 */
	public static final String PXACTIVITY_INTEGRATION_BO_NAME = "";
	/**
	 * Kept as a separate constant from the logical name even though both hold the same text, so
	 * changing one leaves the other as it is.
	 */
	public static final String PXACTIVITY_SERVER_BO_NAME =  "PxActivity";
	/**
	 * Only the constructor reads this value; the column expressions in fieldDefs spell the table
	 * out themselves as "=taskx.", so renaming the table means editing every one of them too.
	 */
	private static final String tableName = "taskx";
	/**
	 * Schema name, passed straight to the super constructor; nothing else in this class reads it.
	 */
	private static final String schemaName = "PMDB";
    /**
     * No alternate key is defined: both this and alternateKeyName are null, and the constructor
     * receives them in the opposite order, name first.
     */
    private static final String alternateKey = null;
    private static final String alternateKeyName = null;
	/**
	 * Each field is declared as a pair. The int id must equal the field's position in fieldDefs
	 * and the first FieldDef argument. For example, ID_ActivityId is 0, fieldDefs[0] is new
	 * FieldDef(0, FLD_ActivityId, ...), and keyFieldIds lists 0.
	 */
	public static final int ID_ActivityId = 0;
	/**
	 * Name constants hold the text after the FLD_ prefix; these logical names are what fieldDefs
	 * stores as the second argument, separate from the database column named in the third.
	 */
	public static final String FLD_ActivityId = "ActivityId";
	/**
	 * Logical and column names need not match letter for letter: Var1NonLaborUnits maps to column
	 * nonlaborunits1variance, with the 1 moved inside, and every Var1 field follows that same
	 * column pattern.
	 */
	public static final int ID_Var1NonLaborUnits = 1;
	public static final String FLD_Var1NonLaborUnits = "Var1NonLaborUnits";
	public static final int ID_PlannedMaterialCost = 2;
	public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
	/**
	 * Every field whose name contains Index or IndexLaborUnits carries code 4020 in fieldDefs; a
	 * new field of that family should copy the code from an existing one.
	 */
	public static final int ID_ActualDuration = 3;
	public static final String FLD_ActualDuration = "ActualDuration";
	public static final int ID_AtCompletionNonLaborCost = 4;
	public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
	public static final int ID_ActualLaborCost = 5;
	public static final String FLD_ActualLaborCost = "ActualLaborCost";
	public static final int ID_PlannedNonLaborCost = 6;
	public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
	public static final int ID_AtCompletionMaterialCost = 7;
	public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
	public static final int ID_BLFinishDate = 8;
	public static final String FLD_BLFinishDate = "BLFinishDate";
	public static final int ID_CostPercentComplete = 9;
	public static final String FLD_CostPercentComplete = "CostPercentComplete";
	public static final int ID_BLPlannedLaborUnits = 10;
	public static final String FLD_BLPlannedLaborUnits = "BLPlannedLaborUnits";
	public static final int ID_ActualNonLaborCost = 11;
	public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
	public static final int ID_VarLaborCost = 12;
	public static final String FLD_VarLaborCost = "VarLaborCost";
	/**
	 * StartDate, DataDate and BLStartDate carry code 4015 in fieldDefs, while FinishDate,
	 * BLFinishDate and ActualProgressDate carry 4016, so copy the code from the matching existing
	 * date field rather than assuming one value for all dates.
	 */
	public static final int ID_StartDate = 13;
	public static final String FLD_StartDate = "StartDate";
	public static final int ID_Var1NonLaborCost = 14;
	public static final String FLD_Var1NonLaborCost = "Var1NonLaborCost";
	public static final int ID_RemainingLaborCost = 15;
	public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
	public static final int ID_PlannedValueLaborUnits = 16;
	public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
	public static final int ID_EstimateToComplete = 17;
	public static final String FLD_EstimateToComplete = "EstimateToComplete";
	public static final int ID_AtCompletionLaborCost = 18;
	public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
	public static final int ID_ScheduleVariance = 19;
	public static final String FLD_ScheduleVariance = "ScheduleVariance";
	/**
	 * Maps to column iscritical and is the only entry in fieldDefs with code 4009.
	 */
	public static final int ID_Critical = 20;
	public static final String FLD_Critical = "Critical";
	public static final int ID_BLPlannedMaterialCost = 21;
	public static final String FLD_BLPlannedMaterialCost = "BLPlannedMaterialCost";
	public static final int ID_AtCompletionLaborUnits = 22;
	public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
	/**
	 * Although named like a date, VarStartDate carries 4004 in fieldDefs, the same code as
	 * ActualDuration and the other duration fields, not StartDate's 4015.
	 */
	public static final int ID_VarStartDate = 23;
	public static final String FLD_VarStartDate = "VarStartDate";
	/**
	 * Column is remainingtotalunits; the logical name drops the word total, as PlannedUnits,
	 * ActualUnits and AtCompletionUnits do for their columns.
	 */
	public static final int ID_RemainingUnits = 24;
	public static final String FLD_RemainingUnits = "RemainingUnits";
	public static final int ID_ScheduleVarianceLaborUnits = 25;
	public static final String FLD_ScheduleVarianceLaborUnits = "ScheduleVarianceLaborUnits";
	public static final int ID_CostPerformanceIndexLaborUnits = 26;
	public static final String FLD_CostPerformanceIndexLaborUnits = "CostPerformanceIndexLaborUnits";
	public static final int ID_PlannedLaborCost = 27;
	public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
	public static final int ID_VarLaborUnits = 28;
	public static final String FLD_VarLaborUnits = "VarLaborUnits";
	public static final int ID_ActualExpenseCost = 29;
	public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
	public static final int ID_ActualThisPeriodMaterialCost = 30;
	public static final String FLD_ActualThisPeriodMaterialCost = "ActualThisPeriodMaterialCost";
	public static final int ID_Var1ExpenseCost = 31;
	public static final String FLD_Var1ExpenseCost = "Var1ExpenseCost";
	public static final int ID_EstimateAtCompletionLaborUnits = 32;
	public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
	public static final int ID_BLPlannedNonLaborCost = 33;
	public static final String FLD_BLPlannedNonLaborCost = "BLPlannedNonLaborCost";
	public static final int ID_Var1Cost = 34;
	public static final String FLD_Var1Cost = "Var1Cost";
	public static final int ID_VarNonLaborCost = 35;
	public static final String FLD_VarNonLaborCost = "VarNonLaborCost";
	public static final int ID_RemainingNonLaborCost = 36;
	public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
	public static final int ID_LaborUnitsCompletePercent = 37;
	public static final String FLD_LaborUnitsCompletePercent = "LaborUnitsCompletePercent";
	public static final int ID_MaterialCostPercentComplete = 38;
	public static final String FLD_MaterialCostPercentComplete = "MaterialCostPercentComplete";
	public static final int ID_PrimaryResourceName = 39;
	public static final String FLD_PrimaryResourceName = "PrimaryResourceName";
	public static final int ID_RemainingCost = 40;
	public static final String FLD_RemainingCost = "RemainingCost";
	public static final int ID_BLPlannedExpenseCost = 41;
	public static final String FLD_BLPlannedExpenseCost = "BLPlannedExpenseCost";
	public static final int ID_DurationPercentOfPlanned = 42;
	public static final String FLD_DurationPercentOfPlanned = "DurationPercentOfPlanned";
	public static final int ID_EstimateAtCompletionCost = 43;
	public static final String FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
	public static final int ID_UnitsPercentComplete = 44;
	public static final String FLD_UnitsPercentComplete = "UnitsPercentComplete";
	public static final int ID_SchedulePercentComplete = 45;
	public static final String FLD_SchedulePercentComplete = "SchedulePercentComplete";
	/**
	 * Column spelling differs from the logical name: Completion here becomes complete in
	 * estimatetocompletelaborunits, so search fieldDefs by FLD_ constant rather than by column
	 * text.
	 */
	public static final int ID_EstimateToCompletionLaborUnits = 46;
	public static final String FLD_EstimateToCompletionLaborUnits = "EstimateToCompletionLaborUnits";
	public static final int ID_BLPlannedDuration = 47;
	public static final String FLD_BLPlannedDuration = "BLPlannedDuration";
	public static final int ID_VarCost = 48;
	public static final String FLD_VarCost = "VarCost";
	public static final int ID_ExpenseCostPercentComplete = 49;
	public static final String FLD_ExpenseCostPercentComplete = "ExpenseCostPercentComplete";
	public static final int ID_NonLaborCostPercentComplete = 50;
	public static final String FLD_NonLaborCostPercentComplete = "NonLaborCostPercentComplete";
	public static final int ID_LaborCostPercentComplete = 51;
	public static final String FLD_LaborCostPercentComplete = "LaborCostPercentComplete";
	public static final int ID_DurationPercentComplete = 52;
	public static final String FLD_DurationPercentComplete = "DurationPercentComplete";
	public static final int ID_PlannedValueCost = 53;
	public static final String FLD_PlannedValueCost = "PlannedValueCost";
	public static final int ID_Var1Duration = 54;
	public static final String FLD_Var1Duration = "Var1Duration";
	public static final int ID_DataDate = 55;
	public static final String FLD_DataDate = "DataDate";
	public static final int ID_PlannedUnits = 56;
	public static final String FLD_PlannedUnits = "PlannedUnits";
	public static final int ID_Var1LaborCost = 57;
	public static final String FLD_Var1LaborCost = "Var1LaborCost";
	public static final int ID_EarnedValueCost = 58;
	public static final String FLD_EarnedValueCost = "EarnedValueCost";
	/**
	 * Maps to column wbscode, not a column named after the logical name; id 59 sits at
	 * fieldDefs[59].
	 */
	public static final int ID_WbsShortName = 59;
	public static final String FLD_WbsShortName = "WbsShortName";
	public static final int ID_BLStartDate = 60;
	public static final String FLD_BLStartDate = "BLStartDate";
	public static final int ID_PercentComplete = 61;
	public static final String FLD_PercentComplete = "PercentComplete";
	public static final int ID_VarianceAtCompletion = 62;
	public static final String FLD_VarianceAtCompletion = "VarianceAtCompletion";
	public static final int ID_AtCompletionCost = 63;
	public static final String FLD_AtCompletionCost = "AtCompletionCost";
	public static final int ID_Var1LaborUnits = 64;
	public static final String FLD_Var1LaborUnits = "Var1LaborUnits";
	public static final int ID_ActualCost = 65;
	public static final String FLD_ActualCost = "ActualCost";
	public static final int ID_VarNonLaborUnits = 66;
	public static final String FLD_VarNonLaborUnits = "VarNonLaborUnits";
	public static final int ID_AccountingVarianceLaborUnits = 67;
	public static final String FLD_AccountingVarianceLaborUnits = "AccountingVarianceLaborUnits";
	public static final int ID_RemainingMaterialCost = 68;
	public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
	public static final int ID_ScheduleVarIndexLaborUnits = 69;
	public static final String FLD_ScheduleVarIndexLaborUnits = "ScheduleVarIndexLaborUnits";
	public static final int ID_RemainingFloat = 70;
	public static final String FLD_RemainingFloat = "RemainingFloat";
	public static final int ID_CostVarianceIndex = 71;
	public static final String FLD_CostVarianceIndex = "CostVarianceIndex";
	public static final int ID_BLPlannedLaborCost = 72;
	public static final String FLD_BLPlannedLaborCost = "BLPlannedLaborCost";
	public static final int ID_RemainingExpenseCost = 73;
	public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
	public static final int ID_ActualMaterialCost = 74;
	public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
	public static final int ID_PerformancePercentComplete = 75;
	public static final String FLD_PerformancePercentComplete = "PerformancePercentComplete";
	public static final int ID_VarFinishDate = 76;
	public static final String FLD_VarFinishDate = "VarFinishDate";
	public static final int ID_AccountingVariance = 77;
	public static final String FLD_AccountingVariance = "AccountingVariance";
	public static final int ID_VarExpenseCost = 78;
	public static final String FLD_VarExpenseCost = "VarExpenseCost";
	public static final int ID_BLPlannedNonLaborUnits = 79;
	public static final String FLD_BLPlannedNonLaborUnits = "BLPlannedNonLaborUnits";
	public static final int ID_AtCompletionDuration = 80;
	public static final String FLD_AtCompletionDuration = "AtCompletionDuration";
	public static final int ID_CostVariance = 81;
	public static final String FLD_CostVariance = "CostVariance";
	public static final int ID_WbsName = 82;
	public static final String FLD_WbsName = "WbsName";
	public static final int ID_ToCompletePerformanceIndex = 83;
	public static final String FLD_ToCompletePerformanceIndex = "ToCompletePerformanceIndex";
	public static final int ID_CostVarianceIndexLaborUnits = 84;
	public static final String FLD_CostVarianceIndexLaborUnits = "CostVarianceIndexLaborUnits";
	public static final int ID_PlannedExpenseCost = 85;
	public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
	public static final int ID_SchedulePerfIndexLaborUnits = 86;
	public static final String FLD_SchedulePerfIndexLaborUnits = "SchedulePerfIndexLaborUnits";
	public static final int ID_NonLaborUnitsCompletePercent = 87;
	public static final String FLD_NonLaborUnitsCompletePercent = "NonLaborUnitsCompletePercent";
	public static final int ID_PhysicalPercentComplete = 88;
	public static final String FLD_PhysicalPercentComplete = "PhysicalPercentComplete";
	/**
	 * Maps to column primaryresourceid even though the logical name ends in ShortName.
	 */
	public static final int ID_PrimaryResourceShortName = 89;
	public static final String FLD_PrimaryResourceShortName = "PrimaryResourceShortName";
	public static final int ID_BudgetAtCompletion = 90;
	public static final String FLD_BudgetAtCompletion = "BudgetAtCompletion";
	public static final int ID_ActualThisPeriodLaborCost = 91;
	public static final String FLD_ActualThisPeriodLaborCost = "ActualThisPeriodLaborCost";
	public static final int ID_CostPerformanceIndex = 92;
	public static final String FLD_CostPerformanceIndex = "CostPerformanceIndex";
	public static final int ID_PlannedCost = 93;
	public static final String FLD_PlannedCost = "PlannedCost";
	public static final int ID_AtCompletionNonLaborUnits = 94;
	public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
	public static final int ID_VarDuration = 95;
	public static final String FLD_VarDuration = "VarDuration";
	public static final int ID_AtCompletionExpenseCost = 96;
	public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
	public static final int ID_AtCompletionUnits = 97;
	public static final String FLD_AtCompletionUnits = "AtCompletionUnits";
	public static final int ID_Var1FinishDate = 98;
	public static final String FLD_Var1FinishDate = "Var1FinishDate";
	public static final int ID_ActualUnits = 99;
	public static final String FLD_ActualUnits = "ActualUnits";
	public static final int ID_CostPercentOfPlanned = 100;
	public static final String FLD_CostPercentOfPlanned = "CostPercentOfPlanned";
	public static final int ID_ActualThisPeriodNonLaborCost = 101;
	public static final String FLD_ActualThisPeriodNonLaborCost = "ActualThisPeriodNonLaborCost";
	public static final int ID_FinishDate = 102;
	public static final String FLD_FinishDate = "FinishDate";
	public static final int ID_CalendarName = 103;
	public static final String FLD_CalendarName = "CalendarName";
	public static final int ID_CostVarianceLaborUnits = 104;
	public static final String FLD_CostVarianceLaborUnits = "CostVarianceLaborUnits";
	public static final int ID_SchedulePerformanceIndex = 105;
	public static final String FLD_SchedulePerformanceIndex = "SchedulePerformanceIndex";
	/**
	 * Column puts the word variance last: atcompletionlaborunitsvariance.
	 */
	public static final int ID_VarianceAtCompletionLaborUnits = 106;
	public static final String FLD_VarianceAtCompletionLaborUnits = "VarianceAtCompletionLaborUnits";
	public static final int ID_Var1StartDate = 107;
	public static final String FLD_Var1StartDate = "Var1StartDate";
	public static final int ID_Var1MaterialCost = 108;
	public static final String FLD_Var1MaterialCost = "Var1MaterialCost";
	public static final int ID_EarnedValueLaborUnits = 109;
	public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
	public static final int ID_BLPlannedCost = 110;
	public static final String FLD_BLPlannedCost = "BLPlannedCost";
	public static final int ID_VarMaterialCost = 111;
	public static final String FLD_VarMaterialCost = "VarMaterialCost";
	public static final int ID_ScheduleVarianceIndex = 112;
	public static final String FLD_ScheduleVarianceIndex = "ScheduleVarianceIndex";
	public static final int ID_BLDuration = 113;
	public static final String FLD_BLDuration = "BLDuration";
	public static final int ID_ActualProgressDate = 114;
	public static final String FLD_ActualProgressDate = "ActualProgressDate";
	/**
	 * Maps to column activityowner, and OwnerId below maps to activityownerobjectid; these two are
	 * ids 115 and 116.
	 */
	public static final int ID_OwnerName = 115;
	public static final String FLD_OwnerName = "OwnerName";
	public static final int ID_OwnerId = 116;
	public static final String FLD_OwnerId = "OwnerId";
	/**
	 * CreateDate and LastUpdateDate are the last two ids, 117 and 118. Their fieldDefs entries are
	 * the only ones with FieldAccess.ReadOnly and the only ones with code 4001. They map to
	 * create_date and update_date, the only column names in this table with underscores apart from
	 * task_id.
	 */
	public static final int ID_CreateDate = 117;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 118;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	/**
	 * Key consists of field id 0 alone, ActivityId; because these are ids into fieldDefs,
	 * reordering that array without updating this value would make a different field the key.
	 */
	private static final int[] keyFieldIds = new int[]{0};
	/**
	 * No index fields; an empty array rather than null, so a loop over it runs zero times.
	 */
	private static final int[] indexFieldIds = new int[]{};
	/**
	 * Join settings: the names and object name are null while joinedObjects is a zero-length
	 * array, so iterating joinedObjects yields nothing but dereferencing joinedFieldNames would
	 * fail.
	 */
	private static final String[] joinedFieldNames = null;
	private static final String joinedObjectName = null;
	private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
		/**
		 * Holds 119 entries with ids 0 through 118 in ascending order, each giving the id, the
		 * logical name, a column expression "=taskx.<column>", a numeric code, an access level and
		 * trailing false, false, null, null arguments. To add a field, append an entry with the
		 * next id, 119, and declare the matching ID_ and FLD_ pair; the two maps below are built
		 * from this array during class initialisation.
		 */
		private static final FieldDef[] fieldDefs = { 
        new FieldDef(0, FLD_ActivityId, "=taskx.task_id", 4006, FieldAccess.None,false,false,null,null),
        new FieldDef(1, FLD_Var1NonLaborUnits, "=taskx.nonlaborunits1variance", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(2, FLD_PlannedMaterialCost, "=taskx.plannedmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(3, FLD_ActualDuration, "=taskx.actualduration", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(4, FLD_AtCompletionNonLaborCost, "=taskx.atcompletionnonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(5, FLD_ActualLaborCost, "=taskx.actuallaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(6, FLD_PlannedNonLaborCost, "=taskx.plannednonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(7, FLD_AtCompletionMaterialCost, "=taskx.atcompletionmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(8, FLD_BLFinishDate, "=taskx.baselinefinishdate", 4016, FieldAccess.None,false,false,null,null),
        new FieldDef(9, FLD_CostPercentComplete, "=taskx.costpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(10, FLD_BLPlannedLaborUnits, "=taskx.baselineplannedlaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(11, FLD_ActualNonLaborCost, "=taskx.actualnonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(12, FLD_VarLaborCost, "=taskx.laborcostvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(13, FLD_StartDate, "=taskx.startdate", 4015, FieldAccess.None,false,false,null,null),
        new FieldDef(14, FLD_Var1NonLaborCost, "=taskx.nonlaborcost1variance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(15, FLD_RemainingLaborCost, "=taskx.remaininglaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(16, FLD_PlannedValueLaborUnits, "=taskx.plannedvaluelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(17, FLD_EstimateToComplete, "=taskx.estimatetocomplete", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(18, FLD_AtCompletionLaborCost, "=taskx.atcompletionlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(19, FLD_ScheduleVariance, "=taskx.schedulevariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(20, FLD_Critical, "=taskx.iscritical", 4009, FieldAccess.None,false,false,null,null),
        new FieldDef(21, FLD_BLPlannedMaterialCost, "=taskx.baselineplannedmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(22, FLD_AtCompletionLaborUnits, "=taskx.atcompletionlaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(23, FLD_VarStartDate, "=taskx.startdatevariance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(24, FLD_RemainingUnits, "=taskx.remainingtotalunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(25, FLD_ScheduleVarianceLaborUnits, "=taskx.schedulevariancelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(26, FLD_CostPerformanceIndexLaborUnits, "=taskx.costperformanceindexlaborunits", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(27, FLD_PlannedLaborCost, "=taskx.plannedlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(28, FLD_VarLaborUnits, "=taskx.laborunitsvariance", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(29, FLD_ActualExpenseCost, "=taskx.actualexpensecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(30, FLD_ActualThisPeriodMaterialCost, "=taskx.actualthisperiodmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(31, FLD_Var1ExpenseCost, "=taskx.expensecost1variance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(32, FLD_EstimateAtCompletionLaborUnits, "=taskx.estimateatcompletionlaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(33, FLD_BLPlannedNonLaborCost, "=taskx.baselineplannednonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(34, FLD_Var1Cost, "=taskx.totalcost1variance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(35, FLD_VarNonLaborCost, "=taskx.nonlaborcostvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(36, FLD_RemainingNonLaborCost, "=taskx.remainingnonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(37, FLD_LaborUnitsCompletePercent, "=taskx.laborunitspercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(38, FLD_MaterialCostPercentComplete, "=taskx.materialcostpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(39, FLD_PrimaryResourceName, "=taskx.primaryresourcename", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(40, FLD_RemainingCost, "=taskx.remainingtotalcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(41, FLD_BLPlannedExpenseCost, "=taskx.baselineplannedexpensecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(42, FLD_DurationPercentOfPlanned, "=taskx.durationpercentofplanned", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(43, FLD_EstimateAtCompletionCost, "=taskx.estimateatcompletioncost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(44, FLD_UnitsPercentComplete, "=taskx.unitspercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(45, FLD_SchedulePercentComplete, "=taskx.schedulepercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(46, FLD_EstimateToCompletionLaborUnits, "=taskx.estimatetocompletelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(47, FLD_BLPlannedDuration, "=taskx.baselineplannedduration", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(48, FLD_VarCost, "=taskx.totalcostvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(49, FLD_ExpenseCostPercentComplete, "=taskx.expensecostpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(50, FLD_NonLaborCostPercentComplete, "=taskx.nonlaborcostpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(51, FLD_LaborCostPercentComplete, "=taskx.laborcostpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(52, FLD_DurationPercentComplete, "=taskx.durationpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(53, FLD_PlannedValueCost, "=taskx.plannedvaluecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(54, FLD_Var1Duration, "=taskx.duration1variance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(55, FLD_DataDate, "=taskx.datadate", 4015, FieldAccess.None,false,false,null,null),
        new FieldDef(56, FLD_PlannedUnits, "=taskx.plannedtotalunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(57, FLD_Var1LaborCost, "=taskx.laborcost1variance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(58, FLD_EarnedValueCost, "=taskx.earnedvaluecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(59, FLD_WbsShortName, "=taskx.wbscode", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(60, FLD_BLStartDate, "=taskx.baselinestartdate", 4015, FieldAccess.None,false,false,null,null),
        new FieldDef(61, FLD_PercentComplete, "=taskx.percentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(62, FLD_VarianceAtCompletion, "=taskx.atcompletionvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(63, FLD_AtCompletionCost, "=taskx.atcompletiontotalcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(64, FLD_Var1LaborUnits, "=taskx.laborunits1variance", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(65, FLD_ActualCost, "=taskx.actualtotalcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(66, FLD_VarNonLaborUnits, "=taskx.nonlaborunitsvariance", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(67, FLD_AccountingVarianceLaborUnits, "=taskx.accountingvariancelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(68, FLD_RemainingMaterialCost, "=taskx.remainingmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(69, FLD_ScheduleVarIndexLaborUnits, "=taskx.schedulevarindexlaborunits", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(70, FLD_RemainingFloat, "=taskx.remainingfloat", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(71, FLD_CostVarianceIndex, "=taskx.costvarianceindex", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(72, FLD_BLPlannedLaborCost, "=taskx.baselineplannedlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(73, FLD_RemainingExpenseCost, "=taskx.remainingexpensecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(74, FLD_ActualMaterialCost, "=taskx.actualmaterialcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(75, FLD_PerformancePercentComplete, "=taskx.performancepercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(76, FLD_VarFinishDate, "=taskx.finishdatevariance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(77, FLD_AccountingVariance, "=taskx.accountingvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(78, FLD_VarExpenseCost, "=taskx.expensecostvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(79, FLD_BLPlannedNonLaborUnits, "=taskx.baselineplannednonlaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(80, FLD_AtCompletionDuration, "=taskx.atcompletionduration", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(81, FLD_CostVariance, "=taskx.costvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(82, FLD_WbsName, "=taskx.wbsname", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(83, FLD_ToCompletePerformanceIndex, "=taskx.tocompleteperformanceindex", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(84, FLD_CostVarianceIndexLaborUnits, "=taskx.costvarianceindexlaborunits", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(85, FLD_PlannedExpenseCost, "=taskx.plannedexpensecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(86, FLD_SchedulePerfIndexLaborUnits, "=taskx.scheduleperfindexlaborunits", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(87, FLD_NonLaborUnitsCompletePercent, "=taskx.nonlaborunitspercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(88, FLD_PhysicalPercentComplete, "=taskx.physicalpercentcomplete", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(89, FLD_PrimaryResourceShortName, "=taskx.primaryresourceid", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(90, FLD_BudgetAtCompletion, "=taskx.budgetatcompletion", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(91, FLD_ActualThisPeriodLaborCost, "=taskx.actualthisperiodlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(92, FLD_CostPerformanceIndex, "=taskx.costperformanceindex", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(93, FLD_PlannedCost, "=taskx.plannedtotalcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(94, FLD_AtCompletionNonLaborUnits, "=taskx.atcompletionnonlaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(95, FLD_VarDuration, "=taskx.durationvariance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(96, FLD_AtCompletionExpenseCost, "=taskx.atcompletionexpensecost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(97, FLD_AtCompletionUnits, "=taskx.atcompletiontotalunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(98, FLD_Var1FinishDate, "=taskx.finishdate1variance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(99, FLD_ActualUnits, "=taskx.actualtotalunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(100, FLD_CostPercentOfPlanned, "=taskx.costpercentofplanned", 4012, FieldAccess.None,false,false,null,null),
        new FieldDef(101, FLD_ActualThisPeriodNonLaborCost, "=taskx.actualthisperiodnonlaborcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(102, FLD_FinishDate, "=taskx.finishdate", 4016, FieldAccess.None,false,false,null,null),
        new FieldDef(103, FLD_CalendarName, "=taskx.calendarname", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(104, FLD_CostVarianceLaborUnits, "=taskx.costvariancelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(105, FLD_SchedulePerformanceIndex, "=taskx.scheduleperformanceindex", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(106, FLD_VarianceAtCompletionLaborUnits, "=taskx.atcompletionlaborunitsvariance", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(107, FLD_Var1StartDate, "=taskx.startdate1variance", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(108, FLD_Var1MaterialCost, "=taskx.materialcost1variance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(109, FLD_EarnedValueLaborUnits, "=taskx.earnedvaluelaborunits", 4003, FieldAccess.None,false,false,null,null),
        new FieldDef(110, FLD_BLPlannedCost, "=taskx.baselineplannedtotalcost", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(111, FLD_VarMaterialCost, "=taskx.materialcostvariance", 4002, FieldAccess.None,false,false,null,null),
        new FieldDef(112, FLD_ScheduleVarianceIndex, "=taskx.schedulevarianceindex", 4020, FieldAccess.None,false,false,null,null),
        new FieldDef(113, FLD_BLDuration, "=taskx.baselineduration", 4004, FieldAccess.None,false,false,null,null),
        new FieldDef(114, FLD_ActualProgressDate, "=taskx.actualprogressdate", 4016, FieldAccess.None,false,false,null,null),
        new FieldDef(115, FLD_OwnerName, "=taskx.activityowner", 4010, FieldAccess.None,false,false,null,null),
        new FieldDef(116, FLD_OwnerId, "=taskx.activityownerobjectid", 4006, FieldAccess.None,false,false,null,null), 
        new FieldDef(117, FLD_CreateDate, "=taskx.create_date", 4001, FieldAccess.ReadOnly,false,false,null,null),
        new FieldDef(118, FLD_LastUpdateDate, "=taskx.update_date", 4001, FieldAccess.ReadOnly,false,false,null,null)
    };
	/**
	 * Search configuration: no indices, no display field, no stored fields. The getters return
	 * these very array objects rather than copies, but zero-length arrays have no elements a
	 * caller could overwrite.
	 */
	private static String[] searchIndices = new String[0];
	/**
	 * Null rather than a field name, so getSearchDisplayField hands callers null.
	 */
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];
	/**
	 * Built by an inherited static helper from fieldDefs; declared after fieldDefs because static
	 * fields initialise top to bottom, so the array already exists when this runs.
	 */
	private static final Map<String, Integer> fieldNameIndex = getFieldIndexByName(fieldDefs);
	/**
	 * Second lookup built from the same array by a different inherited helper; like the first, it
	 * is computed once during class initialisation and passed to the constructor alongside
	 * fieldNameIndex.
	 */
	private static final Map<String, Integer> fieldColumnIndex = getFieldIndexByIntegrationName(fieldDefs);
	/**
	 * Sole instance. It must stay declared after fieldDefs, keyFieldIds and both maps, because the
	 * constructor runs while this field is being initialised, and any static declared further down
	 * would still be null or zero at that moment.
	 */
	public static final PxActivityDef PXACTIVITY_DEF = new PxActivityDef();
	/**
	 * Returns the same object as PXACTIVITY_DEF; nothing is created lazily, since the instance
	 * already exists once the class has been initialised.
	 */
	public static PxActivityDef getInstance()
	{
		return PXACTIVITY_DEF;
	}

    /**
     * Private, so PXACTIVITY_DEF and getInstance remain the only ways to reach a PxActivityDef.
     */
    private PxActivityDef()
    {
		// Hands the superclass the names, table, schema, key and index id arrays, field array with
		// both maps, join settings and alternate key. The literal false, false, -1, -1 and false
		// values are fixed here rather than drawn from constants. Positions matter: server name
		// precedes integration name, and alternateKeyName precedes alternateKey, opposite to their
		// declaration order.
		super(PXACTIVITY_BO_NAME, PXACTIVITY_SERVER_BO_NAME, PXACTIVITY_INTEGRATION_BO_NAME, tableName, schemaName, false,false, 
			keyFieldIds, indexFieldIds, -1, -1,
			fieldDefs, fieldNameIndex, fieldColumnIndex, 
			joinedObjects, joinedFieldNames, joinedObjectName, false, 
            alternateKeyName, alternateKey);
	}

    /**
     * Fixed text that does not read PXACTIVITY_BO_NAME; edit it alongside that constant.
     */
    @Override
    public String toString () { return "BusinessObjectDef[PxActivity]"; }
	/**
	 * Returns false unconditionally, so this definition reports that new PxActivity records cannot
	 * be created through it.
	 */
	@Override
	public boolean canCreate() { return false; }
	/**
	 * Returns the shared zero-length searchIndices array, never null.
	 */
	@Override
	public String [] getSearchIndices() { return searchIndices; }
	/**
	 * Returns the stored value, which is null.
	 */
	@Override
	public String getSearchDisplayField() { return searchDisplayField; }
	/**
	 * Returns the shared zero-length searchStoredFields array, never null.
	 */
	@Override
	public String [] getSearchStoredFields() { return searchStoredFields; }
}
