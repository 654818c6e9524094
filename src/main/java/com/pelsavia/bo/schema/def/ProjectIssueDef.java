/*
 * Describes the ProjectIssue business object to a generic metadata layer. It covers the base table
 * projissu in schema PMDB, forty-one fields each bound to a column or SQL expression, eight joins
 * that bring in resource, workspace, OBS, WBS, activity and project columns, the key, the display
 * field and the search settings. All of this sits in static arrays that the private constructor
 * hands to StaticBusinessObjectDef, together with two lookup maps built from the field array. One
 * shared instance is published as PROJECTISSUE_DEF. The ID_ and FLD_ constants give callers a
 * numeric index and a name for each field, and the overrides answer creation and search queries.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.IssuePriority;
import com.pelsavia.enm.IssueStatusCode;

import java.util.Map;

/**
 * Singleton definition: the constructor is private and the only instance is PROJECTISSUE_DEF.
 * Every table, field and join setting is static, so the instance holds nothing of its own beyond
 * what the superclass keeps and the uniqueConstraints array set in the constructor.
 */
public class ProjectIssueDef
extends StaticBusinessObjectDef
{
    /**
     * All three object-name constants hold the same string "ProjectIssue". This one is the first
     * name passed to super, and it is also the third argument of every JoinedObjectDef entry
     * below, tying each join back to this object.
     */
    public final static String PROJECTISSUE_BO_NAME = "ProjectIssue";
    /**
     * Passed to super as the third name, after the server name.
     */
    public static final String PROJECTISSUE_INTEGRATION_BO_NAME = "ProjectIssue";
    /**
     * Passed to super as the second name, between the object name and the integration name.
     */
    public final static String PROJECTISSUE_SERVER_BO_NAME = "ProjectIssue";
    
    /**
     * Base table of the object; every column expression of the form "=projissu.x" reads from it,
     * and each join condition below starts from a projissu column.
     */
    private static final String tableName = "projissu";
    /**
     * Schema passed to super next to the table name.
     */
    private static final String schemaName = "PMDB";
    
    /**
     * The IDs run from 0 to 40 without gaps, and fieldDefs lists the fields in exactly that order,
     * so the entry at array position n is the field whose ID is n. IssueId reads
     * projissu.issue_id, is the only member of keyFieldIds, and carries notNull,true and the
     * attribute name ObjectId.
     */
    public static final int ID_IssueId = 0;
    public static final String FLD_IssueId = "IssueId";

    /**
     * ProjectId reads projissu.proj_id and refers to Project. Three join entries start from it:
     * the Project join and the two alias_projwbs joins. So the project short name, the project
     * name, the project WBS id and the baseline flag all depend on this value. It is also the
     * first column of the unique constraint.
     */
    public static final int ID_ProjectId = 1;
    public static final String FLD_ProjectId = "ProjectId";

    /**
     * ProjectShortName reads project.proj_short_name through the Project join. Its attribute name
     * is ProjectId, which is not the FLD_ constant and not the attribute name of the numeric
     * project key (ProjectObjectId), so look up fields by the right kind of name.
     */
    public static final int ID_ProjectShortName = 2;
    public static final String FLD_ProjectShortName = "ProjectShortName";

    /**
     * ResourceId reads projissu.rsrc_id, which the Resource join uses to reach the rsrc table.
     * That join uses the outer-join operator, so the issue row does not depend on a matching
     * resource.
     */
    public static final int ID_ResourceId = 3;
    public static final String FLD_ResourceId = "ResourceId";

    /**
     * ResourceShortName reads rsrc.rsrc_short_name and is exposed under the attribute name
     * ResourceId. It is marked ReadOnly in its attribute string while its FieldAccess argument is
     * None; the two settings are given separately.
     */
    public static final int ID_ResourceShortName = 4;
    public static final String FLD_ResourceShortName = "ResourceShortName";

    /**
     * ResourceName reads rsrc.rsrc_name through the Resource join and is read-only by attribute.
     */
    public static final int ID_ResourceName = 5;
    public static final String FLD_ResourceName = "ResourceName";

    /**
     * ResourceUserId reads rsrc.user_id. Unlike most fields it sets FieldAccess.ReadOnly in the
     * constructor argument and passes null instead of an attribute string.
     */
    public static final int ID_ResourceUserId = 6;
    public static final String FLD_ResourceUserId = "ResourceUserId";

    /**
     * ActivityId reads projissu.task_id. The unnamed outer join to task starts from it, and
     * ActivityName and ActivityCode come from that joined row. Its attribute name is
     * ActivityObjectId.
     */
    public static final int ID_ActivityId = 7;
    public static final String FLD_ActivityId = "ActivityId";

    /**
     * ObsId reads projissu.obs_id. Its join to obs is written with a plain "=" rather than "*=",
     * unlike the resource, workspace, WBS and task joins. ResponsibleManager is read from the obs
     * row that join reaches.
     */
    public static final int ID_ObsId = 8;
    public static final String FLD_ObsId = "ObsId";

    /**
     * WorkspaceId reads projissu.workspace_id and has no attribute string. The Workspace join
     * starts from it and targets the object named Spw.
     */
    public static final int ID_WorkspaceId = 9;
    public static final String FLD_WorkspaceId = "WorkspaceId";

    /**
     * WorkspaceName reads workspace.workspace_name through the outer Workspace join and has no
     * attribute string.
     */
    public static final int ID_WorkspaceName = 10;
    public static final String FLD_WorkspaceName = "WorkspaceName";

    /**
     * IssueName reads projissu.issue_name and carries notEmpty,true. It is the display field, the
     * search display field, one of the two search index fields, and the last column of the unique
     * constraint.
     */
    public static final int ID_IssueName = 11;
    public static final String FLD_IssueName = "IssueName";

    /**
     * IssuePriority reads projissu.priority_type and names the IssuePriority enumeration. Its
     * default is computed once, while the class initialises, from
     * IssuePriority.getIssuePriority("pt_normal").toString().
     */
    public static final int ID_IssuePriority = 12;
    public static final String FLD_IssuePriority = "IssuePriority";

    /**
     * SortIssuePriority turns the stored priority code into a number with decode: PT_Top 5,
     * PT_High 4, PT_Normal 3, PT_Low 2, PT_Lowest 1. Any other value, or null, falls to the last
     * argument 3 and so sorts with PT_Normal. For example, an ascending order over issues marked
     * PT_High, PT_Lowest and an unknown code yields 1, 3, 4.
     */
    public static final int ID_SortIssuePriority = 13;
    public static final String FLD_SortIssuePriority = "SortIssuePriority";

    /**
     * ResolveDate reads projissu.resolv_date and is exposed under the attribute name
     * ResolutionDate.
     */
    public static final int ID_ResolveDate = 14;
    public static final String FLD_ResolveDate = "ResolveDate";

    /**
     * ResponsibleManager reads obs.obs_name through the Obs join on obs_id. It is exposed as
     * OBSName and is read-only by attribute.
     */
    public static final int ID_ResponsibleManager = 15;
    public static final String FLD_ResponsibleManager = "ResponsibleManager";

    /**
     * WbsShortName reads projwbs.wbs_short_name through the outer Projwbs join on projissu.wbs_id.
     * Its attribute name is WBSCode.
     */
    public static final int ID_WbsShortName = 16;
    public static final String FLD_WbsShortName = "WbsShortName";

    /**
     * WbsName reads projwbs.wbs_name through the same Projwbs join as WbsShortName.
     */
    public static final int ID_WbsName = 17;
    public static final String FLD_WbsName = "WbsName";

    /**
     * ProjectName does not read the project table. It reads alias_projwbs.wbs_name, the projwbs
     * row of the issue's project whose proj_node_flag is 'Y', so its value depends on that flagged
     * row. It is read-only both through FieldAccess and by attribute.
     */
    public static final int ID_ProjectName = 18;
    public static final String FLD_ProjectName = "ProjectName";

    /**
     * AddedBy reads projissu.add_by_name and is exposed under the attribute name IdentifiedBy.
     */
    public static final int ID_AddedBy = 19;
    public static final String FLD_AddedBy = "AddedBy";

    /**
     * DateAdded reads projissu.add_date and is exposed under the attribute name DateIdentified.
     */
    public static final int ID_DateAdded = 20;
    public static final String FLD_DateAdded = "DateAdded";

    /**
     * Notes reads projissu.issue_notes, the second search index field. Its attribute string gives
     * only a name, so it sets no filterable or orderable flags.
     */
    public static final int ID_Notes = 21;
    public static final String FLD_Notes = "Notes";

    /**
     * RawTextNote's expression is "Notes", without the leading "=" that every column-backed field
     * has, so it names the Notes field instead of a column. It is not filterable, not orderable
     * and read-only by attribute.
     */
    public static final int ID_RawTextNote = 22;
    public static final String FLD_RawTextNote = "RawTextNote";

    /**
     * ActivityName reads task.task_name through the outer task join on projissu.task_id.
     */
    public static final int ID_ActivityName = 23;
    public static final String FLD_ActivityName = "ActivityName";

    /**
     * ActivityCode reads task.task_code and is exposed under the attribute name ActivityId, while
     * the numeric task key uses ActivityObjectId.
     */
    public static final int ID_ActivityCode = 24;
    public static final String FLD_ActivityCode = "ActivityCode";

    /**
     * IssueStatusCode reads projissu.status_code and names the IssueStatusCode enumeration, with
     * enumType IssueStatus in its attributes. Its default is computed during class initialisation
     * from the lookup of "is_open".
     */
    public static final int ID_IssueStatusCode = 25;
    public static final String FLD_IssueStatusCode = "IssueStatusCode";

    /**
     * SortIssueStatusCode decodes the stored status: IS_Open 1, IS_On_Hold 2, IS_Closed 3. Any
     * other value or null defaults to 3 and sorts with closed issues. For example, an ascending
     * order puts open issues first, then on-hold, then closed.
     */
    public static final int ID_SortIssueStatusCode = 26;
    public static final String FLD_SortIssueStatusCode = "SortIssueStatusCode";

    /**
     * WbsId reads projissu.wbs_id, carries exposed,true and refers to WBS. The Projwbs join starts
     * from it, and it is the middle column of the unique constraint.
     */
    public static final int ID_WbsId = 27;
    public static final String FLD_WbsId = "WbsId";

    /**
     * ProjectWbsId reads alias_projwbs.wbs_id, the id of the flagged project node row that
     * ProjectName also reads. It has no attribute string.
     */
    public static final int ID_ProjectWbsId = 28;
    public static final String FLD_ProjectWbsId = "ProjectWbsId";

    /**
     * UpperThreshold reads projissu.hi_parm_value with FieldAccess.Full. Its bounds are
     * -9999999999999.99 and 9999999999999.99, which allow thirteen integer digits and two
     * decimals.
     */
    public static final int ID_UpperThreshold = 29;
    public static final String FLD_UpperThreshold = "UpperThreshold";

    /**
     * ActualValue reads projissu.issue_value with FieldAccess.Full. Unlike the two threshold
     * fields, it passes no bounds.
     */
    public static final int ID_ActualValue = 30;
    public static final String FLD_ActualValue = "ActualValue";

    /**
     * LowerThreshold reads projissu.lo_parm_value with the same FieldAccess.Full and the same pair
     * of bounds as UpperThreshold.
     */
    public static final int ID_LowerThreshold = 31;
    public static final String FLD_LowerThreshold = "LowerThreshold";

    /**
     * UDFTypesAssigned's expression is the comma-separated list "IssueId,ProjectId", two field
     * names of this definition, not a column reference. Its attributes make it NoAccess,
     * non-filterable, non-orderable and not exported by default.
     */
    public static final int ID_UDFTypesAssigned = 32;
    public static final String FLD_UDFTypesAssigned = "UDFTypesAssigned";

    /**
     * ThresholdParameterId reads projissu.thresh_parm_id and refers to ThresholdParameter. None of
     * the joins below starts from it, so no columns of that object are pulled in here.
     */
    public static final int ID_ThresholdParameterId = 33;
    public static final String FLD_ThresholdParameterId = "ThresholdParameterId";

    /**
     * ThresholdId reads projissu.thresh_id and is exposed as ProjectThresholdObjectId with
     * refersTo ProjectThreshold. Like ThresholdParameterId, it is read-only by attribute and has
     * no join.
     */
    public static final int ID_ThresholdId = 34;
    public static final String FLD_ThresholdId = "ThresholdId";

    /**
     * IssueCount is the constant expression "=1" with FieldRollupType.SUM, the only rollup in this
     * definition. Each issue contributes 1, so summing over a group counts its rows; for example,
     * four issues under one WBS roll up to 4.
     */
    public static final int ID_IssueCount = 35;
    public static final String FLD_IssueCount = "IssueCount";

    /**
     * CreateDate, LastUpdateDate, CreateUser and LastUpdateUser read the projissu audit columns
     * create_date, update_date, create_user and update_user. All four are FieldAccess.ReadOnly and
     * are read-only by attribute as well.
     */
    public static final int ID_CreateDate = 36;
    public static final String FLD_CreateDate = "CreateDate";

    /**
     * LastUpdateDate reads projissu.update_date and, like CreateDate, is read-only.
     */
    public static final int ID_LastUpdateDate = 37;
    public static final String FLD_LastUpdateDate = "LastUpdateDate";

    /**
     * CreateUser reads projissu.create_user and is read-only.
     */
    public static final int ID_CreateUser = 38;
    public static final String FLD_CreateUser = "CreateUser";

    /**
     * LastUpdateUser reads projissu.update_user and is read-only.
     */
    public static final int ID_LastUpdateUser = 39;
    public static final String FLD_LastUpdateUser = "LastUpdateUser";

    /**
     * IsBaseline decodes project.orig_proj_id from the Project join. Decode treats a null search
     * value as matching a null column, so a project with no orig_proj_id gives 'N' and any
     * non-null value gives 'Y'. It is read-only by attribute.
     */
    public static final int ID_IsBaseline = 40;
    public static final String FLD_IsBaseline = "IsBaseline";


    /**
     * The issue is identified by IssueId alone. The array is passed to super in the key-field
     * slot, followed by the empty secondary key list.
     */
    private static final int [] keyFieldIds = { ID_IssueId };
    
    /**
     * No secondary key fields are declared.
     */
    private static final int [] secondaryKeyIds = { } ;

    /**
     * IssueName is the only display field, matching the search display field below.
     */
    private static final String [] displayFieldNames = {
        FLD_IssueName,
    };

    /**
     * No default ordering clause is supplied; null is passed straight to super.
     */
    private final static String defaultOrderBy = null;

    /**
     * Each join entry holds, in order: a join name (null for the OBS and task entries); an SQL
     * condition from projissu to another table; this object's name; the local field IDs it starts
     * from; the target object name; an int array; DeleteMethod.Nothing; and false. The resource,
     * workspace, WBS and task conditions use "*=", the legacy outer-join operator, while OBS, the
     * project node rows and project use "=". The ProjectProjwbs and ProjectWbsId entries share one
     * condition on alias_projwbs and differ only in their local field and int array.
     */
    private final static JoinedObjectDef [] joinedObjects = {
        new JoinedObjectDef ( "Resource", 
                              "projissu.rsrc_id*=rsrc.rsrc_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ResourceId },
                              "Resource",
                              new int[] { 0 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( "Workspace", 
                              "projissu.workspace_id*=workspace.workspace_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_WorkspaceId },
                              "Spw",
                              new int[] { 4 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( null, 
                              "projissu.obs_id=obs.obs_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ObsId },
                              "Obs",
                              new int[] { 0 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( "Projwbs", 
                              "projissu.wbs_id*=projwbs.wbs_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_WbsId },
                              "Projwbs",
                              new int[] { 0 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( "ProjectProjwbs", 
                              "projissu.proj_id=alias_projwbs.proj_id and alias_projwbs.proj_node_flag='Y'", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ProjectId },
                              "Projwbs",
                              new int[] { 4 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( "ProjectWbsId", 
                              "projissu.proj_id=alias_projwbs.proj_id and alias_projwbs.proj_node_flag='Y'", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ProjectWbsId },
                              "Projwbs",
                              new int[] { 2 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( null, 
                              "projissu.task_id*=task.task_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ActivityId },
                              "Activity",
                              new int[] { 0 }, 
                              DeleteMethod.Nothing,
                              false),
                              
        new JoinedObjectDef ( "Project", 
                              "projissu.proj_id=project.proj_id", 
                              PROJECTISSUE_BO_NAME ,
                              new int[] { ID_ProjectId },
                              "Projwbs",
                              new int[] { ID_WbsId }, 
                              DeleteMethod.Nothing,
                              false)
    };

    /**
     * Entries are in ID order, so fieldDefs[n] is the field with ID n. A new field must take the
     * next ID and the matching array position. Most expressions are "=table.column", "=1" or
     * "=decode(...)". The last argument is a pipe-separated list of key,value pairs such as name,
     * filterable, orderable, access and refersTo, or null when a field has none.
     */
    private final static FieldDef [] fieldDefs = {
        new FieldDef ( ID_IssueId,
                       FLD_IssueId,
                       "=projissu.issue_id", "", 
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
                       "filterable,true|orderable,true|name,ObjectId|notNull,true|supportsEventing,true" ), 
        
        new FieldDef ( ID_ProjectId,
                       FLD_ProjectId,
                       "=projissu.proj_id", "", 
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
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       "filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project|supportsEventing,true" ), 
        
        new FieldDef ( ID_ProjectShortName,
                       FLD_ProjectShortName,
                       "=project.proj_short_name", "", 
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
                       FieldDef.parseNumber("20"),
                       null,
                       null,
                       "name,ProjectId|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_ResourceId,
                       FLD_ResourceId,
                       "=projissu.rsrc_id", "", 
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
                       "filterable,true|orderable,true|name,ResourceObjectId|refersTo,Resource" ), 
        
        new FieldDef ( ID_ResourceShortName,
                       FLD_ResourceShortName,
                       "=rsrc.rsrc_short_name", "", 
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
                       FieldDef.parseNumber("20"),
                       null,
                       null,
                       "filterable,true|orderable,true|name,ResourceId|access,ReadOnly" ), 
        
        new FieldDef ( ID_ResourceName,
                       FLD_ResourceName,
                       "=rsrc.rsrc_name", "", 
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
                       "filterable,true|orderable,true|name,ResourceName|access,ReadOnly" ), 
        
        new FieldDef ( ID_ResourceUserId,
                       FLD_ResourceUserId,
                       "=rsrc.user_id", "", 
                       "", 
                       4006,
                       FieldAccess.ReadOnly,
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
                       null ), 
        
        new FieldDef ( ID_ActivityId,
                       FLD_ActivityId,
                       "=projissu.task_id", "", 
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
                       "filterable,true|orderable,true|name,ActivityObjectId|refersTo,Activity|supportsEventing,true" ), 
        
        new FieldDef ( ID_ObsId,
                       FLD_ObsId,
                       "=projissu.obs_id", "", 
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
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       "filterable,true|orderable,true|name,OBSObjectId|refersTo,OBS" ), 
        
        new FieldDef ( ID_WorkspaceId,
                       FLD_WorkspaceId,
                       "=projissu.workspace_id", "", 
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
                       null ), 
        
        new FieldDef ( ID_WorkspaceName,
                       FLD_WorkspaceName,
                       "=workspace.workspace_name", "", 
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
                       null,
                       null,
                       null,
                       null ), 
        
        new FieldDef ( ID_IssueName,
                       FLD_IssueName,
                       "=projissu.issue_name", "", 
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
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       FieldDef.parseNumber("100"),
                       null,
                       null,
                       "filterable,true|orderable,true|name,Name|notEmpty,true|supportsEventing,true" ), 
        
        new FieldDef ( ID_IssuePriority,
                       FLD_IssuePriority,
                       "=projissu.priority_type", "", 
                       "", 
                       4011,
                       FieldAccess.None,
                       IssuePriority.getIssuePriority("pt_normal").toString(),
                       null,
                       FieldRollupType.NONE,
                       null,
                       null,
                       1111,
                       null,
                       false,
                       false,
                       true,
                       false,
                       null,
                       null,
                       null,
                       "IssuePriority",
                       FieldDef.parseNumber("12"),
                       null,
                       null,
                       "filterable,true|orderable,true|name,Priority" ), 
        
        new FieldDef ( ID_SortIssuePriority,
                       FLD_SortIssuePriority,
                       "=decode(projissu.priority_type,'PT_Top',5,'PT_High',4,'PT_Normal',3,'PT_Low',2,'PT_Lowest',1,3)", "", 
                       "", 
                       4007,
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
                       null ), 
        
        new FieldDef ( ID_ResolveDate,
                       FLD_ResolveDate,
                       "=projissu.resolv_date", "", 
                       "", 
                       4001,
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
                       "filterable,true|orderable,true|name,ResolutionDate" ), 
        
        new FieldDef ( ID_ResponsibleManager,
                       FLD_ResponsibleManager,
                       "=obs.obs_name", "", 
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
                       "filterable,true|orderable,true|access,ReadOnly|name,OBSName" ), 
        
        new FieldDef ( ID_WbsShortName,
                       FLD_WbsShortName,
                       "=projwbs.wbs_short_name", "", 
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
                       FieldDef.parseNumber("20"),
                       null,
                       null,
                       "name,WBSCode|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_WbsName,
                       FLD_WbsName,
                       "=projwbs.wbs_name", "", 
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
                       "filterable,true|orderable,true|name,WBSName|access,ReadOnly" ), 
        
        new FieldDef ( ID_ProjectName,
                       FLD_ProjectName,
                       "=alias_projwbs.wbs_name", "", 
                       "", 
                       4010,
                       FieldAccess.ReadOnly,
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
                       "access,ReadOnly|filterable,true|orderable,true|name,ProjectName" ), 
        
        new FieldDef ( ID_AddedBy,
                       FLD_AddedBy,
                       "=projissu.add_by_name", "", 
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
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       FieldDef.parseNumber("32"),
                       null,
                       null,
                       "filterable,true|orderable,true|name,IdentifiedBy" ), 
        
        new FieldDef ( ID_DateAdded,
                       FLD_DateAdded,
                       "=projissu.add_date", "", 
                       "", 
                       4001,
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
                       "filterable,true|orderable,true|name,DateIdentified" ), 
        
        new FieldDef ( ID_Notes,
                       FLD_Notes,
                       "=projissu.issue_notes", "", 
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
                       "name,Notes" ), 
        
        new FieldDef ( ID_RawTextNote,
                       FLD_RawTextNote,
                       "Notes", "", 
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
                       "filterable,false|orderable,false|access,ReadOnly|name,RawTextNote" ), 
        
        new FieldDef ( ID_ActivityName,
                       FLD_ActivityName,
                       "=task.task_name", "", 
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
                       FieldDef.parseNumber("120"),
                       null,
                       null,
                       "filterable,true|orderable,true|access,ReadOnly|name,ActivityName" ), 
        
        new FieldDef ( ID_ActivityCode,
                       FLD_ActivityCode,
                       "=task.task_code", "", 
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
                       FieldDef.parseNumber("20"),
                       null,
                       null,
                       "filterable,true|orderable,true|access,ReadOnly|name,ActivityId" ), 
        
        new FieldDef ( ID_IssueStatusCode,
                       FLD_IssueStatusCode,
                       "=projissu.status_code", "", 
                       "", 
                       4011,
                       FieldAccess.None,
                       IssueStatusCode.getIssueStatusCode("is_open").toString(),
                       null,
                       FieldRollupType.NONE,
                       null,
                       null,
                       1111,
                       null,
                       false,
                       false,
                       true,
                       false,
                       null,
                       null,
                       null,
                       "IssueStatusCode",
                       FieldDef.parseNumber("12"),
                       null,
                       null,
                       "filterable,true|orderable,true|name,Status|enumType,IssueStatus" ), 
        
        new FieldDef ( ID_SortIssueStatusCode,
                       FLD_SortIssueStatusCode,
                       "=decode(projissu.status_code,'IS_Open',1,'IS_On_Hold',2,'IS_Closed',3,3)", "", 
                       "", 
                       4007,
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
                       null ), 
        
        new FieldDef ( ID_WbsId,
                       FLD_WbsId,
                       "=projissu.wbs_id", "", 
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
                       "exposed,true|filterable,true|orderable,true|name,WBSObjectId|refersTo,WBS|supportsEventing,true" ), 
        
        new FieldDef ( ID_ProjectWbsId,
                       FLD_ProjectWbsId,
                       "=alias_projwbs.wbs_id", "", 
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
                       null ), 
        
        new FieldDef ( ID_UpperThreshold,
                       FLD_UpperThreshold,
                       "=projissu.hi_parm_value", "", 
                       "", 
                       4005,
                       FieldAccess.Full,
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
                       FieldDef.parseNumber("-9999999999999.99"),
                       FieldDef.parseNumber("9999999999999.99"),
                       null,
                       null,
                       null,
                       null,
                       "filterable,true|orderable,true|name,UpperThreshold" ), 
        
        new FieldDef ( ID_ActualValue,
                       FLD_ActualValue,
                       "=projissu.issue_value", "", 
                       "", 
                       4005,
                       FieldAccess.Full,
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
                       "filterable,true|orderable,true|name,ActualValue" ), 
        
        new FieldDef ( ID_LowerThreshold,
                       FLD_LowerThreshold,
                       "=projissu.lo_parm_value", "", 
                       "", 
                       4005,
                       FieldAccess.Full,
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
                       FieldDef.parseNumber("-9999999999999.99"),
                       FieldDef.parseNumber("9999999999999.99"),
                       null,
                       null,
                       null,
                       null,
                       "filterable,true|orderable,true|name,LowerThreshold" ), 
        
        new FieldDef ( ID_UDFTypesAssigned,
                       FLD_UDFTypesAssigned,
                       "IssueId,ProjectId", "", 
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
                       null,
                       null,
                       null,
                       "filterable,false|orderable,false|access,NoAccess|exportByDefault,false|name,UDFTypesAssigned" ), 
        
        new FieldDef ( ID_ThresholdParameterId,
                       FLD_ThresholdParameterId,
                       "=projissu.thresh_parm_id", "", 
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
                       "filterable,true|orderable,true|name,ThresholdParameterObjectId|access,ReadOnly|refersTo,ThresholdParameter" ), 
        
        new FieldDef ( ID_ThresholdId,
                       FLD_ThresholdId,
                       "=projissu.thresh_id", "", 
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
                       "filterable,true|orderable,true|name,ProjectThresholdObjectId|access,ReadOnly|refersTo,ProjectThreshold" ), 
        
        new FieldDef ( ID_IssueCount,
                       FLD_IssueCount,
                       "=1", "", 
                       "", 
                       4007,
                       FieldAccess.None,
                       null,
                       null,
                       FieldRollupType.SUM,
                       null,
                       null,
                       1111,
                       null,
                       false,
                       false,
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null ), 
        
        new FieldDef ( ID_CreateDate,
                       FLD_CreateDate,
                       "=projissu.create_date", "", 
                       "", 
                       4001,
                       FieldAccess.ReadOnly,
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
                       "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_LastUpdateDate,
                       FLD_LastUpdateDate,
                       "=projissu.update_date", "", 
                       "", 
                       4001,
                       FieldAccess.ReadOnly,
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
                       "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_CreateUser,
                       FLD_CreateUser,
                       "=projissu.create_user", "", 
                       "", 
                       4010,
                       FieldAccess.ReadOnly,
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
                       "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_LastUpdateUser,
                       FLD_LastUpdateUser,
                       "=projissu.update_user", "", 
                       "", 
                       4010,
                       FieldAccess.ReadOnly,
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
                       "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ), 
        
        new FieldDef ( ID_IsBaseline,
                       FLD_IsBaseline,
                       "=decode(project.orig_proj_id, null, 'N', 'Y')", "", 
                       "", 
                       4017,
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
                       true,
                       false,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       null,
                       "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly" ), 
    };
    
    /**
     * Full-text search covers IssueName and Notes. The array is not final and is returned as-is by
     * getSearchIndices.
     */
    private static String [] searchIndexFields = {
        FLD_IssueName,
        FLD_Notes
    };
    /**
     * Search results are labelled by IssueName, the same field used for display.
     */
    private static String searchDisplayFieldName= FLD_IssueName;
    /**
     * No stored search fields are declared, so getSearchStoredFields returns this empty array.
     */
    private static String [] searchStoredFields = {
    };

    /**
     * Built by the inherited helper from fieldDefs. Static fields initialise top to bottom, so
     * this must stay below fieldDefs or the helper would receive null.
     */
    private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
    /**
     * Second map, built by the inherited fieldIndexByIntegrationName helper from the same
     * fieldDefs array; it has the same ordering requirement as the name map.
     */
    private static final Map<String, Integer> fieldIdByAlias = fieldIndexByIntegrationName(fieldDefs);
    /**
     * Declared after every static array and both maps, so the constructor sees them filled in.
     * Moving this line above any of them would run the constructor while they are still null.
     */
    public final static ProjectIssueDef PROJECTISSUE_DEF = new ProjectIssueDef();

    /**
     * Private so that PROJECTISSUE_DEF remains the only instance.
     */
    private ProjectIssueDef()
    {
        // Passes the object, server and integration names, the table and schema, the key arrays,
        // fieldDefs with its two lookup maps, the joins, the display fields and the null default
        // order. The literal true, -1 and false arguments are fixed for this object.
        super ( PROJECTISSUE_BO_NAME,
                PROJECTISSUE_SERVER_BO_NAME,
                PROJECTISSUE_INTEGRATION_BO_NAME,
                tableName,
                schemaName,
                true,
                true,
                keyFieldIds,
                secondaryKeyIds,
                -1,
                -1,
                fieldDefs,
                fieldIdByName,
                fieldIdByAlias,
                joinedObjects,
                displayFieldNames,
                defaultOrderBy,
             false
             );

        // Set after super returns because the constraint takes this definition as its owner. It
        // groups ProjectId, WbsId and IssueName; for example, two issues named alike in the same
        // project and WBS share all three values, while the same name under another WBS does not.
        uniqueConstraints = new UniqueConstraintDef[] {
            new UniqueConstraintDef ( this, new int[] { ID_ProjectId, ID_WbsId, ID_IssueName }, "null" )
        };
    }


    /**
     * Returns a fixed label naming the object instead of any instance state.
     */
    @Override
    public String toString()
    {
        return "BusinessObjectDef[ProjectIssue]";
    }


    /**
     * Reports false unconditionally, whatever the instance's state.
     */
    @Override
    public boolean canCreate()
    {
        return false;
    }


    /**
     * Returns the class's static array itself, so every caller receives the same instance.
     */
    @Override
    public String [] getSearchIndices()
    {
        return searchIndexFields;
    }


    /**
     * Returns the field name used to label search hits, here FLD_IssueName.
     */
    @Override
    public String getSearchDisplayField()
    {
        return searchDisplayFieldName;
    }


    /**
     * Returns the shared empty stored-fields array.
     */
    @Override
    public String [] getSearchStoredFields()
    {
        return searchStoredFields;
    }

}
