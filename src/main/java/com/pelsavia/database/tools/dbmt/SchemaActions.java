/*
 * Keeps, for each ActionClass, the ordered list of job factories registered for it. addStep
 * appends factories and getSteps reads them back.
 */
package com.pelsavia.database.tools.dbmt;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.workflow.WorkflowStepJobFactory;
import com.pelsavia.database.tools.dbmti.ActionClass;
import com.pelsavia.database.tools.dbmti.actions.ParameterizedJobFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps each action class to the job factories configured for it.
 */
public class SchemaActions
{
  private final Map<ActionClass, List<ParameterizedJobFactory<?>>> m_jobMap = new HashMap();

  public void addStep(final ActionClass actionClass, final WorkflowStepJobFactory factory) 
  {
    List<ParameterizedJobFactory<?>> list = m_jobMap.get(actionClass); 
    // The list is created on the first step for an action class, so every stored list holds at
    // least one factory.
    if(list == null)
    {
      list = new ArrayList<ParameterizedJobFactory<?>>();
      m_jobMap.put(actionClass, list);
    }
    DBMTLogger.info(Channel.DEV, " ****** " + actionClass + " += " + factory.toString());
    list.add(factory);
  }
  
  public String toString()
  {
    final StringBuffer sb = new StringBuffer();
    for(Map.Entry<ActionClass, List<ParameterizedJobFactory<?>>> entry :
      m_jobMap.entrySet())
    {
      // Produces one line per action class in the form "key - { f1 f2 }", in HashMap iteration
      // order rather than registration order.
      sb.append(entry.getKey().toString() + " - {"); 
      for(ParameterizedJobFactory<?> f : entry.getValue())
      {
        sb.append(" " + f.toString());
      }
      sb.append(" }\n");
    }
    return sb.toString();
  }
  
  public List<ParameterizedJobFactory<?>> getSteps(final ActionClass actionClass)
  {
    DBMTLogger.info(Channel.DEV, "ActionClass = " + actionClass);
    List<ParameterizedJobFactory<?>> list = m_jobMap.get(actionClass);
    if(list != null)
    {
      // The stored list itself is returned, so changes made by the caller show up in later calls.
      return list;
    }
    else
    {
      // An unknown action class gets a new empty list that is not stored in the map.
      return new ArrayList<ParameterizedJobFactory<?>>();
    }
  }
}
