/*
 * Describes the UserObs business object, which pairs a user id with an obs id and a profile id
 * under alias userobs in PMDB, to the StaticBusinessObjectDef base. Of its sixteen fields, seven
 * read userobs columns and five read columns from the users, obs and profile tables through three
 * joins. The other four point at other fields rather than columns. Static fields are set in source
 * order and USEROBS_DEF is declared last, so the private constructor sees every array and map
 * filled. The def reports that it can create objects and offers nothing to search.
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

public class UserObsDef extends StaticBusinessObjectDef
{
    /**
     * The integration name UserOBS differs from the business-object and server name only in letter
     * case.
     */
    public static final String USEROBS_BO_NAME = "UserObs";
    public static final String USEROBS_INTEGRATION_BO_NAME = "UserOBS";
    public static final String USEROBS_SERVER_BO_NAME = "UserObs";
    private static final String tableAlias = "userobs";
    private static final String dbName = "PMDB";
    /**
     * Each ID_ value equals the first FieldDef argument and the field's index in fieldDefs (0 to
     * 15). The key, join and constraint arrays use these numbers, so reordering fields without
     * updating them would point those arrays at the wrong fields.
     */
    public static final int ID_UserId = 0;
    public static final String FLD_UserId = "UserId";
    public static final int ID_ObsId = 1;
    public static final String FLD_ObsId = "ObsId";
    public static final int ID_ObsProjects = 2;
    public static final String FLD_ObsProjects = "ObsProjects";
    public static final int ID_ObsProjectIds = 3;
    public static final String FLD_ObsProjectIds = "ObsProjectIds";
    public static final int ID_ObsProjectShortNames = 4;
    public static final String FLD_ObsProjectShortNames = "ObsProjectShortNames";
    public static final int ID_ObsProjectNames = 5;
    public static final String FLD_ObsProjectNames = "ObsProjectNames";
    public static final int ID_ProfileId = 6;
    public static final String FLD_ProfileId = "ProfileId";
    public static final int ID_UserName = 7;
    public static final String FLD_UserName = "UserName";
    public static final int ID_ActualName = 8;
    public static final String FLD_ActualName = "ActualName";
    public static final int ID_NotificationSettings = 9;
    public static final String FLD_NotificationSettings = "NotificationSettings";
    public static final int ID_ObsName = 10;
    public static final String FLD_ObsName = "ObsName";
    public static final int ID_ProfileName = 11;
    public static final String FLD_ProfileName = "ProfileName";
    public static final int ID_CreateDate = 12;
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 13;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 14;
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 15;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * The key is the pair of fields 0 and 1, which matches keyFieldNames and the unique constraint
     * that the constructor sets.
     */
    private static final int[] keyFieldIds = { 0, 1 };
    private static final int[] extraFieldIds = new int[0];
    private static final String[] keyFieldNames = { FLD_UserId, FLD_ObsId };
    private static final String whereClause = null;
    
    private UserObsDef()
    {
        // Every static argument here is already set, because USEROBS_DEF is declared after all of
        // them.
        super(USEROBS_BO_NAME, USEROBS_SERVER_BO_NAME, USEROBS_INTEGRATION_BO_NAME, tableAlias, dbName, false, false, keyFieldIds, extraFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjects, keyFieldNames, whereClause, false);
        // a user is assigned to a given OBS node at most once (UserId + ObsId)
        this.uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { 0, 1 }, "null") };
    }
    
    @Override
    public String toString()
    {
        return "BusinessObjectDef[UserObs]";
    }
    
    @Override
    public boolean canCreate()
    {
        // Unlike UserEngineDef, reports that UserObs objects can be created through this
        // definition.
        return true;
    }
    
    /**
     * Each of the three joins names the field of this def that carries the link: field 0 (UserId)
     * for User, field 1 (ObsId) for Obs and field 6 (ProfileId) for Profile. The users, obs and
     * profile columns in fieldDefs depend on these joins. Every join passes DeleteMethod.Nothing.
     */
    private static final JoinedObjectDef[] joinedObjects = { new JoinedObjectDef("User", "userobs.user_id=users.user_id", USEROBS_BO_NAME, new int[] { 0 }, "User", new int[] { 1 }, DeleteMethod.Nothing, false), new JoinedObjectDef("Obs", "userobs.obs_id=obs.obs_id", USEROBS_BO_NAME, new int[] { 1 }, "Obs", new int[] { 0 }, DeleteMethod.Nothing, false), new JoinedObjectDef("Profile", "userobs.prof_id=profile.prof_id", USEROBS_BO_NAME, new int[] { 6 }, "Profile", new int[] { 0 }, DeleteMethod.Nothing, false) };
    /**
     * Fields 2 to 5 have no "=" column expression. ObsProjects names the ObsId field, and the
     * three ObsProject fields name ObsProjects, so all four chain back to the obs id. Those three
     * also pass true in the boolean slot where every other field passes false, and all four are
     * ReadOnly with no pair list. ProfileId is the only field here whose pairs include
     * notNull,true. UserName, ObsName and ProfileName pass FieldAccess.None yet list
     * access,ReadOnly.
     */
    private static final FieldDef[] fieldDefs = { new FieldDef(0, FLD_UserId, "=userobs.user_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "exposed,true|name,UserObjectId|filterable,true|orderable,true"), new FieldDef(1, FLD_ObsId, "=userobs.obs_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "exposed,true|name,OBSObjectId|filterable,true|orderable,true"), new FieldDef(2, FLD_ObsProjects, "ObsId", "", "", 1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(3, FLD_ObsProjectIds, "ObsProjects", "", "", 1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(4, FLD_ObsProjectShortNames, "ObsProjects", "", "", 1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(5, FLD_ObsProjectNames, "ObsProjects", "", "", 1111, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(6, FLD_ProfileId, "=userobs.prof_id", "", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,true|name,ProjectProfileObjectId|filterable,true|orderable,true|notNull,true"), new FieldDef(7, FLD_UserName, "=users.user_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,UserName"), new FieldDef(8, FLD_ActualName, "=users.actual_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(9, FLD_NotificationSettings, "=users.notify_prefs", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null), new FieldDef(10, FLD_ObsName, "=obs.obs_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "name,OBSName|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(11, FLD_ProfileName, "=profile.prof_name", "", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, "filterable,true|orderable,true|access,ReadOnly|name,ProfileName"), new FieldDef(12, FLD_CreateDate, "=userobs.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(13, FLD_LastUpdateDate, "=userobs.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(14, FLD_CreateUser, "=userobs.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"), new FieldDef(15, FLD_LastUpdateUser, "=userobs.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };
    /**
     * Empty arrays and a null display field mean there is nothing to search, and the getters
     * return these same objects.
     */
    private static String[] searchIndices = new String[0];
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];
    /**
     * Both maps are derived from fieldDefs, so they must come after it in the source. Otherwise
     * they would be built from null.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
    private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fieldDefs);
    /**
     * The one instance, created last because its constructor reads every static field above.
     */
    public static final UserObsDef USEROBS_DEF = new UserObsDef();
    
    @Override
    public String[] getSearchIndices()
    {
        return UserObsDef.searchIndices;
    }
    
    @Override
    public String getSearchDisplayField()
    {
        // Returns null, so callers must handle the absence of a display field.
        return UserObsDef.searchDisplayField;
    }
    
    @Override
    public String[] getSearchStoredFields()
    {
        return UserObsDef.searchStoredFields;
    }
}
