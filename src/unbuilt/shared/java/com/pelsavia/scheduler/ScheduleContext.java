/*
 * Declares the scheduling state that links and tasks query: options, project info, tasks by id,
 * project and calendar maps, task and dependency lists, and lifecycle operations that run from
 * loading through saving results. In this document RelationshipLogic reads it through getTask,
 * getOptions, getProjectInfo, getProjectDataMap, getCalendarMap and getDefaultCalendar. It
 * dereferences the result of getTask without checks, so an implementation must resolve every id a
 * link names. The interface itself fixes no order for the lifecycle methods.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.scheduler.debug.ScheduleDumper;
import com.pelsavia.scheduler.inf.Calendar2;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.ScheduleData;
import com.pelsavia.scheduler.inf.ScheduleOptions2;
import com.pelsavia.scheduler.inf.SCCalendarData;
import com.pelsavia.scheduler.inf.SCProjectData;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface ScheduleContext
{
  public ScheduleOptions2 getOptions();

  public ScheduleDumper getBuilder();

  /**
   * RelationshipLogic uses getStartDate on this result as the status date when computing elapsed
   * lag and certain drive dates.
   */
  public ScheduleData getProjectInfo();

  public boolean isLoaded();

  public ActivityScheduler2 getTask(Integer taskId);

  public Project2 getProjectData(Integer projectId);

  public Map<Integer, SCProjectData> getProjectDataMap();

  public Map<Integer, ProjWBSLogic> getWbsLogicMap();

  public Map<Integer, TaskLogic> getTaskLogicMap();

  public Map<Integer, TaskLogic> getActivityMap();

  public Map<Integer, SCCalendarData> getCalendarMap();

  public Map<Integer, TaskRsrcLogic> getRsrcLogicMap();

  public List<DependencyLogic> getDependencies();

  public List<TaskLogic> getTasks();

  public List<TaskLogic> getTaskList();

  public List<TaskLogic> getTaskSubset();

  public Map<Integer, TaskLogic> getUnlinkedTasks();

  public boolean isBusy();

  public Calendar2 getCalendar(Integer calendarId);

  /**
   * RelationshipLogic returns this calendar as the lag calendar when the option is rcal_24Hour.
   */
  public Calendar2 getDefaultCalendar();

  public void reload() throws Exception;

  public void loadData() throws Exception;

  public void prepareData() throws Exception;

  public void computeSchedule() throws Exception;

  public void resetState() throws Exception;

  public void initialize() throws Exception;

  public void validate() throws PhoenixException;

  public void calculateDates() throws PhoenixException;

  public void calculateFloat() throws PhoenixException;

  public void applyConstraints() throws PhoenixException;

  public void updateLinks() throws PhoenixException;

  public void computeCritical() throws PhoenixException;

  public void computeDurations() throws PhoenixException;

  public void saveResults() throws PhoenixException;

  public void flushCaches() throws PhoenixException;

  public void checkConsistency() throws PhoenixException;

  public void clearCaches();

  public void refresh() throws PhoenixException;

  public void resetSchedule();

  public boolean hasErrors();

  public void assignGroup(List<TaskLogic> taskLogicList, final String slot);

  public void scheduleAll() throws Exception;

  public void addTasks(Collection<TaskLogic> newTasks);

  public void finish();

  public boolean isDirty() throws Exception;
}
