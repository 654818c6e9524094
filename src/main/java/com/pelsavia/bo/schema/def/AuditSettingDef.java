/*
 * Maps the AuditSetting business object onto the settings table in PMDB with eight fields. The
 * first four read table columns directly, and the last four are defined by naming another field of
 * this object instead of a column. As in the other definitions, the static arrays and maps are
 * built first and then passed to the base class when the single instance is created. This
 * definition refuses creation, has no unique field names and no integration name, and exposes no
 * search setup.
 */
package com.pelsavia.bo.schema.def;

public class AuditSettingDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
  
  // Server business object name
  public static final String AUDITSETTING_SERVER_BO_NAME = "AuditSetting";
  // Field name constants
  public static final String FLD_SettingId = "SettingId";
  /**
   * Each ID_ constant matches the first FieldDef argument and that field's position in fieldDefs,
   * running 0 through 7 with no gaps.
   */
  public static final int ID_SettingId = 0;
  public static final String FLD_AuditNamespace = "AuditNamespace";
  public static final int ID_AuditNamespace = 1;
  public static final String FLD_AuditSettingName = "AuditSettingName";
  public static final int ID_AuditSettingName = 2;
  public static final String FLD_AuditSettingValue = "AuditSettingValue";
  public static final int ID_AuditSettingValue = 3;
  public static final String FLD_AuditTableName = "AuditTableName";
  public static final int ID_AuditTableName = 4;
  public static final String FLD_AuditInsert = "AuditInsert";
  public static final int ID_AuditInsert = 5;
  public static final String FLD_AuditUpdate = "AuditUpdate";
  public static final int ID_AuditUpdate = 6;
  public static final String FLD_AuditDelete = "AuditDelete";
  public static final int ID_AuditDelete = 7;
  
  /**
   * SettingId is the only key field, and alternateKeyFieldIds stays an empty array.
   */
  private static final int [] primaryKeyFieldIds = {ID_SettingId};
  
  private static final int [] alternateKeyFieldIds = {};
  
  /**
   * Unique field names are passed as null here, whereas the other definitions pass an array.
   */
  private static final String [] uniqueFieldNames = null;
  
  private static final String defaultOrderBy = null;
  
  private static final com.pelsavia.bo.defs.JoinedObjectDef [] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {
  };
  
  
  /**
   * AuditTableName's third argument is AuditNamespace, and AuditInsert, AuditUpdate and
   * AuditDelete all use AuditSettingValue, rather than a =settings.column expression, so these
   * four derive from fields 1 and 3. No field sets integration attributes or length ranges, and
   * only SettingId has its seventh argument true.
   */
  private static final com.pelsavia.bo.defs.FieldDef [] fieldDefs = new com.pelsavia.bo.defs.FieldDef[] {
   new com.pelsavia.bo.defs.FieldDef( 0, FLD_SettingId, "=settings.setting_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 1, FLD_AuditNamespace, "=settings.namespace", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 2, FLD_AuditSettingName, "=settings.setting_name", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 3, FLD_AuditSettingValue, "=settings.setting_value", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 4, FLD_AuditTableName, "AuditNamespace", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 5, FLD_AuditInsert, "AuditSettingValue", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 6, FLD_AuditUpdate, "AuditSettingValue", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      ,
   new com.pelsavia.bo.defs.FieldDef( 7, FLD_AuditDelete, "AuditSettingValue", 4010, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      
  };
  private static String[] searchIndices = {};  
  private static String searchDisplayField = null;  
  private static String[] searchStoredFields = {};
  
  // Business object name
  public static final String AUDITSETTING_BO_NAME = "AuditSetting";
  
  // Integration server business object name
  public static final String AUDITSETTING_INTEGRATION_BO_NAME = "";
  
  private static final String tableName = "settings";
  private static final String databaseName = "PMDB";

  private static final String tableAlias = null;
  private static final String viewName = null;

  /**
   * Both maps are computed from fieldDefs at class load, so they must stay below it; otherwise
   * they would read a null array.
   */
  private static final java.util.Map<String,Integer> fieldIdsByName =  getFieldIndexByName(fieldDefs);
  
  private static final java.util.Map<String,Integer> fieldIdsByColumn =  getFieldIndexByIntegrationName(fieldDefs);


  // Singleton business object definition

  public static final AuditSettingDef AUDITSETTING_DEF = new AuditSettingDef();


  /**
   * Gets the singleton instance of the AuditSetting business object definition.
   *
   * @return the AuditSetting business object definition.
   */
  public static AuditSettingDef getInstance()
  {
    return AUDITSETTING_DEF;
  }

  
  private AuditSettingDef()
  {
    // Runs when the static singleton is initialized, which happens after the arrays and maps above
    // because of textual order; the integration name passed here is the empty string.
    super(AUDITSETTING_BO_NAME, AUDITSETTING_SERVER_BO_NAME, AUDITSETTING_INTEGRATION_BO_NAME, tableName, databaseName, false, false,  primaryKeyFieldIds, alternateKeyFieldIds,  -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, uniqueFieldNames, defaultOrderBy, false, viewName, tableAlias);
  }
    
  @Override
  public String toString()
  {
    return "BusinessObjectDef[AuditSetting]";
  }

  @Override
  public boolean canCreate()
  {
    // Returns false, so this definition does not report creation as allowed, unlike
    // AttributeStoreDef and DataModelAttributeDef.
    return false;
  }
  
  @Override
  public String[] getSearchIndices()
  {
    // The same empty array instance is returned on every call.
    return searchIndices;
  }

  
  @Override
  public String getSearchDisplayField()
  {
    // Null, because no display field is configured.
    return searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
