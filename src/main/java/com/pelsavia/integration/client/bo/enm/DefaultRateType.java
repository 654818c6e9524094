package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Selects one of five price-per-unit rates. NULL covers unknown input.
 */
public class DefaultRateType extends EnumType
{
    /**
     * Position i pairs with descriptions[i]. For example, index 2 is "COST_PER_QTY3" / "Price /
     * Unit 3", and the suffix number is the index plus one, except index 0 has no suffix.
     */
    private final static String []valueCodes =
    {
        "COST_PER_QTY",
        "COST_PER_QTY2",
        "COST_PER_QTY3",
        "COST_PER_QTY4",
        "COST_PER_QTY5",
    };
    /**
     * Must stay parallel to valueCodes.
     */
    private final static String []descriptions =
    {
        "Price / Unit",
        "Price / Unit 2",
        "Price / Unit 3",
        "Price / Unit 4",
        "Price / Unit 5",
    };

    /** The null DefaultRateType */
    public final static DefaultRateType NULL =
        new DefaultRateType(-1);

    /** DefaultRateType COSTPERQTY */
    public final static DefaultRateType COSTPERQTY =
        new DefaultRateType(0);

    /** DefaultRateType COSTPERQTY2 */
    public final static DefaultRateType COSTPERQTY2 =
        new DefaultRateType(1);

    /** DefaultRateType COSTPERQTY3 */
    public final static DefaultRateType COSTPERQTY3 =
        new DefaultRateType(2);

    /** DefaultRateType COSTPERQTY4 */
    public final static DefaultRateType COSTPERQTY4 =
        new DefaultRateType(3);

    /** DefaultRateType COSTPERQTY5 */
    public final static DefaultRateType COSTPERQTY5 =
        new DefaultRateType(4);

    /**
     * Keys lowercase, including spaces and the slash exactly as in the descriptions.
     */
    private static Map<String, DefaultRateType> lookup =
        new HashMap<String, DefaultRateType>();

    /**
     * Needs lookup and the five constants initialized first.
     */
    static
    {
        lookup.put("cost_per_qty", COSTPERQTY);
        lookup.put("price / unit", COSTPERQTY);

        lookup.put("cost_per_qty2", COSTPERQTY2);
        lookup.put("price / unit 2", COSTPERQTY2);

        lookup.put("cost_per_qty3", COSTPERQTY3);
        lookup.put("price / unit 3", COSTPERQTY3);

        lookup.put("cost_per_qty4", COSTPERQTY4);
        lookup.put("price / unit 4", COSTPERQTY4);

        lookup.put("cost_per_qty5", COSTPERQTY5);
        lookup.put("price / unit 5", COSTPERQTY5);

    }

    /**
     * Valid range is 0 to 4. NULL's -1 skips assignment.
     */
    private DefaultRateType(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the DefaultRateType's description.
     * @return the DefaultRateType's description.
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
        // NULL returns an empty string.
        if (index >= 0)
        {
            return descriptions[index];
        }
        return "";
    }

    /**
     * Returns the DefaultRateType based on the string version type.
     * It accepts the value or the DefaultRateType's description.
     *
     * @param sDefaultRateType
     *            The value or description to look up, in any case.
     *
     * @return the DefaultRateType.
     */
    public static DefaultRateType getDefaultRateType(String sDefaultRateType)
    {
        DefaultRateType type = null;
        if (sDefaultRateType != null)
        {
            // "Price / Unit 5" must match with its spaces exactly, since only the case is
            // normalised. Unknown or null input gives NULL.
            type = lookup.get(sDefaultRateType.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the DefaultRateType based on the constant.
     *
     * @param iDefaultRateType
     *            The constant of the DefaultRateType.
     *
     * @return the DefaultRateType.
     */
    public static DefaultRateType getDefaultRateType(int iDefaultRateType)
    {
        DefaultRateType type = null;

        // Cases must track the constructor indexes.
        switch (iDefaultRateType)
        {
            case 0:
                type = COSTPERQTY;
                break;
            case 1:
                type = COSTPERQTY2;
                break;
            case 2:
                type = COSTPERQTY3;
                break;
            case 3:
                type = COSTPERQTY4;
                break;
            case 4:
                type = COSTPERQTY5;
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
        // A copy protects the static table.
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
