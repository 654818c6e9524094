/*
 * Defines the AssignmentUpdate business object as one singleton that is built when the class
 * loads. Each row of the chgtrsrc table in schema PMDB is keyed by a transaction id and an
 * assignment id. Other fields come through join definitions from the change-set header,
 * assignment, resource, unit, activity, user and WBS tables. Fields are named by paired integer
 * IDs and string names, and the FieldDef array maps each one to a column or expression with its
 * type code, access and integration attributes. The name and integration-name maps are built from
 * that array, and everything is passed to the StaticBusinessObjectDef constructor.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static fields are initialized in the order they are written, so fieldDefs, the two lookup maps
 * and the key arrays are all set before ASSIGNMENTUPDATE_DEF is created near the end. Moving the
 * singleton above any of them would pass null to the superclass constructor.
 */
public class AssignmentUpdateDef extends StaticBusinessObjectDef
{

    // Business Object Names
    public static final String ASSIGNMENTUPDATE_BO_NAME = "AssignmentUpdate";
    /**
     * This is the same as the business object name; only the integration name below differs.
     */
    public static final String ASSIGNMENTUPDATE_SERVER_BO_NAME = "AssignmentUpdate";
    public static final String ASSIGNMENTUPDATE_INTEGRATION_BO_NAME = "ResourceAssignmentUpdate";

    // Underlying table information
    private static final String tableName = "chgtrsrc";

    /**
     * This is passed to the superclass together with tableName, yet the join conditions and field
     * expressions below name their tables without a schema prefix.
     */
    private static final String schemaName = "PMDB";

    /**
     * Both auxiliary values are null here and are passed as the last two constructor arguments,
     * key before name.
     */
    private static final String auxiliaryName = null;

    private static final String auxiliaryKey = null;


    // Field name definitions.
    public static final int    ID_TransactionId   = 0;
    /**
     * Each ID constant equals the position of its FieldDef in fieldDefs, from 0 to 36 with no
     * gaps. keyFieldIds and the joins refer to fields by these numbers, so a new field should take
     * the next ID and be appended at that position. TransactionId is read from
     * chgtrsrc.transaction_id and is the source of the ChangeSet join to chghead.
     */
    public static final String FLD_TransactionId   = "TransactionId";
    /**
     * AssignmentId is read from chgtrsrc.taskrsrc_id and feeds the Assignment join to taskrsrc.
     * keyFieldIds lists it first, as {1, 0}, ahead of TransactionId.
     */
    public static final int    ID_AssignmentId   = 1;
    public static final String FLD_AssignmentId   = "AssignmentId";
    /**
     * ProjectId and ActivityId are FieldAccess.None in the constructor, and their integration
     * attribute string (access,ReadOnly) is the only place they are marked read-only.
     */
    public static final int    ID_ProjectId   = 2;
    public static final String FLD_ProjectId   = "ProjectId";
    /**
     * TransactionDate is read from the chghead header, reached through the ChangeSet join on
     * transaction_id. It is ReadOnly and is the only field here given an ODS name, changedate.
     */
    public static final int    ID_TransactionDate   = 3;
    public static final String FLD_TransactionDate   = "TransactionDate";
    /**
     * ApprovalStatus is an enumerated field over chgtrsrc.status_code with a maximum length of 20.
     * Its default is computed during class initialization from
     * ApprovalStatus.getApprovalStatus("pending").toString(), so an exception thrown there would
     * stop this class from initializing at all.
     */
    public static final int    ID_ApprovalStatus   = 4;
    public static final String FLD_ApprovalStatus   = "ApprovalStatus";
    /**
     * Units and durations come in override/pending pairs mapped to chgtrsrc ovr_* and new_*
     * columns. The six numeric fields (remaining units, actual units and remaining duration) each
     * get a lower bound of 0 and no upper bound, so -1 is outside the range while no positive
     * value is capped.
     */
    public static final int    ID_OverrideRemainingUnits   = 5;
    public static final String FLD_OverrideRemainingUnits   = "OverrideRemainingUnits";
    public static final int    ID_PendingRemainingUnits   = 6;
    public static final String FLD_PendingRemainingUnits   = "PendingRemainingUnits";
    public static final int    ID_OverrideActualUnits   = 7;
    public static final String FLD_OverrideActualUnits   = "OverrideActualUnits";
    public static final int    ID_PendingActualUnits   = 8;
    public static final String FLD_PendingActualUnits   = "PendingActualUnits";
    public static final int    ID_OverrideActualStart   = 9;
    public static final String FLD_OverrideActualStart   = "OverrideActualStart";
    public static final int    ID_PendingActualStart   = 10;
    public static final String FLD_PendingActualStart   = "PendingActualStart";
    public static final int    ID_OverrideActualFinish   = 11;
    public static final String FLD_OverrideActualFinish   = "OverrideActualFinish";
    public static final int    ID_PendingActualFinish   = 12;
    public static final String FLD_PendingActualFinish   = "PendingActualFinish";
    public static final int    ID_OverrideRemainingDuration   = 13;
    public static final String FLD_OverrideRemainingDuration   = "OverrideRemainingDuration";
    public static final int    ID_PendingRemainingDuration   = 14;
    public static final String FLD_PendingRemainingDuration   = "PendingRemainingDuration";
    /**
     * Unlike the other pairs, the remaining-finish pair lists Pending before Override, so ID 15 is
     * pending (new_reend_date) and ID 16 is override (ovr_reend_date).
     */
    public static final int    ID_PendingRemainingFinish   = 15;
    public static final String FLD_PendingRemainingFinish   = "PendingRemainingFinish";
    public static final int    ID_OverrideRemainingFinish   = 16;
    public static final String FLD_OverrideRemainingFinish   = "OverrideRemainingFinish";
    /**
     * RequestUserId and RequestUserName come from the chghead header rather than chgtrsrc, and
     * both are read-only. The User join lists two conditions: chghead.request_user_id against
     * users.user_id, and the chgtrsrc-to-chghead match on transaction_id.
     */
    public static final int    ID_RequestUserId   = 17;
    public static final String FLD_RequestUserId   = "RequestUserId";
    /**
     * CalendarId is computed by a SQL CASE. When task.task_type is 'TT_Rsrc' and taskrsrc.rsrc_id
     * is not null, it takes rsrc.clndr_id; otherwise it takes task.clndr_id. For example, a
     * 'TT_Rsrc' task whose rsrc_id is null falls back to task.clndr_id. This field has no
     * integration attributes.
     */
    public static final int    ID_CalendarId   = 18;
    public static final String FLD_CalendarId   = "CalendarId";
    public static final int    ID_ActivityId   = 19;
    public static final String FLD_ActivityId   = "ActivityId";
    public static final int    ID_RequestUserName   = 20;
    public static final String FLD_RequestUserName   = "RequestUserName";
    /**
     * RequestUserActualName and RequestUserEmail read users.actual_name and users.email_addr
     * through the User join. Like RequestUserName, they are read-only and capped at 255
     * characters.
     */
    public static final int    ID_RequestUserActualName   = 21;
    public static final String FLD_RequestUserActualName   = "RequestUserActualName";
    public static final int    ID_RequestUserEmail   = 22;
    public static final String FLD_RequestUserEmail   = "RequestUserEmail";
    /**
     * ApprovalUserId and ApprovalUserName are stored on chgtrsrc itself, unlike the request-user
     * fields, which are taken from the header and the users table.
     */
    public static final int    ID_ApprovalUserId   = 23;
    public static final String FLD_ApprovalUserId   = "ApprovalUserId";
    /**
     * WbsId is read from task.wbs_id, which comes from the Activity join on chgtrsrc.task_id. The
     * Projwbs join then uses WbsId to reach projwbs.status_reviewer for ReviewerUserId.
     */
    public static final int    ID_WbsId   = 24;
    public static final String FLD_WbsId   = "WbsId";
    /**
     * ResourceId is read from taskrsrc.rsrc_id through the Assignment join. It is the source field
     * of both the Resource and UnitMeasure joins, so every rsrc and umeasure column here (UnitId,
     * ResourceName, UnitAbbrev and the rest) is reached through it.
     */
    public static final int    ID_ResourceId   = 25;
    public static final String FLD_ResourceId   = "ResourceId";
    public static final int    ID_UnitId   = 26;
    public static final String FLD_UnitId   = "UnitId";
    public static final int    ID_ApprovalUserName   = 27;
    public static final String FLD_ApprovalUserName   = "ApprovalUserName";
    /**
     * Column-backed fields have an expression starting with '=', but this one's expression is the
     * field name ApprovalUserId, and it has no integration attributes.
     */
    public static final int    ID_ApprovalUserActualName   = 28;
    public static final String FLD_ApprovalUserActualName   = "ApprovalUserActualName";
    public static final int    ID_ApprovalDate   = 29;
    public static final String FLD_ApprovalDate   = "ApprovalDate";
    public static final int    ID_ReviewerUserId   = 30;
    public static final String FLD_ReviewerUserId   = "ReviewerUserId";
    public static final int    ID_HeldDate   = 31;
    public static final String FLD_HeldDate   = "HeldDate";
    /**
     * UpdatedSinceHeld also has no '=' expression; instead it lists the three fields
     * ApprovalStatus, HeldDate and TransactionDate. It is read-only and defaults to the string
     * "false".
     */
    public static final int    ID_UpdatedSinceHeld   = 32;
    public static final String FLD_UpdatedSinceHeld   = "UpdatedSinceHeld";
    
    /**
     * The fields from here to the end read the joined rsrc and umeasure tables.
     * AssignmentResourceType is an enumerated field over the ResourceType type.
     */
    public static final int    ID_ResourceName                       = 33;
    public static final String FLD_ResourceName                      = "ResourceName";
    public static final int    ID_ResourceShortName                  = 34;
    public static final String FLD_ResourceShortName                 = "ResourceShortName";
    public static final int    ID_AssignmentResourceType             = 35;
    public static final String FLD_AssignmentResourceType            = "AssignmentResourceType";            
    /**
     * UnitAbbrev is capped at 16 characters and comes from umeasure. The UnitMeasure join
     * condition rsrc.unit_id*=umeasure.unit_id is written with *=, where most other join
     * conditions use =.
     */
    public static final int    ID_UnitAbbrev                         = 36;
    public static final String FLD_UnitAbbrev                        = "UnitAbbrev";                        
    


    /** Indices of fields in the default key */
    private static final int[] keyFieldIds = new int[]
    {
      1, 0 };

    /** Indices of fields in the default index */
    private static final int[] indexFieldIds = new int[]
    {
    };

    /** Names of fields in the default key */
    private static final String[] keyFieldNames = new String[]
    {
        FLD_TransactionId,
        FLD_AssignmentId
    };

    private static final String defaultSort = null;

      /** Joined object definitions */
      private static final JoinedObjectDef[]  joinedObjectDefs = new JoinedObjectDef[]
      {
        new JoinedObjectDef( "ChangeSet", new String[] {  "chgtrsrc.transaction_id=chghead.transaction_id" }, ASSIGNMENTUPDATE_BO_NAME, new int[] { 0 }, "ChangeSet", new int[] { 0 }, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef( "Assignment", new String[] {  "chgtrsrc.taskrsrc_id=taskrsrc.taskrsrc_id" }, ASSIGNMENTUPDATE_BO_NAME, new int[] { 1 }, "Assignment", new int[] { 1 }, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef( "Resource", new String[] {  "taskrsrc.rsrc_id=rsrc.rsrc_id"}, ASSIGNMENTUPDATE_BO_NAME, new int[] { ID_ResourceId }, "Resource", new int[] { 0}, DeleteMethod.Nothing, false, "1"),        
        new JoinedObjectDef( "UnitMeasure", new String[] {  "rsrc.unit_id*=umeasure.unit_id"}, ASSIGNMENTUPDATE_BO_NAME, new int[] { ID_ResourceId }, "Resource", new int[] { 0}, DeleteMethod.Nothing, false, "1"),
        
        
        new JoinedObjectDef( "Activity", new String[] {  "chgtrsrc.task_id=task.task_id"}, ASSIGNMENTUPDATE_BO_NAME, new int[] { ID_ActivityId }, "Activity", new int[] { 0}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef( "User", new String[] { "chghead.request_user_id*=users.user_id", "chgtrsrc.transaction_id=chghead.transaction_id" }, ASSIGNMENTUPDATE_BO_NAME, new int[] { ID_RequestUserId }, "User", new int[] { 1}, DeleteMethod.Nothing, false, "1"),
        new JoinedObjectDef( "Projwbs", new String[] {  "task.wbs_id=projwbs.wbs_id"}, ASSIGNMENTUPDATE_BO_NAME, new int[] { ID_WbsId }, "Projwbs", new int[] { 0}, DeleteMethod.Nothing, false, "1")
      };





  /** The list of field definitions */
  private static final FieldDef[]  fieldDefs = new FieldDef[]
  {
    new FieldDef(ID_TransactionId, FLD_TransactionId, "=chgtrsrc.transaction_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ChangeSetObjectId"),
    new FieldDef(ID_AssignmentId, FLD_AssignmentId, "=chgtrsrc.taskrsrc_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ResourceAssignmentObjectId"),
    new FieldDef(ID_ProjectId, FLD_ProjectId, "=chgtrsrc.proj_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
    new FieldDef(ID_TransactionDate, FLD_TransactionDate, "=chghead.transaction_date", 4001, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Date").setODS("name,changedate"),
    new FieldDef(ID_ApprovalStatus, FLD_ApprovalStatus, "=chgtrsrc.status_code", 4011, FieldAccess.None, false, true, null, "ApprovalStatus").setDefaultValue( com.pelsavia.enm.ApprovalStatus.getApprovalStatus("pending").toString(), null).setLengthRanges( null, 20 ).setIntegrationAttributes("filterable,true|orderable,true|name,Status"),
    new FieldDef(ID_OverrideRemainingUnits, FLD_OverrideRemainingUnits, "=chgtrsrc.ovr_remain_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingUnits"),
    new FieldDef(ID_PendingRemainingUnits, FLD_PendingRemainingUnits, "=chgtrsrc.new_remain_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingUnits"),
    new FieldDef(ID_OverrideActualUnits, FLD_OverrideActualUnits, "=chgtrsrc.ovr_act_reg_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualUnits"),
    new FieldDef(ID_PendingActualUnits, FLD_PendingActualUnits, "=chgtrsrc.new_act_reg_qty", 4003, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualUnits"),
    new FieldDef(ID_OverrideActualStart, FLD_OverrideActualStart, "=chgtrsrc.ovr_act_start_date", 4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualStartDate"),
    new FieldDef(ID_PendingActualStart, FLD_PendingActualStart, "=chgtrsrc.new_act_start_date", 4015, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualStartDate"),
    new FieldDef(ID_OverrideActualFinish, FLD_OverrideActualFinish, "=chgtrsrc.ovr_act_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideActualFinishDate"),
    new FieldDef(ID_PendingActualFinish, FLD_PendingActualFinish, "=chgtrsrc.new_act_end_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingActualFinishDate"),
    new FieldDef(ID_OverrideRemainingDuration, FLD_OverrideRemainingDuration, "=chgtrsrc.ovr_remain_drtn", 4004, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingDuration"),
    new FieldDef(ID_PendingRemainingDuration, FLD_PendingRemainingDuration, "=chgtrsrc.new_remain_drtn", 4004, FieldAccess.None, false, false, null, null).setValueRanges( FieldDef.parseNumber("0"), null ).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingDuration"),
    new FieldDef(ID_PendingRemainingFinish, FLD_PendingRemainingFinish, "=chgtrsrc.new_reend_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,PendingRemainingFinishDate"),
    new FieldDef(ID_OverrideRemainingFinish, FLD_OverrideRemainingFinish, "=chgtrsrc.ovr_reend_date", 4016, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,OverrideRemainingFinishDate"),
    new FieldDef(ID_RequestUserId, FLD_RequestUserId, "=chghead.request_user_id", 4006, FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId"),
    new FieldDef(ID_CalendarId, FLD_CalendarId, "=CASE WHEN task.task_type = 'TT_Rsrc' AND taskrsrc.rsrc_id IS NOT NULL THEN rsrc.clndr_id ELSE task.clndr_id END", 4006, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_ActivityId, FLD_ActivityId, "=chgtrsrc.task_id", 4006, FieldAccess.None, false, true, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ActivityObjectId|access,ReadOnly"),
    new FieldDef(ID_RequestUserName, FLD_RequestUserName, "=chghead.request_user_name", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges( null, 255),
    new FieldDef(ID_RequestUserActualName, FLD_RequestUserActualName, "=users.actual_name", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges( null, 255),
    new FieldDef(ID_RequestUserEmail, FLD_RequestUserEmail, "=users.email_addr", 4010, FieldAccess.ReadOnly, false, false, null, null).setLengthRanges( null, 255),
    new FieldDef(ID_ApprovalUserId, FLD_ApprovalUserId, "=chgtrsrc.approval_user_id", 4006, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserObjectId"),
    new FieldDef(ID_WbsId, FLD_WbsId, "=task.wbs_id", 4006, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_ResourceId, FLD_ResourceId, "=taskrsrc.rsrc_id", 4006, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_UnitId, FLD_UnitId, "=rsrc.unit_id", 4006, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_ApprovalUserName, FLD_ApprovalUserName, "=chgtrsrc.approval_user_name", 4010, FieldAccess.None, false, false, null, null).setLengthRanges( null, 255).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalUserName"),
    new FieldDef(ID_ApprovalUserActualName, FLD_ApprovalUserActualName, "ApprovalUserId", 4010, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_ApprovalDate, FLD_ApprovalDate, "=chgtrsrc.approval_date", 4001, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ApprovalDate"),
    new FieldDef(ID_ReviewerUserId, FLD_ReviewerUserId, "=projwbs.status_reviewer", 4006, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_HeldDate, FLD_HeldDate, "=chgtrsrc.held_date", 4001, FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,HeldDate"),
    new FieldDef(ID_UpdatedSinceHeld, FLD_UpdatedSinceHeld, "ApprovalStatus,HeldDate,TransactionDate", 4009, FieldAccess.ReadOnly, false, false, null, null).setDefaultValue( "false", null),
    
    new FieldDef(ID_ResourceName, FLD_ResourceName, "=rsrc.rsrc_name", 4010, FieldAccess.ReadOnly, false, true, null, null).setLengthRanges( null, 255),
    new FieldDef(ID_ResourceShortName, FLD_ResourceShortName, "=rsrc.rsrc_short_name", 4010, FieldAccess.None, false, true, null, null).setLengthRanges( null, 255),
    new FieldDef(ID_AssignmentResourceType, FLD_AssignmentResourceType, "=rsrc.rsrc_type", 4011, FieldAccess.None, false, true, null, "ResourceType"),
    new FieldDef(ID_UnitAbbrev, FLD_UnitAbbrev, "=umeasure.unit_abbrev", 4010, FieldAccess.None, false, false, null, null).setLengthRanges( null, 16),
	
	

  };

    /**
     * No search indices, display field or stored fields are defined, so the three search getters
     * at the end return these empty arrays and null.
     */
    private static String[] searchIndexNames = new String[]
    { };

     private static String searchDisplayFieldName = null;

     private static String[] searchStoredFieldNames = new String[]
    { };


    /** Map from field name to index. */
    private static final Map<String, Integer> fieldIdsByName = getFieldIndexByName( fieldDefs );

    /** Map of field indices by integration name. */
    private static final Map<String, Integer> fieldIdsByLabel = getFieldIndexByIntegrationName( fieldDefs );

    /** Singleton instance. */
    public static final AssignmentUpdateDef ASSIGNMENTUPDATE_DEF = new AssignmentUpdateDef();
    
    
    /**
     * Returns the singleton instance.
     */
    public static AssignmentUpdateDef getInstance()
    {
        // The instance is created once during class initialization, so every call returns the same
        // object.
        return ASSIGNMENTUPDATE_DEF;
    }

    /**
     * The constructor is private, so the static field above is the only place an instance is made.
     */
    private AssignmentUpdateDef()
    {
        // Arguments are positional and must follow the superclass signature, and every value
        // passed is a static already initialized above. The third-from-last flag is true here,
        // whereas AssignmentViewUsersDef passes false.
        super(ASSIGNMENTUPDATE_BO_NAME,
              ASSIGNMENTUPDATE_SERVER_BO_NAME,
              ASSIGNMENTUPDATE_INTEGRATION_BO_NAME,
              tableName,
              schemaName,
              false,
              false,
              keyFieldIds,
              indexFieldIds,
              -1,
              -1,
              fieldDefs,
              fieldIdsByName,
              fieldIdsByLabel,
              joinedObjectDefs,
              keyFieldNames,
              defaultSort,
              true,
              auxiliaryKey,
              auxiliaryName );
    }
    
    @Override
    public String toString()
    {
        // This is fixed text, independent of any instance state.
        return "BusinessObjectDef[AssignmentUpdate]";
    }

    @Override
    public boolean canCreate()
    {
        // Always false, so this definition reports that AssignmentUpdate records cannot be
        // created, unlike AssignmentViewUsersDef, which returns true.
        return false;
    }

    @Override
    public String[] getSearchIndices()
    {
        // Returns the static array itself, which is empty rather than null.
        return searchIndexNames;
    }

    @Override
    public String getSearchDisplayField()
    {
        // Returns null because no display field is set.
        return searchDisplayFieldName;
    }

    @Override
    public String[] getSearchStoredFields()
    {
        // Returns the static array, which is empty rather than null.
        return searchStoredFieldNames;
    }
	
	

}
