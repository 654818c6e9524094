package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Each instance pairs one ordinal with one entry in valueNames and one in descriptions.
 * getTimesheetStatus(int), the instance constants and lookupByText all depend on that same
 * position, so reordering or inserting an entry means changing all four places together.
 */
public class TimesheetStatus extends EnumType
{
    /**
     * Private constructor.
     */
    private TimesheetStatus(int type)
    {
        // This reads valueNames.length, so the arrays must be declared above the instance
        // constants. Static initializers run in the order they appear, and a constant built first
        // would find valueNames still null. Out-of-range ordinals such as -1 for NULL leave
        // ordinal unset here.
        if ((type >= 0) && (type < valueNames.length))
            index = type;
    }

    @Override
    public String toString()
    {
        // Display text rather than the value, so NULL prints as an empty string.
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
        // NULL is the instance that fails this check, so callers get null instead of an index
        // error.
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
        
        // Returns an empty string rather than null, so toString never returns null.
        return "";
    }

    /**
     * Get the <i>TimesheetStatus</i> instance matching the specified value
     * or description. Both values and descriptions are case-insensitive.
     * @param sTimesheetStatus the enum timesheet status value or description
     * of the <i>TimesheetStatus</i> instance to be returned.
     * @return the <i>TimesheetStatus</i> instance matching the specified timesheet status
     * value or description, or <i>NULL</i> if there is no such instance.
     */
    public static TimesheetStatus getTimesheetStatus(String sTimesheetStatus)
    {
        // Keys in lookupByText are all lower case, so lowering the input makes "Submitted",
        // "SUBMITTED" and "ts_review" all resolve to SUBMITTED.
        TimesheetStatus type = null;
        
        if (sTimesheetStatus != null)
            type = lookupByText.get(sTimesheetStatus.toLowerCase());

        // Null or unknown text yields the NULL instance, never a Java null, so callers can compare
        // with == without a null check.
        if (type == null)
            type = NULL;

        return type;
    }

    /**
     * Get the <i>TimesheetStatus</i> instance matching the specified ordinal value.
     * @param iTimesheetStatus the ordinal value of the enum type.
     * @return the <i>TimesheetStatus</i> instance matching the specified ID.
     */
    public static TimesheetStatus getTimesheetStatus(int iTimesheetStatus)
    {
        TimesheetStatus type = null;

        // The cases must follow the ordinals passed to the constructors below. For example, 9
        // yields SUBMITTEDRM, whose value is "TS_ReviewRM".
        switch (iTimesheetStatus)
        {
            case 0:
                type = SUBMITTED;
                break;
            case 1:
                type = APPROVED;
                break;
            case 2:
                type = RESOURCE_MANAGER_APPROVED;
                break;
            case 3:
                type = PROJECT_MANAGER_APPROVED;
                break;
            case 4:
                type = ACTIVE;
                break;
            case 5:
                type = REJECTED;
                break;
            case 6:
                type = NOTSTARTED;
                break;
            case 7:
                type = RESUBMITTED;
                break;
            case 8:
                type = REOPENED;
                break;
            case 9:
                type = SUBMITTEDRM;
                break;
            case 10:
                type = RESUBMITTEDRM;
                break;
            default:
        }

        // Any int outside 0 to 10, including negatives, ends up as NULL.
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
        // Returns a copy so callers cannot change the shared array that getValue reads.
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
     * The order here defines the ordinals: index 0 is "TS_Review" and index 10 is "TS_ReSubmitRM".
     * It must stay parallel to descriptions.
     */
    private static final String[] valueNames =
    {
        "TS_Review",
        "TS_Approv",
        "TS_RMApprov",
        "TS_PMApprov",
        "TS_Active",
        "TS_Reject",
        "TS_NotStarted",
        "TS_ReSubmit",
        "TS_ReActive",
        "TS_ReviewRM",
        "TS_ReSubmitRM"
    };

    /**
     * This array is parallel to valueNames. The entry at each index describes the value at the
     * same index.
     */
    private static final String[] descriptions =
    {
        "Submitted",
        "Approved",
        "Resource Manager Approved",
        "Project Manager Approved",
        "Active",
        "Rejected",
        "Not Started",
        "Resubmitted",
        "Reopened",
        "Submitted for RM",
        "Resubmitted for RM"
    };

    /**
     * A <i>TimesheetStatus</i> instance that doesn't match any of the other enum
     * type instances of this enum. Typically returned when specifying invalid
     * input to the <i>getXXX</i> methods of this class.
     */
    public final static TimesheetStatus NULL = new TimesheetStatus(-1);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus SUBMITTED = new TimesheetStatus(0);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus APPROVED = new TimesheetStatus(1);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus RESOURCE_MANAGER_APPROVED = new TimesheetStatus(2);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus PROJECT_MANAGER_APPROVED = new TimesheetStatus(3);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus ACTIVE = new TimesheetStatus(4);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus REJECTED = new TimesheetStatus(5);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus NOTSTARTED = new TimesheetStatus(6);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus RESUBMITTED = new TimesheetStatus(7);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus REOPENED = new TimesheetStatus(8);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus SUBMITTEDRM = new TimesheetStatus(9);

    /**
     * A <i>TimesheetStatus</i> instance.
     */
    public final static TimesheetStatus RESUBMITTEDRM = new TimesheetStatus(10);

    /**
     * This map must come after the constants. Otherwise the static block below would store null
     * references.
     */
    private static Map<String, TimesheetStatus> lookupByText = new HashMap<String, TimesheetStatus>();
    /**
     * Every value and every description is registered in lower case. The string lookup only
     * lowercases its input, so a key added in mixed case could never be found.
     */
    static 
    {
        lookupByText.put("ts_review", SUBMITTED);
        lookupByText.put("submitted", SUBMITTED);
        
        lookupByText.put("ts_approv", APPROVED);
        lookupByText.put("approved", APPROVED);

        lookupByText.put("ts_rmapprov", RESOURCE_MANAGER_APPROVED);
        lookupByText.put("resource manager approved", RESOURCE_MANAGER_APPROVED);
        
        lookupByText.put("ts_pmapprov", PROJECT_MANAGER_APPROVED);
        lookupByText.put("project manager approved", PROJECT_MANAGER_APPROVED);

        lookupByText.put("ts_active", ACTIVE);
        lookupByText.put("active", ACTIVE);

        lookupByText.put("ts_reject", REJECTED);
        lookupByText.put("rejected", REJECTED);

        lookupByText.put("ts_notstarted", NOTSTARTED);
        lookupByText.put("not started", NOTSTARTED);

        lookupByText.put("ts_resubmit", RESUBMITTED);
        lookupByText.put("resubmitted", RESUBMITTED);

        lookupByText.put("ts_reactive", REOPENED);
        lookupByText.put("reopened", REOPENED);

        lookupByText.put("ts_reviewrm", SUBMITTEDRM);
        lookupByText.put("submitted for rm", SUBMITTEDRM);
        
        lookupByText.put("ts_resubmitrm", RESUBMITTEDRM);
        lookupByText.put("resubmitted for rm", RESUBMITTEDRM);
    }
}
