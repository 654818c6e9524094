/*
 * Accepts the leaves of a resource curve's Values element: twenty-one names, Value0 through
 * Value100 in steps of five, each mapped to parent Values. With no composites registered,
 * isChildField reduces to this leaf lookup.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>Values</code> element type.
 */

public class ResourceCurveValuesFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public ResourceCurveValuesFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Value0", "Values");
        // Lookups are exact string keys, so isChildLeaf("Value3", "Values") and
        // isChildLeaf("value5", "Values") are both false; any further name needs its own put here.
        m_LeafFieldsMap.put("Value5", "Values");
        m_LeafFieldsMap.put("Value10", "Values");
        m_LeafFieldsMap.put("Value15", "Values");
        m_LeafFieldsMap.put("Value20", "Values");
        m_LeafFieldsMap.put("Value25", "Values");
        m_LeafFieldsMap.put("Value30", "Values");
        m_LeafFieldsMap.put("Value35", "Values");
        m_LeafFieldsMap.put("Value40", "Values");
        m_LeafFieldsMap.put("Value45", "Values");
        m_LeafFieldsMap.put("Value50", "Values");
        m_LeafFieldsMap.put("Value55", "Values");
        m_LeafFieldsMap.put("Value60", "Values");
        m_LeafFieldsMap.put("Value65", "Values");
        m_LeafFieldsMap.put("Value70", "Values");
        m_LeafFieldsMap.put("Value75", "Values");
        m_LeafFieldsMap.put("Value80", "Values");
        m_LeafFieldsMap.put("Value85", "Values");
        m_LeafFieldsMap.put("Value90", "Values");
        m_LeafFieldsMap.put("Value95", "Values");
        m_LeafFieldsMap.put("Value100", "Values");
    }    
}
