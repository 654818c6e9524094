/*
 * Describes a business object, RPSummaryByQtr, that cannot be created and whose five fields read
 * project, resource and role ids, a quarter start and a summed quantity from the
 * wbsrsrc_assgn_summary_by_qtr table in the PMDB database. It also declares one joined object,
 * ProjectWbs, which links this object's ProjectId field to "Projwbs" rows. All definitions are
 * static fields consumed by a private constructor, and the single instance RPSUMMARYBYQTR_DEF is
 * created last so that those fields are already set when it passes them to
 * StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Member definition for <code>"RPSummaryByQtr"</code> business object.
 *
 */
public class RPSummaryByQtrDef
    extends StaticBusinessObjectDef
{
    /** The name of this business object. */
    public static final String RPSUMMARYBYQTR_BO_NAME = "RPSummaryByQtr";
    public static final String RPSUMMARYBYQTR_INTEGRATION_BO_NAME = "";
    public static final String RPSUMMARYBYQTR_SERVER_BO_NAME = "RPSummaryByQtr";
    
    /**
     * Every column expression in fieldDefs and the join condition below qualify columns with this
     * table name, so a rename must reach all of them.
     */
    private static final String tableName = "wbsrsrc_assgn_summary_by_qtr";
    private static final String databaseName = "PMDB";

    /**
     * The ID_ values 0 to 4 equal the positions of their entries in fieldDefs. For example,
     * ID_RoleId is 2 and labels the third FieldDef, which reads role_id.
     */
    public static final int ID_ProjectId = 0;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_RoleId = 2;
    public static final String FLD_RoleId = "RoleId";

    public static final int ID_QuarterStart = 3;
    public static final String FLD_QuarterStart = "QuarterStart";

    public static final int ID_Quantity = 4;
    public static final String FLD_Quantity = "Quantity";

    /**
     * Both key arrays are empty, so no field is declared as a primary or unique key; the alternate
     * key names and parent key are null instead.
     */
    private static final int[] primaryKeyIds = new int[] {
    };
    private static final int[] uniqueKeyIds = new int[] {
    };
    private static final String[] alternateKeyNames = null;
    private static final String parentKeyName = null;

    /**
     * The single join is named "ProjectWbs" and keys on { ID_ProjectId }, matching the proj_id
     * column in its condition. The "*=" operator is the legacy outer-join form that keeps summary
     * rows without a matching projwbs row, and only projwbs rows with proj_node_flag 'Y' can
     * match. If ProjectId is renumbered, the key array here changes with it.
     */
    private static final JoinedObjectDef[] joinedObjects =
        new JoinedObjectDef[] {
        new JoinedObjectDef(
            "ProjectWbs",
            "wbsrsrc_assgn_summary_by_qtr.proj_id*=projwbs.proj_id AND projwbs.proj_node_flag = 'Y'",
            RPSUMMARYBYQTR_BO_NAME,
            new int[] { ID_ProjectId } ,
            "Projwbs",
            new int[] { 4 },
            DeleteMethod.Nothing,
            false),
    };
    
    /**
     * ProjectId, ResourceId and RoleId share one type code, QuarterStart and Quantity each use
     * another, and every field has FieldAccess.None and FieldRollupType.NONE.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=wbsrsrc_assgn_summary_by_qtr.proj_id",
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
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_summary_by_qtr.rsrc_id",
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
            ID_RoleId,
            FLD_RoleId,
            "=wbsrsrc_assgn_summary_by_qtr.role_id",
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
            "=wbsrsrc_assgn_summary_by_qtr.qtr",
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
            "=wbsrsrc_assgn_summary_by_qtr.project_summ_qty",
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
     * These are not final but are never reassigned here; the search accessors return them as they
     * are.
     */
    private static String[] searchIndexNames = new String[0];
    private static String searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Built from fieldDefs by inherited helpers, so these must follow fieldDefs; a forward
     * reference to it in these initializers would not compile.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByLookupKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Declared after joinedObjects, fieldDefs and the maps, because the constructor reads them and
     * would see null if this ran first.
     */
    public final static RPSummaryByQtrDef RPSUMMARYBYQTR_DEF =
        new RPSummaryByQtrDef();

    /**
     * Private, so RPSUMMARYBYQTR_DEF is the only instance.
     */
    private RPSummaryByQtrDef()
    {
        // Unlike the resource summaries, this call passes a non-empty joinedObjects array; the
        // other literals (false, false, -1, -1, false) are fixed here.
        super(RPSUMMARYBYQTR_BO_NAME,
              RPSUMMARYBYQTR_SERVER_BO_NAME,
              RPSUMMARYBYQTR_INTEGRATION_BO_NAME,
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
     * The label is a literal, separate from RPSUMMARYBYQTR_BO_NAME.
     */
    @Override
    public String toString() { return "BusinessObjectDef[RPSummaryByQtr]"; }

   @Override
   public boolean canCreate()
   {
       // Always false, so this object is never reported as creatable.
       return false;
   }
   
   @Override
   public String[] getSearchIndices()
   {
       // The shared zero-length array itself is returned, not a copy.
       return searchIndexNames;
   }

   @Override
   public String getSearchDisplayField()
   {
       // Null signals that there is no display field.
       return searchDisplayFieldName;
   }

   @Override
   public String[] getSearchStoredFields()
   {
       // Returns the shared zero-length array.
       return searchStoredFieldNames;
   }
}
