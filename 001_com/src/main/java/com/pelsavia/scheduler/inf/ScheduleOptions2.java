package com.pelsavia.scheduler.inf;

/**
 * Options that steer one schedule run, read through ScheduleData.getOptions.
 */
public interface ScheduleOptions2 {

	boolean isAllowNegativeFloat();

	boolean isUseExpectedFinish();

	boolean isComputeTotalFloat();

	boolean isLevelResources();

	boolean isLevelPriority();

	boolean isPreserveSchedule();

	boolean isOpenEnded();

	boolean isCalcFloat();

	boolean isRelaxed();

	boolean isActualDatesEnabled();

	boolean isUseProjectCalendar();

	/**
	 * The only option with a setter, so it can be changed after loading.
	 */
	void setUseProjectCalendar(boolean useProjectCal);

	boolean isBackwardsPass();

	String getNameTemplate();

	String getDateFormat();

	String getCurrency();

	boolean isCalcCost();

	boolean isSkipHoliday();

	int getCalendarHours();

	boolean isCreateBaseline();

	int getWorkWeekDays();

	// Project scheduling options under the names the scheduler reads
	boolean isRetainedLogic();
	boolean isProgressOverride();
	boolean isOpenEndedCritical();
	boolean isSsLagFromActualStart();
	String getFloatType();
	String getDependencyMode();
	String getRelationshipLagCalendar();
	boolean getMultipleFloatPaths();
	boolean isLimitFloatPaths();
	int getMaxFloatPaths();
	int getKeyActivityId();
}
