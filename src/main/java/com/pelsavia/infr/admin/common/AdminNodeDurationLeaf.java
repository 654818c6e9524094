package com.pelsavia.infr.admin.common;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Leaf for durations stored in milliseconds and shown in a readable form such
 * as 1d2h3m4s500. Values set through setUserReadableValue() are clamped to the
 * minimum and maximum.
 */

public class AdminNodeDurationLeaf extends AdminNodeLeaf {

    static final long serialVersionUID = 2242635225388004869L;

    /** The minimum long value accepted after parsing the string. */
    private long minimum;

    /** The maximum long value accepted after parsing the string. */
    private long maximum;

    /**
     * The regular expression pattern to use to extract the duration
     * components.
     */
    private final Pattern pattern = Pattern
            .compile(
                    "(\\d*d)?"          // Days 
                  + "(\\d*h)?"          // Hours
                  + "(\\d*m)?"          // Minutes
                  + "(\\d*s)?"          // Seconds
                  + "(\\d*)?",          // Milliseconds
                    Pattern.CASE_INSENSITIVE);

    public AdminNodeDurationLeaf() {
    }

    public AdminNodeDurationLeaf(String strActualValue) {
        setActualValue(strActualValue);
        // The stored value is raw milliseconds and the override is its readable form; an
        // unparsable value is shown as the minimum.
        setOverrideValue(toOverrideValue(strActualValue));
    }

    /**
     * Set the minimum long value for the editor.
     * 
     * @param iMinimum the new minimum
     */
    public void setMinimum(int iMinimum) {
        minimum = iMinimum;
    }

    /**
     * Attempt to parse the string as an integer value for the minimum. If we
     * are not sucessful, we conclude that the value is MIN_VALUE.
     * 
     * @param str the string of the minimum or null.
     */
    public void setMinimum(String str) {
        if (str != null) {
            try {
                setMinimum(Integer.parseInt(str));
                return;
            } catch (NumberFormatException nfe) {
            }
        }
        // A missing or bad minimum allows any int, including negative durations.
        setMinimum(Integer.MIN_VALUE);
    }

    /**
     * Set the maximum long value for the editor.
     * 
     * @param iMaximum the new maximum
     */
    public void setMaximum(int iMaximum) {
        maximum = iMaximum;
    }

    /**
     * Attempt to parse the string as an integer value for the maximum. If we
     * are not sucessful, we conclude that the value is MAX_VALUE.
     * 
     * @param str the string of the maximum or null.
     */
    public void setMaximum(String str) {
        if (str != null) {
            // "MAX_INT" is accepted in any case as a word for Integer.MAX_VALUE, so durations are
            // capped near 24.8 days.
            if (str.compareToIgnoreCase("MAX_INT") == 0) {
                setMaximum(Integer.MAX_VALUE);
                return;
            }
            try {
                setMaximum(Integer.parseInt(str));
                return;
            } catch (NumberFormatException nfe) {
            }
        }
        setMaximum(Integer.MAX_VALUE);
    }

    public boolean checkInsert(String strCurrent, String strNew) {
        if (!super.checkInsert(strCurrent, strNew))
            return false;
        String strTemp = strCurrent + strNew;
        long lValue = 0L;
        try {
            lValue = parseDuration(strTemp);
        } catch (NumberFormatException nfe) {
            return false; // invalid input
        }
        // Only the maximum is checked while typing, because a partly typed value may still be
        // below the minimum.
        return (lValue <= maximum);
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Parses the value, clamps it to the minimum and maximum and stores it
     * together with its readable form.
     * 
     * @param strValue the readable duration
     */

    public void setUserReadableValue(String strValue) {
        long lValue;
        try {
            lValue = parseDuration(strValue);
        } catch (NumberFormatException nfe) {
            lValue = 0L;
        }
        // Clamped after parsing, so bad input becomes 0 and is then raised to the minimum.
        lValue = (Math.max(lValue, minimum));
        lValue = (Math.min(lValue, maximum));
        setActualValue(String.valueOf(lValue));
        setOverrideValue(formatMillis(lValue));
    }

    /**
     * Parse the duration using the pattern.
     * 
     * @throws NumberFormatException if the String is empty or doesn't match
     *         the pattern.
     */
    private long parseDuration(String humanValue) {
        long lValue = 0;
        
        // The length is checked before trimming, so "  " passes here and parses to 0.
        if (humanValue.length() == 0) {
            throw new NumberFormatException("Duration value of '' is not valid");
        }

        // Every group is optional, so units must come in the order d, h, m, s, then millis; "2h1d"
        // does not match.
        Matcher m = pattern.matcher(humanValue.trim().toLowerCase());
        if (m.matches()) {

            // Parse Days, Hours, Minutes, Seconds and Milliseconds.
            lValue = 0;

            for (int i = 1; i <= m.groupCount(); i++) {
                String subPart = m.group(i);
                if (subPart != null && subPart.length() > 0) {
                    // Each unit is the suffix of its group. A bare suffix such as "d" leaves an
                    // empty number and throws NumberFormatException. "1d2h3m4s500" gives
                    // 86400000+7200000+180000+4000+500 = 93784500.
                    if (subPart.endsWith("d")) {
                        // Each number is an int, so more than 10 digits throws
                        // NumberFormatException.
                        lValue += Integer.parseInt(subPart.substring(0, subPart.length() - 1)) * 24L * 60L * 60L * 1000L;
                    } else if (subPart.endsWith("h")) {
                        lValue += Integer.parseInt(subPart.substring(0, subPart.length() - 1)) * 60L * 60L * 1000L;
                    } else if (subPart.endsWith("m")) {
                        lValue += Integer.parseInt(subPart.substring(0, subPart.length() - 1)) * 60L * 1000L;
                    } else if (subPart.endsWith("s")) {
                        lValue += Integer.parseInt(subPart.substring(0, subPart.length() - 1)) * 1000L;
                    } else {
                        long millis = Long.parseLong(subPart);
                        // Millis above Integer.MAX_VALUE replace the running total instead of
                        // adding to it.
                        if (millis > Integer.MAX_VALUE) {
                            // Saturate to limit
                            lValue = Integer.MAX_VALUE;
                        } else {
                            lValue += Integer.parseInt(subPart);
                        }
                    }
                }
            }
        } else {
            throw new NumberFormatException("Duration value of '" + 
                    humanValue + "' is not valid");
        }
        
        return lValue;
    }

    private String toOverrideValue(String strValue) {
        long lValue;
        try {
            // Values beyond the int range fall back to the minimum.
            lValue = Integer.parseInt(strValue);
        } catch (NumberFormatException nfe) {
            lValue = minimum;
        }
        return formatMillis(lValue);
    }

    private String formatMillis(long value) {
        StringBuilder builder = new StringBuilder();
        
        // Splits into units from the smallest up. For 93784500: 500 ms, 4 s, 3 m, 2 h, 1 d, giving
        // "1d2h3m4s500".
        long millis = value % 1000;
        value = value / 1000;
        
        long seconds = value % 60;
        value = value / 60;

        long minutes = value % 60;
        value = value / 60;

        long hours = value % 24;
        value = value / 24;
        
        long days = value;
        
        if (days != 0) {
            builder.append(String.valueOf(days));
            builder.append("d");
        }
        
        if (hours != 0) {
            builder.append(String.valueOf(hours));
            builder.append("h");
        }
        
        if (minutes != 0) {
            builder.append(String.valueOf(minutes));
            builder.append("m");
        }
        
        if (seconds != 0) {
            builder.append(String.valueOf(seconds));
            builder.append("s");
        }
        
        if (millis != 0) {
            builder.append(String.valueOf(millis));
        }
        
        // Zero would otherwise give an empty string.
        if (builder.length() == 0) {
            return "0";
        }
        
        return builder.toString();
    }
}
