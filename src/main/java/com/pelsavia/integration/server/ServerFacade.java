package com.pelsavia.integration.server;

import com.pelsavia.integration.network.RemoteSession;

/**
 * Eager singleton. The one instance is created when the class loads and is shared by every caller.
 */
public final class ServerFacade
	extends ServerFacadeBOMgr
	implements RemoteSession
{
	/**	instance object of the API facade */
	private static ServerFacade instance = new ServerFacade ();

	/**
	 * private constructor to prevent creation of multiple
	 * instances of the ServerFacade.
	 * Clients can call the getInstance method to get
	 * a reference to the ServerFacade.
	 * @see com.pelsavia.integration.network.RemoteSession
	 */
	private ServerFacade()
	{
		// do nothing
	}

	/**
	 * get an instance of the ServerFacade.
	 * Clients can only obtain a reference to the ServerFacade
	 * via this method.
	 * @see com.pelsavia.integration.network.RemoteSession
	 */
	public static ServerFacade getInstance() {
		return instance;
	}
}
