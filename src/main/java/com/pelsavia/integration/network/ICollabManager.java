/*
 * Declares one remote call that returns system settings as an untyped Map for a session id.
 */
package com.pelsavia.integration.network;

import com.pelsavia.ServerException;

import java.rmi.RemoteException;
import java.util.Map;

public abstract interface ICollabManager
{
  public abstract Map getSystemSettings(String sessionId)
    throws RemoteException, ServerException;
}
