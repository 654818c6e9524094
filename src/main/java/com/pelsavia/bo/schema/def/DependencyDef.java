/*
 * Declares the metadata for dependency rows in the taskpred table of schema PMDB, each linking a
 * predecessor activity to a successor activity with a type and a lag. The ID_ and FLD_ constants
 * name 32 fields, and their definitions sit in fieldDefs in the same order. Some definitions map
 * straight to taskpred columns, others read columns of the task and project rows bound by the
 * joinedObjects aliases, and the rest list or point at other fields of this object. Statics
 * initialise top to bottom, then the single DEPENDENCY_DEF instance passes them to
 * StaticBusinessObjectDef and adds one unique constraint.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.DependencyType;

import java.util.Map;

/** 
 * TASKPRED field definitions
 */
public class DependencyDef extends StaticBusinessObjectDef
{
    // server bo names
    public static final String  DEPENDENCY_BO_NAME = "Dependency";
    /**
     * The integration name "Relationship" differs from the BO and server name "Dependency"; the
     * DependencyType field's attribute string likewise uses enumType RelationshipType.
     */
    public static final String  DEPENDENCY_INTEGRATION_BO_NAME = "Relationship";
    public static final String  DEPENDENCY_SERVER_BO_NAME = "Dependency";
    
    // table Def
    private static final String tableName = "taskpred";
    /**
     * Shared by every taskpred expression; the joined task and project columns are referenced
     * through aliases only.
     */
    private static final String schemaName = "PMDB";
    
    /**
     * Maps to taskpred.task_pred_id and is the sole primary key field; its attribute string
     * exposes it under the name ObjectId rather than DependencyId.
     */
    public static final int ID_DependencyId = 0;
    public static final String FLD_DependencyId = "DependencyId";
    
    /**
     * Maps to taskpred.task_id, the same column the Successor join matches to task.task_id; its
     * attributes name it SuccessorActivityObjectId and mark it as referring to Activity.
     */
    public static final int ID_SuccessorActivityId = 1;
    public static final String FLD_SuccessorActivityId = "SuccessorActivityId";
    
    /**
     * Read-only and taken from task.task_type, the alias that the Successor join binds; tagged
     * enumType ActivityType and ODSExposed false, with its parsed number created once at class
     * initialisation.
     */
    public static final int ID_SuccessorActivityType = 2;
    public static final String FLD_SuccessorActivityType = "SuccessorActivityType";

    /**
     * Mirrors the successor type, but reads alias_task.task_type, the alias the Predecessor join
     * binds on taskpred.pred_task_id.
     */
    public static final int  ID_PredecessorActivityType = 3;
    public static final String FLD_PredecessorActivityType = "PredecessorActivityType";    
    
    /**
     * Maps to taskpred.pred_task_id; together with the successor id it forms the keyFieldNames
     * pair and two of the three unique-constraint fields.
     */
    public static final int ID_PredecessorActivityId = 4;
    public static final String FLD_PredecessorActivityId = "PredecessorActivityId";
    
    /**
     * Maps to taskpred.proj_id; its FieldAccess is None, yet its attribute string says ReadOnly
     * and exposes it as SuccessorProjectObjectId with className Project.
     */
    public static final int ID_SuccessorProjectId = 5;
    public static final String FLD_SuccessorProjectId = "SuccessorProjectId";
    
    /**
     * Maps to taskpred.pred_proj_id, the column the PredecessorProject join matches against
     * project.proj_id; exposed as PredecessorProjectObjectId.
     */
    public static final int ID_PredecessorProjectId = 6;
    public static final String FLD_PredecessorProjectId = "PredecessorProjectId";
 
    /**
     * Read from alias_task.wbs_id, so it follows the Predecessor join; unlike the id fields above,
     * it carries no attribute string.
     */
    public static final int  ID_PredecessorActivityWbsId = 7;
    public static final String FLD_PredecessorActivityWbsId = "PredecessorActivityWbsId";

    /**
     * Read from task.wbs_id through the alias the Successor join binds; no attribute string.
     */
    public static final int  ID_SuccessorActivityWbsId = 8;
    public static final String FLD_SuccessorActivityWbsId = "SuccessorActivityWbsId";

    /**
     * Read from project.orig_proj_id, the same column that IsPredecessorBaseline tests for null.
     */
    public static final int  ID_PredecessorProjectOriginalId = 9;
    public static final String FLD_PredecessorProjectOriginalId = "PredecessorProjectOriginalId";

    /**
     * Read from alias_project.orig_proj_id; that alias is bound only by the
     * SuccessorProjectBaseline join, and IsSuccessorBaseline tests the same column.
     */
    public static final int  ID_SuccessorProjectOriginalId = 10;
    public static final String FLD_SuccessorProjectOriginalId = "SuccessorProjectOriginalId";

    /**
     * Read-only calendar id from alias_task.clndr_id, reached through the Predecessor join.
     */
    public static final int  ID_PredecessorCalendarId = 11;
    public static final String FLD_PredecessorCalendarId = "PredecessorCalendarId";

    /**
     * Read-only calendar id from task.clndr_id, reached through the Successor join.
     */
    public static final int  ID_SuccessorCalendarId = 12;
    public static final String FLD_SuccessorCalendarId = "SuccessorCalendarId";
    
    /**
     * Stored in taskpred.pred_type and exposed as Type with enumType RelationshipType. Its default
     * is DependencyType.getDependencyType("pr_fs").toString(), evaluated once while the class
     * initialises, so that lookup must succeed for DependencyDef to load at all.
     */
    public static final int ID_DependencyType = 13;
    public static final String FLD_DependencyType = "DependencyType";

    /**
     * Stored in taskpred.lag_hr_cnt with the declared default "0.0"; it is exposed under its own
     * field name, and it is also one of the six inputs listed by Driving.
     */
    public static final int ID_Lag = 14;
    public static final String FLD_Lag = "Lag";

    /**
     * Unlike the "=" entries, its expression is not SQL but a comma-separated list of four field
     * names of this object: the successor and predecessor activity ids, then the project ids. The
     * four name and code fields after it use "ActivityNameCode" as their expression.
     */
    public static final int ID_ActivityNameCode = 15;
    public static final String FLD_ActivityNameCode = "ActivityNameCode";    
    
    /**
     * Its expression is the field name ActivityNameCode. The boolean right after 1111, null is
     * true here and in every entry whose expression is ActivityNameCode or ProjectName, and false
     * in every other entry; filterable, orderable and exportByDefault are all false.
     */
    public static final int  ID_SuccessorActivityName= 16;
    public static final String FLD_SuccessorActivityName = "SuccessorActivityName";

    /**
     * Same shape as SuccessorActivityName, exposed as PredecessorActivityName.
     */
    public static final int  ID_PredecessorActivityName = 17;
    public static final String FLD_PredecessorActivityName = "PredecessorActivityName";    

    /**
     * Exposed under the name SuccessorActivityId, which differs from its own FLD_ name, while the
     * field at ID_SuccessorActivityId is exposed as SuccessorActivityObjectId; renaming either
     * exposed name must keep the two distinct.
     */
    public static final int  ID_SuccessorActivityCode= 18;
    public static final String FLD_SuccessorActivityCode = "SuccessorActivityCode";

    /**
     * Likewise exposed as PredecessorActivityId, while the predecessor id field is exposed as
     * PredecessorActivityObjectId.
     */
    public static final int  ID_PredecessorActivityCode = 19;
    public static final String FLD_PredecessorActivityCode = "PredecessorActivityCode";    

    /**
     * Like ActivityNameCode, its expression lists field names, here the successor and predecessor
     * project ids; the four project name fields after it point back at it through the expression
     * "ProjectName".
     */
    public static final int  ID_ProjectName= 20;
    public static final String FLD_ProjectName = "ProjectName";
    
    /**
     * Exposed as SuccessorProjectId, while the real id field at ID_SuccessorProjectId is exposed
     * as SuccessorProjectObjectId.
     */
    public static final int  ID_SuccessorProjectShortName = 21;
    public static final String FLD_SuccessorProjectShortName= "SuccessorProjectShortName";

    /**
     * Same expression and flags as SuccessorProjectShortName, but it carries no attribute string.
     */
    public static final int  ID_SuccessorProjectName = 22;;
    public static final String FLD_SuccessorProjectName = "SuccessorProjectName";    
                             
    /**
     * Exposed as PredecessorProjectId, mirroring SuccessorProjectShortName.
     */
    public static final int  ID_PredecessorProjectShortName = 23;
    public static final String FLD_PredecessorProjectShortName = "PredecessorProjectShortName";    
    
    /**
     * Like SuccessorProjectName, it carries no attribute string.
     */
    public static final int  ID_PredecessorProjectName = 24;
    public static final String FLD_PredecessorProjectName = "PredecessorProjectName";    

    /**
     * The four audit fields map to create_date, update_date, create_user and update_user; each is
     * read-only, filterable and orderable, and is exposed under its own field name.
     */
    public static final int  ID_CreateDate  = 25;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int  ID_LastUpdateDate  = 26;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int  ID_CreateUser  = 27;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int  ID_LastUpdateUser  = 28;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * Computed in SQL as decode(project.orig_proj_id, null, 'N', 'Y'): a joined project row whose
     * orig_proj_id is NULL gives 'N', and any other value gives 'Y'. FieldAccess is None, while
     * the attribute string marks it ReadOnly.
     */
    public static final int ID_IsPredecessorBaseline = 29;
    public static final String FLD_IsPredecessorBaseline = "IsPredecessorBaseline";

    /**
     * Same test applied to alias_project.orig_proj_id; for example, orig_proj_id 57 yields 'Y',
     * and NULL yields 'N'.
     */
    public static final int ID_IsSuccessorBaseline = 30;
    public static final String FLD_IsSuccessorBaseline = "IsSuccessorBaseline";

    /**
     * Its expression lists six fields in order: the predecessor and successor activity ids, the
     * successor and predecessor project ids, the dependency type and the lag. It is read-only and
     * has no attribute string.
     */
    public static final int  ID_Driving  = 31;
    public static final String FLD_Driving = "Driving";
    
    /**
     * Only the surrogate task_pred_id is the primary key; the activity pair appears instead in
     * keyFieldNames and in the unique constraint.
     */
    private static final int[] primaryKeyIds = new int[] { ID_DependencyId };

    private static final int[] optionalFieldIds = new int[0];

    /**
     * Given by name rather than by ID, and deliberately different from primaryKeyIds: these are
     * the successor and predecessor activity id fields.
     */
    private static final String[] keyFieldNames = new String[] {
        FLD_SuccessorActivityId,
        FLD_PredecessorActivityId
    };

    private static final String sequenceName = null;

    /**
     * Each entry gives a join name, a join condition on taskpred, this BO's name with the local
     * field IDs, the related BO name ("Activity" or "Projwbs") with an int array, and
     * DeleteMethod.Nothing. Successor binds task, Predecessor binds alias_task,
     * SuccessorProjectBaseline binds alias_project, and the SuccessorProject and
     * PredecessorProject joins bind project. The field expressions below use these aliases by
     * name, so renaming an alias means editing every expression that uses it.
     */
    private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{

        //successorActivity
        new JoinedObjectDef("Successor", "taskpred.task_id=task.task_id",
            DEPENDENCY_BO_NAME, new int[] {ID_SuccessorActivityId},
            "Activity", new int[] {0}, DeleteMethod.Nothing, false),
       
       new JoinedObjectDef("SuccessorProject", "taskpred.proj_id=project.proj_id",
           DEPENDENCY_BO_NAME, new int[] {ID_SuccessorProjectId},
           "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),

           new JoinedObjectDef("SuccessorProjectBaseline", "taskpred.proj_id=alias_project.proj_id",
               DEPENDENCY_BO_NAME, new int[] {ID_SuccessorProjectId},
               "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),

               new JoinedObjectDef("Predecessor", "taskpred.pred_task_id=alias_task.task_id",
                   DEPENDENCY_BO_NAME, new int[] {ID_PredecessorActivityId},
                   "Activity", new int[] {0}, DeleteMethod.Nothing, false),
                   
                   new JoinedObjectDef("PredecessorProject", "taskpred.pred_proj_id=project.proj_id",
                	           DEPENDENCY_BO_NAME, new int[] {ID_PredecessorProjectId},
                	           "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),
    };

    
    /**
     * Each entry's third argument takes one of three forms: "=" plus a SQL expression over
     * taskpred or a joined alias; a comma-separated list of this object's field names; or the name
     * of such a list field. The last argument, when present, is pipe-separated key,value pairs
     * such as filterable,true|name,ObjectId, and its name can differ from the FLD_ constant.
     * Entries follow the ID order, 0 to 31.
     */
    private static final FieldDef[] fieldDefs = new FieldDef[]{
        new FieldDef(ID_DependencyId, FLD_DependencyId, "=" + tableName + ".task_pred_id",
            "", "", 4006, FieldAccess.None, null, null,
            FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null,
            null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|supportsEventing,true"),

            new FieldDef(ID_SuccessorActivityId, FLD_SuccessorActivityId, "=" + tableName + ".task_id", "", "",
                4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                1111, null, false, false, true, false, null, null, null, null, null, null, null,
                "filterable,true|orderable,true|name,SuccessorActivityObjectId|className,Activity|refersTo,Activity|supportsEventing,true"),

                new FieldDef(ID_SuccessorActivityType, FLD_SuccessorActivityType, "=task.task_type", "",
                    "", 4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                    null, null, 1111, null, false, false, true, false, null, null, null,
                    "ActivityType", FieldDef.parseNumber("10"), null, null,
                    "filterable,true|orderable,true|access,ReadOnly|suppressDefaultWarning,true|name,"
                    + FLD_SuccessorActivityType + "|enumType,ActivityType|ODSExposed,false"),

                    new FieldDef(ID_PredecessorActivityType, FLD_PredecessorActivityType,
                        "=alias_task.task_type", "", "", 4011, FieldAccess.ReadOnly,
                        null, null, FieldRollupType.NONE, null, null, 1111, null,
                        false, false, true, false, null, null, null, "ActivityType",
                        FieldDef.parseNumber("10"), null, null,
                        "filterable,true|orderable,true|access,ReadOnly|suppressDefaultWarning,true|name,"
                        + FLD_PredecessorActivityType + "|enumType,ActivityType|ODSExposed,false"),

                        new FieldDef(ID_PredecessorActivityId, FLD_PredecessorActivityId,
                            "=" + tableName + ".pred_task_id", "", "", 4006,
                            FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                            1111, null, false, false, true, false, null, null, null,
                            null, null, null, null,
                            "filterable,true|orderable,true|name,PredecessorActivityObjectId|className,Activity|refersTo,Activity|supportsEventing,true"),

                            new FieldDef(ID_SuccessorProjectId, FLD_SuccessorProjectId, "=" + tableName
                                + ".proj_id", "", "", 4006, FieldAccess.None, null, null,
                                FieldRollupType.NONE, null, null, 1111, null, false,
                                false, false, false, null, null, null, null, null, null, null,
                                "filterable,true|orderable,true|access,ReadOnly|name,SuccessorProjectObjectId|className,Project|supportsEventing,true"),

                                new FieldDef(ID_PredecessorProjectId, FLD_PredecessorProjectId, "=" + tableName
                                    + ".pred_proj_id", "", "", 4006, FieldAccess.None, null, null,
                                    FieldRollupType.NONE, null, null, 1111, null, false,
                                    false, false, false, null, null, null, null, null, null, null,
                                    "filterable,true|orderable,true|access,ReadOnly|name,PredecessorProjectObjectId|className,Project|supportsEventing,true"),

                                    new FieldDef(ID_PredecessorActivityWbsId, FLD_PredecessorActivityWbsId,
                                        "=alias_task.wbs_id", "", "", 4006, FieldAccess.None,
                                        null, null, FieldRollupType.NONE, null, null, 1111,
                                        null, false, false, false, false, null, null, null, null, null, null,
                                        null, null),

                                        new FieldDef(ID_SuccessorActivityWbsId, FLD_SuccessorActivityWbsId, "=task.wbs_id",
                                            "", "", 4006, FieldAccess.None, null, null,
                                            FieldRollupType.NONE, null, null, 1111, null,
                                            false, false, false, false, null, null, null, null, null, null,
                                            null, null),

                                            new FieldDef(ID_PredecessorProjectOriginalId, FLD_PredecessorProjectOriginalId,
                                                "=project.orig_proj_id", "", "", 4006,
                                                FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                                                1111, null, false, false, false, false,
                                                null, null, null, null, null, null, null, null),

                                                new FieldDef(ID_SuccessorProjectOriginalId, FLD_SuccessorProjectOriginalId,
                                                    "=alias_project.orig_proj_id", "", "", 4006,
                                                    FieldAccess.None, null, null, FieldRollupType.NONE, null, null,
                                                    1111, null, false, false, false, false,
                                                    null, null, null, null, null, null, null, null),

                                                    new FieldDef(ID_PredecessorCalendarId, FLD_PredecessorCalendarId,
                                                        "=alias_task.clndr_id", "", "", 4006,
                                                        FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null,
                                                        null, 1111, null, false, false, false,
                                                        false, null, null, null, null, null, null, null, null),

                                                        new FieldDef(ID_SuccessorCalendarId,
                                                            FLD_SuccessorCalendarId, "=task.clndr_id", "", "",
                                                            4006, FieldAccess.ReadOnly, null, null,
                                                            FieldRollupType.NONE, null, null, 1111,
                                                            null, false, false, false, false, null, null, null,
                                                            null, null, null, null, null),

                                                            new FieldDef(ID_DependencyType, FLD_DependencyType,
                                                                "=" + tableName + ".pred_type", "", "",
                                                                4011, FieldAccess.None, DependencyType
                                                                .getDependencyType("pr_fs").toString(),
                                                                null, FieldRollupType.NONE, null, null,
                                                                1111, null, false, false,
                                                                true, false, null, null, null,
                                                                "DependencyType", FieldDef
                                                                .parseNumber("12"), null, null,
                                                                "filterable,true|orderable,true|name,"
                                                                + "Type|enumType,RelationshipType|supportsEventing,true"),

                                                                new FieldDef(ID_Lag, FLD_Lag, "="
                                                                    + tableName + ".lag_hr_cnt", "", "",
                                                                    4004, FieldAccess.None, "0.0",
                                                                    null, FieldRollupType.NONE, null, null,
                                                                    1111, null, false, false,
                                                                    false, false, "true", null, null, null, null,
                                                                    null, null, "filterable,true|orderable,true|name,"
                                                                    + FLD_Lag),

                                                                    new FieldDef(ID_ActivityNameCode, FLD_ActivityNameCode,
                                                                        "SuccessorActivityId,PredecessorActivityId,SuccessorProjectId,PredecessorProjectId", "",
                                                                        "", 4010, FieldAccess.None,
                                                                        null, null, FieldRollupType.NONE, null, null,
                                                                        1111, null, false,
                                                                        false, false, false,
                                                                        null, null, null, null, null, null, null,
                                                                        null),

                                                                        new FieldDef(ID_SuccessorActivityName, FLD_SuccessorActivityName, "ActivityNameCode", "", "",
                                                                            4010, FieldAccess.ReadOnly, null, null,
                                                                            FieldRollupType.NONE, null, null, 1111, null, true,
                                                                            false, false, false, null, null, null, null, null, null, null,
                                                                            "filterable,false|orderable,false|exportByDefault,false|name,SuccessorActivityName|access,ReadOnly"),

                                                                            new FieldDef(ID_PredecessorActivityName, FLD_PredecessorActivityName, "ActivityNameCode", "", "",
                                                                                4010, FieldAccess.ReadOnly, null, null,
                                                                                FieldRollupType.NONE, null, null, 1111, null, true,
                                                                                false, false, false, null, null, null, null, null, null, null,
                                                                                "filterable,false|orderable,false|exportByDefault,false|name,PredecessorActivityName|access,ReadOnly"),

                                                                                new FieldDef(ID_SuccessorActivityCode, FLD_SuccessorActivityCode, "ActivityNameCode",
                                                                                    "", "",
                                                                                    4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                                                                                    null, null, 1111, null, true, false, false,
                                                                                    false, null, null, null, null, null, null, null,
                                                                                    "filterable,false|orderable,false|name,SuccessorActivityId|access,ReadOnly"),

                                                                                    new FieldDef(ID_PredecessorActivityCode, FLD_PredecessorActivityCode, "ActivityNameCode",
                                                                                        "", "",
                                                                                        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                                                                                        null, null, 1111, null, true, false, false,
                                                                                        false, null, null, null, null, null, null, null,
                                                                                        "filterable,false|orderable,false|name,PredecessorActivityId|access,ReadOnly"),

                                                                                        new FieldDef(ID_ProjectName, FLD_ProjectName, "SuccessorProjectId,PredecessorProjectId", "", "",
                                                                                            4010, FieldAccess.None, null, null,
                                                                                            FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                            false, false, false,
                                                                                            null, null, null, null, null, null, null, null),

                                                                                            new FieldDef(ID_SuccessorProjectShortName, FLD_SuccessorProjectShortName, "ProjectName", "", "",
                                                                                                4010, FieldAccess.ReadOnly, null, null,
                                                                                                FieldRollupType.NONE, null, null, 1111, null, true,
                                                                                                false, false, false, null, null, null, null, null, null, null,
                                                                                                "filterable,false|orderable,false|name,SuccessorProjectId|access,ReadOnly"),

                                                                                                new FieldDef(ID_SuccessorProjectName, FLD_SuccessorProjectName, "ProjectName", "", "",
                                                                                                    4010, FieldAccess.ReadOnly, null, null,
                                                                                                    FieldRollupType.NONE, null, null, 1111, null, true,
                                                                                                    false, false, false, null, null, null, null, null, null, null, null),

                                                                                                    new FieldDef(ID_PredecessorProjectShortName, FLD_PredecessorProjectShortName, "ProjectName", "", "",
                                                                                                        4010,  FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                                                                                                        null, null, 1111, null, true, false, false, false,
                                                                                                        null, null, null, null, null, null, null,
                                                                                                        "filterable,false|orderable,false|name,PredecessorProjectId|access,ReadOnly"),


                                                                                                        new FieldDef(ID_PredecessorProjectName, FLD_PredecessorProjectName, "ProjectName", "", "",
                                                                                                            4010, FieldAccess.ReadOnly, null, null,
                                                                                                            FieldRollupType.NONE, null, null, 1111, null, true,
                                                                                                            false, false, false, null, null, null, null, null, null, null, null),

                                                                                                            new FieldDef(ID_CreateDate, FLD_CreateDate, "=" + tableName + ".create_date", "", "",
                                                                                                                4001, FieldAccess.ReadOnly, null, null,
                                                                                                                FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                false, false, false, null, null, null, null, null, null, null,
                                                                                                                "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),

                                                                                                                new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=" + tableName + ".update_date", "", "",
                                                                                                                    4001, FieldAccess.ReadOnly, null, null,
                                                                                                                    FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                    false, false, false, null, null, null, null, null, null, null,
                                                                                                                    "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),

                                                                                                                    new FieldDef(ID_CreateUser, FLD_CreateUser, "=" + tableName + ".create_user", "", "",
                                                                                                                        4010, FieldAccess.ReadOnly, null, null,
                                                                                                                        FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                        false, false, false, null, null, null, null, null, null, null,
                                                                                                                        "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),

                                                                                                                        new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=" + tableName + ".update_user", "", "",
                                                                                                                            4010, FieldAccess.ReadOnly, null, null,
                                                                                                                            FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                            false, false, false, null, null, null, null, null, null, null,
                                                                                       "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
                                                                                                                                             
                                                                                        new FieldDef(ID_IsPredecessorBaseline, FLD_IsPredecessorBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')", "", "",
                                                                                                                                                 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                                                  false, true, false, null, null, null, null, null, null, null,
                                                                                                                                                 "name,IsPredecessorBaseline|filterable,true|orderable,true|access,ReadOnly"),
                                                                                        
                                                                                                                                                 new FieldDef(ID_IsSuccessorBaseline, FLD_IsSuccessorBaseline, "=decode(alias_project.orig_proj_id, null, 'N', 'Y')", "", "",
                                                                                                                                                         4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false,
                                                                                                                                                          false, true, false, null, null, null, null, null, null, null,
                                                                                                                                                         "name,IsSuccessorBaseline|filterable,true|orderable,true|access,ReadOnly"),                                                                             
                                                                             
                        new FieldDef(ID_Driving, FLD_Driving,
                                     FLD_PredecessorActivityId + "," + FLD_SuccessorActivityId
                                     + "," + FLD_SuccessorProjectId + "," + FLD_PredecessorProjectId
                                     + "," + FLD_DependencyType + "," + FLD_Lag,
                                     "", "", 4017, FieldAccess.ReadOnly, null, null,
                                     FieldRollupType.NONE, null, null, 1111, null, false,
                                     false, true, false, null, null, null, null, null, null, null, null) };

    /**
     * Empty, so this definition lists no full-text search indices; the stored-field array below is
     * empty too.
     */
    private static String[] searchIndexNames = new String[0];

    /**
     * Stays null, so getSearchDisplayField returns null and callers must allow for that.
     */
    private static String searchDisplayFieldName = null;

    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Built from fieldDefs and therefore declared after it; a forward reference would read null
     * during static initialisation.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    
    /**
     * Derived from the same fieldDefs array by the inherited helper, keyed by each entry's
     * integration name rather than its field name.
     */
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    
    /**
     * The single shared instance; declared after every static the constructor reads, so none of
     * them is still null when super() receives them, and the private constructor keeps other
     * classes from making another.
     */
    public static final DependencyDef DEPENDENCY_DEF = new DependencyDef();

    
    private DependencyDef() {
        // Same argument order as DashboardUserDef's constructor; it differs there in the second
        // and final booleans, which are true here, and in keyFieldNames not matching the primary
        // key.
        super(DEPENDENCY_BO_NAME,
                DEPENDENCY_SERVER_BO_NAME,
                DEPENDENCY_INTEGRATION_BO_NAME,
                tableName,
                schemaName,
                false,
                true,
                primaryKeyIds,
                optionalFieldIds,
                -1,
                -1,
                fieldDefs,
                fieldIdsByName,
                fieldIdsByColumn,                
                joinedObjects,
                keyFieldNames,
                sequenceName,
                true);

        // Built after super() because it passes this. It declares the triple of type, successor
        // and predecessor unique: a second pr_fs link from activity A to B repeats an existing
        // triple, while an A to B link of another type does not.
        uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this,
            new int[] {
                ID_DependencyType, 
                ID_SuccessorActivityId, 
                ID_PredecessorActivityId}, 
            "null")
        };
            
    }

    @Override
    public String toString()
    {
        // Fixed label that names the BO type only, with no field values.
        return  "BusinessObjectDef[Dependency]";        
    }
    
    @Override
    public boolean canCreate()
    {
        // Unconditionally true; no field or state of this definition affects it.
        return true;
    }

   /**
     * Get the indices used for the full-text search of this BusinessObject
     * @return The list of indices used
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared static array itself, not a copy, so a caller that changes it changes
        // it for every later caller.
        return searchIndexNames;
    }

    /**
     * Get the field used to display the name of a found value
     * @return The field used to display the name of a found value
     */
    @Override
    public String getSearchDisplayField()
    {
       // Returns null, because searchDisplayFieldName is never assigned anything else.
       return searchDisplayFieldName;
    }

    /**
     * Get the stored fields for the full-text search of this BusinessObject
     * @return the list of stored fields used
     */
    @Override
    public String[] getSearchStoredFields()
    {
       // Returns the shared empty static array, not a copy.
       return searchStoredFieldNames;
    }

}
