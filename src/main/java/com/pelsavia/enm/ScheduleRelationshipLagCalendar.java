package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ScheduleRelationshipLagCalendar
    {
    /**
     * Each argument is the constant's position in labels; NULL passes -1 and has no label.
     */
    PREDECESSOR(0), 
    SUCCESSOR(1), 
    TWENTYFOURHOUR(2), 
    PROJECTDEFAULT(3), 
    NULL(-1);

    private int index = -1;
    /**
     * The order must follow the constants: index 2 is "rcal_24Hour" for TWENTYFOURHOUR, and index
     * 3 is "rcal_ProjDefault" for PROJECTDEFAULT.
     */
    private static final String[] labels = {"rcal_Predecessor", "rcal_Successor", "rcal_24Hour", "rcal_ProjDefault"};

    ScheduleRelationshipLagCalendar(int type)
    {
        // Arguments outside 0..3 leave index at -1, which acts as NULL.
        if( type >= 0 && type <= 3 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL returns null rather than a label.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.ScheduleRelationshipLagCalendar." + labels[index]);
        return "";
    }


    /**
     * Keys are the lower-case labels that getScheduleRelationshipLagCalendar looks up.
     */
    private static Map<String, ScheduleRelationshipLagCalendar> lookup = new HashMap<String, ScheduleRelationshipLagCalendar>();

    static
    {
        lookup.put("rcal_predecessor", PREDECESSOR);
        lookup.put("rcal_successor", SUCCESSOR);
        // The digits survive lower-casing, so "RCAL_24HOUR" and "rcal_24Hour" both map to
        // TWENTYFOURHOUR.
        lookup.put("rcal_24hour", TWENTYFOURHOUR);
        lookup.put("rcal_projdefault", PROJECTDEFAULT);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param scheduleRelationshipLagCalendarEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static ScheduleRelationshipLagCalendar getScheduleRelationshipLagCalendar(String scheduleRelationshipLagCalendarEnumeration)
    {
        ScheduleRelationshipLagCalendar type = null;

        if (scheduleRelationshipLagCalendarEnumeration != null)
        {
            // Spaces become underscores, so "rcal Successor" matches SUCCESSOR.
            scheduleRelationshipLagCalendarEnumeration = scheduleRelationshipLagCalendarEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps the lower-casing the same in every default locale.
            type = lookup.get(scheduleRelationshipLagCalendarEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null, empty or unknown input returns NULL.
        if (type == null)
        {
            type = NULL;
        }

        return type;
    }


    /**
     * Returns the raw integer value associated with this enum, if any. 
     * @return the raw integer value associated with this enum, if any. 
     */
    public int rawValue()
    {
        return index;
    }

        
    /**
    * Returns a copy of the string enum values, in order from first to last.
     * @return a copy of the string enum values, in order from first to last.
    */
    public static String[] getEnumValues()
    {
        String[] fields = new String[labels.length];

        // Returns a copy so the shared labels array stays unchanged.
        System.arraycopy(labels, 0, fields, 0, labels.length);

        return fields;
    }

    /**
     * Returns the localized descriptions for the enum values in order from first to last.
     * @param sl the StringLocalizer
     * @return the localized descriptions for the enum values in order from first to last.
     */
    public static String[] getEnumDescriptions(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        String[] fields = new String[labels.length];

        for (int i = 0; i < labels.length; i++)
        {
            fields[i] = sl.getLocalString("enm.ScheduleRelationshipLagCalendar." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static ScheduleRelationshipLagCalendar[] csvToScheduleRelationshipLagCalendarArray(String s)
    {
        // Parses constant names such as TWENTYFOURHOUR, not labels; matching is exact, so
        // "rcal_24Hour" or " SUCCESSOR" becomes NULL.
        String[] ss = s.split(",");
        ScheduleRelationshipLagCalendar[] calendars = new ScheduleRelationshipLagCalendar[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                calendars[i] = Enum.valueOf(ScheduleRelationshipLagCalendar.class, ss[i]);
            }
            catch(IllegalArgumentException ex) //string value not found
            {
                calendars[i] = NULL;
            }
        }

        return calendars;
    }

    /**
     * Converts an array of enum values to a comma separated string of their names.
     * @param enms An array of enum values.
     * @return A comma separated string of enum values
     */
    public static String scheduleRelationshipLagCalendarArrayToCsv(ScheduleRelationshipLagCalendar[] enms)
    {
        // Ten characters per entry is only a guess; longer names such as PROJECTDEFAULT make the
        // builder grow.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(ScheduleRelationshipLagCalendar ss : enms)
        {
            csv.append(comma);
            // name() output is what csvToScheduleRelationshipLagCalendarArray reads back, with
            // NULL written as "NULL".
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
