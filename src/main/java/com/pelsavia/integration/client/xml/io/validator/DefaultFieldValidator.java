package com.pelsavia.integration.client.xml.io.validator;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of the <code>FieldValidatable</code> interface.
 */
public class DefaultFieldValidator
    implements FieldValidatable
{
    /**
     * Lookup for the parent of a given fieldName.
     */
    protected Map<String,String> m_CompositeFieldsMap;

    /**
     * Lookup for the parent of a given fieldName.
     */
    protected Map<String,String> m_LeafFieldsMap;
    
    /**
     * Constructor.
     */
    public DefaultFieldValidator() 
    {
        // Both maps go from child element name to the single parent it may appear under; a name
        // reused under two parents needs an override like SpreadFieldValidator.
        m_CompositeFieldsMap = new HashMap<String, String>();
        m_LeafFieldsMap = new HashMap<String, String>();
    }
    
    /**
     * Checks if a given XML field is a valid leaf or composite field of the
     * XML parent being validated.
     * 
     * @param  fieldName   the XML node name being validated.
     * @param  parentName  the XML parent node name being validated.
     * 
     * @return  <code>true</code> if fieldName valid child field of parent.
     */
    public boolean isChildField(String fieldName, String parentName)
    {
        // Leaf is tried first; either match is enough.
        return isChildLeaf(fieldName, parentName) || 
               isChildComposite(fieldName, parentName);
    }
    
    /**
     * Checks if a given XML field is a valid leaf of the XML parent being
     * validated.
     * 
     * @param  fieldName   the XML node name being validated.
     * @param  parentName  the XML parent node name being validated.
     * 
     * @return  <code>true</code> if fieldName valid leaf of parent.
     */
    public boolean isChildLeaf(String fieldName, String parentName)
    {
        String parent = m_LeafFieldsMap.get(fieldName);
        // The parent must match exactly and is case-sensitive; an unknown field yields false.
        return ((parent != null) && parent.equals(parentName));    
    }
 
    /**
     * Checks if a given XML field is a valid composite field of the XML parent
     * being validated.
     * 
     * @param  fieldName   the XML node name being validated.
     * @param  parentName  the XML parent node name being validated.
     * 
     * @return  <code>true</code> if fieldName valid composite field of parent.
     */
    public boolean isChildComposite(String fieldName, String parentName)
    {
        String parent = m_CompositeFieldsMap.get(fieldName);
        return ((parent != null) && parent.equals(parentName));    
    }    
}
