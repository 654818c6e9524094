package com.pelsavia.guisupport.activities.data.filters;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.common.PRequestOptions;

import java.util.Date;

/**
 * Activity filter for "Upcoming Activities".
 */
public abstract class UpcomingActivitiesFilter implements ActivityFilter
{
    /** Db Type. **/
    private int dbType;

    /** Upcoming days **/
    private int numberOfDays;

    /** Base date **/
    private Date baseDate;

    /**
     * Constructor.
     * @param dbType Database type
     * @param numberOfDays Upcoming days
     */
    public UpcomingActivitiesFilter(int dbType, int numberOfDays)
    {
        this.dbType = dbType;
        this.numberOfDays = numberOfDays;
        // The base date is fixed when the filter is built, not when the clause is generated, so a
        // long-lived filter keeps the same starting moment.
        this.baseDate = new Date();
    }
    
    /**
     * Constructor.
     * 
     * @param dbType        Database type
     * @param numberOfDays  Upcoming days
     * @param baseDate      Base date
     */
    public UpcomingActivitiesFilter(int dbType, int numberOfDays, Date baseDate)
    {
        this.dbType = dbType;
        this.numberOfDays = numberOfDays;
        // The date is stored as passed, so later changes the caller makes to that Date object show
        // up here; null is not checked.
        this.baseDate = baseDate;
    }

    /**
     * Subclasses return a condition on activity fields; options can carry bind parameters for it.
     */
    public abstract String createFilter(PRequestOptions options)
        throws PhoenixException ;
    
    /**
     * Gets the db type.
     * @return the db type.
     */
    public int getDbType()
    {
        return dbType;
    }

    /**
     * Sets the db type.
     * @param dbType the db type to set.
     */
    public void setDbType(int dbType)
    {
        this.dbType = dbType;
    }

    /**
     * Gets the number of days.
     * @return the number of days.
     */
    public int getNumberOfDays()
    {
        return numberOfDays;
    }

    /**
     * Sets the number of days.
     * @param numberOfDays the number of days to set.
     */
    public void setNumberOfDays(int numberOfDays)
    {
        this.numberOfDays = numberOfDays;
    }

    /**
     * Gets the base date.
     * 
     * @return the base date
     */
    public Date getBaseDate()
    {
        return baseDate;
    }

    /**
     * Sets the base date.
     * 
     * @param baseDate  the base date to set
     */
    public void setBaseDate(Date baseDate)
    {
        this.baseDate = baseDate;
    }
}
