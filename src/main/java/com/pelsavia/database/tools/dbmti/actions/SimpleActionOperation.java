/*
 * Base for action operations that carry a typed context logic object plus mutable name key,
 * description key and action path, which the ActionOperation getters return as last set.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.tools.dbmti.ActionOperation;
import com.pelsavia.database.tools.dbmti.ContextLogic;

public abstract class SimpleActionOperation<T extends ContextLogic>
implements ActionOperation
{
  /**
   * The context logic is fixed here, while the keys and the path stay null until their setters
   * run.
   */
  public SimpleActionOperation(T contextLogic) {
    m_contextLogic = contextLogic;
  }

  /** {@inheritDoc} */
  @Override
  public final String getDescKey() {
    return m_descKey;
  }

  public final void setDescKey(String descKey) {
    m_descKey = descKey;
  }
  
  /** {@inheritDoc} */
  @Override
  public final String getNameKey() {
    return m_nameKey;
  }
  
  public final void setNameKey(String nameKey) {
    m_nameKey = nameKey;
  }
  
  public T contextLogic() {
    return m_contextLogic;
  }
  
  /** {@inheritDoc} */
  @Override
  public final String getActionPath() {
    return m_path;
  }
  
  public final void setActionPath(String path) {
    m_path = path;
  }
  
  private String m_path;
  
  private String m_nameKey;
  
  private String m_descKey;
  
  private T m_contextLogic;
}
