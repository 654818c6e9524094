/*
 * Translates between the short codes "atd" and "ppa" and enum constants, with NULL standing for
 * any missing or unknown code. A constant's index picks its code from stringValues, and that code
 * feeds toString, the localization key and the lowercase keys of lookupMap. The CSV helpers use
 * constant names instead, so their output reads back through csvToSpreadSourceTypeArray.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.SpreadSourceType" enumeration.
*/
public enum SpreadSourceType
{
    ACTUAL_TO_DATE(0),
    PAST_PERIOD_ACTUAL(1),
    NULL(-1);

    private int index = -1;
    private static final String[] stringValues = {"atd", "ppa" };

    /**
     * Only 0 and 1 are accepted, so NULL's -1 leaves index at -1, which every instance method
     * tests before indexing stringValues.
     */
    SpreadSourceType(int type)
    {
        if(type >= 0 && type <= 1)
            index = type;
    }

    /**
     * Filled in the static block after the constants exist, since an enum constructor cannot reach
     * this non-constant static field.
     */
    private static Map<String, SpreadSourceType> lookupMap = new HashMap<String, SpreadSourceType>();

    static
    {
        lookupMap.put("atd",ACTUAL_TO_DATE );
        lookupMap.put("ppa",PAST_PERIOD_ACTUAL );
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
            return sl.getLocalString("enm.SpreadSourceType." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static SpreadSourceType getSpreadSourceType(String spreadSourceTypeEnumeration)
    {
        SpreadSourceType type = null;
        if(spreadSourceTypeEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            spreadSourceTypeEnumeration = spreadSourceTypeEnumeration.replace(' ', '_');
            // Lower-casing with a fixed locale keeps matching independent of the default locale;
            // "PPA" becomes "ppa" and maps to PAST_PERIOD_ACTUAL.
            type = lookupMap.get(spreadSourceTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown codes and null input both end here, so this method never returns null.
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
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.SpreadSourceType."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static SpreadSourceType[] csvToSpreadSourceTypeArray(final String s)
    {
        // Matching is by exact constant name, unlike getSpreadSourceType, so
        // "PAST_PERIOD_ACTUAL,ppa" yields [PAST_PERIOD_ACTUAL, NULL]. Parts are not trimmed, and s
        // must not be null.
        final String[] ss = s.split(",");
        final SpreadSourceType[] types = new SpreadSourceType[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                types[i] = Enum.valueOf(SpreadSourceType.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                types[i] = SpreadSourceType.NULL;
            }
        }

        return types;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String spreadSourceTypeArrayToCsv(SpreadSourceType[] enms)
    {
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final SpreadSourceType spreadSourceType : enms)
        {
            csv.append(comma);
            csv.append(spreadSourceType.name());
            comma = ",";
        }

        return csv.toString();
    }
}
