package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Scheduling constraint kinds. Nine codes pair with nine descriptions by position, and NULL stands
 * for none or unknown.
 */
public class ConstraintType extends EnumType
{
    /**
     * Order is significant: index i here, descriptions[i] and case i in the int lookup must name
     * the same constraint. For example, 4 is "CS_MEOB" / "Finish On or Before".
     */
    private final static String []valueCodes =
    {
        "CS_MSO",
        "CS_MSOB",
        "CS_MSOA",
        "CS_MEO",
        "CS_MEOB",
        "CS_MEOA",
        "CS_ALAP",
        "CS_MANDSTART",
        "CS_MANDFIN",
    };
    /**
     * Must keep the same length and order as valueCodes.
     */
    private final static String []descriptions =
    {
        "Start On",
        "Start On or Before",
        "Start On or After",
        "Finish On",
        "Finish On or Before",
        "Finish On or After",
        "As Late As Possible",
        "Mandatory Start",
        "Mandatory Finish",
    };

    /** The null ConstraintType */
    public final static ConstraintType NULL =
        new ConstraintType(-1);

    /** ConstraintType START_ON */
    public final static ConstraintType START_ON =
        new ConstraintType(0);

    /** ConstraintType START_ON_OR_BEFORE */
    public final static ConstraintType START_ON_OR_BEFORE =
        new ConstraintType(1);

    /** ConstraintType START_ON_OR_AFTER */
    public final static ConstraintType START_ON_OR_AFTER =
        new ConstraintType(2);

    /** ConstraintType FINISH_ON */
    public final static ConstraintType FINISH_ON =
        new ConstraintType(3);

    /** ConstraintType FINISH_ON_OR_BEFORE */
    public final static ConstraintType FINISH_ON_OR_BEFORE =
        new ConstraintType(4);

    /** ConstraintType FINISH_ON_OR_AFTER */
    public final static ConstraintType FINISH_ON_OR_AFTER =
        new ConstraintType(5);

    /** ConstraintType AS_LATE_AS_POSSIBLE */
    public final static ConstraintType AS_LATE_AS_POSSIBLE =
        new ConstraintType(6);

    /** ConstraintType MANDATORY_START */
    public final static ConstraintType MANDATORY_START =
        new ConstraintType(7);

    /** ConstraintType MANDATORY_FINISH */
    public final static ConstraintType MANDATORY_FINISH =
        new ConstraintType(8);

    /**
     * Every key must be lowercase. Each constant has its code and its description as keys, so 18
     * entries in all.
     */
    private static Map<String, ConstraintType> lookup =
        new HashMap<String, ConstraintType>();

    /**
     * Must run after lookup and all nine constants are assigned, which the declaration order here
     * ensures.
     */
    static
    {
        lookup.put("cs_mso", START_ON);
        lookup.put("start on", START_ON);

        lookup.put("cs_msob", START_ON_OR_BEFORE);
        lookup.put("start on or before", START_ON_OR_BEFORE);

        lookup.put("cs_msoa", START_ON_OR_AFTER);
        lookup.put("start on or after", START_ON_OR_AFTER);

        lookup.put("cs_meo", FINISH_ON);
        lookup.put("finish on", FINISH_ON);

        lookup.put("cs_meob", FINISH_ON_OR_BEFORE);
        lookup.put("finish on or before", FINISH_ON_OR_BEFORE);

        lookup.put("cs_meoa", FINISH_ON_OR_AFTER);
        lookup.put("finish on or after", FINISH_ON_OR_AFTER);

        lookup.put("cs_alap", AS_LATE_AS_POSSIBLE);
        lookup.put("as late as possible", AS_LATE_AS_POSSIBLE);

        lookup.put("cs_mandstart", MANDATORY_START);
        lookup.put("mandatory start", MANDATORY_START);

        lookup.put("cs_mandfin", MANDATORY_FINISH);
        lookup.put("mandatory finish", MANDATORY_FINISH);

    }

    /**
     * Only 0 to 8 set index. NULL's -1 leaves EnumType's value.
     */
    private ConstraintType(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the ConstraintType's description.
     * @return the ConstraintType's description.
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
        // NULL returns null rather than a code.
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
        // NULL returns an empty description.
        return "";
    }

    /**
     * Returns the ConstraintType based on the string version type.
     * It accepts the value or the ConstraintType's description.
     *
     * @param sConstraintType
     *            The value or description to look up, in any case.
     *
     * @return the ConstraintType.
     */
    public static ConstraintType getConstraintType(String sConstraintType)
    {
        ConstraintType type = null;
        if (sConstraintType != null)
        {
            // Lowercasing makes "Start On" and "cs_mso" both match START_ON. Null or unrecognised
            // text yields NULL.
            type = lookup.get(sConstraintType.toLowerCase());
        }
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the ConstraintType based on the constant.
     *
     * @param iConstraintType
     *            The constant of the ConstraintType.
     *
     * @return the ConstraintType.
     */
    public static ConstraintType getConstraintType(int iConstraintType)
    {
        ConstraintType type = null;

        // Every case number must equal the index the matching constant was built with. Adding a
        // constraint needs a new case too.
        switch (iConstraintType)
        {
            case 0:
                type = START_ON;
                break;
            case 1:
                type = START_ON_OR_BEFORE;
                break;
            case 2:
                type = START_ON_OR_AFTER;
                break;
            case 3:
                type = FINISH_ON;
                break;
            case 4:
                type = FINISH_ON_OR_BEFORE;
                break;
            case 5:
                type = FINISH_ON_OR_AFTER;
                break;
            case 6:
                type = AS_LATE_AS_POSSIBLE;
                break;
            case 7:
                type = MANDATORY_START;
                break;
            case 8:
                type = MANDATORY_FINISH;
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
        // Copy so the shared table cannot be modified by callers.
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
