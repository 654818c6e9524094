package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//The way the sort order column data is sorted for the field
public enum SortOrder
    {
    /**
     * Each argument indexes labels; NULL's -1 gives it no label.
     */
    ASCENDING(0), 
    DESCENDING(1), 
    NULL(-1);

    private int index = -1;
    private static final String[] labels = {"SO_ASC", "SO_DESC"};

    SortOrder(int type)
    {
        // Arguments outside 0..1 leave index at -1, which acts as NULL.
        if( type >= 0 && type <= 1 )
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
            return sl.getLocalString("enm.SortOrder." + labels[index]);
        return "";
    }


    /**
     * Keys are the lower-case labels, since getSortOrder lowers its input.
     */
    private static Map<String, SortOrder> lookup = new HashMap<String, SortOrder>();

    static
    {
        lookup.put("so_asc", ASCENDING);
        lookup.put("so_desc", DESCENDING);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param sortOrderEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static SortOrder getSortOrder(String sortOrderEnumeration)
    {
        SortOrder type = null;

        if (sortOrderEnumeration != null)
        {
            // Spaces become underscores first, so "so asc" maps to ASCENDING.
            sortOrderEnumeration = sortOrderEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps the lower-casing the same across locales.
            type = lookup.get(sortOrderEnumeration.toLowerCase(Locale.ENGLISH));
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
            fields[i] = sl.getLocalString("enm.SortOrder." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static SortOrder[] csvToSortOrderArray(String s)
    {
        // Parses constant names ASCENDING and DESCENDING, not "SO_ASC" labels; matching is case
        // sensitive and untrimmed.
        String[] ss = s.split(",");
        SortOrder[] orders = new SortOrder[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                orders[i] = Enum.valueOf(SortOrder.class, ss[i]);
            }
            catch(IllegalArgumentException ex) //string value not found
            {
                orders[i] = NULL;
            }
        }

        return orders;
    }

    /**
     * Converts an array of enum values to a comma separated string of their names.
     * @param enms An array of enum values.
     * @return A comma separated string of enum values
     */
    public static String sortOrderArrayToCsv(SortOrder[] enms)
    {
        // Ten characters per entry is only a starting capacity.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(SortOrder ss : enms)
        {
            csv.append(comma);
            // name() output round-trips through csvToSortOrderArray.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
