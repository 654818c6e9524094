/*
 * Returns the session's financial periods. It queries the DAO once for id, name, start and end
 * date in start-date order and keeps the list in the named session cache, so later calls with that
 * session get the same list object.
 */
package com.pelsavia.bo.base.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.common.cache.Cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The session's financial periods in start-date order, loaded once per session cache. */
public class FinancialPeriodCache
{
    public static final String SESSION_CACHE_NAME = "FinancialPeriodCache";
    private static final String KEY = "FinancialPeriods";

    @SuppressWarnings("unchecked")
    public static List<FinancialPeriod> getFinancialPeriods(PSessionCommands session) throws PhoenixException
    {
        Cache<String, Object> cache = session.getSessionCache(SESSION_CACHE_NAME);
        // Without a session cache, result stays null, so each call queries again and nothing is
        // stored.
        List<FinancialPeriod> result = cache == null ? null : (List<FinancialPeriod>) cache.get(KEY);
        if (result == null)
        {
            FinancialPeriod[] periods = ClientDAOFactory.getInstance().getDAO(FinancialPeriod.class).load(session,
                "FinancialPeriodId, FinancialPeriodName, FinancialPeriodStartDate, FinancialPeriodEndDate",
                "Order by FinancialPeriodStartDate", new PRequestOptions());
            // A null array becomes an empty list, which is cached too; only a null entry triggers
            // a reload.
            result = periods == null ? new ArrayList<FinancialPeriod>() : new ArrayList<FinancialPeriod>(Arrays.asList(periods));
            if (cache != null)
                cache.put(KEY, result);
        }
        return result;
    }
}
