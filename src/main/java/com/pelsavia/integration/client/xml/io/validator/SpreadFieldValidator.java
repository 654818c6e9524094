package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>Spread</code> element type.
 */
public class SpreadFieldValidator extends DefaultFieldValidator
{
    public SpreadFieldValidator()
    {
        super();
        m_LeafFieldsMap.put("PeriodType", "Spread");
        m_CompositeFieldsMap.put("Period", "Spread");
        
        m_LeafFieldsMap.put("PlannedUnits", "Period");
        m_LeafFieldsMap.put("RemainingUnits", "Period");
        
        // StartDate and EndDate are both Spread and Period fields.
        // Therefore, validate this differently.
    }
    
    /**
     * One map entry can name only one parent, so StartDate and EndDate are special-cased here to
     * be valid under both Spread and Period.
     */
    public boolean isChildLeaf(String fieldName, String parentName)
    {
        if ((("StartDate".equals(fieldName)) || ("EndDate".equals(fieldName))) 
        		&& (("Spread".equals(parentName)) || 
        			("Period".equals(parentName)) ) )
        {
            return true;
        }
        
        return super.isChildLeaf(fieldName, parentName);
    }
}
