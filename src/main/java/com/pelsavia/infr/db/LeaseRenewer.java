package com.pelsavia.infr.db;

/**
 * Renews leases on connections.
 */
public interface LeaseRenewer {
    
    /**
     * Renew Lease on the connection
     */
    public void renewLease();
}
