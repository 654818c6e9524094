package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static definition of the PxActivityCode business object over the actvcodex table in the PMDB
 * database; every field is read-only to callers and the object cannot be created.
 */
public class PxActivityCodeDef extends StaticBusinessObjectDef {
  public static final String PXACTIVITYCODE_BO_NAME = "PxActivityCode" ;

  /**
   * Left empty, so this object has no integration name to pass to the base definition.
   */
  public static final String PXACTIVITYCODE_INTEGRATION_BO_NAME =
    "";

  public static final String PXACTIVITYCODE_SERVER_BO_NAME =
    "PxActivityCode";

  private static final String tableName = "actvcodex";
  private static final String databaseId = "PMDB";
  private static final String alternateTableName = null;
  private static final String schemaName = null;




  /**
   * Each ID_ constant must equal the position of its FieldDef in fieldDefs, since the key indexes
   * and the name and column maps are built from that order.
   */
  public static final int ID_ActivityCodeId           = 0;
  public static final String FLD_ActivityCodeId = "ActivityCodeId";

  public static final int ID_ActivityCodeTypeScope = 1;
  public static final String FLD_ActivityCodeTypeScope = "ActivityCodeTypeScope";

  public static final int ID_ActivityCodeType = 2;
  public static final String FLD_ActivityCodeType = "ActivityCodeType";

  public static final int ID_ProjectId = 3;
  public static final String FLD_ProjectId = "ProjectId";

  public static final int ID_CreateDate = 4;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 5;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * The single-column primary key is field 0, ActivityCodeId, mapped to actvcodex.actv_code_id.
   */
  private static final int[] primaryKeyIndexes = {0};
  private static final int[] uniqueKeyIndexes = {};
  /**
   * Null here, unlike the two-part key in the hierarchy definition, so the base class gets no
   * explicit key field names.
   */
  private static final String[] keyFieldNames = null;
  private static final String defaultOrder = null;

  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    // Empty
  };

  /**
   * Order must follow the ID_ constants from 0 to 5; inserting or reordering an entry shifts every
   * index that refers to it.
   */
  private static final FieldDef[] fieldDefs =
  {
    new FieldDef
    (
      ID_ActivityCodeId                 // id
      , FLD_ActivityCodeId               // fieldName
      , "=actvcodex.actv_code_id"               // integrationFieldName
      , 4006  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ActivityCodeTypeScope                 // id
      , FLD_ActivityCodeTypeScope              // fieldName
      , "=actvcodex.codetypescope"             // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ActivityCodeType                 // id
      , FLD_ActivityCodeType               // fieldName
      , "=actvcodex.codetypename"              // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ProjectId                 // id
      , FLD_ProjectId               // fieldName
      , "=actvcodex.projectobjectid"             // integrationFieldName
      , 4006  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef(
       ID_CreateDate,
       FLD_CreateDate,
       "=actvcodex.create_date",
       4001,
       FieldAccess.ReadOnly,
       false,
       false,
       null, //not an enumeration
       null),
    new FieldDef(
       ID_LastUpdateDate,
       FLD_LastUpdateDate,
       "=actvcodex.update_date",
       4001,
       FieldAccess.ReadOnly,
       false,
       false,
       null, //not an enumeration
       null),
  };

  /**
   * Empty search settings; this definition passes false for isSearchDef to the base constructor.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  /**
   * Built from fieldDefs during static initialization, so these maps must be declared after
   * fieldDefs; otherwise they would see a null array.
   */
  private static final Map<String, Integer> fieldIdsByName
     = getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn
     = getFieldIndexByIntegrationName(fieldDefs);

  public static PxActivityCodeDef getInstance() {
    return PxActivityCodeDef.PXACTIVITYCODE_DEF;
  }

  /**
   * Declared after every static it reads, so the constructor runs only once tableName, fieldDefs
   * and both maps are already set.
   */
  public static final PxActivityCodeDef PXACTIVITYCODE_DEF = new
     PxActivityCodeDef();

  /**
   * Private so PXACTIVITYCODE_DEF stays the only instance.
   */
  private PxActivityCodeDef()
  {
    // Both web-service create flags are false and both date ids are -1.
    super(
        PXACTIVITYCODE_BO_NAME,
        PXACTIVITYCODE_SERVER_BO_NAME,
        PXACTIVITYCODE_INTEGRATION_BO_NAME,
        tableName,
        databaseId,
        false,// createViaWS
        false,// createViaConcurrentWS
        primaryKeyIndexes,
        uniqueKeyIndexes,
        -1, // dateFieldId
        -1, // dateRangeId
        fieldDefs,
        fieldIdsByName,
        fieldIdsByColumn,
        joinedObjectDefs,
        keyFieldNames,
        defaultOrder,
        false, // isSearchDef
        schemaName,
        alternateTableName
      );
  }

  @Override
  public String toString()
  {
     return "BusinessObjectDef[" + PXACTIVITYCODE_BO_NAME + "]";
  }

  /**
   * Always false, matching the createViaWS flags passed to the base constructor.
   */
  @Override
  public boolean canCreate()
  {
     return false;
  }


    /**
     * Returns a list of columns on which the object should be indexed.
     *
     * @return   The names for the columns on which the object should be
     *             indexed.
     */
    @Override
    public String[] getSearchIndices() {
        return this.searchIndices;
    }


    /**
     * Returns the column that should be used for the display field.
     *
     * @return   The column that should be used for the display field.
     */
    @Override
    public String getSearchDisplayField() {
        return this.searchDisplayField;
    }


    /**
     * Returns a list of columns that should be stored in the index.
     *
     * @return   The list of column names that should be stored in the index.
     */
    @Override
    public String[] getSearchStoredFields() {
        return this.searchStoredFields;
    }
}
