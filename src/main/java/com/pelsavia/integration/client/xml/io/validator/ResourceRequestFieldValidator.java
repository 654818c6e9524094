/*
 * Maps the children of a ResourceRequest element to their parents: ten request leaves, plus a
 * nested ResourceRequestCriterion composite holding three criterion leaves.
 * ResourceRequestsFieldValidator extends this class and adds one level above, so the single and
 * the list forms share these lookups.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>ResourceRequest</code> element type.
 */
public class ResourceRequestFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public ResourceRequestFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("FinishDate", "ResourceRequest");
        m_LeafFieldsMap.put("MatchAllCriteria", "ResourceRequest");
        m_LeafFieldsMap.put("Name", "ResourceRequest");
        m_LeafFieldsMap.put("RequestedUnits", "ResourceRequest");
        m_LeafFieldsMap.put("SequenceNumber", "ResourceRequest");
        m_LeafFieldsMap.put("ShowOnlyLaborResources", "ResourceRequest");
        m_LeafFieldsMap.put("ShowOverallocatedResources", "ResourceRequest");
        m_LeafFieldsMap.put("SortResultsByAvailability", "ResourceRequest");
        m_LeafFieldsMap.put("StartDate", "ResourceRequest");
        m_LeafFieldsMap.put("UseActivityDates", "ResourceRequest");
        // Each name keys one parent, so criterion leaves pass only inside
        // ResourceRequestCriterion, and request leaves such as Name pass only directly under
        // ResourceRequest.
        m_LeafFieldsMap.put("CriterionType", "ResourceRequestCriterion");
        m_LeafFieldsMap.put("Proficiency",  "ResourceRequestCriterion");
        m_LeafFieldsMap.put("ValueObjectId", "ResourceRequestCriterion");
        
        // Populate the <code>m_CompositeFieldsMap</code>.
        m_CompositeFieldsMap.put("ResourceRequestCriterion", 
            "ResourceRequest");
    }
}
