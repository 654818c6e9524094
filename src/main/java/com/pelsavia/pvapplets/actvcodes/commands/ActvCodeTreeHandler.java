package com.pelsavia.pvapplets.actvcodes.commands;

import com.pelsavia.pvapplets.actvcodes.ActivityCodesContext;
import com.pelsavia.pvapplets.actvcodes.ActvCodesNode;
import com.pelsavia.pvapplets.actvcodes.ActvCodesTreeNode;
import com.pelsavia.pvapplets.common.widgets.treetable.MutableTreeTable;

import java.util.List;

import javax.swing.tree.ExpandVetoException;

/**
 * Updates tree.
 * 
 *
 */
public class ActvCodeTreeHandler
{
  /**
   * Constructor
   * 
   * @param treeTable MutableTreeTable
   */
  public ActvCodeTreeHandler(MutableTreeTable<ActvCodesTreeNode> treeTable)
  {
    m_treeTable = treeTable;
  }

  /**
   * If a node is a Folder, containing a Dummy Node, replace the
   * Dummy node with real accessible objects in that folder.
   * 
   * @param tn Tree node.
   * @throws ExpandVetoException
   */
  public void expandNode(ActvCodesTreeNode tn) 
                           throws ExpandVetoException
  {
    // A null or leaf node has nothing to load.
    if (tn == null || tn.isLeaf())
    {
      return;
    }
    
    ActvCodesNode fcn = (ActvCodesNode) tn.getUserObject();
    if (!fcn.isActvCodesTypeNode())
    { 
      return;
    }
    
    // Assumes a code type node with children always has a first child; an unloaded folder holds
    // one dummy child with no business object.
    ActvCodesNode childFirstCN = (ActvCodesNode) ((ActvCodesTreeNode) tn.getFirstChild()).
                                                                     getUserObject();
    
    //If the children are already loaded, do nothing
    if (childFirstCN.getGridObject().getBusinessObject() != null)
    {
      return;
    }
    
    if (!ActivityCodesContext.getInstance().canLoadCodeValues())
    {
      // Vetoing keeps the tree collapsed when code values cannot be loaded now.
      throw new ExpandVetoException(null,"Cannot expand the node.");
    }   
   
    // Remove the "dummy" node.
    removeFirstChild(tn);

    // Loading values and inserting nodes may mark the context dirty; the earlier flag is restored
    // so an expand alone never counts as an edit.
    boolean dirtyFlag = ActivityCodesContext.getInstance().isDirty();
    //If the children are already loaded in the code node.
    if (fcn.isActvCodesTypeNode() && fcn.isChildLoad())
    {
      // Add a node for every child in the Folder.
      createActvTreeNode(fcn, tn);
      settingDirty(dirtyFlag);
      return;
    }
    
    fcn.loadCodeValues();
    // Add a node for every child in the Folder.
    createActvTreeNode(fcn, tn);  
    settingDirty(dirtyFlag);
  }
  
  /**
   * Remove first child from ActiviyNode.
   * 
   * @param tn tree node parent.
   */
  protected void removeFirstChild(ActvCodesTreeNode tn)
  {
    // The table is told about the removal before the tree node is detached, while the first child
    // can still be looked up.
    m_treeTable.removeNodes(tn, new int[] {0}, new ActvCodesTreeNode[] {(ActvCodesTreeNode)tn.getFirstChild()});
    tn.remove(0);
  }
  
  /**
   * Sets the status of the flag isDirty in context.
   * 
   * @param dirty previous value of isDirty flag.
   */
  public void settingDirty(boolean dirty)
  {
    ActivityCodesContext.getInstance().setDirty(dirty);
  }
  
  /**
   * Creates tree nodes for the children of the code node and inserts them into the tree table.
   * @param fcn ActvCodesNode for parent node. 
   * @param tn ActvCodesTreeNode tree node parent.
   */
  public void createActvTreeNode(ActvCodesNode fcn, ActvCodesTreeNode tn )
  {
    ActvCodesTreeNode treeNode = ActvCodesTreeNode.createActvCodesTreeNode(fcn); 
    // A built node with no children adds nothing. A null node is not stopped here and goes on to
    // addChildToRoot.
    if(treeNode != null && treeNode.getChildCount() <= 0)
    {
      return;
    }
    List<ActvCodesTreeNode> childNodes = tn.addChildToRoot(treeNode);    
    // Each new child is inserted into the table separately so rows appear for them.
    for(ActvCodesTreeNode childNode : childNodes)
    {
      m_treeTable.insertNode(childNode);
    }
  }

  /* Tree table being updated */
  private final MutableTreeTable<ActvCodesTreeNode> m_treeTable; 
}
