package com.pelsavia.syncthisperiod;

import com.pelsavia.services.helper.PersistenceStoreException;

/**
 * Handles one step of a sync this period request. Implementations are chained,
 * each passing the request on to its successor.
 */
public interface SyncHandler {
    public void handleSyncRequest(SyncJobData syncJobData) throws SyncException, PersistenceStoreException;
}
