package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.CriticalActivityPathType;
import com.pelsavia.enm.ScheduleFloatType;
import com.pelsavia.enm.ScheduleRelationshipLagCalendar;

import java.util.Map;

/**
 * Static business object definition of the schedule options kept per user and project.
 * Schedule options cannot be created through this definition.
 */
public class ScheduleOptionDef extends StaticBusinessObjectDef  {
    /**
     * The business object name and the server name are the same string. The integration name is
     * the plural form and is what the integration-name map and external callers use.
     */
    public static final String SCHEDULEOPTION_BO_NAME = "ScheduleOption";
    public static final String SCHEDULEOPTION_SERVER_BO_NAME = "ScheduleOption";
    public static final String SCHEDULEOPTION_INTEGRATION_BO_NAME = "ScheduleOptions";

    /**
     * Rows are read from the users table. Project columns and the userdata join are reached from
     * it, as the "=project." and "=userdata." field sources show.
     */
    private static final String primaryTableName = "users";
    private static final String databaseName = "PMDB";

    /**
     * Field ids are equal to the index of the field def in the fieldDefs array.
     */
    public static final int ID_UserId = 0; // The ID of the related User.
    public static final String FLD_UserId = "UserId";
    public static final int ID_ProjectId = 1; // The ID of the related Project.
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_UserName = 2; // Stores the User Name associated to this schedule option
    public static final String FLD_UserName = "UserName";
    public static final int ID_ProjectShortName = 3; // Stores the Project Short Name associated to this schedule option
    public static final String FLD_ProjectShortName = "ProjectShortName";
    /**
     * This field and UserData are ServerOnly holders. Most schedule settings name one of them as
     * their source and are read from and written to it instead of to a column.
     */
    public static final int ID_ProjPropData = 4; // The underlying project properties data
    public static final String FLD_ProjPropData = "ProjPropData";
    public static final int ID_UserData = 5; // The underlying user data
    public static final String FLD_UserData = "UserData";
    /**
     * Settings with UserData as their source are kept per user. Those with ProjPropData as their
     * source belong to the user and project pair.
     */
    public static final int ID_ScheduleLevelAuto = 6; // Indicates that resources will be leveled during the activity scheduling process
    public static final String FLD_ScheduleLevelAuto = "ScheduleLevelAuto";
    public static final int ID_ScheduleSyncResourcePrices = 7; // Indicates that resource costs will be recalculated
    public static final String FLD_ScheduleSyncResourcePrices = "ScheduleSyncResourcePrices";
    /**
     * The default is "N", so relationships to other projects are considered unless this option is
     * turned on.
     */
    public static final int ID_ScheduleIgnoreOuterDepend = 8; // Ignore relationships to and from other projects if set to TRUE.
    public static final String FLD_ScheduleIgnoreOuterDepend = "ScheduleIgnoreOuterDepend";
    public static final int ID_SchedProgActType = 9; // The out-of-sequence schedule type.
    public static final String FLD_SchedProgActType = "SchedProgActType";
    public static final int ID_ScheduleOpenCritical = 10; // Designates open-ended activities as critical.
    public static final String FLD_ScheduleOpenCritical = "ScheduleOpenCritical";
    public static final int ID_ScheduleUseExpectedFinish = 11; // Uses expected finished dates when scheduling a project.
    public static final String FLD_ScheduleUseExpectedFinish = "ScheduleUseExpectedFinish";
    /**
     * Unlike the other flags nearby, this one defaults to "Y".
     */
    public static final int ID_ScheduleLagEarlyStart = 12; // The start-to-start lag calculation type for a Schedule Option.
    public static final String FLD_ScheduleLagEarlyStart = "ScheduleLagEarlyStart";
    /**
     * This field keeps no value of its own. Its source names CriticalFloatThreshold, so reads and
     * writes pass through field 14, and the default of "0" applies only on this alias.
     */
    public static final int ID_CriticalActivityFloatThreshold = 13; // The value of this field is stored in the field it references (CriticalFloatThreshold).
    public static final String FLD_CriticalActivityFloatThreshold = "CriticalActivityFloatThreshold";
    /**
     * This field is the only one that maps straight to the project column critical_drtn_hr_cnt.
     * Other fields refer to it by name, so renaming FLD_CriticalFloatThreshold breaks field 13.
     */
    public static final int ID_CriticalFloatThreshold = 14; // The float threshold in hours below which activities are critical
    public static final String FLD_CriticalFloatThreshold = "CriticalFloatThreshold";
    /**
     * The default comes from ScheduleFloatType.getScheduleFloatType("ft_ff"), so the enum must
     * recognize that code when the class loads. Otherwise class initialization fails.
     */
    public static final int ID_ScheduleFloatType = 15; // Specifies how the scheduling engine computes total float.
    public static final String FLD_ScheduleFloatType = "ScheduleFloatType";
    /**
     * The default comes from the enum value for "rcal_successor" and is computed when the class
     * loads, the same way as field 15.
     */
    public static final int ID_ScheduleRelationshipLagCalendar = 16; // Specifies the calendar to use for relationship lag for predecessor and successor activities.
    public static final String FLD_ScheduleRelationshipLagCalendar = "ScheduleRelationshipLagCalendar";
    /**
     * The value is taken from the CriticalPathType field, not from ProjPropData, so it follows the
     * project's critical_path_type column.
     */
    public static final int ID_CriticalActivityPathType = 17; // The type of criteria used to determine critical activities and longest paths.
    public static final String FLD_CriticalActivityPathType = "CriticalActivityPathType";
    public static final int ID_EnableMultipleFloatPaths = 18; // When computing float paths from a schedule calculation create multiple paths
    public static final String FLD_EnableMultipleFloatPaths = "EnableMultipleFloatPaths";
    public static final int ID_UseTotalFloatForMultipleFloatPaths = 19; // Indicates that total float is used to compute multiple float paths.
    public static final String FLD_UseTotalFloatForMultipleFloatPaths = "UseTotalFloatForMultipleFloatPaths";
    /**
     * The field is held in ProjPropData. Field 21 depends on it and takes its activity name from
     * it.
     */
    public static final int ID_MultipleFloatPathsKeyActivityId = 20; // Specifies the ending activity to use in order to define the longest paths.
    public static final String FLD_MultipleFloatPathsKeyActivityId = "MultipleFloatPathsKeyActivityId";
    /**
     * The source lists both ProjPropData and MultipleFloatPathsKeyActivityId, so this value
     * depends on those two. It is ReadOnly and cannot be set directly.
     */
    public static final int ID_MultipleFloatPathsKeyActivityName = 21; // Read-Only field that provides the name of the Activity associated to MultipleFloatPathsKeyActivityId
    public static final String FLD_MultipleFloatPathsKeyActivityName = "MultipleFloatPathsKeyActivityName";
    public static final int ID_LimitMultipleFloatPaths = 22; // when calculating multiple float paths, limits the number returned by the calculation to MaximumMultipleFloatPaths
    public static final String FLD_LimitMultipleFloatPaths = "LimitMultipleFloatPaths";
    /**
     * The source includes LimitMultipleFloatPaths, so this value depends on that flag. The field
     * def bounds it to 0 through 1000 inclusive.
     */
    public static final int ID_MaximumMultipleFloatPaths = 23; // The maximum number of multiple float paths to return when computing critical paths. Requires LimitMultipleFloatPaths to be set.
    public static final String FLD_MaximumMultipleFloatPaths = "MaximumMultipleFloatPaths";
    /**
     * The field maps the project column critical_path_type with a length of 12. It has no
     * integration-name settings, unlike most fields here.
     */
    public static final int ID_CriticalPathType = 24; // A mapping of the project's critical path type so it is visible in the ScheduleOption bo
    public static final String FLD_CriticalPathType = "CriticalPathType";
    /**
     * The default is "Y", so float is based on the finish date unless this is switched off.
     */
    public static final int ID_UseProjectEndDateForFloat = 25; // A value of 'true' means float is calculated based on the project finish date
    public static final String FLD_UseProjectEndDateForFloat = "UseProjectEndDateForFloat";
    /**
     * Fields 26 through 29 come from userdata audit columns through the UserDataJoin. Each one is
     * ReadOnly, filterable and orderable.
     */
    public static final int ID_CreateDate = 26; // The date this object was created
    public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 27; // The date this object was last updated
    public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 28; // The user that created this object
    public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 29; // The user that last updated this object
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * The key is composite: a schedule option is identified by the pair of user and project, and
     * neither id alone is unique.
     */
    private static final int[] primaryKeyFieldIds = {ID_UserId, ID_ProjectId};

    /**
     * Passing an empty array, not null, means the superclass always receives a non-null list for
     * this argument.
     */
    private static final int[] emptyFieldIds = {};
    /**
     * A null value means the object has no unique key apart from the composite primary key, and no
     * default sort field.
     */
    private static final String[] uniqueKeyFieldNames = null;
    private static final String defaultOrderField = null;

    /**
     * Joined business object definitions.
     */
    private final static JoinedObjectDef[] joinedObjectDefs = {
            new JoinedObjectDef( "UserDataJoin", "users.user_id*=userdata.user_id and userdata.topic_name = 'pm_settings'", SCHEDULEOPTION_BO_NAME, new int[] {ID_UserId}, "User", new int[] {1}, DeleteMethod.Nothing, false )
    };

    /**
     * Field definitions
     */
    private static final FieldDef[] fieldDefs128 = {
            new FieldDef(ID_UserId, FLD_UserId, "=users.user_id", "", "", 4006, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,UserObjectId|access,ReadOnly|filterable,true|orderable,false"),
            new FieldDef(ID_ProjectId, FLD_ProjectId, "=project.proj_id", "", "", 4006, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,ProjectObjectId|access,ReadOnly|filterable,true|orderable,false"),
            new FieldDef(ID_UserName, FLD_UserName, "=users.user_name", "", "", 4010, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,false|orderable,false|access,ReadOnly|name,UserName"),
            new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=project.proj_short_name", "", "", 4010, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, "name,ProjectId|filterable,false|orderable,false|access,ReadOnly"),
            new FieldDef(ID_ProjPropData, FLD_ProjPropData, "UserId, ProjectId", "", "", 4010, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_UserData, FLD_UserData, "UserId, ProjectId", "", "", 4010, FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_ScheduleLevelAuto, FLD_ScheduleLevelAuto, "UserData", "", "", 4009, FieldAccess.None , "N", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,LevelResourcesDuringScheduling|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleSyncResourcePrices, FLD_ScheduleSyncResourcePrices, "UserData", "", "", 4009, FieldAccess.None , "N", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,RecalculateResourceCosts|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleIgnoreOuterDepend, FLD_ScheduleIgnoreOuterDepend, "ProjPropData", "", "", 4009, FieldAccess.None , "N", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,IgnoreOtherProjectRelationships|filterable,false|orderable,false"),
            new FieldDef(ID_SchedProgActType, FLD_SchedProgActType, "ProjPropData", "", "", 4011, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, "SchedProgActType", null, null, null, "name,OutOfSequenceScheduleType|enumType,OutOfSequenceScheduleType|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleOpenCritical, FLD_ScheduleOpenCritical, "ProjPropData", "", "", 4009, FieldAccess.None , "N", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,MakeOpenEndedActivitiesCritical|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleUseExpectedFinish, FLD_ScheduleUseExpectedFinish, "ProjPropData", "", "", 4009, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,UseExpectedFinishDates|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleLagEarlyStart, FLD_ScheduleLagEarlyStart, "ProjPropData", "", "", 4009, FieldAccess.None , "Y", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,StartToStartLagCalculationType|filterable,false|orderable,false"),
            new FieldDef(ID_CriticalActivityFloatThreshold, FLD_CriticalActivityFloatThreshold, "CriticalFloatThreshold", "", "", 4004, FieldAccess.None , "0", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "filterable,false|orderable,false|name,CriticalActivityFloatThreshold"),
            new FieldDef(ID_CriticalFloatThreshold, FLD_CriticalFloatThreshold, "=project.critical_drtn_hr_cnt", "", "", 4005, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_ScheduleFloatType, FLD_ScheduleFloatType, "ProjPropData", "", "", 4011, FieldAccess.None , ScheduleFloatType.getScheduleFloatType( "ft_ff" ).toString( ), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ScheduleFloatType", null, null, null, "name,ComputeTotalFloatType|filterable,false|orderable,false"),
            new FieldDef(ID_ScheduleRelationshipLagCalendar, FLD_ScheduleRelationshipLagCalendar, "ProjPropData", "", "", 4011, FieldAccess.None , ScheduleRelationshipLagCalendar.getScheduleRelationshipLagCalendar( "rcal_successor" ).toString( ), "p3ec\01rcal_Predecessor", FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "ScheduleRelationshipLagCalendar", null, null, null, "name,RelationshipLagCalendar|filterable,false|orderable,false"),
            new FieldDef(ID_CriticalActivityPathType, FLD_CriticalActivityPathType, "CriticalPathType", "", "", 4011, FieldAccess.None , CriticalActivityPathType.getCriticalActivityPathType( "ct_totfloat" ).toString( ), null, FieldRollupType.NONE, null, null, 1111, null, true, false, true, false, null, null, null, "CriticalActivityPathType", null, null, null, "filterable,false|orderable,false|name,CriticalActivityPathType"),
            new FieldDef(ID_EnableMultipleFloatPaths, FLD_EnableMultipleFloatPaths, "ProjPropData", "", "", 4009, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,MultipleFloatPathsEnabled|filterable,false|orderable,false"),
            new FieldDef(ID_UseTotalFloatForMultipleFloatPaths, FLD_UseTotalFloatForMultipleFloatPaths, "ProjPropData", "", "", 4009, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,MultipleFloatPathsUseTotalFloat|filterable,false|orderable,false"),
            new FieldDef(ID_MultipleFloatPathsKeyActivityId, FLD_MultipleFloatPathsKeyActivityId, "ProjPropData", "", "", 4006, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,MultipleFloatPathsEndingActivityObjectId|filterable,false|orderable,false"),
            new FieldDef(ID_MultipleFloatPathsKeyActivityName, FLD_MultipleFloatPathsKeyActivityName, "ProjPropData, MultipleFloatPathsKeyActivityId", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_LimitMultipleFloatPaths, FLD_LimitMultipleFloatPaths, "ProjPropData", "", "", 4009, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, null),
            new FieldDef(ID_MaximumMultipleFloatPaths, FLD_MaximumMultipleFloatPaths, "ProjPropData,LimitMultipleFloatPaths",  "", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, FieldDef.parseNumber("0"), FieldDef.parseNumber("1000"), null, null, null, null, "name,MaximumMultipleFloatPaths|filterable,false|orderable,false"),
            new FieldDef(ID_CriticalPathType, FLD_CriticalPathType, "=project.critical_path_type", "", "", 4010, FieldAccess.None , null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("12"), null, null, null),
            new FieldDef(ID_UseProjectEndDateForFloat, FLD_UseProjectEndDateForFloat, "ProjPropData", "", "", 4009, FieldAccess.None, "Y", null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "name,CalculateFloatBasedOnFinishDate|filterable,false|orderable,false"),
            new FieldDef(ID_CreateDate, FLD_CreateDate, "=userdata.create_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=userdata.update_date", "", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_CreateUser, FLD_CreateUser, "=userdata.create_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
            new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=userdata.update_user", "", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly")
    };

    /**
     * full text related
     */
    private static String[] searchIndices = new String[0];
    /**
     * Full-text search is not configured. The two arrays are empty, not null, so callers can
     * iterate over them without a null check.
     */
    private static String searchDisplayField = null;
    private static String[] searchStoredFields = new String[0];

    /**
     * Both lookup maps are built from fieldDefs128, so they must be declared after that array;
     * static fields initialize in text order, and any earlier position would pass null here.
     */
    private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs128);
    /**
     * This map is keyed by integration names, while fieldIdsByName is keyed by the field names.
     * Both are derived from the same array, so neither needs editing by hand when a field is
     * added.
     */
    private static final Map<String, Integer> fieldPositionsByName = fieldIndexByIntegrationName(fieldDefs128);

    /**
     * The single instance of this definition. Declared last so that all static
     * definitions above are initialized before the constructor uses them.
     */
    public static final ScheduleOptionDef SCHEDULEOPTION_DEF = new ScheduleOptionDef();

    private ScheduleOptionDef() {
        // The constructor receives the same arrays and maps that the static initializers built. It
        // runs during the SCHEDULEOPTION_DEF initializer, which is declared after them, so none of
        // these arguments is still null at this point.
        super(SCHEDULEOPTION_BO_NAME, SCHEDULEOPTION_SERVER_BO_NAME, SCHEDULEOPTION_INTEGRATION_BO_NAME, primaryTableName, databaseName, false, false, primaryKeyFieldIds, emptyFieldIds, -1, -1, fieldDefs128, fieldIdsByName, fieldPositionsByName, joinedObjectDefs, uniqueKeyFieldNames, defaultOrderField, false);
    }

    /**
     * A fixed label is returned, so log output names this definition without depending on any
     * field values.
     */
    @Override
    public String toString() {
        return "BusinessObjectDef[ScheduleOption]";
    }

    /**
     * Schedule options are only read and updated, never created through this definition. They
     * exist as settings attached to an existing user and project.
     */
    @Override
    public boolean canCreate() {
        return false;
    }

    @Override
    public String[] getSearchIndices() {
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField() {
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields() {
        return searchStoredFields;
    }


}
