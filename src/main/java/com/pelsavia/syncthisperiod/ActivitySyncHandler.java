/*
 * Computes this-period actual, earned-value and planned-value figures for every activity in a sync
 * job, queues each activity for persistence, and then passes the job to the next handler. For
 * labor, non-labor and material, a non-empty assignment list makes the this-period value the sum
 * of the assignments' stored this-period values. An empty list makes it the activity's to-date
 * value minus its past-period total. Expense, earned value and planned value always use that
 * subtraction.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.services.helper.Persistable;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.util.List;

public class ActivitySyncHandler extends BaseSyncHandler
{
    /**
     * With no successor, this handler ends the chain after its own work.
     */
    public ActivitySyncHandler()
    {
        super();
    }

    /**
     * The successor runs only after every activity has been processed here.
     */
    public ActivitySyncHandler(SyncHandler successor)
    {
        super(successor);
    }

    @Override
    public void handleSyncRequest(SyncJobData data)
        throws PersistenceStoreException, SyncException
    {
        List<ActivityData> activities = data.getActivities();

        // A null list skips all activity work but still reaches super.handleSyncRequest, so the
        // successor runs either way. An empty list behaves the same way and adds no persistables.
        if (activities != null)
        {
            for (ActivityData activity : activities)
            {
                //
                // When the activity has labor assignments, this period labor values are the sum of
                // the assignments' this period values; otherwise they are derived from the activity totals.
                //
                if (activity.hasLaborAssignments())
                {
                    List<AssignmentData> assignments = activity.getLaborAssignments();

                    // The sums start at 0 and add each assignment's stored this-period values,
                    // which read 0.0 unless something such as AssignmentSyncHandler set them
                    // first. For example, this-period costs of 40 and 60 give 100.
                    double totalThisPeriodLaborCost = 0;
                    double totalThisPeriodLaborUnits = 0;
                    for (AssignmentData assignment : assignments)
                    {
                        totalThisPeriodLaborCost += assignment.getThisPeriodCost();
                        totalThisPeriodLaborUnits += assignment.getThisPeriodUnits();
                    }

                    activity.setThisPeriodActualLaborCost(totalThisPeriodLaborCost);
                    activity.setThisPeriodActualLaborUnits(totalThisPeriodLaborUnits);
                }
                else
                {
                    // With no labor assignments, to-date cost 500 and past-period total 350 give
                    // 150. A past total larger than the to-date value yields a negative number,
                    // which is stored as it is.
                    activity.setThisPeriodActualLaborCost(
                        activity.getActualLaborCost() - activity.getTotalPastPeriodLaborCost());
                    activity.setThisPeriodActualLaborUnits(
                        activity.getActualLaborUnits() - activity.getTotalPastPeriodLaborUnits());
                }

                // Same rule as labor, using the non-labor list and fields.
                if (activity.hasNonLaborAssignments())
                {
                    List<AssignmentData> assignments = activity.getNonLaborAssignments();

                    double totalThisPeriodNonLaborCost = 0;
                    double totalThisPeriodNonLaborUnits = 0;

                    for (AssignmentData assignment : assignments)
                    {
                        totalThisPeriodNonLaborCost += assignment.getThisPeriodCost();
                        totalThisPeriodNonLaborUnits += assignment.getThisPeriodUnits();
                    }

                    activity.setThisPeriodActualNonLaborCost(totalThisPeriodNonLaborCost);
                    activity.setThisPeriodActualNonLaborUnits(totalThisPeriodNonLaborUnits);
                }
                else
                {
                    activity.setThisPeriodActualNonLaborCost(
                        activity.getActualNonLaborCost() - activity.getTotalPastPeriodNonLaborCost());
                    activity.setThisPeriodActualNonLaborUnits(
                        activity.getActualNonLaborUnits() -
                            activity.getTotalPastPeriodNonLaborUnits());
                }

                //
                // Material assignments only contribute costs, no units.
                //
                if (activity.hasMaterialAssignments())
                {
                    List<AssignmentData> assignments = activity.getMaterialAssignments();

                    double totalThisPeriodMaterialCost = 0;
                    for (AssignmentData assignment : assignments)
                    {
                        totalThisPeriodMaterialCost += assignment.getThisPeriodCost();
                    }

                    activity.setThisPeriodActualMaterialCost(totalThisPeriodMaterialCost);
                }
                else
                {
                    activity.setThisPeriodActualMaterialCost(
                        activity.getActualMaterialCost() - activity.getTotalPastPeriodMaterialCost());
                }

                //
                // For Expense cost, subtract total past period Expense cost from current
                // total expense cost
                //
                activity.setThisPeriodActualExpenseCost(
                    activity.getActualExpenseCost() - activity.getTotalPastPeriodExpenseCost());

                // No assignment branch here. For example, an earned value cost of 900 with 600 in
                // past periods gives 300 for this period.
                activity.setThisPeriodEarnedValueCost(
                    activity.getEarnedValueCost() - activity.getTotalPastPeriodEarnedValueCost());

                activity.setThisPeriodEarnedValueLaborUnits(
                    activity.getEarnedValueLaborUnits() - activity.getTotalPastPeriodEarnedValueLaborUnits());

                activity.setThisPeriodPlannedValueCost(
                    activity.getPlannedValueCost() - activity.getTotalPastPeriodPlannedValueCost());

                activity.setThisPeriodPlannedValueLaborUnits(
                    activity.getPlannedValueLaborUnits() - activity.getTotalPastPeriodPlannedValueLaborUnits());

                // persist reads the fields when it is called, not when the activity is queued, so
                // it stores the values computed above unless they are changed in between.
                data.addPersistable((Persistable) activity);
            }
        }

        // Runs after the loop, so the successor sees the job with this handler's persistables
        // already added.
        super.handleSyncRequest(data);
    }
}
