/*
 * Describes a business object, RPSummaryByResourceByWeek, that cannot be created and whose three
 * fields read rsrc_id, week_start and project_summ_qty from the wbsrsrc_assgn_by_rsrc_by_week
 * table in PMDB. It declares no keys and no joins. Static definitions are initialized top to
 * bottom, then the private constructor passes them to StaticBusinessObjectDef when the single
 * instance RPSUMMARYBYRESOURCEBYWEEK_DEF is created.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Member definition for <code>"RPSummaryByResourceByWeek"</code> business object.
 *
 */
public class RPSummaryByResourceByWeekDef
    extends StaticBusinessObjectDef
{
    /** The name of this business object. */
    public static final String RPSUMMARYBYRESOURCEBYWEEK_BO_NAME = "RPSummaryByResourceByWeek";
    public static final String RPSUMMARYBYRESOURCEBYWEEK_INTEGRATION_BO_NAME = "";
    public static final String RPSUMMARYBYRESOURCEBYWEEK_SERVER_BO_NAME = "RPSummaryByResourceByWeek";
    
    /**
     * This name also prefixes every column expression in fieldDefs, so renaming it here alone
     * leaves them inconsistent.
     */
    private static final String tableName = "wbsrsrc_assgn_by_rsrc_by_week";
    private static final String databaseName = "PMDB";

    /**
     * IDs 0 to 2 match fieldDefs order. For example, ID_Quantity is 2, the third entry, which
     * reads project_summ_qty.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_WeekStart = 1;
    public static final String FLD_WeekStart = "WeekStart";

    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    /**
     * Empty key arrays mean no primary or unique key fields, and alternateKeyNames and
     * parentKeyName are null.
     */
    private static final int[] primaryKeyIds = new int[] {
    };
    private static final int[] uniqueKeyIds = new int[] {
    };
    private static final String[] alternateKeyNames = null;
    private static final String parentKeyName = null;

    /**
     * No joins; the array is empty, not null.
     */
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
    };

    /**
     * WeekStart uses the same type code as the month and quarter start fields of the other
     * summaries, and Quantity the same code as their quantities. All three fields have
     * FieldAccess.None and FieldRollupType.NONE.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_by_rsrc_by_week.rsrc_id",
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
            ID_WeekStart,
            FLD_WeekStart,
            "=wbsrsrc_assgn_by_rsrc_by_week.week_start",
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
            "=wbsrsrc_assgn_by_rsrc_by_week.project_summ_qty",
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
     * These are non-final, but nothing in this class reassigns them.
     */
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Built from fieldDefs by inherited helpers, so they must come after it; an earlier forward
     * reference would be a compile error.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByLookupKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Must follow every static the constructor reads; placed earlier, those would still be null
     * when super runs.
     */
    public final static RPSummaryByResourceByWeekDef RPSUMMARYBYRESOURCEBYWEEK_DEF =
        new RPSummaryByResourceByWeekDef();

    /**
     * The private constructor keeps RPSUMMARYBYRESOURCEBYWEEK_DEF as the sole instance.
     */
    private RPSummaryByResourceByWeekDef()
    {
        // The literals false, false, -1, -1 and false are passed positionally and come from no
        // field.
        super(RPSUMMARYBYRESOURCEBYWEEK_BO_NAME,
              RPSUMMARYBYRESOURCEBYWEEK_SERVER_BO_NAME,
              RPSUMMARYBYRESOURCEBYWEEK_INTEGRATION_BO_NAME,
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
     * The label is a literal that must be kept in step with RPSUMMARYBYRESOURCEBYWEEK_BO_NAME by
     * hand.
     */
    @Override
    public String toString() { return "BusinessObjectDef[RPSummaryByResourceByWeek]"; }

    @Override
    public boolean canCreate()
    {
        // Always false.
        return false;
    }
    
    @Override
    public String[] getSearchIndices()
    {
        // The shared zero-length array itself is returned.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Null means there is no display field; callers must handle it.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same shared zero-length array on each call.
        return searchStoredFieldNames;
    }
}
