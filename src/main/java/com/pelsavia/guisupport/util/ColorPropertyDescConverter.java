/*
 * Converts between java.awt.Color and two text forms. One is a comma-separated red,green,blue
 * description, joined by | for lists; the other is a six-digit hex string without a leading #.
 * Parsing a single colour falls back to green, or to a given default for hex, instead of throwing.
 */
package com.pelsavia.guisupport.util;

import java.awt.Color;

public final class ColorPropertyDescConverter
{

	private ColorPropertyDescConverter()
	{
	}

	public static Color descToColor(final String colorDesc)
	{
		try
		{
			final String[] colorParts = colorDesc.split(",");

			// Parts beyond the third are ignored; fewer than three parts, non-numeric text or
			// values outside 0 to 255 all end in the catch below.
			return new Color(Integer.parseInt(colorParts[0]),
					Integer.parseInt(colorParts[1]),
					Integer.parseInt(colorParts[2]));
		}
		catch (final Exception e)
		{
			return Color.green;
		}
	}

	public static Color hexToColor(String hexColor)
	{
		return hexToColor(hexColor, Color.GREEN);
	}

	public static Color hexToColor(String hexColor, Color defaultColor)
	{
		Color decodedColor;

		try
		{
			// Color.decode reads the text as a hex number; for example, FF8000 gives red 255,
			// green 128 and blue 0.
			decodedColor = Color.decode("#"+hexColor);
		}
		catch(NumberFormatException nfe)
		{
			decodedColor = defaultColor;
		}

		return decodedColor;
	}

	public static String colorToHex(Color color)
	{
		// getRGB includes the alpha byte, so an opaque colour gives eight hex digits, and dropping
		// the first two leaves RRGGBB; for example, pure red gives ff0000.
		String hexString = Integer.toHexString(color.getRGB());
		return hexString.substring(2, hexString.length());
	}
	
	public static String colorToDesc(final Color c)
	{
		return c.getRed()+","+c.getGreen()+","+c.getBlue();
	}

	public static Color[] descListToColors(final String colorDescList)
	{
		// The bar is escaped because split takes a regular expression.
		String[] descs = colorDescList.split("\\|");
		Color[] colors = new Color[descs.length];

		for (int d = 0; d < descs.length; d++)
			colors[d] = ColorPropertyDescConverter.descToColor(descs[d]);

		return colors;
	}

	public static String colorsToDescList(Color[] colors)
	{
		StringBuilder sb = new StringBuilder(colors.length * 10);
		// The separator is empty for the first colour, so the result has no leading |.
		String sep = "";

		for (Color c : colors)
		{
			sb.append(sep);
			sb.append(ColorPropertyDescConverter.colorToDesc(c));
			sep = "|";
		}

		return sb.toString();
	}
}
