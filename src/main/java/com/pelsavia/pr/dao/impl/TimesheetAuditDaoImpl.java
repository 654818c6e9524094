/*
 * Records a timesheet submission by calling the ts_audit database procedure through a native call
 * escape; GenericDaoImpl, built for TimesheetAudit, supplies the entity manager.
 */
package com.pelsavia.pr.dao.impl;

import com.pelsavia.pr.dao.TimesheetAuditDao;
import com.pelsavia.pr.model.TimesheetAudit;

import javax.persistence.Query;

public class TimesheetAuditDaoImpl extends GenericDaoImpl
    implements TimesheetAuditDao
{
    public TimesheetAuditDaoImpl()
    {
        super(TimesheetAudit.class);
    }


    @Override
    public void auditTimesheetSubmission(Integer resourceId, Integer timesheetPeriodId, Integer userId)
    {
        Query query = getEntityManager().createNativeQuery("{call ts_audit(?, ?, ?, ?)}");
        query.setParameter(1, resourceId);
        query.setParameter(2, timesheetPeriodId);
        query.setParameter(3, "Submitted");
        query.setParameter(4, userId);

        // executeUpdate requires an active transaction, so callers must run this inside one.
        query.executeUpdate();
    }

}
