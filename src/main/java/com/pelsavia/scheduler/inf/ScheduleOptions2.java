/*
 * Carries the run's scheduling switches, formats and float-path settings as abstract getters, plus
 * default methods that answer the engine's option names by delegating to them. Several default
 * names read the same getter and so always agree. setRespectConstraints writes the same value that
 * isUseProjectCalendar reads.
 */
package com.pelsavia.scheduler.inf;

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

	// The same options under the names the engine files read
	default boolean isActualDates() { return isRelaxed(); }
	/**
	 * isActualDates, isDrivenByActuals and isCalendarDriven are one value, because each returns
	 * isRelaxed.
	 */
	default boolean isDrivenByActuals() { return isRelaxed(); }
	default boolean isCalendarDriven() { return isRelaxed(); }
	/**
	 * isActualsOnly and isIncludeCompleted both return isProgressOverride. isExcludeCompleted
	 * reads isRetainedLogic instead, so nothing ties it to isIncludeCompleted.
	 */
	default boolean isActualsOnly() { return isProgressOverride(); }
	default boolean isIncludeCompleted() { return isProgressOverride(); }
	default boolean isExcludeCompleted() { return isRetainedLogic(); }
	default String getScheduleDateType() { return getDependencyMode(); }
	default boolean isAllowFloatDates() { return isOpenEndedCritical(); }
	/**
	 * isUseTargetStart and isStartLagCalc both return isBackwardsPass.
	 */
	default boolean isUseTargetStart() { return isBackwardsPass(); }
	default boolean isStartLagCalc() { return isBackwardsPass(); }
	default boolean isUseFreeFloat() { return isComputeTotalFloat(); }
	default boolean isRespectConstraints() { return isUseProjectCalendar(); }
	default void setRespectConstraints(boolean b) { setUseProjectCalendar(b); }
	default boolean isUseEachProjectEndDate() { return isPreserveSchedule(); }
	default boolean isHourly() { return isCreateBaseline(); }
	default boolean isEnforceProjectStart() { return isLevelPriority(); }
	/**
	 * Two hops: isBackdateAllowed returns isEnforceProjectStart, which returns isLevelPriority. An
	 * implementation that overrides isEnforceProjectStart therefore changes this result too.
	 */
	default boolean isBackdateAllowed() { return isEnforceProjectStart(); }
	/**
	 * isCostDisabled returns isLevelResources; isCalcCost is a separate getter and is not
	 * consulted.
	 */
	default boolean isCostDisabled() { return isLevelResources(); }
	default boolean isWorkTimeEnabled() { return isAllowNegativeFloat(); }
}
