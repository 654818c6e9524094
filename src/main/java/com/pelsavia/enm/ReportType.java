package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for ReportType.
 */
public enum ReportType
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    USERREPORT(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    WEBREPORT(1),
    PMREPORT(2),
    NONDETAILREPORT(3),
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
        // note the mappings are to enm.ReportType.RP_User, etc,
        // instead of to enm.ReportType.UserReport, etc
        "RP_User",
        "RP_Web",
        "RP_U_PM_Only",
        "RP_U_Non_Dtl",
    };

    // for lookups by lower-case label
    private static Map<String,ReportType> lookup;
    /**
     * Keys are the labels in lower case, so getReportType matches labels without regard to case.
     */
    static
    {
        lookup = new HashMap<String,ReportType>();
        lookup.put("rp_user", USERREPORT);
        lookup.put("rp_web", WEBREPORT);
        lookup.put("rp_u_pm_only", PMREPORT);
        lookup.put("rp_u_non_dtl", NONDETAILREPORT);
    }

    /**
     * Only 0 to 3 are kept, the valid indexes into the four labels; anything else leaves value at
     * -1.
     */
    ReportType(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 3 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ReportType instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ReportType instance
     */
    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ReportType." + labels[value]) : "";
    }

    /**
     * get correct ReportType instance for reportTypeEnumeration argument.
     * @param reportTypeEnumeration String label
     * @return correct ReportType instance for reportTypeEnumeration argument
     */
    public static ReportType getReportType(String reportTypeEnumeration)
    {
        ReportType type = null;
        if ( reportTypeEnumeration != null )
        {
            // ensure underscores for the label
            reportTypeEnumeration = reportTypeEnumeration.replace(' ', '_');
            // Spaces become underscores and Locale.ENGLISH lower-cases, so "RP U PM Only" becomes
            // "rp_u_pm_only" and finds PMREPORT.
            type = lookup.get(reportTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ReportType.USERREPORT returns 0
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
            fields[i] = sl.getLocalString("enm.ReportType." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ReportType names into array of
     * ReportType types. Unknown names become NULL.
     *
     * @param s String of comma-separated ReportType contants names.
     * @return Array of ReportType types for the given input.
     */
    public static ReportType[] csvToReportTypeArray(String s)
    {
        // Names are matched by constant name such as "WEBREPORT", not by label; a null string
        // throws NullPointerException.
        String[] ss = s.split(",");

        ReportType[] types = new ReportType[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                types[i] = ReportType.valueOf(ReportType.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                types[i] = NULL;
            }
        }

        return types;
    }

    /**
     * Convert an array of ReportType types to a comma-separated string of
     * ReportType type names.
     *
     * @param enums Array of ReportType types.
     * @return String of CSVs of ReportType names.
     */
    public static String reportTypeArrayToCsv(ReportType[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ReportType reportType : enums )
        {
            // Uses name() so the output reads back through csvToReportTypeArray; a null element
            // throws NullPointerException.
            csv.append(comma).append(reportType.name());
            comma = ",";
        }

        return csv.toString();
    }


}
