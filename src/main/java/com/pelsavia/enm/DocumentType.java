/*
 * Maps five document kinds, plus a NULL fallback, between an integer code, a short label, a
 * localized description and the constant name. The code in value indexes labels for toString and
 * getDescription, and getDocumentType turns a label back into a constant through lookup. The CSV
 * helpers instead read and write constant names, so a label string cannot be fed to the CSV
 * parser.
 */
package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public
enum DocumentType {

    NON_COLLABORATION(0),
    COLLABORATION(1),
    COLLABORATION_TEMPLATE(2),
    REPOSITORYDOCUMENT(3),
    REPOSITORYTEMPLATE(4),
    NULL(-1);

    /**
     * Constructor's code and labels index; -1 for NULL.
     */
    private int value = -1;

    /**
     * Positions must match the codes, so NON_COLLABORATION, with code 0, reads labels[0].
     */
    private static final String[] labels = {
          "DM_Local", "DM_iManage", "DM_iM_Tmpl",
          "DM_CR_Doc", "DM_CR_Tmpl"
    };

    private static Map<String, DocumentType> lookup = new HashMap<String, DocumentType>();

    static {
        // Keys are the labels lowercased. Constant names such as "COLLABORATION" are not keys, so
        // getDocumentType returns NULL for them.
        lookup.put("dm_local", NON_COLLABORATION);
        lookup.put("dm_imanage", COLLABORATION);
        lookup.put("dm_im_tmpl", COLLABORATION_TEMPLATE);
        lookup.put("dm_cr_doc", REPOSITORYDOCUMENT);
        lookup.put("dm_cr_tmpl", REPOSITORYTEMPLATE);
    }

    /**
     * Creates a new instance of DocumentType
     */
    DocumentType(int type) {
        // Codes outside 0..4 leave value at -1.
        if ((type >= 0) && (type <= 4)) {
            this.value = type;
        }
    }

    public
    String toString() {
        if (this.value >= 0) {
            // Returns null for NULL, since it has no label.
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
            // The localization key is the label prefixed with "enm.DocumentType.". NULL returns ""
            // instead.
            return sl.getLocalString("enm.DocumentType." + labels[this.value]);
        }
        return "";
    }

    /**
     * getDocumentType Method for a DocumentType instance based
     * on a enumeration name.
     *
     * @param documentTypeEnumeration enumeration name
     * @return DocumentType instance for that enumeration name
     */
    public static
    DocumentType getDocumentType(String documentTypeEnumeration) {
        DocumentType type = null;

        if (documentTypeEnumeration != null) {
            // "DM_Local" lowercases to "dm_local" and finds NON_COLLABORATION; spaces would first
            // become '_'. A miss or null gives NULL.
            documentTypeEnumeration = documentTypeEnumeration.replace(' ', '_');
            type = lookup.get(documentTypeEnumeration.toLowerCase(Locale.ENGLISH));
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
        // Returns a copy in code order, without NULL, so the caller cannot modify labels.
        String[] fields = new String[labels.length];
        System.arraycopy(labels, 0, fields, 0, labels.length);
        return fields;
    }

    public static
    String[] getEnumDescriptions(StringLocalizer sl) {
        String[] fields = new String[labels.length];
        for (int i = 0; i < labels.length; i++) {
            fields[i] = sl.getLocalString("enm.DocumentType." + labels[i]);
        }
        return fields;
    }

    public static
    DocumentType[] csvToDocumentTypeArray(String s) {
        // s must not be null. Pieces are not trimmed, and trailing empty ones are dropped by
        // split.
        String[] ss = s.split(",");
        DocumentType[] types = new DocumentType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                // Matches exact constant names such as "REPOSITORYTEMPLATE", case-sensitively;
                // labels and unknown text give NULL.
                types[i] = Enum.valueOf(DocumentType.class, ss[i]);
            } catch (IllegalArgumentException e) {
                types[i] = NULL;
            }
        }
        return types;
    }

    public static
    String documentTypeArrayToCsv(DocumentType[] enms) {
        // Writes constant names so csvToDocumentTypeArray can read the result back. An empty array
        // gives "", and the capacity is just an estimate.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String        comma = "";
        for (DocumentType documentType : enms) {
            csv.append(comma);
            csv.append(documentType.name());
            comma = ",";
        }
        return csv.toString();
    }

    //endregion
}
