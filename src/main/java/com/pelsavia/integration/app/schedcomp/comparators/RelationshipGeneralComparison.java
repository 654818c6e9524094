/*
 * Configures a two-level Project, Relationship comparison for the MapComparison base class with
 * constant tables read through the overridden getters. Relationships carry a four-field key array
 * and are compared on the three fields in dataFields. Static HashMaps keyed by the two hierarchy
 * names supply the selected, key, display, filter, sort and empty-field lists. Each list is
 * returned as a fresh copy, so the static arrays are never handed to callers. Only Project and
 * Relationship are valid level arguments.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.MapComparison;
import java.util.HashMap;
import java.util.Map;

public class RelationshipGeneralComparison extends MapComparison
{
    private static final String comparatorName = "RelationshipGeneralComparator";
    private static final String[] hierarchyLevels = new String[] {"Project", "Relationship"};

    private static final Map selectFields;
    static
    {
        selectFields = new HashMap();
        selectFields.put("Project", new String[] {"Id", "Name"});
        // Seven fields at the Relationship level; the key, data and display lists below are all
        // drawn from these.
        selectFields.put("Relationship", new String[] {"ObjectId", "Lag", "Type", "PredecessorActivityName", "SuccessorActivityName", "PredecessorActivityId", "SuccessorActivityId"});
    }

    /**
     * Project is keyed by Id alone. The Relationship key takes SuccessorActivityName but not
     * PredecessorActivityName, and it leaves out ObjectId even though ObjectId is displayed.
     */
    private static final Map keyFields;
    static
    {
        keyFields = new HashMap();
        keyFields.put("Project", new String[] {"Id"});
        // The key covers type, predecessor and successor, so each relationship has its own key.
        // "Lag" appears among the data fields instead.
        keyFields.put("Relationship", new String[] {"Type", "SuccessorActivityName", "SuccessorActivityId", "PredecessorActivityId"});
    }

    /**
     * The fields whose values are compared between matched relationships. "PredecessorActivityId" and
     * "SuccessorActivityId" are also part of the key, so they match by construction.
     */
    private static final String [] dataFields = new String [] {"Lag", "PredecessorActivityId", "SuccessorActivityId"};

    private static final Map displayFields;
    static
    {
        displayFields = new HashMap();
        displayFields.put("Project", new String[0]);
        // ObjectId, Type and the two activity names are displayed; neither Lag nor either activity
        // Id appears in this list.
        displayFields.put("Relationship", new String[] {"ObjectId", "Type", "PredecessorActivityName", "SuccessorActivityName"});
    }

    /**
     * filterFields, sortFields and emptyFields are empty at both levels, so getChildNames,
     * getDetailKeys and getValueNames return zero-length arrays for either valid name.
     */
    private static final Map filterFields;
    static
    {
        filterFields = new HashMap();
        filterFields.put("Project", new String[0]);
        filterFields.put("Relationship", new String[0]);
    }

    private static final Map sortFields;
    static
    {
        sortFields = new HashMap();
        sortFields.put("Project", new String[0]);
        sortFields.put("Relationship", new String[0]);
    }

    private static final Map emptyFields;
    static
    {
        emptyFields = new HashMap();
        emptyFields.put("Project", new String[0]);
        emptyFields.put("Relationship", new String[0]);
    }

    private static final boolean summarized = false;
    /**
     * deletedName and addedName hold the same string, so getTitleKey and getObjectName return
     * equal values.
     */
    private static final String deletedName = "GeneralRelationshipDifferences";
    private static final String addedName = "GeneralRelationshipDifferences";
    /**
     * A single Detail entry, so getGroupLevels returns a one-element array.
     */
    private static final String[] detailLevels = new String [] {"Detail"};

    @Override
    public String[] getKeyPaths() {
        String[] result = new String [hierarchyLevels.length];
        System.arraycopy(hierarchyLevels, 0, result, 0, hierarchyLevels.length);
        return result;
    }

    @Override
    public String getDetailKey() {
        return comparatorName;
    }
    @Override
    public String [] getGroupLevels() {
        String [] levels = new String [detailLevels.length];
        System.arraycopy(detailLevels, 0, levels, 0, detailLevels.length);
        return levels;
    }

    @Override
    public String[] getRelatedFields(String levelName) {
        // levelName must be Project or Relationship. Any other value, or null, makes the lookup
        // return null, and the next line throws NullPointerException on .length; every
        // level-taking getter here shares this rule.
        String[] selectStrings = (String[]) selectFields.get(levelName);
        String[] result = new String[selectStrings.length];
        System.arraycopy(selectStrings, 0, result, 0, selectStrings.length);
        return result;
    }

    @Override
    public String[] getFieldsFor(String levelName) {
        String[] keyStrings = (String[]) keyFields.get(levelName);
        String[] result = new String[keyStrings.length];
        System.arraycopy(keyStrings, 0, result, 0, keyStrings.length);
        return result;
    }

    @Override
    public String[] getChildNames(String levelName)
    {
        String[] strings = (String[]) filterFields.get(levelName);
        String[] result = new String[strings.length];
        System.arraycopy(strings, 0, result, 0, strings.length);
        return result;
    }

    @Override
    public String[] getDetailKeys(String levelName)
    {
        String[] strings = (String[]) sortFields.get(levelName);
        String[] result = new String[strings.length];
        System.arraycopy(strings, 0, result, 0, strings.length);
        return result;
    }

    @Override
    public String[] getPropertyNames(String levelName)
    {
        String[] strings = (String[]) displayFields.get(levelName);
        String[] result = new String[strings.length];
        System.arraycopy(strings, 0, result, 0, strings.length);
        return result;
    }

    @Override
    public String[] getValueNames(String levelName)
    {
        String[] strings = (String[]) emptyFields.get(levelName);
        String[] result = new String[strings.length];
        System.arraycopy(strings, 0, result, 0, strings.length);
        return result;
    }

    @Override
    public boolean isGroupingRequested() {
        return summarized;
    }

    @Override
    public String getTitleKey()
    {
        return deletedName;
    }

    @Override
    public String [] getLabelKeys()
    {
        // Returns a copy of the three dataFields names, with Lag first.
        String[] fields = new String [dataFields.length];
        System.arraycopy(dataFields, 0, fields, 0, dataFields.length);
        return fields;
    }

    @Override
    public String getObjectName()
    {
        return addedName;
    }
}
