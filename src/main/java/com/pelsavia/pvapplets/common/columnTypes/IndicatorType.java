package com.pelsavia.pvapplets.common.columnTypes;

/**
 * A user defined field type that always uses logical field type 4005.
 */
public class IndicatorType extends UDFType
{
    public IndicatorType( Object value, String indicatorExpressionIcon )
    {
        // The icon argument becomes the UDFType icon; the value is kept as given.
        super( value, indicatorExpressionIcon, 4005 );
    }
}
