/*
 * Describes the PxRiskResponsePlan business object as a fixed schema over the riskrspplnx table,
 * with thirteen fields. Eleven of them are named RollupMitigation*, and the rest are the response
 * ID and two timestamps. Each field pairs a public ID and name constant with a FieldDef naming its
 * column. The static initializers build the FieldDef array, then the name and column maps, and
 * then the single instance, which the private constructor passes to StaticBusinessObjectDef.
 * Callers use PXRISKRESPONSEPLAN_DEF or getInstance. The overrides refuse creation and report no
 * search configuration.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Keeps no per-instance state; every value it reports comes from its static fields.
 */
public class PxRiskResponsePlanDef extends StaticBusinessObjectDef
{
    public static final String PXRISKRESPONSEPLAN_BO_NAME = ("PxRiskResponsePlan");
    public static final String PXRISKRESPONSEPLAN_SERVER_BO_NAME = ("PxRiskResponsePlan");
    public static final String PXRISKRESPONSEPLAN_INTEGRATION_BO_NAME = "";

    private static final String tableName = ("riskrspplnx");
    private static final String databaseName = ("PMDB");
    private static final String nullableName = null;
    private static final String nullableAltName = null;


    // Field index ids.
    public static final int ID_ResponseId = 0;
    /**
     * ResponseId has ID 0, which is both the first FieldDef position and the only primary key
     * index.
     */
    public static final String FLD_ResponseId = ("ResponseId");
    public static final int ID_RollupMitigationScore = 1;
    /**
     * The RollupMitigation* IDs follow their own order, which differs from PxRiskMitigationDef's:
     * RollupMitigationScore is 1 here, while Score is 2 there. A field ID from one class cannot be
     * used to index the other.
     */
    public static final String FLD_RollupMitigationScore = ("RollupMitigationScore");
    public static final int ID_RollupMitigationFinishDate = 2;
    public static final String FLD_RollupMitigationFinishDate = ("RollupMitigationFinishDate");
    public static final int ID_RollupMitigationRemainingCost = 3;
    public static final String FLD_RollupMitigationRemainingCost = ("RollupMitigationRemainingCost");
    public static final int ID_RollupMitigationStartDate = 4;
    public static final String FLD_RollupMitigationStartDate = ("RollupMitigationStartDate");
    public static final int ID_RollupMitigationBaseFinishDate = 5;
    /**
     * The Rollup field names drop the prefix in their columns, and the Base fields map to planned
     * columns: this one reads riskrspplnx.plannedfinishdate and BaseStartDate reads
     * plannedstartdate.
     */
    public static final String FLD_RollupMitigationBaseFinishDate = ("RollupMitigationBaseFinishDate");
    public static final int ID_RollupMitigationBaseStartDate = 6;
    public static final String FLD_RollupMitigationBaseStartDate = ("RollupMitigationBaseStartDate");
    public static final int ID_RollupMitigationBudgetCost = 7;
    /**
     * RollupMitigationBudgetCost reads riskrspplnx.plannedcost, the same column name that
     * BudgetCost uses on riskmitx.
     */
    public static final String FLD_RollupMitigationBudgetCost = ("RollupMitigationBudgetCost");
    public static final int ID_RollupMitigationScoreColor = 8;
    public static final String FLD_RollupMitigationScoreColor = ("RollupMitigationScoreColor");
    public static final int ID_RollupMitigationScoreText = 9;
    public static final String FLD_RollupMitigationScoreText = ("RollupMitigationScoreText");
    public static final int ID_RollupMitigationActualCost = 10;
    public static final String FLD_RollupMitigationActualCost = ("RollupMitigationActualCost");
    public static final int ID_CreateDate = 11;
    public static final String FLD_CreateDate = ("CreateDate");
    public static final int ID_LastUpdateDate = 12;
    public static final String FLD_LastUpdateDate = ("LastUpdateDate");


    /**
     * Lists field IDs, not column names; {0} selects ResponseId as the only primary key field.
     */
    private static final int[] primaryKeyIndexes = new int[] {0};
    private static final int[] secondaryKeyIndexes = new int[] {};
    private static final String[] alternateKeyNames = null;
    private static final String nullableOwnerName = null;


    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]
            {
            };

    /**
     * Entries must stay in ID order, because each one's position equals its ID_ constant; for
     * example, RollupMitigationStartDate is the fifth entry because its ID is 4. Only CreateDate
     * and LastUpdateDate are FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]
            {
                    new FieldDef(ID_ResponseId,
                    FLD_ResponseId,
                    "=riskrspplnx.response_id",
                    4006,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationScore,
                    FLD_RollupMitigationScore,
                    "=riskrspplnx.score",
                    4007,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationFinishDate,
                    FLD_RollupMitigationFinishDate,
                    "=riskrspplnx.finishdate",
                    4016,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationRemainingCost,
                    FLD_RollupMitigationRemainingCost,
                    "=riskrspplnx.remainingcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationStartDate,
                    FLD_RollupMitigationStartDate,
                    "=riskrspplnx.startdate",
                    4015,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationBaseFinishDate,
                    FLD_RollupMitigationBaseFinishDate,
                    "=riskrspplnx.plannedfinishdate",
                    4016,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationBaseStartDate,
                    FLD_RollupMitigationBaseStartDate,
                    "=riskrspplnx.plannedstartdate",
                    4015,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationBudgetCost,
                    FLD_RollupMitigationBudgetCost,
                    "=riskrspplnx.plannedcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationScoreColor,
                    FLD_RollupMitigationScoreColor,
                    "=riskrspplnx.scorecolor",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationScoreText,
                    FLD_RollupMitigationScoreText,
                    "=riskrspplnx.scoretext",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RollupMitigationActualCost,
                    FLD_RollupMitigationActualCost,
                    "=riskrspplnx.actualcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_CreateDate,
                    FLD_CreateDate,
                    "=riskrspplnx.create_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null),
                    new FieldDef(ID_LastUpdateDate,
                    FLD_LastUpdateDate,
                    "=riskrspplnx.update_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null)
            };

    /**
     * Not final, but never reassigned here; the getters return these same array instances, so a
     * caller writing into one changes what later callers see.
     */
    private static String[] searchIndexNames = new String[] { };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[] { };

    /**
     * Must stay below fieldDefs and above PXRISKRESPONSEPLAN_DEF, since static initializers run in
     * textual order, and the constructor would otherwise pass null maps to super.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * The single instance, created during class initialization once every static it reads is set.
     */
    public static final PxRiskResponsePlanDef PXRISKRESPONSEPLAN_DEF = new PxRiskResponsePlanDef();

    public static PxRiskResponsePlanDef getInstance()
    {
        return PXRISKRESPONSEPLAN_DEF;
    }

    /**
     * Private, so PXRISKRESPONSEPLAN_DEF is the only instance.
     */
    private PxRiskResponsePlanDef()
    {
        // Arguments are positional and must match the StaticBusinessObjectDef constructor's order;
        // the literal false and -1 values have no named constants here.
        super(PXRISKRESPONSEPLAN_BO_NAME,
            PXRISKRESPONSEPLAN_SERVER_BO_NAME,
            PXRISKRESPONSEPLAN_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIndexes,
            secondaryKeyIndexes,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjectDefs,
            alternateKeyNames,
            nullableOwnerName,
            false,
            nullableAltName,
            nullableName);
    }

    @Override
    public String toString()
    {
        // Hard-coded, so it does not follow a change to PXRISKRESPONSEPLAN_BO_NAME.
        return ("BusinessObjectDef[PxRiskResponsePlan]");
    }

    @Override
    public boolean canCreate()
    {
        // Always false.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        return (searchIndexNames);
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, because no display field is configured.
        return (searchDisplayFieldName);
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return (searchStoredFieldNames);
    }
}
