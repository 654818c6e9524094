package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the source of a rate.<br>
 */

public enum RateSource
{
    RESOURCE(0),
    ROLE(1),
    OVERRIDE(2),
    /**
     * NULL passes -1, so its index stays -1; toString() returns null and getDescription returns
     * "".
     */
    NULL(-1);

    private int index = -1;
    /**
     * Indexed by raw value: RESOURCE, ROLE, OVERRIDE. Keep this in step with the constructor
     * arguments, since the labels also form the localization keys.
     */
    private static final String[] labels = { "ST_Rsrc", "ST_Role", "ST_Custom" };
    /**
     * Keys are the lower-cased labels, matching the lower-casing done in getRateSource.
     */
    private static Map<String,RateSource> typesByKey = new HashMap<String,RateSource>();
    static
    {
        typesByKey.put("st_rsrc", RESOURCE);
        typesByKey.put("st_role", ROLE);
        typesByKey.put("st_custom", OVERRIDE);
    }

    private RateSource(int type)
    {
        // Arguments outside 0..2 leave index at -1, so labels is never indexed out of range.
        if (type >= 0 && type <= 2)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return RateSource.labels[this.index];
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
            return sl.getLocalString("enm.RateSource." + RateSource.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>RateSource</code> object based on the enumeration label.
     * @param rateSourceEnumeration the enumeration label
     * @return an <code>RateSource</code>
     */
    public static RateSource getRateSource(String rateSourceEnumeration)
    {
        RateSource type = null;
        if (rateSourceEnumeration != null)
        {
            // Spaces become underscores and the case is ignored, so "st custom" resolves to
            // OVERRIDE.
            rateSourceEnumeration = rateSourceEnumeration.replace(' ', '_');
            type = RateSource.typesByKey.get(rateSourceEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Null or unmatched input falls back to the NULL constant.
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
        String[] fields = new String[RateSource.labels.length];
        // Returns a copy so callers cannot change the shared labels.
        System.arraycopy(RateSource.labels, 0, fields, 0, RateSource.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[RateSource.labels.length];
        for (int i = 0; i < RateSource.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.RateSource." + RateSource.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>RateSource</code>
     */
    public static RateSource[] csvToRateSourceArray(String s)
    {
        // Matches constant names such as "OVERRIDE", not labels such as "ST_Custom". Whitespace is
        // not trimmed, and any mismatch becomes NULL. A null s throws NullPointerException.
        String[] ss = s.split(",");
        RateSource[] sources = new RateSource[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                sources[i] = Enum.valueOf(RateSource.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                sources[i] = RateSource.NULL;
            }
        }
        return sources;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String rateSourceArrayToCsv(RateSource[] enms) {
        // The builder capacity is only an estimate. Output uses name(), so it round-trips through
        // csvToRateSourceArray.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (RateSource rateSource : enms) {
            csv.append(comma);
            csv.append(rateSource.name());
            comma = ",";
        }
        return csv.toString();
    }
}
