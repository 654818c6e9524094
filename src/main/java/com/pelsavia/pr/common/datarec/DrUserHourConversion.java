/*
 * Serializable holder of hours per day, week, month and year as nullable Double values;
 * InitParameters carries one to the timesheet client.
 */
package com.pelsavia.pr.common.datarec;

public class DrUserHourConversion implements java.io.Serializable {
    /**
     * Double, unlike the BigDecimal counts in Calendar and Preferences, so copying between them
     * needs doubleValue() or BigDecimal.valueOf, and any field may be null.
     */
    private Double hoursPerDay;
    private Double hoursPerWeek;
    private Double hoursPerMonth;
    private Double hoursPerYear;
    public Double getHoursPerDay() { return hoursPerDay; }
    public void setHoursPerDay(Double v) { hoursPerDay = v; }
    public Double getHoursPerWeek() { return hoursPerWeek; }
    public void setHoursPerWeek(Double v) { hoursPerWeek = v; }
    public Double getHoursPerMonth() { return hoursPerMonth; }
    public void setHoursPerMonth(Double v) { hoursPerMonth = v; }
    public Double getHoursPerYear() { return hoursPerYear; }
    public void setHoursPerYear(Double v) { hoursPerYear = v; }
}
