/*
 * Describes the ChangeSet business object over the chghead table in PMDB: a transaction key, its
 * date, the requesting user's id and name, and four read-only creation and update stamps. The
 * static field constants, key arrays and FieldDef list are combined into lookup maps and given to
 * the base class once, when the single instance is built, so the declaration order of the statics
 * matters. Among these definitions it is the only one with a non-empty integration name. It
 * refuses creation and offers no search setup.
 */
package com.pelsavia.bo.schema.def;

public class ChangeSetDef extends com.pelsavia.bo.defs.StaticBusinessObjectDef
{
  
  // Server business object name
  public static final String CHANGESET_SERVER_BO_NAME = "ChangeSet";
  // Field name constants
  public static final String FLD_TransactionId = "TransactionId";
  /**
   * The ID_ values equal both the first FieldDef argument and the array position, for example
   * TransactionDate is 1 in each place.
   */
  public static final int ID_TransactionId = 0;
  public static final String FLD_TransactionDate = "TransactionDate";
  public static final int ID_TransactionDate = 1;
  public static final String FLD_RequestUserId = "RequestUserId";
  public static final int ID_RequestUserId = 2;
  public static final String FLD_RequestUserName = "RequestUserName";
  public static final int ID_RequestUserName = 3;
  public static final String FLD_CreateDate = "CreateDate";
  public static final int ID_CreateDate = 4;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";
  public static final int ID_LastUpdateDate = 5;
  public static final String FLD_CreateUser = "CreateUser";
  public static final int ID_CreateUser = 6;
  public static final String FLD_LastUpdateUser = "LastUpdateUser";
  public static final int ID_LastUpdateUser = 7;
  
  private static final int [] primaryKeyFieldIds = {ID_TransactionId};
  
  private static final int [] alternateKeyFieldIds = {};
  
  /**
   * RequestUserId, RequestUserName and TransactionDate form the unique names, while the primary
   * key is TransactionId alone.
   */
  private static final String [] uniqueFieldNames = {FLD_RequestUserId, FLD_RequestUserName, FLD_TransactionDate};
  
  private static final String defaultOrderBy = null;
  
  private static final com.pelsavia.bo.defs.JoinedObjectDef [] joinedObjectDefs = new com.pelsavia.bo.defs.JoinedObjectDef[] {
  };
  
  
  /**
   * None of these integration strings has the exposed entry used in the other definitions; each
   * carries filterable, orderable and a name, so TransactionId is published as ObjectId and
   * TransactionDate as Date. TransactionDate also gets an ODS name of changedate. The last four
   * fields use FieldAccess.ReadOnly over the create and update columns, and the text fields get a
   * second length bound of 255.
   */
  private static final com.pelsavia.bo.defs.FieldDef [] fieldDefs = new com.pelsavia.bo.defs.FieldDef[] {
   new com.pelsavia.bo.defs.FieldDef( 0, FLD_TransactionId, "=chghead.transaction_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,ObjectId"),
   new com.pelsavia.bo.defs.FieldDef( 1, FLD_TransactionDate, "=chghead.transaction_date", 4001, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,Date")
      .setODS("name,changedate"),
   new com.pelsavia.bo.defs.FieldDef( 2, FLD_RequestUserId, "=chghead.request_user_id", 4006, com.pelsavia.bo.support.FieldAccess.None, false, false, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserObjectId"),
   new com.pelsavia.bo.defs.FieldDef( 3, FLD_RequestUserName, "=chghead.request_user_name", 4010, com.pelsavia.bo.support.FieldAccess.None, false, true, null, null)
      .setLengthRanges(null, 255)
      .setIntegrationAttributes("filterable,true|orderable,true|name,RequestUserName"),
   new com.pelsavia.bo.defs.FieldDef( 4, FLD_CreateDate, "=chghead.create_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,CreateDate"),
   new com.pelsavia.bo.defs.FieldDef( 5, FLD_LastUpdateDate, "=chghead.update_date", 4001, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
      .setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateDate"),
   new com.pelsavia.bo.defs.FieldDef( 6, FLD_CreateUser, "=chghead.create_user", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
      .setLengthRanges(null, 255)
      .setIntegrationAttributes("filterable,true|orderable,true|name,CreateUser"),
   new com.pelsavia.bo.defs.FieldDef( 7, FLD_LastUpdateUser, "=chghead.update_user", 4010, com.pelsavia.bo.support.FieldAccess.ReadOnly, false, false, null, null)
      .setLengthRanges(null, 255)
      .setIntegrationAttributes("filterable,true|orderable,true|name,LastUpdateUser")
  };
  private static String[] searchIndices = {};  
  private static String searchDisplayField = null;  
  private static String[] searchStoredFields = {};
  
  // Business object name
  public static final String CHANGESET_BO_NAME = "ChangeSet";
  
  // Integration server business object name
  public static final String CHANGESET_INTEGRATION_BO_NAME = "ChangeSet";
  
  private static final String tableName = "chghead";
  private static final String databaseName = "PMDB";

  private static final String tableAlias = null;
  private static final String viewName = null;

  /**
   * Both maps come from fieldDefs, so they must follow it in the file; static initialization runs
   * in textual order.
   */
  private static final java.util.Map<String,Integer> fieldIdsByName =  getFieldIndexByName(fieldDefs);
  
  private static final java.util.Map<String,Integer> fieldIdsByColumn =  getFieldIndexByIntegrationName(fieldDefs);


  // Singleton business object definition

  public static final ChangeSetDef CHANGESET_DEF = new ChangeSetDef();


  /**
   * Gets the singleton instance of the ChangeSet business object definition.
   *
   * @return the ChangeSet business object definition.
   */
  public static ChangeSetDef getInstance()
  {
    return CHANGESET_DEF;
  }

  
  private ChangeSetDef()
  {
    // Runs at the singleton's declaration, after every array and map is built; unlike the other
    // definitions, the integration name passed here is ChangeSet rather than empty.
    super(CHANGESET_BO_NAME, CHANGESET_SERVER_BO_NAME, CHANGESET_INTEGRATION_BO_NAME, tableName, databaseName, false, false,  primaryKeyFieldIds, alternateKeyFieldIds,  -1, -1, fieldDefs, fieldIdsByName, fieldIdsByColumn, joinedObjectDefs, uniqueFieldNames, defaultOrderBy, false, viewName, tableAlias);
  }
    
  @Override
  public String toString()
  {
    return "BusinessObjectDef[ChangeSet]";
  }

  @Override
  public boolean canCreate()
  {
    // Returns false, matching AuditSettingDef.
    return false;
  }
  
  @Override
  public String[] getSearchIndices()
  {
    // Returns the shared empty array; no search index is defined.
    return searchIndices;
  }

  
  @Override
  public String getSearchDisplayField()
  {
    // No display field is set, so this returns null.
    return searchDisplayField;
  }
  
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFields;
  }
}
