package com.pelsavia.database.tools.dbmti;

/**
 * The part of an action that takes what it works on from the action context.
 */
public abstract class ContextLogic
{
    /**
     * Takes the context over.
     *
     * @return whether the action can run in this context
     */
    public abstract boolean resetFromContext(ActionContext context);
}
