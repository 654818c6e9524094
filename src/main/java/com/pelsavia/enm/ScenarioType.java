package com.pelsavia.enm;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

//The type of scenario
public enum ScenarioType
    {
    /**
     * Each argument indexes labels; NULL passes -1 and has no label.
     */
    PORTFOLIO_ANALYSIS_SCENARIO(0), 
    STAFFING_ANALYSIS_SCENARIO(1), 
    NULL(-1);

    private int index = -1;
    /**
     * Lookup keys below must stay the lower-case form of these labels, spelling included.
     */
    private static final String[] labels = {"ST_PORTOLIO_ANALYSIS", "ST_STAFFING_ANALYSIS"};

    ScenarioType(int type)
    {
        // Out-of-range arguments leave index at -1, so the constant acts as NULL.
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
            return sl.getLocalString("enm.ScenarioType." + labels[index]);
        return "";
    }


    /**
     * Keys are lower-case labels because getScenarioType lowers its input first.
     */
    private static Map<String, ScenarioType> lookup = new HashMap<String, ScenarioType>();

    static
    {
        lookup.put("st_portolio_analysis", PORTFOLIO_ANALYSIS_SCENARIO);
        lookup.put("st_staffing_analysis", STAFFING_ANALYSIS_SCENARIO);
    }

    /**
     * Given a raw enumeration value, return the corresponding enum instance. If an invalid value is specified,
     * return a null enum instance. Note that specifying a null or empty string will also return a null enum instance.
     * @param scenarioTypeEnumeration The raw enumeration value.
     * @return A valid enumeration that corresponds to the passed in raw value.
     */
    public static ScenarioType getScenarioType(String scenarioTypeEnumeration)
    {
        ScenarioType type = null;

        if (scenarioTypeEnumeration != null)
        {
            // Spaces become underscores, so "st staffing analysis" matches "ST_STAFFING_ANALYSIS".
            scenarioTypeEnumeration = scenarioTypeEnumeration.replace(' ', '_');
            // Lower-casing in Locale.ENGLISH keeps the match independent of the default locale.
            type = lookup.get(scenarioTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Any input without a match, including null or empty, returns NULL.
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

        // A copy keeps the shared labels array unchanged.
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
            fields[i] = sl.getLocalString("enm.ScenarioType." + labels[i]);
        }

        return fields;
    }


    /**
     * Converts a comma separated string to an array of enum values.
     * Example: A,B,C
     * @param s A string signifying an array of enum values, with comma separated values.
     * @return An array of enum values.
     */
    public static ScenarioType[] csvToScenarioTypeArray(String s)
    {
        // Matches constant names such as PORTFOLIO_ANALYSIS_SCENARIO, not labels; matching is case
        // sensitive and untrimmed, and unknown entries become NULL.
        String[] ss = s.split(",");
        ScenarioType[] types = new ScenarioType[ss.length];

        for( int i = 0; i < ss.length; i++ )
        {
            try
            {
                types[i] = Enum.valueOf(ScenarioType.class, ss[i]);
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
    public static String scenarioTypeArrayToCsv(ScenarioType[] enms)
    {
        // Ten characters per entry is only the starting capacity; longer names grow the builder.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";

        for(ScenarioType ss : enms)
        {
            csv.append(comma);
            // Writes constant names, so the result parses back with csvToScenarioTypeArray.
            csv.append(ss.name());
            comma = ",";
        }

        return csv.toString();
    }
}
