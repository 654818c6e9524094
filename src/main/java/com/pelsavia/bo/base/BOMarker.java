package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * Refers to a business object by the row set that holds it and its row index
 * within that row set.
 */
public interface BOMarker
{
    /**
     * The index is only meaningful within the row set returned by getPrmRowSet.
     */
    PrmRowSet getPrmRowSet() throws PhoenixException;
    int getPrmRowSetIndex();
}
