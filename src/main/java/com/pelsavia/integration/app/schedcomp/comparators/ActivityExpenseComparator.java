/*
 * Supplies fixed tables describing how Project and ActivityExpense records are keyed, compared and
 * labelled, handing them to the MapComparison base through overridden getters. Expense rows are
 * keyed on ExpenseItem alone, and ExpenseItem is also the only entry in their ignored-field list,
 * while ActivityId, ActivityName and ExpenseItem make up their compared fields. The static block
 * fills six maps keyed by type name once at class load, and each array getter returns a fresh copy
 * so the static arrays stay unchanged. Only "Project" and "ActivityExpense" are registered; any
 * other name makes the copy step throw NullPointerException.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityExpenseComparator extends MapComparison
{

  private static final String comparatorName         = "ActivityExpenseComparator";

  /**
   * Same text as differenceName; getTitleKey returns this one and getObjectName the other.
   */
  private static final String addedDifferenceName    = "ActivityExpenseDifference";

  private static final String differenceName         = "ActivityExpenseDifference";

  private static final String[] detailLevels         = { "Detail",
   "Group"                                          };

  /**
   * getKeyPaths returns these in this order, "Project" first.
   */
  private static final String[] objectTypes          = { "Project",
   "ActivityExpense"                               };

  private static final Map childFieldsByType         = new HashMap<>();

  /**
   * Seven names returned by getLabelKeys; all seven also appear in the ActivityExpense entry of
   * allFieldsByType, interleaved there with ActivityId, ActivityName and ExpenseItem.
   */
  private static final String[] expenseFields        = { "ActualCost",
   "CostAccountName", "PricePerUnit", "AtCompletionCost",
   "ExpensePercentComplete", "PlannedCost",
   "RemainingCost"                             };

  private static final Map comparedFieldsByType      = new HashMap<>();

  private static final Map allFieldsByType           = new HashMap<>();

  private static final Map keyFieldsByType           = new HashMap<>();

  private static final Map filterFieldsByType        = new HashMap<>();

  private static final Map ignoredFieldsByType       = new HashMap<>();

  /**
   * Returned by isGroupingRequested, which is therefore always false here.
   */
  private static final boolean  reversed             = false;

  /**
   * Both type names are put into every map, so each getter can cast and copy without checking for
   * null. Filter fields are empty for both types, unlike the Activity comparators, which filter on
   * Id and Name.
   */
  static
  {
    childFieldsByType.put("Project", new String[0]);
    childFieldsByType.put("ActivityExpense", new String[0]);
    comparedFieldsByType.put("Project", new String[0]);
    comparedFieldsByType.put("ActivityExpense", new String[] { "ActivityId",
     "ActivityName", "ExpenseItem" });
    allFieldsByType.put("Project", new String[] { "Id", "Name" });
    allFieldsByType.put("ActivityExpense", new String[] { "ActualCost",
     "CostAccountName", "PricePerUnit", "AtCompletionCost", "ActivityId",
     "ActivityName", "ExpenseItem", "ExpensePercentComplete", "PlannedCost",
     "RemainingCost" });
    keyFieldsByType.put("Project", new String[] { "Id" });
    keyFieldsByType.put("ActivityExpense", new String[] { "ExpenseItem" });
    filterFieldsByType.put("Project", new String[0]);
    filterFieldsByType.put("ActivityExpense", new String[0]);
    ignoredFieldsByType.put("Project", new String[0]);
    // ExpenseItem is listed here as well as being the key field, so getDetailKeys returns {
    // "ExpenseItem" } for expense rows.
    ignoredFieldsByType.put("ActivityExpense", new String[] { "ExpenseItem" });
  }

  @Override
  public String[] getKeyPaths()
  {
    // The copy keeps objectTypes unchanged whatever the caller does with the result.
    String[] keyPaths = new String[objectTypes.length];
    System.arraycopy(objectTypes, 0, keyPaths, 0, objectTypes.length);
    return keyPaths;
  }

  @Override
  public String getDetailKey()
  {
    return comparatorName;
  }

  @Override
  public String[] getGroupLevels()
  {
    String[] levelStrings = new String[detailLevels.length];
    System.arraycopy(detailLevels, 0, levelStrings, 0, detailLevels.length);
    return levelStrings;
  }

  @Override
  public String[] getRelatedFields(String typeName)
  {
    // Raw map, so the cast restores String[]; "ActivityExpense" gives ten names and "Project"
    // gives Id and Name.
    String[] tempList = (String[]) allFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;

  }

  @Override
  public String[] getFieldsFor(String typeName)
  {
    // { "ExpenseItem" } for "ActivityExpense", { "Id" } for "Project".
    String[] tempList = (String[]) keyFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getChildNames(String key)
  {
    // Reads filterFieldsByType, which is empty for both types, so a registered name always yields
    // a zero-length array.
    String[] temp = (String[]) filterFieldsByType.get(key);

    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public String[] getDetailKeys(String key)
  {
    // Reads ignoredFieldsByType: { "ExpenseItem" } for "ActivityExpense", empty for "Project".
    String[] tempList = (String[]) ignoredFieldsByType.get(key);

    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);

    return tempListCopy;
  }

  @Override
  public String[] getPropertyNames(String key)
  {
    // Reads comparedFieldsByType: three identifying names for "ActivityExpense", none for
    // "Project".
    String[] tempList = (String[]) comparedFieldsByType.get(key);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getValueNames(String key)
  {
    // Reads childFieldsByType, which is empty for both types.
    String[] temp = (String[]) childFieldsByType.get(key);
    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public boolean isGroupingRequested()
  {
    return reversed;
  }

  @Override
  public String getObjectName()
  {
    return differenceName;
  }

  @Override
  public String getTitleKey()
  {
    return addedDifferenceName;
  }

  @Override
  public String[] getLabelKeys()
  {
    // Seven names copied from expenseFields.
    String[] labelNamesCopy = new String[expenseFields.length];
    System.arraycopy(expenseFields, 0, labelNamesCopy, 0, expenseFields.length);

    return labelNamesCopy;
  }

}
