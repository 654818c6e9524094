/*
 * Configures a two-level Project, ActivityExpense comparison for the RemovedComparison base class
 * using constant tables. The per-level tables are HashMaps keyed by the names in hierarchyLevels.
 * Getters that take a level name fetch the matching String array and return a fresh copy, while
 * the others return a constant or a copy of a single array. No state changes after class
 * initialisation, so results are the same on every call.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.RemovedComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityExpenseAddedComparison extends RemovedComparison
{
    private static final String comparatorName = "ActivityExpenseAddedComparator";
    /**
     * Every per-level map below has entries for exactly Project and ActivityExpense, the two names
     * getKeyPaths returns in this order.
     */
    private static final String[] hierarchyLevels = new String[] {"Project", "ActivityExpense"};

    private static final Map selectFields;
    static
    {
        selectFields = new HashMap();
        selectFields.put("Project", new String[] {"Id", "Name"});
        selectFields.put("ActivityExpense", new String[] {"ActivityId", "ActivityName", "ExpenseItem"});
    }

    /**
     * Expenses are keyed by ExpenseItem alone; ActivityId and ActivityName are selected, displayed
     * and sorted on, but are not in this key array.
     */
    private static final Map keyFields;
    static
    {
        keyFields = new HashMap();
        keyFields.put("Project", new String[] {"Id"});
        keyFields.put("ActivityExpense", new String[] {"ExpenseItem"});
    }

    /**
     * getLabelKeys returns a copy of these three names, which match the ActivityExpense select and
     * display lists entry for entry.
     */
    private static final String [] dataFields = new String [] {"ActivityId", "ActivityName", "ExpenseItem"};

    private static final Map displayFields;
    static
    {
        displayFields = new HashMap();
        displayFields.put("Project", new String[0]);
        displayFields.put("ActivityExpense", new String[] {"ActivityId", "ActivityName", "ExpenseItem"});
    }

    private static final Map filterFields;
    static
    {
        filterFields = new HashMap();
        filterFields.put("Project", new String[0]);
        // Only the two activity columns appear here; ExpenseItem is in every other ActivityExpense
        // list except emptyFields.
        filterFields.put("ActivityExpense", new String[] {"ActivityId", "ActivityName"});
    }

    private static final Map sortFields;
    static
    {
        sortFields = new HashMap();
        sortFields.put("Project", new String[0]);
        sortFields.put("ActivityExpense", new String[] {"ActivityId", "ActivityName", "ExpenseItem"});
    }

    private static final Map emptyFields;
    static
    {
        emptyFields = new HashMap();
        emptyFields.put("Project", new String[0]);
        emptyFields.put("ActivityExpense", new String[0]);
    }

    private static final boolean summarized = false;
    /**
     * getTitleKey returns this value and getObjectName returns addedName.
     */
    private static final String deletedName = "ActivityExpensesAddedDeleted";
    private static final String addedName = "ActivityExpensesAdded";
    private static final String[] detailLevels = new String [] {"Detail", "Group"};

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
        // levelName must be Project or ActivityExpense. Any other value, or null, leaves
        // selectStrings null, and reading .length on the next line throws NullPointerException;
        // every level-taking getter below shares this precondition.
        String[] selectStrings = (String[]) selectFields.get(levelName);
        // For ActivityExpense the copy has length 3; for Project it holds Id and Name.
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
        // sortFields lists ActivityId, ActivityName, ExpenseItem in that order for ActivityExpense
        // and nothing for Project.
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
