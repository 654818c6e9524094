/*
 * Describes the ActivityCodeType business object, which groups activity codes: its actvtype table,
 * fourteen field slots, its key, the joins to project data and to its codes, sequence numbering
 * and two uniqueness rules. As in ActivityCodeDef, the static field definitions and index maps are
 * built first and passed to the superclass by the single ACTIVITYCODETYPE_DEF instance. The object
 * has no parent fields and reports itself as global. Deleting through the join to ActivityCode
 * uses DeleteRow, which ties the removal of a type to its codes' rows.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.ActivityCodeTypeScope;

import java.util.Map;

/**
 * Only one instance exists, because the constructor is private and only ACTIVITYCODETYPE_DEF calls
 * it.
 */
public class ActivityCodeTypeDef extends StaticBusinessObjectDef {
	/**
	 * The same string serves as the business object, server and integration name. ActivityCodeDef
	 * reads it as an inlined compile-time constant.
	 */
	public static final String ACTIVITYCODETYPE_BO_NAME = "ActivityCodeType";
	public static final String ACTIVITYCODETYPE_SERVER_BO_NAME = "ActivityCodeType";
	public static final String ACTIVITYCODETYPE_INTEGRATION_BO_NAME = "ActivityCodeType";
	private static final String tableName = "actvtype";
	private static final String databaseName = "PMDB";
	/**
	 * Each ID_ constant equals the first argument of the FieldDef at that index in fieldDefs, and
	 * ActivityCodeDef's joins refer to slot 0 by number. Renumbering these constants therefore
	 * affects both classes.
	 */
	public static final int ID_ActivityCodeTypeId = 0;
	public static final String FLD_ActivityCodeTypeId = "ActivityCodeTypeId";
	public static final int ID_ProjectId = 1;
	public static final String FLD_ProjectId = "ProjectId";
	public static final int ID_EPSId = 2;
	public static final String FLD_EPSId = "EPSId";
	public static final int ID_ActivityCodeType = 3;
	public static final String FLD_ActivityCodeType = "ActivityCodeType";
	public static final int ID_UpperActivityCodeType = 4;
	public static final String FLD_UpperActivityCodeType = "UpperActivityCodeType";
	public static final int ID_SequenceNum = 5;
	public static final String FLD_SequenceNum = "SequenceNum";
	public static final int ID_MaxCodeLength = 6;
	public static final String FLD_MaxCodeLength = "MaxCodeLength";
	public static final int ID_SecureCodeFlag = 7;
	public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
	public static final int ID_ActivityCodeTypeScope = 8;
	public static final String FLD_ActivityCodeTypeScope = "ActivityCodeTypeScope";
	public static final int ID_CreateDate = 9;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 10;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 11;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 12;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	public static final int ID_IsBaseline = 13;
	public static final String FLD_IsBaseline = "IsBaseline";
	/**
	 * The key is the surrogate id in slot 0, which is actvtype.actv_code_type_id.
	 */
	private static final int[] keyFieldIds = { ID_ActivityCodeTypeId };
	/**
	 * The empty array means this object has no parent field, unlike ActivityCode.
	 */
	private static final int[] parentFieldIds = {};
	/**
	 * The key names identify a type by its name field alone.
	 */
	private static final String[] keyFieldNames = { FLD_ActivityCodeType };
	private static final String extraFieldName = null;
	/**
	 * The Project and EPS joins both start from ProjectId and target the "Projwbs" definition with
	 * different field numbers. The Project join also supplies the project table that IsBaseline
	 * reads. The unnamed third join pairs slot 0 with ActivityCode's slot 4 (ActivityCodeTypeId)
	 * and uses DeleteMethod.DeleteRow.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = {
			new JoinedObjectDef("Project",
					"actvtype.proj_id*=project.proj_id",
					ACTIVITYCODETYPE_BO_NAME,
					new int[] { ID_ProjectId },
					"Projwbs",
					new int[] { 27 },
					DeleteMethod.Nothing,
					false),
			new JoinedObjectDef("EPS",
					"actvtype.proj_id=projwbs.proj_id",
					ACTIVITYCODETYPE_BO_NAME,
					new int[] { ID_ProjectId },
					"Projwbs",
					new int[] { 4 },
					DeleteMethod.Nothing,
					false),
			new JoinedObjectDef(null, "actvtype.actv_code_type_id=actvcode.actv_code_type_id",
					ACTIVITYCODETYPE_BO_NAME, new int[] { 0 },
					ActivityCodeDef.ACTIVITYCODE_BO_NAME, new int[] { 4 },
					DeleteMethod.DeleteRow, false) };
	/**
	 * Order must follow the ID_ constants. ProjectId and EPSId both map to actvtype.proj_id, with
	 * EPSId marked FieldAccess.ReadOnly. UpperActivityCodeType is upper() of the name column. The
	 * Scope default comes from an ActivityCodeTypeScope lookup evaluated while the class
	 * initializes. IsBaseline uses Oracle decode on project.orig_proj_id: when it is null the
	 * result is 'N', otherwise 'Y', so a row copied from another project shows 'Y'.
	 */
	private static final FieldDef[] fieldDefs = {
			new FieldDef(
					0,
					FLD_ActivityCodeTypeId,
					"=actvtype.actv_code_type_id",
					"",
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
					"filterable,true|orderable,true|name,ObjectId"),
			new FieldDef(
					1,
					FLD_ProjectId,
					"=actvtype.proj_id",
					"",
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
					"filterable,true|orderable,true|name,ProjectObjectId|refersTo,Project"),
			new FieldDef(
					2,
					FLD_EPSId,
					"=actvtype.proj_id",
					"",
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
					"filterable,false|orderable,true|access,ReadWrite|name,EPSObjectId"),
			new FieldDef(
					3,
					FLD_ActivityCodeType,
					"=actvtype.actv_code_type",
					"",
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
					FieldDef.parseNumber("40"),
					null,
					null,
					"filterable,true|orderable,true|name,Name|notEmpty,true"),
			new FieldDef(
					4,
					FLD_UpperActivityCodeType,
					"=upper(actvtype.actv_code_type)",
					"",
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
					null),
			new FieldDef(
					5,
					FLD_SequenceNum,
					"=actvtype.seq_num",
					"",
					"",
					4007,
					FieldAccess.None,
					"1",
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
					"filterable,true|orderable,true|name,SequenceNumber"),
			new FieldDef(
					6,
					FLD_MaxCodeLength,
					"=actvtype.actv_short_len",
					"",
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
					true,
					false,
					null,
					FieldDef.parseNumber("1"),
					FieldDef.parseNumber("20"),
					null,
					null,
					null,
					null,
					"filterable,true|orderable,true|name,Length"),
			new FieldDef(
					7,
					FLD_SecureCodeFlag,
					"=actvtype.super_flag",
					"",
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
					FieldDef.parseNumber("1"),
					null,
					null,
					"filterable,true|orderable,true|name,IsSecureCode"),
			new FieldDef(
					8,
					FLD_ActivityCodeTypeScope,
					"=actvtype.actv_code_type_scope",
					"",
					"",
					4011,
					FieldAccess.None,
					ActivityCodeTypeScope.getActivityCodeTypeScope("as_global").toString(),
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
					"ActivityCodeTypeScope",
					FieldDef.parseNumber("10"),
					null,
					null,
					"name,Scope|filterable,true|orderable,true"),
			new FieldDef(
					9,
					FLD_CreateDate,
					"=actvtype.create_date",
					"",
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
					"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"),
			new FieldDef(
					10,
					FLD_LastUpdateDate,
					"=actvtype.update_date",
					"",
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
					"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"),
			new FieldDef(
					11,
					FLD_CreateUser,
					"=actvtype.create_user",
					"",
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
					"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"),
			new FieldDef(
					12,
					FLD_LastUpdateUser,
					"=actvtype.update_user",
					"",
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
					"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"),
			new FieldDef(
					13,
					FLD_IsBaseline,
					"=decode(project.orig_proj_id, null, 'N', 'Y')",
					"",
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
					"name,IsBaseline|filterable,true|orderable,true|access,ReadOnly"),
			};
	/**
	 * Search is not configured: both arrays are empty and the display field is null.
	 */
	private static String[] searchIndices = {};
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = {};
	/**
	 * These maps depend on fieldDefs above, so they must be declared after it in textual order.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	private static final Map<String, Integer> fieldIdsByFldName = fieldIndexByIntegrationName(fieldDefs);
	/**
	 * This must stay the last static field so that the constructor sees every array and map
	 * already initialized.
	 */
	public static final ActivityCodeTypeDef ACTIVITYCODETYPE_DEF = new ActivityCodeTypeDef();

	@Override
	public boolean isGlobal() {
		// Always true, unlike ActivityCodeDef, which does not override this method.
		return true;
	}

	@Override
	public String toString() {
		// Produces, for example, "BusinessObjectDef[ActivityCodeType]".
		return "BusinessObjectDef[" + ACTIVITYCODETYPE_BO_NAME + "]";
	}

	private ActivityCodeTypeDef() {
		// Shared static structures go to the superclass first. The sequence number and constraints
		// are assigned afterwards because they reference this.
		super(ACTIVITYCODETYPE_BO_NAME, ACTIVITYCODETYPE_SERVER_BO_NAME, ACTIVITYCODETYPE_INTEGRATION_BO_NAME, tableName,
				databaseName, false, false, keyFieldIds, parentFieldIds, -1, -1, fieldDefs,
				fieldIdsByName, fieldIdsByFldName, joinedObjectDefs, keyFieldNames,
				extraFieldName, false);
		// The sequence number definition lists only SequenceNum, whose FieldDef defaults to "1".
		sequenceNumber = new SequenceNumberDef(this, new int[] { ID_SequenceNum });
		// The first constraint makes a type name unique per ProjectId. The second adds the scope
		// to the same pair, so any pair rejected by the first is also a duplicate under the
		// second.
		uniqueConstraints = new UniqueConstraintDef[] {
				new UniqueConstraintDef(this, new int[] { ID_ProjectId, ID_ActivityCodeType },
						"null"),
				new UniqueConstraintDef(this, new int[] { ID_ActivityCodeTypeScope,
						ID_ProjectId, ID_ActivityCodeType }, "null") };
	}

	@Override
	public boolean canCreate() {
		// Always reports that this definition does not allow creating objects.
		return false;
	}

	@Override
	public String[] getSearchIndices() {
		// Returns the shared empty array rather than a copy.
		return searchIndices;
	}

	@Override
	public String getSearchDisplayField() {
		// Always null, because nothing assigns searchDisplayField after initialization.
		return searchDisplayField;
	}

	@Override
	public String[] getSearchStoredFields() {
		// Returns the shared empty array rather than a copy.
		return searchStoredFields;
	}
}
