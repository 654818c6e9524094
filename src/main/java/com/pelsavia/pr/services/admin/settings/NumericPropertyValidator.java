package com.pelsavia.pr.services.admin.settings;

import com.pelsavia.pr.common.beans.PropertyValidationException;
import com.pelsavia.pr.common.beans.PropertyValidator;
import com.pelsavia.pr.common.beans.SettingsDynaProperty;

/**
 * Validates that a numeric value lies within a range.
 *
 */
public class NumericPropertyValidator implements PropertyValidator
{
    private double minimum;
    private double maximum;

    /**
     * <p>Creates an instance of this validator.</p>
     * <p>Sets the min and max to positive/negative infinity</p>
     */
    public NumericPropertyValidator()
    {
        // With both bounds infinite every value but NaN passes, and the message key becomes
        // "txt.mustbenumber".
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    /**
     * <p>Creates an instance of this validator.</p>
     * @param minimum
     * @param maximum
     */
    public NumericPropertyValidator(double minimum, double maximum)
    {
        this.minimum = minimum;
        this.maximum = maximum;
    }
    
    /**
     * <p>Validates the single value.</p>
     *
     */
    public void validate(SettingsDynaProperty property, Object value, int index) throws
                                                    PropertyValidationException
    {
        // The value must be a Number, such as a Double or an Integer; null throws
        // NullPointerException.
        boolean isValid = isInRange(((Number)value).doubleValue());
        if (!isValid)
        {
            throw new PropertyValidationException
                             (property, value, getErrorMessage(), index, getArguments());
        }
    }

    /**
     * <p>Validates the single value.</p>
     *
     */
    public void validate(SettingsDynaProperty property, Object value, String key) throws
                                                    PropertyValidationException
    {
        boolean isValid = isInRange(((Number)value).doubleValue());
        if (!isValid)
        {
            throw new PropertyValidationException
                             (property, value, getErrorMessage(), key, getArguments());
        }
    }

    /**
     * <p>overides the PropertyValidator method of the class.</p>
     *
     */
    @Override
    public void validate(SettingsDynaProperty property, Object value) throws
                                                    PropertyValidationException
    {
        // Subclasses for Integer settings override this method with an Integer cast.
        boolean isValid = isInRange((Double)value);
        if (!isValid)
        {
            throw new PropertyValidationException
                             (property, value, getErrorMessage(), getArguments());
        }
    }
    
    /**
     * <p>Checks if the value is is the range</p>
     *
     * @param value    :    the value to check
     */
    protected boolean isInRange(double value)
    {
        // Double.compare puts NaN above every number, so NaN passes only when the maximum is NaN
        // or positive infinity... more exactly, it fails whenever the maximum is finite.
        int statusMin = Double.compare(this.minimum, value);
        int statusMax = Double.compare(this.maximum, value);
        // Both bounds are inclusive, e.g. with 0.5 to 24.0, both 0.5 and 24.0 pass.
        if (statusMin <= 0 && statusMax >= 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * <p>Returns the key of the error message.</p>
     *
     */
    protected String getErrorMessage()
    {
        // Returns a message key, not text; each key matches the arguments built by getArguments.
        if (this.maximum == Double.POSITIVE_INFINITY &&
            this.minimum == Double.NEGATIVE_INFINITY)
        {
            return "txt.mustbenumber";
        }
        else if (this.maximum == Double.POSITIVE_INFINITY)
        {
            return "txt.mustbegreaterthan";
        }
        else if (this.minimum == Double.NEGATIVE_INFINITY)
        {
            return "txt.mustbelessthan";
        }
        else
        {
            return "txt.mustbebetween";
        }
    }

    /**
     * <p>Returns the finite range bounds used as message arguments.</p>
     *
     */
    protected Object[] getArguments()
    {
        // Only finite bounds are passed, in minimum then maximum order, e.g. 0 to 200 gives {0.0,
        // 200.0}.
        if (this.maximum == Double.POSITIVE_INFINITY &&
            this.minimum == Double.NEGATIVE_INFINITY)
        {
            return new Double[]{};
        }
        else if (this.maximum == Double.POSITIVE_INFINITY)
        {
            return new Double[]{this.minimum};
        }
        else if (this.minimum == Double.NEGATIVE_INFINITY)
        {
            return new Double[]{this.maximum};
        }
        else
        {
            return new Double[]{this.minimum, this.maximum};
        }
    }
}
