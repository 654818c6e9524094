/*
 * Describes what may nest under a calendar's HolidayOrExceptions element as child-to-parent
 * lookups: HolidayOrExceptions holds HolidayOrException, which holds a Date leaf and a WorkTime
 * composite, which holds Start and Finish.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>HolidayOrExceptions</code> element type.
 */
public class HolidayOrExceptionsFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public HolidayOrExceptionsFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("Date", "HolidayOrException");
        // Names match the parent exactly, so isChildLeaf("Start", "HolidayOrException") is false.
        m_LeafFieldsMap.put("Start", "WorkTime");
        m_LeafFieldsMap.put("Finish", "WorkTime");
        
        // Populate the <code>m_CompositeFieldsMap</code>.
        m_CompositeFieldsMap.put("HolidayOrException", "HolidayOrExceptions");
        m_CompositeFieldsMap.put("WorkTime", "HolidayOrException");
    }
}
