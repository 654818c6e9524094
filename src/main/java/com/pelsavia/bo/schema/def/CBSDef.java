/*
 * Describes the CBS object as one static, eagerly built definition: ten FieldDefs, each mapping a
 * field to a cbs column through its '=cbs.column' text, key arrays given as field indices, three
 * joins and empty search settings. Everything is handed once to the StaticBusinessObjectDef
 * constructor when CBS_DEF is initialized, so every static it uses must be declared above it. The
 * last four fields, the create and update dates and users, are ReadOnly, and the private
 * constructor leaves CBS_DEF as the only instance.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Static definition of the CBS (cost breakdown structure) business object over the cbs table: a
 * tree of codes per project, each row optionally pointing at a parent row of the same table.
 */
public class CBSDef extends StaticBusinessObjectDef
{
	/**
	 * One name serves as the BO, server and integration name.
	 */
	public static final String CBS_BO_NAME = "CBS";
	public static final String CBS_SERVER_BO_NAME = CBS_BO_NAME;
	public static final String CBS_INTEGRATION_BO_NAME = CBS_BO_NAME;

	/**
	 * The table and schema name go to the constructor; every column text in fieldDefs also reads
	 * from cbs.
	 */
	private static final String tableName = "cbs";
	private static final String schemaName = "PMDB";

	// CBSId must stay 0: the CBS joins of PxDurationCBSDef and the spread defs target field 0.
	public static final int ID_CBSId = 0;
	/**
	 * The FLD_ strings equal the names given to the matching FieldDefs.
	 */
	public static final String FLD_CBSId = "CBSId";
	/**
	 * IDs run from 0 to 9 without gaps and equal each FieldDef's position in fieldDefs, so a new
	 * field would take ID 10 and go last.
	 */
	public static final int ID_CBSCode = 1;
	public static final String FLD_CBSCode = "CBSCode";
	public static final int ID_ProjectId = 2;
	public static final String FLD_ProjectId = "ProjectId";
	public static final int ID_ParentCBSObjectId = 3;
	public static final String FLD_ParentCBSObjectId = "ParentCBSObjectId";
	public static final int ID_CBSDescription = 4;
	public static final String FLD_CBSDescription = "CBSDescription";
	public static final int ID_CBSStatus = 5;
	public static final String FLD_CBSStatus = "CBSStatus";
	public static final int ID_LastUpdateDate = 6;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_LastUpdateUser = 7;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	public static final int ID_CreateDate = 8;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_CreateUser = 9;
	public static final String FLD_CreateUser = "CreateUser";

	/**
	 * Indices rather than names: the primary key is CBSId and the parent key is ParentCBSObjectId.
	 */
	private static final int[] primaryKeyIndices = { ID_CBSId };
	private static final int[] parentKeyIndices = { ID_ParentCBSObjectId };
	/**
	 * CBSCode is the field used for display.
	 */
	private static final String[] displayFieldNames = { FLD_CBSCode };
	private static final String parentKeyName = null;

	/**
	 * CBSParent is an outer join (*=) from a row's parent id to another row's CBSId, so rows
	 * without a parent are kept. CBSChild joins the other way, matching rows whose parent id is
	 * this row's id, and it alone uses DeleteMethod.DeleteRow.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs =
	{
		new JoinedObjectDef("Project", "cbs.proj_id=project.proj_id", CBS_BO_NAME, new int[] { ID_ProjectId }, "Projwbs", new int[] { 27 }, DeleteMethod.Nothing, false),
		new JoinedObjectDef("CBSParent", "cbs.parent_cbs_id*=cbs.cbs_id", CBS_BO_NAME, new int[] { ID_ParentCBSObjectId }, CBS_BO_NAME, new int[] { ID_CBSId }, DeleteMethod.Nothing, false),
		new JoinedObjectDef("CBSChild", "cbs.cbs_id*=cbs.parent_cbs_id", CBS_BO_NAME, new int[] { ID_CBSId }, CBS_BO_NAME, new int[] { ID_ParentCBSObjectId }, DeleteMethod.DeleteRow, false),
	};

	/**
	 * Order follows the ID_ constants.
	 */
	private static final FieldDef[] fieldDefs =
	{
		new FieldDef( ID_CBSId, FLD_CBSId, "=cbs.cbs_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true" ),
		new FieldDef( ID_CBSCode, FLD_CBSCode, "=cbs.cbs_code", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CBSCode|notEmpty,true" ),
		new FieldDef( ID_ProjectId, FLD_ProjectId, "=cbs.proj_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ProjectObjectId|className,Project|refersTo,Project" ),
		new FieldDef( ID_ParentCBSObjectId, FLD_ParentCBSObjectId, "=cbs.parent_cbs_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ParentObjectId" ),
		new FieldDef( ID_CBSDescription, FLD_CBSDescription, "=cbs.cbs_descr", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CBSDescription" ),
		new FieldDef( ID_CBSStatus, FLD_CBSStatus, "=cbs.status_code", "", "", 4011,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,CBSStatus" ),
		new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=cbs.update_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_LastUpdateUser, FLD_LastUpdateUser, "=cbs.update_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_CreateDate, FLD_CreateDate, "=cbs.create_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
		new FieldDef( ID_CreateUser, FLD_CreateUser, "=cbs.create_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
	};

	/**
	 * The three search getters return these unchanged: an empty index list, no display field and
	 * an empty stored-field list.
	 */
	private static String[] searchIndexNames = {};
	private static String searchDisplayFieldName = null;
	private static String[] searchStoredFieldNames = {};

	// Built from fieldDefs, so declared after it and before CBS_DEF.
	private static final Map<String, Integer> fieldIndexByName = fieldIndexByName( fieldDefs );
	/**
	 * Java runs static initializers in text order, so a map declared below CBS_DEF would still be
	 * null when the constructor passed it on.
	 */
	private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName( fieldDefs );

	/**
	 * The single instance, public and final; it is built last among the statics it depends on.
	 */
	public static final CBSDef CBS_DEF = new CBSDef();

	private CBSDef()
	{
		// Passes the same name three times, then the static key arrays, field defs, both maps and
		// joins declared above.
		super( CBS_BO_NAME, CBS_SERVER_BO_NAME, CBS_INTEGRATION_BO_NAME, tableName, schemaName, false, false, primaryKeyIndices, parentKeyIndices,
			-1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, displayFieldNames, parentKeyName, false );
	}

	@Override
	public String toString()
	{
		// Fixed text, not built from any field value.
		return "BusinessObjectDef[CBS]";
	}

	@Override
	public boolean canCreate()
	{
		// Overrides to allow creation in every case.
		return true;
	}

	@Override
	public String[] getSearchIndices()
	{
		// Empty, so CBS defines no search indices.
		return searchIndexNames;
	}

	@Override
	public String getSearchDisplayField()
	{
		// Null rather than an empty string, so callers must handle a missing search display field.
		return searchDisplayFieldName;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		// An empty array: there are no stored search fields.
		return searchStoredFieldNames;
	}
}
