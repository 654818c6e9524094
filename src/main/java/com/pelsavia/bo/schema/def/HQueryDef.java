/*
 * Describes the HQuery business object as one shared static instance. It has five fields read from
 * columns of the hquery table in PMDB, is keyed by ForeignKeyId alone, and has no joins, alternate
 * keys or search settings. Class initialization builds the field array and the lookup maps first,
 * then HQUERY_DEF, whose private constructor hands them all to StaticBusinessObjectDef. canCreate
 * reports false.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;
import com.pelsavia.bo.support.FieldRollupType;

import java.util.Map;

public class HQueryDef extends StaticBusinessObjectDef {

	public static final String HQUERY_BO_NAME = "HQuery";
	public static final String HQUERY_INTEGRATION_BO_NAME = "";
	public static final String HQUERY_SERVER_BO_NAME = "HQuery";
	private static final String tableName = "hquery";
	private static final String databaseName = "PMDB";
	/**
	 * Ids run 0 through 4 in the same order as the FieldDef entries in fields, each followed by
	 * its FLD_ name, so a new field needs an id, a name and an entry in matching position.
	 */
	public static final int ID_SessionId = 0;

	/**   "SessionId"  */
	public static final String FLD_SessionId = "SessionId";
    public static final int ID_ContextId = 1;

	/**   "ContextId"  */
	public static final String FLD_ContextId = "ContextId";
    public static final int ID_ForeignKeyId = 2;

	/**   "ForeignKeyId"  */
	public static final String FLD_ForeignKeyId = "ForeignKeyId";
    public static final int ID_OrderByValue = 3;

	/**   "OrderByValue"  */
	public static final String FLD_OrderByValue = "OrderByValue";
    public static final int ID_OrderIds = 4;

	/**   "OrderIds"  */
	public static final String FLD_OrderIds = "OrderIds";

	/**
	 * ForeignKeyId is the only key field, so SessionId and ContextId take no part in identity.
	 */
	private static final int[] primaryKeyIds = {
			ID_ForeignKeyId
		};
	private static final int[] alternateKeyIds = new int[0];
	private static final String[] extraFieldNames = null;
	private static final String defaultOrder = null;
	private static final JoinedObjectDef[] joinedObjects = new JoinedObjectDef[]{
	};
	/**
	 * Each expression is '=' followed by a column name prefixed with tableName, so renaming the
	 * table changes every column reference at once. Only OrderByValue and OrderIds are
	 * FieldAccess.ReadOnly.
	 */
	private static final FieldDef[] fields = 
	{
		new FieldDef(ID_SessionId, FLD_SessionId, "=" + tableName + ".session_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_ContextId, FLD_ContextId, "=" + tableName + ".context_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_ForeignKeyId, FLD_ForeignKeyId, "=" + tableName + ".fk_id",
			"", "", 4006, FieldAccess.None, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_OrderByValue, FLD_OrderByValue, "=" + tableName + ".order_value",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
		new FieldDef(ID_OrderIds, FLD_OrderIds, "=" + tableName + ".order_ids",
			"", "", 4010, FieldAccess.ReadOnly, null, null, FieldRollupType.NONE, null, null, 1111, null, false, false, false, false, null, null, null, null, null, null, null, null),
	};

	private static String[] searchIndices = new String[0];
	private static String searchDisplayField = null;
	private static String[] searchStoredFields = new String[0];
	/**
	 * Both maps are derived from fields and must come after it, because static initializers run in
	 * textual order.
	 */
	private static final Map<String, Integer> fieldIdsByName = fieldIndexByName(fields);
	private static final Map<String, Integer> fieldIdsByColumn = fieldIndexByIntegrationName(fields);

	/**
	 * Declared after every static the constructor reads; placed earlier, it would pass null for
	 * fields and the maps.
	 */
	public static final HQueryDef HQUERY_DEF = new HQueryDef();

	private HQueryDef()
	{
		super(HQUERY_BO_NAME, HQUERY_SERVER_BO_NAME, HQUERY_INTEGRATION_BO_NAME, tableName, databaseName,
			false, false, primaryKeyIds, alternateKeyIds, -1, -1, fields, fieldIdsByName, fieldIdsByColumn, joinedObjects, extraFieldNames, defaultOrder, false);
	}

	@Override
	public String toString()
	{
		return "BusinessObjectDef[HQuery]";
	}
	
	@Override
	public boolean canCreate() {
		
		return false;
	}

	/**
	 * The search accessors return the empty arrays and null set above, as shared static
	 * references.
	 */
	@Override
	public String[] getSearchIndices() {
		return searchIndices;
	}

	@Override
	public String getSearchDisplayField() {
		return searchDisplayField;
	}

	@Override
	public String[] getSearchStoredFields() {
		return searchStoredFields;
	}

}
