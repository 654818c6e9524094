/*
 * Abstract registry from string action IDs to action objects of type T; the final addAction
 * overload builds the T from an ActionOperation through createNew, then stores it through the
 * abstract addAction.
 */
package com.pelsavia.database.tools.dbmt.xml;

import com.pelsavia.database.tools.dbmt.actions.ActionNotFound;
import com.pelsavia.database.tools.dbmti.ActionOperation;

public abstract class ActionMap<T>
{
  protected ActionMap()
  {
  }

  public abstract T findAction(String actionID)
    throws ActionNotFound;

  public abstract void addAction(String actionID, T actionLink);

  protected abstract T createNew(ActionOperation link);

  public final void addAction(String actionID, ActionOperation link)
  {
    addAction(actionID, createNew(link));
  }
}
