/*
 * Defines the fixed schema for a user business object read from the PMDB table usersx. It has
 * twelve fields keyed by user id alone, covering financial period start and end object ids,
 * currency names, project and assignment preferences, a super-user flag and read-only create and
 * update dates. The static tables are built in declaration order and then handed once to the
 * StaticBusinessObjectDef constructor for the single shared instance that getInstance returns. No
 * joins or search data are defined, and canCreate reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * All definition data sits in static tables, and the private constructor makes PXUSER_DEF the only
 * instance.
 */
public class PxUserDef extends StaticBusinessObjectDef
{
    public static final String
        PXUSER_BO_NAME = "PxUser";
    
    // Empty for non-integration business objects.
    public static final String
        PXUSER_INTEGRATION_BO_NAME = "";

    public static final String
        PXUSER_SERVER_BO_NAME = "PxUser";

    private static final String tableName =
        "usersx";
    
    private static final String schemaName = "PMDB";

    private static final String
        linkedTableName = null;
    
    private static final String integrationTableName = null;
    

    /**
     * UserId (id 0) is the sole entry in keyFieldIds, and keyFieldNames is null. Each ID_ value
     * equals its FieldDef's first argument and its position in fieldDefs.
     */
    public static final int ID_UserId = 0;
    public static final String FLD_UserId = "UserId";

    /**
     * EndFinDatesIndex reads financialperiodendobjectid, and StartFinDatesIndex (id 9) reads
     * financialperiodstartobjectid. Both carry type code 4006 like UserId, and their ids are not
     * adjacent because ids follow the order of entries in fieldDefs.
     */
    public static final int ID_EndFinDatesIndex = 1;
    public static final String FLD_EndFinDatesIndex = "EndFinDatesIndex";

    /**
     * CurrencyName reads currencyname, while CurrencyShortName (id 7) reads currencyid; both use
     * type code 4010.
     */
    public static final int ID_CurrencyName = 2;
    public static final String FLD_CurrencyName = "CurrencyName";

    public static final int ID_NewProjectDurationType = 3;
    public static final String FLD_NewProjectDurationType = "NewProjectDurationType";

    public static final int ID_AssignmentStaffingPreference = 4;
    public static final String FLD_AssignmentStaffingPreference = "AssignmentStaffingPreference";

    /**
     * RespectActivityDurationType and IsAdminSuperUser (id 8) are the two fields with type code
     * 4009, while the preference fields at ids 3, 4 and 6 use 4010.
     */
    public static final int ID_RespectActivityDurationType = 5;
    public static final String FLD_RespectActivityDurationType = "RespectActivityDurationType";

    public static final int ID_RateSourcePreference = 6;
    public static final String FLD_RateSourcePreference = "RateSourcePreference";

    public static final int ID_CurrencyShortName = 7;
    public static final String FLD_CurrencyShortName = "CurrencyShortName";

    public static final int ID_IsAdminSuperUser = 8;
    public static final String FLD_IsAdminSuperUser = "IsAdminSuperUser";

    public static final int ID_StartFinDatesIndex = 9;
    public static final String FLD_StartFinDatesIndex = "StartFinDatesIndex";

    /**
     * CreateDate and LastUpdateDate, both with type code 4001, are the only FieldAccess.ReadOnly
     * fields; every other field uses FieldAccess.None.
     */
    public static final int ID_CreateDate = 10;
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * LastUpdateDate, id 11, is the last field. A new field would take id 12 and go at the end of
     * fieldDefs, which keeps the id, the array position and the FieldDef argument equal.
     */
    public static final int ID_LastUpdateDate = 11;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    

    /**
     * Key Field Ids.
     */
    private static final int[] keyFieldIds = {
        0,
    };

    /**
     * Secondary key Field Ids.
     */
    private static final int[] secondaryKeyFieldIds = {
        // empty;
    };

    /**
     * Key Field Names.
     */
    private static final String[] keyFieldNames = null;
    
    /**
     * Lookup name field; none for this business object.
     */
    private static final String
        lookupName = null;


    /**
     * Empty, so this definition joins no other object.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
    };

    /**
     * Field definitions.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            0,
            FLD_UserId,
            "=usersx.user_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            1,
            FLD_EndFinDatesIndex,
            "=usersx.financialperiodendobjectid",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            2,
            FLD_CurrencyName,
            "=usersx.currencyname",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            3,
            FLD_NewProjectDurationType,
            "=usersx.newprojectdurationtype",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            4,
            FLD_AssignmentStaffingPreference,
            "=usersx.assignmentstaffingpreference",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            5,
            FLD_RespectActivityDurationType,
            "=usersx.respectactivitydurationtype",
            4009,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            6,
            FLD_RateSourcePreference,
            "=usersx.ratesourcepreference",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            7,
            FLD_CurrencyShortName,
            "=usersx.currencyid",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            8,
            FLD_IsAdminSuperUser,
            "=usersx.issuperuser",
            4009,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            9,
            FLD_StartFinDatesIndex,
            "=usersx.financialperiodstartobjectid",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            10,
            FLD_CreateDate,
            "=usersx.create_date",
            4001,
            FieldAccess.ReadOnly,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            11,
            FLD_LastUpdateDate,
            "=usersx.update_date",
            4001,
            FieldAccess.ReadOnly,
            false,
            false,
            null,
            null
        ),
    };

    /**
     * Search indices.
     */
    private static String[] searchIndices = {
    };

    /**
     * FieldDef name for the search display text.
     */
    private static String searchDisplayField = null;

    /**
     * FieldDef names stored for search.
     */
    private static String[] searchStoredFields = {
    };
    
    /**
     * Field Ids by Name.
     */
    private static final Map<String,Integer> fieldIdsByName = 
        getFieldIndexByName(fieldDefs);
    
    /**
     * Field Ids by integration name.
     */
    private static final Map<String,Integer> fieldIdsByColumn = 
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Singleton instance.
     */
    public static final PxUserDef
        PXUSER_DEF = new PxUserDef();

    // Obtain the singleton instance.
    public static PxUserDef getInstance()
    {
	// Returns the instance built during class initialization; every call yields the same object.
	return PXUSER_DEF;
    }

    /**
     * This runs while PXUSER_DEF is initialized, after every static table above it, so the field
     * tables and the maps derived from fieldDefs are already set; moving that constant earlier
     * would pass nulls.
     */
    private PxUserDef()
    {
        super(
            PXUSER_BO_NAME,
            PXUSER_SERVER_BO_NAME,
            PXUSER_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,
            false,
            keyFieldIds,
            secondaryKeyFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIdsByName,
            fieldIdsByColumn,
            joinedObjectDefs,
            keyFieldNames,
            lookupName,
            false,
            // integrationTableName
            integrationTableName,
            // linked table name
            linkedTableName
        );
    }

    @Override
    public String toString()
    {
        // Yields "BusinessObjectDef[PxUser]".
        return "BusinessObjectDef["+ PXUSER_BO_NAME + "]";
    }

    // Return true if Business Object can be created.
    @Override
    public boolean canCreate()
    {
        // Always false, independent of any state.
        return false;
    }

    /**
     * Retrieves the search indices.
     * @return The array of search index names.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty static array itself, not a copy.
        return searchIndices;
    }

    /**
     * Retrieves the FieldDef name for the search display text.
     * @return The field name.
     */
    @Override
    public String getSearchDisplayField()
    {
        // Always null, because nothing in this class assigns searchDisplayField.
        return searchDisplayField;
    }

    /**
     * Retrieves the FieldDef names stored for search.
     * @return The array of field names.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared empty static array itself on every call.
        return searchStoredFields;
    }

}
