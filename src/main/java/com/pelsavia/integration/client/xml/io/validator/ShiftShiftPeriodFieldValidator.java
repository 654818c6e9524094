package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>Shift_ShiftPeriod</code> element type.
 */
public class ShiftShiftPeriodFieldValidator 
	extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public ShiftShiftPeriodFieldValidator()
    {
        // Both leaves are valid only directly under "ShiftPeriod".
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("ObjectId", "ShiftPeriod");
        m_LeafFieldsMap.put("StartHour", "ShiftPeriod");
    }  
}
