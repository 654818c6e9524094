package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration over Project and ActivityNote objects. Values in these raw maps are String arrays
 * and are cast on every read.
 */
public class ActivityNotesAddedComparison extends RemovedComparison {

  static private final String COMPARATOR_NAME = "ActivityNotesAddedComparator";

  /**
   * Parent type first. getKeyPaths returns this order as it stands.
   */
  static private final String FIELDS_OF_ROOT_NODE[] = {"Project", "ActivityNote"};

  /**
   * getLabelKeys returns this single field.
   */
  static private final String ACTIVITY_NOTE_FIELD_NAME[] = {"NotebookTopicName"};

  static private final Map mapRelatedFieldsByType = new HashMap();
  static {
    mapRelatedFieldsByType.put("Project", new String[] {"Id", "Name"});
    mapRelatedFieldsByType.put("ActivityNote", new String[] {"ActivityId"
            , "ActivityName", "NotebookTopicObjectId", "NotebookTopicName"});
  }

  /** Activity ID and Notebook OID*/
  static private final Map mapAllKeysFieldsByType = new HashMap();
  static {
    // A note is identified by the pair ActivityId and NotebookTopicObjectId. Two notes on one
    // activity under different topics count as two objects, and both must also match on the
    // Project Id.
    mapAllKeysFieldsByType.put("Project", new String[] {"Id"});
    mapAllKeysFieldsByType.put("ActivityNote",new String[] {"ActivityId"
            , "NotebookTopicObjectId"} );
  }

  static private final Map mapNodesOfMainKeyFieldsByType = new HashMap();
  static {
    mapNodesOfMainKeyFieldsByType.put("Project", new String[] {});
    mapNodesOfMainKeyFieldsByType.put("ActivityNote", new String[] {});
  }

  /**
   * This map holds the same lists as mapGroupsOfExtendedFieldsByType. getChildNames and
   * getPropertyNames therefore return equal contents for each type.
   */
  static private final Map mapShowNodesOfCompareFieldsByType;
  static {
    mapShowNodesOfCompareFieldsByType = new HashMap();
    mapShowNodesOfCompareFieldsByType.put("Project", new String[] {});
    mapShowNodesOfCompareFieldsByType.put("ActivityNote", new String[] {"NotebookTopicObjectId"
            , "NotebookTopicName"});
  }

  static private final Map mapGroupsOfExtendedFieldsByType;
  static {
    mapGroupsOfExtendedFieldsByType = new HashMap();
    mapGroupsOfExtendedFieldsByType.put("Project",  new String[0]);
    mapGroupsOfExtendedFieldsByType.put("ActivityNote", new String[]{"NotebookTopicObjectId"
            , "NotebookTopicName"});
  }

  /**
   * getValueNames reads this map. ActivityNote yields ActivityId and ActivityName, and Project
   * yields nothing.
   */
  static private final Map mapReportFieldsByType = new HashMap();
  static {
    mapReportFieldsByType.put("Project", new String[0]);
    mapReportFieldsByType.put("ActivityNote", new String[] {"ActivityId", "ActivityName"});
  }

  static private final String[] LIST_OF_NODES = {"Detail", "Group"};
  static private final String DIFFERENCES_TITLE_KEY = "ActivityNotesAddedDeleted";
  /**
   * The object name differs from DIFFERENCES_TITLE_KEY. Keep both values as they are, because they
   * are returned by separate getters.
   */
  static private final String NAME_OF_DIFERENCE_OBJECT =
          "ActivityNotesAdded";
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
   * An objectKey other than Project or ActivityNote makes get return null, and the next line
   * throws NullPointerException.
   */
  @Override
  public String[] getRelatedFields(String objectKey) {
    String[] fields = (String[])mapRelatedFieldsByType.get(objectKey);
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
   * Reads mapShowNodesOfCompareFieldsByType.
   */
  @Override
  public String[] getChildNames(String objectKey) {
    String[] fields = (String[])mapShowNodesOfCompareFieldsByType.get(objectKey);
    String[] fieldsString = new String[fields.length];
    System.arraycopy(fields, 0, fieldsString, 0, fields.length);
    return fieldsString;
  }

  /**
   * Reads mapNodesOfMainKeyFieldsByType. Both of its lists are empty.
   */
  @Override
  public String[] getDetailKeys(String objectKey) {
    String[] fields = (String[])mapNodesOfMainKeyFieldsByType.get(objectKey);
    String[] ChildFieldsByType = new String[fields.length];
    System.arraycopy(fields, 0, ChildFieldsByType, 0, fields.length);
    return ChildFieldsByType;
  }

  /**
   * Reads mapGroupsOfExtendedFieldsByType.
   */
  @Override
  public String[] getPropertyNames(String objectKey) {
    String[] fields = (String[])mapGroupsOfExtendedFieldsByType.get(objectKey);
    String[] compareOptions = new String[fields.length];
    System.arraycopy(fields, 0, compareOptions, 0, fields.length);
    return compareOptions;
  }

  /**
   * Reads mapReportFieldsByType. The local array name has no link to any map.
   */
  @Override
  public String[] getValueNames(String objectKey) {
    String[] fields = (String[])mapReportFieldsByType.get(objectKey);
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
   * The copy keeps ACTIVITY_NOTE_FIELD_NAME unchanged.
   */
  @Override
  public String[] getLabelKeys() {
    String[] labels = new String[ACTIVITY_NOTE_FIELD_NAME.length];
    System.arraycopy(ACTIVITY_NOTE_FIELD_NAME, 0 , labels, 0, ACTIVITY_NOTE_FIELD_NAME.length);
    return labels;
  }
}
