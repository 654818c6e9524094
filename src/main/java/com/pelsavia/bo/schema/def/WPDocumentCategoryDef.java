/*
 * Describes the document category business object as a schema definition mapped to table alias
 * doccatg in database PMDB. It defines seven fields: an id, a sequence number, a name and four
 * read-only audit columns. The primary key is the id, and a join to WPDocument runs on
 * doc_catg_id. Class initialization builds the static arrays and lookup maps and passes them
 * through the private constructor to StaticBusinessObjectDef. The constructor then adds a
 * sequence-number definition and a unique constraint on the name. Callers use the
 * WPDOCUMENTCATEGORY_DEF singleton, whose overrides report the object as global and creatable and
 * return empty search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 *  WPDocumentCategory
 */
public class WPDocumentCategoryDef extends StaticBusinessObjectDef {

    /**
     *  The name of this business object definition.
     */
    public static final String WPDOCUMENTCATEGORY_BO_NAME = "WPDocumentCategory";

    /**
     *  The server name of this business object definition.
     */
    public static final String WPDOCUMENTCATEGORY_SERVER_BO_NAME = "WPDocumentCategory";

    /**
     *  The integration name of this business object definition.
     */
    public static final String WPDOCUMENTCATEGORY_INTEGRATION_BO_NAME = "DocumentCategory";

    /**
     *  The table alias name of this business object definition.
     */
    private static final String tableAlias = "doccatg";

    /**
     * The database id
     */
    private static final String databaseId = "PMDB";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_DocumentCategoryId = 0;
    /**
     * Each ID_ constant must equal the position of its FieldDef in fieldDefs, and each FieldDef
     * receives that same ID as its first argument and the matching FLD_ name as its second.
     * Reordering the array without renumbering would point index-based references, such as
     * primaryKeyIndices and the join's local key, at the wrong field. The id is the sole primary
     * key and the local side of the WPDocument join on doc_catg_id.
     */
    public static final String FLD_DocumentCategoryId = "DocumentCategoryId";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_SequenceNum = 1;
    /**
     * The constructor hands this field's index to the SequenceNumberDef. Its FieldDef differs from
     * the id's only in its column, type code and last boolean flag, which is true here and false
     * for the id.
     */
    public static final String FLD_SequenceNum = "SequenceNum";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_DocumentCategoryName = 2;
    /**
     * This is the only entry in nameFieldNames and the only column of the unique constraint built
     * in the constructor. Its FieldDef carries FieldDef.parseNumber("100") and the attribute
     * string flags notNull and notEmpty, which no other field has.
     */
    public static final String FLD_DocumentCategoryName = "DocumentCategoryName";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_CreateDate = 3;
    /**
     * This and the three audit fields after it are declared with FieldAccess.ReadOnly, and their
     * attribute strings repeat access,ReadOnly. Both places need to stay consistent if the access
     * changes.
     */
    public static final String FLD_CreateDate = "CreateDate";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_LastUpdateDate = 4;
    /**
     * The field name LastUpdateDate maps to the column update_date, so the field name and column
     * name differ. Searches by column need the real column name.
     */
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_CreateUser = 5;
    /**
     * The field name CreateUser maps to create_user and shares the 4010 type code used by the name
     * field.
     */
    public static final String FLD_CreateUser = "CreateUser";

    /**
     *  Field index in {@link #fieldDefs}.
     */
    public static final int ID_LastUpdateUser = 6;
    /**
     * The field name LastUpdateUser maps to update_user, again a different spelling from the field
     * name. It is the last index, 6, so fieldDefs holds exactly seven entries.
     */
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     *  Field indices in {@link #fieldDefs} used as keys for this
     *  business object definition.
     */
    private static final int[] primaryKeyIndices = {
        ID_DocumentCategoryId,
    };

    /**
     *  Field indices in {@link #fieldDefs} used as secondary keys for this
     *  business object definition.
     */
    private static final int[] secondaryKeyIndices = {
    };

    /**
     *  Field names which are a unique "name" of this business object
     *  definition, or an empty array if no such field exists.
     */
    private static final String[] nameFieldNames = {
        FLD_DocumentCategoryName,
    };

    /**
     *  The order by expression used by default in queries for this
     *  Business Object.
     */
    private static final String defaultOrderBy = null;

    /**
     *  External business objects that are directly related to this
     *  business object.
     */
    private static final JoinedObjectDef[] joinedObjectDefs = {
        new JoinedObjectDef("WPDocument",
                             "doccatg.doc_catg_id=document.doc_catg_id",
                             "WPDocumentCategory",
                             new int[] { ID_DocumentCategoryId },
                             "WPDocument",
                             new int[] { 13 },
                             DeleteMethod.Nothing,
                             false),
    };


    /**
     * An array of the field definitions for this business object.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_DocumentCategoryId,
                                FLD_DocumentCategoryId,
                                "=doccatg.doc_catg_id",
                                "",
                                "",
                                4006,
                                FieldAccess.None,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                true,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "filterable,true|orderable,true|name,ObjectId"),
        new FieldDef(ID_SequenceNum,
                                FLD_SequenceNum,
                                "=doccatg.seq_num",
                                "",
                                "",
                                4007,
                                FieldAccess.None,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                true,
                                true,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "filterable,true|orderable,true|name,SequenceNumber"),
        new FieldDef(ID_DocumentCategoryName,
                                FLD_DocumentCategoryName,
                                "=doccatg.doc_catg_name",
                                "",
                                "",
                                4010,
                                FieldAccess.None,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                FieldDef.parseNumber("100"),
                                null,
                                null,
                                "filterable,true|orderable,true|name,Name|notNull,true|notEmpty,true"),
        new FieldDef(ID_CreateDate,
                                FLD_CreateDate,
                                "=doccatg.create_date",
                                "",
                                "",
                                4001,
                                FieldAccess.ReadOnly,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateDate,
                                FLD_LastUpdateDate,
                                "=doccatg.update_date",
                                "",
                                "",
                                4001,
                                FieldAccess.ReadOnly,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_CreateUser,
                                FLD_CreateUser,
                                "=doccatg.create_user",
                                "",
                                "",
                                4010,
                                FieldAccess.ReadOnly,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
        new FieldDef(ID_LastUpdateUser,
                                FLD_LastUpdateUser,
                                "=doccatg.update_user",
                                "",
                                "",
                                4010,
                                FieldAccess.ReadOnly,
                                null,
                                null,
                                FieldRollupType.NONE,
                                null,
                                null,
                                1111,
                                null,
                                false,
                                false,
                                false,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
    };

    /**
     * This array is empty, so getSearchIndices returns an empty array rather than null. No column
     * is listed for automatic indexing.
     */
    private static String[] searchIndices = new String[] {
    };

    /**
     * This stays null, so getSearchDisplayField returns null for this object.
     */
    private static String searchDisplayField = null;
    /**
     * This is an empty but non-null array, and getSearchStoredFields hands it back unchanged.
     */
    private static String[] searchStoredFields = new String[] {
    };

    /**
     * A map of field name to field index in {@link #fieldDefs}.
     */
    private static final java.util.Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);

    /**
     * A map of field (integration) name to field index in {@link #fieldDefs}.
     */
    private static final java.util.Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);

    /**
     * The unique singleton instance.
     */
    public static final WPDocumentCategoryDef WPDOCUMENTCATEGORY_DEF =
        new WPDocumentCategoryDef();

    /**
     * This returns a constant true with no dependence on instance state.
     */
    @Override
    public boolean isGlobal()
    {
        return true;
    }

    /**
     * The constructor is private, so WPDOCUMENTCATEGORY_DEF is the only instance. The singleton is
     * declared after fieldDefs, fieldIndexByName, fieldIndexByColumn and the other statics, so
     * Java's textual initialization order guarantees they are set before this runs. Moving the
     * singleton above them would pass nulls into super.
     */
    private WPDocumentCategoryDef()
    {
        // The arguments follow the superclass parameter order: three names, alias, database id,
        // two flags, the key index arrays, two -1 values, then fieldDefs, both lookup maps, the
        // joins, the name fields, the null default order and a final flag. Any change to that
        // signature must keep this sequence aligned.
        super(
                WPDOCUMENTCATEGORY_BO_NAME,
                WPDOCUMENTCATEGORY_SERVER_BO_NAME,
                WPDOCUMENTCATEGORY_INTEGRATION_BO_NAME,
                tableAlias,
                databaseId,
                false,
                false,
                primaryKeyIndices,
                secondaryKeyIndices,
                -1,
                -1,
                fieldDefs,
                fieldIndexByName,
                fieldIndexByColumn,
                joinedObjectDefs,
                nameFieldNames,
                defaultOrderBy,
                false
           );

        // The sequenceNumber field is assigned here rather than declared in this class. This has
        // to happen after super returns, because it passes this, and it covers only the
        // SequenceNum index.
        sequenceNumber   = new SequenceNumberDef(this, new int[] { ID_SequenceNum });
        // The uniqueConstraints field gets a single constraint, over DocumentCategoryName alone.
        // Its last argument is the string literal "null", not a null reference.
        uniqueConstraints = new UniqueConstraintDef[] {
        new UniqueConstraintDef(this,
            new int[] {
                ID_DocumentCategoryName

                },
                "null")
        };
    }

    /**
     * This returns a fixed label rather than building one from the name constants, so it would not
     * follow a rename of WPDOCUMENTCATEGORY_BO_NAME.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[WPDocumentCategory]";
    }

    /**
     * Creation is always allowed, with no check of any field or state.
     */
    @Override
    public boolean canCreate()
    {
        return true;
    }

    /**
     * Return the array of column integration names to index in dynamic
     * index automatically.
     * @return String[]
     */
    @Override
    public String[] getSearchIndices()
    {
        // This returns the shared static array itself rather than a copy. Any change a caller
        // makes to its contents is seen by every later call.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // The value is null here because searchDisplayField is never assigned anywhere in the
        // class.
        return searchDisplayField;
    }

    /**
     *
     * @return the optional list of stored fields to pre-load for dynamic
     * index fetches from search. If not null only these fields will be
     * pre-loaded for the business object.
     */
    @Override
    public String[] getSearchStoredFields()
    {
        // Like getSearchIndices, this hands out the shared static array, which is empty but never
        // null.
        return searchStoredFields;
    }

}
