/*
 * Lets an action run only when exactly one server is selected, and keeps that server for it.
 */
package com.pelsavia.database.tools.dbmti;

/**
 * Context logic of actions on exactly one selected server.
 */
public class SingleServerContextLogic extends ApplicationContextLogic
{
    private ServerInfo m_server;

    @Override
    public boolean resetFromContext(ActionContext context)
    {
        super.resetFromContext(context);
        // With zero or several servers this stores null, so getServer returns null.
        m_server = context.getServers().size() == 1 ? context.getServers().get(0) : null;
        return m_server != null;
    }

    public ServerInfo getServer()
    {
        return m_server;
    }
}
