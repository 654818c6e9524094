/*
 * Supplies fixed tables describing how Project and SuccessorRelationship records are keyed and
 * compared, handing them to the RemovedComparison base through overridden getters. A relationship
 * is keyed on the pair Type and SuccessorActivityId, while all five of its fields, ObjectId and
 * Lag included, are listed as compared. There is one detail level and no label names, so
 * getLabelKeys always returns an empty array. The static block fills six maps once at class load,
 * and each array getter returns a fresh copy; unregistered type names throw NullPointerException
 * at the copy step.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;

import java.util.HashMap;
import java.util.Map;

public class SRAAddedComparator extends RemovedComparison
{
  
  private static final String comparatorName         = "SRAAddedComparator";

  /**
   * Differs from differenceName: getTitleKey returns this one and getObjectName returns
   * differenceName.
   */
  private static final String addedDifferenceName    = "RelationshipsAddedDeleted";

  private static final String differenceName         = "SuccessorRelationshipsAdded";

  /**
   * One level only, so getGroupLevels returns { "Detail" }.
   */
  private static final String[] detailLevels         = { "Detail" };

  private static final String[] objectTypes          = { "Project",
   "SuccessorRelationship"                         };

  private static final Map childFieldsByType         = new HashMap<>();

  /**
   * Empty, so getLabelKeys yields a zero-length array.
   */
  private static final String[] relationshipFields   = { };

  private static final Map comparedFieldsByType      = new HashMap<>();

  private static final Map allFieldsByType           = new HashMap<>();

  private static final Map keyFieldsByType           = new HashMap<>();

  private static final Map filterFieldsByType        = new HashMap<>();

  private static final Map ignoredFieldsByType       = new HashMap<>();

  /**
   * Returned by isGroupingRequested, so the answer is always false.
   */
  private static final boolean  reversed             = false;

  /**
   * Both type names go into every map, which the getters rely on when they read the length without
   * a null check.
   */
  static
  {
    childFieldsByType.put("Project", new String[0]);
    childFieldsByType.put("SuccessorRelationship", new String[0]);
    comparedFieldsByType.put("Project", new String[0]);
    // The compared list and the SuccessorRelationship entry of allFieldsByType hold the same five
    // names in the same order.
    comparedFieldsByType.put("SuccessorRelationship", new String[] { "ObjectId",
     "Lag", "Type", "SuccessorActivityName", "SuccessorActivityId" });
    allFieldsByType.put("Project", new String[] { "Id", "Name" });
    allFieldsByType.put("SuccessorRelationship", new String[] { "ObjectId",
     "Lag", "Type", "SuccessorActivityName", "SuccessorActivityId" });
    keyFieldsByType.put("Project", new String[] { "Id" });
    // A two-part key: keys differ whenever either Type or SuccessorActivityId differs.
    keyFieldsByType.put("SuccessorRelationship", new String[] { "Type",
     "SuccessorActivityId" });
    filterFieldsByType.put("Project", new String[0]);
    filterFieldsByType.put("SuccessorRelationship", new String[0]);
    ignoredFieldsByType.put("Project", new String[0]);
    ignoredFieldsByType.put("SuccessorRelationship", new String[0]);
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
    // Five names for "SuccessorRelationship", Id and Name for "Project".
    String[] tempList = (String[]) allFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;

  }

  @Override
  public String[] getFieldsFor(String typeName)
  {
    // { "Type", "SuccessorActivityId" } for relationships, { "Id" } for projects.
    String[] tempList = (String[]) keyFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getChildNames(String key)
  {
    // filterFieldsByType is empty for both types, so a registered name always yields a zero-length
    // array.
    String[] temp = (String[]) filterFieldsByType.get(key);

    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public String[] getDetailKeys(String key)
  {
    // ignoredFieldsByType is empty for both types as well.
    String[] tempList = (String[]) ignoredFieldsByType.get(key);

    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);

    return tempListCopy;
  }

  @Override
  public String[] getPropertyNames(String key)
  {
    // Five compared names for "SuccessorRelationship", none for "Project".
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
    // relationshipFields has no entries, so the copy has length zero.
    String[] labelNamesCopy = new String[relationshipFields.length];
    System.arraycopy(relationshipFields, 0, labelNamesCopy, 0,
                     relationshipFields.length);

    return labelNamesCopy;
  }

}
