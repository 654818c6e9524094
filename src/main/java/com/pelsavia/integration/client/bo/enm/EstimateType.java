package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines estimate types.
 */
public class EstimateType extends EnumType
{
    /**
     * Codes in index order: TOPDOWN is 0, USERDEFINED is 1. getValue reads this array by index, so
     * the order must match the constants.
     */
    private static final String[] values = 
    {
        "PE_FP",
        "PE_UserDef"
    };
    
    /**
     * Display text in the same order as values. It differs from the codes, so both kinds of string
     * are lookup keys.
     */
    private static final String[] descriptions = 
    {
        "Top Down",
        "User Defined"
    };
    
    /** 
     * EstimateType Protocol: NULL
     */
    public static final EstimateType NULL = 
        new EstimateType(-1);

    /** 
     * EstimateType Protocol: Top Down
     */
    public static final EstimateType TOPDOWN = 
        new EstimateType(0);

    /** 
     * EstimateType Protocol: User Defined
     */
    public static final EstimateType USERDEFINED = 
        new EstimateType(1);

  
    /** 
     * EstimateType hash map
     */
    private static Map<String, EstimateType> lookup = new HashMap<String, EstimateType>();

    /**
     * Keys are lower case because the string lookup lowers its input. "PE_FP" and "Top Down" both
     * give TOPDOWN; "TopDown" without the space gives NULL.
     */
    static 
    {
        lookup.put("pe_fp", TOPDOWN);
        lookup.put("top down", TOPDOWN);

        lookup.put("pe_userdef", USERDEFINED);
        lookup.put("user defined", USERDEFINED);
   }
    
    
    /**
     * Only 0 or 1 sets index; NULL's -1 leaves the EnumType value, which the getters treat as no
     * value.
     */
    private EstimateType(int type)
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
        // A negative index belongs to NULL, which has no code, so null is returned.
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
            // NULL's description is an empty string, keeping toString non-null.
            return "";
        }
    }


    /**
     * Gets a EstimateType for the specified string.
     * 
     * @param sEstimateType
     * The STRING representation of this object.
     *  
     * @return 
     * The EstimateType object.
     */
    public static EstimateType getEstimateType(
            String sEstimateType)
    {
        EstimateType type = null;

        // A null argument skips the lookup and ends as NULL instead of throwing.
        if (sEstimateType != null)
        {
            type =
                lookup.get(sEstimateType.toLowerCase());
        }

        // Unknown, empty or null text all return NULL, never a Java null.
        if (type == null)
        {
            type = NULL;
        }
    
        return type;
    }

    
    /**
     * Gets a EstimateType for the specified int. 
     * 
     * @param iEstimateType
     * The INT representation of this object.
     *  
     * @return 
     * The EstimateType object.
     */
    public static EstimateType getEstimateType(
            int iEstimateType)
    {
        EstimateType type = null;

        // Cases follow the constructor indexes; 2 or -1 gives NULL.
        switch (iEstimateType)
        {
        case 0:
            type = TOPDOWN;
            break;
        case 1:
            type = USERDEFINED;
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
     * Gets All String Values of the enumeration for estimate types.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        // A copy, so callers cannot overwrite the codes the constants use.
        String[] fields = new String[values.length];
        
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for estimate types.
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
