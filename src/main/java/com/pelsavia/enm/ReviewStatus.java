package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Enumeration for Review Status values.
 */
public enum ReviewStatus
{
    // Important: keep labels array sorted in same order as
    // internal integer constants!
    OK(0),
    /**
     * Each constant's integer is its index into labels, so the label order must match these
     * values.
     */
    REVIEW(1),
    REJECT(2),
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
        // note the mappings are to enm.ReviewStatus.RV_OK, etc,
        // instead of to enm.ReviewStatus.OK, etc
        "RV_OK",
        "RV_Review",
        "RV_Reject",
    };

    // for lookups by lower-case label
    private static Map<String,ReviewStatus> lookup;
    /**
     * Keys are the labels in lower case, so the lookup is case insensitive.
     */
    static
    {
        lookup = new HashMap<String,ReviewStatus>();
        lookup.put("rv_ok", OK);
        lookup.put("rv_review", REVIEW);
        lookup.put("rv_reject", REJECT);
    }

    /**
     * Only 0 to 2 are kept, the valid indexes into the three labels; anything else leaves value at
     * -1.
     */
    ReviewStatus(int type)
    {
        // don't go outside bounds!
        if ( type >= 0 && type <= 2 )
            this.value = type;
    }

    /**
     * return the label (not localized) corresponding to this ReviewStatus instance
     */
    @Override
    public String toString()
    {
        return this.value >= 0 ? labels[value] : null;
    }

    /**
     * get the local-language description for labels.
     * @param sl StringLocalizer --
     * @return the local-language label corresponding to this ReviewStatus instance
     */
    public String getDescription(StringLocalizer sl)
    {
        return this.value >= 0 ? sl.getLocalString("enm.ReviewStatus." + labels[value]) : "";
    }

    /**
     * get correct ReviewStatus instance for reviewStatusEnumeration argument.
     * @param reviewStatusEnumeration String label e.g. RV_Review
     * @return correct ReviewStatus instance for reviewStatusEnumeration argument
     */
    public static ReviewStatus getReviewStatus(String reviewStatusEnumeration)
    {
        ReviewStatus type = null;
        if ( reviewStatusEnumeration != null )
        { 
            // ensure underscores for the label
            reviewStatusEnumeration = reviewStatusEnumeration.replace(' ', '_');
            // Spaces become underscores and Locale.ENGLISH lower-cases, so "RV Review" becomes
            // "rv_review" and finds REVIEW.
            type = lookup.get(reviewStatusEnumeration.toLowerCase(Locale.ENGLISH));
        }

        // Unknown or null labels give NULL, never a Java null.
        if ( type == null )
            type = NULL;

        return type;
    }

    /**
     *
     * return the internal integer value
     * e.g. ReviewStatus.REVIEW returns 1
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
            fields[i] = sl.getLocalString("enm.ReviewStatus." + labels[i]);

        return fields;
    }

    /**
     * Convert string with comma-separated list of ReviewStatus names into
     * array of ReviewStatus types. Unknown names become NULL.
     *
     * @param s String of comma-separated ReviewStatus contants names.
     * @return Array of ReviewStatus types for the given input.
     */
    public static ReviewStatus[] csvToReviewStatusArray(String s)
    {
        // Names are matched by constant name such as "REJECT", not by label; a null string throws
        // NullPointerException.
        String[] ss = s.split(",");

        ReviewStatus[] statuss = new ReviewStatus[ss.length];

        for ( int i=0; i<ss.length; i++ )
        {
            try
            {
                // valueOf is case sensitive and throws IllegalArgumentException for an unknown
                // name, so it maps to NULL.
                statuss[i] = ReviewStatus.valueOf(ReviewStatus.class, ss[i]);
            }
            catch ( IllegalArgumentException e )
            {
                statuss[i] = NULL;
            }
        }

        return statuss;
    }

    /**
     * Convert an array of ReviewStatus types to a comma-separated string of
     * ReviewStatus type names.
     *
     * @param enums Array of ReviewStatus types.
     * @return String of CSVs of ReviewStatus names.
     */
    public static String reviewStatusArrayToCsv(ReviewStatus[] enums)
    {
        StringBuilder csv = new StringBuilder(enums.length * 10);

        String comma = "";

        for ( ReviewStatus reviewStatus : enums )
        {
            // Uses name() so the output reads back through csvToReviewStatusArray; a null element
            // throws NullPointerException.
            csv.append(comma).append(reviewStatus.name());
            comma = ",";
        }

        return csv.toString();
    }


}
