package com.pelsavia.database.tools.dbmti;

import java.util.ArrayList;
import java.util.List;

/**
 * Context logic of actions on one or more selected servers.
 */
public class MultipleServerContextLogic extends ApplicationContextLogic
{
    private List<ServerInfo> m_servers = new ArrayList<ServerInfo>();

    @Override
    public boolean resetFromContext(ActionContext context)
    {
        super.resetFromContext(context);
        m_servers = new ArrayList<ServerInfo>(context.getServers());
        return !m_servers.isEmpty();
    }

    public List<ServerInfo> getServers()
    {
        return m_servers;
    }
}
