package com.pelsavia.summarizer.inf;

import java.util.Iterator;
import java.util.Set;

/**
 * Defines a set of methods for walking the WBS hierarchy.
 */
public interface SummarizerWbsHierarchy
{
	/**
	 * Iterates over the WBS levels of the hierarchy.
	 * @return iterator over sets of wbs ids, one set per level
	 */
	public Iterator<Set<Integer>> getLeafWbsIdIterator();
	
	/**
	 * Gets the WBS ids of the subtree rooted at the wbs param.
	 * @return set of wbs ids
	 */
	public Set<Integer> getWbsSubTreeIds(Integer wbsId);
	
	/**
	 * Gives the parent id for one WBS, used to climb the tree one level at a time.
	 */
	public Integer getParentWbs(Integer wbsId);
}
