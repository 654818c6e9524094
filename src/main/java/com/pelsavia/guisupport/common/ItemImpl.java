/*
 * Holds a selectable list item made of an identifier, a display value, an optional icon and an
 * optional property map. Equality looks at identifier, display value and properties, and hashing
 * at identifier and display value. Ordering and search use the display value alone.
 */
package com.pelsavia.guisupport.common;

import java.io.Serializable;
import java.util.Map;

import javax.swing.Icon;

public class ItemImpl implements Item{

 private static final long serialVersionUID = -8304510353297161745L;

    public ItemImpl(String keyValue, String displayValue)
    {
        this(keyValue,displayValue,null);
    }

    public ItemImpl(String keyValue, String displayValue, Map<String, Serializable> properties)
    {
        m_identifier = keyValue;
        m_displayValue = displayValue;
        // New items are selectable and have no icon; the properties map is stored as passed, not
        // copied.
        m_isSelectable = true;
        m_icon = null;
        m_properties=properties;
    }

    public String getIdentifier()
    {
        return m_identifier;
    }

    public void setIdentifier(String identifier)
    {
        // The setters reject null, but the constructors store whatever they are given.
        if(identifier==null){
            throw new IllegalArgumentException("Identifier can't be null");
        }
        m_identifier = identifier;
    }

    public String getDisplayValue()
    {
        return m_displayValue;
    }

    public void setDisplayValue(String displayValue)
    {
        if(displayValue==null){
            throw new IllegalArgumentException("DisplayValue can't be null");
        }
        m_displayValue = displayValue;
    }

    public boolean isSelectable()
    {
        return m_isSelectable;
    }

    public void setSelectable(boolean value)
    {
        m_isSelectable = value;
    }


    public void setIcon(Icon icon)
    {
        m_icon = icon;
    }

    public Icon getIcon()
    {
        return m_icon;
    }

    public String[] getSearchTerms()
    {
        // Only the display value is searchable; the identifier and properties are not offered as
        // terms.
        return new String[]{getDisplayValue()};
    }

    public Map<String,Serializable> getProperties(){
        return m_properties;
    }

    public void setProperties(Map<String,Serializable> properties){
        m_properties=properties;
    }

    /**
     * Equality test based on the identifier, displayValue and properties values.
     * @param obj object to test.
     * @return true if the identifier, displayValue and properties equal.
     */
    public boolean equals(Object obj)
    {
        // Any ItemImpl subclass instance can match, since instanceof is used instead of a class
        // check.
        if(obj==null||!(obj instanceof ItemImpl)){
            return false;
        }
        ItemImpl otherItem = (ItemImpl)obj;
        // result collects the field comparisons, while a field null on only one side returns false
        // at once; two nulls count as equal.
        boolean result=true;

        // identifier check
        if((m_identifier==null && otherItem.m_identifier!=null)||
            (m_identifier!=null && otherItem.m_identifier==null)){
            return false;
        }
        else if (m_identifier!=null && otherItem.m_identifier!=null){
            result= m_identifier.equals(otherItem.m_identifier);
        }
        // displayValue check
        if((m_displayValue==null && otherItem.m_displayValue!=null)||
            (m_displayValue!=null && otherItem.m_displayValue==null)){
            return false;
        }
        else if (m_displayValue!=null && otherItem.m_displayValue!=null){
            result = result&&m_displayValue.equals(otherItem.m_displayValue);
        }
        // properties check
        if((m_properties==null && otherItem.m_properties!=null)||
            (m_properties!=null && otherItem.m_properties==null)){
            return false;
        }
        else if (m_properties!=null && otherItem.m_properties!=null){
            result = result&&m_properties.equals(otherItem.m_properties);
        }
        return result;
    }

    public int hashCode()
    {
        // Both identifier and display value must be non-null here or a NullPointerException is
        // thrown; properties are left out, which stays consistent with equals because equal items
        // share these two fields.
        return m_identifier.hashCode()^m_displayValue.hashCode();
    }

    public int compareTo(Item obj)
    {
        // A null argument compares as equal; otherwise ordering ignores case, so "apple" sorts
        // before "Banana", and two items with different identifiers can compare as 0.
        if(obj==null){
            return 0;
        }
        return m_displayValue.compareToIgnoreCase(obj.getDisplayValue());
    }

    public String toString()
    {
         return getDisplayValue();
    }

    protected String m_identifier;
    protected String m_displayValue;
    protected boolean m_isSelectable;
    protected Icon m_icon;
    protected Map<String,Serializable> m_properties;
}
