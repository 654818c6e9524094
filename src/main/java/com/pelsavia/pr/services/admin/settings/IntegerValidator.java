package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Provides a validator of an integer value.
 */
public class IntegerValidator extends NumericPropertyValidator
{

    /**
     * Default constructor.
     */
    public IntegerValidator()
    {
    }
    /**
     * Sets the accepted range.
     * 
     * @param minimum The minimum value accepted
     * @param maximum The maximum value accepted
     */
    public IntegerValidator(double minimum, double maximum)
    {
        // Bounds are inclusive. The no-argument constructor leaves the range unbounded, so every
        // Integer passes.
        super(minimum, maximum);
    }

    /**
     * <p>Validation Rule for a single value of
     * type Integer.</p>
     * 
     * @param property           The property 
     * @param value              The single index value to validate.
     * @throws PropertyValidationException If the value is out of range.
     */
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
