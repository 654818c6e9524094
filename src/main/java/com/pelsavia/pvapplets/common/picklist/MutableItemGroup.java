/*
 * A mutable, in-memory ItemGroup. It keeps an id, a display value, a selectable flag, an icon,
 * optional search terms, an ordered child list and a property map. Callers build it through the
 * setters and addChildItem. Pick-list code reads it through the ItemGroup methods. loadChildren
 * hands back the live child list, not a copy.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Icon;

/**
 * A group of items that can be presented in a group selection PickList.
 */
public class MutableItemGroup
    implements ItemGroup
{
    private static final long serialVersionUID = 3997237804269609930L;

    /**
     * Defaults to "", is returned by both getIdentifier and getId, and is used in equals and
     * hashCode.
     */
    protected String m_id;
    protected String m_displayValue;
    protected boolean m_isSelectable;
    protected Icon m_icon;
    /**
     * null means no explicit terms, so getSearchTerms falls back to the display value.
     */
    protected String []m_searchTerms;
    /**
     * Kept in insertion order, so loadChildren and the tree built from it list children in the
     * order they were added.
     */
    protected List<Item> m_children;
    /**
     * The map is created once and getProperties hands out the same instance, so callers change the
     * group's properties directly through it.
     */
    protected Map<String, Serializable> m_propertiesMap = new HashMap<String, Serializable>();

    public MutableItemGroup()
    {
        // Empty strings, not null, so equals, hashCode and compareTo work on a group built with no
        // arguments.
        m_id = "";
        m_displayValue = "";
        m_isSelectable = true;
        m_searchTerms = null;
        m_children = new ArrayList<Item>();
    }

    public MutableItemGroup( String identifier, String displayValue )
    {
        // Runs the no-argument constructor first so the child list and defaults exist before id
        // and display value are set.
        this();
        m_id = identifier;
        m_displayValue = displayValue;
        m_searchTerms = null;
        m_isSelectable = true;
    }

    public String getIdentifier()
    {
        return m_id;
    }

    public boolean isSelectable()
    {
        return m_isSelectable;
    }

    public void setSelectable( boolean selectable )
    {
        m_isSelectable = selectable;
    }

    public Icon getIcon()
    {
        return m_icon;
    }

    public void setIcon( Icon icon )
    {
        m_icon = icon;
    }

    /**
     * With no terms set, a group displayed as "Design" is searched by the single term "Design".
     */
    public String[] getSearchTerms()
    {
        if( m_searchTerms != null )
        {
            // The stored array itself is returned, so later edits to it by the caller change the
            // terms.
            return m_searchTerms;
        }
        else
        {
            // A new one-element array is built on each call, so it always reflects the current
            // display value.
            return new String[] {
                    getDisplayValue()
            };
        }
    }

    public void setSearchTerms( String []searchTerms )
    {
        m_searchTerms = searchTerms;
    }

    public Map<String, Serializable> getProperties()
    {
        return m_propertiesMap;
    }

    public void addChildItem( Item item )
    {
        m_children.add( item );
    }

    /**
     * Returns the live list, so a caller that adds to or removes from it changes this group.
     */
    public List<Item> loadChildren()
    {
        return m_children;
    }

    /**
     * Delegates to List.remove, which drops only the first equal child and returns false if none
     * matched.
     */
    public boolean removeChildItem( Item item )
    {
        return m_children.remove( item );
    }

    public String getDisplayValue()
    {
        return m_displayValue;
    }

    /**
     * The value is stored and shown as given. It is not localized, despite the parameter name.
     */
    public void setDisplayValue( String displayKey )
    {
        m_displayValue = displayKey;
    }

    public String getId()
    {
        return m_id;
    }

    public void setId( String id )
    {
        m_id = id;
    }

    @Override
    public String toString()
    {
        // The display value is what JComboBox and JTree show when no custom renderer applies.
        return m_displayValue;
    }

    public int compareTo( Item o )
    {
        // A null argument counts as equal rather than throwing.
        if( o == null )
            return 0;
        
        // Ordering ignores case: "alpha" before "Beta" gives a negative result, because 'A' is
        // less than 'B'.
        return m_displayValue.compareToIgnoreCase( o.getDisplayValue() );
    }

    @Override
    public boolean equals( Object obj )
    {

        // Only MutableItemGroup instances can be equal, so any other ItemGroup with the same id
        // and display value still compares unequal.
        if( obj instanceof MutableItemGroup )
        {
            // Equality uses the id and display value only; children, icon, selectable flag and
            // properties are ignored.
            return m_id.equals( ((ItemGroup) obj).getIdentifier())
                    && m_displayValue.equals( ((ItemGroup)obj).getDisplayValue() );
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Combines the same two fields used by equals, so equal groups always share a hash code.
        return m_id.hashCode() ^ m_displayValue.hashCode();
    }
}
