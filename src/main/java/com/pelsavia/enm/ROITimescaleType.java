package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the ROI timescale periodicity.<br>
 */

public enum ROITimescaleType
{
    YEAR_MONTH(0),
    YEAR_QUARTER(1),
    DECADE_YEAR(2),
    /**
     * NULL passes -1, which the constructor leaves as the -1 default, so toString() returns null
     * and rawValue() returns -1 for it.
     */
    NULL(-1);

    private int index = -1;
    /**
     * Entries are indexed by raw value, so this order must match the constructor arguments above;
     * reordering either one changes the labels and localization keys.
     */
    private static final String[] labels = { "ROI_YearMonth", "ROI_YearQuarter", "ROI_DecadeYear" };
    /**
     * Keys are the labels lower-cased, because getROITimescaleType lower-cases its input before
     * the lookup.
     */
    private static Map<String,ROITimescaleType> typesByKey = new HashMap<String,ROITimescaleType>();
    static
    {
        typesByKey.put("roi_yearmonth", YEAR_MONTH);
        typesByKey.put("roi_yearquarter", YEAR_QUARTER);
        typesByKey.put("roi_decadeyear", DECADE_YEAR);
    }

    private ROITimescaleType(int type)
    {
        // Only 0..2 are stored, which keeps index inside labels; any other argument leaves index
        // at -1.
        if (type >= 0 && type <= 2)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        // Guards NULL, whose index of -1 would otherwise throw ArrayIndexOutOfBoundsException.
        if (this.index >= 0) {
            return ROITimescaleType.labels[this.index];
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
            return sl.getLocalString("enm.ROITimescaleType." + ROITimescaleType.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>ROITimescaleType</code> object based on the enumeration label.
     * @param rOITimescaleTypeEnumeration the enumeration label
     * @return an <code>ROITimescaleType</code>
     */
    public static ROITimescaleType getROITimescaleType(String rOITimescaleTypeEnumeration)
    {
        ROITimescaleType type = null;
        if (rOITimescaleTypeEnumeration != null)
        {
            // Spaces become underscores before lower-casing, so "roi yearmonth" and
            // "ROI_YearMonth" both resolve to YEAR_MONTH.
            rOITimescaleTypeEnumeration = rOITimescaleTypeEnumeration.replace(' ', '_');
            type = ROITimescaleType.typesByKey.get(rOITimescaleTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Unknown or null input yields the NULL constant, never a Java null.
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
        String[] fields = new String[ROITimescaleType.labels.length];
        // Returns a copy, so callers cannot change the shared labels array.
        System.arraycopy(ROITimescaleType.labels, 0, fields, 0, ROITimescaleType.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[ROITimescaleType.labels.length];
        for (int i = 0; i < ROITimescaleType.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.ROITimescaleType." + ROITimescaleType.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>ROITimescaleType</code>
     */
    public static ROITimescaleType[] csvToROITimescaleTypeArray(String s)
    {
        // Matching is by constant name, not by label, and is case-sensitive; "YEAR_MONTH,
        // YEAR_QUARTER" gives YEAR_MONTH and NULL, since the leading space is kept. A null s
        // throws NullPointerException.
        String[] ss = s.split(",");
        ROITimescaleType[] types = new ROITimescaleType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                types[i] = Enum.valueOf(ROITimescaleType.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                types[i] = ROITimescaleType.NULL;
            }
        }
        return types;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String rOITimescaleTypeArrayToCsv(ROITimescaleType[] enms) {
        // Ten characters per entry is only an initial capacity; the builder grows as needed. A
        // null element throws NullPointerException.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (ROITimescaleType rOITimescaleType : enms) {
            csv.append(comma);
            csv.append(rOITimescaleType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
