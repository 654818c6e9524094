/*
 * Declares the ActivityOwner business object as fixed metadata over the taskuser table of PMDB,
 * reached through the single instance ACTIVITYOWNER_DEF. Static initializers run in source order
 * and build the joins to task, project and users, then eight field definitions, then two index
 * maps derived from them. The private constructor passes all of it to StaticBusinessObjectDef and
 * adds a unique constraint on activity plus user. Creation is allowed, and no search metadata is
 * defined.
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

public class ActivityOwnerDef extends StaticBusinessObjectDef {
    public static final String ACTIVITYOWNER_BO_NAME = "ActivityOwner";
    public static final String ACTIVITYOWNER_INTEGRATION_BO_NAME = "ActivityOwner";
    public static final String ACTIVITYOWNER_SERVER_BO_NAME = "ActivityOwner";

    private static final String tableName = "taskuser";
    private static final String databaseName = "PMDB";

    /**
     * Each ID_ value equals its FieldDef's position in fieldDefs, from ActivityId at 0 to
     * IsBaseline at 7. The key, join and constraint arrays use these numbers.
     */
    public static final int ID_ActivityId = 0;
    public static final String FLD_ActivityId = "ActivityId";

    public static final int ID_UserId = 1;
    public static final String FLD_UserId = "UserId";

    public static final int ID_ProjectId = 2;
    public static final String FLD_ProjectId = "ProjectId";

    public static final int ID_CreateDate = 3;
    public static final String FLD_CreateDate = "CreateDate";

    public static final int ID_LastUpdateDate = 4;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    public static final int ID_CreateUser = 5;
    public static final String FLD_CreateUser = "CreateUser";

    public static final int ID_LastUpdateUser = 6;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    public static final int ID_IsBaseline = 7;
    public static final String FLD_IsBaseline = "IsBaseline";

    /**
     * The primary key is the pair ActivityId and UserId (columns taskuser.task_id and
     * taskuser.user_id), the same pair the unique constraint lists. No field is required.
     */
    private static final int[] primaryKeyIds = new int[]{0,1};
    private static final int[] requiredFieldIds = new int[]{};
    /**
     * Unlike the primary key, the key names also include ProjectId, so three names go to the
     * superclass alongside two primary-key IDs.
     */
    private static final String[] keyFieldNames = new String[]{FLD_ActivityId, FLD_UserId, FLD_ProjectId};
    private static final String defaultSort = null;

    private static final JoinedObjectDef[] joinedObjects;

    static {
        // The joins reach Activity through task_id, Projwbs through proj_id and User through
        // user_id, and each passes a name and DeleteMethod.Nothing. Only IsBaseline reads a joined
        // table (project.orig_proj_id); every other field expression reads a taskuser column.
        joinedObjects = new JoinedObjectDef[]{
                new JoinedObjectDef("Activity","taskuser.task_id=task.task_id", ACTIVITYOWNER_BO_NAME,
                                                           new int[]{ID_ActivityId /* task_id */},
                                                           "Activity",
                                                           new int[]{0},  /*task_id*/
                                                           DeleteMethod.Nothing, false)
                , new JoinedObjectDef("Project", "taskuser.proj_id=project.proj_id", ACTIVITYOWNER_BO_NAME,
                                                            new int[]{ID_ProjectId},
                                                            "Projwbs",
                                                            new int[]{27},
                                                            DeleteMethod.Nothing, false)
                , new JoinedObjectDef("User","taskuser.user_id=users.user_id", ACTIVITYOWNER_BO_NAME,
                                                            new int[]{ID_UserId},
                                                            "User",
                                                            new int[]{1},
                                                            DeleteMethod.Nothing, false)
        };
    }

    /**
     * Assigned in the next static block. That block must stay ahead of the map initializers below,
     * because Java runs static initializers in source order.
     */
    private static final FieldDef[] fieldDefs;

    static {

        // Fields appear in ID order. IsBaseline maps to decode(project.orig_proj_id, null, 'N',
        // 'Y'): it gives 'N' when the joined project has a null orig_proj_id and 'Y' otherwise.
        // The four fields from CreateDate to LastUpdateUser pass FieldAccess.ReadOnly as their
        // seventh argument, and the rest pass FieldAccess.None.
        fieldDefs = new FieldDef[]{
                new FieldDef(ID_ActivityId, FLD_ActivityId, "=taskuser.task_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,ActivityObjectId|access,ReadOnly")
               ,new FieldDef(ID_UserId, FLD_UserId, "=taskuser.user_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|name,UserObjectId|access,ReadOnly")
               ,new FieldDef(ID_ProjectId, FLD_ProjectId, "=taskuser.proj_id", "", "",
                        4006, FieldAccess.None, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProjectObjectId")
               ,new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskuser.create_date", "", "",
                        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskuser.update_date", "", "",
                        4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_CreateUser, FLD_CreateUser, "=taskuser.create_user", "", "",
                        4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE,
                        null, null,
                        1111, null, false,
                        false, false, false, null, null, null, null,
                        null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly")
               ,new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=taskuser.update_user", "", "",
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

    private static String[] searchIndexNames = new String[0];
    private static String  searchDisplayFieldName = null;
    private static String[] searchStoredFieldNames = new String[0];

    /**
     * Both maps are built from fieldDefs, so they must stay after its static block. Moved above
     * it, they would be given null.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIndexByKey = fieldIndexByIntegrationName(fieldDefs);

    /**
     * Constructed after every static field that its constructor reads. The private constructor
     * keeps this the only instance built here.
     */
    public static final ActivityOwnerDef ACTIVITYOWNER_DEF = new ActivityOwnerDef();

    private ActivityOwnerDef() {
        super(ACTIVITYOWNER_BO_NAME, ACTIVITYOWNER_SERVER_BO_NAME, ACTIVITYOWNER_INTEGRATION_BO_NAME, tableName, databaseName, false, false,
                primaryKeyIds, requiredFieldIds, -1, -1,
                fieldDefs, fieldIndexByName, fieldIndexByKey, joinedObjects, keyFieldNames, defaultSort, false);

        // Set after super because UniqueConstraintDef takes this, which cannot be passed before
        // the superclass constructor returns. The constraint lists ActivityId and UserId.
        uniqueConstraints = new UniqueConstraintDef[]{
                new UniqueConstraintDef(this,
                        new int[]{ID_ActivityId, ID_UserId}, "null")
        };
    }

    @Override
    public String toString() {
        return "BusinessObjectDef[ActivityOwner]";
    }

    /**
     * Creation is always permitted, regardless of state.
     */
    @Override
    public boolean canCreate() { return true; }

    /**
     * Returns the shared empty array, the same instance on every call.
     */
    @Override
    public String[] getSearchIndices() {
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFieldNames;
    }

}
