package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
The types of scope data
*/



public enum ScopeType
    {
    /**
     * Each argument indexes labels; NULL passes -1 and has no label.
     */
    GLOBAL(0), 
    PROJECT(1), 
    NULL(-1);

    private int index = -1;
    private static final String[] labels = {"ST_Global", "ST_Project"};

    ScopeType(int type)
    {
        // Out-of-range arguments leave index at -1, the NULL behaviour.
        if( type >= 0 && type <= 1 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL returns null here, so callers must expect null.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.ScopeType." + labels[index]);
        return "";
    }


    /**
     * Keys are the lower-case labels, matching the lower-casing done by getScopeType.
     */
    private static Map<String, ScopeType> lookup = new HashMap<String, ScopeType>();

    static
    {
        lookup.put("st_global", GLOBAL);
        lookup.put("st_project", PROJECT);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param scopeTypeEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static ScopeType getScopeType(String scopeTypeEnumeration)
    {
        ScopeType type = null;

        if (scopeTypeEnumeration != null)
        {
            // Spaces become underscores first, so "st project" matches "ST_Project".
            scopeTypeEnumeration = scopeTypeEnumeration.replace(' ', '_');
            // Locale.ENGLISH makes case folding locale independent.
            type = lookup.get(scopeTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null, empty or unknown input all give NULL.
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

        // A copy keeps the labels array unchanged.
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
            fields[i] = sl.getLocalString("enm.ScopeType." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static ScopeType[] csvToScopeTypeArray(String s)
    {
        // Matches constant names GLOBAL and PROJECT exactly; labels, lower case or spaces give
        // NULL.
        String[] ss = s.split(",");
        ScopeType[] types = new ScopeType[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                types[i] = Enum.valueOf(ScopeType.class, ss[i]);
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
    public static String scopeTypeArrayToCsv(ScopeType[] enms)
    {
        // The capacity is only a starting size; a null array throws NullPointerException.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(ScopeType ss : enms)
        {
            csv.append(comma);
            // Constant names keep the output readable by csvToScopeTypeArray.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
