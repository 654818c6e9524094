package com.pelsavia.summarizer.inf;

import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.summarizer.SummarizerException;

import java.util.Map;
import java.util.Set;

/**
 * An interface for the Summarizer to read and write data to whatever source the data comes from and
 * back into to (some DB, some cache, etc).
 */
public interface SummarizerEntityDAO
{
	/**
	 * Results are keyed by MultiIndexKey and typed only as SummarizedFields, so callers cast to
	 * the subinterface that matches the entity.
	 */
	public Map<MultiIndexKey<Integer>, SummarizedFields> buildSummarizedFields(Integer objectId, Set<Integer> wbsIds,
		SummarizerWbsHierarchy hierarchy)
		throws SummarizerException;
	public void persistFields(Integer objectId, Set<Integer> wbsIds, Map<MultiIndexKey<Integer>, SummarizedFields> fields)
		throws SummarizerException;

	/**
	 * Spreads are built for a single WBS id, while fields are built for a whole set of ids.
	 */
	public Map<MultiIndexKey<Integer>, BaseSpread> buildSummarizedSpreads(Integer objectId,
		Integer wbsId)
	throws SummarizerException;
	/**
	 * Merges newSpreads into rollupSpreads, so the rollup map is the one that gets changed.
	 */
	public void mergeSpreads(Map<MultiIndexKey<Integer>, BaseSpread> newSpreads,
		Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads)
	throws SummarizerException;
	public void persistLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> spreads,
		Integer objectId, Set<Integer> wbsIds) throws SummarizerException;
	public void rollupLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> leafSpreads,
		Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads, SummarizerWbsHierarchy hierarchy)
	throws SummarizerException;
}
