package com.pelsavia.infr.srvcs;

import java.util.Collection;

/**
 * Results are kept per filter option; null among the options marks a search over all of them, as
 * TextualSearchCriteria#getFilterOptions describes.
 */
public interface SearchResults {
    /**
     * @return filter options for which search was performed.
     * It always includes null if search was performed on all filter options.
     * @see TextualSearchCriteria#getFilterOptions()
     */
    String[] getFilterOptions();

    /**
     * This method will return empty collection if no results are found
     * or search was not performed for given filter option, thus this
     * collection will always be shallow copy of internal one.
     * @param filterOption - filter option for which we are getting results
     * @return results for search performed with given filter option
     */
    Collection<SearchResultTO> getResultsForOption(String filterOption);

    /**
     * Will return true if any result was returned by searcher engine.
     * @return true if empty false otherwise.
     */
    boolean isEmpty();
}
