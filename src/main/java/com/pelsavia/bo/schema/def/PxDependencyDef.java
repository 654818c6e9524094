package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** 
 * Business Object Definition for PxDependency.
 */
public class PxDependencyDef extends StaticBusinessObjectDef
{
  /** The business object name of <code>PxDependency</code>. */
  public static final String PXDEPENDENCY_BO_NAME = "PxDependency"; 

  /** The business object name for public web services datasource for <code>PxDependency</code>. */
  public static final String PXDEPENDENCY_INTEGRATION_BO_NAME = "";

  /** The business object name for server-side <code>PxDependency</code>. */
  public static final String PXDEPENDENCY_SERVER_BO_NAME = 
         PXDEPENDENCY_BO_NAME; 
  
  // The table name for this business object definition.
  private static final String tableName = "taskpredx";


  // The value for the schema name to use for this business object.
  private static final String schemaName = "PMDB";

  /** Related business object name - null if none. */
  private static final String relatedBoName = null;
  
  // Related table name - null if none.
  private static final String relatedTableName = null;

  /** The field name constant for DependencyId. */
  public static final int ID_DependencyId = 0;
  public static final String FLD_DependencyId = "DependencyId";
  /** The field name constant for PredecessorProjectShortName. */
  public static final int ID_PredecessorProjectShortName = 1;
  /**
   * The ShortName and ActivityCode fields map to columns ending in projectid and activityid, so
   * field names and column names differ.
   */
  public static final String FLD_PredecessorProjectShortName = "PredecessorProjectShortName";
  /** The field name constant for IsPredecessorTemplate. */
  public static final int ID_IsPredecessorTemplate = 2;
  public static final String FLD_IsPredecessorTemplate = "IsPredecessorTemplate";
  /** The field name constant for SuccessorActivityCode. */
  public static final int ID_SuccessorActivityCode = 3;
  public static final String FLD_SuccessorActivityCode = "SuccessorActivityCode";
  /** The field name constant for PredecessorActivityCode. */
  public static final int ID_PredecessorActivityCode = 4;
  public static final String FLD_PredecessorActivityCode = "PredecessorActivityCode";
  /** The field name constant for SuccessorActivityName. */
  public static final int ID_SuccessorActivityName = 5;
  public static final String FLD_SuccessorActivityName = "SuccessorActivityName";
  /** The field name constant for IsSuccessorTemplate. */
  public static final int ID_IsSuccessorTemplate = 6;
  public static final String FLD_IsSuccessorTemplate = "IsSuccessorTemplate";
  /** The field name constant for SuccessorProjectShortName. */
  public static final int ID_SuccessorProjectShortName = 7;
  public static final String FLD_SuccessorProjectShortName = "SuccessorProjectShortName";
  /** The field name constant for PredecessorActivityName. */
  public static final int ID_PredecessorActivityName = 8;
  public static final String FLD_PredecessorActivityName = "PredecessorActivityName";
  /** The field name constant for CreateDate. */
  public static final int ID_CreateDate = 9;
  public static final String FLD_CreateDate = "CreateDate";
  /** The field name constant for LastUpdateDate. */
  public static final int ID_LastUpdateDate = 10;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * DependencyId, at position 0 of fieldDefs, is the sole primary key field; no foreign key fields
   * are listed.
   */
  private static final int[] primaryKeyIndices = {0};
  private static final int[] foreignKeyIndices = {};
  private static final String[] alternateKeyNames = null;

  private static final String defaultSortField = null;

  // If there are any joined object definition, initialize the array here.
  private static final JoinedObjectDef[] joinedObjectDefs = 
  {
  };

  /**
   * Each entry sits at the position given by its ID_ constant; the field IDs do not follow column
   * order in the table, so adding a field means appending it with the next ID rather than grouping
   * it with related columns.
   */
  private static final FieldDef[] fieldDefs = {
     new FieldDef(ID_DependencyId, FLD_DependencyId, "=taskpredx.task_pred_id", 4006, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_PredecessorProjectShortName, FLD_PredecessorProjectShortName, "=taskpredx.predecessorprojectid", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_IsPredecessorTemplate, FLD_IsPredecessorTemplate, "=taskpredx.ispredecessortemplate", 4017, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_SuccessorActivityCode, FLD_SuccessorActivityCode, "=taskpredx.successoractivityid", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_PredecessorActivityCode, FLD_PredecessorActivityCode, "=taskpredx.predecessoractivityid", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_SuccessorActivityName, FLD_SuccessorActivityName, "=taskpredx.successoractivityname", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_IsSuccessorTemplate, FLD_IsSuccessorTemplate, "=taskpredx.issuccessortemplate", 4017, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_SuccessorProjectShortName, FLD_SuccessorProjectShortName, "=taskpredx.successorprojectid", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_PredecessorActivityName, FLD_PredecessorActivityName, "=taskpredx.predecessoractivityname", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_CreateDate, FLD_CreateDate, "=taskpredx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
     new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=taskpredx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  // Name(s) of the index that stores this BO type.
  private static String[] searchIndexNames = new String[0];

  // The display field name for search.
  private static String searchDisplayFieldName = null;

  // Name(s) of the field that is stored.
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Static initialization runs in source order; these maps must follow fieldDefs or they would be
   * built from null.
   */
  private static final Map<String,Integer> fieldIndexByName =
      getFieldIndexByName(fieldDefs);

  private static final Map<String,Integer> fieldIndexById =
      getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Returns an instance of this BO definition
   */
  public static PxDependencyDef getInstance()
  {
    // Returns the single instance; the constructor is private.
    return PXDEPENDENCY_DEF;
  }

  private PxDependencyDef()
  {
    super(PXDEPENDENCY_BO_NAME,
          PXDEPENDENCY_SERVER_BO_NAME,
          PXDEPENDENCY_INTEGRATION_BO_NAME,
          tableName,
          schemaName,
          false,
          false,
          primaryKeyIndices,
          foreignKeyIndices,
          -1,
          -1,
          fieldDefs,
          fieldIndexByName,
          fieldIndexById,
          joinedObjectDefs,
          alternateKeyNames,
          defaultSortField,
          false,
          relatedTableName,
          relatedBoName);
  }

  /**
   * Must stay below all static fields the constructor uses, or the superclass would receive nulls
   * for them.
   */
  public static final PxDependencyDef PXDEPENDENCY_DEF = new PxDependencyDef();

  @Override
  public String toString()
  {
    return "BusinessObjectDef[PxDependency]";
  }

  /**
   * Does this BO support create operations? 
   * @return false if create operation is not supported, true otherwise
   */
  @Override
  public boolean canCreate()
  {
    // This definition never permits creating dependency records, though only the two date fields
    // are ReadOnly.
    return false;
  }

  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchIndices() 
   */
  @Override
  public String[] getSearchIndices()
  {
    // Always an empty array, so no search index holds this object.
    return searchIndexNames;
  } 

  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchDisplayField() 
   */
  @Override
  public String getSearchDisplayField()
  {
    // Always null, consistent with having no search index.
    return searchDisplayFieldName;
  } 
  
  /** 
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchStoredFields() 
   */
  @Override
  public String[] getSearchStoredFields()
  {
    // Always empty; no fields are stored for search.
    return searchStoredFieldNames;
  }
}
