/*
 * Describes one record type backed by table ProjectSpread in schema PMDB, for the business-object
 * layer. It has eighty fields, and each has a name constant, an integer ID and a FieldDef that
 * maps it to a column; the fields fall into identity fields, a date range, unit totals and cost
 * totals. At class load the static arrays and two name-to-index maps are built in declaration
 * order, then the single shared instance is made and passes them all to the
 * StaticBusinessObjectDef constructor. Rows are keyed by ProjectId together with StartDate. The
 * instance reports that objects of this type cannot be created and returns an empty search
 * configuration.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Class representing the Business Object definition for: PxProjectSpread
 */
public class PxProjectSpreadDef extends StaticBusinessObjectDef
{
    // BO Names
    public static final String PXPROJECTSPREAD_BO_NAME = "PxProjectSpread";
    /**
     * Passed to the superclass as the third constructor argument, right after the server name;
     * swapping these two constants in the super call would put each name in the other's slot.
     */
    public static final String PXPROJECTSPREAD_INTEGRATION_BO_NAME = ""; //$NON-NLS-1$
    /**
     * Holds the same text as PXPROJECTSPREAD_BO_NAME, so the object goes by one name as both BO
     * name and server BO name; it is the second argument of the super call, while toString reads
     * only the BO name.
     */
    public static final String PXPROJECTSPREAD_SERVER_BO_NAME = "PxProjectSpread";

    // Database Table
    private static final String boTableName = "ProjectSpread";

    // Schema name
    private static final String dbSchemaName = "PMDB";

    // Auxiliary database table
    private static final String auxiliaryName = null;
    /**
     * Both auxiliary values are null, so no auxiliary table is set up here; the super call passes
     * auxiliaryKey before auxiliaryName, the reverse of their declaration order, so keep that
     * order when giving them values.
     */
    private static final String auxiliaryKey = null;

    // Static field names.
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * Each FLD_ constant is the name by which callers refer to a field. Most match their column
     * name, but this one maps to column ProjectSpread.Id, and ProjectId maps to
     * ProjectSpread.ObjectId.
     */
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * Maps to column ProjectSpread.Name rather than to a column of the same name; its FieldDef
     * shares data type code 4010 with ProjectShortName and ObsName.
     */
    public static final String FLD_ProjectName = "ProjectName";
    /**
     * Maps to column ProjectSpread.ParentEpsObjectId and carries data type code 4006, the same
     * code as ProjectId and ObsId.
     */
    public static final String FLD_ParentEpsId = "ParentEpsId";
    /**
     * Maps to column ProjectSpread.ObsObjectId, while ObsName on the next line maps to a column of
     * its own name.
     */
    public static final String FLD_ObsId = "ObsId";
    /**
     * Carries data type code 4010, the code shared by the three name fields at IDs 1, 2 and 5.
     */
    public static final String FLD_ObsName = "ObsName";
    /**
     * The second half of the composite key: keyFieldIds holds 0 and 6, the IDs of ProjectId and
     * this field, so two rows for one project differ by start date.
     */
    public static final String FLD_StartDate = "StartDate";
    /**
     * Closes the date range that StartDate opens; both carry data type code 4001 and both appear
     * in indexFieldNames, but only StartDate is part of the key.
     */
    public static final String FLD_EndDate = "EndDate";
    /**
     * First of twenty-two unit fields, IDs 8 through 29, whose FieldDefs all carry data type code
     * 4003; each of them maps to a ProjectSpread column of the same name.
     */
    public static final String FLD_ActualLaborUnits = "ActualLaborUnits";
    public static final String FLD_ActualNonLaborUnits = "ActualNonLaborUnits";
    /**
     * AtCompletion labor and non-labor units take IDs 10 and 11, right after the Actual pair at 8
     * and 9.
     */
    public static final String FLD_AtCompletionLaborUnits = "AtCompletionLaborUnits";
    public static final String FLD_AtCompletionNonLaborUnits = "AtCompletionNonLaborUnits";
    /**
     * Baseline unit fields list Actual before Planned, giving IDs 12–13 for actual and 14–15 for
     * planned; the Baseline1 block keeps the same order.
     */
    public static final String FLD_BaselineActualLaborUnits = "BaselineActualLaborUnits";
    public static final String FLD_BaselineActualNonLaborUnits = "BaselineActualNonLaborUnits";
    public static final String FLD_BaselinePlannedLaborUnits = "BaselinePlannedLaborUnits";
    public static final String FLD_BaselinePlannedNonLaborUnits = "BaselinePlannedNonLaborUnits";
    /**
     * Repeats the four Baseline unit fields with a Baseline1 prefix, at IDs 16 through 19 in the
     * same Actual-then-Planned order.
     */
    public static final String FLD_Baseline1ActualLaborUnits = "Baseline1ActualLaborUnits";
    public static final String FLD_Baseline1ActualNonLaborUnits = "Baseline1ActualNonLaborUnits";
    public static final String FLD_Baseline1PlannedLaborUnits = "Baseline1PlannedLaborUnits";
    public static final String FLD_Baseline1PlannedNonLaborUnits = "Baseline1PlannedNonLaborUnits";
    /**
     * Earned value, estimate at completion, estimate to complete and planned value exist only as
     * labor units, at IDs 20, 21, 22 and 25, with no non-labor counterpart among these fields.
     */
    public static final String FLD_EarnedValueLaborUnits = "EarnedValueLaborUnits";
    public static final String FLD_EstimateAtCompletionLaborUnits = "EstimateAtCompletionLaborUnits";
    public static final String FLD_EstimateToCompleteLaborUnits = "EstimateToCompleteLaborUnits";
    /**
     * PlannedLaborUnits and PlannedNonLaborUnits take IDs 23 and 24, between the estimate fields
     * and PlannedValueLaborUnits at 25.
     */
    public static final String FLD_PlannedLaborUnits = "PlannedLaborUnits";
    public static final String FLD_PlannedNonLaborUnits = "PlannedNonLaborUnits";
    public static final String FLD_PlannedValueLaborUnits = "PlannedValueLaborUnits";
    /**
     * Remaining unit fields are split: RemainingLaborUnits at 26, the two RemainingLate fields at
     * 27 and 28, then RemainingNonLaborUnits at 29.
     */
    public static final String FLD_RemainingLaborUnits = "RemainingLaborUnits";
    public static final String FLD_RemainingLateLaborUnits = "RemainingLateLaborUnits";
    public static final String FLD_RemainingLateNonLaborUnits = "RemainingLateNonLaborUnits";
    /**
     * Last of the unit group at ID 29; the next declared field, ActualCost, starts the cost group
     * at ID 30.
     */
    public static final String FLD_RemainingNonLaborUnits = "RemainingNonLaborUnits";
    /**
     * First of fifty cost fields, IDs 30 through 79, whose FieldDefs all carry data type code
     * 4002; ActualCost has its own column apart from ActualTotalCost.
     */
    public static final String FLD_ActualCost = "ActualCost";
    /**
     * Begins the five-way split of actual cost, Expense, Labor, Material, NonLabor, Total, at IDs
     * 31 to 35.
     */
    public static final String FLD_ActualExpenseCost = "ActualExpenseCost";
    public static final String FLD_ActualLaborCost = "ActualLaborCost";
    public static final String FLD_ActualMaterialCost = "ActualMaterialCost";
    public static final String FLD_ActualNonLaborCost = "ActualNonLaborCost";
    public static final String FLD_ActualTotalCost = "ActualTotalCost";
    /**
     * AtCompletion costs take IDs 36 to 40 in the same Expense, Labor, Material, NonLabor, Total
     * order.
     */
    public static final String FLD_AtCompletionExpenseCost = "AtCompletionExpenseCost";
    public static final String FLD_AtCompletionLaborCost = "AtCompletionLaborCost";
    public static final String FLD_AtCompletionMaterialCost = "AtCompletionMaterialCost";
    public static final String FLD_AtCompletionNonLaborCost = "AtCompletionNonLaborCost";
    public static final String FLD_AtCompletionTotalCost = "AtCompletionTotalCost";
    /**
     * Baseline cost fields list Planned before Actual, the reverse of the Baseline unit fields, so
     * BaselinePlanned costs take IDs 41 to 45 and BaselineActual costs take 46 to 50.
     */
    public static final String FLD_BaselinePlannedExpenseCost = "BaselinePlannedExpenseCost";
    public static final String FLD_BaselinePlannedLaborCost = "BaselinePlannedLaborCost";
    public static final String FLD_BaselinePlannedMaterialCost = "BaselinePlannedMaterialCost";
    public static final String FLD_BaselinePlannedNonLaborCost = "BaselinePlannedNonLaborCost";
    public static final String FLD_BaselinePlannedTotalCost = "BaselinePlannedTotalCost";
    /**
     * Second Baseline cost family, IDs 46 to 50, in the same five-part order as the planned family
     * above it.
     */
    public static final String FLD_BaselineActualExpenseCost = "BaselineActualExpenseCost";
    public static final String FLD_BaselineActualLaborCost = "BaselineActualLaborCost";
    public static final String FLD_BaselineActualMaterialCost = "BaselineActualMaterialCost";
    public static final String FLD_BaselineActualNonLaborCost = "BaselineActualNonLaborCost";
    public static final String FLD_BaselineActualTotalCost = "BaselineActualTotalCost";
    /**
     * Baseline1 cost fields put Actual before Planned, unlike the Baseline cost fields above,
     * giving IDs 51 to 55 for actual and 56 to 60 for planned.
     */
    public static final String FLD_Baseline1ActualExpenseCost = "Baseline1ActualExpenseCost";
    public static final String FLD_Baseline1ActualLaborCost = "Baseline1ActualLaborCost";
    public static final String FLD_Baseline1ActualMaterialCost = "Baseline1ActualMaterialCost";
    public static final String FLD_Baseline1ActualNonLaborCost = "Baseline1ActualNonLaborCost";
    public static final String FLD_Baseline1ActualTotalCost = "Baseline1ActualTotalCost";
    /**
     * Baseline1 planned costs take IDs 56 to 60; with them the four baseline cost families fill
     * IDs 41 to 60.
     */
    public static final String FLD_Baseline1PlannedExpenseCost = "Baseline1PlannedExpenseCost";
    public static final String FLD_Baseline1PlannedLaborCost = "Baseline1PlannedLaborCost";
    public static final String FLD_Baseline1PlannedMaterialCost = "Baseline1PlannedMaterialCost";
    public static final String FLD_Baseline1PlannedNonLaborCost = "Baseline1PlannedNonLaborCost";
    public static final String FLD_Baseline1PlannedTotalCost = "Baseline1PlannedTotalCost";
    /**
     * Earned value, estimate at completion and estimate to complete each have one cost field, IDs
     * 61 to 63, with no five-way split like the planned and baseline families.
     */
    public static final String FLD_EarnedValueCost = "EarnedValueCost";
    public static final String FLD_EstimateAtCompletionCost = "EstimateAtCompletionCost";
    public static final String FLD_EstimateToCompleteCost = "EstimateToCompleteCost";
    /**
     * The Planned cost family runs Expense, Labor, Material, NonLabor, Total at IDs 64 to 68.
     */
    public static final String FLD_PlannedExpenseCost = "PlannedExpenseCost";
    public static final String FLD_PlannedLaborCost = "PlannedLaborCost";
    public static final String FLD_PlannedMaterialCost = "PlannedMaterialCost";
    public static final String FLD_PlannedNonLaborCost = "PlannedNonLaborCost";
    public static final String FLD_PlannedTotalCost = "PlannedTotalCost";
    /**
     * Stands apart from the planned split at ID 69, in the same way that PlannedValueLaborUnits at
     * 25 stands apart from the planned unit pair.
     */
    public static final String FLD_PlannedValueCost = "PlannedValueCost";
    /**
     * Remaining cost fields are interleaved: RemainingExpenseCost and RemainingLaborCost at 70 and
     * 71, the five RemainingLate costs at 72 to 76, then RemainingMaterial, NonLabor and Total at
     * 77 to 79.
     */
    public static final String FLD_RemainingExpenseCost = "RemainingExpenseCost";
    public static final String FLD_RemainingLaborCost = "RemainingLaborCost";
    /**
     * RemainingLate costs follow the usual five-part order at IDs 72 to 76, placed inside the
     * Remaining family.
     */
    public static final String FLD_RemainingLateExpenseCost = "RemainingLateExpenseCost";
    public static final String FLD_RemainingLateLaborCost = "RemainingLateLaborCost";
    public static final String FLD_RemainingLateMaterialCost = "RemainingLateMaterialCost";
    public static final String FLD_RemainingLateNonLaborCost = "RemainingLateNonLaborCost";
    public static final String FLD_RemainingLateTotalCost = "RemainingLateTotalCost";
    /**
     * Resumes the Remaining family after the RemainingLate block, at ID 77.
     */
    public static final String FLD_RemainingMaterialCost = "RemainingMaterialCost";
    public static final String FLD_RemainingNonLaborCost = "RemainingNonLaborCost";
    /**
     * Last field name. A new field needs a name here, an ID constant of 80 and a FieldDef appended
     * as entry 80 of fieldDefs, because each ID so far equals the position of its FieldDef in that
     * array.
     */
    public static final String FLD_RemainingTotalCost = "RemainingTotalCost";

    // Integer field IDs
    public static final int ID_ProjectId = 0;
    /**
     * Each ID constant equals the position of its FieldDef in fieldDefs, from 0 to 79 with no
     * gaps; keyFieldIds holds these IDs as bare literals, so renumbering a field also means
     * editing that array by hand.
     */
    public static final int ID_ProjectShortName = 1;
    public static final int ID_ProjectName = 2;
    public static final int ID_ParentEpsId = 3;
    public static final int ID_ObsId = 4;
    public static final int ID_ObsName = 5;
    /**
     * Value 6 is the second entry of keyFieldIds; if StartDate moved to another ID, that literal
     * would still name whichever field sits at 6.
     */
    public static final int ID_StartDate = 6;
    public static final int ID_EndDate = 7;
    /**
     * IDs 8 through 29 form the unit group; the FieldDefs at those positions all use data type
     * code 4003.
     */
    public static final int ID_ActualLaborUnits = 8;
    public static final int ID_ActualNonLaborUnits = 9;
    public static final int ID_AtCompletionLaborUnits = 10;
    public static final int ID_AtCompletionNonLaborUnits = 11;
    public static final int ID_BaselineActualLaborUnits = 12;
    public static final int ID_BaselineActualNonLaborUnits = 13;
    public static final int ID_BaselinePlannedLaborUnits = 14;
    public static final int ID_BaselinePlannedNonLaborUnits = 15;
    public static final int ID_Baseline1ActualLaborUnits = 16;
    public static final int ID_Baseline1ActualNonLaborUnits = 17;
    public static final int ID_Baseline1PlannedLaborUnits = 18;
    public static final int ID_Baseline1PlannedNonLaborUnits = 19;
    public static final int ID_EarnedValueLaborUnits = 20;
    public static final int ID_EstimateAtCompletionLaborUnits = 21;
    public static final int ID_EstimateToCompleteLaborUnits = 22;
    public static final int ID_PlannedLaborUnits = 23;
    public static final int ID_PlannedNonLaborUnits = 24;
    public static final int ID_PlannedValueLaborUnits = 25;
    public static final int ID_RemainingLaborUnits = 26;
    public static final int ID_RemainingLateLaborUnits = 27;
    public static final int ID_RemainingLateNonLaborUnits = 28;
    public static final int ID_RemainingNonLaborUnits = 29;
    /**
     * IDs 30 through 79 form the cost group; the FieldDefs at those positions all use data type
     * code 4002.
     */
    public static final int ID_ActualCost = 30;
    public static final int ID_ActualExpenseCost = 31;
    public static final int ID_ActualLaborCost = 32;
    public static final int ID_ActualMaterialCost = 33;
    public static final int ID_ActualNonLaborCost = 34;
    public static final int ID_ActualTotalCost = 35;
    public static final int ID_AtCompletionExpenseCost = 36;
    public static final int ID_AtCompletionLaborCost = 37;
    public static final int ID_AtCompletionMaterialCost = 38;
    public static final int ID_AtCompletionNonLaborCost = 39;
    public static final int ID_AtCompletionTotalCost = 40;
    /**
     * Baseline planned costs come before baseline actual costs in ID order, 41–45 then 46–50,
     * whereas the baseline unit fields put actual at 12–13 before planned at 14–15.
     */
    public static final int ID_BaselinePlannedExpenseCost = 41;
    public static final int ID_BaselinePlannedLaborCost = 42;
    public static final int ID_BaselinePlannedMaterialCost = 43;
    public static final int ID_BaselinePlannedNonLaborCost = 44;
    public static final int ID_BaselinePlannedTotalCost = 45;
    public static final int ID_BaselineActualExpenseCost = 46;
    public static final int ID_BaselineActualLaborCost = 47;
    public static final int ID_BaselineActualMaterialCost = 48;
    public static final int ID_BaselineActualNonLaborCost = 49;
    public static final int ID_BaselineActualTotalCost = 50;
    /**
     * Baseline1 costs put actual at 51–55 before planned at 56–60, matching the Baseline1 unit
     * order but not the Baseline cost order.
     */
    public static final int ID_Baseline1ActualExpenseCost = 51;
    public static final int ID_Baseline1ActualLaborCost = 52;
    public static final int ID_Baseline1ActualMaterialCost = 53;
    public static final int ID_Baseline1ActualNonLaborCost = 54;
    public static final int ID_Baseline1ActualTotalCost = 55;
    public static final int ID_Baseline1PlannedExpenseCost = 56;
    public static final int ID_Baseline1PlannedLaborCost = 57;
    public static final int ID_Baseline1PlannedMaterialCost = 58;
    public static final int ID_Baseline1PlannedNonLaborCost = 59;
    public static final int ID_Baseline1PlannedTotalCost = 60;
    /**
     * Earned value, estimate at completion and estimate to complete cost IDs are 61, 62 and 63,
     * each a single field with no split by cost kind.
     */
    public static final int ID_EarnedValueCost = 61;
    public static final int ID_EstimateAtCompletionCost = 62;
    public static final int ID_EstimateToCompleteCost = 63;
    public static final int ID_PlannedExpenseCost = 64;
    public static final int ID_PlannedLaborCost = 65;
    public static final int ID_PlannedMaterialCost = 66;
    public static final int ID_PlannedNonLaborCost = 67;
    public static final int ID_PlannedTotalCost = 68;
    public static final int ID_PlannedValueCost = 69;
    /**
     * IDs 70 to 79 cover the Remaining costs, with RemainingLate costs at 72 to 76 placed between
     * RemainingLaborCost and RemainingMaterialCost.
     */
    public static final int ID_RemainingExpenseCost = 70;
    public static final int ID_RemainingLaborCost = 71;
    public static final int ID_RemainingLateExpenseCost = 72;
    public static final int ID_RemainingLateLaborCost = 73;
    public static final int ID_RemainingLateMaterialCost = 74;
    public static final int ID_RemainingLateNonLaborCost = 75;
    public static final int ID_RemainingLateTotalCost = 76;
    public static final int ID_RemainingMaterialCost = 77;
    public static final int ID_RemainingNonLaborCost = 78;
    /**
     * Highest ID, so fieldDefs has eighty entries indexed 0 to 79; a new field takes ID 80 and
     * must go at the end of fieldDefs to keep ID and position equal.
     */
    public static final int ID_RemainingTotalCost = 79;


    // Define the key field(s) for this business object.
    private static final int[] keyFieldIds = new int[]
        {
            0, 6
        };

    // Define the unique field(s) for this business object.
    private static final int[] uniqueFieldIds = new int[]{};

    // Default index fields
    private static final String[] indexFieldNames = new String[]
        {
            FLD_ProjectId, FLD_StartDate, FLD_EndDate
        };
    /**
     * Passed to the superclass as defaultSort, so no sort field is set here; indexFieldNames above
     * names its fields by FLD_ constant, not by ID.
     */
    private static final String defaultSort = null;

    // Array of static JoinedObjectDef definitions
    private static final JoinedObjectDef[] joinedDefs = new JoinedObjectDef[]{};

    // Static array of field names and their mapping to database columns.
    private static final FieldDef[] fieldDefs = new FieldDef[]
        {
            /* 0: */new FieldDef(
                ID_ProjectId,
                FLD_ProjectId,
                "=ProjectSpread.ObjectId", // column mapping
                4006, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 1: */new FieldDef(
                ID_ProjectShortName,
                FLD_ProjectShortName,
                "=ProjectSpread.Id", // column mapping
                4010, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 2: */new FieldDef(
                ID_ProjectName,
                FLD_ProjectName,
                "=ProjectSpread.Name", // column mapping
                4010, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 3: */new FieldDef(
                ID_ParentEpsId,
                FLD_ParentEpsId,
                "=ProjectSpread.ParentEpsObjectId", // column mapping
                4006, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 4: */new FieldDef(
                ID_ObsId,
                FLD_ObsId,
                "=ProjectSpread.ObsObjectId", // column mapping
                4006, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 5: */new FieldDef(
                ID_ObsName,
                FLD_ObsName,
                "=ProjectSpread.ObsName", // column mapping
                4010, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 6: */new FieldDef(
                ID_StartDate,
                FLD_StartDate,
                "=ProjectSpread.StartDate", // column mapping
                4001, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 7: */new FieldDef(
                ID_EndDate,
                FLD_EndDate,
                "=ProjectSpread.EndDate", // column mapping
                4001, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 8: */new FieldDef(
                ID_ActualLaborUnits,
                FLD_ActualLaborUnits,
                "=ProjectSpread.ActualLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 9: */new FieldDef(
                ID_ActualNonLaborUnits,
                FLD_ActualNonLaborUnits,
                "=ProjectSpread.ActualNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 10: */new FieldDef(
                ID_AtCompletionLaborUnits,
                FLD_AtCompletionLaborUnits,
                "=ProjectSpread.AtCompletionLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 11: */new FieldDef(
                ID_AtCompletionNonLaborUnits,
                FLD_AtCompletionNonLaborUnits,
                "=ProjectSpread.AtCompletionNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 12: */new FieldDef(
                ID_BaselineActualLaborUnits,
                FLD_BaselineActualLaborUnits,
                "=ProjectSpread.BaselineActualLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 13: */new FieldDef(
                ID_BaselineActualNonLaborUnits,
                FLD_BaselineActualNonLaborUnits,
                "=ProjectSpread.BaselineActualNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 14: */new FieldDef(
                ID_BaselinePlannedLaborUnits,
                FLD_BaselinePlannedLaborUnits,
                "=ProjectSpread.BaselinePlannedLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 15: */new FieldDef(
                ID_BaselinePlannedNonLaborUnits,
                FLD_BaselinePlannedNonLaborUnits,
                "=ProjectSpread.BaselinePlannedNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 16: */new FieldDef(
                ID_Baseline1ActualLaborUnits,
                FLD_Baseline1ActualLaborUnits,
                "=ProjectSpread.Baseline1ActualLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 17: */new FieldDef(
                ID_Baseline1ActualNonLaborUnits,
                FLD_Baseline1ActualNonLaborUnits,
                "=ProjectSpread.Baseline1ActualNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 18: */new FieldDef(
                ID_Baseline1PlannedLaborUnits,
                FLD_Baseline1PlannedLaborUnits,
                "=ProjectSpread.Baseline1PlannedLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 19: */new FieldDef(
                ID_Baseline1PlannedNonLaborUnits,
                FLD_Baseline1PlannedNonLaborUnits,
                "=ProjectSpread.Baseline1PlannedNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 20: */new FieldDef(
                ID_EarnedValueLaborUnits,
                FLD_EarnedValueLaborUnits,
                "=ProjectSpread.EarnedValueLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 21: */new FieldDef(
                ID_EstimateAtCompletionLaborUnits,
                FLD_EstimateAtCompletionLaborUnits,
                "=ProjectSpread.EstimateAtCompletionLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 22: */new FieldDef(
                ID_EstimateToCompleteLaborUnits,
                FLD_EstimateToCompleteLaborUnits,
                "=ProjectSpread.EstimateToCompleteLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 23: */new FieldDef(
                ID_PlannedLaborUnits,
                FLD_PlannedLaborUnits,
                "=ProjectSpread.PlannedLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 24: */new FieldDef(
                ID_PlannedNonLaborUnits,
                FLD_PlannedNonLaborUnits,
                "=ProjectSpread.PlannedNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 25: */new FieldDef(
                ID_PlannedValueLaborUnits,
                FLD_PlannedValueLaborUnits,
                "=ProjectSpread.PlannedValueLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 26: */new FieldDef(
                ID_RemainingLaborUnits,
                FLD_RemainingLaborUnits,
                "=ProjectSpread.RemainingLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 27: */new FieldDef(
                ID_RemainingLateLaborUnits,
                FLD_RemainingLateLaborUnits,
                "=ProjectSpread.RemainingLateLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 28: */new FieldDef(
                ID_RemainingLateNonLaborUnits,
                FLD_RemainingLateNonLaborUnits,
                "=ProjectSpread.RemainingLateNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 29: */new FieldDef(
                ID_RemainingNonLaborUnits,
                FLD_RemainingNonLaborUnits,
                "=ProjectSpread.RemainingNonLaborUnits", // column mapping
                4003, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 30: */new FieldDef(
                ID_ActualCost,
                FLD_ActualCost,
                "=ProjectSpread.ActualCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 31: */new FieldDef(
                ID_ActualExpenseCost,
                FLD_ActualExpenseCost,
                "=ProjectSpread.ActualExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 32: */new FieldDef(
                ID_ActualLaborCost,
                FLD_ActualLaborCost,
                "=ProjectSpread.ActualLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 33: */new FieldDef(
                ID_ActualMaterialCost,
                FLD_ActualMaterialCost,
                "=ProjectSpread.ActualMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 34: */new FieldDef(
                ID_ActualNonLaborCost,
                FLD_ActualNonLaborCost,
                "=ProjectSpread.ActualNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 35: */new FieldDef(
                ID_ActualTotalCost,
                FLD_ActualTotalCost,
                "=ProjectSpread.ActualTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 36: */new FieldDef(
                ID_AtCompletionExpenseCost,
                FLD_AtCompletionExpenseCost,
                "=ProjectSpread.AtCompletionExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 37: */new FieldDef(
                ID_AtCompletionLaborCost,
                FLD_AtCompletionLaborCost,
                "=ProjectSpread.AtCompletionLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 38: */new FieldDef(
                ID_AtCompletionMaterialCost,
                FLD_AtCompletionMaterialCost,
                "=ProjectSpread.AtCompletionMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 39: */new FieldDef(
                ID_AtCompletionNonLaborCost,
                FLD_AtCompletionNonLaborCost,
                "=ProjectSpread.AtCompletionNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 40: */new FieldDef(
                ID_AtCompletionTotalCost,
                FLD_AtCompletionTotalCost,
                "=ProjectSpread.AtCompletionTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 41: */new FieldDef(
                ID_BaselinePlannedExpenseCost,
                FLD_BaselinePlannedExpenseCost,
                "=ProjectSpread.BaselinePlannedExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 42: */new FieldDef(
                ID_BaselinePlannedLaborCost,
                FLD_BaselinePlannedLaborCost,
                "=ProjectSpread.BaselinePlannedLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 43: */new FieldDef(
                ID_BaselinePlannedMaterialCost,
                FLD_BaselinePlannedMaterialCost,
                "=ProjectSpread.BaselinePlannedMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 44: */new FieldDef(
                ID_BaselinePlannedNonLaborCost,
                FLD_BaselinePlannedNonLaborCost,
                "=ProjectSpread.BaselinePlannedNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 45: */new FieldDef(
                ID_BaselinePlannedTotalCost,
                FLD_BaselinePlannedTotalCost,
                "=ProjectSpread.BaselinePlannedTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 46: */new FieldDef(
                ID_BaselineActualExpenseCost,
                FLD_BaselineActualExpenseCost,
                "=ProjectSpread.BaselineActualExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 47: */new FieldDef(
                ID_BaselineActualLaborCost,
                FLD_BaselineActualLaborCost,
                "=ProjectSpread.BaselineActualLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 48: */new FieldDef(
                ID_BaselineActualMaterialCost,
                FLD_BaselineActualMaterialCost,
                "=ProjectSpread.BaselineActualMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 49: */new FieldDef(
                ID_BaselineActualNonLaborCost,
                FLD_BaselineActualNonLaborCost,
                "=ProjectSpread.BaselineActualNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 50: */new FieldDef(
                ID_BaselineActualTotalCost,
                FLD_BaselineActualTotalCost,
                "=ProjectSpread.BaselineActualTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 51: */new FieldDef(
                ID_Baseline1ActualExpenseCost,
                FLD_Baseline1ActualExpenseCost,
                "=ProjectSpread.Baseline1ActualExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 52: */new FieldDef(
                ID_Baseline1ActualLaborCost,
                FLD_Baseline1ActualLaborCost,
                "=ProjectSpread.Baseline1ActualLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 53: */new FieldDef(
                ID_Baseline1ActualMaterialCost,
                FLD_Baseline1ActualMaterialCost,
                "=ProjectSpread.Baseline1ActualMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 54: */new FieldDef(
                ID_Baseline1ActualNonLaborCost,
                FLD_Baseline1ActualNonLaborCost,
                "=ProjectSpread.Baseline1ActualNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 55: */new FieldDef(
                ID_Baseline1ActualTotalCost,
                FLD_Baseline1ActualTotalCost,
                "=ProjectSpread.Baseline1ActualTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 56: */new FieldDef(
                ID_Baseline1PlannedExpenseCost,
                FLD_Baseline1PlannedExpenseCost,
                "=ProjectSpread.Baseline1PlannedExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 57: */new FieldDef(
                ID_Baseline1PlannedLaborCost,
                FLD_Baseline1PlannedLaborCost,
                "=ProjectSpread.Baseline1PlannedLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 58: */new FieldDef(
                ID_Baseline1PlannedMaterialCost,
                FLD_Baseline1PlannedMaterialCost,
                "=ProjectSpread.Baseline1PlannedMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 59: */new FieldDef(
                ID_Baseline1PlannedNonLaborCost,
                FLD_Baseline1PlannedNonLaborCost,
                "=ProjectSpread.Baseline1PlannedNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 60: */new FieldDef(
                ID_Baseline1PlannedTotalCost,
                FLD_Baseline1PlannedTotalCost,
                "=ProjectSpread.Baseline1PlannedTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 61: */new FieldDef(
                ID_EarnedValueCost,
                FLD_EarnedValueCost,
                "=ProjectSpread.EarnedValueCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 62: */new FieldDef(
                ID_EstimateAtCompletionCost,
                FLD_EstimateAtCompletionCost,
                "=ProjectSpread.EstimateAtCompletionCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 63: */new FieldDef(
                ID_EstimateToCompleteCost,
                FLD_EstimateToCompleteCost,
                "=ProjectSpread.EstimateToCompleteCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 64: */new FieldDef(
                ID_PlannedExpenseCost,
                FLD_PlannedExpenseCost,
                "=ProjectSpread.PlannedExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 65: */new FieldDef(
                ID_PlannedLaborCost,
                FLD_PlannedLaborCost,
                "=ProjectSpread.PlannedLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 66: */new FieldDef(
                ID_PlannedMaterialCost,
                FLD_PlannedMaterialCost,
                "=ProjectSpread.PlannedMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 67: */new FieldDef(
                ID_PlannedNonLaborCost,
                FLD_PlannedNonLaborCost,
                "=ProjectSpread.PlannedNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 68: */new FieldDef(
                ID_PlannedTotalCost,
                FLD_PlannedTotalCost,
                "=ProjectSpread.PlannedTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 69: */new FieldDef(
                ID_PlannedValueCost,
                FLD_PlannedValueCost,
                "=ProjectSpread.PlannedValueCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 70: */new FieldDef(
                ID_RemainingExpenseCost,
                FLD_RemainingExpenseCost,
                "=ProjectSpread.RemainingExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 71: */new FieldDef(
                ID_RemainingLaborCost,
                FLD_RemainingLaborCost,
                "=ProjectSpread.RemainingLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 72: */new FieldDef(
                ID_RemainingLateExpenseCost,
                FLD_RemainingLateExpenseCost,
                "=ProjectSpread.RemainingLateExpenseCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 73: */new FieldDef(
                ID_RemainingLateLaborCost,
                FLD_RemainingLateLaborCost,
                "=ProjectSpread.RemainingLateLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 74: */new FieldDef(
                ID_RemainingLateMaterialCost,
                FLD_RemainingLateMaterialCost,
                "=ProjectSpread.RemainingLateMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 75: */new FieldDef(
                ID_RemainingLateNonLaborCost,
                FLD_RemainingLateNonLaborCost,
                "=ProjectSpread.RemainingLateNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 76: */new FieldDef(
                ID_RemainingLateTotalCost,
                FLD_RemainingLateTotalCost,
                "=ProjectSpread.RemainingLateTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 77: */new FieldDef(
                ID_RemainingMaterialCost,
                FLD_RemainingMaterialCost,
                "=ProjectSpread.RemainingMaterialCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 78: */new FieldDef(
                ID_RemainingNonLaborCost,
                FLD_RemainingNonLaborCost,
                "=ProjectSpread.RemainingNonLaborCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
            /* 79: */new FieldDef(
                ID_RemainingTotalCost,
                FLD_RemainingTotalCost,
                "=ProjectSpread.RemainingTotalCost", // column mapping
                4002, // data type
                FieldAccess.None,
                false,
                false,
                null,
                null),
        };

    // Search configuration: no indices, no display field, no stored fields.
    private static String[] searchIndices = new String[]{};
    /**
     * Returned unchanged by getSearchDisplayField, so that method yields null for this object.
     */
    private static String searchDisplayField = null;
    /**
     * Returned as is by getSearchStoredFields; it is an empty array rather than null, so callers
     * can loop over it without a null check.
     */
    private static String[] searchStoredFields = new String[]{};

    // Lookup maps built from the field definitions.
    private static final Map<String, Integer> fieldIdMap = getFieldIndexByName(fieldDefs);
    /**
     * Built by an inherited helper from the same fieldDefs array as fieldIdMap, so both maps
     * reflect the eighty entries above. These initializers must stay below fieldDefs: Java runs
     * static initializers in textual order, and they would otherwise hand the helper a null array.
     */
    private static final Map<String, Integer> fieldNameMap = getFieldIndexByIntegrationName(fieldDefs);


    /**
     * Singleton for this class.
     */
    public static final PxProjectSpreadDef PXPROJECTSPREAD_DEF = new PxProjectSpreadDef();


    /**
     * Static accessor for the <code>PxProjectSpreadDef</code> object.
     * 
     * @return The singleton instance of the <code>PxProjectSpreadDef</code>
     *         object.
     */
    public static PxProjectSpreadDef getInstance()
    {
        // Returns the instance made during class initialization; no lazy creation or locking is
        // needed, since the JVM finishes static initialization before any thread can call this.
        return (PXPROJECTSPREAD_DEF);
    }


    /**
     * Private constructor to prevent from being instantiated.
     */
    private PxProjectSpreadDef()
    {
        // Runs while the class is still initializing, because PXPROJECTSPREAD_DEF is created by a
        // static initializer. It sees filled arrays and maps only because every field it reads is
        // declared above that singleton; moving the singleton higher would pass nulls. keyFieldIds
        // carries IDs 0 and 6, that is ProjectId and StartDate. The search settings are not passed
        // here but are returned by the overridden getters below.
        super(
            PXPROJECTSPREAD_BO_NAME,
            PXPROJECTSPREAD_SERVER_BO_NAME,
            PXPROJECTSPREAD_INTEGRATION_BO_NAME,
            boTableName,
            dbSchemaName,
            false,
            false,
            keyFieldIds,
            uniqueFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIdMap,
            fieldNameMap,
            joinedDefs,
            indexFieldNames,
            defaultSort,
            false, 
            auxiliaryKey,
            auxiliaryName);
    }


    /**
     * Provides an easy-to-read string representation of this object.
     * 
     * @return The string representation.
     */
    @Override
    public String toString()
    {
        // Gives BusinessObjectDef[PxProjectSpread], built from the BO name constant alone, without
        // the table name or any field.
        return ("BusinessObjectDef[" + PXPROJECTSPREAD_BO_NAME + "]");
    }


    /**
     * Objects of this type cannot be created.
     * 
     * @return always false
     */
    @Override
    public boolean canCreate()
    {
        // Returns false with no condition for this type, overriding whatever the superclass would
        // report.
        return (false);
    }


    /**
     * Returns the search indices; empty for this object.
     * 
     * @return The array of search indices.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the same empty static array on every call, not a new array.
        return (searchIndices);
    }


    /**
     * Returns the search display field; null for this object.
     * 
     * @return the field name.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Yields null here because searchDisplayField is null; callers must handle a null display
        // field rather than expect a field name.
        return (searchDisplayField);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared empty array searchStoredFields, the same instance on each call, so no
        // stored fields are reported for this object.
        return (searchStoredFields);
    }
}
