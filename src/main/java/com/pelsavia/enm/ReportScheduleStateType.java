package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the state of a report schedule.<br>
 */

public enum ReportScheduleStateType
{
    NONE(0),
    ENABLED(1),
    DISABLED(2),
    /**
     * NULL passes -1, leaving index -1; it is distinct from NONE, which has raw value 0.
     */
    NULL(-1);

    private int index = -1;
    /**
     * Indexed by raw value 0..2. The mixed-case labels also form the localization keys, for
     * example "enm.ReportScheduleStateType.RSST_Enabled".
     */
    private static final String[] labels = { "RSST_None", "RSST_Enabled", "RSST_Disabled" };
    /**
     * Keys are the labels lower-cased, matching the lower-cased lookup input.
     */
    private static Map<String,ReportScheduleStateType> typesByKey = new HashMap<String,ReportScheduleStateType>();
    static
    {
        typesByKey.put("rsst_none", NONE);
        typesByKey.put("rsst_enabled", ENABLED);
        typesByKey.put("rsst_disabled", DISABLED);
    }

    private ReportScheduleStateType(int type)
    {
        // Only 0..2 are stored; any other argument leaves index at -1.
        if (type >= 0 && type <= 2)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return ReportScheduleStateType.labels[this.index];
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
            return sl.getLocalString("enm.ReportScheduleStateType." + ReportScheduleStateType.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>ReportScheduleStateType</code> object based on the enumeration label.
     * @param reportScheduleStateTypeEnumeration the enumeration label
     * @return an <code>ReportScheduleStateType</code>
     */
    public static ReportScheduleStateType getReportScheduleStateType(String reportScheduleStateTypeEnumeration)
    {
        ReportScheduleStateType type = null;
        if (reportScheduleStateTypeEnumeration != null)
        {
            // "RSST Disabled" becomes "rsst_disabled" after replacement and lower-casing, and
            // resolves to DISABLED.
            reportScheduleStateTypeEnumeration = reportScheduleStateTypeEnumeration.replace(' ', '_');
            type = ReportScheduleStateType.typesByKey.get(reportScheduleStateTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // An unmatched or null label yields NULL, not NONE.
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
        String[] fields = new String[ReportScheduleStateType.labels.length];
        // Returns a copy of the shared labels.
        System.arraycopy(ReportScheduleStateType.labels, 0, fields, 0, ReportScheduleStateType.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[ReportScheduleStateType.labels.length];
        for (int i = 0; i < ReportScheduleStateType.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.ReportScheduleStateType." + ReportScheduleStateType.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>ReportScheduleStateType</code>
     */
    public static ReportScheduleStateType[] csvToReportScheduleStateTypeArray(String s)
    {
        // Expects constant names such as "ENABLED", not labels such as "RSST_Enabled". A mismatch
        // becomes NULL and a null s throws NullPointerException.
        String[] ss = s.split(",");
        ReportScheduleStateType[] types = new ReportScheduleStateType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                types[i] = Enum.valueOf(ReportScheduleStateType.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                types[i] = ReportScheduleStateType.NULL;
            }
        }
        return types;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String reportScheduleStateTypeArrayToCsv(ReportScheduleStateType[] enms) {
        // The capacity is a hint. Output uses constant names, so it parses back with
        // csvToReportScheduleStateTypeArray.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (ReportScheduleStateType reportScheduleStateType : enms) {
            csv.append(comma);
            csv.append(reportScheduleStateType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
