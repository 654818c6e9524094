/*
 * Renders a colour cell as a ColorIcon swatch with empty text, keeping StringCellRenderer's
 * background, foreground and border handling.
 */
package com.pelsavia.pvapplets.common.widgets.renderers;

import com.pelsavia.guisupport.util.ColorPropertyDescConverter;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.StringCellRenderer;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;

/**
 * Shows a colour cell (a Color or its hex string) as a swatch with no text.
 */
public class ColorCellRenderer extends StringCellRenderer
{
	private static final long serialVersionUID = 1L;

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column)
	{
		// The super call sets the colours and the border; the text it sets is cleared on the next
		// line.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		setText("");
		// A Color is used as it is, a null or empty value gives no colour, and any other value is
		// read as a hex string.
		Color color = value instanceof Color ? (Color) value
				: value == null || value.toString().length() == 0 ? null : ColorPropertyDescConverter.hexToColor(value.toString());
		// Setting the icon to null clears a swatch left by an earlier cell, because this one
		// component is reused for every cell.
		setIcon(color == null ? null : new ColorIcon(color, 8, 12));
		return this;
	}
}
