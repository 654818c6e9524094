/*
 * Configures a RemovedComparison for resource assignments through fixed tables keyed by "Project"
 * and "ResourceAssignment". The base class reads these tables through the overridden accessors.
 * The tables are filled once in static initializers and are shared by every instance. Array
 * accessors return fresh copies, so changes made by callers never reach the shared arrays. An
 * assignment is identified by four fields together: ActivityId, ResourceId, CostAccountId and
 * RoleId.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;

import java.util.HashMap;
import java.util.Map;

public class ResourceAssignmentAddedComparator extends RemovedComparison {

    /**
     * Returned by getDetailKey; the title and section name below are returned by getTitleKey and
     * getObjectName.
     */
    private static final String comparatorName = "ResAssAddedComparator";
    private static final String sectionTitle = "ResourcesAddedDeleted";
    private static final String sectionName = "ResourcesAdded";
    /**
     * Copied out by getGroupLevels.
     */
    private static final String[] detailLevels = new String[]{ "Detail", "Group" };
    private static final String[] objectTypes = new String[]{ "Project", "ResourceAssignment" };
    /**
     * Single label returned by getLabelKeys; "PricePerUnit" also appears in the compare, added and
     * display lists.
     */
    private static final String[] differenceFields = new String[] { "PricePerUnit" };

    /**
     * Raw map with String[] values, returned through getValueNames; both entries are empty.
     */
    private static final Map relatedFieldsMap = new HashMap();
    static {
        relatedFieldsMap.put("Project", new String[] {});
        relatedFieldsMap.put("ResourceAssignment", new String[] {});
    }

    private static final Map addedFieldsMap = new HashMap();
    static {
        addedFieldsMap.put("Project", new String[] {});
        // Returned by getPropertyNames; the eight names match the display list below in content
        // and order.
        addedFieldsMap.put("ResourceAssignment", new String[] { "ActivityId", "ActivityName", "ResourceId", "ResourceName", "CostAccountId", "RoleId", "PricePerUnit", "RoleName" });
    }

    private static final Map displayFieldsMap = new HashMap();
    static{
        displayFieldsMap.put("Project", new String[] { "Id", "Name" });
        // Returned by getRelatedFields.
        displayFieldsMap.put("ResourceAssignment", new String[] { "ActivityId", "ActivityName", "ResourceId", "ResourceName", "CostAccountId", "RoleId", "PricePerUnit", "RoleName" });
    }

    private static final Map idFieldsMap = new HashMap();
    static {
        idFieldsMap.put("Project", new String[] { "Id" });
        // Returned by getFieldsFor; the assignment key combines four fields.
        idFieldsMap.put("ResourceAssignment", new String[] { "ActivityId", "ResourceId", "CostAccountId", "RoleId"});
    }

    private static final Map ignoredFieldsMap = new HashMap();
    static {
        ignoredFieldsMap.put("Project", new String[] {});
        // Returned by getChildNames; lists the two activity fields.
        ignoredFieldsMap.put("ResourceAssignment", new String[] { "ActivityId", "ActivityName" });
    }

    private static final Map compareFieldsMap = new HashMap();
    static {
        compareFieldsMap.put("Project", new String[] {});
        // Returned by getDetailKeys; the six names are the eight added names minus ActivityId and
        // ActivityName, the pair listed in ignoredFieldsMap.
        compareFieldsMap.put("ResourceAssignment", new String[] { "ResourceId", "ResourceName", "CostAccountId", "RoleId", "PricePerUnit", "RoleName" });
    }

    /**
     * Returned by isGroupingRequested, so it reports false although detailLevels includes "Group".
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
     * Looks up objectName in displayFieldsMap and returns a copy. A name with no entry, such as
     * "Activity", makes get return null, and s.length then throws NullPointerException. The five
     * accessors that follow share this behaviour with their own maps.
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
     * One-element copy holding "PricePerUnit".
     */
    @Override
    public String[] getLabelKeys() { String[] s = new String[differenceFields.length];
                                     System.arraycopy(differenceFields, 0, s, 0, differenceFields.length);
                                     return s;}

}
