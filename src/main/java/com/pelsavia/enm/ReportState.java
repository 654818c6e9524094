package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration class for ReportState.
 */
public enum ReportState
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    NORMAL(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    WIZARD(1),
    WIZARDMODIFIED(2),
    /**
     * NULL has value -1, so toString returns null and getDescription returns an empty string for
     * it.
     */
    NULL(-1);

    /**
     * Stays -1 unless the constructor accepts the argument, which marks the constant as having no
     * label.
     */
    private int value = -1;

    /**
     * labels are used for lookups and also as the suffix
     * of the keys for the local-language label strings.
     */
    private final static String[] labels =
    {
        // note the mappings are to enm.ReportState.PS_Normal, etc,
        // instead of to enm.ReportState.Normal, etc
        "PS_Normal",
        "PS_Wiz",
        "PS_WizMod",
    };

    // for lookups by lower-case label
    private static Map<String,ReportState> lookup;
    /**
     * Keys are the labels in lower case, so getReportState matches labels without regard to case.
     */
    static
    {
        lookup = new HashMap<String,ReportState>();
        lookup.put("ps_normal", NORMAL);
        lookup.put("ps_wiz", WIZARD);
        lookup.put("ps_wizmod", WIZARDMODIFIED);
    }

    /**
     * Only 0 to 2 are kept, the valid indexes into the three labels; anything else leaves value at
     * -1.
     */
    ReportState(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 2 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ReportState instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ReportState instance
     */
    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ReportState." + labels[value]) : "";
    }

    /**
     * get correct ReportState instance for reportStateEnumeration argument.
     * @param reportStateEnumeration String label
     * @return correct ReportState instance for reportStateEnumeration argument
     */
    public static ReportState getReportState(String reportStateEnumeration)
    {
        // A null argument skips the lookup and falls through to NULL.
        ReportState type = null;
        if ( reportStateEnumeration != null )
        { 
            // ensure underscores for the label
            reportStateEnumeration = reportStateEnumeration.replace(' ', '_');
            // Locale.ENGLISH keeps lower-casing independent of the default locale, so "PS WIZ"
            // becomes "ps_wiz" and finds WIZARD.
            type = lookup.get(reportStateEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ReportState.NORMAL returns 0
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
        // Returns a copy so callers cannot reorder or change the shared labels array.
        final String[] fields = new String[ labels.length ];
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
            fields[i] = sl.getLocalString("enm.ReportState." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ReportState names into array of
     * ReportState types. Unknown names become NULL.
     *
     * @param s String of comma-separated ReportState contants names.
     * @return Array of ReportState types for the given input.
     */
    public static ReportState[] csvToReportStateArray(String s)
    {
        // Names are matched by Java constant name such as "WIZARD", not by label; surrounding
        // spaces are kept, so " WIZARD" becomes NULL. A null string throws NullPointerException.
        String[] ss = s.split(",");

        ReportState[] states = new ReportState[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, handled below.
                states[i] = ReportState.valueOf(ReportState.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                states[i] = NULL;
            }
        }

        return states;
    }

    /**
     * Convert an array of ReportState types to a comma-separated string of ReportState
     * type names.
     *
     * @param enums Array of ReportState types.
     * @return String of CSVs of ReportState names.
     */
    public static String reportStateArrayToCsv(ReportState[] enums)
    {
        // Ten characters per element is only an initial capacity; the builder grows as needed.
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ReportState reportState : enums )
        {
            // Uses name() rather than toString(), so the output can be read back by
            // csvToReportStateArray; a null element throws NullPointerException.
            csv.append(comma).append(reportState.name());
            comma = ",";
        }

        return csv.toString();
    }


}
