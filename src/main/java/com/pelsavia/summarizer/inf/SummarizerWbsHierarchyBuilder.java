package com.pelsavia.summarizer.inf;

import com.pelsavia.summarizer.SummarizerException;

/**
 * Defines a set of methods for building the WBS hierarchy.
 */
public interface SummarizerWbsHierarchyBuilder
{
	/**
	 * Builds the whole hierarchy for one object id; failures are reported as SummarizerException.
	 */
	public SummarizerWbsHierarchy buildWbsHierarchy(int objectId) throws SummarizerException;
}
