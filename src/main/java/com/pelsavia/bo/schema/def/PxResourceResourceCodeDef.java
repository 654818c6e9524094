/*
 * Defines the schema of a business object stored in table rsrcrcatx of database PMDB: nine fields,
 * each bound to one column, with a two-field primary key of ResourceId and ResourceCodeTypeId. The
 * static arrays and lookup maps are built first, in declaration order. They are then handed to the
 * StaticBusinessObjectDef constructor when the one shared instance at the end of the class is
 * created. Callers reach that instance through getInstance. The overrides report that records
 * can't be created and that no search indices, display field or stored fields are defined.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxResourceResourceCodeDef extends StaticBusinessObjectDef
{
    public static final String PXRESOURCERESOURCECODE_BO_NAME =
		                            "PxResourceResourceCode";
    public static final String PXRESOURCERESOURCECODE_INTEGRATION_BO_NAME =
		                            "";
    public static final String PXRESOURCERESOURCECODE_SERVER_BO_NAME =
		                            "PxResourceResourceCode";

    private static final String tableName = "rsrcrcatx";
    private static final String dbName = "PMDB";
    private static final String auditTableName = null;
    private static final String historyTableName = null;
    
    /**
     * Each ID constant equals the position of its FieldDef in fieldDefs, counting from 0, and each
     * FLD_ string is the name given to that FieldDef.
     */
    public static final int ID_ResourceId = 0;
    public static final String FLD_ResourceId = "ResourceId";
    public static final int ID_ResourceCodeTypeId = 1;
    public static final String FLD_ResourceCodeTypeId = "ResourceCodeTypeId";
    public static final int ID_ResourceName = 2;
    public static final String FLD_ResourceName = "ResourceName";
    public static final int ID_ResourceCodeShortName = 3;
    public static final String FLD_ResourceCodeShortName = "ResourceCodeShortName";
    public static final int ID_ResourceShortName = 4;
    public static final String FLD_ResourceShortName = "ResourceShortName";
    public static final int ID_ResourceCodeType = 5;
    public static final String FLD_ResourceCodeType = "ResourceCodeType";
    public static final int ID_ResourceCodeName = 6;
    public static final String FLD_ResourceCodeName = "ResourceCodeName";
    public static final int ID_CreateDate = 7;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 8;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * The key is written as literal field IDs, 0 and 1, meaning ResourceId and ResourceCodeTypeId;
     * renumbering the ID constants would not update this array, so the two must be changed
     * together.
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
     * The third argument of each FieldDef names a column of rsrcrcatx after a leading '='. Only
     * the two date fields use FieldAccess.ReadOnly; every other field uses FieldAccess.None. The
     * Java names don't always match the columns: ResourceShortName reads resourceid and
     * ResourceCodeShortName reads resourcecodevalue.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[] {
        new FieldDef(ID_ResourceId, FLD_ResourceId, "=rsrcrcatx.rsrc_id", 0x0fa6, FieldAccess.None, false, false, null, null), // ResourceId

        new FieldDef(ID_ResourceCodeTypeId, FLD_ResourceCodeTypeId, "=rsrcrcatx.rsrc_catg_type_id", 0x0fa6, FieldAccess.None, false, false, null, null), // ResourceCodeTypeId

        new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrcrcatx.resourcename", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceName

        new FieldDef(ID_ResourceCodeShortName, FLD_ResourceCodeShortName, "=rsrcrcatx.resourcecodevalue", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceCodeShortName

        new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrcrcatx.resourceid", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceShortName

        new FieldDef(ID_ResourceCodeType, FLD_ResourceCodeType, "=rsrcrcatx.resourcecodetypename", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceCodeType

        new FieldDef(ID_ResourceCodeName, FLD_ResourceCodeName, "=rsrcrcatx.resourcecodedescription", 0x0faa, FieldAccess.None, false, false, null, null), // ResourceCodeName

        new FieldDef(ID_CreateDate, FLD_CreateDate, "=rsrcrcatx.create_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // CreateDate

        new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rsrcrcatx.update_date", 0x0fa1, FieldAccess.ReadOnly, false, false, null, null), // LastUpdateDate
        };

    private static String[] searchIndices = new String[] {
    };

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {
    };


    /**
     * Computed during static initialization from fieldDefs, so it only works because fieldDefs is
     * assigned above this line; the helper must be static because no instance exists yet.
     */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName(fieldDefs);

    private static final Map<String, Integer> fieldIdsByAlias = getFieldIndexByIntegrationName(fieldDefs);

    /**
     * Always returns the same object, created once when the class initializes; the private
     * constructor keeps other code from making more.
     */
    public static PxResourceResourceCodeDef getInstance()
    {
        return PXRESOURCERESOURCECODE_DEF;
    }

    private PxResourceResourceCodeDef()
    {
        // Receives the static arrays and maps built above, which are non-null here only because
        // the instance field is declared after all of them.
        super(PXRESOURCERESOURCECODE_BO_NAME, PXRESOURCERESOURCECODE_SERVER_BO_NAME, PXRESOURCERESOURCECODE_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyIds, altKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAlias, joinedObjectDefs, keyFieldNames, aliasName, false, historyTableName, auditTableName);
    }

    @Override
    public String toString()
    {
        return "BusinessObjectDef[PxResourceResourceCode]";
    }

    /**
     * Always false, so this definition reports that new records of this object can't be created
     * through it.
     */
    @Override
    public boolean canCreate()
    {
        return false;
    }

    /**
     * Returns the same empty static array on every call rather than building a new one.
     */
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
     * Must stay the last static field. Java runs static initializers in textual order, so creating
     * the instance any earlier would run the constructor while fieldDefs, the key arrays and both
     * lookup maps were still null.
     */
    public static final PxResourceResourceCodeDef PXRESOURCERESOURCECODE_DEF =
        new PxResourceResourceCodeDef();
}
