/*
 * Builds the tree column's cell renderer. Each getRenderer call returns a new
 * DefaultTreeCellRenderer subclass that removes the icon, fixes the row height for non-root nodes
 * and passes styling to BOTreeTableCellStyler, using the owning treetable's table selection so
 * tree cells match table rows.
 */
package com.pelsavia.pvapplets.common.widgets.treetable.ilog;

import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTable;
import com.pelsavia.pvapplets.common.widgets.treetable.BOTreeTableNode;
import com.pelsavia.pvapplets.common.widgets.treetable.renderers.BOTreeTableCellStyler;

import ilog.views.gantt.property.IlvActivityNameProperty;
import ilog.views.gantt.swing.IlvJTreeStringRenderPolicy;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeCellRenderer;

/**
 * Renderer policy for Ilog Tree column component
 * 
 *
 */
public class IlogTreeColumnRendererPolicy extends
    IlvJTreeStringRenderPolicy
{
  /**
   * The treetable being used
   */
  private BOTreeTable m_treeTable;

  /**
   * Constructor
   * 
   * @param treeTable
   *        The treetable being used
   */
  public IlogTreeColumnRendererPolicy(BOTreeTable treeTable)
  {
    super(new IlvActivityNameProperty());
    this.m_treeTable = treeTable;
  }

  @Override
  public TreeCellRenderer getRenderer()
  {
    return new DefaultTreeCellRenderer()
    {
      @Override
      public Component getTreeCellRendererComponent(JTree ilogTree, Object value,
          boolean sel, boolean expanded, boolean leaf, int row, boolean cellHasFocus)
      {
        // The super call sets the default text and colours first; the steps below override parts
        // of that result.
        super.getTreeCellRendererComponent(ilogTree, value, sel, expanded, leaf, row, cellHasFocus);
        // Cleared after super, which assigns a leaf or folder icon.
        setIcon(null);
        // Every value must be an IlogBOTreeTableNode, or this cast throws ClassCastException.
        BOTreeTableNode node = ((IlogBOTreeTableNode) value).getNode();
        // default to 20 row height, skip base row (nodes with no parent)
        if (node.getParent() != null)
        {
          ilogTree.setRowHeight(20);
          // The large preferred width lets the label extend past its text width.
          setPreferredSize(new Dimension(5000, ilogTree.getRowHeight()));
        }
        // Selection is read from the table row with the same index, not from the sel argument.
        BOTreeTableCellStyler.styleRendererComponent(this, node,
            m_treeTable.getTable().isRowSelected(row));
        return this;
      }
    };
  }
}
