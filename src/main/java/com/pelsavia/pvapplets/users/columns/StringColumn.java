/*
 * Models a plain text column: field name and header come from the options, the value class is read
 * from them on demand, and the renderer and editor are requested from a factory for STRING_COLUMN
 * on every call. The factory-taking constructor first runs the one-argument constructor, then
 * replaces its default UsersRendererEditorFactory with the given one.
 */
package com.pelsavia.pvapplets.users.columns;

import com.pelsavia.pvapplets.users.columns.factory.RendererEditorFactory;
import com.pelsavia.pvapplets.users.columns.factory.UsersRendererEditorFactory;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class StringColumn extends UsersBaseColumn
{
    private RendererEditorFactory m_rendererEditorFactory;
    private UsersColumnOptions m_options;

    public StringColumn(ColumnOptions colOptions)
    {
        super(colOptions.getFieldName(), colOptions.getHeaderValue());

        // Requires UsersColumnOptions; any other ColumnOptions subclass throws ClassCastException.
        m_options = (UsersColumnOptions) colOptions;

        m_rendererEditorFactory = new UsersRendererEditorFactory();
    }

    public StringColumn(ColumnOptions colOptions, RendererEditorFactory factory)
    {
        this(colOptions);

        m_rendererEditorFactory = factory;

    }

    public Class<?> getColumnClass()
    {
        return m_options.getColumnClass();
    }

    // this method creates a renderer instance for this column.

    public TableCellRenderer getRenderer()
    {
        return m_rendererEditorFactory.createRenderer(ColumnType.STRING_COLUMN);
    }

    // this method tells what editor should be used for the cells of this column.

    public TableCellEditor getEditor()
    {
        return m_rendererEditorFactory.createEditor(ColumnType.STRING_COLUMN);
    }

    public boolean validateColumnData()
    {
        return false;
    }
}
