/*
 * Calendar record holding a nullable Integer id, a calendarData string and BigDecimal hour counts
 * per day, week, month and year; Resource refers to one through getCalendar.
 */
package com.pelsavia.pr.model;

import java.math.BigDecimal;

public class Calendar implements java.io.Serializable {
    private Integer clndrId;
    private String calendarData;
    /**
     * The four counts are independent fields and no setter derives one from another, so setting a
     * day count of 8 leaves the week count unchanged.
     */
    private BigDecimal dayHrCnt;
    private BigDecimal weekHrCnt;
    private BigDecimal monthHrCnt;
    private BigDecimal yearHrCnt;
    public Integer getClndrId() { return clndrId; }
    public void setClndrId(Integer v) { clndrId = v; }
    public String getCalendarData() { return calendarData; }
    public void setCalendarData(String v) { calendarData = v; }
    public BigDecimal getDayHrCnt() { return dayHrCnt; }
    public void setDayHrCnt(BigDecimal v) { dayHrCnt = v; }
    public BigDecimal getWeekHrCnt() { return weekHrCnt; }
    public void setWeekHrCnt(BigDecimal v) { weekHrCnt = v; }
    public BigDecimal getMonthHrCnt() { return monthHrCnt; }
    public void setMonthHrCnt(BigDecimal v) { monthHrCnt = v; }
    public BigDecimal getYearHrCnt() { return yearHrCnt; }
    public void setYearHrCnt(BigDecimal v) { yearHrCnt = v; }
}
