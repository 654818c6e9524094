/*
 * Models one resource assignment on a task: quantities, costs, durations, curves, and start,
 * finish, target, actual and late dates. Abstract accessors hold the stored values. The many
 * default methods only rename those values for the scheduler, reading and writing through the
 * abstract accessors. Because several names share one accessor, a setter under one name changes
 * what every alias of that accessor returns.
 */
package com.pelsavia.scheduler.inf;

public interface TaskResource {

	public boolean isPrimary();

	Integer getTaskId();

	Integer getResourceId();

	Integer getProjectId();

	Integer getRoleId();

	String getRsrcName();

	String getRateType();

	Double getPlannedQty();

	Double getActualQty();

	Double getRemainingQty();

	Double getAtCompletionQty();

	Integer getCalendarId();

	String getNotes();

	/**
	 * The start date also answers getRestartDate and getRemainingStart, and setRestartDate and
	 * setRemainingStart write it.
	 */
	java.sql.Date getStartDate();

	void setStartDate(java.sql.Date startDate);

	/**
	 * The finish date also answers getReendDate and getRemainingEnd, and setReendDate and
	 * setRemainingEnd write it.
	 */
	java.sql.Date getFinishDate();

	void setFinishDate(java.sql.Date finishDate);

	Double getPlannedCost();

	void setPlannedCost(Double plannedCost);

	java.sql.Date getTargetStart();

	void setTargetStart(java.sql.Date targetStart);

	java.sql.Date getTargetFinish();

	void setTargetFinish(java.sql.Date targetFinish);

	Double getActualCost();

	void setActualCost(Double actualCost);

	Double getRemainingCost();

	void setRemainingCost(Double remainingCost);

	Double getAtCompletionCost();

	void setAtCompletionCost(Double atCompletionCost);

	String getRsrcCode();

	void setRsrcCode(String resourceCode);

	Double getCostRate();

	void setCostRate(Double costPerQty);

	java.sql.Date getActualStartDate();

	void setActualStartDate(java.sql.Date actStartDate);

	java.sql.Date getActualFinishDate();

	void setActualFinishDate(java.sql.Date actFinishDate);

	Double getPlannedDuration();

	void setPlannedDuration(Double actReguHrCnt);

	Double getRemainingDuration();

	void setRemainingDuration(Double remDrtnHrCnt);

	Double getActualDuration();

	void setActualDuration(Double actReguHrCnt);

	Double getPercentComplete();

	void setPercentComplete(Double actualWorkQty);

	/**
	 * Late start is shared with getRemLateStartDate and with the setRemainingLateStart and
	 * setLateStartDate aliases below.
	 */
	java.sql.Date getLateStart();

	void setLateStart(java.sql.Date targetStart);

	java.sql.Date getLateFinish();

	void setLateFinish(java.sql.Date lateFinishDate);

	// Assignment columns under the names the scheduler uses
	Integer getTaskRsrcId();
	/**
	 * setTargetQty and setRemainingQtyPerHr have no default; each implementation decides where
	 * they store.
	 */
	void setTargetQty(Double v);
	void setRemainingQty(Double v);
	void setRemainingQtyPerHr(Double v);
	Integer getCurveId(); void setCurveId(Integer v);
	String getTargetCurve(); void setTargetCurve(String v);
	String getActualCurve(); void setActualCurve(String v);
	String getRemainingCurve(); void setRemainingCurve(String v);
	default Integer getTaskKey() { return getTaskId(); }
	default Integer getRsrcKey() { return getResourceId(); }
	/**
	 * Uses String.valueOf on the boxed id, so 42 becomes "42" and a null id becomes the text
	 * "null", not a null reference.
	 */
	default String getRsrcId() { return String.valueOf(getResourceId()); }
	default Integer getActivityKey() { return getProjectId(); }
	default String getResourceType() { return getRsrcCode(); }
	/**
	 * getDriving and getDrivingFlag both return the notes text.
	 */
	default String getDriving() { return getNotes(); }
	default String getDrivingFlag() { return getNotes(); }
	default String getAutoFlag() { return getRateType(); }
	default Double getCostPerQtyOverride() { return getCostRate(); }
	/**
	 * getActualStart, getActStartDate and setActualStart all go through the actual start date
	 * accessors; the three actual-end names below do the same with the actual finish date.
	 */
	default java.sql.Date getActualStart() { return getActualStartDate(); }
	default java.sql.Date getActStartDate() { return getActualStartDate(); }
	default void setActualStart(java.sql.Date d) { setActualStartDate(d); }
	default java.sql.Date getActualEnd() { return getActualFinishDate(); }
	default java.sql.Date getActEndDate() { return getActualFinishDate(); }
	default void setActualEnd(java.sql.Date d) { setActualFinishDate(d); }
	default java.sql.Date getRestartDate() { return getStartDate(); }
	default java.sql.Date getRemainingStart() { return getStartDate(); }
	default void setRestartDate(java.sql.Date d) { setStartDate(d); }
	default void setRemainingStart(java.sql.Date d) { setStartDate(d); }
	default java.sql.Date getReendDate() { return getFinishDate(); }
	default java.sql.Date getRemainingEnd() { return getFinishDate(); }
	default void setReendDate(java.sql.Date d) { setFinishDate(d); }
	default void setRemainingEnd(java.sql.Date d) { setFinishDate(d); }
	default java.sql.Date getRemLateStartDate() { return getLateStart(); }
	default void setRemainingLateStart(java.sql.Date d) { setLateStart(d); }
	default void setLateStartDate(java.sql.Date d) { setLateStart(d); }
	default java.sql.Date getRemLateEndDate() { return getLateFinish(); }
	default java.sql.Date getRemainingLateEnd() { return getLateFinish(); }
	default void setRemainingLateEnd(java.sql.Date d) { setLateFinish(d); }
	default void setLateFinishDate(java.sql.Date d) { setLateFinish(d); }
	default java.sql.Date getTargetStartDate() { return getTargetStart(); }
	default void setTargetStartDate(java.sql.Date d) { setTargetStart(d); }
	default java.sql.Date getTargetEndDate() { return getTargetFinish(); }
	default java.sql.Date getTargetEnd() { return getTargetFinish(); }
	default void setTargetEndDate(java.sql.Date d) { setTargetFinish(d); }
	/**
	 * The lag names map onto durations: every remaining-lag name uses the remaining duration, and
	 * the target-lag names use the planned duration.
	 */
	default Double getRemainingLag() { return getRemainingDuration(); }
	default Double getRemainLag() { return getRemainingDuration(); }
	default void setRemainingLag(Double v) { setRemainingDuration(v); }
	default void setRemainLag(Double v) { setRemainingDuration(v); }
	default Double getTargetLag() { return getPlannedDuration(); }
	default void setTargetLag(Double v) { setPlannedDuration(v); }
	default Double getTargetQty() { return getPlannedQty(); }
	/**
	 * The per-hour target quantity is kept through the at-completion cost accessors, so
	 * setTargetQtyPerHr changes what getAtCompletionCost returns.
	 */
	default Double getTargetQtyPerHr() { return getAtCompletionCost(); }
	default void setTargetQtyPerHr(Double v) { setAtCompletionCost(v); }
	/**
	 * getRemainingQtyPerHr reads the at-completion quantity; no default connects it to the
	 * abstract setRemainingQtyPerHr.
	 */
	default Double getRemainingQtyPerHr() { return getAtCompletionQty(); }
	default void setTargetCost(Double v) { setPlannedCost(v); }
	/**
	 * getActualReqQty, getActualOtQty and getActualThisPeriodQty read the actual quantity, the
	 * actual cost and the actual duration, in that order.
	 */
	default Double getActualReqQty() { return getActualQty(); }
	default Double getActualOtQty() { return getActualCost(); }
	default Double getActualThisPeriodQty() { return getActualDuration(); }
	default Double getPendCompletePct() { return getPercentComplete(); }
	/**
	 * Forwards to setRemainingCurve, so the flag and the remaining curve are one stored value.
	 */
	default void setRemainingFlag(String v) { setRemainingCurve(v); }
}
