package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for ResourceHour Status values.
 */
public enum ResourceHourStatus
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    SUBMITTED(0),
    /**
     * Each constant's integer is its index into labels, so all ten labels must stay in this order.
     */
    APPROVED(1),
    RM_APPROVED(2),
    PM_APPROVED(3),
    ACTIVE(4),
    REJECTED(5),
    RESUBMITTED(6),
    REACTIVE(7),
    SUBMITTEDRM(8),
    RESUBMITTEDRM(9),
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
        // note the mappings are to enm.ResourceHourStatus.TS_Review, etc,
        // instead of to enm.ResourceHourStatus.Submitted, etc
        "TS_Review",
        "TS_Approv",
        "TS_RMApprov",
        "TS_PMApprov",
        "TS_Active",
        "TS_Reject",
        "TS_ReSubmit",
        "TS_ReActive",
        "TS_ReviewRM",
        "TS_ReSubmitRM",
    };

    // for lookups by lower-case label
    private static Map<String,ResourceHourStatus> lookup;
    /**
     * Keys are the labels in lower case; adding a constant needs both a label and a key here.
     */
    static
    {
        lookup = new HashMap<String,ResourceHourStatus>();
        lookup.put("ts_review", SUBMITTED);
        lookup.put("ts_approv", APPROVED);
        lookup.put("ts_rmapprov", RM_APPROVED);
        lookup.put("ts_pmapprov", PM_APPROVED);
        lookup.put("ts_active", ACTIVE);
        lookup.put("ts_reject", REJECTED);
        lookup.put("ts_resubmit", RESUBMITTED);
        lookup.put("ts_reactive", REACTIVE);
        lookup.put("ts_reviewrm", SUBMITTEDRM);
        lookup.put("ts_resubmitrm", RESUBMITTEDRM);
    }

    /**
     * Only 0 to 9 are kept, the valid indexes into the ten labels; raising the bound without
     * adding a label would make toString throw.
     */
    ResourceHourStatus(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 9 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ResourceHourStatus instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ResourceHourStatus instance
     */

    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ResourceHourStatus." + labels[value]) : "";
    }

    /**
     * get correct ResourceHourStatus instance for resourceHourStatusEnumeration argument.
     * @param resourceHourStatusEnumeration String label e.g. TS_Active
     * @return correct ResourceHourStatus instance for resourceHourStatusEnumeration argument
     */

    public static ResourceHourStatus getResourceHourStatus(String resourceHourStatusEnumeration)
    {
        ResourceHourStatus type = null;
        if ( resourceHourStatusEnumeration != null )
        {
            // ensure underscores for the label
            resourceHourStatusEnumeration = resourceHourStatusEnumeration.replace(' ', '_');
            // Spaces become underscores and Locale.ENGLISH lower-cases, so "TS ReSubmit" becomes
            // "ts_resubmit" and finds RESUBMITTED.
            type = lookup.get(resourceHourStatusEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ResourceHourStatus.ACTIVE returns 4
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
            fields[i] = sl.getLocalString("enm.ResourceHourStatus." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ResourceHourStatus names into
     * array of ResourceHourStatus types. Unknown names become NULL.
     *
     * @param s String of comma-separated ResourceHourStatus contants names.
     * @return Array of ResourceHourStatus types for the given input.
     */
    public static ResourceHourStatus[] csvToResourceHourStatusArray(String s)
    {
        // Names are matched by constant name such as "RM_APPROVED", not by label, and spaces are
        // not trimmed; a null string throws NullPointerException.
        String[] ss = s.split(",");

        ResourceHourStatus[] statuss = new ResourceHourStatus[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                statuss[i] = ResourceHourStatus.valueOf(ResourceHourStatus.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                statuss[i] = NULL;
            }
        }

        return statuss;
    }

    /**
     * Convert an array of ResourceHourStatus types to a comma-separated string
     * of ResourceHourStatus type names.
     *
     * @param enums Array of ResourceHourStatus types.
     * @return String of CSVs of ResourceHourStatus names.
     */
    public static String resourceHourStatusArrayToCsv(ResourceHourStatus[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ResourceHourStatus resourceHourStatus : enums )
        {
            // Uses name() so the output reads back through csvToResourceHourStatusArray; a null
            // element throws NullPointerException.
            csv.append(comma).append(resourceHourStatus.name());
            comma = ",";
        }

        return csv.toString();
    }


}
