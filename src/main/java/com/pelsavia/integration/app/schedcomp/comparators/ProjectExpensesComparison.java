/*
 * Configures a single-level comparison for the FieldComparison base class: one Project level,
 * keyed by Id, whose nine budget and plan values are listed in dataFields. Each per-level table is
 * a HashMap from the level name to a String array, and the getters return copies of those arrays.
 * Because there is only one level, Project is the only name that any level-taking getter accepts.
 * The tables are set once in static initialisers and are only read afterwards.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.FieldComparison;
import java.util.HashMap;
import java.util.Map;

public class ProjectExpensesComparison extends FieldComparison
{
    private static final String comparatorName = "ProjectExpensesComparator";
    private static final String[] hierarchyLevels = new String[] {"Project"};

    /**
     * Eleven entries: Id and Name, followed by the nine dataFields names in the same order.
     */
    private static final Map selectFields;
    static
    {
        selectFields = new HashMap();
        selectFields.put("Project", new String[] {"Id", "Name", "CurrentBudget",
                            "CurrentVariance","DistributedCurrentBudget",
                            "TotalBenefitPlan","TotalBenefitPlanTally",
                            "TotalSpendingPlan", "TotalSpendingPlanTally",
                            "UnallocatedBudget", "UndistributedCurrentVariance"
        });
    }

    private static final Map keyFields;
    static
    {
        keyFields = new HashMap();
        keyFields.put("Project", new String[] {"Id"});
    }

    /**
     * getLabelKeys returns a copy of these nine names; each also appears in the Project select
     * list, in the same order.
     */
    private static final String [] dataFields = new String [] {"CurrentBudget", "CurrentVariance", "DistributedCurrentBudget",
            "TotalBenefitPlan","TotalBenefitPlanTally",
            "TotalSpendingPlan", "TotalSpendingPlanTally",
            "UnallocatedBudget", "UndistributedCurrentVariance"
    };

    private static final Map displayFields;
    static
    {
        displayFields = new HashMap();
        displayFields.put("Project", new String[] {"Id","Name"});
    }

    private static final Map filterFields;
    static
    {
        filterFields = new HashMap();
        filterFields.put("Project", new String[0]);
    }

    private static final Map sortFields;
    static
    {
        sortFields = new HashMap();
        sortFields.put("Project", new String[0]);
    }

    /**
     * Unlike filterFields and sortFields, emptyFields is not empty here: getValueNames("Project")
     * returns {Id, Name}, the same pair displayFields holds.
     */
    private static final Map emptyFields;
    static
    {
        emptyFields = new HashMap();
        emptyFields.put("Project", new String[] {"Id", "Name"});
    }

    private static final boolean summarized = false;
    /**
     * deletedName and addedName are both ProjectExpenses, so getTitleKey and getObjectName return
     * the same string.
     */
    private static final String deletedName = "ProjectExpenses";
    private static final String addedName = "ProjectExpenses";
    /**
     * A single Field entry, so getGroupLevels returns a one-element array.
     */
    private static final String[] detailLevels = new String [] {"Field"};

    @Override
    public String[] getKeyPaths() {
        // A one-element copy of hierarchyLevels; handing out a copy keeps callers from changing
        // the static array.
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
        // Only Project is mapped. Any other level name, or null, gives a null lookup, and the next
        // line throws NullPointerException; the same holds for each getter below that takes a
        // level name.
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
        // filterFields, and sortFields read by getDetailKeys, are both empty for Project, so these
        // two getters return zero-length arrays.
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
