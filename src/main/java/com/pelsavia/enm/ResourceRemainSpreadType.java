package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Resource Remain Spread Type values.
 */
public enum ResourceRemainSpreadType
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    DISPLAY_TIME_DISTRIBUTED_DATA_USING_REMAINING_DATES(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    DISPLAY_TIME_DISTRIBUTED_DATA_USING_FORECAST_DATES(1),
    /**
     * NULL has value -1, so toString returns null and getDescription returns an empty string for
     * it.
     */
    NULL(-1);

    /**
     * Stays -1 unless the constructor accepts the argument.
     */
    private int value = -1;

    /**
     * labels are used for lookups and also as the suffix
     * of the keys for the local-language label strings.
     */
    private static final String[] labels =
    {
        // note the mappings are to enm.ResourceRemainSpreadType.SM_Normal, etc,
        // instead of to enm.ResourceRemainSpreadType.Display_Time..., etc
        "SM_Normal",
        "SM_Forecast",
    };

    // for lookups by lower-case label
    private static Map<String,ResourceRemainSpreadType> lookup;
    /**
     * Keys are the labels in lower case, so the lookup is case insensitive.
     */
    static
    {
        lookup = new HashMap<String,ResourceRemainSpreadType>();
        lookup.put("sm_normal", DISPLAY_TIME_DISTRIBUTED_DATA_USING_REMAINING_DATES);
        lookup.put("sm_forecast", DISPLAY_TIME_DISTRIBUTED_DATA_USING_FORECAST_DATES);
    }

    /**
     * Only 0 and 1 are kept, the valid indexes into the two labels; anything else leaves value at
     * -1.
     */
    ResourceRemainSpreadType(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 1 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ResourceRemainSpreadType instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ResourceRemainSpreadType instance
     */

    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ResourceRemainSpreadType." + labels[value]) : "";
    }

    /**
     * get correct ResourceRemainSpreadType instance for resourceRemainSpreadTypeEnumeration argument.
     * @param resourceRemainSpreadTypeEnumeration String label
     * @return correct ResourceRemainSpreadType instance for resourceRemainSpreadTypeEnumeration argument
     */
    public static ResourceRemainSpreadType getResourceRemainSpreadType(String resourceRemainSpreadTypeEnumeration)
    {
        ResourceRemainSpreadType type = null;
        if ( resourceRemainSpreadTypeEnumeration != null )
        {
            // ensure underscores for the label
            resourceRemainSpreadTypeEnumeration = resourceRemainSpreadTypeEnumeration.replace(' ', '_');
            // Spaces become underscores and Locale.ENGLISH lower-cases, so "SM Forecast" becomes
            // "sm_forecast" and finds the forecast-dates constant.
            type = lookup.get(resourceRemainSpreadTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ResourceRemainSpreadType.DISPLAY_TIME_DISTRIBUTED_DATA_USING_REMAINING_DATES returns 0
     * @return int equivalent
     */
    public int rawValue()
    {
        return value;
    }

    /**
     * get a copy of the enum labels
     */
    public static String[] getEnumValues()
    {

        final String[] fields = new String[ labels.length ];
        // Returns a copy so callers cannot change the shared labels array.
        System.arraycopy(labels, 0, fields, 0, labels.length);

        return fields;
    }

    /**
     * get local-language descriptions for labels.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        final String[] fields = new String[ labels.length ];

        for (int i = 0; i < labels.length; i++)
            fields[i] = sl.getLocalString("enm.ResourceRemainSpreadType." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ResourceRemainSpreadType
     * names into array of ResourceRemainSpreadType types. Unknown names become NULL.
     *
     * @param s String of comma-separated ResourceRemainSpreadType contants names.
     * @return Array of ResourceRemainSpreadType types for the given input.
     */
    public static ResourceRemainSpreadType[] csvToResourceRemainSpreadTypeArray(String s)
    {
        // Names are matched by the full constant name, not by label such as "SM_Normal"; a null
        // string throws NullPointerException.
        String[] ss = s.split(",");

        ResourceRemainSpreadType[] types = new ResourceRemainSpreadType[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                types[i] = ResourceRemainSpreadType.valueOf(ResourceRemainSpreadType.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }

        return types;
    }

    /**
     * Convert an array of ResourceRemainSpreadType types to a comma-separated
     * string of ResourceRemainSpreadType type names.
     *
     * @param enums Array of ResourceRemainSpreadType types.
     * @return String of CSVs of ResourceRemainSpreadType names.
     */
    public static String resourceRemainSpreadTypeArrayToCsv(ResourceRemainSpreadType[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ResourceRemainSpreadType resourceRemainSpreadType : enums )
        {
            // Uses name() so the output reads back through csvToResourceRemainSpreadTypeArray; a
            // null element throws NullPointerException.
            csv.append(comma).append(resourceRemainSpreadType.name());
            comma = ",";
        }

        return csv.toString();
    }


}
