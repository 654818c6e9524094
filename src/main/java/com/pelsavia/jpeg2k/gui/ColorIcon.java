/*
 * Icon that paints a solid rectangle of its current colour at a fixed size.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/** Filled colour swatch; ColorRenderer sets its colour before each cell is painted. */
class ColorIcon implements Icon
{
  /**
   * The field is package-visible and not final, so one icon can be given a new colour before each
   * paint.
   */
  Color color;
  private final int width, height;

  ColorIcon() { this(Color.GRAY, 100, 15); }

  ColorIcon(Color color, int width, int height) { this.color = color; this.width = width; this.height = height; }

  public int getIconWidth() { return width; }

  public int getIconHeight() { return height; }

  public void paintIcon(Component c, Graphics g, int x, int y) { g.setColor(color); g.fillRect(x, y, width, height); }
}
