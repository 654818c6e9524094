/*
 * Describes PxActivityActivityCode over the taskactvx table in PMDB. Each row is keyed by an
 * activity id and an activity code type id, and it carries the code's value, description, type
 * name and scope, the activity's own id and name, and create and update dates. No joins are
 * defined, so every field reads a taskactvx column. Static initialization runs in textual order:
 * names, then keys and field definitions, then the maps derived from them, and last the single
 * instance that getInstance returns. canCreate reports false, and the search settings are empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityActivityCodeDef  extends StaticBusinessObjectDef {

    public static final String PXACTIVITYACTIVITYCODE_BO_NAME;
    public static final String PXACTIVITYACTIVITYCODE_SERVER_BO_NAME;
    public static final String PXACTIVITYACTIVITYCODE_INTEGRATION_BO_NAME;

    static {
        PXACTIVITYACTIVITYCODE_BO_NAME = "PxActivityActivityCode";
        PXACTIVITYACTIVITYCODE_INTEGRATION_BO_NAME = "";
        PXACTIVITYACTIVITYCODE_SERVER_BO_NAME = "PxActivityActivityCode";
    }

    private static final String tableName;
    private static final String databaseName = "PMDB";
    private static final String whereClause = null;
    private static final String orderByClause = null;

    /**
     * Several field names differ from the columns they read, so check the FieldDef before assuming
     * a column. ActivityId reads task_id, ActivityCode reads activityid, ShortName reads
     * activitycodevalue, and ActivityCodeName reads activitycodedescription.
     */
    public static final int ID_ActivityId = 0;
    public static final String FLD_ActivityId ="ActivityId";
    public static final int ID_ActivityCodeTypeId = 1;
    public static final String FLD_ActivityCodeTypeId ="ActivityCodeTypeId";
    public static final int ID_ActivityCodeName = 2;
    public static final String FLD_ActivityCodeName ="ActivityCodeName";
    public static final int ID_ActivityCodeTypeScope = 3;
    public static final String FLD_ActivityCodeTypeScope ="ActivityCodeTypeScope";
    public static final int ID_ShortName = 4;
    public static final String FLD_ShortName ="ShortName";
    public static final int ID_ActivityCodeType = 5;
    public static final String FLD_ActivityCodeType ="ActivityCodeType";
    public static final int ID_ActivityCode = 6;
    public static final String FLD_ActivityCode ="ActivityCode";
    public static final int ID_ActivityName = 7;
    public static final String FLD_ActivityName ="ActivityName";
    public static final int ID_CreateDate = 8;
    public static final String FLD_CreateDate ="CreateDate";
    public static final int ID_LastUpdateDate = 9;
    public static final String FLD_LastUpdateDate ="LastUpdateDate";
    private static final int[] primaryKeyIds;
    private static final int[] secondaryKeyIds;
    private static final String[] keyFieldNames;
    private static final String defaultSortOrder;
    private static final JoinedObjectDef[] joinedObjects;
    private static final FieldDef[] fieldDefs;

    /* Search enablement data */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];


    private static final Map<String, Integer> fieldIdByName;
    private static final Map<String, Integer> fieldIdByServerName;
    public static final PxActivityActivityCodeDef PXACTIVITYACTIVITYCODE_DEF;

    static {
        tableName = "taskactvx";

        // A composite key of field 0 (ActivityId) and field 1 (ActivityCodeTypeId), matching the
        // two names in keyFieldNames; a key lookup needs both values.
        primaryKeyIds = new int[]{
           0,1
           };
        secondaryKeyIds = new int[]{  };
        keyFieldNames = new String[] { FLD_ActivityId,  
        FLD_ActivityCodeTypeId };

        defaultSortOrder = null;

        // Empty, so every field expression below refers only to taskactvx.
        joinedObjects = new JoinedObjectDef[] {
        };

        // CreateDate and LastUpdateDate are the only fields marked FieldAccess.ReadOnly and the
        // only ones with type code 4001; all the other fields use FieldAccess.None.
        fieldDefs = new FieldDef[] { 
new FieldDef(ID_ActivityId,
FLD_ActivityId,"=taskactvx.task_id",4006,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityCodeTypeId,
FLD_ActivityCodeTypeId,"=taskactvx.actv_code_type_id",4006,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityCodeName,
FLD_ActivityCodeName,"=taskactvx.activitycodedescription",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityCodeTypeScope,
FLD_ActivityCodeTypeScope,"=taskactvx.activitycodetypescope",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ShortName,
FLD_ShortName,"=taskactvx.activitycodevalue",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityCodeType,
FLD_ActivityCodeType,"=taskactvx.activitycodetypename",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityCode,
FLD_ActivityCode,"=taskactvx.activityid",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_ActivityName,
FLD_ActivityName,"=taskactvx.activityname",4010,FieldAccess.None,false, false, null, null),
new FieldDef(ID_CreateDate,
FLD_CreateDate,"=taskactvx.create_date",4001,FieldAccess.ReadOnly,false, false, null, null),
new FieldDef(ID_LastUpdateDate,
FLD_LastUpdateDate,"=taskactvx.update_date",4001,FieldAccess.ReadOnly,false, false, null, null)
        };

        // Derived from fieldDefs, so these calls must come after its assignment, or they would
        // receive null.
        fieldIdByName = fieldIndexByName(fieldDefs);
        fieldIdByServerName = fieldIndexByIntegrationName(fieldDefs);
        // Built last because the constructor passes every static table above to the superclass;
        // constructing it earlier would pass null for tables not yet set.
        PXACTIVITYACTIVITYCODE_DEF = new PxActivityActivityCodeDef();
    }

    public static PxActivityActivityCodeDef getInstance() {
        return PXACTIVITYACTIVITYCODE_DEF;
    }

    private PxActivityActivityCodeDef() {
        super(PXACTIVITYACTIVITYCODE_BO_NAME, PXACTIVITYACTIVITYCODE_SERVER_BO_NAME, PXACTIVITYACTIVITYCODE_INTEGRATION_BO_NAME, tableName, databaseName, false, false, primaryKeyIds, secondaryKeyIds, -1, -1, fieldDefs, fieldIdByName, fieldIdByServerName, joinedObjects, keyFieldNames, defaultSortOrder, false, orderByClause, whereClause);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxActivityActivityCode]";
    }

    /**
     * Always false, whatever the field values.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    /**
     * Returns the shared static array itself, which is empty here, so a change a caller makes to
     * it would be seen by every later caller.
     */
    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }


}
