/*
 * Describes a summary business object over the wbsrsrc_assn_by_projrsrc_by_fp table with five
 * fields: project id, resource id, financial period id, that period's start date and a quantity.
 * One join, named FinancialPeriod, links fin_dates_id to the findates table so that the start date
 * can be read from there. All settings are private static constants and arrays initialized once,
 * top to bottom, at class load. The last of them creates the single instance, whose private
 * constructor passes them to StaticBusinessObjectDef; toString, canCreate and the search accessors
 * give fixed results.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

import java.util.Map;

/**
 * The private constructor makes RPSUMMARYBYPROJRSRCBYFP_DEF the only instance.
 */
public class RPSummaryByProjRsrcByFPDef extends StaticBusinessObjectDef
{
    /**
     * Also the server name, the owning object named in the FinancialPeriod join and the text
     * inside toString, so a rename reaches all of them.
     */
    public final static String RPSUMMARYBYPROJRSRCBYFP_BO_NAME = "RPSummaryByProjRsrcByFP";

    public final static String RPSUMMARYBYPROJRSRCBYFP_SERVER_BO_NAME = RPSUMMARYBYPROJRSRCBYFP_BO_NAME;
    public static final String RPSUMMARYBYPROJRSRCBYFP_INTEGRATION_BO_NAME = "";
    
    /**
     * The name of the database table associated with this business object.
     */
    private final static String  tableName = "wbsrsrc_assn_by_projrsrc_by_fp";
    /**
     * The four own-table field expressions and the join condition all start with the same table
     * name, so renaming the table means editing tableName and each of them together.
     */
    private final static String  databaseName = "PMDB";


    // Property names:
        public final static int ID_ProjectId = 0;
        /**
         * Each ID_ constant equals its FieldDef's position in fields (ProjectId 0 through Quantity
         * 4) and is that FieldDef's first argument, with the FLD_ string as its second. Adding or
         * reordering a field means renumbering these so each id and its slot stay in step.
         */
        public final static String FLD_ProjectId = "ProjectId";
        public final static int ID_ResourceId = 1;
        public final static String FLD_ResourceId = "ResourceId";
        /**
         * ID_FinancialPeriodId, 2, is the local field listed in the FinancialPeriod join, and its
         * column fin_dates_id is the left side of that join's condition, so a change to either
         * must be mirrored in the join.
         */
        public final static int ID_FinancialPeriodId = 2;
        public final static String FLD_FinancialPeriodId = "FinancialPeriodId";
        /**
         * FinancialPeriodStartDate is the only field read from another table, findates.start_date,
         * so its value comes through the join on fin_dates_id; it is also the only field declared
         * FieldAccess.ReadOnly.
         */
        public final static int ID_FinancialPeriodStartDate = 3;
        public final static String FLD_FinancialPeriodStartDate = "FinancialPeriodStartDate";
        /**
         * Quantity reads proj_summ_qty with type code 4003, against 4006 for the three ids and
         * 4001 for the start date.
         */
        public final static int ID_Quantity = 4;
        public final static String FLD_Quantity = "Quantity";

    // Primary keys Ids:
        private final static int[] keyIds = 
        {
        };
        
    // Index Ids:
        private final static int[] indexIds = 
        {
        };

    // Order By names:
        private final static String[] orderFieldNames = null;

    // Default filter string:
        private final static String defaultFilter = null;

    // Joined Objects:
        private final static JoinedObjectDef[] joinedObjects = {

        new JoinedObjectDef(

                "FinancialPeriod", 
                "wbsrsrc_assn_by_projrsrc_by_fp.fin_dates_id=findates.fin_dates_id",
                RPSUMMARYBYPROJRSRCBYFP_BO_NAME,
                new int[] {
                        ID_FinancialPeriodId
                },
                "FinancialPeriod",
                new int[] {
                        0
                },
                com.pelsavia.bo.support.DeleteMethod.Nothing,
                false
	),
        };

        // Fields:
        private final static FieldDef[] fields = {

            new FieldDef(

                    ID_ProjectId, 
                    FLD_ProjectId, 
                    "=wbsrsrc_assn_by_projrsrc_by_fp.proj_id",
                    "",
                    "",
                        4006,
                    com.pelsavia.bo.support.FieldAccess.None,
                    null,
                    null,
                    com.pelsavia.bo.support.FieldRollupType.NONE,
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
                    null
                ),

            new FieldDef(

                    ID_ResourceId, 
                    FLD_ResourceId, 
                    "=wbsrsrc_assn_by_projrsrc_by_fp.rsrc_id",
                    "",
                    "",
                        4006,
                    com.pelsavia.bo.support.FieldAccess.None,
                    null,
                    null,
                    com.pelsavia.bo.support.FieldRollupType.NONE,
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
                    null
                ),

            new FieldDef(

                    ID_FinancialPeriodId, 
                    FLD_FinancialPeriodId, 
                    "=wbsrsrc_assn_by_projrsrc_by_fp.fin_dates_id",
                    "",
                    "",
                        4006,
                    com.pelsavia.bo.support.FieldAccess.None,
                    null,
                    null,
                    com.pelsavia.bo.support.FieldRollupType.NONE,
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
                    null
                ),

            new FieldDef(

                    ID_FinancialPeriodStartDate, 
                    FLD_FinancialPeriodStartDate, 
                    "=findates.start_date",
                    "",
                    "",
                        4001,
                    com.pelsavia.bo.support.FieldAccess.ReadOnly,
                    null,
                    null,
                    com.pelsavia.bo.support.FieldRollupType.NONE,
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
                    null
                ),

            new FieldDef(

                    ID_Quantity, 
                    FLD_Quantity, 
                    "=wbsrsrc_assn_by_projrsrc_by_fp.proj_summ_qty",
                    "",
                    "",
                        4003,
                    com.pelsavia.bo.support.FieldAccess.None,
                    null,
                    null,
                    com.pelsavia.bo.support.FieldRollupType.NONE,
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
                    null
                )
        };

        private static String[] searchIndexNames = {};
        /**
         * Null reaches callers of getSearchDisplayField unchanged, so they must cope with a null
         * result.
         */
        private static String searchDisplayFieldName = null;
        private static String[] searchStoredFieldNames = {};
        
        /**
         * Must stay below fields: naming a static field that is declared further down from inside
         * a static initializer is an illegal forward reference and will not compile.
         */
        private final static Map<String, Integer> fieldIdsByName = fieldIndexByName(fields);
        /**
         * Built once from the same fields array and handed to the base constructor together with
         * the name map.
         */
        private final static Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fields);

	/** Singleton instance of the bo definition. */   
    public final static RPSummaryByProjRsrcByFPDef RPSUMMARYBYPROJRSRCBYFP_DEF =
            new RPSummaryByProjRsrcByFPDef();

    /**
     * The singleton is declared after fields, the join array and both maps, so they are set when
     * this runs; declared any higher, those would still be null when passed on.
     */
    private RPSummaryByProjRsrcByFPDef()
    {
        // Arguments are positional and follow the base constructor's parameter order: the names,
        // table and database, two false flags, the key and index ids, two -1 values, the fields
        // and both maps, the one-entry join array, the order names, the default filter and a final
        // false.
        super(
            RPSUMMARYBYPROJRSRCBYFP_BO_NAME,
            RPSUMMARYBYPROJRSRCBYFP_SERVER_BO_NAME,
            RPSUMMARYBYPROJRSRCBYFP_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            keyIds,
            indexIds,
            -1,
            -1,
            fields,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjects,
            orderFieldNames,
            defaultFilter,
            false);

    }

    /**
     * Produces a fixed label, for example BusinessObjectDef[RPSummaryByProjRsrcByFP].
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + RPSUMMARYBYPROJRSRCBYFP_BO_NAME + "]";
    }

    /**
     * Returns false on every call without consulting any state.
     */
    @Override
    public boolean canCreate()
    {
        return false;
    }


    /**
     * Returns the index names that are associated with this business object.
     * @return java.lang.String[]
     */
    @Override
	public String[] getSearchIndices()
    {
        // Returns the class's own static array rather than a copy, so all callers share one
        // instance; here it is empty.
        return searchIndexNames;
    }

    /**
     * Returns the specific field that should be retrieved and shown in search results, if any.
     * @return java.lang.String - The specific field that should be retrieved and shown in search results, if any.
     */
    @Override
	public String getSearchDisplayField()
    {
        return searchDisplayFieldName;
    }

    /**
     * Returns all the fields that should be stored when a document is written to the search index.
     * @return java.lang.String[]
     */
    @Override
	public String[] getSearchStoredFields()
    {
        // Same shared empty array on every call, as with getSearchIndices.
        return searchStoredFieldNames;
    }
}
