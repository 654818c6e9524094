/*
 * Check-box tree that, whenever a cell renderer is set, stores a PrmCheckTreeCellRenderer wrapping
 * it in the library's protected renderer field, then passes the plain renderer on to the
 * superclass.
 */
package com.pelsavia.pvapplets.staffinganalysis.checktreetable;

import com.jidesoft.swing.CheckBoxTree;

import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

public class PrmCheckBoxTree extends CheckBoxTree
{
  private static final long serialVersionUID = 6787239665561223692L;

  public PrmCheckBoxTree(TreeModel treeModel)
  {
    super(treeModel);
  }

  @Override
  public void setCellRenderer(TreeCellRenderer x)
  {
    _treeCellRenderer = new PrmCheckTreeCellRenderer(x);
    super.setCellRenderer(x);
  }

}
