/*
 * Declares, as fixed static tables, a three-level Project, Activity, ActivityCode comparison that
 * the NestedRemovedComparison base class reads through the overridden getters. Each per-level
 * table is a HashMap from one of the names in hierarchyLevels to a String array. Each getter that
 * takes a level name looks that name up and returns a new copy of the matching array. The tables
 * are filled once in static initialisers and never written afterwards, so the getters need no call
 * order and give the same answer on every call.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.NestedRemovedComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityCodeAddedComparison extends NestedRemovedComparison
{
    private static final String comparatorName = "ActivityCodeAddedComparator";
    /**
     * getKeyPaths reports this order: index 0 is Project, 1 Activity, 2 ActivityCode. Each of the
     * six maps below has entries for exactly these three names and no others.
     */
    private static final String[] hierarchyLevels = new String[] {"Project", "Activity", "ActivityCode"};

    /**
     * Raw Map, but every value put into it is a String array, so the getters' cast to String[]
     * does not fail. The Project and Activity rows list ActivityCodeTypesAssigned beside Id and
     * Name.
     */
    private static final Map selectFields;
    static
    {
        selectFields = new HashMap();
        selectFields.put("Project", new String[] {"Id", "Name", "ActivityCodeTypesAssigned"});
        selectFields.put("Activity", new String[] {"Id", "Name", "ActivityCodeTypesAssigned"});
        selectFields.put("ActivityCode", new String[] {"CodeTypeName", "CodeValue", "Description"});
    }

    /**
     * At the ActivityCode level the key array holds only CodeTypeName, so CodeValue and
     * Description are selected and displayed but are not part of it.
     */
    private static final Map keyFields;
    static
    {
        keyFields = new HashMap();
        keyFields.put("Project", new String[] {"Id"});
        keyFields.put("Activity", new String[] {"Id"});
        keyFields.put("ActivityCode", new String[] {"CodeTypeName"});
    }

    /**
     * Empty, so getLabelKeys returns a zero-length array, not null; an arraycopy of length 0
     * copies nothing.
     */
    private static final String [] dataFields = new String [0];

    private static final Map displayFields;
    static
    {
        displayFields = new HashMap();
        displayFields.put("Project", new String[0]);
        displayFields.put("Activity", new String[] {"Id", "Name"});
        displayFields.put("ActivityCode", new String[] {"CodeTypeName", "CodeValue", "Description"});
    }

    private static final Map filterFields;
    static
    {
        filterFields = new HashMap();
        filterFields.put("Project", new String[0]);
        filterFields.put("Activity", new String[] {"Id", "Name"});
        filterFields.put("ActivityCode", new String[0]);
    }

    private static final Map sortFields;
    static
    {
        sortFields = new HashMap();
        sortFields.put("Project", new String[0]);
        sortFields.put("Activity", new String[0]);
        sortFields.put("ActivityCode", new String[] {"CodeTypeName", "CodeValue", "Description"});
    }

    private static final Map emptyFields;
    static
    {
        emptyFields = new HashMap();
        emptyFields.put("Project", new String[0]);
        emptyFields.put("Activity", new String[0]);
        emptyFields.put("ActivityCode", new String[0]);
    }

    private static final boolean summarized = false;
    /**
     * getTitleKey returns this value and getObjectName returns addedName, so in this class the two
     * keys differ.
     */
    private static final String deletedName = "ActivityCodeAddedDeleted";
    private static final String addedName = "ActivityCodeAdded";
    private static final String[] detailLevels = new String [] {"Detail", "Group"};

    @Override
    public String[] getKeyPaths() {
        // Copying into a new array of length 3 (positions 0 to 2) means a caller that overwrites
        // an element of the result leaves the static array untouched; every getter below uses the
        // same pattern.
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
        // levelName must be Project, Activity or ActivityCode. Any other value, or null, makes get
        // return null, and the next line then throws NullPointerException on .length; the same
        // holds for each level-taking getter here.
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
        // Reads filterFields: for Activity the result is {Id, Name}; for Project and ActivityCode
        // it is an empty array.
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
        // emptyFields is empty at all three levels, so each valid name yields a zero-length array.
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
