package com.pelsavia.pvapplets.users.tree;

import com.jidesoft.grid.DefaultExpandableRow;
import com.pelsavia.PhoenixException;
import com.pelsavia.pvapplets.users.grids.DataGrid;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

/**
 * Represents the tree node for a particular {@link UserGroupableTableModel}.
 * A node can have children CodeInfo/UserInfo.
 *
 */

public class UserGroupableTreeNode extends DefaultExpandableRow
{
  /**
   * All names, values, flags and children come from this grid; the node keeps only the reference.
   */
  private DataGrid m_dataGrid;

  public UserGroupableTreeNode(
      DataGrid grid)
  {
    this.m_dataGrid = grid;
  }

  public String getName()
  {
    return m_dataGrid.getName();
  }
  public Object getValue(String fieldName)
  {
    return m_dataGrid.getValue(fieldName);
  }
  public void setValue(String fieldName, Object value)
  {
    m_dataGrid.setValue(fieldName, value);
  }

  /**
   * The column index is ignored, so a row is either editable in every column or in none.
   */
  public boolean isCellEditable(int colIndex)
  {
    return m_dataGrid.isEditable();
  }

  public boolean getCanEditPrivilage()
  {
    return m_dataGrid.getCanEditPrivilage();
  }

  /**
   * Only user grids report no children; any other grid returns true, whether loaded or not.
   */
  public boolean hasChildren()
  {
    boolean hasChildren = true;

    // If this is a user node, then we won't have any children under it
    if (m_dataGrid.isUserGrid())
    {
      return false;
    }

    // Children not loaded yet, so assume there may be some
    if (!m_dataGrid.isChildLoad())
    {
      return true;
    }

    // For code info objects we check the child count and determine the children availability
    if (m_dataGrid.isChildLoad() && m_dataGrid.getChildCount() > 0)
    {
      return true;
    }

    return hasChildren;
  }

  /**
   * Always null; cell values are read by field name through getValue instead.
   */
  public Object getValueAt(int colIndex)
  {
    return null;
  }

  public Icon getIcon()
  {
    return m_dataGrid.getIcon();
  }

  public boolean isUserNode()
  {
    return m_dataGrid.isUserGrid();
  }

  @Override
  public List<?> getChildren()
  {
    // While the grid reports its children as unloaded, every call loads them again and replaces
    // the wrapped list.
    if (!m_dataGrid.isChildLoad())
    {
      List<? extends DataGrid> childGrids = m_dataGrid.loadChildrens(); 
      setChildren(wrapNode(childGrids));
      return _children;
    }
    else
    {
      return _children;
    }
  }

  /**
   * Each grid gets a new node in list order; an empty list gives an empty result.
   */
  public static List<UserGroupableTreeNode> wrapNode(List<? extends DataGrid> grids)
  {
    List<UserGroupableTreeNode> userNodes = new ArrayList<UserGroupableTreeNode>();

    for (DataGrid grid : grids)
    {
      userNodes.add(new UserGroupableTreeNode(grid));
    }
    return userNodes;
  }

  /**
   * Adds the user node to the current tree node
   * @return Newly created tree node
   */
  public UserGroupableTreeNode addUserGrid()
    throws PhoenixException
  {
    // Only the new node's parent link is set here; this node's child list is not changed.
    DataGrid userDataGrid = m_dataGrid.addUserNode();
    UserGroupableTreeNode node = new UserGroupableTreeNode(userDataGrid);

    // If this node is a user node, the new node becomes its sibling.
    // Otherwise, this node becomes the parent of the new node
    if (this.isUserNode())
    {
      node.setParent(this.getParent());
    }
    else
    {
      node.setParent(this);
    }

    return node;
  }

  /**
   * Moves the underlying grid of this node under the grid of the given parent node
   * @param newParent the new parent tree node
   */
  public void replaceGrid(UserGroupableTreeNode newParent)
  { 
    m_dataGrid.replaceUser(newParent.getDataGrid());
  }

  public DataGrid getDataGrid()
  {
    return m_dataGrid;
  }

  public void setDirtyGrid(boolean isDirty)
  {
    m_dataGrid.setDirtyGrid(isDirty);
  }
}
