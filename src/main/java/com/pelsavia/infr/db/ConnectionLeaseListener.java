package com.pelsavia.infr.db;

import com.pelsavia.common.exceptions.LeaseRequestDenied;

/**
 * Lease renewal listener.  Listens to renewal events
 * from database connections.
 */
public interface ConnectionLeaseListener {

    /**
     * Renews or recyles the connection.
     * 
     * @param conn The connection to be renewed.
     * @return true if renewed, false otherwise
     * @throws LeaseRequestDenied
     */
    public boolean renew(PoolableConnection conn)
        throws LeaseRequestDenied;

    /**
     * @param conn the connection to recyle
     */
    public void recycle(PoolableConnection conn)
        throws LeaseRequestDenied;
}
