package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static definition of the PxResourceCode business object, backed by table rcatvalx in PMDB. It is
 * exposed only through a singleton and declares that instances cannot be created through it.
 */
public class PxResourceCodeDef extends StaticBusinessObjectDef {

  /**
   * The business object name.
   */
  public static final String PXRESOURCECODE_BO_NAME = "PxResourceCode";

  /**
   * The integration business object name.
   */
  public static final String PXRESOURCECODE_INTEGRATION_BO_NAME = "";

  /**
   * The server business object name.
   */
  public static final String PXRESOURCECODE_SERVER_BO_NAME = "PxResourceCode";

  // Table name
  private static final String tableName = "rcatvalx";
  
  // Database name
  private static final String databaseName = "PMDB";
      
  // Source table alias and name fields
  private static final String sourceAliasName = null;
  /**
   * Both source-table values are null, so no separate source table or alias is passed to the base
   * definition.
   */
  private static final String sourceTableName = null;

  /**
   * The index of the ResourceCodeId field in an array of field values.
   */
  public static final int ID_ResourceCodeId = 0;
  
  /**
   * The payload name of the ResourceCodeId field.
   */
  public static final String FLD_ResourceCodeId = "ResourceCodeId";
  /**
   * The index of the ResourceCodeType field in an array of field values.
   */
  public static final int ID_ResourceCodeType = 1;
  
  /**
   * The payload name of the ResourceCodeType field.
   */
  public static final String FLD_ResourceCodeType = "ResourceCodeType";
  /**
   * The index of the CreateDate field in an array of field values.
   */
  public static final int ID_CreateDate = 2;
  
  /**
   * The payload name of the CreateDate field.
   */
  public static final String FLD_CreateDate = "CreateDate";
  /**
   * The index of the LastUpdateDate field in an array of field values.
   */
  public static final int ID_LastUpdateDate = 3;
  
  /**
   * The payload name of the LastUpdateDate field.
   */
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * ResourceCodeId is the sole key field. The ID_ constants double as positions in fieldDefs, so
   * each entry there must sit at the index its ID names.
   */
  private static final int[] keyFieldIds = new int[] {ID_ResourceCodeId};
  private static final int[] secondaryIndexIds = new int[] {};

  /**
   * No key field names are given here, unlike the hierarchy definition, which lists its key names
   * explicitly.
   */
  private static final String[] keyFieldNames = null;
  
  private static final String primaryKeyName = null;
  
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};

  private static final FieldDef[] fieldDefs;
  private static String[] searchIndices;
  static {
  // Entries are ordered by their ID_ constants, 0 through 3. Both date columns are ReadOnly, while
  // the id and type use FieldAccess.None.
  fieldDefs  = new FieldDef[] {
    new FieldDef(ID_ResourceCodeId, FLD_ResourceCodeId, "=rcatvalx.rsrc_catg_id", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ResourceCodeType, FLD_ResourceCodeType, "=rcatvalx.codetypename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CreateDate, FLD_CreateDate, "=rcatvalx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
    new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=rcatvalx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null)
  };

    searchIndices = new String[ 0 ];
  }
  
  private static String searchDisplayField = null;
  
  private static String[] searchStoredFields = new String[ 0 ];
  
  /**
   * These lookup maps are built from fieldDefs, so they must be declared after the static block
   * that fills it. Otherwise fieldDefs would still be null here.
   */
  private static final Map<String,Integer> fieldIndexByName     = getFieldIndexByName(fieldDefs);
  private static final Map<String,Integer> fieldIndexByAlias = getFieldIndexByIntegrationName(fieldDefs);
  
  /**
   * This is the singleton instance of this definition class.
   */
  public static final PxResourceCodeDef PXRESOURCECODE_DEF = new PxResourceCodeDef();

  /**
   * Get the singleton instance of this definition class.
   * @return the instance
   */
  public static PxResourceCodeDef getInstance() {
    return PXRESOURCECODE_DEF;
  }

  /**
   * Constructor.
   */
  private PxResourceCodeDef() {
    // The constructor runs during static initialization of PXRESOURCECODE_DEF. Every static it
    // passes is declared above that field and is therefore already set.
    super(PXRESOURCECODE_BO_NAME, PXRESOURCECODE_SERVER_BO_NAME, PXRESOURCECODE_INTEGRATION_BO_NAME, tableName, databaseName, false, false, keyFieldIds, 
        secondaryIndexIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, keyFieldNames, primaryKeyName, false, sourceTableName, sourceAliasName);
  }

  @Override
  public String toString() {
    return "BusinessObjectDef[PxResourceCode]";
  }

  @Override
  public boolean canCreate() {
    // This definition always refuses creation.
    return false;
  }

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
