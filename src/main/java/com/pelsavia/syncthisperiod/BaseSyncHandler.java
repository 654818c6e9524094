/*
 * Links sync handlers into a chain. Each handler holds an optional successor, and the base
 * handleSyncRequest forwards the job to it.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.services.helper.PersistenceStoreException;

public abstract class BaseSyncHandler implements SyncHandler
{
    private SyncHandler successor;

    BaseSyncHandler()
    {
    }

    BaseSyncHandler(SyncHandler successor)
    {
        this.successor = successor;
    }

    @Override
    public void handleSyncRequest(SyncJobData data)
        throws SyncException, PersistenceStoreException
    {
        // A null successor, left by the no-argument constructor, makes this the last handler.
        if (successor != null)
        {
            successor.handleSyncRequest(data);
        }
    }
}
