package com.pelsavia.database.tools.dbmti;

/**
 * Context logic of actions on exactly one selected server that is not connected.
 */
public class SingleDisconnectedServerContextLogic extends SingleServerContextLogic
{
    @Override
    public boolean resetFromContext(ActionContext context)
    {
        // Short-circuits, so isConnected is called only when exactly one server is selected.
        return super.resetFromContext(context) && !getServer().isConnected();
    }
}
