/*
 * Configures a DeepComparison for activity codes by handing fixed tables of object types,
 * field-name lists and report labels to the base class through the overridden accessors. Six
 * static maps, each keyed by "Project", "Activity" and "ActivityCode", are filled once in static
 * initializers and shared by every instance. The maps are never written after class
 * initialisation. Each array accessor returns a fresh copy made with System.arraycopy, so a caller
 * that changes a returned array leaves the shared tables unchanged.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.DeepComparison;

import java.util.HashMap;
import java.util.Map;

public class ActivityCodeDeletedComparator extends DeepComparison {

    /**
     * Returned by getDetailKey; the title and section name below are returned by getTitleKey and
     * getObjectName.
     */
    private static final String comparatorName = "ActivityCodeDeletedComparator";
    private static final String sectionTitle = "ActivityCodeAddedDeleted";
    private static final String sectionName = "ActivityCodeDeleted";
    /**
     * Copied out by getGroupLevels.
     */
    private static final String[] detailLevels = new String[]{ "Detail", "Group" };
    /**
     * Returned in this order by getKeyPaths: "Project", then "Activity", then "ActivityCode".
     */
    private static final String[] objectTypes = new String[]{ "Project", "Activity", "ActivityCode" };
    /**
     * Empty, so getLabelKeys returns a zero-length array.
     */
    private static final String[] differenceFields = new String[]{};


    /**
     * Raw maps with String[] values that the accessors cast back. A value of any other type would
     * throw ClassCastException on lookup. Keys are matched case-sensitively.
     */
    private static final Map compareFieldsMap = new HashMap();
    static {
        compareFieldsMap.put("Project", new String[] {});
        compareFieldsMap.put("Activity", new String[] {});
        // Returned by getDetailKeys; only "ActivityCode" has names, and the other two types map to
        // empty arrays.
        compareFieldsMap.put("ActivityCode", new String[] { "CodeTypeName", "CodeValue", "Description" });
    }
    /**
     * Returned by getPropertyNames; the "ActivityCode" list matches the one in compareFieldsMap.
     */
    private static final Map addedFieldsMap = new HashMap();
    static {
        addedFieldsMap.put("Project", new String[] {});
        addedFieldsMap.put("Activity", new String[] { "Id", "Name" });
        addedFieldsMap.put("ActivityCode", new String[] { "CodeTypeName", "CodeValue", "Description" });
    }
    /**
     * Returned by getRelatedFields; "Project" and "Activity" both list "ActivityCodeTypesAssigned"
     * after "Id" and "Name".
     */
    private static final Map displayFieldsMap = new HashMap();
    static{
        displayFieldsMap.put("Project", new String[] { "Id", "Name", "ActivityCodeTypesAssigned" });
        displayFieldsMap.put("Activity", new String[] { "Id", "Name", "ActivityCodeTypesAssigned" });
        displayFieldsMap.put("ActivityCode", new String[] { "CodeTypeName", "CodeValue", "Description" });
    }
    /**
     * Returned by getFieldsFor; an activity code is identified by "CodeTypeName" alone.
     */
    private static final Map idFieldsMap = new HashMap();
    static {
        idFieldsMap.put("Project", new String[] { "Id" });
        idFieldsMap.put("Activity", new String[] { "Id" });
        idFieldsMap.put("ActivityCode", new String[] { "CodeTypeName" });
    }
    /**
     * Returned by getChildNames; "Activity" lists "Id" and "Name", the same pair it has in
     * addedFieldsMap.
     */
    private static final Map ignoredFieldsMap = new HashMap();
    static {
        ignoredFieldsMap.put("Project", new String[] {});
        ignoredFieldsMap.put("Activity", new String[] { "Id", "Name" });
        ignoredFieldsMap.put("ActivityCode", new String[] {});
    }
    /**
     * Returned by getValueNames; every entry is empty, so that accessor yields a zero-length array
     * for each of the three types.
     */
    private static final Map relatedFieldsMap = new HashMap();
    static {
        relatedFieldsMap.put("Project", new String[] {});
        relatedFieldsMap.put("Activity", new String[] {});
        relatedFieldsMap.put("ActivityCode", new String[] {});
    }

    /**
     * Returned by isGroupingRequested, so it reports false even though detailLevels includes
     * "Group".
     */
    private static final boolean hierarchical = false;

    /**
     * Copy of objectTypes, so the result has length 3.
     */
    @Override
    public String[] getKeyPaths()   { String[] s = new String[objectTypes.length];
                                      System.arraycopy(objectTypes, 0, s, 0, objectTypes.length);
                                      return s; }
    @Override
    public String getDetailKey()    { return comparatorName;}
    @Override
    public String[] getGroupLevels(){ String[] s = new String[detailLevels.length];
                                      System.arraycopy(detailLevels, 0, s, 0, detailLevels.length);
                                      return s;}

    /**
     * Looks up objectName in displayFieldsMap and returns a copy. A name with no entry, such as
     * "WBS", makes get return null, and s.length then throws NullPointerException. The five
     * accessors after this one follow the same pattern with their own maps.
     */
    @Override
    public String[] getRelatedFields(String objectName) { String[] s = (String[])displayFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getFieldsFor(String objectName)     { String[] s = (String[])idFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getChildNames(String objectName)    { String[] s = (String[])ignoredFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getDetailKeys(String objectName)    { String[] s = (String[])compareFieldsMap.get(objectName);
                                                    String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getPropertyNames(String objectName) { String[] s = (String[])addedFieldsMap.get(objectName);
                                                    String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}
    @Override
    public String[] getValueNames(String objectName)    { String[] s = (String[])relatedFieldsMap.get(objectName);
                                                   String[] r = new String[s.length];
                                                    System.arraycopy(s, 0, r, 0, s.length);
                                                    return r;}

    @Override
    public boolean isGroupingRequested() { return hierarchical;}
    @Override
    public String getObjectName() { return sectionName;}
    @Override
    public String getTitleKey() { return sectionTitle;}
    /**
     * Always a zero-length copy, since differenceFields is empty.
     */
    @Override
    public String[] getLabelKeys() { String[] s = new String[differenceFields.length];
                                     System.arraycopy(differenceFields, 0, s, 0, differenceFields.length);
                                     return s;}

}
