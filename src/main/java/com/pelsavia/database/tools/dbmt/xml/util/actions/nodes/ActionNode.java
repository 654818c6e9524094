package com.pelsavia.database.tools.dbmt.xml.util.actions.nodes;

import com.pelsavia.database.common.locale.StringLocalizer;
import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.IdentifiableSubNode;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionContainer;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionNodeContext;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionOperationFactory;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionPathable;
import com.pelsavia.database.tools.dbmti.ActionLogicManager;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.actions.SimpleActionOperation;
import com.pelsavia.database.tools.dbmti.xml.util.NodeHandler;

import java.lang.reflect.InvocationTargetException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Handler for an action element: builds one ActionOperation when the element closes and registers
 * it under its id with the enclosing container.
 */
public class ActionNode extends IdentifiableSubNode<ActionContainer> implements ActionOperationFactory, ActionPathable,
                                                                                ActionNodeContext
{
  /**
   * The class name that will be used to instantiate an action object.
   */
  private final String  m_actionClass;

  /**
   * The class name of the context object passed to the action's constructor.
   */
  private final String  m_contextClass;

  /**
   * The class name that is used to filter actions
   */
  private final String  m_filterClass;

  /**
   * An optional factory for the action operation. If not set, this node acts as the factory.
   */
  private ActionOperationFactory m_interactorFactory = null;

  /**
   * The class, context and filter attributes are read as given; a missing attribute leaves the
   * field null.
   */
  public ActionNode(ActionContainer parent, Attributes attrs)
  {
    super(parent, "action", attrs);
    m_actionClass = attrs.getValue("class");
    m_contextClass = attrs.getValue("context");
    m_filterClass = attrs.getValue("filter");
  }

  /**
   * Get an action factory, if set.
   *
   * @return The action factory, or this factory if not set.
   */
  public final ActionOperationFactory getActionFactory()
  {
    // Without a nested wizard or dialog the node builds the action itself by reflection in
    // createAction.
    if (m_interactorFactory == null)
      return this;
    else
      return m_interactorFactory;
  }

  /**
   * Set an action factory
   * 
   * @param factory Factory for operation
   * @throws SAXException if a factory has already been set
   */
  public final void setActionFactory(ActionOperationFactory factory) throws SAXException
  {
    // Only one wizard or dialog may supply the factory; a second nested one is rejected as a parse
    // error.
    if (m_interactorFactory != null)
      throw new SAXException("Cannot set Action Factory for " + getPropertyRoot() + ", a wizard or dialog has already been set");

    m_interactorFactory = factory;
  }

  @Override
  public NodeHandler nextNode(String elemName, Attributes attrs)
  {
    if (elemName.equals("wizard"))
      return new WizardNode(this, attrs);
    else if (elemName.equals("dialog"))
      return new DialogNode(this, attrs);

    return super.nextNode(elemName, attrs);
  }

  @Override
  public String getPropertyRoot()
  {
    // Property keys nest by id, for example "action.Foo" plus id "run" gives "action.Foo.run".
    return getParent().getPropertyRoot() + "." + getId();
  }

  /**
   * Gets the action class name.
   *
   * @return the action class name.
   */
  public final String getActionClass()
  {
    return m_actionClass;
  }

  /**
   * Gets the filter class name.
   *
   * @return the filter class name.
   */
  public final String getFilterClass()
  {
    return m_filterClass;
  }

  /**
   * Runs after all children are parsed, so a wizard or dialog has already had its chance to
   * install a factory.
   */
  @Override
  public void onEnd()
  {
    final String actionClassName = getActionClass();
    final String actionId = getActionPath();

    // Create the action operation
    ActionOperation action = null;
    try
    {
      // Every reflection failure below is logged with the class name and action path and leaves
      // action null, so a bad entry is skipped instead of aborting the parse.
      action = getActionFactory().createAction(getActionClass(), getContextClass(), getActionPath(), getNameKey(), getDescKey());
    }
    catch (ClassNotFoundException cnfex)
    {
      cnfex.printStackTrace();
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.classnotfound", new String[]{actionClassName, actionId}));
    }
    catch (InstantiationException iex)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.cantinstantiate", new String[]{actionClassName, actionId}));
    }
    catch (IllegalAccessException iax)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.illegalaccess", new String[]{actionClassName, actionId}));
    }
    catch (SecurityException sex)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.securityexception", new String[]{actionClassName, actionId}));
    }
    catch (NoSuchMethodException nsm)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.nosuchmethodexception", new String[]{actionClassName, actionId}));
    }
    catch (IllegalArgumentException iaex)
    {
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.illegalargument", new String[]{actionClassName, actionId}));
    }
    catch (InvocationTargetException itex)
    {
      itex.printStackTrace();
      DBMTLogger.error(Channel.USER, StringLocalizer.get("dbmt.action.error.invocationexception", new String[]{actionClassName, actionId}));
    }

    // Add the action to the parent container
    if (action != null)
      getParent().addAction(getId(), action);
  }

  /**
   * @return the name key
   */
  private String getNameKey()
  {
    return getPropertyRoot() + ".name";
  }

  /**
   * @return the description key
   */
  private String getDescKey()
  {
    return getPropertyRoot() + ".desc";
  }

  /**
   * The action class needs a public constructor taking exactly the context class; the context
   * class needs a public no-argument constructor.
   */
  @Override
  public ActionOperation createAction(String actionClassName,
                                      String contextName,
                                      String actionId,
                                      String nameKey,
                                      String descKey) throws ClassNotFoundException, InstantiationException, IllegalAccessException,
                                                             SecurityException, NoSuchMethodException, IllegalArgumentException,
                                                             InvocationTargetException
  {
    // Create the action operation class for the action itself
    Class<?> actionClass = Class.forName(actionClassName);

    Class<?> contextClass = Class.forName(contextName);

    Object contextDelegate = contextClass.newInstance();

    Object action = actionClass.getConstructor(new Class<?>[]
    {
      contextClass
    }).newInstance(contextDelegate);

    // Only SimpleActionOperation instances receive their path and keys; any other type is logged
    // and yields null, which onEnd then does not register.
    if (action instanceof SimpleActionOperation)
    {
      SimpleActionOperation op = (SimpleActionOperation)action;

      op.setActionPath(actionId);
      op.setNameKey(nameKey);
      op.setDescKey(descKey);

      return op;
    }
    else
    {
      DBMTLogger.error(Channel.USER, "Class " + actionClassName + " is not a " + SimpleActionOperation.class.getName()
                                     + " for action " + actionId);
      return null;
    }
  }

  @Override
  public ActionLogicManager getActionManager()
  {
    return getParent().getActionManager();
  }

  @Override
  public String getActionPath()
  {
    // Action paths join ids with "/", and the root context contributes "", so a top-level action
    // "run" gets "/run".
    return getParent().getActionPath() + "/" + getId();
  }

  @Override
  public final String getContextClass()
  {
    return m_contextClass;
  }
}
