package com.pelsavia.common.bo;

/**
 * The working hours of a day, week, month and year (of a resource or the whole database).
 */
public interface HoursPerPeriod
{
    /**
     * Hours are doubles, so fractional values such as 7.5 can be returned.
     */
    double getHoursPerDay();

    double getHoursPerWeek();

    double getHoursPerMonth();

    double getHoursPerYear();
}
