package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.AbstractTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;

import ilog.views.gantt.IlvGanttChart;
import ilog.views.gantt.IlvGanttModel;
import ilog.views.gantt.event.RowCollapsedEvent;
import ilog.views.gantt.event.RowExpandedEvent;
import ilog.views.gantt.event.RowHeightChangedEvent;
import ilog.views.gantt.event.RowMovedEvent;
import ilog.views.gantt.event.RowsInsertedEvent;
import ilog.views.gantt.event.RowsRemovedEvent;
import ilog.views.gantt.event.SelectionEvent;
import ilog.views.gantt.event.SelectionListener;
import ilog.views.gantt.event.VerticalExpansionListener;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;
import ilog.views.gantt.swing.IlvJTable;
import ilog.views.gantt.swing.IlvJTableColumn;
import ilog.views.gantt.swing.IlvTreeColumn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

/**
 * Implementation of a treetable using the IlogAPI
 * 
 * 
 * @param <N>
 *        The node type of the root node
 */
public abstract class IlogTreeTable<N> extends AbstractTreeTable<N>
    implements SelectionListener, VerticalExpansionListener
{
  /**
   * The gantt chart containing the model of the treetable
   */
  protected IlvGanttChart m_chart = new IlvGanttChart()
  {
    private static final long serialVersionUID = -4544453731647387017L;

    @Override
    protected IlvJTableColumn[] createDefaultTableColumns()
    {
      // No default columns are created; initModel adds every column itself.
      return new IlvJTableColumn[0];
    }
  };

  protected List<FieldColumn> m_columns = new ArrayList<FieldColumn>();

  /**
   * Constructor
   */
  public IlogTreeTable()
  {
    m_chart.addSelectionListener(this);
    m_chart.addVerticalExpansionListener(this);
  }

  @Override
  public JTable getTable()
  {
    return m_chart.getTable();
  }

  @Override
  public void selectAll()
  {
    super.selectAll();

    // This fires selection listeners, because selectAll itself does not raise a chart selection
    // event here.
    selectionChanged(new SelectionEvent(m_chart, true));
  }

  @Override
  public void clearSelection()
  {
    m_chart.deSelectAllRows();
  }

  @Override
  public void collapseAll()
  {
    // Collapsing the root row hides the whole tree below it.
    m_chart.collapseRow(m_chart.getRootRow());
  }

  @Override
  public void collapsePath(TreePath path)
  {
    // Only rows that are currently visible are searched, so a hidden node gives null.
    IlogTreeTableNode<N> wrapper = getWrapperNode((N) path.getLastPathComponent());
    if (wrapper != null)
      m_chart.collapseRow(wrapper);
  }

  @Override
  public void expandAll()
  {
    m_chart.expandAllRows();
  }

  @Override
  public void expandPath(TreePath path)
  {
    IlogTreeTableNode<N> wrapper = getWrapperNode((N) path.getLastPathComponent());
    if (wrapper != null)
      m_chart.expandRow(wrapper);
  }

  @Override
  public int getRowForPath(TreePath path)
  {
    // This is a linear scan of the visible rows that compares nodes by identity. It returns -1
    // when the node is not shown, for example under a collapsed parent.
    N node = (N) path.getLastPathComponent();
    int rows = m_chart.getVisibleRowCount();

    for (int r = 0; r < rows; r++)
    {
      final IlogTreeTableNode<N> ilogNode = (IlogTreeTableNode<N>) m_chart.getVisibleRow(r);
      if (ilogNode.getNode() == node)
        return r;
    }

    return -1;
  }

  /**
   * Same identity search as getRowForPath, so the cost is O(visible rows). It returns null if the
   * node is not visible.
   */
  protected IlogTreeTableNode<N> getWrapperNode(N node)
  {
    int rows = m_chart.getVisibleRowCount();

    for (int r = 0; r < rows; r++)
    {
      final IlogTreeTableNode<N> ilogNode = (IlogTreeTableNode<N>) m_chart.getVisibleRow(r);
      if (ilogNode.getNode() == node)
        return ilogNode;
    }

    return null;
  }

  @Override
  public boolean isExpanded(TreePath path)
  {
    // This always returns false, whatever the real expansion state is.
    return false;
  }

  @Override
  public boolean isVisible(TreePath path)
  {
    return false;
  }

  @Override
  public void expandRow(int row)
  {
    m_chart.expandRow(m_chart.getVisibleRow(row));
  }

  @Override
  public boolean isExpanded(int row)
  {
    return m_chart.isRowExpanded(m_chart.getVisibleRow(row));
  }

  @Override
  public void setShowsRootHandles(boolean visible)
  {
    // only ever show root handle so no need to be able to turn off
  }

  @Override
  public TreePath getPathForLocation(int x, int y)
  {
    // A negative index means y is below the last row, and null is returned in that case.
    int row = m_chart.getDisplayedRowIndexAtPosition(y);

    if (row >= 0)
    {
      return getPathForRow(row);
    }

    return null;
  }

  @Override
  public void collapseRow(int row)
  {
    m_chart.collapseRow(m_chart.getVisibleRow(row));
  }

  @Override
  public N getRoot()
  {
    return ((IlogTreeTableNode<N>) m_chart.getRootRow()).getNode();
  }

  @Override
  public void syncLeafNodes()
  {
    // no equivalent operation needed for the ILOG base.
  }

  @Override
  public String getColumnFieldName(int column)
  {
    // The index follows the column list given to initModel. An index outside that list throws
    // IndexOutOfBoundsException.
    return this.m_columns.get(column).getFieldName();
  }

  @Override
  public int getColumnFieldNameIndex(String fieldName)
  {
    // A null or blank name gives -1. The match ignores case and the first matching column wins.
    if (fieldName != null && fieldName.trim().length() != 0)
    {
      for (FieldColumn column : m_columns)
      {
        if (column.getFieldName().equalsIgnoreCase(fieldName))
        {
          return m_columns.indexOf(column);
        }
      }
    }
    return -1;
  }

  public void selectionChanged(final SelectionEvent event)
  {
    @SuppressWarnings("serial")
    TreeSelectionEvent treeEvent = new TreeSelectionEvent(event.getSource(), null,
        false, null, null);

    TreeSelectionListener[] listeners = m_listeners.getListeners(
        TreeSelectionListener.class);

    for (TreeSelectionListener listener : listeners)
    {
      listener.valueChanged(treeEvent);
    }
  }

  public void rowCollapsed(final RowCollapsedEvent event)
  {
    TreeExpansionListener[] listeners = m_listeners.getListeners(
        TreeExpansionListener.class);

    TreeExpansionEvent treeEvent = new TreeExpansionEvent(this,
        new TreePath(((IlogTreeTableNode<N>) event.getCollapsedNode()).getNode()));

    for (TreeExpansionListener listener : listeners)
      listener.treeCollapsed(treeEvent);
  }

  public void rowExpanded(final RowExpandedEvent event)
  {
    TreeExpansionListener[] listeners = m_listeners.getListeners(
        TreeExpansionListener.class);

    // Only the first expanded node is reported, even when one event expands several rows.
    TreeExpansionEvent treeEvent = new TreeExpansionEvent(this,
        new TreePath(((IlogTreeTableNode<N>) event.getFirstExpandedNode()).getNode()));

    for (TreeExpansionListener listener : listeners)
      listener.treeExpanded(treeEvent);
  }

  public void rowHeightChanged(RowHeightChangedEvent event)
  {
  }

  public void rowMoved(RowMovedEvent event)
  {
  }

  public void rowsInserted(RowsInsertedEvent event)
  {
  }

  public void rowsRemoved(RowsRemovedEvent event)
  {
  }

  /**
   * This initiates the model. It sets the model on the chart, sets the columns to this treetable
   * and initiates all columns, including the tree node column and any other columns.
   * 
   * @param root
   *        The root node to use as the model root
   * @param columns
   *        The list of columns to initiate into the table
   */
  @Override
  public void initModel(N root, List<FieldColumn> columns)
  {
    // The model is replaced even when columns is null; in that case the existing columns and
    // m_columns are kept.
    m_chart.setGanttModel(createModel(root));

    if (columns != null)
    {
      // keep a copy of the column list
      this.m_columns = new ArrayList<FieldColumn>(columns);
      IlvJTable table = m_chart.getTable();

      // remove old columns
      while (table.getColumnCount() > 0)
      {
        // Always removing index 0 drains the column model without skipping any column.
        table.removeColumn(table.getColumn(0));
      }

      IlvTreeColumn treeColumn = null;

      for (FieldColumn column : columns)
      {
        if (column instanceof TreeColumn)
        {
          treeColumn = createTreeColumn((TreeColumn) column);
          table.addColumn(treeColumn);
        }
        else
        {
          // Every column that is not a TreeColumn must be a FieldTableColumn, or this throws
          // ClassCastException.
          FieldTableColumn col = (FieldTableColumn) column;
          table.addColumn(createIlogColumn(col));
        }
      }
    }
  }

  /**
   * Turns a node into a wrapper node for ILOG.
   * 
   * @param node
   *        The node to wrap
   * @return The wrapped node
   */
  protected abstract IlogTreeTableNode<N> wrapNode(N node);

  /**
   * Create tree column and return it
   * 
   * @param column
   *        The column to turn into a tree column
   * @return The created tree column
   */
  protected abstract IlvTreeColumn createTreeColumn(TreeColumn column);

  /**
   * Create an ILOG column and return it
   * 
   * @param column
   *        The column to turn into an ilog column
   * @return The created column
   */
  protected abstract IlvAbstractJTableColumn createIlogColumn(FieldTableColumn column);

  /**
   * Create an ILOG gantt model based on root node and return it
   * 
   * @param root
   *        The root node to base the model off of
   * @return The model to use with treetable
   */
  protected abstract IlvGanttModel createModel(N root);
}
