/*
 * Defines the ResourceUsage business object over the resourceusage table in PMDB. It has six
 * fields, all ReadOnly, holding a resource id, start and end dates and three unit figures. The
 * primary key is composite, so rows are keyed by the pair ResourceObjectId and StartDate.
 * canCreate reports false, and no index, join, search or field integration data is set. The static
 * block builds the arrays and maps, then constructs the single instance returned by getInstance.
 */
package com.pelsavia.bo.schema.def;

import java.util.Map;

public class ResourceUsageDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{

	public static final String RESOURCEUSAGE_BO_NAME;
	public static final String RESOURCEUSAGE_SERVER_BO_NAME;
	public static final String RESOURCEUSAGE_INTEGRATION_BO_NAME;
	private static final String tableName = "resourceusage";
	private static final String dbName = "PMDB";
	private static final String shadowTableName = null;
	private static final String linkedTableName = null;
	/**
	 * Each ID_ constant matches its FieldDef's id and array position. The composite primary key
	 * refers to ids 0 and 1.
	 */
	public static final int ID_ResourceObjectId = 0;
	public static final String FLD_ResourceObjectId = "ResourceObjectId";
	public static final int ID_StartDate = 1;
	public static final String FLD_StartDate = "StartDate";
	public static final int ID_EndDate = 2;
	public static final String FLD_EndDate = "EndDate";
	public static final int ID_ActualUnits = 3;
	public static final String FLD_ActualUnits = "ActualUnits";
	public static final int ID_RemainingUnits = 4;
	public static final String FLD_RemainingUnits = "RemainingUnits";
	public static final int ID_Limit = 5;
	public static final String FLD_Limit = "Limit";
	/**
	 * The static block sets this to {0, 1}, the two key field ids in that order.
	 */
	private static final int primaryKeyFieldIds[];
	private static final int optionalFieldIds[];
	private static final String indexFieldNames[] = null;

	private static final String defaultSortField = null;

	private static final com.pelsavia.bo.defs.JoinedObjectDef joinedObjectDefs[];

	private static final com.pelsavia.bo.defs.FieldDef fieldDefs[];

	private static String searchIndices[];

	private static String searchDisplayField;

	private static String searchStoredFields[];

	private static final Map<String, Integer> fieldIdsByName;

	private static final Map<String, Integer> fieldIdsByAltName;

	public static final ResourceUsageDef RESOURCEUSAGE_DEF;

	public static ResourceUsageDef getInstance()
	{
		return RESOURCEUSAGE_DEF;
	}

	/**
	 * Private, so the static block's call is the only construction. It reads the static fields,
	 * which must already be assigned.
	 */
	private ResourceUsageDef()
	{
		super(RESOURCEUSAGE_BO_NAME, RESOURCEUSAGE_SERVER_BO_NAME, RESOURCEUSAGE_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyFieldIds, optionalFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAltName, joinedObjectDefs, indexFieldNames, defaultSortField, false, linkedTableName, shadowTableName);
	}

	@Override
	public String toString()
	{
		return "BusinessObjectDef[ResourceUsage]";
	}

	/**
	 * Returns false, in line with every field of this object being FieldAccess.ReadOnly.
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

	/**
	 * Order matters here. fieldDefs must be filled before the maps are derived from it, and the
	 * instance must come last, or the constructor would read unassigned statics as null.
	 */
	static 
	{
		RESOURCEUSAGE_BO_NAME = "ResourceUsage";
		RESOURCEUSAGE_INTEGRATION_BO_NAME = "";
		RESOURCEUSAGE_SERVER_BO_NAME = "ResourceUsage";
		primaryKeyFieldIds = (new int[] {
			0, 1
		});
		optionalFieldIds = new int[0];
		joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[0];
		// The field ResourceObjectId reads the column rsrc_id. The three unit fields share one
		// type code and the two dates another. Every field is ReadOnly, whereas the other
		// definitions mark only their audit fields that way.
		fieldDefs = (new com.pelsavia.bo.defs.FieldDef[] {
			new com.pelsavia.bo.defs.FieldDef(0, "ResourceObjectId", "=resourceusage.rsrc_id", 4006, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(1, "StartDate", "=resourceusage.startdate", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(2, "EndDate", "=resourceusage.enddate", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(3, "ActualUnits", "=resourceusage.actualunits", 4003, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(4, "RemainingUnits", "=resourceusage.remainingunits", 4003, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null), new com.pelsavia.bo.defs.FieldDef(5, "Limit", "=resourceusage.limit", 4003, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
		});
		searchIndices = new String[0];
		searchDisplayField = null;
		searchStoredFields = new String[0];
		// Both maps are derived from fieldDefs, so any field change must go through that array.
		fieldIdsByName = getFieldIndexByName(fieldDefs);
		fieldIdsByAltName = getFieldIndexByIntegrationName(fieldDefs);
		RESOURCEUSAGE_DEF = new ResourceUsageDef();
	}
}
