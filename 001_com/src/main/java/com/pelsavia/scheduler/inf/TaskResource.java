package com.pelsavia.scheduler.inf;

/**
 * One resource assignment on a task, loaded per project and saved back through updateTaskRsrcs.
 */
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

	java.sql.Date getStartDate();

	void setStartDate(java.sql.Date startDate);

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

	/**
	 * Durations are Double values; the setter parameter names suggest hour counts.
	 */
	Double getPlannedDuration();

	void setPlannedDuration(Double actReguHrCnt);

	Double getRemainingDuration();

	void setRemainingDuration(Double remDrtnHrCnt);

	Double getActualDuration();

	void setActualDuration(Double actReguHrCnt);

	Double getPercentComplete();

	void setPercentComplete(Double actualWorkQty);

	java.sql.Date getLateStart();

	void setLateStart(java.sql.Date targetStart);

	java.sql.Date getLateFinish();

	void setLateFinish(java.sql.Date lateFinishDate);
}
