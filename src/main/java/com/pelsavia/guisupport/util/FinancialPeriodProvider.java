/*
 * Loads the financial periods for a session through the client DAO and turns them into transfer
 * objects, returned as an array sorted by start date.
 */
package com.pelsavia.guisupport.util;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.PSessionCommands;
import com.pelsavia.bo.base.client.ClientDAOFactory;
import com.pelsavia.bo.common.PRequestOptions;
import com.pelsavia.bo.schema.client.FinancialPeriod;
import com.pelsavia.to.common.FinancialPeriodTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Loads the financial periods, in date order, for the applets.
 */
public class FinancialPeriodProvider
{
    public static FinancialPeriodTO[] getFinancialPeriodTOs(PSessionCommands session) throws PhoenixException
    {
        // Only id, name, start and end date are requested, and the order clause sorts the array by
        // date.
        FinancialPeriod[] periods = ClientDAOFactory.getInstance().getDAO(FinancialPeriod.class).load(session,
            "FinancialPeriodId, FinancialPeriodName, FinancialPeriodStartDate, FinancialPeriodEndDate",
            "Order by FinancialPeriodStartDate", new PRequestOptions());
        // A null load result becomes an empty list, so the caller gets an empty array.
        List<FinancialPeriod> list = periods == null ? new ArrayList<FinancialPeriod>() : Arrays.asList(periods);
        return FinancialPeriodHelper.convertFinancialPeriods(list, false).toArray(new FinancialPeriodTO[0]);
    }
}
