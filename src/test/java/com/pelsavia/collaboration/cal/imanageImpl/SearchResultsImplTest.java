/*
 * Checks that wrapping an empty search result list reports the results as not truncated.
 */
package com.pelsavia.collaboration.cal.imanageImpl;

import static org.junit.Assert.*;

import com.imanage.cms.api.workteam.SearchResultList;

import org.junit.Test;

public class SearchResultsImplTest {
    @Test
    public void aSearchThatFoundNothingIsNotTruncated() {
        assertFalse(new SearchResultsImpl(new SearchResultList()).isTruncated());
    }
}
