/*
 * Sets each assignment's this-period cost and units to its to-date value minus its past-period
 * total, queues it for persistence, then forwards the job to the successor. For example, an actual
 * cost of 250 with 180 in past periods gives 70.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.services.helper.Persistable;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.util.List;

public class AssignmentSyncHandler extends BaseSyncHandler
{
    public AssignmentSyncHandler()
    {
        super();
    }

    public AssignmentSyncHandler(SyncHandler successor)
    {
        super(successor);
    }

    @Override
    public void handleSyncRequest(SyncJobData data)
        throws SyncException, PersistenceStoreException
    {
        List<AssignmentData> assignments = data.getAssignments();

        // A null list skips the loop, but the successor is still called.
        if (assignments != null)
        {
            for (AssignmentData assignment : assignments)
            {
                assignment.setThisPeriodCost(
                    assignment.getActualCost() - assignment.getTotalPastPeriodCost());
                assignment.setThisPeriodUnits(
                    assignment.getActualUnits() - assignment.getTotalPastPeriodUnits());

                data.addPersistable((Persistable) assignment);
            }
        }

        super.handleSyncRequest(data);
    }
}
