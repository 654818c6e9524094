/*
 * Describes, as static tables, how the schedule options of a project are compared as one object
 * type, ScheduleOptions. Unlike the activity comparators, it extends FieldComparison and has a
 * single-level key path. Each getter returns a new copy of a static array, or of the single array
 * held under "ScheduleOptions" in one of six raw maps. A lookup with any other type name,
 * "Project" included, finds no entry and fails.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.FieldComparison;

import java.util.HashMap;
import java.util.Map;

public class ProjectScheduleOptionsComparator extends FieldComparison
{

  private static final String comparatorName = "ProjectScheduleOptionsComparator";

  /**
   * A single-level path. Its one name is also the type name returned by getObjectName and the only
   * key in each map.
   */
  private static final String[] keyNames
      = new String[] {
      "ScheduleOptions"
      };
  private static final Map selectedFieldsByType;
  private static final Map keyFieldsByType;
  /**
   * The eleven option settings compared. The selected list holds the same eleven, in the same
   * order, after ProjectId (1 + 11 = 12).
   */
  private static final String[] allFieldNames
      = new String[] {
      "ComputeTotalFloatType",
      "CriticalActivityFloatThreshold",
      "CriticalActivityPathType",
      "IgnoreOtherProjectRelationships",
      "LevelResourcesDuringScheduling",
      "MakeOpenEndedActivitiesCritical",
      "OutOfSequenceScheduleType",
      "RecalculateResourceCosts",
      "RelationshipLagCalendar",
      "StartToStartLagCalculationType",
      "UseExpectedFinishDates"};
  private static final Map displayFieldsByType;
  /**
   * Constant false, so grouping is not requested.
   */
  private static final boolean enabled = false;
  private static final String differenceName = "ProjectDifferences";
  private static final String typeName = "ScheduleOptions";
  /**
   * Group levels here are Field then Detail, unlike the Detail/Group pair the activity comparators
   * use.
   */
  private static final String[] summaryFieldNames
      = new String[] {"Field", "Detail"};
  private static final Map idFieldsByType;
  private static final Map ignoredFieldsByType;
  private static final Map otherFieldsByType;

  /**
   * Runs once at class load and gives each map exactly one entry. ProjectId appears in the id,
   * display, selected and key arrays.
   */
  static
  {
    idFieldsByType = new HashMap();
    idFieldsByType.put("ScheduleOptions", new String[] {"ProjectId"});

    displayFieldsByType = new HashMap();
    displayFieldsByType.put("ScheduleOptions", new String[] {"ProjectId"});

    selectedFieldsByType = new HashMap();
    selectedFieldsByType.put(
        "ScheduleOptions",
        new String[] {
        "ProjectId",
        "ComputeTotalFloatType",
        "CriticalActivityFloatThreshold",
        "CriticalActivityPathType",
        "IgnoreOtherProjectRelationships",
        "LevelResourcesDuringScheduling",
        "MakeOpenEndedActivitiesCritical",
        "OutOfSequenceScheduleType",
        "RecalculateResourceCosts",
        "RelationshipLagCalendar",
        "StartToStartLagCalculationType",
        "UseExpectedFinishDates"});

    keyFieldsByType = new HashMap();
    // Schedule options are matched per project through ProjectId.
    keyFieldsByType.put("ScheduleOptions", new String[] {"ProjectId"});

    ignoredFieldsByType = new HashMap();
    // Nothing is ignored, and ProjectId stays in the selected list.
    ignoredFieldsByType.put("ScheduleOptions", new String[] {});
    otherFieldsByType = new HashMap();
    otherFieldsByType.put("ScheduleOptions", new String[] {});

  }

  @Override
  public String[] getKeyPaths()
  {
    // Returns a new one-element array each time.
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
    // The raw map needs the cast. Any type other than "ScheduleOptions" gives null, and the length
    // read that follows throws NullPointerException.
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

    // The only entry is an empty array, so this always returns length zero.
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
    // Yields the one-element array holding ProjectId, the same content as the display and key
    // fields.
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
    // Gives the eleven option names without ProjectId.
    String[] target = new String[allFieldNames.length];
    System.arraycopy(allFieldNames, 0, target, 0, allFieldNames.length);
    return target;
  }

}
