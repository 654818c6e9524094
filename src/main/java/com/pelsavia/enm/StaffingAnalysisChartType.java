/*
 * Maps the four chart codes such as "SA_AREA" to enum constants and back, using NULL for any code
 * it cannot match. Each constant's index locates its code in stringValues. That code supplies
 * toString and the localization key "enm.StaffingAnalysisChartType.<code>", and lower-cased it
 * forms the keys of lookupMap. Lookup by code and the CSV helpers, which go by constant name, are
 * separate paths.
 */
package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Class representing the "enm.StaffingAnalysisChartType" enumeration.
*/
public enum StaffingAnalysisChartType
{
    STACKED_HISTOGRAM(0),
    AREA_CHART(1),
    AVAILABILITY_CHART(2),
    SPREADSHEET(3),
    NULL(-1);

    private int index = -1;
    /**
     * Order must match the constructor indexes, so STACKED_HISTOGRAM is 0 and reads
     * "SA_STACKED_BAR". NULL has no entry here.
     */
    private static final String[] stringValues = {"SA_STACKED_BAR", "SA_AREA", "SA_AVAILABILITY", "SA_SPREADSHEET" };

    StaffingAnalysisChartType(int type)
    {
        // Bounds 0 to 3 cover the four entries in stringValues; NULL's -1 falls outside and keeps
        // the default.
        if(type >= 0 && type <= 3)
            index = type;
    }

    private static Map<String, StaffingAnalysisChartType> lookupMap = new HashMap<String, StaffingAnalysisChartType>();

    static
    {
        lookupMap.put("sa_stacked_bar",STACKED_HISTOGRAM );
        lookupMap.put("sa_area",AREA_CHART );
        lookupMap.put("sa_availability",AVAILABILITY_CHART );
        lookupMap.put("sa_spreadsheet",SPREADSHEET );
    }

    @Override
    public String toString()
    {
        if(index >= 0)
            return stringValues[index];
        else
            return null;
    }

    /**
     * Returns "" for NULL without consulting the localizer.
     */
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if (index >= 0) {
            return sl.getLocalString("enm.StaffingAnalysisChartType." + stringValues[index]);
        } else {
            return "";
        }
    }

    public static StaffingAnalysisChartType getStaffingAnalysisChartType(String staffingAnalysisChartTypeEnumeration)
    {
        StaffingAnalysisChartType type = null;
        if(staffingAnalysisChartTypeEnumeration != null)
        {
            // Enumerations have spaces replaced by underscores for matching.
            staffingAnalysisChartTypeEnumeration = staffingAnalysisChartTypeEnumeration.replace(' ', '_');
            // For example "sa area" becomes "sa_area" and matches AREA_CHART; a null or unmatched
            // input leaves type null, which is replaced by NULL below.
            type = lookupMap.get(staffingAnalysisChartTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
        String[] fields = new String[stringValues.length];
        // A copy is returned, so callers cannot change the shared code table.
        System.arraycopy(stringValues, 0, fields,0, stringValues.length);

        return fields;
    }

    // Returns the localized descriptions of all values.
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        String[] fields = new String[stringValues.length];
        for (int i = 0; i < stringValues.length; i++)
            fields[i] = sl.getLocalString("enm.StaffingAnalysisChartType."+stringValues[i]);

        return fields;
    }

    /**
    * Converts a comma-delimited string-backing of this enum back into an array of this enum.
    */
    public static StaffingAnalysisChartType[] csvToStaffingAnalysisChartTypeArray(final String s)
    {
        // Each part is matched against constant names with case and spacing intact, so "SA_AREA"
        // or " AREA_CHART" becomes NULL. split drops trailing empty parts, so "SPREADSHEET," gives
        // one element.
        final String[] ss = s.split(",");
        final StaffingAnalysisChartType[] types = new StaffingAnalysisChartType[ss.length];

        for (int i = 0; i < ss.length; ++i) {
            try
            {
                types[i] = Enum.valueOf(StaffingAnalysisChartType.class, ss[i]);
            }
            catch (final IllegalArgumentException e)
            {
                types[i] = StaffingAnalysisChartType.NULL;
            }
        }

        return types;
    }

   /**
    * Converts an array of this enum into a comma-delimited string-backing.
    */
    public static String staffingAnalysisChartTypeArrayToCsv(StaffingAnalysisChartType[] enms)
    {
        final StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for (final StaffingAnalysisChartType staffingAnalysisChartType : enms)
        {
            csv.append(comma);
            // name() is used instead of toString(), so NULL is written as "NULL" rather than null
            // and survives a round trip. An empty array gives "".
            csv.append(staffingAnalysisChartType.name());
            comma = ",";
        }

        return csv.toString();
    }
}
