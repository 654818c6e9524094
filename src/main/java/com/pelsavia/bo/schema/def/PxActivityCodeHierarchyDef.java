/*
 * Describes, as a fixed read-only schema, the rows of the activitycodehierarchy table in the PMDB
 * database: nineteen fields, each tied to one column of that table, with the parent and child
 * object ids together as the key. Every constant and array is static, and the single instance
 * built in the static initializer hands them to the StaticBusinessObjectDef constructor: the field
 * list, the two maps derived from it, and the key settings. Java runs static initializers in
 * textual order, so fieldDefs and both maps must stay above PXACTIVITYCODEHIERARCHY_DEF for the
 * constructor to see them filled. Creation is switched off both in the constructor flags and in
 * canCreate.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

public class PxActivityCodeHierarchyDef extends StaticBusinessObjectDef {
  /**
   * The BO name and the server BO name hold the same text, and both are passed to super in that
   * order.
   */
  public static final String PXACTIVITYCODEHIERARCHY_BO_NAME = 
      "PxActivityCodeHierarchy" ;

  public static final String PXACTIVITYCODEHIERARCHY_INTEGRATION_BO_NAME = 
      "";

  public static final String PXACTIVITYCODEHIERARCHY_SERVER_BO_NAME = 
      "PxActivityCodeHierarchy";

  /**
   * Each integrationFieldName below has the form "=" plus this table name, a dot and a column, so
   * renaming the table means editing all nineteen entries as well.
   */
  private static final String tableName = "activitycodehierarchy";
  private static final String databaseId = "PMDB";
  private static final String alternateTableName = null;
  private static final String schemaName = null;


  /** Field constants **/
  public static final int ID_ParentObjectId  = 0; 
  /**
   * Each ID_ constant equals the position of its FieldDef in fieldDefs (ParentObjectId is entry 0,
   * FullPath is entry 18), and each FLD_ string is that entry's fieldName; when adding or
   * reordering fields, keep ids, names and array positions in step.
   */
  public static final String FLD_ParentObjectId = "ParentObjectId";

  public static final int ID_ChildObjectId    = 1;
  public static final String FLD_ChildObjectId = "ChildObjectId";

  /**
   * IDs 2 through 7 all read codetype-prefixed columns, while IDs 8 through 13 read the parent and
   * child code value columns.
   */
  public static final int ID_CodeTypeId       = 2;
  public static final String FLD_CodeTypeId = "CodeTypeId";

  public static final int ID_CodeTypeName     = 3;
  public static final String FLD_CodeTypeName = "CodeTypeName";

  public static final int ID_CodeTypeSequenceNumber          = 4;
  public static final String FLD_CodeTypeSequenceNumber  = "CodeTypeSequenceNumber";

  /**
   * IsSecure reads the codetypeissecure column and is the only field whose FieldDef also gets a
   * setLengthRanges(null, 1) call.
   */
  public static final int ID_IsSecure        = 5;
  public static final String FLD_IsSecure = "IsSecure";

  public static final int ID_Scope        = 6;
  public static final String FLD_Scope    = "Scope";

  /**
   * ProjectId is filled from the codetypeprojectid column.
   */
  public static final int ID_ProjectId    = 7;
  public static final String FLD_ProjectId    = "ProjectId";

  public static final int ID_ParentName    = 8;
  public static final String FLD_ParentName    = "ParentName";
  
  public static final int ID_ParentShortName    = 9;
  public static final String FLD_ParentShortName    = "ParentShortName";

  public static final int ID_ParentSequenceNumber             = 10;
  public static final String FLD_ParentSequenceNumber     = "ParentSequenceNumber";
  
  public static final int ID_ChildName         = 11;
  public static final String FLD_ChildName     = "ChildName";

  public static final int ID_ChildShortName                     = 12;
  public static final String FLD_ChildShortName             = "ChildShortName";

  public static final int ID_ChildSequenceNumber                = 13;
  public static final String FLD_ChildSequenceNumber        = "ChildSequenceNumber";

  /**
   * ParentDepth and ChildDepth read the parentlevelsbelowroot and childlevelsbelowroot columns,
   * and LevelsBetween reads levelsbetween; all three use the same type code as the sequence number
   * fields.
   */
  public static final int ID_ParentDepth = 14;
  public static final String FLD_ParentDepth = "ParentDepth";

  public static final int ID_ChildDepth = 15;
  public static final String FLD_ChildDepth = "ChildDepth";

  public static final int ID_LevelsBetween = 16;
  public static final String FLD_LevelsBetween = "LevelsBetween";

  public static final int ID_ChildHasChildren = 17;
  public static final String FLD_ChildHasChildren = "ChildHasChildren";

  /**
   * FullPath reads the fullpathname column and is the last entry in fieldDefs.
   */
  public static final int ID_FullPath = 18;
  public static final String FLD_FullPath = "FullPath";

  /**
   * Positions 0 and 1 in fieldDefs are ParentObjectId and ChildObjectId, so a row is identified by
   * the parent and child pair together, not by either id alone.
   */
  private static final int[] primaryKeyIndexes = {0,1}; // Two primary keys!
  private static final int[] uniqueKeyIndexes = {}; 
  // Key field names for the two-part primary key
  private static final String[] keyFieldNames = 
  {
    FLD_ParentObjectId, FLD_ChildObjectId
  }; 
  /**
   * No default sort order is passed to the base constructor; null is passed the same way for
   * schemaName and alternateTableName above.
   */
  private static final String defaultOrder = null;
    
  /**
   * No joins to other objects are declared, so the array passed to super is empty.
   */
  private static final JoinedObjectDef[] joinedObjectDefs =
  { 
    // Empty
  };

  /**
   * All nineteen entries use FieldAccess.None, pass false for isCreate and isRequired, and pass
   * null for the last two arguments; only the id, field name, integration column and type code
   * differ.
   */
  private static final FieldDef[] fieldDefs = 
  {
    new FieldDef
    (
      ID_ParentObjectId // id
      , FLD_ParentObjectId // fieldName
      , "=activitycodehierarchy.parentcodevalueobjectid" // integrationFieldName
      , 4006 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null
      , null
    ),
    new FieldDef
    ( 
      ID_ChildObjectId // id
      , FLD_ChildObjectId // fieldName
      , "=activitycodehierarchy.childcodevalueobjectid" // integrationFieldName
      , 4006 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    ( 
      ID_CodeTypeId // id
      , FLD_CodeTypeId // fieldName
      , "=activitycodehierarchy.codetypeobjectid" // integrationFieldName
      , 4006 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_CodeTypeName // id
      , FLD_CodeTypeName // fieldName
      , "=activitycodehierarchy.codetypename" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_CodeTypeSequenceNumber // id
      , FLD_CodeTypeSequenceNumber // fieldName
      , "=activitycodehierarchy.codetypesequencenumber" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_IsSecure // id
      , FLD_IsSecure // fieldName
      , "=activitycodehierarchy.codetypeissecure" // integrationFieldName
      , 4017 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ).setLengthRanges(null, 1),
    new FieldDef
    (                                                        
      ID_Scope // id
      , FLD_Scope // fieldName
      , "=activitycodehierarchy.codetypescope" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ProjectId // id
      , FLD_ProjectId // fieldName
      , "=activitycodehierarchy.codetypeprojectid" // integrationFieldName
      , 4006 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                                                  
      ID_ParentName // id
      , FLD_ParentName // fieldName
      , "=activitycodehierarchy.parentcodevaluename" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ParentShortName // id
      , FLD_ParentShortName // fieldName
      , "=activitycodehierarchy.parentcodevalueshortname" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ParentSequenceNumber // id
      , FLD_ParentSequenceNumber // fieldName
      , "=activitycodehierarchy.parentcodevaluesequencenumber" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ChildName // id
      , FLD_ChildName // fieldName
      , "=activitycodehierarchy.childcodevaluename" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ChildShortName // id
      , FLD_ChildShortName // fieldName
      , "=activitycodehierarchy.childcodevalueshortname" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ChildSequenceNumber // id
      , FLD_ChildSequenceNumber // fieldName
      , "=activitycodehierarchy.childcodevaluesequencenumber" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ParentDepth // id
      , FLD_ParentDepth// fieldName
      , "=activitycodehierarchy.parentlevelsbelowroot" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_ChildDepth // id
      , FLD_ChildDepth// fieldName
      , "=activitycodehierarchy.childlevelsbelowroot" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                        
      ID_LevelsBetween // id
      , FLD_LevelsBetween // fieldName
      , "=activitycodehierarchy.levelsbetween" // integrationFieldName
      , 4007 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                                                  
      ID_ChildHasChildren // id
      , FLD_ChildHasChildren // fieldName
      , "=activitycodehierarchy.childhaschildren" // integrationFieldName
      , 4009 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    ),
    new FieldDef
    (                                                                                  
      ID_FullPath // id
      , FLD_FullPath // fieldName
      , "=activitycodehierarchy.fullpathname" // integrationFieldName
      , 4010 // type
      , FieldAccess.None // getFieldAccess
      , false // isCreate
      , false // isRequired
      , null      
      , null
    )
  };

  /**
   * The three search settings stay empty or null, and the getters below return these same shared
   * objects rather than copies.
   */
  private static String[] searchIndices = new String[] {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = new String[] {};

  /**
   * This map is built from fieldDefs, so fieldDefs must stay declared first: Java runs static
   * initializers top to bottom, and a call placed before it would receive null.
   */
  private static final Map<String, Integer> fieldIdsByName = 
    getFieldIndexByName(fieldDefs);
  /**
   * Derived from the same fieldDefs through getFieldIndexByIntegrationName and, like
   * fieldIdsByName, must stay above the singleton that passes it to super.
   */
  private static final Map<String, Integer> fieldIdsByColumn = 
    getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Returns the single instance; reading PXACTIVITYCODEHIERARCHY_DEF directly gives the same
   * object.
   */
  public static PxActivityCodeHierarchyDef getInstance() {
     return PxActivityCodeHierarchyDef.PXACTIVITYCODEHIERARCHY_DEF;
  }

  /**
   * Declared after every static it uses, so the constructor runs with fieldDefs, the maps and the
   * key arrays already set; these are not compile-time constants, and moving this line above them
   * would pass null for them to super.
   */
  public static final PxActivityCodeHierarchyDef PXACTIVITYCODEHIERARCHY_DEF = 
    new PxActivityCodeHierarchyDef();

  /**
   * Private, so only this class can construct it; its only call is the initializer of
   * PXACTIVITYCODEHIERARCHY_DEF.
   */
  private PxActivityCodeHierarchyDef() 
  {
    // Both creation flags are false, and -1 is passed for dateFieldId and dateRangeId, a value
    // that matches no field id (ids run from 0 to 18); keyFieldNames and primaryKeyIndexes both
    // list the parent id before the child id.
    super(
        PXACTIVITYCODEHIERARCHY_BO_NAME, 
        PXACTIVITYCODEHIERARCHY_SERVER_BO_NAME, 
        PXACTIVITYCODEHIERARCHY_INTEGRATION_BO_NAME, 
        tableName, 
        databaseId, 
        false, // createViaWS 
        false, // createViaConcurrentWS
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
     // Yields "BusinessObjectDef[PxActivityCodeHierarchy]", built from the BO name constant.
     return "BusinessObjectDef[" + PXACTIVITYCODEHIERARCHY_BO_NAME + "]";
  }

  @Override 
  public boolean canCreate()
  {
     // Always false, matching the false createViaWS and createViaConcurrentWS flags given to the
     // base constructor.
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
        // Always null here, because searchDisplayField is assigned only at its declaration.
        return this.searchDisplayField;
    }


    /**
     * Returns a list of columns that should be stored in the index.
     *
     * @return   The list of column names that should be stored in the index.
     */
    @Override
    public String[] getSearchStoredFields() {
        // Returns the same shared empty array instance on every call.
        return this.searchStoredFields;
    }
}
