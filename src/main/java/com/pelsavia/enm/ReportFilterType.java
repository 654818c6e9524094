package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents report filters based on portfolio, project code or project.<br>
 */

public enum ReportFilterType
{
    PORTFOLIO(0),
    PROJECTCODE(1),
    PROJECT(2),
    NONE(3),
    /**
     * NULL passes -1 and keeps index -1; NONE has raw value 3 and its own label.
     */
    NULL(-1);

    private int index = -1;
    /**
     * Indexed by raw value: PORTFOLIO, PROJECTCODE, PROJECT, NONE. Reordering changes the raw
     * values and the localization keys.
     */
    private static final String[] labels = { "pfolio", "pcatval", "projwbs", "none" };
    /**
     * Keys equal the labels because every label is already lower case.
     */
    private static Map<String,ReportFilterType> typesByKey = new HashMap<String,ReportFilterType>();
    static
    {
        typesByKey.put("pfolio", PORTFOLIO);
        typesByKey.put("pcatval", PROJECTCODE);
        typesByKey.put("projwbs", PROJECT);
        typesByKey.put("none", NONE);
    }

    private ReportFilterType(int type)
    {
        // Only 0..3 are stored, keeping the labels lookup in range.
        if (type >= 0 && type <= 3)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return ReportFilterType.labels[this.index];
        }
        return null;
    }
    
    /**
     * Returns the localized description for this enumeration instance.
     * 
     * @param sl The localizer to use
     * @return the localized description
     */
    public String getDescription(StringLocalizer sl)
    {
        if (this.index >= 0) {
            return sl.getLocalString("enm.ReportFilterType." + ReportFilterType.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>ReportFilterType</code> object based on the enumeration label.
     * @param reportFilterTypeEnumeration the enumeration label
     * @return an <code>ReportFilterType</code>
     */
    public static ReportFilterType getReportFilterType(String reportFilterTypeEnumeration)
    {
        ReportFilterType type = null;
        if (reportFilterTypeEnumeration != null)
        {
            // "PROJWBS" resolves to PROJECT through lower-casing. Spaces become underscores, which
            // none of these keys contain, so input with spaces gives NULL.
            reportFilterTypeEnumeration = reportFilterTypeEnumeration.replace(' ', '_');
            type = ReportFilterType.typesByKey.get(reportFilterTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Null or unknown input resolves to NULL, which differs from NONE.
        if (type == null) {
            type = NULL;
        }
        return type;
    }

    /**
     * Get the raw value of this enumeration instance.
     * @return the raw value
     */
    public int rawValue()
    {
        return this.index;
    }

    /**
     * Returns an array of <code>String</code> containing all of the enumeration labels.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the enumeration labels
     */
    public static String[] getEnumValues()
    {
        String[] fields = new String[ReportFilterType.labels.length];
        // Returns a copy of the shared labels.
        System.arraycopy(ReportFilterType.labels, 0, fields, 0, ReportFilterType.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[ReportFilterType.labels.length];
        for (int i = 0; i < ReportFilterType.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.ReportFilterType." + ReportFilterType.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>ReportFilterType</code>
     */
    public static ReportFilterType[] csvToReportFilterTypeArray(String s)
    {
        // Parses constant names such as "PROJECTCODE", not labels such as "pcatval". A mismatch
        // becomes NULL and a null s throws NullPointerException.
        String[] ss = s.split(",");
        ReportFilterType[] types = new ReportFilterType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                types[i] = Enum.valueOf(ReportFilterType.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                types[i] = ReportFilterType.NULL;
            }
        }
        return types;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String reportFilterTypeArrayToCsv(ReportFilterType[] enms) {
        // The capacity is only a hint. Output holds constant names.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (ReportFilterType reportFilterType : enms) {
            csv.append(comma);
            csv.append(reportFilterType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
