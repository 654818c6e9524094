/*
 * Implements every SummarizerEntityDAO operation by throwing UnsupportedOperationException. An
 * instance can fill a DAO slot where no call is expected, but any call on it fails at once.
 */
package com.pelsavia.summarizer;

import com.pelsavia.common.util.MultiIndexKey;
import com.pelsavia.common.value.spread.BaseSpread;
import com.pelsavia.summarizer.inf.SummarizedFields;
import com.pelsavia.summarizer.inf.SummarizerEntityDAO;
import com.pelsavia.summarizer.inf.SummarizerWbsHierarchy;

import java.util.Map;
import java.util.Set;

/**
 * Holds no state. Each method ignores its arguments and throws before using them, so a Summarizer
 * given this DAO fails at buildSummarizedFields on the first leaf WBS set of a project.
 */
public class MockSummarizerEntityDAO implements SummarizerEntityDAO {

    @Override
    public Map<MultiIndexKey<Integer>, SummarizedFields> buildSummarizedFields(Integer projectId, Set<Integer> wbsIds, SummarizerWbsHierarchy wbsHierarchy) throws SummarizerException {
        // UnsupportedOperationException is unchecked, so it passes the declared
        // SummarizerException; Summarizer.summarize catches it as Exception and returns false.
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }

    @Override
    public void persistFields(Integer projectId, Set<Integer> wbsIds, Map<MultiIndexKey<Integer>, SummarizedFields> fields) throws SummarizerException {
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }

    @Override
    public Map<MultiIndexKey<Integer>, BaseSpread> buildSummarizedSpreads(Integer projectId, Integer wbsId) throws SummarizerException {
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }

    @Override
    public void mergeSpreads(Map<MultiIndexKey<Integer>, BaseSpread> newSpreads, Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads) throws SummarizerException {
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }

    /**
     * Persisting leaf spreads is not offered either; the same message is thrown for every
     * operation, so the trace shows which call was made.
     */
    @Override
    public void persistLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads, Integer projectId, Set<Integer> wbsIds) throws SummarizerException {
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }

    @Override
    public void rollupLeafSpreads(Map<MultiIndexKey<Integer>, BaseSpread> newSpreads, Map<MultiIndexKey<Integer>, BaseSpread> rollupSpreads, SummarizerWbsHierarchy hierarchy) throws SummarizerException {
        throw new UnsupportedOperationException("MockSummarizerEntityDAO doesn't support this operation");
    }
}
