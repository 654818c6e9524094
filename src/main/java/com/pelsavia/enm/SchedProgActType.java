package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//How progressed activities are scheduled
public enum SchedProgActType
    {
    /**
     * Each argument indexes labels; NULL's -1 gives it no label.
     */
    RETAINED_LOGIC(0), 
    PROGRESS_OVERRIDE(1), 
    ACTUAL_DATES(2), 
    NULL(-1);

    private int index = -1;
    /**
     * These labels are digit strings one above each index: RETAINED_LOGIC has index 0 and label
     * "1".
     */
    private static final String[] labels = {"1", "2", "3"};

    SchedProgActType(int type)
    {
        // Arguments outside 0..2 leave index at -1, the NULL behaviour.
        if( type >= 0 && type <= 2 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL yields null; the others yield "1", "2" or "3", not their own index.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.SchedProgActType." + labels[index]);
        return "";
    }


    /**
     * Keys equal the labels, since digits are unchanged by lower-casing.
     */
    private static Map<String, SchedProgActType> lookup = new HashMap<String, SchedProgActType>();

    static
    {
        lookup.put("1", RETAINED_LOGIC);
        lookup.put("2", PROGRESS_OVERRIDE);
        lookup.put("3", ACTUAL_DATES);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param schedProgActTypeEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static SchedProgActType getSchedProgActType(String schedProgActTypeEnumeration)
    {
        SchedProgActType type = null;

        // Input "2" maps to PROGRESS_OVERRIDE, whose rawValue is 1, so the string and the raw
        // value differ by one.
        if (schedProgActTypeEnumeration != null)
        {
            schedProgActTypeEnumeration = schedProgActTypeEnumeration.replace(' ', '_');
            type = lookup.get(schedProgActTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null, empty or unmatched strings such as "0" all give NULL.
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

        // Returns a copy so callers cannot change labels.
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
            fields[i] = sl.getLocalString("enm.SchedProgActType." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static SchedProgActType[] csvToSchedProgActTypeArray(String s)
    {
        // This parses constant names such as ACTUAL_DATES, not the digit labels; "3" gives NULL.
        // Matching is case sensitive and untrimmed.
        String[] ss = s.split(",");
        SchedProgActType[] types = new SchedProgActType[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                types[i] = Enum.valueOf(SchedProgActType.class, ss[i]);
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
    public static String schedProgActTypeArrayToCsv(SchedProgActType[] enms)
    {
        // The capacity is only a guess; the builder grows as needed.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(SchedProgActType ss : enms)
        {
            csv.append(comma);
            // name() output is what csvToSchedProgActTypeArray reads back.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
