/*
 * Carries one job log entry as a mutable bean: project identity, status flags, a cost, schedule
 * figures, dates kept as plain strings, six lists of activity information and a list of projects.
 * Nothing is computed, derived or validated here; each getter returns whatever its setter last
 * stored, so a caller fills the record through setters before passing it on. A nested row type
 * pairs a code, name, type and value as four strings fixed at construction.
 */
package com.pelsavia.joblog;

import com.pelsavia.to.projectools.JobLogProjectTO;
import com.pelsavia.to.projectools.JobLogTO;

import java.util.List;

public class JobLogRecord {
  /**
   * Until a setter runs, boolean fields read false, numeric fields read zero and every String and
   * List field is null, so readers must handle null for any part left unset.
   */
  private String projectName;
  private String projectCode;
  private boolean active;
  private boolean complete;
  private boolean critical;
  private String wbsPath;
  /**
   * The status flags are independent of the stored dates and percentages; nothing here derives
   * overdue or complete from finishDate or percentComplete, so callers must keep them consistent
   * themselves.
   */
  private boolean overdue;
  private boolean recalculated;

  /**
   * Held as a binary double, so decimal amounts may not add up exactly; for example, 0.1 plus 0.2
   * gives 0.30000000000000004, so compare with a tolerance or round for display.
   */
  private double totalCost;

  private String notes;
  private String calendarName;
  private boolean valid;
  /**
   * Counts, positions and day figures are plain ints with no range check, so negative values are
   * accepted and returned as given.
   */
  private int workDays;
  private int rowCount;
  private int startIndex;
  private int errorCount;
  private int sequence;
  private int duration;
  private String resourceName;
  /**
   * The six activity lists share one element type and differ only in which setter fills them;
   * nothing stops the same ActivityInfo object from appearing in several of them.
   */
  private List<JobLogTO.ActivityInfo> activities;
  private List<JobLogTO.ActivityInfo> milestones;
  private List<JobLogTO.ActivityInfo> successors;
  private List<JobLogTO.ActivityInfo> predecessors;
  private List<JobLogTO.ActivityInfo> relationships;
  private List<JobLogTO.ActivityInfo> unfinished;
  private int level;
  private int priority;
  private String description;
  /**
   * Dates are kept as text with no parsing, so their format is whatever the caller supplies, and
   * sorting them by string comparison is only correct if that format sorts lexically.
   */
  private String startDate;
  private String finishDate;
  /**
   * Stored as an int with no bounds, so values outside 0 to 100 pass through unchanged.
   */
  private int percentComplete;
  private int totalFloat;
  private int floatDays;
  private int lagDays;
  private List<JobLogProjectTO> projects;

  public String getProjectName() {
    return projectName;
  }

  public void setProjectName(String projectName) {
    this.projectName = projectName;
  }

  public String getProjectCode() {
    return projectCode;
  }

  public void setProjectCode(String projectCode) {
    this.projectCode = projectCode;
  }

  public boolean isActive() {
    return active;
  }

  public void setActive(boolean active) {
    this.active = active;
  }

  public boolean isComplete() {
    return complete;
  }

  public void setComplete(boolean complete) {
    this.complete = complete;
  }

  public boolean isCritical() {
    return critical;
  }

  public void setCritical(boolean critical) {
    this.critical = critical;
  }

  public String getWbsPath() {
    return wbsPath;
  }

  public void setWbsPath(String wbsPath) {
    this.wbsPath = wbsPath;
  }

  public boolean isOverdue() {
    return overdue;
  }

  public void setOverdue(boolean overdue) {
    this.overdue = overdue;
  }

  public boolean isRecalculated() {
    return recalculated;
  }

  public void setRecalculated(boolean recalculated) {
    this.recalculated = recalculated;
  }

  public double getTotalCost() {
    return totalCost;
  }

  public void setTotalCost(double totalCost) {
    this.totalCost = totalCost;
  }

  public String getNotes() {
    return notes;
  }

  public void setNotes(String notes) {
    this.notes = notes;
  }

  public String getCalendarName() {
    return calendarName;
  }

  public void setCalendarName(String calendarName) {
    this.calendarName = calendarName;
  }

  public boolean isValid() {
    return valid;
  }

  public void setValid(boolean valid) {
    this.valid = valid;
  }

  public int getWorkDays() {
    return workDays;
  }

  public void setWorkDays(int workDays) {
    this.workDays = workDays;
  }

  public int getRowCount() {
    return errorCount;
  }

  public void setRowCount(int errorCount) {
    this.errorCount = errorCount;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(int startIndex) {
    this.startIndex = startIndex;
  }

  public int getErrorCount() {
    return rowCount;
  }

  public void setErrorCount(int rowCount) {
    this.rowCount = rowCount;
  }

  public int getSequence() {
    return sequence;
  }

  public void setSequence(int sequence) {
    this.sequence = sequence;
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public String getResourceName() {
    return resourceName;
  }

  public void setResourceName(String resourceName) {
    this.resourceName = resourceName;
  }

  public List<JobLogTO.ActivityInfo> getActivities() {
    return activities;
  }

  /**
   * Stores the caller's list reference itself, so later edits to that list by the caller show
   * through getActivities; the other list setters behave the same way.
   */
  public void setActivities(List<JobLogTO.ActivityInfo> activities) {
    this.activities = activities;
  }

  public List<JobLogTO.ActivityInfo> getMilestones() {
    return milestones;
  }

  public void setMilestones(List<JobLogTO.ActivityInfo> milestones) {
    this.milestones = milestones;
  }

  public List<JobLogTO.ActivityInfo> getSuccessors() {
    return successors;
  }

  public void setSuccessors(List<JobLogTO.ActivityInfo> successors) {
    this.successors = successors;
  }

  public List<JobLogTO.ActivityInfo> getPredecessors() {
    return predecessors;
  }

  public void setPredecessors(List<JobLogTO.ActivityInfo> predecessors) {
    this.predecessors = predecessors;
  }

  public List<JobLogTO.ActivityInfo> getRelationships() {
    return relationships;
  }

  public void setRelationships(List<JobLogTO.ActivityInfo> relationships) {
    this.relationships = relationships;
  }

  public List<JobLogTO.ActivityInfo> getUnfinished() {
    return unfinished;
  }

  public void setUnfinished(List<JobLogTO.ActivityInfo> unfinished) {
    this.unfinished = unfinished;
  }

  public String getDescription() {
    return description;
  }

  public int getLevel() {
    return level;
  }

  public void setLevel(int level) {
    this.level = level;
  }

  public int getPriority() {
    return priority;
  }

  public void setPriority(int priority) {
    this.priority = priority;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getStartDate() {
    return startDate;
  }

  public void setStartDate(String startDate) {
    this.startDate = startDate;
  }

  public String getFinishDate() {
    return finishDate;
  }

  public void setFinishDate(String finishDate) {
    this.finishDate = finishDate;
  }

  public int getPercentComplete() {
    return percentComplete;
  }

  public void setPercentComplete(int percentComplete) {
    this.percentComplete = percentComplete;
  }

  public int getTotalFloat() {
    return totalFloat;
  }

  public void setTotalFloat(int totalFloat) {
    this.totalFloat = totalFloat;
  }

  public int getFloatDays() {
    return floatDays;
  }

  public void setFloatDays(int floatDays) {
    this.floatDays = floatDays;
  }

  public int getLagDays() {
    return lagDays;
  }

  public void setLagDays(int lagDays) {
    this.lagDays = lagDays;
  }

  public List<JobLogProjectTO> getProjects() {
    return projects;
  }

  /**
   * As with the other list setters, null is accepted and getProjects returns it as is.
   */
  public void setProjects(List<JobLogProjectTO> projects) {
    this.projects = projects;
  }

  /**
   * Value holder for one row of four strings; its fields are package-private and not final, so
   * classes in this package can still change them after construction.
   */
  public static final class JobLogRow {
    String code;
    String name;
    String type;
    String value;

    /**
     * Arguments map in order to code, name, type and value; none is checked, so nulls are stored
     * and returned by the getters.
     */
    public JobLogRow(String code, String name, String type, String value) {
      this.code = code;
      this.name = name;
      this.type = type;
      this.value = value;
    }

    public String getCode() {
      return code;
    }

    public String getName() {
      return name;
    }

    public String getType() {
      return type;
    }

    public String getValue() {
      return value;
    }
  }
}
