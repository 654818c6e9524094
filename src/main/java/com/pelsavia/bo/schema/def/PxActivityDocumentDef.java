/*
 * Declares a fixed, read-only schema for the rows of the taskdocx table in the PMDB database: nine
 * fields with ActivityDocumentId as the key, and no joins or search settings. The static
 * constants, the field array and the maps derived from it are handed to the
 * StaticBusinessObjectDef constructor by the single instance built in the static initializer, so
 * fieldDefs and both maps must stay declared above PXACTIVITYDOCUMENT_DEF. Creation is switched
 * off both in the constructor flags and in canCreate.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityDocumentDef extends StaticBusinessObjectDef {
  public static final String PXACTIVITYDOCUMENT_BO_NAME = "PxActivityDocument" ;

  public static final String PXACTIVITYDOCUMENT_INTEGRATION_BO_NAME =
    "";

  public static final String PXACTIVITYDOCUMENT_SERVER_BO_NAME =
    "PxActivityDocument";

  /**
   * Every integrationFieldName below is "=taskdocx." followed by a column name, so a table rename
   * touches all nine entries.
   */
  private static final String tableName = "taskdocx";
  private static final String databaseId = "PMDB";
  private static final String alternateTableName = null;
  private static final String schemaName = null;


  /** Field constants**/
  public static final int ID_ActivityDocumentId = 0;
  /**
   * ID_ values run from 0 to 8, and each equals the position of its FieldDef in fieldDefs; keep
   * them aligned when adding a field.
   */
  public static final String FLD_ActivityDocumentId = "ActivityDocumentId";

  public static final int ID_DocumentTitle = 1;
  public static final String FLD_DocumentTitle = "DocumentTitle";

  /**
   * ActivityCode reads the activityid column, and WbsShortName reads wbscode, so field names and
   * column names differ here.
   */
  public static final int ID_ActivityCode = 2;
  public static final String FLD_ActivityCode = "ActivityCode";

  public static final int ID_WbsName = 3;
  public static final String FLD_WbsName = "WbsName";

  public static final int ID_WbsShortName = 4;
  public static final String FLD_WbsShortName = "WbsShortName";

  /**
   * ProjectShortName reads the projectid column and uses the same type code as DocumentTitle.
   */
  public static final int ID_ProjectShortName = 5;
  public static final String FLD_ProjectShortName = "ProjectShortName";

  public static final int ID_ActivityName = 6;
  public static final String FLD_ActivityName = "ActivityName";

  /**
   * CreateDate and LastUpdateDate are the only fields declared with FieldAccess.ReadOnly; the
   * other seven use FieldAccess.None.
   */
  public static final int ID_CreateDate = 7;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 8;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * The key is position 0 in fieldDefs, which is ActivityDocumentId, while keyFieldNames is left
   * null.
   */
  private static final int[] primaryKeyIndexes = {0};
  private static final int[] uniqueKeyIndexes = {};
  private static final String[] keyFieldNames = null;
  private static final String defaultOrder = null;

  private static final JoinedObjectDef[] joinedObjectDefs =
  {
    // Empty
  };

  /**
   * All nine entries pass false for isCreate and isRequired and null for the last two arguments.
   */
  private static final FieldDef[] fieldDefs =
  {
    new FieldDef
    (
      ID_ActivityDocumentId                 // id
      , FLD_ActivityDocumentId               // fieldName
      , "=taskdocx.taskdoc_id"               // integrationFieldName
      , 4006  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_DocumentTitle                 // id
      , FLD_DocumentTitle               // fieldName
      , "=taskdocx.documenttitle"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ActivityCode                 // id
      , FLD_ActivityCode               // fieldName
      , "=taskdocx.activityid"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
     new FieldDef
    (
       ID_WbsName                 // id
      , FLD_WbsName               // fieldName
      , "=taskdocx.wbsname"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
     new FieldDef
    (
       ID_WbsShortName                 // id
      , FLD_WbsShortName               // fieldName
      , "=taskdocx.wbscode"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ProjectShortName                 // id
      , FLD_ProjectShortName               // fieldName
      , "=taskdocx.projectid"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef
    (
      ID_ActivityName                 // id
      , FLD_ActivityName               // fieldName
      , "=taskdocx.activityname"               // integrationFieldName
      , 4010  // type
      , FieldAccess.None                // getFieldAccess
      , false                           // isCreate
      , false                           // isRequired
      , null
      , null
    ),
    new FieldDef(
       ID_CreateDate,
       FLD_CreateDate,
       "=taskdocx.create_date",
       4001,
       FieldAccess.ReadOnly,
       false,
       false,
       null, //not an enumeration
       null),
    new FieldDef(
       ID_LastUpdateDate,
       FLD_LastUpdateDate,
       "=taskdocx.update_date",
       4001,
       FieldAccess.ReadOnly,
       false,
       false,
       null, //not an enumeration
       null)
  };

  /**
   * The search settings stay empty or null, and the getters return these shared objects directly.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  /**
   * Depends on fieldDefs above, because static fields are initialized top to bottom and this call
   * would otherwise receive null.
   */
  private static final Map<String, Integer> fieldIdsByName
     = getFieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIdsByColumn
     = getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Returns the one instance that is also exposed as PXACTIVITYDOCUMENT_DEF.
   */
  public static PxActivityDocumentDef getInstance() {
    return PxActivityDocumentDef.PXACTIVITYDOCUMENT_DEF;
  }

  /**
   * Must stay below fieldDefs, the maps and the key arrays, which are not compile-time constants
   * and would still be null when the constructor ran if this line were moved above them.
   */
  public static final PxActivityDocumentDef PXACTIVITYDOCUMENT_DEF
    = new PxActivityDocumentDef();

  /**
   * Private, so only the initializer of PXACTIVITYDOCUMENT_DEF creates an instance.
   */
  private PxActivityDocumentDef()
  {
    // The -1 passed for dateFieldId and dateRangeId lies outside the field ids 0 to 8.
    super(
        PXACTIVITYDOCUMENT_BO_NAME,
        PXACTIVITYDOCUMENT_SERVER_BO_NAME,
        PXACTIVITYDOCUMENT_INTEGRATION_BO_NAME,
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
     // Gives "BusinessObjectDef[PxActivityDocument]".
     return "BusinessObjectDef[" + PXACTIVITYDOCUMENT_BO_NAME + "]";
  }

  @Override
  public boolean canCreate()
  {
     // Always false, consistent with the false creation flags passed to super.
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
        // Returns the shared empty array, so no columns are listed for indexing.
        return this.searchIndices;
    }


    /**
     * Returns the column that should be used for the display field.
     *
     * @return   The column that should be used for the display field.
     */
    @Override
    public String getSearchDisplayField() {
        // Always null, because searchDisplayField is set only at its declaration.
        return this.searchDisplayField;
    }


    /**
     * Returns a list of columns that should be stored in the index.
     *
     * @return   The list of column names that should be stored in the index.
     */
    @Override
    public String[] getSearchStoredFields() {
        // Returns the same empty array on every call.
        return this.searchStoredFields;
    }
}
