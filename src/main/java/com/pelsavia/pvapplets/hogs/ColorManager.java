package com.pelsavia.pvapplets.hogs;

import java.awt.Color;

/**
 * Colours given in the HOGS XML: hexadecimal RGB ("#FF0000" or "FF0000") or one of the colour
 * names DisplayField knows. A missing value gives null.
 */
public class ColorManager
{
    public static Color toColor(String value)
    {
        if (value == null || value.trim().length() == 0)
            return null;
        String v = value.trim();
        try
        {
            // A leading '#' is added so bare hex such as FF0000 decodes; text that is not hex goes
            // to the name lookup.
            return Color.decode(v.startsWith("#") ? v : "#" + v);
        }
        catch (NumberFormatException e)
        {
            return DisplayField.colorize(v.toLowerCase());
        }
    }
}
