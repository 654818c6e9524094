/*
 * Checks two conversions of SimpleFormatter. One is a cost rounded to the currency pattern's
 * single decimal place. The other is a unit string with a space between its day and hour parts.
 */
package com.pelsavia.bo.support;

import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.common.value.Cost;

import org.junit.Assert;
import org.junit.Test;

public class FormatterTest
{
    @Test
    public void testConvertedCostWithOneDecimalPattern() throws Exception
    {
        SimpleFormatter formatter = new SimpleFormatter();
        formatter.setCurrencyFormatPattern("\u00A4##,##0.0");

        // At one decimal place, 12.34 comes back as 12.3, within the 0.0001 tolerance.
        Assert.assertEquals(12.3, formatter.getConvertedCost(new Cost(12.34)), 0.0001);
    }

    @Test
    public void testUnitWithSpaceBetweenParts() throws Exception
    {
        SimpleFormatter formatter = new SimpleFormatter();

        // 3 days of 8 hours plus 4 hours.
        Assert.assertEquals(28.0,
            formatter.stringToUnit("3d 4h", Formatter.SMALLSCALEUNIT_TYPE).doubleValue(), 0.0001);
    }
}
