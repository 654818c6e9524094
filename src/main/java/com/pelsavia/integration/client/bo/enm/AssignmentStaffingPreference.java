package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each constant is an index into the parallel arrays valueCodes and descriptions. NULL stands for
 * an unknown or absent preference, so lookups never return null.
 */
public class AssignmentStaffingPreference extends EnumType
{
    /**
     * Stored codes, indexed by constant index. Entry i must pair with descriptions[i] and with the
     * int passed to the constructor.
     */
    private final static String []valueCodes =
    {
        "0",
        "1",
        "2",
    };
    /**
     * Display text for each code, in the same order as valueCodes. For example, index 2 gives "2"
     * / "Ask Me".
     */
    private final static String []descriptions =
    {
        "New",
        "Existing",
        "Ask Me",
    };

    /** The null AssignmentStaffingPreference */
    public final static AssignmentStaffingPreference NULL =
        new AssignmentStaffingPreference(-1);

    /** AssignmentStaffingPreference NEW */
    public final static AssignmentStaffingPreference NEW =
        new AssignmentStaffingPreference(0);

    /** AssignmentStaffingPreference EXISTING */
    public final static AssignmentStaffingPreference EXISTING =
        new AssignmentStaffingPreference(1);

    /** AssignmentStaffingPreference ASKME */
    public final static AssignmentStaffingPreference ASKME =
        new AssignmentStaffingPreference(2);

    /**
     * Keys are lowercase because the string lookup lowercases its input first. A mixed-case key
     * here could never be matched.
     */
    private static Map<String, AssignmentStaffingPreference> lookup =
        new HashMap<String, AssignmentStaffingPreference>();

    /**
     * This block must stay after the lookup field and the constants. Otherwise lookup or the
     * constants would still be null when put() runs.
     */
    static
    {
        lookup.put("0", NEW);
        lookup.put("new", NEW);

        lookup.put("1", EXISTING);
        lookup.put("existing", EXISTING);

        lookup.put("2", ASKME);
        lookup.put("ask me", ASKME);

    }

    /**
     * Out-of-range numbers such as NULL's -1 leave index unassigned here, so NULL keeps the index
     * EnumType gives it.
     */
    private AssignmentStaffingPreference(int type)
    {
        if (type >= 0 && type < valueCodes.length)
        {
            index = type;
        }
    }

    /**
     * Returns the AssignmentStaffingPreference's description.
     * @return the AssignmentStaffingPreference's description.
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
        // A negative index marks NULL, which has no code, so it yields null rather than an array
        // lookup.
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
        // NULL gets an empty description, so toString never returns null.
        if (index >= 0)
        {
            return descriptions[index];
        }
        return "";
    }

    /**
     * Returns the AssignmentStaffingPreference based on the string version type.
     * It accepts the value or the AssignmentStaffingPreference's description.
     *
     * @param sAssignmentStaffingPreference
     *            The value or description to look up, in any case.
     *
     * @return the AssignmentStaffingPreference.
     */
    public static AssignmentStaffingPreference getAssignmentStaffingPreference(String sAssignmentStaffingPreference)
    {
        AssignmentStaffingPreference type = null;
        if (sAssignmentStaffingPreference != null)
        {
            // Matching ignores case, so "ASK ME", "Ask Me" and "2" all resolve to ASKME.
            // toLowerCase uses the default locale.
            type = lookup.get(sAssignmentStaffingPreference.toLowerCase());
        }
        // Null, empty or unknown input falls back to NULL instead of returning null.
        if (type == null)
        {
            type = NULL;
        }
        return type;
    }

    /**
     * Returns the AssignmentStaffingPreference based on the constant.
     *
     * @param iAssignmentStaffingPreference
     *            The constant of the AssignmentStaffingPreference.
     *
     * @return the AssignmentStaffingPreference.
     */
    public static AssignmentStaffingPreference getAssignmentStaffingPreference(int iAssignmentStaffingPreference)
    {
        AssignmentStaffingPreference type = null;

        // These case numbers must match the constructor arguments of the constants. Any other int,
        // negative ones included, gives NULL.
        switch (iAssignmentStaffingPreference)
        {
            case 0:
                type = NEW;
                break;
            case 1:
                type = EXISTING;
                break;
            case 2:
                type = ASKME;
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
        // A copy is returned so callers cannot change the shared code table.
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
