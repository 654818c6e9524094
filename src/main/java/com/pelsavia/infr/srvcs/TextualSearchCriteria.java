package com.pelsavia.infr.srvcs;

import com.pelsavia.common.value.ObjectId;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field of an implementation, including the user id, must be
 * serializable too. A null filter array means searching all fields.
 */
public interface TextualSearchCriteria extends Serializable {
    /**
     * Gets user id
     * @return user id
     */
    ObjectId getUserId();

    /**
     * Array of values to filter at search time.
     *
     * <p>Only the filters listed here are used at searching process.
     * If null is provided then search is performed on all available
     * fields. If this parameter is set to null and client is interested
     * <em>to know on which filter settings</em> the search was actually performed
     * one should use getFilterOptions to retrieve them.
     * </p>
     * @return filter options that where used at search or null if
     * search was performed on all filter options.
     */
    String[] getFilterOptions();

    /**
     * Get the search string
     * @return the search string
     */
    String getSearchString();
}
