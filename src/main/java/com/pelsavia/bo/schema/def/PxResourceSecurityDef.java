/*
 * Defines the business object over table rsrcsecx in database PMDB that links a user to a
 * resource. It has seven fields bound to columns of that table, and the pair UserId and ResourceId
 * forms its primary key. The static arrays and name maps are built first. They are then passed to
 * StaticBusinessObjectDef when the single instance declared last is constructed. getInstance hands
 * out that instance, which reports that records can't be created and that there are no search
 * settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxResourceSecurityDef extends StaticBusinessObjectDef
{
    public static final String PXRESOURCESECURITY_BO_NAME =
		                            "PxResourceSecurity";
    public static final String PXRESOURCESECURITY_INTEGRATION_BO_NAME =
		                            "";
    public static final String PXRESOURCESECURITY_SERVER_BO_NAME =
		                            "PxResourceSecurity";

    private static final String tableName = "rsrcsecx";
    private static final String dbName = "PMDB";
    private static final String auditTableName = null;
    private static final String historyTableName = null;
    
    /**
     * Each ID equals the index of its FieldDef in fieldDefs, from 0 to 6.
     */
    public static final int ID_UserId = 0;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ResourceId = 1;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_UserName = 2;
    public static final String FLD_UserName = "UserName";
    public static final int ID_ResourceName = 3;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ResourceShortName = 4;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_CreateDate = 5;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 6;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * Holds field IDs 0 and 1, that is UserId and ResourceId, as literals that don't follow
     * changes to the ID constants.
     */
    private static final int[] primaryKeyIds = new int[] {
        0,1};

    private static final int[] altKeyIds = new int[] {
    };

    private static final String[] keyFieldNames = null;

    private static final String aliasName = null;

    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
    };

    /**
     * Each third argument is '=' plus rsrcsecx and a column name; ResourceShortName reads column
     * resourceid. Only the create and update dates are ReadOnly, and the rest are
     * FieldAccess.None.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_UserId, FLD_UserId, "=rsrcsecx.user_id", 0x0fa6, FieldAccess.None, false, false, null, null), // UserId

        new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcsecx.rsrc_id", 0x0fa6, FieldAccess.None, false, false, null, null), // ResourceId

        new FieldDef(ID_UserName, FLD_UserName, "=rsrcsecx.username", 0x0faa, FieldAccess.None, false, false, null, null), // UserName

        new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrcsecx.resourcename", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceName

        new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrcsecx.resourceid", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceShortName

        new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcsecx.create_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // CreateDate

        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcsecx.update_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // LastUpdateDate
        };

    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };


    /**
     * Derived from fieldDefs while the class initializes, which is why fieldDefs must be declared
     * before this line.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    public static PxResourceSecurityDef getInstance()
    {
        return PXRESOURCESECURITY_DEF;
    }

    private PxResourceSecurityDef()
    {
        // The static values passed here are set because this constructor runs only from the last
        // static initializer in the class.
        super(PXRESOURCESECURITY_BO_NAME, PXRESOURCESECURITY_SERVER_BO_NAME, PXRESOURCESECURITY_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjectDefs, keyFieldNames, aliasName, false, historyTableName, auditTableName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[PxResourceSecurity]";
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
     * Keep this declaration after every other static field; Java initializes statics in textual
     * order, and an earlier position would construct the definition with null arrays and maps.
     */
    public static final PxResourceSecurityDef PXRESOURCESECURITY_DEF =
        new PxResourceSecurityDef();
}
