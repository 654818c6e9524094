/*
 * Associates the codes "SL_Wbsrsrc" and "SL_Taskrsrc" with WBSLEVEL and ASSIGNMENTLEVEL, plus NULL
 * when nothing matches. Index values tie each constant to its code in stringValues. That code
 * feeds toString, the localized descriptions and the lowercase lookupMap keys used by
 * getSummaryAssignmentLevel. The CSV methods serialize and parse by constant name.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.SummaryAssignmentLevel" enumeration.
*/
public enum SummaryAssignmentLevel
{
    WBSLEVEL(0),
    ASSIGNMENTLEVEL(1),
    NULL(-1);

    /**
     * Defaults to -1 and is overwritten only by valid indexes, so NULL keeps it, and toString then
     * returns null for NULL.
     */
    private int index = -1;
    private static final String[] stringValues = {"SL_Wbsrsrc", "SL_Taskrsrc" };

    SummaryAssignmentLevel(int type)
    {
        if(type >= 0 && type <= 1)
            index = type;
    }

    private static Map<String, SummaryAssignmentLevel> lookupMap = new HashMap<String, SummaryAssignmentLevel>();

    /**
     * Runs after all constants are built; keys must stay lower case because lookups lower-case
     * their input.
     */
    static
    {
        lookupMap.put("sl_wbsrsrc",WBSLEVEL );
        lookupMap.put("sl_taskrsrc",ASSIGNMENTLEVEL );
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
            return sl.getLocalString("enm.SummaryAssignmentLevel." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static SummaryAssignmentLevel getSummaryAssignmentLevel(String summaryAssignmentLevelEnumeration)
    {
        SummaryAssignmentLevel type = null;
        if(summaryAssignmentLevelEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            summaryAssignmentLevelEnumeration = summaryAssignmentLevelEnumeration.replace(' ', '_');
            // "SL Taskrsrc" becomes "SL_Taskrsrc" and then "sl_taskrsrc", which matches
            // ASSIGNMENTLEVEL.
            type = lookupMap.get(summaryAssignmentLevelEnumeration.toLowerCase(Locale.ENGLISH));
        }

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
        // Copies in index order and omits NULL, so the array has two entries.
        String[] fields = new String[stringValues.length];
        System.arraycopy(stringValues, 0, fields,0, stringValues.length);

        return fields;
    }

    // Returns the localized descriptions of all values.
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        // Descriptions come back in the same order as getEnumValues, so entries at the same
        // position pair up.
        String[] fields = new String[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.SummaryAssignmentLevel."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static SummaryAssignmentLevel[] csvToSummaryAssignmentLevelArray(final String s)
    {
        final String[] ss = s.split(",");
        final SummaryAssignmentLevel[] levels = new SummaryAssignmentLevel[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                // Constant names are matched exactly, so "WBSLEVEL" parses but "wbslevel" or
                // "SL_Wbsrsrc" becomes NULL.
                levels[i] = Enum.valueOf(SummaryAssignmentLevel.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                levels[i] = SummaryAssignmentLevel.NULL;
            }
        }

        return levels;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String summaryAssignmentLevelArrayToCsv(SummaryAssignmentLevel[] enms)
    {
        // The capacity of ten characters per element is only a starting size; the StringBuilder
        // grows as needed.
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final SummaryAssignmentLevel summaryAssignmentLevel : enms)
        {
            csv.append(comma);
            csv.append(summaryAssignmentLevel.name());
            comma = ",";
        }

        return csv.toString();
    }
}
