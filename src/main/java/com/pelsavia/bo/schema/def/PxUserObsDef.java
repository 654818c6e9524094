/*
 * Describes the userobsx table in PMDB as one shared business-object definition with seven fields,
 * whose records are identified by a user id and an OBS id together. Static initialisers run in
 * source order, so the FieldDef array comes first, the name and column maps are computed from it,
 * and the singleton is built last from those values through the StaticBusinessObjectDef
 * constructor. The overrides then mark the object as not creatable and leave every search setting
 * empty.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxUserObsDef extends StaticBusinessObjectDef {
    public static final String PXUSEROBS_BO_NAME = "PxUserObs";
    public static final String PXUSEROBS_SERVER_BO_NAME = PXUSEROBS_BO_NAME;
    public static final String PXUSEROBS_INTEGRATION_BO_NAME = "";
    private static final String tableName = "userobsx";
    private static final String databaseName = "PMDB";
    private static final String sortClause = null;
    private static final String filterClause = null;
    /**
     * The ID_ constants double as positions in fieldDefs, so FieldDef 4 must be the ObsName entry
     * and so on. Reordering the array without renumbering would make these ids point at the wrong
     * field.
     */
    public static final int ID_UserId = 0;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ObsId = 1;
    public static final String FLD_ObsId = "ObsId";
    public static final int ID_ProfileName = 2;
    public static final String FLD_ProfileName = "ProfileName";
    public static final int ID_UserName = 3;
    public static final String FLD_UserName = "UserName";
    public static final int ID_ObsName = 4;
    public static final String FLD_ObsName = "ObsName";
    public static final int ID_CreateDate = 5;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 6;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    /**
     * A two-part key: both UserId (0) and ObsId (1) are needed to identify one row.
     */
    private static final int[] keyFieldIds = { 0, 1 };
    private static final int[] childFieldIds = new int[0];
    private static final String[] keyAliases = null;
    private static final String keyAlias = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[0];
    /**
     * Three name columns sit beside the two id columns, and the timestamps are the only entries
     * passed FieldAccess.ReadOnly.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]{
        new FieldDef(0, FLD_UserId, "=userobsx.user_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(1, FLD_ObsId, "=userobsx.obs_id", 4006, FieldAccess.None, false, false, null, null),
        new FieldDef(2, FLD_ProfileName, "=userobsx.profilename", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(3, FLD_UserName, "=userobsx.username", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(4, FLD_ObsName, "=userobsx.obsname", 4010, FieldAccess.None, false, false, null, null),
        new FieldDef(5, FLD_CreateDate, "=userobsx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
        new FieldDef(6, FLD_LastUpdateDate, "=userobsx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
    };
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Both maps depend on fieldDefs already being assigned, which holds only while these lines
     * stay beneath it.
     */
    private static final Map<String, Integer> fieldIndexByName = getFieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByColumn = getFieldIndexByIntegrationName(fieldDefs);
    /**
     * Constructed last so that the private constructor sees fully initialised arrays and maps.
     */
    public static final PxUserObsDef PXUSEROBS_DEF = new PxUserObsDef();

    /**
     * Returns the eagerly created instance; because the constructor is private, outside code
     * cannot create another with new.
     */
    public static PxUserObsDef getInstance() {
        return PXUSEROBS_DEF;
    }

    private PxUserObsDef() {
        super(
            PXUSEROBS_BO_NAME,
            PXUSEROBS_SERVER_BO_NAME,
            PXUSEROBS_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            keyFieldIds,
            childFieldIds,
            -1,
            -1,
            fieldDefs,
            fieldIndexByName,
            fieldIndexByColumn,
            joinedObjects,
            keyAliases,
            keyAlias,
            false,
            filterClause,
            sortClause);
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[PxUserObs]";
    }

    @Override
    public boolean canCreate() {
        // Always false, so this definition never reports that new records may be created.
        return false;
    }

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
