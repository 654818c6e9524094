package com.pelsavia.bo.base;

import com.pelsavia.PhoenixException;
import com.pelsavia.bo.defs.BusinessObjectDef;
import com.pelsavia.bo.defs.FieldDef;
import com.pelsavia.bo.support.Formatter;
import com.pelsavia.common.bo.FieldType;
import com.pelsavia.common.value.Cost;
import com.pelsavia.common.value.Duration;
import com.pelsavia.common.value.Percent;
import com.pelsavia.common.value.Unit;

/**
 * Turns stored raw field values into the text the user sees.
 */
public class FormatterHelper
{
    /**
     * Formats a raw numeric value (base currency, hours, fraction) by the field's logical type;
     * the reverse of the Formatter stringTo* parsers. Other types, unknown fields and values
     * that fail to format come back unchanged.
     */
    public static String convertRawToFormatted(Formatter formatter, BusinessObjectDef boDef, String fieldName, String rawValue)
    {
        FieldDef fieldDef = boDef.findField(fieldName);
        // Blank text is returned before parsing. It would come back unchanged through the catch
        // anyway, only by way of an exception.
        if (fieldDef == null || rawValue == null || rawValue.trim().length() == 0)
            return rawValue;
        try
        {
            switch (fieldDef.getLogicalType())
            {
            case FieldType.COST:
                // parseDouble ignores surrounding whitespace and accepts forms such as "1e3", so "
                // 12.5 " and "1e3" are formatted too.
                return formatter.costToString(new Cost(Double.parseDouble(rawValue)));
            case FieldType.UNIT:
                return formatter.unitToString(new Unit(Double.parseDouble(rawValue)));
            case FieldType.DURATION:
                return formatter.durationToString(new Duration(Double.parseDouble(rawValue)));
            case FieldType.PERCENT:
                return formatter.percentToString(new Percent(Double.parseDouble(rawValue)));
            default:
                return rawValue;
            }
        }
        catch (PhoenixException | NumberFormatException e)
        {
            // Either failure keeps the stored text, so the caller gets a string instead of an
            // exception.
            return rawValue;
        }
    }
}
