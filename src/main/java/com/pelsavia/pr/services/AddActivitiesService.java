/*
 * Declares operations that assign activities from a task range and add tasks, by id, to a
 * timesheet.
 */
package com.pelsavia.pr.services;

import java.util.List;

public interface AddActivitiesService extends Service {

  public List assignActivities(List taskRange);

  public List assignAndAddActivities(int resourceId, List taskRange);

  public void addActivitiesToTimesheet(List taskIds);
}
