/*
 * Describes the ActivityCode business object to the static definition framework: its table and
 * database, seventeen field slots with column expressions and metadata, key and parent fields,
 * joins, sequence numbering and a uniqueness rule. The static arrays and name-to-index maps are
 * built first, then passed with the names to the StaticBusinessObjectDef constructor by the single
 * ACTIVITYCODE_DEF instance. Several fields read actvtype columns rather than actvcode columns, so
 * they depend on the ActivityCodeType join. Codes form a tree through ParentActivityCodeId, which
 * appears both as the parent field and in a pair of parent and child self-joins.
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

import java.util.Map;

/**
 * Only one instance exists, because the constructor is private and ACTIVITYCODE_DEF is the only
 * place that calls it.
 */
public class ActivityCodeDef extends StaticBusinessObjectDef {
	/**
	 * The business object, server and integration names all carry the same string, and all three
	 * are passed to the superclass constructor.
	 */
	public static final String ACTIVITYCODE_BO_NAME = "ActivityCode";
	/**
	 * ActivityCodeTypeDef reads this constant, and ActivityCodeDef reads ActivityCodeTypeDef's
	 * name constant. Because both are compile-time String constants, Java inlines them, so neither
	 * reference forces the other class to initialize first.
	 */
	public static final String ACTIVITYCODE_SERVER_BO_NAME = "ActivityCode";
	public static final String ACTIVITYCODE_INTEGRATION_BO_NAME = "ActivityCode";
	private static final String tableName = "actvcode";
	private static final String databaseName = "PMDB";
	/**
	 * Each ID_ constant is the position of its FieldDef in fieldDefs and equals that FieldDef's
	 * first argument, and each FLD_ string is its second argument. Adding, removing or reordering
	 * a field means updating both the constants and the array together.
	 */
	public static final int ID_ActivityCodeId = 0;
	public static final String FLD_ActivityCodeId = "ActivityCodeId";
	public static final int ID_MaxCodeLength = 1;
	public static final String FLD_MaxCodeLength = "MaxCodeLength";
	public static final int ID_ProjectId = 2;
	public static final String FLD_ProjectId = "ProjectId";
	public static final int ID_ParentActivityCodeId = 3;
	public static final String FLD_ParentActivityCodeId = "ParentActivityCodeId";
	public static final int ID_ActivityCodeTypeId = 4;
	public static final String FLD_ActivityCodeTypeId = "ActivityCodeTypeId";
	public static final int ID_ActivityCodeType = 5;
	public static final String FLD_ActivityCodeType = "ActivityCodeType";
	public static final int ID_ActivityCodeName = 6;
	public static final String FLD_ActivityCodeName = "ActivityCodeName";
	public static final int ID_ShortName = 7;
	public static final String FLD_ShortName = "ShortName";
	public static final int ID_SequenceNum = 8;
	public static final String FLD_SequenceNum = "SequenceNum";
	public static final int ID_UpperShortName = 9;
	public static final String FLD_UpperShortName = "UpperShortName";
	public static final int ID_SecureCodeFlag = 10;
	public static final String FLD_SecureCodeFlag = "SecureCodeFlag";
	public static final int ID_ActivityCodeTypeScope = 11;
	public static final String FLD_ActivityCodeTypeScope = "ActivityCodeTypeScope";
	public static final int ID_Color = 12;
	public static final String FLD_Color = "Color";
	public static final int ID_CreateDate = 13;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 14;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 15;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 16;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";
	/**
	 * The key is the single surrogate id in slot 0, which is actvcode.actv_code_id.
	 */
	private static final int[] keyFieldIds = { ID_ActivityCodeId };
	/**
	 * Slot 3, the parent code id, links a code to its parent code in the same table, which is what
	 * makes codes a tree.
	 */
	private static final int[] parentFieldIds = { ID_ParentActivityCodeId };
	/**
	 * Unlike keyFieldIds, the key names identify a code by its type id and short name instead of
	 * by its surrogate id.
	 */
	private static final String[] keyFieldNames = { FLD_ActivityCodeTypeId,
			FLD_ShortName };
	/**
	 * Null is passed straight through to the superclass constructor.
	 */
	private static final String extraFieldName = null;
	/**
	 * The field-id arrays here use bare numbers that match the ID_ constants. For example, {4} is
	 * ID_ActivityCodeTypeId on this side and {0} is ActivityCodeTypeDef.ID_ActivityCodeTypeId, and
	 * {3}/{0} pair ParentActivityCodeId with ActivityCodeId. The Parent and Child self-joins
	 * mirror each other, and only the Child join carries DeleteMethod.DeleteRow. Renumbering
	 * fields would silently break these arrays.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = {
			new JoinedObjectDef(
					"ActivityCodeType",
					"actvcode.actv_code_type_id=actvtype.actv_code_type_id",
					ACTIVITYCODE_BO_NAME, new int[] { 4 },
					ActivityCodeTypeDef.ACTIVITYCODETYPE_BO_NAME,
					new int[] { 0 }, DeleteMethod.Nothing, false),
			new JoinedObjectDef("ActivityCodeParent",
					"actvcode.parent_actv_code_id*=actvcode.actv_code_id",
					ACTIVITYCODE_BO_NAME, new int[] { 3 },
					ACTIVITYCODE_BO_NAME, new int[] { 0 }, DeleteMethod.Nothing,
					false),
			new JoinedObjectDef("ActivityCodeChild",
					"actvcode.actv_code_id*=actvcode.parent_actv_code_id",
					ACTIVITYCODE_BO_NAME, new int[] { 0 },
					ACTIVITYCODE_BO_NAME, new int[] { 3 }, DeleteMethod.DeleteRow,
					false) };
	/**
	 * Array order must match the ID_ constants, because the index maps and joins address fields by
	 * position. Each expression is "=" followed by SQL. Fields 1, 2, 5, 10 and 11 read actvtype
	 * columns that only the ActivityCodeType join makes available. UpperShortName is computed as
	 * upper(actvcode.short_name) and is read-only. Defaults are given as strings, such as "1" for
	 * SequenceNum. The last argument is pipe-separated key,value pairs: for example,
	 * "name,CodeValue|notEmpty,true" exposes ShortName as CodeValue and marks it notEmpty.
	 */
	private static final FieldDef[] fieldDefs = {
			new FieldDef(
					0,
					FLD_ActivityCodeId,
					"=actvcode.actv_code_id",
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
					"filterable,true|orderable,true|name,ObjectId|notNull,true"),
			new FieldDef(
					1,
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
					2,
					FLD_ProjectId,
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
					"filterable,true|orderable,true|name,ProjectObjectId|access,ReadOnly|ODSExposed,false"
					),
			new FieldDef(
					3,
					FLD_ParentActivityCodeId,
					"=actvcode.parent_actv_code_id",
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
					"filterable,true|orderable,true|name,ParentObjectId"),
			new FieldDef(
					4,
					FLD_ActivityCodeTypeId,
					"=actvcode.actv_code_type_id",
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
					"filterable,true|orderable,true|name,CodeTypeObjectId|className,ActivityCodeType|refersTo,ActivityCodeType"),
			new FieldDef(
					5,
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
					false,
					false,
					null,
					null,
					null,
					null,
					FieldDef.parseNumber("40"),
					null,
					null,
					"filterable,true|orderable,true|access,ReadOnly|name,CodeTypeName"),
			new FieldDef(
					6,
					FLD_ActivityCodeName,
					"=actvcode.actv_code_name",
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
					false,
					false,
					null,
					null,
					null,
					null,
					FieldDef.parseNumber("120"),
					null,
					null,
					"filterable,true|orderable,true|name,Description"),
			new FieldDef(
					7,
					FLD_ShortName,
					"=actvcode.short_name",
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
					FieldDef.parseNumber("20"),
					null,
					null,
					"filterable,true|orderable,true|name,CodeValue|notEmpty,true"),
			new FieldDef(
					8,
					FLD_SequenceNum,
					"=actvcode.seq_num",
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
					9,
					FLD_UpperShortName,
					"=upper(actvcode.short_name)",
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
					10,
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
					false,
					false,
					null,
					null,
					null,
					null,
					FieldDef.parseNumber("1"),
					null,
					null,
					null
					),
			new FieldDef(
					11,
					FLD_ActivityCodeTypeScope,
					"=actvtype.actv_code_type_scope",
					"",
					"",
					4011,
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
					true,
					false,
					null,
					null,
					null,
					"ActivityCodeTypeScope",
					FieldDef.parseNumber("10"),
					null,
					null,
					"name,CodeTypeScope|filterable,true|orderable,true|access,ReadOnly"
					),
			new FieldDef(
					12,
					FLD_Color,
					"=actvcode.color",
					"",
					"",
					4010,
					FieldAccess.None,
					"0000FF",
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
					13,
					FLD_CreateDate,
					"=actvcode.create_date",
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
					14,
					FLD_LastUpdateDate,
					"=actvcode.update_date",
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
					15,
					FLD_CreateUser,
					"=actvcode.create_user",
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
					16,
					FLD_LastUpdateUser,
					"=actvcode.update_user",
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
					"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly") };
	/**
	 * No search indices or stored fields are defined, and there is no display field. The getters
	 * below return these values as they are.
	 */
	private static String[] searchIndices = {};
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = {};
	/**
	 * Both maps are derived from fieldDefs, so they must be declared after it. Static initializers
	 * run top to bottom, and an earlier position would see a null array.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	private static final Map<String, Integer> fieldIdsByFldName = fieldIndexByIntegrationName(fieldDefs);
	/**
	 * This must stay the last static field. The constructor reads every static above, and any
	 * static declared after this line would still be null when the constructor runs.
	 */
	public static final ActivityCodeDef ACTIVITYCODE_DEF = new ActivityCodeDef();

	@Override
	public String toString() {
		// Produces, for example, "BusinessObjectDef[ActivityCode]".
		return "BusinessObjectDef[" + ACTIVITYCODE_BO_NAME + "]";
	}

	private ActivityCodeDef() {
		// The constructor hands all shared static arrays and maps to the superclass. The sequence
		// number and constraints are assigned afterwards because they need this already
		// constructed.
		super(ACTIVITYCODE_BO_NAME, ACTIVITYCODE_SERVER_BO_NAME, ACTIVITYCODE_INTEGRATION_BO_NAME,
				tableName, databaseName, false, false, keyFieldIds, parentFieldIds, -1, -1,
				fieldDefs, fieldIdsByName, fieldIdsByFldName, joinedObjectDefs, keyFieldNames,
				extraFieldName, false);
		// The sequence number definition lists the type id and the parent id together with
		// SequenceNum, whose FieldDef defaults to "1".
		sequenceNumber = new SequenceNumberDef(this, new int[] { ID_ActivityCodeTypeId,
				ID_ParentActivityCodeId, ID_SequenceNum });
		// A short name must be unique within the combination of its type and its parent code. Two
		// codes with the same short name can coexist only under different parents or types.
		uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] {
				ID_ActivityCodeTypeId, ID_ParentActivityCodeId, ID_ShortName }, "null") };
	}

	@Override
	public boolean canCreate() {
		// Always reports that this definition does not allow creating objects, regardless of
		// state.
		return false;
	}

	@Override
	public String[] getSearchIndices() {
		// Returns the shared empty array rather than a copy.
		return searchIndices;
	}

	@Override
	public String getSearchDisplayField() {
		// Always null, because searchDisplayField is never assigned after initialization.
		return searchDisplayField;
	}

	@Override
	public String[] getSearchStoredFields() {
		// Returns the shared empty array rather than a copy.
		return searchStoredFields;
	}
}
