/*
 * Draws each combo row as a color swatch icon, reusing one label and one icon for every row. Each
 * row value must be an Object[] with its Color at index 0.
 */
package com.pelsavia.jpeg2k.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ColorRenderer extends JLabel
  implements ListCellRenderer
{
  private static final long serialVersionUID = -8064142962979376103L;
  private ColorIcon swatchIcon = new ColorIcon();

  public ColorRenderer() {
    this(100, 15);
  }

  public ColorRenderer(int width, int height) {
    swatchIcon = new ColorIcon(Color.GRAY, width, height);
  }

  @Override
  public Component getListCellRendererComponent(
    JList list,
    Object value,
    int index,
    boolean isSelected,
    boolean cellHasFocus)
  {
    Object[] row = (Object[])value;
    // The shared icon's color is overwritten on every call, so the swatch shows the color of
    // whichever row was rendered last.
    swatchIcon.color = (Color)row[0];
    setIcon(swatchIcon);

    if (isSelected) {
      setBorder(Borders.highlighted);
    } else {
      setBorder(Borders.plain);
    }

    getAccessibleContext().setAccessibleName("Basic color");
    return this;
  }
}
