/*
 * Serializable holder of application preferences that implements the method-less IDrAppPrefer,
 * with one plain getter and setter per field and no checks or derived values. Boolean and Integer
 * fields start null, so an unset preference can be told apart from false or 0; the primitive
 * boolean and double fields start at false and 0.0 and cannot be. Setters store the lists they are
 * given, not copies, so later changes to a list by its owner show through the getters. Java
 * serialization of this object also writes both lists and their elements.
 */
package com.pelsavia.pr.common.datarec;

import com.pelsavia.pr.common.to.CustomActionDef;
import java.util.List;

public class DrAppPrefer implements com.pelsavia.pr.common.dataif.IDrAppPrefer, java.io.Serializable {
    /**
     * Wrapper Boolean flags: null until a setter runs, so readers must allow for three states.
     */
    private Boolean completeTaskHrsFlag;
    private Boolean futureTsHrsFlag;
    private Boolean notstartTaskHrsFlag;
    private Boolean postendTaskHrsFlag;
    private Boolean prestartTaskHrsFlag;
    private Boolean tsDailyFlag;
    private Boolean useCalendarHoursPerTimePeriod;
    /**
     * Primitive flags default to false, so a value that was never set reads as false.
     */
    private boolean enablePasswordPolicy;
    private boolean enableTSAuditFlag;
    private boolean logHoursCompletedAsgnFlag;
    private boolean maxTimesheetResourceHourFlag;
    /**
     * Typed list of custom action definitions; null until set.
     */
    private List<CustomActionDef> customActions;
    /**
     * Raw list: its element type is not declared, so readers must cast each element.
     */
    private List defaultMinuteCnt;
    private String databaseVersion;
    private String dayChar;
    private String hourChar;
    private String minuteChar;
    private String monthChar;
    private String weekChar;
    private String yearChar;
    /**
     * Held as text; this class never parses it or relates it to maxTimesheetResourceHourFlag.
     */
    private String maxTimesheetResourceHours;
    /**
     * Integer counts and levels: null when unset, and unboxing one while it is null throws
     * NullPointerException.
     */
    private Integer futureTsCnt;
    private Integer pastTsCnt;
    private Integer hrDecimalCnt;
    private Integer tsApprovalLevel;
    private Integer weekStartDayNum;
    private Integer xferCompleteDayCnt;
    private Integer xferNotstartDayCnt;
    /**
     * Primitive hour counts, 0.0 until set, so dividing by one of them before it is set gives
     * infinity or NaN.
     */
    private double dayHrCnt;
    private double weekHrCnt;
    private double monthHrCnt;
    private double yearHrCnt;
    public Boolean getCompleteTaskHrsFlag() { return completeTaskHrsFlag; }
    /**
     * Accepts null, which puts the flag back in its unset state.
     */
    public void setCompleteTaskHrsFlag(Boolean v) { completeTaskHrsFlag = v; }
    public Boolean getFutureTsHrsFlag() { return futureTsHrsFlag; }
    public void setFutureTsHrsFlag(Boolean v) { futureTsHrsFlag = v; }
    public Boolean getNotstartTaskHrsFlag() { return notstartTaskHrsFlag; }
    public void setNotstartTaskHrsFlag(Boolean v) { notstartTaskHrsFlag = v; }
    public Boolean getPostendTaskHrsFlag() { return postendTaskHrsFlag; }
    public void setPostendTaskHrsFlag(Boolean v) { postendTaskHrsFlag = v; }
    public Boolean getPrestartTaskHrsFlag() { return prestartTaskHrsFlag; }
    public void setPrestartTaskHrsFlag(Boolean v) { prestartTaskHrsFlag = v; }
    public Boolean getTsDailyFlag() { return tsDailyFlag; }
    public void setTsDailyFlag(Boolean v) { tsDailyFlag = v; }
    public Boolean getUseCalendarHoursPerTimePeriod() { return useCalendarHoursPerTimePeriod; }
    public void setUseCalendarHoursPerTimePeriod(Boolean v) { useCalendarHoursPerTimePeriod = v; }
    public boolean getEnablePasswordPolicy() { return enablePasswordPolicy; }
    public void setEnablePasswordPolicy(boolean v) { enablePasswordPolicy = v; }
    public boolean getEnableTSAuditFlag() { return enableTSAuditFlag; }
    public void setEnableTSAuditFlag(boolean v) { enableTSAuditFlag = v; }
    public boolean getLogHoursCompletedAsgnFlag() { return logHoursCompletedAsgnFlag; }
    public void setLogHoursCompletedAsgnFlag(boolean v) { logHoursCompletedAsgnFlag = v; }
    public boolean getMaxTimesheetResourceHourFlag() { return maxTimesheetResourceHourFlag; }
    public void setMaxTimesheetResourceHourFlag(boolean v) { maxTimesheetResourceHourFlag = v; }
    public List<CustomActionDef> getCustomActions() { return customActions; }
    /**
     * Keeps the caller's list itself; a later change to that list changes these preferences.
     */
    public void setCustomActions(List<CustomActionDef> v) { customActions = v; }
    public List getDefaultMinuteCnt() { return defaultMinuteCnt; }
    /**
     * The same shared-reference rule as for custom actions applies, and the elements are not
     * checked.
     */
    public void setDefaultMinuteCnt(List v) { defaultMinuteCnt = v; }
    public String getDatabaseVersion() { return databaseVersion; }
    public void setDatabaseVersion(String v) { databaseVersion = v; }
    public String getDayChar() { return dayChar; }
    public void setDayChar(String v) { dayChar = v; }
    public String getHourChar() { return hourChar; }
    public void setHourChar(String v) { hourChar = v; }
    public String getMinuteChar() { return minuteChar; }
    public void setMinuteChar(String v) { minuteChar = v; }
    public String getMonthChar() { return monthChar; }
    public void setMonthChar(String v) { monthChar = v; }
    public String getWeekChar() { return weekChar; }
    public void setWeekChar(String v) { weekChar = v; }
    public String getYearChar() { return yearChar; }
    public void setYearChar(String v) { yearChar = v; }
    public String getMaxTimesheetResourceHours() { return maxTimesheetResourceHours; }
    /**
     * Any text is accepted, including null or text that is not a number.
     */
    public void setMaxTimesheetResourceHours(String v) { maxTimesheetResourceHours = v; }
    public Integer getFutureTsCnt() { return futureTsCnt; }
    public void setFutureTsCnt(Integer v) { futureTsCnt = v; }
    public Integer getPastTsCnt() { return pastTsCnt; }
    public void setPastTsCnt(Integer v) { pastTsCnt = v; }
    public Integer getHrDecimalCnt() { return hrDecimalCnt; }
    public void setHrDecimalCnt(Integer v) { hrDecimalCnt = v; }
    public Integer getTsApprovalLevel() { return tsApprovalLevel; }
    public void setTsApprovalLevel(Integer v) { tsApprovalLevel = v; }
    public Integer getWeekStartDayNum() { return weekStartDayNum; }
    /**
     * Stored as given; no range is enforced for the day number.
     */
    public void setWeekStartDayNum(Integer v) { weekStartDayNum = v; }
    public Integer getXferCompleteDayCnt() { return xferCompleteDayCnt; }
    public void setXferCompleteDayCnt(Integer v) { xferCompleteDayCnt = v; }
    public Integer getXferNotstartDayCnt() { return xferNotstartDayCnt; }
    public void setXferNotstartDayCnt(Integer v) { xferNotstartDayCnt = v; }
    public double getDayHrCnt() { return dayHrCnt; }
    /**
     * Negative or NaN values are stored without checks.
     */
    public void setDayHrCnt(double v) { dayHrCnt = v; }
    public double getWeekHrCnt() { return weekHrCnt; }
    public void setWeekHrCnt(double v) { weekHrCnt = v; }
    public double getMonthHrCnt() { return monthHrCnt; }
    public void setMonthHrCnt(double v) { monthHrCnt = v; }
    public double getYearHrCnt() { return yearHrCnt; }
    public void setYearHrCnt(double v) { yearHrCnt = v; }
}
