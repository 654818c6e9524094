/*
 * Describes the StandardWorkWeek nesting as child-to-parent lookups: StandardWorkWeek holds
 * StandardWorkHours, which holds a DayOfWeek leaf and a WorkTime composite, which holds Start and
 * Finish.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>StandardWorkWeek</code> element type.
 */
public class StandardWorkWeekFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public StandardWorkWeekFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("DayOfWeek", "StandardWorkHours");
        // WorkTime repeats the HolidayOrExceptions layout, but each validator instance owns its
        // own maps.
        m_LeafFieldsMap.put("Start", "WorkTime");
        m_LeafFieldsMap.put("Finish", "WorkTime");
        
        // Populate the <code>m_CompositeFieldsMap</code>.
        m_CompositeFieldsMap.put("StandardWorkHours", "StandardWorkWeek");
        m_CompositeFieldsMap.put("WorkTime", "StandardWorkHours");
    }    
}
