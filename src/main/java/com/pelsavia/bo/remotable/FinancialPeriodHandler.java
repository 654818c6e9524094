package com.pelsavia.bo.remotable;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PTransactionFactory;
import com.pelsavia.bo.common.PRequest;
import com.pelsavia.bo.datacaches.GlobalCache;
import com.pelsavia.bo.datacaches.GlobalCacheContainer;
import com.pelsavia.bo.schema.server.FinancialPeriod;
import com.pelsavia.infr.db.PrmRowSet;

import java.util.List;

/**
 * Handles financial period related proxy functions.
 */

public class FinancialPeriodHandler
{
    /**
     * Returns the current row set of the first financial period held by the global cache.
     * 
     * @param request
     *            the request
     * @return the current row set, or null if there are no financial periods
     * @throws PhoenixException
     *             if the financial periods cannot be read
     */
    public static PrmRowSet getFinancialPeriods(PRequest request) throws PhoenixException
    {
        // Every failure, checked or unchecked, is rewrapped as PhoenixException with the original
        // as its cause.
        try
        {
            // get the global cache and retrieve its financial periods; only the current
            // row set of the first one is returned.
            GlobalCache gc = GlobalCacheContainer.getGlobalCache(request.getDBID());
            // A read-only transaction is created just for this lookup and passed to the cache.
            List<FinancialPeriod> fps = gc.getFinancialPeriods(PTransactionFactory.createPTransaction(request, false,
                false));
            // The isEmpty call would throw NullPointerException on a null list, which becomes a
            // PhoenixException through the catch below.
            if (fps.isEmpty())
            {
                return null;
            }
            // Only the first period's current row set is returned; any further periods are
            // ignored.
            FinancialPeriod fp = fps.get(0);
            return fp.getCurrentPrmRowSet();
        }
        catch (Exception e)
        {
            throw new PhoenixException(e.getMessage(), e);
        }
    }

}
