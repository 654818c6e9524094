package com.pelsavia.database.tools.dbmti;

/**
 * An action the user can run, in the context given by its context logic.
 */
public interface ActionOperation
{
    void perform() throws ActionFailed;

    ContextLogic contextLogic();

    /**
     * Used in ActionFailed's messages, e.g. "Action /a/b failed".
     */
    String getActionPath();

    String getNameKey();

    String getDescKey();
}
