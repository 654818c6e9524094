/*
 * Describes the UserEngine business object to the StaticBusinessObjectDef base: its names, the
 * usereng alias in PMDB, eight fields, a key, one join to User and a unique pair of fields.
 * Everything lives in static fields that the private constructor passes to the base. The single
 * instance USERENGINE_DEF is declared last, so every array and map it receives is already set. The
 * def reports that it cannot create objects and offers no search indices, display field or stored
 * fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.DBEngineType;

import java.util.Map;

public class UserEngineDef extends StaticBusinessObjectDef
{
    /**
     * Three names go to the base: the business-object name, the server name (the same text here)
     * and a different integration name, UserLicense.
     */
    public static final String USERENGINE_BO_NAME = "UserEngine";
    public static final String USERENGINE_INTEGRATION_BO_NAME = "UserLicense";
    public static final String USERENGINE_SERVER_BO_NAME = "UserEngine";
    private static final String tableAlias = "usereng";
    private static final String dbName = "PMDB";
    /**
     * Each ID_ value equals the first FieldDef argument and the field's index in fieldDefs (0 to
     * 7). Key, join and constraint arrays refer to fields by these numbers, so a new field must
     * take the next index and keep all of them in step.
     */
    public static final int ID_UserEngineId = 0;
    public static final String FLD_UserEngineId = "UserEngineId";
    public static final int ID_UserId = 1;
    public static final String FLD_UserId = "UserId";
    public static final int ID_UserName = 2;
    public static final String FLD_UserName = "UserName";
    public static final int ID_DBEngineType = 3;
    public static final String FLD_DBEngineType = "DBEngineType";
    public static final int ID_CreateDate = 4;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 5;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 6;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 7;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * Only field 0, UserEngineId, is passed as the key field id.
     */
    private static final int[] keyFieldIds = { 0 };
    private static final int[] extraFieldIds = new int[0];
    private static final String[] keyFieldNames = { FLD_UserId, FLD_DBEngineType };
    private static final String whereClause = null;
    
    private UserEngineDef()
    {
        // Static fields are set in source order before USERENGINE_DEF calls this constructor, so
        // fieldDefs, both maps and joinedObjects are non-null here. Moving the instance above them
        // would hand the base nulls.
        super(USERENGINE_BO_NAME, USERENGINE_SERVER_BO_NAME, USERENGINE_INTEGRATION_BO_NAME, tableAlias, dbName, false, false, keyFieldIds, extraFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjects, keyFieldNames, whereClause, false);
        // a user holds at most one entry per engine type (UserId + DBEngineType)
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 1, 3 }, "null") };
    }
    
    @Override
    public String toString()
    {
        return "BusinessObjectDef[UserEngine]";
    }
    
    @Override
    public boolean canCreate()
    {
        // Reports that UserEngine objects cannot be created through this definition, unlike the
        // UserObs and ViewProp defs.
        return false;
    }
    
    /**
     * The single join reaches User on usereng.user_id=users.user_id through this def's field 1
     * (UserId). UserName's column users.user_name depends on it, and DeleteMethod.Nothing is
     * passed.
     */
    private static final JoinedObjectDef[] joinedObjects = { new JoinedObjectDef("User", "usereng.user_id=users.user_id", USERENGINE_BO_NAME, new int[] { 1 }, "User", new int[] { 1 }, DeleteMethod.Nothing, false) };
    /**
     * Each column expression is "=" followed by alias.column. The last argument is a
     * pipe-separated list of key,value pairs whose name values, such as ObjectId or LicenseType,
     * differ from the FLD_ names. DBEngineType's extra string comes from
     * DBEngineType.getDBEngineType("pm").toString() during class loading, so an exception there
     * stops the class from initializing.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_UserEngineId, "=usereng.user_eng_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,ObjectId"), new FieldDef(1, FLD_UserId, "=usereng.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,UserObjectId"), new FieldDef(2, FLD_UserName, "=users.user_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,UserName"), new FieldDef(3, FLD_DBEngineType, "=usereng.db_engine_type", "", "", 4011, FieldAccess.None, DBEngineType.getDBEngineType("pm").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "DBEngineType", FieldDef.parseNumber("20"), null, null, "exposed,true|filterable,true|orderable,true|name,LicenseType|enumType,LicenseType"), new FieldDef(4, FLD_CreateDate, "=usereng.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(5, FLD_LastUpdateDate, "=usereng.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(6, FLD_CreateUser, "=usereng.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(7, FLD_LastUpdateUser, "=usereng.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };
    /**
     * The two empty arrays and the null field give this def nothing to search, and the getters
     * return these same objects.
     */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Both maps are built from fieldDefs, so they must stay below it: fieldIndexByName keys on
     * field names, and fieldIndexByIntegrationName keys on integration names.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    public static final UserEngineDef USERENGINE_DEF = new UserEngineDef();
    
    @Override
    public String[] getSearchIndices()
    {
        return UserEngineDef.searchIndices;
    }
    
    @Override
    public String getSearchDisplayField()
    {
        // Returns null, so callers must expect no display field.
        return UserEngineDef.searchDisplayField;
    }
    
    @Override
    public String[] getSearchStoredFields()
    {
        return UserEngineDef.searchStoredFields;
    }
}
