package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * The two ways an activity is judged critical. NULL covers unknown input.
 */
public class CriticalActivityPathType extends EnumType
{
    /**
     * Index 0 is "CT_TotFloat" / "Critical Float" and index 1 is "CT_DrivPath" / "Longest Path".
     * Order must match descriptions.
     */
    private final static String []valueCodes =
    {
        "CT_TotFloat",
        "CT_DrivPath",
    };
    private final static String []descriptions =
    {
        "Critical Float",
        "Longest Path",
    };

    /** The null CriticalActivityPathType */
    public final static CriticalActivityPathType NULL =
        new CriticalActivityPathType(-1);

    /** CriticalActivityPathType CRITICAL_FLOAT */
    public final static CriticalActivityPathType CRITICAL_FLOAT =
        new CriticalActivityPathType(0);

    /** CriticalActivityPathType LONGEST_PATH */
    public final static CriticalActivityPathType LONGEST_PATH =
        new CriticalActivityPathType(1);

    /**
     * Lowercase keys, matching the lowercased lookup input.
     */
    private static Map<String, CriticalActivityPathType> lookup =
        new HashMap<String, CriticalActivityPathType>();

    /**
     * Placed after lookup and the constants so neither is null here.
     */
    static
    {
        lookup.put("ct_totfloat", CRITICAL_FLOAT);
        lookup.put("critical float", CRITICAL_FLOAT);

        lookup.put("ct_drivpath", LONGEST_PATH);
        lookup.put("longest path", LONGEST_PATH);

    }

    /**
     * Only 0 or 1 set index. -1 for NULL is left out.
     */
    private CriticalActivityPathType(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the CriticalActivityPathType's description.
     * @return the CriticalActivityPathType's description.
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
     * Returns the CriticalActivityPathType based on the string version type.
     * It accepts the value or the CriticalActivityPathType's description.
     *
     * @param sCriticalActivityPathType
     *            The value or description to look up, in any case.
     *
     * @return the CriticalActivityPathType.
     */
    public static CriticalActivityPathType getCriticalActivityPathType(String sCriticalActivityPathType)
    {
        CriticalActivityPathType type = null;
        if (sCriticalActivityPathType != null)
        {
            // "Longest Path" and "ct_drivpath" both give LONGEST_PATH. Null or unknown input gives
            // NULL.
            type = lookup.get(sCriticalActivityPathType.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the CriticalActivityPathType based on the constant.
     *
     * @param iCriticalActivityPathType
     *            The constant of the CriticalActivityPathType.
     *
     * @return the CriticalActivityPathType.
     */
    public static CriticalActivityPathType getCriticalActivityPathType(int iCriticalActivityPathType)
    {
        CriticalActivityPathType type = null;

        // Only 0 and 1 are valid. Any other int gives NULL.
        switch (iCriticalActivityPathType)
        {
            case 0:
                type = CRITICAL_FLOAT;
                break;
            case 1:
                type = LONGEST_PATH;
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
        // Defensive copy of the code table.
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
