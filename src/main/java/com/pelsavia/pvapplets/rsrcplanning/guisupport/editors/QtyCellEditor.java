/*
 * Edits quantity cells with the number editor. It sets the quantity flag before each edit, so the
 * availability line stays empty and bold while the field works unchanged.
 */
package com.pelsavia.pvapplets.rsrcplanning.guisupport.editors;

import com.pelsavia.common.i18n.StringLocalizer;

import java.awt.Component;
import java.text.NumberFormat;

import javax.swing.JTable;

public class QtyCellEditor extends MultiSpanNumberEditor
{
	private static final long serialVersionUID = 8352518308754854911L;
	

	public QtyCellEditor(StringLocalizer localizer, NumberFormat numberFormat)
    {
        super(localizer, numberFormat);
    }

    
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
    {
    	// The flag is never cleared afterwards, so it holds for every later edit by this instance.
    	m_isQtyColumn = true;
    	
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }
}
