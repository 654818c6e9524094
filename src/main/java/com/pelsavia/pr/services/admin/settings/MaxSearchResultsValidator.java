/*
 * Restricts integer search-result limits to the inclusive range 1 to 500, so 0 and 501 fail while
 * 1 and 500 pass.
 */
package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Restricts the maximum number of search results to the range 1 to 500.
 */
public class MaxSearchResultsValidator extends NumericPropertyValidator
{
    public MaxSearchResultsValidator()
    {
        super(1.0, 500.0);
    }

    /**
     * Overridden because the inherited single-value check casts to Double and would throw
     * ClassCastException on an Integer.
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
