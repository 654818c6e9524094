package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>Privilege</code> element type.
 */
public class PrivilegeFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public PrivilegeFieldValidator()
    {
        // Both leaves are valid only directly under "Privilege".
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Name", "Privilege");
        m_LeafFieldsMap.put("Has", "Privilege");
    }  // constructor()
}
