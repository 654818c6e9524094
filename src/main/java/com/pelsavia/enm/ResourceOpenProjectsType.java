package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Resource Open Projects Type values.
 */
public enum ResourceOpenProjectsType
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    ALL_CLOSED_PROJECTS(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    ALL_CLOSED_PROJECTS_WITH_A_LEVELING_PRIORITY(1),
    OPENED_PROJECTS_ONLY(2),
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
        // note the mappings are to enm.ResourceOpenProjectsType.OP_All, etc,
        // instead of to enm.ResourceOpenProjectsType.All_Closed_Projects, etc
        "OP_All",
        "OP_Priority",
        "OP_None",
    };

    // for lookups by lower-case label
    private static Map<String,ResourceOpenProjectsType> lookup;
    /**
     * Keys are the labels in lower case, so the lookup is case insensitive.
     */
    static
    {
        lookup = new HashMap<String,ResourceOpenProjectsType>();
        lookup.put("op_all", ALL_CLOSED_PROJECTS);
        lookup.put("op_priority", ALL_CLOSED_PROJECTS_WITH_A_LEVELING_PRIORITY);
        lookup.put("op_none", OPENED_PROJECTS_ONLY);
    }

    /**
     * Only 0 to 2 are kept, the valid indexes into the three labels; anything else leaves value at
     * -1.
     */
    ResourceOpenProjectsType(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 2 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ResourceOpenProjectsType instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ResourceOpenProjectsType instance
     */

    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ResourceOpenProjectsType." + labels[value]) : "";
    }

    /**
     * get correct ResourceOpenProjectsType instance for resourceOpenProjectsTypeEnumeration argument.
     * @param resourceOpenProjectsTypeEnumeration String label
     * @return correct ResourceOpenProjectsType instance for resourceOpenProjectsTypeEnumeration argument
     */
    public static ResourceOpenProjectsType getResourceOpenProjectsType(String resourceOpenProjectsTypeEnumeration)
    {
        ResourceOpenProjectsType type = null;
        if ( resourceOpenProjectsTypeEnumeration != null )
        {
            // ensure underscores for the label
            resourceOpenProjectsTypeEnumeration = resourceOpenProjectsTypeEnumeration.replace(' ', '_');
            // Spaces become underscores and Locale.ENGLISH lower-cases, so "OP Priority" becomes
            // "op_priority" and finds ALL_CLOSED_PROJECTS_WITH_A_LEVELING_PRIORITY.
            type = lookup.get(resourceOpenProjectsTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ResourceOpenProjectsType.ALL_CLOSED_PROJECTS returns 0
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
            fields[i] = sl.getLocalString("enm.ResourceOpenProjectsType." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ResourceOpenProjectsType
     * names into array of ResourceOpenProjectsType types. Unknown names become NULL.
     *
     * @param s String of comma-separated ResourceOpenProjectsType contants names.
     * @return Array of ResourceOpenProjectsType types for the given input.
     */
    public static ResourceOpenProjectsType[] csvToResourceOpenProjectsTypeArray(String s)
    {
        // Names are matched by constant name such as "OPENED_PROJECTS_ONLY", not by label; a null
        // string throws NullPointerException.
        String[] ss = s.split(",");

        ResourceOpenProjectsType[] types = new ResourceOpenProjectsType[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                types[i] = ResourceOpenProjectsType.valueOf(ResourceOpenProjectsType.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }

        return types;
    }

    /**
     * Convert an array of ResourceOpenProjectsType types to a comma-separated
     * string of ResourceOpenProjectsType type names.
     *
     * @param enums Array of ResourceOpenProjectsType types.
     * @return String of CSVs of ResourceOpenProjectsType names.
     */
    public static String resourceOpenProjectsTypeArrayToCsv(ResourceOpenProjectsType[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ResourceOpenProjectsType resourceOpenProjectsType : enums )
        {
            // Uses name() so the output reads back through csvToResourceOpenProjectsTypeArray; a
            // null element throws NullPointerException.
            csv.append(comma).append(resourceOpenProjectsType.name());
            comma = ",";
        }

        return csv.toString();
    }


}
