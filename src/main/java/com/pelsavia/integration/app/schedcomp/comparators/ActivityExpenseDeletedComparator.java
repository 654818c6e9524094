/*
 * Describes, as fixed tables of field names, how deleted activity expense records are keyed,
 * grouped and labelled for a comparison that runs in the AddedComparison base class. Static maps
 * keyed by the two key types "Project" and "ActivityExpense" hold String arrays of field names,
 * and the static initializer fills them once when the class loads. Each overridden accessor looks
 * up its map by key type and returns a fresh copy. The static arrays are shared by every instance,
 * but changing a returned array never touches them. Nothing changes after class loading, so the
 * accessors may be called in any order.
 */
package com.pelsavia.integration.app.schedcomp.comparators;

import com.pelsavia.integration.app.schedcomp.compare2.AddedComparison;
import java.util.HashMap;
import java.util.Map;

public class ActivityExpenseDeletedComparator extends AddedComparison
{
    private static final String comparatorName
      = "ActivityExpenseDeletedComparator";
    private static final String addedDeletedName
      = "ActivityExpensesAddedDeleted";
    private static final String deletedName
      = "ActivityExpensesDeleted";
    
    /**
     * Two grouping levels, handed out in this order by getGroupLevels.
     */
    private static final String[] groupTypes
      = new String[] { "Detail", "Group" };

    /**
     * Ordered from the project down to the expense record; both names are keys in every map below,
     * which is what lets the per-type accessors find an entry.
     */
    private static final String[] keyTypes
      = new String[] { "Project", "ActivityExpense" };

    private static final String[] expenseFields
      = new String[] { "ActivityId", "ActivityName", "ExpenseItem" };

    /**
     * Raw Map types whose values are String arrays, so every read has to cast back to String[].
     */
    private static final Map emptyFieldsByType;
    private static final Map keyFieldsByType;
    private static final Map allFieldsByType;
    private static final Map idFieldsByType;
    private static final Map nameFieldsByType;
    private static final Map noFieldsByType;
    

    // Field names per key type; the accessors below hand out copies.
    static
    {
        emptyFieldsByType = new HashMap();
        emptyFieldsByType.put("Project", new String[] { });
        emptyFieldsByType.put("ActivityExpense", new String[] {  });

        keyFieldsByType = new HashMap();
        keyFieldsByType.put("Project", new String[] {  });
        // The expense record is keyed by all three of its fields, the same three that appear in
        // allFieldsByType, noFieldsByType and expenseFields.
        keyFieldsByType.put("ActivityExpense", new String[] {
            "ActivityId", "ActivityName", "ExpenseItem" });

        allFieldsByType = new HashMap();
        allFieldsByType.put("Project", new String[] { "Id", "Name" });
        allFieldsByType.put("ActivityExpense", new String[] {
            "ActivityId", "ActivityName", "ExpenseItem" });

        idFieldsByType = new HashMap();
        idFieldsByType.put("Project", new String[] { "Id" });
        idFieldsByType.put("ActivityExpense", new String[] {
            "ExpenseItem" });

        nameFieldsByType = new HashMap();
        nameFieldsByType.put("Project", new String[] { });
        nameFieldsByType.put("ActivityExpense", new String[] {
            "ActivityId", "ActivityName" });

        noFieldsByType = new HashMap();
        noFieldsByType.put("Project", new String[] { });
        noFieldsByType.put("ActivityExpense",
            new String[] {
            "ActivityId", "ActivityName", "ExpenseItem" });
    }
    
    //
    // Constructors
    //

    public ActivityExpenseDeletedComparator()
    {
    }

    @Override
    public String[] getGroupLevels()
    {
        String[] result = new String[ groupTypes.length ];
        System.arraycopy(groupTypes, 0, result, 0, groupTypes.length);
        return result;
    }

    @Override
    public String[] getKeyPaths()
    {
        String[] result = new String[ keyTypes.length ];
        System.arraycopy(keyTypes, 0, result, 0, keyTypes.length);
        return result;
    }
    
    /**
     * Copies the allFieldsByType entry, so "Project" yields {"Id","Name"}; a key type outside
     * keyTypes makes HashMap.get return null, and temp.length then throws NullPointerException
     * instead of yielding an empty array.
     */
    @Override
    public String[] getRelatedFields(String keyType)
    {
        String[] temp = (String[]) allFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads idFieldsByType rather than a map named like the method: "ActivityExpense" yields
     * {"ExpenseItem"} and "Project" yields {"Id"}.
     */
    @Override
    public String[] getFieldsFor(String keyType)
    {
        String[] temp = (String[]) idFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads nameFieldsByType: {"ActivityId","ActivityName"} for an expense, an empty array for a
     * project.
     */
    @Override
    public String[] getChildNames(String keyType)
    {
        String[] temp = (String[]) nameFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads noFieldsByType, which, despite its name, holds all three expense fields for
     * "ActivityExpense" and nothing for "Project".
     */
    @Override
    public String[] getDetailKeys(String keyType)
    {
        String[] temp = (String[]) noFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    @Override
    public String[] getPropertyNames(String keyType)
    {
        String[] temp = (String[]) keyFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Reads emptyFieldsByType, so each known key type yields a zero-length array.
     */
    @Override
    public String[] getValueNames(String keyType)
    {
        String[] temp = (String[]) emptyFieldsByType.get(keyType);
        String[] result = new String[ temp.length ];
        System.arraycopy(temp, 0, result, 0, temp.length);
        return result;
    }
    
    /**
     * Object name and title key differ here: the deleted name for the object, the shared
     * added/deleted name for the title.
     */
    @Override
    public String getObjectName()
    {
        return deletedName;
    }

    @Override
    public String getTitleKey()
    {
        return addedDeletedName;
    }

    @Override
    public String[] getLabelKeys()
    {
        // Copies expenseFields so that a caller cannot reorder or overwrite the static label list.
        String[] result = new String[ expenseFields.length ];
        System.arraycopy(expenseFields, 0, result, 0,
            result.length);

        return result;
    }
    
    @Override
    public String getDetailKey()
    {
        return comparatorName;
    }
    
    /**
     * Constant false, so isGroupingRequested returns false for every instance.
     */
    private final static boolean mysql = false;
    @Override
    public boolean isGroupingRequested()
    {
        return mysql;
    }
}
