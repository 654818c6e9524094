/*
 * Handles an actionset element while the action XML is parsed. On construction it asks its parent
 * container to create a child tree node, then routes nested action and actionset elements to new
 * handlers whose additions land in that node. Property roots and action paths are built by
 * appending this set's id to the parent's, joined with a dot and a slash respectively.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.tools.dbmt.xml.util.IdentifiableSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionContainer;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class ActionSetNode extends IdentifiableSubNode<ActionContainer> implements ActionContainer
{

  private final ActionLogicTreeNode m_treeNode;

  public ActionSetNode(ActionContainer parent, Attributes attrs)
  {
    super(parent, "actionset", attrs);

    // Registering in the constructor means the tree node exists before any child element is
    // handled, so nested actions and sets always have a node to be added to.
    m_treeNode = parent.addActionSet(getId());
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("action"))
      return new ActionNode(this, attrs);
    if (elemName.equals("actionset"))
      return new ActionSetNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @Override
  public void addAction(String id, ActionOperation actionOperation)
  {
    m_treeNode.addActionLogic(id, actionOperation);
  }

  @Override
  public ActionLogicTreeNode addActionSet(String id)
  {
    return m_treeNode.addNode(id);
  }

  @Override
  public ActionLogicManager getActionManager()
  {
    return getParent().getActionManager();
  }

  @Override
  public Iterable<ActionOperation> getActions()
  {
    return m_treeNode.getActionMap().values();
  }

  @Override
  public Iterable<ActionLogicTreeNode> getActionSets()
  {
    return m_treeNode.getActionSetMap().values();
  }

  @Override
  public String getPropertyRoot()
  {
    return getParent().getPropertyRoot() + "." + getId();
  }

  @Override
  public String getActionPath()
  {
    // For example, a parent path of /db and an id of tools gives /db/tools.
    return getParent().getActionPath() + "/" + getId();
  }

}
