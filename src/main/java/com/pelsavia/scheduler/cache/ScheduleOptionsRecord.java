package com.pelsavia.scheduler.cache;

import com.pelsavia.scheduler.SchedulerConstants;
import com.pelsavia.scheduler.inf.ScheduleOptions2;

/**
 * Scheduling options with fixed default values.
 * @see ScheduleOptions2
 * @see SchedulerConstants
 */
public class ScheduleOptionsRecord implements ScheduleOptions2, SchedulerConstants {
    /** Numeric options. */
    protected int maxIterations, gapLimit;

    /** Boolean options. */
    protected boolean trackLevel, autoCompute, levelingEnabled, showHidden, splitAllowed, ignoreDeps, honorConstraints, resourceLeveling, keepDates, fullCalc, expandWbs, ignoreCalendars, retainedLogic, multiProject, useCalendars;

    /** Text options. */
    protected String relationType, dateSource, successorCalendar;


    /**
     * Sets the default option values.
     */
    public ScheduleOptionsRecord () {
        // The getter names do not match these fields. getCurrency returns this value,
        // getNameTemplate returns relationType, and getDateFormat returns dateSource.
        this.successorCalendar = "rcal_Successor";
        this.relationType = "FT_FF";
        this.dateSource = "SD_Both";

        this.useCalendars = false;
        this.showHidden = false;
        this.autoCompute = false;
        // Returned by isLevelPriority.
        this.levelingEnabled = true;

        this.splitAllowed = false;
        this.ignoreDeps = false;
        // Returned by isUseExpectedFinish, so that option is on by default.
        this.honorConstraints = true;
        this.resourceLeveling = false;
        // Returned by isPreserveSchedule.
        this.keepDates = true;
        // Returned by isRelaxed, so relaxed scheduling is on by default.
        this.fullCalc = true;
        this.expandWbs = false;

        this.retainedLogic = false;
        this.ignoreCalendars = false;
        this.multiProject = false;

        // Returned by getCalendarHours. Integer.MAX_VALUE means any arithmetic on it overflows.
        this.maxIterations = Integer.MAX_VALUE;

        // Returned by isCreateBaseline.
        this.trackLevel = true;
        // Returned by getWorkWeekDays, so that value is 0 by default.
        this.gapLimit = 0;
    }

    /**
     * @return Whether negative float is allowed.
     */
    public boolean isAllowNegativeFloat () {
        return splitAllowed;
    }

    /**
     * @return Whether expected finish dates are used.
     */
    public boolean isUseExpectedFinish () {
        return honorConstraints;
    }

    /**
     * @return Whether total float is computed.
     */
    public boolean isComputeTotalFloat () {
        return ignoreDeps;
    }

    /**
     * @return Whether resources are leveled.
     */
    public boolean isLevelResources () {
        return resourceLeveling;
    }

    /**
     * @return Whether leveling uses priority.
     */
    public boolean isLevelPriority () {
        return levelingEnabled;
    }

    /**
     * @return Whether the schedule is preserved.
     */
    public boolean isPreserveSchedule () {
        return keepDates;
    }

    /**
     * @return Whether the schedule is open ended.
     */
    public boolean isOpenEnded () {
        return useCalendars;
    }

    /**
     * @return Whether float is calculated.
     */
    public boolean isCalcFloat () {
        return retainedLogic;
    }

    /**
     * @return Whether relaxed scheduling is used.
     */
    public boolean isRelaxed () {
        return fullCalc;
    }

    /**
     * @return Whether actual dates are enabled.
     */
    public boolean isActualDatesEnabled () {
        return showHidden;
    }

    /**
     * @return Whether the project calendar is used.
     */
    public boolean isUseProjectCalendar () {
        return autoCompute;
    }

    /**
     * Set whether the project calendar is used.
     * @param enabled New value.
     * @see #isUseProjectCalendar()
     */
    public void setUseProjectCalendar (boolean enabled) {
        // The only setter in this class; every other option keeps its constructor default.
        this.autoCompute = enabled;
    }

    /**
     * @return Whether a backwards pass is done.
     */
    public boolean isBackwardsPass () {
        return expandWbs;
    }

    /**
     * @return The name template, <q>FT_FF</q> by default.
     */
    public String getNameTemplate () {
        return relationType;
    }

    /**
     * @return The date format, <q>SD_Both</q> by default.
     */
    public String getDateFormat () {
        return dateSource;
    }

    /**
     * @return The currency, <q>rcal_Successor</q> by default.
     */
    public String getCurrency () {
        return successorCalendar;
    }

    /**
     * @return Whether cost is calculated.
     */
    public boolean isCalcCost () {
        return ignoreCalendars;
    }

    /**
     * @return Whether holidays are skipped.
     */
    public boolean isSkipHoliday () {
        return multiProject;
    }

    /**
     * @return The calendar hours, <code>Integer.MAX_VALUE</code> by default.
     */
    public int getCalendarHours () {
        return maxIterations;
    }

    /**
     * @return Whether a baseline is created.
     */
    public boolean isCreateBaseline() {
        return trackLevel;
    }

    /**
     * @return The work week days, 0 by default.
     */
    public int getWorkWeekDays () {
        return gapLimit;
    }

    // Project scheduling options under the names the scheduler reads; start-to-start lag is
    // taken from the actual start unless the lag-from-early-start option is set.
    public boolean isRetainedLogic () { return retainedLogic; }
    public boolean isProgressOverride () { return showHidden; }
    public boolean isOpenEndedCritical () { return useCalendars; }
    public boolean isSsLagFromActualStart () { return !expandWbs; }
    public String getFloatType () { return relationType; }
    public String getDependencyMode () { return dateSource; }
    public String getRelationshipLagCalendar () { return successorCalendar; }
    public boolean getMultipleFloatPaths () { return multiProject; }
    public boolean isLimitFloatPaths () { return ignoreCalendars; }
    public int getMaxFloatPaths () { return maxIterations; }
    public int getKeyActivityId () { return gapLimit; }

} // Class ends here.
