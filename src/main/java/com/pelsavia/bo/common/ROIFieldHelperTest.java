/*
 * Checks calculatePaybackPeriod for a positive, a zero and a negative period, all with "month" as
 * the period. It uses an anonymous SimpleFormatter that fixes hours per month at 168, hours per
 * day at 8 and the unit text at "d".
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.base.SimpleFormatter;
import com.pelsavia.bo.support.Formatter;

import org.junit.Assert;
import org.junit.Test;

public class ROIFieldHelperTest 
{
    @Test
    public void testCalculatePaybackPeriod() throws PhoenixException {
        
        String dapStr = "month";
        
        ROIFieldHelper roi = new ROIFieldHelper();
        
        Formatter formatter = new SimpleFormatter() {
            public double hoursPerMonth() {
                return 168;
            }

            public double hoursPerDay() {
                return 8;
            }
            
            public String getUnitChar( String unitType ) throws PhoenixException {
                return "d";
            }            
        };
        
        // The expected "63d" matches 3 months × 168 hours ÷ 8 hours per day = 63 days.
        String paybackPeriod = "3";
        paybackPeriod = roi.calculatePaybackPeriod(formatter, paybackPeriod, dapStr);
        
        Assert.assertEquals(paybackPeriod,  "63d");
        
        // Zero is not negative, so it still goes through the formatter and gains the unit.
        paybackPeriod = "0";
        paybackPeriod = roi.calculatePaybackPeriod(formatter, paybackPeriod, dapStr);
        
        Assert.assertEquals(paybackPeriod,  "0d");
        
        // A negative value takes the early branch, so the formatter is never called and the result
        // is empty.
        paybackPeriod = "-1";
        paybackPeriod = roi.calculatePaybackPeriod(formatter, paybackPeriod, dapStr);
        
        Assert.assertEquals(paybackPeriod,  "");
        
    }
}
