package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines Status of Review Prior to Initiation.
 */
public class InitiationReviewStatus extends EnumType
{
    /**
     * Codes in index order: APPROVED is 0, REJECTED is 1. The code for APPROVED reads "Completed",
     * so code and description differ and both are kept as lookup keys.
     */
    private static final String[] values = 
    {
        "IRS_Completed",
        "IRS_Rejected"
    };
    
    /**
     * Display text in the same order as values; toString returns these.
     */
    private static final String[] descriptions = 
    {
        "Approved",
        "Rejected"
    };
    
    /** 
     * InitiationReviewStatus Protocol: NULL
     */
    public static final InitiationReviewStatus NULL = 
        new InitiationReviewStatus(-1);

    /** 
     * InitiationReviewStatus Protocol: Approved
     */
    public static final InitiationReviewStatus APPROVED = 
        new InitiationReviewStatus(0);

    /** 
     * InitiationReviewStatus Protocol: Rejected
     */
    public static final InitiationReviewStatus REJECTED = 
        new InitiationReviewStatus(1);

  
    /** 
     * InitiationReviewStatus hash map
     */
    private static Map<String, InitiationReviewStatus> lookup = new HashMap<String, InitiationReviewStatus>();

    /**
     * Keys are lower case because the string lookup lowers its input. "IRS_Completed" and
     * "Approved" both give APPROVED; "completed" alone is not a key and gives NULL.
     */
    static 
    {
        lookup.put("irs_completed", APPROVED);
        lookup.put("approved", APPROVED);

        lookup.put("irs_rejected", REJECTED);
        lookup.put("rejected", REJECTED);
    }
    
    
    /**
     * Only 0 or 1 sets index; NULL's -1 leaves the EnumType value, which the getters read as no
     * value.
     */
    private InitiationReviewStatus(int type)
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
        // NULL has a negative index and no code, so it reports null.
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
            // NULL describes itself as an empty string, so toString never returns null.
            return "";
        }
    }


    /**
     * Gets a InitiationReviewStatus for the specified string.
     * 
     * @param sInitiationReviewStatus
     * The STRING representation of this object.
     *  
     * @return 
     * The InitiationReviewStatus object.
     */
    public static InitiationReviewStatus getInitiationReviewStatus(
            String sInitiationReviewStatus)
    {
        InitiationReviewStatus type = null;

        // A null argument skips the map and falls through to NULL rather than throwing.
        if (sInitiationReviewStatus != null)
        {
            type =
                lookup.get(sInitiationReviewStatus.toLowerCase());
        }

        // Unknown, empty or null text all come back as NULL, never a Java null.
        if (type == null)
        {
            type = NULL;
        }
    
        return type;
    }

    
    /**
     * Gets a InitiationReviewStatus for the specified int. 
     * 
     * @param iInitiationReviewStatus
     * The INT representation of this object.
     *  
     * @return 
     * The InitiationReviewStatus object.
     */
    public static InitiationReviewStatus getInitiationReviewStatus(
            int iInitiationReviewStatus)
    {
        InitiationReviewStatus type = null;

        // Cases mirror the constructor indexes; 2 or -1 gives NULL.
        switch (iInitiationReviewStatus)
        {
        case 0:
            type = APPROVED;
            break;
        case 1:
            type = REJECTED;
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
     * Gets All String Values of the enumeration for Status of Review Prior to Initiation.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        // Returns a copy so callers cannot change the shared codes.
        String[] fields = new String[values.length];
        
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for Status of Review Prior to Initiation.
     * 
     * @return values
     * String arrays of enumeration Descriptions 
     */
    static public String[] getEnumDescriptions()
    {
        // Copied for the same reason as getEnumValues.
        String[] fields = new String[descriptions.length];
        
        System.arraycopy( descriptions, 0, fields, 0, descriptions.length );
        
        return fields;
    }
}
