/*
 * Accepts ten leaves of a UDF element, each mapped to parent UDF. The composite map stays empty,
 * so isChildField rejects any element nested under UDF.
 */
package com.pelsavia.integration.client.xml.io.validator;

/**
 * Validates the <code>UDF</code> element type.
 */
public class UDFFieldValidator extends DefaultFieldValidator
{
    /**
     * Constructor.
     */
    public UDFFieldValidator()
    {
        super();
        
        // Populate the <code>m_LeafFieldsMap</code>.
        m_LeafFieldsMap.put("TypeTitle", "UDF");
        // CodeFieldValidator also registers TypeObjectId, under Code; each instance has its own
        // map, so the two entries never meet.
        m_LeafFieldsMap.put("TypeObjectId", "UDF");
        m_LeafFieldsMap.put("CodeObjectId", "UDF");
        m_LeafFieldsMap.put("CostValue", "UDF");
        m_LeafFieldsMap.put("IntegerValue", "UDF");
        m_LeafFieldsMap.put("IndicatorValue", "UDF");
        m_LeafFieldsMap.put("DoubleValue", "UDF");
        m_LeafFieldsMap.put("TextValue", "UDF");
        m_LeafFieldsMap.put("StartDateValue", "UDF");
        m_LeafFieldsMap.put("FinishDateValue", "UDF");
    }
}
