/*
 * Holds an integer setting typed as text, clamped into [minValue, maxValue] when assigned. The
 * bounds come from setMinValue and setMaxValue, whose string forms fall back to the full int range
 * on null or unparsable text, and setMaxValue also records the digit count that areBothPresent
 * uses to cap the length of combined input. The constructor stores its value unclamped, because
 * the bounds are only set after construction.
 */
package com.pelsavia.infr.admin.form;

public class IntegerSetting extends TextField
{
    static final long serialVersionUID = 4657833742657361886L;
    /**
     * Length of the decimal form of Integer.MAX_VALUE, 2147483647.
     */
    private static final int INT_MAX_DIGITS = 10;
    private int minValue;
    private int maxValue;
    /**
     * Decimal length of maxValue, counting any minus sign; stays 0 until setMaxValue is called.
     */
    private int maxDigits;

    public IntegerSetting()
    {
    }

    public IntegerSetting(String value)
    {
        super.setValue(value);
    }

    public void setMinValue(int minValue)
    {
        this.minValue = minValue;
    }

    public void setMinValue(String minString)
    {
        if (minString != null)
        {
            try
            {
                setMinValue(Integer.parseInt(minString));
                return;
            }
            catch (NumberFormatException nfe)
            {
                // Blow-off
            }
        }
        setMinValue(Integer.MIN_VALUE);
    }

    public void setMaxValue(int maxValue)
    {
        this.maxValue = maxValue;
        // For example, a maximum of 65535 gives 5 digits.
        this.maxDigits = Integer.toString(this.maxValue).length();
    }

    public void setMaxValue(String maxString)
    {
        if (maxString != null)
        {
            try
            {
                if (maxString.compareToIgnoreCase("MAX_INT") == 0)
                {
                    setMaxValue(Integer.MAX_VALUE);
                    return;
                }
                setMaxValue(Integer.parseInt(maxString));
                return;
            }
            catch (NumberFormatException nfe)
            {
                // Blow-off
            }
        }
        setMaxValue(Integer.MAX_VALUE);
    }
   
    /**
     * Accepts the concatenated text only if it parses as an int no longer than maxDigits
     * characters, or, when maxDigits is 10, if it is ten characters long and parses as a long.
     */
    @Override
    public boolean areBothPresent(String fval, String sval)
    {
        if (!super.areBothPresent(fval, sval))
            return false;

        String combinedValue = fval + sval;
        int possibleInt = 0;
        try
        {
            possibleInt = Integer.parseInt(combinedValue);
        }
        catch (NumberFormatException nfe)
        {
            // A value outside the int range is still accepted
            // when the maximum has ten digits and the value
            // parses as a long of that length
            if (maxDigits == INT_MAX_DIGITS)
            {
                if (combinedValue.length() == maxDigits)
                {
                    return checkLongValue(combinedValue) != -1;
                }
            }
            return false;
        }
        if (maxDigits != 0)
        {
            return combinedValue.length() <= maxDigits;
        }
        else
        {
            return possibleInt <= maxValue;
        }
    }
    
    private int checkLongValue(String temp)
    {
        if (maxDigits != INT_MAX_DIGITS)
        {
            return -1;
        }
       
        // Only a value that parses as a long yields the maximum
        try
        {
            Long.parseLong(temp);
        }
        catch (NumberFormatException nfe)
        {
            return -1;
        }

        return maxValue;
    }

    @Override
    public Object clone()
        throws CloneNotSupportedException
    {
        return super.clone();
    }

    @Override
    public void assignValue(String newValue)
    {	    	
        // Empty text takes minValue, and numeric text is clamped.
        int value = 0;
        if (newValue.length() == 0)
        {
            value = minValue;
        }
        else
        {
            try
            {
                value = Integer.parseInt(newValue);
            }
            catch (NumberFormatException nfe)
            {
                // The value may be beyond the int range
                if (maxDigits == INT_MAX_DIGITS)
                {
                    // checkLongValue returns -1 unless the text parses as a long.
                    int checkValue = checkLongValue(newValue);
                    if (checkValue != -1)
                    {
                        // Text above the int range is set to maxValue, text below it to
                        // minValue, then clamped into [minValue, maxValue].
                        value = Math.min(Math.max(newValue.startsWith("-") ? minValue : checkValue, minValue), maxValue);
                        super.setValue(String.valueOf(value));

                        // Returns early because the clamped value has already been stored.
                        return;
                    }
                }
                // Text that is not a number leaves the stored value unchanged and only prints a
                // message.
                System.out.println("Invalid string for Integer node: " + newValue);
                return;
            }

            // For example, with bounds [1, 100], "250" becomes 100 and "-3" becomes 1.
            value = Math.min(Math.max(value, minValue), maxValue);
        }

        super.setValue(String.valueOf(value));
    }
}
