package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

/**
 * Business Object definition for "Shift" business object type.
 */
public class ShiftDef extends StaticBusinessObjectDef
{
	public final static String SHIFT_BO_NAME = "Shift";
	public final static String SHIFT_INTEGRATION_BO_NAME = "Shift";
	public final static String SHIFT_SERVER_BO_NAME = "Shift";

	private final static String tableName = "shift";
	private final static String schemaName = "PMDB";

	/**
	 * ID_ values are positions in fieldDefs and are used as raw numbers in keyIndices and the join
	 * definition, so renumbering a field means updating every literal index that points to it.
	 */
	public static final int ID_ShiftId = 0;
	public static final String FLD_ShiftId = "ShiftId";
	public static final int ID_ShiftName = 1;
	public static final String FLD_ShiftName = "ShiftName";
	public static final int ID_ShiftPeriods = 2;
	public static final String FLD_ShiftPeriods = "ShiftPeriods";
	public static final int ID_CreateDate = 3;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 4;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 5;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 6;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	/**
	 * Index 0 is ShiftId, the single key field of this object.
	 */
	private static final int[] keyIndices = new int[] {
		0
	};

	private static final int[] altKeyIndices = new int[0];

	/**
	 * ShiftName is the only name field, matching the unique constraint the constructor places on
	 * field 1.
	 */
	private static final String[] nameFields = new String[] {
		FLD_ShiftName
	};

	private static final String parentName = null;

	/**
	 * Joins this object to ShiftPeriod on shift_id: local field 0 (ShiftId) pairs with ShiftPeriod
	 * field 1 (its ShiftId), so the two index arrays must keep the same length and order.
	 * DeleteMethod.Nothing is passed for this join.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {
		new JoinedObjectDef(
			null,
			"shift.shift_id=shiftper.shift_id",
			SHIFT_BO_NAME,
			new int[] { 0 }, // local fields
			"ShiftPeriod", // parent BO Type name
			new int[] { 1 }, // parent fields
			DeleteMethod.Nothing,
			false)
	};

	/**
	 * Entries are listed in index order 0 through 6; the first argument of each must equal its
	 * array position and its ID_ constant.
	 */
	private static final FieldDef[] fieldDefs = new FieldDef[] {
		new FieldDef(
			0,  // index
			FLD_ShiftId, // field name
			"=shift.shift_id", // database column..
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
			"filterable,true|orderable,true|name,ObjectId|notNull,true"
			),
		new FieldDef(
			1,  // index
			FLD_ShiftName, // field name
			"=shift.shift_name", // database column..
			"", // integration name
			"", // description
			4010,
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
			true, // priviledged?
			false, // changes update parent date?
			null, // update context
			null, // default value
			null, // regex validator
			null, // validator object id
			FieldDef.parseNumber("60"), // cosnstant value
			null, // min value
			null, // max value
			"filterable,true|orderable,true|name,Name|notEmpty,true"
			),
		new FieldDef(
			2,  // index
			FLD_ShiftPeriods, // field name
			"ShiftId", // database column..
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
			"exposed,false|filterable,false|orderable,false"
			),
		new FieldDef(
			3,  // index
			FLD_CreateDate, // field name
			"=shift.create_date", // database column..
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
			4,  // index
			FLD_LastUpdateDate, // field name
			"=shift.update_date", // database column..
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
			5,  // index
			FLD_CreateUser, // field name
			"=shift.create_user", // database column..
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
			6,  // index
			FLD_LastUpdateUser, // field name
			"=shift.update_user", // database column..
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
	 * Built once from fieldDefs at class load, so each FieldDef's index must match its ID_
	 * constant and its position in the array for lookups by name to agree with lookups by index.
	 */
	private static final Map<String, Integer> fieldIdByName =
		fieldIndexByName(fieldDefs);

	private static final Map<String, Integer> fieldNameById =
		fieldIndexByIntegrationName(fieldDefs);

	/**
	 * This instance must stay declared after fieldDefs, keyIndices, joinedObjectDefs and both
	 * lookup maps, because Java runs static initializers in text order and the constructor passes
	 * those fields to the superclass; moved above them, it would receive null arrays and maps.
	 */
	public final static ShiftDef SHIFT_DEF = new ShiftDef();

	/**
	 * Marks Shift as global, so it is not scoped under another object; parentName is null to
	 * match.
	 */
	public boolean isGlobal()
	{
		return true;
	}

	private ShiftDef()
	{
		super(
			SHIFT_BO_NAME,
			SHIFT_SERVER_BO_NAME,
			SHIFT_INTEGRATION_BO_NAME,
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

		// Set after super() returns because the constraint takes this definition as its owner; it
		// makes field 1 (ShiftName) unique.
		this.uniqueConstraints = new UniqueConstraintDef[] {
			new UniqueConstraintDef(this, new int[] { 1 }, "null"),
		};
	}

	public String toString()
	{
		return "BusinessObjectDef[" + SHIFT_BO_NAME + "]";
	}

	/**
	 * Always false, so shifts cannot be created through this definition.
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
