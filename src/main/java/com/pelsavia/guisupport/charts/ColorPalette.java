/*
 * Supplies chart colors from fixed lists of six-digit hex codes, applying one alpha value per
 * palette. getColor and getTexture together map any series index to a distinct look: the first
 * pass through the list uses plain colors, the next three passes reuse the hues with stripe
 * textures, and later indexes get darkened colors with no texture. The two palettes are shared
 * static instances, so setting transparency through getPalette changes it for every holder of that
 * palette.
 */
package com.pelsavia.guisupport.charts;

import java.awt.Color;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * Color palette, in hex format.
 */
public final class ColorPalette
    implements Serializable
{

    /**
     * For the 12-color primary palette, index 5 gives the sixth hex code as is, index 30 gives
     * code 6 (30 % 12) unchanged so its texture tells it apart, and index 50 gives code 2 darkened
     * three times (50 / 12 = 4, minus 1).
     */
    public Color getColor(int index)
    {
        int colorCount = getColorCount();
        if(index < colorCount)
        {
            return getColorForHex(m_HexColors[index]);
        }
        else
        {
            int remainder = index % colorCount;
            Color color = getColorForHex(m_HexColors[remainder]);
            if(index < colorCount*4)
            {
                return color;
            }
            else
            {
                int div = index / colorCount;
                if(div == 1)
                {
                    return brighten(color, div);
                }
                else
                {
                    return darken(color, div-1);
                }
            }
        }
    }

    private Color brighten(
        Color color,
        int howMuchBrighter)
    {
        Color brighterColor = color;
        for(int i = 0; i < howMuchBrighter; i++)
        {
            brighterColor = brighterColor.brighter();
        }

        // Rebuilds the color from its float components so the palette's transparency, scaled from
        // 0-255 to 0.0-1.0, replaces whatever alpha the brightened color carries.
        float[] brighterAttributes = brighterColor.getRGBColorComponents(null);
        Color transparentbrighter =
            new Color(brighterAttributes[0],
                      brighterAttributes[1],
                      brighterAttributes[2],
                      (float)getTransparency()/(float)255);
        return transparentbrighter;
    }

    private Color darken(
        Color color,
        int howMuchDarker)
    {
        Color darkerColor = color;
        for(int i = 0; i < howMuchDarker; i++)
        {
            darkerColor = darkerColor.darker();
        }

        // Same rebuild as in brighten: the palette alpha, for example 128 / 255 or about 0.5, is
        // applied after darkening.
        float[] darkAttributes = darkerColor.getRGBColorComponents(null);
        Color transparentDarker =
            new Color(darkAttributes[0],
                      darkAttributes[1],
                      darkAttributes[2],
                      (float)getTransparency()/(float)255);
        return transparentDarker;
    }

    public int getTexture(int index)
    {
        int colorCount = getColorCount();
        if(index < colorCount*4)
        {
            // div picks the texture pass: for a 12-color palette, indexes 0-11 get TEXTURE_NONE,
            // 12-23 down stripes, 24-35 up stripes and 36-47 cross stripes.
            int div = index / colorCount;
            return TEXTURES[div];
        }
        else
        {
            return TEXTURE_NONE;
        }
    }

    public Color getColorForHex(String hexCode)
    {
        return getColorForHexTransparency(hexCode, getTransparency());
    }

    public static Color getColorForHexTransparency(String hexCode, int transparency)
    {
        try
        {
            // Reads the first six characters as three two-digit hex pairs, so "FF8C00" gives red
            // 255, green 140, blue 0; the transparency becomes the alpha, 0 to 255.
            int r = Integer.parseInt(hexCode.substring(0, 2), 16);
            int g = Integer.parseInt(hexCode.substring(2, 4), 16);
            int b = Integer.parseInt(hexCode.substring(4, 6), 16);

            return new Color(r, g, b, transparency);
        }
        catch (NumberFormatException nfe)
        {
            // Bad hex digits fall back to black instead of throwing; a code shorter than six
            // characters is not caught here.
            System.out.println("Invalid color code provided");
            return Color.BLACK;
        }
    }

    /**
     * Returns a csv string with hex coded colors.
     */
    public static String getColorsAsHexCsv(List<Color> colors)
    {
        StringBuilder sb = new StringBuilder(100);
        for (Color color : colors)
        {
            String hexColor = getHexForColor(color);
            sb.append(hexColor);
            sb.append(",");
        }
        // Removes the trailing comma; an empty list yields an empty string.
        return sb.length() == 0 ? "" : sb.substring(0, sb.length()-1);
    }

    /**
     * Converts a java.awt.Color to hex string; the alpha component
     * of the RGB value is snipped off.
     */
    public static String getHexForColor(Color color)
    {
        // getRGB packs alpha into the top byte, so an opaque blue gives "ff0000ff" and the last
        // six characters, "0000ff", remain; the result is lowercase.
        String hexCode = Integer.toHexString(color.getRGB());
        return hexCode.substring(hexCode.length()-6);
    }

    /**
     * Returns colors in the palette as a csv string.
     *
     * @return comma delimited string of hex codes
     */
    public String getHexColorsAsCsv()
    {
        StringBuilder sb = new StringBuilder(100);
        for(int i = 0; i < m_HexColors.length; i++)
        {
            String color = m_HexColors[i];
            sb.append(color);
            sb.append(",");
        }
        // Drops the trailing comma; this relies on the palette holding at least one code.
        return sb.substring(0, sb.length()-1);
    }

    public int getColorCount()
    {
        return m_HexColors.length;
    }

    @Override
    public String toString()
    {
        return m_PaletteName;
    }

    private ColorPalette(
        String paletteName,
        String[] hexColors)
    {
        m_PaletteName = paletteName;
        m_HexColors = hexColors;
    }

    public static ColorPalette getPalette(String name)
    {
        return getPalette(name, TRANSPARENCY_OPAQUE);
    }

    public static ColorPalette getPalette(
        String name,
        int transparency)
    {
        ColorPalette palette;
        // Any name other than the primary name, including the pastel name, returns the pastel
        // palette.
        if(name.equals(PRIMARY_PALETTE_NAME))
        {
            palette = PRIMARY_COLORS;
            // Mutates the shared static instance, so the latest requested transparency is what
            // every current user of this palette sees.
            palette.setTransparency(transparency);
            return palette;
        }
        else
        {
            palette = PASTEL_COLORS;
            palette.setTransparency(transparency);
            return palette;
        }
    }

    public int getTransparency()
    {
        return m_Transparency;
    }

    public void setTransparency(int transparency)
    {
        m_Transparency = transparency;
    }

    private final String m_PaletteName;
    private final String[] m_HexColors;
    /**
     * Alpha applied to every color the palette returns, 0 (transparent) to 255 (opaque).
     */
    private int m_Transparency = TRANSPARENCY_OPAQUE;

    public static final int TEXTURE_NONE = -1;
    public static final int TEXTURE_DOWN_STRIPE = 2;
    public static final int TEXTURE_UP_STRIPE = 3;
    public static final int TEXTURE_CROSS_STRIPE = 4;

    public static final int TRANSPARENCY_OPAQUE = 255;
    /**
     * Indexed by pass number in getTexture, so its order fixes which stripe each pass of the
     * palette gets.
     */
    private static final int[] TEXTURES =
        new int[]
        {
            TEXTURE_NONE,
            TEXTURE_DOWN_STRIPE,
            TEXTURE_UP_STRIPE,
            TEXTURE_CROSS_STRIPE
        };

    public static final String OUTLINE_COLOR_CODE = "000000";

    private static final String[] HEX_COLORS =
        new String[]
        {
            "0000FF", // blue
            "008000", // green
            "FF0000", // red
            "FFFF00", // yellow
            "800080", // purple
            "00FFFF", // aqua
            "00FF00", // lime
            "FF00FF", // fuchsia
            "FF8C00", // dark orange
            "008080", // teal
            "808000", // olive
            "808080"  // gray
        };

    private static final String[] PASTEL_HEX_COLORS =
        new String[]
        {
            "8464AA",
            "87CEEB",
            "90EE90",
            "FF9999",
            "DA70D6",
            "6699CC",
            "FFD700",
            "FF7F50",
            "F5F5DC",
            "808080",
            "669999",
            "CCCC99",
            "FFFF99",
            "CD5C5C",
            "00CC66"
        };

    public static final String PRIMARY_PALETTE_NAME = "TH_PRIMARY";
    public static final String PASTEL_PALETTE_NAME = "TH_PASTEL";

    public static final String PLANNING_LIMIT_LINE_COLOR = "FFA500";
    public static final String LIMIT_LINE_COLOR = "db3607";

    public static final ColorPalette PRIMARY_COLORS =
        new ColorPalette(PRIMARY_PALETTE_NAME, HEX_COLORS);
    public static final ColorPalette PASTEL_COLORS =
        new ColorPalette(PASTEL_PALETTE_NAME, PASTEL_HEX_COLORS);

    private static final long serialVersionUID = 3215821815158492526L;
}
