/*
 * Maps three dockable window kinds, plus a NULL fallback, between an integer code, a fixed label,
 * a localized description and the constant name. The code in value indexes labels, so toString and
 * getDescription read the label at that position, and getDockableWindowType turns a label back
 * into a constant through lookup. The CSV helpers use name() rather than the label, so a label
 * string and a CSV entry are not interchangeable.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum DockableWindowType {

    TABS(0),
    FORM(1),
    FLOATING(2),
    NULL(-1);

    /**
     * Holds the constructor's code, which is also the index into labels; NULL keeps -1, so every
     * reader checks value >= 0 before indexing.
     */
    private int value = -1;

    /**
     * Position must match each constant's code: TABS is 0 and reads labels[0]. Reordering either
     * side changes toString, descriptions and getEnumValues together.
     */
    private static final String[] labels = {
          "DOCK_TAB",
          "DOCK_FORM",
          "DOCK_FLOAT"
    };

    private static Map<String, DockableWindowType> lookup = new HashMap<String, DockableWindowType>();

    static {
        // Keys are lowercased with the same English locale the lookup uses, so input in any letter
        // case can match them.
        lookup.put("dock_tab".toLowerCase(Locale.ENGLISH), TABS);
        lookup.put("dock_form".toLowerCase(Locale.ENGLISH), FORM);
        lookup.put("dock_float".toLowerCase(Locale.ENGLISH), FLOATING);
    }

    /**
     * Creates a new instance of DockableWindowType
     */
    DockableWindowType(int type) {
        // A code outside 0..2 leaves value at -1; this is how NULL(-1) ends up with no label.
        if ((type >= 0) && (type <= 2)) {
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
            return sl.getLocalString("enm.DockableWindowType." + labels[this.value]);
        }
        // NULL gets an empty string here, while toString returns null for it.
        return "";
    }

    /**
     * getDockableWindowType Method for a DockableWindowType instance based
     * on a enumeration name.
     *
     * @param dockableWindowTypeEnumeration enumeration name
     * @return DockableWindowType instance for that enumeration name
     */
    public static
    DockableWindowType getDockableWindowType(String dockableWindowTypeEnumeration) {
        DockableWindowType type = null;

        if (dockableWindowTypeEnumeration != null) {
            // Example: "Dock Tab" becomes "Dock_Tab", then "dock_tab", which finds TABS. Unmatched
            // text and null input both yield NULL rather than null.
            dockableWindowTypeEnumeration = dockableWindowTypeEnumeration.replace(' ', '_');
            type = lookup.get(dockableWindowTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
        // Returns a copy, so callers cannot alter labels. NULL has no entry, so index i equals
        // rawValue i.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.DockableWindowType." + labels[i]);
        }
        return fields;
    }

    public static
    DockableWindowType[] csvToDockableWindowTypeArray(String s) {
        // s must not be null. "TABS,,FORM" gives three entries with NULL in the middle, while
        // split drops trailing empty fields, so "TABS," gives one.
        String[] ss = s.split(",");
        DockableWindowType[] types = new DockableWindowType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // valueOf wants the exact constant name, such as "FLOATING", not a label. A
                // lowercase name or a space beside a comma gives NULL.
                types[i] = Enum.valueOf(DockableWindowType.class, ss[i]);
            } catch (IllegalArgumentException e) {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static
    String dockableWindowTypeArrayToCsv(DockableWindowType[] enms) {
        // Writes constant names, so the result reads back through csvToDockableWindowTypeArray. An
        // empty array gives "", and the capacity is only a size guess.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (DockableWindowType dockableWindowType : enms) {
            csv.append(comma);
            csv.append(dockableWindowType.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion
}
