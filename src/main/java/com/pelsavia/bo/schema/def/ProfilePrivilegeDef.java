package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * This class provides a singleton implementation of the {@link StaticBusinessObjectDef}
 * class for the ProfilePrivilege business object.
 */
public class ProfilePrivilegeDef extends StaticBusinessObjectDef
{
    /**
     * The client-side business object name.
     */
    public static final String PROFILEPRIVILEGE_BO_NAME = "ProfilePrivilege"; // NOI18N
    /**
     * The integration business object name.
     */
    public static final String PROFILEPRIVILEGE_INTEGRATION_BO_NAME = ""; // NOI18N
    /**
     * The server-side business object name.
     */
    public static final String PROFILEPRIVILEGE_SERVER_BO_NAME = "ProfilePrivilege"; // NOI18N
    /**
     * The database table name.
     */
    private static final String tableName = "profpriv"; // NOI18N
    /**
     * The database schema name.
     */
    private static final String schemaName = "PMDB"; // NOI18N
    /**
     * The related history table name.
     */
    private static final String historyTableName = null;
    /**
     * The related history schema name.
     */
    private static final String historySchemaName = null;
    /**
     * The id for the ProfileId field.
     */
    public static final int ID_ProfileId = 0;
    /**
     * The name for the ProfileId field.
     */
    public static final String FLD_ProfileId = "ProfileId"; // NOI18N
    /**
     * The id for the PrivilegeNumber field.
     */
    public static final int ID_PrivilegeNumber = 1;
    /**
     * The name for the PrivilegeNumber field.
     */
    public static final String FLD_PrivilegeNumber = "PrivilegeNumber"; // NOI18N
    /**
     * The id for the Privilege field.
     */
    public static final int ID_Privilege = 2;
    /**
     * The name for the Privilege field.
     */
    public static final String FLD_Privilege = "Privilege"; // NOI18N
    /**
     * The id for the AllowFlag field.
     */
    public static final int ID_AllowFlag = 3;
    /**
     * The name for the AllowFlag field.
     */
    public static final String FLD_AllowFlag = "AllowFlag"; // NOI18N
    /**
     * The id for the CreateDate field.
     */
    public static final int ID_CreateDate = 4;
    /**
     * The name for the CreateDate field.
     */
    public static final String FLD_CreateDate = "CreateDate"; // NOI18N
    /**
     * The id for the LastUpdateDate field.
     */
    public static final int ID_LastUpdateDate = 5;
    /**
     * The name for the LastUpdateDate field.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate"; // NOI18N
    /**
     * The id for the CreateUser field.
     */
    public static final int ID_CreateUser = 6;
    /**
     * The name for the CreateUser field.
     */
    public static final String FLD_CreateUser = "CreateUser"; // NOI18N
    /**
     * The id for the LastUpdateUser field.
     */
    public static final int ID_LastUpdateUser = 7;
    /**
     * The name for the LastUpdateUser field.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser"; // NOI18N
    /**
     * The primary key field information.
     */
    private static final int[] primaryKeyIds = {
        ID_ProfileId,
        ID_PrivilegeNumber
    };
    /**
     * The secondary key field information.
     */
    private static final int[] secondaryKeyIds = new int[0];
    /**
     * The indexed field information.
     */
    private static final String[] indexedFieldNames = {
        FLD_ProfileId,
        FLD_PrivilegeNumber
    };
    /**
     * The base filter.
     */
    private static final String baseFilter = null;
    /**
     * Other business objects joined to this business object.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * The field defs.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(
            ID_ProfileId,
            FLD_ProfileId, "=profpriv.prof_id", 
            4006, FieldAccess.None, 
            false, true, null, null),

        new FieldDef(
            ID_PrivilegeNumber,
            FLD_PrivilegeNumber, "=profpriv.priv_num", 
            4006, FieldAccess.None, 
            false, true, null, null),

        new FieldDef(
            ID_Privilege,
            FLD_Privilege, "=(profpriv.priv_num)", 
            4011, FieldAccess.ReadOnly, 
            false, false, null, "Privilege"),

        new FieldDef(
            ID_AllowFlag,
            FLD_AllowFlag, "=profpriv.allow_flag", 
            4009, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setLengthRanges(null, 1),

        new FieldDef(
            ID_CreateDate,
            FLD_CreateDate, "=profpriv.create_date", 
            4001, FieldAccess.ReadOnly, 
            false, false, null, null),

        new FieldDef(
            ID_LastUpdateDate,
            FLD_LastUpdateDate, "=profpriv.update_date", 
            4001, FieldAccess.ReadOnly, 
            false, false, null, null),

        new FieldDef(
            ID_CreateUser,
            FLD_CreateUser, "=profpriv.create_user", 
            4010, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setLengthRanges(null, 255),

        new FieldDef(
            ID_LastUpdateUser,
            FLD_LastUpdateUser, "=profpriv.update_user", 
            4010, FieldAccess.ReadOnly, 
            false, false, null, null)

            .setLengthRanges(null, 255)

    };
    /**
     * Search object information.
     */
    private static String[] searchIndices = {};
    /**
     * This object has no search configuration: no indices, a null display field and no stored
     * fields. The getters below hand back these exact static objects.
     */
    private static String searchDisplayField = null;
    /**
     * Empty, to stay consistent with searchIndices.
     */
    private static String[] searchStoredFields = {};
    /**
     * Maps field names to their field indices.
     */
    private static final Map<String, Integer> fieldIdByName =
        getFieldIndexByName(fieldDefs);
    /**
     * Maps field integration names to their field indices.
     */
    private static final Map<String, Integer> fieldIdByColumn =
        getFieldIndexByIntegrationName(fieldDefs);

    /**
     * The singleton instance.
     */
    public static final ProfilePrivilegeDef PROFILEPRIVILEGE_DEF = new ProfilePrivilegeDef();

    /**
     * Returns the singleton instance.
     */
    public static ProfilePrivilegeDef getInstance()
    {
        // This returns the instance built at class load. It is constructed after the field
        // definitions and lookup maps above it, since static fields initialise in declaration
        // order.
        return PROFILEPRIVILEGE_DEF;
    }

    /**
     * Ctor.
     */
    private ProfilePrivilegeDef()
    {
        // The key is composite, ProfileId followed by PrivilegeNumber, and both fields are
        // required. Privilege is a read-only field over the same column, profpriv.priv_num, typed
        // 4011 with "Privilege" as its last argument, so it must not be treated as a separate
        // stored value. AllowFlag is read-only and limited to one character. The field ids 0 to 7
        // equal each field's position in fieldDefs; the maps passed here are built from that
        // array.
        super(
            PROFILEPRIVILEGE_BO_NAME,
            PROFILEPRIVILEGE_SERVER_BO_NAME,
            PROFILEPRIVILEGE_INTEGRATION_BO_NAME,
            tableName,
            schemaName,
            false,
            false,
            primaryKeyIds,
            secondaryKeyIds,
            -1,
            -1,
            fieldDefs,
            fieldIdByName,
            fieldIdByColumn,
            joinedObjects,
            indexedFieldNames,
            baseFilter,
            false,
            historySchemaName,
            historyTableName);

        // This must follow super, since it passes this. The constraint lists the same two fields
        // in the same order as primaryKeyIds, so each profile holds a given privilege number at
        // most once. If the key order or membership changes, this list should change with it.
        uniqueConstraints =
            new UniqueConstraintDef[]
            {
                new UniqueConstraintDef(this, new int[] {
                    ID_ProfileId,
                    ID_PrivilegeNumber }, "null")
            };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        // Fixed label naming the object type only.
        return "BusinessObjectDef[ProfilePrivilege]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean canCreate()
    {
        // Returning false means new ProfilePrivilege records are not created through this def, and
        // AllowFlag is read-only here.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared empty array.
        return searchIndices;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSearchDisplayField()
    {
        // Null, as nothing is configured.
        return searchDisplayField;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the shared empty array.
        return searchStoredFields;
    }
}
