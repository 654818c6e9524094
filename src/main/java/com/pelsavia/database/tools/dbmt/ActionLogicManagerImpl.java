package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ActionPath;
import com.pelsavia.database.tools.dbmti.actions.ValueDef;

import java.util.HashMap;
import java.util.Map;

/**
 * An implementation of the action logic manager.
 */
public class ActionLogicManagerImpl
 implements
 	ActionLogicManager
{
  /**
   * Shared manager into which the actions of loaded extensions are merged.
   */
  private static final ActionLogicManager
    s_inst = new ActionLogicManagerImpl();
  
  public static ActionLogicManager
    inst()
  {
    return s_inst;
  }
  
  /**
   * The top level action set acts as a trie data structure for ActionLogicManager
   * fields.
   */
  private final ActionLogicTreeNode m_topLevelActionSets;
  private final Map<String, Map<String, ValueDef>> m_fieldTemplates;
  
  /**
   * Constructor.
   */
  public
    ActionLogicManagerImpl()
  {
    m_topLevelActionSets = new ActionLogicTreeNodeImpl();
    m_fieldTemplates = new HashMap<String, Map<String, ValueDef>>();
  }
  
  /**
   * Returns the located action as an operation object.
   * 
   */
  public ActionOperation
    findAction(
      ActionPath path /* path to the action */,
      String action_name)
  {
    // traverse the tree using the path
    ActionLogicTreeNode 
      inst = m_topLevelActionSets;

    // Each path element descends one level; an empty path stays at the root and looks the action
    // up there.
    String[] pathelms = 
      path.getPath();
    
    for (String pathelm : pathelms)
    {
      inst = inst.findActionSet(pathelm);
    
      if (inst == null)
      {
        return null;
      }
    }
    
    // retrieve the action logic from that part of the tree
    return inst.getActionMap().get(action_name);
  }
  
  /**
   * Finds the action logic for an action name that is exactly matched by a
   * '/'-separated path (including the action name at the end of the path). 
   * 
   * @param name name to retrieve, the last path element is the action name.
   */
  public ActionOperation
    findAction(
      String name)
  {
    // The last segment is the action name and the segments before it are the path. "a/b/run" finds
    // action "run" under a then b, and "run" alone looks at the root.
    String[] patharr = name.trim().split("/");

    // Unlike the string form of findActionNode, a leading '/' is not stripped, so "/a/run" gives
    // an empty first path element.
    String leaf = patharr[patharr.length - 1];
    
    String[] actionpathar = new String[patharr.length - 1];
    
    for (int i = 0; i < actionpathar.length; ++i)
    {
      actionpathar[i] = patharr[i];
    }
    
    ActionPath ap = new ActionPath(actionpathar);
    
      return findAction(ap, leaf);
  }

  /**
   * Returns the node at the path location including that node's action operation set.
   * 
   * @param path path to the node, an empty path returns the top level node.
   * @return the action node or <code>null</code> if the node cannot be found.
   */
  public ActionLogicTreeNode 
    findActionNode(
      ActionPath path /* path to the action */)
  {
    // traverse the tree using the path
    ActionLogicTreeNode 
      inst = m_topLevelActionSets;

    String[] pathelms = 
      path.getPath();
    
    for (String pathelm : pathelms)
    {
      inst = inst.findActionSet(pathelm);
    
      if (inst == null)
      {
        return null;
      }
    }
    
    return inst;
  }
  
  /**
   * Returns the node at the path location including that node's action operation set.
   * <p>
   * Same as {@link #findActionNode(ActionPath)} but passing in a string.
   * 
   * @param path path to the node.
   */
  public ActionLogicTreeNode
    findActionNode(
      String path)
  {
    // An empty or blank string stands for the root node.
    if (path.trim().equals(""))
    {
      // the root path is requested
      return findActionNode(new ActionPath(new String[] {}));
    }
    
    // The first character is always dropped as if it were '/': "/a/b" becomes ["a", "b"], while
    // "a/b" would become ["/b"] with "a" lost.
    String[] patharr = 
      path.trim().substring(1).split("/");    
    
    return findActionNode(new ActionPath(patharr));
  }
  
  /**
   * {@inheritDoc}
   */
  public ActionLogicTreeNode
    getRoot()
  {
    return m_topLevelActionSets;
  }
  
  /**
   * {@inheritDoc}
   */
  public void
    merge(
      ActionLogicManager other_manager)
  {
    if (other_manager == null) return;
    // Merging a manager into itself is skipped, since it would iterate the same maps it is writing
    // to.
    if (other_manager == this) return;
    
    mergeSubTree(m_topLevelActionSets, other_manager.getRoot());
  }
    
  /**
   * Merges a sub tree of nodes with a root node. The root node's actions and actionsets
   * will be filled by what is contained in the other tree.
   * 
   * @param to to node that will be overwritten with the contents of the source subtree.
   * @param from source tree that will populate the to tree.
   */
  private void
    mergeSubTree(
      ActionLogicTreeNode to,
      ActionLogicTreeNode from)
  {
    // Actions from the source replace actions of the same name in the target, so the later merge
    // wins.
    for(Map.Entry<String, ActionOperation> entry : from.getActionMap().entrySet())
    {
      to.addActionLogic(entry.getKey(), entry.getValue());
    }
    
    for (Map.Entry<String, ActionLogicTreeNode> entry : from.getActionSetMap().entrySet())
    {
      ActionLogicTreeNode 
        other_sub_node;
      
      // An existing subnode is reused so actions already under it are kept and merged with the
      // source actions.
      other_sub_node = to.findActionSet(entry.getKey());

      if (other_sub_node == null)
      {
        other_sub_node = to.addNode(entry.getKey());
      }
      
      mergeSubTree(other_sub_node, entry.getValue());
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public void 
    addTemplate(
      String templateID, 
      Map<String, ValueDef> fields)
  {
    // The first template for an id wins; a later one is logged and dropped, not merged.
    if (m_fieldTemplates.keySet().contains(templateID))
    {
      DBMTLogger.warn(Channel.DEV, "Attempting to add template for id " + templateID + " but a " +
          "template is already defined");
    } else
    {
      m_fieldTemplates.put(templateID, fields);
    }
  }
  
  /**
   * {@inheritDoc}
   */
  public Map<String, ValueDef>
    getTemplate(
      String id)
  {
    return m_fieldTemplates.get(id);
  }
}
