package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines document security policy.
 */
public class DocumentManagementSecurityPolicy extends EnumType
{
    /**
     * Codes in the order of their indexes: SHARED is 0, READONLY is 1, PERSONAL is 2. getValue
     * returns values[index], so reordering this array changes the code every constant reports.
     */
    private static final String[] values = 
    {
        "Shared",
        "Read-Only",
        "Personal"
    };
    
    /**
     * Display text, kept in the same index order as values. Only index 1 differs from its code
     * ("Read Only" against "Read-Only"), so the lookup holds both spellings.
     */
    private static final String[] descriptions = 
    {
        "Shared",
        "Read Only",
        "Personal"
    };
    
    /** 
     * DocumentManagementSecurityPolicy Protocol: NULL
     */
    public static final DocumentManagementSecurityPolicy NULL = 
        new DocumentManagementSecurityPolicy(-1);

    /** 
     * DocumentManagementSecurityPolicy Protocol: Shared
     */
    public static final DocumentManagementSecurityPolicy SHARED = 
        new DocumentManagementSecurityPolicy(0);

    /** 
     * DocumentManagementSecurityPolicy Protocol: Read Only
     */
    public static final DocumentManagementSecurityPolicy READONLY = 
        new DocumentManagementSecurityPolicy(1);

    /** 
     * DocumentManagementSecurityPolicy Protocol: Personal
     */
    public static final DocumentManagementSecurityPolicy PERSONAL = 
        new DocumentManagementSecurityPolicy(2);
  
    /** 
     * DocumentManagementSecurityPolicy hash map
     */
    private static Map<String, DocumentManagementSecurityPolicy> lookup = new HashMap<String, DocumentManagementSecurityPolicy>();

    /**
     * Keys are lower case because the string lookup lowers its input before reading the map. Each
     * constant is reached by its code and by its description, so "Read-Only", "READ ONLY" and
     * "read only" all give READONLY.
     */
    static 
    {
        lookup.put("shared", SHARED);
        lookup.put("shared", SHARED);
        lookup.put("read-only", READONLY);
        lookup.put("read only", READONLY);
        lookup.put("personal", PERSONAL);
        lookup.put("personal", PERSONAL);
    }
    
    
    /**
     * Only 0 up to values.length - 1 sets index. For NULL's -1 the field keeps whatever EnumType
     * gave it, and getValue and getDescription treat a negative index as no value.
     */
    private DocumentManagementSecurityPolicy(int type)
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
        // A negative index is NULL's, which has no code, so the result is null rather than an
        // array lookup.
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
            // Unlike getValue, NULL describes itself as an empty string, so toString never returns
            // null.
            return "";
        }
    }


    /**
     * Gets a DocumentManagementSecurityPolicy for the specified string.
     * 
     * @param sDocumentManagementSecurityPolicy
     * The STRING representation of this object.
     *  
     * @return 
     * The DocumentManagementSecurityPolicy.
     */
    public static DocumentManagementSecurityPolicy getDocumentManagementSecurityPolicy(
            String sDocumentManagementSecurityPolicy)
    {
        DocumentManagementSecurityPolicy type = null;

        // A null argument skips the lookup and falls through to NULL instead of throwing.
        if (sDocumentManagementSecurityPolicy != null)
        {
            type =
                lookup.get(sDocumentManagementSecurityPolicy.toLowerCase());
        }

        // Unknown text, empty text and null all come back as NULL, never as a Java null.
        if (type == null)
        {
            type = NULL;
        }
    
        return type;
    }

    
    /**
     * Gets a DocumentManagementSecurityPolicy for the specified int. 
     * 
     * @param iDocumentManagementSecurityPolicy
     * The INT representation of this object.
     *  
     * @return 
     * The DocumentManagementSecurityPolicy.
     */
    public static DocumentManagementSecurityPolicy getDocumentManagementSecurityPolicy(
            int iDocumentManagementSecurityPolicy)
    {
        DocumentManagementSecurityPolicy type = null;

        // The cases mirror the constructor indexes, so an int from getIndex-style storage maps
        // back to the same constant; 3 or -1 gives NULL.
        switch (iDocumentManagementSecurityPolicy)
        {
        case 0:
            type = SHARED;
            break;
        case 1:
            type = READONLY;
            break;
        case 2:
            type = PERSONAL;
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
     * Gets All String Values of the enumeration for Document Management Security Policy.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        // A copy is handed out so callers cannot change the codes the constants read from.
        String[] fields = new String[values.length];
        
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for Document Management Security Policy.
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
