package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Risk Priority values.
 */
public enum RiskPriority
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    TOP(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    HIGH(1),
    NORMAL(2),
    LOW(3),
    LOWEST(4),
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
        // note the mappings are to enm.RiskPriority.PT_Top, etc,
        // instead of to enm.RiskPriority.Top, etc
        "PT_Top",
        "PT_High",
        "PT_Normal",
        "PT_Low",
        "PT_Lowest",
    };

    // for lookups by lower-case label
    private static Map<String,RiskPriority> lookup;
    /**
     * Keys are the labels in lower case, so the lookup is case insensitive.
     */
    static
    {
        lookup = new HashMap<String,RiskPriority>();
        lookup.put("pt_top", TOP);
        lookup.put("pt_high", HIGH);
        lookup.put("pt_normal", NORMAL);
        lookup.put("pt_low", LOW);
        lookup.put("pt_lowest", LOWEST);
}

    /**
     * Only 0 to 4 are kept, the valid indexes into the five labels; anything else leaves value at
     * -1.
     */
    RiskPriority(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 4 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this RiskPriority instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this RiskPriority instance
     */

    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.RiskPriority." + labels[value]) : "";
    }

    /**
     * get correct RiskPriority instance for riskPriorityEnumeration argument.
     * @param riskPriorityEnumeration String label e.g. PT_Low
     * @return correct RiskPriority instance for riskPriorityEnumeration argument
     */

    public static RiskPriority getRiskPriority(String riskPriorityEnumeration)
    {
        RiskPriority type = null;
        if ( riskPriorityEnumeration != null )
        {
            // ensure underscores for the label
            riskPriorityEnumeration = riskPriorityEnumeration.replace(' ', '_');

            // Locale.ENGLISH lower-cases independently of the default locale, so "PT_Low" becomes
            // "pt_low" and finds LOW, not LOWEST.
            type = lookup.get(riskPriorityEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. RiskPriority.LOW returns 3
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
            fields[i] = sl.getLocalString("enm.RiskPriority." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of RiskPriority names into
     * array of RiskPriority types. Unknown names become NULL.
     *
     * @param s String of comma-separated RiskPriority contants names.
     * @return Array of RiskPriority types for the given input.
     */
    public static RiskPriority[] csvToRiskPriorityArray(String s)
    {
        // Names are matched by constant name such as "HIGH", not by label; a null string throws
        // NullPointerException.
        String[] ss = s.split(",");

        RiskPriority[] prioritys = new RiskPriority[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                prioritys[i] = RiskPriority.valueOf(RiskPriority.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                prioritys[i] = NULL;
            }
        }

        return prioritys;
    }

    /**
     * Convert an array of RiskPriority types to a comma-separated string of
     * RiskPriority type names.
     *
     * @param enums Array of RiskPriority types.
     * @return String of CSVs of RiskPriority names.
     */
    public static String riskPriorityArrayToCsv(RiskPriority[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( RiskPriority riskPriority : enums )
        {
            // Uses name() so the output reads back through csvToRiskPriorityArray; a null element
            // throws NullPointerException.
            csv.append(comma).append(riskPriority.name());
            comma = ",";
        }

        return csv.toString();
    }


}
