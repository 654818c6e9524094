/*
 * Combines a renderer factory and an editor factory behind RendererEditorFactory, passing each
 * request straight to the matching part. Columns keep a reference to this object and call it on
 * every getRenderer or getEditor, so swapping a part through the setters changes what those
 * existing columns produce from then on.
 */
package com.pelsavia.pvapplets.users.columns.factory;

import java.util.Vector;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class UsersRendererEditorFactory implements RendererEditorFactory
{
    private UsersRendererFactory m_rendererFactory;
    private UsersEditorFactory m_editorFactory;

    public UsersRendererEditorFactory()
    {
        m_rendererFactory = new UsersRendererFactory();
        m_editorFactory = new UsersEditorFactory();
    }

    /**
     * Stores the parts as given; a null part throws NullPointerException on the first call routed
     * to it.
     */
    public UsersRendererEditorFactory(UsersRendererFactory renderFactory,
                                      UsersEditorFactory editorFactory)
    {
        m_rendererFactory = renderFactory;
        m_editorFactory = editorFactory;
    }


    public TableCellEditor createEditor(Enum<?> colType)
    {
        return m_editorFactory.createEditor(colType);
    }


    public TableCellRenderer createRenderer(Enum<?> colType)
    {
        return m_rendererFactory.createRenderer(colType);
    }


    @Override
    public TableCellEditor createComboBoxEditor(Vector<String> data)
    {
        return m_editorFactory.createComboEditor(data);
    }
    
    public void setRendererFactory(UsersRendererFactory factory)
    {
        this.m_rendererFactory = factory;
    }

    public void setEditorFactory(UsersEditorFactory factory)
    {
        this.m_editorFactory = factory;
    }
}
