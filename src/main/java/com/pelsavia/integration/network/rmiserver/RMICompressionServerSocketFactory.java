package com.pelsavia.integration.network.rmiserver;

import java.io.IOException;
import java.net.ServerSocket;

public class RMICompressionServerSocketFactory extends RMIBaseServerSocketFactory
{
	public RMICompressionServerSocketFactory()
	{
	}


	/**
	  * Create a server socket on the specified port (port 0 indicates
	  * an anonymous port).
	  */

	@Override
	public ServerSocket createServerSocket(int iPort) throws IOException
	{
	    RMICompressionServerSocket serverSocket =
	    	new RMICompressionServerSocket(iPort);
	    
	    // Records the port actually opened, so after a request for port 0 the manager can read it
	    // through getLocalPort().
	    localPort = serverSocket.getLocalPort();
	
	    return serverSocket;
	}


	// Private
	//
	
	private static final long serialVersionUID = -8655499893548128020L;
}
