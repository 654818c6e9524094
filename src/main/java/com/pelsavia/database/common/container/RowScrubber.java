package com.pelsavia.database.common.container;

/**
 * Callback a caller supplies to filter rows, clean elements and tune column handling; every
 * container call treats a missing scrubber as having no rules.
 */
public interface RowScrubber {
    /**
     * Return true if row needs to be kept
     * 
     * Since the row code is generic, a name is
     * passed in to identify if the interface is talking
     * about something more specific (e.g., a table)
     */
    public boolean keepRow(RowContainer rc);

    /**
     * Given a single element, clean it and return an updated element
     */
    public RowElement clean(RowElement re);

    /**
     * Does the set of rows associated with the passed in name need scrubbing?
     */
    public boolean needsScrub(String name);

    /**
     * does the specific name in the row need to be scrubbed?
     */
    public boolean needsElementScrub(String name, String elemName);

    /**
     * When building metadata associated with the row, does this field need to go in?
     */
    public boolean isExcluded(String name);

    /**
     * Does the element have to stay in Base64 format
     */
    public boolean forceBase64(String name, String elemName);

    /**
     * Asked for each element during binding; when there is no scrubber, empty strings are always
     * treated as null.
     */
    public boolean treatEmptyStringsAsNull(String table, String column);

}
