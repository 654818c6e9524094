/*
 * Defines the ResourceLocation business object over the rsrcloc table in PMDB: eight fields that
 * tie a resource to a longitude and latitude, plus create and update audit columns. Unlike the
 * other two definitions here, it reports itself global and creatable, uses ResourceLocation for
 * all three object names and lists three index fields. Every field also carries integration
 * attributes, and the constructor declares a unique constraint. As in the others, the static block
 * builds the arrays and maps, then constructs the single instance returned by getInstance.
 */
package com.pelsavia.bo.schema.def;

import java.util.Map;

public class ResourceLocationDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{

	public static final String RESOURCELOCATION_BO_NAME;
	public static final String RESOURCELOCATION_SERVER_BO_NAME;
	public static final String RESOURCELOCATION_INTEGRATION_BO_NAME;
	private static final String tableName = "rsrcloc";
	private static final String dbName = "PMDB";
	private static final String shadowTableName = null;
	private static final String linkedTableName = null;
	/**
	 * ID_ values match the FieldDef ids and array positions 0 through 7. The primary key, the
	 * unique constraint and the index list below all refer to fields by these numbers or names.
	 */
	public static final int ID_ResourceLocationId = 0;
	public static final String FLD_ResourceLocationId = "ResourceLocationId";
	public static final int ID_ResourceId = 1;
	public static final String FLD_ResourceId = "ResourceId";
	public static final int ID_Longitude = 2;
	public static final String FLD_Longitude = "Longitude";
	public static final int ID_Latitude = 3;
	public static final String FLD_Latitude = "Latitude";
	public static final int ID_CreateDate = 4;
	public static final String FLD_CreateDate = "CreateDate";

	public static final int ID_LastUpdateDate = 5;

	public static final String FLD_LastUpdateDate = "LastUpdateDate";

	public static final int ID_CreateUser = 6;

	public static final String FLD_CreateUser = "CreateUser";

	public static final int ID_LastUpdateUser = 7;

	public static final String FLD_LastUpdateUser = "LastUpdateUser";

	private static final int primaryKeyFieldIds[];

	private static final int optionalFieldIds[];

	private static final String indexFieldNames[];

	private static final String defaultSortField = null;

	private static final com.pelsavia.bo.defs.JoinedObjectDef joinedObjectDefs[];

	private static final com.pelsavia.bo.defs.FieldDef fieldDefs[];

	private static String searchIndices[];

	private static String searchDisplayField;

	private static String searchStoredFields[];

	private static final Map<String, Integer> fieldIdsByName;

	private static final Map<String, Integer> fieldIdsByAltName;

	public static final ResourceLocationDef RESOURCELOCATION_DEF;

	/**
	 * Overrides the superclass result with true. Of the three definitions here, only this one
	 * overrides isGlobal.
	 */
	@Override
	public boolean isGlobal()
	{
		return true;
	}

	public static ResourceLocationDef getInstance()
	{
		return RESOURCELOCATION_DEF;
	}

	/**
	 * super must run first, and only then is uniqueConstraints set on the new instance. The single
	 * constraint lists field id 1, ResourceId, so the definition declares ResourceId unique across
	 * rsrcloc rows.
	 */
	private ResourceLocationDef()
	{
		super(RESOURCELOCATION_BO_NAME, RESOURCELOCATION_SERVER_BO_NAME, RESOURCELOCATION_INTEGRATION_BO_NAME, tableName, dbName, false, false, primaryKeyFieldIds, optionalFieldIds, -1, -1, fieldDefs, fieldIdsByName, fieldIdsByAltName, joinedObjectDefs, indexFieldNames, defaultSortField, false, linkedTableName, shadowTableName);
		uniqueConstraints = (new com.pelsavia.bo.defs.UniqueConstraintDef[] {
			new com.pelsavia.bo.defs.UniqueConstraintDef(this, (new int[] {
				1
			}), "null")
		});
	}

	@Override
	public String toString()
	{
		return "BusinessObjectDef[ResourceLocation]";
	}

	/**
	 * Returns true, unlike PxWbsStepDef and ResourceUsageDef, which both return false.
	 */
	@Override
	public boolean canCreate()
	{
		return true;
	}

	/**
	 * Returns the shared array itself rather than a copy; the static block sets it to an empty
	 * array.
	 */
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
	 * The same ordering rule as the other definitions applies: arrays first, then the maps built
	 * from fieldDefs, then the instance, because the constructor reads these statics.
	 */
	static 
	{
		RESOURCELOCATION_BO_NAME = "ResourceLocation";
		RESOURCELOCATION_INTEGRATION_BO_NAME = "ResourceLocation";
		RESOURCELOCATION_SERVER_BO_NAME = "ResourceLocation";
		primaryKeyFieldIds = (new int[] {
			0
		});
		optionalFieldIds = new int[0];
		// These entries are field names rather than column names, for example ResourceId rather
		// than rsrc_id.
		indexFieldNames = (new String[] {
			"ResourceId", "Latitude", "Longitude"
		});
		joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[0];
		// Each integration attribute string holds pipe-separated key,value pairs. Its name pair
		// differs from the field name for two fields: ResourceLocationId becomes ObjectId and
		// ResourceId becomes ResourceObjectId. Only ResourceId adds supportsEventing. The two user
		// fields chain setLengthRanges with null and 255 before their attributes, and the four
		// audit fields are ReadOnly.
		fieldDefs = (new com.pelsavia.bo.defs.FieldDef[] {
			new com.pelsavia.bo.defs.FieldDef(0, "ResourceLocationId", "=rsrcloc.rsrc_loc_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ObjectId"), new com.pelsavia.bo.defs.FieldDef(1, "ResourceId", "=rsrcloc.rsrc_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,ResourceObjectId|supportsEventing,true"), new com.pelsavia.bo.defs.FieldDef(2, "Longitude", "=rsrcloc.longitude", 4005, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Longitude"), new com.pelsavia.bo.defs.FieldDef(3, "Latitude", "=rsrcloc.latitude", 4005, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,Latitude"), new com.pelsavia.bo.defs.FieldDef(4, "CreateDate", "=rsrcloc.create_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,CreateDate"), new com.pelsavia.bo.defs.FieldDef(5, "LastUpdateDate", "=rsrcloc.update_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null).setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateDate"), new com.pelsavia.bo.defs.FieldDef(6, "CreateUser", "=rsrcloc.create_user", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, Integer.valueOf(255)).setIntegrationAttributes("filterable,true|orderable,true|name,CreateUser"), new com.pelsavia.bo.defs.FieldDef(7, "LastUpdateUser", "=rsrcloc.update_user", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null).setLengthRanges(null, Integer.valueOf(255)).setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateUser")
		});
		searchIndices = new String[0];
		searchDisplayField = null;
		searchStoredFields = new String[0];
		// Runs only after fieldDefs is filled. One map indexes fields by their names, the other by
		// their integration names.
		fieldIdsByName = getFieldIndexByName(fieldDefs);
		fieldIdsByAltName = getFieldIndexByIntegrationName(fieldDefs);
		RESOURCELOCATION_DEF = new ResourceLocationDef();
	}
}
