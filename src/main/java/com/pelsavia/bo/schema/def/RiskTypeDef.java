/*
 * Describes the RiskType business object as fixed static metadata: the risktype table in the PMDB
 * schema, seven fields with their column expressions, a one-field primary key, a display field, a
 * sequence-number field and a unique constraint on the name. Static initializers build the arrays
 * and lookup maps in declaration order, and the single RISKTYPE_DEF instance then hands them to
 * the StaticBusinessObjectDef constructor. The overrides only return fixed flags and the empty
 * search settings.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.SequenceNumberDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.defs.UniqueConstraintDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class RiskTypeDef extends StaticBusinessObjectDef
{
	//===============================================
	// constants
	//===============================================

	// bo name
	public static final String RISKTYPE_BO_NAME = "RiskType";
	/**
	 * Server and integration names both reuse the bo name, so all three names resolve to
	 * "RiskType".
	 */
	public static final String RISKTYPE_SERVER_BO_NAME = RISKTYPE_BO_NAME;
	public static final String RISKTYPE_INTEGRATION_BO_NAME = RISKTYPE_BO_NAME;

	// table and schema names
	private static final String tableName = "risktype";

	private static final String schemaName = "PMDB";

	// field names/indices
	public static final int ID_RiskTypeId = 0;
	/**
	 * Entries in fieldDefs are listed in ID order, so each ID_ value is also that entry's array
	 * position; for example ID_RiskTypeName = 2 is the third entry, and the matching FLD_ string
	 * is the name passed with it.
	 */
	public static final String FLD_RiskTypeId = "RiskTypeId";

	public static final int ID_SequenceNumber = 1;
	public static final String FLD_SequenceNumber = "SequenceNumber";

	public static final int ID_RiskTypeName = 2;
	public static final String FLD_RiskTypeName = "RiskTypeName";

	public static final int ID_CreateDate = 3;
	public static final String FLD_CreateDate = "CreateDate";

	public static final int ID_LastUpdateDate = 4;
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	public static final int ID_CreateUser = 5;
	public static final String FLD_CreateUser = "CreateUser";

	public static final int ID_LastUpdateUser = 6;
	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	//===============================================
	// business object def data
	//===============================================

	// primary key indices
	private static final int[] primaryKeyIndices = 
	{
		ID_RiskTypeId,
	};

	// secondary key indices
	private static final int[] secondaryKeyIndices = 
	{
	};

	// display fields
	private static final String[] displayFieldNames = 
	{
		FLD_RiskTypeName,
	};

	// not a child
	private static final String parentKeyName = null;

	/**
	 * No joined objects, so every field expression refers only to risktype columns.
	 */
	private static final JoinedObjectDef[] joinedObjectDefs = 
	{

	};

	/**
	 * RiskTypeId alone carries notNull,true in its trailing tag string, and RiskTypeName alone
	 * carries notEmpty,true plus a parsed 40. The four audit fields use FieldAccess.ReadOnly and
	 * repeat access,ReadOnly in their tags.
	 */
	private static final FieldDef[] fieldDefs = 
	{
			new FieldDef( ID_RiskTypeId, FLD_RiskTypeId, "=risktype.risk_type_id", "", "", 4006,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,ObjectId|notNull,true" ),
		
			new FieldDef( ID_SequenceNumber, FLD_SequenceNumber, "=risktype.seq_num", "", "", 4007,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, null, null, null, "filterable,true|orderable,true|name,SequenceNumber" ),
	
			new FieldDef( ID_RiskTypeName, FLD_RiskTypeName, "=risktype.risk_type", "", "", 4010,
			FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, true, false, null, null, null, null, FieldDef.parseNumber("40"), null, null, "filterable,true|orderable,true|name,Name|notEmpty,true" ),

			new FieldDef( ID_CreateDate, FLD_CreateDate, "=risktype.create_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateDate|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateDate, FLD_LastUpdateDate, "=risktype.update_date", "", "", 4001,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateDate|filterable,true|orderable,true|access,ReadOnly" ),

			new FieldDef( ID_CreateUser, FLD_CreateUser, "=risktype.create_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,CreateUser|filterable,true|orderable,true|access,ReadOnly" ),
	
			new FieldDef( ID_LastUpdateUser, FLD_LastUpdateUser, "=risktype.update_user", "", "", 4010,
			FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, "name,LastUpdateUser|filterable,true|orderable,true|access,ReadOnly" ),
	};

	/**
	 * Non-final and empty; getSearchIndices returns this same array object rather than a copy, so
	 * a change made through it is seen by every caller.
	 */
	private static String[] searchIndexNames = 
	{
	};

	/**
	 * Left null, so getSearchDisplayField hands null to its callers.
	 */
	private static String searchDisplayFieldName = null;
	private static String[] searchStoredFieldNames = 
	{
	};

	/**
	 * Static initializers run in textual order, so this must stay below fieldDefs; placed above
	 * it, the inherited helper would receive null.
	 */
	private static final Map<String, Integer> fieldIndexByName = fieldIndexByName( fieldDefs );

	/**
	 * Follows the same ordering rule, built by the inherited fieldIndexByIntegrationName from the
	 * same fieldDefs array.
	 */
	private static final Map<String, Integer> fieldIndexByAlias = fieldIndexByIntegrationName( fieldDefs );

	//===============================================
	// singleton instance
	//===============================================

	public static final RiskTypeDef RISKTYPE_DEF = new RiskTypeDef();

	//===============================================
	// constructors
	//===============================================

	private RiskTypeDef()
	{
		// RISKTYPE_DEF is declared after every array and map it uses, so they are already set
		// here; declared earlier, the non-constant arrays and maps would be passed as null.
		super( RISKTYPE_BO_NAME, RISKTYPE_SERVER_BO_NAME, RISKTYPE_INTEGRATION_BO_NAME, tableName, schemaName,  false, false, primaryKeyIndices, secondaryKeyIndices,
			-1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, displayFieldNames, parentKeyName, false );

		// Assigned after super because it needs this; it registers the single field
		// ID_SequenceNumber with a SequenceNumberDef.
		sequenceNumber = new SequenceNumberDef( this, new int[] { ID_SequenceNumber } );
		// One constraint covering only RiskTypeName; the third argument is the four-letter string
		// "null", not a null reference.
		uniqueConstraints = new UniqueConstraintDef[] { new UniqueConstraintDef( this, new int[] { ID_RiskTypeName }, "null" ) };
	}

	//===============================================
	// methods
	//===============================================

	@Override
	public String toString()
	{
		// Fixed label that does not depend on any instance state.
		return "BusinessObjectDef[RiskType]";
	}

	@Override
	public boolean canCreate()
	{
		return true;
	}

	@Override
	public String[] getSearchIndices()
	{
		// Returns the shared, empty array itself.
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
		return searchStoredFieldNames;
	}

	//---------------------------------------------
	// misc
	//---------------------------------------------
	@Override
	public boolean isGlobal()
	{
		// Returns true unconditionally, whatever the base class would report.
		return true;
	}

}
