package com.pelsavia.pr.services.admin.settings;

/**
 * Restricts the maximum hours per day to the range 0.5 to 24.
 */
public class MaxHoursPerDayValidator extends NumericPropertyValidator
{
    /**
     * The minimum value required is a half hour
     */
    public MaxHoursPerDayValidator()
    {
        // Bounds are inclusive; this class keeps the inherited validate, which casts the value to
        // Double, so Integer values are rejected with ClassCastException.
        super(0.5, 24.0);
    }
}
