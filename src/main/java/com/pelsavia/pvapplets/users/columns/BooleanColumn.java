/*
 * Models a check-box column: field name and header come from the options, the value class is read
 * from them on demand, and the renderer and editor are requested from a factory for BOOLEAN_COLUMN
 * on every call. With the default UsersRendererEditorFactory these are JIDE check-box cell
 * renderer and editor instances.
 */
package com.pelsavia.pvapplets.users.columns;

import com.pelsavia.pvapplets.users.columns.factory.RendererEditorFactory;
import com.pelsavia.pvapplets.users.columns.factory.UsersRendererEditorFactory;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class BooleanColumn extends UsersBaseColumn
{
    private RendererEditorFactory m_rendererEditorFactory;
    private UsersColumnOptions m_options;

    public BooleanColumn(ColumnOptions colOptions)
    {
        super(colOptions.getFieldName(), colOptions.getHeaderValue());

        // The options must be a UsersColumnOptions; a plain ColumnOptions fails this cast with
        // ClassCastException.
        m_options = (UsersColumnOptions)colOptions;
        m_rendererEditorFactory = new UsersRendererEditorFactory();
    }

    public BooleanColumn(ColumnOptions colOptions, RendererEditorFactory factory)
    {
        this(colOptions);

        m_rendererEditorFactory = factory;
    }

    public Class<?> getColumnClass()
    {
        return m_options.getColumnClass();
    }

    public TableCellRenderer getRenderer()
    {
        return m_rendererEditorFactory.createRenderer(ColumnType.BOOLEAN_COLUMN);
    }


    public TableCellEditor getEditor()
    {
        return m_rendererEditorFactory.createEditor(ColumnType.BOOLEAN_COLUMN);
    }

    public boolean validateColumnData()
    {
        return false;
    }
}
