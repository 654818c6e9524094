package com.pelsavia.database.tools;

import java.util.Collection;

/**
 * A source of custom column records (CSDFRecord or GCDFRecord).
 */
public interface RetrieveExpCustomFieldInfo<T>
{
    /**
     * Implementations may throw any exception, so callers must handle Exception.
     */
    Collection<T> getRecords() throws Exception;
}
