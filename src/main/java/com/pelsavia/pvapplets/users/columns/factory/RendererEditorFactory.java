/*
 * Contract the columns use to obtain cell renderers and editors by column type, and a combo-box
 * editor over given choices.
 */
package com.pelsavia.pvapplets.users.columns.factory;

import java.util.Vector;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public interface RendererEditorFactory
{  
    public TableCellRenderer createRenderer(Enum<?> CellValueType);
    
    public TableCellEditor createEditor(Enum<?> CellValueType);
   
    public TableCellEditor createComboBoxEditor(Vector<String> data);
}
