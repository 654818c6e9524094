package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;

import java.util.HashMap;
import java.util.Map;

/**
 * Comparison definition, where deleted activity_steps are compared
 */
public class ActivityStepsDeletedComparison extends AddedComparison {

  /**
   * Configuration over Project and ActivityStep. It uses the same ActivityStep key as
   * ActivityStepsComparison.
   */
  static private final String COMPARATOR_NAME = "ActivityStepsDeletedComparator";

  /**
   * Parent type first. getKeyPaths copies this order.
   */
  static private final String FIELDS_OF_ROOT_NODE[] = {"Project", "ActivityStep"};

  /** ActivityId, StepName */
  static private final Map mapAllKeysFieldsByType = new HashMap();
  static {
    mapAllKeysFieldsByType.put("Project", new String[]{"Id"});
    // A step is matched by ActivityId and Name together with the Project Id.
    mapAllKeysFieldsByType.put("ActivityStep", new String[]{"ActivityId", "Name"});
  }

  static private final Map mapRelatedNodesOfFieldsByType = new HashMap();
  static {
    mapRelatedNodesOfFieldsByType.put("Project", new String[]{"Id", "Name"});
    mapRelatedNodesOfFieldsByType.put("ActivityStep", new String[]{"ActivityId", "ActivityName", "Name", "Description"});
  }
  static private final Map mapGroupsOfExtendedFieldsByType = new HashMap();
  static {
    mapGroupsOfExtendedFieldsByType.put("Project", new String[] {});
    mapGroupsOfExtendedFieldsByType.put("ActivityStep",new String[] {} );
  }
  static private final Map mapGroupsOfCompareFieldsByType = new HashMap();
  static {
    mapGroupsOfCompareFieldsByType.put("Project", new String[] {});
    // Same four fields as the ActivityStep entries in mapRelatedNodesOfFieldsByType and
    // mapIgnoredFieldsByType.
    mapGroupsOfCompareFieldsByType.put("ActivityStep", new String[]{"ActivityId", "ActivityName", "Name", "Description"});
  }

  static private final Map mapExcludedFieldsByType = new HashMap();
  static {
    mapExcludedFieldsByType.put("Project", new String[0]);
    // getValueNames reads this map. ActivityStep yields ActivityId and ActivityName.
    mapExcludedFieldsByType.put("ActivityStep", new String[]{"ActivityId", "ActivityName"});
  }

  static private final Map mapIgnoredFieldsByType = new HashMap();
  static {
    mapIgnoredFieldsByType.put("Project", new String[0]);
    mapIgnoredFieldsByType.put("ActivityStep", new String[]{"ActivityId"
            , "ActivityName", "Name", "Description"});
  }

  /**
   * Empty, so getLabelKeys returns a zero-length array.
   */
  static private final String[] REPORT_FIELDS =
      {};
  static private final String[] LIST_OF_NODES = {"Detail", "Group"};
  static private final String DIFFERENCES_TITLE_KEY = "ActivityStepsAddedDeleted";
  static private final String NAME_OF_DIFERENCE_OBJECT =
          "ActivityStepsDeleted";
  static private final boolean GROUPING_ENABLED = false;

  /**
   * Specifies the object types included in this comparison.
   * This node types should be sorted hierarchically from up to down
   * @return One key for each object type
   **/
  @Override
  public String[] getKeyPaths() {
    String[] keys = new String[FIELDS_OF_ROOT_NODE.length];
    System.arraycopy(FIELDS_OF_ROOT_NODE, 0, keys, 0 , FIELDS_OF_ROOT_NODE.length);
    return keys;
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
   * <ul>
   *   <li>Group
   *   <li>Detail
   *   <li>Field
   * </ul>
   * @see #getKeyPaths()
   */
  @Override
  public String[] getGroupLevels() {
    String[] groups = new String[LIST_OF_NODES.length];
    System.arraycopy(LIST_OF_NODES, 0, groups, 0, LIST_OF_NODES.length);
    return groups;
  }

  /**
   * An unknown objectKey gives null from get, and the next line throws NullPointerException.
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
   * Reads mapIgnoredFieldsByType. ActivityStep yields four fields.
   */
  @Override
  public String[] getChildNames(String objectKey) {
    String[] fields = (String[])mapIgnoredFieldsByType.get(objectKey);
    String[] ChildFieldsByType = new String[fields.length];
    System.arraycopy(fields, 0, ChildFieldsByType, 0, fields.length);
    return ChildFieldsByType;
  }

  /**
   * Reads mapGroupsOfExtendedFieldsByType. Both of its lists are empty.
   */
  @Override
  public String[] getDetailKeys(String objectKey) {
    String[] fields = (String[])mapGroupsOfExtendedFieldsByType.get(objectKey);
    String[] compareOptions = new String[fields.length];
    System.arraycopy(fields, 0, compareOptions, 0, fields.length);
    return compareOptions;
  }

  /**
   * Reads mapGroupsOfCompareFieldsByType.
   */
  @Override
  public String[] getPropertyNames(String objectKey) {
    String[] fields = (String[])mapGroupsOfCompareFieldsByType.get(objectKey);
    String[] compareOptions = new String[fields.length];
    System.arraycopy(fields, 0, compareOptions, 0, fields.length);
    return compareOptions;
  }

  /**
   * The local array shadows the static map of the same name. Only the copy is returned.
   */
  @Override
  public String[] getValueNames(String objectKey) {
    String[] fields = (String[])mapExcludedFieldsByType.get(objectKey);
    String[] mapExcludedFieldsByType = new String[fields.length];
    System.arraycopy(fields, 0, mapExcludedFieldsByType, 0, fields.length);
    return mapExcludedFieldsByType;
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
   * Copying an empty array is valid and yields length zero.
   */
  @Override
  public String[] getLabelKeys() {
    String[] labels = new String[REPORT_FIELDS.length];
    System.arraycopy(REPORT_FIELDS, 0 , labels, 0, REPORT_FIELDS.length);
    return labels;
  }
}
