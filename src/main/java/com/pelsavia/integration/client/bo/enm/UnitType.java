package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance's ordinal indexes valueNames and descriptions. The switch and lookupByText rely on
 * the same order.
 */
public class UnitType extends EnumType
{
    /**
     * Private constructor.
     */
    private UnitType(int type)
    {
        // The arrays must be declared above the constants, because this reads valueNames.length
        // during class initialization. NULL's -1 leaves ordinal unset.
        if ((type >= 0) && (type < valueNames.length))
            index = type;
    }

    @Override
    public String toString()
    {
        return this.getDescription();
    }

    /**
     * Get the "machine friendly" value for the enum type.
     * It can be passed to the <i>getXXX</i> methods that accept a <i>String</i> value.
     * @return the value of the enum type.
     */
    @Override
    public String getValue()
    {
        // Only NULL fails this check and gets null.
        if (index >= 0)
            return valueNames[index];

        return null;
    }

    /**
     * Get the "human friendly" description of the enum type.
     * It is intended for display purposes. It can also be passed to the
     * <i>getXXX</i> methods that accept a <i>String</i> value.
     * @return the description of the enum type.
     */
    @Override
    public String getDescription()
    {
        if (index >= 0)
            return descriptions[index];
        
        return "";
    }

    /**
     * Get the <i>UnitType</i> instance matching the specified value
     * or description. Both values and descriptions are case-insensitive.
     * @param sUnitType the enum unit type value or description
     * of the <i>UnitType</i> instance to be returned.
     * @return the <i>UnitType</i> instance matching the specified unit type
     * value or description, or <i>NULL</i> if there is no such instance.
     */
    public static UnitType getUnitType(String sUnitType)
    {
        UnitType type = null;
        
        // Lowercasing matches the lower-case keys. For example, "QT_Week" and "week" both give
        // WEEK.
        if (sUnitType != null)
            type = lookupByText.get(sUnitType.toLowerCase());

        // Null or unknown text gives NULL rather than a Java null.
        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the <i>UnitType</i> instance matching the specified ordinal value.
     * @param iUnitType the ordinal value of the enum type.
     * @return the <i>UnitType</i> instance matching the specified ID.
     */
    public static UnitType getUnitType(int iUnitType)
    {
        UnitType type = null;

        // Ordinals 0 to 4 run from HOUR to YEAR. Any other value gives NULL.
        switch (iUnitType)
        {
            case 0:
                type = HOUR;
                break;
            case 1:
                type = DAY;
                break;
            case 2:
                type = WEEK;
                break;
            case 3:
                type = MONTH;
                break;
            case 4:
                type = YEAR;
                break;
        }

        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the list of machine friendly values for this type. The values of this type
     * should only be the ones returned by this method. Any other values are considered
     * as invalid values.
     * @return the list of machine friendly values for this type.
     */
    public static String[] getEnumValues()
    {
        // Returns a copy, so the shared array cannot be changed through the result.
        String[] fields = new String[valueNames.length];
        System.arraycopy(valueNames, 0, fields, 0, valueNames.length);
        return fields;
    }

    /**
     * Get the list of human friendly descriptions for this type.
     * @return the list of human friendly descriptions for this type.
     */
    public static String[] getEnumDescriptions()
    {
        String[] fields = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }
    
    /**
     * The position in this array is the ordinal, and it must stay parallel to descriptions.
     */
    private static final String[] valueNames =
    {
        "QT_Hour",
        "QT_Day",
        "QT_Week",
        "QT_Month",
        "QT_Year"
    };

    private static final String[] descriptions =
    {
        "Hour",
        "Day",
        "Week",
        "Month",
        "Year"
    };

    /**
     * A <i>UnitType</i> instance that doesn't match any of the other enum
     * type instances of this enum. Typically returned when specifying invalid
     * input to the <i>getXXX</i> methods of this class.
     */
    public final static UnitType NULL = new UnitType(-1);

    /**
     * A <i>UnitType</i> instance.
     */
    public final static UnitType HOUR = new UnitType(0);
    
    /**
     * A <i>UnitType</i> instance.
     */
    public final static UnitType DAY = new UnitType(1);
    
    /**
     * A <i>UnitType</i> instance.
     */
    public final static UnitType WEEK = new UnitType(2);
    
    /**
     * A <i>UnitType</i> instance.
     */
    public final static UnitType MONTH = new UnitType(3);

    /**
     * A <i>UnitType</i> instance.
     */
    public final static UnitType YEAR = new UnitType(4);

    /**
     * This map is declared after the constants so that the static block stores initialized
     * instances.
     */
    private static Map<String, UnitType> lookupByText = new HashMap<String, UnitType>();
    static 
    {
        lookupByText.put("qt_hour", HOUR);
        lookupByText.put("hour", HOUR);
        
        lookupByText.put("qt_day", DAY);
        lookupByText.put("day", DAY);

        lookupByText.put("qt_week", WEEK);
        lookupByText.put("week", WEEK);
        
        lookupByText.put("qt_month", MONTH);
        lookupByText.put("month", MONTH);

        lookupByText.put("qt_year", YEAR);
        lookupByText.put("year", YEAR);
    }
}
