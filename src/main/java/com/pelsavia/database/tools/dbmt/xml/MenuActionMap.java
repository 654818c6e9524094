/*
 * Keeps a registry of ActionLogicAction wrappers, each built from an ActionOperation, and passes
 * every context change on to all of them. The constructor registers the map as an application
 * listener. Any database or server add, alter or delete then re-sends the last stored context, so
 * each action can update against the new application state.
 */
package com.pelsavia.database.tools.dbmt.xml;

import com.pelsavia.database.tools.dbmt.ApplicationHelper;
import com.pelsavia.database.tools.dbmt.gui.ActionLogicAction;
import com.pelsavia.database.tools.dbmti.ActionContext;
import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ApplicationListener;
import com.pelsavia.database.tools.dbmti.ContextChangedListener;
import com.pelsavia.database.tools.dbmti.DatabaseInfo;
import com.pelsavia.database.tools.dbmti.ServerInfo;

import java.util.Collection;

public class MenuActionMap
  extends BaseActionMap<ActionLogicAction>
  implements ContextChangedListener, ApplicationListener
{
  /**
   * Built during class initialisation, so ApplicationHelper.app() must already be usable the first
   * time this class is loaded, since the constructor calls it.
   */
  private static final MenuActionMap s_inst = new MenuActionMap();
  /**
   * Starts as a context built from null, and onContextChanged replaces it.
   */
  private ActionContext m_context = new ActionContext(null);
  
  public MenuActionMap()
  {
    ApplicationHelper.app().addApplicationListener(this);
  }

  public static MenuActionMap inst()
  {
    return s_inst;
  }

  @Override
  protected ActionLogicAction createNew(ActionOperation logic)
  {
    return new ActionLogicAction(logic);
  }

  public void onContextChanged(ActionContext ca)
  {
    // Stored before the loop so that later database or server events can replay this same context.
    m_context = ca;
    //Tell each action to update themselves.
    for (ActionLogicAction action : m_actionMap.values())
    {
      action.onContextChanged(ca);
     }
  }

  public void databasesAdded(Collection<DatabaseInfo> dboInfos)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }

  public void databasesAltered(Collection<DatabaseInfo> dboInfos)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }

  public void databasesDeleted(Collection<DatabaseInfo> dboInfos)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }

  public void serversAdded(Collection<ServerInfo> servers)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }

  public void serversAltered(Collection<ServerInfo> servers)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }

  public void serversDeleted(Collection<ServerInfo> servers)
  {
    //now refresh the entire context.
    onContextChanged(m_context);
  }
}
