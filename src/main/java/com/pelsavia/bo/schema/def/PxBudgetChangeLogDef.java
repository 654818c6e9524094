package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/** 
 * Business Object Definition for PxBudgetChangeLog.
 */
public class PxBudgetChangeLogDef extends StaticBusinessObjectDef
{
  /** The business object name of <code>PxBudgetChangeLog</code>. */
  public static final String PXBUDGETCHANGELOG_BO_NAME = "PxBudgetChangeLog";

  /** The business object name for public web services datasource for <code>PxBudgetChangeLog</code>. */
  public static final String PXBUDGETCHANGELOG_INTEGRATION_BO_NAME = "";

  /** The business object name for server-side <code>PxBudgetChangeLog</code>. */
  public static final String PXBUDGETCHANGELOG_SERVER_BO_NAME =
         PXBUDGETCHANGELOG_BO_NAME;

  // The table name for this business object definition.
  private static final String tableName = "budgchngx";

  // The value for the schema name to use for this business object.
  private static final String schemaName = "PMDB";

  /** Related business object name - null if none. */
  private static final String relatedBoName = null;

  // Related table name - null if none.
  private static final String relatedTableName = null;

  /** The field name constant for BudgetChangeId. */
  public static final int ID_BudgetChangeId = 0;
  public static final String FLD_BudgetChangeId = "BudgetChangeId";
  /** The field name constant for WbsName. */
  public static final int ID_WbsName = 1;
  /**
   * WbsShortName is mapped to the wbscode column and ProjectShortName to projectid, so field names
   * differ from column names here.
   */
  public static final String FLD_WbsName = "WbsName";
  /** The field name constant for WbsShortName. */
  public static final int ID_WbsShortName = 2;
  public static final String FLD_WbsShortName = "WbsShortName";
  /** The field name constant for ProjectShortName. */
  public static final int ID_ProjectShortName = 3;
  public static final String FLD_ProjectShortName = "ProjectShortName";
  /** The field name constant for CreateDate. */
  public static final int ID_CreateDate = 4;
  public static final String FLD_CreateDate = "CreateDate";
  /** The field name constant for LastUpdateDate. */
  public static final int ID_LastUpdateDate = 5;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  /**
   * BudgetChangeId, at position 0 of fieldDefs, is the only primary key field; no foreign keys are
   * declared.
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
   * Array position must match each ID_ constant, since the key indices and lookup maps refer to
   * fields by position.
   */
  private static final FieldDef[] fieldDefs = {
     new FieldDef(ID_BudgetChangeId, FLD_BudgetChangeId, "=budgchngx.budg_chng_id", 4006, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WbsName, FLD_WbsName, "=budgchngx.wbsname", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_WbsShortName, FLD_WbsShortName, "=budgchngx.wbscode", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=budgchngx.projectid", 4010, FieldAccess.None, false, false, null, null),
     new FieldDef(ID_CreateDate, FLD_CreateDate, "=budgchngx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
     new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=budgchngx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  // Name(s) of the index that stores this BO type.
  private static String[] searchIndexNames = new String[0];

  // The display field name for search.
  private static String searchDisplayFieldName = null;

  // Name(s) of the field that is stored.
  private static String[] searchStoredFieldNames = new String[0];

  /**
   * Must be declared after fieldDefs because static fields are initialized top to bottom; earlier,
   * fieldDefs would still be null here.
   */
  private static final Map<String,Integer> fieldIndexByName =
      getFieldIndexByName(fieldDefs);

  private static final Map<String,Integer> fieldIndexById =
      getFieldIndexByIntegrationName(fieldDefs);

  /**
   * Returns an instance of this BO definition
   */
  public static PxBudgetChangeLogDef getInstance()
  {
    // The private constructor makes this shared instance the only one.
    return PXBUDGETCHANGELOG_DEF;
  }

  private PxBudgetChangeLogDef()
  {
    super(PXBUDGETCHANGELOG_BO_NAME,
          PXBUDGETCHANGELOG_SERVER_BO_NAME,
          PXBUDGETCHANGELOG_INTEGRATION_BO_NAME,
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
   * Declared after all static data it hands to the constructor, so none of it is null when the
   * superclass receives it.
   */
  public static final PxBudgetChangeLogDef PXBUDGETCHANGELOG_DEF =
    new PxBudgetChangeLogDef();

  @Override
  public String toString()
  {
    return "BusinessObjectDef[PxBudgetChangeLog]";
  }

  /**
   * Does this BO support create operations?
   * @return false if create operation is not supported, true otherwise
   */
  @Override
  public boolean canCreate()
  {
    // Records of this type are never created through this definition.
    return false;
  }

  /**
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchIndices()
   */
  @Override
  public String[] getSearchIndices()
  {
    // Always empty: this object is not searchable.
    return searchIndexNames;
  }

  /**
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchDisplayField()
   */
  @Override
  public String getSearchDisplayField()
  {
    return searchDisplayFieldName;
  }

  /**
   * @see com.pelsavia.bo.defs.StaticBusinessObjectDef#getSearchStoredFields()
   */
  @Override
  public String[] getSearchStoredFields()
  {
    return searchStoredFieldNames;
  }
}
