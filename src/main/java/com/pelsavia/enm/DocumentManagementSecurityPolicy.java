/*
 * Maps three document security policies, plus a NULL fallback, between an integer code, a display
 * label, a localized description and the constant name. The code in value selects the label for
 * toString and getDescription. getDocumentManagementSecurityPolicy resolves label text through
 * lookup, while the CSV helpers work on constant names instead. A string produced by one form is
 * therefore not accepted by the other.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum DocumentManagementSecurityPolicy {

    SHARED(0),
    READONLY(1),
    PERSONAL(2),
    NULL(-1);

    /**
     * The code set by the constructor, used directly as an index into labels; it stays -1 for
     * NULL.
     */
    private int value = -1;

    /**
     * Order must follow the constant codes, so SHARED reads labels[0] and READONLY reads
     * labels[1]. The hyphen in "Read-Only" is part of the label and of its localization key.
     */
    private static final String[] labels = {
          "Shared",
          "Read-Only",
          "Personal"
    };

    private static Map<String, DocumentManagementSecurityPolicy> lookup = new HashMap<String, DocumentManagementSecurityPolicy>();

    static {
        // Keys are the labels lowercased. The lookup only turns spaces into '_', so "Read-Only"
        // becomes "read-only" and matches, but "Read Only" becomes "read_only" and resolves to
        // NULL.
        lookup.put("shared", SHARED);
        lookup.put("read-only", READONLY);
        lookup.put("personal", PERSONAL);
    }

    /**
     * Creates a new instance of DocumentManagementSecurityPolicy
     */
    DocumentManagementSecurityPolicy(int type) {
        // Only codes 0..2 are stored, so value is either a valid labels index or -1.
        if ((type >= 0) && (type <= 2)) {
            this.value = type;
        }
    }

    public
    String toString() {
        if (this.value >= 0) {
            return (labels[this.value]);
        }
        // NULL has no label, so toString returns null for it.
        return null;
    }

    /**
     *  Gets localized description
     */
    public
    String getDescription(StringLocalizer sl) {
        if (this.value >= 0) {
            // For READONLY, for example, this requests
            // "enm.DocumentManagementSecurityPolicy.Read-Only"; NULL skips the localizer and
            // returns "".
            return sl.getLocalString("enm.DocumentManagementSecurityPolicy." + labels[this.value]);
        }
        return "";
    }

    /**
     * getDocumentManagementSecurityPolicy Method for a DocumentManagementSecurityPolicy instance based
     * on a enumeration name.
     *
     * @param documentManagementSecurityPolicyEnumeration enumeration name
     * @return DocumentManagementSecurityPolicy instance for that enumeration name
     */
    public static
    DocumentManagementSecurityPolicy getDocumentManagementSecurityPolicy(String documentManagementSecurityPolicyEnumeration) {
        DocumentManagementSecurityPolicy type = null;

        if (documentManagementSecurityPolicyEnumeration != null) {
            // Example: "PERSONAL" lowercases to "personal" and finds PERSONAL. A null argument or
            // a miss yields NULL, so callers never receive null from this method.
            documentManagementSecurityPolicyEnumeration = documentManagementSecurityPolicyEnumeration.replace(' ', '_');
            type = lookup.get(documentManagementSecurityPolicyEnumeration.toLowerCase(Locale.ENGLISH));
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
        // A fresh copy in code order, so callers cannot change labels; NULL is not included.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.DocumentManagementSecurityPolicy." + labels[i]);
        }
        return fields;
    }

    public static
    DocumentManagementSecurityPolicy[] csvToDocumentManagementSecurityPolicyArray(String s) {
        // s must not be null. Each comma-separated piece is used as is, with no trimming, and
        // trailing empty pieces are dropped by split.
        String[] ss = s.split(",");
        DocumentManagementSecurityPolicy[] policys = new DocumentManagementSecurityPolicy[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Expects constant names such as "READONLY"; the label "Read-Only" is not a
                // constant name and gives NULL.
                policys[i] = Enum.valueOf(DocumentManagementSecurityPolicy.class, ss[i]);
            } catch (IllegalArgumentException e) {
                policys[i] = NULL;
            }
        }
        return policys;
    }

    public static
    String documentManagementSecurityPolicyArrayToCsv(DocumentManagementSecurityPolicy[] enms) {
        // Joins constant names with commas, which csvToDocumentManagementSecurityPolicyArray reads
        // back. A null element would fail on name(), and an empty array gives "".
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (DocumentManagementSecurityPolicy documentManagementSecurityPolicy : enms) {
            csv.append(comma);
            csv.append(documentManagementSecurityPolicy.name());
            comma = ",";
        }

        return csv.toString();
    }

    //endregion

}
