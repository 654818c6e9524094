package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines activity duration types.
 */
public class DurationType extends EnumType
{
    /**
     * Codes in index order 0 to 3, matching FIXED_UNITS_PER_TIME through FIXED_DURATION_AND_UNITS.
     * getValue reads values[index], so moving an entry changes the code a constant reports.
     */
    private static final String[] values = 
    {
        "DT_FixedRate",
        "DT_FixedDrtn",
        "DT_FixedQty",
        "DT_FixedDUR2"
    };
    
    /**
     * Display text in the same order as values. "Fixed Units" is also the start of two other
     * descriptions, but lookups match whole keys, so each still maps to one constant.
     */
    private static final String[] descriptions = 
    {
        "Fixed Units/Time",
        "Fixed Duration and Units/Time",
        "Fixed Units",
        "Fixed Duration and Units"
    };
    
    /** 
     * DurationType Protocol: NULL
     */
    public static final DurationType NULL = 
        new DurationType(-1);
    
    /** 
     * DurationType Protocol: FIXED_UNITS_PER_TIME
     */
    public static final DurationType FIXED_UNITS_PER_TIME = 
        new DurationType(0);
    
    /** 
     * DurationType Protocol: FIXED_DURATION_AND_UNITS_PER_TIME
     */
    public static final DurationType FIXED_DURATION_AND_UNITS_PER_TIME = 
        new DurationType(1);
    
    /** 
     * DurationType Protocol: FIXED_UNITS
     */
    public static final DurationType FIXED_UNITS = 
        new DurationType(2);
    
    /** 
     * DurationType Protocol: FIXED_DURATION_AND_UNITS
     */
    public static final DurationType FIXED_DURATION_AND_UNITS = 
        new DurationType(3);
    
  
    /** 
     * DurationType hash map
     */
    private static Map<String, DurationType> lookup = new HashMap<String, DurationType>();

    /**
     * Keys are lower case because the string lookup lowers its input. Both the code and the
     * description of each constant are keys, so "DT_FixedDUR2" and "Fixed Duration and Units" both
     * give FIXED_DURATION_AND_UNITS.
     */
    static 
    {
        lookup.put("dt_fixedrate", FIXED_UNITS_PER_TIME);
        lookup.put("fixed units/time", FIXED_UNITS_PER_TIME);
                
        lookup.put("dt_fixeddrtn", FIXED_DURATION_AND_UNITS_PER_TIME);
        lookup.put("fixed duration and units/time", FIXED_DURATION_AND_UNITS_PER_TIME);
        
        lookup.put("dt_fixedqty", FIXED_UNITS);
        lookup.put("fixed units", FIXED_UNITS);
        
        lookup.put("dt_fixeddur2", FIXED_DURATION_AND_UNITS);
        lookup.put("fixed duration and units", FIXED_DURATION_AND_UNITS);
       
    }
    
    
    /**
     * Only 0 to 3 sets index; NULL's -1 leaves the EnumType value, which the getters treat as no
     * value.
     */
    private DurationType(int type)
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
            // NULL's description is an empty string, so toString never yields null.
            return "";
        }
    }


    /**
     * Gets a DurationType for the specified string.
     * 
     * @param sDurationType
     * The STRING representation of this object.
     *  
     * @return 
     * The DurationType object.
     */
    public static DurationType getDurationType(
            String sDurationType)
    {
        DurationType durationType = null;

        // A null argument skips the lookup and becomes NULL instead of throwing.
        if (sDurationType != null)
        {
            durationType =
                lookup.get(sDurationType.toLowerCase());
        }

        // Unknown, empty or null text all end as NULL, never a Java null.
        if (durationType == null)
        {
            durationType = NULL;
        }
    
        return durationType;
    }

    
    /**
     * Gets a DurationType for the specified int. 
     * 
     * @param iDurationType
     * The INT representation of this object.
     *  
     * @return 
     * The DurationType object.
     */
    public static DurationType getDurationType(
            int iDurationType)
    {
        DurationType durationType = null;

        // Cases mirror the constructor indexes 0 to 3; 4 or -1 gives NULL.
        switch (iDurationType)
        {
        case 0:
            durationType = FIXED_UNITS_PER_TIME;
            break;
        case 1:
            durationType = FIXED_DURATION_AND_UNITS_PER_TIME;
            break;
        case 2:
            durationType = FIXED_UNITS;
            break;
        case 3:
            durationType = FIXED_DURATION_AND_UNITS;
            break;
        default:
            break;
        }
    
        if (durationType == null)
        {
            durationType = NULL;
        }
        
        return durationType;
    }
    
    
    /**
     * Gets All String Values of the enumeration for activity duration types.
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
     * Gets All Descriptions of the enumeration for activity duration types.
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
