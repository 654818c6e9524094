package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum ScheduleFloatType
    {
    /**
     * Each argument indexes labels; NULL passes -1 and has no label.
     */
    START(0), 
    FINISH(1), 
    MINIMUM(2), 
    NULL(-1);

    private int index = -1;
    /**
     * The labels are in the same order as the constants: START is "FT_SS", FINISH "FT_FF", MINIMUM
     * "FT_Min".
     */
    private static final String[] labels = {"FT_SS", "FT_FF", "FT_Min"};

    ScheduleFloatType(int type)
    {
        // Arguments outside 0..2 leave index at -1, which acts as NULL.
        if( type >= 0 && type <= 2 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL returns null instead of a label.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.ScheduleFloatType." + labels[index]);
        return "";
    }


    /**
     * Keys are the labels in lower case, to match the lower-casing done by getScheduleFloatType.
     */
    private static Map<String, ScheduleFloatType> lookup = new HashMap<String, ScheduleFloatType>();

    static
    {
        lookup.put("ft_ss", START);
        lookup.put("ft_ff", FINISH);
        lookup.put("ft_min", MINIMUM);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param scheduleFloatTypeEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static ScheduleFloatType getScheduleFloatType(String scheduleFloatTypeEnumeration)
    {
        ScheduleFloatType type = null;

        if (scheduleFloatTypeEnumeration != null)
        {
            // Spaces become underscores first, so "FT Min" finds MINIMUM.
            scheduleFloatTypeEnumeration = scheduleFloatTypeEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps case folding independent of the default locale.
            type = lookup.get(scheduleFloatTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unmatched, null or empty input returns NULL, never a Java null.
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

        // A copy protects the shared labels array.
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
            fields[i] = sl.getLocalString("enm.ScheduleFloatType." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static ScheduleFloatType[] csvToScheduleFloatTypeArray(String s)
    {
        // Parses constant names (START, FINISH, MINIMUM), not labels; "FT_SS" and lower-case or
        // padded entries become NULL.
        String[] ss = s.split(",");
        ScheduleFloatType[] types = new ScheduleFloatType[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                types[i] = Enum.valueOf(ScheduleFloatType.class, ss[i]);
            }
            catch(IllegalArgumentException ex) //string value not found
            {
                types[i] = NULL;
            }
        }

        return types;
    }

    /**
     * Converts an array of enum values to a comma separated string of their names.
     * @param enms An array of enum values.
     * @return A comma separated string of enum values
     */
    public static String scheduleFloatTypeArrayToCsv(ScheduleFloatType[] enms)
    {
        // Starting capacity only; a null array throws NullPointerException.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(ScheduleFloatType ss : enms)
        {
            csv.append(comma);
            // Constant names keep the output readable by csvToScheduleFloatTypeArray.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
