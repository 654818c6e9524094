package com.pelsavia.to.allocation;

import java.util.Date;

/**
 * A role's or resource's limit: the units available in the time bucket starting at a date.
 */
public interface Limit
{
    /**
     * Start is the first date of the bucket being asked about.
     */
    double getLimitForDate(Date start);
}
