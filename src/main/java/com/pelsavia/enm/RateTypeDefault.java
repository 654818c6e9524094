package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the default rate type <br>
 */

public enum RateTypeDefault
{
    COSTPERQTY(0),
    COSTPERQTY2(1),
    COSTPERQTY3(2),
    COSTPERQTY4(3),
    COSTPERQTY5(4),
    /**
     * NULL passes -1, which leaves index at -1, so toString() returns null.
     */
    NULL(-1);

    private int index = -1;
    /**
     * These labels and their order match RateType, but the localization keys use the
     * "enm.RateTypeDefault." prefix, so they need their own entries.
     */
    private static final String[] labels = { "COST_PER_QTY", "COST_PER_QTY2", "COST_PER_QTY3", "COST_PER_QTY4", "COST_PER_QTY5" };
    /**
     * Keys are the lower-cased labels, matched after getRateTypeDefault lower-cases its input.
     */
    private static Map<String,RateTypeDefault> typesByKey = new HashMap<String,RateTypeDefault>();
    static {
        typesByKey.put("cost_per_qty", COSTPERQTY);
        typesByKey.put("cost_per_qty2", COSTPERQTY2);
        typesByKey.put("cost_per_qty3", COSTPERQTY3);
        typesByKey.put("cost_per_qty4", COSTPERQTY4);
        typesByKey.put("cost_per_qty5", COSTPERQTY5);
    }
    
    private RateTypeDefault(int type)
    {
        // Values outside 0..4 leave index at -1; widen this if constants are added.
        if (type >= 0 && type <= 4)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return RateTypeDefault.labels[this.index];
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
            return sl.getLocalString("enm.RateTypeDefault." + RateTypeDefault.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>RateTypeDefault</code> object based on the enumeration label.
     * @param rateTypeDefaultEnumeration the enumeration label
     * @return an <code>RateTypeDefault</code>
     */
    public static RateTypeDefault getRateTypeDefault(String rateTypeDefaultEnumeration)
    {
        RateTypeDefault type = null;
        if (rateTypeDefaultEnumeration != null)
        {
            // Spaces map to underscores, so "Cost Per Qty" resolves to COSTPERQTY.
            rateTypeDefaultEnumeration = rateTypeDefaultEnumeration.replace(' ', '_');
            type = RateTypeDefault.typesByKey.get(rateTypeDefaultEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // A null or unmatched label returns the NULL constant.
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
        String[] fields = new String[RateTypeDefault.labels.length];
        // Returns a copy, so the shared labels stay unchanged.
        System.arraycopy(RateTypeDefault.labels, 0, fields, 0, RateTypeDefault.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[RateTypeDefault.labels.length];
        for (int i = 0; i < RateTypeDefault.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.RateTypeDefault." + RateTypeDefault.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>RateTypeDefault</code>
     */
    public static RateTypeDefault[] csvToRateTypeDefaultArray(String s)
    {
        // Splits on commas without trimming. Each part must equal a constant name exactly, such as
        // "COSTPERQTY5", and label text becomes NULL. A null s throws NullPointerException.
        String[] ss = s.split(",");
        RateTypeDefault[] rtds = new RateTypeDefault[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                rtds[i] = Enum.valueOf(RateTypeDefault.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                rtds[i] = RateTypeDefault.NULL;
            }
        }
        return rtds;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String rateTypeDefaultArrayToCsv(RateTypeDefault[] enms) {
        // Written names parse back with csvToRateTypeDefaultArray; a null array element throws
        // NullPointerException.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (RateTypeDefault rateTypeDefault : enms) {
            csv.append(comma);
            csv.append(rateTypeDefault.name());
            comma = ",";
        }
        return csv.toString();
    }
}
