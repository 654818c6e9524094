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

public class UpdateBaseline
{
    /**
     * Maps a project object id to its baseline counterpart. A lookup that finds nothing is handled
     * per field by the methods that use it.
     */
    static Map<ObjectId, ObjectId> wbsObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    static Map<ObjectId, ObjectId> projectCalendarObjectIdsMap = new LinkedHashMap<ObjectId, ObjectId>();
    /**
     * When false, the status pass does nothing.
     */
    static boolean updateActivities;
    static boolean batchMode = false;

    /**
     * Updates baseline activity with project activity
     */
    private static void updateActivity(Activity projectActivity, Activity baselineActivity, boolean isNewActivity,
            Map<ObjectId, Set<ResourceAssignment>> activityAssignmentMap,
            Map<ObjectId, Set<ResourceAssignment>> baselineActivityAssignmentMap)
    {
        // Option flags are read once per call. New activities and existing ones take different
        // branches throughout.
        try
        {
            ObjectId baselineCalendarObjectId = null;
            ObjectId baselineWbsObjectId = null;

            ResourceAssignment assigmment = null;

            boolean hasAssignments = false;
            boolean hasLaborAssignments = false;
            boolean hasNonlaborAssignments = false;
            boolean baselineHasAssignments = false;
            boolean typeChanged = false;

            boolean updatingGeneralInfo = UpdateBaselineOptions.getOptions().ActivityOptions.getGeneralActivityInfo();
            boolean updatingWbsAssignments = UpdateBaselineOptions.getOptions().ActivityOptions.getWBSAssignments();
            boolean updatingConstraints = UpdateBaselineOptions.getOptions().ActivityOptions.getConstraints();
            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getDatesDurationAndDataDate();
            boolean updatingActivityBudgetUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityBUAndCostsWithoutRsrc();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityAUAndCostsWithoutRsrc();

            Set<ResourceAssignment> activityAssignmentSet = activityAssignmentMap.get(projectActivity.getObjectId());
            // A present but empty set counts as no assignments.
            hasAssignments = (activityAssignmentSet != null && activityAssignmentSet.size() > 0) ? true : false;

            // if baseline activity object is new, baselineHasAssignmnets is
            // false
            if (!isNewActivity)
            {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineHasAssignments = (baselineActivityAssignmentSet != null && baselineActivityAssignmentSet.size() > 0) ? true
                        : false;
            }

            // loop over project's assignments
            if (hasAssignments)
            {
                Iterator<ResourceAssignment> it = activityAssignmentSet.iterator();
                while (it.hasNext())
                {
                    assigmment = it.next();
                    // Resource types are compared by intValue, so a type that is neither labor nor
                    // nonlabor sets neither flag.
                    if ((assigmment.getResourceType()).intValue() == ResourceType.LABOR.intValue())
                        hasLaborAssignments = true;
                    if ((assigmment.getResourceType()).intValue() == ResourceType.NONLABOR.intValue())
                        hasNonlaborAssignments = true;
                }
            }
            else if (baselineHasAssignments) // if project activity has no
                                             // assignments then delete baseline
                                             // activity's assignments
            {
                Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                // Reset so the milestone branch below does not delete the same assignments again.
                baselineHasAssignments = false;
            }

            boolean isFinishMilestone = projectActivity.getType().intValue() == ActivityType.FINISH_MILESTONE
                            .intValue();
            boolean isStartMilestone = projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue();

            // A new activity always gets every section below, whatever the options say.
            if (updatingGeneralInfo || isNewActivity)
            {
                baselineActivity.setName(projectActivity.getName());

                if (!isNewActivity)
                {
                    // typeChanged stays false for new activities and when general info is not
                    // being updated.
                    typeChanged = baselineActivity.getType().intValue() != projectActivity.getType().intValue();
                }
                // Turning an existing activity into a start or finish milestone drops its baseline
                // assignments. If they were already deleted above, baselineHasAssignments is false
                // and no second delete happens.
                if (typeChanged
                        && (projectActivity.getType().intValue() == ActivityType.MILESTONE.intValue() || projectActivity
                                .getType().intValue() == ActivityType.FINISH_MILESTONE.intValue())
                        && baselineHasAssignments)
                {
                    Set<ResourceAssignment> baselineActivityAssignmentSet = baselineActivityAssignmentMap.get(baselineActivity.getObjectId());
                    baselineActivity.deleteResourceAssignments(baselineActivityAssignmentSet.toArray(new ResourceAssignment[baselineActivityAssignmentSet.size()]));
                }

                baselineActivity.setType(projectActivity.getType());

                // Milestones keep the baseline's duration type and, below, its durations.
                if (!isFinishMilestone && !isStartMilestone)
                {
                    baselineActivity.setDurationType(projectActivity.getDurationType());
                }
                baselineActivity.setPercentCompleteType(projectActivity.getPercentCompleteType());
                baselineCalendarObjectId = projectCalendarObjectIdsMap.get(projectActivity
                        .getCalendarObjectId());
                // With no mapped baseline calendar, the project's calendar id is used unchanged.
                if (baselineCalendarObjectId == null)
                    baselineActivity.setCalendarObjectId(projectActivity.getCalendarObjectId());
                else
                    baselineActivity.setCalendarObjectId(baselineCalendarObjectId);

                baselineActivity.setPrimaryResourceObjectId(projectActivity.getPrimaryResourceObjectId());
            }
            if (updatingWbsAssignments || isNewActivity)
            {
                baselineWbsObjectId = wbsObjectIdsMap.get(projectActivity.getWBSObjectId());
                // An unmapped WBS leaves the baseline activity's WBS as it was, even for a new
                // activity.
                if (baselineWbsObjectId != null)
                    baselineActivity.setWBSObjectId(baselineWbsObjectId);
            }
            if (updatingDatesAndDurations || isNewActivity)
            {
                baselineActivity.setStatus(projectActivity.getStatus());
                if (!isFinishMilestone && !isStartMilestone)
                {
                    baselineActivity.setPlannedDuration(projectActivity.getPlannedDuration());
                    baselineActivity.setRemainingDuration(projectActivity.getRemainingDuration());
                    baselineActivity.setAtCompletionDuration(projectActivity.getAtCompletionDuration());

                    // Actual duration is copied only for a completed, existing activity.
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED && !isNewActivity)
                    {
                        baselineActivity.setActualDuration((projectActivity.getActualDuration()));
                    }
                }

                // A finish milestone takes no start-side dates and a start milestone no
                // finish-side dates. Null project dates are skipped, so the baseline keeps its
                // earlier value.
                if (!isFinishMilestone && projectActivity.getPlannedStartDate() != null)
                {
                    baselineActivity.setPlannedStartDate(projectActivity.getPlannedStartDate());
                }

                if (!isFinishMilestone && projectActivity.getStartDate() != null)
                {
                    baselineActivity.setStartDate(projectActivity.getStartDate());
                }

                if (!isFinishMilestone && projectActivity.getRemainingEarlyStartDate() != null)
                {
                    baselineActivity.setRemainingEarlyStartDate(projectActivity.getRemainingEarlyStartDate());
                }

                if (!isFinishMilestone && projectActivity.getRemainingLateStartDate() != null)
                {
                    baselineActivity.setRemainingLateStartDate(projectActivity.getRemainingLateStartDate());
                }

                if (!isFinishMilestone && projectActivity.getLateStartDate() != null)
                {
                    // This writes the remaining late start too. It runs after the
                    // remaining-late-start copy, so the late start date wins when both are
                    // non-null.
                    baselineActivity.setRemainingLateStartDate(projectActivity.getLateStartDate());
                }

                if (!isStartMilestone && projectActivity.getPlannedFinishDate() != null)
                {
                    baselineActivity.setPlannedFinishDate(projectActivity.getPlannedFinishDate());
                }

                if (!isStartMilestone && projectActivity.getFinishDate() != null)
                {
                    baselineActivity.setFinishDate(projectActivity.getFinishDate());
                }

                if (!isStartMilestone && projectActivity.getRemainingEarlyFinishDate() != null)
                {
                    baselineActivity.setRemainingEarlyFinishDate(projectActivity.getRemainingEarlyFinishDate());
                }

                if (!isStartMilestone && projectActivity.getRemainingLateFinishDate() != null)
                {
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getRemainingLateFinishDate());
                }

                if (!isStartMilestone && projectActivity.getLateFinishDate() != null)
                {
                    // This writes the remaining late finish too. It runs last, so the late finish
                    // date wins when both are non-null.
                    baselineActivity.setRemainingLateFinishDate(projectActivity.getLateFinishDate());
                }

                // Actual dates go only to existing, non-milestone activities, and only for the
                // status that has them. Suspend and resume dates are copied only when set.
                if (!isNewActivity && !isFinishMilestone && !isStartMilestone)
                {
                    if (projectActivity.getStatus() == ActivityStatus.IN_PROGRESS)
                    {
                        baselineActivity.setActualStartDate(projectActivity.getActualStartDate());
                        if (projectActivity.getSuspendDate() != null)
                            baselineActivity.setSuspendDate(projectActivity.getSuspendDate());
                        if (projectActivity.getResumeDate() != null)
                            baselineActivity.setResumeDate(projectActivity.getResumeDate());
                    }
                    if (projectActivity.getStatus() == ActivityStatus.COMPLETED)
                    {
                        baselineActivity.setActualFinishDate(projectActivity.getActualFinishDate());
                    }
                }
            }

            if (!isNewActivity)
            {
                if (updatingDatesAndDurations)
                {
                    baselineActivity.setPercentComplete(projectActivity.getPercentComplete());
                    baselineActivity.setDurationPercentComplete(projectActivity.getDurationPercentComplete());
                }
                // Units percent complete is copied only when the project activity has no
                // assignments at all.
                if (!hasAssignments && updatingActivityActualUnitsAndCost)
                {
                    baselineActivity.setUnitsPercentComplete(projectActivity.getUnitsPercentComplete());
                    baselineActivity.setNonLaborUnitsPercentComplete(projectActivity.getNonLaborUnitsPercentComplete());
                }
            }
            if (updatingConstraints || isNewActivity)
            {
                baselineActivity.setPrimaryConstraintType(projectActivity.getPrimaryConstraintType());
                baselineActivity.setPrimaryConstraintDate(projectActivity.getPrimaryConstraintDate());
                baselineActivity.setSecondaryConstraintType(projectActivity.getSecondaryConstraintType());
                baselineActivity.setSecondaryConstraintDate(projectActivity.getSecondaryConstraintDate());
                baselineActivity.setExpectedFinishDate(projectActivity.getExpectedFinishDate());
            }
            // Only an existing activity whose type changed under the general-info option reaches
            // here. If constraints are not being copied, both constraint types are cleared rather
            // than left as set for the old type.
            if (typeChanged && !updatingConstraints)
            {
                baselineActivity.setPrimaryConstraintType(ConstraintType.NULL);
                baselineActivity.setSecondaryConstraintType(ConstraintType.NULL);
            }

            if (updatingActivityBudgetUnitsAndCost || isNewActivity)
            {
                // With labor assignments present, planned labor units and cost are left alone. The
                // same applies to nonlabor below.
                if (!hasLaborAssignments)
                {
                    baselineActivity.setPlannedLaborUnits(projectActivity.getPlannedLaborUnits());
                    baselineActivity.setPlannedLaborCost(projectActivity.getPlannedLaborCost());
                }
                if (!hasNonlaborAssignments)
                {
                    baselineActivity.setPlannedNonLaborUnits(projectActivity.getPlannedNonLaborUnits());
                    baselineActivity.setPlannedNonLaborCost(projectActivity.getPlannedNonLaborCost());
                }
            }

            if (updatingActivityActualUnitsAndCost && !isNewActivity)
            {
                // Status is also copied here, so it follows the project under either of the two
                // options.
                baselineActivity.setStatus(projectActivity.getStatus());
                // The same split as the budget fields: actuals are copied only for the kinds of
                // resource with no assignments on the project activity.
                if (!hasLaborAssignments)
                {
                    baselineActivity.setRemainingLaborUnits(projectActivity.getRemainingLaborUnits());
                    baselineActivity.setActualLaborUnits(projectActivity.getActualLaborUnits());
                    baselineActivity.setActualThisPeriodLaborUnits(projectActivity.getActualThisPeriodLaborUnits());
                    baselineActivity.setAtCompletionLaborUnits(projectActivity.getAtCompletionLaborUnits());
                    baselineActivity.setActualLaborCost(projectActivity.getActualLaborCost());
                    baselineActivity.setActualThisPeriodLaborCost(projectActivity.getActualThisPeriodLaborCost());
                    baselineActivity.setRemainingLaborCost(projectActivity.getRemainingLaborCost());
                    baselineActivity.setAtCompletionLaborCost(projectActivity.getAtCompletionLaborCost());
                }
                if (!hasNonlaborAssignments)
                {
                    baselineActivity.setRemainingNonLaborUnits(projectActivity.getRemainingNonLaborUnits());
                    baselineActivity.setActualNonLaborUnits(projectActivity.getActualNonLaborUnits());
                    baselineActivity
                            .setActualThisPeriodNonLaborUnits(projectActivity.getActualThisPeriodNonLaborUnits());
                    baselineActivity.setAtCompletionNonLaborUnits(projectActivity.getAtCompletionNonLaborUnits());
                    baselineActivity.setActualNonLaborCost(projectActivity.getActualNonLaborCost());
                    baselineActivity.setActualThisPeriodNonLaborCost(projectActivity.getActualThisPeriodNonLaborCost());
                    baselineActivity.setRemainingNonLaborCost(projectActivity.getRemainingNonLaborCost());
                    baselineActivity.setAtCompletionNonLaborCost(projectActivity.getAtCompletionNonLaborCost());
                }
            }

            // These three fields are copied on every call, whatever the options.
            baselineActivity.setAutoComputeActuals(projectActivity.getAutoComputeActuals());
            baselineActivity.setEstimatedWeight(projectActivity.getEstimatedWeight());
            baselineActivity.setLevelingPriority(projectActivity.getLevelingPriority());

        }
        catch (Exception e)
        {
            // Any failure stops copying for this activity. Fields set before the failure stay set
            // on baselineActivity.
            handleException(e);
        }
    }

    /**
     * Updates activity status in batches or not in batches based on
     * batchMode.
     */
    private static void updateActivityStatus(List<Activity> projectActivitiesList,
            Map<String, Activity> baselineActivitiesMap)
    {
        Activity baselineActivity = null;
        Activity projectActivity = null;
        List<BusinessObject> updateList = null;

        try
        {
            // The status pass runs only when activities are being updated and at least one of the
            // two options that touch status is on.
            if (!updateActivities)
                return;

            boolean updatingDatesAndDurations = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getDatesDurationAndDataDate();
            boolean updatingActivityActualUnitsAndCost = UpdateBaselineOptions.getOptions().ActivityOptions
                    .getActivityAUAndCostsWithoutRsrc();

            if (!updatingDatesAndDurations && !updatingActivityActualUnitsAndCost)
                return;

            updateList = new ArrayList<BusinessObject>();

            for (int i = 0; i < projectActivitiesList.size(); i++)
            {
                projectActivity = projectActivitiesList.get(i);
                // Activities are matched by lower-cased id, so baselineActivitiesMap must be keyed
                // the same way. Ids that differ only in case land on the same baseline activity.
                baselineActivity = baselineActivitiesMap.get(projectActivity.getId().toLowerCase());
                if (projectActivity != null && baselineActivity != null)
                {
                    // Only activities whose status differs are changed and written, so unchanged
                    // ones cost no update call.
                    if (baselineActivity.getStatus().intValue() != projectActivity.getStatus().intValue())
                    {
                        baselineActivity.setStatus(projectActivity.getStatus());
                        if (projectActivity.getStatus().intValue() == ActivityStatus.NOT_STARTED.intValue())
                        {
                            // A move back to not started zeroes actual labor and nonlabor units
                            // along with the status.
                            baselineActivity.setActualLaborUnits(new Unit(0.0D));
                            baselineActivity.setActualNonLaborUnits(new Unit(0.0D));
                        }

                        // In batch mode the activity goes to batchUpdate with updateList;
                        // otherwise it is written at once.
                        if (batchMode)
                            batchUpdate(baselineActivity, updateList, "Activity", 512);
                        else
                            baselineActivity.update();
                    }
                }
            }

            // After the loop batchUpdate is called once more with no activity, for what remains in
            // updateList.
            if (batchMode)
            {
                batchUpdate(null, updateList, "Activity", 0);
            }
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

}
