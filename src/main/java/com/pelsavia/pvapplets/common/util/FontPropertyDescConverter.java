package com.pelsavia.pvapplets.common.util;

import java.awt.Color;
import java.awt.Font;

/**
 * Converts the description of a font from a property to a font and back.  
 * It handles the following attributes in the following order, delimited by "|": <br>
 * Changes to the description format can be made here only. 
 * <ul>
 * <li> font name </li>
 * <li> font size </li>
 * <li> bold </li>
 * <li> italic </li>
 * <li> font color (as a comma separated series of RGB values) </li>
 * </ul>
 */
public final class FontPropertyDescConverter
{
    private FontPropertyDescConverter()
    {
        // Private constructor.
    }

    /**
     * Converts the description of a font to a font.
     * @param fontDesc The description of the font.
     * @return Font The font object.
     */
    public static Font descToFont(String fontDesc)
    {
        try
        {
            // The expected layout is name|size|bold|italic|r,g,b. For example,
            // "Arial|12|true|false|0,0,0" gives a 12 point bold Arial font.
            String[] parts = fontDesc.split("\\|");

            int style = Font.PLAIN;

            // Anything other than exactly "true" counts as false.
            if ("true".equals(parts[2]))
            {
                style |= Font.BOLD;
            }
            if ("true".equals(parts[3]))
            {
                style |= Font.ITALIC;
            }

            return new Font(parts[0],
                style,
                Integer.parseInt(parts[1]));
        }
        catch (Exception e)
        {
            // Any error, such as a null or short description or a bad size, falls back to a 12
            // point plain default font.
            return new Font(null, Font.PLAIN, 12);
        }
    }

    /**
     * Extracts the color value from the font description.
     * @param fontDesc The description of the font.
     * @return Color The color value from the font description.
     */
    public static Color descToFontColor(String fontDesc)
    {
        try
        {
            String[] parts = fontDesc.split("\\|");
            parts = parts[4].split(",");
            return new Color(Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2]));
        }
        catch (Exception e)
        {
            // A missing or bad color part, or an out-of-range value, gives black.
            return java.awt.Color.black;
        }
    }

    /**
     * Converts a font and its color to a description of the font.
     * @param f The font to describe.
     * @param c The font color.
     * @return String A description of the font.
     */
    public static String fontToDesc(Font f, Color c)
    {
        StringBuilder fontDesc = new StringBuilder(50);
        fontDesc.append(f.getName());
        fontDesc.append('|');
        fontDesc.append(f.getSize());
        fontDesc.append('|');
        fontDesc.append(String.valueOf(f.isBold()));
        fontDesc.append('|');
        fontDesc.append(String.valueOf(f.isItalic()));
        fontDesc.append('|');
        // The color must not be null, and its alpha value is not written.
        fontDesc.append(c.getRed());
        fontDesc.append(',');
        fontDesc.append(c.getGreen());
        fontDesc.append(',');
        fontDesc.append(c.getBlue());
        return fontDesc.toString();
    }

}
