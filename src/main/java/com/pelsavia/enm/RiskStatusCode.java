package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
The status of a risk
*/



public enum RiskStatusCode
    {
    /**
     * Each constant's argument is its position in labels; NULL passes -1 so it has no label and no
     * description.
     */
    OPEN(0), 
    CLOSED(1), 
    NULL(-1);

    private int index = -1;
    private static final String[] labels = {"RS_Open", "RS_Closed"};

    RiskStatusCode(int type)
    {
        // Values outside 0..1 leave index at -1, so the constant behaves as NULL in toString and
        // getDescription.
        if( type >= 0 && type <= 1 )
            this.index = type;
    }
    
    @Override
    public String toString()
    {
        // NULL returns null here, not a label, so callers that print or concatenate must expect
        // null.
        if( index >= 0 )
            return labels[index];
        return null;
    }
    
    public String getDescription(com.pelsavia.common.i18n.StringLocalizer sl)
    {
        if( index >= 0 )
            return sl.getLocalString("enm.RiskStatusCode." + labels[index]);
        return "";
    }


    /**
     * Keys are the labels in lower case, because getRiskStatusCode lowers its input before the
     * lookup.
     */
    private static Map<String, RiskStatusCode> lookup = new HashMap<String, RiskStatusCode>();

    static
    {
        lookup.put("rs_open", OPEN);
        lookup.put("rs_closed", CLOSED);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param riskStatusCodeEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static RiskStatusCode getRiskStatusCode(String riskStatusCodeEnumeration)
    {
        RiskStatusCode type = null;

        if (riskStatusCodeEnumeration != null)
        {
            // Spaces become underscores first, so "rs open" matches the "RS_Open" label.
            riskStatusCodeEnumeration = riskStatusCodeEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps lower-casing stable under locales such as Turkish, where "I"
            // would not lower to "i".
            type = lookup.get(riskStatusCodeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Null, empty or unknown input all come back as NULL rather than a Java null.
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

        // A copy is returned so callers cannot change the shared labels array.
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
            fields[i] = sl.getLocalString("enm.RiskStatusCode." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static RiskStatusCode[] csvToRiskStatusCodeArray(String s)
    {
        // This parses constant names such as OPEN, not the labels; matching is case sensitive and
        // spaces are not trimmed, so "OPEN, CLOSED" gives OPEN and NULL.
        String[] ss = s.split(",");
        RiskStatusCode[] codes = new RiskStatusCode[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                codes[i] = Enum.valueOf(RiskStatusCode.class, ss[i]);
            }
            catch(IllegalArgumentException ex) //string value not found
            {
                codes[i] = NULL;
            }
        }

        return codes;
    }

    /**
     * Converts an array of enum values to a comma separated string of their names.
     * @param enms An array of enum values.
     * @return A comma separated string of enum values
     */
    public static String riskStatusCodeArrayToCsv(RiskStatusCode[] enms)
    {
        // Ten characters per entry is only a starting capacity; longer names just grow the
        // builder.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(RiskStatusCode ss : enms)
        {
            csv.append(comma);
            // name() is used, not toString(), so NULL writes "NULL" and the result can be read
            // back by csvToRiskStatusCodeArray.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
