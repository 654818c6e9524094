package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.NestedComparison;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration of a nested comparison over Project, Activity and ActivityCode objects. Every
 * table below is keyed by the type names in FIELDS_OF_ROOT_NODE. Each getter returns a copy, so
 * callers can change the result without touching the shared static arrays.
 */
public class ActivityCodeComparison extends NestedComparison {

  static private final String COMPARATOR_NAME = "ActivityCodeComparator";

  /**
   * The types run from parent to child. Project must stay first and ActivityCode last, because
   * getKeyPaths hands out this order unchanged.
   */
  static private final String FIELDS_OF_ROOT_NODE[] = {"Project", "Activity"
          , "ActivityCode"};

  /**
   * An ActivityCode is matched by CodeTypeName together with its parent Activity Id and Project
   * Id. So one code type per activity gives one compared object.
   */
  static private final Map mapAllKeysFieldsByType = new HashMap();
  static {
    mapAllKeysFieldsByType.put("Project", new String[] {"Id"});
    mapAllKeysFieldsByType.put("Activity", new String[] {"Id"});
    mapAllKeysFieldsByType.put("ActivityCode", new String[] {"CodeTypeName"});
  }

  static private final Map mapNodesOfMainKeyFieldsByType = new HashMap();
  static {
    mapNodesOfMainKeyFieldsByType.put("Project", new String[] {});
    mapNodesOfMainKeyFieldsByType.put("Activity", new String[] {"Id", "Name"});
    mapNodesOfMainKeyFieldsByType.put("ActivityCode", new String[] {});
  }

  /**
   * Every type in FIELDS_OF_ROOT_NODE needs an entry in each map. A missing entry makes the
   * matching getter throw NullPointerException on fields.length.
   */
  static private final Map mapRelatedNodesOfFieldsByType;
  static {
    mapRelatedNodesOfFieldsByType = new HashMap();
    mapRelatedNodesOfFieldsByType.put("Project", new String[]{"Id", "Name"
            , "ActivityCodeTypesAssigned"});
    mapRelatedNodesOfFieldsByType.put("Activity", new String[]{"Id", "Name"
            , "ActivityCodeTypesAssigned"});
    mapRelatedNodesOfFieldsByType.put("ActivityCode", new String[]{"CodeTypeName"
            , "CodeValue", "Description"});
  }
  static private final Map mapSelectionFieldsByType;
  static {
    mapSelectionFieldsByType = new HashMap();
    mapSelectionFieldsByType.put("Project", new String[] {});
    mapSelectionFieldsByType.put("Activity",new String[] {} );
    mapSelectionFieldsByType.put("ActivityCode", new String[] {"CodeTypeName"});
  }
  static private final Map mapCompareNodesByType = new HashMap();
  static {
    mapCompareNodesByType.put("Project", new String[0]);
    mapCompareNodesByType.put("Activity", new String[]{"Id", "Name"});
    mapCompareNodesByType.put("ActivityCode", new String[]{"CodeTypeName"});
  }

  static private final Map mapIgnoredFieldsByType;
  static {
    mapIgnoredFieldsByType = new HashMap();
    mapIgnoredFieldsByType.put("Project", new String[] {});
    mapIgnoredFieldsByType.put("Activity", new String[] {});
    mapIgnoredFieldsByType.put("ActivityCode", new String[] {});
  }

  /**
   * getLabelKeys returns these two fields.
   */
  static private final String[] REPORT_FIELDS = {"CodeValue", "Description"};
  static private final String[] LIST_OF_NODES =
      {"Detail", "Group"};
  static private final String DIFFERENCES_TITLE_KEY = "ActivityCodeDifferences";
  static private final String NAME_OF_DIFERENCE_OBJECT =
      "ActivityCodeDifferences";
  /**
   * isGroupingRequested reports this value, so results are not put under the Group object type.
   */
  static private final boolean GROUPING_ENABLED = false;

  /**
   * Specifies the object types included in this comparison.
   * This node types should be sorted hierarchically from up to down
   * @return One key for each object type
   **/
  @Override
  public String[] getKeyPaths() {
    // This copy stops a caller from reordering the shared type order.
    String[] groups = new String[FIELDS_OF_ROOT_NODE.length];
    System.arraycopy(FIELDS_OF_ROOT_NODE, 0, groups, 0, FIELDS_OF_ROOT_NODE.length);
    return groups;
  }
  /**
   * Gets the name of this comparator.
   **/
  @Override
  public String getDetailKey() {
    return COMPARATOR_NAME;
  }

  /**
   * Specifies the field names used to group results under the object types.
   * @return grouping fields
   * @see #getKeyPaths()
   */
  @Override
  public String[] getGroupLevels() {
    String[] groups = new String[LIST_OF_NODES.length];
    System.arraycopy(LIST_OF_NODES, 0, groups, 0, LIST_OF_NODES.length);
    return groups;
  }

  /**
   * Returns a copy of the related fields for the type. An objectKey outside the three types makes
   * get return null, and the next line then throws NullPointerException.
   */
  @Override
  public String[] getRelatedFields(String objectKey) {
    String[] fields = (String[])mapRelatedNodesOfFieldsByType.get(objectKey);
    String[] arrRelatedFields = new String[fields.length];
    System.arraycopy(fields, 0, arrRelatedFields, 0, fields.length);
    return arrRelatedFields;
  }

  /**
   * Specifies fields used to determine whether an object is present if both
   * files.  The fields listed here; along with the fields from the parent
   * object's results.
   *
   * @param objectKey Object type name
   * @return An array of field names on the specified object type which will be
   * used to determine if both files have the same object.
   */
  @Override
  public String[] getFieldsFor(String objectKey) {
    String[] fields = (String[])mapAllKeysFieldsByType.get(objectKey);

    String[] arrayKeyFileds = new String[fields.length];
    System.arraycopy(fields, 0, arrayKeyFileds, 0, fields.length);
    return arrayKeyFileds;
  }

  /**
   * Reads mapSelectionFieldsByType. Only ActivityCode has a non-empty list here.
   */
  @Override
  public String[] getChildNames(String objectKey) {
    String[] fields = (String[])mapSelectionFieldsByType.get(objectKey);
    String[] fieldsString = new String[fields.length];
    System.arraycopy(fields, 0, fieldsString, 0, fields.length);
    return fieldsString;
  }

  /**
   * Reads mapIgnoredFieldsByType. Every list in it is empty, so each type yields a zero-length
   * array.
   */
  @Override
  public String[] getDetailKeys(String objectKey) {
    String[] fields = (String[])mapIgnoredFieldsByType.get(objectKey);
    String[] ChildFieldsByType = new String[fields.length];
    System.arraycopy(fields, 0, ChildFieldsByType, 0, fields.length);
    return ChildFieldsByType;
  }

  /**
   * Reads mapCompareNodesByType. Project yields nothing, and Activity yields Id and Name.
   */
  @Override
  public String[] getPropertyNames(String objectKey) {
    String[] fields = (String[])mapCompareNodesByType.get(objectKey);
    String[] compareOptions = new String[fields.length];
    System.arraycopy(fields, 0, compareOptions, 0, fields.length);
    return compareOptions;
  }

  /**
   * Reads mapNodesOfMainKeyFieldsByType. Only Activity has entries.
   */
  @Override
  public String[] getValueNames(String objectKey) {
    String[] fields = (String[])mapNodesOfMainKeyFieldsByType.get(objectKey);
    String[] extendedOptions = new String[fields.length];
    System.arraycopy(fields, 0, extendedOptions, 0, fields.length);
    return extendedOptions;
  }

  /**
   * Specifies whether results are put under groups in the Group object type.
   * @see #getGroupLevels()
   */
  @Override
  public boolean isGroupingRequested() {
    return GROUPING_ENABLED;
  }
  /**
   * @return The name of action object type used in the comparison.
   */
  @Override
  public String getObjectName() {
    return NAME_OF_DIFERENCE_OBJECT;
  }
  /**
   * Specifies the title key of this comparison.
   */
  @Override
  public String getTitleKey() {
      return DIFFERENCES_TITLE_KEY;
  }

  /**
   * The copy keeps REPORT_FIELDS unchanged whatever the caller does with the result.
   */
  @Override
  public String[] getLabelKeys() {
    String[] labels = new String[REPORT_FIELDS.length];
    System.arraycopy(REPORT_FIELDS, 0, labels, 0, REPORT_FIELDS.length);
    return labels;
  }
}
