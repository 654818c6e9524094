/*
 * Defines the metadata for a record that links a project document to either an activity or a WBS
 * node, stored in the taskdoc table of PMDB, as the single object ACTIVITYDOCUMENT_DEF. Static
 * arrays supply the keys, four joins from taskdoc to the project, projwbs, task and document
 * tables, and 34 field definitions whose column expressions read through those joins. The name
 * lookup maps are built from the same field array. The private constructor passes all of this to
 * StaticBusinessObjectDef and then adds one unique constraint. The overrides report that records
 * can be created and that search indices, stored fields and a display field are all left empty.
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
 * All per-type data lives in static fields, and the private constructor makes ACTIVITYDOCUMENT_DEF
 * the only instance.
 */
public class ActivityDocumentDef extends StaticBusinessObjectDef {
    /**
     * ACTIVITYDOCUMENT_SERVER_BO_NAME holds this same string, while the integration name differs,
     * so lookups by integration name must use ProjectDocument.
     */
    public static final String ACTIVITYDOCUMENT_BO_NAME = "ActivityDocument";
    /**
     * Passed as the third name to the superclass constructor, after the BO name and the server
     * name.
     */
    public static final String ACTIVITYDOCUMENT_INTEGRATION_BO_NAME = "ProjectDocument";
    public static final String ACTIVITYDOCUMENT_SERVER_BO_NAME = "ActivityDocument";
    /**
     * Base table: each expression prefixed with taskdoc., and the left side of every join
     * condition, refers to it.
     */
    private static final String tableName = "taskdoc";
    private static final String databaseName = "PMDB";
    /**
     * This is the primary key (see primaryKeyIds), read from taskdoc.taskdoc_id and exposed in
     * metadata as ObjectId. Each ID_ constant equals its entry's position in fieldDefs, because
     * that array lists fields in ID order from 0 to 33. A new field therefore goes at the end with
     * ID 34.
     */
    public static final String FLD_ActivityDocumentId = "ActivityDocumentId";
    public static final int ID_ActivityDocumentId = 0;
    /**
     * Reads taskdoc.proj_id and is exposed as ProjectObjectId. It is the local side of the Project
     * join and one of the four fields in the unique constraint.
     */
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ProjectId = 1;
    /**
     * Reads taskdoc.wbs_id and is the local side of the Projwbs join. It is also an input to
     * WbsShortNamePath and to the AssignId decode, which falls back to it when task_id is null.
     */
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_WbsId = 2;
    /**
     * Can be null when the document hangs on a WBS node rather than an activity. For that reason
     * the Activity join uses the *= outer-join form, and ActivityDocumentName, AssignId and
     * AssignType each test taskdoc.task_id for NULL.
     */
    public static final String FLD_ActivityId = "ActivityId";
    public static final int ID_ActivityId = 3;
    /**
     * Reads taskdoc.doc_id and is the local side of the WPDocument join, which supplies every
     * document.* field below. It is also the only name in keyFieldNames, a list kept apart from
     * the ID-based primary key.
     */
    public static final String FLD_DocumentId = "DocumentId";
    public static final int ID_DocumentId = 4;
    public static final String FLD_IsWorkProduct = "IsWorkProduct";
    public static final int ID_IsWorkProduct = 5;
    /**
     * This field and the document fields that follow read document.* columns. They get their
     * values only through the WPDocument join on DocumentId, and most are read-only.
     */
    public static final String FLD_DocumentTitle = "DocumentTitle";
    public static final int ID_DocumentTitle = 6;
    public static final String FLD_DocumentStatusId = "DocumentStatusId";
    public static final int ID_DocumentStatusId = 7;
    /**
     * Its expression is the literal field name DocumentStatusId, with no leading '=', instead of a
     * column. If FLD_DocumentStatusId is renamed, this literal has to be edited to match.
     */
    public static final String FLD_DocumentStatusName = "DocumentStatusName";
    public static final int ID_DocumentStatusName = 8;
    public static final String FLD_RevisionDate = "RevisionDate";
    public static final int ID_RevisionDate = 9;
    public static final String FLD_DocumentCategoryId = "DocumentCategoryId";
    public static final int ID_DocumentCategoryId = 10;
    public static final String FLD_DocumentVersion = "DocumentVersion";
    public static final int ID_DocumentVersion = 11;
    /**
     * Follows the same pattern as DocumentStatusName: the expression is the literal field name
     * DocumentCategoryId, not a column, so the two names must stay in step.
     */
    public static final String FLD_DocumentCategoryName = "DocumentCategoryName";
    public static final int ID_DocumentCategoryName = 12;
    public static final String FLD_PublicLocation = "PublicLocation";
    public static final int ID_PublicLocation = 13;
    public static final String FLD_ManagementType = "ManagementType";
    public static final int ID_ManagementType = 14;
    public static final String FLD_CollaborationDocumentId = "CollaborationDocumentId";
    public static final int ID_CollaborationDocumentId = 15;
    public static final String FLD_ContentRepositoryDocumentId = "ContentRepositoryDocumentId";
    public static final int ID_ContentRepositoryDocumentId = 16;
    /**
     * Reads projwbs.wbs_short_name through the Projwbs join and is exposed in metadata as WBSCode,
     * not under its field name.
     */
    public static final String FLD_WbsShortName = "WbsShortName";
    public static final int ID_WbsShortName = 17;
    public static final String FLD_WbsName = "WbsName";
    public static final int ID_WbsName = 18;
    /**
     * Reads project.name_sep_char through the Project join. It has no metadata entry and serves as
     * the second input listed by WbsShortNamePath.
     */
    public static final String FLD_ProjectNameSepChar = "ProjectNameSepChar";
    public static final int ID_ProjectNameSepChar = 19;
    /**
     * Its expression lists two field names, WbsId and ProjectNameSepChar, separated by a comma,
     * rather than a column. Both fields must keep those exact names in fieldDefs.
     */
    public static final String FLD_WbsShortNamePath = "WbsShortNamePath";
    public static final int ID_WbsShortNamePath = 20;
    public static final String FLD_ActivityName = "ActivityName";
    public static final int ID_ActivityName = 21;
    /**
     * Reads task.task_code and is exposed in metadata under the name ActivityId. That is not
     * FLD_ActivityId, which is taskdoc.task_id and is exposed as ActivityObjectId. Keep the two
     * apart when mapping outside names back to fields.
     */
    public static final String FLD_ActivityCode = "ActivityCode";
    public static final int ID_ActivityCode = 22;
    /**
     * Status and type come from task columns through the Activity outer join. For a WBS-level row,
     * which has a null task_id, no task row matches.
     */
    public static final String FLD_ActivityStatus = "ActivityStatus";
    public static final int ID_ActivityStatus = 23;
    public static final String FLD_ActivityType = "ActivityType";
    public static final int ID_ActivityType = 24;
    /**
     * decode(taskdoc.task_id, NULL, projwbs.wbs_name, task.task_name) picks the WBS name when the
     * row has no activity and the activity name otherwise. For example, a null task_id with
     * wbs_name 'Design' gives 'Design', while task_id 500 joined to task_name 'Pour slab' gives
     * 'Pour slab'.
     */
    public static final String FLD_ActivityDocumentName = "ActivityDocumentName";
    public static final int ID_ActivityDocumentName = 25;
    /**
     * Uses the same null test on task_id but returns an ID. A null task_id with wbs_id 42 gives
     * 42, and task_id 500 gives 500. The value may be either kind of ID, so read AssignType with
     * it.
     */
    public static final String FLD_AssignId = "AssignId";
    public static final int ID_AssignId = 26;
    /**
     * Labels what AssignId returned: 'wbs' when task_id is null and 'activity' otherwise. It
     * shares the exact test used by AssignId, so the two always agree row by row.
     */
    public static final String FLD_AssignType = "AssignType";
    public static final int ID_AssignType = 27;
    /**
     * Reads project.proj_short_name and is exposed in metadata as ProjectId, while FLD_ProjectId
     * itself is exposed as ProjectObjectId.
     */
    public static final String FLD_ProjectShortName = "ProjectShortName";
    public static final int ID_ProjectShortName = 28;
    /**
     * This date field and the three audit fields after it read taskdoc's create and update date
     * and user columns. All four are ReadOnly both in FieldAccess and in metadata, and each is
     * filterable and orderable.
     */
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_CreateDate = 29;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_LastUpdateDate = 30;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_CreateUser = 31;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    public static final int ID_LastUpdateUser = 32;
    /**
     * decode(project.orig_proj_id, null, 'N', 'Y') gives 'N' when the joined project has no
     * orig_proj_id and 'Y' when it has one. For example, orig_proj_id 17 gives 'Y'.
     */
    public static final String FLD_IsBaseline = "IsBaseline";
    public static final int ID_IsBaseline = 33;
    /**
     * The primary key is given by field ID, not by name; ID_ActivityDocumentId is 0.
     */
    private static final int[] primaryKeyIds = { ID_ActivityDocumentId };
    private static final int[] extraKeyIds = {};
    /**
     * Given by field name rather than ID, and it names DocumentId, not the primary key field.
     */
    private static final String[] keyFieldNames = { FLD_DocumentId };
    private static final String parentName = null;
    /**
     * Four joins connect taskdoc to the project, projwbs, task and document tables. Every field
     * expression that reads a column outside taskdoc depends on one of them, so removing a join
     * leaves those fields without a source table. All four use DeleteMethod.Nothing. Only the
     * Activity join uses *=, the outer-join form, so link rows with a null task_id are kept; the
     * other three use plain =. The Project join gives its local field as the literal 1, which is
     * ID_ProjectId.
     */
    private static final JoinedObjectDef[] joinedObjects = {
            new JoinedObjectDef("Project",
                    "taskdoc.proj_id=project.proj_id", ACTIVITYDOCUMENT_BO_NAME,
                    new int[] { 1 },
                    "Projwbs", 
                    new int[] { 27 },
                    DeleteMethod.Nothing, false),
            new JoinedObjectDef("Projwbs",
                    "taskdoc.wbs_id=projwbs.wbs_id", ACTIVITYDOCUMENT_BO_NAME,
                    new int[] { ID_WbsId }, "Projwbs",
                    new int[] { 0 },
                    DeleteMethod.Nothing, false),
            new JoinedObjectDef("Activity",
                    "taskdoc.task_id*=task.task_id", ACTIVITYDOCUMENT_BO_NAME,
                    new int[] { ID_ActivityId }, "Activity",
                    new int[] { 0 },
                    DeleteMethod.Nothing, false),
            new JoinedObjectDef("WPDocument",
                    "taskdoc.doc_id=document.doc_id", ACTIVITYDOCUMENT_BO_NAME,
                    new int[] { ID_DocumentId },
                    "WPDocument",
                    new int[] { 0 },
                    DeleteMethod.Nothing, false) };
    
    /**
     * Each FieldDef starts with an ID, a name and an expression. A leading '=' marks a SQL
     * expression over the joined tables, while an expression without '=' names other fields of
     * this definition. The last argument, when present, is a '|'-separated list of key,value
     * pairs. Its name entry can differ from the field name, and its access entry is set
     * independently of the FieldAccess argument: ActivityCode, for example, pairs FieldAccess.None
     * with access,ReadOnly.
     */
    private static final FieldDef[] fieldDefs = {
            new FieldDef(ID_ActivityDocumentId, FLD_ActivityDocumentId, "=taskdoc.taskdoc_id",
                    "", "", 4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, true, 
                    false, null,
                    null, null, null,
                    null, null, null,
                    "filterable,true|" + 
                    "orderable,true|" +
                    "name,ObjectId"),
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskdoc.proj_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, true, 
                    false, null,
                    null, null, null,
                    null, null, null,
                    "filterable,true|" + 
                    "orderable,true|" +
                    "name,ProjectObjectId"),
            new FieldDef(ID_WbsId, FLD_WbsId, "=taskdoc.wbs_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null,
                    null, null,
                    null, null, "filterable,true|" +
                          "orderable,true|" +
                          "name,WBSObjectId"),            
            new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskdoc.task_id",
                    "", "", 4006,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111,
                    null, false, false,
                    false, false, null,
                    null, null, null,
                    null, null, null,
                    "filterable,true|" + 
                    "orderable,true|" +
                    "name,ActivityObjectId"),            
            new FieldDef(ID_DocumentId, FLD_DocumentId, "=taskdoc.doc_id", "",
                    "", 4006, FieldAccess.None, null,
                    null, FieldRollupType.NONE, null, null, 1111, null, false,
                    false, true, false, null, null, null, null,null,null,null,"filterable,true|" + 
                          "orderable,true|" +
                          "name,DocumentObjectId"),
            new FieldDef(ID_IsWorkProduct, FLD_IsWorkProduct, "=taskdoc.wp_flag",
                    "", "", 4009,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, true, 
                    false, null,
                    null, null, null,
                    FieldDef.parseNumber("1"),
                    null, null, "filterable,true|" + 
                    "orderable,true|" +
                    "name,IsWorkProduct"),            
            new FieldDef(ID_DocumentTitle, FLD_DocumentTitle,
                    "=document.doc_name", "", "",
                    4010,
                    FieldAccess.ReadOnly, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    FieldDef.parseNumber("120"), null, null, "filterable,true|" + 
                          "orderable,true|" +
                          "name,DocumentTitle|" + 
                          "access,ReadOnly"),            
            new FieldDef(ID_DocumentStatusId, FLD_DocumentStatusId,
                    "=document.doc_status_id", "", "",
                    4006, FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null, 1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    null, null, null, null),            
            new FieldDef(ID_DocumentStatusName, FLD_DocumentStatusName,
                    "DocumentStatusId", "", "",
                    4010,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    null,
                    null, null, null),  
            new FieldDef(ID_RevisionDate, FLD_RevisionDate, 
                    "=document.doc_date", "", "", 4001,
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, null),
            new FieldDef(ID_DocumentCategoryId, FLD_DocumentCategoryId,
                    "=document.doc_catg_id", "", "", 4006,
                    FieldAccess.None, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, null),
            new FieldDef(ID_DocumentVersion, FLD_DocumentVersion,
                    "=document.version_name", "", "", 4010,
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, null ),
            new FieldDef(ID_DocumentCategoryName, FLD_DocumentCategoryName,
                    "DocumentCategoryId", "", "", 4010,
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, null),
            new FieldDef(ID_PublicLocation, FLD_PublicLocation,
                    "=document.public_loc", "", "", 4010,
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    FieldDef.parseNumber("255"), null, null, null),
            new FieldDef(ID_ManagementType, FLD_ManagementType, 
                        "=document.doc_mgmt_type", "", "", 4010, 
                        FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                        null, null, 1111, null, false, false, 
                        false, false, null, null, null, null,
                        null, null, null, null),            
            new FieldDef(ID_CollaborationDocumentId, FLD_CollaborationDocumentId, 
                        "=document.external_doc_key", "", "", 4010, 
                        FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                        null, null, 1111, null, false, false, 
                        false, false, null, null, null, null,
                        null, null, null, null),
            new FieldDef(ID_ContentRepositoryDocumentId, FLD_ContentRepositoryDocumentId, 
                        "=document.cr_external_doc_key", "", "", 4010, 
                        FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                        null, null, 1111, null, false, false, 
                        false, false, null, null, null, null, 
                        null, null, null, null),                
            new FieldDef(ID_WbsShortName, FLD_WbsShortName,
                    "=projwbs.wbs_short_name", "", "",
                    4010, FieldAccess.ReadOnly,
                    null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null,
                    null,
                    FieldDef.parseNumber("20"), null, null, "name,WBSCode|" + 
                          "filterable,true|" + 
                          "orderable,true|" +
                          "access,ReadOnly"),            
            new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name", "",
                    "", 4010,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    FieldDef.parseNumber("100"), null, null, "filterable,true|" + 
                          "orderable,true|" +
                          "name,WBSName|" + 
                          "access,ReadOnly"),            
            new FieldDef(ID_ProjectNameSepChar, FLD_ProjectNameSepChar,
                    "=project.name_sep_char", "", "", 4010,
                    FieldAccess.None, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false,
                    false, false, null, null, null, null,
                    FieldDef.parseNumber("2"), null, null, null),            
            new FieldDef(ID_WbsShortNamePath, FLD_WbsShortNamePath,
                    "WbsId,ProjectNameSepChar", "", "",
                    4010, FieldAccess.ReadOnly,
                    null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false,
                    false, false, null, null, null, null,
                    null, null, null, null),
            new FieldDef(ID_ActivityName, FLD_ActivityName, "=task.task_name",
                    "", "", 4010,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    FieldDef.parseNumber("120"), null, null, 
                    "filterable,true|" + 
                    "orderable,true|" + 
                    "access,ReadOnly|" + 
                    "name,ActivityName"),
            new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=task.task_code",
                    "", "", 4010,
                    FieldAccess.None, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    FieldDef.parseNumber("20"), null, null, 
                    "filterable,true|" + 
                    "orderable,true|" + 
                    "access,ReadOnly|" + 
                    "name,ActivityId"),
            new FieldDef(ID_ActivityStatus, FLD_ActivityStatus,
                    "=task.status_code", "", "",
                    4011,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false, false,
                    false, false, null,
                    null, null, "ActivityStatus",
                    FieldDef.parseNumber("12"), null, null, null),
            new FieldDef(ID_ActivityType, FLD_ActivityType,
                    "=task.task_type", "", "", 4011,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false, false,
                    false, false, null,
                    null, null, "ActivityType",
                    FieldDef.parseNumber("10"), null, null, null),
            new FieldDef(ID_ActivityDocumentName, FLD_ActivityDocumentName,
                    "=decode(taskdoc.task_id, NULL, projwbs.wbs_name, task.task_name)", "", "",
                    4010,
                    FieldAccess.ReadOnly, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    null, null, null, null),
            new FieldDef(ID_AssignId, FLD_AssignId, "=decode(taskdoc.task_id, NULL, taskdoc.wbs_id, taskdoc.task_id)", "",
                    "", 4006,
                    FieldAccess.None, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    null, null, null, null),
            new FieldDef(ID_AssignType, FLD_AssignType, "=decode(taskdoc.task_id, NULL, 'wbs', 'activity')", "",
                    "", 4010,
                    FieldAccess.None, null,
                    null, FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, false, 
                    false, null,
                    null, null, null,
                    null, null, null, null),                
            new FieldDef(ID_ProjectShortName, FLD_ProjectShortName,
                    "=project.proj_short_name", "", "",
                    4010, FieldAccess.None,
                    null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false,
                    false, false, null, null, null, null,
                    FieldDef.parseNumber("20"), null, null,
                    "name,ProjectId|" + 
                          "filterable,true|" + 
                          "orderable,true|" + 
                          "access,ReadOnly"),            
            new FieldDef(ID_CreateDate, FLD_CreateDate, 
                    "=taskdoc.create_date", "", "", 4001, 
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, "name,CreateDate|" + 
                                            "filterable,true|" + 
                                            "orderable,true|" + 
                                            "access,ReadOnly"),
            new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, 
                    "=taskdoc.update_date", "", "", 4001, 
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, "name,LastUpdateDate|" + 
                                            "filterable,true|" + 
                                            "orderable,true|" + 
                                            "access,ReadOnly"),
            new FieldDef(ID_CreateUser, FLD_CreateUser, 
                    "=taskdoc.create_user", "", "", 4010, 
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, "name,CreateUser|" + 
                                      "filterable,true|" + 
                                      "orderable,true|" + 
                                      "access,ReadOnly"),
            new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, 
                    "=taskdoc.update_user", "", "", 4010, 
                    FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, 
                    null, null, 1111, null, false, false, 
                    false, false, null, null, null, null,
                    null, null, null, "name,LastUpdateUser|" + 
                                      "filterable,true|" + 
                                      "orderable,true|" + 
                                      "access,ReadOnly"),            
            new FieldDef(ID_IsBaseline, FLD_IsBaseline,
                    "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "",
                    4017,
                    FieldAccess.None, null, null,
                    FieldRollupType.NONE, null, null,
                    1111, null, false,
                    false, true, 
                    false, null,
                    null, null, null,
                    null,
                    null, null, "name,IsBaseline|" + 
                          "filterable,true|" + 
                          "orderable,true|" +
                          "access,ReadOnly")
    };
    /**
     * Search configuration is empty: no indices, no stored fields and no display field. The
     * getters at the end return these values unchanged.
     */
    private static String[] searchIndices = {};
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = {};
    /**
     * Both maps are built from fieldDefs when the class initialises. They must be declared after
     * fieldDefs, because static initialisers run top to bottom and an earlier position would pass
     * null.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByExpression = fieldIndexByIntegrationName(fieldDefs);
    /**
     * Declared after every static it uses, so the constructor, which runs during class
     * initialisation, receives filled arrays and maps rather than nulls.
     */
    public static final ActivityDocumentDef ACTIVITYDOCUMENT_DEF = new ActivityDocumentDef();
    /**
     * Private, so no second instance can be made. The superclass receives the three names, table,
     * database, key arrays, field array, both maps, joins, key field names and parent name in this
     * order.
     */
    private ActivityDocumentDef() {
        super(ACTIVITYDOCUMENT_BO_NAME, ACTIVITYDOCUMENT_SERVER_BO_NAME, ACTIVITYDOCUMENT_INTEGRATION_BO_NAME, tableName, databaseName,  
                false, false, primaryKeyIds, extraKeyIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByExpression,
                joinedObjects, keyFieldNames, parentName, false);
        // Set only after super returns, because the UniqueConstraintDef below is handed this. The
        // array holds exactly one constraint.
        this.uniqueConstraints = new UniqueConstraintDef[1];
        // activity, project, WBS and document together are unique
        int[] constraint0 = { 3, 1, 2, ID_DocumentId };
        // constraint0 mixes literal IDs with a named one: 3, 1 and 2 are ID_ActivityId,
        // ID_ProjectId and ID_WbsId. Renumbering fields therefore means updating these literals as
        // well.
        this.uniqueConstraints[0] = new UniqueConstraintDef(this, constraint0, "null");
    }

    @Override
    public String toString() {
        // Reports the BO name, giving BusinessObjectDef[ActivityDocument].
        return "BusinessObjectDef[" + ACTIVITYDOCUMENT_BO_NAME + "]";
    }

    @Override
    public boolean canCreate() {
        // Returns true unconditionally; no field or state here limits creation.
        return true;
    }

    @Override
    public String[] getSearchIndices() {
        // Returns an empty array, never null, so callers can iterate without a null check.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        // Returns null, since no display field is configured.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        // Returns an empty array, as getSearchIndices does.
        return searchStoredFields;
    }
}
