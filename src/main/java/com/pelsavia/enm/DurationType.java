/*
 * Maps four duration kinds, plus a NULL fallback, between an integer code, a short label, a
 * localized description and the constant name. The code in value selects the label for toString
 * and getDescription. getDurationType resolves labels through lookup without regard to case. The
 * CSV helpers work on constant names, which are a separate vocabulary from the labels.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum DurationType {

    FIXED_UNITS_PER_TIME(0),
    FIXED_DURATION(1),
    FIXED_UNITS(2),
    FIXED_DURATION_AND_UNITS(3),
    NULL(-1);

    /**
     * Stores the constructor's code, used as the labels index; stays -1 for NULL.
     */
    private int value = -1;

    /**
     * Order must follow the codes 0..3, so FIXED_DURATION, with code 1, reads labels[1].
     */
    private static final String[] labels = {
          "DT_FixedRate", "DT_FixedDrtn", "DT_FixedQty", "DT_FixedDUR2"
    };

    private static Map<String, DurationType> lookup = new HashMap<String, DurationType>();

    static {
        // Keys are the labels lowercased, matching the English-locale lowercasing in
        // getDurationType.
        lookup.put("dt_fixedrate", FIXED_UNITS_PER_TIME);
        lookup.put("dt_fixeddrtn", FIXED_DURATION);
        lookup.put("dt_fixedqty", FIXED_UNITS);
        lookup.put("dt_fixeddur2", FIXED_DURATION_AND_UNITS);
    }

    /**
     * Creates a new instance of DurationType
     */
    DurationType(int type) {
        // Only codes 0..3 are kept; any other code leaves -1.
        if ((type >= 0) && (type <= 3)) {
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
     *  Gets localized description
     */
    public
    String getDescription(StringLocalizer sl) {
        if (this.value >= 0) {
            // The key is "enm.DurationType." plus the label. NULL returns "" without touching the
            // localizer.
            return sl.getLocalString("enm.DurationType." + labels[this.value]);
        }
        return "";
    }

    /**
     * getDurationType Method for a DurationType instance based
     * on a enumeration name.
     *
     * @param durationTypeEnumeration enumeration name
     * @return DurationType instance for that enumeration name
     */
    public static
    DurationType getDurationType(String durationTypeEnumeration) {
        DurationType type = null;

        if (durationTypeEnumeration != null) {
            // "DT_FixedQty" becomes "dt_fixedqty" and finds FIXED_UNITS. A constant name such as
            // "FIXED_UNITS" is not a key and gives NULL, as does null input.
            durationTypeEnumeration = durationTypeEnumeration.replace(' ', '_');
            type = lookup.get(durationTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
        // A copy in code order, without NULL, so labels stays unchanged.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.DurationType." + labels[i]);
        }
        return fields;
    }

    public static
    DurationType[] csvToDurationTypeArray(String s) {
        // s must not be null. Pieces are not trimmed, and trailing empty pieces are dropped by
        // split.
        String[]      ss = s.split(",");
        DurationType[] types = new DurationType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Needs exact constant names, such as "FIXED_DURATION_AND_UNITS"; a label or
                // unknown text gives NULL.
                types[i] = Enum.valueOf(DurationType.class, ss[i]);
            } catch (IllegalArgumentException e) {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static
    String durationTypeArrayToCsv(DurationType[] enms) {
        // Joins constant names with commas, so csvToDurationTypeArray reads the result back. An
        // empty array gives "".
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (DurationType durationType : enms) {
            csv.append(comma);
            csv.append(durationType.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion

}
