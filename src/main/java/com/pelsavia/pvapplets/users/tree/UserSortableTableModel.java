package com.pelsavia.pvapplets.users.tree;

import com.jidesoft.grid.SortableTreeTableModel;

import javax.swing.table.TableModel;

/**
 * Represents an implementation provided by the jide for sorting the users tree table.
 *
 */
public  class UserSortableTableModel extends SortableTreeTableModel<UserGroupableTreeNode>
{
  private static final long serialVersionUID = 4996763152840468938L;

  public UserSortableTableModel(TableModel model)
  {
    super(model);
    this.setDefaultSortableOption(255);
  }

  public int compare(int row1, int row2, int column)
  {
    // If none of the nodes has children and if the both nodes are user nodes
    // then lets sort them based on column value.
    UserGroupableTreeNode node1 = getRowAt(row1);
    UserGroupableTreeNode node2 = getRowAt(row2);

    if (!node1.hasChildren() && !node2.hasChildren())
    {
      if (node1.isUserNode() && node2.isUserNode())
      {
        return getValueAt(row1, column).toString().compareToIgnoreCase(getValueAt(row2, column).toString());
      }
    }

    // Rows with children or non-user rows compare equal. Only leaf user rows are ordered,
    // case-insensitively, and their values must not be null.
    return 0;
  }
}
