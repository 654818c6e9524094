package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>ResourceRequests</code> element type.
 */
public class ResourceRequestsFieldValidator extends ResourceRequestFieldValidator
{
    /**
     * Constructor.
     */
    public ResourceRequestsFieldValidator()
    {
        // This inherits all ResourceRequest mappings and adds one level of nesting so each
        // ResourceRequest can sit inside a ResourceRequests wrapper.
        super();
        
        // Populate the <code>m_CompositeFieldsMap</code>.
        m_CompositeFieldsMap.put("ResourceRequest", "ResourceRequests");
    }    
}
