package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TimesheetPeriodDao;
import com.pelsavia.pr.model.TimesheetPeriod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.TemporalType;

import org.springmodules.cache.annotations.Cacheable;

/**
 * Data access for timesheet periods; results of the finders are cached in "timedCache" by the
 * springmodules annotation.
 */
public class TimesheetPeriodDaoImpl extends GenericDaoImpl
    implements TimesheetPeriodDao
{
    public TimesheetPeriodDaoImpl()
    {
        super(TimesheetPeriod.class);
    }
    

    /**
     * Find timesheet periods using the named query <code>findPeriodsAfterDate</code>.
     * The <code>maxResults</code> parameter is used to specify how
     * many periods to get.
     * 
     * @param date The date for which to find periods after.  Must not be <code>null</code>.
     * @param maxResults The maximum number of periods to get.
     * @return A list of <code>TimesheetPeriod</code> instances.
     * @throws PersistenceException In case of SQL Errors.
     */
    @Override
    @Cacheable(modelId="timedCache")
    public List findPeriodsStartingAfterDate(Date date, int maxResults)
        throws PersistenceException
    {
        // Zero means no rows, and setMaxResults is skipped in that case. A negative value reaches
        // setMaxResults, which rejects it with IllegalArgumentException.
        if (maxResults == 0)
        {
            return new ArrayList();
        }

        Query query = getEntityManager().createNamedQuery("findPeriodsAfterDate");
        // TemporalType.DATE binds only the date part, so the time of day is ignored.
        query.setParameter(1, date, TemporalType.DATE);
        query.setMaxResults(maxResults);

        return query.getResultList();
    }


    /**
     * Find timesheet periods using the named query <code>findPeriodsBeforeDate</code>.
     * One period more than <code>maxResults</code> is fetched; the last one is
     * dropped when the first period ends before <code>date</code>.
     * 
     * @param date The date for which to find periods before.  Must not be <code>null</code>.
     * @param maxResults The number of periods to get.
     * @return A list of <code>TimesheetPeriod</code> instances.
     * @throws PersistenceException In case of SQL Errors.
     */
    @Override
    @Cacheable(modelId="timedCache")
    public List findPeriodsStartingBeforeDate(Date date, int maxResults)
        throws PersistenceException
    {
        // One extra row is fetched. For example, a request for 4 fetches 5, so 5 are returned if
        // the first period is still current and 4 if it has already ended.
        ++maxResults;

        Query query = getEntityManager().createNamedQuery("findPeriodsBeforeDate");
        query.setParameter(1, date, TemporalType.DATE);
        query.setMaxResults(maxResults);

        List periods = query.getResultList();

        // The above query fetches one period more than requested.
        // Remove the last period in the list if the first period
        // ends before the date

        if (periods.size() > 0)
        {
            TimesheetPeriod period = (TimesheetPeriod) periods.get(0);
            // The first row is used as the test; this only holds if the named query orders periods
            // so that the first row is the one nearest the date.
            if (period.getEndDate().before(date))
            {
                // The list from getResultList is modified in place and then cached, so it must be
                // a mutable list.
                periods.remove(periods.size() - 1);
            }
        }

        return periods;
    }

}
