/*
 * Holds per-date limit amounts for a role and answers lookups only by exact date match.
 */
package com.pelsavia.guisupport.allocation;

import com.pelsavia.to.allocation.Limit;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

public class AllocationRoleLimit implements Limit, Serializable
{

    private static final long serialVersionUID = 3970501393186225495L;

    private Map<Date, Double> limits = new TreeMap<Date, Double>();

    @Override
    public double getLimitForDate(Date date)
    {
        // A date with no stored limit, including one that falls between two stored dates, yields
        // 0.0 rather than the nearest limit.
        if (limits.containsKey(date))
        {
            return limits.get(date);
        }
        return 0.0d;
    }

    public void addLimit(Date date, double limit)
    {
        limits.put(date, limit);
    }
}
