/*
 * Describes a business object over table rsrcrolex in database PMDB that pairs a resource with a
 * role. It has nine column-bound fields and a composite key of ResourceId and RoleId, which is
 * also declared as a unique constraint. Static field definitions and lookup maps are built first.
 * The shared instance at the bottom of the class then passes them to StaticBusinessObjectDef and
 * adds the constraint. getInstance returns that instance; creation is reported as not allowed, and
 * no search settings are defined.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxResourceRoleDef extends StaticBusinessObjectDef
{
    public static final String PXRESOURCEROLE_BO_NAME =
		                            "PxResourceRole";
    public static final String PXRESOURCEROLE_INTEGRATION_BO_NAME =
		                            "";
    public static final String PXRESOURCEROLE_SERVER_BO_NAME =
		                            "PxResourceRole";

    private static final String tableName = "rsrcrolex";
    private static final String dbName = "PMDB";
    private static final String auditTableName = null;
    private static final String historyTableName = null;
    
    /**
     * IDs run from 0 to 8 in the same order as the entries of fieldDefs.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_RoleId = 1;
    public static final String FLD_RoleId = "RoleId";
    public static final int ID_RoleName = 2;
    public static final String FLD_RoleName = "RoleName";
    public static final int ID_SkillLevelEnum = 3;
    public static final String FLD_SkillLevelEnum = "SkillLevelEnum";
    public static final int ID_ResourceName = 4;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_RoleShortName = 5;
    public static final String FLD_RoleShortName = "RoleShortName";
    public static final int ID_ResourceShortName = 6;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_CreateDate = 7;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 8;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * Literal field IDs 0 and 1, meaning ResourceId and RoleId; they must be kept in step with the
     * ID constants by hand.
     */
    private static final int[] primaryKeyIds = new int[] {
        0,1};

    private static final int[] altKeyIds = new int[] {
    };

    /**
     * Unlike the key array, this names the key fields through their FLD_ constants, listed in the
     * same order as primaryKeyIds.
     */
    private static final String[] keyFieldNames = new String[] {
        FLD_ResourceId,
	FLD_RoleId,};

    private static final String aliasName = null;

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
    };

    /**
     * Each column expression starts with '=' followed by rsrcrolex and the column name. CreateDate
     * and LastUpdateDate are the only ReadOnly fields. SkillLevelEnum reads proficiency,
     * RoleShortName reads roleid and ResourceShortName reads resourceid.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcrolex.rsrc_id", 0x0fa6, FieldAccess.None, false, false, null, null), // ResourceId

        new FieldDef(ID_RoleId, FLD_RoleId, "=rsrcrolex.role_id", 0x0fa6, FieldAccess.None, false, false, null, null), // RoleId

        new FieldDef(ID_RoleName, FLD_RoleName, "=rsrcrolex.rolename", 0x0faa, FieldAccess.None, false, false, null, null), // RoleName

        new FieldDef(ID_SkillLevelEnum, FLD_SkillLevelEnum, "=rsrcrolex.proficiency", 0x0faa, FieldAccess.None, false, false, null, null), // SkillLevelEnum

        new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrcrolex.resourcename", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceName

        new FieldDef(ID_RoleShortName, FLD_RoleShortName, "=rsrcrolex.roleid", 0x0faa, FieldAccess.None, false, false, null, null), // RoleShortName

        new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrcrolex.resourceid", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceShortName

        new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcrolex.create_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // CreateDate

        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcrolex.update_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // LastUpdateDate
        };

    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };


    /**
     * Built from fieldDefs during class initialization, so fieldDefs must be declared above this
     * line.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static PxResourceRoleDef getInstance()
    {
        return PXRESOURCEROLE_DEF;
    }

    private PxResourceRoleDef()
    {
        // Every static argument is already initialized here because the instance field is declared
        // after them.
        super(PXRESOURCEROLE_BO_NAME, PXRESOURCEROLE_SERVER_BO_NAME, PXRESOURCEROLE_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjectDefs, keyFieldNames, aliasName, false, historyTableName, auditTableName);

        // uniqueConstraints is inherited, and is assigned only after super returns, so the
        // constraint is built with a this whose base part is already set up.
        uniqueConstraints = 
            new UniqueConstraintDef[] {
                new UniqueConstraintDef(this,
                                        new int[] {0,1},
                                        "null")
            };
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[PxResourceRole]";
    }

    @Override
    public boolean canCreate()
    {
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }

    /**
     * Must remain the last static declaration: static initializers run top to bottom, and placing
     * this earlier would run the constructor while fieldDefs and the lookup maps were still null.
     */
    public static final PxResourceRoleDef PXRESOURCEROLE_DEF =
        new PxResourceRoleDef();
}
