package com.pelsavia.database.tools.dbmti;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Context logic of actions on one or more selected servers.
 */
public class MultipleServerContextLogic extends ApplicationContextLogic
{
    private Set<ServerInfo> m_servers = new LinkedHashSet<ServerInfo>();

    @Override
    public boolean resetFromContext(ActionContext context)
    {
        super.resetFromContext(context);
        // A fresh insertion-ordered copy: duplicate servers drop out and the selection order
        // stays. At least one server is needed.
        m_servers = new LinkedHashSet<ServerInfo>(context.getServers());
        return !m_servers.isEmpty();
    }

    /** The selected servers, as the set that DisconnectFromServer walks. */
    public Set<ServerInfo> getServers()
    {
        return m_servers;
    }
}
