/*
 * Describes the ActivityFilter business object as a fixed schema. Its rows come from the viewpref
 * table in the PMDB database and are keyed by view_pref_id. user_name is pulled from users through
 * a *= outer join on user_id. Field ids double as positions in the fieldDefs array. The two
 * name-to-index maps are built from that array before the single shared instance is constructed,
 * because Java runs static initializers in textual order. The constructor passes everything to
 * StaticBusinessObjectDef with a where-clause on view_pref_type, then adds one unique constraint.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**************************************************************************************
 * ActivityFilter Business Object impl class.
 * This class is used to retrieve convenient object-references to fields of this BO.
 **************************************************************************************/

public class ActivityFilterDef extends StaticBusinessObjectDef
{
	///////////////////////////////////////////////////////////////////////////////////
	//
	// BusinessObject static-fields...
	//
	public static final String ACTIVITYFILTER_BO_NAME = "ActivityFilter";
	/**
	 * The server name equals the business object name, but each is handed to the superclass
	 * constructor separately, so either can change on its own.
	 */
	public static final String ACTIVITYFILTER_SERVER_BO_NAME = "ActivityFilter";
	public static final String ACTIVITYFILTER_INTEGRATION_BO_NAME = "";

	/**
	 * The join condition concatenates this constant, but the fieldDefs sources spell
	 * "=viewpref..." literally, so renaming the table means editing both places.
	 */
	private static final String viewPrefTableName = "viewpref";
	private static final String databaseName = "PMDB";
	private static final boolean isTransient = false;

	
	/**
	 * Both strings are null and go in as the last two constructor arguments. The only filter text
	 * this class supplies is the literal where-clause in the constructor.
	 */
	private static final String exclusiveFilterSql = null;
	private static final String defaultFilterSql = null;

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Field static-fields...
	//
	public static final int ID_ActivityFilterId = 0;  // (0x0000)
	/**
	 * Each ID_ constant equals the index of its FieldDef in fieldDefs, and fields are listed in id
	 * order. keyFieldIds and the joins refer to fields by these ids, so inserting a field mid-list
	 * would shift every later index.
	 */
	public static final String FLD_ActivityFilterId = "ActivityFilterId";
	public static final int ID_ActivityFilterName = 1;  // (0x0001)
	public static final String FLD_ActivityFilterName = "ActivityFilterName";
	public static final int ID_UserName = 2;  // (0x0002)
	public static final String FLD_UserName = "UserName";
	public static final int ID_UserId = 3;  // (0x0003)
	/**
	 * UserId reads viewpref.user_id and is the local side of the User join, which outer-joins
	 * users so that UserName can come from users.user_name.
	 */
	public static final String FLD_UserId = "UserId";
	public static final int ID_AssociatedUsers = 4;  // (0x0004)
	/**
	 * Sources starting with "=" name a column. Other sources name another field in this list.
	 * AssociatedUsers and GroupCalc are ServerOnly and take ActivityFilterId as their source. The
	 * two user arrays point at AssociatedUsers, and FilterCriteria, ShowInToolbar and AccessLevel
	 * point at GroupCalc.
	 */
	public static final String FLD_AssociatedUsers = "AssociatedUsers";
	public static final int ID_ActivityFilterUserIdArray = 5;  // (0x0005)
	public static final String FLD_ActivityFilterUserIdArray = "ActivityFilterUserIdArray";
	public static final int ID_ActivityFilterUserNameArray = 6;  // (0x0006)
	public static final String FLD_ActivityFilterUserNameArray = "ActivityFilterUserNameArray";
	public static final int ID_GroupCalc = 7;  // (0x0007)
	public static final String FLD_GroupCalc = "GroupCalc";
	public static final int ID_FilterCriteria = 8;  // (0x0008)
	public static final String FLD_FilterCriteria = "FilterCriteria";
	public static final int ID_FilterType = 9;  // (0x0009)
	/**
	 * FilterType defaults to VT_FILTER, one of the values in the constructor's view_pref_type
	 * list, so the default stays inside the set that clause names.
	 */
	public static final String FLD_FilterType = "FilterType";
	public static final int ID_ShowInToolbar = 10;  // (0x000a)
	public static final String FLD_ShowInToolbar = "ShowInToolbar";
	public static final int ID_AccessLevel = 11;  // (0x000b)
	public static final String FLD_AccessLevel = "AccessLevel";

	///////////////////////////////////////////////////////////////////////////////////
	//
	// BusinessObject members...
	//
	private static final int[] keyFieldIds = new int[] { 0 };
	/**
	 * Only ActivityFilterId (id 0) is a key field, and there are no secondary keys.
	 */
	private static final int[] secondaryKeyFieldIds = new int[]{};
	/**
	 * ActivityFilterName, capped at 255 characters, is the one unique field name. The
	 * UniqueConstraintDef built in the constructor covers ActivityFilterId instead.
	 */
	private static final String[] uniqueFieldNames = new String[] { FLD_ActivityFilterName };

	///////////////////////////////////////////////////////////////////////////////////
	//
	// JoinedObjectDef members...
	//
	private static final JoinedObjectDef[] joinedObjectDefs = {
		new JoinedObjectDef(
			"User",
			new String[] { viewPrefTableName + ".user_id*=users.user_id" },
			ACTIVITYFILTER_BO_NAME,
			new int[] { ID_UserId },
			"User",
			new int[] { 1 },
			DeleteMethod.Nothing,
			false,
			"1"
		),
	};

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Field members...
	//
	private static final FieldDef[] fieldDefs = {
		new FieldDef(ID_ActivityFilterId, FLD_ActivityFilterId, "=viewpref.view_pref_id", 4006, FieldAccess.None, false, true, null, null)
			,
		new FieldDef(ID_ActivityFilterName, FLD_ActivityFilterName, "=viewpref.view_pref_name", 4010, FieldAccess.None, false, true, null, null)
			.setLengthRanges(null, 255)
			,
		new FieldDef(ID_UserName, FLD_UserName, "=users.user_name", 4010, FieldAccess.None, false, true, null, null)
			,
		new FieldDef(ID_UserId, FLD_UserId, "=viewpref.user_id", 4006, FieldAccess.None, false, false, null, null)
			,
		new FieldDef(ID_AssociatedUsers, FLD_AssociatedUsers, "ActivityFilterId", 4007, FieldAccess.ServerOnly, false, false, null, null)
			,
		new FieldDef(ID_ActivityFilterUserIdArray, FLD_ActivityFilterUserIdArray, "AssociatedUsers", 4026, FieldAccess.None, true, false, null, null)
			,
		new FieldDef(ID_ActivityFilterUserNameArray, FLD_ActivityFilterUserNameArray, "AssociatedUsers", 4026, FieldAccess.None, true, false, null, null)
			,
		new FieldDef(ID_GroupCalc, FLD_GroupCalc, "ActivityFilterId", 4010, FieldAccess.ServerOnly, false, false, null, null)
			,
		new FieldDef(ID_FilterCriteria, FLD_FilterCriteria, "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
			,
		new FieldDef(ID_FilterType, FLD_FilterType, "=viewpref.view_pref_type", 4010, FieldAccess.None, false, true, null, null)
			.setDefaultValue("VT_FILTER", null)
			,
		new FieldDef(ID_ShowInToolbar, FLD_ShowInToolbar, "GroupCalc", 4009, FieldAccess.None, true, false, null, null)
			,
		new FieldDef(ID_AccessLevel, FLD_AccessLevel, "GroupCalc", 4010, FieldAccess.None, true, false, null, null)
			,
	};

	///////////////////////////////////////////////////////////////////////////////////
	//
	// ExternalSearchIndices...
	//
	private static String[] searchIndexNames = {
	};

	/**
	 * No search index is declared, so getSearchDisplayField returns null and callers must handle
	 * that.
	 */
	private static String searchDisplayFieldName = null;

	private static String[] searchStoredFieldNames = {
	};


	/**
	 * Both maps are computed from fieldDefs, which must already be initialized above. The map from
	 * fieldIndexByIntegrationName is stored under the IgnoreCase name and passed to the superclass
	 * in that slot.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fieldDefs);
	/**
	 * Map from integration name to field index.
	 */
	private static final Map<String, Integer> fieldIdsByNameIgnoreCase = fieldIndexByIntegrationName(fieldDefs);

	///////////////////////////////////////////////////////////////////////////////////
	//
	// Singleton holder of this instance.
	//
	public static final ActivityFilterDef ACTIVITYFILTER_DEF = new ActivityFilterDef();


	///////////////////////////////////////////////////////////////////////////////////
	//
	// Access to the singleton instance of this class.
	//
	public static ActivityFilterDef getInstance()
	{
		// Returns the eagerly built instance. The private constructor means no other instance is
		// made.
		return ACTIVITYFILTER_DEF;
	}


	///////////////////////////////////////////////////////////////////////////////////
	//
	// Creates the singleton instance of this definition.
	//
	private ActivityFilterDef()
	{
		// The singleton field is declared after every static array and map read here. Moving it
		// higher would run this constructor while those fields are still null.
		super(
			ACTIVITYFILTER_BO_NAME,
			ACTIVITYFILTER_SERVER_BO_NAME,
			ACTIVITYFILTER_INTEGRATION_BO_NAME,
			viewPrefTableName,
			databaseName,
			false,
			isTransient,
			keyFieldIds,
			secondaryKeyFieldIds,
			-1,
			-1,
			fieldDefs,
			fieldIdsByName,
			fieldIdsByNameIgnoreCase,
			joinedObjectDefs,
			uniqueFieldNames,
			"viewpref.view_pref_type in ('VT_RISK', 'VT_FILTER', 'VT_TMUSER_FILTER','VT_FILTER_STANDARD', 'VT_ASSIGNS_FILTER', 'VT_PROJECTS_FILTER', 'VT_PROJ_FILTER_STAND', 'VT_ASSIGNS_FILTER', 'VT_ASSGN_FILT_STAND')",
			false,
			defaultFilterSql,
			exclusiveFilterSql
			);

		// Assigned after super returns, so this array of one constraint over ActivityFilterId
		// replaces whatever the superclass left in the field.
		uniqueConstraints = new UniqueConstraintDef[1];
		uniqueConstraints[0] = new UniqueConstraintDef(this, new int[]{ID_ActivityFilterId}, "null");
	}

	@Override
	public String toString()
	{
		// A fixed label, not derived from any field values.
		return "BusinessObjectDef[ActivityFilter]";
	}

	@Override
	public boolean canCreate()
	{
		// Creation is allowed unconditionally.
		return true;
	}

	@Override
	public String[] getSearchIndices()
	{
		// Returns the same shared array on every call. It is empty here.
		return searchIndexNames;
	}

	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayFieldName;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		// Also returns the shared empty array itself, not a copy.
		return searchStoredFieldNames;
	}
}
