/*
 * Describes one task as the scheduler reads and writes it: dates, units, costs, float, flags and
 * status, each with a getter and usually a setter. Implementations hold the stored columns and a
 * few values kept for the run only. Default methods map the engine's other names onto those
 * accessors. Several defaults read or write the same accessor, so a value written under one name
 * can be read under another. Editing one default changes every caller of that name.
 */
package com.pelsavia.scheduler.inf;

import java.sql.Date;

public interface TaskData {

	boolean isCritical();

	Integer getCalendarId();

	Integer getWbsId();

	Integer getProjectId();

	String getStatusCode();

	String getTaskName();

	String getTaskCode();

	String getNotes();

	String getTaskType();

	java.sql.Date getEarlyStart();

	String getPriorityType();

	String getConstraintType();

	java.sql.Date getEarlyFinish();

	java.sql.Date getLateStart();

	java.sql.Date getLateFinish();

	java.sql.Date getActualStart();

	String getDurationType();

	void setTaskName(String value);

	java.sql.Date getActualFinish();

	void setConstraintDate(java.sql.Date date);

	String getTaskNote();

	void setTaskCode(String value);

	java.lang.Double getRemainingUnits();

	void setRemainingUnits(java.lang.Double remUnits);

	java.sql.Date getTargetStart();

	void setTargetStart(Date targetStart);

	java.sql.Date getTargetFinish();

	void setTargetFinish(Date targetFinish);

	java.sql.Date getBaselineStart();

	void setBaselineStart(Date baselineStart);

	java.sql.Date getBaselineFinish();

	void setBaselineFinish(Date baselineFinish);

	java.sql.Date getResumeDate();

	void setResumeDate(Date date);

	java.lang.Double getPlannedUnits();

	void setPlannedUnits(java.lang.Double plannedUnits);

	java.lang.Double getActualUnits();

	void setActualUnits(java.lang.Double value);

	java.lang.Double getPlannedCost();

	void setPlannedCost(Double plannedCost);

	java.lang.Double getActualCost();

	void setActualCost(java.lang.Double actualCost);

	java.sql.Date getSuspendDate();

	void setSuspendDate(java.sql.Date date);

	java.sql.Date getExpectedFinish();

	void setExpectedFinish(java.sql.Date finishTime);

	java.lang.Double getPlannedLaborUnits();

	void setPlannedLaborUnits(java.lang.Double plannedLaborUnits);

	java.lang.Double getActualLaborUnits();

	void setActualLaborUnits(java.lang.Double actualLaborUnits);

	java.lang.Double getRemainingLaborUnits();

	void setRemainingLaborUnits(java.lang.Double remLaborUnits);

	java.lang.Double getPlannedNonLaborUnits();

	void setPlannedNonLaborUnits(java.lang.Double plannedNonLaborUnits);

	java.lang.Double getActualNonLaborUnits();

	void setActualNonLaborUnits(java.lang.Double actualNonLaborUnits);

	java.lang.Double getRemainingCost();

	void setRemainingCost(java.lang.Double remainingCost);

	java.lang.Double getAtCompletionCost();

	void setAtCompletionCost(java.lang.Double atCompletionCost);

	java.lang.Double getCostPerUnit();

	void setCostPerUnit(java.lang.Double costPerQty);

	java.lang.Double getDurationPercent();

	void setDurationPercent(java.lang.Double phyPercentComplete);

	java.sql.Date getRestartDate();

	void setRestartDate(java.sql.Date date);

	java.lang.Double getFloat();

	void setFloat(java.lang.Double totalFloat);

	java.sql.Date getReadyDate();

	void setReadyDate(java.sql.Date date);

	java.sql.Date getPlanStart();

	void setPlanStart(java.sql.Date planStartTime);

	java.sql.Date getPlanFinish();

	void setPlanFinish(java.sql.Date planFinishTime);

	java.sql.Date getActualPlanStart();

	void setActualPlanStart(java.sql.Date actualPlanStart);

	java.sql.Date getDeadline();

	void setDeadline(java.sql.Date deadlineTime);

	java.sql.Date getEstimatedStart();

	void setEstimatedStart(java.sql.Date estimatedStartTime);

	String getCalendarName();

	void setCalendarName(String calendarName);

	String getActivityType();

	void setActivityType(String taskType);

	Integer getOutlineLevel();

	void setOutlineLevel(Integer outlineLevel);

	Integer getSortKey();

	void setSortKey(Integer sortKey);

	// Task columns under the names the scheduler uses
	Integer getTaskId();
	/**
	 * The numbered constraint types and dates are separate from getConstraintType and
	 * setConstraintDate above; no default connects them.
	 */
	String getConstraintType1();
	String getConstraintType2();
	String getReviewStatus();
	String getDrivingPathFlag();
	Integer getFloatPathId();
	Integer getFloatPathOrder();
	java.sql.Date getConstraintDate1();
	java.sql.Date getConstraintDate2();
	java.sql.Date getExternalEarlyStart();
	java.sql.Date getExternalLateFinish();
	java.sql.Date getActualEnd();
	java.sql.Date getReendDate();
	java.sql.Date getTargetEnd();
	java.sql.Date getReviewEndDate();
	java.sql.Date getRemLateStartDate();
	java.sql.Date getRemLateEndDate();
	Double getRemainingDuration();
	Double getRemainingWorkQty();
	Double getRemainingEquipQty();
	/**
	 * getTotalFloat is separate from getFloat, and getFloat is the value behind getCpPercentValue
	 * and getCompletePct below.
	 */
	Double getTotalFloat();
	Double getFreeFloat();
	Double getTargetDuration();
	Double getActualWorkQty();
	Double getActualEquipQty();
	void setStatusCode(String val);
	void setConstraintDate1(java.sql.Date val);
	void setConstraintDate2(java.sql.Date val);
	void setExternalLateFinish(java.sql.Date val);
	/**
	 * setBaselineDuration below forwards here too, so both names write the same remaining
	 * duration.
	 */
	void setRemainingDuration(Double val);
	void setActualStart(java.sql.Date val);
	void setActualEnd(java.sql.Date val);
	void setRemainingWorkQty(Double val);
	void setRemainingEquipQty(Double val);
	void setTotalFloat(Double val);
	void setFreeFloat(Double val);
	/**
	 * setFinishDate below forwards here.
	 */
	void setTargetEnd(java.sql.Date val);
	void setTargetDuration(Double val);
	void setTargetWorkQty(Double val);
	void setTargetEquipQty(Double val);
	void setActualWorkQty(Double val);
	void setActualEquipQty(Double val);
	void setActualThisPerWorkQty(Double val);
	void setActualThisPerEquipQty(Double val);
	void setReviewStatus(String val);
	void setPercentComplete(Double val);
	void setEarlyStart(java.sql.Date val);
	void setEarlyFinish(java.sql.Date val);
	// The early_start/early_end columns; getEarlyStart/getEarlyFinish are the working restart/reend
	java.sql.Date getEarlyStartDate();
	java.sql.Date getEarlyEndDate();
	void setEarlyStartDate(java.sql.Date val);
	void setEarlyEndDate(java.sql.Date val);
	void setLateStart(java.sql.Date val);
	void setLateFinish(java.sql.Date val);
	/**
	 * setCriticalFlag below forwards here, so the critical flag and the driving path flag are one
	 * stored value.
	 */
	void setDrivingPathFlag(String val);
	void setFloatPathId(Integer val);
	void setFloatPathOrder(Integer val);

	// Not stored in the task table; kept for the run only
	Double getActualMatQty();
	void setActualMatQty(Double val);
	void setActualThisPerMatQty(Double val);
	void setReviewStart(java.sql.Date val);
	void setReviewDate(java.sql.Date val);

	// The same columns under the names the engine files use
	default String getName() { return getTaskName(); }
	default Integer getProjId() { return getProjectId(); }
	default String getConstraintCode() { return getConstraintType(); }
	/**
	 * getCpPercentValue and getCompletePct both return getFloat, so they always equal the float
	 * value and each other.
	 */
	default Double getCpPercentValue() { return getFloat(); }
	default Double getCompletePct() { return getFloat(); }
	/**
	 * Reads getReviewEndDate. The abstract setReviewDate above is not connected to it by any
	 * default.
	 */
	default java.sql.Date getReviewDate() { return getReviewEndDate(); }
	/**
	 * Forwards to setSuspendDate, so the value is read back with getSuspendDate.
	 */
	default void setResumeStart(java.sql.Date d) { setSuspendDate(d); }
	default void setCriticalFlag(String flag) { setDrivingPathFlag(flag); }
	/**
	 * isScheduled returns whatever isCritical returns.
	 */
	default boolean isScheduled() { return isCritical(); }
	/**
	 * Prefers the external early start and falls back to the external late finish. With start S
	 * and finish F the result is S; with start null it is F; with both null it is null.
	 */
	default java.sql.Date getExternalDate() { return getExternalEarlyStart() != null ? getExternalEarlyStart() : getExternalLateFinish(); }
	default java.sql.Date getRestartKey() { return getRestartDate(); }
	/**
	 * getReendKey, getPlannedFinish and getRemainingFinish all return getReendDate.
	 */
	default java.sql.Date getReendKey() { return getReendDate(); }
	/**
	 * setPlannedStart and setRemainingStart both forward to setReadyDate, so whichever runs last
	 * sets the ready date.
	 */
	default void setPlannedStart(java.sql.Date d) { setReadyDate(d); }
	default java.sql.Date getPlannedFinish() { return getReendDate(); }
	/**
	 * setPlannedEnd and setActualFinish both forward to setPlanStart, so the later call decides
	 * the stored plan start.
	 */
	default void setPlannedEnd(java.sql.Date d) { setPlanStart(d); }
	default java.sql.Date getRemainingFinish() { return getReendDate(); }
	default void setRemainingFinish(java.sql.Date d) { setBaselineFinish(d); }
	default java.sql.Date getRemainingStart() { return getRemLateStartDate(); }
	default void setRemainingStart(java.sql.Date d) { setReadyDate(d); }
	default void setActualFinish(java.sql.Date d) { setPlanStart(d); }
	/**
	 * getStartDate and setStartDate both go through the target start accessors.
	 */
	default java.sql.Date getStartDate() { return getTargetStart(); }
	default void setStartDate(java.sql.Date d) { setTargetStart(d); }
	default void setFinishDate(java.sql.Date d) { setTargetEnd(d); }
	/**
	 * getFinishDate returns the actual end, and getMilestoneDate the actual start.
	 */
	default java.sql.Date getFinishDate() { return getActualEnd(); }
	default java.sql.Date getMilestoneDate() { return getActualStart(); }
	default void setDuration(Double v) { setTargetDuration(v); }
	default void setBaselineDuration(Double v) { setRemainingDuration(v); }
}
