/*
 * Import rule for ResourceRequests elements that treats only a direct ResourceRequest child
 * element as an associated class; any other child name, null included, is not.
 */
package com.pelsavia.integration.client.xml.importer;

class ResourceRequestsRule extends ImportRule
{
    public ResourceRequestsRule()
    {
        super("ResourceRequests");
    }
    
    @Override
    public boolean isAssociatedClass(String directChildElementName)
    {
        if ("ResourceRequest".equals(directChildElementName))
            return true;
        
        return false;
    }
    
}
