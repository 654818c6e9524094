/*
 * Configures a MapComparison for activity dates by handing fixed tables to the base class through
 * overridden accessors. The tables are keyed only by "Project" and "Activity". They are filled
 * once in static initializers and then shared by every instance. Array accessors return fresh
 * copies, so callers cannot alter the shared arrays. The eight date names appear twice, as label
 * keys in differenceFields and as the trailing display fields for "Activity", in the same order in
 * both lists.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;

import java.util.HashMap;
import java.util.Map;

/**
 * Identifies differences between two models in the early, actual, late and planned
 * start and finish dates of activities.
 */
public class ActivityDatesComparator extends MapComparison {
    /**
     * Returned by getDetailKey; the title and section name that follow share one value and are
     * returned by getTitleKey and getObjectName.
     */
    private static final String comparatorName = "ActivityDatesComparator";
    private static final String sectionTitle = "ActivityDatesDifferences";
    private static final String sectionName = "ActivityDatesDifferences";
    /**
     * Copied out by getGroupLevels.
     */
    private static final String[] detailLevels = new String[]{ "Detail", "Group" };
    /**
     * Returned by getKeyPaths as a two-element copy.
     */
    private static final String[] objectTypes = new String[]{ "Project", "Activity" };
    /**
     * Returned as an eight-element copy by getLabelKeys.
     */
    private static final String[] differenceFields = new String[]{"EarlyFinishDate", "EarlyStartDate", "ActualStartDate", "ActualFinishDate", "LateFinishDate", "LateStartDate", "PlannedFinishDate", "PlannedStartDate"};


    /**
     * Raw map with String[] values, returned through getValueNames; both entries are empty arrays.
     */
    private static final Map relatedFieldsMap = new HashMap();
    static {
        relatedFieldsMap.put("Project", new String[] {});
        relatedFieldsMap.put("Activity", new String[] { });
    }
    /**
     * Returned by getPropertyNames: nothing for "Project", and "Id" and "Name" for "Activity".
     */
    private static final Map addedFieldsMap = new HashMap();
    static {
        addedFieldsMap.put("Project", new String[] {});
        addedFieldsMap.put("Activity", new String[] { "Id", "Name" });
    }
    /**
     * Returned by getRelatedFields; "Activity" lists "Id" and "Name" first, then the eight dates.
     */
    private static final Map displayFieldsMap = new HashMap();
    static{
        displayFieldsMap.put("Project", new String[] { "Id", "Name" });
        displayFieldsMap.put("Activity", new String[] { "Id", "Name", "EarlyFinishDate", "EarlyStartDate", "ActualStartDate", "ActualFinishDate", "LateFinishDate", "LateStartDate", "PlannedFinishDate", "PlannedStartDate" });
    }
    /**
     * Returned by getFieldsFor; both types are identified by "Id".
     */
    private static final Map idFieldsMap = new HashMap();
    static {
        idFieldsMap.put("Project", new String[] { "Id" });
        idFieldsMap.put("Activity", new String[] { "Id" });
    }
    /**
     * Returned by getChildNames; "Activity" lists the same two names it has in addedFieldsMap.
     */
    private static final Map ignoredFieldsMap = new HashMap();
    static {
        ignoredFieldsMap.put("Project", new String[] {});
        ignoredFieldsMap.put("Activity", new String[] { "Id", "Name" });
    }
    /**
     * Returned by getDetailKeys; both entries are empty.
     */
    private static final Map compareFieldsMap = new HashMap();
    static {
        compareFieldsMap.put("Project", new String[] {});
        compareFieldsMap.put("Activity", new String[] {});
    }


    /**
     * Returned by isGroupingRequested, so it reports false although detailLevels lists "Group".
     */
    private static final boolean hierarchical = false;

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
     * Looks up objectName in displayFieldsMap and returns a copy of the array. An unknown name
     * such as "ActivityCode" gives null from get, and s.length then throws NullPointerException.
     * The five accessors below behave the same way with their own maps, and any non-String[] value
     * would fail the cast.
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
     * Copies all eight names, so callers may reorder or overwrite the result freely.
     */
    @Override
    public String[] getLabelKeys() { String[] s = new String[differenceFields.length];
                                     System.arraycopy(differenceFields, 0, s, 0, differenceFields.length);
                                     return s;}


}
