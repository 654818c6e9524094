package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance's ordinal indexes both valueNames and descriptions. The switch, the constants and
 * lookupByText must stay aligned with those arrays.
 */
public class UDFIndicator extends EnumType
{
    /**
     * Private constructor.
     */
    private UDFIndicator(int type)
    {
        // The arrays are declared above the constants so that valueNames is set when this runs. -1
        // for NULL leaves ordinal unset.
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
        // NONE returns the empty string here, while NULL returns null. That is how callers can
        // tell the two apart.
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
     * Get the <i>UDFIndicator</i> instance matching the specified value
     * or description. Both values and descriptions are case-insensitive.
     * @param sUDFIndicator the enum UDF indicator value or description
     * of the <i>UDFIndicator</i> instance to be returned.
     * @return the <i>UDFIndicator</i> instance matching the specified UDF indicator
     * value or description, or <i>NULL</i> if there is no such instance.
     */
    public static UDFIndicator getUDFIndicator(String sUDFIndicator)
    {
        UDFIndicator type = null;
        
        // Lowercasing matches the lower-case keys. An empty string is a registered key and
        // resolves to NONE, not NULL.
        if (sUDFIndicator != null)
            type = lookupByText.get(sUDFIndicator.toLowerCase());

        // Only null input or unknown text reaches NULL.
        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the <i>UDFIndicator</i> instance matching the specified ordinal value.
     * @param iUDFIndicator the ordinal value of the enum type.
     * @return the <i>UDFIndicator</i> instance matching the specified ID.
     */
    public static UDFIndicator getUDFIndicator(int iUDFIndicator)
    {
        UDFIndicator type = null;

        // Ordinals 0 to 4 map to NONE through BLUE. Anything else gives NULL.
        switch (iUDFIndicator)
        {
            case 0:
                type = NONE;
                break;
            case 1:
                type = RED;
                break;
            case 2:
                type = YELLOW;
                break;
            case 3:
                type = GREEN;
                break;
            case 4:
                type = BLUE;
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
     * Index 0 is deliberately the empty value for NONE. The colours follow in ordinal order, so
     * "UDF_G1" is RED.
     */
    private static final String[] valueNames =
    {
        "",
        "UDF_G1",
        "UDF_G2",
        "UDF_G3",
        "UDF_G4"
    };

    private static final String[] descriptions =
    {
        "None",
        "Red",
        "Yellow",
        "Green",
        "Blue"
    };

    /**
     * A <i>UDFIndicator</i> instance that doesn't match any of the other enum
     * type instances of this enum. Typically returned when specifying invalid
     * input to the <i>getXXX</i> methods of this class.
     */
    public final static UDFIndicator NULL = new UDFIndicator(-1);

    /**
     * A <i>UDFIndicator</i> instance.
     */
    public final static UDFIndicator NONE = new UDFIndicator(0);

    /**
     * A <i>UDFIndicator</i> instance.
     */
    public final static UDFIndicator RED = new UDFIndicator(1);
    
    /**
     * A <i>UDFIndicator</i> instance.
     */
    public final static UDFIndicator YELLOW = new UDFIndicator(2);
    
    /**
     * A <i>UDFIndicator</i> instance.
     */
    public final static UDFIndicator GREEN = new UDFIndicator(3);
    
    /**
     * A <i>UDFIndicator</i> instance.
     */
    public final static UDFIndicator BLUE = new UDFIndicator(4);
    
    /**
     * This map must follow the constants, otherwise the stored values would be null.
     */
    private static Map<String, UDFIndicator> lookupByText = new HashMap<String, UDFIndicator>();
    static 
    {
        // The empty key lets an empty value string round-trip back to NONE.
        lookupByText.put("", NONE);
        lookupByText.put("none", NONE);
        
        lookupByText.put("udf_g1", RED);
        lookupByText.put("red", RED);

        lookupByText.put("udf_g2", YELLOW);
        lookupByText.put("yellow", YELLOW);

        lookupByText.put("udf_g3", GREEN);
        lookupByText.put("green", GREEN);

        lookupByText.put("udf_g4", BLUE);
        lookupByText.put("blue", BLUE);
    }
}
