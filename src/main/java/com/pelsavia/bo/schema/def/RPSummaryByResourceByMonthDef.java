/*
 * Describes a business object, RPSummaryByResourceByMonth, that cannot be created and whose three
 * fields read rsrc_id, month_start and project_summ_qty from the wbsrsrc_assgn_by_rsrc_by_month
 * table in PMDB. It has no project field and no joins. Static arrays and maps are built in
 * declaration order and then handed by a private constructor to StaticBusinessObjectDef through
 * the single instance RPSUMMARYBYRESOURCEBYMONTH_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Member definition for <code>"RPSummaryByResourceByMonth"</code> business object.
 *
 */
public class RPSummaryByResourceByMonthDef
    extends StaticBusinessObjectDef
{
    /** The name of this business object. */
    public static final String RPSUMMARYBYRESOURCEBYMONTH_BO_NAME = "RPSummaryByResourceByMonth";
    public static final String RPSUMMARYBYRESOURCEBYMONTH_INTEGRATION_BO_NAME = "";
    public static final String RPSUMMARYBYRESOURCEBYMONTH_SERVER_BO_NAME = "RPSummaryByResourceByMonth";
    
    /**
     * The table name is repeated in each column expression of fieldDefs, so changing it here alone
     * leaves those expressions pointing at the old table.
     */
    private static final String tableName = "wbsrsrc_assgn_by_rsrc_by_month";
    private static final String databaseName = "PMDB";

    /**
     * The IDs 0 to 2 match the order of fieldDefs. For example, ID_MonthStart is 1 and names the
     * second entry, which reads month_start.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_MonthStart = 1;
    public static final String FLD_MonthStart = "MonthStart";

    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    /**
     * No key fields are declared, so both arrays are empty, and alternateKeyNames and
     * parentKeyName stay null.
     */
    private static final int[] primaryKeyIds = new int[] {
    };
    private static final int[] uniqueKeyIds = new int[] {
    };
    private static final String[] alternateKeyNames = null;
    private static final String parentKeyName = null;

    /**
     * This object joins nothing, so the array is empty rather than null.
     */
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
    };

    /**
     * ResourceId uses the same type code as the id fields of the other summaries, MonthStart the
     * code used for their period starts and Quantity the quantity code. All three have
     * FieldAccess.None and FieldRollupType.NONE.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_by_rsrc_by_month.rsrc_id",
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
            ID_MonthStart,
            FLD_MonthStart,
            "=wbsrsrc_assgn_by_rsrc_by_month.month_start",
            "",
            "",
            4001,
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
            ID_Quantity,
            FLD_Quantity,
            "=wbsrsrc_assgn_by_rsrc_by_month.project_summ_qty",
            "",
            "",
            4003,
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
    };

    /**
     * These are non-final, but nothing here reassigns them after class initialization.
     */
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Must follow fieldDefs, since referring to it by name from an earlier initializer is a
     * compile error.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByLookupKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Kept below all the statics it uses, because the constructor would otherwise run while they
     * are still null.
     */
    public final static RPSummaryByResourceByMonthDef RPSUMMARYBYRESOURCEBYMONTH_DEF =
        new RPSummaryByResourceByMonthDef();

    /**
     * The private constructor limits the class to the one static instance.
     */
    private RPSummaryByResourceByMonthDef()
    {
        // Arguments are positional; the literals false, false, -1, -1 and false are not drawn from
        // any field here.
        super(RPSUMMARYBYRESOURCEBYMONTH_BO_NAME,
              RPSUMMARYBYRESOURCEBYMONTH_SERVER_BO_NAME,
              RPSUMMARYBYRESOURCEBYMONTH_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              uniqueKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIndexByLookupKey,
              joinedObjects,
              alternateKeyNames,
              parentKeyName,
              false);
    }

    /**
     * The label is a fixed literal and must be edited by hand if the BO name changes.
     */
    @Override
    public String toString() { return "BusinessObjectDef[RPSummaryByResourceByMonth]"; }

    @Override
    public boolean canCreate()
    {
        // Always false.
        return false;
    }
    
    @Override
    public String[] getSearchIndices()
    {
        // The same zero-length array is returned on every call.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Null, so callers must check before using it.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The shared zero-length array is returned each time.
        return searchStoredFieldNames;
    }
}
