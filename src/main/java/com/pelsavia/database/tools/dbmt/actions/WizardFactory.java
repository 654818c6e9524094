/*
 * Builds wizard actions by reflection from class names. It creates the argument class with its
 * no-argument constructor, passes that object to the action class's constructor declared with
 * exactly that parameter type, then sets the shared data definition and the given path and keys. A
 * result that is not a WizardActionOperation is logged and returned as null.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionOperationFactory;
import com.pelsavia.database.tools.dbmti.actions.WizardActionOperation;
import com.pelsavia.database.tools.dbmti.actions.WizardInteractorDataDef;

import java.lang.reflect.InvocationTargetException;

public class WizardFactory implements ActionOperationFactory
{
  private final WizardInteractorDataDef m_dataDef;
  
  /**
   * @param dataDef Definition.
   */
  public WizardFactory(WizardInteractorDataDef dataDef)
  {
    m_dataDef = dataDef;
  }
  
  @Override
  public WizardActionOperation<?> createAction(String className, 
    String argumentClassName, 
    String actionPath, 
    String nameKey, 
    String descKey) 
    throws 
      ClassNotFoundException, 
      InstantiationException,
      IllegalAccessException,
      SecurityException, 
      NoSuchMethodException,
      IllegalArgumentException,
      InvocationTargetException
  {
    // Load the action and argument classes and instantiate the argument.
    Class<?> cl = Class.forName(className);
    Class<?> acl = Class.forName(argumentClassName);
    // Needs an accessible no-argument constructor; failures surface as InstantiationException or
    // IllegalAccessException.
    Object arg = acl.newInstance();

    // Create the action based on its constructor.
    Object action = cl.getConstructor(acl).newInstance(arg);
    
    // Check types
    if(action instanceof WizardActionOperation<?>)
    {
      WizardActionOperation<?> act = (WizardActionOperation<?>) action;
      // Every action built by this factory shares the one definition passed to its constructor.
      act.setDataDef(m_dataDef);
      act.setActionPath(actionPath);
      act.setNameKey(nameKey);
      act.setDescKey(descKey);
      
      return act;
    }
    else
    {
      DBMTLogger.error(Channel.USER, "Class " + className + " is not a " + WizardActionOperation.class.getName() + " for action " + actionPath);
      
      // A type mismatch yields null rather than an exception, so callers must check the result.
      return null;
    }
  }
}
