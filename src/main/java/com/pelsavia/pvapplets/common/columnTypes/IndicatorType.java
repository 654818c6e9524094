package com.pelsavia.pvapplets.common.columnTypes;

import com.pelsavia.common.bo.FieldType;

/** A user defined field type that always uses logical field type DOUBLE. */
public class IndicatorType extends UDFType
{
    public IndicatorType( Object value, String indicatorExpressionIcon )
    {
        // The icon argument becomes the UDFType icon; the value is kept as given.
        super( value, indicatorExpressionIcon, FieldType.DOUBLE );
    }
}
