/*
 * Holds the interactor data and the action path that a dialog runner works on. runDialog records
 * the action and then hands control to the subclass's performDialogAction, so getAction returns
 * that action during and after the call. Message keys are turned into text through StringLocalizer
 * and then shown through displayMessage.
 */
package com.pelsavia.database.tools.dbmti.actions;

import com.pelsavia.database.common.locale.StringLocalizer;

/**
 * Base class for DialogRunner implementations, implementing the methods
 * common to all of them.
 *
 */
public abstract class BaseDialogRunner implements DialogRunner
{
    private final InteractorData m_data;
    private final String m_actionPath;
    /**
     * Stays null until runDialog is first called.
     */
    private DialogActionOperation m_action = null;
    


    
    public BaseDialogRunner(InteractorData data, String actionPath)
    {
        m_data = data;
        m_actionPath = actionPath;
    }
    
    public final DialogActionOperation getAction()
    {
        return m_action;
    }
    
    public final String getActionPath()
    {
        return m_actionPath;
    }

    public final InteractorData getData()
    {
        return m_data;
    }
    
    protected abstract boolean performDialogAction();
    
    
    public final boolean runDialog(DialogActionOperation action)
    {
        // This is assigned before the subclass runs, so performDialogAction can read the current
        // action through getAction.
        m_action = action;
        return performDialogAction();
    }
    
    

    
    
    @Override
    public void displayLocalizedMessage(String message)
    {
        displayMessage(StringLocalizer.get(message));
    }

}
