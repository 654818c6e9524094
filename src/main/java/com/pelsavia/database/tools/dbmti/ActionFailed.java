/*
 * Wraps the failure of an action, keeping the action so the error text can name its path. The
 * cause, when one is given, supplies the detail.
 */
package com.pelsavia.database.tools.dbmti;

import com.pelsavia.database.tools.dbmt.DBMTException;

/**
 * An action operation could not be completed.
 */
public class ActionFailed extends DBMTException
{
    private static final long serialVersionUID = 1L;
    private final ActionOperation m_action;

    public ActionFailed(ActionOperation action, Throwable cause)
    {
        super.initCause(cause);
        m_action = action;
    }

    @Override
    protected String getMessageKey()
    {
        return "dbmt.error.actionfailed";
    }

    @Override
    protected String[] getMessageParams()
    {
        // Two parameters: the action path, then the cause's localized message, or an empty string
        // when there is no cause.
        return new String[]{m_action.getActionPath(), getCause() == null ? "" : getCause().getLocalizedMessage()};
    }

    @Override
    protected String getEnglishMessage()
    {
        return "Action " + m_action.getActionPath() + " failed" + (getCause() == null ? "" : ": " + getCause().getMessage());
    }
}
