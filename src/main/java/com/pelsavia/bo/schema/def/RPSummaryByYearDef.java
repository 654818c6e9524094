/*
 * Describes one business object over the PMDB table wbsrsrc_assgn_summary_by_year. It has five
 * fields mapped to its columns, a join to projwbs through proj_id, no keys and no search settings.
 * The static fields initialize in the order they are written. fieldDefs feeds the two lookup maps,
 * and then RPSUMMARYBYYEAR_DEF is built from all of them through the private constructor.
 * canCreate always answers false, so the definition supports reading but not creating records.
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
 * Defines the business object for RPSummaryByYear.
 */
public class RPSummaryByYearDef extends StaticBusinessObjectDef
{
    //
    // the RPSummaryByYear business object name
    //
    public static final String RPSUMMARYBYYEAR_BO_NAME = "RPSummaryByYear";

    //
    // the RPSummaryByYear server object name
    //
    public static final String RPSUMMARYBYYEAR_SERVER_BO_NAME =
        "RPSummaryByYear";

    //
    // the RPSummaryByYear business object name used for integration
    // objects.
    //
    public static final String RPSUMMARYBYYEAR_INTEGRATION_BO_NAME = "";

    //
    // backend table names
    //
    private static final String tableName =
        "wbsrsrc_assgn_summary_by_year";

    /**
     * This value is paired with tableName when the superclass is constructed, so the object reads
     * wbsrsrc_assgn_summary_by_year in PMDB.
     */
    private static final String databaseName =
        "PMDB";


    //
    // field defs
    //

    public static final int ID_ProjectId = 0;
    /**
     * The ID_ numbers run from 0 to 4 in the same order as the entries of fieldDefs. The join
     * below uses ID_ProjectId, so renumbering a field changes what the join links on.
     */
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_RoleId = 2;
    public static final String FLD_RoleId = "RoleId";
    /**
     * YearStart is mapped to the year column, not to a column named year_start.
     */
    public static final int ID_YearStart = 3;
    public static final String FLD_YearStart = "YearStart";
    /**
     * Quantity reads project_summ_qty, the same column name that the weekly summary object uses.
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
     * The one join ties ID_ProjectId to projwbs.proj_id with the *= outer-join form, so yearly
     * rows without a projwbs match are still returned. Only projwbs rows whose proj_node_flag is
     * 'Y' take part.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
    {
        new JoinedObjectDef(
            "ProjectWbs",
            "wbsrsrc_assgn_summary_by_year.proj_id*=projwbs.proj_id AND projwbs.proj_node_flag = 'Y'",
            RPSUMMARYBYYEAR_BO_NAME,
            new int[] { RPSummaryByYearDef.ID_ProjectId },
            "Projwbs",
            new int[] { 4 },
            DeleteMethod.Nothing,
            false)
    };

    /**
     * Every FieldDef here uses FieldAccess.None and FieldRollupType.NONE. The three id columns
     * share the code 4006, the year uses 4001 and the quantity uses 4003.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=wbsrsrc_assgn_summary_by_year.proj_id",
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
            "=wbsrsrc_assgn_summary_by_year.rsrc_id",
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
            "=wbsrsrc_assgn_summary_by_year.role_id",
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
            ID_YearStart,
            FLD_YearStart,
            "=wbsrsrc_assgn_summary_by_year.year",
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
            "=wbsrsrc_assgn_summary_by_year.project_summ_qty",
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
     * The position of this map matters. It reads fieldDefs, which must already be assigned when
     * this initializer runs.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(RPSummaryByYearDef.fieldDefs);

    /**
     * fieldIdsByColumn comes from the same fieldDefs. It has to be set before RPSUMMARYBYYEAR_DEF
     * further down calls the constructor.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(RPSummaryByYearDef.fieldDefs);

    //
    // the RPSummaryByYear business object definition
    //
    public static final RPSummaryByYearDef RPSUMMARYBYYEAR_DEF =
        new RPSummaryByYearDef();


    //
    // private constructor initializes all data in the BusinessObjectDef
    private RPSummaryByYearDef()
    {
        // An empty primaryKeyIds, a null keyFieldNames and a null defaultOrderBy are handed over,
        // so the object has no key and no default sort.
        super(RPSUMMARYBYYEAR_BO_NAME,
              RPSUMMARYBYYEAR_SERVER_BO_NAME,
              RPSUMMARYBYYEAR_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              alternateKeyIds,
              -1,
              -1,
              fieldDefs,
              RPSummaryByYearDef.fieldIdsByName,
              RPSummaryByYearDef.fieldIdsByColumn,
              joinedObjectDefs,
              keyFieldNames,
              defaultOrderBy,
              false);
    }


    @Override
    public String toString()
    {
        // The returned text is constant for this class.
        return "BusinessObjectDef[RPSummaryByYear]";
    }


    @Override
    public boolean canCreate()
    {
        // Always false, so creating a new RPSummaryByYear record is refused.
        return false;
    }

    //
    // see bo.BusinessObjectDef overrides
    //

    @Override
    public String[] getSearchIndices()
    {
        // The same empty static array is returned on each call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // null signals that there is no search display field.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // The same empty static array is returned on each call.
        return searchStoredFields;
    }
}
