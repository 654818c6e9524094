/*
 * Describes one business object over the PMDB table relitems. It has five fields, a four-field
 * primary key that joins a source type and id to a related type and id, and no joins. The static
 * fields initialize in order. fieldDefs feeds fieldIdsByName and fieldIdsByColumn, and then
 * RELATEITEM_DEF passes them, with the key arrays, to the StaticBusinessObjectDef constructor.
 * canCreate returns false, so the definition does not allow creating records.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Defines the business object for RelateItem.
 */
public class RelateItemDef extends StaticBusinessObjectDef
{
    //
    // the RelateItem business object name
    //
    public static final String RELATEITEM_BO_NAME = "RelateItem";

    //
    // the RelateItem server object name
    //
    public static final String RELATEITEM_SERVER_BO_NAME =
        "RelateItem";

    //
    // the RelateItem business object name used for integration
    // objects.
    //
    public static final String RELATEITEM_INTEGRATION_BO_NAME = "";

    //
    // backend table names
    //
    private static final String tableName =
        "relitems";

    /**
     * This value is paired with tableName in the superclass call, so the object reads relitems in
     * PMDB.
     */
    private static final String databaseName =
        "PMDB";


    //
    // field defs
    //

    public static final int ID_ProjectId = 0;
    /**
     * ID_ProjectId is position 0 in fieldDefs but is not among the primary key fields.
     */
    public static final String FLD_ProjectId = "ProjectId";
    /**
     * The source type field maps to relitems.item_type_id, and the ID_ values 1 to 4 match their
     * positions in fieldDefs.
     */
    public static final int ID_SouceItemTypeId = 1;
    public static final String FLD_SouceItemTypeId = "SouceItemTypeId";
    /**
     * SourceId reads the fk_id column.
     */
    public static final int ID_SourceId = 2;
    public static final String FLD_SourceId = "SourceId";
    public static final int ID_RelatedItemTypeId = 3;
    public static final String FLD_RelatedItemTypeId = "RelatedItemTypeId";
    /**
     * RelatedItemId reads related_fk_id, the counterpart of fk_id on the related side.
     */
    public static final int ID_RelatedItemId = 4;
    public static final String FLD_RelatedItemId = "RelatedItemId";


    //
    // primary key field ids
    //
    private static final int[] primaryKeyIds = {
        ID_SouceItemTypeId,
        ID_RelatedItemTypeId,
        ID_SourceId,
        ID_RelatedItemId,
        };

    //
    // alternate key field ids
    //
    private static final int[] alternateKeyIds = {};

    //
    // key field names
    //
    private static final String[] keyFieldNames = {
        FLD_SouceItemTypeId,
        FLD_SourceId,
        FLD_RelatedItemTypeId,
        FLD_RelatedItemId,
        };

    //
    // the DEFAULT ORDER BY string
    //
    private static final String defaultOrderBy = null;

    /**
     * This object has no joins. The empty array keeps the argument non-null.
     */
    private static final JoinedObjectDef[] joinedObjectDefs =
        new JoinedObjectDef[ 0 ];

    /**
     * All five fields are declared with 4006, FieldAccess.None and FieldRollupType.NONE. Each
     * expression is "=relitems." followed by the column name.
     */
    private static final FieldDef[] fieldDefs =
    {
        new FieldDef(
            ID_ProjectId,
            FLD_ProjectId,
            "=relitems.proj_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_SouceItemTypeId,
            FLD_SouceItemTypeId,
            "=relitems.item_type_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_SourceId,
            FLD_SourceId,
            "=relitems.fk_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_RelatedItemTypeId,
            FLD_RelatedItemTypeId,
            "=relitems.related_item_type_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null),

        new FieldDef(
            ID_RelatedItemId,
            FLD_RelatedItemId,
            "=relitems.related_fk_id",
            "", "",
            4006,
            FieldAccess.None,
            null,
            null,
            FieldRollupType.NONE,
            null,
            null,
            1111,
            null,
            false, false, false, false, null, null, null, null, null, null, null, null)

    };

    /**
     * The array is empty, so no search indices are declared.
     */
    private static String[] searchIndices =
    { };

    /**
     * null means there is no search display field.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = { };

    /**
     * The map depends on fieldDefs already being assigned, which holds because fieldDefs appears
     * earlier in the file.
     */
    private static final Map<String, Integer> fieldIdsByName =
        fieldIndexByName(RelateItemDef.fieldDefs);

    /**
     * This map is built from the same array. It is in place before RELATEITEM_DEF below invokes
     * the constructor.
     */
    private static final Map<String, Integer> fieldIdsByColumn =
        fieldIndexByIntegrationName(RelateItemDef.fieldDefs);

    //
    // the RelateItem business object definition
    //
    public static final RelateItemDef RELATEITEM_DEF =
        new RelateItemDef();


    //
    // private constructor initializes all data in the BusinessObjectDef
    private RelateItemDef()
    {
        // Both primaryKeyIds and keyFieldNames name the same four fields. primaryKeyIds lists them
        // as type, type, id, id (IDs 1, 3, 2, 4), while keyFieldNames lists each type before its
        // id (1, 2, 3, 4). defaultOrderBy is null.
        super(RELATEITEM_BO_NAME,
              RELATEITEM_SERVER_BO_NAME,
              RELATEITEM_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              alternateKeyIds,
              -1,
              -1,
              fieldDefs,
              RelateItemDef.fieldIdsByName,
              RelateItemDef.fieldIdsByColumn,
              joinedObjectDefs,
              keyFieldNames,
              defaultOrderBy,
              false);
    }


    @Override
    public String toString()
    {
        // The label is constant for this class.
        return "BusinessObjectDef[RelateItem]";
    }


    @Override
    public boolean canCreate()
    {
        // false means RelateItem records cannot be created through this definition.
        return false;
    }

    //
    // see bo.BusinessObjectDef overrides
    //

    @Override
    public String[] getSearchIndices()
    {
        // Returns the same empty array each call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, meaning no display field is set.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the same empty array each call.
        return searchStoredFields;
    }
}
