/*
 * Maps five document status values, plus a NULL fallback, between an integer code, a spaced
 * display label, a localized description and the constant name. The code in value picks the label
 * used by toString and getDescription. getDocumentStatusName accepts either the label or the
 * constant name, because both reduce to the same lookup key. The CSV helpers accept and produce
 * constant names only.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum DocumentStatusName {

    NOT_STARTED(0),
    UNDER_REVIEW(1),
    IN_PROGRESS(2),
    COMPLETED(3),
    ON_HOLD(4),
    NULL(-1);

    /**
     * Code from the constructor, used as the labels index; -1 marks NULL.
     */
    private int value = -1;

    /**
     * Index order must match the codes 0..4, so COMPLETED, with code 3, reads "Completed".
     */
    private static final String[] labels = {
          "Not Started", "Under Review", "In Progress",
          "Completed", "On Hold"
    };

    private static Map<String, DocumentStatusName> lookup = new HashMap<String, DocumentStatusName>();

    // Keys use '_' because the lookup replaces spaces before searching
    static {
        lookup.put("not_started", NOT_STARTED);
        lookup.put("under_review", UNDER_REVIEW);
        lookup.put("in_progress", IN_PROGRESS);
        lookup.put("completed", COMPLETED);
        lookup.put("on_hold", ON_HOLD);
    }

    /**
     * Creates a new instance of DocumentStatusName
     */
    DocumentStatusName(int type) {
        // Codes outside 0..4 leave value at -1, which gives NULL no label.
        if ((type >= 0) && (type <= 4)) {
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
            // The key keeps the label's space, for example "enm.DocumentStatusName.In Progress".
            // NULL returns "" without calling the localizer.
            return sl.getLocalString("enm.DocumentStatusName." + labels[this.value]);
        }
        return "";
    }

    /**
     * getDocumentStatusName Method for a DocumentStatusName instance based
     * on a enumeration name.
     *
     * @param documentStatusNameEnumeration enumeration name
     * @return DocumentStatusName instance for that enumeration name
     */
    public static
    DocumentStatusName getDocumentStatusName(String documentStatusNameEnumeration) {
        DocumentStatusName type = null;

        if (documentStatusNameEnumeration != null) {
            // "On Hold" becomes "On_Hold", then "on_hold", and finds ON_HOLD. Each constant name
            // lowercases to its own key, so "ON_HOLD" also works. Null input or a miss gives NULL.
            documentStatusNameEnumeration = documentStatusNameEnumeration.replace(' ', '_');
            type = lookup.get(documentStatusNameEnumeration.toLowerCase(Locale.ENGLISH));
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
     * Enumeration values as strings. DO NOT use this to get a localized label rather use getDescription().
     *
     * @return labels of enum. NB order co-ordinates with indexes
     */
    public static
    String[] getEnumValues() {
        // Copies labels so callers cannot change them; index i matches rawValue i, and NULL has no
        // entry.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.DocumentStatusName." + labels[i]);
        }
        return fields;
    }

    public static
    DocumentStatusName[] csvToDocumentStatusNameArray(String s) {
        // s must not be null. Pieces are not trimmed, and split drops trailing empty pieces.
        String[] ss = s.split(",");
        DocumentStatusName[] names = new DocumentStatusName[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Needs the exact constant name, such as "IN_PROGRESS". The label "In Progress"
                // has a space and gives NULL here, even though getDocumentStatusName accepts it.
                names[i] = Enum.valueOf(DocumentStatusName.class, ss[i]);
            } catch (IllegalArgumentException e) {
                names[i] = NULL;
            }
        }
        return names;
    }

    public static
    String documentStatusNameArrayToCsv(DocumentStatusName[] enms) {
        // Emits constant names joined by commas, readable by csvToDocumentStatusNameArray. An
        // empty array yields "".
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (DocumentStatusName documentStatusName : enms) {
            csv.append(comma);
            csv.append(documentStatusName.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion

}
