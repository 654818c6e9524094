/*
 * Describes the RolePortfolio business object as static metadata over the rlfolio table in PMDB,
 * exposed to integration under the different name "RoleTeam". Fourteen fields mix plain rlfolio
 * columns, a joined user name, an upper-cased copy of the portfolio name and two entries whose
 * expression is the field name PortfolioId instead of a column. Two joins reach the rolfolio and
 * users tables by id. Static initializers build the joins, the fields and two lookup maps in
 * order; the ROLEPORTFOLIO_DEF singleton passes them to the base constructor, then adds a unique
 * constraint on user plus name.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.DeleteMethod;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;
import com.pelsavia.enm.PortfolioType;

import java.util.Map;

public class RolePortfolioDef extends StaticBusinessObjectDef
{
	//===============================================
	// constants
	//===============================================

	// bo name
	public static final String ROLEPORTFOLIO_BO_NAME = "RolePortfolio";
	public static final String ROLEPORTFOLIO_SERVER_BO_NAME = ROLEPORTFOLIO_BO_NAME;
	/**
	 * Differs from the bo and server name, so lookups by integration name use "RoleTeam" while the
	 * other two use "RolePortfolio".
	 */
	public static final String ROLEPORTFOLIO_INTEGRATION_BO_NAME = "RoleTeam";

	// table and schema names
	private static final String tableName = "rlfolio";

	private static final String schemaName = "PMDB";

	// field names/indices
	public static final int ID_PortfolioId = 0;
	public static final String FLD_PortfolioId = "PortfolioId";
	/**
	 * ID values are positions in fieldDefs, listed in ID order; UserId at 1 is the field both the
	 * User join and the unique constraint use.
	 */
	public static final int ID_UserId = 1;
	public static final String FLD_UserId = "UserId";
	public static final int ID_PortfolioName = 2;
	public static final String FLD_PortfolioName = "PortfolioName";
	public static final int ID_PortfolioType = 3;
	public static final String FLD_PortfolioType = "PortfolioType";
	public static final int ID_PortfolioDescription = 4;
	public static final String FLD_PortfolioDescription = "PortfolioDescription";
	public static final int ID_PortfolioData = 5;
	public static final String FLD_PortfolioData = "PortfolioData";
	public static final int ID_UserName = 6;
	public static final String FLD_UserName = "UserName";
	/**
	 * RoleList at 7 and ProjectUnstaffedStaffedData at 8 carry "PortfolioId" as their expression,
	 * unlike the column expressions of the other entries.
	 */
	public static final int ID_RoleList = 7;
	public static final String FLD_RoleList = "RoleList";
	public static final int ID_ProjectUnstaffedStaffedData = 8;
	public static final String FLD_ProjectUnstaffedStaffedData = "ProjectUnstaffedStaffedData";
	/**
	 * Computed with SQL upper() over rlfolio_name and marked ReadOnly, so it is derived from the
	 * name rather than stored separately.
	 */
	public static final int ID_UpperPortfolioName = 9;
	public static final String FLD_UpperPortfolioName = "UpperPortfolioName";
	public static final int ID_CreateDate = 10;
	public static final String FLD_CreateDate = "CreateDate";
	public static final int ID_LastUpdateDate = 11;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";
	public static final int ID_CreateUser = 12;
	public static final String FLD_CreateUser = "CreateUser";
	public static final int ID_LastUpdateUser = 13;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	//===============================================
	// business object def data
	//===============================================

	// primary key indices
	private static final int[] primaryKeyIndices = 
	{
		ID_PortfolioId,
	};

	// secondary key indices
	private static final int[] secondaryKeyIndices = 
	{
	};

	// display fields
	private static final String[] displayFieldNames = 
	{
		FLD_PortfolioName,
		FLD_RoleList,
	};

	// not a child
	private static final String parentKeyName = null;

	/**
	 * The first join has a null name and ties rlfolio_id to the rolfolio table with
	 * DeleteMethod.DeleteRow. The second, "User", ties user_id to users.user_id with
	 * DeleteMethod.Nothing and supplies the users.user_name column read by the UserName field.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = 
	{
		new JoinedObjectDef( null,  "rlfolio.rlfolio_id*=rolfolio.rlfolio_id", ROLEPORTFOLIO_BO_NAME, new int[] { ID_PortfolioId }, "RoleRolePortfolio", new int[] { 0 }, DeleteMethod.DeleteRow, false ),
		new JoinedObjectDef( "User",  "rlfolio.user_id*=users.user_id", ROLEPORTFOLIO_BO_NAME, new int[] { ID_UserId }, "User", new int[] { 1 }, DeleteMethod.Nothing, false ),
	};

	/**
	 * The PortfolioType default comes from PortfolioType.getPortfolioType("pt_man").toString(),
	 * evaluated once during class initialization; it also passes the type name "PortfolioType" and
	 * a parsed 20. PortfolioName has notEmpty,true and a parsed 40, and PortfolioDescription a
	 * parsed 255. PortfolioData is the only entry with FieldAccess.ServerOnly, and several
	 * entries, including it, pass null for the trailing tag string.
	 */
	private static final FieldDef[] fieldDefs = 
	{
			new FieldDef( ID_PortfolioId, FLD_PortfolioId, "=rlfolio.rlfolio_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, true, null, null, null, null, null, null, null, "name,ObjectId|filterable,true|orderable,true" ),
		
			new FieldDef( ID_UserId, FLD_UserId, "=rlfolio.user_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null, null, null, "name,UserObjectId|filterable,true|orderable,true" ),
	
			new FieldDef( ID_PortfolioName, FLD_PortfolioName, "=rlfolio.rlfolio_name", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true" ),
	
			new FieldDef( ID_PortfolioType, FLD_PortfolioType, "=rlfolio.rlfolio_type", "", "", 4011,
			FieldAccess.None, PortfolioType.getPortfolioType("pt_man").toString(), null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, "PortfolioType", FieldDef.parseNumber("20"), null, null, null ),
	
			new FieldDef( ID_PortfolioDescription, FLD_PortfolioDescription, "=rlfolio.rlfolio_descr", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("255"), null, null, "filterable,true|orderable,true|name,Description" ),
	
			new FieldDef( ID_PortfolioData, FLD_PortfolioData, "=rlfolio.rlfolio_data", "", "", 4018,
			FieldAccess.ServerOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
		
			new FieldDef( ID_UserName, FLD_UserName, "=users.user_name", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, FieldDef.parseNumber("32"), null, null, "filterable,true|orderable,true|name,UserName|access,ReadOnly" ),
	
			new FieldDef( ID_RoleList, FLD_RoleList, "PortfolioId", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, true, null, null, null, null, null, null, null, null ),
	
			new FieldDef( ID_ProjectUnstaffedStaffedData, FLD_ProjectUnstaffedStaffedData, "PortfolioId", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
	
			new FieldDef( ID_UpperPortfolioName, FLD_UpperPortfolioName, "=upper(rlfolio.rlfolio_name)", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null ),
	
			new FieldDef( ID_CreateDate, FLD_CreateDate, "=rlfolio.create_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=rlfolio.update_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),

			new FieldDef( ID_CreateUser, FLD_CreateUser, "=rlfolio.create_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateUser, FLD_LastUpdateUser, "=rlfolio.update_user", "", "", 4010,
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
	 * Built from fieldDefs and so must stay below it; static initializers run top to bottom.
	 */
	private static final Map<String, Integer> fieldIndexByName = fieldIndexByName( fieldDefs );

	/**
	 * Same ordering rule, using the inherited fieldIndexByIntegrationName.
	 */
	private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName( fieldDefs );

	//===============================================
	// singleton instance
	//===============================================

	public static final RolePortfolioDef ROLEPORTFOLIO_DEF = new RolePortfolioDef();

	//===============================================
	// constructors
	//===============================================

	private RolePortfolioDef()
	{
		// The singleton is declared after the joins, fields and maps, so all of them are set when
		// passed here.
		super( ROLEPORTFOLIO_BO_NAME, ROLEPORTFOLIO_SERVER_BO_NAME, ROLEPORTFOLIO_INTEGRATION_BO_NAME, tableName, schemaName,  false, false, primaryKeyIndices, secondaryKeyIndices,
			-1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, displayFieldNames, parentKeyName, false );

		// Assigned after super because it needs this; the constraint spans two fields, UserId then
		// PortfolioName, and passes the literal string "null".
		uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef( this, new int[] { ID_UserId, ID_PortfolioName }, "null" ) };
	}

	//===============================================
	// methods
	//===============================================

	@Override
	public String toString()
	{
		// Fixed label using the bo name, not the "RoleTeam" integration name.
		return "BusinessObjectDef[RolePortfolio]";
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
		// Always null here.
		return searchDisplayFieldName;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		// Returns the shared, empty array.
		return searchStoredFieldNames;
	}

	//---------------------------------------------
	// misc
	//---------------------------------------------
	@Override
	public boolean isGlobal()
	{
		// Returns true unconditionally, as RiskTypeDef does.
		return true;
	}

}
