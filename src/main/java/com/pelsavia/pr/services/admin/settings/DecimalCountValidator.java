package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Denotes the number of decimal points. 
 */
public class DecimalCountValidator extends NumericPropertyValidator
{
    /**
     * Sets the minimum required value to zero.
     */
    public DecimalCountValidator()
    {
        // Accepts the integers 0, 1 and 2, both ends inclusive.
        super (0.0, 2.0);               // only 2 decimal places are supported.
    }

    @Override
    public void validate(SettingsDynaProperty property, Object value) throws
                                                    PropertyValidationException
    {
        // The value must be an Integer; another type throws ClassCastException and null throws
        // NullPointerException.
        boolean isValid = isInRange(((Integer)value).doubleValue());
        if (!isValid)
        {
            throw new PropertyValidationException
                             (property, value, getErrorMessage(), getArguments());
        }
    }
}
