/*
 * Describes the PxRiskMitigation business object as a fixed schema over the riskmitx table, with
 * thirteen fields. Each field pairs a public ID constant and name constant with a FieldDef that
 * names its column. The static initializers build the FieldDef array, derive the name and column
 * lookup maps from it, and only then create the single instance, whose private constructor passes
 * all of them to StaticBusinessObjectDef. Callers reach that instance through PXRISKMITIGATION_DEF
 * or getInstance. Its overrides report that records cannot be created and that no search indexes,
 * display field or stored fields are set.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Holds no instance state of its own; every value it reports comes from static fields that the one
 * instance shares.
 */
public class PxRiskMitigationDef extends StaticBusinessObjectDef
{
    public static final String PXRISKMITIGATION_BO_NAME = ("PxRiskMitigation");
    public static final String PXRISKMITIGATION_SERVER_BO_NAME = ("PxRiskMitigation");
    public static final String PXRISKMITIGATION_INTEGRATION_BO_NAME = "";

    private static final String tableName = ("riskmitx");
    private static final String databaseName = ("PMDB");
    private static final String nullableName = null;
    private static final String nullableAltName = null;


    // Field index ids.
    public static final int ID_MitigationId = 0;
    /**
     * Each ID_ constant is the position of its FieldDef in fieldDefs, so ID_MitigationId 0 must
     * stay the first entry, and the IDs must run 0 to 12 without gaps in array order.
     */
    public static final String FLD_MitigationId = ("MitigationId");
    public static final int ID_ScoreColor = 1;
    public static final String FLD_ScoreColor = ("ScoreColor");
    public static final int ID_Score = 2;
    public static final String FLD_Score = ("Score");
    public static final int ID_ScoreText = 3;
    public static final String FLD_ScoreText = ("ScoreText");
    public static final int ID_StartDate = 4;
    /**
     * FLD_ names need not match columns: StartDate reads riskmitx.physicalstartdate and BudgetCost
     * reads riskmitx.plannedcost, so look a field up through its FieldDef rather than deriving one
     * name from the other.
     */
    public static final String FLD_StartDate = ("StartDate");
    public static final int ID_FinishDate = 5;
    public static final String FLD_FinishDate = ("FinishDate");
    public static final int ID_BaseStartDate = 6;
    public static final String FLD_BaseStartDate = ("BaseStartDate");
    public static final int ID_BaseFinishDate = 7;
    public static final String FLD_BaseFinishDate = ("BaseFinishDate");
    public static final int ID_BudgetCost = 8;
    public static final String FLD_BudgetCost = ("BudgetCost");
    public static final int ID_ActualCost = 9;
    public static final String FLD_ActualCost = ("ActualCost");
    public static final int ID_RemainingCost = 10;
    public static final String FLD_RemainingCost = ("RemainingCost");
    public static final int ID_CreateDate = 11;
    public static final String FLD_CreateDate = ("CreateDate");
    public static final int ID_LastUpdateDate = 12;
    public static final String FLD_LastUpdateDate = ("LastUpdateDate");


    /**
     * Holds field IDs, not column names; {0} makes MitigationId the only primary key field.
     */
    private static final int[] primaryKeyIndexes = new int[] {0};
    private static final int[] secondaryKeyIndexes = new int[] {};
    private static final String[] alternateKeyNames = null;
    private static final String nullableOwnerName = null;


    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[]
            {
            };

    /**
     * Entries are listed in ID order. Like fields share the fourth argument: 4015 for both
     * StartDate and BaseStartDate, 4016 for both finish dates, and 4002 for all three cost fields.
     * Only CreateDate and LastUpdateDate are marked FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]
            {
                    new FieldDef(ID_MitigationId,
                    FLD_MitigationId,
                    "=riskmitx.mitigation_id",
                    4006,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_ScoreColor,
                    FLD_ScoreColor,
                    "=riskmitx.scorecolor",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_Score,
                    FLD_Score,
                    "=riskmitx.score",
                    4007,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_ScoreText,
                    FLD_ScoreText,
                    "=riskmitx.scoretext",
                    4010,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_StartDate,
                    FLD_StartDate,
                    "=riskmitx.physicalstartdate",
                    4015,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_FinishDate,
                    FLD_FinishDate,
                    "=riskmitx.physicalfinishdate",
                    4016,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_BaseStartDate,
                    FLD_BaseStartDate,
                    "=riskmitx.physicalbasestartdate",
                    4015,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_BaseFinishDate,
                    FLD_BaseFinishDate,
                    "=riskmitx.physicalbasefinishdate",
                    4016,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_BudgetCost,
                    FLD_BudgetCost,
                    "=riskmitx.plannedcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_ActualCost,
                    FLD_ActualCost,
                    "=riskmitx.actualcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_RemainingCost,
                    FLD_RemainingCost,
                    "=riskmitx.remainingcost",
                    4002,
                    FieldAccess.None,
                    false, false, null, null),
                    new FieldDef(ID_CreateDate,
                    FLD_CreateDate,
                    "=riskmitx.create_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null),
                    new FieldDef(ID_LastUpdateDate,
                    FLD_LastUpdateDate,
                    "=riskmitx.update_date",
                    4001,
                    FieldAccess.ReadOnly,
                    false, false, null, null)
            };

    /**
     * These three are not final, but nothing here reassigns them, and the getters hand out these
     * same array instances on every call, so a write into a returned array is seen by later
     * callers.
     */
    private static String[] searchIndexNames = new String[] { };
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[] { };

    /**
     * Static fields initialize in textual order, so both maps must be declared after fieldDefs and
     * before PXRISKMITIGATION_DEF; declared below the instance, they would still be null when the
     * constructor passes them to super.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Created once during class initialization, after every static field it reads.
     */
    public static final PxRiskMitigationDef PXRISKMITIGATION_DEF = new PxRiskMitigationDef();

    public static PxRiskMitigationDef getInstance()
    {
        return PXRISKMITIGATION_DEF;
    }

    /**
     * Private, so PXRISKMITIGATION_DEF stays the only instance.
     */
    private PxRiskMitigationDef()
    {
        // The arguments are positional, so their order must follow the StaticBusinessObjectDef
        // constructor; the literal false and -1 values have no named constants here.
        super(PXRISKMITIGATION_BO_NAME,
            PXRISKMITIGATION_SERVER_BO_NAME,
            PXRISKMITIGATION_INTEGRATION_BO_NAME,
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
        // Hard-coded rather than built from PXRISKMITIGATION_BO_NAME, so renaming that constant
        // leaves this text unchanged.
        return ("BusinessObjectDef[PxRiskMitigation]");
    }

    @Override
    public boolean canCreate()
    {
        // Always false, whatever the field definitions allow.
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
