/*
 * Defines the PxProjectPortfolio business object over table pfoliox in schema PMDB with four
 * fields: PortfolioId, UserName, CreateDate and LastUpdateDate. Their ids 0 to 3 follow the order
 * of fieldDefs, and only the two date fields are FieldAccess.ReadOnly. Class loading builds the
 * field array, the key ids and the two lookup maps first, then creates the single instance that
 * getInstance returns.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 *
 * "PxProjectPortfolioDef" Static Object Definition.
 */
public class PxProjectPortfolioDef extends StaticBusinessObjectDef
{
	/**
	 * The static BO name.
	 */
	public static final String PXPROJECTPORTFOLIO_BO_NAME = "PxProjectPortfolio";

	/**
	 * The static Integration BO name.
	 */
	public static final String PXPROJECTPORTFOLIO_INTEGRATION_BO_NAME = "";

	/**
	 * The static Server BO name.
	 */
	public static final String PXPROJECTPORTFOLIO_SERVER_BO_NAME = "PxProjectPortfolio";

	/**
	 * The column expressions in fieldDefs all start with "=pfoliox.", matching this table name.
	 */
	private static final String tableName = "pfoliox";
	private static final String schemaName = "PMDB";
	private static final String parentRelationName = null;
	private static final String parentRelationAlias = null;

	// PortfolioId
	/**
	 * Field Id.
	 */
	public static final int ID_PortfolioId = 0;
	/**
	 * Field name, Enumerated value = "PortfolioId".
	 */
	public static final String FLD_PortfolioId = "PortfolioId";

	// UserName
	/**
	 * Field Id.
	 */
	public static final int ID_UserName = 1;
	/**
	 * Field name, Enumerated value = "UserName".
	 */
	public static final String FLD_UserName = "UserName";

	// CreateDate
	/**
	 * Field Id.
	 */
	public static final int ID_CreateDate = 2;
	/**
	 * Field name, Enumerated value = "CreateDate".
	 */
	public static final String FLD_CreateDate = "CreateDate";

	// LastUpdateDate
	/**
	 * Field Id.
	 */
	public static final int ID_LastUpdateDate = 3;
	/**
	 * Field name, Enumerated value = "LastUpdateDate".
	 */
	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	// Field Array
	private static final FieldDef[] fieldDefs =
	new FieldDef[] {
		new FieldDef(ID_PortfolioId, FLD_PortfolioId, "=pfoliox.pfolio_id", 4006, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_UserName, FLD_UserName, "=pfoliox.username", 4010, FieldAccess.None, false, false, null, null),
		new FieldDef(ID_CreateDate, FLD_CreateDate, "=pfoliox.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
		new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=pfoliox.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
	};

	private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};
	/**
	 * PortfolioId, id 0, alone forms the key, mapped to column pfoliox.pfolio_id.
	 */
	private static final int[] keyFieldIds = new int[] {
		ID_PortfolioId,
	};
	private static final String referencedName = null;
	private static final String[] referencedNames = null;
	private static final int[] indexFieldIds = new int[] {};

	/**
	 * Derived from fieldDefs while the class initializes, so these lines depend on fieldDefs being
	 * declared above them.
	 */
	private static final Map<String,Integer> fieldIdsByName = getFieldIndexByName( fieldDefs );
	private static final Map<String,Integer> fieldIdsByColumn = getFieldIndexByIntegrationName( fieldDefs );

	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];

	/**
	 * Returns the same shared instance on every call.
	 */
	public static PxProjectPortfolioDef getInstance()
	{
	    return PXPROJECTPORTFOLIO_DEF;
	}

	/**
	 * Private, so no instance exists apart from PXPROJECTPORTFOLIO_DEF.
	 */
	private PxProjectPortfolioDef()
	{
		super(
				PXPROJECTPORTFOLIO_BO_NAME,
				PXPROJECTPORTFOLIO_SERVER_BO_NAME,
				PXPROJECTPORTFOLIO_INTEGRATION_BO_NAME,
				tableName,
				schemaName,
				false,
				false,
				keyFieldIds,
				indexFieldIds,
				-1,
				-1,
				fieldDefs,
				fieldIdsByName,
				fieldIdsByColumn,
				joinedObjectDefs,
				referencedNames,
				referencedName,
				false,
				parentRelationAlias,
				parentRelationName
			);
	}

	/**
	 * Unconditionally false for this definition.
	 */
	@Override
	public boolean canCreate()
	{
		return false;
	}

	@Override
	public String[] getSearchIndices()
	{
		return searchIndices;
	}

	@Override
	public String getSearchDisplayField()
	{
		return searchDisplayField;
	}

	@Override
	public String[] getSearchStoredFields()
	{
		return searchStoredFields;
	}

	@Override
	public String toString()
	{
		// Yields "BusinessObjectDef[PxProjectPortfolio]".
		return "BusinessObjectDef[" + PXPROJECTPORTFOLIO_BO_NAME + "]";
	}

	/**
	 * Kept as the last static field so the arrays and maps above are initialized before the
	 * constructor passes them to the base class; moved earlier, those fields would still be null.
	 */
	public static final PxProjectPortfolioDef PXPROJECTPORTFOLIO_DEF = new PxProjectPortfolioDef();
}
