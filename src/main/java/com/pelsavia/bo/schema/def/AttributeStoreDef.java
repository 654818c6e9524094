/*
 * Defines the AttributeStore business object as a static definition over the attr_master table in
 * the PMDB database, with a key field and two length-limited name and type fields. Field
 * constants, key arrays and FieldDef entries are built into static arrays and name-to-index maps.
 * All of them are passed to the base-class constructor once, when the single instance is created.
 * Callers reach that instance through getInstance, and the overrides report that records can be
 * created and that no search setup is configured.
 */
package com.pelsavia.bo.schema.def;

public class AttributeStoreDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
  
  // Server business object name
  public static final String ATTRIBUTESTORE_SERVER_BO_NAME = "AttributeStore";
  // Field name constants
  public static final String FLD_AttributeStoreId = "AttributeStoreId";
  /**
   * Each ID_ constant equals the first FieldDef argument and the position of that field in
   * fieldDefs, so AttributeStoreId is 0 in all three places; a new field would take 3 everywhere.
   */
  public static final int ID_AttributeStoreId = 0;
  public static final String FLD_AttributeName = "AttributeName";
  public static final int ID_AttributeName = 1;
  public static final String FLD_AttributeType = "AttributeType";
  public static final int ID_AttributeType = 2;
  
  private static final int [] primaryKeyFieldIds = {ID_AttributeStoreId};
  
  private static final int [] alternateKeyFieldIds = {};
  
  /**
   * AttributeName and AttributeType are listed together as unique names, while the primary key is
   * AttributeStoreId alone.
   */
  private static final String [] uniqueFieldNames = {FLD_AttributeName, FLD_AttributeType};
  
  private static final String defaultOrderBy = null;
  
  private static final com.pelsavia.bo.defs.JoinedObjectDef [] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {
  };
  
  
  /**
   * Integration attributes are pipe-separated key,value pairs whose name entry gives the outside
   * name, so AttributeStoreId is published as ObjectId while the two text fields keep their own
   * names and also carry notEmpty,true.
   */
  private static final com.pelsavia.bo.defs.FieldDef [] fieldDefs = new com.pelsavia.bo.defs.FieldDef[] {
   new com.pelsavia.bo.defs.FieldDef( 0, FLD_AttributeStoreId, "=attr_master.attr_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId"),
   new com.pelsavia.bo.defs.FieldDef( 1, FLD_AttributeName, "=attr_master.attr_name", 4010, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setLengthRanges(null, 120)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|notEmpty,true|name,AttributeName"),
   new com.pelsavia.bo.defs.FieldDef( 2, FLD_AttributeType, "=attr_master.attr_type", 4010, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setLengthRanges(null, 120)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|notEmpty,true|name,AttributeType")
  };
  private static String[] searchIndices = {};  
  private static String searchDisplayField = null;  
  private static String[] searchStoredFields = {};
  
  // Business object name
  public static final String ATTRIBUTESTORE_BO_NAME = "AttributeStore";
  
  // Integration server business object name
  public static final String ATTRIBUTESTORE_INTEGRATION_BO_NAME = "";
  
  private static final String tableName = "attr_master";
  private static final String databaseName = "PMDB";

  private static final String tableAlias = null;
  private static final String viewName = null;

  /**
   * Both maps are derived from fieldDefs, so they must be declared after it; static fields
   * initialize top to bottom, and a later non-constant field would still be null at this point.
   */
  private static final java.util.Map<String,Integer> fieldIdsByName =  getFieldIndexByName(fieldDefs);
  
  private static final java.util.Map<String,Integer> fieldIdsByColumn =  getFieldIndexByIntegrationName(fieldDefs);


  // Singleton business object definition

  public static final AttributeStoreDef ATTRIBUTESTORE_DEF = new AttributeStoreDef();


  /**
   * Gets the singleton instance of the AttributeStore business object definition.
   *
   * @return the AttributeStore business object definition.
   */
  public static AttributeStoreDef getInstance()
  {
    return ATTRIBUTESTORE_DEF;
  }

  
  private AttributeStoreDef()
  {
    // The constructor runs during static initialization, at the singleton's declaration, after
    // every array and map above is set; moving that declaration above them would hand null arrays
    // and maps to super.
    super(ATTRIBUTESTORE_BO_NAME, ATTRIBUTESTORE_SERVER_BO_NAME, ATTRIBUTESTORE_INTEGRATION_BO_NAME, tableName, databaseName, false, false,  primaryKeyFieldIds, alternateKeyFieldIds,  -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, uniqueFieldNames, defaultOrderBy, false, viewName, tableAlias);
  }
    
  @Override
  public String toString()
  {
    return "BusinessObjectDef[AttributeStore]";
  }

  @Override
  public boolean canCreate()
  {
    // Returns true, the same as DataModelAttributeDef and unlike AuditSettingDef and ChangeSetDef.
    return true;
  }
  
  @Override
  public String[] getSearchIndices()
  {
    // Hands out the same shared empty array on every call rather than a new one.
    return searchIndices;
  }

  
  @Override
  public String getSearchDisplayField()
  {
    // Null here means no search display field is set.
    return searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
