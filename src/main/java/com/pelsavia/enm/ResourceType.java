package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for ResourceType.
 */
public enum ResourceType
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    LABOR(0),
    /**
     * Each constant's integer is its index into labels, so NONLABOR must stay paired with
     * "RT_Equip".
     */
    NONLABOR(1),
    MATERIAL(2),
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
        // note the mappings are to enm.ResourceType.RT_Labor, etc,
        // instead of to enm.ResourceType.Labor, etc
        "RT_Labor",
        "RT_Equip",
        "RT_Mat",
    };

    // for lookups by lower-case label
    private static Map<String,ResourceType> lookup;
    /**
     * Keys are the labels in lower case, so the lookup is case insensitive.
     */
    static
    {
        lookup = new HashMap<String,ResourceType>();
        lookup.put("rt_labor", LABOR);
        lookup.put("rt_equip", NONLABOR);
        lookup.put("rt_mat", MATERIAL);
    }

    /**
     * Only 0 to 2 are kept, the valid indexes into the three labels; anything else leaves value at
     * -1.
     */
    ResourceType(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 2 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ResourceType instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ResourceType instance
     */
    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ResourceType." + labels[value]) : "";
    }

    /**
     * get correct ResourceType instance for resourceTypeEnumeration argument.
     * @param resourceTypeEnumeration String label
     * @return correct ResourceType instance for resourceTypeEnumeration argument
     */
    public static ResourceType getResourceType(String resourceTypeEnumeration)
    {
        ResourceType type = null;
        if ( resourceTypeEnumeration != null )
        {
            // ensure underscores for the label
            resourceTypeEnumeration = resourceTypeEnumeration.replace(' ', '_');
            // Locale.ENGLISH lower-cases independently of the default locale, so "RT_Equip"
            // becomes "rt_equip" and finds NONLABOR.
            type = lookup.get(resourceTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ResourceType.LABOR returns 0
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
            fields[i] = sl.getLocalString("enm.ResourceType." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ResourceType names into
     * array of ResourceType types. Unknown names become NULL.
     *
     * @param s String of comma-separated ResourceType contants names.
     * @return Array of ResourceType types for the given input.
     */
    public static ResourceType[] csvToResourceTypeArray(String s)
    {
        // Names are matched by constant name such as "NONLABOR", not by label; a null string
        // throws NullPointerException.
        String[] ss = s.split(",");

        ResourceType[] types = new ResourceType[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                types[i] = ResourceType.valueOf(ResourceType.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }

        return types;
    }

    /**
     * Convert an array of ResourceType types to a comma-separated string of
     * ResourceType type names.
     *
     * @param enums Array of ResourceType types.
     * @return String of CSVs of ResourceType names.
     */
    public static String resourceTypeArrayToCsv(ResourceType[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ResourceType resourceType : enums )
        {
            // Uses name() so the output reads back through csvToResourceTypeArray; a null element
            // throws NullPointerException.
            csv.append(comma).append(resourceType.name());
            comma = ",";
        }

        return csv.toString();
    }


}
