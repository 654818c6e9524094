/*
 * Describes the PxActivityExpense business object as one shared definition that maps sixteen named
 * fields onto columns of table projcostx in database PMDB. Static data is built top to bottom: the
 * field constants, the key id arrays, the FieldDef array and two maps built from it, the search
 * settings, and last the single instance. That instance's private constructor hands all of this
 * data to StaticBusinessObjectDef. Callers reach it through getInstance or PXACTIVITYEXPENSE_DEF
 * and name fields by the ID_ and FLD_ constants. The definition reports that it can't create
 * records and has no search indices.
 */
package com.pelsavia.bo.schema.def;

import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.defs.JoinedObjectDef;
import com.pelsavia.bo.defs.StaticBusinessObjectDef;
import com.pelsavia.bo.support.FieldAccess;

import java.util.Map;

/**
 * The constructor is private and one instance is made, so every caller shares the same definition
 * and the same static arrays.
 */
public class PxActivityExpenseDef extends StaticBusinessObjectDef {

  /**
   * Passed to the superclass as the business object name and used by toString; the server name on
   * the next line holds the same text.
   */
  public static final String PXACTIVITYEXPENSE_BO_NAME = "PxActivityExpense";
  public static final String PXACTIVITYEXPENSE_SERVER_BO_NAME = "PxActivityExpense";
  public static final String PXACTIVITYEXPENSE_INTEGRATION_BO_NAME = "";

  /**
   * Every FieldDef expression below starts with "=" and this table name, so renaming the table
   * means editing each expression too.
   */
  private static final String tableName = "projcostx";
  private static final java.lang.String databaseName = "PMDB";

  /**
   * Both are passed to the superclass as null, so no default sort field or filter is set by this
   * class.
   */
  private static final String defaultSortField = null;
  private static final String defaultFilter = null;

  // -------------------------------------------------------------------------
  // public field ids - data fields table
  //

  public static final int ID_ActivityExpenseId = 0;
  /**
   * Ids run from 0 to 15 in the same order as the fieldDefs entries, so each id equals the
   * position of its FieldDef in that array; a new field would keep this pattern by taking id 16
   * and appending its entry.
   */
  public static final String FLD_ActivityExpenseId = "ActivityExpenseId";

  public static final int ID_AtCompletionCosts = 1;
  public static final String FLD_AtCompletionCosts = "AtCompletionCosts";

  public static final int ID_OverBudget = 2;
  public static final String FLD_OverBudget = "OverBudget";

  public static final int ID_ExpenseCategoryName = 3;
  public static final String FLD_ExpenseCategoryName = "ExpenseCategoryName";

  public static final int ID_RemainingUnit = 4;
  public static final String FLD_RemainingUnit = "RemainingUnit";

  public static final int ID_ActivityCode = 5;
  public static final String FLD_ActivityCode = "ActivityCode";

  public static final int ID_WbsId = 6;
  public static final String FLD_WbsId = "WbsId";

  public static final int ID_ExpensePercentComplete = 7;
  public static final String FLD_ExpensePercentComplete = "ExpensePercentComplete";

  public static final int ID_AtCompletionUnits = 8;
  public static final String FLD_AtCompletionUnits = "AtCompletionUnits";

  public static final int ID_AccountCode = 9;
  public static final String FLD_AccountCode = "AccountCode";

  public static final int ID_AccountName = 10;
  public static final String FLD_AccountName = "AccountName";

  public static final int ID_ActualUnit = 11;
  public static final String FLD_ActualUnit = "ActualUnit";

  public static final int ID_ProjectShortName = 12;
  public static final String FLD_ProjectShortName = "ProjectShortName";

  public static final int ID_ActivityName = 13;
  public static final String FLD_ActivityName = "ActivityName";

  /**
   * CreateDate and LastUpdateDate are the only fields whose FieldDef uses FieldAccess.ReadOnly;
   * every other field uses FieldAccess.None.
   */
  public static final int ID_CreateDate = 14;
  public static final String FLD_CreateDate = "CreateDate";

  public static final int ID_LastUpdateDate = 15;
  public static final String FLD_LastUpdateDate = "LastUpdateDate";

  // -------------------------------------------------------------------------
  // key field ids
  //

  private static final int[] primaryKeyIds = {
          ID_ActivityExpenseId
  };

  /**
   * Empty rather than null, while the related key settings below are null; records are keyed by
   * ActivityExpenseId alone.
   */
  private static final int[] alternateKeyIds = {

  };

  // -------------------------------------------------------------------------
  // related key fields
  //

  private static final String[] relatedKeyNames = null;
  private static final String relatedKeyPrefix = null;

  // -------------------------------------------------------------------------
  // joined objects
  //

  private static final JoinedObjectDef[] joinedObjects = {

  };

  // -------------------------------------------------------------------------
  // FieldDef list
  //

  private static final FieldDef[] fieldDefs = {
          new FieldDef(ID_ActivityExpenseId, FLD_ActivityExpenseId, "=projcostx.cost_item_id", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_AtCompletionCosts, FLD_AtCompletionCosts, "=projcostx.atcompletioncost", 4020, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_OverBudget, FLD_OverBudget, "=projcostx.overbudget", 4017, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ExpenseCategoryName, FLD_ExpenseCategoryName, "=projcostx.expensecategoryname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_RemainingUnit, FLD_RemainingUnit, "=projcostx.remainingunits", 4020, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityCode, FLD_ActivityCode, "=projcostx.activityid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_WbsId, FLD_WbsId, "=projcostx.wbsobjectid", 4006, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ExpensePercentComplete, FLD_ExpensePercentComplete, "=projcostx.expensepercentcomplete", 4012, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_AtCompletionUnits, FLD_AtCompletionUnits, "=projcostx.atcompletionunits", 4020, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_AccountCode, FLD_AccountCode, "=projcostx.costaccountid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_AccountName, FLD_AccountName, "=projcostx.costaccountname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActualUnit, FLD_ActualUnit, "=projcostx.actualunits", 4020, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ProjectShortName, FLD_ProjectShortName, "=projcostx.projectid", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_ActivityName, FLD_ActivityName, "=projcostx.activityname", 4010, FieldAccess.None, false, false, null, null),
          new FieldDef(ID_CreateDate, FLD_CreateDate, "=projcostx.create_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
          new FieldDef(ID_LastUpdateDate, FLD_LastUpdateDate, "=projcostx.update_date", 4001, FieldAccess.ReadOnly, false, false, null, null),
  };

  /**
   * Both maps are built from fieldDefs by inherited static helpers and must stay below that array,
   * because static fields initialise in text order; the map named fieldIdByName comes from
   * fieldIndexByName and fills the constructor's fieldIdByName argument.
   */
  private static final Map<String, Integer> fieldIdByName = fieldIndexByName(fieldDefs);
  private static final Map<String, Integer> fieldIndexByName = fieldIndexByIntegrationName(fieldDefs);

  // -------------------------------------------------------------------------
  // public singleton retrieval
  //

  public static PxActivityExpenseDef getInstance() {
    // Returns the instance held by the last static field, which is created only after all other
    // static data is set.
    return PXACTIVITYEXPENSE_DEF;
  }

  /**
   * The index and stored field lists are empty arrays rather than null, so callers can loop over
   * them directly; only the display field is null.
   */
  private static String[] searchIndices = {};
  private static String searchDisplayField = null;
  private static String[] searchStoredFields = {};

  // -------------------------------------------------------------------------
  // private singleton definition
  //

  private PxActivityExpenseDef() {
    // Argument order must match the StaticBusinessObjectDef constructor; all the static data
    // passed here is already set, because the field that calls this constructor is declared last.
    super(PXACTIVITYEXPENSE_BO_NAME,
            PXACTIVITYEXPENSE_SERVER_BO_NAME,
            PXACTIVITYEXPENSE_INTEGRATION_BO_NAME,
            tableName,
            databaseName,
            false,
            false,
            primaryKeyIds,
            alternateKeyIds,
            -1,
            -1,
            fieldDefs,
            fieldIdByName,
            fieldIndexByName,
            joinedObjects,
            relatedKeyNames,
            relatedKeyPrefix,
            false,
            defaultFilter,
            defaultSortField
    );
  }

  @java.lang.Override
  public String toString() {
    // For example, this yields BusinessObjectDef[PxActivityExpense].
    return "BusinessObjectDef[" + PXACTIVITYEXPENSE_BO_NAME + "]";
  }

  @java.lang.Override
  public boolean canCreate() {
    // Returns false in every case.
    return false;
  }

  @java.lang.Override
  public String[] getSearchIndices() {
    // Returns the shared empty array itself, not a new one.
    return searchIndices;
  }

  @java.lang.Override
  public String getSearchDisplayField() {
    // Returns null, as nothing in this class gives searchDisplayField another value.
    return searchDisplayField;
  }

  @java.lang.Override
  public String[] getSearchStoredFields() {
    // Returns the shared empty array itself.
    return searchStoredFields;
  }

  // -------------------------------------------------------------------------
  // public singleton instance
  //

  public static final PxActivityExpenseDef PXACTIVITYEXPENSE_DEF = new PxActivityExpenseDef();
}
