package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines earned value methods for computing estimate to complete (ETC).
 */
public class EarnedValueETCComputeType extends EnumType
{
    /**
     * Codes in index order 0 to 4, matching REMAINING_COST_FOR_ACTIVITY through PF_CPI_SPI.
     * getValue reads values[index], so reordering changes what each constant reports.
     */
    private static final String[] values = 
    {
        "EE_Rem_hr",
        "EE_PF_1",
        "EE_PF_user",
        "EE_PF_cpi",
        "EE_PF_cpi_spi",
    };
    
    /**
     * Display text in the same order as values. These strings are also lookup keys once lowered,
     * so their spacing and brackets must stay in step with the map.
     */
    private static final String[] descriptions = 
    {
        "ETC = Remaining Cost for Activity",
        "PF = 1",
        "PF = Custom Value",
        "PF = 1 / CPI",
        "PF = 1 / (CPI * SPI)",
    };
    
    /** 
     * EarnedValueETCComputeType Protocol: NULL
     */
    public static final EarnedValueETCComputeType NULL = 
        new EarnedValueETCComputeType(-1);
    
    /** 
     * EarnedValueETCComputeType Protocol: ETC = Remaining Cost for Activity
     */
    public static final EarnedValueETCComputeType REMAINING_COST_FOR_ACTIVITY = 
        new EarnedValueETCComputeType(0);
    
    /** 
     * EarnedValueETCComputeType Protocol: PF= 1
     */
    public static final EarnedValueETCComputeType PF_1 = 
        new EarnedValueETCComputeType(1);
    
    /** 
     * EarnedValueETCComputeType Protocol: PF = Custom Value
     */
    public static final EarnedValueETCComputeType PF_CUSTOM = 
        new EarnedValueETCComputeType(2);
    
    /** 
     * EarnedValueETCComputeType Protocol: PF = 1/CPI
     */
    public static final EarnedValueETCComputeType PF_CPI = 
        new EarnedValueETCComputeType(3);
    
    /** 
     * EarnedValueETCComputeType Protocol: PF = 1 / (CPI * SPI).
     */
    public static final EarnedValueETCComputeType PF_CPI_SPI = 
        new EarnedValueETCComputeType(4);
    
    
    /** 
     * EarnedValueETCComputeType hash map
     */
    private static Map<String, EarnedValueETCComputeType> lookup = new HashMap<String, EarnedValueETCComputeType>();

    /**
     * Keys are lower case because the string lookup lowers its input. Each constant is found by
     * code or description: "PF = 1 / (CPI * SPI)" lowers to "pf = 1 / (cpi * spi)" and gives
     * PF_CPI_SPI, while "PF=1/CPI" without spaces gives NULL.
     */
    static 
    {
        lookup.put("ee_rem_hr", REMAINING_COST_FOR_ACTIVITY);
        lookup.put("etc = remaining cost for activity", REMAINING_COST_FOR_ACTIVITY);
        
        // "pf = 1" is a whole key, so it does not also match "pf = 1 / cpi"; HashMap compares full
        // strings.
        lookup.put("ee_pf_1", PF_1);
        lookup.put("pf = 1", PF_1);

        lookup.put("ee_pf_user", PF_CUSTOM);
        lookup.put("pf = custom value", PF_CUSTOM);
        
        lookup.put("ee_pf_cpi", PF_CPI);
        lookup.put("pf = 1 / cpi", PF_CPI);

        lookup.put("ee_pf_cpi_spi", PF_CPI_SPI);
        lookup.put("pf = 1 / (cpi * spi)", PF_CPI_SPI);

    }
    
    
    /**
     * Only 0 to 4 sets index; NULL's -1 leaves the EnumType value, which the getters treat as no
     * value.
     */
    private EarnedValueETCComputeType(int type)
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
        // A negative index is NULL's, which has no code, so null is returned.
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
            // NULL's description is an empty string, so toString never returns null.
            return "";
        }
    }


    /**
     * Gets a EarnedValueETCComputeType for the specified string.
     * 
     * @param sEarnedValueETCComputeType
     * The STRING representation of this object.
     *  
     * @return 
     * The EarnedValueETCComputeType object.
     */
    public static EarnedValueETCComputeType getEarnedValueETCComputeType(
            String sEarnedValueETCComputeType)
    {
        EarnedValueETCComputeType earnedValueETCComputeType = null;

        // A null argument skips the lookup and falls through to NULL.
        if (sEarnedValueETCComputeType != null)
        {
            earnedValueETCComputeType =
                lookup.get(sEarnedValueETCComputeType.toLowerCase());
        }

        // Unknown, empty or null text all give NULL, never a Java null.
        if (earnedValueETCComputeType == null)
        {
            earnedValueETCComputeType = NULL;
        }
    
        return earnedValueETCComputeType;
    }

    
    /**
     * Gets a EarnedValueETCComputeType for the specified int. 
     * 
     * @param iEarnedValueETCComputeType
     * The INT representation of this object.
     *  
     * @return 
     * The EarnedValueETCComputeType object.
     */
    public static EarnedValueETCComputeType getEarnedValueETCComputeType(
            int iEarnedValueETCComputeType)
    {
        EarnedValueETCComputeType earnedValueETCComputeType = null;

        // Cases mirror the constructor indexes 0 to 4; 5 or -1 gives NULL.
        switch (iEarnedValueETCComputeType)
        {
        case 0:
            earnedValueETCComputeType = REMAINING_COST_FOR_ACTIVITY;
            break;
        case 1:
            earnedValueETCComputeType = PF_1;
            break;
        case 2:
            earnedValueETCComputeType = PF_CUSTOM;
            break;
        case 3:
            earnedValueETCComputeType = PF_CPI;
            break;
        case 4:
            earnedValueETCComputeType = PF_CPI_SPI;
            break;
        default:
            break;
        }
    
        if (earnedValueETCComputeType == null)
        {
            earnedValueETCComputeType = NULL;
        }
        
        return earnedValueETCComputeType;
    }
    
    
    /**
     * Gets All String Values of the enumeration for earned value ETC compute types.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        // A copy, so callers cannot alter the codes the constants read.
        String[] fields = new String[values.length];
        
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for earned value ETC compute types.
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
