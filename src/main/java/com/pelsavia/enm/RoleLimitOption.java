package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public enum RoleLimitOption
    {
    /**
     * Each argument is the constant's position in labels; NULL passes -1 and so has no label.
     */
    CUSTOM(0), 
    PRIMARYROLE(1), 
    NULL(-1);

    private int index = -1;
    private static final String[] labels = {"Custom", "PrimaryRole"};

    RoleLimitOption(int type)
    {
        // Values outside 0..1 leave index at -1, which toString and getDescription treat as NULL.
        if( type >= 0 && type <= 1 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL yields null here rather than a label.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.RoleLimitOption." + labels[index]);
        return "";
    }


    /**
     * Keys are lower-case labels, matching the lower-casing done by getRoleLimitOption.
     */
    private static Map<String, RoleLimitOption> lookup = new HashMap<String, RoleLimitOption>();

    static
    {
        lookup.put("custom", CUSTOM);
        lookup.put("primaryrole", PRIMARYROLE);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param roleLimitOptionEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static RoleLimitOption getRoleLimitOption(String roleLimitOptionEnumeration)
    {
        RoleLimitOption type = null;

        if (roleLimitOptionEnumeration != null)
        {
            // Spaces become underscores before the lookup; neither key holds an underscore, so
            // input with a space never matches.
            roleLimitOptionEnumeration = roleLimitOptionEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps lower-casing the same in every default locale; "PRIMARYROLE"
            // and "PrimaryRole" both map to PRIMARYROLE.
            type = lookup.get(roleLimitOptionEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null, empty and unknown strings all give NULL, never a Java null.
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

        // Returns a copy so the shared labels array cannot be altered by callers.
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
            fields[i] = sl.getLocalString("enm.RoleLimitOption." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static RoleLimitOption[] csvToRoleLimitOptionArray(String s)
    {
        // Parses constant names (CUSTOM, PRIMARYROLE), not labels; matching is exact, so "Custom"
        // or " CUSTOM" becomes NULL.
        String[] ss = s.split(",");
        RoleLimitOption[] options = new RoleLimitOption[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                options[i] = Enum.valueOf(RoleLimitOption.class, ss[i]);
            }
            catch(IllegalArgumentException ex) //string value not found
            {
                options[i] = NULL;
            }
        }

        return options;
    }

    /**
     * Converts an array of enum values to a comma separated string of their names.
     * @param enms An array of enum values.
     * @return A comma separated string of enum values
     */
    public static String roleLimitOptionArrayToCsv(RoleLimitOption[] enms)
    {
        // The capacity is only a guess; a null array here throws NullPointerException.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(RoleLimitOption ss : enms)
        {
            csv.append(comma);
            // name() keeps the output readable by csvToRoleLimitOptionArray, with NULL written as
            // "NULL".
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
