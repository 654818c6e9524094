/*
 * Maps the six earned value compute types between their stored codes, their display descriptions
 * and the integers 0 to 5, with a NULL instance for anything that does not match. Each constant is
 * built from an integer that serves as an index into both parallel arrays, so getValue and
 * getDescription read the same slot. String input goes through a lowercase hash map that accepts
 * either a code or a description, and integer input goes through a switch. Both lookups fall back
 * to NULL instead of returning null.
 */
package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines earned value compute types for activities.
 */
public class EarnedValueComputeType extends EnumType
{
    /**
     * Positions here must line up with descriptions and with the integers passed to the
     * constructors and the switch; for example, slot 2 holds "EC_50_pct" and "50 / 50" for
     * FIFTY_FIFTY.
     */
    private static final String[] values = 
    {
        "EC_Cmp_pct",
        "EC_0_pct",
        "EC_50_pct",
        "EC_User_pct",
        "EC_MS",
        "EC_Curve"
    };
    
    private static final String[] descriptions = 
    {
        "Activity Percent Complete",
        "0 / 100",
        "50 / 50",
        "Custom Percent Complete",
        "WBS Milestones Percent Complete",
        "Activity Percent Complete Using Resource Curves"
    };
    
    /** 
     * EarnedValueComputeType Protocol: NULL
     */
    public static final EarnedValueComputeType NULL = 
        new EarnedValueComputeType(-1);

    /** 
     * EarnedValueComputeType Protocol: ActivityPercentComplete
     */
    public static final EarnedValueComputeType ACTIVITY_PERCENT_COMPLETE = 
        new EarnedValueComputeType(0);

    /** 
     * EarnedValueComputeType Protocol: ZERO_HUNDRED
     */
    public static final EarnedValueComputeType ZERO_HUNDRED = 
        new EarnedValueComputeType(1);

    /** 
     * EarnedValueComputeType Protocol: FIFTY_FIFTY
     */
    public static final EarnedValueComputeType FIFTY_FIFTY = 
        new EarnedValueComputeType(2);

    /** 
     * EarnedValueComputeType Protocol: CUSTOM_PERCENT_COMPLETE
     */
    public static final EarnedValueComputeType CUSTOM_PERCENT_COMPLETE = 
        new EarnedValueComputeType(3);

    /** 
     * EarnedValueComputeType Protocol: WBS_MILESTONES_PERCENT_COMPLETE
     */
    public static final EarnedValueComputeType WBS_MILESTONES_PERCENT_COMPLETE = 
        new EarnedValueComputeType(4);


    /** 
     * EarnedValueComputeType Protocol: ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE
     */
    public static final EarnedValueComputeType ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE = 
        new EarnedValueComputeType(5);


    /** 
     * EarnedValueComputeType hash map
     */
    private static Map<String, EarnedValueComputeType> lookup = new HashMap<String, EarnedValueComputeType>();

    /**
     * Keys are lowercase because the string lookup lowercases its input. Each constant is
     * reachable by both its code and its description. This block must stay below the constant
     * declarations, since static initializers run in textual order and would otherwise store
     * nulls.
     */
    static 
    {
        lookup.put("ec_cmp_pct", ACTIVITY_PERCENT_COMPLETE);
        lookup.put("activity percent complete", ACTIVITY_PERCENT_COMPLETE);
        
        lookup.put("ec_0_pct", ZERO_HUNDRED);
        lookup.put("0 / 100", ZERO_HUNDRED);
        
        lookup.put("ec_50_pct", FIFTY_FIFTY);
        lookup.put("50 / 50", FIFTY_FIFTY);
  
        lookup.put("ec_user_pct", CUSTOM_PERCENT_COMPLETE);
        lookup.put("custom percent complete", CUSTOM_PERCENT_COMPLETE);
        
        lookup.put("ec_ms", WBS_MILESTONES_PERCENT_COMPLETE);
        lookup.put("wbs milestones percent complete", WBS_MILESTONES_PERCENT_COMPLETE);
        
        lookup.put("ec_curve", ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE);
        lookup.put("activity percent complete using resource curves", ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE);
    }
    
    
    /**
     * Only 0 to 5 are assigned; NULL passes -1, leaves index unassigned here, and relies on the
     * inherited value for the negative checks below.
     */
    private EarnedValueComputeType(int type)
    {
        if ((type >= 0) && (type < values.length))
        {
            index = type;
        }
    }
    

    /*
     * @see 
     * com.pelsavia.integration.client.bo.enm.EnumType#toString()
     */
    @Override
    public String toString()
    {
        return getDescription();
    }
    
    
    /* (non-Javadoc)
     * @see com.pelsavia.integration.client.bo.enm.EnumType#getValue()
     */
    @Override
    public String getValue()
    {
        // A negative index marks NULL, which has no code, so null is returned rather than an array
        // lookup that would throw.
        if (index >= 0)
        {
            return values[index];
        }
        else
        {
            return null;
        }
    }
    
    
    /*
     * @see 
     * com.pelsavia.integration.client.bo.enm.EnumType#getDescription()
     */
    @Override
    public String getDescription()
    {
        if (index >= 0)
        {
            return descriptions[index];
        }
        else
        {
            // NULL describes itself as an empty string, so toString on NULL yields "" rather than
            // null.
            return "";
        }
    }


    /**
     * Gets a EarnedValueComputeType for the specified string.
     * 
     * @param sEarnedValueComputeType
     * The STRING representation of this object.
     *  
     * @return 
     * The EarnedValueComputeType object.
     */
    public static EarnedValueComputeType getEarnedValueComputeType(
            String sEarnedValueComputeType)
    {
        EarnedValueComputeType earnedValueComputeType = null;

        // A null argument skips the lookup, so toLowerCase is never called on null.
        if (sEarnedValueComputeType != null)
        {
            // Matching ignores case but not spacing: "EC_MS" becomes "ec_ms" and finds
            // WBS_MILESTONES_PERCENT_COMPLETE, but "50/50" without spaces finds nothing.
            earnedValueComputeType =
                lookup.get(sEarnedValueComputeType.toLowerCase());
        }

        // Both unknown strings and null input end here, so callers always get a non-null instance.
        if (earnedValueComputeType == null)
        {
            earnedValueComputeType = NULL;
        }
    
        return earnedValueComputeType;
    }

    
    /**
     * Gets a EarnedValueComputeType for the specified int. 
     * 
     * @param iEarnedValueComputeType
     * The INT representation of this object.
     *  
     * @return 
     * The EarnedValueComputeType object.
     */
    public static EarnedValueComputeType getEarnedValueComputeType(
            int iEarnedValueComputeType)
    {
        EarnedValueComputeType earnedValueComputeType = null;

        // The cases repeat the constructor indexes; any other value, such as 6 or -1, falls to
        // default and then to NULL.
        switch (iEarnedValueComputeType)
        {
        case 0:
            earnedValueComputeType = ACTIVITY_PERCENT_COMPLETE;
            break;
        case 1:
            earnedValueComputeType = ZERO_HUNDRED;
            break;
        case 2:
            earnedValueComputeType = FIFTY_FIFTY;
            break;
        case 3:
            earnedValueComputeType = CUSTOM_PERCENT_COMPLETE;
            break;
        case 4:
            earnedValueComputeType = WBS_MILESTONES_PERCENT_COMPLETE;
            break;
        case 5:
            earnedValueComputeType = ACTIVITY_PERCENT_COMPLETE_USING_RESOURCE_CURVE;
            break;
        default:
            break;
        }
    
        if (earnedValueComputeType == null)
        {
            earnedValueComputeType = NULL;
        }
        
        return earnedValueComputeType;
    }
    
    
    /**
     * Gets All String Values of the enumeration for earned value compute types.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        String[] fields = new String[values.length];
        
        // The array is copied so that callers cannot change the private values array that backs
        // getValue.
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for earned value compute types.
     * 
     * @return values
     * String arrays of enumeration Descriptions 
     */
    static public String[] getEnumDescriptions()
    {
        String[] fields = new String[descriptions.length];
        
        System.arraycopy( descriptions, 0, fields, 0, descriptions.length );
        
        return fields;
    }
}
