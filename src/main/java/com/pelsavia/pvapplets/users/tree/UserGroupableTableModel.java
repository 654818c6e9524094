package com.pelsavia.pvapplets.users.tree;

import com.jidesoft.grid.ExpandableRow;
import com.jidesoft.grid.TreeTableModel;
import com.pelsavia.guisupport.pvapplets.widgets.treetable.columns.FieldColumn;
import com.pelsavia.pvapplets.users.UsersContext;
import com.pelsavia.pvapplets.users.columns.ComboBoxColumn;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The table model class implemented using {@link TreeTableModel} that
 * represents the hierarchy of groupable nodes and the corresponding column
 * values.
 * 
 */
public  class UserGroupableTableModel extends TreeTableModel<UserGroupableTreeNode>
{
  private static final long  serialVersionUID  = -2313078644631548444L;
  /**
   * Non-user rows show their name only in this column and null in every other one.
   */
  private static final int TREE_COL_INDEX = 0;

  private List<FieldColumn> m_columns;
  private Set<UserGroupableTreeNode> m_dirtyRows;

  /**
   * Leaves the column list and dirty-row set unset. Column queries and setValueAt need the
   * two-argument constructor.
   */
  public UserGroupableTableModel(List<UserGroupableTreeNode> root)
  {
    super(root);
  }

  /**
   * Constructor
   * @param root root tree node
   * @param cols list of columns for this model.
   */
  public UserGroupableTableModel(List<UserGroupableTreeNode> root, List<FieldColumn> cols)
  {
    super(root);
    m_columns = cols;
    m_dirtyRows = new HashSet<UserGroupableTreeNode>();
    setAutoExpand(true);
  }

  @Override
  public Class<?> getColumnClass(int column)
  {
    return m_columns.get(column).getColumnClass();
  }

  @Override
  public int getColumnCount()
  {
    return m_columns.size();
  }

  @Override
  public String getColumnName(int column)
  {
    return m_columns.get(column).getHeaderValue();
  }

  public String getFieldName(int column)
  {
    return m_columns.get(column).getFieldName();
  }

  public String getComboBoxKeyFieldName(int colIndex)
  {
    // The column at colIndex must be a ComboBoxColumn, or this cast throws.
    ComboBoxColumn comboBoxColumn = (ComboBoxColumn) m_columns.get(colIndex);
    return comboBoxColumn.getIdFieldName();
  }

  public String getComboColumnIdValue(int colIndex, String key)
  {
    ComboBoxColumn comboBoxColumn = (ComboBoxColumn) m_columns.get(colIndex);
    return comboBoxColumn.getIdValue(key);
  }

  @Override
  public Object getValueAt(int row, int col)
  { 
    if (!getRowAt(row).isUserNode() && TREE_COL_INDEX == col)
    {
      return getRowAt(row).getName();
    }
    else if (getRowAt(row).isUserNode())
    {
      return getRowAt(row).getValue(m_columns.get(col).getFieldName());
    }
    else
      return null;

  }

  @Override
  public void setValueAt(Object value, int row, int col)
  {
    // Edits to non-user rows are ignored.
    if (!getRowAt(row).isUserNode())
    {
      return;
    }
    // value must not be null. Only a changed value marks the row and the context dirty, but the
    // value is written either way.
    if (!value.equals(getValueAt(row, col)))
    {
      getRowAt(row).setDirtyGrid(true);
      m_dirtyRows.add(getRowAt(row));
      UsersContext.getInstance().setDirty(true);
    }

    getRowAt(row).setValue(m_columns.get(col).getFieldName(), value);
  }

  /**
   * Adds the user node (expandable rows) at the specified parent node position
   * @param node Tree node
   */
  public void addUserNode(UserGroupableTreeNode node) 
  {
    // Appends the node as the last child of its parent, so node.getParent() must already be set.
    // The node is also marked dirty and selected.
    addRow((UserGroupableTreeNode)node.getParent(), node.getParent().getChildrenCount(), node);
    m_dirtyRows.add(node);
    UsersContext.getInstance().setDirty(true);
    UsersContext.getInstance().getTreeTable().setSelectedRow(node);
  }

  /**
   * Delete the associated user node from the tree.
   * This method should be implemented by the implementations extending the base class.
   * @param node Tree node to be deleted
   */
  public void deleteUserNode(UserGroupableTreeNode node)
  {
  }

  /**
   * Moves the given node under the specified parent node in the tree
   * @param newParent the node that becomes the new parent
   * @param nodeToBeReplaced the node to be moved
   */
  public void replaceNodes(UserGroupableTreeNode newParent,
      UserGroupableTreeNode nodeToBeReplaced)
  {
    // Replace the grid elements
    nodeToBeReplaced.replaceGrid(newParent);

    // Expand the row for which replace elements will be added
    if (!newParent.isExpanded())
    {
      // Expanded before the row is re-added so the moved row appears under the new parent.
      expandRow(newParent, true);
    }

    // Remove the node from its current position
    removeRow(nodeToBeReplaced);

    // Add replaced nodes into the tree for the new parent
    nodeToBeReplaced.setParent(newParent);
    // setParent must come before this call, which reads the parent to decide where to insert.
    addUserNode(nodeToBeReplaced);
  }

  /**
   * Find the node object with the specific name
   * @param nodeName Name of the scenario login name object
   * @return Node with name = name
   */
  @SuppressWarnings("unchecked")
  public UserGroupableTreeNode getNodeWithName(String nodeName)
  {
    // Returns the first match. Every top-level node must have a non-null name, or equals throws.
    List<UserGroupableTreeNode> root = (List<UserGroupableTreeNode>) getRoot().getChildren();

    UserGroupableTreeNode treeNode = null;
    for (UserGroupableTreeNode node : root)
    {
      if (node.getName().equals(nodeName))
      {
        treeNode = node;
        break;
      }
    }
    return treeNode;
  }

  /**
   * Removes flags on all the tree nodes to indicate that the row is modified
   */
  public void updateDirtyRows()
  {
    UserGroupableTreeNode node;
    for (Iterator itr = m_dirtyRows.iterator(); itr.hasNext();)
    {
      node = (UserGroupableTreeNode) itr.next();
      node.setDirtyGrid(false);
    }
    // Flags are reset before the set is cleared, so no tracked row keeps its dirty flag.
    m_dirtyRows.clear();
  }
}
