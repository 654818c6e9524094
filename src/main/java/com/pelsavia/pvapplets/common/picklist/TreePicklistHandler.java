package com.pelsavia.pvapplets.common.picklist;

import com.pelsavia.guisupport.common.Item;
import com.pelsavia.guisupport.common.ItemGroup;
import com.pelsavia.guisupport.common.ItemImpl;

import java.util.List;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Handler that manages ItemGroup expand/collapse for the TreePicklist.
 *
 */
public class TreePicklistHandler
{
  protected DefaultTreeModel m_treeTableModel;

  protected List<? extends Item> m_availableItems;
  
  /**
   * Constructor.
   * @param treeTableModel the JTree Model.
   * @param availableItems the list of available Item feeding the JTree.
   */
  public TreePicklistHandler(DefaultTreeModel treeTableModel, List<? extends Item> availableItems)
  {
    m_treeTableModel = treeTableModel;
    m_availableItems = availableItems;
  }
  
  /**
   * Expand an ItemGroup node.
   * @param node the node.
   */
  public void expandNode(DefaultMutableTreeNode node)
  {
    if (node == null || node.isLeaf())
      return;
    
    Item firstChild = (Item)((DefaultMutableTreeNode)node.getFirstChild()).getUserObject();
    if (!firstChild.getIdentifier().equals("\u0001__loading__"))
      return;
    
    if (node.getUserObject() instanceof ItemGroup)
    {
      ItemGroup group = (ItemGroup)node.getUserObject();
      
      List<Item> children = group.loadChildren();

      node.remove(0); // remove the "Loading..." placeholder node
      for (Item item : children)
      {
        DefaultMutableTreeNode childNode = new DefaultMutableTreeNode(item); 
        if (item instanceof ItemGroup)
          childNode.add(createLoadingNode());
        
        node.add(childNode);
      }   
    }
    
    m_treeTableModel.nodeStructureChanged(node);
  }
  
  /**
   * Populate the tree. Note that the lowest level can be treated as non-ItemGroup nodes.
   * @param isFlatList if TRUE, the lowest level should not be treated as groups.
   */
  public void populate(boolean isFlatList)
  {
    DefaultMutableTreeNode root = (DefaultMutableTreeNode)m_treeTableModel.getRoot();
    removeChildren(root);
    
    for (Item group : m_availableItems)
    {
      DefaultMutableTreeNode newNode = new DefaultMutableTreeNode(group);
      // add the default "Loading..." child node
      if (!isFlatList)
        newNode.add(createLoadingNode());
      root.add(newNode);
    }
    
    m_treeTableModel.nodeStructureChanged(root);
  }

  /**
   * Remove the children of the root node.
   * @param root the root node.
   */
  protected void removeChildren(DefaultMutableTreeNode root)
  {
    // Remove any existing nodes
    while (root.getChildCount() > 0)
      root.remove(0);
  }

  /**
   * Create the "Loading..." node.
   * @return the "Loading..." node.
   */
  protected DefaultMutableTreeNode createLoadingNode()
  {
    return new DefaultMutableTreeNode(
             new ItemImpl("\u0001__loading__", 
                          PicklistContext.getInstance().getLocalizer().getLocalString("txt.loading")));
  }
}
