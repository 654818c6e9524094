/*
 * Defines the MMResource business object over the rsrc table of MMDB as twenty-two fields, each
 * bound by a FieldDef to a column expression. Three joins link a resource to its parent and its
 * children within the same object, and to its primary role in MMRoles. Class initialization builds
 * the field lookup maps from fieldDefs, then creates the single instance MMRESOURCE_DEF. Its
 * private constructor passes everything to StaticBusinessObjectDef and attaches a sequence
 * definition keyed with the parent id and a uniqueness rule on the short name. Search settings
 * stay empty, and canCreate reports false.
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
import com.pelsavia.enm.ResourceType;

import java.util.Map;

public class MMResourceDef extends StaticBusinessObjectDef 
{
	public final static String MMRESOURCE_BO_NAME = "MMResource";
	public final static String MMRESOURCE_SERVER_BO_NAME = "MMResource";
	public final static String MMRESOURCE_INTEGRATION_BO_NAME = "";
	private static final String tableName = "rsrc";
	private static final String databaseName = "MMDB";

	/**
	 * ID_ values run 0 through 21 and match each FieldDef's position in fieldDefs. A field
	 * inserted in the array shifts every later position, so these constants must be renumbered
	 * with it.
	 */
	public final static int ID_ResourceId = 0;
	public final static String FLD_ResourceId = "ResourceId";
	public final static int ID_ParentResourceId = 1;
	public final static String FLD_ParentResourceId = "ParentResourceId";
	public final static int ID_SequenceNum = 2;
	public final static String FLD_SequenceNum = "SequenceNum";
	public final static int ID_PrimaryRoleId = 3;
	public final static String FLD_PrimaryRoleId = "PrimaryRoleId";
	public final static int ID_ResourceShortName = 4;
	public final static String FLD_ResourceShortName = "ResourceShortName";
	public final static int ID_UpperResourceShortName = 5;
	public final static String FLD_UpperResourceShortName = "UpperResourceShortName";
	public final static int ID_ResourceName = 6;
	public final static String FLD_ResourceName = "ResourceName";
	public final static int ID_UpperResourceName = 7;
	public final static String FLD_UpperResourceName = "UpperResourceName";
	public final static int ID_ResourceTitleName = 8;
	public final static String FLD_ResourceTitleName = "ResourceTitleName";
	public final static int ID_ResourceType = 9;
	public final static String FLD_ResourceType = "ResourceType";
	public final static int ID_DistinctResourceType = 10;
	public final static String FLD_DistinctResourceType = "DistinctResourceType";
	public final static int ID_EmailAddress = 11;
	public final static String FLD_EmailAddress = "EmailAddress";
	public final static int ID_EmployeeId = 12;
	public final static String FLD_EmployeeId = "EmployeeId";
	public final static int ID_OfficePhone = 13;
	public final static String FLD_OfficePhone = "OfficePhone";
	public final static int ID_DefaultUnitsPerTime = 14;
	public final static String FLD_DefaultUnitsPerTime = "DefaultUnitsPerTime";
	public final static int ID_MaxUnitsPerTime = 15;
	public final static String FLD_MaxUnitsPerTime = "MaxUnitsPerTime";
	public final static int ID_OverTimeAllowedFlag = 16;
	public final static String FLD_OverTimeAllowedFlag = "OverTimeAllowedFlag";
	public final static int ID_OvertimeFactor = 17;
	public final static String FLD_OvertimeFactor = "OvertimeFactor";
	public final static int ID_Guid = 18;
	public final static String FLD_Guid = "Guid";
	public final static int ID_CostQtyType = 19;
	public final static String FLD_CostQtyType = "CostQtyType";
	public final static int ID_CostPerQuantity = 20;
	public final static String FLD_CostPerQuantity = "CostPerQuantity";
	public final static int ID_ResourceNotes = 21;
	public final static String FLD_ResourceNotes = "ResourceNotes";

	/**
	 * ParentResourceId is supplied as the alternate key, and keyFieldNames is null rather than an
	 * empty array.
	 */
	private static final int[] keyIds = { ID_ResourceId };
	private static final int[] altKeyIds = { ID_ParentResourceId };
	private static final String[] keyFieldNames = null;
	private static final String orderByClause = null;

	/**
	 * ResourceParent and ResourceChild are mirror self-joins on rsrc: one maps ParentResourceId to
	 * ResourceId, the other maps ResourceId to ParentResourceId. Only the child join uses
	 * DeleteMethod.DeleteRow; the parent and role joins use DeleteMethod.Nothing. The role join
	 * reaches field index 1 of MMRoles through PrimaryRoleId.
	 */
	private static final JoinedObjectDef joinedObjectDefs[] =
	{
		new JoinedObjectDef("ResourceParent",
			"rsrc.parent_rsrc_id*=rsrc.rsrc_id",
			MMRESOURCE_BO_NAME,
			new int[] { ID_ParentResourceId }, 
			"MMResource", 
			new int[] { ID_ResourceId }, 
			DeleteMethod.Nothing, 
			false
		),
		new JoinedObjectDef("Roles",
			"rsrc.role_id*=roles.role_id",
			MMRESOURCE_BO_NAME,
			new int[] { ID_PrimaryRoleId }, 
			"MMRoles", 
			new int[] { 1 }, 
			DeleteMethod.Nothing, 
			false
		),
		new JoinedObjectDef("ResourceChild",
			"rsrc.rsrc_id*=rsrc.parent_rsrc_id",
			MMRESOURCE_BO_NAME,
			new int[] { ID_ResourceId }, 
			"MMResource", 
			new int[] { ID_ParentResourceId }, 
			DeleteMethod.DeleteRow, 
			false
		),
	};

	/**
	 * Three entries are derived and marked ReadOnly: upper() of the short name, upper() of the
	 * name, and distinct() of rsrc_type. CostPerQuantity alone reads from the rsrcrate table
	 * rather than rsrc. The ResourceType default comes from
	 * ResourceType.getResourceType("labor").toString() during class initialization, so an
	 * exception there surfaces as ExceptionInInitializerError and leaves MMResourceDef unusable.
	 * OvertimeFactor is the only entry that passes numbers, 0 and 10, in the two slots after its
	 * "false" argument.
	 */
	private
	static
	final
	FieldDef[] fieldDefs =
	{
		new FieldDef(ID_ResourceId, FLD_ResourceId,
		 "=rsrc.rsrc_id",
		 "", "", 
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
		 true,
		 null, null, null, null,
		 null,
		 null,
		 null,
		 null
		),

		new FieldDef(ID_ParentResourceId, FLD_ParentResourceId,
		 "=rsrc.parent_rsrc_id",
		 "", "", 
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
		 true, null, null, null, null, null, null, null, null),

		new FieldDef(ID_SequenceNum, FLD_SequenceNum,
		 "=rsrc.rsrc_seq_num",
		 "", "", 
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
		 true, 
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_PrimaryRoleId, FLD_PrimaryRoleId,
		 "=rsrc.role_id",
		 "", "", 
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
		 true, 
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_ResourceShortName, FLD_ResourceShortName,
		 "=rsrc.rsrc_short_name",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("40"), null, null, null
		),

		new FieldDef(ID_UpperResourceShortName, FLD_UpperResourceShortName,
		 "=upper(rsrc.rsrc_short_name)",
		 "", "",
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
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_ResourceName, FLD_ResourceName,
		 "=rsrc.rsrc_name",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("100"), null, null, null
		),

		new FieldDef(ID_UpperResourceName, FLD_UpperResourceName,
		 "=upper(rsrc.rsrc_name)",
		 "", "", 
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
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_ResourceTitleName, FLD_ResourceTitleName,
		 "=rsrc.rsrc_title_name",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("100"), null, null, null
		),

		new FieldDef(ID_ResourceType, FLD_ResourceType,
		 "=rsrc.rsrc_type",
		 "", "", 
		 4011, 
		 FieldAccess.None, 
		 ResourceType.
		 getResourceType("labor").toString(),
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
		 null, null, null, "ResourceType", null, null, null, null),

		new FieldDef(ID_DistinctResourceType, FLD_DistinctResourceType,
		 "=distinct(rsrc.rsrc_type)",
		 "", "",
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
		 null, null, null, null, null, null, null, null
		),

		new FieldDef(ID_EmailAddress, FLD_EmailAddress,
		 "=rsrc.email_addr",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("120"), null, null, null
		),

		new FieldDef(ID_EmployeeId, FLD_EmployeeId,
		 "=rsrc.employee_code",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("40"), null, null, null
		),

		new FieldDef(ID_OfficePhone, FLD_OfficePhone,
		 "=rsrc.office_phone",
		 "", "", 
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
		 null, null, null, null, FieldDef.parseNumber("32"), null, null, null
		),

		new FieldDef(ID_DefaultUnitsPerTime, FLD_DefaultUnitsPerTime,
		 "=rsrc.def_qty_per_hr",
		 "", "", 
		 4013, 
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
		 false, 
		 false, 
		 "false", null, null, null, null , null, null, null 
		),

		new FieldDef(ID_MaxUnitsPerTime, FLD_MaxUnitsPerTime,
		 "=rsrc.max_qty_per_hr",
		 "", "", 
		 4013, 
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
		 false, 
		 false, 
		 "false", null, null, null, null , null, null, null 
		),

		new FieldDef(ID_OverTimeAllowedFlag, FLD_OverTimeAllowedFlag,
		 "=rsrc.ot_flag",
		 "", "", 
		 4017, 
		 FieldAccess.None, 
		 "N", 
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
		 null, null, null, null, FieldDef.parseNumber("1"), null, null, null
		),

		new FieldDef(ID_OvertimeFactor, FLD_OvertimeFactor,
		 "=rsrc.ot_factor",
		 "", "", 
		 4005, 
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
		 "false",FieldDef.parseNumber("0"),FieldDef.parseNumber("10"), null, 
		null, null, null, null),

		new FieldDef(ID_Guid, FLD_Guid,
		 "=rsrc.guid",
		 "", "", 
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
		 true, 
		 null, null, null, null, FieldDef.parseNumber("22"), null, null, null
		),

		new FieldDef(ID_CostQtyType, FLD_CostQtyType,
		 "=rsrc.cost_qty_type",
		 "", "", 
		 4010, 
		 FieldAccess.None, 
		 "QT_Hour", 
		 null, 
		 FieldRollupType.NONE, 
		 null,
		 null,
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 true, 
		 null, null, null, null, 
		 FieldDef.parseNumber("24"), 
		null, null, null),

		new FieldDef(ID_CostPerQuantity, FLD_CostPerQuantity,
		 "=rsrcrate.cost_per_qty",
		 "", "", 
		 4002, 
		 FieldAccess.None, 
		 "0", 
		 null, 
		 FieldRollupType.NONE, 
		 null,
		 null,
		 1111, 
		 null, 
		 false, 
		 false, 
		 false, 
		 true, 
		 "false", null, null, null, null 
		 ,null , null, null
		),

		new FieldDef(ID_ResourceNotes, FLD_ResourceNotes,
		 "=rsrc.rsrc_notes",
		 "", "", 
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
		 null, null, null, null, null, null, null, null
		)
	};

	/**
	 * Search indices and stored fields start as empty arrays and the display field as null. The
	 * fields are not final, but nothing in this class reassigns them after the static block.
	 */
	private static String[]                searchIndices;
	private static String                  searchDisplayField;
	private static String[]                searchStoredFields;

	/**
	 * Built once from fieldDefs by the inherited helpers in the static block and passed to
	 * super(...) in the constructor.
	 */
	private static final Map<String, Integer>                fieldIndexByName;
	private static final Map<String, Integer>                fieldIndexByColumn;

	/**
	 * Must stay above MMRESOURCE_DEF, because static initializers run top to bottom and the
	 * constructor reads these maps. fieldDefs, including the ResourceType default lookup, is
	 * evaluated earlier still.
	 */
	static
	{
		searchIndices = new String[0];
		searchDisplayField = null;
		searchStoredFields = new String[0];
		fieldIndexByName = fieldIndexByName(fieldDefs);
		fieldIndexByColumn = fieldIndexByIntegrationName(fieldDefs);
	}

	/**
	 * The only instance; with the constructor private, other code reaches this definition through
	 * this constant.
	 */
	public static final MMResourceDef MMRESOURCE_DEF =
			new MMResourceDef();

	private MMResourceDef()
	{
		// The superclass takes these arguments by position, so keyIds, altKeyIds, fieldDefs and
		// the two maps must stay in this order.
		super(MMRESOURCE_BO_NAME,
			MMRESOURCE_SERVER_BO_NAME,
			MMRESOURCE_INTEGRATION_BO_NAME,
			tableName, databaseName,
			false, 
			false, 
			keyIds,
			altKeyIds, 
			-1,
			-1, 
			fieldDefs,
			fieldIndexByName, 
			fieldIndexByColumn, 
			joinedObjectDefs, 
			keyFieldNames, orderByClause,
			false);

		// The sequence is defined over ParentResourceId and then SequenceNum, with the parent id
		// listed ahead of the sequence field. It is assigned after super(...) returns, so the
		// superclass constructor never sees it.
		sequenceNumber = new SequenceNumberDef(this, new int[] { ID_ParentResourceId, ID_SequenceNum });
		// Uniqueness is declared on ResourceShortName only; the third argument is the string
		// "null", not a null reference.
		uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef(this, new int[] { ID_ResourceShortName }, "null") };
	}

	public String toString()
	{
		return "BusinessObjectDef[MMResource]";
	}

	/**
	 * Fixed to false regardless of any field or state.
	 */
	public boolean canCreate()
	{
		return false;
	}

	/**
	 * Returns the static array directly, so a caller's writes change it for every other caller.
	 */
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	/**
	 * Returns null, since the static block never assigns a display field.
	 */
	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	/**
	 * Returns the same shared empty array on every call.
	 */
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

}
