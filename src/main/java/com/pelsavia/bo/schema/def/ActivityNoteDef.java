/*
 * Declares the ActivityNote business object as fixed metadata over the taskmemo table of database
 * PMDB, reached through the single instance ACTIVITYNOTE_DEF. Static initializers run in source
 * order and build the joins to memotype, project and task, then the sixteen field definitions,
 * then two name-to-index maps derived from those fields. The private constructor passes all of it
 * to StaticBusinessObjectDef and adds a unique constraint on topic plus activity. The remaining
 * overrides return fixed answers: creation is allowed, and no search indices, display field or
 * stored fields are defined.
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

public class ActivityNoteDef extends StaticBusinessObjectDef {
    /**
     * The three names hold the same string. They go to the superclass in the order BO, server,
     * integration, and each join below names the plain BO name as its source object.
     */
    public static final String ACTIVITYNOTE_BO_NAME = "ActivityNote";
    public static final String ACTIVITYNOTE_INTEGRATION_BO_NAME = "ActivityNote";
    public static final String ACTIVITYNOTE_SERVER_BO_NAME = "ActivityNote";

    private static final String tableName = "taskmemo";
    private static final String databaseName = "PMDB";

    /**
     * Each ID_ constant equals the position of its FieldDef in fieldDefs, from ActivityNoteId at 0
     * to IsBaseline at 15. The primary-key, join and unique-constraint arrays refer to fields by
     * these numbers.
     */
    public static final int ID_ActivityNoteId = 0;
    public static final String FLD_ActivityNoteId = "ActivityNoteId";

    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_ProjectShortName = 2;
    public static final String FLD_ProjectShortName = "ProjectShortName";

    public static final int ID_ActivityId = 3;
    public static final String FLD_ActivityId = "ActivityId";

    public static final int ID_ActivityCode = 4;
    public static final String FLD_ActivityCode = "ActivityCode";

    public static final int ID_ActivityName = 5;
    public static final String FLD_ActivityName = "ActivityName";

    public static final int ID_TopicId = 6;
    public static final String FLD_TopicId = "TopicId";

    public static final int ID_Note = 7;
    public static final String FLD_Note = "Note";

    public static final int ID_RawTextNote = 8;
    public static final String FLD_RawTextNote = "RawTextNote";

    public static final int ID_Topic = 9;
    public static final String FLD_Topic = "Topic";

    public static final int ID_WbsId = 10;
    public static final String FLD_WbsId = "WbsId";

    public static final int ID_CreateDate = 11;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 12;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 13;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 14;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    public static final int ID_IsBaseline = 15;
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * Only field 0, ActivityNoteId (column taskmemo.memo_id), forms the primary key, and no field
     * is listed as required.
     */
    private static final int[] primaryKeyIds = new int[]{0};
    private static final int[] requiredFieldIds = new int[]{};

    /**
     * These are field names, not IDs: ActivityId and TopicId, the same pair that the constructor's
     * unique constraint lists by ID.
     */
    private static final String[] keyFieldNames = new String[]{
            FLD_ActivityId
            , FLD_TopicId
    };

    /**
     * No default ordering is given to the superclass.
     */
    private static final String defaultSort = null;

    private static final JoinedObjectDef[] joinedObjects;

    static {
        // Each join pairs a condition on a taskmemo column with a target object: memo_type_id to
        // NotebookTopic, proj_id to Projwbs, and task_id to Activity. The memotype, project and
        // task tables named here are the same tables read by the field expressions that are not on
        // taskmemo. Only the NotebookTopic join passes null as its first argument. All three use
        // DeleteMethod.Nothing and false.
        joinedObjects = new JoinedObjectDef[]{
                 new JoinedObjectDef(null, "taskmemo.memo_type_id=memotype.memo_type_id", ActivityNoteDef.ACTIVITYNOTE_BO_NAME,
                                                            new int[]{ID_TopicId},
                                                            "NotebookTopic",
                                                            new int[]{0},
                                                            DeleteMethod.Nothing, false)
                ,new JoinedObjectDef("Project", "taskmemo.proj_id=project.proj_id", ActivityNoteDef.ACTIVITYNOTE_BO_NAME,
                                        new int[]{ID_ProjectId},
                                        "Projwbs",
                                        new int[]{27},
                                        DeleteMethod.Nothing, false)
                ,new JoinedObjectDef(null, "taskmemo.task_id=task.task_id", ActivityNoteDef.ACTIVITYNOTE_BO_NAME,
                                        new int[]{ID_ActivityId},
                                        "Activity",
                                        new int[]{0},
                                        DeleteMethod.Nothing, false)

        };
    }

    /**
     * Declared without a value and filled by the next static block. Java runs static initializers
     * in source order, so this block runs before the maps at the end are computed from it.
     */
    private static final FieldDef[] fieldDefs;

    static {

        // Fields are listed in ID order, so element n is the field whose ID_ constant is n. Each
        // expression is '=' followed by SQL, mostly a single table.column. RawTextNote instead
        // gives the bare name Note, which is field 7's name. IsBaseline uses
        // decode(project.orig_proj_id, null, 'N', 'Y'): a row whose project has a null
        // orig_proj_id yields 'N', and any other value yields 'Y'. The last argument packs
        // pipe-separated key,value properties, for example name,ObjectId on ActivityNoteId and
        // refersTo,Activity on ActivityId.
        fieldDefs = new FieldDef[]{
                new FieldDef(ID_ActivityNoteId, FLD_ActivityNoteId, "=taskmemo.memo_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null, 1111, null, false,
                        false, true, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,ObjectId")
               ,new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskmemo.proj_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId")
               ,new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", "",
                        4010, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,true|access,ReadOnly|orderable,true|sourceSchema,Project")
               ,new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskmemo.task_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, true, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,ActivityObjectId|refersTo,Activity")
               ,new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=task.task_code", "", "",
                        4010, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, true, false, null, null, null, null,
                        FieldDef.parseNumber("20"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ActivityId")
               ,new FieldDef(ID_ActivityName, FLD_ActivityName, "=task.task_name", "", "",
                        4010, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        FieldDef.parseNumber("120"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ActivityName")
               ,new FieldDef(ID_TopicId, FLD_TopicId, "=taskmemo.memo_type_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, true, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,NotebookTopicObjectId|refersTo,NotebookTopic")
               ,new FieldDef(ID_Note, FLD_Note, "=taskmemo.task_memo", "", "",
                        4018, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,false|orderable,false|name,Note")
               ,new FieldDef(ID_RawTextNote, FLD_RawTextNote, "Note", "", "",
                        4018, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,false|orderable,false|access,ReadOnly|name,RawTextNote")
               ,new FieldDef(ID_Topic, FLD_Topic, "=memotype.memo_type", "", "",
                        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,NotebookTopicName|access,ReadOnly")
               ,new FieldDef(ID_WbsId, FLD_WbsId, "=task.wbs_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,WBSObjectId|access,ReadOnly")
               ,new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskmemo.create_date", "", "",
                        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskmemo.update_date", "", "",
                        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_CreateUser, FLD_CreateUser, "=taskmemo.create_user", "", "",
                        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=taskmemo.update_user", "", "",
                        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "",
                        4017, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, true, false, null, null, null, null,
                        null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly")
        };
    }

    /**
     * These fields are not final. Each search getter below hands out these same instances rather
     * than copies, so every caller sees an empty list or a null display field.
     */
    private static String[] searchIndexNames = new String[0];
    private static String  searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Both maps are computed from fieldDefs by superclass helpers, so they must stay below the
     * static block that assigns it. Placed above it, they would be given null.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Created after every static field the constructor reads (fieldDefs, joinedObjects and both
     * maps), so none of them is still null when the constructor runs. Because the constructor is
     * private, this is the only instance built in this class.
     */
    public static final ActivityNoteDef ACTIVITYNOTE_DEF = new ActivityNoteDef();

    /**
     * Passes the names, table, database, key arrays, field metadata and joins straight to
     * StaticBusinessObjectDef, along with fixed false and -1 arguments.
     */
    private ActivityNoteDef() {
        super(ACTIVITYNOTE_BO_NAME, ACTIVITYNOTE_SERVER_BO_NAME, ACTIVITYNOTE_INTEGRATION_BO_NAME, tableName, databaseName, false, false,
                primaryKeyIds, requiredFieldIds, -1, -1,
                fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjects, keyFieldNames, defaultSort, false);

        // Set after super because UniqueConstraintDef takes this, and Java cannot pass this before
        // the superclass constructor has finished. The constraint lists fields 6 and 3, TopicId
        // and ActivityId.
        uniqueConstraints = new UniqueConstraintDef[]{
                new UniqueConstraintDef(this,
                        new int[]{ID_TopicId, ID_ActivityId}, "null")
        };
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[ActivityNote]";
    }

    /**
     * Creation is permitted unconditionally, and no field or instance state is consulted.
     */
    @Override
    public boolean canCreate() { return true; }

    /**
     * Returns the shared empty array.
     */
    @Override
    public String[] getSearchIndices() {
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField() {
        // Always null, because nothing in this class reassigns searchDisplayFieldName.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFieldNames;
    }

}
