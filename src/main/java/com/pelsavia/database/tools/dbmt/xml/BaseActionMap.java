/*
 * Stores actions in a HashMap keyed by action ID, so adding an ID that is already present replaces
 * its earlier entry.
 */
package com.pelsavia.database.tools.dbmt.xml;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActionMap<T>
  extends ActionMap<T>
{
  protected final Map<String,T> m_actionMap = new HashMap<String,T>();

  @Override
  public T findAction(String actionID)
  {
    // An unknown ID yields null here rather than ActionNotFound.
    return m_actionMap.get(actionID);
  }

  @Override
  public void addAction(String actionID, T actionLogic)
  {
    m_actionMap.put(actionID, actionLogic);
  }
}
