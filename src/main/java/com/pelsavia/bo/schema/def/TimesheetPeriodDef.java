/*
 * Describes the tsdates table of the PMDB database as a business object with seven fields, handing
 * its names, key IDs, field definitions and lookup maps to the StaticBusinessObjectDef
 * constructor. The public ID and FLD constants let callers address each field by position or by
 * name. The only instance is the TIMESHEETPERIOD_DEF constant, built once when the class
 * initializes. Static fields initialize in textual order, so every array and map the constructor
 * needs exists before that constant is created.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Provides basic type information for the TimesheetPeriod business object.
 */
public class TimesheetPeriodDef extends StaticBusinessObjectDef
{
    public static final String TIMESHEETPERIOD_BO_NAME = "TimesheetPeriod";
    public static final String TIMESHEETPERIOD_SERVER_BO_NAME = TIMESHEETPERIOD_BO_NAME;
    /**
     * Server and integration names both reuse the business object name, so all three identifiers
     * read "TimesheetPeriod".
     */
    public static final String TIMESHEETPERIOD_INTEGRATION_BO_NAME = TIMESHEETPERIOD_BO_NAME;
    private static final String tableName = "tsdates";
    private static final String dbName = "PMDB";
    
    /**
     * Each ID value equals the position of its FieldDef in fieldDefs, from TimeSheetId at 0 to
     * LastUpdateUser at 6; the int arrays below, such as primaryKeyIds, refer to fields by these
     * IDs.
     */
    public static final int ID_TimeSheetId = 0;
    public static final String FLD_TimeSheetId = "TimeSheetId";
    public static final int ID_StartDate = 1;
    public static final String FLD_StartDate = "StartDate";
    public static final int ID_EndDate = 2;
    public static final String FLD_EndDate = "EndDate";
    public static final int ID_CreateDate = 3;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 4;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 5;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 6;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    
    /**
     * The single key field is ID 0, TimeSheetId.
     */
    private static final int[] primaryKeyIds = new int[] { 0 };
    private static final int[] relatedIds = new int[] { };
    /**
     * Rows sort by StartDate and then EndDate; defaultSort stays null.
     */
    private static final String[] sortFieldNames = new String[] { FLD_StartDate, FLD_EndDate };
    private static final String defaultSort = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] { };
    /**
     * Each column expression is '=' followed by table.column, and the last argument packs settings
     * as key,value pairs joined by '|', where the name key can differ from the FLD name, as
     * TimeSheetId uses ObjectId. The four audit fields, CreateDate through LastUpdateUser, are
     * FieldAccess.ReadOnly and repeat access,ReadOnly in that string, while the first three use
     * FieldAccess.None.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_TimeSheetId, FLD_TimeSheetId, "=tsdates.ts_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef(ID_StartDate, FLD_StartDate, "=tsdates.start_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,StartDate"),
        new FieldDef(ID_EndDate, FLD_EndDate, "=tsdates.end_date", "", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,EndDate"),
        new FieldDef(ID_CreateDate, FLD_CreateDate, "=tsdates.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=tsdates.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser, FLD_CreateUser, "=tsdates.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=tsdates.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };
    private static String[] searchIndices = new String[] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] { };
    /**
     * Both maps are built from fieldDefs, which must be declared above them: a static initializer
     * placed earlier would see fieldDefs as null.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    public boolean isGlobal() { return true; }
    private TimesheetPeriodDef()
    {
        super(TIMESHEETPERIOD_BO_NAME, TIMESHEETPERIOD_SERVER_BO_NAME, TIMESHEETPERIOD_INTEGRATION_BO_NAME, 
              tableName, dbName, false, false, primaryKeyIds, relatedIds, 
              -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, 
              joinedObjects, sortFieldNames, defaultSort, false);
    }
    public String toString() { return "BusinessObjectDef[TimesheetPeriod]"; }
    public boolean canCreate() { return true; }
    /**
     * These getters return the shared static arrays themselves, so every call yields the same
     * instance; both arrays are empty and searchDisplayField is null.
     */
    public String[] getSearchIndices() { return searchIndices; }
    public String getSearchDisplayField() { return searchDisplayField; }
    public String[] getSearchStoredFields() { return searchStoredFields; }
    
    /**
     * Declared last so the constructor runs after every other static field is set; moved higher,
     * it would pass null arrays and maps to the superclass.
     */
    public static final TimesheetPeriodDef TIMESHEETPERIOD_DEF = new TimesheetPeriodDef();
}
