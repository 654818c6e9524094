package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TimesheetDao;
import com.pelsavia.pr.model.Timesheet;
import com.pelsavia.pr.model.enums.TimesheetStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.persistence.PersistenceException;
import javax.persistence.Query;

/**
 * Data access for Timesheet entities.
 */
public class TimesheetDaoImpl extends GenericDaoImpl
    implements TimesheetDao
{
    public TimesheetDaoImpl()
    {
        super(Timesheet.class);
    }


    @Override
    public List findByStatus(TimesheetStatus status) throws PersistenceException
    {
        Query query = getEntityManager().createQuery("SELECT t FROM Timesheet t WHERE t.status=?1");
        query.setParameter(1, status);

        return query.getResultList();
    }


    /**
     * Get all timesheets for the specific resource that are in one of the
     * timesheet periods or, optionally, have one of the specified statuses.
     *
     * @param resourceId The resource to get timesheets for
     * @param timesheetPeriodIds The timesheets periods. Must not be <code>null</code>
     * @param statuses Additional timesheet statuses to match. If <code>null</code>
     *                 or empty, only the periods are matched
     * @return List of timesheets
     *
     * @throws PersistenceException In case of SQL errors
     */
    @Override
    public List findTimesheetsWithPeriods(Integer resourceId, Set timesheetPeriodIds, Set statuses)
        throws PersistenceException
    {
        // Returning early avoids building an empty OR clause; a null set throws
        // NullPointerException.
        if (timesheetPeriodIds.isEmpty())
        {
            return new ArrayList();
        }

        boolean hasStatuses = statuses != null && !statuses.isEmpty();

        StringBuilder jpql = new StringBuilder(64);
        jpql.append("select t from Timesheet t ");
        jpql.append("JOIN FETCH t.timesheetPeriod ");
        jpql.append("where t.timesheetId.resourceId = ?1 ");
        jpql.append("and (");
        jpql.append(JpqlUtils.getKeyORClause("t.timesheetId.timesheetPeriodId", timesheetPeriodIds));
        
        // The status placeholders start at position 2, after the resourceId at position 1. The OR
        // means a timesheet matches by period or by status, so statuses can bring in timesheets
        // from other periods.
        if (hasStatuses)
        {
            jpql.append(" or t.status in ");
            jpql.append(JpqlUtils.createListParameterString(2, statuses.size()));
        }
        jpql.append(")");
        Query query = getEntityManager().createQuery(jpql.toString());
        query.setParameter(1, resourceId);

        if (hasStatuses)
        {
            JpqlUtils.bindListParameters(query, statuses, 2);
        }

        // Disable JDBC parameter binding for this query
        query.setHint("eclipselink.jdbc.bind-parameters", Boolean.FALSE);

        return query.getResultList();
    }

}
