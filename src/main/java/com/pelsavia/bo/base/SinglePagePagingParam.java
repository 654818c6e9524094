package com.pelsavia.bo.base;

/**
 * The <code>SinglePagePagingParam</code> class represents a single-page
 * blind query request.
 */
public class SinglePagePagingParam extends BlindPagingParam {

    /**
     * Constructs a new {@link SinglePagePagingParam}.
     * 
     * @param pageSize
     *            the page size
     */
    public SinglePagePagingParam(int pageSize) {
        // A null first argument with the flag true makes this a blind query of exactly one page.
        super(null, pageSize, true);
    }

    /**
     * A single page needs no ordering.
     */
    public boolean needsOrdering() {
        // Ordering is skipped because only one page is ever fetched.
        return false;
    }

    /**
     * A single page needs no total count.
     */
    public boolean needsTotalCount() {
        // No count query is run because callers never page past the first page.
        return false;
    }
}
