package com.pelsavia.common.groupandsort;

import java.awt.Color;

/**
 * The palette of group band, band text and bar colours, which views store by number: 0-7 pale,
 * 8-15 light, 16-23 strong (18 red), 24-31 dark and greys (28 black).
 */
public final class GroupColorManager
{
    /**
     * A colour's number is its position here; keep the order, since views store these numbers.
     */
    private static final int[] RGB = {
        0xFFFFFF, 0xCCE0FF, 0xCCFFCC, 0xFFCCCC, 0xFFFFCC, 0xCCFFFF, 0xFFCCFF, 0xFFE5CC,
        0x99BBFF, 0x99E699, 0xFF9999, 0xFFFF99, 0xFFF2B3, 0xFF99FF, 0xFFCC99, 0xCCB3FF,
        0x0000FF, 0x00A000, 0xFF0000, 0xFFD700, 0x00C0C0, 0xFF00FF, 0xFF8000, 0x8000FF,
        0x000080, 0x006400, 0x800000, 0x808000, 0x000000, 0x404040, 0x808080, 0xC0C0C0 };
    /**
     * Color objects are built once and shared by every caller.
     */
    private static final Color[] COLORS = new Color[RGB.length];
    static { for (int i = 0; i < RGB.length; i++) COLORS[i] = new Color(RGB[i]); }

    private GroupColorManager() { }

    public static int getColorCount() { return COLORS.length; }

    /** The colour of the given number, or null when there is no such colour. */
    public static Color getColorObject(int index)
    {
        // Out-of-range numbers, negatives included, give null.
        return index >= 0 && index < COLORS.length ? COLORS[index] : null;
    }

    /** The colour of the number in the given text, or null when the text holds none. */
    public static Color getColorObject(String index)
    {
        try {
            // Surrounding spaces are ignored: " 5 " gives colour 5; null or non-numeric text gives
            // null.
            return index == null ? null : getColorObject(Integer.parseInt(index.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
