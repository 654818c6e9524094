/*
 * Resolves the codes "TM_Task" and "TM_WBS" to ACTIVITY and WBS and back, with NULL for missing or
 * unknown codes. A constant's index locates its code in stringValues, which provides toString, the
 * localization key and the lowercase lookupMap keys. Code lookup ignores case, while the CSV pair
 * matches exact constant names.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.ThresholdMonitorDetail" enumeration.
*/
public enum ThresholdMonitorDetail
{
    /**
     * The argument is the position of the code in stringValues, so ACTIVITY (0) reads "TM_Task"
     * and WBS (1) reads "TM_WBS".
     */
    ACTIVITY(0),
    WBS(1),
    NULL(-1);

    private int index = -1;
    private static final String[] stringValues = {"TM_Task", "TM_WBS" };

    ThresholdMonitorDetail(int type)
    {
        if(type >= 0 && type <= 1)
            index = type;
    }

    /**
     * Not populated by the constructor, because enum constructors cannot touch non-constant static
     * fields; the static block fills it once the constants exist.
     */
    private static Map<String, ThresholdMonitorDetail> lookupMap = new HashMap<String, ThresholdMonitorDetail>();

    static
    {
        lookupMap.put("tm_task",ACTIVITY );
        lookupMap.put("tm_wbs",WBS );
    }

    @Override
    public String toString()
    {
        if(index >= 0)
            return stringValues[index];
        else
            return null;
    }

    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if (index >= 0) {
            // Localizer keys are "enm.ThresholdMonitorDetail." plus the code, for example
            // "enm.ThresholdMonitorDetail.TM_WBS" for WBS.
            return sl.getLocalString("enm.ThresholdMonitorDetail." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static ThresholdMonitorDetail getThresholdMonitorDetail(String thresholdMonitorDetailEnumeration)
    {
        ThresholdMonitorDetail type = null;
        if(thresholdMonitorDetailEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            thresholdMonitorDetailEnumeration = thresholdMonitorDetailEnumeration.replace(' ', '_');
            // "TM Task" becomes "tm_task" and resolves to ACTIVITY; for unmatched text the result
            // stays null until the fallback below.
            type = lookupMap.get(thresholdMonitorDetailEnumeration.toLowerCase(Locale.ENGLISH));
        }

        if(type == null)
            type = NULL;

        return type;
    }

    public int rawValue()
    {
        // Gives 0 or 1 for real values and -1 for NULL.
        return index;
    }

    public static String[] getEnumValues()
    {
        String[] fields = new String[stringValues.length];
        System.arraycopy(stringValues, 0, fields,0, stringValues.length);

        return fields;
    }

    // Returns the localized descriptions of all values.
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        String[] fields = new String[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.ThresholdMonitorDetail."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static ThresholdMonitorDetail[] csvToThresholdMonitorDetailArray(final String s)
    {
        final String[] ss = s.split(",");
        final ThresholdMonitorDetail[] details = new ThresholdMonitorDetail[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                // Matching on constant names is case-sensitive, so "WBS" parses while "TM_WBS" and
                // "wbs" become NULL.
                details[i] = Enum.valueOf(ThresholdMonitorDetail.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                details[i] = ThresholdMonitorDetail.NULL;
            }
        }

        return details;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String thresholdMonitorDetailArrayToCsv(ThresholdMonitorDetail[] enms)
    {
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final ThresholdMonitorDetail thresholdMonitorDetail : enms)
        {
            csv.append(comma);
            // Each name except the first is preceded by a comma, so [ACTIVITY, WBS] gives
            // "ACTIVITY,WBS".
            csv.append(thresholdMonitorDetail.name());
            comma = ",";
        }

        return csv.toString();
    }
}
