/*
 * Links the interval codes "SP_Month" and "SP_Week" to MONTH and WEEK, with NULL for an absent or
 * unknown code. The index given to each constant selects its code from stringValues. That code is
 * what toString returns and what getDescription appends to "enm.SummarySpreadInterval.", and
 * lower-cased it is what lookupMap is keyed on. CSV conversion uses constant names.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.SummarySpreadInterval" enumeration.
*/
public enum SummarySpreadInterval
{
    MONTH(0),
    WEEK(1),
    NULL(-1);

    private int index = -1;
    private static final String[] stringValues = {"SP_Month", "SP_Week" };

    SummarySpreadInterval(int type)
    {
        // Values outside 0 to 1, here only NULL's -1, leave index at -1.
        if(type >= 0 && type <= 1)
            index = type;
    }

    private static Map<String, SummarySpreadInterval> lookupMap = new HashMap<String, SummarySpreadInterval>();

    static
    {
        lookupMap.put("sp_month",MONTH );
        lookupMap.put("sp_week",WEEK );
    }

    @Override
    public String toString()
    {
        // For MONTH this returns "SP_Month"; for NULL it returns null, not a string.
        if(index >= 0)
            return stringValues[index];
        else
            return null;
    }

    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if (index >= 0) {
            return sl.getLocalString("enm.SummarySpreadInterval." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static SummarySpreadInterval getSummarySpreadInterval(String summarySpreadIntervalEnumeration)
    {
        SummarySpreadInterval type = null;
        if(summarySpreadIntervalEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            summarySpreadIntervalEnumeration = summarySpreadIntervalEnumeration.replace(' ', '_');
            // Case is ignored after the space-to-underscore step, so "SP WEEK" becomes "sp_week"
            // and yields WEEK.
            type = lookupMap.get(summarySpreadIntervalEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null input and unmatched text share this fallback, so the result is never null.
        if(type == null)
            type = NULL;

        return type;
    }

    public int rawValue()
    {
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
        // Makes one localizer call per code, giving the localized forms of "SP_Month" and
        // "SP_Week" in that order.
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.SummarySpreadInterval."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static SummarySpreadInterval[] csvToSummarySpreadIntervalArray(final String s)
    {
        // Parsing "MONTH,WEEK" gives [MONTH, WEEK], while "Month" or "SP_Month" give NULL because
        // valueOf is case-sensitive and name-based.
        final String[] ss = s.split(",");
        final SummarySpreadInterval[] intervals = new SummarySpreadInterval[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                intervals[i] = Enum.valueOf(SummarySpreadInterval.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                intervals[i] = SummarySpreadInterval.NULL;
            }
        }

        return intervals;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String summarySpreadIntervalArrayToCsv(SummarySpreadInterval[] enms)
    {
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final SummarySpreadInterval summarySpreadInterval : enms)
        {
            csv.append(comma);
            // Using name() means the output parses back with csvToSummarySpreadIntervalArray.
            csv.append(summarySpreadInterval.name());
            comma = ",";
        }

        return csv.toString();
    }
}
