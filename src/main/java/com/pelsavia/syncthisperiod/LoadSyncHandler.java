/*
 * Builds the in-memory activity and assignment model that the later handlers in the chain work on.
 * For each requested project it runs two queries, one for the project's activities and one for all
 * of its assignments. It then splits the assignments by resource type and, for each activity, by
 * activity id. Each matching assignment is attached to its ActivityData under the list for its
 * type and is also added to the job's flat assignment list, and the activity itself is added to
 * the job after its assignments. Row-set, SQL and I/O failures become SyncException, and the next
 * handler runs only after every project has loaded.
 */
package com.pelsavia.syncthisperiod;

import com.pelsavia.bo.schema.def.ActivityDef;
import com.pelsavia.bo.schema.def.AssignmentDef;
import com.pelsavia.common.sql.PrmBindParam;
import com.pelsavia.enm.ResourceType;
import com.pelsavia.infr.db.PrmRowSet;
import com.pelsavia.infr.db.PrmRowSetException;
import com.pelsavia.services.helper.PersistenceProvider;
import com.pelsavia.services.helper.PersistenceStoreException;

import java.io.IOException;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Loads the following information of the requested projects from the database
 * and adds it to the sync job data.
 * <ul>
 * <li>Activities</li>
 * <li>Labor, nonlabor and material assignments of each activity</li>
 * </ul>
 */
public class LoadSyncHandler extends BaseSyncHandler {
    public LoadSyncHandler() {
        super();
    }

    /**
     * SyncHandlerFactory uses this form, placing the loader after VerificationSyncHandler and
     * before AssignmentSyncHandler and ActivitySyncHandler, which sync the loaded data.
     */
    public LoadSyncHandler(SyncHandler successor) {
        super(successor);
    }

    @Override
    public void handleSyncRequest(SyncJobData syncJobData) throws SyncException, PersistenceStoreException {
        try {
            PersistenceProvider pp = syncJobData.getPersistenceProvider();

            // getProjectIds hands back a copy of the ids. With two ids, say 10 and 11, the loop
            // issues four loads, two per project.
            int[] projectIds = syncJobData.getProjectIds();
            for (int i = 0; i < projectIds.length; i++) {

                // Activity columns are loaded by project; the bind parameter carries the project
                // id as an INTEGER rather than splicing it into the filter text.
                PrmRowSet activities = pp.load(ActivityDef.ACTIVITY_BO_NAME,
                                                      "ActivityId,TotalPastPeriodValues,"
                                                      + "ActualLaborUnits,ActualLaborCost,"
                                                      + "ActualNonLaborUnits,ActualNonLaborCost,"
                                                      + "ActualMaterialCost,ActualExpenseCost,"
                                                      + "EarnedValueCost,EarnedValueLaborUnits,"
                                                      + "PlannedValueCost,PlannedValueLaborUnits",
                                                      "ProjectId = ?",
                                                      new PrmBindParam[]
                    { new PrmBindParam(Types.INTEGER, projectIds[i])});

                // All assignments of the project are fetched in one query and then filtered in
                // memory, instead of running one query per activity.
                PrmRowSet assignments =
                        pp.load(AssignmentDef.ASSIGNMENT_BO_NAME,
                                "AssignmentId,ResourceType,ActivityId,"
                                + "TotalPastPeriodUnits,ActualUnits,"
                                + "TotalPastPeriodCost,ActualCost",
                                "ProjectId = ?",
                                new PrmBindParam[]
                    { new PrmBindParam(Types.INTEGER, projectIds[i])});

                // The ResourceType column holds the enum's string form, so subset matches on
                // ResourceType.LABOR.toString(). Assignments whose type is none of the three used
                // here are loaded but never attached to an activity or added to the job.
                PrmRowSet laborAssignments =
                        assignments.subset("ResourceType",
                                           ResourceType.LABOR.toString());

                PrmRowSet nonLaborAssignments =
                        assignments.subset("ResourceType",
                                           ResourceType.NONLABOR.toString());

                PrmRowSet materialAssignments =
                        assignments.subset("ResourceType",
                                           ResourceType.MATERIAL.toString());

                // Moves the cursor before the first row so that next() visits every activity from
                // the start.
                activities.beforeFirst();
                while (activities.next()) {
                    // toActivityData reads from wherever the cursor stands, so it must be called
                    // only after next() has returned true.
                    ActivityData ad = toActivityData(activities);

                    // The key is taken with getObject, so the subset compares against the column's
                    // own value. An assignment whose activity id matches no loaded activity is
                    // never reached by these loops.
                    PrmRowSet activityLaborAssignments =
                            laborAssignments.subset("ActivityId",
                                                    activities.getObject("ActivityId"));
                    // Empty subsets are skipped, so an activity with no labor assignments gets
                    // nothing added to its labor list.
                    if (activityLaborAssignments.size() > 0) {
                        activityLaborAssignments.beforeFirst();

                        while (activityLaborAssignments.next()) {
                            AssignmentData assignment = toAssignmentData(activityLaborAssignments);
                            ad.addLaborAssignment(assignment);
                            // Besides being attached to the activity, the assignment goes into the
                            // job's flat list. That list collects the assignments of every project
                            // in load order: per activity, labor, then nonlabor, then material.
                            syncJobData.addAssignment(assignment);
                        }
                    }

                    PrmRowSet activityNonLaborAssignments =
                            nonLaborAssignments.subset("ActivityId",
                                                       activities.getObject("ActivityId"));

                    if (activityNonLaborAssignments.size() > 0) {
                        activityNonLaborAssignments.beforeFirst();

                        while (activityNonLaborAssignments.next()) {
                            AssignmentData assignment = toAssignmentData(activityNonLaborAssignments);
                            ad.addNonLaborAssignment(assignment);
                            syncJobData.addAssignment(assignment);
                        }
                    }

                    PrmRowSet activityMaterialAssignments =
                            materialAssignments.subset("ActivityId",
                                                       activities.getObject("ActivityId"));

                    if (activityMaterialAssignments.size() > 0) {
                        activityMaterialAssignments.beforeFirst();
                        while (activityMaterialAssignments.next()) {
                            AssignmentData assignment = toAssignmentData(activityMaterialAssignments);
                            ad.addMaterialAssignment(assignment);
                            syncJobData.addAssignment(assignment);
                        }
                    }

                    // The activity is added only after all three of its assignment lists are
                    // filled, so the job's activity list follows the order in which the activity
                    // row set returns rows.
                    syncJobData.addActivity(ad);
                }
            }
        } catch (PrmRowSetException ex) {
            // Each checked failure is rethrown as SyncException with the original message and
            // cause. PersistenceStoreException is not caught here and passes to the caller as
            // declared.
            throw new SyncException(ex.getMessage(), ex);
        } catch (SQLException ex) {
            throw new SyncException(ex.getMessage(), ex);
        } catch (IOException ex) {
            throw new SyncException(ex.getMessage(), ex);
        }
        // Reached only when every project loaded without an exception, so the handlers after this
        // one see the complete activity and assignment lists.
        super.handleSyncRequest(syncJobData);
    }

    /**
     * Copies the assignment row under the cursor into a new AssignmentData; the resource type is
     * kept as the raw column string.
     */
    private AssignmentData toAssignmentData(PrmRowSet assignments) throws PrmRowSetException {
        AssignmentData assignment = new AssignmentData();
        assignment.setActivityId(assignments.getInt("ActivityId"));
        assignment.setActualCost(assignments.getDouble("ActualCost"));
        assignment.setActualUnits(assignments.getDouble("ActualUnits"));
        assignment.setAssignmentId(assignments.getInt("AssignmentId"));
        assignment.setResourceType(assignments.getString("ResourceType"));
        assignment.setTotalPastPeriodCost(assignments.getDouble("TotalPastPeriodCost"));
        assignment.setTotalPastPeriodUnits(assignments.getDouble("TotalPastPeriodUnits"));
        return assignment;
    }

    /**
     * Maps the current activity row to a new ActivityData, reading each actual, earned and planned
     * value together with its TotalPastPeriod counterpart by column name.
     */
    private ActivityData toActivityData(PrmRowSet activities) throws PrmRowSetException {
        ActivityData ad = new ActivityData();
        ad.setActivityId(activities.getInt("ActivityId"));
        ad.setActualExpenseCost(activities.getDouble("ActualExpenseCost"));
        ad.setTotalPastPeriodExpenseCost(activities.getDouble("TotalPastPeriodExpenseCost"));
        ad.setActualLaborCost(activities.getDouble("ActualLaborCost"));
        ad.setTotalPastPeriodLaborCost(activities.getDouble("TotalPastPeriodLaborCost"));
        ad.setActualLaborUnits(activities.getDouble("ActualLaborUnits"));
        ad.setTotalPastPeriodLaborUnits(activities.getDouble("TotalPastPeriodLaborUnits"));
        ad.setActualMaterialCost(activities.getDouble("ActualMaterialCost"));
        ad.setTotalPastPeriodMaterialCost(activities.getDouble("TotalPastPeriodMaterialCost"));
        ad.setActualNonLaborCost(activities.getDouble("ActualNonLaborCost"));
        ad.setTotalPastPeriodNonLaborCost(activities.getDouble("TotalPastPeriodNonLaborCost"));
        ad.setActualNonLaborUnits(activities.getDouble("ActualNonLaborUnits"));
        ad.setTotalPastPeriodNonLaborUnits(activities.getDouble("TotalPastPeriodNonLaborUnits"));
        ad.setEarnedValueCost(activities.getDouble("EarnedValueCost"));
        ad.setTotalPastPeriodEarnedValueCost(activities.getDouble("TotalPastPeriodEarnedValueCostBCWP"));
        ad.setEarnedValueLaborUnits(activities.getDouble("EarnedValueLaborUnits"));
        ad.setTotalPastPeriodEarnedValueLaborUnits(activities.getDouble("TotalPastPeriodEarnedValueLaborUnits"));
        ad.setPlannedValueCost(activities.getDouble("PlannedValueCost"));
        ad.setTotalPastPeriodPlannedValueCost(activities.getDouble("TotalPastPeriodPlannedValueCost"));
        ad.setPlannedValueLaborUnits(activities.getDouble("PlannedValueLaborUnits"));
        ad.setTotalPastPeriodPlannedValueLaborUnits(activities.getDouble("TotalPastPeriodPlannedValueLaborUnits"));
        return ad;
    }
}
