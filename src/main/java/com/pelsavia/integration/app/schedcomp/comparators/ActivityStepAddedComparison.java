/*
 * Supplies the RemovedComparison base class with a fixed two-level Project, ActivityStep
 * configuration. Static HashMaps map each level name to String arrays of selected, key, display,
 * filter, sort and empty fields. The overridden getters look up the requested level and return a
 * fresh copy of the array, so callers cannot change the shared tables. All tables are built once
 * at class initialisation and only read afterwards.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityStepAddedComparison extends RemovedComparison
{
    private static final String comparatorName = "ActivityStepsAddedComparator";
    /**
     * Every per-level map below has entries for exactly these two names.
     */
    private static final String[] hierarchyLevels = new String[] {"Project", "ActivityStep"};

    private static final Map selectFields;
    static
    {
        selectFields = new HashMap();
        selectFields.put("Project", new String[] {"Id", "Name"});
        selectFields.put("ActivityStep", new String[] {"ActivityId", "ActivityName", "Name", "Description"});
    }

    /**
     * The ActivityStep key array has two entries, ActivityId then Name; ActivityName and
     * Description are selected but are not part of it.
     */
    private static final Map keyFields;
    static
    {
        keyFields = new HashMap();
        keyFields.put("Project", new String[] {"Id"});
        keyFields.put("ActivityStep", new String[] {"ActivityId", "Name"});
    }

    /**
     * Empty, so getLabelKeys returns a zero-length array rather than null.
     */
    private static final String [] dataFields = new String [0];

    private static final Map displayFields;
    static
    {
        displayFields = new HashMap();
        displayFields.put("Project", new String[0]);
        displayFields.put("ActivityStep", new String[] {"ActivityId", "ActivityName", "Name", "Description"});
    }

    private static final Map filterFields;
    static
    {
        filterFields = new HashMap();
        filterFields.put("Project", new String[0]);
        // Filtering at the step level lists only ActivityId and ActivityName, not the step's own
        // Name or Description.
        filterFields.put("ActivityStep", new String[] {"ActivityId", "ActivityName"});
    }

    private static final Map sortFields;
    static
    {
        sortFields = new HashMap();
        sortFields.put("Project", new String[0]);
        sortFields.put("ActivityStep", new String[] {"ActivityId", "ActivityName", "Name", "Description"});
    }

    private static final Map emptyFields;
    static
    {
        emptyFields = new HashMap();
        emptyFields.put("Project", new String[0]);
        emptyFields.put("ActivityStep", new String[0]);
    }

    private static final boolean summarized = false;
    /**
     * getTitleKey returns this value, while getObjectName returns addedName.
     */
    private static final String deletedName = "ActivityStepsAddedDeleted";
    private static final String addedName = "ActivityStepsAdded";
    private static final String[] detailLevels = new String [] {"Detail", "Group"};

    @Override
    public String[] getKeyPaths() {
        // With two levels the copy has length 2, holding Project then ActivityStep; writing into
        // it leaves hierarchyLevels unchanged.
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
        // levelName must be Project or ActivityStep. Any other value, or null, makes the lookup
        // null and the next line throws NullPointerException; each level-taking getter below has
        // the same precondition.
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
        // For ActivityStep this returns the four columns ActivityId, ActivityName, Name,
        // Description in that order; for Project, an empty array.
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
        // emptyFields is empty at both levels, so this returns a zero-length array for either
        // valid name.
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
