package com.pelsavia.enm;

import com.pelsavia.common.i18n.StringLocalizer;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * This enumeration represents the periodicity of a recurrence schedule.<br>
 */

public enum RecurrenceScheduleType
{
    ASAP(0),
    DAILY(1),
    WEEKLY(2),
    BIWEEKLY(3),
    MONTHLY(4),
    NONE(5),
    /**
     * NULL passes -1 and keeps index -1; NONE is a real value with raw value 5 and is different
     * from NULL.
     */
    NULL(-1);

    private int index = -1;
    /**
     * Indexed by raw value 0..5. The labels are mixed case, for example "rst_ASAP", and that case
     * is kept in the localization keys.
     */
    private static final String[] labels = { "rst_ASAP", "rst_day", "rst_weekly", "rst_twoweek", "rst_month", "rst_none" };
    /**
     * Keys are lower-cased, so "rst_ASAP" is stored as "rst_asap" to match the lower-cased lookup
     * input.
     */
    private static Map<String,RecurrenceScheduleType> typesByKey = new HashMap<String,RecurrenceScheduleType>();
    static
    {
        typesByKey.put("rst_asap", ASAP);
        typesByKey.put("rst_day", DAILY);
        typesByKey.put("rst_weekly", WEEKLY);
        typesByKey.put("rst_twoweek", BIWEEKLY);
        typesByKey.put("rst_month", MONTHLY);
        typesByKey.put("rst_none", NONE);
    }

    private RecurrenceScheduleType(int type)
    {
        // The range 0..5 covers the six labels including NONE.
        if (type >= 0 && type <= 5)
        {
            this.index = type;
        }
    }
    
    @Override
    public String toString()
    {
        if (this.index >= 0) {
            return RecurrenceScheduleType.labels[this.index];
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
            return sl.getLocalString("enm.RecurrenceScheduleType." + RecurrenceScheduleType.labels[this.index]);
        }
        return "";
    }

    /**
     * Get an <code>RecurrenceScheduleType</code> object based on the enumeration label.
     * @param recurrenceScheduleTypeEnumeration the enumeration label
     * @return an <code>RecurrenceScheduleType</code>
     */
    public static RecurrenceScheduleType getRecurrenceScheduleType(String recurrenceScheduleTypeEnumeration)
    {
        RecurrenceScheduleType type = null;
        if (recurrenceScheduleTypeEnumeration != null)
        {
            // Spaces become underscores and the case is ignored, so "RST ASAP" resolves to ASAP.
            recurrenceScheduleTypeEnumeration = recurrenceScheduleTypeEnumeration.replace(' ', '_');
            type = RecurrenceScheduleType.typesByKey.get(recurrenceScheduleTypeEnumeration.toLowerCase(Locale.ENGLISH));
        }
        // Unknown input gives NULL, which differs from NONE.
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
        String[] fields = new String[RecurrenceScheduleType.labels.length];
        // Returns a copy of the shared labels.
        System.arraycopy(RecurrenceScheduleType.labels, 0, fields, 0, RecurrenceScheduleType.labels.length);
        return fields;
    }

    /**
     * Returns an array of <code>String</code> containing all of the localized enumeration descriptions.
     * The array order is the same as the raw values of the enums.
     * @return an array of <code>String</code> containing all of the localized enumeration descriptions.
     */
    public static String[] getEnumDescriptions(StringLocalizer sl)
    {
        String[] fields = new String[RecurrenceScheduleType.labels.length];
        for (int i = 0; i < RecurrenceScheduleType.labels.length; i++) {
            fields[i] = sl.getLocalString("enm.RecurrenceScheduleType." + RecurrenceScheduleType.labels[i]);
        }
        return fields;
    }

    /**
     * Convert a comma separated string of enumeration names into an array.
     * The names must exactly match the case of the enum constant names.  Invalid
     * names will be initialized to NULL.
     * @param s the comma separated string of enumeration names to be converted to an enumeration array
     * @return an array of <code>RecurrenceScheduleType</code>
     */
    public static RecurrenceScheduleType[] csvToRecurrenceScheduleTypeArray(String s)
    {
        // Expects names such as "BIWEEKLY", not labels such as "rst_twoweek". Text that is not a
        // name, including extra spaces, becomes NULL. A null s throws NullPointerException.
        String[] ss = s.split(",");
        RecurrenceScheduleType[] types = new RecurrenceScheduleType[ss.length];
        for (int i = 0; i < ss.length; i++) {
            try {
                types[i] = Enum.valueOf(RecurrenceScheduleType.class, ss[i]);
            }
            catch (IllegalArgumentException e) {
                types[i] = RecurrenceScheduleType.NULL;
            }
        }
        return types;
    }

    /**
     * Convert an array of ENM values into a comma separated string of enumeration names.
     * @param enms the array of ENM values to be converted to a comma separated string of enumeration names
     * @return a comma separated string
     */
    public static String recurrenceScheduleTypeArrayToCsv(RecurrenceScheduleType[] enms) {
        // The capacity is a hint only. Names are joined with bare commas.
        StringBuilder csv = new StringBuilder(enms.length * 10);
        String comma = "";
        for (RecurrenceScheduleType recurrenceScheduleType : enms) {
            csv.append(comma);
            csv.append(recurrenceScheduleType.name());
            comma = ",";
        }
        return csv.toString();
    }
}
