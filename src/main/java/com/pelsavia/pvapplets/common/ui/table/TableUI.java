package com.pelsavia.pvapplets.common.ui.table;

import java.awt.FontMetrics;

import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicTableUI;

/**
 * Custom BasicTableUI with row size to avoid text clipped at top and bottom
 *
 */
public class TableUI extends BasicTableUI
{
	@Override
	protected void installDefaults()
	{
		super.installDefaults();
		FontMetrics metrics = table.getFontMetrics(UIManager.getFont("Table.font"));
		// The row height is the larger of the font's line height and the table's current row
		// height, and never less than 23 pixels, so text is not clipped at top or bottom.
		int derivedRowHeight = Math.max(metrics.getHeight(), table.getRowHeight());
		table.setRowHeight(Math.max(derivedRowHeight, 23));
	}
}
