package com.pelsavia.infr.srvcs;

import com.pelsavia.PhoenixException;
import com.pelsavia.common.value.ObjectId;

import java.util.List;
import java.util.Map;

/**
 * Keeps the text search index of business objects.
 */
public interface IndexerService
{
    /** @return the names of the business objects that are indexed. */
    String[] getIndexableBOs();

    /** Indexes the objects now; the map goes from business object name to object ids. */
    void indexSynchronously(Map<String, List<ObjectId>> boMap) throws PhoenixException;
}
