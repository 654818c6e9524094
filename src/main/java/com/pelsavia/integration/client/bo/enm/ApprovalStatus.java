package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Index-based enum. A type number is a position in values and descriptions, so both arrays must
 * stay aligned and in the same order as the constants.
 */
public class ApprovalStatus extends EnumType
{

    /**
     * Enum values, indexed by type
     */
    private static final String[] values = {
            "PENDING",
            "HELD",
            "APPROVED"
    };

    /**
     * One entry per entry in values, at the same position. getDescription indexes this array with
     * the same index.
     */
    private static final String[] descriptions = {
            "Pending",
            "Held",
            "Approved"
    };

   /**
    * NULL
    */
   public static final ApprovalStatus NULL = new ApprovalStatus(-1);

   /**
    * PENDING
    */
   public static final ApprovalStatus PENDING = new ApprovalStatus(0);

   /**
    * HELD
    */
   public static final ApprovalStatus HELD = new ApprovalStatus(1);

   /**
    * APPROVED
    */
   public static final ApprovalStatus APPROVED = new ApprovalStatus(2);

   /**
    * Lookup keys are lower case because getApprovalStatus lowercases its input. For example,
    * "Approved" and "APPROVED" both resolve to APPROVED.
    */
   private static Map<String,ApprovalStatus> byName = new HashMap<String, ApprovalStatus>();
   static
   {
		// The second put uses the same key, so the map holds one entry per constant.
		byName.put("pending", ApprovalStatus.PENDING);
		byName.put("pending", ApprovalStatus.PENDING);
		
		byName.put("held", ApprovalStatus.HELD);
		byName.put("held", ApprovalStatus.HELD);
		
		byName.put("approved", ApprovalStatus.APPROVED);
		byName.put("approved", ApprovalStatus.APPROVED);
    }

    /**
     * Private constructor
     *
     */
    private ApprovalStatus(int type)
    {
        // Out-of-range numbers leave index unset. NULL is built with -1 and relies on this to keep
        // getValue and getDescription on their negative-index branch.
        if (type>=0 && type<values.length)
            index=type;
    }

    /**
     *
     * @return string representation of object
     */
    public String toString()
    {
        return getDescription();
    }

    /**
     * Returns the value of the Enum
     * @return value
     */
    public String getValue()
    {
        // NULL returns null here but returns an empty string from getDescription.
        if (index>=0)
            return values[index];
        else
            return null;
    }

    /**
     * Returns the description of the Enum
     * @return description
     */
    public String getDescription()
    {
        if (index>=0)
            return descriptions[index];
        else
            return "";
    }

    /**
     * Getter method
     * @param	sApprovalStatus
     * @return ApprovalStatus
     */
    public static ApprovalStatus getApprovalStatus(String sApprovalStatus) {
    	// A null, unknown or empty name yields NULL rather than null, so callers never receive a
    	// null reference.
    	ApprovalStatus type = null;
    	if (sApprovalStatus != null)
    		type = ApprovalStatus.byName.get(sApprovalStatus.toLowerCase());
        if (type == null)
            type = ApprovalStatus.NULL;
        return type;
    }	

    /**
     * Getter method 
     * @param	iApprovalStatus
     * @return ApprovalStatus
     */
    public static ApprovalStatus getApprovalStatus(int iApprovalStatus)
    {
    	ApprovalStatus type = null;
        // The case numbers must match the constructor arguments of the constants. Any other number
        // maps to NULL.
        switch(iApprovalStatus)
        {
            case 0: type = ApprovalStatus.PENDING; break;
            case 1: type = ApprovalStatus.HELD; break;
            case 2: type = ApprovalStatus.APPROVED; break;
            default: break;
        }
        if (type == null)
            type = ApprovalStatus.NULL;
        return type;
    }

    /**
     * Returns all the enum values
     * @return All enum values
     */
    public static String[] getEnumValues()
    {
        // Returns a copy, so callers cannot alter the shared table. NULL is not included.
        String[] fields = new String[values.length];
        System.arraycopy(values, 0, fields, 0, values.length);
        return fields;
    }

    /**
     * Returns all the enum descriptions (NULL not included)
     * @return All enum descriptions
     */
    public static String[] getEnumDescriptions() {
        String[] fields = new String[descriptions.length];
        System.arraycopy(descriptions, 0, fields, 0, descriptions.length);
        return fields;
    }

}
