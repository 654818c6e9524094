package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Searches a picklist either among items already in the tree or, in load-on-demand mode, through
 * the subclass.
 */
public abstract class AbstractSinglePicklistSearchHandler 
{
    
    protected final String[] m_searchProperties;    
    private final boolean m_loadOnDemand;
    private final TreePicklist m_tree;
      
    public AbstractSinglePicklistSearchHandler( TreePicklist tree, String[] searchFields, boolean loadOnDemand)
    {   
        /** tree with entries to search */
        m_tree = tree;
        /** properties to search over */
        m_searchProperties = searchFields;
        /** flag for load on demand */
        m_loadOnDemand = loadOnDemand;
    }       
    
    /**
     * Used to perform a search
     * @param searchString to search with
     * @return List<ItemGroup> results
     */
    protected List<ItemGroup> doSearch( String searchString)
    {       
        
        List<ItemGroup> results = new ArrayList<ItemGroup>();
        
        try
        {
            // Local mode only sees items the tree currently shows.
            if( !m_loadOnDemand)
            {
                //search values that are currently shown in the tree
                List<ItemGroup> displayedItems =(List<ItemGroup>) (List) this.m_tree.getAvailableItems();
            
                for(ItemGroup item : displayedItems)
                {                 
                    String value = item.getDisplayValue();
                    
                    // perform search on the displayed values in the tree first
                    if( value != null && value.toUpperCase().startsWith(searchString))
                    {                        
                        results.add( item);                
                    }
                    else if(   m_searchProperties != null)
                    {
                        //perform search if the value exists in the editable search fields
                        for( String field : m_searchProperties)
                        {   
                            Map props = item.getProperties();                         
                            // A non-String property value throws ClassCastException, which ends
                            // the whole search.
                            value = (String) props.get( field );
                            
                            if( value != null && value.toUpperCase().startsWith(searchString))
                            {                        
                                results.add( item);
                                break; // match already found...stop checking further
                            }                    
                        }                    
                    }
                }             
            }
            else
            {
                //perform load on demand to return more results that match the search parameters.
                results = loadOnDemand(searchString);
            }         
            
        }
        catch ( Exception e )
        {            
            // Any failure returns the matches found so far, or an empty list, instead of throwing.
            e.printStackTrace();
        }
        
        return results;
    }   
    
    protected abstract List<ItemGroup> loadOnDemand( String searchString ) throws Exception;
}
