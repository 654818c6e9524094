/*
 * Describes, as static tables, how the primary and secondary constraint type and date of each
 * activity are compared under a Project to Activity path. Each overridden getter looks a type name
 * up in one raw map, or reads one fixed array, and returns a new copy of it. No state changes
 * after the static block, so the answers are the same on every call and for every instance. A type
 * other than "Project" or "Activity" has no entry in any map, and a lookup with it fails.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityConstraintsComparator extends MapComparison
{

  private static final String comparatorName = "ActivityConstraintsComparator";

  /**
   * Gives the order of the object path. Each name here is also a key in all six maps, and that
   * match is what keeps the per-type getters working.
   */
  private static final String[] keyNames
      = new String[] {
      "Project",
      "Activity"
      };
  private static final Map selectedFieldsByType;
  private static final Map keyFieldsByType;
  /**
   * The four constraint fields under comparison. The Activity selected list holds these four in
   * the same order, after Id and Name, giving 6 entries in all.
   */
  private static final String[] allFieldNames
      = new String[] {
      "PrimaryConstraintType",
      "PrimaryConstraintDate",
      "SecondaryConstraintType",
      "SecondaryConstraintDate"};
  private static final Map displayFieldsByType;
  /**
   * Fixed at false, so grouping is never requested.
   */
  private static final boolean enabled = false;
  /**
   * Holds the same string as typeName, so getTitleKey and getObjectName return equal values.
   */
  private static final String differenceName = "ActivityContraints";
  private static final String typeName = "ActivityContraints";
  private static final String[] summaryFieldNames
      = new String[] {
      "Detail",
      "Group"};
  private static final Map idFieldsByType;
  private static final Map ignoredFieldsByType;
  private static final Map otherFieldsByType;

  /**
   * Fills the maps once, before any getter can run. Project keeps Id and Name in its selected
   * fields, but its display and id arrays are empty.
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
        "PrimaryConstraintType",
        "PrimaryConstraintDate",
        "SecondaryConstraintType",
        "SecondaryConstraintDate"});

    keyFieldsByType = new HashMap();
    keyFieldsByType.put("Project", new String[] {"Id"});
    // Activities are matched on Id alone.
    keyFieldsByType.put("Activity", new String[] {"Id"});

    ignoredFieldsByType = new HashMap();
    ignoredFieldsByType.put("Project", new String[] {});
    // Ignores Id and Name for Activity, the same two names that begin its selected list, which
    // leaves the four constraint fields.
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
    // Each call allocates a new two-element array, so callers never share it.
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
    // A type missing from the raw map gives null here, and the length read on the next line throws
    // NullPointerException.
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
    // Both entries are empty arrays, so the result always has length zero.
    String[] toCopy = (String[])otherFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getPropertyNames(String type)
  {
    String[] toCopy = (String[])displayFieldsByType.get(type);
    String[] target = new String[toCopy.length];
    System.arraycopy(toCopy, 0, target, 0, toCopy.length);
    return target;
  }

  @Override
  public String[] getValueNames(String type)
  {
    // The id arrays are empty for both types.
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
    // Returns the four constraint field names without Id or Name.
    String[] target = new String[allFieldNames.length];
    System.arraycopy(allFieldNames, 0, target, 0, allFieldNames.length);
    return target;
  }
}
