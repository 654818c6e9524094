package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableBandedTreeUI;
import com.pelsavia.pvapplets.common.widgets.treetable.columns.TreeColumn;

import ilog.views.gantt.IlvHierarchyNode;
import ilog.views.gantt.swing.IlvTreeColumn;

/**
 * Column object that controls the nodes.
 * 
 *
 */
public class BOTreeTableNodeTreeColumn extends IlvTreeColumn
{
  /**
   * The field column associated with this node column
   */
  private FieldColumn m_column;

  /**
   * Constructor
   * 
   * @param column
   *        The field column being wrapped
   * @param treeTable
   *        The treetable that this column will be added to
   */
  public BOTreeTableNodeTreeColumn(TreeColumn column, BOTreeTable treeTable)
  {
    // The header text comes from the wrapped column, and 250 is passed as the initial width.
    super(column.getHeaderValue(), new IlogTreeColumnRendererPolicy(treeTable),
        250);

    this.m_column = column;

    // The expand handle stays on top-level rows even though the root row is hidden, so each
    // top-level row can still be collapsed.
    setRootExpandIconVisible(true);
    getTree().setRootVisible(false);
    getTree().setUI(new BOTreeTableBandedTreeUI());
  }

  @Override
  public String getValueAsText(IlvHierarchyNode node)
  {
    // Every node in this tree is assumed to be an IlogBOTreeTableNode, and any other node type
    // throws ClassCastException. A null field value is shown as an empty string.
    Object value = ((IlogBOTreeTableNode) node).getNode().getValue(
        this.m_column.getFieldName());
    return (value != null) ? value.toString() : "";
  }

  @Override
  public boolean isEditable(IlvHierarchyNode node)
  {
    // Cells in the tree column are never editable.
    return false;
  }

}
