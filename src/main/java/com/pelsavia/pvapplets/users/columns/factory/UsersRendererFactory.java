/*
 * Creates a new cell renderer for a column type on each call, with string and tree columns sharing
 * the text renderer.
 */
package com.pelsavia.pvapplets.users.columns.factory;

import com.jidesoft.grid.BooleanCheckBoxCellRenderer;
import com.pelsavia.pvapplets.users.columns.ColumnType;
import com.pelsavia.pvapplets.users.renderers.UserComboBoxRenderer;
import com.pelsavia.pvapplets.users.renderers.UsersStringCellRenderer;

import javax.swing.table.TableCellRenderer;

public class UsersRendererFactory
{
    public UsersRendererFactory()
    {
        super();
    }


    // Creates the renderer for the given column type.
    public TableCellRenderer createRenderer(Enum<?> colType)
    {
        // Any enum constant outside the four matched ColumnType values, such as PICKER_COLUMN or a
        // constant of another enum, leaves this null, which is returned; a null colType throws
        // NullPointerException at the first equals.
        Object renderer = null;
        
        if (colType.equals(ColumnType.STRING_COLUMN))
        {
            renderer = new UsersStringCellRenderer();
        }
        else if (colType.equals(ColumnType.TREE_COLUMN))
        {
            renderer = new UsersStringCellRenderer();
        }
        else if (colType.equals(ColumnType.BOOLEAN_COLUMN))
        {
            renderer = new BooleanCheckBoxCellRenderer();
        }
        else if (colType.equals(ColumnType.COMBOBOX_COLUMN))
        {
            renderer = new UserComboBoxRenderer();
        }
        
        return (TableCellRenderer) renderer;
    }
}
