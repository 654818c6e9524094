/*
 * Picks a status icon file name by measuring a value against thresholds. The three Object
 * overloads turn null, NaN, blank text or null thresholds into clear.gif. Otherwise they parse the
 * text as a double, rescale it (as is, times 100, or minus 1 then times 100), optionally negate
 * it, and pass it to the double overload, which does the banding. getAWCStatusImageName bands
 * integers on its own scheme.
 */
package com.pelsavia.common.util;

public class ImageUtils
{
    /**
     * Uses invertThreshold false, as do the next two overloads.
     */
    public static String getStatusImageName(double[] thresholds, Object val)
    {
        return getStatusImageName(thresholds, val, false);
    }

    public static String getPercentStatusImageName(double[] thresholds, Object val)
    {
        return getPercentStatusImageName(thresholds, val, false);
    }

    public static String getIndexStatusImageName(double[] thresholds, Object val)
    {
        return getIndexStatusImageName(thresholds, val, false);
    }

    public static String getStatusImageName(double[] thresholds, Object val,
            boolean invertThreshold)
    {
        String s = "clear.gif";

        if (val == null)
        {
            return s;
        }

        if (val instanceof Number && Double.isNaN(((Number)val).doubleValue()))
        {
            return s;
        }

        String valStr = val.toString();
        if (valStr.trim().length() == 0 || thresholds == null)
        {
            return s;
        }

        // Text that is not a number throws NumberFormatException to the caller; nothing here
        // catches it.
        double dval1 = Double.parseDouble(valStr);

        // Swap signs
        if (invertThreshold)
        {
            // Negating makes a fall rank like a rise; for example 8 becomes -8 and is then
            // measured against the lower bands.
            dval1 = -dval1;
        }

        return getStatusImageName(thresholds, dval1);
    }

    public static String getPercentStatusImageName(double[] thresholds, Object val,
            boolean invertThreshold)
    {
        String s = "clear.gif";

        if (val == null)
        {
            return s;
        }

        if (val instanceof Number && Double.isNaN(((Number)val).doubleValue()))
            return s;

        String valStr = val.toString();
        if (valStr.trim().length() == 0 || thresholds == null)
        {
            return s;
        }

        // Get percentage
        double dval1 = Double.parseDouble(valStr) * 100.0;

        // Swap signs
        if (invertThreshold)
        {
            dval1 = -dval1;
        }

        // A fraction of 0.12 arrives here as 12, so these thresholds are in percentage points.
        return getStatusImageName(thresholds, dval1);
    }

    public static String getIndexStatusImageName(double[] thresholds, Object val,
            boolean invertThreshold)
    {
        String s = "clear.gif";

        if (val == null)
        {
            return s;
        }

        if (val instanceof Number && Double.isNaN(((Number)val).doubleValue()))
        {
            return s;
        }

        String valStr = val.toString();
        if (valStr.trim().length() == 0 || thresholds == null)
        {
            return s;
        }

        // Subtract 1 (unity) from the value and convert to percentage
        double dval1 = Double.parseDouble(valStr) - 1.0;
        // Index values are relative to 1, so 1.05 becomes about 5 and 0.9 about -10.
        dval1 = dval1 * 100.0;

        // Swap signs
        if (invertThreshold)
        {
            dval1 = -dval1;
        }
        
        return getStatusImageName(thresholds, dval1);
    }

    /**
     * Needs at least three thresholds. Above thresholds[0] is exceptional, below -thresholds[2]
     * critical, below -thresholds[1] warning, and anything else acceptable; with {10, 5, 20}, -12
     * is warning and -25 critical. The critical test runs first, so the warning band exists only
     * when thresholds[2] exceeds thresholds[1]. NaN ends as acceptable, since every comparison is
     * false.
     */
    public static String getStatusImageName(double[] thresholds, double val)
    {
        String s = "clear.gif";

        if (val > thresholds[0])
        {
            s = "icon_exceptional.gif";
        } else
            if (val < -thresholds[2])
            {
                s = "icon_critical.gif";
            } else
                if (val < -thresholds[1])
                {
                    s = "icon_warning.gif";
                } else
                {
                    s = "icon_acceptable.gif";
                }

        return s;
    }

    /**
     * Higher is better here. At or above thresholds[0] is acceptable, at or above thresholds[1]
     * warning, then 0 or less is clear and the rest critical; with {90, 70}, 80 is warning, 50
     * critical and 0 clear. Null or non-integer text, null thresholds, or an array too short for
     * the test reached are all caught and give clear.gif.
     */
    public static String getAWCStatusImageName(int[] thresholds, String val)
    {
        try
        {
            int ival = Integer.parseInt(val);

            if (ival >= thresholds[0])
            {
                return "icon_acceptable.gif";
            } else
                if (ival >= thresholds[1])
                {
                    return "icon_warning.gif";
                } else
                    if (ival <= 0)
                    {
                        return "clear.gif";
                    }
                    else
                    {
                        return "icon_critical.gif";
                    }
        } catch (Exception e)
        {
        }

        return "clear.gif";
    }
}
