/*
 * Exposes a project row to the scheduler as getters, with setters only for the scheduled end and
 * the last recalc date. Default methods answer the engine's other names by delegating to those
 * getters. Several aliases share one backing getter, so changing that getter changes every alias
 * at once.
 */
package com.pelsavia.scheduler.inf;

public interface Project2 {

	boolean isActive();

	Integer getProjId();

	String getProjShortName();

	java.sql.Date getPlanStart();

	java.sql.Date getPlanFinish();

	Double getDefCostPerQty();

	String getStepCompleteFlag();

	String getAllowCompleteFlag();

	Integer getOrigProjId();

	String getCriticalPathType();

	Double getCriticalDurationHours();

	Integer getCalendarId();

	String getRemTargetLinkFlag();

	String getStatusCode();

	java.sql.Date getLastRecalcDate();

	void setLastRecalcDate(java.sql.Date lastRecalcDate);

	java.sql.Date getScdEndDate();

	void setScdEndDate(java.sql.Date scdEndDate);

	// Project columns under the names the engine uses; the data date is the last recalc date
	default java.sql.Date getDataDate() { return getLastRecalcDate(); }
	default java.sql.Date getProjectDataDate() { return getLastRecalcDate(); }
	default java.sql.Date getProjectRestart() { return getLastRecalcDate(); }
	/**
	 * Forwards to setLastRecalcDate, so after setScheduleDate(d) getDataDate, getProjectDataDate
	 * and getProjectRestart all report d.
	 */
	default void setScheduleDate(java.sql.Date d) { setLastRecalcDate(d); }
	/**
	 * getProjectStart, getStartDate and getProjectFirstDate are interchangeable: each returns the
	 * plan start.
	 */
	default java.sql.Date getProjectStart() { return getPlanStart(); }
	default java.sql.Date getStartDate() { return getPlanStart(); }
	default java.sql.Date getProjectFirstDate() { return getPlanStart(); }
	// the backward pass starts from the must-finish-by date when one is set, else from the scheduled finish
	default java.sql.Date getProjectEnd() { return getPlanFinish() != null ? getPlanFinish() : getScdEndDate(); }
	default Double getCostPerQty() { return getDefCostPerQty(); }
	default String getCriticalDefinition() { return getCriticalPathType(); }
	default String getCriticalType() { return getCriticalPathType(); }
	/**
	 * The float limit and the threshold both return the critical duration hours, so the two can
	 * never differ.
	 */
	default Double getCriticalFloatLimit() { return getCriticalDurationHours(); }
	default Double getCriticalThreshold() { return getCriticalDurationHours(); }
	default String getProjName() { return getProjShortName(); }
	/**
	 * The review flag is the allow-complete flag and the driving flag is the step-complete flag;
	 * neither has a setter on this interface.
	 */
	default String getReviewFlag() { return getAllowCompleteFlag(); }
	default String getDrivingFlag() { return getStepCompleteFlag(); }
	default String getTargetScheduleFlag() { return getRemTargetLinkFlag(); }
	default String getWorkStatus() { return getStatusCode(); }
}
