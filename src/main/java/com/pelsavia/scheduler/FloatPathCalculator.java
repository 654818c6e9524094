package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.scheduler.inf.Project2;

import java.sql.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Assigns float path IDs and orders to tasks and relationships. A float path ID of 0 marks a task
 * or relationship that is still unassigned; null means it is on no path at all. Option 0 walks
 * total-float paths, option 1 walks free-float paths.
 */
public class FloatPathCalculator implements SchedulerConstants {

    private Scheduler2 schedule;
    private int floatOption;
    private int maxPaths;

    /*
     * Float Path Calculator - float path calculation logic for a
     * Scheduler2 instance.
     */
    public FloatPathCalculator (Scheduler2 schedInfo,
            int floatOption, int maxPaths) {
        this.schedule = schedInfo;
        this.floatOption = floatOption;
        this.maxPaths = maxPaths;
    }

    /**
     * Path IDs are numbered from 1. Every task in fpTasks is first reset to path 0. Afterwards,
     * tasks still on 0 are set to null, so a task ends either on a path or with null. An empty map
     * leaves everything unchanged.
     */
    public void computeFloatPaths (Map<Integer, TaskLogic> fpTasks)
    throws PhoenixException {
        if (fpTasks.isEmpty()) return;
        initializeFloatPaths(fpTasks);
        Integer curFloatPath = Integer.valueOf(1);
        // This only primes the loop condition so the first pass runs. The real choice is made by
        // findMostCriticalTask at the top of each pass.
        TaskLogic mostCriticalTask = fpTasks.values().iterator().next();
        TaskLogic seedTask = null;
        boolean moreCriticalFound = true;
        Set<String> visitedTasks = new HashSet<String>();
        int moreCriticalFoundCount = 0;
        while (mostCriticalTask != null) {
            Integer curFloatPathOrder = Integer.valueOf(1);
            moreCriticalFoundCount = 0;
            mostCriticalTask = findMostCriticalTask(fpTasks);
            // A null here makes the while condition false, so continue ends the outer loop.
            if (mostCriticalTask == null) {
                continue;
            }
            if (floatOption == 0) {
                do {
                    curFloatPathOrder = Integer.valueOf(1);
                    visitedTasks.clear();
                    // After more than 10 restarts for this path, the walk stops looking for more
                    // critical activities. This bounds the do-while loop, which could otherwise
                    // restart indefinitely.
                    boolean bIgnoreMoreCriticalActivity = (moreCriticalFoundCount > 10);
                    // First pass walks predecessors (direction 1) with path 0, assigning nothing.
                    // It only finds the far end of the chain, which becomes the seed for the real
                    // walk.
                    TaskResult result = walkFloatPath(mostCriticalTask,
                            ZERO_INT, ZERO_INT,
                            1, visitedTasks, bIgnoreMoreCriticalActivity);
                    seedTask = result.seedTask;
                    moreCriticalFound = result.moreCriticalFound;
                    // Numbering starts at the seed found above, then continues along successors.
                    // So orders increase from the start of the chain to its end, e.g. seed=1,
                    // next=2, and so on.
                    curFloatPathOrder = seedTask.setFloatPathValues(curFloatPath, curFloatPathOrder);
                    result = walkFloatPath(seedTask, curFloatPath,
                            curFloatPathOrder,
                            0, visitedTasks, bIgnoreMoreCriticalActivity);
                    seedTask = result.seedTask;
                    moreCriticalFound = result.moreCriticalFound;
                    if (!moreCriticalFound || bIgnoreMoreCriticalActivity) {
                        /*
                         * We don't have more critical activities in the float
                         * path in the direction we walked.  We are done.
                         */
                        break;
                    }
                    /*
                     * Clear the current float path which was assigned against the wrong
                     * critical activity and reset the most critical task and set up to
                     * walk again.
                     */
                    clearFloatPath(fpTasks, curFloatPath);
                    mostCriticalTask = seedTask;
                    moreCriticalFoundCount++;
                } while (moreCriticalFound);
            } else if (floatOption == 1) {
                // The free-float option numbers the selected task first, then walks its
                // predecessors in one pass and never restarts.
                curFloatPathOrder = mostCriticalTask.setFloatPathValues(curFloatPath, curFloatPathOrder);
                TaskResult result = walkFloatPath(mostCriticalTask,
                        curFloatPath, curFloatPathOrder,
                        1, visitedTasks, true);
                seedTask = result.seedTask;
                moreCriticalFound = result.moreCriticalFound;
            }
            /*
             * If this float path is already complete, clear it.  Otherwise,
             * increment the float path ID.
             */
            if (isPathComplete (fpTasks, seedTask)) {
                clearPath (fpTasks, seedTask);
            } else {
                curFloatPath = Integer.valueOf(curFloatPath.intValue() + 1);
            }
            // maxPaths only applies when the calendar reports a limited number of paths. The break
            // happens once the counter passes maxPaths, so at most maxPaths paths are kept.
            if (schedule.getCalendar().isLimitFloatPaths() && (curFloatPath.intValue() > maxPaths)) {
                /*
                 * The limit of float paths has been reached.
                 * We are done.
                 */
                break;
            }
            // Each pass assigns at least one task or ends the loop, so the count can exceed size+1
            // only if the logic fails to assign anything.
            if (curFloatPath.intValue() > (fpTasks.size() + 1)) {
                /*
                 * We can't have more float paths than the number of activities. This is a
                 * sanity check against broken logic.
                 */
                throw new PhoenixException ("Compute Float Paths: Sanity count exceeded");
            }
        }
        // Tasks no walk reached go back to null, so 0 never survives outside this calculation.
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic tl = it.next();
            if (ZERO_INT.equals( tl.getTaskData().getFloatPathId())) {
                tl.getTaskData().setFloatPathId( (Integer) null);
                tl.getTaskData().setFloatPathOrder( (Integer) null);
            }
        }
    }

    public boolean isPathComplete (Map<Integer, TaskLogic> fpTasks, TaskLogic seedTask) {
        return checkPathComplete (fpTasks, seedTask, false);
    }

    public void clearPath (Map<Integer, TaskLogic> fpTasks, TaskLogic seedTask) {
        checkPathComplete (fpTasks, seedTask, true);
    }

    /**
     * Returns true only if every task reachable along the seed's path in both directions has
     * status TK_Complete. When nullCompleted is true, it nulls each visited task as it goes. It
     * can null tasks before reaching an incomplete one and returning false. A seed on path null or
     * 0 returns false at once.
     */
    public boolean checkPathComplete (Map<Integer, TaskLogic> fpTasks, TaskLogic seedTask,
            boolean nullCompleted) {
        /*
         * Must first walk the float path in the successor direction to be certain that
         * all completed activities on the current float path are being nullified; otherwise,
         * we may get to a completed activity off the front that must be nullified but is no
         * longer on the float path because we nullified one of its predecessors.
         */
        TaskLogic nextTask = seedTask;
        Integer floatPath = nextTask.getTaskData().getFloatPathId();
        if ((floatPath == null) || floatPath.equals(ZERO_INT)) {
            return false;
        }
        while (nextTask != null) {
            if (!"TK_Complete".equals(nextTask.getTaskData().getStatusCode())) {
                return false;
            }
            if (nullCompleted) {
                nextTask.getTaskData().setFloatPathId( (Integer) null );
                nextTask.getTaskData().setFloatPathOrder( (Integer) null );
            }
            TaskRelationship[] successors = nextTask.getSuccessors();
            nextTask = null;
            // Only the first successor on the same path is followed. The path is treated as a
            // single chain.
            for (TaskRelationship rel : successors) {
                // A successor ID that is not a key in fpTasks gives a null succ, which is not on
                // the path.
                TaskLogic succ = fpTasks.get(rel.getSuccTaskId());
                Integer succFP = (succ == null) ? null : succ.getTaskData().getFloatPathId();
                if ((succFP != null) && succFP.equals(floatPath)) {
                    nextTask = succ;
                    break;
                }
            }
        }
        /*
         * Having successfully made the walk in the successor direction, walk it 
         * in the predecessor direction and return the result to the caller.
         */
        nextTask = seedTask;
        while (nextTask != null) {
            if (!"TK_Complete".equals(nextTask.getTaskData().getStatusCode())) {
                return false;
            }
            if (nullCompleted) {
                nextTask.getTaskData().setFloatPathId( (Integer) null );
                nextTask.getTaskData().setFloatPathOrder( (Integer) null );
            }
            TaskRelationship[] predecessors = nextTask.getPredecessors();
            nextTask = null;
            for (TaskRelationship rel : predecessors) {
                TaskLogic pred = fpTasks.get(rel.getPredTaskId());
                Integer predFP = (pred == null) ? null : pred.getTaskData().getFloatPathId();
                if ((predFP != null) && predFP.equals(floatPath)) {
                    nextTask = pred;
                    break;
                }
            }
        }
        return true;
    }

    /**
     * Restricts the calculation to the key activity and all of its transitive predecessors,
     * skipping WBS tasks. The result does not touch tasks outside that set.
     */
    public void computePartialPath (Map<Integer, TaskLogic> fpTasks, TaskLogic keyActivity)
    throws PhoenixException {
        Map<Integer, TaskLogic> partialTasks = new HashMap<Integer, TaskLogic>();
        partialTasks.put(keyActivity.getTaskData().getTaskId(), keyActivity);
        collectPartialTasks(keyActivity, fpTasks, partialTasks);
        computeFloatPaths (partialTasks);
    }

    /**
     * Returns the unassigned, unfinished task with the least walk float, or null if none is left.
     * It uses floatOption to choose which float is compared.
     */
    public TaskLogic findMostCriticalTask (Map<Integer, TaskLogic> fpTasks)
    throws PhoenixException {
        TaskLogic t = null;
        int direction = 1;
        // These starting values are never compared against. The first qualifying task always sets
        // minFloat through the criticalTask == null branch.
        Double curFloat = ZERO_DOUBLE;
        Double minFloat = ZERO_DOUBLE;
        TaskLogic criticalTask = null;
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            t = it.next();
            /*
             * Only consider tasks which have not yet been assigned a float path ID, and
             * which have no finish date.
             */
            if (!ZERO_INT.equals( t.getTaskData().getFloatPathId()) || (t.getTaskData().getFinishDate() != null)) {
                continue;
            }
            if (floatOption == 1) {
                /*
                 * For free float paths, the float is taken from the relationships to
                 * successors that are already on a float path.
                 */
                boolean openEnded = false;
                // Free-float selection compares successor-side values, so direction 0 is used here
                // and passed on to selectCriticalTask.
                direction = 0;
                Double tempFreeFloat = null;
                TaskRelationship[] successors = t.getSuccessors();
                if (successors.length > 0) {
                    Double shortestRFF = Double.MAX_VALUE;
                    for (TaskRelationship successor : successors) {
                        TaskLogic succTask = schedule.getTask(successor.getSuccTaskId());
                        // A successor counts if it is in the set being calculated or is complete.
                        // Complete successors outside fpTasks can still anchor this task.
                        if (fpTasks.containsKey(succTask.getTaskData().getTaskId()) ||
                                "TK_Complete".equals(succTask.getTaskData().getStatusCode())) {
                            Integer succTaskFloatPath = succTask.getTaskData().getFloatPathId();
                            if (!ZERO_INT.equals(succTaskFloatPath)) {
                                if (succTaskFloatPath != null) {
                                    tempFreeFloat = getRelationFloat(successor, direction);
                                    if ((tempFreeFloat != null) && (tempFreeFloat < shortestRFF)) {
                                        shortestRFF = tempFreeFloat;
                                        curFloat = shortestRFF;
                                    }
                                }
                                openEnded = true;
                            }
                        }
                    }
                    // With successors present, a task qualifies only if at least one qualifying
                    // successor already has a real path ID, meaning not 0 and not null. This grows
                    // free-float paths backwards from paths that already exist.
                    if (!openEnded) {
                        /*
                         * No successor qualifies, so this task cannot be selected.
                         */
                        continue;
                    }
                    // Relationship float was null for every qualifying successor, so the task's
                    // own free float is used instead.
                    if (shortestRFF == Double.MAX_VALUE) {
                        /*
                         * No relationship float was found; the task's own free float
                         * is used instead.
                         */
                        curFloat = getWalkFloat(t, direction);
                    }
                } else {
                    /*
                     * We have no successors at all so we are open ended and the task's
                     * free float is used.
                     */
                    curFloat = getWalkFloat(t, direction);
                }
            } else {
                curFloat = getWalkFloat(t, direction);
            }
            /* 
             * Now select the most critical task - the one with the least float. Ties
             * are broken by selectCriticalTask.
             */
            int cmp = curFloat.compareTo(minFloat);
            if ((criticalTask == null) || (cmp < 0)) {
                minFloat = curFloat;
                criticalTask = t;
            } else if (cmp == 0) {
                criticalTask = selectCriticalTask(criticalTask, t, direction);
            }
        }
        return criticalTask;
    }

    /*
     * Returns true if the provided relationship has non-zero total float
     * and a predecessor relationship of the provided task has zero or
     * negative total float.
     */
    public boolean isFloatLimited (TaskLogic fromTask, TaskRelationship rel) {
        // Relationship float equal to zero is never limited. Any predecessor with float of zero or
        // less makes a non-zero relationship limited.
        if (ZERO_DOUBLE.compareTo(rel.getTotalFloat()) == 0) {
            return false;
        }
        TaskRelationship[] predecessors = fromTask.getPredecessors();
        for (TaskRelationship tmp : predecessors) {
            if (ZERO_DOUBLE.compareTo(tmp.getTotalFloat()) >= 0) {
                return true;
            }
        }
        return false;
    }

    /*
     * Get the float value of a task used for the walk, based on the float
     * option and the walk direction.
     */
    public Double getWalkFloat (TaskLogic t, int direction)
    throws PhoenixException {
        Double flt = ZERO_DOUBLE;
        if (floatOption == 0) {
            return getTaskFloat(t);
        } else if (floatOption == 1) {
            if (direction == 1) {
                // Walking predecessors (direction 1) uses the task's minimum dependency float.
                // Walking successors (direction 0) uses its free float.
                flt = t.getMinDependencyFloat();
            } else if (direction == 0) {
                flt = t.getTaskData().getFreeFloat();
            }
        }
        return flt;
    }

    public Double getTaskFloat (TaskLogic t) throws PhoenixException {
        // Finished tasks get Double.MAX_VALUE so they never win a least-float comparison.
        if (t.getTaskData().getFinishDate() != null) {
            return Double.MAX_VALUE;
        }
        Double startFloat = t.getTotalFloatDelta();
        Double finishFloat = t.getFreeFloatDelta();
        Double flt = ZERO_DOUBLE;
        String fltType = schedule.getCalendar().getFloatType();
        if ("FT_SS".equals(fltType)) {
            flt = startFloat;
        } else if ("FT_FF".equals(fltType)) {
            flt = finishFloat;
        } else {
            // For any float type other than FT_SS or FT_FF, the smaller of the start and finish
            // deltas is used.
            flt = (startFloat.compareTo(finishFloat) < 0) ? startFloat : finishFloat;
        }
        return flt;
    }

    /*
     * Get the float value associated with a relationship based on the float
     * option and the walk direction.
     */
    public Double getRelationFloat (TaskRelationship d, int direction) {
        // These pairs have to mirror getRelationTaskFloat. findNextRelation crosses a relationship
        // only when the value here equals the task-side value for the same option and direction.
        if (floatOption == 0) {
            if (direction == 1) {
                return d.getFreeFloat();
            }
            return d.getDurationDelta();
        }
        if (direction == 1) {
            return d.getTotalFloat();
        }
        return d.getLagDuration();
    }

    /*
     * Get the float of the task at the other end of the relationship, based on
     * the float option, the walk direction and the relationship type.
     */
    public Double getRelationTaskFloat (TaskRelationship d, int direction) throws PhoenixException {
        String predType = d.getPredType();
        if (floatOption == 0) {
            // Direction 0 measures the predecessor end. Relationships tied to its finish (FS, FF)
            // use the finish delta; the others use the start delta.
            if (direction == 0) {
                TaskLogic predTask = schedule.getTask(d.getPredTaskId());
                if (("PR_FS".equals(predType) || "PR_FF".equals(predType))) {
                    return predTask.getFreeFloatDelta();
                }
                return predTask.getTotalFloatDelta();
            }
            TaskLogic succTask = schedule.getTask(d.getSuccTaskId());
            // Relationships ending at the successor's start (FS, SS) use the start (total) delta;
            // the others use the finish delta.
            if (("PR_FS".equals(predType) || "PR_SS".equals(predType))) {
                return succTask.getTotalFloatDelta();
            }
            return succTask.getFreeFloatDelta();
        }
        if (direction == 1) {
            return schedule.getTask(d.getSuccTaskId()).getMinDependencyFloat();
        }
        return schedule.getTask(d.getPredTaskId()).getMinDependencyFloat();
    }

    /*
     * Choose which of two tasks is the more critical one. A level of effort task
     * loses to a task of another type. Otherwise ties are broken on float, Re-End
     * key, Re-Start key and task code; on a full tie the current critical task is kept.
     */
    public TaskLogic selectCriticalTask (TaskLogic criticalTask, TaskLogic curTask, int direction)
    throws PhoenixException {
        // Level-of-effort tasks lose to any other type. Two tasks of the same type go through the
        // float and key tie-breaks instead. Null floats rank as least critical.
        if (criticalTask == null) {
            return curTask;
        }
        String criticalType = criticalTask.getTaskData().getTaskType();
        String curType = curTask.getTaskData().getTaskType();
        if (("TT_LOE".equals(criticalType) || "TT_LOE".equals(curType)) && !criticalType.equals(curType)) {
            if ("TT_LOE".equals(criticalType)) {
                return curTask;
            }
        } else {
            if (floatOption == 1) {
                Double curTaskFloat, criticalTaskFloat;
                if (direction == 0) {
                    curTaskFloat = curTask.getTaskData().getFreeFloat();
                    criticalTaskFloat = criticalTask.getTaskData().getFreeFloat();
                } else {
                    curTaskFloat = curTask.getMinDependencyFloat();
                    criticalTaskFloat = criticalTask.getMinDependencyFloat();
                }
                int ffCmp = 0;
                if ((curTaskFloat == null) && (criticalTaskFloat == null)) {
                    ffCmp = 0;
                } else if (curTaskFloat == null) {
                    ffCmp = 1;
                } else if (criticalTaskFloat == null) {
                    ffCmp = -1;
                } else {
                    ffCmp = curTaskFloat.compareTo(criticalTaskFloat);
                }
                if (ffCmp < 0) {
                    return curTask;
                } else if (ffCmp == 0) {
                    // A higher Re-End key wins, a lower Re-Start key wins, then a lower task code
                    // wins. These keys and codes must be non-null, or compareTo throws.
                    int reendCmp = curTask.getTaskData().getReendKey().compareTo(criticalTask.getTaskData().getReendKey());
                    if (reendCmp > 0) {
                        return curTask;
                    } else if (reendCmp == 0) {
                        int restartCmp = curTask.getTaskData().getRestartKey().compareTo(criticalTask.getTaskData().getRestartKey());
                        if (restartCmp < 0) {
                            return curTask;
                        } else if (restartCmp == 0) {
                            if (curTask.getTaskData().getTaskCode().compareTo(criticalTask.getTaskData().getTaskCode()) < 0) {
                                if (curTask.getTaskData().getTaskCode().compareTo(criticalTask.getTaskData().getTaskCode()) < 0) {
                                    return curTask;
                                }
                            }
                        }
                    }
                }
            } else if (floatOption == 0) {
                /*
                 * Compare the tasks' float first, then free float, Re-End key
                 * and task code.
                 */
                Double effCurTotalFloat = getTaskFloat(curTask);
                Double effCriticalTotalFloat = getTaskFloat(criticalTask);
                int cmpEffTF = effCurTotalFloat.compareTo(effCriticalTotalFloat);
                if (cmpEffTF < 0) {
                    return curTask;
                } else if (cmpEffTF == 0) {
                    Double curFloat = curTask.getTaskData().getFreeFloat();
                    Double criticalFloat = criticalTask.getTaskData().getFreeFloat();
                    int cmpFF = 0;
                    // Unlike the option-1 branch, two null free floats give cmpFF=1, so the
                    // current critical task is kept.
                    if (curFloat == null) {
                        cmpFF = 1;
                    } else if (criticalFloat == null) {
                        cmpFF = -1;
                    } else {
                        cmpFF = curFloat.compareTo(criticalFloat);
                    }
                    if (cmpFF < 0) {
                        return curTask;
                    } else if (cmpFF == 0) {
                        int reendCmp = curTask.getTaskData().getReendKey().compareTo(criticalTask.getTaskData().getReendKey());
                        if (reendCmp > 0) {
                            return curTask;
                        } else if (reendCmp == 0) {
                            if (curTask.getTaskData().getTaskCode().compareTo(criticalTask.getTaskData().getTaskCode()) < 0) {
                                return curTask;
                            }
                        }
                    }
                }
            }
        }
        return criticalTask;
    }

    /*
     * Clear all float path assignments for tasks and dependencies that have
     * been assigned the provided path ID, putting tasks back on the zero
     * float path.
     */
    public void clearFloatPath (Map<Integer, TaskLogic> fpTasks, Integer floatPath) {
        // Checks every relationship from both ends, so each one is visited twice. Clearing one
        // already cleared has no effect on the result.
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic t = it.next();
            Integer fp = t.getTaskData().getFloatPathId();
            if ((fp != null) && (fp.compareTo(floatPath) == 0)) {
                t.getTaskData().setFloatPathId(ZERO_INT);
                t.getTaskData().setFloatPathOrder(ZERO_INT);
            }
            TaskRelationship[] predecessors = t.getPredecessors();
            for (TaskRelationship d : predecessors) {
                fp = d.getFloatPathId();
                if ((fp != null) && (fp.compareTo(floatPath) == 0)) {
                    d.clearFloatPath();
                }
            }
            TaskRelationship[] successors = t.getSuccessors();
            for (TaskRelationship d : successors) {
                fp = d.getFloatPathId();
                if ((fp != null) && (fp.compareTo(floatPath) == 0)) {
                    d.clearFloatPath();
                }
            }
        }
    }

    /*
     * Beginning with the seed task, walk along the predecessors (direction 1)
     * or successors (direction 0), assigning each traversed relationship the
     * current float path ID and a successively increasing order value. The
     * walk stops when no relationship qualifies or when a more critical
     * activity is found.
     */
    public TaskResult walkFloatPath (TaskLogic seedTask, Integer curFloatPath,
            Integer curFloatPathOrder, int direction,
            Set<String> visitedTasks, boolean bIgnoreMoreCriticalActivity) throws PhoenixException {
        // Returns the last task reached. moreCriticalFound is true when the walk stopped at a
        // limited relationship, which was still assigned and crossed.
        TaskResult result = new TaskResult(seedTask, false);
        TaskRelationship rel = null;
        TaskLogic task = seedTask;
        TaskLogic nextTask = null;
        Set<TaskRelationship> workRelationships = new HashSet<TaskRelationship>();
        RelationResult relResult = null;
        boolean moreCriticalFound = false;
        TaskRelationship[] relationships;
        do {
            workRelationships.clear();
            if (direction == 1) {
                relationships = task.getPredecessors();
            } else {
                relationships = task.getSuccessors();
            }
            for (TaskRelationship relationship : relationships) {
                rel = relationship;
                if (direction == 1) {
                    nextTask = schedule.getTask(rel.getPredTaskId());
                } else {
                    nextTask = schedule.getTask(rel.getSuccTaskId());
                }
                // Only neighbours still on path 0 are candidates. Already-assigned tasks end the
                // walk, which keeps paths from overlapping.
                if (isOnZeroFloatPath(nextTask)) {
                    /*
                     * Collect only the relationships that go to a task
                     * that is on a zero float path.
                     */
                    workRelationships.add(rel);
                }
            }
            relResult = findNextRelation (workRelationships, direction,
                    moreCriticalFound, visitedTasks, bIgnoreMoreCriticalActivity);
            moreCriticalFound = relResult.moreCriticalFound;
            rel = relResult.relation;
            if (rel != null) {
                curFloatPathOrder = rel.assignFloatPath(curFloatPath, curFloatPathOrder);
                // Stores the task being left, not the one arrived at. findNextRelation uses this
                // set to tell a walk back over visited ground from a new more critical branch.
                visitedTasks.add(task.getTaskData().getTaskCode());
                if (direction == 1) {
                    task = schedule.getTask(rel.getPredTaskId());
                } else {
                    task = schedule.getTask(rel.getSuccTaskId());
                }
                result.seedTask = task;
                if (moreCriticalFound) {
                    result.moreCriticalFound = moreCriticalFound;
                    return result;
                }
            }
        } while ((relationships.length > 0) && (relResult.relation != null));
        /*
         * When out here, either the last task walked is the new seed task, or
         * no relationship was left to walk from the current seed task.
         */
        result.moreCriticalFound = moreCriticalFound;
        return result;
    }

    /*
     * Determine if the task is on the zero float path, i.e. has a float
     * path ID of zero.
     */
    public boolean isOnZeroFloatPath (TaskLogic tl) {
        Integer floatPath = tl.getTaskData().getFloatPathId();
        if (floatPath == null) {
            return false;
        }
        return floatPath.intValue() == 0;
    }

    /*
     * Given a set of relationships to traverse, select the one to traverse
     * next. Only relationships and tasks on the zero float path qualify, and
     * ties between tasks are broken by selectCriticalTask. The result also
     * tells whether a more critical activity was found.
     */
    public RelationResult findNextRelation (Set<TaskRelationship> relationships, int direction,
            boolean moreCriticalFound,
            Set<String> visitedTasks, boolean bIgnoreMoreCriticalActivity)
    throws PhoenixException {
        Iterator<TaskRelationship> it = relationships.iterator();
        RelationResult result = new RelationResult(null, moreCriticalFound);
        TaskLogic task, bestTask;
        Double curFloat, taskFloat;
        TaskRelationship rel = null;
        bestTask = null;
        while (it.hasNext()) {
            rel = it.next();
            /*
             * If the relationship is assigned to a path other than the zero float path,
             * it can be safely ignored.
             */
            if (!ZERO_INT.equals(rel.getFloatPathId())) {
                continue;
            }
            if (direction == 1) {
                task = schedule.getTask(rel.getPredTaskId());
                /*
                 * If the predecessor is assigned to a path other than the zero float path,
                 * it can be safely ignored.
                 */
                if (!ZERO_INT.equals(task.getTaskData().getFloatPathId())) {
                    continue;
                }
                curFloat = getRelationFloat(rel, 1);
                taskFloat = getRelationTaskFloat(rel, 1);
            } else {
                task = schedule.getTask(rel.getSuccTaskId());
                /*
                 * If the successor is assigned to a path other than the zero float path,
                 * it can be safely ignored.
                 */
                if (!ZERO_INT.equals(task.getTaskData().getFloatPathId())) {
                    continue;
                }
                curFloat = getRelationFloat(rel, 0);
                taskFloat = getRelationTaskFloat(rel, 0);
            }
            /*
             * If the two float values don't match, the relationship is not
             * crossed. A relationship with no calculated float is not
             * considered either.
             */
            if ((curFloat == null) || !curFloat.equals(taskFloat)) {
                continue;
            }
            if (floatOption == 0) {
                /*
                 * Compare the float values in the opposite direction as well.
                 */
                if (direction == 1) {
                    curFloat = getRelationFloat(rel, 0);
                    taskFloat = getRelationTaskFloat(rel, 0);
                } else {
                    curFloat = getRelationFloat(rel, 1);
                    taskFloat = getRelationTaskFloat(rel, 1);
                }
                // Float matching in both directions is a clean continuation. The best candidate is
                // kept without ending the scan.
                if (curFloat.equals(taskFloat)) {
                    bestTask = selectCriticalTask(bestTask, task, direction);
                    if (bestTask.equals(task)) {
                        result.relation = rel;
                    }
                } else if ((curFloat.compareTo(taskFloat) > 0) && (direction == 0)) {
                    if (visitedTasks.contains(task.getTaskData().getTaskCode())) {
                        bestTask = selectCriticalTask(bestTask, task, direction);
                        if (bestTask.equals(task)) {
                            result.relation = rel;
                        }
                    } else {
                        if (isFloatLimited(task, rel) && !bIgnoreMoreCriticalActivity) {
                            result.relation = rel;
                            result.moreCriticalFound = true;
                            return result;
                        }
                    }
                } else if ((curFloat.compareTo(taskFloat) > 0) && (direction == 1)) {
                    bestTask = selectCriticalTask(bestTask, task, direction);
                    if (bestTask.equals(task)) {
                        result.relation = rel;
                    }
                }
            } else {
                // The free-float option crosses only relationships with exactly zero float.
                if (curFloat == 0) {
                    bestTask = selectCriticalTask(bestTask, task, direction);
                    if (bestTask.equals(task)) {
                        result.relation = rel;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Recursion depth equals the longest predecessor chain. The containsKey check on partialTasks
     * stops cycles from recursing forever.
     */
    private static void collectPartialTasks(TaskLogic task, Map<Integer, TaskLogic> fpTasks, Map<Integer, TaskLogic> partialTasks) {
        TaskRelationship[] dependencies = task.getPredecessors();
        for (TaskRelationship dependency : dependencies) {
            Integer predTaskID = dependency.getPredTaskId();
            /*
             * Collect predecessor task if it exists in the scheduled tasks and is not
             * already collected.
             */
            if (!partialTasks.containsKey(predTaskID) && fpTasks.containsKey(predTaskID)) {
                TaskLogic t = fpTasks.get(predTaskID);
                if ((t != null) && !"TT_WBS".equals(t.getTaskData().getTaskType())) {
                    partialTasks.put(predTaskID, t);
                    collectPartialTasks(t, fpTasks, partialTasks);
                }
            }
        }
    }

    private static void initializeFloatPaths (Map<Integer, TaskLogic> fpTasks)
    throws PhoenixException {
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic tl = it.next();
            /*
             * Put every task on the zero float path and recalculate its float.
             */
            tl.getTaskData().setFloatPathId(ZERO_INT);
            tl.getTaskData().setFloatPathOrder(ZERO_INT);
            tl.recalcFloat();
            TaskRelationship[] predecessors = tl.getPredecessors();
            for (TaskRelationship dependency : predecessors) {
                // Every relationship not yet on path 0, including one still holding an ID from
                // an earlier run, is reset to 0 and recalculated.
                if (!ZERO_INT.equals(dependency.getFloatPathId())) {
                    dependency.assignFloatPath(ZERO_INT, ZERO_INT);
                    dependency.calculate();
                }
            }
            TaskRelationship[] successors = tl.getSuccessors();
            for (TaskRelationship dependency : successors) {
                if (!ZERO_INT.equals(dependency.getFloatPathId())) {
                    dependency.assignFloatPath(ZERO_INT, ZERO_INT);
                    dependency.calculate();
                }
            }
        }
    }

    /*
     * Clear the zero float path assignments left after the walk, assign path
     * orders for free float paths and adjust paths that begin with completed
     * activities.
     */
    public void resetFloatPaths (Map<Integer, TaskLogic> fpTasks) {
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic tl = it.next();
            if (ZERO_INT.equals(tl.getTaskData().getFloatPathId())) {
                tl.getTaskData().setFloatPathId( (Integer) null);
                tl.getTaskData().setFloatPathOrder( (Integer) null);
            }
            TaskRelationship[] predecessors = tl.getPredecessors();
            for (TaskRelationship predTask : predecessors) {
                if (ZERO_INT.equals(predTask.getFloatPathId())) {
                    predTask.assignFloatPath(null, null);
                }
            }
            TaskRelationship[] successors = tl.getSuccessors();
            for (TaskRelationship succTask : successors) {
                if (ZERO_INT.equals(succTask.getFloatPathId())) {
                    succTask.assignFloatPath(null, null);
                }
            }
        }
        if (floatOption == 1) {
            assignAllPathOrders(fpTasks);
        }
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic tl = it.next();
            /*
             * Only tasks at the start of a float path, with a path order of 1,
             * are adjusted.
             */
            if ((tl.getTaskData().getFloatPathId() == null) ||
                    (tl.getTaskData().getFloatPathOrder().intValue() != 1)) {
                continue;
            }
            adjustCompletedPath(fpTasks, tl);
        }
    }

    public boolean isPathStart (TaskLogic tl) {
        TaskRelationship[] predecessors = tl.getPredecessors();
        if (predecessors.length == 0) {
            return true;
        }
        // Unboxing: a task with a null path ID and predecessors throws here. Callers filter out
        // null first. relPath == floatPath compares by value, since floatPath is an int.
        int floatPath = tl.getTaskData().getFloatPathId();
        for (TaskRelationship predecessor : predecessors) {
            TaskLogic predTask = schedule.getTask(predecessor.getPredTaskId());
            Integer relPath = predTask.getTaskData().getFloatPathId();
            if ((relPath != null) && (relPath == floatPath)) {
                return false;
            }
        }
        return true;
    }

    public void assignPathOrder (Map<Integer, TaskLogic> fpTasks, TaskLogic tl) {
        TaskLogic nextTask;
        int priorFloatPathOrder;
        int curFloatPathOrder = 0;
        // Renumbers from 1 along successors. The next task must be on the same path with an old
        // order of ±1, or +1 for option 0.
        int curFloatPath = tl.getTaskData().getFloatPathId();
        nextTask = tl;
        while (nextTask != null) {
            curFloatPathOrder++;
            // The old order is read before it is overwritten, so the next task is matched against
            // the value it had before renumbering.
            priorFloatPathOrder = nextTask.getTaskData().getFloatPathOrder();
            TaskRelationship[] successors = nextTask.getSuccessors();
            nextTask.getTaskData().setFloatPathOrder( Integer.valueOf(curFloatPathOrder));
            nextTask = null;
            for (TaskRelationship succTask : successors) {
                if (isNextInPath(fpTasks.get(succTask.getSuccTaskId()), curFloatPath,
                        priorFloatPathOrder)) {
                    /*
                     * Only the first successor that continues the path is followed.
                     */
                    nextTask = schedule.getTask(succTask.getSuccTaskId());
                    break;
                }
            }
        }
    }

    public void assignAllPathOrders (Map<Integer, TaskLogic> fpTasks) {
        for (Iterator<TaskLogic> it = fpTasks.values().iterator(); it.hasNext();) {
            TaskLogic tl = it.next();
            if ((tl.getTaskData().getFloatPathId() == null) ||
                    !isPathStart(tl)) {
                continue;
            }
            assignPathOrder(fpTasks, tl);
        }
    }

    public void adjustCompletedPath (Map<Integer, TaskLogic> fpTasks, TaskLogic tl) {
        TaskLogic succTask = null;
        Date endDate = null;
        TaskLogic nextTask = tl;
        int priorFloatPathOrder;
        int curFloatPathOrder = 1;
        TaskLogic curTask;
        int curFloatPath = nextTask.getTaskData().getFloatPathId();
        boolean beginPathFound = false;
        // Skips forward over completed tasks at the path's start, nulling each one. It stops at
        // the last completed task before an incomplete one. That task stays on the path unless it
        // ended before its project's start date.
        while ((nextTask != null) && "TK_Complete".equals(nextTask.getTaskData().getStatusCode())) {
            TaskRelationship[] successors = nextTask.getSuccessors();
            curTask = nextTask;
            nextTask = null;
            for (TaskRelationship succTask2 : successors) {
                succTask = schedule.getTask(succTask2.getSuccTaskId());
                if (isNextInPath (succTask, curFloatPath,
                        curTask.getTaskData().getFloatPathOrder().intValue())) {
                    if (!"TK_Complete".equals(succTask.getTaskData().getStatusCode())) {
                        /*
                         * Current task is complete, next is not: the path
                         * begins here.
                         */
                        if ("TT_Mile".equals(curTask.getTaskData().getTaskType())) {
                            endDate = curTask.getTaskData().getMilestoneDate();
                        } else {
                            endDate = curTask.getTaskData().getFinishDate();
                        }
                        // Assumes the task's activity ID is a key in the projects map, and that
                        // the finish or milestone date is non-null.
                        Project2 pr = schedule.getProjects().get(curTask.getTaskData().getProjectId());
                        if (endDate.before(pr.getStartDate())) {
                            /*
                             * The completed task ends before the project's start date:
                             * take it off the path and let the path begin at its successor.
                             */
                            curTask.getTaskData().setFloatPathId( (Integer) null);
                            curTask.getTaskData().setFloatPathOrder( (Integer) null);
                            curTask = succTask;
                        }
                        beginPathFound = true;
                        break;
                    } else {
                        curTask.getTaskData().setFloatPathId( (Integer) null);
                        curTask.getTaskData().setFloatPathOrder( (Integer) null);
                        nextTask = succTask;
                        break;
                    }
                }
            }
            if (beginPathFound) {
                nextTask = curTask;
                break;
            }
        }
        /*
         * The walk above formed a new path at the uncompleted activity on
         * the front of a former completed path. So, now walk the new path
         * in order to assign path order to all activities.
         */
        if ((nextTask != null) && (nextTask.getTaskData().getFloatPathId() != null)
                && (nextTask.getTaskData().getFloatPathOrder().intValue() > 1)) {
            curFloatPathOrder = 1;
            while (nextTask != null) {
                priorFloatPathOrder = nextTask.getTaskData().getFloatPathOrder();
                nextTask.getTaskData().setFloatPathOrder( Integer.valueOf(curFloatPathOrder));
                curFloatPathOrder++;
                TaskRelationship[] successors = nextTask.getSuccessors();
                nextTask = null;
                for (TaskRelationship succTask2 : successors) {
                    if (isNextInPath (fpTasks.get(succTask2.getSuccTaskId()), curFloatPath,
                            priorFloatPathOrder)) {
                        nextTask = schedule.getTask(succTask2.getSuccTaskId());
                        break;
                    }
                }
            }
        }
    }

    /**
     * A null successor, for example one outside fpTasks, is never next in the path.
     */
    public boolean isNextInPath (TaskLogic succTask, int predFloatPath,
            int predFloatPathOrder) {
        if (succTask == null) {
            return false;
        }
        Integer succFP = succTask.getTaskData().getFloatPathId();
        if ((succFP == null) || (succFP.intValue() != predFloatPath)) {
            return false;
        }
        int succFloatPathOrder = succTask.getTaskData().getFloatPathOrder();
        if (floatOption == 1) {
            /*
             * For free float path ordering, the numbering can move either
             * positively or negatively in correspondence to the walk direction.
             */ 
            if ((succFloatPathOrder == predFloatPathOrder + 1) ||
                    (succFloatPathOrder == predFloatPathOrder - 1)) {
                return true;
            }
            return false;
        }
        /*
         * Otherwise the numbering is always increasing.
         */
        if (succFloatPathOrder == predFloatPathOrder + 1) {
            return true;
        }
        return false;
    }

    static class RelationResult {
        TaskRelationship relation;
        boolean moreCriticalFound;

        public RelationResult (TaskRelationship relation, boolean moreCriticalFound) {
            this.relation = relation;
            this.moreCriticalFound = moreCriticalFound;
        }
    }

    static class TaskResult {
        TaskLogic seedTask;
        boolean moreCriticalFound;

        public TaskResult (TaskLogic seedTask, boolean moreCriticalFound) {
            this.seedTask = seedTask;
            this.moreCriticalFound = moreCriticalFound;
        }
    }

}
