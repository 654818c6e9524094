/*
 * Describes the Spw business object as static metadata for the workspace table of the PMDB
 * database, and exposes it through the single instance SPW_DEF. Each field has an ID_ position and
 * an FLD_ name, and fieldDefs holds one FieldDef per position. Each FieldDef maps its field to a
 * column of workspace, to a column of a joined table, or to another field it is derived from.
 * Three JoinedObjectDef entries link workspace rows to projwbs, workflow and project rows so their
 * columns can be read alongside. Java runs static initializers in textual order, so the key arrays
 * and fieldDefs are built first and the name and label maps next; only then does SPW_DEF call the
 * private constructor, which hands everything to StaticBusinessObjectDef.
 */
package com.pelsavia.bo.schema.def;

import java.util.Map;

public class SpwDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
  /**
   * SPW_BO_NAME is also passed as the third argument of each JoinedObjectDef below, and the server
   * name repeats the same string.
   */
  public static final String SPW_BO_NAME = "Spw";
  public static final String SPW_SERVER_BO_NAME = "Spw";
  public static final String SPW_INTEGRATION_BO_NAME = "";

  /**
   * Table and database names are private and reach the superclass only through the constructor;
   * the SQL fragments in joinedObjects and fieldDefs spell out the same table name, so renaming it
   * means changing those strings too.
   */
  private static final String tableName = "workspace";
  private static final String databaseName = "PMDB";
  
  /**
   * Each ID_ value is the field's index in fieldDefs and is repeated as the first FieldDef
   * argument (0x0 to 0x2c, that is 0 to 44). Inserting or reordering a field means renumbering the
   * constants, the FieldDef entries and the key arrays that refer to them, all together. WbsId,
   * ProjectName and StatusCode read projwbs columns, so their values come through the Projwbs
   * join.
   */
  public static final int ID_WbsId = 0;
  public static final String FLD_WbsId = "WbsId";
  public static final int ID_ProjectName = 1;
  public static final String FLD_ProjectName = "ProjectName";
  /**
   * ProjectCheckoutFlag is read from project.checkout_flag through the Project join and is
   * ReadOnly.
   */
  public static final int ID_ProjectCheckoutFlag = 2;
  public static final String FLD_ProjectCheckoutFlag = "ProjectCheckoutFlag";
  public static final int ID_StatusCode = 3;
  public static final String FLD_StatusCode = "StatusCode";
  /**
   * WorkspaceId maps to workspace.workspace_id, is the only primary key field (primaryKeyIds holds
   * 0x4) and is the local field of the Initiation join.
   */
  public static final int ID_WorkspaceId = 4;
  public static final String FLD_WorkspaceId = "WorkspaceId";
  /**
   * Name maps to workspace.workspace_name and is listed with ProjectId in uniqueFieldNames.
   */
  public static final int ID_Name = 5;
  public static final String FLD_Name = "Name";
  /**
   * WorkspaceType defaults to the string form of the WorkspaceType enum entry looked up with
   * wt_spw; that lookup runs during class initialization, before SPW_DEF exists.
   */
  public static final int ID_WorkspaceType = 6;
  public static final String FLD_WorkspaceType = "WorkspaceType";
  /**
   * ProjectId maps to workspace.proj_id and is the local field of both the Projwbs and the Project
   * joins.
   */
  public static final int ID_ProjectId = 7;
  public static final String FLD_ProjectId = "ProjectId";
  /**
   * The two AssignedActivities fields and the two InvitedUsers fields name WorkspaceId as their
   * source instead of a column, so none has a workspace column of its own. Each comes as a List
   * and Array pair that differ in the sixth FieldDef argument, 4010 for the List and 1111 for the
   * Array.
   */
  public static final int ID_AssignedActivitiesIdList = 8;
  public static final String FLD_AssignedActivitiesIdList = "AssignedActivitiesIdList";
  public static final int ID_AssignedActivitiesIdArray = 9;
  public static final String FLD_AssignedActivitiesIdArray = "AssignedActivitiesIdArray";
  public static final int ID_InvitedUsersIdList = 10;
  public static final String FLD_InvitedUsersIdList = "InvitedUsersIdList";
  public static final int ID_InvitedUsersIdArray = 11;
  public static final String FLD_InvitedUsersIdArray = "InvitedUsersIdArray";
  /**
   * WorkspacePrefs maps to workspace.workspace_prefs, the one column behind every preference
   * field, and is ServerOnly like Settings.
   */
  public static final int ID_WorkspacePrefs = 12;
  public static final String FLD_WorkspacePrefs = "WorkspacePrefs";
  /**
   * Settings names WorkspacePrefs as its source. Every field from LastModifiedDate through
   * WorkGroupWorkspacePortletLayouts names Settings, except the four workflow fields InitiationId
   * to WorkflowName. These Settings-sourced fields are exactly the ones whose FieldDef has true as
   * its fifteenth argument, so a new Settings-sourced field keeps that pairing only if it sets
   * that argument to true as well.
   */
  public static final int ID_Settings = 13;
  public static final String FLD_Settings = "Settings";
  public static final int ID_LastModifiedDate = 14;
  public static final String FLD_LastModifiedDate = "LastModifiedDate";
  public static final int ID_LastModifiedBy = 15;
  public static final String FLD_LastModifiedBy = "LastModifiedBy";
  /**
   * Portlet defaults are comma-separated names: WidePortlets starts as SpwIssues,SpwDocuments and
   * NarrowPortlets as SpwActivities.
   */
  public static final int ID_WidePortlets = 16;
  public static final String FLD_WidePortlets = "WidePortlets";
  public static final int ID_NarrowPortlets = 17;
  public static final String FLD_NarrowPortlets = "NarrowPortlets";
  /**
   * NumberRowsInTable defaults to the text 10 and carries the numbers 2 and 100, parsed with
   * FieldDef.parseNumber, in its FieldDef; the default of 10 lies between them.
   */
  public static final int ID_NumberRowsInTable = 18;
  public static final String FLD_NumberRowsInTable = "NumberRowsInTable";
  public static final int ID_IssuesDisplay = 19;
  public static final String FLD_IssuesDisplay = "IssuesDisplay";
  /**
   * DocumentsActivity and the four IssuesShow fields default to the text true, while
   * IssuesHideBandIfEmpty and SpwIssuesShowChartView default to false; these defaults are strings,
   * not Java booleans.
   */
  public static final int ID_DocumentsActivity = 20;
  public static final String FLD_DocumentsActivity = "DocumentsActivity";
  public static final int ID_SpwPortalIssuesColumnInfo = 21;
  public static final String FLD_SpwPortalIssuesColumnInfo = "SpwPortalIssuesColumnInfo";
  /**
   * InitiationId, CurrentStageNumber, ProcessFlag and WorkflowName read workflow columns through
   * the Initiation join; all of them except ProcessFlag are ReadOnly.
   */
  public static final int ID_InitiationId = 22;
  public static final String FLD_InitiationId = "InitiationId";
  public static final int ID_CurrentStageNumber = 23;
  public static final String FLD_CurrentStageNumber = "CurrentStageNumber";
  public static final int ID_ProcessFlag = 24;
  public static final String FLD_ProcessFlag = "ProcessFlag";
  public static final int ID_WorkflowName = 25;
  public static final String FLD_WorkflowName = "WorkflowName";
  /**
   * Issue sorting defaults to IssueName, and the order defaults to the string form of the
   * SortOrder enum entry so_asc.
   */
  public static final int ID_IssuesSortBy = 26;
  public static final String FLD_IssuesSortBy = "IssuesSortBy";
  public static final int ID_IssuesSortOrder = 27;
  public static final String FLD_IssuesSortOrder = "IssuesSortOrder";
  public static final int ID_IssuesShowTitle = 28;
  public static final String FLD_IssuesShowTitle = "IssuesShowTitle";
  public static final int ID_IssuesShowRollups = 29;
  public static final String FLD_IssuesShowRollups = "IssuesShowRollups";
  public static final int ID_IssuesShowCodeValue = 30;
  public static final String FLD_IssuesShowCodeValue = "IssuesShowCodeValue";
  public static final int ID_IssuesShowCodeDesc = 31;
  public static final String FLD_IssuesShowCodeDesc = "IssuesShowCodeDesc";
  public static final int ID_IssuesHideBandIfEmpty = 32;
  public static final String FLD_IssuesHideBandIfEmpty = "IssuesHideBandIfEmpty";
  public static final int ID_IssueGroups = 33;
  public static final String FLD_IssueGroups = "IssueGroups";
  public static final int ID_IssuesFilter = 34;
  public static final String FLD_IssuesFilter = "IssuesFilter";
  public static final int ID_IssuesFilterDescription = 35;
  public static final String FLD_IssuesFilterDescription = "IssuesFilterDescription";
  public static final int ID_SpwIssuesShowChartView = 36;
  public static final String FLD_SpwIssuesShowChartView = "SpwIssuesShowChartView";
  /**
   * SpwIssuesColorPalette and SpwIssuesChartType take their defaults from the ColorTheme entry
   * th_pastel and the ChartType entry ct_pie. Like WorkspaceType, StatusCode and IssuesSortOrder,
   * they name their enum in the twenty-second FieldDef argument.
   */
  public static final int ID_SpwIssuesColorPalette = 37;
  public static final String FLD_SpwIssuesColorPalette = "SpwIssuesColorPalette";
  public static final int ID_SpwIssuesChartType = 38;
  public static final String FLD_SpwIssuesChartType = "SpwIssuesChartType";
  /**
   * WorkGroupWorkspacePortletLayouts has an empty default and is the only field with a value in
   * the ninth FieldDef argument.
   */
  public static final int ID_WorkGroupWorkspacePortletLayouts = 39;
  public static final String FLD_WorkGroupWorkspacePortletLayouts = "WorkGroupWorkspacePortletLayouts";
  /**
   * ExternalCRKey maps to workspace.cr_external_key with FieldAccess.None.
   */
  public static final int ID_ExternalCRKey = 40;
  public static final String FLD_ExternalCRKey = "ExternalCRKey";
  /**
   * The four audit fields map to the create and update columns of workspace and are all ReadOnly.
   */
  public static final int ID_CreateDate = 41;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_LastUpdateDate = 42;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_CreateUser = 43;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_LastUpdateUser = 44;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";

  /**
   * 0x4 is ID_WorkspaceId, so workspace.workspace_id is the only primary key field.
   */
  private static final int[] primaryKeyIds = new int[] { 0x4 };
  /**
   * There are no alternate keys; the superclass receives an empty array, not null.
   */
  private static final int[] alternateKeyIds = new int[0];
  private static final String[] uniqueFieldNames = { FLD_Name, FLD_ProjectId };
  /**
   * No sort field is set; null goes straight through the constructor.
   */
  private static final String sortFieldName = null;
  /**
   * Each join's second argument is its SQL condition. Projwbs matches on proj_id but only for rows
   * with proj_node_flag='Y'. Initiation uses the *= operator, the legacy left outer join form, so
   * a workspace with no workflow row still appears, with its workflow fields null. Project matches
   * plainly on proj_id. All three joins pass DeleteMethod.Nothing and false.
   */
  private static final com.pelsavia.bo.defs.JoinedObjectDef[] joinedObjects =
  new com.pelsavia.bo.defs.JoinedObjectDef[]
  {
   new com.pelsavia.bo.defs.JoinedObjectDef("Projwbs", "workspace.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'", SPW_BO_NAME, new int[] { ID_ProjectId }, "Projwbs", new int[] { 0x4 }, com.pelsavia.bo.support.DeleteMethod.Nothing,  false),
   new com.pelsavia.bo.defs.JoinedObjectDef("Initiation", "workspace.workspace_id*=workflow.workspace_id", SPW_BO_NAME, new int[] { ID_WorkspaceId }, "Initiation", new int[] { 0x14 }, com.pelsavia.bo.support.DeleteMethod.Nothing,  false),
   new com.pelsavia.bo.defs.JoinedObjectDef("Project", "workspace.proj_id=project.proj_id", SPW_BO_NAME, new int[] { ID_ProjectId }, "Project", new int[] { 0x0 }, com.pelsavia.bo.support.DeleteMethod.Nothing,  false)
  };

  /**
   * Entries must stay in ID_ order. In the third argument, text starting with = names a column of
   * workspace or of a joined table (projwbs, project, workflow), while a bare name points to
   * another field. That gives the chain workspace_prefs to WorkspacePrefs to Settings to the
   * preference fields. FieldAccess is ReadOnly for joined and audit columns except ProjectName and
   * ProcessFlag, ServerOnly for WorkspacePrefs and Settings, and None everywhere else.
   */
  @SuppressWarnings("deprecation" )
  private static final com.pelsavia.bo.defs.FieldDef[] fieldDefs =
  new com.pelsavia.bo.defs.FieldDef[]
  {
  new com.pelsavia.bo.defs.FieldDef(0x0, FLD_WbsId, "=projwbs.wbs_id", "", "", 4006, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1, FLD_ProjectName, "=projwbs.wbs_name", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x2, FLD_ProjectCheckoutFlag, "=project.checkout_flag", "", "", 4009, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  true,  false, null, null, null, null, com.pelsavia.bo.defs.FieldDef.parseNumber("1"), null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x3, FLD_StatusCode, "=projwbs.status_code", "", "", 4011, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, "StatusCode", null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x4, FLD_WorkspaceId, "=workspace.workspace_id", "", "", 4006, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x5, FLD_Name, "=workspace.workspace_name", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  true,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x6, FLD_WorkspaceType, "=workspace.workspace_type", "", "", 4011, com.pelsavia.bo.support.FieldAccess.None, com.pelsavia.enm.WorkspaceType.getWorkspaceType("wt_spw").toString(), null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  true,  false, null, null, null, "WorkspaceType", null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x7, FLD_ProjectId, "=workspace.proj_id", "", "", 4006, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x8, FLD_AssignedActivitiesIdList, "WorkspaceId", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x9, FLD_AssignedActivitiesIdArray, "WorkspaceId", "", "", 1111, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xa, FLD_InvitedUsersIdList, "WorkspaceId", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xb, FLD_InvitedUsersIdArray, "WorkspaceId", "", "", 1111, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xc, FLD_WorkspacePrefs, "=workspace.workspace_prefs", "", "", 4018, com.pelsavia.bo.support.FieldAccess.ServerOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xd, FLD_Settings, "WorkspacePrefs", "", "", 4018, com.pelsavia.bo.support.FieldAccess.ServerOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xe, FLD_LastModifiedDate, "Settings", "", "", 4001, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0xf, FLD_LastModifiedBy, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x10, FLD_WidePortlets, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, "SpwIssues,SpwDocuments" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x11, FLD_NarrowPortlets, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, "SpwActivities" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x12, FLD_NumberRowsInTable, "Settings", "", "", 4007, com.pelsavia.bo.support.FieldAccess.None, "10" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, com.pelsavia.bo.defs.FieldDef.parseNumber("2"), com.pelsavia.bo.defs.FieldDef.parseNumber("100"), null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x13, FLD_IssuesDisplay, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, "IS_Open" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x14, FLD_DocumentsActivity, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "true" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x15, FLD_SpwPortalIssuesColumnInfo, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x16, FLD_InitiationId, "=workflow.work_flow_id", "", "", 4006, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x17, FLD_CurrentStageNumber, "=workflow.stage_num", "", "", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x18, FLD_ProcessFlag, "=workflow.existing_project_flag", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  true,  false, null, null, null, null, com.pelsavia.bo.defs.FieldDef.parseNumber("1"), null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x19, FLD_WorkflowName, "=workflow.workflow_name", "", "", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1a, FLD_IssuesSortBy, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, "IssueName" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1b, FLD_IssuesSortOrder, "Settings", "", "", 4011, com.pelsavia.bo.support.FieldAccess.None, com.pelsavia.enm.SortOrder.getSortOrder("so_asc").toString(), null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, "SortOrder", null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1c, FLD_IssuesShowTitle, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "true" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1d, FLD_IssuesShowRollups, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "true" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1e, FLD_IssuesShowCodeValue, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "true" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x1f, FLD_IssuesShowCodeDesc, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "true" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x20, FLD_IssuesHideBandIfEmpty, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "false" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x21, FLD_IssueGroups, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x22, FLD_IssuesFilter, "Settings", "", "", 4023, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x23, FLD_IssuesFilterDescription, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x24, FLD_SpwIssuesShowChartView, "Settings", "", "", 4009, com.pelsavia.bo.support.FieldAccess.None, "false" , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x25, FLD_SpwIssuesColorPalette, "Settings", "", "", 4011, com.pelsavia.bo.support.FieldAccess.None, com.pelsavia.enm.ColorTheme.getColorTheme("th_pastel").toString(), null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  true,  false, null, null, null, "ColorTheme", null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x26, FLD_SpwIssuesChartType, "Settings", "", "", 4011, com.pelsavia.bo.support.FieldAccess.None, com.pelsavia.enm.ChartType.getChartType("ct_pie").toString(), null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  true,  false, null, null, null, "ChartType", null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x27, FLD_WorkGroupWorkspacePortletLayouts, "Settings", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, "" , "pm\001SpwIssues,SpwDocuments,SpwActivities" , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, true,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x28, FLD_ExternalCRKey, "=workspace.cr_external_key", "", "", 4010, com.pelsavia.bo.support.FieldAccess.None, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x29, FLD_CreateDate, "=workspace.create_date", "", "", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x2a, FLD_LastUpdateDate, "=workspace.update_date", "", "", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x2b, FLD_CreateUser, "=workspace.create_user", "", "", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null),
  new com.pelsavia.bo.defs.FieldDef(0x2c, FLD_LastUpdateUser, "=workspace.update_user", "", "", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, null , null , com.pelsavia.bo.support.FieldRollupType.NONE, null, null, 1111, null, false,   false,  false,  false, null, null, null, null, null, null, null, null)
  };

  /**
   * Search is not configured: there are no indices, no display field and no stored fields, and the
   * getters below return these same objects.
   */
  private static String[] searchIndices = new String[0];
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[0];



  // Both index maps are built by helpers inherited from StaticBusinessObjectDef.
  private static final Map<String,Integer> fieldIndexByName = fieldIndexByName(fieldDefs);
  /**
   * The label map is keyed through fieldIndexByIntegrationName. Like the name map, it is
   * initialized after fieldDefs in textual order, so it sees the full array.
   */
  private static final Map<String,Integer> fieldIndexByLabel = fieldIndexByIntegrationName(fieldDefs);

  /**
   * Declared after every static it needs, because Java runs static initializers from top to
   * bottom; if it were placed above fieldDefs or the maps, the constructor would receive null for
   * them.
   */
  public static final SpwDef SPW_DEF = new SpwDef();

  /**
   * Private, so SPW_DEF is the only instance; the boolean flags and the two -1 values pass
   * unchanged to StaticBusinessObjectDef.
   */
  private SpwDef()
  {
      super(SPW_BO_NAME, SPW_SERVER_BO_NAME, SPW_INTEGRATION_BO_NAME, tableName, databaseName, false, false,
        primaryKeyIds, alternateKeyIds, -1, -1,
        fieldDefs, fieldIndexByName, fieldIndexByLabel,
        joinedObjects, uniqueFieldNames, sortFieldName, false);
  }

  /**
   * Returns a fixed label and reads no field data.
   */
  @Override
  public String toString()
  {
      return "BusinessObjectDef[Spw]";
  }

  /**
   * Returns false on every call, so any caller asking whether Spw objects can be created through
   * this definition gets no.
   */
  @Override
  public boolean canCreate() {
     return false;
  }
  
  /**
   * The three search getters return the static settings unchanged: an empty index array, a null
   * display field and an empty stored-field array.
   */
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
