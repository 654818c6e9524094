package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>Code</code> element type.
 */
public class CodeFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public CodeFieldValidator()
    {
        // Each leaf maps to the parent element name it must appear under, so "TypeObjectId" is
        // accepted only directly inside "Code".
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("TypeObjectId", "Code");
        m_LeafFieldsMap.put("ValueObjectId", "Code");
        m_LeafFieldsMap.put("ValueName", "Code");
    }  // constructor()
}
