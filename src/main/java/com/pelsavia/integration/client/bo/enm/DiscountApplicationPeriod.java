package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Discount period lengths. Each code equals its description, and NULL covers unknown input.
 */
public class DiscountApplicationPeriod extends EnumType
{
    /**
     * Codes and descriptions are the same words. Order must still match descriptions and the
     * constructor indexes.
     */
    private final static String []valueCodes =
    {
        "Month",
        "Quarter",
        "Year",
    };
    private final static String []descriptions =
    {
        "Month",
        "Quarter",
        "Year",
    };

    /** The null DiscountApplicationPeriod */
    public final static DiscountApplicationPeriod NULL =
        new DiscountApplicationPeriod(-1);

    /** DiscountApplicationPeriod MONTH */
    public final static DiscountApplicationPeriod MONTH =
        new DiscountApplicationPeriod(0);

    /** DiscountApplicationPeriod QUARTER */
    public final static DiscountApplicationPeriod QUARTER =
        new DiscountApplicationPeriod(1);

    /** DiscountApplicationPeriod YEAR */
    public final static DiscountApplicationPeriod YEAR =
        new DiscountApplicationPeriod(2);

    /**
     * Lowercase keys. Because code and description lowercase to the same key, each constant has
     * one entry.
     */
    private static Map<String, DiscountApplicationPeriod> lookup =
        new HashMap<String, DiscountApplicationPeriod>();

    /**
     * Each second put() writes the same key and value again, so the map holds three entries.
     */
    static
    {
        lookup.put("month", MONTH);
        lookup.put("month", MONTH);

        lookup.put("quarter", QUARTER);
        lookup.put("quarter", QUARTER);

        lookup.put("year", YEAR);
        lookup.put("year", YEAR);

    }

    /**
     * NULL's -1 is outside 0 to 2 and leaves index unassigned here.
     */
    private DiscountApplicationPeriod(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the DiscountApplicationPeriod's description.
     * @return the DiscountApplicationPeriod's description.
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
        // NULL returns null.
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
        // NULL returns "".
        if (index >= 0)
        {
            return descriptions[index];
        }
        return "";
    }

    /**
     * Returns the DiscountApplicationPeriod based on the string version type.
     * It accepts the value or the DiscountApplicationPeriod's description.
     *
     * @param sDiscountApplicationPeriod
     *            The value or description to look up, in any case.
     *
     * @return the DiscountApplicationPeriod.
     */
    public static DiscountApplicationPeriod getDiscountApplicationPeriod(String sDiscountApplicationPeriod)
    {
        DiscountApplicationPeriod type = null;
        if (sDiscountApplicationPeriod != null)
        {
            // "MONTH", "Month" and "month" all give MONTH. Null or unknown input gives NULL.
            type = lookup.get(sDiscountApplicationPeriod.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the DiscountApplicationPeriod based on the constant.
     *
     * @param iDiscountApplicationPeriod
     *            The constant of the DiscountApplicationPeriod.
     *
     * @return the DiscountApplicationPeriod.
     */
    public static DiscountApplicationPeriod getDiscountApplicationPeriod(int iDiscountApplicationPeriod)
    {
        DiscountApplicationPeriod type = null;

        // Cases must equal the constructor indexes 0 to 2.
        switch (iDiscountApplicationPeriod)
        {
            case 0:
                type = MONTH;
                break;
            case 1:
                type = QUARTER;
                break;
            case 2:
                type = YEAR;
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
        // Returns a copy so callers cannot change valueCodes.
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
