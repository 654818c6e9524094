/*
 * Describes a business object, RPSummaryByResourceByQtr, that cannot be created and whose three
 * fields read rsrc_id, qtr and project_summ_qty from the wbsrsrc_assgn_by_rsrc_by_qtr table in
 * PMDB. It declares no keys and no joins. The static field definitions are set up in textual order
 * and passed by a private constructor to StaticBusinessObjectDef through the single instance
 * RPSUMMARYBYRESOURCEBYQTR_DEF.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Member definition for <code>"RPSummaryByResourceByQtr"</code> business object.
 *
 */
public class RPSummaryByResourceByQtrDef
    extends StaticBusinessObjectDef
{
    /** The name of this business object. */
    public static final String RPSUMMARYBYRESOURCEBYQTR_BO_NAME = "RPSummaryByResourceByQtr";
    public static final String RPSUMMARYBYRESOURCEBYQTR_INTEGRATION_BO_NAME = "";
    public static final String RPSUMMARYBYRESOURCEBYQTR_SERVER_BO_NAME = "RPSummaryByResourceByQtr";
    
    /**
     * Each column expression in fieldDefs is prefixed with this table name, so the two must change
     * together.
     */
    private static final String tableName = "wbsrsrc_assgn_by_rsrc_by_qtr";
    private static final String databaseName = "PMDB";

    /**
     * The IDs 0 to 2 follow fieldDefs order. For example, ID_QuarterStart is 1 and names the
     * second entry, which reads the qtr column, not a column called quarter_start.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_QuarterStart = 1;
    public static final String FLD_QuarterStart = "QuarterStart";

    public static final int ID_Quantity = 2;
    public static final String FLD_Quantity = "Quantity";

    /**
     * No primary or unique key fields are declared, so both arrays are empty, while the alternate
     * key names and parent key are null.
     */
    private static final int[] primaryKeyIds = new int[] {
    };
    private static final int[] uniqueKeyIds = new int[] {
    };
    private static final String[] alternateKeyNames = null;
    private static final String parentKeyName = null;

    /**
     * No joined objects, so an empty array is passed to the constructor.
     */
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
    };

    /**
     * The resource id, the quarter start and the quantity each have their own type code. All three
     * share FieldAccess.None, FieldRollupType.NONE and 1111, as do all entries in the other
     * summaries.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_by_rsrc_by_qtr.rsrc_id",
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
            ID_QuarterStart,
            FLD_QuarterStart,
            "=wbsrsrc_assgn_by_rsrc_by_qtr.qtr",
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
            "=wbsrsrc_assgn_by_rsrc_by_qtr.project_summ_qty",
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
     * These are non-final, but nothing here reassigns them; they serve only the search accessors.
     */
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * These maps depend on fieldDefs already being set, so they stay below it; a forward reference
     * would not compile.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByLookupKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared last among the statics, because the constructor passes them all to super and would
     * see null otherwise.
     */
    public final static RPSummaryByResourceByQtrDef RPSUMMARYBYRESOURCEBYQTR_DEF =
        new RPSummaryByResourceByQtrDef();

    /**
     * Private, so only RPSUMMARYBYRESOURCEBYQTR_DEF exists.
     */
    private RPSummaryByResourceByQtrDef()
    {
        // The positional literals false, false, -1, -1 and false are fixed here, not read from
        // fields.
        super(RPSUMMARYBYRESOURCEBYQTR_BO_NAME,
              RPSUMMARYBYRESOURCEBYQTR_SERVER_BO_NAME,
              RPSUMMARYBYRESOURCEBYQTR_INTEGRATION_BO_NAME,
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
     * The label is hard-coded rather than built from RPSUMMARYBYRESOURCEBYQTR_BO_NAME.
     */
    @Override
    public String toString() { return "BusinessObjectDef[RPSummaryByResourceByQtr]"; }

    @Override
    public boolean canCreate()
    {
        // Returns false unconditionally.
        return false;
    }
    
    @Override
    public String[] getSearchIndices()
    {
        // Returns the one shared zero-length array, not a copy.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Null indicates that there is no display field.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same shared zero-length array each time.
        return searchStoredFieldNames;
    }
}
