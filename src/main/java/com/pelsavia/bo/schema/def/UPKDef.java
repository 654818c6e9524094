/*
 * Describes the upklist table of PMDB as the UPK business object, mapping the columns session_id,
 * context_id, pk_id and pk2_id onto four named fields. Every field is read-only and canCreate
 * returns false, and the definition supplies no sort fields, joins or search settings. The
 * constructor passes the static values to StaticBusinessObjectDef, and UPK_DEF is the single
 * instance, created after the other statics.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Provides basic type information for the UPK business object.
 */
public class UPKDef extends StaticBusinessObjectDef
{
    public static final String UPK_BO_NAME = "UPK";
    public static final String UPK_SERVER_BO_NAME = UPK_BO_NAME;
    /**
     * The integration name is the empty string, not the business object name.
     */
    public static final String UPK_INTEGRATION_BO_NAME = "";
    private static final String tableName = "upklist";
    private static final String dbName = "PMDB";
    
    public static final int ID_SessionId = 0;
    public static final String FLD_SessionId = "SessionId";
    public static final int ID_ContextId = 1;
    public static final String FLD_ContextId = "ContextId";
    public static final int ID_PrimaryKey1 = 2;
    public static final String FLD_PrimaryKey1 = "PrimaryKey1";
    public static final int ID_PrimaryKey2 = 3;
    public static final String FLD_PrimaryKey2 = "PrimaryKey2";
    
    /**
     * The key is SessionId and ContextId, IDs 0 and 1; PrimaryKey1 and PrimaryKey2, despite their
     * names, are not in primaryKeyIds.
     */
    private static final int[] primaryKeyIds = new int[] { 0, 1 };
    private static final int[] relatedIds = new int[] { };
    /**
     * Null rather than an empty array, unlike relatedIds and joinedObjects; the superclass
     * receives it as is.
     */
    private static final String[] sortFieldNames = null;
    private static final String defaultSort = null;
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] { };
    /**
     * All four entries share the same type code, FieldAccess.ReadOnly and flag values, differing
     * only in ID, name and column, and they sit in ID order.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_SessionId, FLD_SessionId, "=upklist.session_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_ContextId, FLD_ContextId, "=upklist.context_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_PrimaryKey1, FLD_PrimaryKey1, "=upklist.pk_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
        new FieldDef(ID_PrimaryKey2, FLD_PrimaryKey2, "=upklist.pk2_id", "", "", 4006, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null)
    };
    private static String[] searchIndices = new String[] { };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[] { };
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);

    private UPKDef()
    {
        super(UPK_BO_NAME, UPK_SERVER_BO_NAME, UPK_INTEGRATION_BO_NAME, 
              tableName, dbName, false, false, primaryKeyIds, relatedIds, 
              -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, 
              joinedObjects, sortFieldNames, defaultSort, false);
    }
    public String toString() { return "BusinessObjectDef[UPK]"; }
    /**
     * Returns false, in line with every field being read-only, while the other definitions here
     * return true.
     */
    public boolean canCreate() { return false; }
    public String[] getSearchIndices() { return searchIndices; }
    public String getSearchDisplayField() { return searchDisplayField; }
    public String[] getSearchStoredFields() { return searchStoredFields; }
    
    /**
     * Kept last so every static array and map is initialized before the private constructor uses
     * them.
     */
    public static final UPKDef UPK_DEF = new UPKDef();
}
