/*
 * Maps six earned-value computation methods, plus a NULL fallback, between an integer code, a
 * short label, a localized description and the constant name. The code in value indexes labels,
 * which drives toString and getDescription. getEarnedValueComputeType turns a label back into a
 * constant through lookup. The CSV helpers use constant names instead of labels.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum EarnedValueComputeType {

    ACTIVITY_PERCENT_COMPLETE(0),
    ZERO_HUNDRED(1),
    FIFTY_FIFTY(2),
    CUSTOM_PERCENT_COMPLETE(3),
    WBS_MILESTONES_PERCENT_COMPLETE(4),
    ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE(5),
    NULL(-1);

    /**
     * The constructor's code, doubling as the labels index; -1 for NULL.
     */
    private int value = -1;

    /**
     * Positions must match the codes 0..5, so FIFTY_FIFTY, with code 2, reads labels[2].
     */
    private static final String[] labels = {
          "EC_Cmp_pct", "EC_0_pct", "EC_50_pct",
          "EC_User_pct", "EC_MS", "EC_Curve"
    };

    private static Map<String, EarnedValueComputeType> lookup = new HashMap<String, EarnedValueComputeType>();

    static {
        // Keys are the labels lowercased. Input is lowercased with the English locale before
        // lookup, so any letter case matches.
        lookup.put("ec_cmp_pct", ACTIVITY_PERCENT_COMPLETE);
        lookup.put("ec_0_pct", ZERO_HUNDRED);
        lookup.put("ec_50_pct", FIFTY_FIFTY);
        lookup.put("ec_user_pct", CUSTOM_PERCENT_COMPLETE);
        lookup.put("ec_ms", WBS_MILESTONES_PERCENT_COMPLETE);
        lookup.put("ec_curve", ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE);
    }

    /**
     * Creates a new instance of EarnedValueComputeType
     */
    EarnedValueComputeType(int type) {
        // Codes outside 0..5 leave value at -1, so NULL has no label.
        if ((type >= 0) && (type <= 5)) {
            this.value = type;
        }
    }

    public
    String toString() {
        if (this.value >= 0) {
            return (labels[this.value]);
        }
        // Only NULL reaches this, since all other constants hold a code from 0 to 5.
        return null;
    }

    /**
     * @return Localized description
     */
    public
    String getDescription(StringLocalizer sl) {
        if (this.value >= 0) {
            // The key is "enm.EarnedValueComputeType." followed by the label; NULL yields "".
            return sl.getLocalString("enm.EarnedValueComputeType." + labels[this.value]);
        }
        return "";
    }

    /**
     * getEarnedValueComputeType Method for a EarnedValueComputeType instance based
     * on a enumeration name.
     *
     * @param earnedValueComputeTypeEnumeration enumeration name
     * @return EarnedValueComputeType instance for that enumeration name
     */
    public static
    EarnedValueComputeType getEarnedValueComputeType(String earnedValueComputeTypeEnumeration) {
        EarnedValueComputeType type = null;

        if (earnedValueComputeTypeEnumeration != null) {
            // "EC_50_pct" becomes "ec_50_pct" and finds FIFTY_FIFTY. Constant names like
            // "ZERO_HUNDRED" are not keys and give NULL, as does null input.
            earnedValueComputeTypeEnumeration = earnedValueComputeTypeEnumeration.replace(' ', '_');
            type = lookup.get(earnedValueComputeTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }

        if (type == null) {
            type = NULL;
        }

        return type;
    }

    public
    int rawValue() {
        return this.value;
    }

    //region Static methods

    /**
     * Enumeration values as strings. DO NOT use this to get a localized label rather use getDescription();
     *
     * @return labels of enum. NB order coordinates with indexes
     */
    public static
    String[] getEnumValues() {
        // Copies labels in code order, without NULL, so callers cannot alter the shared array.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.EarnedValueComputeType." + labels[i]);
        }
        return fields;
    }

    public static
    EarnedValueComputeType[] csvToEarnedValueComputeTypeArray(String s) {
        // s must not be null. Pieces are used untrimmed, and split drops trailing empty pieces.
        String[] ss = s.split(",");
        EarnedValueComputeType[] types = new EarnedValueComputeType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Accepts exact constant names such as "WBS_MILESTONES_PERCENT_COMPLETE"; labels,
                // other case and unknown text give NULL.
                types[i] = Enum.valueOf(EarnedValueComputeType.class, ss[i]);
            } catch (IllegalArgumentException e) {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static
    String earnedValueComputeTypeArrayToCsv(EarnedValueComputeType[] enms) {
        // Emits constant names joined by commas, which csvToEarnedValueComputeTypeArray reads
        // back. An empty array gives "".
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (EarnedValueComputeType earnedValueComputeType : enms) {
            csv.append(comma);
            csv.append(earnedValueComputeType.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion
}
