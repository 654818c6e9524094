/*
 * Describes the wbsmemo table of MMDB as the static business object definition MMWbsNote. It has
 * ten fields mapped by id to column expressions, a single-field primary key, no parent key, three
 * joins and one unique constraint. Four fields read columns from the template, tmplwbs and
 * memotype tables, which the join strings tie to wbsmemo, and one field, RawTextNote, names the
 * Note field instead of a column. The static tables are filled in source order. The private
 * constructor then passes them to StaticBusinessObjectDef and attaches the unique constraint,
 * which needs the finished instance. MMWBSNOTE_DEF, created last, is the only instance; search
 * settings are empty and canCreate reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Unlike MMRolesDef, this sets no sequence number and passes an empty parent key array. Beyond the
 * primary key, its structure is the TopicId and WbsId constraint plus three lookup joins. Its join
 * strings use plain = where MMRolesDef's use *=.
 */
public class MMWbsNoteDef extends StaticBusinessObjectDef

{

    
    /**
     * Private, and called only from the MMWBSNOTE_DEF initialiser, so that constant is the one
     * instance.
     */
    private MMWbsNoteDef()
    {
        // Same argument order as MMRolesDef's superclass call, with the literal false and -1
        // arguments passed as they stand. Every array and map passed here is a static field
        // declared above MMWBSNOTE_DEF, so each is set before this runs.
        super(MMWBSNOTE_BO_NAME,
              MMWBSNOTE_SERVER_BO_NAME,
              MMWBSNOTE_INTEGRATION_BO_NAME,
              tableName,
              databaseName,
              false,
              false,
              primaryKeyIds,
              parentKeyIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByUpperName,
              joinedObjects,
              uniqueFieldNames,
              sortField,
              false);
              

        // Assigned after super returns because it passes this. The pair {ID_TopicId, ID_WbsId} is
        // {6, 3}: the same two fields as uniqueFieldNames, but listed in the opposite order, since
        // that array holds WbsId first.
        uniqueConstraints = new UniqueConstraintDef[] {new UniqueConstraintDef(this,
                                                                               new int[] {ID_TopicId,
                             ID_WbsId},
                                                                               "null")};
    }
    
    /**
     * Depends only on the constant, so every call returns BusinessObjectDef[MMWbsNote].
     */
    public String toString()
    {
        return "BusinessObjectDef[" + MMWBSNOTE_BO_NAME + "]";
    }
             
    /**
     * Passed to the superclass as the object name and used as the source object of all three joins
     * in joinedObjects.
     */
    public static final String MMWBSNOTE_BO_NAME = "MMWbsNote";

    /**
     * This is the current business object name by the server
     */
    public static final String MMWBSNOTE_SERVER_BO_NAME = "MMWbsNote";

    public static final String MMWBSNOTE_INTEGRATION_BO_NAME = "";

    /**
     * Returns false unconditionally. Nothing in this class overrides that, so callers always get
     * false for this definition.
     */
    public boolean canCreate()

    {
        return false;
    }

    /**
     * Five of the ten field expressions read wbsmemo columns, and the join strings use this name
     * on their left side. Renaming the table means editing those strings as well.
     */
    private static final String tableName = "wbsmemo";

    /**
     * Same database name as MMRolesDef, passed to the superclass next to tableName.
     */
    private static final String databaseName = "MMDB";

    // Field ids
    public static final int ID_WbsNoteId = 0;

    /**
     * WbsNoteId, id 0, is the sole primary key, mapped to wbsmemo.wbs_memo_id. Unlike RoleId in
     * MMRolesDef, all four of its boolean flags are false.
     */
    public static final String FLD_WbsNoteId = "WbsNoteId";

    /**
     * MethodologyId, id 1, maps to wbsmemo.template_id. The Methodology join matches it to field
     * id 0 of Methodology through template.template_id, with DeleteMethod.Nothing.
     */
    public static final int ID_MethodologyId = 1;

    public static final String FLD_MethodologyId = "MethodologyId";

    /**
     * MethdologyName, id 2, reads template.template_name, a column of the table that the
     * Methodology join string links to wbsmemo, so this field depends on that join staying in
     * joinedObjects. Its FieldDef passes parseNumber("100").
     */
    public static final int ID_MethdologyName = 2;

    public static final String FLD_MethdologyName = "MethdologyName";

    /**
     * WbsId, id 3, maps to wbsmemo.wbs_id and is the second element of the unique constraint. The
     * MethodologyWbs join matches it to field id 0 of MethodologyWbs through tmplwbs.wbs_id, with
     * DeleteMethod.Nothing.
     */
    public static final int ID_WbsId = 3;

    public static final String FLD_WbsId = "WbsId";

    /**
     * WbsShortName, id 4, reads tmplwbs.wbs_short_name through the MethodologyWbs join and passes
     * parseNumber("40"). It has no wbsmemo column of its own.
     */
    public static final int ID_WbsShortName = 4;

    public static final String FLD_WbsShortName = "WbsShortName";

    /**
     * WbsName, id 5, likewise reads tmplwbs.wbs_name through the same join and passes
     * parseNumber("100"). These are the same two values MMRolesDef uses for its short name and
     * name.
     */
    public static final int ID_WbsName = 5;

    public static final String FLD_WbsName = "WbsName";

    /**
     * TopicId, id 6, maps to wbsmemo.memo_type_id and leads the unique constraint. The
     * MMNotebookTopic join matches it to field id 0 of MMNotebookTopic through
     * memotype.memo_type_id, with DeleteMethod.Nothing.
     */
    public static final int ID_TopicId = 6;

    public static final String FLD_TopicId = "TopicId";

    /**
     * Note, id 7, maps to wbsmemo.wbs_memo and passes 4018 in the sixth argument. RawTextNote
     * passes the same value.
     */
    public static final int ID_Note = 7;

    public static final String FLD_Note = "Note";

    /**
     * RawTextNote, id 8, has the bare string "Note" as its expression, without the leading = that
     * every other entry has. It is the only entry here whose first boolean flag is true. The
     * string is a literal, not FLD_Note, so renaming the Note field would not update it.
     */
    public static final int ID_RawTextNote = 8;

    public static final String FLD_RawTextNote = "RawTextNote";

    /**
     * Topic, id 9, reads memotype.memo_type, the table that the MMNotebookTopic join links through
     * TopicId. Its FieldDef passes parseNumber("40").
     */
    public static final int ID_Topic = 9;

    /**
     * The ID_ constants run from 0 to 9 in the same order as the entries of fieldDefs, each built
     * from its own ID_ and FLD_ pair. New fields should be appended to both in step.
     */
    public static final String FLD_Topic = "Topic";

    // Primary key field ids
    private static final int[] primaryKeyIds = new int[] {ID_WbsNoteId};

    // Parent key field ids
    private static final int[] parentKeyIds = new int[] {};

    // Unique field names
    private static final String[] uniqueFieldNames = new String[] {FLD_WbsId,
                                                                   FLD_TopicId};

    // Sort field
    private static final String sortField = null;

    // JoinedObjects
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[] {new JoinedObjectDef("MMNotebookTopic",
                                                                                                       "wbsmemo.memo_type_id=memotype.memo_type_id",
                                                                                                       MMWBSNOTE_BO_NAME,
                                                                                                       new int[] {ID_TopicId},
                                                                                                       "MMNotebookTopic",
                                                                                                       new int[] {0},
                                                                                                       DeleteMethod.Nothing,
                                                                                                       false),
            new JoinedObjectDef("Methodology",
                                "wbsmemo.template_id=template.template_id",
                                MMWBSNOTE_BO_NAME,
                                new int[] {ID_MethodologyId},
                                "Methodology",
                                new int[] {0},
                                DeleteMethod.Nothing,
                                false),
            new JoinedObjectDef("MethodologyWbs",
                                "wbsmemo.wbs_id=tmplwbs.wbs_id",
                                MMWBSNOTE_BO_NAME,
                                new int[] {ID_WbsId},
                                "MethodologyWbs",
                                new int[] {0},
                                DeleteMethod.Nothing,
                                false)
    };

    // Field Definitions
    private static final FieldDef[] fieldDefs = new FieldDef[] {
                                                   new FieldDef(ID_WbsNoteId,
                                                                FLD_WbsNoteId,
                                                                "=wbsmemo.wbs_memo_id",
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
                                                                false,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_MethodologyId,
                                                                FLD_MethodologyId,
                                                                "=wbsmemo.template_id",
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
                                                                false,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_MethdologyName,
                                                                FLD_MethdologyName,
                                                                "=template.template_name",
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
                                                                null),
                                                   new FieldDef(ID_WbsId,
                                                                FLD_WbsId,
                                                                "=wbsmemo.wbs_id",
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
                                                                false,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_WbsShortName,
                                                                FLD_WbsShortName,
                                                                "=tmplwbs.wbs_short_name",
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
                                                                FieldDef.parseNumber("40"),
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_WbsName,
                                                                FLD_WbsName,
                                                                "=tmplwbs.wbs_name",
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
                                                                null),
                                                   new FieldDef(ID_TopicId,
                                                                FLD_TopicId,
                                                                "=wbsmemo.memo_type_id",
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
                                                                false,
                                                                false,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_Note,
                                                                FLD_Note,
                                                                "=wbsmemo.wbs_memo",
                                                                "",
                                                                "",
                                                                4018,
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
                                                                null,
                                                                null,
                                                                null,
                                                                null),
                                                   new FieldDef(ID_RawTextNote,
                                                                FLD_RawTextNote,
                                                                "Note",
                                                                "",
                                                                "",
                                                                4018,
                                                                FieldAccess.None,
                                                                null,
                                                                null,
                                                                FieldRollupType.NONE,
                                                                null,
                                                                null,
                                                                1111,
                                                                null,
                                                                true,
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
                                                                null),
                                                   new FieldDef(ID_Topic,
                                                                FLD_Topic,
                                                                "=memotype.memo_type",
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
                                                                FieldDef.parseNumber("40"),
                                                                null,
                                                                null,
                                                                null)
    };

    /**
     * Returns the shared static array itself, which is empty here. No copy is made, so a caller
     * that wrote into it would change it for every caller.
     */
    public String[] getSearchIndices()

    {
        return searchIndices;
    }

    /**
     * Always null for this definition, since searchDisplayField is never reassigned in this class.
     */
    public String getSearchDisplayField()

    {
        return searchDisplayField;
    }

    /**
     * Returns the shared empty array, not a copy, just as getSearchIndices does.
     */
    public String[] getSearchStoredFields()

    {
        return searchStoredFields;
    }

    /**
     * Not final, but never reassigned in this class. It is declared before MMWBSNOTE_DEF, so it is
     * set when the instance is built.
     */
    private static String[] searchIndices = new String[] {};

    private static String searchDisplayField = null;

    private static String[] searchStoredFields = new String[] {};

    /**
     * Built by the inherited fieldIndexByName from fieldDefs. It must stay below fieldDefs,
     * because static initialisers run top to bottom, and above MMWBSNOTE_DEF, whose constructor
     * passes it to the superclass.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);

    /**
     * Built by fieldIndexByIntegrationName from fieldDefs under the same ordering rule. It is
     * passed as the superclass's second lookup map.
     */
    private static final Map<String, Integer> fieldIdsByUpperName = fieldIndexByIntegrationName(fieldDefs);

    // Created last so that all static definitions above are initialized first
    public static final MMWbsNoteDef MMWBSNOTE_DEF = new MMWbsNoteDef();


}
