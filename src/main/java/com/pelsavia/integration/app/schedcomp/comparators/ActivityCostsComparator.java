/*
 * Describes, as constant tables, how the cost figures of each activity are compared under a
 * Project to Activity path, for labor, non-labor, expense and material costs. The MapComparison
 * base asks for these tables through the overridden getters. Each getter copies one static array,
 * or the array one raw map holds for a type, into a new array. Only "Project" and "Activity" are
 * map keys, and the static block fills every map with both before the class is used. Without these
 * tables there is no other source of field names in this class.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityCostsComparator extends MapComparison
{

  private static final String comparatorName = "ActivityCostsComparator";

  /**
   * Path from the project down to the activity. Its two entries are exactly the keys the static
   * block puts into each map.
   */
  private static final String[] keyNames
      = new String[] {
      "Project",
      "Activity"
      };
  private static final Map selectedFieldsByType;
  private static final Map keyFieldsByType;
  /**
   * Sixteen cost fields: planned, actual, remaining and at-completion values for each of four cost
   * kinds. The Activity selected list holds them in this order after Id and Name (2 + 16 = 18
   * entries). Adding a cost here without adding it there makes the two lists disagree.
   */
  private static final String[] allFieldNames
      = new String[] {
      "PlannedLaborCost",
      "PlannedNonLaborCost",
      "ActualLaborCost",
      "ActualNonLaborCost",
      "RemainingLaborCost",
      "RemainingNonLaborCost",
      "AtCompletionLaborCost",
      "AtCompletionNonLaborCost",
      "ActualExpenseCost",
      "PlannedExpenseCost",
      "RemainingExpenseCost",
      "AtCompletionExpenseCost",
      "PlannedMaterialCost",
      "ActualMaterialCost",
      "RemainingMaterialCost",
      "AtCompletionMaterialCost"};
  private static final Map displayFieldsByType;
  /**
   * Always false, which fixes isGroupingRequested to false.
   */
  private static final boolean enabled = false;
  /**
   * The same string serves as the object name and the title key.
   */
  private static final String differenceName = "ActivityCostsDifference";
  private static final String typeName = "ActivityCostsDifference";
  private static final String[] summaryFieldNames
      = new String[] {
      "Detail",
      "Group"};
  private static final Map idFieldsByType;
  private static final Map ignoredFieldsByType;
  private static final Map otherFieldsByType;

  /**
   * Runs once when the class loads. Each of the six maps gets an array for both types, and some of
   * those arrays are empty, so a lookup for either type finds a value.
   */
  static
  {
    idFieldsByType = new HashMap();
    idFieldsByType.put("Project", new String[] {
                       });
    idFieldsByType.put("Activity", new String[] {
                       });

    displayFieldsByType = new HashMap();
    displayFieldsByType.put("Project", new String[] {
                            });
    displayFieldsByType.put("Activity", new String[] {
                            "Id",
                            "Name"
                            });

    selectedFieldsByType = new HashMap();
    selectedFieldsByType.put("Project", new String[] {
                             "Id",
                             "Name"
                             });
    // The Activity entry is Id and Name followed by the sixteen cost fields of allFieldNames.
    selectedFieldsByType.put(
        "Activity",
        new String[] {
        "Id",
        "Name",
        "PlannedLaborCost",
        "PlannedNonLaborCost",
        "ActualLaborCost",
        "ActualNonLaborCost",
        "RemainingLaborCost",
        "RemainingNonLaborCost",
        "AtCompletionLaborCost",
        "AtCompletionNonLaborCost",
        "ActualExpenseCost",
        "PlannedExpenseCost",
        "RemainingExpenseCost",
        "AtCompletionExpenseCost",
        "PlannedMaterialCost",
        "ActualMaterialCost",
        "RemainingMaterialCost",
        "AtCompletionMaterialCost"});

    keyFieldsByType = new HashMap();
    keyFieldsByType.put("Project", new String[] {"Id"});
    // Id alone identifies a Project or an Activity.
    keyFieldsByType.put("Activity", new String[] {"Id"});

    ignoredFieldsByType = new HashMap();
    ignoredFieldsByType.put("Project", new String[] {});
    // Id and Name are ignored for Activity; taking them from the 18 selected names leaves the 16
    // costs.
    ignoredFieldsByType.put("Activity", new String[] {
                            "Id",
                            "Name"});
    otherFieldsByType = new HashMap();
    otherFieldsByType.put("Project", new String[] {});
    otherFieldsByType.put("Activity", new String[] {});

  }

  @Override
  public String[] getKeyPaths()
  {
    // A new array of the same length is filled, so a caller that edits the result leaves keyNames
    // as it was.
    String[] target = new String[keyNames.length];
    System.arraycopy(keyNames, 0, target, 0, keyNames.length);
    return target;
  }

  @Override
  public String getDetailKey()
  {
    return comparatorName;
  }

  @Override
  public String[] getGroupLevels()
  {
    String[] target = new String[summaryFieldNames.length];
    System.arraycopy(summaryFieldNames, 0, target, 0, summaryFieldNames.length);
    return target;
  }

  @Override
  public String[] getRelatedFields(String type)
  {
    // The cast is needed because the map is raw. A type that is not a key maps to null, and the
    // length read on the next line then throws NullPointerException.
    String[] toCopy = (String[])selectedFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getFieldsFor(String type)
  {
    String[] toCopy = (String[])keyFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getChildNames(String type)
  {
    String[] toCopy = (String[])ignoredFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getDetailKeys(String type)
  {
    // Both types map to an empty array, so this always returns a zero-length array.
    String[] toCopy = (String[])otherFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getPropertyNames(String type)
  {
    // Display fields are Id and Name for Activity; the Project array is empty.
    String[] toCopy = (String[])displayFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getValueNames(String type)
  {
    // Neither type has id fields, so the copy is empty.
    String[] toCopy = (String[])idFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public boolean isGroupingRequested()
  {
    return enabled;
  }

  @Override
  public String getObjectName()
  {
    return typeName;
  }

  @Override
  public String getTitleKey()
  {
    return differenceName;
  }

  @Override
  public String[] getLabelKeys()
  {
    // Returns all sixteen cost names, without Id or Name.
    String[] target = new String[allFieldNames.length];
    System.arraycopy(allFieldNames, 0, target, 0, allFieldNames.length);
    return target;
  }
}
