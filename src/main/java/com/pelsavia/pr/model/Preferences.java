/*
 * Application preference record read as one bean: nullable Integer counts and settings, unit
 * character strings from minute through year, BigDecimal hours per day, week, month and year, and
 * seven Y/N flags. Each flag is stored as its raw string in a field ending in Value, with a plain
 * get and set pair. A second getter without the Value suffix turns that string into a Boolean by
 * comparing it with "Y". There is no Boolean setter, so changing a flag means setting its string.
 */
package com.pelsavia.pr.model;

import java.math.BigDecimal;

public class Preferences implements java.io.Serializable {
    private Integer prefId;
    /**
     * These counts are Integer, so each reads null until set, and unboxing one into an int without
     * a check throws NullPointerException.
     */
    private Integer pastTimesheetCount;
    private Integer futureTimesheetCount;
    private Integer hourDecimalCount;
    private Integer weekStartDay;
    private Integer xferCompleteDayCount;
    private Integer xferNotStartDayCount;
    private Integer timesheetApprovalLevel;
    /**
     * A free-form string; nothing in this class parses or compares it.
     */
    private String databaseVersion;
    /**
     * The unit characters are plain Strings, and nothing here limits them to a single character.
     */
    private String dayCharacter;
    private String hourCharacter;
    private String minuteCharacter;
    private String monthCharacter;
    private String weekCharacter;
    private String yearCharacter;
    /**
     * Hours per period are kept as BigDecimal, the same type Calendar uses for its counts, while
     * DrUserHourConversion holds Double. Moving a value between them needs an explicit
     * doubleValue() or BigDecimal.valueOf.
     */
    private BigDecimal hoursPerDay;
    private BigDecimal hoursPerMonth;
    private BigDecimal hoursPerWeek;
    private BigDecimal hoursPerYear;
    /**
     * Raw flag text; getCompleteTaskHoursFlag reads it, so only "Y" counts as set.
     */
    private String completeTaskHoursFlagValue;
    private String dailyFlagValue;
    private String futureTsHoursFlagValue;
    private String notStartTaskHoursFlagValue;
    private String postEndTaskHoursFlagValue;
    private String preStartTaskHoursFlagValue;
    private String useCalendarHoursPerTimePeriodValue;
    public Integer getPrefId() { return prefId; }
    public void setPrefId(Integer v) { prefId = v; }
    public Integer getPastTimesheetCount() { return pastTimesheetCount; }
    public void setPastTimesheetCount(Integer v) { pastTimesheetCount = v; }
    public Integer getFutureTimesheetCount() { return futureTimesheetCount; }
    public void setFutureTimesheetCount(Integer v) { futureTimesheetCount = v; }
    public Integer getHourDecimalCount() { return hourDecimalCount; }
    public void setHourDecimalCount(Integer v) { hourDecimalCount = v; }
    public Integer getWeekStartDay() { return weekStartDay; }
    public void setWeekStartDay(Integer v) { weekStartDay = v; }
    public Integer getXferCompleteDayCount() { return xferCompleteDayCount; }
    public void setXferCompleteDayCount(Integer v) { xferCompleteDayCount = v; }
    public Integer getXferNotStartDayCount() { return xferNotStartDayCount; }
    public void setXferNotStartDayCount(Integer v) { xferNotStartDayCount = v; }
    public Integer getTimesheetApprovalLevel() { return timesheetApprovalLevel; }
    public void setTimesheetApprovalLevel(Integer v) { timesheetApprovalLevel = v; }
    public String getDatabaseVersion() { return databaseVersion; }
    public void setDatabaseVersion(String v) { databaseVersion = v; }
    public String getDayCharacter() { return dayCharacter; }
    public void setDayCharacter(String v) { dayCharacter = v; }
    public String getHourCharacter() { return hourCharacter; }
    public void setHourCharacter(String v) { hourCharacter = v; }
    public String getMinuteCharacter() { return minuteCharacter; }
    public void setMinuteCharacter(String v) { minuteCharacter = v; }
    public String getMonthCharacter() { return monthCharacter; }
    public void setMonthCharacter(String v) { monthCharacter = v; }
    public String getWeekCharacter() { return weekCharacter; }
    public void setWeekCharacter(String v) { weekCharacter = v; }
    public String getYearCharacter() { return yearCharacter; }
    public void setYearCharacter(String v) { yearCharacter = v; }
    public BigDecimal getHoursPerDay() { return hoursPerDay; }
    public void setHoursPerDay(BigDecimal v) { hoursPerDay = v; }
    public BigDecimal getHoursPerMonth() { return hoursPerMonth; }
    public void setHoursPerMonth(BigDecimal v) { hoursPerMonth = v; }
    public BigDecimal getHoursPerWeek() { return hoursPerWeek; }
    public void setHoursPerWeek(BigDecimal v) { hoursPerWeek = v; }
    public BigDecimal getHoursPerYear() { return hoursPerYear; }
    public void setHoursPerYear(BigDecimal v) { hoursPerYear = v; }
    public String getCompleteTaskHoursFlagValue() { return completeTaskHoursFlagValue; }
    public void setCompleteTaskHoursFlagValue(String v) { completeTaskHoursFlagValue = v; }
    /**
     * Example: completeTaskHoursFlagValue "Y" gives true, while "N", "y", "YES" or null give
     * false. The comparison is case-sensitive and null-safe because the literal is the receiver of
     * equals.
     */
    public Boolean getCompleteTaskHoursFlag() { return "Y".equals(completeTaskHoursFlagValue); }
    public String getDailyFlagValue() { return dailyFlagValue; }
    public void setDailyFlagValue(String v) { dailyFlagValue = v; }
    /**
     * Follows the same rule, so dailyFlagValue must be exactly "Y" for true. DrTimesheetDetail
     * keeps its daily flag as a primitive boolean instead of a string.
     */
    public Boolean getDailyFlag() { return "Y".equals(dailyFlagValue); }
    public String getFutureTsHoursFlagValue() { return futureTsHoursFlagValue; }
    public void setFutureTsHoursFlagValue(String v) { futureTsHoursFlagValue = v; }
    /**
     * Each of these Boolean getters returns a boxed value that is never null, so unboxing it is
     * safe even when the raw string is unset.
     */
    public Boolean getFutureTsHoursFlag() { return "Y".equals(futureTsHoursFlagValue); }
    public String getNotStartTaskHoursFlagValue() { return notStartTaskHoursFlagValue; }
    public void setNotStartTaskHoursFlagValue(String v) { notStartTaskHoursFlagValue = v; }
    public Boolean getNotStartTaskHoursFlag() { return "Y".equals(notStartTaskHoursFlagValue); }
    public String getPostEndTaskHoursFlagValue() { return postEndTaskHoursFlagValue; }
    public void setPostEndTaskHoursFlagValue(String v) { postEndTaskHoursFlagValue = v; }
    public Boolean getPostEndTaskHoursFlag() { return "Y".equals(postEndTaskHoursFlagValue); }
    public String getPreStartTaskHoursFlagValue() { return preStartTaskHoursFlagValue; }
    public void setPreStartTaskHoursFlagValue(String v) { preStartTaskHoursFlagValue = v; }
    public Boolean getPreStartTaskHoursFlag() { return "Y".equals(preStartTaskHoursFlagValue); }
    public String getUseCalendarHoursPerTimePeriodValue() { return useCalendarHoursPerTimePeriodValue; }
    public void setUseCalendarHoursPerTimePeriodValue(String v) { useCalendarHoursPerTimePeriodValue = v; }
    /**
     * Named without the Flag suffix but works the same way: true only for exactly "Y".
     */
    public Boolean getUseCalendarHoursPerTimePeriod() { return "Y".equals(useCalendarHoursPerTimePeriodValue); }
}
