/*
 * Holds the fixed description of how general activity data is compared, with Project and Activity
 * as the only two object types. Six static maps go from a type name to arrays of field names, and
 * one getter reads each map. The getters inherited from MapComparison hand back a fresh copy of
 * each array, so the shared static tables stay unchanged whatever a caller does with the result. A
 * lookup only works for "Project" or "Activity", because no map holds any other key.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityComparator extends MapComparison
{

  private static final String comparatorName = "ActivityComparator";

  /**
   * Object type path, with Project before Activity; these same two names are the keys of every
   * per-type map filled below.
   */
  private static final String[] keyNames
      = new String[] {
      "Project",
      "Activity"
      };
  private static final Map selectedFieldsByType;
  private static final Map keyFieldsByType;
  /**
   * The seven Activity fields being compared. They equal the Activity selected fields minus the
   * ignored Id and Name (9 − 2 = 7), so a new field belongs in both lists.
   */
  private static final String[] allFieldNames
      = new String[] {
      "Name",
      "FreeFloat",
      "TotalFloat",
      "CalendarName",
      "WBSCode",
      "WBSName",
      "IsCritical"};
  private static final Map displayFieldsByType;
  /**
   * Constant false, so isGroupingRequested answers false on every call.
   */
  private static final boolean enabled = false;
  private static final String differenceName = "ActivityGeneralData";
  private static final String typeName = "ActivityGeneralData";
  private static final String[] summaryFieldNames
      = new String[] {
      "Detail",
      "Group"};
  private static final Map idFieldsByType;
  private static final Map ignoredFieldsByType;
  private static final Map otherFieldsByType;

  /**
   * Runs once at class load. Each map gets an entry for both key path names, even where the array
   * is empty, so a lookup for either type never yields null.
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
    selectedFieldsByType.put(
        "Activity",
        new String[] {
        "Id",
        "Name",
        "FreeFloat",
        "TotalFloat",
        "CalendarName",
        "WBSCode",
        "WBSName",
        "IsCritical"});

    keyFieldsByType = new HashMap();
    keyFieldsByType.put("Project", new String[] {"Id"});
    keyFieldsByType.put("Activity", new String[] {"Id"});

    ignoredFieldsByType = new HashMap();
    ignoredFieldsByType.put("Project", new String[] {});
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
    // The copy has the same length as keyNames, and changing it leaves the static array untouched.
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
    // The map is raw, so the cast to String[] is required. An unknown type gives null, and reading
    // its length then throws NullPointerException.
    String[] toCopy = (String[])selectedFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getFieldsFor(String type)
  {
    // Id is the only key field for both Project and Activity.
    String[] toCopy = (String[])keyFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getChildNames(String type)
  {
    // Reads ignoredFieldsByType: Id and Name for Activity, and an empty array for Project.
    String[] toCopy = (String[])ignoredFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getDetailKeys(String type)
  {
    String[] toCopy = (String[])otherFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getPropertyNames(String type)
  {
    // Gives Id and Name for Activity, and a zero-length array for Project.
    String[] toCopy = (String[])displayFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getValueNames(String type)
  {
    // Both id arrays are empty, so either type yields a zero-length array.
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
    // Lists only the seven compared fields, leaving out Id and Name.
    String[] target = new String[allFieldNames.length];
    System.arraycopy(allFieldNames, 0, target, 0, allFieldNames.length);
    return target;
  }
}
