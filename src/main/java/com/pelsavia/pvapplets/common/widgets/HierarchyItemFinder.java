package com.pelsavia.pvapplets.common.widgets;

import com.pelsavia.guisupport.common.Item;

/**
 * Classifies items as hierarchy items or date items.
 */
public interface HierarchyItemFinder
{
	/**
	 * Callers classify each item through both methods; nothing here requires the two answers to
	 * exclude each other.
	 */
	public boolean isHierarchyItem(Item item);

	public boolean isDateItem(Item item);
}
