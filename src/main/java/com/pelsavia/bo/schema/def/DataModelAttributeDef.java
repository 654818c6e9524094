/*
 * Defines the DataModelAttribute business object over the dm_attr table in PMDB, holding an
 * attribute value for each combination of an AttributeStoreId and a Guid. Its AttributeStoreId
 * reads the attr_id column, the same column name that AttributeStoreDef uses for its key on
 * attr_master. Static field data is assembled into maps and passed to the base class when the
 * singleton is created. The constructor then adds a unique constraint over the same two fields
 * listed as unique names. Records can be created, and no search setup is exposed.
 */
package com.pelsavia.bo.schema.def;

public class DataModelAttributeDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
  
  // Server business object name
  public static final String DATAMODELATTRIBUTE_SERVER_BO_NAME = "DataModelAttribute";
  // Field name constants
  public static final String FLD_DataModelAttributeId = "DataModelAttributeId";
  /**
   * The ID_ values match each field's position and first FieldDef argument; the constructor's
   * unique constraint refers to fields by these numbers.
   */
  public static final int ID_DataModelAttributeId = 0;
  public static final String FLD_AttributeStoreId = "AttributeStoreId";
  public static final int ID_AttributeStoreId = 1;
  public static final String FLD_Guid = "Guid";
  public static final int ID_Guid = 2;
  public static final String FLD_AttributeValue = "AttributeValue";
  public static final int ID_AttributeValue = 3;
  
  private static final int [] primaryKeyFieldIds = {ID_DataModelAttributeId};
  
  private static final int [] alternateKeyFieldIds = {};
  
  /**
   * These names cover the same two fields as the UniqueConstraintDef built in the constructor, so
   * a change to one should be matched in the other.
   */
  private static final String [] uniqueFieldNames = {FLD_AttributeStoreId, FLD_Guid};
  
  private static final String defaultOrderBy = null;
  
  private static final com.pelsavia.bo.defs.JoinedObjectDef [] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {
  };
  
  
  /**
   * Guid is the only field whose integration attributes lack exposed,true, and it also sets ODS
   * exposed,false. Both text fields get a second length bound of 250, and AttributeValue carries
   * notEmpty,true.
   */
  private static final com.pelsavia.bo.defs.FieldDef [] fieldDefs = new com.pelsavia.bo.defs.FieldDef[] {
   new com.pelsavia.bo.defs.FieldDef( 0, FLD_DataModelAttributeId, "=dm_attr.dm_attr_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,ObjectId"),
   new com.pelsavia.bo.defs.FieldDef( 1, FLD_AttributeStoreId, "=dm_attr.attr_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|name,AttributeStoreId"),
   new com.pelsavia.bo.defs.FieldDef( 2, FLD_Guid, "=dm_attr.guid", 4010, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setLengthRanges(null, 250)
      .setIntegrationAttributes("filterable,true|orderable,true|name,GUID")
      .setODS("exposed,false"),
   new com.pelsavia.bo.defs.FieldDef( 3, FLD_AttributeValue, "=dm_attr.attr_value", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      .setLengthRanges(null, 250)
      .setIntegrationAttributes("exposed,true|filterable,true|orderable,true|notEmpty,true|name,AttributeValue")
  };
  private static String[] searchIndices = {};  
  private static String searchDisplayField = null;  
  private static String[] searchStoredFields = {};
  
  // Business object name
  public static final String DATAMODELATTRIBUTE_BO_NAME = "DataModelAttribute";
  
  // Integration server business object name
  public static final String DATAMODELATTRIBUTE_INTEGRATION_BO_NAME = "";
  
  private static final String tableName = "dm_attr";
  private static final String databaseName = "PMDB";

  private static final String tableAlias = null;
  private static final String viewName = null;

  /**
   * Derived from fieldDefs at class load, so this must remain below that array.
   */
  private static final java.util.Map<String,Integer> fieldIdsByName =  getFieldIndexByName(fieldDefs);
  
  private static final java.util.Map<String,Integer> fieldIdsByColumn =  getFieldIndexByIntegrationName(fieldDefs);


  // Singleton business object definition

  public static final DataModelAttributeDef DATAMODELATTRIBUTE_DEF = new DataModelAttributeDef();


  /**
   * Gets the singleton instance of the DataModelAttribute business object definition.
   *
   * @return the DataModelAttribute business object definition.
   */
  public static DataModelAttributeDef getInstance()
  {
    return DATAMODELATTRIBUTE_DEF;
  }

  
  private DataModelAttributeDef()
  {
    // Executes during static initialization at the singleton's declaration, after the arrays and
    // maps above are ready.
    super(DATAMODELATTRIBUTE_BO_NAME, DATAMODELATTRIBUTE_SERVER_BO_NAME, DATAMODELATTRIBUTE_INTEGRATION_BO_NAME, tableName, databaseName, false, false,  primaryKeyFieldIds, alternateKeyFieldIds,  -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, uniqueFieldNames, defaultOrderBy, false, viewName, tableAlias);
    
    // Set after super, so it overwrites whatever the base constructor left in the inherited
    // uniqueConstraints field; the int array {1, 2} selects AttributeStoreId and Guid by ID.
    uniqueConstraints = new com.pelsavia.bo.defs.UniqueConstraintDef[] { new com.pelsavia.bo.defs.UniqueConstraintDef(this, new int [] {ID_AttributeStoreId, ID_Guid}, "null")} ;
  }
    
  @Override
  public String toString()
  {
    return "BusinessObjectDef[DataModelAttribute]";
  }

  @Override
  public boolean canCreate()
  {
    // Returns true, as AttributeStoreDef does.
    return true;
  }
  
  @Override
  public String[] getSearchIndices()
  {
    // Shared empty array, returned as the same instance each time.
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
}
