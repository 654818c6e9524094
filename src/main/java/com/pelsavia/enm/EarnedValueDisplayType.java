/*
 * Maps two earned-value display units, plus a NULL fallback, between an integer code, a label, a
 * localized description and the constant name. The code in value indexes labels, which drives
 * toString and getDescription. getEarnedValueDisplayType resolves label text through lookup. The
 * CSV helpers exchange constant names, so the two string forms must not be mixed.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum EarnedValueDisplayType {

    COST(0),
    LABOR_UNITS(1),
    NULL(-1);

    /**
     * Code from the constructor and index into labels; -1 for NULL.
     */
    private int value = -1;

    /**
     * Order must match the codes, so LABOR_UNITS, with code 1, reads "Labor_Units".
     */
    private static final String[] labels = {
          "Cost", "Labor_Units"
    };

    private static Map<String, EarnedValueDisplayType> lookup = new HashMap<String, EarnedValueDisplayType>();

    static {
        // Keys are the labels lowercased. Because each constant name also lowercases to its own
        // key, "LABOR_UNITS" resolves as well.
        lookup.put("cost", COST);
        lookup.put("labor_units", LABOR_UNITS);
    }

    /**
     * Creates a new instance of EarnedValueDisplayType
     */
    EarnedValueDisplayType(int type) {
        // Only codes 0 and 1 are stored; any other code leaves -1.
        if ((type >= 0) && (type <= 1)) {
            this.value = type;
        }
    }

    public
    String toString() {
        if (this.value >= 0) {
            return (labels[this.value]);
        }
        return null;
    }

    /**
     * @return Localized description
     */
    public
    String getDescription(StringLocalizer sl) {
        if (this.value >= 0) {
            // The key is "enm.EarnedValueDisplayType." plus the label. NULL returns "" instead of
            // consulting the localizer.
            return sl.getLocalString("enm.EarnedValueDisplayType." + labels[this.value]);
        }
        return "";
    }

    /**
     * getEarnedValueDisplayType Method for a EarnedValueDisplayType instance based
     * on a enumeration name.
     *
     * @param earnedValueDisplayTypeEnumeration enumeration name
     * @return EarnedValueDisplayType instance for that enumeration name
     */
    public static
    EarnedValueDisplayType getEarnedValueDisplayType(String earnedValueDisplayTypeEnumeration) {
        EarnedValueDisplayType type = null;

        if (earnedValueDisplayTypeEnumeration != null) {
            // "labor units" becomes "labor_units" and finds LABOR_UNITS. Null input or an
            // unmatched string gives NULL, never null.
            earnedValueDisplayTypeEnumeration = earnedValueDisplayTypeEnumeration.replace(' ', '_');
            type = lookup.get(earnedValueDisplayTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
        // A copy in code order, without NULL, so labels cannot be modified through the result.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.EarnedValueDisplayType." + labels[i]);
        }
        return fields;
    }

    public static
    EarnedValueDisplayType[] csvToEarnedValueDisplayTypeArray(String s) {
        // s must not be null. Pieces are not trimmed, and trailing empty pieces are dropped by
        // split.
        String[]      ss = s.split(",");
        EarnedValueDisplayType[] types = new EarnedValueDisplayType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Needs exact, case-sensitive constant names: "COST" works, but "Cost" gives NULL.
                types[i] = Enum.valueOf(EarnedValueDisplayType.class, ss[i]);
            } catch (IllegalArgumentException e) {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static
    String earnedValueDisplayTypeArrayToCsv(EarnedValueDisplayType[] enms) {
        // Writes constant names separated by commas, which csvToEarnedValueDisplayTypeArray reads
        // back. An empty array gives "".
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (EarnedValueDisplayType earnedValueDisplayType : enms) {
            csv.append(comma);
            csv.append(earnedValueDisplayType.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion
}
