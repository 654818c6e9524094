package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Kinds of criterion, with four codes paired by position with four descriptions. NULL marks
 * unknown input.
 */
public class CriterionType extends EnumType
{
    /**
     * Keep aligned with descriptions and the constructor indexes.
     */
    private final static String []valueCodes =
    {
        "CT_PRole",
        "CT_Role",
        "CT_Rsrc",
        "CT_RsrcCode",
    };
    private final static String []descriptions =
    {
        "Primary Role",
        "Role",
        "Resource",
        "Resource Code",
    };

    /** The null CriterionType */
    public final static CriterionType NULL =
        new CriterionType(-1);

    /** CriterionType PRIMARYROLE */
    public final static CriterionType PRIMARYROLE =
        new CriterionType(0);

    /** CriterionType ROLE */
    public final static CriterionType ROLE =
        new CriterionType(1);

    /** CriterionType RESOURCE */
    public final static CriterionType RESOURCE =
        new CriterionType(2);

    /** CriterionType RESOURCECODE */
    public final static CriterionType RESOURCECODE =
        new CriterionType(3);

    /**
     * Keys lowercase. Note that "role" and "primary role" are distinct keys, so each maps to its
     * own constant.
     */
    private static Map<String, CriterionType> lookup =
        new HashMap<String, CriterionType>();

    /**
     * Must follow the lookup and constant declarations.
     */
    static
    {
        lookup.put("ct_prole", PRIMARYROLE);
        lookup.put("primary role", PRIMARYROLE);

        lookup.put("ct_role", ROLE);
        lookup.put("role", ROLE);

        lookup.put("ct_rsrc", RESOURCE);
        lookup.put("resource", RESOURCE);

        lookup.put("ct_rsrccode", RESOURCECODE);
        lookup.put("resource code", RESOURCECODE);

    }

    /**
     * NULL's -1 is outside 0 to 3 and leaves index unset here.
     */
    private CriterionType(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the CriterionType's description.
     * @return the CriterionType's description.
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
        // NULL has no code.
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
        // NULL has an empty description.
        if (index >= 0)
        {
            return descriptions[index];
        }
        return "";
    }

    /**
     * Returns the CriterionType based on the string version type.
     * It accepts the value or the CriterionType's description.
     *
     * @param sCriterionType
     *            The value or description to look up, in any case.
     *
     * @return the CriterionType.
     */
    public static CriterionType getCriterionType(String sCriterionType)
    {
        CriterionType type = null;
        if (sCriterionType != null)
        {
            // Either the code or the description matches, in any case. Null or unknown input falls
            // back to NULL.
            type = lookup.get(sCriterionType.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the CriterionType based on the constant.
     *
     * @param iCriterionType
     *            The constant of the CriterionType.
     *
     * @return the CriterionType.
     */
    public static CriterionType getCriterionType(int iCriterionType)
    {
        CriterionType type = null;

        // Cases must match the constructor arguments, 0 to 3.
        switch (iCriterionType)
        {
            case 0:
                type = PRIMARYROLE;
                break;
            case 1:
                type = ROLE;
                break;
            case 2:
                type = RESOURCE;
                break;
            case 3:
                type = RESOURCECODE;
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
        // Returns a copy of the static table.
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
