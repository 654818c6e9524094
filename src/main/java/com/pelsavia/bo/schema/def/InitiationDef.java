/*
 * Describes the Initiation business object as one shared static instance. It has thirty fields,
 * mostly read from the workflow table in PMDB, plus columns of projwbs and project reached through
 * the declared joins, and is keyed by InitiationId. Class initialization builds the field array,
 * the two lookup maps and then INITIATION_DEF, whose private constructor passes them to
 * StaticBusinessObjectDef. Several columns appear twice under different ids and type codes. Fields
 * that carry a '|'-separated metadata string get an alternate name and filter and order flags. The
 * object reports itself as global and not creatable, and has no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.InitiationStatus;

import java.util.Map;

public class InitiationDef extends StaticBusinessObjectDef {

	public static final String INITIATION_BO_NAME = "Initiation";
	public static final String INITIATION_INTEGRATION_BO_NAME = "Initiation";
	public static final String INITIATION_SERVER_BO_NAME = "Initiation";
	private static final String tableName = "workflow";
	private static final String databaseName = "PMDB";
	/**
	 * Ids run 0 through 29 in the same order as the FieldDef entries in fields, each followed by
	 * its FLD_ name. InitiationId reads workflow.work_flow_id and is the sole key field.
	 */
	public static final int ID_InitiationId = 0;

	/**   "InitiationId"  */
	public static final String FLD_InitiationId = "InitiationId";
    public static final int ID_ProjectId = 1;

	/**   "ProjectId"  */
	public static final String FLD_ProjectId = "ProjectId";
    /**
     * WbsId reads projwbs.wbs_id, so its value depends on the Projwbs join below. It is the only
     * field whose metadata sets exposed,false.
     */
    public static final int ID_WbsId = 2;

	/**   "WbsId"  */
	public static final String FLD_WbsId = "WbsId";
    /**
     * Instead of an '=' column expression, RequestorName uses UserId, the name of another field
     * here, as its expression. It carries no metadata string.
     */
    public static final int ID_RequestorName = 3;

	/**   "RequestorName"  */
	public static final String FLD_RequestorName = "RequestorName";
    /**
     * RequestorActualName uses RequestorName as its expression, chaining back to UserId. It is the
     * only field whose first boolean argument is true, and the only one whose metadata sets
     * filterable,false and orderable,false, under the name InitiatorName.
     */
    public static final int ID_RequestorActualName = 4;

	/**   "RequestorActualName"  */
	public static final String FLD_RequestorActualName = "RequestorActualName";
    public static final int ID_UserId = 5;

	/**   "UserId"  */
	public static final String FLD_UserId = "UserId";
    public static final int ID_StageName = 6;

	/**   "StageName"  */
	public static final String FLD_StageName = "StageName";
    /**
     * StageModifiedFlag and StageModifiedFlagBoolean both read workflow.stage_modified_flag, with
     * different type codes. Only the Boolean variant has metadata, and that metadata reuses the
     * name StageModifiedFlag. The same pairing repeats for CurrentStageNumber with
     * NumericCurrentStageNumber on stage_num, and for ProcessFlag with ProcessFlagBoolean on
     * existing_project_flag.
     */
    public static final int ID_StageModifiedFlag = 7;

	/**   "StageModifiedFlag"  */
	public static final String FLD_StageModifiedFlag = "StageModifiedFlag";
    /**
     * StatusCode reads projwbs.status_code through the Projwbs join and is FieldAccess.ReadOnly.
     * Its later type-name slot holds "StatusCode", just as InitiationStatus holds
     * "InitiationStatus".
     */
    public static final int ID_StatusCode = 8;

	/**   "StatusCode"  */
	public static final String FLD_StatusCode = "StatusCode";
    public static final int ID_StageModifiedFlagBoolean = 9;

	/**   "StageModifiedFlagBoolean"  */
	public static final String FLD_StageModifiedFlagBoolean = "StageModifiedFlagBoolean";
    /**
     * SubmittedDate reads workflow.initiated_date and is published under the metadata name
     * InitiatedDate.
     */
    public static final int ID_SubmittedDate = 10;

	/**   "SubmittedDate"  */
	public static final String FLD_SubmittedDate = "SubmittedDate";
    public static final int ID_Name = 11;

	/**   "Name"  */
	public static final String FLD_Name = "Name";
    /**
     * TemplateId reads workflow.external_key, and its metadata name is WorkflowTemplateId.
     */
    public static final int ID_TemplateId = 12;

	/**   "TemplateId"  */
	public static final String FLD_TemplateId = "TemplateId";
    public static final int ID_CurrentStageNumber = 13;

	/**   "CurrentStageNumber"  */
	public static final String FLD_CurrentStageNumber = "CurrentStageNumber";
    public static final int ID_NumericCurrentStageNumber = 14;

	/**   "NumericCurrentStageNumber"  */
	public static final String FLD_NumericCurrentStageNumber = "NumericCurrentStageNumber";
    /**
     * InitiationStatus alone fills the argument after FieldAccess, with the string form of the
     * status looked up for it_initiated. That lookup runs during class initialization, so an
     * exception from it would stop InitiationDef from initializing. Its metadata publishes the
     * field as Status.
     */
    public static final int ID_InitiationStatus = 15;

	/**   "InitiationStatus"  */
	public static final String FLD_InitiationStatus = "InitiationStatus";
    public static final int ID_ProcessFlag = 16;

	/**   "ProcessFlag"  */
	public static final String FLD_ProcessFlag = "ProcessFlag";
    public static final int ID_ProcessFlagBoolean = 17;

	/**   "ProcessFlagBoolean"  */
	public static final String FLD_ProcessFlagBoolean = "ProcessFlagBoolean";
    /**
     * WbsName and WbsShortName read projwbs columns, are ReadOnly and have no metadata string.
     */
    public static final int ID_WbsName = 18;

	/**   "WbsName"  */
	public static final String FLD_WbsName = "WbsName";
    public static final int ID_WbsShortName = 19;

	/**   "WbsShortName"  */
	public static final String FLD_WbsShortName = "WbsShortName";
    public static final int ID_WorkspaceId = 20;

	/**   "WorkspaceId"  */
	public static final String FLD_WorkspaceId = "WorkspaceId";
    /**
     * Like RequestorName, WorkspaceName uses another field's name, WorkspaceId, as its expression,
     * and it is ReadOnly.
     */
    public static final int ID_WorkspaceName = 21;

	/**   "WorkspaceName"  */
	public static final String FLD_WorkspaceName = "WorkspaceName";
    /**
     * Priority, ProjectPlannedStart and ProjectCheckoutFlag read columns of the project table, so
     * they rely on the Project join. All three are ReadOnly and have no metadata.
     */
    public static final int ID_Priority = 22;

	/**   "Priority"  */
	public static final String FLD_Priority = "Priority";
    public static final int ID_ProjectPlannedStart = 23;

	/**   "ProjectPlannedStart"  */
	public static final String FLD_ProjectPlannedStart = "ProjectPlannedStart";
    public static final int ID_ProjectCheckoutFlag = 24;

	/**   "ProjectCheckoutFlag"  */
	public static final String FLD_ProjectCheckoutFlag = "ProjectCheckoutFlag";
    /**
     * The four audit fields read create_date, update_date, create_user and update_user from
     * workflow. Each is ReadOnly, with metadata marking it filterable and orderable.
     */
    public static final int ID_CreateDate = 25;

	/**   "CreateDate"  */
	public static final String FLD_CreateDate = "CreateDate";
    public static final int ID_LastUpdateDate = 26;

	/**   "LastUpdateDate"  */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
    public static final int ID_CreateUser = 27;

	/**   "CreateUser"  */
	public static final String FLD_CreateUser = "CreateUser";
    public static final int ID_LastUpdateUser = 28;

	/**   "LastUpdateUser"  */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
    /**
     * IsBaseline is computed with a SQL decode on project.orig_proj_id: a null orig_proj_id yields
     * 'N' and any other value yields 'Y'. It is the only expression that is neither a plain column
     * nor a field name, and it depends on the Project join.
     */
    public static final int ID_IsBaseline = 29;

	/**   "IsBaseline"  */
	public static final String FLD_IsBaseline = "IsBaseline";

	/**
	 * Only InitiationId forms the key; there are no alternate keys.
	 */
	private static final int[] primaryKeyIds = {
			ID_InitiationId
		};
	private static final int[] alternateKeyIds = new int[0];
	private static final String[] extraFieldNames = null;
	private static final String defaultOrder = null;
	/**
	 * The join conditions spell out the literal table names workflow, projwbs, project, wkfluser
	 * and users rather than using tableName, so renaming a table means editing these strings too.
	 * Projwbs is limited to rows with proj_node_flag='Y'. WorkflowUser, linked through
	 * InitiationId, is the only join with DeleteMethod.DeleteRow; the other three use
	 * DeleteMethod.Nothing.
	 */
	private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
			new JoinedObjectDef("Projwbs", "workflow.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'", INITIATION_BO_NAME, new int[] {ID_ProjectId}, "Projwbs", new int[] {4}, DeleteMethod.Nothing, false),
			new JoinedObjectDef("Project", "workflow.proj_id=project.proj_id", INITIATION_BO_NAME, new int[] {ID_ProjectId}, "Projwbs", new int[] {27}, DeleteMethod.Nothing, false),
			new JoinedObjectDef("WorkflowUser", "workflow.work_flow_id=wkfluser.work_flow_id", INITIATION_BO_NAME, new int[] {ID_InitiationId}, "InitiationStageUser", new int[] {0}, DeleteMethod.DeleteRow, false),
			new JoinedObjectDef("User", "workflow.user_id=users.user_id", INITIATION_BO_NAME, new int[] {ID_UserId}, "User", new int[] {1}, DeleteMethod.Nothing, false)
		};
	/**
	 * Most expressions are '=' plus a column: workflow columns are built from tableName, while
	 * projwbs and project columns are written out. A few expressions are bare field names instead.
	 * The last argument, where not null, is a '|'-separated list of key,value pairs such as name,
	 * access, filterable, orderable and exposed, and each such list includes access,ReadOnly.
	 */
	private static final FieldDef[] fields = 
	{
		new FieldDef(ID_InitiationId, FLD_InitiationId, "=" + tableName + ".work_flow_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|access,ReadOnly"),
		new FieldDef(ID_ProjectId, FLD_ProjectId, "=" + tableName + ".proj_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly"),
		new FieldDef(ID_WbsId, FLD_WbsId, "=projwbs.wbs_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,false|filterable,true|orderable,true|name,WBSObjectId|access,ReadOnly"),
		new FieldDef(ID_RequestorName, FLD_RequestorName, "UserId",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_RequestorActualName, FLD_RequestorActualName, "RequestorName",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, true, false, false, false, null, null, null, null, null, null, null, "exposed,true|filterable,false|orderable,false|name,InitiatorName|access,ReadOnly"),
		new FieldDef(ID_UserId, FLD_UserId, "=" + tableName + ".user_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,InitiatorObjectId|access,ReadOnly"),
		new FieldDef(ID_StageName, FLD_StageName, "=" + tableName + ".stage_name",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,CurrentStageName|access,ReadOnly"),
		new FieldDef(ID_StageModifiedFlag, FLD_StageModifiedFlag, "=" + tableName + ".stage_modified_flag",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
		new FieldDef(ID_StatusCode, FLD_StatusCode, "=projwbs.status_code",
			"", "", 4011, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "StatusCode", null, null, null, null),
		new FieldDef(ID_StageModifiedFlagBoolean, FLD_StageModifiedFlagBoolean, "=" + tableName + ".stage_modified_flag",
			"", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,StageModifiedFlag|access,ReadOnly"),
		new FieldDef(ID_SubmittedDate, FLD_SubmittedDate, "=" + tableName + ".initiated_date",
			"", "", 4001, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,InitiatedDate|access,ReadOnly"),
		new FieldDef(ID_Name, FLD_Name, "=" + tableName + ".workflow_name",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "exposed,true|filterable,true|orderable,true|name,Name|access,ReadOnly"),
		new FieldDef(ID_TemplateId, FLD_TemplateId, "=" + tableName + ".external_key",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,WorkflowTemplateId|access,ReadOnly"),
		new FieldDef(ID_CurrentStageNumber, FLD_CurrentStageNumber, "=" + tableName + ".stage_num",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_NumericCurrentStageNumber, FLD_NumericCurrentStageNumber, "=" + tableName + ".stage_num",
			"", "", 4007, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CurrentStageNumber|access,ReadOnly"),
		new FieldDef(ID_InitiationStatus, FLD_InitiationStatus, "=" + tableName + ".status",
			"", "", 4011, FieldAccess.None, InitiationStatus.getInitiationStatus("it_initiated").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "InitiationStatus", FieldDef.parseNumber("12"), null, null, "filterable,true|orderable,true|name,Status|access,ReadOnly"),
		new FieldDef(ID_ProcessFlag, FLD_ProcessFlag, "=" + tableName + ".existing_project_flag",
			"", "", 4010, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
		new FieldDef(ID_ProcessFlagBoolean, FLD_ProcessFlagBoolean, "=" + tableName + ".existing_project_flag",
			"", "", 4009, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, "filterable,true|orderable,true|name,ProcessFlag|access,ReadOnly"),
		new FieldDef(ID_WbsName, FLD_WbsName, "=projwbs.wbs_name",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("100"), null, null, null),
		new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=projwbs.wbs_short_name",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("20"), null, null, null),
		new FieldDef(ID_WorkspaceId, FLD_WorkspaceId, "=" + tableName + ".workspace_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_WorkspaceName, FLD_WorkspaceName, "WorkspaceId",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_Priority, FLD_Priority, "=project.strgy_priority_num",
			"", "", 4007, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_ProjectPlannedStart, FLD_ProjectPlannedStart, "=project.plan_start_date",
			"", "", 4015, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_ProjectCheckoutFlag, FLD_ProjectCheckoutFlag, "=project.checkout_flag",
			"", "", 4009, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("1"), null, null, null),
		new FieldDef(ID_CreateDate, FLD_CreateDate, "=" + tableName + ".create_date",
			"", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=" + tableName + ".update_date",
			"", "", 4001, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
		new FieldDef(ID_CreateUser, FLD_CreateUser, "=" + tableName + ".create_user",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
		new FieldDef(ID_LastUpdateUser, FLD_LastUpdateUser, "=" + tableName + ".update_user",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
		new FieldDef(ID_IsBaseline, FLD_IsBaseline, "=decode(project.orig_proj_id, null, 'N', 'Y')",
			"", "", 4017, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
	};

	/**
	 * There are no search indices, display field or stored fields, and the getters below return
	 * these same static values.
	 */
	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];
	/**
	 * Both maps are derived from fields and must follow it in the source, because static
	 * initializers run in textual order.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fields);
	private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fields);

	/**
	 * Declared after every static the constructor reads; moved above fields or the maps, it would
	 * pass null for them to the superclass.
	 */
	public static final InitiationDef INITIATION_DEF = new InitiationDef();

	private InitiationDef()
	{
		super(INITIATION_BO_NAME, INITIATION_SERVER_BO_NAME, INITIATION_INTEGRATION_BO_NAME, tableName, databaseName,
			false, false, primaryKeyIds, alternateKeyIds, -1, -1, fields, fieldIdsByName, fieldIdsByColumn, joinedObjects, extraFieldNames, defaultOrder, false);
	}

	@Override
	public String toString()
	{
		return "BusinessObjectDef[Initiation]";
	}
	/**
	 * Initiation reports itself as global, unlike HQueryDef, which does not override this method.
	 */
	@Override
	public boolean isGlobal() {
		
		return true;
	}
	
	/**
	 * Creation is refused for Initiation objects whatever the instance state.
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
