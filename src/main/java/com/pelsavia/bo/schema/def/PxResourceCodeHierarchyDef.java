package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Static definition of the PxResourceCodeHierarchy business object over the resourcecodehierarchy
 * table. Each row pairs a parent code value with a child code value and carries names, sequence
 * numbers and depths for both sides.
 */
public class PxResourceCodeHierarchyDef extends StaticBusinessObjectDef {

  /**
   * The business object name.
   */
  public static final String PXRESOURCECODEHIERARCHY_BO_NAME = "PxResourceCodeHierarchy";

  /**
   * The integration business object name.
   */
  public static final String PXRESOURCECODEHIERARCHY_INTEGRATION_BO_NAME = "";

  /**
   * The server business object name.
   */
  public static final String PXRESOURCECODEHIERARCHY_SERVER_BO_NAME = "PxResourceCodeHierarchy";

  // Table name
  private static final String tableName = "resourcecodehierarchy";
  
  // Database name
  private static final String databaseName = "PMDB";
      
  // Source table alias and name fields
  private static final String sourceAliasName = null;
  /**
   * With no source table or alias, fields map directly to resourcecodehierarchy columns.
   */
  private static final String sourceTableName = null;

  /**
   * The index of the ParentObjectId field in an array of field values.
   */
  public static final int ID_ParentObjectId = 0;
  
  /**
   * The payload name of the ParentObjectId field.
   */
  public static final String FLD_ParentObjectId = "ParentObjectId";
  /**
   * The index of the ChildObjectId field in an array of field values.
   */
  public static final int ID_ChildObjectId = 1;
  
  /**
   * The payload name of the ChildObjectId field.
   */
  public static final String FLD_ChildObjectId = "ChildObjectId";
  /**
   * The index of the CodeTypeId field in an array of field values.
   */
  public static final int ID_CodeTypeId = 2;
  
  /**
   * The payload name of the CodeTypeId field.
   */
  public static final String FLD_CodeTypeId = "CodeTypeId";
  /**
   * The index of the CodeTypeName field in an array of field values.
   */
  public static final int ID_CodeTypeName = 3;
  
  /**
   * The payload name of the CodeTypeName field.
   */
  public static final String FLD_CodeTypeName = "CodeTypeName";
  /**
   * The index of the CodeTypeSequenceNumber field in an array of field values.
   */
  public static final int ID_CodeTypeSequenceNumber = 4;
  
  /**
   * The payload name of the CodeTypeSequenceNumber field.
   */
  public static final String FLD_CodeTypeSequenceNumber = "CodeTypeSequenceNumber";
  /**
   * The index of the IsSecure field in an array of field values.
   */
  public static final int ID_IsSecure = 5;
  
  /**
   * The payload name of the IsSecure field.
   */
  public static final String FLD_IsSecure = "IsSecure";
  /**
   * The index of the ParentName field in an array of field values.
   */
  public static final int ID_ParentName = 6;
  
  /**
   * The payload name of the ParentName field.
   */
  public static final String FLD_ParentName = "ParentName";
  /**
   * The index of the ParentShortName field in an array of field values.
   */
  public static final int ID_ParentShortName = 7;
  
  /**
   * The payload name of the ParentShortName field.
   */
  public static final String FLD_ParentShortName = "ParentShortName";
  /**
   * The index of the ParentSequenceNumber field in an array of field values.
   */
  public static final int ID_ParentSequenceNumber = 8;
  
  /**
   * The payload name of the ParentSequenceNumber field.
   */
  public static final String FLD_ParentSequenceNumber = "ParentSequenceNumber";
  /**
   * The index of the ChildName field in an array of field values.
   */
  public static final int ID_ChildName = 9;
  
  /**
   * The payload name of the ChildName field.
   */
  public static final String FLD_ChildName = "ChildName";
  /**
   * The index of the ChildShortName field in an array of field values.
   */
  public static final int ID_ChildShortName = 10;
  
  /**
   * The payload name of the ChildShortName field.
   */
  public static final String FLD_ChildShortName = "ChildShortName";
  /**
   * The index of the ChildSequenceNumber field in an array of field values.
   */
  public static final int ID_ChildSequenceNumber = 11;
  
  /**
   * The payload name of the ChildSequenceNumber field.
   */
  public static final String FLD_ChildSequenceNumber = "ChildSequenceNumber";
  /**
   * The index of the ParentDepth field in an array of field values.
   */
  public static final int ID_ParentDepth = 12;
  
  /**
   * The payload name of the ParentDepth field.
   */
  public static final String FLD_ParentDepth = "ParentDepth";
  /**
   * The index of the ChildDepth field in an array of field values.
   */
  public static final int ID_ChildDepth = 13;
  
  /**
   * The payload name of the ChildDepth field.
   */
  public static final String FLD_ChildDepth = "ChildDepth";
  /**
   * The index of the LevelsBetween field in an array of field values.
   */
  public static final int ID_LevelsBetween = 14;
  
  /**
   * The payload name of the LevelsBetween field.
   */
  public static final String FLD_LevelsBetween = "LevelsBetween";
  /**
   * The index of the ChildHasChildren field in an array of field values.
   */
  public static final int ID_ChildHasChildren = 15;
  
  /**
   * The payload name of the ChildHasChildren field.
   */
  public static final String FLD_ChildHasChildren = "ChildHasChildren";
  /**
   * The index of the FullPath field in an array of field values.
   */
  public static final int ID_FullPath = 16;
  
  /**
   * The payload name of the FullPath field.
   */
  public static final String FLD_FullPath = "FullPath";

  /**
   * The key is composite. A row is identified by its parent and child object ids together, so the
   * same parent appears once per child. Both ids must stay first in fieldDefs, at indexes 0 and 1.
   */
  private static final int[] keyFieldIds = new int[] {ID_ParentObjectId, ID_ChildObjectId};
  private static final int[] secondaryIndexIds = new int[] {};

  /**
   * These names must match keyFieldIds one for one and in the same order: ParentObjectId first,
   * then ChildObjectId.
   */
  private static final String[] keyFieldNames = new String[] {FLD_ParentObjectId, FLD_ChildObjectId};
  
  private static final String primaryKeyName = null;
  
  private static final JoinedObjectDef[] joinedObjectDefs = new JoinedObjectDef[] {};

  private static final FieldDef[] fieldDefs;
  private static String[] searchIndices;
  static {
  // Each FieldDef's position must equal its ID_ constant, 0 through 16. Inserting a field means
  // renumbering every later ID and shifting its entry. ParentDepth and ChildDepth map to the
  // levels-below-root columns, so for example a parent at depth 1 over a child at depth 3 stores
  // its own LevelsBetween value. The IsSecure field alone carries a length range, with no lower
  // bound and an upper bound of 1.
  fieldDefs  = new FieldDef[] {
    new FieldDef(ID_ParentObjectId, FLD_ParentObjectId, "=resourcecodehierarchy.parentcodevalueobjectid", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildObjectId, FLD_ChildObjectId, "=resourcecodehierarchy.childcodevalueobjectid", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CodeTypeId, FLD_CodeTypeId, "=resourcecodehierarchy.codetypeobjectid", 4006, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CodeTypeName, FLD_CodeTypeName, "=resourcecodehierarchy.codetypename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_CodeTypeSequenceNumber, FLD_CodeTypeSequenceNumber, "=resourcecodehierarchy.codetypesequencenumber", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_IsSecure, FLD_IsSecure, "=resourcecodehierarchy.codetypeissecure", 4017, FieldAccess.None, false, false, null, null)
              .setLengthRanges(null, 1),
    new FieldDef(ID_ParentName, FLD_ParentName, "=resourcecodehierarchy.parentcodevaluename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ParentShortName, FLD_ParentShortName, "=resourcecodehierarchy.parentcodevalueshortname", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ParentSequenceNumber, FLD_ParentSequenceNumber, "=resourcecodehierarchy.parentcodevaluesequencenumber", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildName, FLD_ChildName, "=resourcecodehierarchy.childcodevaluename", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildShortName, FLD_ChildShortName, "=resourcecodehierarchy.childcodevalueshortname", 4010, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildSequenceNumber, FLD_ChildSequenceNumber, "=resourcecodehierarchy.childcodevaluesequencenumber", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ParentDepth, FLD_ParentDepth, "=resourcecodehierarchy.parentlevelsbelowroot", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildDepth, FLD_ChildDepth, "=resourcecodehierarchy.childlevelsbelowroot", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_LevelsBetween, FLD_LevelsBetween, "=resourcecodehierarchy.levelsbetween", 4007, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_ChildHasChildren, FLD_ChildHasChildren, "=resourcecodehierarchy.childhaschildren", 4009, FieldAccess.None, false, false, null, null),
    new FieldDef(ID_FullPath, FLD_FullPath, "=resourcecodehierarchy.fullpathname", 4010, FieldAccess.None, false, false, null, null)
  };

    // An empty array, not null, so callers can iterate the search indices without a null check.
    searchIndices = new String[ 0 ];
  }
  
  /**
   * With no display field set, this getter returns null.
   */
  private static String searchDisplayField = null;
  
  private static String[] searchStoredFields = new String[ 0 ];
  
  /**
   * These maps depend on fieldDefs being filled, so they must stay below the static block.
   */
  private static final Map<String,Integer> fieldIndexByName     = getFieldIndexByName(fieldDefs);
  private static final Map<String,Integer> fieldIndexByAlias = getFieldIndexByIntegrationName(fieldDefs);
  
  /**
   * This is the singleton instance of this definition class.
   */
  public static final PxResourceCodeHierarchyDef PXRESOURCECODEHIERARCHY_DEF = new PxResourceCodeHierarchyDef();

  /**
   * Get the singleton instance of this definition class.
   * @return the instance
   */
  public static PxResourceCodeHierarchyDef getInstance() {
    return PXRESOURCECODEHIERARCHY_DEF;
  }

  /**
   * Constructor.
   */
  private PxResourceCodeHierarchyDef() {
    // The arguments passed here are the same ones PxResourceCodeDef passes, apart from the names,
    // table and key data. The two -1 values are passed unchanged in all three definitions.
    super(PXRESOURCECODEHIERARCHY_BO_NAME, PXRESOURCECODEHIERARCHY_SERVER_BO_NAME, PXRESOURCECODEHIERARCHY_INTEGRATION_BO_NAME, tableName, databaseName, false, false, keyFieldIds, 
        secondaryIndexIds, -1, -1, fieldDefs, fieldIndexByName, fieldIndexByAlias, joinedObjectDefs, keyFieldNames, primaryKeyName, false, sourceTableName, sourceAliasName);
  }

  @Override
  public String toString() {
    return "BusinessObjectDef[PxResourceCodeHierarchy]";
  }

  @Override
  public boolean canCreate() {
    // Hierarchy rows cannot be created through this definition.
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
