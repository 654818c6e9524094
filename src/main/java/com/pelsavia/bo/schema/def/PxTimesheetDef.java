/*
 * Defines the fixed schema for a timesheet business object read from the PMDB table timeshtx. It
 * has six fields, keyed by timesheet id and resource id, plus two resource names and read-only
 * create and update dates. Static tables are initialized in declaration order and then passed once
 * to the StaticBusinessObjectDef constructor for the single shared instance that getInstance
 * returns. No joins, search indices or key field names are defined, and canCreate reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxTimesheetDef extends StaticBusinessObjectDef
{
    public static final String
        PXTIMESHEET_BO_NAME = "PxTimesheet";
    
    // Empty for non-integration business objects.
    public static final String
        PXTIMESHEET_INTEGRATION_BO_NAME = "";

    public static final String
        PXTIMESHEET_SERVER_BO_NAME = "PxTimesheet";

    private static final String tableName =
        "timeshtx";
    
    private static final String schemaName = "PMDB";

    private static final String
        linkedTableName = null;
    
    private static final String integrationTableName = null;
    

    /**
     * Ids 0 and 1 (TimeSheetId and ResourceId) form keyFieldIds, and keyFieldNames is null in this
     * definition. Each ID_ value equals its FieldDef's first argument and its position in
     * fieldDefs.
     */
    public static final int ID_TimeSheetId = 0;
    public static final String FLD_TimeSheetId = "TimeSheetId";

    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";

    public static final int ID_ResourceName = 2;
    public static final String FLD_ResourceName = "ResourceName";

    /**
     * ResourceShortName reads column resourceid, which is a different column from rsrc_id, read by
     * ResourceId; both name fields use type code 4010.
     */
    public static final int ID_ResourceShortName = 3;
    public static final String FLD_ResourceShortName = "ResourceShortName";

    /**
     * CreateDate and LastUpdateDate, both with type code 4001, are the only fields marked
     * FieldAccess.ReadOnly; the other four use FieldAccess.None.
     */
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    

    /**
     * Key Field Ids.
     */
    private static final int[] keyFieldIds = {
        0,
        1,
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
     * Empty, so this definition joins no other object to timesheet rows.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
    };

    /**
     * Field definitions.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            0,
            FLD_TimeSheetId,
            "=timeshtx.ts_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            1,
            FLD_ResourceId,
            "=timeshtx.rsrc_id",
            4006,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            2,
            FLD_ResourceName,
            "=timeshtx.resourcename",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            3,
            FLD_ResourceShortName,
            "=timeshtx.resourceid",
            4010,
            FieldAccess.None,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            4,
            FLD_CreateDate,
            "=timeshtx.create_date",
            4001,
            FieldAccess.ReadOnly,
            false,
            false,
            null,
            null
        ),
        new FieldDef(
            5,
            FLD_LastUpdateDate,
            "=timeshtx.update_date",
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
    public static final PxTimesheetDef
        PXTIMESHEET_DEF = new PxTimesheetDef();

    // Obtain the singleton instance.
    public static PxTimesheetDef getInstance()
    {
	// Returns the instance built during class initialization; every call yields the same object.
	return PXTIMESHEET_DEF;
    }

    /**
     * This runs while PXTIMESHEET_DEF is initialized, after all the static tables above it, so
     * none of them is still null; declaring that constant earlier would pass nulls to the base
     * constructor.
     */
    private PxTimesheetDef()
    {
        super(
            PXTIMESHEET_BO_NAME,
            PXTIMESHEET_SERVER_BO_NAME,
            PXTIMESHEET_INTEGRATION_BO_NAME,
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
        // Yields "BusinessObjectDef[PxTimesheet]".
        return "BusinessObjectDef["+ PXTIMESHEET_BO_NAME + "]";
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
