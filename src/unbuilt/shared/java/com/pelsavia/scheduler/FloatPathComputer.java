package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;

import java.sql.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The FloatPathComputer class is used to perform critical/longest path computations.
 * 
 * The class may be used to compute total-float values, where a critical path is the path 
 * along the network of tasks with the lowest total float, or a longest path, which is
 * traced along the link lags.
 *
 */
public class FloatPathComputer implements SchedulerConstants {
  private ScheduleContext schedule;
  private int mode;
  private int maxIterations;

  /**
   * Constructs a new FloatPathComputer.
   *
   */
  public FloatPathComputer(ScheduleContext schedule, int mode, int maxIterations) {
    this.schedule = schedule;
    this.mode = mode;
    this.maxIterations = maxIterations;
  }

  /**
   * Computes critical/longest paths for the supplied set of activities. Note that this
   * set of activities may be a sub-set of the entire schedule of activities.
   * Depending on logical ties or near-ties across the boundaries of the subset, the
   * computed path may be slightly different than if the paths were going to computed
   * based on the entire set of tasks.
   * 
   * The activity with the lowest float (critical mode) or lag (longest path mode) is
   * chosen and its chain is traced along the driving links. Each chain is given a path
   * ID of 1..n.
   * 
   * These steps are repeated until all paths are computed unless the schedule options
   * limit the maximum number of paths.
   * 
   * @param golgotha the activities to be considered for the computation, keyed by ID.
   * @throws PhoenixException if the path cannot be computed.
   */
  public void computeFloatPaths(Map<Integer,TaskLogic> golgotha) throws PhoenixException {

    // An empty map has to return here, because iterator().next() below would throw
    // NoSuchElementException on it.
    if (golgotha.size() == 0)
      return;

    // initialize the elements of all the activities to indicate
    // that the network of activities has not had any paths computed.
    initializeFloatState(golgotha);

    Integer pathId = 1;
    // This only seeds the loop so that its condition passes the first time. selectNextActivity
    // replaces the value before it is used.
    ActivityScheduler2 currentActivity = (ActivityScheduler2)golgotha.values().iterator().next();
    ActivityScheduler2 lastActivity = null;
    Integer chainIndex = 1;
    Set touchedKeys = new HashSet();
    while (currentActivity != null) {
      chainIndex = 1;
      // A null result means no unsequenced, unfinished candidate is left. The continue below then
      // ends the outer loop, because the while condition sees null.
      currentActivity = selectNextActivity(golgotha);

      // exit when none remaining
      if (currentActivity == null) continue;

      //
      // Generate the critical path by traversing the driving predecessor links.
      //
      if (mode == 0) {
        // In critical mode a chain is traced again for as long as the forward trace reports that
        // it reached its end. Each time, the partial path is reset and tracing restarts from the
        // last activity reached.
        boolean done = true;

        // repeat until the path is fully sequenced
        while (done) {
          chainIndex = 1;
          // touchedKeys holds only the activities crossed by the current attempt. It is shared by
          // the backward and forward traces, so findDriver can see what the backward trace
          // visited.
          touchedKeys.clear();
          // trace back up the driving links to the beginning of the chain
          TraceResult result = traceChain(currentActivity, 
                                          ZeroInteger,
                                          ZeroInteger,
                                          1,
                                          touchedKeys);
          // If no driving predecessor is found, the head is currentActivity itself.
          ActivityScheduler2 headActivity = result.activity;
          boolean emptyChain = result.reached;

          // then update the float values of the chain (the links from
          // the first activity driving link).
          result = traceChain(headActivity,
                              pathId,
                              headActivity.updateSequence(pathId, chainIndex),
                              0,
                              touchedKeys);
          // This is the activity where the forward trace stopped. The completeness check and
          // markPath below both start from it.
          lastActivity = result.activity;
          done = result.reached;

          // if we did update the chain
          if (done) {
            //
            // loop until complete chain, or all cleared
            resetPathIds(golgotha, pathId);

            currentActivity = lastActivity;
          }
        }

      // compute the longest path (for schedule total float versus critical path
      // for start & finish float).
      } else if (mode == 1) {
        // In longest path mode there is a single pass. Tracing starts at the selected activity,
        // walks up its predecessors and numbers the chain as it goes.
        lastActivity = traceChain(currentActivity, 
                             pathId, 
                             currentActivity.updateSequence(pathId, chainIndex),
                             1,
                             touchedKeys).activity;
      }

      // a path made only of completed tasks is cleared; otherwise move on to the
      // next path ID.
      if (isPathComplete(golgotha, lastActivity)) {
        // A path of completed tasks only has its IDs cleared, and pathId is not advanced. The next
        // chain then reuses the same ID.
        markPath(golgotha, lastActivity);
      } else {
        pathId = Integer.valueOf(pathId.intValue() + 1);
      }

      // check to see if we have exceeded the maximum number of specified paths
      if (schedule.getOptions().isLimitIterations() && pathId.intValue() > maxIterations) {
        break;
      }

      //
      // Check sanity count for the processing count
      //
      int sanity = pathId.intValue();
      // Each pass raises pathId by at most one, so more IDs than activities plus one means the
      // loop is not converging. For example, 3 activities allow pathId up to 4, and 5 throws.
      if (sanity > (golgotha.size() + 1)) {
        throw new PhoenixException("Compute Float Paths: Sanity count exceeded");
      }
    }

    //
    // Clean-up any path tasks left with 0 path IDs
    //
    for (ActivityScheduler2 acts : golgotha.values()) {
      // Activities that were never put on a path leave with null path and chain values instead of
      // the zero markers.
      if (ZeroInteger.equals(acts.getActivity().getPathId())) {
        acts.getActivity().setPathId(null);
        acts.getActivity().setChainIndex(null);
      }
    }
  }

  /**
   * Returns true if the specified task has a non-zero path ID and every task
   * on that path, following its successors and predecessors, has a
   * TK_Complete status.
   * 
   * @param task The task to check for completeness.
   * @return true if the path of the task consists entirely of completed tasks.
   */
  public boolean isPathComplete(Map golgotha, ActivityScheduler2 task) {
    // This reads the path without changing it, because walkPath is called with markPath false.
    return walkPath(golgotha, task, false);
  }

  /**
   * Clears the path ID and chain index of the tasks on the path to which
   * this task belongs, stopping at the first task that is not complete.
   * 
   * @param task The task associated with the chain to be updated.
   */
  public void markPath(Map golgotha, ActivityScheduler2 task) {
    // Tasks cleared before an incomplete task is met stay cleared, because the walk changes tasks
    // as it goes.
    walkPath(golgotha, task, true);
  }

  /*
   * Walks through the activities that are part of the selected path. If a
   * particular task does not have a status of TK_Complete, return FALSE immediately.
   * If markPath is TRUE, the path IDs and chain indices of the walked tasks are
   * cleared; if all tasks are TK_Complete, return TRUE.
   */
  public boolean walkPath(Map golgotha, ActivityScheduler2 task, boolean markPath) {
    ActivityScheduler2 currentActivity = task;

    //
    // Make sure the passed-in task has a non-zero path ID
    //
    Integer pathID = currentActivity.getActivity().getPathId();
    // A null or zero path ID returns false at once, so markPath does nothing for unsequenced
    // tasks.
    if (pathID == null || pathID.equals(ZeroInteger)) return false;

    while (currentActivity != null) {
      // Any task on the path that is not TK_Complete ends the walk with false.
      if (!"TK_Complete".equals(currentActivity.getActivity().getStatusCode())) {
        return false;
      }
      if (markPath) {
        currentActivity.getActivity().setPathId(null);
        currentActivity.getActivity().setChainIndex(null);
      }

      RelationshipLogic[] successors = currentActivity.getSuccessors();
      // Only the first successor on the same path is followed. Where several match, the array
      // order decides which one.
      currentActivity = null;
      for (RelationshipLogic lnk : successors) {
        // Successors that are not keys in golgotha are outside the set and are skipped.
        ActivityScheduler2 alter = (ActivityScheduler2)golgotha.get(lnk.getSuccessorId());
        if (alter == null)
          continue;
        
        // When marking, the starting task was already cleared by the forward walk above. Its
        // neighbours are matched against the pathID saved earlier, not against the task's current
        // value.
        Integer alterID = alter.getActivity().getPathId();
        if (alterID != null && alterID.equals(pathID)) {
          currentActivity = alter;
          break;
        }
      }
    }
    
    // Walk back from the activity tracing up predecessor links
    // that are part of the same path.
    currentActivity = task;
    while (currentActivity != null) {
      if (!"TK_Complete".equals(currentActivity.getActivity().getStatusCode())) {
        return false;
      }
      if (markPath) {
        currentActivity.getActivity().setPathId(null);
        currentActivity.getActivity().setChainIndex(null);
      }

      RelationshipLogic[] predecessors = currentActivity.getPredecessors();
      currentActivity = null;
      for (RelationshipLogic lnk : predecessors) {
        ActivityScheduler2 alter = (ActivityScheduler2)golgotha.get(lnk.getPredecessorId());
        
        Integer alterID = alter.getActivity().getPathId();
        if (alterID != null && alterID.equals(pathID)) {
          currentActivity = alter;
          break;
        }
      }
    }
    return true;
  }

  /**
   * Computes the path that forms the chain of which the specified task is
   * a part.
   * 
   * @param task The task whose path or chain is to be computed.
   * @throws PhoenixException if the slack line cannot be computed.
   */
  public void computeFloatFor(Map golgotha, ActivityScheduler2 task) throws PhoenixException {

    // compute the activity collection using a graphical collection
    // of the predecessor set.
    Map localGolgotha = new HashMap();

    // add the activity
    localGolgotha.put(task.getActivity().getId(), task);
    // Adding the task first means collectReachable skips it if a cycle leads back to it.
    collectReachable(task, golgotha, localGolgotha);

    // compute using the local set
    computeFloatPaths(localGolgotha);
  }

  /*
   * Selects the next activity to be processed. First determine the activity with the
   * lowest float or slack. If there is a tie, then pick the better candidate.
   */
  public ActivityScheduler2 selectNextActivity(Map golgotha) throws PhoenixException {

    ActivityScheduler2 winner = null;
    // The starting score is never used for comparison by itself, because winner == null forces the
    // first eligible activity to be taken.
    Double score = ZeroDouble;

    // walk through the set of activities
    for (Iterator iter = golgotha.values().iterator(); iter.hasNext();) {
      ActivityScheduler2 test = (ActivityScheduler2)iter.next();

      //
      // Ignore activities that have been sequenced or are
      // complete.
      if (!ZeroInteger.equals(test.getActivity().getPathId())) {
        continue;
      }
      // Activities with an actual finish never start a path.
      if (test.getActivity().getActualFinish() != null) {
        continue;
      }

      Double value = null;
      int direction = 1;

      // check to see if the activity should be viewed from the successor
      // end or the predecessor end.
      if (mode == 1) {
        // In longest path mode an activity is eligible only when none of its successors still has
        // path ID zero. Activities with no successors always qualify. This makes selection work
        // bottom-up from the ends of the network.
        RelationshipLogic[] successors = (RelationshipLogic[])test.getSuccessors();
        boolean allSequenced = true;
        for (int k = 0; k < successors.length; k++) {
          ActivityScheduler2 succ = (ActivityScheduler2)schedule.getTask
                                               (successors[k].getSuccessorId());

          if (ZeroInteger.equals(succ.getActivity().getPathId())) {
            allSequenced = false;
            break;
          }
        }
        if (!allSequenced) continue;
        // Eligible activities are scored from the successor end, which means by priority and not
        // by lag.
        direction = 0;
      }

      //
      // Calculate the relative float
      value = getFloatOrSlack(test, direction);

      // A lower value wins. Ties are settled by pickBetterCandidate.
      int val = value.compareTo(score);

      // if less, then store. If equal, then
      // pick better by activity type (non-LOE types are considered
      // better than those that are flagged as LOE).
      if (winner == null || val < 0) {
        score = value;
        winner = test;
      } else if (val == 0) {
        winner = pickBetterCandidate(winner, test, direction);
      }
    }

    return winner;
  }

  /*
   * Returns TRUE if the finish duration of the presented link is non-zero and the
   * test task has a predecessor link whose finish duration is zero or less.
   */
  public boolean isDrivingLink(ActivityScheduler2 test, RelationshipLogic testLink) {
    // a link with a zero finish duration is not driving
    if (SchedulerConstants.ZeroDouble.compareTo(testLink.getFinishDuration()) == 0) {
      // A link whose finish duration is exactly zero is never driving, whatever the predecessors
      // look like.
      return false;
    }

    // walk through all the predecessor links and see if any of them is driving
    // the downstream activity.
    RelationshipLogic[] predecessors = test.getPredecessors();
    for (int l = 0; l < predecessors.length; l++) {
      RelationshipLogic link = (RelationshipLogic)predecessors[l];

      // A predecessor link counts when its finish duration is zero or negative. For example, -2
      // and 0 both return true.
      int order = SchedulerConstants.ZeroDouble.compareTo(link.getFinishDuration());

      if (order >= 0) {
        return true;
      }
    }

    return false;
  }

  /*
   * In critical mode the relative float of an activity is its total float. In longest
   * path mode it is the minimum relation lag when travelling up and the priority
   * when travelling down.
   */
  public Double getFloatOrSlack(ActivityScheduler2 test, int direction) throws PhoenixException {
    Double value = ZeroDouble;

    // calculate the start or finish float (whichever is less unless
    // scheduling options dictate otherwise).
    if (mode == 0) {
      // Critical mode ignores direction.
      value = computeTotalFloat(test);

    // longest path: lag when going up, priority when going down.
    } else if (mode == 1) {
      if (direction == 1)
        value = test.getMinRelationLag();
      else if (direction == 0)
        value = test.getActivity().getPriority();
    }
    return value;
  }

  /**
   * Calculates the total float for a task (synthetic or otherwise). The
   * start or finish float is chosen based on the schedule's scheduling
   * options, which are set by the user; otherwise the smaller one is used.
   * 
   * @param task The task whose total float is to be calculated
   * @throws PhoenixException if the calculation fails.
   */
  public Double computeTotalFloat(ActivityScheduler2 task) throws PhoenixException {
    // always return the maximum value for physically finished tasks
    if (task.getActivity().getActualFinish() != null) {
      // The largest double makes finished tasks lose every lowest-float comparison.
      return Double.MAX_VALUE;
    }

    Double sfv = task.getStartFloat();
    Double ffv = task.getFinishFloat();

    Double floatValue;
    String floatType = schedule.getOptions().getFloatType();

    // select depending on calculation options
    if ("FT_SS".equals(floatType)) {
      floatValue = sfv;
    } else if ("FT_FF".equals(floatType)) {
      floatValue = ffv;
    }
    // otherwise choose the min float value.
    else {
      // On a tie, ffv is returned. For example, 3.0 and 3.0 both give the finish float.
      floatValue = sfv.compareTo(ffv) < 0 ? sfv : ffv;
    }

    return floatValue;
  }

  /*
   * Returns the finish delta or duration value of the link based on the mode of the
   * calculation (critical paths or longer paths); if the direction is up and the
   * mode is critical, then the returned value is the finish delta. If the direction is
   * up and mode is longer path, then the duration is returned. Otherwise, the
   * start delta or remaining lag is returned.
   */
  public Double getRelationshipValue(RelationshipLogic link, int direction) {
    // Direction 1 means going up through predecessors. Any other value means going down.
    Double value = null;

    // critical: use slack values, otherwise lag values.
    if (mode == 0) {
      if (direction == 1)
        value = link.getFinishDelta();
      else
        // down
        value = link.getStartDelta();

      // longer path....
    } else {
      if (direction == 1)
        value = link.getFinishDuration();
      else
        // down
        value = link.getRemainingLag();
    }
    return value;
  }

  /*
   * In critical mode, returns the start or finish float of a task on the link: if the
   * direction is DOWN, the predecessor's finish float for PR_FS and PR_FF links and
   * its start float otherwise; in any other direction, the successor's start float
   * for PR_FS and PR_SS links and its finish float otherwise. In longest path mode,
   * returns the minimum relation lag of the successor (UP) or predecessor.
   */
  public Double getRelationshipFloat(RelationshipLogic link, int direction) throws PhoenixException {

    Double value = null;
    ActivityScheduler2 succ, pred;
    String type = link.getRelationType();

    // the start/finish floats depend on the desired direction.
    if (mode == 0) {
      // Going down, the float is read from the predecessor. For example, a PR_FF link uses the
      // predecessor's finish float.
      if (direction == 0) {
        pred = (ActivityScheduler2)schedule.getTask(link.getPredecessorId());

        if ("PR_FS".equals(type) || "PR_FF".equals(type))
          value = pred.getFinishFloat();
        else
          value = pred.getStartFloat();
      } else {
        succ = (ActivityScheduler2)schedule.getTask(link.getSuccessorId());

        // Going up, the float is read from the successor. A PR_SS link uses the successor's start
        // float, and PR_FF or PR_SF links use its finish float.
        if ("PR_FS".equals(type) || "PR_SS".equals(type))
          value = succ.getStartFloat();
        else
          value = succ.getFinishFloat();
      }

      // the lag values also depend on the desired direction.
    } else {
      if (direction == 1) {
        succ = (ActivityScheduler2)schedule.getTask(link.getSuccessorId());

        value = succ.getMinRelationLag();
      } else {
        pred = (ActivityScheduler2)schedule.getTask(link.getPredecessorId());

        value = pred.getMinRelationLag();
      }
    }

    return value;
  }

  /*
   * Chooses which task to use as a candidate between the two presented. The "winners"
   * are determined by how well they match the LOE criteria, followed by minimum float,
   * priority or lag; if the value is the same, then the activity with the later start
   * date is selected; finally, the activity code (longest path only) and then the
   * unique key are compared and the lowest chosen.
   */
  public ActivityScheduler2 pickBetterCandidate(ActivityScheduler2 winner,
                                                ActivityScheduler2 test,
                                                int direction) throws PhoenixException {
    // can this be the case?
    if (winner == null) {
      // A null winner happens on the first call from findDriver, where prevTest starts as null.
      return test;
    }

    // LOE's lose to non-LOE's out of sheer necessity...
    String twoType = winner.getActivity().getActivityType();
    String oneType = test.getActivity().getActivityType();
    // An LOE task loses only to a task of a different type. When both are LOE, the normal
    // comparison continues.
    if ("TT_LOE".equals(oneType) || "TT_LOE".equals(twoType)) {
      // twoType.equals throws if the winner's activity type is null while the test task is LOE.
      if (!twoType.equals(oneType)) {
        if ("TT_LOE".equals(twoType)) {
          return test;
        }
        return winner;
      }
    }

    if (mode == 1) {
      Double oneValue = null;
      Double twoValue = null;

      if (direction == 0) {
        oneValue = test.getActivity().getPriority();
        twoValue = winner.getActivity().getPriority();
      } else {
        oneValue = test.getMinRelationLag();
        twoValue = winner.getMinRelationLag();
      }

      // null sorts last
      int diff = 0;
      if (oneValue == null && twoValue == null)
        diff = 0;
      else if (oneValue == null)
        diff = 1;
      else if (twoValue == null)
        diff = -1;
      else
        diff = oneValue.compareTo(twoValue);

      // set minimum value as the winner...
      if (diff < 0)
        return test;
      if (diff == 0) {
        // compare starting dates
        diff = test.getActivity().getStartDate().compareTo(winner.getActivity()
                                                                 .getStartDate());
        // When the values are equal, the later start date wins.
        if (diff > 0)
          return test;
        if (diff == 0) {
          // compare codes
          diff = test.getActivity().getCode().compareTo(winner.getActivity().getCode());

          // When the start dates are also equal, the lower code wins. When the codes are equal as
          // well, the lower unique key wins.
          if (diff < 0) {
            return test;
          } else if (diff == 0) {
            if (test.getActivity().getUniqueKey().compareTo(winner.getActivity()
                                                                  .getUniqueKey()) < 0) {
              if (test.getActivity().getUniqueKey().compareTo(winner.getActivity()
                                                                    .getUniqueKey()) < 0)
                return test;
            }
          }
        }
      }

      // use minimum float as indicator of winner
    } else if (mode == 0) {
      Double oneValue = computeTotalFloat(test);
      Double twoValue = computeTotalFloat(winner);

      // set minimum float as the winner...if equal, then
      // go by priorities
      int diff = oneValue.compareTo(twoValue);
      if (diff < 0)
        return test;
      if (diff == 0) {
        // compare priorities
        oneValue = test.getActivity().getPriority();
        twoValue = winner.getActivity().getPriority();
        diff = 0;
        // A null test priority keeps the winner, even when the winner's priority is also null.
        if (oneValue == null) diff = 1;
        else if (twoValue == null) diff = -1;
        else diff = oneValue.compareTo(twoValue);

        if (diff < 0)
          return test;
        if (diff == 0) {
          // later start date wins the day.
          diff = test.getActivity().getStartDate().compareTo(winner.getActivity()
                                                                   .getStartDate());
          // When float and priority are equal, the later start date wins. When that is equal too,
          // the lower unique key wins.
          if (diff > 0) {
            return test;
          } else if (diff == 0) {
            // compare unique keys
            if (test.getActivity().getUniqueKey().compareTo(winner.getActivity()
                                                                  .getUniqueKey()) < 0) {
              return test;
            }
          }
        }
      }
    }

    // use first winner which must exist
    return winner;
  }

  /*
   * Resets the tasks and links that belong to the specified path back to the
   * unsequenced state.
   */
  public void resetPathIds(Map<Integer,TaskLogic> golgotha, Integer pathId) {
    // Both the predecessor and the successor arrays are scanned, so a link shared by two
    // activities in the map may be reset twice.
    for (ActivityScheduler2 act : golgotha.values()) {
      // reset the pathID so that it can be sequenced again
      Integer relPathId = act.getActivity().getPathId();
      // Only activities on this path are reset. Activities on other paths keep their values.
      if (relPathId != null && relPathId.compareTo(pathId) == 0) {
        act.getActivity().setPathId(ZeroInteger);
        act.getActivity().setChainIndex(ZeroInteger);
      }

      // clear all links that have been added to the path chain attributes
      RelationshipLogic[] preds = act.getPredecessors();
      for (int l = 0; l < preds.length; l++) {
        RelationshipLogic link = (RelationshipLogic)preds[l];
        relPathId = link.getFloatValue();
        // Links whose float value equals the path ID are the ones this path numbered, through
        // computeFloat in traceChain.
        if (relPathId != null && relPathId.compareTo(pathId) == 0)
          link.resetFloat();
      }

      preds = act.getSuccessors();
      for (int l = 0; l < preds.length; l++) {
        RelationshipLogic link = (RelationshipLogic)preds[l];
        relPathId = link.getFloatValue();
        if (relPathId != null && relPathId.compareTo(pathId) == 0)
          link.resetFloat();
      }
    }
  }
  
  /*
   * Traces up or down the chain to determine the series of links which form the path
   */
  public TraceResult traceChain(ActivityScheduler2 head, 
                                Integer pathId,
                                Integer chainIndex,
                                int direction,
                                Set touchedKeys) throws PhoenixException {

    // If no driver is ever found, the result stays at the head and reached stays false.
    TraceResult result = new TraceResult(head, false);
    
    RelationshipLogic[] links = null;
    ActivityScheduler2 currentActivity = head;

    LinkResult linkResult = null;
    Set linkCandidates = new HashSet();
    // This flag is passed into findDriver each step and replaced by its result, so a found state
    // carries forward.
    boolean emptyChain = false;
    
    // Trace up or down the driving links to the chain.
    do {

      // clear the set of link candidates to focus on existing context
      linkCandidates.clear();

      // depending on which direction to travel...
      if (direction == 1)
        links = currentActivity.getPredecessors();
      else
        links = currentActivity.getSuccessors();

      // get links that are not yet sequenced
      for (int l = 0; l < links.length; l++) {
        RelationshipLogic link = links[l];

        ActivityScheduler2 test = null;

        // depending on which direction to travel...
        if (direction == 1)
          test = (ActivityScheduler2)schedule.getTask(link.getPredecessorId());
        else
          test = (ActivityScheduler2)schedule.getTask(link.getSuccessorId());

        //
        // Add any links whose tasks are unsequenced
        //
        if (isUnsequenced(test))
          linkCandidates.add(link);
      }

      //
      // Determine the driving, eligible link to use in this chain.
      // A TRUE result ends the trace at the activity reached.
      //
      linkResult = findDriver(linkCandidates,
                              direction,
                              emptyChain,
                              touchedKeys);
      emptyChain = linkResult.found;

      RelationshipLogic driver = linkResult.link;
      
      if (driver != null) {
        // computeFloat gets the running chain index and returns the next one. That return value is
        // what numbers the chain along the walk.
        chainIndex = driver.computeFloat(pathId, chainIndex);
        
        // The key recorded is that of the activity being left, not the one reached.
        touchedKeys.add(currentActivity.getActivity().getUniqueKey());
        
        // move on to the activity at the other end of the driving link.
        if (direction == 1)
          currentActivity = (ActivityScheduler2)schedule.getTask(driver.getPredecessorId());
        else
          currentActivity = (ActivityScheduler2)schedule.getTask(driver.getSuccessorId());
        
        result.activity = currentActivity;
        // Tracing stops as soon as findDriver reports a driving link. The activity just reached is
        // then the end of the chain.
        if (emptyChain) {
          result.reached = emptyChain;
          break;
        }
      }
    } while (links.length > 0 && linkResult.link != null);

    result.reached = emptyChain;
    
    return result;
  }
  
  /*
   * Returns true if the path ID of the activity is zero (not yet sequenced).
   */
  public boolean isUnsequenced(ActivityScheduler2 test) {
    Integer relPathId = test.getActivity().getPathId();
    // Null means the task is outside any sequencing run, so it is not treated as unsequenced.
    if (relPathId == null)
      return false;

    if (relPathId.intValue() != 0)
      return false;

    return true;
  }

  /*
   * Determines which link should be driver of the set of those presented based on the
   * direction. In critical mode, touched keys contains the keys of all the
   * activities which have been traversed in the current chain. This value is used to
   * determine whether a link should be considered a 'driver'.
   */
  public LinkResult findDriver(Set linkCandidates,
                                 int direction,
                                 boolean found,
                                 Set touchedKeys) throws PhoenixException {
    
    ActivityScheduler2 test;
    Double finishOrLagValue;
    Double nullValue;
    Iterator iterator = linkCandidates.iterator();
    ActivityScheduler2 prevTest = null;
    // The found flag passed in is returned unchanged unless a driving link is found below.
    LinkResult linkResult = new LinkResult(null, found);

    while (iterator.hasNext()) {
      RelationshipLogic link = (RelationshipLogic)iterator.next();

      // skip if this link has already been processed
      if (!ZeroInteger.equals(link.getFloatValue()))
        continue;

      // Get the test activity based on the direction
      if (direction == 1) {
        test = (ActivityScheduler2)schedule.getTask(link.getPredecessorId());

        if (!ZeroInteger.equals(test.getActivity().getPathId()))
          continue;

        finishOrLagValue = getRelationshipValue(link, 1);
        nullValue = getRelationshipFloat(link, 1);
      } else {
        test = (ActivityScheduler2)schedule.getTask(link.getSuccessorId());
        // skip the links whose activities are sequenced or
        // have already been traversed
        if (!ZeroInteger.equals(test.getActivity().getPathId()))
          continue;

        finishOrLagValue = getRelationshipValue(link, 0);
        nullValue = getRelationshipFloat(link, 0);
      }

      // skip unless the link value matches the float
      if (finishOrLagValue == null || !finishOrLagValue.equals(nullValue))
        continue;

      // critical mode: also compare the values in the opposite direction
      if (mode == 0) {
        Double value2 = null;
        Double nullValue2 = null;

        if (direction == 1) {
          value2 = getRelationshipValue(link, 0);
          nullValue2 = getRelationshipFloat(link, 0);
        } else {
          value2 = getRelationshipValue(link, 1);
          nullValue2 = getRelationshipFloat(link, 1);
        }

        // if slacks are equal, select based on any provided priority
        if (value2.equals(nullValue2)) {
          prevTest = pickBetterCandidate(prevTest, test, direction);
          // The link is replaced only when the new candidate won. An earlier winner keeps its
          // link.
          if (prevTest.equals(test))
            linkResult.link = link;

          continue;
          // if it is greater than zero, then
          // then we have to check, but
        } else if ((value2.compareTo(nullValue2) > 0) && (direction == 0)) {
          // if the activity already shows up in the path list, then
          // set the test one as the result; otherwise, check for the
          // driving case
          if (touchedKeys.contains(test.getActivity().getUniqueKey())) {
            prevTest = pickBetterCandidate(prevTest, test, direction);
            if (prevTest.equals(test))
              linkResult.link = link;
            continue;

            // if the link to this activity drives the activity,
            // then we are done and the current link is returned (no
            // extra link required); if it doesn't then continue.
          } else if (isDrivingLink(test, link)) {
            // An untouched activity reached by a driving link ends the search at once, and found
            // is set to true.
            linkResult.link = link;
            linkResult.found = true;
            return linkResult;
          }
          continue;
        } else if ((value2.compareTo(nullValue2) > 0) && (direction == 1)) {
          prevTest = pickBetterCandidate(prevTest, test, direction);
          if (prevTest.equals(test))
            linkResult.link = link;

          continue;
        }
        // does a longest path calculation
        // TRAVEL BACK THROUGH DRIVING LEADING LINKS
      } else if (finishOrLagValue.doubleValue() == 0) {
        //
        // choose better candidate among any that show up
        prevTest = pickBetterCandidate(prevTest, test, direction);
        if (prevTest.equals(test))
          linkResult.link = link;
      }
    }

    return linkResult;
  }

  /*
   * Recursively collects the non-WBS predecessors of the activity, and their
   * predecessors in turn, that belong to the given set of activities.
   */
  private static void collectReachable(ActivityScheduler2 test,
                                       Map golgotha,
                                       Map currentPredecessors) {
    // get all predecessors from the provided, from the activity reference
    RelationshipLogic[] predecessors = test.getPredecessors();

    // walk through the predecessor list and then add all predecessors
    // to the local list, and the added predecessors to the next layer call.
    for (int l = 0; l < predecessors.length; l++) {
      // get the i'th predecessor link
      RelationshipLogic link = (RelationshipLogic)predecessors[l];
      Integer predID = link.getPredecessorId();

      // if this predecessor is already in the current list, skip to the next
      if (currentPredecessors.containsKey(predID))
        continue;

      // if this predecessor is not one of the activities for which paths are
      // to be returned, then skip
      if (!golgotha.containsKey(predID))
        continue;

      // get the referenced activity
      ActivityScheduler2 pred = (ActivityScheduler2)golgotha.get(predID);

      if (pred == null)
        continue;

      // WBS tasks are skipped
      if ("TT_WBS".equals(pred.getActivity().getActivityType()))
        continue;

      // add to the list and then go deeper.
      currentPredecessors.put(predID, pred);
      collectReachable(pred, golgotha, currentPredecessors);
    }
  }

  private static void initializeFloatState(Map<Integer,TaskLogic> golgotha) throws PhoenixException {
    // mark all of the activities and links as unsequenced.
    for (Iterator actIter = golgotha.values().iterator(); actIter.hasNext();) {
      ActivityScheduler2 activity = (ActivityScheduler2)actIter.next();

      // Every activity starts unsequenced. Path ID zero is the marker that selectNextActivity and
      // findDriver look for.
      activity.getActivity().setPathId(ZeroInteger);
      activity.getActivity().setChainIndex(ZeroInteger);
      activity.refreshFloat();

      RelationshipLogic[] list = activity.getPredecessors();
      for (int index = 0; index < list.length; index++) {
        RelationshipLogic link = (RelationshipLogic)list[index];

        // Every link not yet on zero is initialized, including one that still holds a path
        // number from an earlier run.
        if (!ZeroInteger.equals(link.getFloatValue())) {
          link.computeFloat(ZeroInteger, ZeroInteger);
          link.calculate();
        }
      }

      // initialize the successors.
      list = activity.getSuccessors();
      for (int index = 0; index < list.length; index++) {
        RelationshipLogic link = (RelationshipLogic)list[index];

        if (!ZeroInteger.equals(link.getFloatValue())) {
          link.computeFloat(ZeroInteger, ZeroInteger);
          link.calculate();
        }
      }
    }

  }

  /**
   * Prepares the activities passed in to this object by clearing any
   * path information left unsequenced, orders the roots of the set for
   * longest paths and then sequences the chain indices.
   */
  public void prepareActivities(Map<Integer,TaskLogic> golgotha) {

    for (ActivityScheduler2 act : golgotha.values()) {
      // clear the path information of unsequenced activities.
      if (ZeroInteger.equals(act.getActivity().getPathId())) {
        act.getActivity().setPathId(null);
        act.getActivity().setChainIndex(null);
      }

      RelationshipLogic[] list = act.getPredecessors();
      for (int index = 0; index < list.length; index++) {
        RelationshipLogic link = (RelationshipLogic)list[index];

        // clear the path information of unsequenced links.
        if (ZeroInteger.equals(link.getFloatValue())) {
          link.computeFloat(null, null);
        }
      }

      // initialize the successors.
      list = act.getSuccessors();
      for (int index = 0; index < list.length; index++) {
        RelationshipLogic link = (RelationshipLogic)list[index];

        if (ZeroInteger.equals(link.getFloatValue())) {
          link.computeFloat(null, null);
        }
      }
    }

    //
    // computing longest path; ordering is a bottom up approach
    //
    if (mode == 1) {
      // order the roots of the set.
      assignOrderToRoots(golgotha);
    }

    //
    // Now ensure that the chain index values for all
    // activities are sequenced, starting from the head
    // of each chain.
    //
    for (ActivityScheduler2 acts : golgotha.values()) {
      // From here on, a non-null path ID is expected to come with a non-null chain index, because
      // intValue() is called on it.
      if (acts.getActivity().getPathId() == null) {
        continue;
      }
      // Chains are renumbered starting from the activities that currently have index 1.
      if (acts.getActivity().getChainIndex().intValue() == 1) {
        assignChainOrder(golgotha, acts);
      }
    }
  }

  /*
   * Returns TRUE if none of the predecessor activities of the provided task have
   * the same pathID value as the task. If there are no predecessors, then this
   * function immediately returns TRUE.
   */
  public boolean isStartOfPath(ActivityScheduler2 testTask) {
    RelationshipLogic[] predecessors = testTask.getPredecessors();

    // A task with no predecessors always starts a path.
    if (predecessors.length == 0)
      return true;

    // The task must have a non-null path ID.
    int pathID = testTask.getActivity().getPathId().intValue();

    // check to see if a predecessor has an equal path ID.
    for (int k = 0; k < predecessors.length; k++) {
      // Every predecessor ID is expected to resolve to a task through schedule.getTask.
      ActivityScheduler2 pred = (ActivityScheduler2)schedule.getTask
                                           (predecessors[k].getPredecessorId());

      Integer innerID = pred.getActivity().getPathId();
      if (innerID != null && innerID.intValue() == pathID)
        return false;
    }

    return true;
  }

  /*
   * Renumbers the chain indices along the path starting at the provided root, following
   * the successors that are adjacent to the current task in the path.
   */
  public void assignPathOrder(Map golgotha, ActivityScheduler2 root) {
    ActivityScheduler2 currentTask = root;

    int pathID = currentTask.getActivity().getPathId().intValue();

    int index = 0;
    while (currentTask != null) {
      index += 1;

      // The old index is read before it is overwritten, because adjacency is judged on the
      // numbering as it was before this pass.
      int successorIndex = currentTask.getActivity().getChainIndex().intValue();

      RelationshipLogic[] successors = currentTask.getSuccessors();

      // This renumbers from 1. For example, old indices 4, 5, 6 become 1, 2, 3.
      currentTask.getActivity().setChainIndex(index);

      boolean swallowedTask = false;
      for (int k = 0; k < successors.length; k++) {
        // get the successors of the task, and if any is adjacent
        // to the current index in the path, move on to it.
        ActivityScheduler2 succTask = (ActivityScheduler2)golgotha.get
                                                 (successors[k].getSuccessorId());

        // In longest path mode, ±1 of the old index counts as adjacent, so this walk can follow
        // either neighbour.
        if (isAdjacentInPath(succTask, pathID, successorIndex)) {
          currentTask = (ActivityScheduler2)schedule.getTask
                                               (successors[k].getSuccessorId());
          swallowedTask = true;
          break;
        }
      }

      if (!swallowedTask)
        currentTask = null;
    }
  }

  /*
   * Assigns an appropriate order to all of the roots of the chains; an order may have
   * been assigned to the root activity (previous sequence), but may not be valid in the
   * current sequence.
   */
  public void assignOrderToRoots(Map<Integer,TaskLogic> golgotha) {
    for (ActivityScheduler2 task : golgotha.values()) {
      // if non-critical, then don't bother updating the root ordinals
      if (task.getActivity().getPathId() == null) {
        continue;
      }

      // Only path starts are renumbered. The rest of each path is reached through assignPathOrder.
      if (isStartOfPath(task)) {
        assignPathOrder(golgotha, (ActivityScheduler2)task);
      }
    }
  }

  /*
   * Walks down the path of the activity past its completed tasks, clearing their path
   * information, and then renumbers the chain indices of the rest of the path from 1.
   * A completed task followed by an incomplete one keeps its path information unless
   * it finished before the data date.
   */
  public void assignChainOrder(Map golgotha, ActivityScheduler2 origTask) {
    ActivityScheduler2 currentTask = origTask;

    // save the path of the currently sorted chain.
    int pathID = currentTask.getActivity().getPathId().intValue();
    // This is set once the walk finds a completed task followed by an incomplete task on the same
    // path.
    boolean reachedIncomplete = false;

    //
    // Walk down the path while its tasks are complete.
    //   
    while (currentTask != null && "TK_Complete".equals(currentTask.getActivity().getStatusCode())) {
      RelationshipLogic[] successors = currentTask.getSuccessors();
      ActivityScheduler2 predTask = currentTask;
      currentTask = null;

      for (int k = 0; k < successors.length; k++) {
        // get the successors of the task, and pick the one that is
        // adjacent to the current index in the path.
        ActivityScheduler2 succTask = (ActivityScheduler2)schedule.getTask
                                       (successors[k].getSuccessorId());

        // Only a successor with the next chain index on the same path continues the walk.
        if (!isAdjacentInPath(succTask, pathID,
                              predTask.getActivity().getChainIndex().intValue())) {
          continue;
        }

        if (!"TK_Complete".equals(succTask.getActivity().getStatusCode())) {
          // milestones are compared by their finish date, other tasks
          // by their actual finish.
          Date actualFD = null;

          if ("TT_Mile".equals(predTask.getActivity().getActivityType())) {
            actualFD = predTask.getActivity().getFinishDate();
          } else {
            actualFD = predTask.getActivity().getActualFinish();
          }

          // finished before the data date: drop it from the path.
          if (actualFD.before(schedule.getProjectInfo().getDataDate())) {
            predTask.getActivity().setPathId(null);
            predTask.getActivity().setChainIndex(null);
            predTask = succTask;
          }
          reachedIncomplete = true;
        } else {
          // drop the completed task and keep tracing the path.
          predTask.getActivity().setPathId(null);
          predTask.getActivity().setChainIndex(null);

          // The completed task is cleared, and the walk continues to its successor.
          currentTask = succTask;
        }
        break;
      }

      // Renumbering starts from whichever task is now the head of the path.
      if (reachedIncomplete) {
        currentTask = predTask;
        break;
      }
    }

    //
    // Now, going down the chain, form the index values
    // properly from 1.
    if (currentTask != null && currentTask.getActivity().getPathId() != null
        && currentTask.getActivity().getChainIndex().intValue() > 1) {

      // index needs to be at 1 to begin
      int index = 1;
      while (currentTask != null) {
        // As in assignPathOrder, the old index is read before it is replaced.
        int successorIndex = currentTask.getActivity().getChainIndex().intValue();
        currentTask.getActivity().setChainIndex(index);
        index += 1;

        RelationshipLogic[] successors = currentTask.getSuccessors();
        currentTask = null;

        for (int k = 0; k < successors.length; k++) {
          // get the successors of the task, and if any is adjacent
          // to the previous index in the path, move on to it.
          ActivityScheduler2 succTask = (ActivityScheduler2)golgotha.get
                                           (successors[k].getSuccessorId());

          if (isAdjacentInPath(succTask, pathID, successorIndex)) {
            currentTask = (ActivityScheduler2)schedule.getTask
                                                 (successors[k].getSuccessorId());
            break;
          }
        }
      }

    }
  }

  /*
   * Returns true if the test task belongs to the given path and its chain index follows
   * the given index; for longest paths, an index one less also counts as adjacent.
   */
  public boolean isAdjacentInPath(ActivityScheduler2 testTask, int pid, int index) {

    // A null task is never adjacent. This handles successor IDs that golgotha.get cannot find.
    if (testTask == null)
      return false;

    Integer innerID = testTask.getActivity().getPathId();

    if (innerID != null && innerID.intValue() == pid) {
      // A task on the path is expected to have a non-null chain index.
      int successorIndex = testTask.getActivity().getChainIndex().intValue();

      // if longest path, both sides are adjacent
      if (mode == 1) {
        // Longest path mode accepts both neighbours. For example, for index 5, tasks with 4 or 6
        // count.
        if (successorIndex == index + 1 || successorIndex == index - 1)
          return true;
      } else {
        if (successorIndex == index + 1)
          return true;
      }
    }
    return false;
  }

  /**
   * This holds the link chosen by findDriver. found is true when a driving link ended the search.
   */
  static class LinkResult {
    RelationshipLogic link;
    boolean found;

    public LinkResult(RelationshipLogic link, boolean found) {
      this.link = link;
      this.found = found;
    }
  }
  /**
   * This holds the activity where a trace stopped. reached is true when a driving link ended the
   * trace.
   */
  static class TraceResult {
    ActivityScheduler2 activity;
    boolean reached;

    public TraceResult(ActivityScheduler2 activity, boolean reached) {
      this.activity = activity;
      this.reached = reached;
    }
  }
}
