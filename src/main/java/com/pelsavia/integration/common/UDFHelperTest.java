/*
 * Checks how UDFHelper parses column names of the form "UDF<type>$<id>", where the text between
 * the "UDF" prefix and "$" names a data type and the digits after "$" give a numeric id. The first
 * two tests cover getUDFTypeFromFieldName on accepted and rejected type segments. The third checks
 * that getUDFColumnInfo fills a UDFColumnInfo with the original name, the raw type text, the
 * mapped UDFDataType and the parsed id, or gives null for an unknown type. The tests share no
 * state and can run in any order.
 */
package com.pelsavia.integration.common;

import com.pelsavia.integration.client.bo.InvalidFieldException;
import com.pelsavia.integration.client.bo.enm.UDFDataType;

import org.junit.Assert;
import org.junit.Test;

public class UDFHelperTest 
{
    @Test
    public void testValidUDFTypeFromFieldName()
    throws InvalidFieldException {
        // Each accepted name returns only the text between "UDF" and "$", with the "$1030" suffix
        // dropped; e.g. "UDFStartDate$1030" gives "StartDate", keeping its camel case.
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFNumber$1030"), "Number");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFCost$1030"), "Cost");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFInteger$1030"), "Integer");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFCode$1030"), "Code");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFIndicator$1030"), "Indicator");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFStartDate$1030"), "StartDate");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFEndDate$1030"), "EndDate");
        Assert.assertEquals(UDFHelper.getUDFTypeFromFieldName("UDFText$1030"), "Text");
    }
    
    @Test
    public void testInvalidUDFTypeFromFieldName() 
    {
        try {
            // "Double" is not among the accepted type segments, so this call must throw
            // InvalidFieldException; returning from the catch block is how the test passes.
            UDFHelper.getUDFTypeFromFieldName("UDFDouble$1030");
        } catch (InvalidFieldException ex)
        {
            return;
        }

        // Reached only when no exception was thrown, which fails the test.
        Assert.assertTrue(false);
    }
    
    @Test
    public void testUDFColumnInfo()
    {
        // The raw type text and the enum constant need not share a name: "Number" maps to DOUBLE
        // here, and "EndDate" maps to FINISH_DATE further down.
        UDFColumnInfo columnInfo = UDFHelper.getUDFColumnInfo("UDFNumber$1020");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFNumber$1020");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Number");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.DOUBLE);
        // The id is parsed from the digits after "$", so "UDFNumber$1020" yields 1020, compared
        // here as a boxed Integer.
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1020));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFIndicator$1020");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFIndicator$1020");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Indicator");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.INDICATOR);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1020));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFCost$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFCost$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Cost");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.COST);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFCode$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFCode$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Code");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.CODE);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFStartDate$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFStartDate$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "StartDate");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.START_DATE);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFEndDate$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFEndDate$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "EndDate");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.FINISH_DATE);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFText$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFText$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Text");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.TEXT);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        columnInfo = UDFHelper.getUDFColumnInfo("UDFInteger$1030");
        Assert.assertEquals(columnInfo.getColumnName(), "UDFInteger$1030");
        Assert.assertEquals(columnInfo.getRawUDFDataType(), "Integer");
        Assert.assertEquals(columnInfo.getUDFDataType(), UDFDataType.INTEGER);
        Assert.assertEquals(columnInfo.getTypeId(), Integer.valueOf(1030));
        
        // getUDFColumnInfo reports an unrecognised type segment such as "Unit" by returning null
        // rather than throwing, so callers must check the result for null.
        columnInfo = UDFHelper.getUDFColumnInfo("UDFUnit$1030");
        Assert.assertNull(columnInfo);
    }
}
