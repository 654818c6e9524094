package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Calendar kinds, where code "CA_Base" displays as "Global". NULL covers unmatched input.
 */
public class CalendarType extends EnumType
{
    /**
     * Must stay in the same order as descriptions and the constructor indexes.
     */
    private final static String []valueCodes =
    {
        "CA_Base",
        "CA_Project",
        "CA_Rsrc",
    };
    private final static String []descriptions =
    {
        "Global",
        "Project",
        "Resource",
    };

    /** The null CalendarType */
    public final static CalendarType NULL =
        new CalendarType(-1);

    /** CalendarType GLOBAL */
    public final static CalendarType GLOBAL =
        new CalendarType(0);

    /** CalendarType PROJECT */
    public final static CalendarType PROJECT =
        new CalendarType(1);

    /** CalendarType RESOURCE */
    public final static CalendarType RESOURCE =
        new CalendarType(2);

    /**
     * Lowercase keys only, because lookups lowercase their input.
     */
    private static Map<String, CalendarType> lookup =
        new HashMap<String, CalendarType>();

    /**
     * Relies on lookup and the constants already being initialized above.
     */
    static
    {
        lookup.put("ca_base", GLOBAL);
        lookup.put("global", GLOBAL);

        lookup.put("ca_project", PROJECT);
        lookup.put("project", PROJECT);

        lookup.put("ca_rsrc", RESOURCE);
        lookup.put("resource", RESOURCE);

    }

    /**
     * -1 for NULL skips the assignment.
     */
    private CalendarType(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the CalendarType's description.
     * @return the CalendarType's description.
     */
    @Override
    public String toString()
    {
        return getDescription();
    }

    /**
     * Gets the value of this constant.
     * @return the value of this constant.
     */
    @Override
    public String getValue()
    {
        // NULL yields null here.
        if (index >= 0)
        {
            return valueCodes[index];
        }
        return null;
    }

    /**
     * Gets the displayed value of this constant.
     * @return the displayed value of this constant.
     */
    @Override
    public String getDescription()
    {
        if (index >= 0)
        {
            return descriptions[index];
        }
        // NULL yields "" here.
        return "";
    }

    /**
     * Returns the CalendarType based on the string version type.
     * It accepts the value or the CalendarType's description.
     *
     * @param sCalendarType
     *            The value or description to look up, in any case.
     *
     * @return the CalendarType.
     */
    public static CalendarType getCalendarType(String sCalendarType)
    {
        CalendarType type = null;
        if (sCalendarType != null)
        {
            // "CA_Rsrc" and "resource" both resolve to RESOURCE. Null or unknown input gives NULL.
            type = lookup.get(sCalendarType.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the CalendarType based on the constant.
     *
     * @param iCalendarType
     *            The constant of the CalendarType.
     *
     * @return the CalendarType.
     */
    public static CalendarType getCalendarType(int iCalendarType)
    {
        CalendarType type = null;

        // Must mirror the constructor indexes.
        switch (iCalendarType)
        {
            case 0:
                type = GLOBAL;
                break;
            case 1:
                type = PROJECT;
                break;
            case 2:
                type = RESOURCE;
                break;
            default:
                break;
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the String array of valid values.
     * @return the String array of valid values.
     */
    public static String[] getEnumValues()
    {
        // Returns a copy so callers cannot alter valueCodes.
        String fields[] = new String[valueCodes.length];
        System.arraycopy(valueCodes, 0, fields, 0, valueCodes.length);
        return fields;
    }

    /**
     * Returns the String array of valid descriptions.
     * @return the String array of valid descriptions.
     */
    public static String[] getEnumDescriptions()
    {
        String fields[] = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }

}
