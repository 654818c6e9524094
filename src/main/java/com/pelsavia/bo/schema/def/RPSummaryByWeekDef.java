/*
 * Describes one business object over the PMDB table wbsrsrc_assgn_summary_by_week, with five
 * fields that each map to one column, a join to projwbs on proj_id, no primary or alternate key
 * and no search fields. Java runs static initializers from top to bottom. The field array is
 * therefore built before the name and column maps, and all three exist before the single shared
 * instance is created and hands them to the StaticBusinessObjectDef constructor. The class creates
 * only that one instance, and canCreate refuses creation.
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
 * Defines the business object for RPSummaryByWeek.
 */
public class RPSummaryByWeekDef extends StaticBusinessObjectDef
{
    //
    // the RPSummaryByWeek business object name
    //
    public static final String RPSUMMARYBYWEEK_BO_NAME = "RPSummaryByWeek";

    //
    // the RPSummaryByWeek server object name
    //
    public static final String RPSUMMARYBYWEEK_SERVER_BO_NAME =
        "RPSummaryByWeek";

    //
    // the RPSummaryByWeek business object name used for integration
    // objects.
    //
    public static final String RPSUMMARYBYWEEK_INTEGRATION_BO_NAME = "";

    //
    // backend table names
    //
    private static final String tableName =
        "wbsrsrc_assgn_summary_by_week";

    /**
     * The table name and this database name go together into the superclass constructor, so every
     * query for this object targets wbsrsrc_assgn_summary_by_week in PMDB.
     */
    private static final String databaseName =
        "PMDB";


    //
    // field defs
    //

    public static final int ID_ProjectId = 0;
    /**
     * Each ID_ value equals the position of its FieldDef in fieldDefs, from 0 to 4, and each FLD_
     * string is that field's name. If fields are added or reordered, keep both in step, because
     * the join and the key arrays refer to fields through these IDs.
     */
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_RoleId = 2;
    public static final String FLD_RoleId = "RoleId";
    /**
     * WeekStart reads the week_start column and is declared with 4001 where the three id fields
     * pass 4006.
     */
    public static final int ID_WeekStart = 3;
    public static final String FLD_WeekStart = "WeekStart";
    /**
     * Quantity maps to project_summ_qty, so the field name and the column name differ.
     */
    public static final int ID_Quantity = 4;
    public static final String FLD_Quantity = "Quantity";


    //
    // primary key field ids
    //
    private static final int[] primaryKeyIds = {};

    //
    // alternate key field ids
    //
    private static final int[] alternateKeyIds = {};

    //
    // key field names
    //
    private static final String[] keyFieldNames = null;

    //
    // the DEFAULT ORDER BY string
    //
    private static final String defaultOrderBy = null;

    /**
     * The single join links ID_ProjectId to projwbs.proj_id with the older *= outer-join form,
     * which keeps summary rows that have no matching projwbs row. It also limits the joined rows
     * to those whose proj_node_flag is 'Y'. DeleteMethod.Nothing is passed for the link.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
    {
        new JoinedObjectDef(
            "ProjectWbs",
            "wbsrsrc_assgn_summary_by_week.proj_id*=projwbs.proj_id AND projwbs.proj_node_flag = 'Y'",
            RPSUMMARYBYWEEK_BO_NAME,
            new int[] { RPSummaryByWeekDef.ID_ProjectId },
            "Projwbs",
            new int[] { 4 },
            DeleteMethod.Nothing,
            false)
    };

    /**
     * Each expression is "=" followed by table.column. All five fields use FieldAccess.None and
     * FieldRollupType.NONE, and they differ only in id, name, column and the numeric code.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=wbsrsrc_assgn_summary_by_week.proj_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_ResourceId,
            FLD_ResourceId,
            "=wbsrsrc_assgn_summary_by_week.rsrc_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_RoleId,
            FLD_RoleId,
            "=wbsrsrc_assgn_summary_by_week.role_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_WeekStart,
            FLD_WeekStart,
            "=wbsrsrc_assgn_summary_by_week.week_start",
            "", "",
            4001,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_Quantity,
            FLD_Quantity,
            "=wbsrsrc_assgn_summary_by_week.project_summ_qty",
            "", "",
            4003,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null)

    };

    private static String[] searchIndices =
    { };

    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };

    /**
     * This map must be declared after fieldDefs. If it moved above, fieldIndexByName would receive
     * a null array during static initialization.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(RPSummaryByWeekDef.fieldDefs);

    /**
     * This map is built from the same array as fieldIdsByName. Both must exist before
     * RPSUMMARYBYWEEK_DEF is constructed below, or the constructor would pass nulls.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(RPSummaryByWeekDef.fieldDefs);

    //
    // the RPSummaryByWeek business object definition
    //
    public static final RPSummaryByWeekDef RPSUMMARYBYWEEK_DEF =
        new RPSummaryByWeekDef();


    //
    // private constructor initializes all data in the BusinessObjectDef
    private RPSummaryByWeekDef()
    {
        // The constructor passes an empty primaryKeyIds, a null keyFieldNames and a null
        // defaultOrderBy, so this object supplies no key and no default ordering to the
        // superclass.
        super(RPSUMMARYBYWEEK_BO_NAME,
              RPSUMMARYBYWEEK_SERVER_BO_NAME,
              RPSUMMARYBYWEEK_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              alternateKeyIds,
              -1,
              -1,
              fieldDefs,
              RPSummaryByWeekDef.fieldIdsByName,
              RPSummaryByWeekDef.fieldIdsByColumn,
              joinedObjectDefs,
              keyFieldNames,
              defaultOrderBy,
              false);
    }


    @Override
    public String toString()
    {
        // The label is fixed and does not vary with any data.
        return "BusinessObjectDef[RPSummaryByWeek]";
    }


    @Override
    public boolean canCreate()
    {
        // Returning false tells callers that new records of this object cannot be created.
        return false;
    }

    //
    // see bo.BusinessObjectDef overrides
    //

    @Override
    public String[] getSearchIndices()
    {
        // Every call returns the same empty array, so no search index names are reported.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // A null value means no field is offered for search display.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty array on every call.
        return searchStoredFields;
    }
}
