package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines types for email.
 */
public class EmailType extends EnumType
{
    /**
     * Codes in index order: INTERNET_MAIL is 0, MAPI_MAIL is 1. getValue reads this array by
     * index, so its order must match the constants.
     */
    private static final String[] values = 
    {
        "ET_Internet",
        "ET_MAPI"
    };
    
    /**
     * Display text in the same index order as values; toString returns these.
     */
    private static final String[] descriptions = 
    {
        "Internet Mail",
        "MAPI Mail"
    };
    
    /** 
     * EmailType Protocol: NULL
     */
    public static final EmailType NULL = 
        new EmailType(-1);

    /** 
     * EmailType Protocol: Internet Mail
     */
    public static final EmailType INTERNET_MAIL = 
        new EmailType(0);

    /** 
     * EmailType Protocol: MAPI Mail
     */
    public static final EmailType MAPI_MAIL = 
        new EmailType(1);

  
    /** 
     * EmailType hash map
     */
    private static Map<String, EmailType> lookup = new HashMap<String, EmailType>();

    /**
     * Lower-case keys, because the string lookup lowers its input. Code and description both map
     * to the constant, so "ET_MAPI" and "MAPI Mail" both give MAPI_MAIL.
     */
    static 
    {
        lookup.put("et_internet", INTERNET_MAIL);
        lookup.put("internet mail", INTERNET_MAIL);

        lookup.put("et_mapi", MAPI_MAIL);
        lookup.put("mapi mail", MAPI_MAIL);
    }
    
    
    /**
     * Only 0 or 1 sets index; NULL's -1 leaves the EnumType value, which the getters read as no
     * value.
     */
    private EmailType(int type)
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
            // NULL describes itself as an empty string, so toString stays non-null.
            return "";
        }
    }


    /**
     * Gets a EmailType for the specified string.
     * 
     * @param sEmailType
     * The STRING representation of this object.
     *  
     * @return 
     * The EmailType object.
     */
    public static EmailType getEmailType(
            String sEmailType)
    {
        EmailType type = null;

        // A null argument skips the map and becomes NULL rather than throwing.
        if (sEmailType != null)
        {
            type =
                lookup.get(sEmailType.toLowerCase());
        }

        // Unknown, empty or null text all give NULL, never a Java null.
        if (type == null)
        {
            type = NULL;
        }
    
        return type;
    }

    
    /**
     * Gets a EmailType for the specified int. 
     * 
     * @param iEmailType
     * The INT representation of this object.
     *  
     * @return 
     * The EmailType object.
     */
    public static EmailType getEmailType(
            int iEmailType)
    {
        EmailType type = null;

        // Cases match the constructor indexes; 2 or -1 gives NULL.
        switch (iEmailType)
        {
        case 0:
            type = INTERNET_MAIL;
            break;
        case 1:
            type = MAPI_MAIL;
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
     * Gets All String Values of the enumeration for email types.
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
     * Gets All Descriptions of the enumeration for email types.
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
