/*
 * Builds dialog actions by reflection from configured class names. The context logic class is
 * loaded and created through its no-argument constructor. It is then passed to the action class's
 * public constructor whose single parameter type is exactly that class; a constructor declared on
 * a supertype parameter is not found. If the result is a DialogActionOperation, it receives the
 * factory's data definition plus its path and its name and description keys. Otherwise the
 * mismatch is logged and null is returned. Reflection failures propagate as the declared checked
 * exceptions.
 */
package com.pelsavia.database.tools.dbmt.actions;

import com.pelsavia.database.common.logging.Channel;
import com.pelsavia.database.common.logging.DBMTLogger;
import com.pelsavia.database.tools.dbmt.xml.util.actions.ActionOperationFactory;
import com.pelsavia.database.tools.dbmti.actions.DialogActionOperation;
import com.pelsavia.database.tools.dbmti.actions.InteractorDataDef;

import java.lang.reflect.InvocationTargetException;

public class DialogFactory
    implements ActionOperationFactory
{
    /**
     * The same data definition is given to every action this factory creates.
     */
    private final InteractorDataDef m_dataDef;

    public DialogFactory(InteractorDataDef dataDef)
    {
        super();
        m_dataDef = dataDef;
    }

    public DialogActionOperation<?> createAction(String className,
                                                 String contextLogicClassName,
                                                 String actionPath,
                                                 String nameKey,
                                                 String descKey)
        throws ClassNotFoundException,
               InstantiationException,
               IllegalAccessException,
               SecurityException,
               NoSuchMethodException,
               IllegalArgumentException,
               InvocationTargetException
    {
        DialogActionOperation<?> action;

        // This is the action operation class.
        Class<?> actionClass = Class.forName(className);

        // This is the ContextLogic.
        Class<?> contextLogicClass = Class.forName(contextLogicClassName);

        // Instantiate the ContextLogic.
        Object contextLogic = contextLogicClass.newInstance();

        // Create the operation.
        Object obj = actionClass.getConstructor(contextLogicClass)
                                .newInstance(contextLogic);

        // The object is already constructed at this point, so a class of the wrong type is still
        // instantiated before being rejected.
        if (obj instanceof DialogActionOperation<?>)
        {
            // Cast and initialize.
            action = (DialogActionOperation<?>)obj;
            action.setDataDef(m_dataDef);

            // Set path, name and desc.
            action.setActionPath(actionPath);
            action.setNameKey(nameKey);
            action.setDescKey(descKey);
        }
        else
        {
            // This is an error.
            DBMTLogger.error(Channel.USER,
                             "Class " +
                                 className +
                                 " is not a " +
                                 DialogActionOperation.class.getName() +
                                 " for action " +
                                 actionPath);

            // Callers must check for null.
            action = null;
        }

        return action;
    }
}
