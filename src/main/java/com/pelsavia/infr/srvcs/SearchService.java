package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;

/**
 * Implementations return an empty result set rather than null when nothing matches, and report
 * failures as PhoenixException.
 */
public interface SearchService {
    /**
     * Performs search using provided search criteria
     * @param criteria -  search criteria to be used at search
     * @return search results for given search criteria of the empty
     * collection if no results are found.
     * @throws com.pelsavia.PhoenixException in case of search errors
     */
    SearchResults search(final TextualSearchCriteria criteria) throws PhoenixException;
}
