package com.pelsavia.integration.network.rmiserver;

import com.pelsavia.integration.common.rmi.RMICompressionSocket;

public class RMICompressionServerSocket extends java.net.ServerSocket
{
    //  Constructor
    //
    //  Create a ServerSocket on a specified port (a port of 0 means any
    //  available port).
    //

	public RMICompressionServerSocket(int port) throws java.io.IOException
	{
		super(port);
	}


    //  accept()
    //
    //  Accept a connection on an RMICompressionSocket.
    //

	@Override
	public java.net.Socket accept() throws java.io.IOException
	{
		java.net.Socket	socket = new RMICompressionSocket();
	    
		// implAccept connects this fresh, unconnected socket to the next client, so every accepted
		// connection is an RMICompressionSocket rather than a plain Socket.
		implAccept(socket);

		return socket;
	}
}
