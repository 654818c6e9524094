/*
 * Accepts integer timesheet counts from 0 to 200 inclusive; a failure reports the between-range
 * message key with both bounds as arguments.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Restricts the timesheet count to the range 0 to 200.
 */
public class TimesheetCountValidator extends NumericPropertyValidator
{
    public TimesheetCountValidator()
    {
        super(0.0, 200.0);
    }

    /**
     * Reads the value as an Integer, because the inherited version would cast it to Double; a null
     * value throws NullPointerException.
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
