/*
 * Describes a non-creatable business object, PxWbsHierarchy. It has fifteen fields, each read from
 * one column of the wbshierarchy table in the PMDB data source, and is keyed on the pair
 * ParentObjectId and ChildObjectId. Field names, ids, key arrays and the FieldDef array are static
 * constants. Two lookup maps are computed from the FieldDef array once, when the class loads. All
 * of it is handed to the StaticBusinessObjectDef constructor through a single eagerly built
 * instance reached by getInstance, and the overrides report no creation, no search indices, no
 * stored fields and no display field.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * Only one instance ever exists, because the constructor is private and is called once, from the
 * static singleton field below.
 */
public class PxWbsHierarchyDef extends StaticBusinessObjectDef
{
  // BO, server and integration names
  public static final String PXWBSHIERARCHY_BO_NAME = "PxWbsHierarchy";
  public static final String PXWBSHIERARCHY_INTEGRATION_BO_NAME = "";
  public static final String PXWBSHIERARCHY_SERVER_BO_NAME = "PxWbsHierarchy";

  // Special static BO configuration fields
  private static final String tableName = "wbshierarchy";
  private static final String dataSourceName = "PMDB";
  private static final String sourceTableName = null;
  private static final String sourceFilter = null;

  // Field ids and names

  public static final String FLD_ParentObjectId = "ParentObjectId";
  public static final String FLD_ChildObjectId = "ChildObjectId";
  public static final String FLD_ParentProjectId = "ParentProjectId";
  public static final String FLD_ParentSequenceNumber = "ParentSequenceNumber";
  public static final String FLD_ParentName = "ParentName";
  /**
   * ParentShortName and ChildShortName read the columns parentid and childid, so searching the
   * table for a column named after either field finds nothing.
   */
  public static final String FLD_ParentShortName = "ParentShortName";
  public static final String FLD_ChildProjectId = "ChildProjectId";
  public static final String FLD_ChildSequenceNumber = "ChildSequenceNumber";
  public static final String FLD_ChildName = "ChildName";
  public static final String FLD_ChildShortName = "ChildShortName";
  /**
   * ParentDepth and ChildDepth read the columns parentlevelsbelowroot and childlevelsbelowroot.
   */
  public static final String FLD_ParentDepth = "ParentDepth";
  public static final String FLD_ChildDepth = "ChildDepth";
  public static final String FLD_LevelsBetween = "LevelsBetween";
  public static final String FLD_ChildHasChildren = "ChildHasChildren";
  /**
   * FullPath reads the column fullpathname.
   */
  public static final String FLD_FullPath = "FullPath";

  /**
   * Each ID equals the zero-based position of its FieldDef in fieldDefs below: ParentObjectId is 0
   * and comes first, and FullPath is 14 and comes fifteenth. Inserting a field in the middle
   * therefore means renumbering every later ID to keep IDs and array positions in step.
   */
  public static final int ID_ParentObjectId = 0;
  public static final int ID_ChildObjectId = 1;
  public static final int ID_ParentProjectId = 2;
  public static final int ID_ParentSequenceNumber = 3;
  public static final int ID_ParentName = 4;
  public static final int ID_ParentShortName = 5;
  public static final int ID_ChildProjectId = 6;
  public static final int ID_ChildSequenceNumber = 7;
  public static final int ID_ChildName = 8;
  public static final int ID_ChildShortName = 9;
  public static final int ID_ParentDepth = 10;
  public static final int ID_ChildDepth = 11;
  public static final int ID_LevelsBetween = 12;
  public static final int ID_ChildHasChildren = 13;
  public static final int ID_FullPath = 14;

  // Other static BO configuration fields

  private static final int[] keyFieldIds =
  {
    ID_ParentObjectId,
    ID_ChildObjectId,
  };

  /**
   * Empty, so none of the fifteen fields is listed as optional.
   */
  private static final int[] optionalFieldIds = new int[0];

  /**
   * Holds the same two key fields as keyFieldIds, in the same order. The base constructor receives
   * the two arrays separately, so any change to the key must update both.
   */
  private static final String[] keyFieldNames =
  {
    FLD_ParentObjectId,
    FLD_ChildObjectId,
  };

  /**
   * Null, so no default sort field is passed to the base class.
   */
  private static final String defaultSortField = null;

  // Referenced BOs

  private static final JoinedObjectDef[] joinedObjectDefs =
  {
  };

  // Field definitions

  private static final FieldDef[] fieldDefs =
  {
    new FieldDef( ID_ParentObjectId, FLD_ParentObjectId, "=wbshierarchy.parentobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildObjectId, FLD_ChildObjectId, "=wbshierarchy.childobjectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ParentProjectId, FLD_ParentProjectId, "=wbshierarchy.parentprojectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ParentSequenceNumber, FLD_ParentSequenceNumber, "=wbshierarchy.parentsequencenumber", 4007, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ParentName, FLD_ParentName, "=wbshierarchy.parentname", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ParentShortName, FLD_ParentShortName, "=wbshierarchy.parentid", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildProjectId, FLD_ChildProjectId, "=wbshierarchy.childprojectid", 4006, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildSequenceNumber, FLD_ChildSequenceNumber, "=wbshierarchy.childsequencenumber", 4007, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildName, FLD_ChildName, "=wbshierarchy.childname", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildShortName, FLD_ChildShortName, "=wbshierarchy.childid", 4010, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ParentDepth, FLD_ParentDepth, "=wbshierarchy.parentlevelsbelowroot", 4007, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildDepth, FLD_ChildDepth, "=wbshierarchy.childlevelsbelowroot", 4007, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_LevelsBetween, FLD_LevelsBetween, "=wbshierarchy.levelsbetween", 4007, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_ChildHasChildren, FLD_ChildHasChildren, "=wbshierarchy.childhaschildren", 4009, FieldAccess.None, false, false, null, null ),
    new FieldDef( ID_FullPath, FLD_FullPath, "=wbshierarchy.fullpathname", 4010, FieldAccess.None, false, false, null, null ),
  };

  /**
   * Not final, but nothing here reassigns it; getSearchIndices hands out this empty array.
   */
  private static String[] searchIndexNames = new String[0];
  /**
   * Never assigned, so it stays null and getSearchDisplayField returns null.
   */
  private static String searchDisplayFieldName;
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Java runs static initializers in textual order. This map, the next map and fieldDefs are all
   * declared above the singleton, so they already hold values when the constructor runs. Moving
   * the singleton above them would pass nulls to the base class.
   */
  private static final Map<String, Integer> fieldIdByName =
    StaticBusinessObjectDef.getFieldIndexByName(fieldDefs);
  /**
   * Computed the same way from fieldDefs, through the base class's integration-name helper.
   */
  private static final Map<String, Integer> fieldIdByColumn =
    StaticBusinessObjectDef.getFieldIndexByIntegrationName(fieldDefs);

  // Singleton instance

  public static final PxWbsHierarchyDef PXWBSHIERARCHY_DEF = new PxWbsHierarchyDef();

  public static PxWbsHierarchyDef getInstance()
  {
    // Returns the instance created at class load, the same object as PXWBSHIERARCHY_DEF.
    return PXWBSHIERARCHY_DEF;
  }

  private PxWbsHierarchyDef()
  {
    // The arguments are positional and must follow the base constructor's parameter order. The
    // bare false and -1 literals carry no names here. The last two arguments, sourceFilter and
    // sourceTableName, are both null.
    super(PXWBSHIERARCHY_BO_NAME,
          PXWBSHIERARCHY_SERVER_BO_NAME,
          PXWBSHIERARCHY_INTEGRATION_BO_NAME,
          tableName,
          dataSourceName,
          false,
          false,
          keyFieldIds,
          optionalFieldIds,
          -1,
          -1,
          fieldDefs,
          fieldIdByName,
          fieldIdByColumn,
          joinedObjectDefs,
          keyFieldNames,
          defaultSortField,
          false,
          sourceFilter,
          sourceTableName);

  }

  @Override
  public String toString()
  {
    // Produces, for example, BusinessObjectDef[PxWbsHierarchy].
    return "BusinessObjectDef[" + PXWBSHIERARCHY_BO_NAME + "]";
  }

  @Override
  public boolean canCreate()
  {
    // Always false, reporting that objects of this type cannot be created.
    return false;
  }

  @Override
  public String[] getSearchIndices() 
  {
    // Returns the static array itself, not a copy, so every caller shares the same array.
    return searchIndexNames;
  }

  @Override
  public String getSearchDisplayField() 
  {
    return searchDisplayFieldName;
  }

  @Override
  public String[] getSearchStoredFields() 
  {
    return searchStoredFieldNames;
  }
}
