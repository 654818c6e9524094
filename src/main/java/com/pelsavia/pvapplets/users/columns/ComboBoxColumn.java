/*
 * Models a drop-down column: the choices are the keys of the options' combo-box map, getIdValue
 * turns a chosen key back into the id stored under it, and getIdFieldName names the field for that
 * id. Cells are drawn with the STRING_COLUMN renderer.
 */
package com.pelsavia.pvapplets.users.columns;

import com.pelsavia.pvapplets.users.columns.factory.RendererEditorFactory;
import com.pelsavia.pvapplets.users.columns.factory.UsersRendererEditorFactory;

import java.util.Vector;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ComboBoxColumn extends UsersBaseColumn
{
    private RendererEditorFactory m_rendererEditorFactory;
    private UsersColumnOptions m_options;

    public ComboBoxColumn(ColumnOptions colOptions)
    {
        super(colOptions.getFieldName(), colOptions.getHeaderValue());

        m_options = (UsersColumnOptions) colOptions;

        m_rendererEditorFactory = new UsersRendererEditorFactory();
    }

    public ComboBoxColumn(ColumnOptions colOptions, RendererEditorFactory factory)
    {
        this(colOptions);

        m_rendererEditorFactory = factory;
    }

    @Override
    public boolean validateColumnData()
    {
        return false;
    }

    @Override
    public TableCellRenderer getRenderer()
    {
        return m_rendererEditorFactory.createRenderer(ColumnType.STRING_COLUMN);
    }

    @Override
    public Class<?> getColumnClass()
    {
        return m_options.getColumnClass();
    }

    @Override
    public TableCellEditor getEditor()
    {

        // Copies the map's keys into a new Vector on each call, so the choices follow the map's
        // key order and later map changes reach only editors made afterwards; a null map throws
        // NullPointerException.
        return m_rendererEditorFactory.createComboBoxEditor(new Vector<String>(m_options.
            getComboBoxValueMap().keySet()));
    }

    public String getIdValue(String key)
    {
        return m_options.getComboBoxValueMap().get(key);
    }

    public String getIdFieldName()
    {
        return m_options.getIdFieldName();
    }
}
