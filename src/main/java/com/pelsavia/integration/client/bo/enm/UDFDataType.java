package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance maps one ordinal to one entry in valueNames and one in descriptions. The switch,
 * the constants and lookupByText all rely on that shared position.
 */
public class UDFDataType extends EnumType
{
    /**
     * Private constructor.
     */
    private UDFDataType(int type)
    {
        // valueNames must already be initialized when this runs, which is why the arrays are
        // declared above the instance constants. NULL passes -1 and so leaves ordinal unset.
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
        // Only NULL fails this check, and it gets null rather than an array index error.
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
     * Get the <i>UDFDataType</i> instance matching the specified value
     * or description. Both values and descriptions are case-insensitive.
     * @param sUDFDataType the enum UDF data type value or description
     * of the <i>UDFDataType</i> instance to be returned.
     * @return the <i>UDFDataType</i> instance matching the specified UDF data type
     * value or description, or <i>NULL</i> if there is no such instance.
     */
    public static UDFDataType getUDFDataType(String sUDFDataType)
    {
        UDFDataType type = null;
        
        // Input is lowercased to match the all lower-case keys. For example, "FT_MONEY" and "cost"
        // both give COST.
        if (sUDFDataType != null)
            type = lookupByText.get(sUDFDataType.toLowerCase());

        // Null or unrecognised text gives NULL, never a Java null.
        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the <i>UDFDataType</i> instance matching the specified ordinal value.
     * @param iUDFDataType the ordinal value of the enum type.
     * @return the <i>UDFDataType</i> instance matching the specified ID.
     */
    public static UDFDataType getUDFDataType(int iUDFDataType)
    {
        UDFDataType type = null;

        // The cases mirror the constructor ordinals. Any value outside 0 to 7 falls through to
        // NULL.
        switch (iUDFDataType)
        {
            case 0:
                type = TEXT;
                break;
            case 1:
                type = START_DATE;
                break;
            case 2:
                type = FINISH_DATE;
                break;
            case 3:
                type = COST;
                break;
            case 4:
                type = DOUBLE;
                break;
            case 5:
                type = INTEGER;
                break;
            case 6:
                type = INDICATOR;
                break;
            case 7:
                type = CODE;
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
        // Returns a copy, so the shared array behind getValue cannot be changed through the
        // result.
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
     * Index order sets the ordinals. Note that index 2, "FT_END_DATE", is described as "Finish
     * Date", and index 4, "FT_FLOAT_2_DECIMALS", is described as "Double".
     */
    private static final String[] valueNames =
    {
        "FT_TEXT",
        "FT_START_DATE",
        "FT_END_DATE",         
        "FT_MONEY",
        "FT_FLOAT_2_DECIMALS",
        "FT_INT",
        "FT_STATICTYPE",
        "FT_CODE"
    };

    private static final String[] descriptions =
    {
        "Text",
        "Start Date",
        "Finish Date",
        "Cost",
        "Double",
        "Integer",
        "Indicator",
        "Code"
    };

    /**
     * A <i>UDFDataType</i> instance that doesn't match any of the other enum
     * type instances of this enum. Typically returned when specifying invalid
     * input to the <i>getXXX</i> methods of this class.
     */
    public final static UDFDataType NULL = new UDFDataType(-1);

    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType TEXT = new UDFDataType(0);
    
    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType START_DATE = new UDFDataType(1);
    
    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType FINISH_DATE = new UDFDataType(2);
    
    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType COST = new UDFDataType(3);
    
    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType DOUBLE = new UDFDataType(4);

    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType INTEGER = new UDFDataType(5);

    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType INDICATOR = new UDFDataType(6);

    /**
     * A <i>UDFDataType</i> instance.
     */
    public final static UDFDataType CODE = new UDFDataType(7);

    /**
     * This map is declared after the constants so that the static block stores initialized
     * instances.
     */
    private static Map<String, UDFDataType> lookupByText = new HashMap<String, UDFDataType>();
    /**
     * Keys must be lower case to match the lowercased input.
     */
    static 
    {
        lookupByText.put("ft_text", TEXT);
        lookupByText.put("text", TEXT);
        
        lookupByText.put("ft_start_date", START_DATE);
        lookupByText.put("start date", START_DATE);

        lookupByText.put("ft_end_date", FINISH_DATE);
        lookupByText.put("finish date", FINISH_DATE);

        lookupByText.put("ft_money", COST);
        lookupByText.put("cost", COST);

        lookupByText.put("ft_float_2_decimals", DOUBLE);
        lookupByText.put("double", DOUBLE);

        lookupByText.put("ft_int", INTEGER);
        lookupByText.put("integer", INTEGER);

        lookupByText.put("ft_statictype", INDICATOR);
        lookupByText.put("indicator", INDICATOR);

        lookupByText.put("ft_code", CODE);
        lookupByText.put("code", CODE);
    }
}
