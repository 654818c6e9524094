/*
 * Supplies fixed tables describing how Project and Activity records are keyed, filtered and
 * compared, and which eight labour and non-labour unit values are labelled, handing them to the
 * MapComparison base through overridden getters. Apart from the label list and the Activity entry
 * of allFieldsByType, the tables match those of the duration comparator: Activity is keyed on Id,
 * and compared and filtered on Id and Name. The static block fills six maps keyed by type name
 * once at class load, and each array getter returns a fresh copy. Only "Project" and "Activity"
 * are registered; other names throw NullPointerException at the copy step.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityUnitsComparator extends MapComparison
{

  private static final String comparatorName         = "ActivityUnitsComparator";

  /**
   * Same text as differenceName; getTitleKey returns this one and getObjectName the other.
   */
  private static final String addedDifferenceName    = "ActivityUnitsDifference";

  private static final String differenceName         = "ActivityUnitsDifference";

  /**
   * getGroupLevels copies these in order, "Detail" before "Group".
   */
  private static final String[] detailLevels         = { "Detail",
   "Group"                                          };

  private static final String[] objectTypes          = { "Project", "Activity" };

  private static final Map childFieldsByType         = new HashMap<>();

  /**
   * Eight names for getLabelKeys, paired as labour and non-labour for the Actual, Planned,
   * Remaining and AtCompletion values; the Activity entry of allFieldsByType lists the same eight
   * after Id and Name.
   */
  private static final String[] unitFields           = { "ActualLaborUnits",
   "ActualNonLaborUnits", "PlannedLaborUnits",
   "PlannedNonLaborUnits", "RemainingLaborUnits",
   "RemainingNonLaborUnits", "AtCompletionLaborUnits",
   "AtCompletionNonLaborUnits"                 };

  private static final Map comparedFieldsByType      = new HashMap<>();

  private static final Map allFieldsByType           = new HashMap<>();

  private static final Map keyFieldsByType           = new HashMap<>();

  private static final Map filterFieldsByType        = new HashMap<>();

  private static final Map ignoredFieldsByType       = new HashMap<>();

  /**
   * isGroupingRequested returns this, so the answer is always false.
   */
  private static final boolean  reversed             = false;

  /**
   * Every map receives both type names, so the getters never meet a missing entry for a registered
   * type.
   */
  static
  {
    childFieldsByType.put("Project", new String[0]);
    childFieldsByType.put("Activity", new String[0]);
    comparedFieldsByType.put("Project", new String[0]);
    comparedFieldsByType.put("Activity", new String[] { "Id", "Name" });
    allFieldsByType.put("Project", new String[] { "Id", "Name" });
    // Ten names in all: the two identifiers followed by the eight unit fields.
    allFieldsByType.put("Activity", new String[] { "Id", "Name",
     "ActualLaborUnits", "ActualNonLaborUnits", "PlannedLaborUnits",
     "PlannedNonLaborUnits", "RemainingLaborUnits", "RemainingNonLaborUnits",
     "AtCompletionLaborUnits", "AtCompletionNonLaborUnits" });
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
    // The cast restores String[] from the raw map; "Activity" gives ten names and "Project" two.
    String[] tempList = (String[]) allFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;

  }

  @Override
  public String[] getFieldsFor(String typeName)
  {
    // { "Id" } for both registered types.
    String[] tempList = (String[]) keyFieldsByType.get(typeName);
    String[] tempListCopy = new String[tempList.length];
    System.arraycopy(tempList, 0, tempListCopy, 0, tempList.length);
    return tempListCopy;
  }

  @Override
  public String[] getChildNames(String key)
  {
    // Reads filterFieldsByType: { "Id", "Name" } for "Activity", empty for "Project".
    String[] temp = (String[]) filterFieldsByType.get(key);

    String[] tempcopy = new String[temp.length];
    System.arraycopy(temp, 0, tempcopy, 0, temp.length);

    return tempcopy;
  }

  @Override
  public String[] getDetailKeys(String key)
  {
    // Reads ignoredFieldsByType, which is empty for both types.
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
    // Eight names copied from unitFields.
    String[] labelNamesCopy = new String[unitFields.length];
    System.arraycopy(unitFields, 0, labelNamesCopy, 0, unitFields.length);
    return labelNamesCopy;
  }

}
