/*
 * Holds a duration as a count of milliseconds, edited as text such as "1d2h3m4s500". assignValue
 * parses that text into milliseconds, clamps the result into [minValue, maxValue], and stores the
 * number as the field value with a compact label built by formatDuration. The bounds come from
 * setMinValue and setMaxValue, and setMaxValue also records how many digits the maximum has, which
 * areBothPresent uses to cap the length of combined input. The constructor builds its label before
 * any bounds are set, so non-numeric initial text is labelled from minValue's default of 0.
 */
package com.pelsavia.infr.admin.form;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DurationSetting extends TextField
{
    static final long serialVersionUID = 2242635225388004869L;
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

    public DurationSetting()
    {
    }

    public DurationSetting(String value)
    {
        super.setValue(value);
        // For example, an initial value of "90000" gets the label "1m30s".
        setLabel(normalizeDuration(value));
     }

    public void setMinValue(int minValue)
    {
        this.minValue = minValue;
    }

    /**
     * Null or non-numeric text sets Integer.MIN_VALUE, which leaves no lower bound.
     */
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
        // For example, a maximum of 86400000 gives 8 digits and a maximum of -5 gives 2.
        this.maxDigits = Integer.toString(this.maxValue).length();
    }

    public void setMaxValue(String maxString)
    {
        if (maxString != null)
        {
            try
            {
                // "MAX_INT", in any case, is checked before the numeric parse because it is not a
                // number.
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
        // Null or unparsable text sets Integer.MAX_VALUE, and maxDigits becomes 10.
        setMaxValue(Integer.MAX_VALUE);
    }
   
    /**
     * Accepts the concatenated text only if the parent accepts it and it stays within maxDigits
     * characters. For example, with maxDigits 3, "12" plus "34" gives "1234", which is rejected.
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
                    // For example, "9999999999" fails the int parse but parses as a long, so it is
                    // accepted; "99999x9999" fails both parses and is rejected.
                    return checkLongValue(combinedValue) != -1;
                }
            }
            return false;
        }
        // Once setMaxValue has run, maxDigits is nonzero, so only the length is checked; the
        // comparison with maxValue applies only while both are still 0.
        if (maxDigits != 0)
        {
            return combinedValue.length() <= maxDigits;
        }
        else
        {
            return possibleInt <= maxValue;
        }
    }
    
    /**
     * Returns -1 when maxDigits is not 10 or the text is not a long, and returns maxValue
     * otherwise.
     */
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
        long value = 0;
        // Empty text takes minValue directly, without clamping.
        if (newValue.length() == 0)
        {
            value = minValue;
        }
        else
        {
            // The units must appear in the order days, hours, minutes, seconds, and trailing bare
            // digits are milliseconds. Text that does not match, such as "2h1d", leaves value at
            // 0, which is then clamped.
            Pattern pattern = Pattern.compile("(\\d+d)?(\\d+h)?(\\d+m)?(\\d+s)?(\\d*)?");
            // Trimming and lowercasing let " 1H " match as one hour.
            Matcher matcher = pattern.matcher(newValue.trim().toLowerCase());

            value = 0;

            if (matcher.matches())
            {
                String atom;
                // Each matched group adds its unit's milliseconds; for example, "1h30m15" gives
                // 3600000 + 1800000 + 15 = 5400015.
                for (int i = 1; i <= matcher.groupCount(); i++)
                {
                    atom = matcher.group(i);
                    if (atom != null && atom.length() > 0)
                    {
                        if (atom.endsWith("d")) // days
                            value += Integer.parseInt(atom.substring(0, atom.length() - 1)) * 24L * 60L * 60L * 1000L;
                        else if (atom.endsWith("h")) // hours
                            value += Integer.parseInt(atom.substring(0, atom.length() - 1)) * 60L * 60L * 1000L;
                        else if (atom.endsWith("m")) // minutes
                            value += Integer.parseInt(atom.substring(0, atom.length() - 1)) * 60L * 1000L;
                        else if (atom.endsWith("s")) // seconds
                            value += Integer.parseInt(atom.substring(0, atom.length() - 1)) * 1000L;
                        else
                        {
                            // A value beyond the int range is capped at Integer.MAX_VALUE
                            if(Long.parseLong(atom) > Integer.MAX_VALUE)
                            {
                                // This replaces the running total rather than adding to it.
                                value = Integer.MAX_VALUE;
                            }
                            else
                            {
                                // plain milliseconds
                                value += Integer.parseInt(atom);
                            }
                        }
                    }
                }
				
            }

            // For example, with min 1000, "500" is stored as 1000.
            value = Math.min(Math.max(value, minValue), maxValue);
        }

        super.setValue(String.valueOf(value));
        setLabel(formatDuration(value));
    }

    /**
     * Text that is not an int is labelled from minValue.
     */
    private String normalizeDuration(String value)
    {
        long lval;
        try
        {
            lval = Integer.parseInt(value);
        }
        catch (NumberFormatException nfe)
        {
            lval = minValue;
        }

        return formatDuration(lval);
    }

    /**
     * Peels off units by modulo and division: 90061001 gives msec 1, then 90061 gives seconds 1,
     * 1501 gives minutes 1, 25 gives hours 1, and 1 day, which yields "1d1h1m1s1". Zero units are
     * left out, all-zero gives "0", and the output matches the pattern used by assignValue.
     */
    private String formatDuration(long value)
    {
        long days, hours, minutes, seconds, msec; 
        long lval = value;
        StringBuilder buf = new StringBuilder();

        msec = lval % 1000;
        lval /= 1000;
        seconds = lval % 60;
        lval /= 60;
        minutes = lval % 60;
        lval /= 60;
        hours = lval % 24;
        lval /= 24;
        days = lval;

        if (days != 0)
        {
            buf.append(String.valueOf(days));
            buf.append("d");
        }
        
        if (hours != 0)
        {
            buf.append(String.valueOf(hours));
            buf.append("h");
        }

        if (minutes != 0)
        {
            buf.append(String.valueOf(minutes));
            buf.append("m");
        }

        if (seconds != 0)
        {
            buf.append(String.valueOf(seconds));
            buf.append("s");
        }

        if (msec != 0)
        {
            buf.append(String.valueOf(msec));
        }

        if (buf.length() == 0)
            return "0";

        return buf.toString();
    }
}
