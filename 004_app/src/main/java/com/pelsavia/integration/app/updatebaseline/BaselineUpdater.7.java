package com.pelsavia.integration.app.updatebaseline;

import com.pelsavia.common.value.ObjectId;
import com.pelsavia.common.value.Unit;
import com.pelsavia.integration.client.bo.BusinessObject;
import com.pelsavia.integration.client.bo.enm.ActivityStatus;
import com.pelsavia.integration.client.bo.enm.ActivityType;
import com.pelsavia.integration.client.bo.enm.ConstraintType;
import com.pelsavia.integration.client.bo.enm.ResourceType;
import com.pelsavia.integration.client.bo.object.Activity;
import com.pelsavia.integration.client.bo.object.ResourceAssignment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BaselineUpdater 
{
    /**
     * Read from the system property batch_size. If the property is absent or not a valid integer,
     * the default is 512.
     */
    static int batchSize = Integer.getInteger("batch_size", 512);

    // Holds project WBS which are/are about to be copied from the project to the baseline. The LinkedHashMap preserves the order
    // of the entries. Key = Project ObjectId, Value = Baseline ObjectId.
    static Map<ObjectId, ObjectId> wbsIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    static Map<ObjectId, ObjectId> objectIdMap = new LinkedHashMap<ObjectId, ObjectId>();

    // Holds calendars which are/are about to be copied from the project to the baseline. The LinkedHashMap preserves
    // the order of the entries. Key = Project ObjectId, Value = Baseline ObjectId.
    static Map<ObjectId, ObjectId> calendarIdMap2 = new LinkedHashMap<ObjectId, ObjectId>();

    /**
     * When false, updateActivityStatuses returns without changing anything.
     */
    static boolean updateExistingActivities;
    /**
     * Selects whether status updates are queued through updateInBatches or written one activity at
     * a time.
     */
    static boolean batchMode = false;

    /**
    * Updates a baseline activity and its associated data to match a given project activity, according to the
    * activity options the user specified.
    * 
    * @param projectActivity - The project activity used as the source activity for the field mappings.
    * @param baselineActivity - The baseline activity used as the destination activity.
    * @param isNewActivity - A boolean which indicates whether this activity should be inserted into the baseline or updated.
    * @param activityAssignmentMap - A <code>Map<ObjectId, Set<ResourceAssignment>></code>, keyed by project activity ObjectId,
    *        whose values are the resource assignments that have been fetched for the activity.
    * @param baselineActivityAssignmentMap - A <code>Map<ObjectId, Set<ResourceAssignment>></code>, keyed by baseline activity
    *        ObjectId, whose values are the resource assignments that have been fetched for the baseline activity.
    */
    private static void updateBaselineActivity(Activity projectActivity, Activity baselineActivity, boolean isNewActivity, Map<ObjectId,Set<ResourceAssignment>> activityAssignmentMap, Map<ObjectId,Set<ResourceAssignment>> baselineActivityAssignmentMap) {

        try {

            ObjectId baselineCalendarObjectId = null;
            ObjectId baselineWbsObjectId = null;
            ResourceAssignment assigmment = null;
            boolean hasAssignments = false;
            boolean hasLaborAssignments = false;
            boolean hasNonlaborAssignments = false;
            boolean baselineHasAssignments = false;
            boolean typeChanged = false;

            // Get the options the user specified
            boolean updatingGeneralInfo = UpdateBaselineOptions.getOptions().ActivityOptions.getGeneralActivityInfo();
            boolean updatingWbsAssignments = UpdateBaselineOptions.getOptions().ActivityOptions.getWBSAssignments();
            boolean updatingConstraints = UpdateBaselineOptions.getOptions().ActivityOptions.getConstraints();
            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();
            boolean updatingActivityBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityBUAndCostsWithoutRsrc();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityAUAndCostsWithoutRsrc();

            // Check if there are assignments for activities
            Set<ResourceAssignment> activityAssignmentSet = activityAssignmentMap.get(projectActivity.getObjectId());

            // A missing or empty set both count as having no assignments.
            hasAssignments = (activityAssignmentSet != null && activityAssignmentSet.size() > 0);

            // Check if there are assignments for baseline activities
            if (!isNewActivity) {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());

                baselineHasAssignments = (baselineActivityAssignmentSet != null && baselineActivityAssignmentSet.size() > 0);
            }

            // Check the resource type of the corresponding assignment.
            if (hasAssignments) {
                Iterator<ResourceAssignment> it = activityAssignmentSet.iterator();

                while (it.hasNext()) {
                    assigmment = it.next();

                    // Types are compared by intValue. An assignment of any other resource type
                    // sets neither flag.
                    if (assigmment.getResourceType().intValue() == ResourceType.LABOR.intValue()) {
                        hasLaborAssignments = true;
                    }

                    if (assigmment.getResourceType().intValue() == ResourceType.NONLABOR.intValue()) {
                        hasNonlaborAssignments = true;
                    }
                }
            }

            else if (baselineHasAssignments) {
                // The project activity has no assignments, so every baseline assignment is
                // deleted. The flag is then cleared so the milestone branch below does not try to
                // delete the same set again.
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                baselineHasAssignments = false;
            }

            // Check activity type to implement field exceptions
            boolean isFinishMilestone = projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE.intValue();
            boolean isStartMilestone = projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue();
            boolean isWbsSummary = projectActivity.getType().intValue() == ActivityType.WBS_SUMMARY.intValue();
            boolean isLevelOfEffort = projectActivity.getType().intValue() == ActivityType.LEVEL_OF_EFFORT.intValue();

            // New activities always receive general info, whatever the user's options.
            if (updatingGeneralInfo || isNewActivity) {
                // Populate the respective fields for the baseline activity from the corresponding project activity.
                baselineActivity.setName(projectActivity.getName());

                if (!isNewActivity) {
                    // typeChanged stays false for new activities and when general info is not
                    // being updated. That also turns off the constraint clearing further down.
                    typeChanged = (baselineActivity.getType().intValue() != projectActivity.getType().intValue());
                }

                // This only fires when the project activity still has assignments, because
                // otherwise the flag was cleared above. The deletion happens before setType so the
                // assignments are gone before the activity becomes a milestone.
                if (typeChanged && (projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue() || projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE.intValue()) && baselineHasAssignments) {
                    Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                    baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                }

                baselineActivity.setType(projectActivity.getType());

                // Not available for Milestone activity.
                if (!isFinishMilestone && !isStartMilestone) {
                    baselineActivity.setDurationType(projectActivity.getDurationType());
                }

                baselineActivity.setPercentCompleteType(projectActivity.getPercentCompleteType());

                // The calendar falls back to the project's own calendar ObjectId when the calendar
                // has no entry in calendarIdMap2.
                baselineCalendarObjectId = calendarIdMap2.get(projectActivity.getCalendarObjectId());

                if (baselineCalendarObjectId == null) {
                    baselineActivity.setCalendarObjectId(projectActivity.getCalendarObjectId());
                }

                else {
                    baselineActivity.setCalendarObjectId(baselineCalendarObjectId);
                }

                baselineActivity.setPrimaryResourceObjectId(projectActivity.getPrimaryResourceObjectId());
            }

            if (updatingWbsAssignments || isNewActivity) {
                // If the project WBS has no entry in wbsIdMap, the baseline activity keeps its
                // current WBS.
                baselineWbsObjectId = wbsIdMap.get(projectActivity.getWBSObjectId());

                if (baselineWbsObjectId != null) {
                    baselineActivity.setWBSObjectId(baselineWbsObjectId);
                }
            }

            if (updatingDatesAndDurations || isNewActivity) {

                baselineActivity.setStatus(projectActivity.getStatus());

                // Not available for Milestone activity.
                if (!isFinishMilestone && !isStartMilestone) {
                    baselineActivity.setPlannedDuration(projectActivity.getPlannedDuration());
                    baselineActivity.setRemainingDuration(projectActivity.getRemainingDuration());
                    baselineActivity.setAtCompletionDuration(projectActivity.getAtCompletionDuration());

                    // Actual duration is copied only for completed, existing activities that are
                    // neither WBS summary nor level of effort.
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED && !isNewActivity && !isWbsSummary && !isLevelOfEffort) {
                        baselineActivity.setActualDuration(projectActivity.getActualDuration());
                    }
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getPlannedStartDate() != null) {
                    baselineActivity.setPlannedStartDate(projectActivity.getPlannedStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getStartDate() != null) {
                    baselineActivity.setStartDate(projectActivity.getStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getRemainingEarlyStartDate() != null) {
                    baselineActivity.setRemainingEarlyStartDate(projectActivity.getRemainingEarlyStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getRemainingLateStartDate() != null) {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getRemainingLateStartDate());
                }

                // Not available for Finish Milestone activity.
                if (!isFinishMilestone && projectActivity.getLateStartDate() != null) {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getLateStartDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getPlannedFinishDate() != null) {
                    baselineActivity.setPlannedFinishDate(projectActivity.getPlannedFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getFinishDate() != null) {
                    baselineActivity.setFinishDate(projectActivity.getFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getRemainingEarlyFinishDate() != null) {
                    baselineActivity.setRemainingEarlyFinishDate(projectActivity.getRemainingEarlyFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getRemainingLateFinishDate() != null) {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getRemainingLateFinishDate());
                }

                // Not available for Start Milestone activity.
                if (!isStartMilestone && projectActivity.getLateFinishDate() != null) {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getLateFinishDate());
                }

                // Not available with create case.
                if (!isNewActivity) {
                    if (!isFinishMilestone && !isStartMilestone) {
                        if (projectActivity.getStatus() == ActivityStatus.IN_PROGRESS) {
                            baselineActivity.setActualStartDate(projectActivity.getActualStartDate());

                            if (projectActivity.getSuspendDate() != null) {
                                baselineActivity.setSuspendDate(projectActivity.getSuspendDate());
                            }

                            if (projectActivity.getResumeDate() != null) {
                                baselineActivity.setResumeDate(projectActivity.getResumeDate());
                            }
                        }

                        if (projectActivity.getStatus() == ActivityStatus.COMPLETED) {
                            baselineActivity.setActualFinishDate(projectActivity.getActualFinishDate());
                        }
                    }
                }
            }

            // Not available with create case.
            if (!isNewActivity) {
                if (updatingDatesAndDurations) {
                    // Percent complete and duration percent complete are copied only for existing
                    // activities, and only under the dates and durations option.
                    baselineActivity.setPercentComplete(projectActivity.getPercentComplete());
                    baselineActivity.setDurationPercentComplete(projectActivity.getDurationPercentComplete());
                }

                // Units percent complete is copied only when the project activity has no
                // assignments at all, and only for existing activities.
                if (!hasAssignments) {
                    if (updatingActivityActualUnitsAndCost) {
                        baselineActivity.setUnitsPercentComplete(projectActivity.getUnitsPercentComplete());
                        baselineActivity.setNonLaborUnitsPercentComplete(projectActivity.getNonLaborUnitsPercentComplete());
                    }
                }
            }

            if (updatingConstraints || isNewActivity) {
                baselineActivity.setPrimaryConstraintType(projectActivity.getPrimaryConstraintType());
                baselineActivity.setPrimaryConstraintDate(projectActivity.getPrimaryConstraintDate());
                baselineActivity.setSecondaryConstraintType(projectActivity.getSecondaryConstraintType());
                baselineActivity.setSecondaryConstraintDate(projectActivity.getSecondaryConstraintDate());
                baselineActivity.setExpectedFinishDate(projectActivity.getExpectedFinishDate());
            }
            
            // Clear the constraint types when the activity type changed and constraints are not being updated
            if (typeChanged && !updatingConstraints) {
                baselineActivity.setPrimaryConstraintType(ConstraintType.NULL);
                baselineActivity.setSecondaryConstraintType(ConstraintType.NULL);
            }

            if (updatingActivityBudgetUnitsAndCost || isNewActivity) {
                // If there are no labor assignments
                if (!hasLaborAssignments) {
                    baselineActivity.setPlannedLaborUnits(projectActivity.getPlannedLaborUnits());
                    baselineActivity.setPlannedLaborCost(projectActivity.getPlannedLaborCost());
                }

                // If there are no non-labor assignments
                if (!hasNonlaborAssignments) {
                    baselineActivity.setPlannedNonLaborUnits(projectActivity.getPlannedNonLaborUnits());
                    baselineActivity.setPlannedNonLaborCost(projectActivity.getPlannedNonLaborCost());
                }
            }

            // Status is set here as well, so it still follows the project activity when only the
            // actual units and cost option is on.
            if (updatingActivityActualUnitsAndCost && !isNewActivity) {
                baselineActivity.setStatus(projectActivity.getStatus());

                // If there are no labor assignments
                if (!hasLaborAssignments) {
                    baselineActivity.setRemainingLaborUnits(projectActivity.getRemainingLaborUnits());
                    baselineActivity.setActualLaborUnits(projectActivity.getActualLaborUnits());
                    baselineActivity.setActualThisPeriodLaborUnits(projectActivity.getActualThisPeriodLaborUnits());
                    baselineActivity.setAtCompletionLaborUnits(projectActivity.getAtCompletionLaborUnits());
                    baselineActivity.setActualLaborCost(projectActivity.getActualLaborCost());
                    baselineActivity.setActualThisPeriodLaborCost(projectActivity.getActualThisPeriodLaborCost());
                    baselineActivity.setRemainingLaborCost(projectActivity.getRemainingLaborCost());
                    baselineActivity.setAtCompletionLaborCost(projectActivity.getAtCompletionLaborCost());
                }

                // If there are no non-labor assignments
                if (!hasNonlaborAssignments) {
                    baselineActivity.setRemainingNonLaborUnits(projectActivity.getRemainingNonLaborUnits());
                    baselineActivity.setActualNonLaborUnits(projectActivity.getActualNonLaborUnits());
                    baselineActivity.setActualThisPeriodNonLaborUnits(projectActivity.getActualThisPeriodNonLaborUnits());
                    baselineActivity.setAtCompletionNonLaborUnits(projectActivity.getAtCompletionNonLaborUnits());
                    baselineActivity.setActualNonLaborCost(projectActivity.getActualNonLaborCost());
                    baselineActivity.setActualThisPeriodNonLaborCost(projectActivity.getActualThisPeriodNonLaborCost());
                    baselineActivity.setRemainingNonLaborCost(projectActivity.getRemainingNonLaborCost());
                    baselineActivity.setAtCompletionNonLaborCost(projectActivity.getAtCompletionNonLaborCost());
                }

            }

            // These two fields are copied on every call, whatever options the user chose.
            baselineActivity.setAutoComputeActuals(projectActivity.getAutoComputeActuals());
            baselineActivity.setLevelingPriority(projectActivity.getLevelingPriority());

        }

        catch (Exception e) {
            handleError(e);
        }
    }

    /**
    * Updates baseline activity statuses based on a corresponding 'updated' project activity status. Also clears the actual
    * labor and non-labor units when the project activity has not started.
    * 
    * @param projectActivitiesList - It contains project activities.
    * @param baselineActivitiesMap - A <code>Map<String, Activity></code> of baseline activities, keyed by the lower-case
    *        activity Id.
    * @see #updateInBatches(BusinessObject, List, String, int)
    */
    private static void updateActivityStatuses(List<Activity> projectActivitiesList, Map<String, Activity> baselineActivitiesMap) {

        Activity baselineActivity = null;
        Activity projectActivity = null;
        List<BusinessObject> updateList = null;

        try {

            // Nothing is written unless existing activities are being updated and at least one of
            // the two options below is on.
            if (!updateExistingActivities) {
                return;
            }

            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions.getDatesDurationAndDataDate();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions.getActivityAUAndCostsWithoutRsrc();

            if (!updatingDatesAndDurations && !updatingActivityActualUnitsAndCost) {
                return;
            }

            updateList = new ArrayList<BusinessObject>();

            for (int i = 0; i < projectActivitiesList.size(); i++) {
                projectActivity = projectActivitiesList.get(i);
                // Baseline activities are matched by lower-case Id, so Ids that differ only in
                // case resolve to the same baseline activity.
                baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());

                // Only activities whose status differs are changed and written. Matching statuses
                // cause no update.
                if (projectActivity != null && baselineActivity != null && baselineActivity.getStatus().intValue() != projectActivity.getStatus().intValue()) {
                    // Copy the project activity status to the baseline activity.
                    baselineActivity.setStatus(projectActivity.getStatus());

                    // Clear the actual units if the project activity has not started.
                    if (projectActivity.getStatus().intValue() == ActivityStatus.NOT_STARTED.intValue()) {
                        // On a return to not started, actual labor and non-labor units are set to
                        // 0.0 so no actuals remain on an unstarted activity.
                        baselineActivity.setActualLaborUnits(new Unit(0.0));
                        baselineActivity.setActualNonLaborUnits(new Unit(0.0));
                    }

                    // In batch mode the activity is added to updateList and written through
                    // updateInBatches with batchSize.
                    if (batchMode) {
                        // Update baseline activity status in baseline in batches
                        updateInBatches(baselineActivity, updateList, "Activity", batchSize);
                    }

                    else {
                        // Update baseline activity status in baseline.
                        baselineActivity.update();
                    }
                }
            }

            // A final call with no object and a size of 0 writes whatever is left in updateList
            // after the last full batch. Without it, up to batchSize - 1 changes could remain
            // unwritten.
            if (batchMode) {

                // This call will update the rest of entities after the last batch
                updateInBatches(null, updateList, "Activity", 0);
            }
        }

        catch (Exception e) {
            handleError(e);
        }
    }

}
