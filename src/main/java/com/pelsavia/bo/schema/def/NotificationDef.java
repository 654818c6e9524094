/*
 * Describes the Notification business object as one fixed, shared definition that maps 32 named
 * properties onto columns, most of them in the notification table of the PMDB database. Each
 * property has an ID_ index, an FLD_ name and a FieldDef at that same index. The FieldDefs feed
 * two name-to-index maps, and all of these go into the superclass constructor along with the key
 * arrays. The single instance, NOTIFICATION_DEF, is built by a static initializer that must run
 * after those tables exist. The class returns false from canCreate and reports no search indices,
 * a null display field and no stored fields.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Notification static business object definition
 *
 */
public class NotificationDef extends StaticBusinessObjectDef
{
    //
    // Business object definition parameters
    //
    public  static final String NOTIFICATION_BO_NAME = "Notification";
    public static final String NOTIFICATION_INTEGRATION_BO_NAME = "";
    /**
     * Holds the same text as NOTIFICATION_BO_NAME, but the two go to the constructor as separate
     * arguments, so changing one leaves the other as it was; toString reads only the BO name.
     */
    public  static final String NOTIFICATION_SERVER_BO_NAME = "Notification";
    /**
     * Most FieldDef expressions below repeat this name as a prefix, as in =notification.body, and
     * they are plain strings, so renaming the table means editing each of them as well.
     */
    private static final String tableName = "notification";
    /**
     * Passed to the superclass next to tableName; nothing else in this class reads it.
     */
    private static final String databaseName = "PMDB";

    //
    // Property field indexes
    //
    public static final int ID_NotificationId = 0;
    /**
     * The constants come in pairs: each ID_ value equals the position of its entry in fieldDefs,
     * from NotificationId at 0 through Body at 31, and each FLD_ string is the name given to that
     * FieldDef, from which fieldIndexByName is built. Adding a property means adding both
     * constants and a FieldDef at the matching position.
     */
    public static final String FLD_NotificationId = "NotificationId";
    public static final int ID_NotificationType = 1;
    /**
     * These ints and Strings are compile-time constants, so Java inlines them into any class that
     * reads them; changing a value here takes effect elsewhere only after those classes are
     * recompiled.
     */
    public static final String FLD_NotificationType = "NotificationType";
    /**
     * WbsId and ObsId read from the projwbs table, ProjectId from proj and ActivityId from task,
     * rather than from tableName; joinedObjectDefs is empty, so this definition itself declares no
     * join to those tables.
     */
    public static final int ID_WbsId = 2;
    public static final String FLD_WbsId = "WbsId";
    public static final int ID_ProjectId = 3;
    public static final String FLD_ProjectId = "ProjectId";
    public static final int ID_ActivityId = 4;
    public static final String FLD_ActivityId = "ActivityId";
    public static final int ID_ObsId = 5;
    public static final String FLD_ObsId = "ObsId";
    public static final int ID_NotificationPriority = 6;
    public static final String FLD_NotificationPriority = "NotificationPriority";
    public static final int ID_CurrentUserId = 7;
    public static final String FLD_CurrentUserId = "CurrentUserId";
    public static final int ID_IssueName = 8;
    public static final String FLD_IssueName = "IssueName";
    public static final int ID_IssueOwnerName = 9;
    public static final String FLD_IssueOwnerName = "IssueOwnerName";
    public static final int ID_Adding = 10;
    public static final String FLD_Adding = "Adding";
    /**
     * ResolveDate and DateInitiated are the only two FieldDefs that pass 4001 as their sixth
     * argument, where every other entry except NotificationId passes 4010.
     */
    public static final int ID_ResolveDate = 11;
    public static final String FLD_ResolveDate = "ResolveDate";
    public static final int ID_URLLink = 12;
    public static final String FLD_URLLink = "URLLink";
    public static final int ID_OwnerType = 13;
    public static final String FLD_OwnerType = "OwnerType";
    public static final int ID_OwnerId = 14;
    public static final String FLD_OwnerId = "OwnerId";
    public static final int ID_EventName = 15;
    public static final String FLD_EventName = "EventName";
    public static final int ID_EventStartTime = 16;
    public static final String FLD_EventStartTime = "EventStartTime";
    public static final int ID_EventDuration = 17;
    public static final String FLD_EventDuration = "EventDuration";
    public static final int ID_EventLocation = 18;
    public static final String FLD_EventLocation = "EventLocation";
    public static final int ID_EventHost = 19;
    public static final String FLD_EventHost = "EventHost";
    public static final int ID_ProjectStart = 20;
    public static final String FLD_ProjectStart = "ProjectStart";
    public static final int ID_ProjectStatus = 21;
    public static final String FLD_ProjectStatus = "ProjectStatus";
    public static final int ID_ProjectName = 22;
    public static final String FLD_ProjectName = "ProjectName";
    public static final int ID_WorkgroupName = 23;
    public static final String FLD_WorkgroupName = "WorkgroupName";
    public static final int ID_ProjectOwner = 24;
    public static final String FLD_ProjectOwner = "ProjectOwner";
    public static final int ID_InvitedUsers = 25;
    public static final String FLD_InvitedUsers = "InvitedUsers";
    public static final int ID_RequestName = 26;
    public static final String FLD_RequestName = "RequestName";
    public static final int ID_Initiator = 27;
    public static final String FLD_Initiator = "Initiator";
    /**
     * DateInitiated sits at index 28, between Initiator and StageParticipants; inserting a
     * property before it would shift this and every later ID_ value along with the FieldDef order.
     */
    public static final int ID_DateInitiated = 28;
    public static final String FLD_DateInitiated = "DateInitiated";
    public static final int ID_StageParticipants = 29;
    public static final String FLD_StageParticipants = "StageParticipants";
    public static final int ID_Subject = 30;
    public static final String FLD_Subject = "Subject";
    public static final int ID_Body = 31;
    public static final String FLD_Body = "Body";

    //
    // Miscellaneous data
    //
    // Numerical sequence of all the field indexes in the primary key
    private static final int[] primaryKeyIds = { ID_NotificationId };
    // Numerical sequence of field indexes in the first unique key (not primary key)
    private static final int[] uniqueKeyIds = { };
    // UserField names
    private static final String[] userFieldNames = null;
    // List of joined object definitions
    private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[0];
    // Filter clause
    private static final String filterClause = null;

    /**
     * Private, so the only instance made is the one NOTIFICATION_DEF creates; everything passed in
     * comes from static fields, so any further instance would share the same arrays and maps.
     */
    private NotificationDef()
    {
        // The arrays and maps are static fields read at the moment of this call, so they must
        // already be assigned when NOTIFICATION_DEF's initializer runs. fieldDefs and the two maps
        // appear after this constructor in the source, but Java runs static initializers in
        // textual order, so what counts is that they come before NOTIFICATION_DEF. NotificationId
        // is the only primary-key field, the unique-key array is empty, and userFieldNames and
        // filterClause go in as null.
        super( NOTIFICATION_BO_NAME,
               NOTIFICATION_SERVER_BO_NAME,
               NOTIFICATION_INTEGRATION_BO_NAME,
               tableName,
               databaseName,
               false,
               false,
               primaryKeyIds,
               uniqueKeyIds,
               -1,
               -1,
               fieldDefs, 
               fieldIndexByName, 
               fieldIndexByColumn, 
               joinedObjectDefs,
               userFieldNames,
               filterClause,
               false);
    }

    /**
     * Override toString() to return a more helpful message
     *
     * @return String everything has a toString()
     */
    @Override
    public String toString()
    {
        // Yields BusinessObjectDef[Notification]; the server and integration names are not part of
        // the text.
        return "BusinessObjectDef[" + NOTIFICATION_BO_NAME + "]";
    }

    /**
     * Depends on no instance state or argument, so every caller gets the same answer.
     */
    @Override
    public boolean canCreate()
    {
        // Notification returns false here, whereas OBSDictionaryViewDef returns true, so any check
        // on canCreate sees Notification as not creatable.
        return false; 
    }
	
    /**
     * Entries must stay in ID_ order, because each one's position equals its ID_ constant; for
     * example, entry 11 is ResolveDate and passes ID_ResolveDate, which is 11. Every entry passes
     * FieldAccess.None, FieldRollupType.NONE and 1111, and entries differ only in ID, name,
     * expression and sixth argument. Each expression starts with '=' and names a table.column
     * pair. The array may sit below the constructor in the source, but it must stay above the maps
     * and NOTIFICATION_DEF that read it.
     */
    private static final FieldDef[] fieldDefs = {
        new FieldDef(ID_NotificationId, FLD_NotificationId,
                     "=notification.notification_id", "", "",
                     4006,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_NotificationType, FLD_NotificationType,
                     "=notification.notification_type", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_WbsId, FLD_WbsId,
                     "=projwbs.wbs_id", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ProjectId, FLD_ProjectId,
                     "=proj.proj_id", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ActivityId, FLD_ActivityId,
                     "=task.task_id", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ObsId, FLD_ObsId,
                     "=projwbs.obs_id", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_NotificationPriority, FLD_NotificationPriority,
                     "=notification.notification_priority", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_CurrentUserId, FLD_CurrentUserId,
                     "=notification.current_userid", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_IssueName, FLD_IssueName,
                     "=notification.issue_name", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_IssueOwnerName, FLD_IssueOwnerName,
                     "=notification.issue_owner", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_Adding, FLD_Adding,
                     "=notification.adding", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ResolveDate, FLD_ResolveDate,
                     "=notification.resolution_date", "", "",
                     4001,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_URLLink, FLD_URLLink,
                     "=notification.url_link", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_OwnerType, FLD_OwnerType,
                     "=notification.owner_type", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_OwnerId, FLD_OwnerId,
                     "=notification.owner_id", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_EventName, FLD_EventName,
                     "=notification.event_name", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_EventStartTime, FLD_EventStartTime,
                     "=notification.event_starttime", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_EventDuration, FLD_EventDuration,
                     "=notification.event_duration", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_EventLocation, FLD_EventLocation,
                     "=notification.event_location", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_EventHost, FLD_EventHost,
                     "=notification.event_host", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ProjectStart, FLD_ProjectStart,
                     "=notification.project_start", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ProjectStatus, FLD_ProjectStatus,
                     "=notification.project_status", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ProjectName, FLD_ProjectName,
                     "=notification.project_name", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_WorkgroupName, FLD_WorkgroupName,
                     "=notification.workgroup_name", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_ProjectOwner, FLD_ProjectOwner,
                     "=notification.project_owner", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_InvitedUsers, FLD_InvitedUsers,
                     "=notification.invited_users", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_RequestName, FLD_RequestName,
                     "=notification.request_name", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_Initiator, FLD_Initiator,
                     "=notification.initiator", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_DateInitiated, FLD_DateInitiated,
                     "=notification.date_initiated", "", "",
                     4001,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_StageParticipants, FLD_StageParticipants,
                     "=notification.stage_participants", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_Subject, FLD_Subject,
                     "=notification.subject", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null),
        new FieldDef(ID_Body, FLD_Body,
                     "=notification.body", "", "",
                     4010,
                     FieldAccess.None,
                     null, null, FieldRollupType.NONE, null,
                     null,
                     1111,
                     null,
                     false, false, false, false, null, null, null,
                      null, null, null,
                      null, null)
    };

    /**
     * Computed from fieldDefs during static initialization, so this line has to stay below
     * fieldDefs; placed above it, fieldDefs would still be null when passed in. The resulting
     * String-to-Integer map is what the constructor receives as its name lookup.
     */
    private static final Map<String, Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
    /**
     * Built from the same fieldDefs by fieldIndexByIntegrationName and handed to the constructor
     * in the slot after fieldIndexByName; the same ordering rule as the line above applies.
     */
    private static final Map<String, Integer> fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);

    // Search index configuration
    private static String[] searchIndices = new String[0];

    /**
     * Private and never reassigned in this class, so getSearchDisplayField always returns null
     * rather than a field name.
     */
    private static String searchDisplayField = null;

    /**
     * Zero-length like searchIndices; neither array is final, but both are private and nothing
     * here replaces them.
     */
    private static String[] searchStoredFields = new String[0];

    // Created last so that the field tables above are initialized first
    public static final NotificationDef NOTIFICATION_DEF = new NotificationDef();

    /**
     * Overrides the superclass so that Notification reports no search indices.
     */
    @Override
    public String[] getSearchIndices()
    {
        // Returns the shared array itself, not a copy; at length zero it has no elements a caller
        // could change.
        return searchIndices;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null, so callers must handle the absence of a display field for Notification.
        return searchDisplayField;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Follows the same pattern as getSearchIndices: a zero-length array, and never null, since
        // the private field is never reassigned.
        return searchStoredFields;
    }

}
