/*
 * A string column whose cells use a color renderer; getColumnClass reports ColorColumn.class
 * itself, so a JTable picking default renderers or editors by column class keys on this class.
 */
package com.pelsavia.pvapplets.common.widgets.table.columns;

import com.pelsavia.common.i18n.StringLocalizer;
import com.pelsavia.pvapplets.common.widgets.renderers.ColorCellRenderer;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.StringColumn;

import java.util.Properties;

import javax.swing.table.TableCellRenderer;

public class ColorColumn extends StringColumn
{

	protected final Properties m_properties;

	public ColorColumn(String fieldName, String headerValue, StringLocalizer localizer, Properties properties)
	{
		super(fieldName, headerValue, localizer);
		
		m_properties = properties;
	}

	@Override
	public Class<?> getColumnClass()
	{
		return ColorColumn.class;
	}

	@Override
	public TableCellRenderer getRenderer()
	{
		// A new renderer is made on every call.
		return new ColorCellRenderer();
	}

	
	
}
