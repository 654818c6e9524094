/*
 * Defines the fixed metadata for the EPSNote business object, whose rows live in table wbsmemo of
 * database PMDB, and exposes it as the shared EPSNOTE_DEF instance. The static block first assigns
 * the field-name constants, then builds the key, uniqueness and FieldDef arrays, and then derives
 * two lookup maps from fieldDefs. Only after that does the EPSNOTE_DEF initializer run the private
 * constructor, which passes all of it to StaticBusinessObjectDef and then adds a unique constraint
 * over the topic and WBS id fields. The definition refuses creation and has no search
 * configuration.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

// <editor-fold defaultstate="collapsed" desc="EPSNoteDef">
public class EPSNoteDef extends StaticBusinessObjectDef
{
    /**
     * The three names hold the same string, EPSNote; they are passed separately to the superclass
     * constructor, and toString uses only the first.
     */
    public final static String EPSNOTE_BO_NAME = "EPSNote";
    public final static String EPSNOTE_SERVER_BO_NAME = "EPSNote";
    public final static String EPSNOTE_INTEGRATION_BO_NAME = "EPSNote";
    private final static String tableName = "wbsmemo";
    private final static String databaseName = "PMDB";

    /**
     * Each ID_ constant equals the position of its entry in fieldDefs, from WbsNoteId at 0 to
     * LastUpdateUser at 12, so a new field keeps that pattern by taking the next number and the
     * matching slot in the array.
     */
    public final static int ID_WbsNoteId = 0;
    /**
     * The FLD_ names are blank finals assigned in the static block rather than at declaration, so
     * under Java's rules they are not compile-time constants and other classes read them from this
     * class at run time instead of inlining the string.
     */
    public final static String FLD_WbsNoteId;

    public final static int ID_ProjectId = 1;
    public final static String FLD_ProjectId;

    public final static int ID_WbsId = 2;
    public final static String FLD_WbsId;

    public final static int ID_WbsName = 3;
    public final static String FLD_WbsName;

    public final static int ID_ProjectShortName = 4;
    public final static String FLD_ProjectShortName;

    public final static int ID_TopicId = 5;
    public final static String FLD_TopicId;

    public final static int ID_Note = 6;
    public final static String FLD_Note;

    public final static int ID_RawTextNote = 7;
    public final static String FLD_RawTextNote;

    public final static int ID_Topic = 8;
    public final static String FLD_Topic;

    public final static int ID_CreateDate = 9;
    public final static String FLD_CreateDate;

    public final static int ID_LastUpdateDate = 10;
    public final static String FLD_LastUpdateDate;

    public final static int ID_CreateUser = 11;
    public final static String FLD_CreateUser;

    public final static int ID_LastUpdateUser = 12;
    public final static String FLD_LastUpdateUser;



    /**
     * Will hold only ID_WbsNoteId, a single-field key whose expression is wbsmemo.wbs_memo_id.
     */
    private static final int[] keyFieldIds;

    private static final int[] excludedFieldIds;
    private static final String[] uniqueFieldNames;
    private static final String parentName;
    private static final JoinedObjectDef[] joinedObjectDefs;
    private static final FieldDef[] fieldDefs;

    /**
     * The search configuration is empty here and searchDisplayField is null; the three search
     * getters at the end return these fields unchanged.
     */
    private static String[] searchIndices = {
    };
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {
    };
    /**
     * Both maps are filled at the end of the static block by the inherited fieldIndexByName and
     * fieldIndexByIntegrationName helpers, each applied to fieldDefs.
     */
    private static final Map<String, Integer> fieldIdsByName;
    private static final Map<String, Integer> fieldIdsByKey;

    static
    {
        // These assignments must come before the arrays below that use them, because Java rejects
        // reading a blank final before it is assigned, so moving them lower fails to compile.
        FLD_WbsNoteId = "WbsNoteId";

        FLD_ProjectId = "ProjectId";

        FLD_WbsId = "WbsId";

        FLD_WbsName = "WbsName";

        FLD_ProjectShortName = "ProjectShortName";

        FLD_TopicId = "TopicId";

        FLD_Note = "Note";

        FLD_RawTextNote = "RawTextNote";

        FLD_Topic = "Topic";

        FLD_CreateDate = "CreateDate";

        FLD_LastUpdateDate = "LastUpdateDate";

        FLD_CreateUser = "CreateUser";

        FLD_LastUpdateUser = "LastUpdateUser";


        keyFieldIds = new int[]
        {
            ID_WbsNoteId
        };
        excludedFieldIds = new int[]
        {
        };
        // Lists the same two fields, WbsId and TopicId, that the constructor's UniqueConstraintDef
        // names by id in the opposite order.
        uniqueFieldNames = new String[]
        {
            FLD_WbsId, FLD_TopicId
        };
        parentName = null;
        joinedObjectDefs = new JoinedObjectDef[]
        {
        };
        // Most expressions are '=' followed by table.column; WbsName, ProjectShortName and Topic
        // read projwbs, project and memotype rather than wbsmemo, and they carry parseNumber
        // values of 100, 20 and 40. The last argument is a pipe-separated list of key,value
        // settings, and its name can differ from the FLD_ name, as with WbsNoteId published as
        // ObjectId. RawTextNote is the only expression without a leading '=' and is the text Note,
        // equal to FLD_Note. The four id fields share a true third boolean, and ProjectId is the
        // only field marked exposed,false.
        fieldDefs = new FieldDef[]
        {
            new FieldDef(ID_WbsNoteId, FLD_WbsNoteId, "=wbsmemo.wbs_memo_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "filterable,true|orderable,true|name,ObjectId|sourceSchema,WbsNote"),
            
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=wbsmemo.proj_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "exposed,false|name,ProjectObjectId|filterable,true|orderable,true|sourceSchema,WbsNote"),
            
            new FieldDef(ID_WbsId, FLD_WbsId, "=wbsmemo.wbs_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false,
                null, null, null, null,
                null,  null, null, 
                "filterable,true|orderable,true|name,EPSObjectId|sourceSchema,WbsNote"),
            
            new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name", "", 
                 "", 4010, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false,
                null, null, null, null,
                FieldDef.parseNumber("100"), null, null, 
                "filterable,true|orderable,true|name,EPSName|access,ReadOnly|sourceSchema,WbsNote"),

            new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", 
                 "", 4010, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false,
                null, null, null, null,
                FieldDef.parseNumber("20"), null, null,
                "name,EPSId|filterable,true|orderable,true|access,ReadOnly|sourceSchema,WbsNote"),

            new FieldDef(ID_TopicId, FLD_TopicId, "=wbsmemo.memo_type_id", "", "",
                4006, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, true,false, null, null, null, null,
                null, null, null, 
                "filterable,true|orderable,true|name,NotebookTopicObjectId|sourceSchema,WbsNote"),

            new FieldDef(ID_Note, FLD_Note, "=wbsmemo.wbs_memo", "", "",
                4018, FieldAccess.None, null,null,
                FieldRollupType.NONE, null,
                null, 1111,
                null, false, false, false,false, null, null, null, null,
                null, null, null, 
                "filterable,false|orderable,false|sourceSchema,WbsNote|name,Note"),

            new FieldDef(ID_RawTextNote, FLD_RawTextNote, "Note", "", 
                 "", 4018, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false, null, null, null, null, null, 
                null, null, 
                "filterable,false|orderable,false|access,ReadOnly|sourceSchema,WbsNote|name,RawTextNote"),
            
            new FieldDef(ID_Topic, FLD_Topic, "=memotype.memo_type", "", 
                 "", 4010, FieldAccess.None, null, null, 
                FieldRollupType.NONE, null, null, 
                1111, null, 
                false, false, false, false,
                null, null, null, null,
                FieldDef.parseNumber("40"), null, null, 
                "filterable,true|orderable,true|name,NotebookTopicName|access,ReadOnly|sourceSchema,WbsNote"),

            new FieldDef(ID_CreateDate, FLD_CreateDate, "=wbsmemo.create_date", "", "",
                4001, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,CreateDate|filterable,true|orderable,true|sourceSchema,WbsNote|access,ReadOnly"),

            new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=wbsmemo.update_date", "", "",
                4001, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,LastUpdateDate|filterable,true|orderable,true|sourceSchema,WbsNote|access,ReadOnly"),

            new FieldDef(ID_CreateUser, FLD_CreateUser, "=wbsmemo.create_user", "", "",
                4010, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,CreateUser|filterable,true|orderable,true|sourceSchema,WbsNote|access,ReadOnly"),


            new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=wbsmemo.update_user", "", "",
                4010, FieldAccess.ReadOnly, null, null, 
                FieldRollupType.NONE, null, null, 
                1111,  
                null, false, false, false, false, null, null, null, null,
                null, null, null, 
                "name,LastUpdateUser|filterable,true|orderable,true|sourceSchema,WbsNote|access,ReadOnly"),
        };
        // These calls must follow the fieldDefs assignment because both helpers take the finished
        // array; reading fieldDefs earlier would not compile.
        fieldIdsByName = fieldIndexByName(fieldDefs);
        fieldIdsByKey = fieldIndexByIntegrationName(fieldDefs);
    }

    /**
     * Because the constructor is private, EPSNOTE_DEF is the only instance this code creates. The
     * constructor runs during class initialization, after the static block has filled every array
     * and map it passes to the superclass.
     */
    private EPSNoteDef()
    {
        super(EPSNOTE_BO_NAME, EPSNOTE_SERVER_BO_NAME, EPSNOTE_INTEGRATION_BO_NAME, tableName, databaseName,
            false, false, keyFieldIds, excludedFieldIds, -1, -1, fieldDefs, fieldIdsByName,
            fieldIdsByKey, joinedObjectDefs, uniqueFieldNames, parentName, false);

        // This assignment must come after super because the constraint refers to this, which Java
        // does not allow before the superclass constructor returns. The constraint joins
        // ID_TopicId and ID_WbsId, and its last argument is the four-letter text null, not a null
        // reference.
        uniqueConstraints = new UniqueConstraintDef[]
        {
            new  UniqueConstraintDef(this, new int[] {ID_TopicId, ID_WbsId}, "null")
        };
    }


    @Override
    public String toString()
    {
        // For example, this returns BusinessObjectDef[EPSNote].
        return "BusinessObjectDef[" + EPSNOTE_BO_NAME + "]";
    }

    @Override
    public boolean canCreate()
    {
        // Returns false unconditionally, regardless of the definition's fields.
        return false;
    }


    /**
     * This line sits below the static block because Java initializes statics from top to bottom,
     * so keyFieldIds, fieldDefs and both maps are already set when the constructor reads them. If
     * it were placed above the block, the superclass would receive nulls.
     */
    public static final EPSNoteDef EPSNOTE_DEF = new EPSNoteDef();

    @Override
    public String[] getSearchIndices()
    {
        // Returns the static array itself, which is empty for this object.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null because no display field is configured.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        return searchStoredFields;
    }
    
}
// </editor-fold>
