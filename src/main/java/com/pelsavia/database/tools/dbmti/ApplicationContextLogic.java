package com.pelsavia.database.tools.dbmti;

/**
 * Context logic of actions on the application as a whole; they can always run.
 */
public class ApplicationContextLogic extends ContextLogic
{
    private Application m_app;

    /**
     * Always true: application actions need only the application itself, never a selection.
     */
    public boolean resetFromContext(ActionContext context)
    {
        m_app = context.getApp();
        return true;
    }

    public Application getApp()
    {
        return m_app;
    }
}
