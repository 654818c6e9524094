/*
 * Single picklist search handler that passes the tree, search field names and prefetch flag to its
 * base class, and answers every on-demand load with null.
 */
package com.pelsavia.pvapplets.common.widgets.dialogs;

import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.pvapplets.common.picklist.TreePicklist;

import java.util.List;

public class DefaultSinglePicklistSearchHandler extends AbstractSinglePicklistSearchHandler {

	public DefaultSinglePicklistSearchHandler(TreePicklist tree, String[] searchFieldNames,
	                                   boolean prefetchData) {
		super(tree, searchFieldNames, prefetchData);
	}
	
	protected List<ItemGroup> loadOnDemand(String searchTxt) throws Exception {
		return null;
	}
}
