package com.pelsavia.jpeg2k.controls.table;

/** Regular and overtime hour totals of one task row or one day of the timesheet. */
public class DayHourTotals
{
    /**
     * Set only for row totals; day totals leave it null.
     */
    public String taskName;
    public double regularHours, overtimeHours;
}
