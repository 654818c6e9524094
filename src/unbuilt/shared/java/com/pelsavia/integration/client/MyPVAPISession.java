package com.pelsavia.integration.client;

import com.pelsavia.ServerException;
import com.pelsavia.integration.server.MyPVServerFacade;
import com.pelsavia.integration.server.ServerFacade;
import com.pelsavia.integration.server.ServerSession;
import com.pelsavia.integration.server.ServerSessionNotFoundException;

/**	The API Session class encapsulates a communication session with the Client
 *	Object Manager.
 *
 */
public class MyPVAPISession
	extends LocalSession
{

    /**	Constructor for a new MyPVAPISession with the given session ID.
	 */
	public MyPVAPISession(ServerFacade serverFacade, String sessionId)
	{
		super(serverFacade, sessionId);
	}

	/**
	 * Creates a server session for the given user and database and returns
	 * a Session instance associated with it.
	 *
	 * @param 	dbId		ID of the database
	 * @param 	userId		name of the user
	 * @return 	Session 		object associated with the new server session
	 * @throws ServerSessionNotFoundException 	if the server session is not found
	 * @throws ServerException 	if a server error occurs
	 */
	public static Session getAPISession(String dbId, String userId)
        throws ServerSessionNotFoundException,
               ServerException
    {

		// The server session is created through a new MyPVServerFacade. The returned session is
		// bound to the shared ServerFacade instance by the same session id.
		MyPVServerFacade serverFacade = new MyPVServerFacade();
		ServerSession serverSession = serverFacade.createServerSession(userId, dbId);

        // The id must be read before the attributes below, because the DB type and encoding
        // lookups are keyed by it.
        String sessionId = serverSession.getId();

        ServerFacade sf = ServerFacade.getInstance();
        MyPVAPISession session = new MyPVAPISession(sf, sessionId);
        session.setAttribute("DBID", dbId);
        session.setAttribute("USERNAME", userId);
        session.setAttribute("DBTYPE", sf.getDBType(sessionId));
        session.setAttribute("DBENCODING", sf.getDBEncoding(sessionId));
        return session;
	}

}
