package com.pelsavia.scheduler.inf;

/**
 * A project row; only the last recalc date and the schedule end date have setters, matching what
 * updateProjects writes.
 */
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
}
