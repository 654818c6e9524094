package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Node in the action operation tree.
 */
public class ActionLogicTreeNodeImpl
 implements
 	ActionLogicTreeNode
{
  /** Map of all the action operations at this level of the tree. */
  private final Map<String, ActionOperation> m_actionMap;
  /** Map of all the subtree sets of nodes in this node. */
  private final Map<String, ActionLogicTreeNode> m_actionSetMap;
  
  /**
   * Constructor.
   */
  public ActionLogicTreeNodeImpl()
  {
    m_actionMap = new HashMap<String, ActionOperation>();
    m_actionSetMap = new HashMap<String, ActionLogicTreeNode>();
  }


  /**
   * {@inheritDoc}
   */
  public void 
    addActionLogic(
      String name,
      ActionOperation action_operation)
  {
    // A name added again replaces the earlier operation.
    m_actionMap.put(name, action_operation);
  }

  /**
   * {@inheritDoc}
   */
  public ActionLogicTreeNode
    addNode(
      String name)
  {
    ActionLogicTreeNode
      tree = new ActionLogicTreeNodeImpl();
    
    // Replaces any existing child with the same name, and the old subtree is lost; mergeSubTree
    // calls findActionSet first to avoid this.
    m_actionSetMap.put(name, tree);
      
    return tree;
  }

  /**
   * {@inheritDoc}
   */
  public ActionLogicTreeNode
    findActionSet(
      String name)
  {
    return m_actionSetMap.get(name);
  }
  
  /**
   * {@inheritDoc}
   */
  public Map<String, ActionOperation> 
    getActionMap()
  {
    // Returns the live map, so callers such as mergeSubTree read the node's state directly,
    // without a copy.
    return m_actionMap;
  }


  /**
   * {@inheritDoc}
   */
  public Map<String, ActionLogicTreeNode>
    getActionSetMap()
  {
    return m_actionSetMap;
  }
}
