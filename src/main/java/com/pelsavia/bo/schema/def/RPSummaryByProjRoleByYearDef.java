/*
 * Describes a summary business object whose four fields map onto columns of the
 * wbsrsrc_assgn_by_projrole_year table: project id, role id, year start and quantity. All settings
 * are private static constants and arrays that Java initializes once, top to bottom, when the
 * class loads. The last of them creates the single instance, whose private constructor hands them
 * all to StaticBusinessObjectDef. No keys, indexes, joins, ordering or default filter are
 * declared, and toString, canCreate and the three search accessors give fixed results.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;

import java.util.Map;

/**
 * The private constructor makes RPSUMMARYBYPROJROLEBYYEAR_DEF the only instance.
 */
public class RPSummaryByProjRoleByYearDef extends StaticBusinessObjectDef
{
    /**
     * Also serves as the server name and appears in toString, so changing it changes all three.
     */
    public final static String RPSUMMARYBYPROJROLEBYYEAR_BO_NAME = "RPSummaryByProjRoleByYear";

    public final static String RPSUMMARYBYPROJROLEBYYEAR_SERVER_BO_NAME = RPSUMMARYBYPROJROLEBYYEAR_BO_NAME;
    public static final String RPSUMMARYBYPROJROLEBYYEAR_INTEGRATION_BO_NAME = "";
    
    /**
     * The name of the database table associated with this business object.
     */
    private final static String  tableName = "wbsrsrc_assgn_by_projrole_year";
    /**
     * Every field expression below starts with the same table name, so renaming the table means
     * editing tableName and all four expressions together.
     */
    private final static String  databaseName = "PMDB";


    // Property names:
        public final static int ID_ProjectId = 0;
        /**
         * Each ID_ constant equals its FieldDef's position in fields (ProjectId 0, RoleId 1,
         * YearStart 2, Quantity 3) and is that FieldDef's first argument, with the FLD_ string as
         * its second. Adding or reordering a field means renumbering these so each id and its
         * array slot stay in step.
         */
        public final static String FLD_ProjectId = "ProjectId";
        public final static int ID_RoleId = 1;
        public final static String FLD_RoleId = "RoleId";
        public final static int ID_YearStart = 2;
        /**
         * YearStart reads the year column and is the only field whose type code argument is 4001;
         * the two ids use 4006 and Quantity uses 4003.
         */
        public final static String FLD_YearStart = "YearStart";
        public final static int ID_Quantity = 3;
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

        };

        // Fields:
        private final static FieldDef[] fields = {

            new FieldDef(

                    ID_ProjectId, 
                    FLD_ProjectId, 
                    "=wbsrsrc_assgn_by_projrole_year.proj_id",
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

                    ID_RoleId, 
                    FLD_RoleId, 
                    "=wbsrsrc_assgn_by_projrole_year.role_id",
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

                    ID_YearStart, 
                    FLD_YearStart, 
                    "=wbsrsrc_assgn_by_projrole_year.year",
                    "",
                    "",
                        4001,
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

                    ID_Quantity, 
                    FLD_Quantity, 
                    "=wbsrsrc_assgn_by_projrole_year.project_summ_qty",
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
    public final static RPSummaryByProjRoleByYearDef RPSUMMARYBYPROJROLEBYYEAR_DEF =
            new RPSummaryByProjRoleByYearDef();

    /**
     * The singleton is declared after every array and map read here, so they are already set when
     * this runs; declared any higher, those would still be null when passed on.
     */
    private RPSummaryByProjRoleByYearDef()
    {
        // Arguments are positional and follow the base constructor's parameter order: the names,
        // table and database, two false flags, the key and index ids, two -1 values, the fields
        // and both maps, the joins, the order names, the default filter and a final false.
        super(
            RPSUMMARYBYPROJROLEBYYEAR_BO_NAME,
            RPSUMMARYBYPROJROLEBYYEAR_SERVER_BO_NAME,
            RPSUMMARYBYPROJROLEBYYEAR_INTEGRATION_BO_NAME,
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
     * Produces a fixed label, for example BusinessObjectDef[RPSummaryByProjRoleByYear].
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + RPSUMMARYBYPROJROLEBYYEAR_BO_NAME + "]";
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
