package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the rate type.<br>
 */

public enum RateType
{
    COSTPERQTY(0),
    COSTPERQTY2(1),
    COSTPERQTY3(2),
    COSTPERQTY4(3),
    COSTPERQTY5(4),
    /**
     * NULL passes -1, so index stays -1 and it has no label.
     */
    NULL(-1);

    private int index = -1;
    /**
     * Entries are indexed by raw value. The labels contain underscores, for example
     * "COST_PER_QTY2", whereas the constant names do not, for example COSTPERQTY2.
     */
    private static final String[] labels = { "COST_PER_QTY", "COST_PER_QTY2", "COST_PER_QTY3", "COST_PER_QTY4", "COST_PER_QTY5" };
    /**
     * Keys are the lower-cased labels used by getRateType.
     */
    private static Map<String,RateType> typesByKey = new HashMap<String,RateType>();
    static
    {
        typesByKey.put("cost_per_qty", COSTPERQTY);
        typesByKey.put("cost_per_qty2", COSTPERQTY2);
        typesByKey.put("cost_per_qty3", COSTPERQTY3);
        typesByKey.put("cost_per_qty4", COSTPERQTY4);
        typesByKey.put("cost_per_qty5", COSTPERQTY5);
    }

    private RateType(int type)
    {
        // The range is 0..4, matching the five labels; it must grow if a label is added.
        if (type >= 0 && type <= 4)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return RateType.labels[this.index];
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
            return sl.getLocalString("enm.RateType." + RateType.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>RateType</code> object based on the enumeration label.
     * @param rateTypeEnumeration the enumeration label
     * @return an <code>RateType</code>
     */
    public static RateType getRateType(String rateTypeEnumeration)
    {
        RateType type = null;
        if (rateTypeEnumeration != null)
        {
            // "cost per qty3" becomes "cost_per_qty3" and resolves to COSTPERQTY3. A constant name
            // such as "COSTPERQTY3" does not match and gives NULL.
            rateTypeEnumeration = rateTypeEnumeration.replace(' ', '_');
            type = RateType.typesByKey.get(rateTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Unknown or null input yields NULL.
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
        String[] fields = new String[RateType.labels.length];
        // Returns a copy of the shared labels.
        System.arraycopy(RateType.labels, 0, fields, 0, RateType.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[RateType.labels.length];
        for (int i = 0; i < RateType.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.RateType." + RateType.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>RateType</code>
     */
    public static RateType[] csvToRateTypeArray(String s)
    {
        // Expects constant names such as "COSTPERQTY3", not labels such as "COST_PER_QTY3", which
        // become NULL. A null s throws NullPointerException.
        String[] ss = s.split(",");
        RateType[] types = new RateType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                types[i] = Enum.valueOf(RateType.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                types[i] = RateType.NULL;
            }
        }
        return types;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String rateTypeArrayToCsv(RateType[] enms) {
        // The capacity is only a hint. Output uses constant names.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (RateType rateType : enms) {
            csv.append(comma);
            csv.append(rateType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
