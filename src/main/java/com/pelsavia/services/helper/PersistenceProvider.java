package com.pelsavia.services.helper;

import com.pelsavia.bo.base.update.DMLClause;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.infr.db.PrmRowSet;

/**
 * Provides an interface to perform database operations, such as inserting, updating, loading.
 */
public interface PersistenceProvider {

    /*
     * Executes the batched statements.
     */
    void executeBatchedUpdates() throws PersistenceStoreException;

    /*
     * Adds an insert/update/delete statement to an internal
     * list of DMLClauses that will be executed when executeBatchedUpdates is called.
     * The implementation should handle transactions, such as wrapping the
     * executeBatchedUpdates in a transaction and rolling back of the entire list
     * of DMLClauses if one of them fails.
     */
    void addToBatch(DMLClause updatable) throws PersistenceStoreException;

    /*
     * Loads data.
     */
    PrmRowSet load(String objName, String fields, String filter, PrmBindParam[] bindParam) throws PersistenceStoreException;
    
    /*
     * Loads data.
     */    
    PrmRowSet load(String query, PrmBindParam[] bindParams) throws PersistenceStoreException;
    
}
