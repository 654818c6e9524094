package com.pelsavia.services.helper;

import com.pelsavia.bo.base.update.DMLClause;

/**
 * Implemented by objects that can supply the DML clause
 * needed to persist them.
 */
public interface Persistable {

    /**
     * Returns the clause that writes this object; it is suitable for
     * PersistenceProvider.addToBatch.
     */
    DMLClause persist();
}
