/*
 * Turns a ColumnType and its options into a column object, handing every column the same
 * renderer/editor factory so all cells it produces share that source. Each created column is also
 * recorded in an EnumMap keyed by type.
 */
package com.pelsavia.pvapplets.users.columns.factory;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.users.columns.BooleanColumn;
import com.pelsavia.pvapplets.users.columns.ColumnOptions;
import com.pelsavia.pvapplets.users.columns.ColumnType;
import com.pelsavia.pvapplets.users.columns.ComboBoxColumn;
import com.pelsavia.pvapplets.users.columns.StringColumn;
import com.pelsavia.pvapplets.users.columns.TreeTableColumn;

import java.util.EnumMap;
import java.util.Map;

public class UsersColumnFactory extends ColumnFactory
{
    private UsersRendererEditorFactory m_rendererEditorFactory;
    private Map<ColumnType, FieldColumn> m_colTypeMap;

    public UsersColumnFactory()
    {
        m_colTypeMap = new EnumMap<ColumnType, FieldColumn>(ColumnType.class);
        m_rendererEditorFactory = new UsersRendererEditorFactory();
    }

    public UsersColumnFactory(UsersRendererEditorFactory RendererEditorFactory)
    {
        m_colTypeMap = new EnumMap<ColumnType, FieldColumn>(ColumnType.class);
        m_rendererEditorFactory = RendererEditorFactory;
    }


    @Override
    public FieldColumn createColumn(ColumnType columntype, ColumnOptions colOptions)
    {
        // Stays null for PICKER_COLUMN and HEADER_COLUMN, which have no branch, so callers receive
        // null for them.
        FieldColumn column = null;

        if (columntype == ColumnType.STRING_COLUMN)
        {
            column = new StringColumn(colOptions, m_rendererEditorFactory);
        }
        else if (columntype == ColumnType.TREE_COLUMN)
        {
            column = new TreeTableColumn(colOptions, m_rendererEditorFactory);
        }
        else if(columntype == ColumnType.BOOLEAN_COLUMN){
            column = new BooleanColumn(colOptions, m_rendererEditorFactory);
        }
        else if(columntype == ColumnType.COMBOBOX_COLUMN)
        {
            column = new ComboBoxColumn(colOptions, m_rendererEditorFactory);
        }

        // Keeps only the latest column per type, e.g. a second STRING_COLUMN call replaces the
        // first entry; a null value is stored for unmatched types, while a null columntype throws
        // NullPointerException because EnumMap rejects null keys.
        m_colTypeMap.put(columntype, column);

        return column;
    }
}
