/*
 * Configures an AddedComparison for predecessor relationships with fixed tables keyed by "Project"
 * and "PredecessorRelationship". These tables reach the base class through the overridden
 * accessors. The tables are filled once in static initializers and are shared by every instance.
 * Each array accessor returns a fresh copy, so callers cannot change the shared arrays. A
 * relationship is identified by "Type" together with "PredecessorActivityId" rather than by
 * "ObjectId".
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;

import java.util.HashMap;
import java.util.Map;

public class PredecessorDeletedComparator extends AddedComparison {

    /**
     * Returned by getDetailKey; the title and section name below are returned by getTitleKey and
     * getObjectName.
     */
    private static final String comparatorName = "PRADeletedComparator";
    private static final String sectionTitle = "RelationshipsAddedDeleted";
    private static final String sectionName = "PredecessorRelationshipsDeleted";
    /**
     * One level only, so getGroupLevels returns a one-element copy.
     */
    private static final String[] detailLevels = new String[]{ "Detail" };
    /**
     * Returned by getKeyPaths as a two-element copy.
     */
    private static final String[] objectTypes = new String[]{ "Project", "PredecessorRelationship" };
    /**
     * Empty, so getLabelKeys returns a zero-length array.
     */
    private static final String[] differenceFields = new String[] { };

    /**
     * Raw map with String[] values, returned through getValueNames; both entries are empty.
     */
    private static final Map relatedFieldsMap = new HashMap();
    static {
        relatedFieldsMap.put("Project", new String[] {});
        relatedFieldsMap.put("PredecessorRelationship", new String[] {});
    }

    /**
     * Returned by getPropertyNames; the relationship list holds the same five names, in the same
     * order, as displayFieldsMap.
     */
    private static final Map addedFieldsMap = new HashMap();
    static {
        addedFieldsMap.put("Project", new String[] {});
        addedFieldsMap.put("PredecessorRelationship", new String[] { "ObjectId", "Lag", "Type", "PredecessorActivityName", "PredecessorActivityId" });
    }

    /**
     * Returned by getRelatedFields; "Project" shows "Id" and "Name".
     */
    private static final Map displayFieldsMap = new HashMap();
    static{
        displayFieldsMap.put("Project", new String[] { "Id", "Name" });
        displayFieldsMap.put("PredecessorRelationship", new String[] { "ObjectId", "Lag", "Type", "PredecessorActivityName", "PredecessorActivityId" });
    }

    /**
     * Returned by getFieldsFor; the relationship entry has two names, "Type" and
     * "PredecessorActivityId", and leaves out "ObjectId".
     */
    private static final Map idFieldsMap = new HashMap();
    static {
        idFieldsMap.put("Project", new String[] { "Id" });
        idFieldsMap.put("PredecessorRelationship", new String[] { "Type", "PredecessorActivityId" });
    }

    /**
     * Returned by getChildNames; empty for both types.
     */
    private static final Map ignoredFieldsMap = new HashMap();
    static {
        ignoredFieldsMap.put("Project", new String[] {});
        ignoredFieldsMap.put("PredecessorRelationship", new String[] {});
    }

    /**
     * Returned by getDetailKeys; empty for both types.
     */
    private static final Map compareFieldsMap = new HashMap();
    static {
        compareFieldsMap.put("Project", new String[] {});
        compareFieldsMap.put("PredecessorRelationship", new String[] {});
    }

    /**
     * Returned by isGroupingRequested; detailLevels has no "Group" level here.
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
     * Looks up objectName in displayFieldsMap and returns a copy. A name with no entry, for
     * example "Activity", makes get return null, and s.length then throws NullPointerException.
     * The next five accessors repeat this pattern against their own maps.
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
    @Override
    public String[] getLabelKeys() { String[] s = new String[differenceFields.length];
                                     System.arraycopy(differenceFields, 0, s, 0, differenceFields.length);
                                     return s;}

}
