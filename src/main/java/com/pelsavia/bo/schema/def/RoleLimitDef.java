/*
 * Describes the RoleLimit business object as static metadata: eight fields mapped to rolelimit
 * columns in PMDB, keyed by RoleLimitId, displayed by RoleId then StartDate, and linked to the
 * Roles object through role_id. Static initializers build the join, the field array and its two
 * lookup maps in order, and the ROLELIMIT_DEF singleton passes them to the base constructor.
 * Unlike RiskTypeDef and RolePortfolioDef, its constructor assigns no sequence number or unique
 * constraint and it does not override isGlobal.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RoleLimitDef extends StaticBusinessObjectDef
{
	//===============================================
	// constants
	//===============================================

	// bo name
	public static final String ROLELIMIT_BO_NAME = "RoleLimit";
	/**
	 * Server and integration names reuse the bo name, so all three are "RoleLimit".
	 */
	public static final String ROLELIMIT_SERVER_BO_NAME = ROLELIMIT_BO_NAME;
	public static final String ROLELIMIT_INTEGRATION_BO_NAME = ROLELIMIT_BO_NAME;

	// table and schema names
	private static final String tableName = "rolelimit";

	private static final String schemaName = "PMDB";

	// field names/indices
	public static final int ID_RoleLimitId = 0;
	public static final String FLD_RoleLimitId = "RoleLimitId";
	/**
	 * ID values are positions in fieldDefs, which lists entries in ID order; RoleId at 1 is the
	 * second entry and the key used by the Role join.
	 */
	public static final int ID_RoleId = 1;
	public static final String FLD_RoleId = "RoleId";
	public static final int ID_StartDate = 2;
	public static final String FLD_StartDate = "StartDate";
	public static final int ID_MaxUnitsPerTime = 3;
	public static final String FLD_MaxUnitsPerTime = "MaxUnitsPerTime";
	public static final int ID_CreateDate = 4;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 5;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 6;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 7;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	//===============================================
	// business object def data
	//===============================================

	// primary key indices
	private static final int[] primaryKeyIndices = 
	{
		ID_RoleLimitId,
	};

	// secondary key indices
	private static final int[] secondaryKeyIndices = 
	{
	};

	// display fields
	private static final String[] displayFieldNames = 
	{
		FLD_RoleId,
		FLD_StartDate,
	};

	// not a child
	private static final String parentKeyName = null;

	/**
	 * The only join, named "Role", links rolelimit.role_id to roles.role_id, with ID_RoleId as the
	 * local field, Roles as the target object and DeleteMethod.Nothing; the RoleId field's tag
	 * refersTo,Role names this join.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = 
	{
		new JoinedObjectDef( "Role",  "rolelimit.role_id*=roles.role_id", ROLELIMIT_BO_NAME, new int[] { ID_RoleId }, "Roles", new int[] { 1 }, DeleteMethod.Nothing, false ),
	};

	/**
	 * MaxUnitsPerTime is the only entry with a string "1" and a parsed 0 in slots every other
	 * entry leaves null, and its field name differs from its column max_qty_per_hr. StartDate
	 * carries the tag name EffectiveDate, and the audit fields are ReadOnly.
	 */
	private static final FieldDef[] fieldDefs = 
	{
			new FieldDef( ID_RoleLimitId, FLD_RoleLimitId, "=rolelimit.rolelimit_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId" ),
		
			new FieldDef( ID_RoleId, FLD_RoleId, "=rolelimit.role_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,RoleObjectId|refersTo,Role" ),
	
			new FieldDef( ID_StartDate, FLD_StartDate, "=rolelimit.start_date", "", "", 4015,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,EffectiveDate" ),
	
			new FieldDef( ID_MaxUnitsPerTime, FLD_MaxUnitsPerTime, "=rolelimit.max_qty_per_hr", "", "", 4013,
			FieldAccess.None, "1", null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, FieldDef.parseNumber("0"), null, null, null, null, null, "filterable,true|orderable,true|name,MaxUnitsPerTime" ),

			new FieldDef( ID_CreateDate, FLD_CreateDate, "=rolelimit.create_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=rolelimit.update_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),

			new FieldDef( ID_CreateUser, FLD_CreateUser, "=rolelimit.create_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateUser, FLD_LastUpdateUser, "=rolelimit.update_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ),
	};

	/**
	 * Non-final and empty; getSearchIndices returns this array object itself.
	 */
	private static String[] searchIndexNames = 
	{
	};

	/**
	 * Null, so getSearchDisplayField returns null.
	 */
	private static String searchDisplayFieldName = null;
	private static String[] searchStoredFieldNames = 
	{
	};

	/**
	 * Must stay below fieldDefs, since static initializers run top to bottom and an earlier
	 * position would pass null.
	 */
	private static final Map<String, Integer> fieldIndexByName = fieldIndexByName( fieldDefs );

	/**
	 * Same ordering rule as the name map; built from fieldDefs by the inherited
	 * fieldIndexByIntegrationName.
	 */
	private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName( fieldDefs );

	//===============================================
	// singleton instance
	//===============================================

	public static final RoleLimitDef ROLELIMIT_DEF = new RoleLimitDef();

	//===============================================
	// constructors
	//===============================================

	private RoleLimitDef()
	{
		// Only the base constructor runs, so sequenceNumber and uniqueConstraints keep whatever
		// values the base class gives them. The singleton is declared after all the static data
		// passed here, so none of it is null.
		super( ROLELIMIT_BO_NAME, ROLELIMIT_SERVER_BO_NAME, ROLELIMIT_INTEGRATION_BO_NAME, tableName, schemaName,  false, false, primaryKeyIndices, secondaryKeyIndices,
			-1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, displayFieldNames, parentKeyName, false );
	}

	//===============================================
	// methods
	//===============================================

	@Override
	public String toString()
	{
		// Fixed label that ignores instance state.
		return "BusinessObjectDef[RoleLimit]";
	}

	@Override
	public boolean canCreate()
	{
		// Returns true unconditionally.
		return true;
	}

	@Override
	public String[] getSearchIndices()
	{
		// Returns the shared, empty array, not a copy.
		return searchIndexNames;
	}

	@Override
	public String getSearchDisplayField()
	{
		// Always null for this object.
		return searchDisplayFieldName;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		// Returns the shared, empty array.
		return searchStoredFieldNames;
	}

}
