/*
 * Models the tree column of the table: the renderer is requested for TREE_COLUMN, which the
 * default factories map to the same string renderer that text columns use. Options must be
 * UsersColumnOptions, and the two-argument constructor swaps the default factory for the one
 * passed in after the one-argument constructor has run.
 */
package com.pelsavia.pvapplets.users.columns;

import com.pelsavia.pvapplets.users.columns.factory.RendererEditorFactory;
import com.pelsavia.pvapplets.users.columns.factory.UsersRendererEditorFactory;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class TreeTableColumn extends UsersBaseColumn
{
    private RendererEditorFactory m_rendererEditorFactory;
    private UsersColumnOptions m_options;

    public TreeTableColumn(ColumnOptions colOptions)
    {
        super(colOptions.getFieldName(), colOptions.getHeaderValue());

        m_options = (UsersColumnOptions)colOptions;
        m_rendererEditorFactory = new UsersRendererEditorFactory();
    }

    public TreeTableColumn(ColumnOptions colOptions, RendererEditorFactory factory)
    {
        this(colOptions);

        m_rendererEditorFactory = factory;
    }

    @Override
    public Class<?> getColumnClass()
    {
        return m_options.getColumnClass();
    }

    public TableCellRenderer getRenderer()
    {
        return m_rendererEditorFactory.createRenderer(ColumnType.TREE_COLUMN);

    }

    // tree cells are edited with the same editor as string cells.

    public TableCellEditor getEditor()
    {
        // UsersEditorFactory has no TREE_COLUMN case and would return null for it.
        return m_rendererEditorFactory.createEditor(ColumnType.STRING_COLUMN);
    }

    public boolean validateColumnData()
    {
        return false;
    }
}
