package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Budget change states backed by the parallel arrays valueCodes and descriptions. NULL stands for
 * an unknown status.
 */
public class BudgetChangeStatus extends EnumType
{
    /**
     * Entry i must line up with descriptions[i] and with constructor argument i.
     */
    private final static String []valueCodes =
    {
        "BC_Pending",
        "BC_Approved",
        "BC_NotApproved",
    };
    private final static String []descriptions =
    {
        "Pending",
        "Approved",
        "Not Approved",
    };

    /** The null BudgetChangeStatus */
    public final static BudgetChangeStatus NULL =
        new BudgetChangeStatus(-1);

    /** BudgetChangeStatus PENDING */
    public final static BudgetChangeStatus PENDING =
        new BudgetChangeStatus(0);

    /** BudgetChangeStatus APPROVED */
    public final static BudgetChangeStatus APPROVED =
        new BudgetChangeStatus(1);

    /** BudgetChangeStatus NOT_APPROVED */
    public final static BudgetChangeStatus NOT_APPROVED =
        new BudgetChangeStatus(2);

    /**
     * Keys must be lowercase, such as "bc_notapproved", since inputs are lowercased before the
     * lookup.
     */
    private static Map<String, BudgetChangeStatus> lookup =
        new HashMap<String, BudgetChangeStatus>();

    /**
     * Must follow the declarations of lookup and of the constants, or put() would see nulls.
     */
    static
    {
        lookup.put("bc_pending", PENDING);
        lookup.put("pending", PENDING);

        lookup.put("bc_approved", APPROVED);
        lookup.put("approved", APPROVED);

        lookup.put("bc_notapproved", NOT_APPROVED);
        lookup.put("not approved", NOT_APPROVED);

    }

    /**
     * Only 0 to 2 set index. -1 for NULL leaves it as EnumType sets it.
     */
    private BudgetChangeStatus(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the BudgetChangeStatus's description.
     * @return the BudgetChangeStatus's description.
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
        // NULL has no code and returns null.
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
        // NULL shows as an empty string.
        if (index >= 0)
        {
            return descriptions[index];
        }
        return "";
    }

    /**
     * Returns the BudgetChangeStatus based on the string version type.
     * It accepts the value or the BudgetChangeStatus's description.
     *
     * @param sBudgetChangeStatus
     *            The value or description to look up, in any case.
     *
     * @return the BudgetChangeStatus.
     */
    public static BudgetChangeStatus getBudgetChangeStatus(String sBudgetChangeStatus)
    {
        BudgetChangeStatus type = null;
        if (sBudgetChangeStatus != null)
        {
            // Accepts either form in any case, for example "BC_Approved" or "APPROVED". Unknown or
            // null input yields NULL.
            type = lookup.get(sBudgetChangeStatus.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the BudgetChangeStatus based on the constant.
     *
     * @param iBudgetChangeStatus
     *            The constant of the BudgetChangeStatus.
     *
     * @return the BudgetChangeStatus.
     */
    public static BudgetChangeStatus getBudgetChangeStatus(int iBudgetChangeStatus)
    {
        BudgetChangeStatus type = null;

        // Case numbers must equal the constructor indexes of the constants.
        switch (iBudgetChangeStatus)
        {
            case 0:
                type = PENDING;
                break;
            case 1:
                type = APPROVED;
                break;
            case 2:
                type = NOT_APPROVED;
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
        // A defensive copy keeps the static table unchanged.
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
