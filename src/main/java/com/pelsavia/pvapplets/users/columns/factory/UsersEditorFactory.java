/*
 * Builds cell editors: a text editor, a check-box editor, or a combo-box editor over given
 * choices, each a new instance per call.
 */
package com.pelsavia.pvapplets.users.columns.factory;

import com.jidesoft.grid.BooleanCheckBoxCellEditor;
import com.pelsavia.pvapplets.users.columns.ColumnType;
import com.pelsavia.pvapplets.users.editors.UserComboBoxEditor;
import com.pelsavia.pvapplets.users.editors.UserStringCellEditor;

import java.util.Vector;

import javax.swing.table.TableCellEditor;

public class UsersEditorFactory
{
    public TableCellEditor createEditor(Enum<?> colType)
    {
        // Only STRING_COLUMN and BOOLEAN_COLUMN get editors; any other type yields null, and a
        // null colType throws NullPointerException.
        Object editor = null;

        if (colType.equals(ColumnType.STRING_COLUMN))
        {
            editor = new UserStringCellEditor();
        }
        else if (colType.equals(ColumnType.BOOLEAN_COLUMN))
        {
            editor = new BooleanCheckBoxCellEditor();
        }
        
        return (TableCellEditor) editor;
    }
    
    public TableCellEditor createComboEditor(Vector<String> comboValues)
    {       
        return new UserComboBoxEditor(comboValues);
    }
}
