package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the preferred source of a rate.<br>
 */

public enum RateSourcePreference
{
    RESOURCE(0),
    ROLE(1),
    ASKME(2),
    /**
     * NULL passes -1, which leaves index at -1; toString() then returns null.
     */
    NULL(-1);

    private int index = -1;
    /**
     * The labels are the digits of the raw values, so toString() of ROLE is "1" and its
     * localization key is "enm.RateSourcePreference.1".
     */
    private static final String[] labels = { "0", "1", "2" };
    /**
     * Digit keys have no case, so lower-casing in the lookup has no effect on them.
     */
    private static Map<String,RateSourcePreference> typesByKey = new HashMap<String,RateSourcePreference>();
    static {
        typesByKey.put("0", RESOURCE);
        typesByKey.put("1", ROLE);
        typesByKey.put("2", ASKME);
    }
    
    private RateSourcePreference(int type)
    {
        // Only 0..2 are stored, which keeps the labels lookup in range.
        if (type >= 0 && type <= 2)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return RateSourcePreference.labels[this.index];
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
            return sl.getLocalString("enm.RateSourcePreference." + RateSourcePreference.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>RateSourcePreference</code> object based on the enumeration label.
     * @param rateSourcePreferenceEnumeration the enumeration label
     * @return an <code>RateSourcePreference</code>
     */
    public static RateSourcePreference getRateSourcePreference(String rateSourcePreferenceEnumeration)
    {
        RateSourcePreference type = null;
        if (rateSourcePreferenceEnumeration != null)
        {
            // For digit labels the space replacement and lower-casing change nothing; " 1" becomes
            // "_1" and resolves to NULL.
            rateSourcePreferenceEnumeration = rateSourcePreferenceEnumeration.replace(' ', '_');
            type = RateSourcePreference.typesByKey.get(rateSourcePreferenceEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Any input other than "0", "1" or "2" resolves to NULL rather than Java null.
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
        String[] fields = new String[RateSourcePreference.labels.length];
        // Returns a copy of the shared labels.
        System.arraycopy(RateSourcePreference.labels, 0, fields, 0, RateSourcePreference.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[RateSourcePreference.labels.length];
        for (int i = 0; i < RateSourcePreference.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.RateSourcePreference." + RateSourcePreference.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>RateSourcePreference</code>
     */
    public static RateSourcePreference[] csvToRateSourcePreferenceArray(String s)
    {
        // This parses constant names such as "ASKME", not the digit labels, so "2" resolves to
        // NULL. A null s throws NullPointerException.
        String[] ss = s.split(",");
        RateSourcePreference[] preferences = new RateSourcePreference[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                preferences[i] = Enum.valueOf(RateSourcePreference.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                preferences[i] = RateSourcePreference.NULL;
            }
        }
        return preferences;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String rateSourcePreferenceArrayToCsv(RateSourcePreference[] enms) {
        // Names are written, not digits, so the output parses back with
        // csvToRateSourcePreferenceArray and not with getRateSourcePreference.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (RateSourcePreference rateSourcePreference : enms) {
            csv.append(comma);
            csv.append(rateSourcePreference.name());
            comma = ",";
        }
        return csv.toString();
    }
}
