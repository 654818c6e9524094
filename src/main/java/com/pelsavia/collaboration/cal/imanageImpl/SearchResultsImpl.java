/*
 * Copies a workteam search result list into SearchResultItem wrappers at construction. Count and
 * iteration are then answered from that copy, and the overflow flag from the original list.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import com.imanage.cms.api.workteam.SearchResult;
import com.imanage.cms.api.workteam.SearchResultList;
import com.pelsavia.collaboration.model.Context;
import com.pelsavia.collaboration.model.SearchResults;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class SearchResultsImpl implements SearchResults
{

	private SearchResultList searchResultList;
	/**
	 * Filled once by populateItems in the constructor. getItems returns this list itself, so
	 * changes made by callers show up in iterator and getCount.
	 */
	private List<Context> items;
	
	public SearchResultsImpl (SearchResultList searchResultList)
	{
		this.items = new ArrayList<Context>();
		this.searchResultList = searchResultList;
		populateItems();
	}

	public boolean hasMore() {

		// Reads the same overflow flag as isTruncated.
		return searchResultList.didOverFlow();
	}

	public Iterator<Context> iterator() 
	{
		return items.iterator();
	}

	public Collection<Context> getItems() 
	{
		return items;
	}

	/**
	 * Returns true when the server reported more matches than were returned.
	 */
	public boolean isTruncated() 
	{
		return searchResultList.didOverFlow();
	}

	public int getCount() 
	{
		return items.size();
	}

	private void populateItems ()
	{
		SearchResult nextItem;
		// Items keep the order the result list iterates in, and each element is cast to
		// SearchResult.
		Iterator iterator = searchResultList.iterator();
		while (iterator.hasNext())
		{
			nextItem = (SearchResult) iterator.next();
			((List) this.items).add(new SearchResultItem(nextItem));				
		}
	}

}
