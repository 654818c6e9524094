/*
 * Adapts a tree table to the JTable-style operations of TreeTable<N> by forwarding each of them to
 * the table that getTable() returns. Tree will-expand, expansion and selection listeners are kept
 * in this class's own listener list, not on that table. Nothing in this class fires tree events;
 * the list is protected, so subclasses can read it to dispatch them. Every forwarded call asks
 * getTable() again, so getTable() has to return a usable table whenever any of these methods runs.
 */
package com.pelsavia.pvapplets.common.widgets.treetable;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ComponentListener;
import java.awt.event.KeyListener;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JPopupMenu;
import javax.swing.ListSelectionModel;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.plaf.TableUI;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

public abstract class AbstractTreeTable<N> implements TreeTable<N>
{
    /**
     * Creates only the empty listener list; no table is created here, so every table call depends
     * on the subclass's getTable().
     */
    protected AbstractTreeTable()
    {
        super();

        // The list is set up in the constructor so the add and remove methods below have a list to
        // work on from the start.
        m_listeners = new EventListenerList();
    }

    /**
     * This and the following component, selection and layout calls pass their arguments through
     * unchanged. Range checks and exceptions for bad row or column indices are therefore whatever
     * the underlying table does.
     */
    @Override
    public void addComponentListener(ComponentListener component)
    {
        getTable().addComponentListener(component);
    }

    @Override
    public void addKeyListener(KeyListener keyAdapter)
    {
        getTable().addKeyListener(keyAdapter);
    }

    @Override
    public ActionMap getActionMap()
    {
        return getTable().getActionMap();
    }

    @Override
    public TableColumnModel getColumnModel()
    {
        return getTable().getColumnModel();
    }

    @Override
    public InputMap getInputMap(int condition)
    {
        return getTable().getInputMap(condition);
    }

    @Override
    public Container getParent()
    {
        return getTable().getParent();
    }

    @Override
    public int getRowCount()
    {
        return getTable().getRowCount();
    }

    @Override
    public int getSelectedColumn()
    {
        return getTable().getSelectedColumn();
    }

    @Override
    public int getSelectedRow()
    {
        return getTable().getSelectedRow();
    }

    @Override
    public int getSelectedRowCount()
    {
        return getTable().getSelectedRowCount();
    }

    @Override
    public int[] getSelectedRows()
    {
        return getTable().getSelectedRows();
    }

    @Override
    public ListSelectionModel getSelectionModel()
    {
        return getTable().getSelectionModel();
    }

    @Override
    public JTableHeader getTableHeader()
    {
        return getTable().getTableHeader();
    }

    @Override
    public void setUI(TableUI tableUI)
    {
        getTable().setUI(tableUI);
    }

    @Override
    public InputMap getInputMap()
    {
        return getTable().getInputMap();
    }

    @Override
    public Rectangle getCellRect(int row, int column, boolean includeSpacing)
    {
        return getTable().getCellRect(row, column, includeSpacing);
    }

    @Override
    public void doLayout()
    {
        getTable().doLayout();
    }

    @Override
    public int getRowHeight()
    {
        return getTable().getRowHeight();
    }

    /**
     * Forwards i and j as given; the underlying table decides how it handles i greater than j or
     * indices outside the row range.
     */
    @Override
    public void setRowSelectionInterval(int i, int j)
    {
        getTable().setRowSelectionInterval(i, j);
    }

    @Override
    public void scrollRectToVisible(Rectangle cellRect)
    {
        getTable().scrollRectToVisible(cellRect);
    }

    @Override
    public void setAutoResizeMode(int mode)
    {
        getTable().setAutoResizeMode(mode);
    }

    @Override
    public void setComponentPopupMenu(JPopupMenu contextMenu)
    {
        getTable().setComponentPopupMenu(contextMenu);
    }

    @Override
    public void changeSelection(int rowIndex, int columnIndex, boolean toggle, boolean extend)
    {
        getTable().changeSelection(rowIndex, columnIndex, toggle, extend);
    }

    @Override
    public void selectAll()
    {
        getTable().selectAll();
    }

    /**
     * Tree listeners are stored under their listener class in m_listeners rather than on the
     * table, so they stay apart from the table's own listeners. EventListenerList does not check
     * for duplicates, so adding the same listener twice stores it twice.
     */
    @Override
    public void addTreeWillExpandListener(TreeWillExpandListener listener)
    {
        m_listeners.add(TreeWillExpandListener.class, listener);
    }

    @Override
    public void addTreeExpansionListener(TreeExpansionListener listener)
    {
        m_listeners.add(TreeExpansionListener.class, listener);
    }

    /**
     * EventListenerList.remove drops only the most recently added matching entry and does nothing
     * if the listener was never added.
     */
    @Override
    public void removeTreeExpansionListener(TreeExpansionListener listener)
    {
        m_listeners.remove(TreeExpansionListener.class, listener);
    }

    @Override
    public void removeTreeWillExpandListener(TreeWillExpandListener listener)
    {
        m_listeners.remove(TreeWillExpandListener.class, listener);
    }

    @Override
    public void addTreeSelectionListener(TreeSelectionListener listener)
    {
        m_listeners.add(TreeSelectionListener.class, listener);
    }

    @Override
    public void removeTreeSelectionListener(TreeSelectionListener listener)
    {
        m_listeners.remove(TreeSelectionListener.class, listener);
    }

    /**
     * Holds the will-expand, expansion and selection listeners, keyed by listener type.
     */
    protected EventListenerList m_listeners;
}
