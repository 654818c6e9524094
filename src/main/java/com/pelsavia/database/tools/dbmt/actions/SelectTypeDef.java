package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.tools.dbmti.actions.EnumDataEntry;
import com.pelsavia.database.tools.dbmti.actions.InvalidValueString;
import com.pelsavia.database.tools.dbmti.actions.TypedTypeDef;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Typed Type Def for the select dropdown field by the user
 */
public class SelectTypeDef
    extends TypedTypeDef<String>
{
    // Unique empty inner class to use as type identifier
    private static class SelectTypeUniqueInnerClass
    {
    }
    
    /**
     * Returns the Class of the Select Type.
     * 
     * @return The Class of the Select Type.
     */
    public static Class getSelectClass()
    {
        // The private empty class gives select fields a type identity that no other type shares.
        return SelectTypeUniqueInnerClass.class;
    }
    
    /**
     * Returns an instance of SelectTypeDef with the given
     * set of static values. 
     * 
     * @param staticValues The set of static values to use for
     * the created SelectTypeDef instance. 
     * @return The SelectTypeDef instance.
     */
    public static SelectTypeDef create(Set<EnumDataEntry> staticValues)
    {
        // The given set is copied, so later changes to the caller's set do not affect this
        // instance.
        return new SelectTypeDef(staticValues);
    }
    
    // These are the values associated with the current dropdown.
    private final List<EnumDataEntry> m_values;
    
    // These are the static values this instance is initialized with.
    private final Set<EnumDataEntry> m_staticValues;
    
    // Private constructor...
    private SelectTypeDef(Set<EnumDataEntry> staticValues)
    {
        // Both collections must exist before reset, which reads the static values into the current
        // list.
        super(SelectTypeUniqueInnerClass.class);
        this.m_values = new ArrayList<EnumDataEntry>();
        this.m_staticValues = new HashSet<EnumDataEntry>();
        
        this.m_staticValues.addAll(staticValues);
        this.reset();
    }
    
    /**
     * Resets this SelectTypeDef instance back to its static form. A static
     * form can be thought of as the form with no database introspected values.
     */
    public void reset()
    {
        // Clearing first drops all added values; the static values come back in HashSet iteration
        // order, which is not fixed.
        m_values.clear();
        m_values.addAll(m_staticValues);
    }
    
    /**
     * DO NOT USE. Will always return null.
     */
    protected String readValue(String value) throws InvalidValueString
    {
        // Values are read through the select list, not parsed from a string.
        return null;
    }

    /**
     * Simply returns the value being passed in.
     */
    public String getNomalizedString(String value)
    {
        return value;
    }

    /**
     * Returns a list of values associated with this SelectTypeDef.
     * 
     * @return The list of values of this SelectTypeDef.
     */
    public final List<EnumDataEntry> getValues()
    {
        // Returns the live list itself, so callers see later reset and addValue changes.
        return m_values;
    }
    
    /**
     * Adds a value to this SelectTypeDef instance.
     * 
     * @param item The value to add.
     */
    public final void addValue(EnumDataEntry item)
    {
        // Duplicates are not checked, so adding an entry that is already present lists it twice.
        this.m_values.add(item);
    }
}
