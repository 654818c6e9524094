/*
 * Accepts integer activity-day values from 0 to 5000 inclusive, so 5000 passes and 5001 fails.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Restricts the number of activity days to the range 0 to 5000.
 */
public class ActivityDaysValidator extends NumericPropertyValidator
{
    /**
     * Sets the accepted range to 0 through 5000.
     */
    public ActivityDaysValidator()
    {
        super (0.0, 5000.0);
    }

    /**
     * Overridden because the inherited single-value check casts to Double, which fails on the
     * Integer values checked here; a null value throws NullPointerException.
     */
    @Override
    public void validate(SettingsDynaProperty property, Object value) throws
                                                    PropertyValidationException
    {
        boolean isValid = isInRange(((Integer)value).doubleValue());
        if (!isValid)
        {
            throw new PropertyValidationException
                             (property, value, getErrorMessage(), getArguments());
        }
    }
}
