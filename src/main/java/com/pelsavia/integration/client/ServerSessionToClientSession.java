/*
 * Builds a client Session for an existing server session by wrapping the facade and session id in
 * a new LocalSession. It then copies the session id, the user name, and the database type and
 * encoding the facade reports for that id into session attributes.
 */
package com.pelsavia.integration.client;

import com.pelsavia.integration.server.ServerFacade;
import com.pelsavia.integration.server.ServerSession;

/**
 * Builds a local client session from a server session.
 */
public class ServerSessionToClientSession
{

    public static Session getClientSession(ServerSession serverSession) throws Exception {
        ServerFacade facade = ServerFacade.getInstance();
        String sessionId = serverSession.getId();

        LocalSession localSession = new LocalSession(ServerFacade.getInstance(), serverSession.getId());

        // DBID is filled with the same session id that was passed to the LocalSession constructor.
        localSession.setAttribute("DBID", serverSession.getId());
        localSession.setAttribute("USERNAME", serverSession.getUserName());

        localSession.setAttribute("DBTYPE", facade.getDBType(sessionId));
        localSession.setAttribute("DBENCODING", facade.getDBEncoding(sessionId));

        return localSession;
    }
}
