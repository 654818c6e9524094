/*
 * Searches a list of items and groups for a text fragment and shows the flat list of matches in a
 * PicklistHandler's tree. search visits top-level entries in order and descends into groups depth
 * first. Matching leaves are wrapped in a ResultGroup and passed to populateSearch. clearResults
 * restores the grouped view by calling populate with the same list.
 */
package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.Icon;

public class PicklistSearchHelper
{

    /**
     * Replaced by setGroups; both search and clearResults read it, so a change takes effect on the
     * next call to either.
     */
    private List<? extends Item> m_groups;
    protected final PicklistHandler m_handler;

    /**
     * Used for upper-casing, so case folding follows this locale's rules, not the platform
     * default.
     */
    private final Locale m_locale;

    public PicklistSearchHelper( PicklistHandler handler,
            List<? extends Item> groups, Locale locale )
    {
        m_groups = groups;
        m_handler = handler;
        m_locale = locale;
    }

    public void setGroups( List<? extends Item> groups )
    {
        // The tree is not refreshed here; the new list appears only after search or clearResults
        // runs.
        m_groups = groups;
    }

    public void search( String text )
    {
        // The wrapper carries the matches to populateSearch, which puts each child directly under
        // the tree root.
        ResultGroup rg = new ResultGroup();

        List<Item> result = new ArrayList<Item>();
        for ( Item group : m_groups )
        {
            if( group instanceof ItemGroup )
            {
                // Groups are never added as results themselves; only their matching leaf
                // descendants are.
                searchGroup((ItemGroup) group, text, result );
            }
            else
            {
                // case-insensitive substring match against the item's search terms
                String []values = group.getSearchTerms();
                // Terms are tried in order. The break stops after the first hit, so an item with
                // several matching terms is added once.
                for( String value : values )
                {
                    // Null terms are skipped. For text "des" and term "Design", "DESIGN" contains
                    // "DES" at index 0, so it matches. Empty text matches every item with at least
                    // one non-null term.
                    if ( value != null
                            && value.toUpperCase( m_locale ).indexOf(
                                    text.toUpperCase( m_locale ) ) > -1 )
                    {
                        // Duplicates are not filtered, so an item reached through two groups
                        // appears twice in the results.
                        result.add( group );
                        break;
                    }
                }
            }
        }

        rg.setChildren( result );

        m_handler.populateSearch( rg );
    }

    public void clearResults()
    {
        // Rebuilds the tree from the unfiltered list, bringing back the group nodes and their
        // loading placeholders.
        m_handler.populate( m_groups );
    }

    /**
     * Descend in depth-first order of groups to add matches to result list.
     *
     */
    private void searchGroup( ItemGroup group, String text, List<Item> result )
    {
        // Reading a group's children here does not add them to the tree; it only supplies entries
        // to test.
        List<Item> items = group.loadChildren();
        for( Item item : items )
        {
            if( item instanceof ItemGroup )
            {
                // Recursion depth equals the nesting depth of groups, and matches keep depth-first
                // child order.
                searchGroup((ItemGroup) item, text, result );
            }
            else
            {
                // case-insensitive substring match against the item's search terms
                String []values = item.getSearchTerms();
                for( String value : values )
                {
                    // Uses the same substring rule as top-level items, so nested and top-level
                    // matches behave alike.
                    if ( value != null
                            && value.toUpperCase( m_locale ).indexOf(
                                    text.toUpperCase( m_locale ) ) > -1 )
                    {
                        result.add( item );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Throwaway container used only to hand search matches to populateSearch. It has an empty id
     * and display value, is never selectable, and has no icon, no search terms and no properties.
     */
    public static class ResultGroup
            implements ItemGroup
    {
        private static final long serialVersionUID = 1568722784991886464L;

        /**
         * Null until setChildren is called, and loadChildren returns whatever list was set,
         * without copying it.
         */
        private List<Item> m_children;

        public void setChildren( List<Item> children )
        {
            m_children = children;
        }

        public List<Item> loadChildren()
        {
            return m_children;
        }

        public String getIdentifier()
        {
            return "";
        }

        public String getDisplayValue()
        {
            return "";
        }

        public boolean isSelectable()
        {
            return false;
        }

        public Icon getIcon()
        {
            return null;
        }

        public String[] getSearchTerms()
        {
            return new String[] {};
        }

        public Map<String, Serializable> getProperties()
        {
            return null;
        }

        public int compareTo( Item o )
        {
            // Every instance has an empty display value, so two result groups always compare as 0.
            return getDisplayValue().compareTo( o.getDisplayValue() );
        }

       @Override
        public boolean equals( Object obj )
        {
            // No result group equals anything, including itself.
            return false;
        }

       @Override
        public int hashCode()
        {
            // A constant hash is consistent with equals, which never reports two objects as equal.
            return 0;
        }
    }
}
