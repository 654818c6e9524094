package com.pelsavia.bo.common;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.support.CostTooLargeException;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.indicators.IndicatorExpressionParser;
import com.pelsavia.common.indicators.UDFIndicatorExpression;
import com.pelsavia.common.value.Cost;
import com.pelsavia.infr.log.LogFactory;

import java.text.NumberFormat;
import java.text.ParseException;

/**
 * Special <code>IndicatorExpressionParser</code> for a
 * <code>UDFIndicatorExpression</code> that handles formatted cost values.
 */
public class FormattedIndicatorExpressionParser extends
        IndicatorExpressionParser {

    /**
     * Null means cost strings pass through unchanged.
     */
    private Formatter m_formatter = null;

    /**
     * Creates a new instance.
     * 
     * @param formatter
     *            the formatter used to handle cost fields
     */
    public FormattedIndicatorExpressionParser(Formatter formatter) {
        super();
        m_formatter = formatter;
    }

    /**
     * Parse the minimum value as Cost object if formatter is not null
     */
    protected String getMinStringValue(String valAttr) throws PhoenixException {
        // The minimum is normalized the same way as the maximum.
        return parseCost(valAttr);
    }

    /**
     * Parse the maximum value as Cost object if formatter is not null
     */
    protected String getMaxStringValue(String valAttr) throws PhoenixException {
        return parseCost(valAttr);
    }

    /**
     * Formats a cost string with the formatter, without the currency symbol.
     * Returns the string unchanged if there is no formatter.
     * 
     * @param costString
     *            the string to parse
     * @return the formatted cost string
     * @throws PhoenixException
     *             if the string cannot be parsed as a number
     */
    private String parseCost(String costString) throws PhoenixException {
        String maxStr;
        if (m_formatter != null) {
            Number num;
            try {
                // Parses with the default JVM locale, not the formatter's, so separators must
                // match the server locale.
                num = NumberFormat.getInstance()
                        .parse(costString);
            } catch (ParseException e) {
                LogFactory.getLogger(FormattedIndicatorExpressionParser.class)
                        .error("", e);
                // The parse failure is logged and then rethrown, wrapped in a PhoenixException.
                throw new PhoenixException(e.getMessage(), e);
            }

            maxStr = m_formatter.costToString(new Cost(num));
            // Removes the currency symbol so that only the number is stored.
            maxStr = m_formatter.stripSymbol(maxStr, m_formatter.currencySymbol());
        } else {
            maxStr = costString;
        }
        return maxStr;
    }

    /**
     * Gets the indicator value display value (String) and converts it into
     * value for the database before saving it into the database
     * 
     */
    public void convertDisplaytoDB(UDFIndicatorExpression indicator)
            throws CostTooLargeException {
        // m_formatter is used without a null check here, so this method needs a formatter.
        String displayMinValue = indicator.getIndicatorMinValueStr();
        String displayMaxValue = indicator.getIndicatorMaxValueStr();

        boolean validMinValue = false;
        try {
            if (displayMinValue != null && displayMinValue.trim().length() > 0) {
                Cost c = m_formatter.stringToCost(displayMinValue);
                displayMinValue = NumberFormat.getInstance().format(c);
                indicator.setIndicatorMinValueStr(displayMinValue);
                // Marks that the minimum converted, so an overflow after this point is blamed on
                // the maximum.
                validMinValue = true;
            }

            if (displayMaxValue != null && displayMaxValue.trim().length() > 0) {
                Cost c = m_formatter.stringToCost(displayMaxValue);
                displayMaxValue = NumberFormat.getInstance().format(c);
                indicator.setIndicatorMaxValueStr(displayMaxValue);
            }
        } catch (PhoenixException phe) {
            // Only cost overflow is reported; other PhoenixExceptions are swallowed, leaving the
            // values as they were.
            if (phe instanceof CostTooLargeException) {
                if (validMinValue) {
                    // "highValueText" and "valueText" name the field to flag: the max if the min
                    // already passed, else the min.
                    throw new CostTooLargeException(
                            "The indicator cost value exceeds limit.",
                            "highValueText", phe);
                }
                throw new CostTooLargeException(
                        "The indicator cost value exceeds limit.", "valueText",
                        phe);
            }
        }
    }
}
