/*
 * Root handler for a context element, the top of an action tree. It stores the action manager
 * supplied by the caller and sends top-level action and actionset additions to the manager's root
 * tree node. Nested ActionSetNode and ActionNode handlers reach it through their parent chain and
 * build their paths from here. The property root is action. followed by the simple class name of
 * the type attribute, and the action path starts empty, so children produce paths like /id.
 */
package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.RootNodeAdapter;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionPathable;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionLogicTreeNode;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import org.xml.sax.Attributes;

public class ContextNode extends RootNodeAdapter implements ActionContainer, ActionPathable
{
  private final String              m_type;
  private final ActionLogicManager m_manager;

  public ContextNode(Attributes attrs, ActionLogicManager manager)
  {
    super("context");
    // A type that cannot be loaded falls back to Object, so property keys then start with
    // action.Object.
    m_type = getSimpleClassName(attrs.getValue("type"));
    m_manager = manager;
  }

  /**
   * @param type the fully qualified class name
   * @return the simple name of the type. If the class cannot be located, report the error and just assume the class name is Object
   */
  private String getSimpleClassName(String type)
  {
    try
    {
      // A missing type attribute passes null to Class.forName, which throws NullPointerException
      // rather than the handled ClassNotFoundException.
      return Class.forName(type).getSimpleName();
    }
    catch (ClassNotFoundException e)
    {
      DBMTLogger.error(Channel.DEV, "Class not found: " + type);
      return Object.class.getSimpleName();
    }
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("actionset"))
      return new ActionSetNode(this, attrs);
    else if (elemName.equals("action"))
      return new ActionNode(this, attrs);
    else if (elemName.equals("import"))
      return new ImportNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @Override
  public void addAction(String id, ActionOperation actionOperation)
  {
    m_manager.getRoot().addActionLogic(id, actionOperation);
  }

  @Override
  public ActionLogicTreeNode addActionSet(String id)
  {
    return m_manager.getRoot().addNode(id);
  }

  @Override
  public ActionLogicManager getActionManager()
  {
    return m_manager;
  }

  @Override
  public Iterable<ActionOperation> getActions()
  {
    return m_manager.getRoot().getActionMap().values();
  }

  @Override
  public Iterable<ActionLogicTreeNode> getActionSets()
  {
    return m_manager.getRoot().getActionSetMap().values();
  }

  @Override
  public String getPropertyRoot()
  {
    return "action." + m_type;
  }

  @Override
  public String path()
  {
    // With no parent to prefix, the path is just /context.
    return "/" + getElemName();
  }

  @Override
  public String getActionPath()
  {
    // Top level so just return empty string
    return "";
  }

}
