/*
 * Flags a milestone task whose links use relationship types that clash with its kind: a TT_Mile
 * with an FF successor link or an FF or SF predecessor link, or a TT_FinMile with an SS or SF
 * successor link or an SS predecessor link. Tasks of any other type yield false.
 */
package com.pelsavia.scheduler;

import com.pelsavia.scheduler.inf.TaskData;

/**
 * Tester class for determining whether a milestone considered broken.
 * 
 */
public class MilestoneLinkChecker implements TaskPredicate {

    @Override
    public boolean test(TaskLogic tl) {
        final TaskData currentTask = tl.getTaskData();
        final String activityType = currentTask.getTaskType();
        // Calling equals on the constant means a null task type or relationship type falls through
        // to false instead of throwing.
        if ("TT_Mile".equals(activityType)) {
            for (final TaskRelationship succ : tl.getSuccessors()) {
                final String relationshipType = succ.getPredType();
                if ("PR_FF".equals(relationshipType)) {
                    return true;
                }
            }
            for (final TaskRelationship pred : tl.getPredecessors()) {
                final String relationshipType = pred.getPredType();
                if ("PR_FF".equals(relationshipType)
                        || "PR_SF".equals(relationshipType)) {
                    return true;
                }
            }
        } else if ("TT_FinMile".equals(activityType)) {
            for (final TaskRelationship succ : tl.getSuccessors()) {
                final String relationshipType = succ.getPredType();
                if ("PR_SS".equals(relationshipType)
                        || "PR_SF".equals(relationshipType)) {
                    return true;
                }
            }
            for (final TaskRelationship pred : tl.getPredecessors()) {
                final String relationshipType = pred.getPredType();
                if ("PR_SS".equals(relationshipType)) {
                    return true;
                }
            }
        }
        // Reached when the task is not one of the two milestone types, or when none of its links
        // matched.
        return false;
    }

}
