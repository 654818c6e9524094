package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Business Object definition for "ShiftPeriod" business object type.
 */
public class ShiftPeriodDef extends StaticBusinessObjectDef
{
	public final static String SHIFTPERIOD_BO_NAME = "ShiftPeriod";
	public final static String SHIFTPERIOD_INTEGRATION_BO_NAME = "ShiftPeriod";
	public final static String SHIFTPERIOD_SERVER_BO_NAME = "ShiftPeriod";

	private final static String tableName = "shiftper";
	private final static String schemaName = "PMDB";

	/**
	 * These ID_ values double as the raw indices used in keyIndices and in both join definitions,
	 * and other definitions refer to index 1 (ShiftId) and index 2 (ShiftStartTime) by number, so
	 * renumbering breaks those joins.
	 */
	public static final int ID_ShiftPeriodId = 0;
	public static final String FLD_ShiftPeriodId = "ShiftPeriodId";
	public static final int ID_ShiftId = 1;
	public static final String FLD_ShiftId = "ShiftId";
	public static final int ID_ShiftStartTime = 2;
	public static final String FLD_ShiftStartTime = "ShiftStartTime";
	public static final int ID_ShiftStartHour = 3;
	public static final String FLD_ShiftStartHour = "ShiftStartHour";
	public static final int ID_CreateDate = 4;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 5;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 6;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 7;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**
	 * Index 0, ShiftPeriodId, is the single key field.
	 */
	private static final int[] keyIndices = new int[] {
		0
	};

	private static final int[] altKeyIndices = new int[0];

	/**
	 * Both the id and the start hour make up the display name, so two periods of one shift with
	 * the same start hour are still told apart by id.
	 */
	private static final String[] nameFields = new String[] {
		FLD_ShiftPeriodId,
		FLD_ShiftStartHour
	};

	private static final String parentName = null;

	/**
	 * The first join links a period to its Shift through shift_id, pairing local field 1 with
	 * Shift field 0. The second joins ResourceRate through shift_period_id, pairing local field 0
	 * with ResourceRate field 2. Each pair of index arrays must keep the same length and order,
	 * and neither join deletes anything on removal.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
		new JoinedObjectDef(
			null,
			"shiftper.shift_id=shift.shift_id",
			SHIFTPERIOD_BO_NAME,
			new int[] { 1 }, // local fields
			"Shift", // parent BO Type name
			new int[] { 0 }, // parent fields
			DeleteMethod.Nothing,
			false),
		new JoinedObjectDef(
			null,
			"shiftper.shift_period_id=rsrcrate.shift_period_id",
			SHIFTPERIOD_BO_NAME,
			new int[] { 0 }, // local fields
			"ResourceRate", // parent BO Type name
			new int[] { 2 }, // parent fields
			DeleteMethod.Nothing,
			false)
	};

	/**
	 * Entries run from index 0 through 7 in array order; the index argument must match both the
	 * position and the ID_ constant.
	 */
	private static final FieldDef[] fieldDefs = new FieldDef[] {
		new FieldDef(
			0,  // index
			FLD_ShiftPeriodId, // field name
			"=shiftper.shift_period_id", // database column..
			"", // integration name
			"", // description
			4006,
			FieldAccess.None,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"filterable,true|orderable,true|name,ObjectId|access,ReadOnly"
			),
		new FieldDef(
			1,  // index
			FLD_ShiftId, // field name
			"=shiftper.shift_id", // database column..
			"", // integration name
			"", // description
			4006,
			FieldAccess.None,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"filterable,true|orderable,true|name,ShiftObjectId|access,ReadOnly|exportable,false"
			),
		new FieldDef(
			2,  // index
			FLD_ShiftStartTime, // field name
			"=shiftper.shift_start_hr_num", // database column..
			"", // integration name
			"", // description
			4005,
			FieldAccess.None,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			null
			),
		new FieldDef(
			3,  // index
			FLD_ShiftStartHour, // field name
			"ShiftStartTime", // database column..
			"", // integration name
			"", // description
			4007,
			FieldAccess.None,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"filterable,false|orderable,false|name,StartHour|access,ReadOnly|loadParent,Shift"
			),
		new FieldDef(
			4,  // index
			FLD_CreateDate, // field name
			"=shiftper.create_date", // database column..
			"", // integration name
			"", // description
			4001,
			FieldAccess.ReadOnly,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"name,CreateDate|filterable,true|orderable,true|access,ReadOnly"
			),
		new FieldDef(
			5,  // index
			FLD_LastUpdateDate, // field name
			"=shiftper.update_date", // database column..
			"", // integration name
			"", // description
			4001,
			FieldAccess.ReadOnly,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly"
			),
		new FieldDef(
			6,  // index
			FLD_CreateUser, // field name
			"=shiftper.create_user", // database column..
			"", // integration name
			"", // description
			4010,
			FieldAccess.ReadOnly,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"name,CreateUser|filterable,true|orderable,true|access,ReadOnly"
			),
		new FieldDef(
			7,  // index
			FLD_LastUpdateUser, // field name
			"=shiftper.update_user", // database column..
			"", // integration name
			"", // description
			4010,
			FieldAccess.ReadOnly,
			null, // enumeration def name
			null, // target bo name
			FieldRollupType.NONE,
			null,
			null,
			1111,
			null, // foreign key object id
			false, // is temp reference
			false, // read only?
			false, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			null, // cosnstant value
			null, // min value
			null, // max value
			"name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly"
			)
	};

	private static String[] searchIndices = new String[] {
	};

	private static String searchDisplayField = null;

	private static String[] searchStoredFields = new String[] {
	};

	/**
	 * Built from fieldDefs when the class loads; each FieldDef index has to equal its array
	 * position and its ID_ constant, or lookups by name and by index disagree.
	 */
	private static final Map<String, Integer> fieldIdByName =
		fieldIndexByName(fieldDefs);

	private static final Map<String, Integer> fieldNameById =
		fieldIndexByIntegrationName(fieldDefs);

	/**
	 * Must remain below fieldDefs, keyIndices, joinedObjectDefs and both lookup maps: static
	 * fields initialize in text order, and the constructor hands those fields to the superclass,
	 * which would otherwise receive nulls.
	 */
	public final static ShiftPeriodDef SHIFTPERIOD_DEF = new ShiftPeriodDef();

	/**
	 * Unlike Shift, no unique constraints are set here, so the only uniqueness is the
	 * ShiftPeriodId key.
	 */
	private ShiftPeriodDef()
	{
		super(
			SHIFTPERIOD_BO_NAME,
			SHIFTPERIOD_SERVER_BO_NAME,
			SHIFTPERIOD_INTEGRATION_BO_NAME,
			tableName,
			schemaName,
			false, // not privileged
			false, // does not have a CBS
			keyIndices,
			altKeyIndices,
			-1, // objectIdFieldId
			-1, // wbsFieldId
			fieldDefs,
			fieldIdByName,
			fieldNameById,
			joinedObjectDefs,
			nameFields,
			parentName,
			false // has journal?
			);
	}

	public String toString()
	{
		return "BusinessObjectDef[" + SHIFTPERIOD_BO_NAME + "]";
	}

	/**
	 * Always false, so periods cannot be created through this definition.
	 */
	public boolean canCreate()
	{
		return false;
	}

	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

}
