package com.pelsavia.database.tools.dbmti;

import java.util.ArrayList;
import java.util.List;

/**
 * What an action is run on: the application and the servers selected.
 */
public class ActionContext
{
    private final Application m_app;
    /**
     * Starts empty. The list itself is returned, so additions made through getServers show up
     * here.
     */
    private final List<ServerInfo> m_servers = new ArrayList<ServerInfo>();

    public ActionContext(Application app)
    {
        m_app = app;
    }

    public Application getApp()
    {
        return m_app;
    }

    /** The selected servers; callers add to this list. */
    public List<ServerInfo> getServers()
    {
        return m_servers;
    }
}
