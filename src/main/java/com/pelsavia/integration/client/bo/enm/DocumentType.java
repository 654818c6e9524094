package com.pelsavia.integration.client.bo.enm;

import java.util.HashMap;
import java.util.Map;

/**
 * Defines document type.
 */
public class DocumentType extends EnumType
{
    /**
     * Codes in index order: NON_COLLABORATION is 0, COLLABORATION is 1. getValue reads this array
     * by index, so its order must match the constants.
     */
    private static final String[] values = 
    {
        "DM_Local",
        "DM_iManage"
    };
    
    /**
     * Display text in the same index order as values; toString returns these.
     */
    private static final String[] descriptions = 
    {
        "Non-Collaboration Document",
        "Collaboration Document"
    };
    
    /** 
     * DocumentType Protocol: NULL
     */
    public static final DocumentType NULL = 
        new DocumentType(-1);

    /** 
     * DocumentType Protocol: Non-Collaboration Document
     */
    public static final DocumentType NON_COLLABORATION = 
        new DocumentType(0);

    /** 
     * DocumentType Protocol: Collaboration Document
     */
    public static final DocumentType COLLABORATION = 
        new DocumentType(1);

  
    /** 
     * DocumentType hash map
     */
    private static Map<String, DocumentType> lookup = new HashMap<String, DocumentType>();

    /**
     * Lower-case keys, since the string lookup lowers its input. Each constant is found by its
     * code or its description, e.g. "DM_iManage" and "Collaboration Document" both give
     * COLLABORATION.
     */
    static 
    {
        lookup.put("dm_local", NON_COLLABORATION);
        lookup.put("non-collaboration document", NON_COLLABORATION);
        lookup.put("dm_imanage", COLLABORATION);
        lookup.put("collaboration document", COLLABORATION);

    }
    
    
    /**
     * Only 0 or 1 sets index; NULL's -1 leaves the EnumType value, which the getters read as no
     * value.
     */
    private DocumentType(int type)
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
            // NULL describes itself as an empty string, keeping toString non-null.
            return "";
        }
    }


    /**
     * Gets a DocumentType for the specified string.
     * 
     * @param sDocumentType
     * The STRING representation of this object.
     *  
     * @return 
     * The DocumentType.
     */
    public static DocumentType getDocumentType(
            String sDocumentType)
    {
        DocumentType type = null;

        // A null argument skips the map and ends as NULL rather than throwing.
        if (sDocumentType != null)
        {
            type =
                lookup.get(sDocumentType.toLowerCase());
        }

        // Unknown, empty or null text all give NULL, never a Java null.
        if (type == null)
        {
            type = NULL;
        }
    
        return type;
    }

    
    /**
     * Gets a DocumentType for the specified int. 
     * 
     * @param iDocumentType
     * The INT representation of this object.
     *  
     * @return 
     * The DocumentType.
     */
    public static DocumentType getDocumentType(
            int iDocumentType)
    {
        DocumentType type = null;

        // Cases match the constructor indexes; any other int, such as 2 or -1, gives NULL.
        switch (iDocumentType)
        {
        case 0:
            type = NON_COLLABORATION;
            break;
        case 1:
            type = COLLABORATION;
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
     * Gets All String Values of the enumeration for DocumentType.
     * 
     * @return values
     * String arrays of enumeration values 
     */
    static public String[] getEnumValues()
    {
        // Returns a copy so callers cannot alter the shared codes.
        String[] fields = new String[values.length];
        
        System.arraycopy( values, 0, fields, 0, values.length );
        
        return fields;
    }
    
    /**
     * Gets All Descriptions of the enumeration for Document Type.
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
