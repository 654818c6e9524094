/*
 * Turns a stored payback period into display text. Null, empty or the "-- -- --" placeholder is
 * returned unchanged. A negative number becomes an empty string. Any other integer is formatted by
 * the given formatter, using the period looked up from discountApplicationPeriod.
 */
package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.enm.DiscountApplicationPeriod;

public class ROIFieldHelper 
{
    public String calculatePaybackPeriod(Formatter formatter, String paybackPeriod, String discountApplicationPeriod) throws PhoenixException {
        
        // Only these three inputs skip parsing; any other non-numeric text makes Integer.parseInt
        // throw NumberFormatException.
        if (paybackPeriod == null || paybackPeriod.length() == 0 || paybackPeriod.equals("-- -- --")) {
            return paybackPeriod;
        }

        // do not show if value is less than 0
        if (Integer.parseInt(paybackPeriod) < 0) {
            paybackPeriod = "";
        }
        else {
            // format the value to incorporate dap
            DiscountApplicationPeriod dap = DiscountApplicationPeriod.getDiscountApplicationPeriod(discountApplicationPeriod);
            paybackPeriod = formatter.formatPaybackPeriod(Integer.parseInt(paybackPeriod), dap );
        }
        
        return paybackPeriod;
    }
}
