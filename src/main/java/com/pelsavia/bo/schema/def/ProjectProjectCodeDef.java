package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static definition of the ProjectProjectCode business object: its fields, keys and joins.
 */
public class ProjectProjectCodeDef extends StaticBusinessObjectDef
{
	/**
	 * External name for the ProjectProjectCode business object.
	 */
	public static final String PROJECTPROJECTCODE_BO_NAME = "ProjectProjectCode";
	/**
	 * Persistence/server name for the ProjectProjectCode business object.
	 */
	public static final String PROJECTPROJECTCODE_SERVER_BO_NAME = "ProjectProjectCode";
	/**
	 * Integration API name for the ProjectProjectCode business object.
	 */
	public static final String PROJECTPROJECTCODE_INTEGRATION_BO_NAME = "ProjectCodeAssignment";


	/**
	 * Rows come from this table. Fields that read other tables, such as pcattype, pcatval,
	 * project, projwbs and alias_projpcat, only resolve through the joins defined in
	 * joinedObjects.
	 */
	private static final String tableName = "projpcat";
	private static final String schemaName = "PMDB";

	/**
	 * Id of the property with external name 'ProjectId' and internal name '=projpcat.proj_id'.
	 */
	public static final int ID_ProjectId = 0;
	/**
	 * Internal name for the property with id 'ID_ProjectId'.
	 */
	public static final String FLD_ProjectId = "ProjectId";

	/**
	 * Id of the property with external name 'ProjectCodeTypeId' and internal name '=projpcat.proj_catg_type_id'.
	 */
	public static final int ID_ProjectCodeTypeId = 1;
	/**
	 * Internal name for the property with id 'ID_ProjectCodeTypeId'.
	 */
	public static final String FLD_ProjectCodeTypeId = "ProjectCodeTypeId";

	/**
	 * Id of the property with external name 'ProjectCodeId' and internal name '=projpcat.proj_catg_id'.
	 */
	public static final int ID_ProjectCodeId = 2;
	/**
	 * Internal name for the property with id 'ID_ProjectCodeId'.
	 */
	public static final String FLD_ProjectCodeId = "ProjectCodeId";

	/**
	 * Id of the property with external name 'ProjectCodeType' and internal name '=pcattype.proj_catg_type'.
	 */
	public static final int ID_ProjectCodeType = 3;
	/**
	 * Internal name for the property with id 'ID_ProjectCodeType'.
	 */
	public static final String FLD_ProjectCodeType = "ProjectCodeType";

	/**
	 * Id of the property with external name 'ProjectCodeName' and internal name '=pcatval.proj_catg_name'.
	 */
	public static final int ID_ProjectCodeName = 4;
	/**
	 * Internal name for the property with id 'ID_ProjectCodeName'.
	 */
	public static final String FLD_ProjectCodeName = "ProjectCodeName";

	/**
	 * Id of the property with external name 'ShortName' and internal name '=pcatval.proj_catg_short_name'.
	 */
	public static final int ID_ShortName = 5;
	/**
	 * Internal name for the property with id 'ID_ShortName'.
	 */
	public static final String FLD_ShortName = "ShortName";

	/**
	 * Id of the property with external name 'SequenceNum' and internal name '=pcattype.seq_num'.
	 */
	public static final int ID_SequenceNum = 6;
	/**
	 * Internal name for the property with id 'ID_SequenceNum'.
	 */
	public static final String FLD_SequenceNum = "SequenceNum";

	/**
	 * Id of the property with external name 'ProjectName' and internal name '=projwbs.wbs_name'.
	 */
	public static final int ID_ProjectName = 7;
	/**
	 * Internal name for the property with id 'ID_ProjectName'.
	 */
	public static final String FLD_ProjectName = "ProjectName";

	/**
	 * Id of the property with external name 'ProjectShortName' and internal name '=project.proj_short_name'.
	 */
	public static final int ID_ProjectShortName = 8;
	/**
	 * Internal name for the property with id 'ID_ProjectShortName'.
	 */
	public static final String FLD_ProjectShortName = "ProjectShortName";

	/**
	 * Id of the property with external name 'MaxCodeWeight' and internal name '=pcattype.max_proj_catg_wt'.
	 */
	public static final int ID_MaxCodeWeight = 9;
	/**
	 * Internal name for the property with id 'ID_MaxCodeWeight'.
	 */
	public static final String FLD_MaxCodeWeight = "MaxCodeWeight";

	/**
	 * Id of the property with external name 'CodeValueWeight' and internal name '=pcatval.proj_catg_wt'.
	 */
	public static final int ID_CodeValueWeight = 10;
	/**
	 * Internal name for the property with id 'ID_CodeValueWeight'.
	 */
	public static final String FLD_CodeValueWeight = "CodeValueWeight";

	/**
	 * Id of the property with external name 'CodeTypeWeight' and internal name '=pcattype.proj_catg_type_wt'.
	 */
	public static final int ID_CodeTypeWeight = 11;
	/**
	 * Internal name for the property with id 'ID_CodeTypeWeight'.
	 */
	public static final String FLD_CodeTypeWeight = "CodeTypeWeight";

	/**
	 * Id of the property with external name 'SecureCodeFlag' and internal name '=pcattype.super_flag'.
	 */
	public static final int ID_SecureCodeFlag = 12;
	/**
	 * Internal name for the property with id 'ID_SecureCodeFlag'.
	 */
	public static final String FLD_SecureCodeFlag = "SecureCodeFlag";

	/**
	 * Id of the property with external name 'AliasProjectCodeId' and internal name '=alias_projpcat.proj_catg_id'.
	 */
	public static final int ID_AliasProjectCodeId = 13;
	/**
	 * Internal name for the property with id 'ID_AliasProjectCodeId'.
	 */
	public static final String FLD_AliasProjectCodeId = "AliasProjectCodeId";

	/**
	 * Id of the property with external name 'AliasProjectCodeTypeId' and internal name '=alias_projpcat.proj_catg_type_id'.
	 */
	public static final int ID_AliasProjectCodeTypeId = 14;
	/**
	 * Internal name for the property with id 'ID_AliasProjectCodeTypeId'.
	 */
	public static final String FLD_AliasProjectCodeTypeId = "AliasProjectCodeTypeId";

	/**
	 * Id of the property with external name 'ProjectOriginalId' and internal name '=project.orig_proj_id'.
	 */
	public static final int ID_ProjectOriginalId = 15;
	/**
	 * Internal name for the property with id 'ID_ProjectOriginalId'.
	 */
	public static final String FLD_ProjectOriginalId = "ProjectOriginalId";

	/**
	 * Id of the property with external name 'ProjectFlag' and internal name '=projwbs.proj_node_flag'.
	 */
	public static final int ID_ProjectFlag = 16;
	/**
	 * Internal name for the property with id 'ID_ProjectFlag'.
	 */
	public static final String FLD_ProjectFlag = "ProjectFlag";

	/**
	 * Id of the property with external name 'StatusCode' and internal name '=projwbs.status_code'.
	 */
	public static final int ID_StatusCode = 17;
	/**
	 * Internal name for the property with id 'ID_StatusCode'.
	 */
	public static final String FLD_StatusCode = "StatusCode";

	/**
	 * Id of the property with external name 'SummaryDataFlag' and internal name '=projwbs.sum_data_flag'.
	 */
	public static final int ID_SummaryDataFlag = 18;
	/**
	 * Internal name for the property with id 'ID_SummaryDataFlag'.
	 */
	public static final String FLD_SummaryDataFlag = "SummaryDataFlag";

	/**
	 * Id of the property with external name 'ParentWbsId' and internal name '=projwbs.parent_wbs_id'.
	 */
	public static final int ID_ParentWbsId = 19;
	/**
	 * Internal name for the property with id 'ID_ParentWbsId'.
	 */
	public static final String FLD_ParentWbsId = "ParentWbsId";

	/**
	 * Id of the property with external name 'WbsId' and internal name '=projwbs.wbs_id'.
	 */
	public static final int ID_WbsId = 20;
	/**
	 * Internal name for the property with id 'ID_WbsId'.
	 */
	public static final String FLD_WbsId = "WbsId";

	/**
	 * Id of the property with external name 'CreateDate' and internal name '=projpcat.create_date'.
	 */
	public static final int ID_CreateDate = 21;
	/**
	 * Internal name for the property with id 'ID_CreateDate'.
	 */
	public static final String FLD_CreateDate = "CreateDate";

	/**
	 * Id of the property with external name 'LastUpdateDate' and internal name '=projpcat.update_date'.
	 */
	public static final int ID_LastUpdateDate = 22;
	/**
	 * Internal name for the property with id 'ID_LastUpdateDate'.
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	/**
	 * Id of the property with external name 'CreateUser' and internal name '=projpcat.create_user'.
	 */
	public static final int ID_CreateUser = 23;
	/**
	 * Internal name for the property with id 'ID_CreateUser'.
	 */
	public static final String FLD_CreateUser = "CreateUser";

	/**
	 * Id of the property with external name 'LastUpdateUser' and internal name '=projpcat.update_user'.
	 */
	public static final int ID_LastUpdateUser = 24;
	/**
	 * Internal name for the property with id 'ID_LastUpdateUser'.
	 */
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**
	 * Id of the property with external name 'IsBaseline' and internal name '=decode(project.orig_proj_id, null, 'N', 'Y')'.
	 */
	public static final int ID_IsBaseline = 25;
	/**
	 * Internal name for the property with id 'ID_IsBaseline'.
	 */
	public static final String FLD_IsBaseline = "IsBaseline";

	/**
	 * The primary key is the composite (ProjectId, ProjectCodeTypeId), so there is at most one
	 * assignment per project per code type. The key uses ProjectCodeTypeId, while keyFieldNames
	 * uses ProjectCodeId.
	 */
	private static final int[] keyIds = new int[]
	{
		ID_ProjectId,
		ID_ProjectCodeTypeId
	};
	/**
	 * The alternate key list is empty. Only the composite key above identifies a row.
	 */
	private static final int[] altKeyIds = new int[] {};
	/**
	 * The key names are given by external name. Here the second entry is ProjectCodeId, not
	 * ProjectCodeTypeId, so it is not a copy of keyIds.
	 */
	private static final String[] keyFieldNames = new String[]
	{
		FLD_ProjectId,
		FLD_ProjectCodeId
	};
	/**
	 * A null value means no default sort field is passed to the base class.
	 */
	private static final String sortField = null;

	private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]
	{
		new JoinedObjectDef(
			/* roleName */ "Project",
			/* joinCriteria */ "projpcat.proj_id=project.proj_id",
			/* fromBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* fromFields */ new int[]
			{
				ID_ProjectId
			},
			/* toBoName */ "Projwbs",
			/* toFields */ new int[]
			{
				27
			},
			/* deleteMethod */ DeleteMethod.Nothing,
			/* cascadeSelect */ false
		),
		new JoinedObjectDef(
			/* roleName */ "RootProjwbs",
			/* joinCriteria */ "projpcat.proj_id=projwbs.proj_id and projwbs.proj_node_flag='Y'",
			/* fromBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* fromFields */ new int[]
			{
				ID_ProjectId
			},
			/* toBoName */ "Projwbs",
			/* toFields */ new int[]
			{
				4
			},
			/* deleteMethod */ DeleteMethod.Nothing,
			/* cascadeSelect */ false
		),
		new JoinedObjectDef(
			/* roleName */ null,
			/* joinCriteria */ "projpcat.proj_catg_id=pcatval.proj_catg_id",
			/* fromBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* fromFields */ new int[]
			{
				ID_ProjectCodeId
			},
			/* toBoName */ "ProjectCode",
			/* toFields */ new int[]
			{
				0
			},
			/* deleteMethod */ DeleteMethod.Nothing,
			/* cascadeSelect */ false
		),
		new JoinedObjectDef(
			/* roleName */ null,
			/* joinCriteria */ "projpcat.proj_catg_type_id=pcattype.proj_catg_type_id",
			/* fromBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* fromFields */ new int[]
			{
				ID_ProjectCodeTypeId
			},
			/* toBoName */ "ProjectCodeType",
			/* toFields */ new int[]
			{
				0
			},
			/* deleteMethod */ DeleteMethod.Nothing,
			/* cascadeSelect */ false
		),

		// Self-join on the project's code assignments, aliased as alias_projpcat.
		new JoinedObjectDef(
			/* roleName */ null,
			/* joinCriteria */ "projpcat.proj_id=alias_projpcat.proj_id",
			/* fromBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* fromFields */ new int[]
			{
				ID_ProjectId
			},
			/* toBoName */ PROJECTPROJECTCODE_BO_NAME,
			/* toFields */ new int[]
			{
				ID_ProjectId
			},
			/* deleteMethod */ DeleteMethod.Nothing,
			/* cascadeSelect */ false
		)
	};

	/**
	 * Each entry's position must equal its fieldId constant, from 0 to 25, because the lookup maps
	 * are built from this array. Only ProjectId, ProjectCodeTypeId, ProjectCodeId and the four
	 * audit columns read the projpcat table itself. Every other entry is a value pulled through a
	 * join and is mostly read-only. ProjectCodeTypeId is ClientReadOnly, while ProjectId and
	 * ProjectCodeId are marked notNull. Entries with null customProperties carry no external
	 * integration name. IsBaseline evaluates to 'N' when project.orig_proj_id is null and 'Y'
	 * otherwise. For example, a copy with orig_proj_id 42 reads 'Y', and a project without one
	 * reads 'N'.
	 */
	private static final FieldDef[] fieldDefs = new FieldDef[]
	{
		/* 0 */
		new FieldDef(
			/* fieldId */ ID_ProjectId,
			/* externalName */ FLD_ProjectId,
			/* internalName */ "=projpcat.proj_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectObjectId|notNull,true|supportsEventing,true"
		),
		/* 1 */
		new FieldDef(
			/* fieldId */ ID_ProjectCodeTypeId,
			/* externalName */ FLD_ProjectCodeTypeId,
			/* internalName */ "=projpcat.proj_catg_type_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.ClientReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectCodeTypeObjectId|access,ReadOnly|supportsEventing,true"
		),
		/* 2 */
		new FieldDef(
			/* fieldId */ ID_ProjectCodeId,
			/* externalName */ FLD_ProjectCodeId,
			/* internalName */ "=projpcat.proj_catg_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectCodeObjectId|notNull,true|supportsEventing,true"
		),
		/* 3 */
		new FieldDef(
			/* fieldId */ ID_ProjectCodeType,
			/* externalName */ FLD_ProjectCodeType,
			/* internalName */ "=pcattype.proj_catg_type",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "40" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|access,ReadOnly|name,ProjectCodeTypeName"
		),
		/* 4 */
		new FieldDef(
			/* fieldId */ ID_ProjectCodeName,
			/* externalName */ FLD_ProjectCodeName,
			/* internalName */ "=pcatval.proj_catg_name",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "100" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectCodeDescription|access,ReadOnly"
		),
		/* 5 */
		new FieldDef(
			/* fieldId */ ID_ShortName,
			/* externalName */ FLD_ShortName,
			/* internalName */ "=pcatval.proj_catg_short_name",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "20" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectCodeValue|notEmpty,true|access,ReadOnly"
		),
		/* 6 */
		new FieldDef(
			/* fieldId */ ID_SequenceNum,
			/* externalName */ FLD_SequenceNum,
			/* internalName */ "=pcattype.seq_num",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4007,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 7 */
		new FieldDef(
			/* fieldId */ ID_ProjectName,
			/* externalName */ FLD_ProjectName,
			/* internalName */ "=projwbs.wbs_name",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "100" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|access,ReadOnly|name,ProjectName"
		),
		/* 8 */
		new FieldDef(
			/* fieldId */ ID_ProjectShortName,
			/* externalName */ FLD_ProjectShortName,
			/* internalName */ "=project.proj_short_name",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "20" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "filterable,true|orderable,true|name,ProjectId|access,ReadOnly"
		),
		/* 9 */
		new FieldDef(
			/* fieldId */ ID_MaxCodeWeight,
			/* externalName */ FLD_MaxCodeWeight,
			/* internalName */ "=pcattype.max_proj_catg_wt",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4005,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 10 */
		new FieldDef(
			/* fieldId */ ID_CodeValueWeight,
			/* externalName */ FLD_CodeValueWeight,
			/* internalName */ "=pcatval.proj_catg_wt",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4005,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 11 */
		new FieldDef(
			/* fieldId */ ID_CodeTypeWeight,
			/* externalName */ FLD_CodeTypeWeight,
			/* internalName */ "=pcattype.proj_catg_type_wt",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4005,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 12 */
		new FieldDef(
			/* fieldId */ ID_SecureCodeFlag,
			/* externalName */ FLD_SecureCodeFlag,
			/* internalName */ "=pcattype.super_flag",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4017,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "1" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 13 */
		new FieldDef(
			/* fieldId */ ID_AliasProjectCodeId,
			/* externalName */ FLD_AliasProjectCodeId,
			/* internalName */ "=alias_projpcat.proj_catg_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 14 */
		new FieldDef(
			/* fieldId */ ID_AliasProjectCodeTypeId,
			/* externalName */ FLD_AliasProjectCodeTypeId,
			/* internalName */ "=alias_projpcat.proj_catg_type_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 15 */
		new FieldDef(
			/* fieldId */ ID_ProjectOriginalId,
			/* externalName */ FLD_ProjectOriginalId,
			/* internalName */ "=project.orig_proj_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 16 */
		new FieldDef(
			/* fieldId */ ID_ProjectFlag,
			/* externalName */ FLD_ProjectFlag,
			/* internalName */ "=projwbs.proj_node_flag",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ FieldDef.parseNumber( "1" ),
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 17 */
		new FieldDef(
			/* fieldId */ ID_StatusCode,
			/* externalName */ FLD_StatusCode,
			/* internalName */ "=projwbs.status_code",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4011,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ "StatusCode",
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 18 */
		new FieldDef(
			/* fieldId */ ID_SummaryDataFlag,
			/* externalName */ FLD_SummaryDataFlag,
			/* internalName */ "=projwbs.sum_data_flag",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4009,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 19 */
		new FieldDef(
			/* fieldId */ ID_ParentWbsId,
			/* externalName */ FLD_ParentWbsId,
			/* internalName */ "=projwbs.parent_wbs_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 20 */
		new FieldDef(
			/* fieldId */ ID_WbsId,
			/* externalName */ FLD_WbsId,
			/* internalName */ "=projwbs.wbs_id",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4006,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ null
		),
		/* 21 */
		new FieldDef(
			/* fieldId */ ID_CreateDate,
			/* externalName */ FLD_CreateDate,
			/* internalName */ "=projpcat.create_date",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4001,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
		),
		/* 22 */
		new FieldDef(
			/* fieldId */ ID_LastUpdateDate,
			/* externalName */ FLD_LastUpdateDate,
			/* internalName */ "=projpcat.update_date",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4001,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
		),
		/* 23 */
		new FieldDef(
			/* fieldId */ ID_CreateUser,
			/* externalName */ FLD_CreateUser,
			/* internalName */ "=projpcat.create_user",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
		),
		/* 24 */
		new FieldDef(
			/* fieldId */ ID_LastUpdateUser,
			/* externalName */ FLD_LastUpdateUser,
			/* internalName */ "=projpcat.update_user",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4010,
			/* fieldAccess */ FieldAccess.ReadOnly,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ false,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
		),
		/* 25 */
		new FieldDef(
			/* fieldId */ ID_IsBaseline,
			/* externalName */ FLD_IsBaseline,
			/* internalName */ "=decode(project.orig_proj_id, null, 'N', 'Y')",
			/* internalJoin */ "",
			/* internalTableName */ "",
			/* dataType */ 4017,
			/* fieldAccess */ FieldAccess.None,
			/* sourceSchema */ null,
			/* targetSchema */ null,
			/* rollupType */ FieldRollupType.NONE,
			/* typeField */ null,
			/* typeVal */ null,
			/* flags */ 1111,
			/* verboseName */ null,
			/* aggregateMinField */ false,
			/* aggregateMaxField */ false,
			/* calcWithPrevVal */ true,
			/* formulaGenerated */ false,
			/* groupName */ null,
			/* groupValues */ null,
			/* lovName */ null,
			/* stateNames */ null,
			/* maxLength */ null,
			/* decimalRound */ null,
			/* minValue */ null,
			/* customProperties */ "name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"
		)
	};

	/**
	 * These search settings are empty or null, so no search indices, display field or stored
	 * fields are defined. The getters return these same instances.
	 */
	private static String[] searchIndices = new String[] {};
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[] {};

	/**
	 * These maps are assigned in the static block below. They must be set before the singleton
	 * field initializer runs the constructor.
	 */
	private static final Map<String, Integer> fieldIdByName;
	private static final Map<String, Integer> fieldIdByPath;

	/**
	 * Static initialization runs top to bottom. This block must stay above PROJECTPROJECTCODE_DEF,
	 * or the constructor would pass null maps to the base class.
	 */
	static
	{
		// This map is keyed by field name and built from the fieldDefs array, which is declared
		// earlier in the file.
		fieldIdByName = fieldIndexByName( fieldDefs );
		// This is the integration-name lookup over the same field array. The business object is
		// exposed to the integration API as ProjectCodeAssignment.
		fieldIdByPath = fieldIndexByIntegrationName( fieldDefs );
	}

	/**
	 * Returns the single instance of this class.
	 */
	public static final ProjectProjectCodeDef PROJECTPROJECTCODE_DEF = new ProjectProjectCodeDef();


	/**
	 * The constructor is private, so the only instance is PROJECTPROJECTCODE_DEF. Its arguments
	 * are positional and must match the base-class constructor's order. Unlike ProjectProfileDef,
	 * loadByQbe is true here. The value -1 means there is no name field and no parent field.
	 */
	private ProjectProjectCodeDef()
	{
		super
			(
				/*bo                   */ PROJECTPROJECTCODE_BO_NAME,
				/*serverBo             */ PROJECTPROJECTCODE_SERVER_BO_NAME,
				/*integrationApiBo     */ PROJECTPROJECTCODE_INTEGRATION_BO_NAME,
				/*table                */ tableName,
				/* schema               */ schemaName,
				/*secureProjectCodes   */ false,
				/*loadByQbe            */ true,
				/*keyIds               */ keyIds,
				/*altKeyIds            */ altKeyIds,
				/*nameFieldId          */ -1,
				/*parentFieldId        */ -1,
				/*fieldDefs            */ fieldDefs,
				/*fieldIdByName        */ fieldIdByName,
				/*fieldIdByPath        */ fieldIdByPath,
				/*joinedDefs           */ joinedObjects,
				/*keyFieldNames        */ keyFieldNames,
				/*defaultSortField     */ sortField,
				/*sqlSecurityRefactor  */ false
			);
	}


	/**
	 * The text shows the external name, not the integration name ProjectCodeAssignment.
	 */
	@Override
	public String toString()
	{
		return "BusinessObjectDef[" + PROJECTPROJECTCODE_BO_NAME + "]";
	}

	/**
	 * Returning true means new project code assignments can be created through this definition,
	 * unlike ProjectProfileDef.
	 */
	@Override
	public boolean canCreate()
	{
		return true;
	}

	/**
	 * The method returns the shared empty array, never null.
	 */
	@Override
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	/**
	 * This value is always null, because no search display field is defined.
	 */
	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	/**
	 * The method returns the shared empty array, never null.
	 */
	@Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

}
