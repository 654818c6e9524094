/*
 * Builds a LineBorder from the given colour and thickness; it is drawn like a plain line border.
 */
package com.pelsavia.jpeg2k.support;

import java.awt.Color;

import javax.swing.border.LineBorder;

/** Outline of a JAppletDialog's drag frame. */
class FrameBorder extends LineBorder
{
    private static final long serialVersionUID = 1L;

    FrameBorder(JAppletDialog dialog, Color color, int thickness) { super(color, thickness); }
}
