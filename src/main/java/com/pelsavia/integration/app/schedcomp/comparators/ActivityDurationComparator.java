/*
 * Supplies, as fixed tables, how Project and Activity records are keyed, filtered and compared,
 * and which four duration values are labelled, handing each table to the MapComparison base
 * through overridden getters. The static block fills six maps keyed by type name once at class
 * load, before any getter can run. Each array getter returns a fresh copy, so a caller may change
 * what it gets without touching the shared static arrays. Only "Project" and "Activity" are
 * registered; any other type name finds no entry, and the copy step throws NullPointerException
 * when it reads the length.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityDurationComparator extends MapComparison
{

  /**
   * Returned as-is by getDetailKey.
   */
  private static final String comparatorName         = "ActivityDurationComparator";

  /**
   * Holds the same text as differenceName; getTitleKey returns this one and getObjectName the
   * other, so the two can be changed apart.
   */
  private static final String addedDifferenceName    = "ActivityDurationDifference";

  private static final String differenceName         = "ActivityDurationDifference";

  /**
   * getGroupLevels copies these in order, "Detail" before "Group".
   */
  private static final String[] detailLevels         = { "Detail",
   "Group"                                          };

  /**
   * getKeyPaths returns these in this order, "Project" ahead of "Activity".
   */
  private static final String[] objectTypes          = { "Project", "Activity" };

  private static final Map childFieldsByType         = new HashMap<>();

  /**
   * Returned by getLabelKeys; the same four names, in the same order, follow Id and Name in the
   * Activity entry of allFieldsByType, so a new duration name belongs in both lists.
   */
  private static final String[] durationFields       = { "ActualDuration",
   "RemainingDuration", "AtCompletionDuration",
   "PlannedDuration"                           };

  private static final Map comparedFieldsByType      = new HashMap<>();

  private static final Map allFieldsByType           = new HashMap<>();

  private static final Map keyFieldsByType           = new HashMap<>();

  private static final Map filterFieldsByType        = new HashMap<>();

  private static final Map ignoredFieldsByType       = new HashMap<>();

  /**
   * Returned by isGroupingRequested, so this class always answers false.
   */
  private static final boolean  reversed             = false;

  /**
   * Every map gets an entry for both type names, which lets the getters cast and copy without a
   * null check. Activity rows are keyed on Id alone, while Id and Name are listed both as compared
   * fields and as filter fields.
   */
  static
  {
    childFieldsByType.put("Project", new String[0]);
    childFieldsByType.put("Activity", new String[0]);
    comparedFieldsByType.put("Project", new String[0]);
    comparedFieldsByType.put("Activity", new String[] { "Id", "Name" });
    allFieldsByType.put("Project", new String[] { "Id", "Name" });
    allFieldsByType.put("Activity", new String[] { "Id", "Name", "ActualDuration",
     "RemainingDuration", "AtCompletionDuration", "PlannedDuration" });
    keyFieldsByType.put("Project", new String[] { "Id" });
    keyFieldsByType.put("Activity", new String[] { "Id" });
    filterFieldsByType.put("Project", new String[0]);
    filterFieldsByType.put("Activity", new String[] { "Id", "Name" });
    ignoredFieldsByType.put("Project", new String[0]);
    ignoredFieldsByType.put("Activity", new String[0]);
  }

  @Override
  public String[] getKeyPaths()
  {
    // A copy, so a caller that reorders or overwrites the array leaves objectTypes intact.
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
    // The maps are raw, so the cast restores String[]; "Activity" gives six names and "Project"
    // two.
    String[] tempList = (String[]) allFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;

  }

  @Override
  public String[] getFieldsFor(String typeName)
  {
    // Returns { "Id" } for either registered type.
    String[] tempList = (String[]) keyFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getChildNames(String key)
  {
    // Reads filterFieldsByType, not childFieldsByType: "Activity" gives { "Id", "Name" } and
    // "Project" an empty array.
    String[] temp = (String[]) filterFieldsByType.get(key);

    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public String[] getDetailKeys(String key)
  {
    // Reads ignoredFieldsByType, which is empty for both types, so a registered type always yields
    // a zero-length array.
    String[] tempList = (String[]) ignoredFieldsByType.get(key);

    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);

    return tempListCopy;
  }

  @Override
  public String[] getPropertyNames(String key)
  {
    // Reads comparedFieldsByType: { "Id", "Name" } for "Activity", empty for "Project".
    String[] tempList = (String[]) comparedFieldsByType.get(key);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getValueNames(String key)
  {
    // Reads childFieldsByType, which is empty for both registered types.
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
    // Four names, copied from durationFields.
    String[] labelNamesCopy = new String[durationFields.length];
    System.arraycopy(durationFields, 0, labelNamesCopy, 0, durationFields.length);

    return labelNamesCopy;
  }

}
