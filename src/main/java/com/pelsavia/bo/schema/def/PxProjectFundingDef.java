/*
 * Describes the PxProjectFunding business object in the same fixed layout as the other
 * definitions: table projfundx in data source PMDB, key field ProjectFundingId and five fields
 * mapped to projfundx columns. Static fields are built in textual order: the field array, then the
 * two maps built from it, then the singleton. The private constructor passes all of them to
 * StaticBusinessObjectDef. getInstance always returns that one instance, canCreate always returns
 * false, and the search getters return empty arrays and a null display field.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Business Object definition for PxProjectFunding.
 */
public class PxProjectFundingDef extends StaticBusinessObjectDef
{
    // Names of related business objects
    public static final String PXPROJECTFUNDING_BO_NAME = "PxProjectFunding";
    public static final String PXPROJECTFUNDING_INTEGRATION_BO_NAME = "";
    public static final String PXPROJECTFUNDING_SERVER_BO_NAME = "PxProjectFunding";

    // Schema mapping info
    private static final String tableName = "projfundx";
    private static final String dataSourceName = "PMDB";
    private static final String auxDataSourceName = null;
    private static final String auxTableName = null;

    // IDs of fields
    public static final int ID_ProjectFundingId = 0;
    /**
     * IDs 0 to 4 match the order of the entries in fieldDefs. ProjectName reads column
     * projfundx.projectid and WbsId reads projfundx.epsobjectid, so the logical names do not
     * follow the column names.
     */
    public static final int ID_ProjectName = 1;
    public static final int ID_WbsId = 2;
    public static final int ID_CreateDate = 3;
    public static final int ID_LastUpdateDate = 4;


    public static final String FLD_ProjectFundingId = "ProjectFundingId";
    public static final String FLD_ProjectName = "ProjectName";
    public static final String FLD_WbsId = "WbsId";
    /**
     * CreateDate and LastUpdateDate are the only fields here given FieldAccess.ReadOnly; the other
     * three use FieldAccess.None.
     */
    public static final String FLD_CreateDate = "CreateDate";
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    // Key field IDs
    private static final int[] keyFieldIds = { ID_ProjectFundingId };

    // Alternate key field IDs
    private static final int[] alternateKeyIds = { };

    // Default order fields
    private static final String[] aliasNames  = null;
    private static final String defaultOrder  = null;
    /**
     * No joins: all five column expressions start with "=projfundx.", and keyFieldIds holds only
     * ID_ProjectFundingId.
     */
    private static final JoinedObjectDef[] joinedObjects = { };

    // Field definitions
    private static final FieldDef[] fieldDefs = new FieldDef[]
    {
        new FieldDef(ID_ProjectFundingId, FLD_ProjectFundingId,
                     "=projfundx.proj_fund_id",
                     4006, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_ProjectName, FLD_ProjectName,
                     "=projfundx.projectid",
                     4010, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_WbsId, FLD_WbsId,
                     "=projfundx.epsobjectid",
                     4006, FieldAccess.None, false, false, null, null ),
        new FieldDef(ID_CreateDate, FLD_CreateDate,
                     "=projfundx.create_date",
                     4001, FieldAccess.ReadOnly, false, false, null, null ),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate,
                     "=projfundx.update_date",
                     4001, FieldAccess.ReadOnly, false, false, null, null ),
    };

    // Search properties
    private static String[]  searchIndices = new String[] {};
    private static String    searchDisplayField = null;
    private static String[]  searchStoredFields = new String[] {};

    // Field IDs hashed by name
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    // Second lookup map built from the field definitions
    private static final Map<String, Integer> fieldNamesById = fieldIndexByIntegrationName(fieldDefs);

    // Singleton instance of this definition
    public static final PxProjectFundingDef PXPROJECTFUNDING_DEF = new PxProjectFundingDef();


    /**
     * Return the singleton definition instance.
     */
    public static PxProjectFundingDef getInstance()
    {
        // Always the same object, created once when the class initializes.
        return PXPROJECTFUNDING_DEF;
    }


    /**
     * Runs once, when PXPROJECTFUNDING_DEF is assigned. That assignment comes after fieldDefs and
     * both maps, so none of them is still null when passed to the superclass.
     */
    private PxProjectFundingDef()
    {
        // Same positional argument order as the other definitions, so the literal false and -1
        // values keep whatever meaning the superclass gives each position.
        super (
               PXPROJECTFUNDING_BO_NAME,
               PXPROJECTFUNDING_SERVER_BO_NAME,
               PXPROJECTFUNDING_INTEGRATION_BO_NAME,
               tableName,
               dataSourceName,
               false,
               false,
               keyFieldIds,
               alternateKeyIds,
               -1,
               -1,
               fieldDefs,
               fieldIdsByName,
               fieldNamesById,
               joinedObjects,
               aliasNames,
               defaultOrder,
               false,
               auxTableName,
               auxDataSourceName
        );
    }


    @Override
    public String toString()
    {
        return "BusinessObjectDef[" + PXPROJECTFUNDING_BO_NAME + "]";
    }


    /**
     * Indicates whether instances of this type can be created
     */
    @Override
    public boolean canCreate()
    {
        // Hard-coded false, independent of any field or argument.
        return false;
    }


    /**
     * Indicates which Indices are used for free text search.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array rather than a copy; it is empty as declared.
        return searchIndices;
    }


    /**
     * Indicates the field used for displaying result summary text.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }


    /**
     * Indicates which fields are stored for search results.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
