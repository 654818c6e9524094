/*
 * Declares what a scheduler exposes: maps of projects, WBS nodes, tasks and calendars keyed by
 * Integer id, derived task lists, state flags, and void steps that load, compute, save and reset
 * schedule data. The computing and loading steps declare Exception or PhoenixException, so callers
 * must handle failure. clearResults, releaseLocks, logMessages, addTasks and writeScheduleLog
 * declare no checked exception. persistMessages is the only default method and does nothing unless
 * overridden.
 */
package com.pelsavia.scheduler;

import com.pelsavia.PhoenixException;
import com.pelsavia.scheduler.dump.ScheduleDumper;
import com.pelsavia.scheduler.inf.Project2;
import com.pelsavia.scheduler.inf.ScheduleOptions2;
import com.pelsavia.scheduler.inf.ScheduleData;
import com.pelsavia.scheduler.inf.Calendar2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Scheduler Interface.
 * 
 *  
 */

public interface Scheduler2 {

    /**
     * Returns the ScheduleOptions2 object, not a Calendar2; calendars are reached through
     * getCalendarById and getDefaultCalendar.
     */
    ScheduleOptions2 getCalendar();

    ScheduleDumper getProjectData();

    ScheduleData getCodeData();

    boolean isCalculated();

    TaskLogic getTask(Integer taskId);

    // Get Projects, WBS and Tasks

    Map<Integer, Project2> getProjects();

    /**
     * WbsNode.linkToParent looks parent nodes up in this map by parent WBS id; an id with no entry
     * leaves that node without a parent.
     */
    Map<Integer, WbsNode> getWbsNodes();

    /**
     * WbsNode.rollUp walks every value here and calls equals on each task's WBS id and task type,
     * so those must be non-null.
     */
    Map<Integer, TaskLogic> getTasksById();

    Map<Integer, TaskLogic> getActivities();

    // Get Specific Objects

    Map<Integer, Calendar2> getResources();

    Map<Integer, TaskResourceScheduler> getWbsCodes();

    List<TaskRelationship> getRelationships();

    // Get Task Lists

    List<TaskLogic> getOrderedTasks();

    List<TaskLogic> getTopTasks();

    List<TaskLogic> getLeafTasks();

    Map<Integer, TaskLogic> getCriticalTasks();

    boolean isDirty();

    Calendar2 getCalendarById(Integer id);

    Calendar2 getDefaultCalendar();

    // Load Data

    void loadData() throws Exception;

    void calculateDates() throws Exception;

    void calculateFloat() throws Exception;

    void calculatePaths() throws Exception;

    void saveResults() throws Exception;

    void resetState() throws Exception;

    void validateLinks() throws PhoenixException;

    void checkCycles() throws PhoenixException;

    void scheduleTasks() throws PhoenixException;

    void applyConstraints() throws PhoenixException;

    void updateProgress() throws PhoenixException;

    void rollUpWbs() throws PhoenixException;

    void applyConstraintsToLoe() throws PhoenixException;

    void computeCosts() throws PhoenixException;

    void applyCalendars() throws PhoenixException;

    void applyResources() throws PhoenixException;

    void clearResults();

    void buildTree() throws PhoenixException;

    void releaseLocks();

    boolean isRunning();

    void logMessages(List<TaskLogic> validations, String string);

    void finalizeSchedule() throws Exception;

    void addTasks(Collection<TaskLogic> leftOvers);

    void writeScheduleLog();

    /** The messages are the schedule log, written once by Scheduler.schedule's finally when ShowLog is set. */
    default void persistMessages() { }
}
