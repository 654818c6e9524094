package com.pelsavia.pvapplets.common.ui.table;

import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.plaf.basic.BasicTableHeaderUI;

/**
 * Table header look that keeps headers at least as tall as the rows set by TableUI (23 pixels).
 */
public class TableHeaderUI extends BasicTableHeaderUI
{
	@Override
	public Dimension getPreferredSize(JComponent c)
	{
		Dimension size = super.getPreferredSize(c);
		// Only raises short headers; a taller preferred height is kept.
		size.height = Math.max(size.height, 23);
		return size;
	}
}
