package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

/**
 * Comparison definition, where activity_steps are compared
 */
public class ActivityStepsComparison extends MapComparison {

  static private final String COMPARATOR_NAME = "ActivityStepsComparator";

  /**
   * Parent-to-child type order returned by getKeyPaths. Project must come before ActivityStep, and
   * every map below needs both keys.
   */
  static private final String[] RELATED_FIELDS_BY_TYPES = {"Project"
      , "ActivityStep"};

  /**
   * getLabelKeys returns these three fields. All three also appear in the ActivityStep display
   * fields.
   */
  static private final String[] NUMERIC_FIELDS = {"PercentComplete", "Weight"
          , "WeightPercent"};

  /**
   * Both lists are empty, so getValueNames yields zero-length arrays.
   */
  static private final Map hiddenFieldsByType;
  static {
    hiddenFieldsByType = new HashMap();
    hiddenFieldsByType.put("Project", new String[] {});
    hiddenFieldsByType.put("ActivityStep", new String[] {});
  }
  static private final Map displayFieldsByType;
  static {
    displayFieldsByType = new HashMap();
    displayFieldsByType.put("Project", new String[] {"Id", "Name"});
    displayFieldsByType.put("ActivityStep", new String[] {"ActivityId", "ActivityName", "Name", "Description",
            "PercentComplete", "Weight", "WeightPercent"});
  }
  /**
   * A step is identified by ActivityId plus its Name within the Project. Two steps with the same
   * name on one activity share a key.
   */
  static private final Map keyFieldsByType;
  static {
    keyFieldsByType = new HashMap();
    keyFieldsByType.put("Project", new String[] {"Id"});
    keyFieldsByType.put("ActivityStep", new String[] {"ActivityId", "Name"});
  }
  static private final Map childFieldsByType;
  static {
    childFieldsByType = new HashMap();
    childFieldsByType.put("Project", new String[] {});
    childFieldsByType.put("ActivityStep", new String[] {});

  }
  static private final Map extendedOptionsByType;
  static {
    extendedOptionsByType = new HashMap();
    extendedOptionsByType.put("Project", new String[] {});
    extendedOptionsByType.put("ActivityStep",new String[] {} );
  }

  static private final Map compareOptionsByType;
  static {
    compareOptionsByType = new HashMap();
    compareOptionsByType.put("Project", new String[] {});
    // Holds the display fields without the three numeric ones. Seven display fields minus three
    // leaves four.
    compareOptionsByType.put("ActivityStep", new String[]{"ActivityId", "ActivityName", "Name", "Description"});
  }

  static private final String[] LIST_OF_NODES = {"Detail", "Group"};
  static private final String DIFFERENCES_TITLE_KEY = "ActivityStepsDifference";
  static private final String NAME_OF_DIFERENCE_OBJECT = "ActivityStepsDifference";
  static private final boolean GROUPING_ENABLED = false;


  /**
   * Specifies the object types included in this comparison.
   * This node types should be sorted hierarchically from up to down
   * @return One key for each object type
   **/
  @Override
  public String[] getKeyPaths() {
    String[] keys = new String[RELATED_FIELDS_BY_TYPES.length];
    System.arraycopy(RELATED_FIELDS_BY_TYPES, 0, keys, 0 , RELATED_FIELDS_BY_TYPES.length);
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
   * An objectKey other than the two types gives null from get, and the next line throws
   * NullPointerException.
   */
  @Override
  public String[] getRelatedFields(String objectKey) {
    String[] fields = (String[])displayFieldsByType.get(objectKey);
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
    String[] fields = (String[])keyFieldsByType.get(objectKey);
    String[] arrayKeyFileds = new String[fields.length];
    System.arraycopy(fields, 0, arrayKeyFileds, 0, fields.length);
    return arrayKeyFileds;
  }

  /**
   * Reads extendedOptionsByType. Both of its lists are empty.
   */
  @Override
  public String[] getChildNames(String objectKey) {
    String[] fields = (String[])extendedOptionsByType.get(objectKey);
    String[] fieldsString = new String[fields.length];
    System.arraycopy(fields, 0, fieldsString, 0, fields.length);
    return fieldsString;
  }


  /**
   * Reads childFieldsByType. Both of its lists are empty.
   */
  @Override
  public String[] getDetailKeys(String objectKey) {
    String[] fields = (String[])childFieldsByType.get(objectKey);
    String[] ChildFieldsByType = new String[fields.length];
    System.arraycopy(fields, 0, ChildFieldsByType, 0, fields.length);
    return ChildFieldsByType;
  }

  /**
   * Reads compareOptionsByType.
   */
  @Override
  public String[] getPropertyNames(String objectKey) {
    String[] fields = (String[])compareOptionsByType.get(objectKey);
    String[] compareOptions = new String[fields.length];
    System.arraycopy(fields, 0, compareOptions, 0, fields.length);
    return compareOptions;
  }

  /**
   * Reads hiddenFieldsByType.
   */
  @Override
  public String[] getValueNames(String objectKey) {
    String[] fields = (String[])hiddenFieldsByType.get(objectKey);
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
   * The copy keeps NUMERIC_FIELDS unchanged.
   */
  @Override
  public String[] getLabelKeys() {
    String[] labels = new String[NUMERIC_FIELDS.length];
    System.arraycopy(NUMERIC_FIELDS, 0, labels, 0, NUMERIC_FIELDS.length);
    return labels;
  }

}
