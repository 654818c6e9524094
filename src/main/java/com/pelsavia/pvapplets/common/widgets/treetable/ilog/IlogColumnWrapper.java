package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import com.pelsavia.pvapplets.common.widgets.treetable.columns.FieldTableColumn;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvAbstractJTableColumn;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * A wrapper class for the IlvAbstractJTableColumn
 * 
 * 
 * @param <N>
 *        The node type returned from IlvHierarchyNode in getValue
 */
public abstract class IlogColumnWrapper<N> extends IlvAbstractJTableColumn
{
  /**
   * The column that holds the information/data
   */
  private FieldTableColumn m_fieldColumn;

  /**
   * Constructor
   * 
   * @param column
   *        The field column being wrapped
   */
  public IlogColumnWrapper(FieldTableColumn column)
  {
    this.m_fieldColumn = column;
  }

  /**
   * Cast the IlvHierarchy node to correct type and get value
   * 
   * @param node
   *        The node to get the value from
   * @return The value stored
   */
  @SuppressWarnings("unchecked")
  public Object getValue(IlvHierarchyNode node)
  {
    // The cast is unchecked, so a node of the wrong type only fails later, inside getNodeValue.
    return getNodeValue((N) node);
  }

  /**
   * Get the value from the node
   * 
   * @param node
   *        The node to get the value from
   * @return The value stored
   */
  protected abstract Object getNodeValue(N node);

  /**
   * Get the editor for this column
   * 
   * @return The cell editor
   */
  protected TableCellEditor createEditor()
  {
    // The editor and renderer are taken directly from the wrapped field column, so what the column
    // supplies is what the table cell uses.
    return this.m_fieldColumn.getEditor();
  }

  /**
   * Get the renderer for this column
   * 
   * @return The cell renderer
   */
  protected TableCellRenderer createRenderer()
  {
    return this.m_fieldColumn.getRenderer();
  }

  /**
   * Get the column that this wrapper holds
   * 
   * @return The wrapped field column
   */
  public FieldTableColumn getFieldColumn()
  {
    return this.m_fieldColumn;
  }
}
